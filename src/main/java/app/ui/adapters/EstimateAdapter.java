/*
 * Fills list rows for estimates with number, client, address, date, type and amount. A row may
 * also show a coloured status tag, a creator line and a sync icon whose tap shows a tooltip.
 * Tapping a row sends the estimate at that position to the EstimateItemCallback. Rows come from
 * the estimates list, which the caller either supplies or leaves empty to grow through addAll.
 * clear and addAll edit that list in place and then redraw every row.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.EstimateModels.EstimateListItem;
import norrizo.app.R;

import com.google.gson.JsonObject;

import app.util.CommonUtils;
import app.callbacks.EstimateItemCallback;

import java.util.ArrayList;

public class EstimateAdapter extends RecyclerView.Adapter {

    public EstimateItemCallback listener;
    /**
     * Starts empty so that the constructor without a list can be followed directly by addAll. The
     * other constructor swaps in the caller's list, which clear and addAll then modify in place.
     */
    public ArrayList<EstimateListItem> estimates = new ArrayList<>();
    /**
     * When true the creator line stays hidden even for items that have a creator.
     */
    public boolean hideCreatedBy = true;

    public EstimateAdapter(Context context, EstimateItemCallback callback, ArrayList<EstimateListItem> invoices, boolean hideCreatedBy) {
        this.listener = callback;
        this.estimates = invoices;
        this.hideCreatedBy = hideCreatedBy;
    }

    public EstimateAdapter(Context context, EstimateItemCallback callback, boolean hideCreatedBy) {
        this.listener = callback;
        this.hideCreatedBy = hideCreatedBy;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EstimateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_invoice_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EstimateViewHolder viewHolder = (EstimateViewHolder) holder;
        EstimateListItem item = estimates.get(position);

        // Empty or null fields become empty strings, so a recycled row never keeps text from the
        // item it showed before.
        viewHolder.invoiceNumberView.setText(String.format("%s", !TextUtils.isEmpty(item.getEstimateNo()) ? item.getEstimateNo() : ""));
        viewHolder.clientNameView.setText(!TextUtils.isEmpty(item.getClientName()) ? item.getClientName() : "");
        viewHolder.streetView.setText(!TextUtils.isEmpty(item.getStreet_address()) ? item.getStreet_address() : "");
        // Visibility follows the text just set, so a blank address collapses its line instead of
        // leaving a gap.
        viewHolder.streetView.setVisibility(!TextUtils.isEmpty(viewHolder.streetView.getText().toString()) ? View.VISIBLE : View.GONE);
        viewHolder.dateView.setText(String.format("Estimate Date: %s", !TextUtils.isEmpty(item.getEstimateDate()) ? item.getEstimateDate() : ""));
        viewHolder.typeView.setText(String.format("Type: %s", !TextUtils.isEmpty(item.getEstimateType()) ? item.getEstimateType() : ""));
        // Without tag props the status view is hidden. The created and sync views below are
        // hidden the same way when they have nothing to show.
        if (item.getTagProps() != null) {
            viewHolder.statusView.setVisibility(View.VISIBLE);
            viewHolder.statusView.setText(!TextUtils.isEmpty(item.getEstimateStatus()) ? item.getEstimateStatus() : "");
            // Tag colours are stored without the leading '#', so one is prepended before parsing;
            // a background of "FF5722" becomes "#FF5722". Color.parseColor throws
            // IllegalArgumentException for text that is not a valid colour.
            viewHolder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(new StringBuilder("#").append(item.getTagProps().getBackground()).toString())));
            viewHolder.statusView.setTextColor(ColorStateList.valueOf(Color.parseColor(new StringBuilder("#").append(item.getTagProps().getText()).toString())));
        } else {
            viewHolder.statusView.setVisibility(View.GONE);
        }
        // Symbol and total are joined with no space, so "$" and "120.50" give "$120.50".
        viewHolder.amountView.setText(String.format("%s%s", !TextUtils.isEmpty(item.getCurrency_symbol()) ? item.getCurrency_symbol() : "", !TextUtils.isEmpty(item.getTotal()) ? item.getTotal() : ""));
        viewHolder.durationView.setText(!TextUtils.isEmpty(item.getTimeAgo()) ? item.getTimeAgo() : "");
        if (!TextUtils.isEmpty(item.getCreatedBy()) && !hideCreatedBy) {
            viewHolder.createdView.setVisibility(View.VISIBLE);
            viewHolder.createdView.setText(String.format("Created by: %s", !TextUtils.isEmpty(item.getCreatedBy()) ? item.getCreatedBy() : ""));
        } else {
            viewHolder.createdView.setVisibility(View.GONE);
        }
        if (item.getQbDetails() != null && !TextUtils.isEmpty(item.getQbDetails().getQbSyncStatus())) {
            viewHolder.syncStatusView.setVisibility(View.VISIBLE);
            JsonObject map = CommonUtils.getStatusColors(item.getQbDetails().getQbSyncStatus());
            // The tint is the "background" entry of the JsonObject that
            // CommonUtils.getStatusColors returns for this sync status, read as an int colour.
            viewHolder.syncStatusView.setBackgroundTintList(ColorStateList.valueOf(map.get("background").getAsInt()));
            viewHolder.syncStatusView.setOnClickListener(new QbStatusClickListener(this, item));
        } else {
            viewHolder.syncStatusView.setVisibility(View.GONE);
            // Clearing the listener stops a recycled row from showing the tooltip of the item it
            // held before.
            viewHolder.syncStatusView.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        // Reports zero rows whenever CommonUtils.isNotEmptyList rejects the list.
        return CommonUtils.isNotEmptyList(estimates) ? estimates.size() : 0;
    }

    public void clear() {
        estimates.clear();
        // notifyDataSetChanged redraws all rows; no finer-grained change events are sent.
        notifyDataSetChanged();
    }

    /** Appends a page of estimates after the current rows. */
    public void addAll(ArrayList<EstimateListItem> page) {
        estimates.addAll(page);
        notifyDataSetChanged();
    }

    public class EstimateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout container;

        public TextView invoiceNumberView, streetView, clientNameView, dateView, durationView, typeView, createdView, amountView;

        public AppCompatTextView statusView;

        public ImageView syncStatusView;

        public EstimateViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.cl_main);
            invoiceNumberView = itemView.findViewById(R.id.txt_invoice_number);
            streetView = itemView.findViewById(R.id.txt_street_address);
            clientNameView = itemView.findViewById(R.id.txt_client_name);
            dateView = itemView.findViewById(R.id.txt_date);
            durationView = itemView.findViewById(R.id.txt_duration);
            typeView = itemView.findViewById(R.id.txt_type);
            createdView = itemView.findViewById(R.id.txt_created);
            statusView = itemView.findViewById(R.id.txt_status);
            amountView = itemView.findViewById(R.id.txt_amount);
            syncStatusView = itemView.findViewById(R.id.sync_status);
            container.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so the callback gets the item currently in that
            // row. Nothing is sent for NO_POSITION, which a holder reports while it is being
            // removed or awaiting layout, or when no listener is set.
            if (view.getId() == R.id.cl_main && listener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                listener.onEstimateItem(estimates.get(getAdapterPosition()));
        }
    }
}
