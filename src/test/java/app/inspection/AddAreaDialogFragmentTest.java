/*
 * Opens the area dialog on a bare Robolectric activity and drives its save button. The listener
 * records what the dialog hands back, and the test checks either the saved area or the toast and
 * empty result shown for a blank name.
 */
package app.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import norrizo.app.Models.TorraBex.Request.AreaRequestModel;
import norrizo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddAreaDialogFragmentTest {

    /**
     * Stays null unless the dialog's save listener fires, which the blank-name test relies on.
     */
    private AreaRequestModel saved;

    private AddAreaDialogFragment show() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A null argument opens the dialog for a new area rather than an existing one.
        AddAreaDialogFragment dialog = AddAreaDialogFragment.newInstance(null);
        dialog.onAreaSavedListener = area -> saved = area;
        dialog.show(activity.getSupportFragmentManager(), "area");
        // Runs the pending fragment transaction so the dialog's views exist before the test
        // touches them.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void savesTheTypedAreaName() {
        AddAreaDialogFragment dialog = show();
        dialog.areaInput.setText("Kitchen");
        dialog.saveButton.performClick();
        assertEquals("Kitchen", saved.getArea());
    }

    @Test
    public void blankNameShowsTheFormMessageAndSavesNothing() {
        AddAreaDialogFragment dialog = show();
        dialog.saveButton.performClick();
        assertNull(saved);
        // The toast's text is read from the TextView with id text inside its view, then compared
        // with the form's required-field string.
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(dialog.getString(R.string.area_field_required), toastText.getText().toString());
    }
}
