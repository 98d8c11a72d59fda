/*
 * Drives the add-supplier flow under Robolectric. The home screen's supplies section starts
 * AddSupplierActivity, and the test fills a name, an email, a country found by scanning the
 * activity's loaded countries list, a state from a search dialog, a postal code and a logo
 * delivered as a faked image-picker result. After saving, it checks the row stored under the
 * account and fetches the logo's address over HTTP. It then pauses and resumes the home controller
 * and waits for the suppliers list to show the new row.
 */
package norrizo.app.Activities.SuppliesAndSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Dialogs;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

/**
 * Adding a supplier from the Suppliers tab of the drawer's Supplies screen, with a country from the
 * spinner, one of its states, a postal code and a logo: the stand-in server stores it (the logo served at its address) and "My Suppliers" lists it on return. Supplies are plan-gated, so the account is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSupplierActivityTest extends ServerSession.WithServer {

    /**
     * Registered in the setup method; the test reads the rows stored under it to check what the
     * form saved.
     */
    private Store.Account account;

    @Before
    public void paidAccount() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        // The paid flag is set on the account before logging in, so the session that follows
        // belongs to an account that already has the plan.
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void addsASupplierThatTheTabLists() throws Exception {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        ServerSession.openDrawerItem(home, R.id.nav_supplies);
        home.findViewById(R.id.fab_create_suppliers).performClick();
        // Under Robolectric the click only records the intent, so the test builds the form from
        // it; any extras the home screen added reach the activity unchanged.
        Intent intent = shadowOf(home).getNextStartedActivity();
        AddSupplierActivity add = Robolectric.buildActivity(AddSupplierActivity.class, intent).setup().get();

        ((EditText) add.findViewById(R.id.edit_name)).setText("Acme Lumber");
        ((EditText) add.findViewById(R.id.edit_email_add)).setText("sales@acme.example");
        // The country comes from the spinner that get-countries fills, the state from that country's list.
        Spinner countries = add.findViewById(R.id.spinn_country);
        // The spinner gets its adapter only once the countries request has answered, so the scan
        // below would find an empty list without this wait.
        ServerSession.waitFor(() -> countries.getAdapter() != null);
        // Every entry named Canada is selected in turn, so the last match wins. If none matches,
        // nothing is selected and the stored country check further down fails.
        for (int i = 0; i < add.countries.size(); i++) {
            if (add.countries.get(i).getName().equals("Canada")) countries.setSelection(i);
        }
        ServerSession.layOut(add);
        add.findViewById(R.id.edit_province).performClick();
        Dialogs.pick("Ontario");
        // The latest dialog is the state picker, and its search hint shows that it offers the
        // selected country's states rather than countries.
        assertEquals("Search state", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_search_countries)).getHint().toString());
        assertEquals("Ontario", ((TextView) add.findViewById(R.id.edit_province)).getText().toString());
        // On the default screen the last fields keep their height and are brought into view.
        EditText postalCode = add.findViewById(R.id.edit_postal_code);
        // The postal code and the country selector are each scrolled into view, tapped, and
        // checked to keep their lower edge, taken from index 3 of bounds, within the display
        // height.
        for (View field : new View[]{postalCode, add.findViewById(R.id.select_country)}) {
            ServerSession.onDefaultScreen(add);
            field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
            ServerSession.onDefaultScreen(add);
            ServerSession.tapShown(field);
            assertTrue(ServerSession.bounds(field)[3] <= add.getResources().getDisplayMetrics().heightPixels);
        }
        postalCode.setText("M5V 2T6");
        File logo = File.createTempFile("acme", ".png");
        // Three arbitrary bytes; the same array is compared with what the logo's address serves
        // after saving.
        Files.write(logo.toPath(), new byte[]{4, 5, 6});
        add.findViewById(R.id.img_supplier).performClick();
        // The picker's launch intent is answered with RESULT_OK and the temp file's path under
        // ImagePicker's file-path extra, which is the result shape the form reads.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, logo.getPath()));
        ServerSession.layOut(add);
        TextView save = add.findViewById(R.id.txt_save);
        assertEquals("Save", save.getText().toString());
        assertEquals("Name", ((EditText) add.findViewById(R.id.edit_name)).getHint().toString());
        ServerSession.tapShown(save);
        // Saving is asynchronous, so the test waits for the activity to finish before the store is
        // read.
        ServerSession.waitFor(add::isFinishing);

        List<JsonObject> stored = server.store.list("suppliers", account);
        // Exactly one row, so a save that runs twice fails here.
        assertEquals(1, stored.size());
        assertEquals("sales@acme.example", stored.get(0).get("email").getAsString());
        // Canada was picked by name in the spinner, but the row stores the country code.
        assertEquals("CA", stored.get(0).get("country").getAsString());
        assertEquals("Ontario", stored.get(0).get("state").getAsString());
        assertEquals("M5V 2T6", stored.get(0).get("zip").getAsString());
        // The logo's address serves the picked bytes.
        assertArrayEquals(new byte[]{4, 5, 6}, new OkHttpClient().newCall(
                new Request.Builder().url(stored.get(0).get("image_url").getAsString()).build()).execute().body().bytes());

        // Pausing and resuming the home controller is how the test brings the suppliers tab back
        // into view, and the list must reload to show the new row.
        homeController.pause().resume();
        ServerSession.waitFor(() -> {
            // The screen is laid out on each poll because the RecyclerView only creates child rows
            // during layout, and the child count is what this wait checks.
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_mysupplies);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_mysupplies);
        assertEquals("Acme Lumber", ((TextView) list.getChildAt(0).findViewById(R.id.txt_supplierName)).getText().toString());
    }
}
