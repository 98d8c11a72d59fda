/*
 * Lists client properties as rows that show a formatted address and, when present, the gate and
 * lockbox codes. The edit and delete buttons follow the app-wide PreferenceFlags canEdit and
 * canDelete values, read each time a row is bound. Their taps reach the PropertyActionListener as
 * a row position plus an event name. The adapter keeps the caller's list as is, and the context
 * argument is not stored.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.R;

import app.session.PreferenceFlags;
import app.util.CommonUtils;

import java.util.ArrayList;

public class PropertiesAdapter extends RecyclerView.Adapter {
    public PropertyActionListener listener;
    /**
     * Replaced by the constructor's argument; getItemCount reads its size with no null check, so a
     * null list throws there.
     */
    public ArrayList<PropertiesList> properties = new ArrayList<>();

    public PropertiesAdapter(Context context,PropertyActionListener listener, ArrayList<PropertiesList> properties) {
        this.listener = listener;
        this.properties = properties;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PropertyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_properties_cell,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PropertyViewHolder viewHolder = (PropertyViewHolder) holder;
        PropertiesList property = properties.get(position);

        // The flags are read on every bind, so a change shows up once the rows are rebound.
        if(PreferenceFlags.getInstance().canEdit) {viewHolder.editButton.setVisibility(View.VISIBLE);}
        else{viewHolder.editButton.setVisibility(View.GONE);}
        if(PreferenceFlags.getInstance().canDelete){viewHolder.deleteButton.setVisibility(View.VISIBLE);}
        else{viewHolder.deleteButton.setVisibility(View.GONE);}

        // CommonUtils.formatAddress builds the address line from the whole property object.
        viewHolder.addressText.setText(CommonUtils.formatAddress(property));

        // Each code row is hidden when its code is null or empty. A non-empty code is shown after
        // a leading space, so "1234" displays as " 1234".
        viewHolder.gateCodeView.setVisibility(!TextUtils.isEmpty(property.getGate_code()) ? View.VISIBLE : View.GONE);
        viewHolder.gateCodeText.setText(  !TextUtils.isEmpty(property.getGate_code()) ? " " + property.getGate_code() :"" );

        // The lockbox row follows the same rule as the gate code row.
        viewHolder.lockboxView.setVisibility(!TextUtils.isEmpty(property.getLockbox_code()) ? View.VISIBLE : View.GONE);
        viewHolder.lockboxCodeText.setText(  !TextUtils.isEmpty(property.getLockbox_code()) ? " " + property.getLockbox_code() :"" );
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }


     /**
      * Holder for one property row; its click listeners are attached once, in the constructor.
      */
     public class PropertyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout container;
        public AppCompatTextView addressText, gateCodeText, lockboxCodeText;
        public View gateCodeView, lockboxView;
        public AppCompatImageView deleteButton, editButton;

        public PropertyViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_main);
            addressText = itemView.findViewById(R.id.txt_address);
            deleteButton = itemView.findViewById(R.id.img_delete);
            editButton = itemView.findViewById(R.id.img_edit);

            gateCodeText = itemView.findViewById(R.id.txtGateCode);
            lockboxCodeText = itemView.findViewById(R.id.txtLockboxCode);
            gateCodeView = itemView.findViewById(R.id.gateCode_view);
            lockboxView= itemView.findViewById(R.id.lockBox_view);

            // Taps on the container reach onClick but match neither case there, so they produce no
            // action.
            container.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
            editButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap while the list is changing (getAdapterPosition is -1, NO_POSITION) is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.img_delete:
                    // The listener receives the current adapter position with "property_delete" or
                    // "property_edit" as the event.
                    listener.onPropertyAction(getAdapterPosition(), "property_delete");
                    break;
                case R.id.img_edit:
                    listener.onPropertyAction(getAdapterPosition(), "property_edit");
                    break;

            }
        }
    }

    /**
     * Implemented by the hosting screen; position is the row's index in properties at the moment
     * of the tap.
     */
    public interface PropertyActionListener {
        void onPropertyAction(int position, String event);
    }
}
