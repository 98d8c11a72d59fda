package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.SupplierDetailsActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * onSequenceCanceled(TapTarget) and onSequenceFinish() both set the supplier-details flag and save it, so either path stores the same
 * state.
 */
public class SupplierDetailsAddedCallback implements TapTargetSequence.Listener {
  public final SupplierDetailsActivity activity;

  public SupplierDetailsAddedCallback(SupplierDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSequenceCanceled(TapTarget task) {
    activity.showCaseState.setSupplier_details(true);
    activity.appSession.setShowCaseState(activity.showCaseState);
  }

  @Override
  public void onSequenceStep(TapTarget task, boolean inputStatus) {
    // Intentionally empty
  }

  @Override
  public void onSequenceFinish() {
    activity.showCaseState.setSupplier_details(true);
    activity.appSession.setShowCaseState(activity.showCaseState);
  }
}
