/*
 * Runnable posted two seconds after a list action to clear the fragment's busy flag so that taps
 * go through again.
 */
package app.estimate.details;

public class ResetBusyRunnable implements Runnable {
    public final EstimateLineItemsFragment fragment2;

    public ResetBusyRunnable(EstimateLineItemsFragment fragment2) {
        this.fragment2 = fragment2;
    }

    @Override
    public void run() {
        fragment2.busy = false;
    }
}
