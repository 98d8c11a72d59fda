/*
 * Lists client properties so one can be picked. Each row shows a formatted address, plus the gate
 * and lockbox codes when present, and tapping a row passes its PropertiesList to a
 * PropertiesListCallback. onBindViewHolder binds a new PropertyClickListener for each row. That
 * listener reads the adapter's listener field at tap time, so replacing the field also changes the
 * callback for rows already on screen. The edit and delete icons of list_properties_cell are
 * hidden on every bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.R;

import app.callbacks.PropertiesListCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class PropertyPickerAdapter extends RecyclerView.Adapter {

    public ArrayList<PropertiesList> properties = new ArrayList<>();
    public PropertiesListCallback listener;

    /**
     * The given list replaces the empty default and is used by reference. It must not be null,
     * because getItemCount calls size() on it directly.
     */
    public PropertyPickerAdapter(Context context, ArrayList<PropertiesList> properties, PropertiesListCallback listener) {
        this.properties = properties;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PropertyViewHolder holder1 = (PropertyViewHolder) holder;
        PropertiesList property = properties.get(position);

        holder1.editIcon.setVisibility(View.GONE);
        holder1.deleteIcon.setVisibility(View.GONE);
        // A new listener per bind ties the tap to this position's property and replaces the one a
        // recycled holder held before.
        holder1.root.setOnClickListener(new PropertyClickListener(this, property));

        holder1.address.setText(CommonUtils.formatAddress(property));
        // The row and its text use the same emptiness test, so a property without a gate code
        // hides the whole gate row.
        holder1.gateCodeView.setVisibility(!TextUtils.isEmpty(property.getGate_code()) ? View.VISIBLE : View.GONE);
        // A leading space separates the value from its label, so gate code "1234" is shown as "
        // 1234". An empty code sets empty text.
        holder1.gateCodeText.setText(!TextUtils.isEmpty(property.getGate_code())
                ? UiHelper.newBuilder(" ").append(property.getGate_code()).toString() : "");
        holder1.lockboxView.setVisibility(!TextUtils.isEmpty(property.getLockbox_code()) ? View.VISIBLE : View.GONE);
        holder1.lockboxCodeText.setText(!TextUtils.isEmpty(property.getLockbox_code())
                ? UiHelper.newBuilder(" ").append(property.getLockbox_code()).toString() : "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PropertyViewHolder(UiHelper.inflateLayout(parent, R.layout.list_properties_cell, parent, false));
    }

    @Override
    public int getItemCount() {
        return properties.size();
    }


    public class PropertyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView address, gateCodeText, lockboxCodeText;
        public ConstraintLayout root;
        public AppCompatImageView deleteIcon, editIcon;
        public View gateCodeView, lockboxView;

        public PropertyViewHolder(View rootView) {
            super(rootView);

            root = rootView.findViewById(R.id.cl_main);
            address = rootView.findViewById(R.id.txt_address);
            deleteIcon = rootView.findViewById(R.id.img_delete);
            editIcon = rootView.findViewById(R.id.img_edit);
            gateCodeText = rootView.findViewById(R.id.txtGateCode);
            lockboxCodeText = rootView.findViewById(R.id.txtLockboxCode);
            gateCodeView = rootView.findViewById(R.id.gateCode_view);
            lockboxView = rootView.findViewById(R.id.lockBox_view);

        }
    }
}
