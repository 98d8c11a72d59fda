/*
 * Seeds a paid account with one PRO+ estimate and two contracts, then logs in. It walks from the
 * home screen to the estimate's details, its settings menu and the edit form, and opens the
 * contract picker from that form. The picker's three rows are checked: "No contract" followed by
 * the two contracts, with the first one tagged as the invoice default. Tapping that contract must
 * return a result that the form then displays. Each activity is built from the intent the previous
 * screen started, and the picker's result is handed back to the form by hand.
 */
package norrizo.app.Activities.commonAttachments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Estimate.DetailEstimate.EditDetailEstimateFieldsActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;

/**
 * The contract picker of the PRO+ estimate's edit form (drawer -> Estimates -> the row -> settings ->
 * Edit): it lists "No contract" and the company's stored contracts with their default tags, and the
 * tapped one becomes the estimate's contract (contracts are in the paid plan).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonContractListActivityTest extends ServerSession.WithServer {

    @Test
    public void picksAStoredContractForTheEstimate() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // Set before login so the account is on the paid plan that contracts belong to.
        account.paid = true;
        JsonObject estimate = new JsonObject();
        estimate.addProperty("estimate_no", "EST-21");
        estimate.addProperty("job_title", "Kitchen refresh");
        estimate.addProperty("estimate_type", "PRO+ Estimate");
        estimate.addProperty("estimate_status", "Draft");
        estimate.add("areas", new JsonArray());
        server.store.insert("estimates", account, estimate);
        // Insert order fixes list order. "Standard terms" (invoice default "1") is expected in row
        // 1 with its tag, and "Maintenance plan" (invoice default "0") in row 2.
        server.store.insert("contracts", account, contract("Standard terms", "1"));
        server.store.insert("contracts", account, contract("Maintenance plan", "0"));
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ShowDetailsOfDEstimate details = Robolectric.buildActivity(ShowDetailsOfDEstimate.class,
                ServerSession.openFirstRow(home, R.id.nav_estimate, R.id.recycler_expense)).setup().get();
        // The settings menu is opened only after the loaded estimate is set on the details screen.
        ServerSession.waitFor(() -> details.estimate != null);
        details.findViewById(R.id.img_setting).performClick();
        PopupMenu settings = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's item listener is called directly with the Edit item, which has the same
        // effect as tapping Edit in the shown menu.
        shadowOf(settings).getOnMenuItemClickListener().onMenuItemClick(settings.getMenu().findItem(R.id.action_edit));
        EditDetailEstimateFieldsActivity form = Robolectric.buildActivity(EditDetailEstimateFieldsActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();

        form.findViewById(R.id.selected_contract).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        CommonContractListActivity picker = Robolectric.buildActivity(CommonContractListActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyler_searched_results);
        // Three rows are expected: the fixed "No contract" entry plus the two stored contracts.
        // The layout pass on each poll is what creates the row views.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(picker);
            return list.getChildCount() == 3;
        });
        assertEquals("No contract", name(list, 0));
        // Row 1's name and its contract_tag text are joined with a space, so the tag has to read
        // "Invoice Default" for the contract whose invoice flag is "1".
        assertEquals("Standard terms Invoice Default", name(list, 1) + " "
                + ((TextView) list.getChildAt(1).findViewById(R.id.contract_tag)).getText());
        assertEquals("Maintenance plan", name(list, 2));

        list.getChildAt(1).findViewById(R.id.mainView).performClick();
        // The picker and the form were built separately, so nothing links them. The picker's
        // result code and intent are delivered to the form against the original pick intent, which
        // lets the form update its selected contract.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Standard terms", ((TextView) form.findViewById(R.id.selected_contract)).getText().toString());
    }

    /**
     * Reads the contract name shown in the given row; the row must already be laid out, or
     * getChildAt returns null.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txt_contract_name)).getText().toString();
    }

    /**
     * Builds a stored contract row. The default flags are strings, "1" or "0", and the estimate
     * flag is "0" for every contract seeded here.
     */
    private static JsonObject contract(String title, String invoiceDefault) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("description", title + " of the company");
        row.addProperty("is_default_for_invoice", invoiceDefault);
        row.addProperty("is_default_for_estimate", "0");
        return row;
    }
}
