/*
 * Subclassing TypeToken keeps the generic type ArrayList<SupplierCategoriesModel> at runtime, so
 * Gson can deserialize a JSON list of supplier categories.
 */
package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.SupplierDetailsActivity;
import norrizo.app.Models.Supplies.SupplierCategoriesModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SupplierCategoriesTypeToken extends TypeToken<ArrayList<SupplierCategoriesModel>> {
  public SupplierCategoriesTypeToken(SupplierDetailsActivity activity) {}
}
