/*
 * Subclassing TypeToken keeps the generic type ArrayList<SupplierModel> at runtime, so Gson can
 * restore a saved supplier list.
 */
package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.ListSuppliers;
import norrizo.app.Models.Supplies.SupplierModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SupplierListSavedTypeToken extends TypeToken<ArrayList<SupplierModel>> {
  public SupplierListSavedTypeToken(ListSuppliers activity) {}
}
