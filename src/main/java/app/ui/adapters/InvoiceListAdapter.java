/*
 * Renders invoice summaries as list rows and reports taps on a row to an OnInvoiceClickListener.
 * Callers fill the public invoices list and notify the adapter. onBindViewHolder copies each
 * InvoiceListItemModel into the cached views of InvoiceViewHolder, uses empty text for missing
 * fields and hides views whose data is absent. Status tag colours come from the model's tag
 * properties. The sync status icon is coloured from CommonUtils.getStatusColors and gets a
 * QbSyncMessageClickListener, which shows the sync message in a tooltip below the icon. Row taps
 * go through the holder, which looks up the invoice at its current adapter position.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Invoice.InvoiceListItemModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * Binds InvoiceListItemModel
 */
public class InvoiceListAdapter extends RecyclerView.Adapter {


    /**
     * Starts empty and is filled by callers. Within this adapter, only clear() changes its
     * contents.
     */
    public ArrayList<InvoiceListItemModel> invoices = new ArrayList<>();
    public OnInvoiceClickListener listener;
    /**
     * When true, the "Created by" line stays hidden even for invoices that have a creator.
     */
    public boolean hideCreatedBy = true;

    public InvoiceListAdapter(Context context, OnInvoiceClickListener listener, boolean hideCreatedBy) {
        this.listener = listener;
        this.hideCreatedBy = hideCreatedBy;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(UiHelper.inflateLayout(parent, R.layout.list_invoice_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        InvoiceViewHolder holder1 = (InvoiceViewHolder) holder;
        InvoiceListItemModel model = invoices.get(position);
        String invoiceNumber = "";
        String clientName = "";
        String streetAddress = "";
        String date = "";
        String statusText = "";
        String createdBy = "";
        String durationAgo = "";
        if (!TextUtils.isEmpty(model.getInvoiceNo())) invoiceNumber = model.getInvoiceNo();
        holder1.invoiceNumber.setText(String.format("%s", invoiceNumber));

        if (!TextUtils.isEmpty(model.getClientName())) clientName = model.getClientName();
        holder1.clientName.setText(clientName);

        if (!TextUtils.isEmpty(model.getStreet_address())) streetAddress = model.getStreet_address();
        holder1.streetAddress.setText(streetAddress);

        // Reads back the text just set, so a row for an invoice with no street address collapses
        // that line instead of leaving a blank gap.
        holder1.streetAddress.setVisibility(TextUtils.isEmpty(holder1.streetAddress.getText()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(model.getInvoiceDate())) date = model.getInvoiceDate();
        // The prefix is always shown, so an invoice without a date renders as "Date: ".
        holder1.date.setText(String.format("Date: %s", date));

        // Visibility is set in both branches because a recycled holder may still carry the state
        // of a previous invoice.
        if (model.getTagProps() != null) {
            holder1.statusText.setVisibility(View.VISIBLE);
            statusText = "";
            if (!TextUtils.isEmpty(model.getInvoiceStatus())) statusText = model.getInvoiceStatus();
            holder1.statusText.setText(statusText);
            // The colour string is built by putting "#" before the stored tag value, so "4CAF50"
            // becomes "#4CAF50". Color.parseColor throws IllegalArgumentException for text it
            // cannot read, so the background and text values must be six or eight hex digits.
            ColorStateList backgroundColor = ColorStateList.valueOf(Color.parseColor(UiHelper.newBuilder("#").append(model.getTagProps().getBackground()).toString()));
            holder1.statusText.setBackgroundTintList(backgroundColor);
            ColorStateList textColor = ColorStateList.valueOf(Color.parseColor(UiHelper.newBuilder("#").append(model.getTagProps().getText()).toString()));
            holder1.statusText.setTextColor(textColor);
        } else {
            holder1.statusText.setVisibility(View.GONE);
        }
        String currencySymbol = "";
        if (!TextUtils.isEmpty(model.getCurrencySymbol())) currencySymbol = model.getCurrencySymbol();
        // Symbol and total are joined with no space, so "$" and "120.00" give "$120.00". A missing
        // total leaves only the symbol.
        holder1.amountText.setText(String.format("%s%s", currencySymbol, !TextUtils.isEmpty(model.getTotal()) ? model.getTotal() : ""));


        if (!TextUtils.isEmpty(model.getTimeAgo())) durationAgo = model.getTimeAgo();
        holder1.timeAgo.setText(durationAgo);

        // The line is shown only when the invoice has a creator and hideCreatedBy is false.
        if (!TextUtils.isEmpty(model.getCreatedBy()) && !hideCreatedBy) {
            holder1.createdText.setVisibility(View.VISIBLE);
            createdBy = "";
            if (!TextUtils.isEmpty(model.getCreatedBy())) createdBy = model.getCreatedBy();
            holder1.createdText.setText(String.format("Created by: %s", createdBy));
        } else {
            holder1.createdText.setVisibility(View.GONE);
        }

        // Sync details with an empty sync status are treated the same as no sync details, and the
        // icon is hidden.
        boolean quickBooksIntegrated = model.getQbDetails() != null;
        if (quickBooksIntegrated && !TextUtils.isEmpty(model.getQbDetails().getQbSyncStatus())) {
            holder1.syncStatusIcon.setVisibility(View.VISIBLE);
            JsonObject styles = CommonUtils.getStatusColors(model.getQbDetails().getQbSyncStatus());
            // styles must hold a "background" colour int. QbSyncMessageClickListener also reads
            // "textColor" from the same object.
            ColorStateList buttonColor = ColorStateList.valueOf(styles.get("background").getAsInt());
            holder1.syncStatusIcon.setBackgroundTintList(buttonColor);
            // A new listener per bind ties the tooltip to this row's invoice and its sync message.
            holder1.syncStatusIcon.setOnClickListener(new QbSyncMessageClickListener(this, model, styles));
        } else {
            holder1.syncStatusIcon.setVisibility(View.GONE);
            // Clearing the listener stops a recycled, hidden icon from still opening the previous
            // invoice's tooltip.
            holder1.syncStatusIcon.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(invoices) ? invoices.size() : 0;
    }

    /**
     * Empties the list in place and redraws, so any caller holding the same list reference sees it
     * empty too.
     */
    public void clear() {
        invoices.clear();
        notifyDataSetChanged();
    }


    public class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView invoiceNumber, clientName, streetAddress, date, timeAgo, amountText, typeText;
        public TextView createdText;
        public AppCompatTextView statusText;
        public ConstraintLayout root;
        public ImageView syncStatusIcon;

        public InvoiceViewHolder(View view) {
            super(view);
            root = (ConstraintLayout) view.findViewById(R.id.cl_main);
            invoiceNumber = view.findViewById(R.id.txt_invoice_number);
            streetAddress = view.findViewById(R.id.txt_street_address);
            clientName = view.findViewById(R.id.txt_client_name);
            date = view.findViewById(R.id.txt_date);
            timeAgo = view.findViewById(R.id.txt_duration);
            typeText = view.findViewById(R.id.txt_type);
            // The type label is hidden once, when the holder is created, and binding never shows
            // it again.
            typeText.setVisibility(View.GONE);
            createdText = view.findViewById(R.id.txt_created);
            statusText = view.findViewById(R.id.txt_status);
            amountText = view.findViewById(R.id.txt_amount);
            syncStatusIcon = view.findViewById(R.id.sync_status);
            // Only the root layout routes taps through this holder; the sync icon gets its own
            // listener in onBindViewHolder.
            root.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.cl_main:
                    // NO_POSITION is returned while the row is being removed or its data has
                    // changed before layout. Skipping that case avoids indexing invoices with -1.
                    // listener must be set before any tap.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onInvoiceClick(invoices.get(InvoiceViewHolder.this.getAdapterPosition()));
                    break;
            }
        }
    }


    /**
     * Callback for invoice clicks
     */
    public interface OnInvoiceClickListener {
        /**
         * Receives the model found at the tapped row's current adapter position.
         */
        void onInvoiceClick(InvoiceListItemModel model);
    }


}
