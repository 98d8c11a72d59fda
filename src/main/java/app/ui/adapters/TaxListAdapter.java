package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TaxCallback;
import app.util.CommonUtils;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import java.util.ArrayList;

/**
 * Shows taxes as "name (rate%)" rows. It binds only from filteredTaxes, which TaxFilter fills from
 * taxes.
 */
public class TaxListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public ArrayList<TaxModel> taxes = new ArrayList<>();
    public ArrayList<TaxModel> filteredTaxes;
    public TaxCallback listener;

    /**
     * filteredTaxes stays null until a filter runs, so the list shows nothing until
     * getFilter().filter(...) is called, for example with "" to show every tax.
     */
    public TaxListAdapter(Context context, ArrayList<TaxModel> taxes, TaxCallback listener) {
        this.taxes = taxes;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tax_item_cell, parent, false);
        return new TaxViewHolder(view);
    }

    /**
     * This method called when a view holder is binded.
     *
     * @param holder         The {@link RecyclerView.ViewHolder} to bind.
     * @param position The item position {@link int} to bind the view holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaxViewHolder viewHolder = (TaxViewHolder) holder;
        TaxModel model = filteredTaxes.get(position);

        // The click listener is rebuilt on every bind so it carries the tax now shown in this
        // recycled holder.
        viewHolder.mainLayout.setOnClickListener(new TaxClickListener(this, model));

        String taxName = !TextUtils.isEmpty(model.getName()) ? model.getName() : "";
        // A null rate shows as 0.0. Float text always has a decimal part: 8 shows as "8.0" and 7.5
        // as "7.5".
        String taxRate = String.valueOf(model.getTaxRate() != null ? model.getTaxRate().floatValue() : 0.0F);
        // For example, name "Sales" and rate 7.5 give "Sales (7.5%)".
        viewHolder.taxNameText.setText(String.format("%s (%s%s)", taxName, taxRate, "%"));
    }

    /**
     * This method called when the adapter needs the filter instance.
     *
     * @return Returns a {@link Filter}.
     */
    @Override
    public Filter getFilter() {
        return new TaxFilter(this);
    }

    /**
     * This method called when the data set is binded to the adapter.
     *
     * @return Returns number of items {@link int}.
     */
    @Override
    public int getItemCount() {
        // A null or empty filtered list counts as zero rows.
        return CommonUtils.isNotEmptyList(filteredTaxes) ? filteredTaxes.size() : 0;
    }

    public class TaxViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView taxNameText;
        public ConstraintLayout mainLayout;

        public TaxViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.mainView);
            taxNameText = itemView.findViewById(R.id.taxName);
        }
    }
}
