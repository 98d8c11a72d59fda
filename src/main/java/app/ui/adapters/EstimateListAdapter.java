/*
 * Binds estimates into RecyclerView rows that show the estimate number, street address and a
 * creator line, and reports a tapped row's estimate to the EstimateItemCallback. The list passed
 * to the constructor is stored as given, so the caller's later edits appear once the adapter is
 * notified. Each holder registers itself as the click listener on its root layout once, when it is
 * created, and looks up its row only when a click arrives.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.EstimateModels.EstimateListItem;
import norrizo.app.R;

import app.callbacks.EstimateItemCallback;
import app.util.CommonUtils;

import java.util.ArrayList;

public class EstimateListAdapter extends RecyclerView.Adapter {
    public Context context;
    public EstimateItemCallback listener;
    /**
     * The empty initial list is replaced by whatever the constructor receives, which may be null;
     * getItemCount checks it through CommonUtils.isNotEmptyList before reading its size.
     */
    public ArrayList<EstimateListItem> estimates = new ArrayList<>();

    public EstimateListAdapter(Context context, ArrayList<EstimateListItem> communityPosts, EstimateItemCallback listener) {
        this.context = context;
        this.estimates = communityPosts;
        this.listener = listener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EstimateViewHolder(LayoutInflater.from(context).inflate(R.layout.detail_estimate_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EstimateViewHolder holders = (EstimateViewHolder) holder;

        EstimateListItem estimate=estimates.get(position);

        holders.invoiceNumberText.setText(!TextUtils.isEmpty(estimate.getEstimateNo()) ? estimate.getEstimateNo() : "");
        // clientNameText is filled with the street address, not a client name, and the next line
        // sets its visibility from the same test.
        holders.clientNameText.setText(!TextUtils.isEmpty(estimate.getStreet_address()) ? estimate.getStreet_address() : "");

        // Visibility is set on every bind because holders are reused, and a row without an address
        // must not keep an earlier row's visible line.
        holders.clientNameText.setVisibility(!TextUtils.isEmpty(estimate.getStreet_address()) ? View.VISIBLE : View.GONE);
        // The creator line is shown when a client name exists; with no name, it is collapsed
        // and cleared.
        if (!TextUtils.isEmpty(estimate.getClientName())) {
            holders.createdText.setVisibility(View.VISIBLE);
            // A client name of "Client A" becomes "Created by: Client A".
            holders.createdText.setText(String.format("Created by: %s", !TextUtils.isEmpty(estimate.getClientName()) ? estimate.getClientName() : ""));
        } else {
            holders.createdText.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a recycled holder keeps no name from the
            // row it showed before.
            holders.createdText.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // Any list that CommonUtils.isNotEmptyList rejects counts as zero rows, so
        // onBindViewHolder is never asked to index into it.
        return CommonUtils.isNotEmptyList(estimates) ? estimates.size() : 0;
    }

    public class EstimateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout mainLayout;
        public TextView invoiceNumberText;
        public TextView clientNameText;
        public TextView createdText;


        public EstimateViewHolder(View itemView) {
            super(itemView);

            mainLayout = itemView.findViewById(R.id.cl_main);
            invoiceNumberText = itemView.findViewById(R.id.txt_invoice_number);
            clientNameText = itemView.findViewById(R.id.txt_client_name);
            createdText = itemView.findViewById(R.id.txt_created);

            mainLayout.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    // The position is read at click time rather than at bind, so it follows
                    // inserts and removals; NO_POSITION means the holder has no current row, and
                    // the click is dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        // The model is fetched from the current estimates list, so that list must
                        // still match the adapter positions at the moment of the click.
                        listener.onEstimateItem(estimates.get(position));
                    }
                    break;
            }
        }
    }
}
