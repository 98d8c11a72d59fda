/*
 * Applies a status chosen in the jobs tab spinner. The entry at the selected position of the
 * fragment's statusAdapter gives the new filterBy, and the list is then fetched again with it.
 */
package app.client.ui;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Models.ClientModel.CountriesList;

public class JobFilterListener implements AdapterView.OnItemSelectedListener {
    public final ClientJobsFragment fragment;
    public JobFilterListener(ClientJobsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent,
                               final View view,
                               final int position,
                               final long id) {
        CountriesList dateFilter = fragment.statusAdapter.countries.get(position);
        fragment.filterBy = dateFilter.getId();
        fragment.fetchJobs();
    }

    /**
     * Leaves the previous filter in place.
     */
    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }
}
