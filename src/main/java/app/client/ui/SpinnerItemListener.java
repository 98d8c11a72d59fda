/*
 * When the spinner selection changes, stores the id of the chosen entry as the fragment's filter
 * and then reloads the list. filterBy is set first because loadPostInspections reads it when it
 * builds the request.
 */
package app.client.ui;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Models.ClientModel.CountriesList;

public class SpinnerItemListener implements AdapterView.OnItemSelectedListener
{
    public final TorraBexFragment fragment;

    public SpinnerItemListener(TorraBexFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        fragment.filterBy = fragment.countriesAdapter.countries.get(position).getId();
        fragment.loadPostInspections();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
