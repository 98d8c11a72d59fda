package norrizo.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test support: the dialog or sheet on screen, laid out as the window shows it, and the country and state pickers. */
public final class Dialogs {

    private Dialogs() {
    }

    /** The dialog shown last (a DialogFragment's, a bottom sheet's or an alert), measured and laid out. */
    public static Dialog shown() {
        ShadowLooper.idleMainLooper();
        return shown(ShadowDialog.getLatestDialog());
    }

    /** The dialog measured and laid out as its window shows it. */
    public static Dialog shown(Dialog dialog) {
        View decor = dialog.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, 1080, decor.getMeasuredHeight());
        return dialog;
    }

    /**
     * Waits for the country or state picker, a solid page over the screen beneath, narrows its list
     * to the name and taps that row, which closes it.
     */
    public static void pick(String name) {
        Dialog[] picker = new Dialog[1];
        ServerSession.waitFor(() -> {
            picker[0] = ShadowDialog.getLatestDialog();
            return picker[0] != null && picker[0].isShowing() && picker[0].findViewById(R.id.recycler_countries) != null;
        });
        RecyclerView rows = picker[0].findViewById(R.id.recycler_countries);
        Drawable page = ((View) rows.getParent()).getBackground();
        assertTrue("the picker's page lets the screen beneath show", page != null && page.getOpacity() == PixelFormat.OPAQUE);
        ((EditText) picker[0].findViewById(R.id.edit_search_countries)).setText(name);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(picker[0].getWindow().getDecorView());
            return rows.getChildCount() == 1
                    && name.equals(((TextView) rows.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        });
        ServerSession.tapShown(rows.getChildAt(0).findViewById(R.id.cl_main));
        ShadowLooper.idleMainLooper();
        assertFalse(picker[0].isShowing());
    }
}
