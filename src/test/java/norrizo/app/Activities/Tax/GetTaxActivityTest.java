/*
 * Adds a tax through the tax picker and checks that it is stored and handed back to the caller,
 * with a new account logged in on the test server. The add dialog's fields are filled and
 * submitted. The test waits until the list lays out one row, reads the server's stored taxes for
 * that account, then touches the row's text. The chosen tax is read back from the activity's
 * result intent.
 */
package norrizo.app.Activities.Tax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Models.TaxModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.tax2.AddTaxDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Store;

/**
 * The tax picker as the discount dialogs open it (request 513): a tax added there is stored on the
 * server, joins the list, and tapping it hands it back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class GetTaxActivityTest extends ServerSession.WithServer {

    @Test
    public void addedTaxIsStoredAndReturned() throws Exception {
        // The account is the key for reading this account's stored taxes back from the server's
        // store later.
        Store.Account account = server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");

        // setup() takes the activity through create, start and resume, so its views exist before
        // the clicks below.
        GetTaxActivity activity = Robolectric.buildActivity(GetTaxActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GetTaxActivity.class)).setup().get();
        activity.findViewById(R.id.txt_add_tax).performClick();
        // Idling the main looper lets the pending dialog fragment attach before it is looked up by
        // its "add_tax" tag.
        ShadowLooper.idleMainLooper();
        AddTaxDialog dialog = (AddTaxDialog) activity.getSupportFragmentManager().findFragmentByTag("add_tax");
        dialog.taxNameInput.setText("State");
        dialog.taxRateInput.setText("7.5");
        // Saving is asynchronous, so nothing is checked until the list shows a row.
        dialog.editButton.performClick();

        RecyclerView list = activity.findViewById(R.id.recycler_taxes);
        // A RecyclerView only creates child views when laid out, so each pass lays the activity
        // out; otherwise getChildCount would stay 0.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return list.getChildCount() == 1;
        });
        List<JsonObject> taxes = server.store.list("taxes", account);
        assertEquals(1, taxes.size());
        assertEquals("State", taxes.get(0).get("name").getAsString());

        // A finger on the row's text picks the tax.
        TextView name = list.getChildAt(0).findViewById(R.id.taxName);
        // The row joins name and rate, so "State" and 7.5 read "State (7.5%)".
        assertEquals("State (7.5%)", name.getText().toString());
        ServerSession.touchLaidOut(activity, name);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The activity's own static reader turns the result intent back into a TaxModel.
        TaxModel selected = GetTaxActivity.getSelectedTax(shadowOf(activity).getResultIntent());
        assertEquals("State", selected.getName());
        // The rate comes back as a number and is compared as a float within a small tolerance.
        assertEquals(7.5f, selected.getTaxRate().floatValue(), 0.001f);
    }
}
