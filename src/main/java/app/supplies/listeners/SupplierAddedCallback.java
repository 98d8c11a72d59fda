package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplierActivity;

import h.h.a.c;
import h.h.a.d;

/**
 * a(c) and a() both set the add-suppliers flag and save it, so either path stores the same state.
 */
public class SupplierAddedCallback implements d.b {
  public final AddSupplierActivity activity;

  public SupplierAddedCallback(AddSupplierActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(c task) {
    activity.showCaseState.setAdd_suppliers(true);
    activity.appSession.saveShowCaseState(activity.showCaseState);
  }

  @Override
  public void a(c task, boolean inputStatus) {
    // Intentionally empty
  }

  @Override
  public void a() {
    activity.showCaseState.setAdd_suppliers(true);
    activity.appSession.saveShowCaseState(activity.showCaseState);
  }
}
