package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplierActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * onSequenceCanceled(TapTarget) and onSequenceFinish() both set the add-suppliers flag and save it, so either path stores the same state.
 */
public class SupplierAddedCallback implements TapTargetSequence.Listener {
  public final AddSupplierActivity activity;

  public SupplierAddedCallback(AddSupplierActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSequenceCanceled(TapTarget task) {
    activity.showCaseState.setAdd_suppliers(true);
    activity.appSession.setShowCaseState(activity.showCaseState);
  }

  @Override
  public void onSequenceStep(TapTarget task, boolean inputStatus) {
    // Intentionally empty
  }

  @Override
  public void onSequenceFinish() {
    activity.showCaseState.setAdd_suppliers(true);
    activity.appSession.setShowCaseState(activity.showCaseState);
  }
}
