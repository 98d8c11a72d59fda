/*
 * Toggles the list fragment's creation menu using shouldAutoClick as its open flag: true means the
 * menu is open, so the next click closes it. Each branch sets the labels, the animations and
 * whether the two add buttons take clicks, then flips the flag.
 */
package app.estimate.details;

import android.view.View;

import norrizo.app.Fragments.Estimates.ListMainEstimateFragment;

// Opens or closes the menu of estimate creation buttons
public class ToggleListClickListener implements View.OnClickListener {
    public final ListMainEstimateFragment fragment;

    public ToggleListClickListener(ListMainEstimateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Open, so close it: hide both labels, play the close animation on the add buttons and
        // turn the main button anticlockwise.
        if (fragment.shouldAutoClick) {
            fragment.mailLabel.setVisibility(View.INVISIBLE);
            fragment.shareLabel.setVisibility(View.INVISIBLE);

            fragment.fabAddPro.startAnimation(fragment.closeAnim);
            fragment.fabAddBasic.startAnimation(fragment.closeAnim);
            fragment.fabCreateEstimate.startAnimation(fragment.rotateAntiClockAnim);

            // Turned off so taps on the closed add buttons do nothing.
            fragment.fabAddPro.setClickable(false);
            fragment.fabAddBasic.setClickable(false);
            fragment.shouldAutoClick = false;
        } else {
            // Closed, so open it: show the labels, animate the add buttons in, rotate clockwise
            // and make them clickable again.
            fragment.mailLabel.setVisibility(View.VISIBLE);
            fragment.shareLabel.setVisibility(View.VISIBLE);

            fragment.fabAddPro.startAnimation(fragment.openAnim);
            fragment.fabAddBasic.startAnimation(fragment.openAnim);
            fragment.fabCreateEstimate.startAnimation(fragment.rotateClockAnim);

            fragment.fabAddPro.setClickable(true);
            fragment.fabAddBasic.setClickable(true);
            fragment.shouldAutoClick = true;
        }
    }
}
