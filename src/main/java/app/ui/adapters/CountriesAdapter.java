/*
 * Shows a list of countries in a RecyclerView, lets the user narrow it by name, and lets the user
 * pick one. Two lists back it: allCountries holds every country and displayedCountries holds the
 * rows on screen, and both start as the same list object passed to the constructor.
 * CountriesFilter reads allCountries and replaces displayedCountries with its result, so
 * getItemCount, onBindViewHolder and the click handler all index the filtered list. A tap reports
 * the row's position within that filtered list, together with the country, to the
 * CountrySelectionListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.helpers.UiHelper;
import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.R;

import java.util.ArrayList;

public class CountriesAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Rows currently shown. CountriesFilter.publishResults reassigns it, so every position here
     * refers to this list and not to allCountries.
     */
    public ArrayList<CountriesList> displayedCountries;
    public ArrayList<CountriesList> allCountries = new ArrayList<>();
    public CountrySelectionListener clickListener;


    public interface CountrySelectionListener {
        public void  onCountrySelected(int position, CountriesList selectedCountry);
    }

    public CountriesAdapter(Context context, ArrayList<CountriesList> allCountriesList, CountrySelectionListener listener) {
        this.allCountries = allCountriesList;
        this.clickListener = listener;
        this.displayedCountries = allCountriesList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder cellHolder = (CountryViewHolder) holder;
        CountriesList mCountriesList = displayedCountries.get(position);
        StringBuilder builder = UiHelper.newBuilder("").append(mCountriesList.getName());
        cellHolder.nameText.setText(builder.toString());

    }

    @Override
    public Filter getFilter() {
        // A new filter is built on each call. It holds only this adapter, so successive filters
        // share state only through the adapter's two lists.
        return new CountriesFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView  = UiHelper.inflateLayout(parent, R.layout.list_countries_cell, parent,
                false);
        return new CountryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return displayedCountries.size();
    }

    public class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public AppCompatTextView nameText;
        public ConstraintLayout mainLayout;

        public CountryViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.txt_name);
            mainLayout = itemView.findViewById(R.id.cl_main);
            mainLayout.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.cl_main:
                    int position = getAdapterPosition();
                    // A row that is being removed or is not yet laid out has no position, and
                    // ignoring the tap avoids indexing displayedCountries with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    clickListener.onCountrySelected(position, displayedCountries.get(position));
                    break;
            }
        }
    }


}
