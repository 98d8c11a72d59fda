/*
 * Builds PRO+ estimates through the real screens and checks what the server store and the details
 * screen end up holding. createEstimate is the shared path: it starts CreateDetailEstimateActivity
 * from the estimates drawer item, answers the client picker, saves, and returns the loaded
 * ShowDetailsOfDEstimate. The long test then adds an area, a task with supplies, and a discount.
 * It reads totals through areasTab, which picks the resumed Areas fragment. The other tests push
 * with quickBooksConfigured set, open the header editor, and meet the plan gate for documents.
 */
package norrizo.app.Activities.Estimate.DetailEstimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import app.estimate.areas.AreasTasksManagerFragment;
import app.estimate.areas.DetailEstimateDiscountDialog;
import app.estimate.details.AreaEstimateDialog;
import app.estimate.details.OwnSupplyDialogFragment;

import norrizo.app.Activities.Estimate.CreateEstimateActivityTest;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import stubserver.Store;

/**
 * Building a PRO+ (detailed) estimate from the drawer's Estimates screen: create, then PRO, opens the
 * form; save stores it and opens its details, where an area is added, then a task with two hours of
 * labour at $30, a supply found by search and one of the user's own, both marked up 10%; the Areas
 * tab shows the totals the server worked out, and again after a 10% discount, as its PDF does. With
 * QuickBooks linked, a paid account pushes the new estimate to it. The new estimate's header edit asks,
 * with its text, before a change of who signs.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateDetailEstimateActivityTest extends ServerSession.WithServer {

    @Test
    public void proEstimateWithATaskSuppliesMarkupAndDiscountShowsItsTotals() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // Supplies are in the paid plan.
        account.paid = true;
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        clientRow.addProperty("lastname", "Lee");
        // The client's store id is what the picker's answer carries in createEstimate.
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        JsonObject supply = new JsonObject();
        supply.addProperty("name", "Primer");
        supply.addProperty("price", "20");
        // The one stored supply, priced 20, is what the "prim" search is expected to find.
        server.store.insert("supplies", account, supply);
        ServerSession.logIn(server, "dana@example.com", "secret123");

        ShowDetailsOfDEstimate shown = createEstimate(clientId);
        List<JsonObject> estimates = server.store.list("estimates", account);
        assertEquals(1, estimates.size());
        // Save must have stored exactly one estimate, typed "PRO+ Estimate".
        assertEquals("PRO+ Estimate", estimates.get(0).get("estimate_type").getAsString());
        ServerSession.layOut(shown);
        shown.findViewById(R.id.txt_add_area).performClick();
        // Lets the add-area sheet commit before it is looked up by its fragment tag.
        ShadowLooper.idleMainLooper();
        AreaEstimateDialog sheet = (AreaEstimateDialog) shown.getSupportFragmentManager()
                .findFragmentByTag("AddEditPripertiesDialogFragment");
        sheet.areaEdit.setText("Kitchen");
        // The area is saved through the server, so the area list is polled until its row appears.
        sheet.saveButton.performClick();
        RecyclerView areas = shown.findViewById(R.id.recycler_area);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(shown);
            return areas.getChildCount() == 1;
        });

        // The area row's add-task control starts AddTaskEstimateActivity for that area.
        areas.getChildAt(0).findViewById(R.id.txt_add_task).performClick();
        Intent addTask = shadowOf(shown).getNextStartedActivity();
        AddTaskEstimateActivity task = Robolectric.buildActivity(AddTaskEstimateActivity.class, addTask).setup().get();
        task.binding.edtTitle.setText("Paint walls");
        task.binding.edtTimeEstimate.setText("2");
        task.binding.edtLabourRate.setText("30");
        // The 10 typed here is the markup applied to this task's supplies: it raises supplies by
        // 10% and leaves labour as it is.
        task.markupInput.setText("10");
        ((EditText) task.findViewById(R.id.edt_search_supply)).setText("prim");
        RecyclerView found = task.findViewById(R.id.recycler_searched_supplies);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(task);
            return found.getChildCount() == 1;
        });
        // Touching the laid-out name picks the found supply, Primer at 20.
        ServerSession.touchLaidOut(task, found.getChildAt(0).findViewById(R.id.txt_name));
        task.findViewById(R.id.txt_add_own_supply).performClick();
        ShadowLooper.idleMainLooper();
        OwnSupplyDialogFragment own = (OwnSupplyDialogFragment) task.getSupportFragmentManager().findFragmentByTag("OwnSupplyDialogFragment");
        own.nameEdit.setText("Tape");
        own.priceEdit.setText("$5");
        // Confirming the own-supply dialog adds Tape at $5. The wait holds until both supplies are
        // in the task model.
        own.yesButton.performClick();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(task);
            return task.task.getSuppliesModels().size() == 2;
        });
        ServerSession.layOut(task);
        // Supplies are 20 + 5 = 25, marked up 10% to 27.50. Labour is 2 × 30 = 60 with no markup,
        // so the total is 60 + 27.50 = 87.50.
        assertEquals("Labor: $60.00  Supplies: $27.50  Total: $87.50", task.totalText.getText().toString());
        task.binding.txtSave.performClick();
        ServerSession.waitFor(task::isFinishing);
        // The add-task screen's result code and intent are delivered to the details screen as a
        // finished activity's would be.
        shadowOf(shown).receiveResult(addTask, shadowOf(task).getResultCode(), shadowOf(task).getResultIntent());

        ServerSession.waitFor(() -> {
            ServerSession.layOut(shown);
            // areasTab can return null between loads, so it is checked before its final total is
            // read.
            return areasTab(shown) != null && "87.50".contentEquals(areasTab(shown).binding.txtFinalTotal.getText());
        });
        assertEquals("27.50", areasTab(shown).binding.txtSupplyTotal.getText().toString());

        areasTab(shown).binding.imgEditTotal.performClick();
        ShadowLooper.idleMainLooper();
        // The discount dialog lives in the Areas tab's child fragment manager, under the tag
        // "AreasTasksManagerFr".
        DetailEstimateDiscountDialog discount = (DetailEstimateDiscountDialog) areasTab(shown).getChildFragmentManager()
                .findFragmentByTag("AreasTasksManagerFr");
        // Spinner position 0 with 10 takes 10% off the whole: 87.50 − 8.75 = 78.75, which the wait
        // below expects.
        discount.viewBinding.spinnDiscountType.setSelection(0);
        discount.viewBinding.editDiscountValue.setText("10");
        discount.viewBinding.txtSave.performClick();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(shown);
            return areasTab(shown) != null && "78.75".contentEquals(areasTab(shown).binding.txtFinalTotal.getText());
        });

        // Its PDF, from More actions -> Download PDF, names it, its area and task and its total.
        shown.binding.btnMoreAction.performClick();
        ShadowLooper.idleMainLooper();
        ((Fragment) shown.getSupportFragmentManager().findFragmentByTag("ShowDetailsOfDEstimate")).requireView()
                .findViewById(R.id.download_pdf).performClick();
        // ServerSession.pdfText reads text from the intent the download started.
        String pdf = ServerSession.pdfText(shadowOf(shown).getNextStartedActivity());
        String number = estimates.get(0).get("estimate_no").getAsString();
        // Each expected string doubles as the assertion message, so a failure names the missing
        // text. Among them are "Estimate " plus the stored estimate_no and the discounted total of
        // $78.75.
        for (String text : new String[]{"Estimate " + number, "Kitchen refresh", "Client: Sam Lee", "Kitchen", "Paint walls", "Total: $78.75"}) {
            assertTrue(text, pdf.contains(text));
        }
    }

    @Test
    public void paidAccountWithQuickBooksLinkedPushesTheEstimate() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        // Both flags are set before logging in, so the session starts as a paid account with
        // quickBooksConfigured on.
        account.quickBooksConfigured = true;
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        ShowDetailsOfDEstimate shown = createEstimate(clientId);
        shown.binding.btnMoreAction.performClick();
        ShadowLooper.idleMainLooper();
        ((Fragment) shown.getSupportFragmentManager().findFragmentByTag("ShowDetailsOfDEstimate")).requireView()
                .findViewById(R.id.push_to_QB).performClick();
        // Runs the push's posted work before checking that no setup screen was started.
        ShadowLooper.idleMainLooper();
        // Linked, the push goes to the server instead of the QuickBooks setup page.
        assertNull(shadowOf(shown).getNextStartedActivity());
        JsonObject estimate = server.store.list("estimates", account).get(0);
        // The wait holds until the stored estimate has a qb_sync_status field reading "pending".
        ServerSession.waitFor(() -> estimate.has("qb_sync_status") && "pending".equals(estimate.get("qb_sync_status").getAsString()));
        // The reloaded details show the queued sync's icon.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(shown);
            // The wait holds until the sync icon is visible on the reloaded details.
            return shown.binding.syncStatus.getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void newEstimatesHeaderEditAsksWithTextBeforeChangingWhoSigns() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        ShowDetailsOfDEstimate shown = createEstimate(clientId);
        shown.binding.imgSetting.performClick();
        // Choosing the edit item from the settings popup starts EditDetailEstimateFieldsActivity
        // for the new estimate.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.action_edit, 0);
        EditDetailEstimateFieldsActivity editor = Robolectric.buildActivity(EditDetailEstimateFieldsActivity.class,
                shadowOf(shown).getNextStartedActivity()).setup().get();
        // No signature is asked for yet: asking for the authorizer's asks first.
        editor.binding.signaturePad.authorizeSignatureCheck.performClick();
        // Saving with the authorizer's signature requested raises a confirm dialog instead of
        // saving at once.
        editor.saveView.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Clear & save", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The message names the estimate by the number taken from the loaded details.
        assertEquals("Changing who signs " + shown.estimate.getEstimateNo() + " clears the signatures it already has.",
                String.valueOf(shadowOf(confirm).getMessage()));
    }

    /**
     * Drawer -> Estimates -> create -> PRO; the client from the picker and a title, saved: the details
     * screen that the save opens, loaded.
     */
    private ShowDetailsOfDEstimate createEstimate(String clientId) {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        home.findViewById(R.id.fab_create_estimate).performClick();
        // Here fab2 starts CreateDetailEstimateActivity, as the next assertion checks; in
        // CreateEstimateActivityTest, fab1 starts the basic form.
        home.findViewById(R.id.fab2).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateDetailEstimateActivity.class.getName(), started.getComponent().getClassName());
        CreateDetailEstimateActivity activity = Robolectric.buildActivity(CreateDetailEstimateActivity.class, started).setup().get();
        activity.binding.addClientText.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetClientActivity.class.getName(), picker.getComponent().getClassName());
        // The picker offers its search and a new client by their words.
        GetClientActivity clients = Robolectric.buildActivity(GetClientActivity.class, picker).setup().get();
        assertEquals("Search client", ((EditText) clients.findViewById(R.id.edit_search_client)).getHint().toString());
        assertEquals("+ Create new client", ((TextView) clients.findViewById(R.id.txt_create_new_client)).getText().toString());
        // The picker is built only to check its texts. The form's answer is fed in by hand through
        // receiveResult: a client carrying an id, a first name and a last name.
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname("Sam");
        client.setLastname("Lee");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(GetClientActivity.intentGetClientResult, client));
        activity.binding.titleInput.setText("Kitchen refresh");
        // The header reads Cancel, the title, Save from start to end.
        ServerSession.layOut(activity);
        // Index 2 of each view's bounds must not pass index 0 of the next, checked for cancel,
        // header and save in that order.
        assertTrue(ServerSession.bounds(activity.binding.cancelText)[2] <= ServerSession.bounds(activity.binding.headerText)[0]
                && ServerSession.bounds(activity.binding.headerText)[2] <= ServerSession.bounds(activity.binding.saveText)[0]);
        ServerSession.tapShown(activity.binding.saveText);
        ServerSession.waitFor(activity::isFinishing);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowDetailsOfDEstimate.class.getName(), details.getComponent().getClassName());
        ShowDetailsOfDEstimate shown = Robolectric.buildActivity(ShowDetailsOfDEstimate.class, details).setup().get();
        // The returned screen already has its estimate loaded, so callers can read its fields and
        // press its buttons at once.
        ServerSession.waitFor(() -> shown.estimate != null);
        return shown;
    }

    /** The Areas tab the details screen shows now (each load puts up new tabs). */
    static AreasTasksManagerFragment areasTab(ShowDetailsOfDEstimate shown) {
        // Scans every fragment the details screen holds and returns the first resumed Areas tab,
        // or null when none is resumed yet.
        for (Fragment fragment : shown.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AreasTasksManagerFragment && fragment.isResumed()) return (AreasTasksManagerFragment) fragment;
        }
        return null;
    }

    @Test
    public void unpaidAccountMeetsThePlanForDocuments() throws Exception {
        server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        home.findViewById(R.id.fab_create_estimate).performClick();
        home.findViewById(R.id.fab2).performClick();
        CreateDetailEstimateActivity activity = Robolectric.buildActivity(CreateDetailEstimateActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // On an unpaid account, the documents control raises the upgrade dialog, which the shared
        // helper follows to the membership page.
        activity.findViewById(R.id.add_Doc).performClick();
        CreateEstimateActivityTest.assertOpensTheMembershipPage(activity);
    }
}
