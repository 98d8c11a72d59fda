/*
 * Click handler that dismisses the PrineRoDialog it was given; the dialog attaches it to its close
 * button.
 */
package app.prinero;

import android.view.View;

public class PrineRoCloseListener implements View.OnClickListener {

    public final PrineRoDialog dialog;

    public PrineRoCloseListener(PrineRoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
