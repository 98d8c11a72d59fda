/*
 * Subclassing TypeToken keeps the generic type ArrayList<CountriesList> at runtime, so Gson can
 * parse a JSON country list.
 */
package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplierActivity;
import norrizo.app.Models.ClientModel.CountriesList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CountriesTypeToken extends TypeToken<ArrayList<CountriesList>> {
  public CountriesTypeToken(AddSupplierActivity activity) {}
}
