/*
 * Applies a status chosen in the estimate list's spinner. The option at the selected position in
 * statusAdapter's list becomes the fragment's filterBy, and the estimates are fetched again with
 * it.
 */
package app.client.ui;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Models.ClientModel.CountriesList;

public class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EstimateListFragment owner;

    public CountrySpinnerListener(EstimateListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        CountriesList state = owner.statusAdapter.countries.get(i);
        owner.filterBy = state.getId();
        owner.fetchEstimates();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
