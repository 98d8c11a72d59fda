/*
 * Tests tool check-in and the Tool Check list, both reached from the tools list's speed dial, with
 * a paid owner account and two staff members on the test server. Each test stores tools that are
 * marked as in use by a holder, then opens a speed-dial item through openSpeedDialItem. The
 * check-in tests answer the confirm dialog and build the started intent into a separate
 * CheckInToolsActivityList. Tools reach that screen either through the tool search for a chosen
 * team member or through a QR scan for oneself. checkInAndWait then resumes the screen, confirms
 * the one listed tool, and waits for the tools-checkin request.
 */
package norrizo.app.Activities.Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.gson.JsonObject;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Dialogs;
import norrizo.app.R;
import norrizo.app.ServerSession;
import norrizo.app.Utils.QrScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.ToolsListCache;
import stubserver.Store;

/**
 * Checking tools in from the tools list's speed dial: for a team member picked (and searched) in
 * the confirm dialog, adding the tool they hold through the tool search; and for oneself, adding
 * the tool by scanning its QR tag; and the speed dial's Tool Check listing every tool. Tools are
 * plan-gated, so the account is paid (test code only).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInToolsActivityListTest extends ServerSession.WithServer {

    private Store.Account owner;
    private Store.Account sam;

    @Before
    public void companyWithStaff() throws Exception {
        // ToolsListCache.INSTANCE is static and outlives a test, so it is emptied first; leftovers
        // would change the item counts checked after a scan and on the check-in screen.
        ToolsListCache.INSTANCE.items.clear();
        owner = server.store.register("dana@example.com", "secret123");
        owner.paid = true;
        // sam holds tools in the team-member test; the second staff member makes the member list
        // start at two rows, so the search has a row to filter out.
        sam = staff("sam@example.com", "Sam", "Reed");
        staff("lee@example.com", "Lee", "Park");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void checksInTheToolsATeamMemberHolds() {
        // The drill is stored as in use by sam, so it is the tool the search for that member
        // should find.
        JsonObject drill = tool("Cordless drill", "TAG-1", sam);
        HomeActivity home = openCheckIn();

        Dialog dialog = Dialogs.shown();
        dialog.findViewById(R.id.team_member).performClick();
        RecyclerView team = dialog.findViewById(R.id.recycler_team_member);
        // With two staff registered, the list shows two rows; the search for "sam" should then
        // narrow it to one.
        ServerSession.waitFor(() -> {
            Dialogs.shown();
            return team.getChildCount() == 2;
        });
        ((EditText) dialog.findViewById(R.id.edit_search)).setText("sam");
        ServerSession.waitFor(() -> {
            Dialogs.shown();
            return team.getChildCount() == 1;
        });
        assertEquals("Sam Reed", ((TextView) team.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
        // Tapping the row's main view picks the member, and the dialog then shows only the first
        // name.
        team.getChildAt(0).findViewById(R.id.mainView).performClick();
        assertEquals("Sam", ((TextView) dialog.findViewById(R.id.txt_name)).getText().toString());
        dialog.findViewById(R.id.btn_yes).performClick();

        // Confirming starts the check-in screen for the picked member.
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<CheckInToolsActivityList> controller = Robolectric.buildActivity(CheckInToolsActivityList.class, intent).setup();
        CheckInToolsActivityList checkIn = controller.get();
        assertEquals("Sam", ((TextView) checkIn.findViewById(R.id.txt_checkfor)).getText().toString());

        checkIn.findViewById(R.id.txt_search_tool_btn).performClick();
        Intent searchIntent = shadowOf(checkIn).getNextStartedActivity();
        // The search screen gets the member's user id as staff_id; the one row expected is the
        // drill that member holds.
        assertEquals(String.valueOf(sam.userId), searchIntent.getStringExtra("staff_id"));
        SearchAndAddTools search = Robolectric.buildActivity(SearchAndAddTools.class, searchIntent).setup().get();
        RecyclerView found = search.findViewById(R.id.recycler_tools);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(search);
            return found.getChildCount() == 1;
        });
        TextView add = found.getChildAt(0).findViewById(R.id.txt_add_btn);
        add.performClick();
        // The row's add button flips its text to "Added".
        assertEquals("Added", add.getText().toString());
        search.findViewById(R.id.txt_save).performClick();
        assertTrue(search.isFinishing());

        // No result is handed back from the search; the check-in screen's resume inside
        // checkInAndWait is what shows the tool.
        checkInAndWait(controller);
        JsonObject stored = server.store.find("tools", owner, drill.get("id").getAsString());
        // Check-in clears in_use_by to "" and sets the status code from "in_use" to "in_stock".
        assertEquals("", stored.get("in_use_by").getAsString());
        assertEquals("in_stock", stored.get("availability_status_code").getAsString());
        // The request names the member in for_staff_id.
        assertEquals(String.valueOf(sam.userId), ServerSession.received(server, "tools-checkin").param("for_staff_id"));
    }

    @Test
    public void checksInTheToolWhoseTagOneScans() {
        JsonObject saw = tool("Circular saw", "TAG-7", owner);
        // The ladder is held by sam, so scanning its tag while checking in for oneself must be
        // refused.
        tool("Ladder", "TAG-8", sam);
        HomeActivity home = openCheckIn();

        // Confirming without picking a member checks in for oneself, shown as "Myself".
        Dialogs.shown().findViewById(R.id.btn_yes).performClick();
        ActivityController<CheckInToolsActivityList> controller = Robolectric.buildActivity(CheckInToolsActivityList.class,
                shadowOf(home).getNextStartedActivity()).setup();
        CheckInToolsActivityList checkIn = controller.get();
        assertEquals("Myself", ((TextView) checkIn.findViewById(R.id.txt_checkfor)).getText().toString());

        // A tag that someone else holds is refused; the scanner stays open for the next scan.
        checkIn.findViewById(R.id.txt_scanVia_qr).performClick();
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class,
                shadowOf(checkIn).getNextStartedActivityForResult().intent).setup().get();
        // The last dialog is kept so that the wait below can tell when the refusal appears.
        Dialog before = ShadowDialog.getLatestDialog();
        scan(scanner, "TAG-8");
        ServerSession.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog refusal = (AlertDialog) Dialogs.shown();
        assertEquals("No tool with this tag can be used for checkin.",
                ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        assertFalse(scanner.isFinishing());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        scan(scanner, "TAG-7");
        ServerSession.waitFor(scanner::isFinishing);
        // The accepted scan puts exactly one tool in the shared cache.
        assertEquals(1, ToolsListCache.INSTANCE.items.size());

        checkInAndWait(controller);
        assertEquals("", server.store.find("tools", owner, saw.get("id").getAsString()).get("in_use_by").getAsString());
    }

    @Test
    public void aTurnWhileTheConfirmIsOpenKeepsTheScreenAndTheToolStillChecksIn() {
        JsonObject saw = tool("Circular saw", "TAG-7", owner);
        HomeActivity home = openCheckIn();
        Dialogs.shown().findViewById(R.id.btn_yes).performClick();
        ActivityController<CheckInToolsActivityList> controller = Robolectric.buildActivity(CheckInToolsActivityList.class,
                shadowOf(home).getNextStartedActivity()).setup();
        controller.get().findViewById(R.id.txt_scanVia_qr).performClick();
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class,
                shadowOf(controller.get()).getNextStartedActivityForResult().intent).setup().get();
        scan(scanner, "TAG-7");
        ServerSession.waitFor(scanner::isFinishing);

        controller.get().findViewById(R.id.txt_save).performClick();
        // The confirm dialog is open when the screen is recreated, as it would be on a rotation.
        Dialogs.shown();
        controller.recreate();
        // the dialog comes back without the screen's answer to it, so it closes; the screen's save opens it anew
        for (Dialog left : ShadowDialog.getShownDialogs()) {
            // No confirm dialog with a yes button may still be showing after recreation.
            assertFalse(left.isShowing() && left.findViewById(R.id.btn_yes) != null);
        }
        // The scanned tool is still listed after recreation and checks in through a freshly opened
        // confirm.
        checkInAndWait(controller);
        assertEquals("", server.store.find("tools", owner, saw.get("id").getAsString()).get("in_use_by").getAsString());
    }

    @Test
    public void toolCheckListsEachToolOnARowOfItsOwn() {
        tool("Cordless drill", "TAG-1", owner);
        tool("Circular saw", "TAG-7", sam);
        HomeActivity home = openSpeedDialItem(R.id.quick_check_tools_option);
        ToolsCheckActivityList check = Robolectric.buildActivity(ToolsCheckActivityList.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = check.findViewById(R.id.recycler_tools);
        // Each pass lays the screen out, so that both stored tools get row views.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(check);
            return list.getChildCount() == 2;
        });
        // bounds gives left, top, right and bottom.
        int[] first = ServerSession.bounds(list.getChildAt(0));
        int[] second = ServerSession.bounds(list.getChildAt(1));
        // The first row's bottom must not pass the second row's top, so each tool has its own row,
        // and a row must be under 400 px high.
        assertTrue(first[3] <= second[1] && second[3] - second[1] < 400);
        String names = ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText() + ", "
                + ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText();
        // The names may come in either order, and the joined text is the failure message.
        assertTrue(names, names.contains("Cordless drill") && names.contains("Circular saw"));
    }

    /** Logs in, opens the tools list from the drawer and taps the speed dial's check-in item. */
    private HomeActivity openCheckIn() {
        return openSpeedDialItem(R.id.check_in_tools_option);
    }

    /** Opens the tools list from the drawer and taps the speed dial's item. */
    private HomeActivity openSpeedDialItem(int item) {
        // The home screen is opened already logged in, from the session set up in
        // companyWithStaff.
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_tools);
        ServerSession.layOut(home);
        SpeedDialView speedDial = home.findViewById(R.id.speedDial);
        speedDial.open();
        ((FabWithLabelView) speedDial.findViewById(item)).getFab().performClick();
        return home;
    }

    /** Back on the check-in screen, the listed tool goes in through the confirm dialog. */
    private void checkInAndWait(ActivityController<CheckInToolsActivityList> controller) {
        // Pausing and resuming is what makes the screen show the tool picked while it was in the
        // background.
        CheckInToolsActivityList checkIn = controller.pause().resume().get();
        ServerSession.layOut(checkIn);
        RecyclerView list = checkIn.findViewById(R.id.recycler_tools_list);
        assertEquals(1, list.getChildCount());
        // a row well under a screen high, with its delete icon on it
        assertTrue(list.getChildAt(0).getHeight() < 400);
        // A non-zero height shows the delete icon was laid out on the row.
        assertTrue(list.getChildAt(0).findViewById(R.id.img_delete).getHeight() > 0);
        // The count label must agree with the single row.
        assertEquals("1", ((TextView) checkIn.findViewById(R.id.txt_items_count)).getText().toString());
        checkIn.findViewById(R.id.txt_save).performClick();
        Dialogs.shown().findViewById(R.id.btn_yes).performClick();
        // Both the server's receipt of the request and the screen finishing must hold before the
        // store is read.
        ServerSession.waitFor(() -> ServerSession.received(server, "tools-checkin") != null && checkIn.isFinishing());
    }

    /** The camera's detector reports one code, as BarcodeDetector does for a tag in view. */
    static void scan(QrScannerActivity scanner, String code) {
        // Only displayValue is set; that is the field the tests expect the scanner to use.
        Barcode barcode = new Barcode();
        barcode.displayValue = code;
        SparseArray<Barcode> items = new SparseArray<>();
        items.put(0, barcode);
        // A new ScanResultTask for the scanner receives a Detections holding the one barcode,
        // empty frame metadata and true as the detector-operational flag.
        new QrScannerActivity.ScanResultTask(scanner).receiveDetections(new Detector.Detections<>(items, new Frame.Metadata(), true));
    }

    private Store.Account staff(String email, String first, String last) {
        // addStaff adds the member under the owner's account, with the same password.
        Store.Account member = server.store.addStaff(owner, email, "secret123");
        // The member list and the confirm dialog show names built from these profile fields.
        member.profile.addProperty("first_name", first);
        member.profile.addProperty("last_name", last);
        return member;
    }

    private JsonObject tool(String name, String tag, Store.Account holder) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("tag_code", tag);
        // Both the display status and its code are set to in use; check-in is expected to change
        // the code to "in_stock".
        row.addProperty("availability_status", "In Use");
        row.addProperty("availability_status_code", "in_use");
        // The holder is stored as the user id in text form, and check-in should clear it to an
        // empty string.
        row.addProperty("in_use_by", String.valueOf(holder.userId));
        // insert returns the stored row, so the tests can read the id that the server gave it.
        return server.store.insert("tools", owner, row);
    }
}
