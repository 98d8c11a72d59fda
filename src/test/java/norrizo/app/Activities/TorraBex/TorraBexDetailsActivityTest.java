/*
 * Drives the post inspection details screen against the test server. The @Before method stores one
 * client and one draft inspection for it, then logs in. Every test reaches the screen through the
 * home drawer's list via startDetails, and openDetails also waits until the stored title is shown.
 * From there the tests follow the client link, an edit round trip, the More actions sheet's cancel
 * and restore, its PDF and SMS links, and a mail tap made while a server handler still holds back
 * the details request.
 */
package norrizo.app.Activities.TorraBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Email.SmsActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Opening a post inspection from the drawer's list against the stand-in server: tapping its row
 * opens the details screen, which shows the stored inspection and its status; an edit from its
 * settings shows on return, and its More actions sheet marks it cancelled and back, opens its PDF
 * (which names the area added on its Inspection tab) and its SMS.
 */
@RunWith(RobolectricTestRunner.class)
public class TorraBexDetailsActivityTest extends ServerSession.WithServer {

    /**
     * Owner of the stored client and inspection; later store reads use it to find them.
     */
    private Store.Account account;

    @Before
    public void accountWithAnInspection() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject client = new JsonObject();
        client.addProperty("firstname", "Maple Street HOA");
        String clientId = server.store.insert("clients", account, client).get("id").getAsString();
        JsonObject inspection = new JsonObject();
        inspection.addProperty("post_inspection_title", "Roof check");
        inspection.addProperty("post_inspection_number", "PI-7");
        inspection.addProperty("post_inspection_status", "Draft");
        inspection.addProperty("post_inspection_type", "normal");
        inspection.addProperty("post_inspection_date", "2026-05-02");
        // clientid ties the inspection to the client inserted above, whose id the profile link is
        // later expected to carry.
        inspection.addProperty("clientid", clientId);
        inspection.addProperty("client_name", "Maple Street HOA");
        // staff_id is the registered account's user id, stored as a string.
        inspection.addProperty("staff_id", String.valueOf(account.userId));
        // as post-inspection-add stores them: no estimate, and the row's id as its post_inspection_id
        inspection.addProperty("estimate_id", "");
        inspection.addProperty("project_id", "");
        JsonObject stored = server.store.insert("post_inspections", account, inspection);
        // The row's id exists only after the insert, so post_inspection_id is set on the returned
        // row afterwards.
        stored.addProperty("post_inspection_id", stored.get("id").getAsString());
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void tappedInspectionShowsItsStoredDetails() {
        TorraBexDetailsActivity details = openDetails().get();
        assertEquals("Maple Street HOA", ((TextView) details.findViewById(R.id.txt_client_name)).getText().toString());
        // nameText shows the inspection number, not its title.
        assertEquals("PI-7", details.nameText.getText().toString());
        // the status label, in the colours the server gives for it
        assertEquals("Draft", details.statusText.getText().toString());
        assertEquals(View.VISIBLE, details.statusText.getVisibility());
        // the client row's arrow opens the client
        ServerSession.tapItsAction(details.findViewById(R.id.rl_client));
        Intent profile = shadowOf(details).getNextStartedActivity();
        assertEquals(ClientProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent must carry the one stored client's id as client_id.
        assertEquals(server.store.list("clients", account).get(0).get("id").getAsString(), profile.getStringExtra("client_id"));
    }

    @Test
    public void editFromTheSettingsShowsOnReturn() {
        ActivityController<TorraBexDetailsActivity> controller = openDetails();
        TorraBexDetailsActivity details = controller.get();
        // The settings icon opens a popup menu; its edit item is fired through the shadow's click
        // listener rather than tapped.
        details.findViewById(R.id.img_setting).performClick();
        PopupMenu settings = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(settings).getOnMenuItemClickListener().onMenuItemClick(settings.getMenu().findItem(R.id.action_edit));
        EditTorraBex edit = Robolectric.buildActivity(EditTorraBex.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The edit form starts filled with the stored title.
        assertEquals("Roof check", edit.titleInput.getText().toString());

        edit.titleInput.setText("Roof and gutter check");
        // Laying out after the change lets isShown below report the form's views as on screen.
        ServerSession.layOut(edit);
        assertEquals("Change client", ((TextView) edit.findViewById(R.id.txt_change_client)).getText().toString());
        assertTrue(edit.findViewById(R.id.txt_select_property).isShown());
        TextView save = edit.findViewById(R.id.txt_save);
        assertEquals("Save", save.getText().toString());
        ServerSession.tapShown(save);
        ServerSession.waitFor(edit::isFinishing);

        // Pausing and resuming stands for returning from the edit screen, and the title must
        // reload to the saved one.
        controller.pause().resume();
        ServerSession.waitFor(() -> details.titleText.getText().toString().equals("Roof and gutter check"));
    }

    @Test
    public void moreActionsMarkTheInspectionCancelledAndBack() {
        TorraBexDetailsActivity details = openDetails().get();
        Dialog sheet = moreActions(details);
        // a labelled row per action, one under another
        int[] ids = {R.id.mark_cancel, R.id.download_pdf, R.id.sendViaSMS};
        String[] labels = {"Mark as cancelled", "Download PDF", "Send via SMS"};
        for (int i = 0; i < ids.length; i++) {
            TextView row = sheet.findViewById(ids[i]);
            assertEquals(labels[i], row.getText().toString());
            // The check is skipped for the first row, so ids[i - 1] is always in range; every
            // later row is compared with the one before it.
            if (i > 0) assertTrue(ServerSession.bounds(sheet.findViewById(ids[i - 1]))[3] <= ServerSession.bounds(row)[1]);
        }
        // While the inspection is not cancelled, the unmark row stays hidden.
        assertFalse(sheet.findViewById(R.id.unmark_cancel).isShown());
        ServerSession.tapShown(sheet.findViewById(R.id.mark_cancel));
        // The cancel request is sent only after the alert's positive button is pressed.
        confirm();
        // The label turns to Cancelled only once the server has answered.
        ServerSession.waitFor(() -> "Cancelled".contentEquals(details.statusText.getText()));

        // A fresh sheet, which now hides the mark row and offers the unmark row.
        sheet = moreActions(details);
        assertFalse(sheet.findViewById(R.id.mark_cancel).isShown());
        ServerSession.tapShown(sheet.findViewById(R.id.unmark_cancel));
        confirm();
        // Unmarking brings back the earlier Draft status.
        ServerSession.waitFor(() -> "Draft".contentEquals(details.statusText.getText()));
    }

    @Test
    public void moreActionsOpenThePdfAndTheSms() throws Exception {
        TorraBexDetailsActivity details = openDetails().get();
        // An area added on the Inspection tab.
        details.tabLayout.getTabAt(1).select();
        ServerSession.layOut(details);
        ServerSession.tapShown(details.findViewById(R.id.txt_add_area));
        Dialog area = Dialogs.shown();
        ((EditText) area.findViewById(R.id.edit_supply_price)).setText("Gutters");
        area.findViewById(R.id.txt_save).performClick();
        // The store's row is read only once; the wait below polls that same object until it gains
        // an items entry after the area is saved.
        JsonObject stored = server.store.list("post_inspections", account).get(0);
        ServerSession.waitFor(() -> stored.has("items"));

        ServerSession.tapShown(moreActions(details).findViewById(R.id.download_pdf));
        Intent pdf = shadowOf(details).getNextStartedActivity();
        // The PDF address appears encoded inside the started intent's data, so the check encodes
        // it the same way; the address is built from the server url and the stored row's id.
        assertTrue(pdf.getData().toString().contains(Uri.encode(server.url() + "files/post-inspection-" + stored.get("id").getAsString() + ".pdf")));
        // The text pdfText returns for the intent's PDF must hold each expected line, the area
        // name included.
        String text = ServerSession.pdfText(pdf);
        for (String shown : new String[]{"Post inspection PI-7", "Roof check", "Client: Maple Street HOA", "Gutters"}) {
            assertTrue(shown, text.contains(shown));
        }

        ServerSession.tapShown(moreActions(details).findViewById(R.id.sendViaSMS));
        Intent sms = shadowOf(details).getNextStartedActivity();
        assertEquals(SmsActivity.class.getName(), sms.getComponent().getClassName());
        // The SMS screen receives the inspection's id under EXTRA_ID.
        assertEquals(details.torraBexDetails.getTorraBexId(), sms.getStringExtra(SmsActivity.EXTRA_ID));
    }

    @Test
    public void mailTappedBeforeTheDetailsArriveOpensNothing() throws Exception {
        // A slow network: the details answer comes only after the tap.
        CountDownLatch tapped = new CountDownLatch(1);
        // Holds each details request until the tap has happened or ten seconds have passed, then
        // answers with a failure, so the screen never gets its details.
        server.on("post-inspection-details", request -> {
            try {
                tapped.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which catching InterruptedException clears.
                Thread.currentThread().interrupt();
            }
            return StubServer.fail("Try again");
        });
        try {
            // Uses startDetails rather than openDetails, because openDetails would wait for a
            // title that never arrives.
            TorraBexDetailsActivity details = startDetails().get();
            ServerSession.layOut(details);
            ServerSession.tapShown(details.findViewById(R.id.btn_mail));
            // No activity is started, because the mail button does nothing before the details have
            // arrived.
            assertNull(shadowOf(details).getNextStartedActivity());
        } finally {
            // Released in finally, so the held server thread is freed even when an assertion
            // fails.
            tapped.countDown();
        }
    }

    /** Taps the screen's More action button: the sheet, laid out. */
    private static Dialog moreActions(TorraBexDetailsActivity details) {
        ServerSession.tapShown(details.findViewById(R.id.btn_moreAction));
        return Dialogs.shown();
    }

    private static void confirm() {
        // Runs queued main-thread work so that the confirmation alert exists before its button is
        // read.
        ShadowLooper.idleMainLooper();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs queued work again so that the click's posted work starts before the caller begins
        // waiting.
        ShadowLooper.idleMainLooper();
    }

    /** Drawer -> Post inspections -> the row: the details screen once it shows the inspection. */
    private static ActivityController<TorraBexDetailsActivity> openDetails() {
        ActivityController<TorraBexDetailsActivity> controller = startDetails();
        TorraBexDetailsActivity details = controller.get();
        // Ready once the stored title is shown, which means the details answer has been applied.
        ServerSession.waitFor(() -> details.titleText.getText().toString().equals("Roof check"));
        // Laid out so that later taps find views with a size.
        ServerSession.layOut(details);
        return controller;
    }

    /** Drawer -> Post inspections -> the row: the details screen as it starts, its details asked for. */
    private static ActivityController<TorraBexDetailsActivity> startDetails() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_torraBex);
        // A one-element array, because the lambda cannot assign a local variable; it stores the
        // found list here for use after the wait.
        RecyclerView[] list = new RecyclerView[1];
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            list[0] = home.findViewById(R.id.recycler_post_inspection);
            // Polls until the list exists and has at least one row.
            return list[0] != null && list[0].getChildCount() > 0;
        });
        // Tapping the row's cl_main view starts the details activity, whose intent is taken and
        // checked instead of run.
        list[0].getChildAt(0).findViewById(R.id.cl_main).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(TorraBexDetailsActivity.class.getName(), started.getComponent().getClassName());

        // setup takes the activity through create, start and resume before returning the
        // controller.
        return Robolectric.buildActivity(TorraBexDetailsActivity.class, started).setup();
    }
}
