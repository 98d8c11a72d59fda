package norrizo.app;

import android.app.Dialog;
import android.view.View;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test support: the dialog or sheet on screen, laid out as the window shows it. */
public final class Dialogs {

    private Dialogs() {
    }

    /** The dialog shown last (a DialogFragment's, a bottom sheet's or an alert), measured and laid out. */
    public static Dialog shown() {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        return dialog;
    }
}
