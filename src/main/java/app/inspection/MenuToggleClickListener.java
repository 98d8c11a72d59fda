/*
 * Toggles the list fragment's floating action menu open or closed on each tap, using the
 * fragment's pendingFabClick flag as the shared open state. Each branch hides or shows the two
 * labels, animates the two secondary buttons and rotates the main button.
 */
package app.inspection;

import android.view.View;

import norrizo.app.Fragments.TorraBex.ListTorraBexFragment;

public class  MenuToggleClickListener implements View.OnClickListener {

    public final ListTorraBexFragment fragment;

    public MenuToggleClickListener(ListTorraBexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        // True means the menu is open, so this tap closes it; the flag is flipped at the end of
        // each branch so the next tap takes the other one.
        if(fragment.pendingFabClick){

            fragment. detailText.setVisibility(View.INVISIBLE);
            fragment. normalText.setVisibility(View.INVISIBLE);

            fragment. fabSelectEstimate.startAnimation(fragment.fabCloseAnim);
            fragment. fabCreateBlank.startAnimation(fragment.fabCloseAnim);
            fragment. fabCreateInspection.startAnimation(fragment.fabRotateAntiClockAnim);


            // The animation only moves the buttons visually, so clickability is switched
            // separately to stop taps on the hidden buttons.
            fragment. fabSelectEstimate.setClickable(false);
            fragment. fabCreateBlank.setClickable(false);

            fragment. pendingFabClick = false;

        }else {

            fragment. detailText.setVisibility(View.VISIBLE);
            fragment. normalText.setVisibility(View.VISIBLE);

            fragment. fabSelectEstimate.startAnimation(fragment.fabOpenAnim);
            fragment. fabCreateBlank.startAnimation(fragment.fabOpenAnim);
            fragment. fabCreateInspection.startAnimation(fragment.fabRotateClockAnim);

            fragment. fabSelectEstimate.setClickable(true);
            fragment. fabCreateBlank.setClickable(true);

            fragment. pendingFabClick = true;
        }
    }
}
