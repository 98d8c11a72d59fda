/*
 * Tests the basic estimate form, CreateEstimateActivity, by chaining the screens it starts. Each
 * helper clicks a control, takes the started intent with getNextStartedActivity, builds that
 * screen from it, and hands the screen's result back with receiveResult. That way the form
 * receives what the picker or add-line screen actually returned. The main test checks the worked
 * totals, the stored estimate and the details screen. The plan test checks that an unpaid account
 * is sent to the membership page. The helpers are public static, and
 * CreateDetailEstimateActivityTest calls assertOpensTheMembershipPage.
 */
package norrizo.app.Activities.Estimate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.CommonWebViewActivity;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Tax.GetTaxActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import stubserver.Store;

/**
 * Creating a basic estimate from the drawer's Estimates screen: create, then Basic, opens the form;
 * two lines come from the add-line screen, a tax from the tax picker, and a 10% discount is taken
 * before the tax. The form shows the totals worked out from them, save stores the estimate with its
 * lines, and its details open on them.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateEstimateActivityTest extends ServerSession.WithServer {

    @Test
    public void basicEstimateWithTwoLinesTaxAndDiscountShowsItsTotals() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        clientRow.addProperty("lastname", "Lee");
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        JsonObject tax = new JsonObject();
        tax.addProperty("name", "State");
        tax.addProperty("tax_rate", "8");
        // An 8% tax is the only one stored, so the tax picker shows one row.
        server.store.insert("taxes", account, tax);
        ServerSession.logIn(server, "dana@example.com", "secret123");

        CreateEstimateActivity activity = openFormFor(clientId, "Sam");
        activity.binding.titleInput.setText("Porch paint");
        // Two lines are added: 2 × $50 = 100 and 1 × $40 = 40, for a subtotal of 140.
        addLine(activity, "Paint walls", "2", "$50");
        addLine(activity, "Trim", "1", "$40");

        activity.binding.addTaxText.performClick();
        Intent taxIntent = shadowOf(activity).getNextStartedActivity();
        GetTaxActivity taxes = Robolectric.buildActivity(GetTaxActivity.class, taxIntent).setup().get();
        RecyclerView taxList = taxes.findViewById(R.id.recycler_taxes);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(taxes);
            return taxList.getChildCount() == 1;
        });
        ServerSession.touchLaidOut(taxes, taxList.getChildAt(0).findViewById(R.id.taxName));
        // The tax picker's own result code and intent are passed back to the form, as if it had
        // finished.
        shadowOf(activity).receiveResult(taxIntent, shadowOf(taxes).getResultCode(), shadowOf(taxes).getResultIntent());
        // A 10% discount is typed into the form's discount field.
        activity.decimalInput.setText("10");

        ServerSession.layOut(activity);
        RecyclerView lines = activity.findViewById(R.id.recycler_lineItems);
        assertEquals(2, lines.getChildCount());
        // The discount comes off before tax: 140 × 10% = 14, then (140 − 14) × 8% = 126 × 0.08 =
        // 10.08, so the total is 126 + 10.08 = 136.08.
        assertEquals("Subtotal: 140.00", activity.binding.subTotalText.getText().toString());
        assertEquals("Discount: 14.00", activity.binding.discountText.getText().toString());
        assertEquals("Tax: 10.08", activity.binding.taxText.getText().toString());
        assertEquals("Total: 136.08", activity.binding.totalText.getText().toString());

        activity.binding.saveText.performClick();
        // Saving finishes the form after the server call. The store must then hold exactly one
        // estimate, with both lines in item_list and the same total.
        ServerSession.waitFor(activity::isFinishing);
        List<JsonObject> estimates = server.store.list("estimates", account);
        assertEquals(1, estimates.size());
        assertEquals(2, estimates.get(0).getAsJsonArray("item_list").size());
        assertEquals("136.08", estimates.get(0).get("total").getAsString());
        // After saving, the form starts the details screen for the new estimate.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EstimateDetailsActivity.class.getName(), details.getComponent().getClassName());

        EstimateDetailsActivity shown = Robolectric.buildActivity(EstimateDetailsActivity.class, details).setup().get();
        ServerSession.waitFor(() -> shown.estimateDetails != null);
        assertEquals("136.08", shown.totalText.getText().toString());
        // Page 1 of the details pager holds the line items and the dollar-formatted totals checked
        // below.
        shown.viewPager.setCurrentItem(1);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(shown);
            RecyclerView items = shown.findViewById(R.id.recycler_lineItems);
            return items != null && items.getChildCount() == 2;
        });
        assertEquals("$136.08", ((TextView) shown.findViewById(R.id.txt_final_total)).getText().toString());
        assertEquals("$10.08", ((TextView) shown.findViewById(R.id.txt_total_tax)).getText().toString());
    }

    @Test
    public void unpaidAccountMeetsThePlanForPhotosAndContracts() throws Exception {
        server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        home.findViewById(R.id.fab_create_estimate).performClick();
        home.findViewById(R.id.fab1).performClick();
        CreateEstimateActivity activity = Robolectric.buildActivity(CreateEstimateActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // The free plan holds no photos: the upgrade leads to the membership page.
        activity.findViewById(R.id.add_photo).performClick();
        // The photo tap must have raised the upgrade dialog, because the helper presses the latest
        // alert dialog.
        assertOpensTheMembershipPage(activity);
        // Contracts are PRO: a tap on the contract row replays the tag's upgrade offer.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contract_label).getVisibility());
        activity.findViewById(R.id.selected_contract).performClick();
        assertOpensTheMembershipPage(activity);
    }

    /**
     * Presses the positive button of the most recent alert dialog, then follows two hops. The
     * started DeepLinkingActivity, built from its intent, must itself start CommonWebViewActivity
     * with a URL extra containing "membership". A dialog must already be showing when this is
     * called.
     */
    public static void assertOpensTheMembershipPage(Activity activity) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the button's posted work before the started intent is read.
        ShadowLooper.idleMainLooper();
        Intent membership = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeepLinkingActivity.class.getName(), membership.getComponent().getClassName());
        DeepLinkingActivity link = Robolectric.buildActivity(DeepLinkingActivity.class, membership).setup().get();
        Intent page = shadowOf(link).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("URL").contains("membership"));
    }

    /**
     * Drawer -> Estimates -> create -> Basic opens the form, and the client picker answers with the
     * stored client, as GetClientActivity does on a tap.
     */
    public static CreateEstimateActivity openFormFor(String clientId, String firstName) {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_estimate);
        // The create button must be visible on the estimates content before it is pressed; fab1
        // then starts CreateEstimateActivity, as the next assertion checks.
        assertEquals(View.VISIBLE, home.findViewById(R.id.fab_create_estimate).getVisibility());
        home.findViewById(R.id.fab_create_estimate).performClick();
        home.findViewById(R.id.fab1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateEstimateActivity.class.getName(), started.getComponent().getClassName());
        CreateEstimateActivity activity = Robolectric.buildActivity(CreateEstimateActivity.class, started).setup().get();

        activity.binding.addClientText.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname(firstName);
        // Only the id and first name are set on the returned client, and nothing more is relied
        // on.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(GetClientActivity.intentGetClientResult, client));
        return activity;
    }

    /** Adds a line as a user does: the add-line screen opens, is filled in and saved. */
    public static void addLine(CreateEstimateActivity activity, String name, String quantity, String rate) {
        // Each call takes the next started activity, so lines are added one at a time, with no
        // other screen started between the click and the read.
        activity.findViewById(R.id.txt_add_item).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddLineActivity.class.getName(), intent.getComponent().getClassName());
        AddLineActivity line = Robolectric.buildActivity(AddLineActivity.class, intent).setup().get();
        line.nameInput.setText(name);
        line.quantityInput.setText(quantity);
        line.rateInput.setText(rate);
        line.findViewById(R.id.txt_save).performClick();
        // The add-line screen's own result code and intent go back to the form unchanged, so the
        // form sees whatever that screen returned.
        shadowOf(activity).receiveResult(intent, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());
    }
}
