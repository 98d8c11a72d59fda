/*
 * Reacts to a status spinner change by copying the chosen entry's id from the owner fragment's
 * spinner adapter into its statusFilter and reloading the visit list. Clearing the selection does
 * nothing.
 */
package app.jobs.views;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Models.ClientModel.CountriesList;

public class CountrySelectionListener implements AdapterView.OnItemSelectedListener
{
    public final VisitsFragment owner;

    public CountrySelectionListener(VisitsFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
        CountriesList countryModel = owner.spinnerAdapter.countries.get(pos);
        owner.statusFilter          = countryModel.getId();
        owner.loadVisits();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {

    }
}
