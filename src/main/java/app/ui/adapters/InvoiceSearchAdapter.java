/*
 * Lists invoice search results and hands the tapped InvoiceListItemModel to an
 * InvoiceListAdapter.OnInvoiceClickListener. Rows reuse the estimate search cell layout. The
 * invoice number and client name are filled in, the street address and creator are shown only when
 * present, and the type label is always hidden. The adapter keeps the caller's list object and
 * reads it by position both when binding and when handling clicks.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Invoice.InvoiceListItemModel;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class InvoiceSearchAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<InvoiceListItemModel> invoices = new ArrayList<>();
    public InvoiceListAdapter.OnInvoiceClickListener listener;

    public InvoiceSearchAdapter(Context context, ArrayList<InvoiceListItemModel> estimates, InvoiceListAdapter.OnInvoiceClickListener listener) {
        this.context = context;
        this.invoices = estimates;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InvoiceViewHolder invoiceViewHolder = ((InvoiceViewHolder) holder);
        InvoiceListItemModel model = invoices.get(position);
        // Null or empty model strings become "", so each TextView is overwritten on every bind and
        // recycled rows do not keep old text.
        invoiceViewHolder.invoiceNumber.setText(!TextUtils.isEmpty(model.getInvoiceNo()) ? model.getInvoiceNo() : "");
        invoiceViewHolder.streetAddress.setText(!TextUtils.isEmpty(model.getStreet_address()) ? model.getStreet_address() : "");
        // Visibility follows the text just set, so an empty address collapses the line with GONE.
        invoiceViewHolder.streetAddress.setVisibility(!TextUtils.isEmpty(invoiceViewHolder.streetAddress.getText()) ? View.VISIBLE : View.GONE);
        invoiceViewHolder.clientName.setText(!TextUtils.isEmpty(model.getClientName()) ? model.getClientName() : "");
        invoiceViewHolder.type.setVisibility(View.GONE);
        // A creator value of "admin" gives "Created by: admin". With no creator, the line is
        // cleared and removed from the layout.
        if(!TextUtils.isEmpty(model.getCreatedBy())){
            invoiceViewHolder.created.setVisibility(View.VISIBLE);
            invoiceViewHolder.created.setText(String.format("Created by: %s", !TextUtils.isEmpty(model.getCreatedBy()) ? model.getCreatedBy() : ""));
        } else {
            invoiceViewHolder.created.setText("");
            invoiceViewHolder.created.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, so that context's
        // theme applies to the rows.
        return new InvoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.job_estimate_search_cell, parent, false));
    }

    @Override
    public int getItemCount() {
        // Returns zero when CommonUtils.isNotEmptyList rejects the list, so binding is never asked
        // for rows in that case.
        return CommonUtils.isNotEmptyList(invoices) ? invoices.size() : 0;
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView invoiceNumber, clientName, type, created, streetAddress;
        public ConstraintLayout container;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            container = (ConstraintLayout) itemView.findViewById(R.id.cl_main);
            invoiceNumber = (TextView) itemView.findViewById(R.id.txt_invoice_number);
            streetAddress = (TextView) itemView.findViewById(R.id.txt_street_address);
            clientName = (TextView) itemView.findViewById(R.id.txt_client_name);
            type = (TextView) itemView.findViewById(R.id.txt_type);
            created = (TextView) itemView.findViewById(R.id.txt_created);
            container.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cl_main:
                    int position = getAdapterPosition();
                    // The position can lag behind the data after a change, so NO_POSITION and any
                    // index past the end are both skipped before invoices is read.
                    if (position != RecyclerView.NO_POSITION && position < invoices.size()) {
                        listener.onInvoiceClick(invoices.get(position));
                    }
                    break;
            }
        }
    }
}
