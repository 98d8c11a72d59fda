/*
 * Filters the countries of a CountriesAdapter by a case-insensitive substring of the name and
 * hands the matches back to that adapter, which then redraws. Matching happens in
 * performFiltering, and the adapter's displayed list is swapped only in publishResults.
 */
package app.ui.adapters;

import android.widget.Filter;

import norrizo.app.Models.ClientModel.CountriesList;

import java.util.ArrayList;

public class CountriesFilter extends Filter {

    private final CountriesAdapter adapter;

    public CountriesFilter(CountriesAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {

        String filterPattern = charSequence.toString();
        Object results;
        // An empty query restores the adapter's full list object itself rather than a copy.
        if (filterPattern.isEmpty()) {
            results = adapter.allCountries;
        } else {
            ArrayList<CountriesList> filteredList = new ArrayList<>();
            for (CountriesList country : adapter.allCountries) {
                // Only the country name is trimmed, while the pattern keeps its spaces. So "ger"
                // matches "Germany" and "Niger", but " ger" matches neither.
                if (country.getName().toLowerCase().trim().contains(filterPattern.toLowerCase())) {
                    filteredList.add(country);
                }
            }
            results = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = results;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Swapping the reference and then redrawing everything keeps getItemCount and
        // onBindViewHolder reading the same list.
        adapter.displayedCountries = (ArrayList<CountriesList>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
