package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.SupplierDetailsActivity;

import h.h.a.c;
import h.h.a.d;

/**
 * a(c) and a() both set the supplier-details flag and save it, so either path stores the same
 * state.
 */
public class SupplierDetailsAddedCallback implements d.b {
  public final SupplierDetailsActivity activity;

  public SupplierDetailsAddedCallback(SupplierDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(c task) {
    activity.showCaseState.setSupplier_details(true);
    activity.appSession.saveShowCaseState(activity.showCaseState);
  }

  @Override
  public void a(c task, boolean inputStatus) {
    // Intentionally empty
  }

  @Override
  public void a() {
    activity.showCaseState.setSupplier_details(true);
    activity.appSession.saveShowCaseState(activity.showCaseState);
  }
}
