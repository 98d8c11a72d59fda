/*
 * Shows client invoice groups by status: each outer row gets a status title and a color bar, and
 * holds a nested vertical list of that status's entries drawn by InvoiceDraftAdapter. The type
 * string and callback held here are handed unchanged to every nested adapter, so they decide how
 * the inner rows are filled and where their taps go. The outer rows themselves do not react to
 * taps.
 */
package app.invoices.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ClientInvoiceStatusCallback;

import norrizo.app.Models.ClientModel.ClientInvoiceListModel;
import norrizo.app.R;

import java.util.ArrayList;

public class ClientInvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<ClientInvoiceListModel> statuses = new ArrayList<>();
    /**
     * The constructor does not set this. Whatever value it holds when a row is bound is what that
     * row's nested adapter gets, and a later change reaches only rows bound after it.
     */
    public ClientInvoiceStatusCallback callback;
    public String type;

    public ClientInvoiceAdapter(Context context, ArrayList<ClientInvoiceListModel> statuses, String type) {

        this.context = context;
        this.statuses = statuses;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_client_invoice_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
        ClientInvoiceListModel clientInvoiceListModel = statuses.get(position);

        statusViewHolder.statusText.setText(clientInvoiceListModel.getStatus());
        // The color is the tag_props text with '#' put in front, so the model must supply bare hex
        // digits: 'E53935' becomes '#E53935'. Color.parseColor throws IllegalArgumentException on
        // anything it cannot parse. The bar here and the status text on the next line use the same
        // value.
        statusViewHolder.lineView.setBackgroundColor(Color.parseColor(new StringBuilder("#").append(clientInvoiceListModel.getTag_props().getText()).toString()));
        statusViewHolder.statusText.setTextColor(ColorStateList.valueOf(Color.parseColor(new StringBuilder("#").append( clientInvoiceListModel.getTag_props().getText()).toString())));

        // Every bind creates a new layout manager and a new InvoiceDraftAdapter. A recycled row
        // therefore drops its previous inner list and shows only the current status's entries.
        statusViewHolder.invoicesRecycler.setLayoutManager(new LinearLayoutManager(context));
        statusViewHolder.invoicesRecycler.setHasFixedSize(true);

        statusViewHolder.invoicesRecycler.setAdapter(new InvoiceDraftAdapter(context, clientInvoiceListModel.getStatus_data(),type,callback));
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView statusText;
        public View lineView;
        public RecyclerView invoicesRecycler;

        public StatusViewHolder(@NonNull View itemView) {
            super(itemView);

            statusText = itemView.findViewById(R.id.txt_status);
            ConstraintLayout mainLayout = itemView.findViewById(R.id.cl_main);
            invoicesRecycler = itemView.findViewById(R.id.recycler_invoice);
            lineView = itemView.findViewById(R.id.view_line);

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
            }
        }
    }

}
