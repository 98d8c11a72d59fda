/*
 * Filters a TaxListAdapter's taxes by a text query, then hands the matches back as the adapter's
 * filteredTaxes and refreshes it.
 */
package app.ui.adapters;

import android.widget.Filter;

import norrizo.app.Models.TaxModel;

import java.util.ArrayList;

public class TaxFilter extends Filter {
    public final TaxListAdapter adapter;

    public TaxFilter(TaxListAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        final String queryString = constraint.toString();
        Object resultList;

        // An empty query yields the taxes list itself, not a copy, so filteredTaxes then refers to
        // that same list.
        if(queryString.isEmpty()) {
            resultList = adapter.taxes;
        } else {
            ArrayList<TaxModel> filteredList = new ArrayList<>();
            for(TaxModel tax : adapter.taxes) {
                // A null rate counts as 0.0; a rate of 7.5 becomes "7.5" and 5 becomes "5.0", so
                // the query "5" matches both.
                String taxRate = String.valueOf(tax.getTaxRate() != null ? tax.getTaxRate().floatValue() : 0.0F);
                if(tax.getName().toLowerCase().trim().contains(queryString.trim().toLowerCase()) || taxRate.trim().contains(queryString.trim().toLowerCase()))
                    filteredList.add(tax);
            }
            resultList = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        adapter.filteredTaxes = (ArrayList<TaxModel>)results.values;
        adapter.notifyDataSetChanged();
    }
}
