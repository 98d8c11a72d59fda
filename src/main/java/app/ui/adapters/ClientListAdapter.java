/*
 * Binds a list of clients to RecyclerView rows and reports taps back to a ClientActionListener.
 * Each row shows initials, full name and a creation text, plus company and address lines that are
 * hidden when their values are empty. The adapter reads the caller's clients list directly by
 * position and never copies it. A tap passes the row's current adapter position, not the model, to
 * the listener.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class ClientListAdapter extends RecyclerView.Adapter {
    public ArrayList<ClientListModel> clients = new ArrayList<>();
    public ClientActionListener listener;

    public ClientListAdapter(final Context context, final ArrayList<ClientListModel> clients, final ClientActionListener listener) {
        this.clients = clients;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ClientViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_client_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ClientViewHolder clientViewHolder = (ClientViewHolder) holder;
        ClientListModel client = clients.get(position);
        // Initials take the first character of each non-empty name part: "Ann" and "Lee" give
        // "AL", and a missing last name gives just "A".
        clientViewHolder.initials.setText(String.format("%s%s",
                CommonUtils.nullToEmpty(client.getFirstname()).length() > 0 ? client.getFirstname().charAt(0) : "",
                CommonUtils.nullToEmpty(client.getLastname()).length() > 0 ? client.getLastname().charAt(0) : ""));
        // A non-empty icon_background is parsed by Color.parseColor and tints the initials
        // background. An empty value leaves the view's current tint untouched.
        if (!client.getIcon_background().equalsIgnoreCase(""))
            clientViewHolder.initials.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(client.getIcon_background())));
        clientViewHolder.name.setText(String.format("%s %s", client.getFirstname(), client.getLastname()));
        clientViewHolder.estimateTitle.setText(client.getCreated_at_string());
        if (client.getCompany().equalsIgnoreCase("")) {
            clientViewHolder.company.setVisibility(View.GONE);
        } else {
            clientViewHolder.company.setVisibility(View.VISIBLE);
            clientViewHolder.company.setText(client.getCompany());
        }

        if (client.getCity().equalsIgnoreCase("")) {
            clientViewHolder.address.setVisibility(View.GONE);
        } else {
            clientViewHolder.address.setVisibility(View.VISIBLE);
            // City and zip are joined by a comma without a space, so "Springfield" and "12345"
            // give "Springfield,12345". The line is hidden when city is empty, whatever the zip
            // holds.
            clientViewHolder.address.setText(String.format("%s,%s", client.getCity(), client.getZip()));
        }
    }

    @Override
    public int getItemCount() {
        return clients.size();
    }

    public class ClientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView initials, name, company, address, estimateTitle;
        public ConstraintLayout container;

        public ClientViewHolder(final View itemView) {
            super(itemView);
            initials = (AppCompatTextView) itemView.findViewById(R.id.txt_initials);
            name = (AppCompatTextView) itemView.findViewById(R.id.txt_name);
            company = (AppCompatTextView) itemView.findViewById(R.id.txt_company_name);
            address = (AppCompatTextView) itemView.findViewById(R.id.txt_address);
            estimateTitle = (AppCompatTextView) itemView.findViewById(R.id.txt_estimate_title);
            container = (ConstraintLayout) itemView.findViewById(R.id.cl_main);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    // getAdapterPosition returns NO_POSITION while the row is being removed or
                    // before layout, and such taps are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // The listener gets the adapter position together with the fixed tag "client_view".
                    listener.onClientAction(getAdapterPosition(), "client_view");
                    break;
            }
        }
    }

    /**
     * Callback for row actions. The tag names the action, and this adapter only ever sends
     * "client_view".
     */
    public interface ClientActionListener {
        public void onClientAction(int position, String tag);
    }
}
