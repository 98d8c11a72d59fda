package app.supplies.listeners;

import norrizo.app.Activities.SuppliesAndSupplier.AddSupplyActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

/**
 * onSequenceCanceled(TapTarget) and onSequenceFinish() both set the add-supply flag and save it, so either path stores the same state.
 */
public class SupplyAddedCallback implements TapTargetSequence.Listener {

  public final AddSupplyActivity activity;

  public SupplyAddedCallback(AddSupplyActivity activity) {
    this.activity = activity;
  }

  @Override public void onSequenceCanceled(TapTarget task) {
    activity.showCaseState.setAdd_supply(true);
    activity.appSession.setShowCaseState(activity.showCaseState);
  }

  @Override public void onSequenceStep(TapTarget task, boolean inputStatus) {}

  @Override public void onSequenceFinish() {
    activity.showCaseState.setAdd_supply(true);
    activity.appSession.setShowCaseState(activity.showCaseState);
  }
}
