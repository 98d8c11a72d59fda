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

import app.callbacks.EstimateItemCallback;
import app.util.CommonUtils;
import norrizo.app.Models.EstimateModels.EstimateListItem;
import norrizo.app.R;

import java.util.ArrayList;

/**
 * Lists estimates found by a search and reports the tapped estimate through EstimateItemCallback.
 */
public class EstimateSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<EstimateListItem> estimates = new ArrayList<>();
    public EstimateItemCallback listener;

    public EstimateSearchAdapter(Context context, ArrayList<EstimateListItem> estimates, EstimateItemCallback listener) {
        this.context = context;
        this.estimates = estimates;
        this.listener = listener;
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
        // Inflates with the context given to the constructor, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.job_estimate_search_cell, parent, false);
        return new EstimateSearchViewHolder(view);
    }

    /**
     * This method called when a view holder is binded.
     *
     * @param holder         The {@link RecyclerView.ViewHolder} to bind.
     * @param position The item position {@link int} to bind the view holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        EstimateSearchViewHolder viewHolder = (EstimateSearchViewHolder) holder;
        EstimateListItem item = estimates.get(position);

        viewHolder.invoiceNumberText.setText(!TextUtils.isEmpty(item.getEstimateNo()) ? item.getEstimateNo() : "");
        viewHolder.streetAddressText.setText(!TextUtils.isEmpty(item.getStreet_address()) ? item.getStreet_address() : "");
        // An estimate without a street address hides the line, judged by the text just set.
        viewHolder.streetAddressText.setVisibility(!TextUtils.isEmpty(viewHolder.streetAddressText.getText()) ? View.VISIBLE : View.GONE);
        viewHolder.clientNameText.setText(!TextUtils.isEmpty(item.getClientName()) ? item.getClientName() : "");
        // The label is kept even when the type is empty, giving "Type: ".
        viewHolder.typeText.setText(String.format("Type: %s", !TextUtils.isEmpty(item.getEstimateType()) ? item.getEstimateType() : ""));

        // The creator line is shown only for a non-empty creator.
        if (!TextUtils.isEmpty(item.getCreatedBy())) {
            viewHolder.createdByText.setVisibility(View.VISIBLE);
            viewHolder.createdByText.setText(String.format("Created by: %s", !TextUtils.isEmpty(item.getCreatedBy()) ? item.getCreatedBy() : ""));
        } else {
            // A recycled holder may still show the previous item's creator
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
        // A null or empty list counts as zero rows, so a null list does not throw here.
        return CommonUtils.isNotEmptyList(estimates) ? estimates.size() : 0;
    }

    public class EstimateSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout mainLayout;
        public TextView invoiceNumberText;
        public TextView streetAddressText;
        public TextView clientNameText;
        public TextView typeText;
        public TextView createdByText;

        public EstimateSearchViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.cl_main);
            invoiceNumberText = itemView.findViewById(R.id.txt_invoice_number);
            streetAddressText = itemView.findViewById(R.id.txt_street_address);
            clientNameText = itemView.findViewById(R.id.txt_client_name);
            typeText = itemView.findViewById(R.id.txt_type);
            createdByText = itemView.findViewById(R.id.txt_created);
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    // listener is not null-checked, so it must be set whenever rows can be tapped.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onEstimateItem(estimates.get(getAdapterPosition()));
                    break;
            }

        }
    }
}
