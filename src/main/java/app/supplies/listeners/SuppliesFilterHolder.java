/*
 * One shared static instance holds the selected filters and all filters, both starting as empty
 * mutable lists.
 */
package app.supplies.listeners;

import norrizo.app.Models.Supplies.FilterModel;

import java.util.ArrayList;

public class SuppliesFilterHolder {
  public static final SuppliesFilterHolder INSTANCE = new SuppliesFilterHolder();

  public ArrayList<FilterModel> selectedFilters = new ArrayList<>();
  public ArrayList<FilterModel> allFilters = new ArrayList<>();
}
