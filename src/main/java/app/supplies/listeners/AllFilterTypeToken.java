package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.SuppliesFilterActivity;
import norrizo.app.Models.Supplies.FilterModel;

import h.j.c.a0.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing fixes ArrayList<FilterModel> in the superclass signature for runtime reading.
 */
public class AllFilterTypeToken extends TypeToken<ArrayList<FilterModel>> {
  public AllFilterTypeToken(SuppliesFilterActivity activity) {}
}
