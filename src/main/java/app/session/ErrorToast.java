/*
 * Shows msg in a toast whose view is inflated from error_toast_layout in place of the default
 * toast look, placed at the bottom of the screen and 20 pixels up. The activity supplies the
 * inflater and the parent used for inflation.
 */
package app.session;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import norrizo.app.R;

public class ErrorToast {

    public static void showErrorToast(Activity activity,String msg) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.error_toast_layout,
                (ViewGroup) activity.findViewById(R.id.toast_layout_root));

        TextView text = layout.findViewById(R.id.text);
        text.setText(msg);

        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.BOTTOM, 0, 20);
        toast.setView(layout);
        toast.show();
    }
}
