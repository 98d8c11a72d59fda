/*
 * Binds each TorraBexListModel to a row: status text colored from its tag properties, street
 * address, number, client name, relative time, date and an optional creator line. Holders register
 * for row taps once at creation and look the item up from their current adapter position at click
 * time, so the listener gets whatever item sits there now. The showCreatedBy flag is fixed at
 * construction and read on every bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TorraBex.TorraBexListModel;
import norrizo.app.R;

import java.util.ArrayList;

/**
 * Lists post inspections in list_post_inspection_cell rows and reports row taps through
 * TorraBexClickListener. The context argument is not kept.
 */
public class TorraBexListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the tapped model; onClick calls it without a null check.
     */
    public TorraBexClickListener listener;
    public ArrayList<TorraBexListModel> items;
    public boolean showCreatedBy=true;
    public TorraBexListAdapter(Context context, TorraBexClickListener listener, ArrayList<TorraBexListModel> items,boolean showCreatedBy) {
        this.listener = listener;
        this.items = items;
        this.showCreatedBy=showCreatedBy;
    }

    /**
     * This method called when a view holder is created.
     *
     * @param parent   The parent {@link View} that holds a view holder.
     * @param viewType The view type {@link int} of the view holder
     * @return Returns a view holder of type {@link RecyclerView.ViewHolder}.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_post_inspection_cell, parent, false);
        return new TorraBexViewHolder(view);
    }

    /**
     * This method called when a view holder is binded.
     *
     * @param holder         The {@link RecyclerView.ViewHolder} to bind.
     * @param position The item position {@link int} to bind the view holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TorraBexViewHolder viewHolder = (TorraBexViewHolder) holder;
        TorraBexListModel model = items.get(position);

        viewHolder.statusText.setText(!TextUtils.isEmpty(model.getPost_inspection_status()) ? model.getPost_inspection_status() : "");
        // Rows whose model has no tag properties leave the status colors untouched by this bind.
        if(model.getTagProps()!=null)
        {
            // Color strings may lack the leading '#'; one is prepended only when the string
            // contains none, so "1E88E5" becomes "#1E88E5" before Color.parseColor reads it.
            viewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(!model.getTagProps().getBackground().contains("#") ? new StringBuilder("#").append(model.getTagProps().getBackground()).toString() : model.getTagProps().getBackground())));
            viewHolder.statusText.setTextColor(ColorStateList.valueOf(Color.parseColor(!model.getTagProps().getText().contains("#") ? new StringBuilder("#").append(model.getTagProps().getText()).toString() : model.getTagProps().getText())));

        }
        viewHolder.streetAddressText.setText(!TextUtils.isEmpty(model.getStreet_address()) ? model.getStreet_address() : "");
        // Visibility follows the text just set, so a missing or empty address removes the line
        // from the layout instead of leaving an empty line.
        viewHolder.streetAddressText.setVisibility(!TextUtils.isEmpty(viewHolder.streetAddressText.getText()) ? View.VISIBLE : View.GONE);
        viewHolder.torraBexNumberText.setText(model.getPost_inspection_number());
        viewHolder.clientNameText.setText(model.getClient_name());
        viewHolder.durationText.setText(!TextUtils.isEmpty(model.getTime_ago()) ? model.getTime_ago() : "");
        viewHolder.dateText.setText(!TextUtils.isEmpty(model.getPost_inspection_date()) ? model.getPost_inspection_date() : "");

        // The creator line appears only when a staff name is present and showCreatedBy is false;
        // with showCreatedBy true it is always hidden.
        if (!TextUtils.isEmpty(model.getStaff_name()) && !showCreatedBy)
        {
            viewHolder.createdByText.setVisibility(View.VISIBLE);
            viewHolder.createdByText.setText(String.format("Created by: %s", !TextUtils.isEmpty(model.getStaff_name()) ? model.getStaff_name() : ""));
        }else {
            // Hiding in every other case clears a creator line that a recycled holder showed for
            // an earlier item.
            viewHolder.createdByText.setVisibility(View.GONE);
        }


    }

    /**
     * This method called when the data set is binded to the adapter.
     *
     * @return Returns number of items {@link int}.
     */
    @Override
    public int getItemCount() {

        // Counts items directly, so the list passed to the constructor must be non-null.
        return items.size();
    }

    public interface TorraBexClickListener {
        void onItemClick(TorraBexListModel selectedInvoice);
    }

    public class TorraBexViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public ConstraintLayout mainLayout;
        public AppCompatTextView streetAddressText;
        public AppCompatTextView torraBexNumberText;
        public AppCompatTextView clientNameText;
        public AppCompatTextView statusText;
        public AppCompatTextView createdByText;
        public AppCompatTextView durationText;
        public AppCompatTextView dateText;

        public TorraBexViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.cl_main);
            streetAddressText = itemView.findViewById(R.id.txt_street_address);
            torraBexNumberText = itemView.findViewById(R.id.txt_torrabex_number);
            clientNameText = itemView.findViewById(R.id.txt_PI_title);
            statusText = itemView.findViewById(R.id.txt_status);
            createdByText = itemView.findViewById(R.id.txt_created);
            durationText = itemView.findViewById(R.id.txt_duration);
            dateText = itemView.findViewById(R.id.txt_date);
            // Only cl_main is registered here, so onClick has just that one case to handle.
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    int position = getAdapterPosition();
                    // NO_POSITION arrives while the row is being removed or before the adapter has
                    // placed it; the tap is dropped then instead of indexing items with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    listener.onItemClick(items.get(position));
                    break;
            }

        }
    }
}
