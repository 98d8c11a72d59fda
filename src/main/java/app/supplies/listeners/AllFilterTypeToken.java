/*
 * Subclassing TypeToken keeps the full generic type ArrayList<FilterModel> at runtime, so Gson can
 * read a JSON list of filters.
 */
package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.SuppliesFilterActivity;
import norrizo.app.Models.Supplies.FilterModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AllFilterTypeToken extends TypeToken<ArrayList<FilterModel>> {
  public AllFilterTypeToken(SuppliesFilterActivity activity) {}
}
