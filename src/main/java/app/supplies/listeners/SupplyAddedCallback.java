package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplyActivity;

import h.h.a.c;
import h.h.a.d;

/**
 * a(c) and a() both set the add-supply flag and save it, so either path stores the same state.
 */
public class SupplyAddedCallback implements d.b {

  public final AddSupplyActivity activity;

  public SupplyAddedCallback(AddSupplyActivity activity) {
    this.activity = activity;
  }

  @Override public void a(c task) {
    activity.showCaseState.setAdd_supply(true);
    activity.appSession.saveShowCaseState(activity.showCaseState);
  }

  @Override public void a(c task, boolean inputStatus) {}

  @Override public void a() {
    activity.showCaseState.setAdd_supply(true);
    activity.appSession.saveShowCaseState(activity.showCaseState);
  }
}
