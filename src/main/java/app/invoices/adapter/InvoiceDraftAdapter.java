/*
 * Fills the inner rows of a client's status group. One model type carries fields for estimates,
 * invoices, post inspections, payments and jobs. The type string given to the constructor picks
 * which fields go into the three text views, and tapping a row passes its model to the callback.
 * The same type applies to every row of one adapter instance.
 */
package app.invoices.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClientInvoiceStatusCallback;
import app.util.CommonUtils;

import norrizo.app.Models.ClientModel.ClientInvoiceStatusData;
import norrizo.app.R;

import java.util.ArrayList;

public class InvoiceDraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ClientInvoiceStatusCallback listener;
    public ArrayList<ClientInvoiceStatusData> items = new ArrayList<>();
    /**
     * onBindViewHolder compares this case-insensitively against five fixed keys. It must not be
     * null, because equalsIgnoreCase is called on it.
     */
    public String type;

    public InvoiceDraftAdapter(Context context, ArrayList<ClientInvoiceStatusData> items, String type, ClientInvoiceStatusCallback callback) {

        this.items = items;
        this.type = type;
        this.listener = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DraftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_client_invoice_draft_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DraftViewHolder draftViewHolder = (DraftViewHolder) holder;
        ClientInvoiceStatusData statusData = items.get(position);
        // The five checks are separate ifs. A type that matches none of them leaves the date,
        // number and price views untouched.
        if (type.equalsIgnoreCase("estimates")) {
            draftViewHolder.dateText.setText(statusData.getEstimate_date());
            // The number shows the estimate type in brackets: number 'E-12' and type 'Fixed' give
            // 'E-12(Fixed)'. The price is the symbol followed by the total, so '$' and '150' give
            // '$150'.
            draftViewHolder.numberText.setText(statusData.getEstimate_no() + "(" + statusData.getEstimate_type() + ")" + "");
            draftViewHolder.priceText.setText(statusData.getCurrency_symbol() + statusData.getTotal() + "");
        }
        if (type.equalsIgnoreCase("invoices")) {
            draftViewHolder.dateText.setText(statusData.getInvoice_date());
            draftViewHolder.numberText.setText(statusData.getInvoice_no());
            draftViewHolder.priceText.setText(statusData.getCurrency_symbol() + statusData.getTotal() + "");
        }
        if (type.equalsIgnoreCase("post_inspections")) {
            draftViewHolder.dateText.setText(statusData.getPost_inspection_date());
            draftViewHolder.numberText.setText(statusData.getPost_inspection_no());
            // For post inspections and for jobs, the third view holds text (tasks or title)
            // instead of an amount.
            draftViewHolder.priceText.setText(statusData.getTasks());
        }
        if (type.equalsIgnoreCase("payments")) {
            draftViewHolder.dateText.setText(statusData.getPayment_date());
            draftViewHolder.numberText.setText(statusData.getInvoice_no());
            draftViewHolder.priceText.setText(statusData.getCurrency_symbol() + statusData.getAmount());
        }
        if (type.equalsIgnoreCase("job")) {
            draftViewHolder.dateText.setText(statusData.getStart_date());
            draftViewHolder.numberText.setText(statusData.getJob_number());
            draftViewHolder.priceText.setText(statusData.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // Reports the list's size only when CommonUtils.isNotEmptyList accepts the list; otherwise
        // it reports 0 rows.
        return CommonUtils.isNotEmptyList(items) ? items.size() : 0;
    }

    public class DraftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout mainLayout;
        public AppCompatTextView dateText, numberText, priceText;

        public DraftViewHolder(@NonNull View itemView) {
            super(itemView);

            mainLayout = itemView.findViewById(R.id.cl_main);
            dateText = itemView.findViewById(R.id.txt_date);
            numberText = itemView.findViewById(R.id.txt_estimate_number);
            priceText = itemView.findViewById(R.id.txt_price);

            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the row's main layout is registered for taps, and nothing is reported when no
            // callback was given.
            if (v.getId() == R.id.cl_main)
                if (listener != null) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an item, for example while
                    // it is being removed, so items.get would have no valid index.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onInvoiceStatus(items.get(position));
                }
        }
    }
}
