/*
 * Copies the id of the chosen country into the supplier form's activity.
 */
package app.supplies.listeners;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplierActivity;
import norrizo.app.Models.ClientModel.CountriesList;

public class CountrySpinnerListener implements AdapterView.OnItemSelectedListener {
  public final AddSupplierActivity activity;

  public CountrySpinnerListener(AddSupplierActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    // Spinner position i indexes the adapter's countries list directly, so that list must be in
    // the same order as the spinner items.
    CountriesList model= activity.countryAdapter.countries.get(i);
    activity.countryId = model.getId();

    // pendingText receives the same id as countryId.
    activity.pendingText=model.getId();

  }
  /**
   * With nothing selected, the previously stored ids are kept.
   */
  @Override public void onNothingSelected(AdapterView<?> adapterView) {}
  }
