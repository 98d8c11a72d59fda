/*
 * Closes the given dialog on click; the fragment argument is not kept. TorraBexFragment uses it
 * for the cancel button.
 */
package app.client.ui;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener
{
    public final Dialog dialog;

    public DismissClickListener(TorraBexFragment fragment, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
