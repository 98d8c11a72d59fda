package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.ListSuppliers;
import norrizo.app.Models.Supplies.SupplierModel;

import h.j.c.a0.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<SupplierModel> in the superclass signature for runtime reading.
 */
public class SupplierListTypeToken extends TypeToken<ArrayList<SupplierModel>> {
  public SupplierListTypeToken(ListSuppliers activity) {}
}
