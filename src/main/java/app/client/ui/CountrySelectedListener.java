/*
 * Turns a spinner choice into an invoice filter. The chosen entry's id is read from the fragment's
 * statusAdapter list, stored in filterBy, and then the invoices are fetched again.
 */
package app.client.ui;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Models.ClientModel.CountriesList;

public class CountrySelectedListener implements AdapterView.OnItemSelectedListener {
    public final ClientInvoicesFragment fragment;

    public CountrySelectedListener(ClientInvoicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.statusAdapter.countries, so that list must match what the
        // spinner shows.
        CountriesList selectedType = fragment.statusAdapter.countries.get(position);
        // filterBy is set before fetchInvoices() starts, so the new id is already in place when
        // the fetch runs.
        fragment.filterBy = selectedType.getId();
        fragment.fetchInvoices();
    }

    /**
     * Clearing the selection leaves filterBy and the listed invoices unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
