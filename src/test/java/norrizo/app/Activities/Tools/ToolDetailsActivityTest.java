/*
 * Drives a tool's details screen end to end against the test server. Each test first reaches the
 * screen through the home drawer's tools list, whose tapped row yields the launch intent, and then
 * builds the details activity from that intent. The @Before method stores one paid account holding
 * a single toolset with one item, which every test opens, and usedTimes adds usage rows to the
 * same store. Asynchronous loads are awaited with ServerSession.waitFor, laying the screen out
 * inside each poll so list rows are created before they are counted.
 */
package norrizo.app.Activities.Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.Store;

/**
 * A tool's details, opened from a row of the tools list: the toolset's items, its usage history
 * after a check-out and check-in, page by page and once each on return, the status sheet, and the
 * details after an edit. Tools are plan-gated, so the account is marked paid here (test code only).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolDetailsActivityTest extends ServerSession.WithServer {

    /**
     * Owner of every row the tests insert, kept so that later store inserts and lookups use the
     * same account.
     */
    private Store.Account account;
    /**
     * The tool row returned by the store insert; its id ties usage rows to it and is checked
     * against the launch intent's tool_id.
     */
    private JsonObject tool;

    @Before
    public void registered() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        // Set directly on the store's account before logging in, so the session starts with the
        // paid flag already in place.
        account.paid = true;
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Lee");
        JsonObject row = new JsonObject();
        row.addProperty("name", "Socket set");
        row.addProperty("tag_code", "TAG-0042");
        // The tool_set type makes the edit form treat this tool as a toolset, and the last test
        // checks that the type is still tool_set after an edit.
        row.addProperty("tool_type", "tool_set");
        // A single item, so the items tab is expected to show exactly one row.
        JsonArray items = new JsonArray();
        JsonObject socket = new JsonObject();
        socket.addProperty("id", "1");
        socket.addProperty("name", "10 mm socket");
        socket.addProperty("quantity", "2");
        items.add(socket);
        row.add("tool_set_items", items);
        row.addProperty("availability_status", "Available");
        // in_stock is the status code the later sheet checks; starting here means the first sheet
        // hides the mark-available row.
        row.addProperty("availability_status_code", "in_stock");
        row.addProperty("in_use_by", "");
        tool = server.store.insert("tools", account, row);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void showsItemsAndUsageAndChangesTheStatus() {
        ToolDetailsActivity details = Robolectric.buildActivity(ToolDetailsActivity.class, openFromList()).setup().get();
        // toolDetails stays null until the server's answer has been applied, so the test waits on
        // it before touching the tabs.
        ServerSession.waitFor(() -> details.toolDetails != null);
        TabLayout tabs = details.findViewById(R.id.tool_tabs);
        // Three tabs: index 1 holds the items list and index 2 the usage history.
        assertEquals(3, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // Laying out inside each poll makes the RecyclerView bind its rows; without it
        // getChildCount stays 0 and the wait never ends.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            RecyclerView items = details.findViewById(R.id.recycler_totalInside);
            return items != null && items.getChildCount() == 1;
        });
        RecyclerView items = details.findViewById(R.id.recycler_totalInside);
        assertEquals("10 mm socket", ((TextView) items.getChildAt(0).findViewById(R.id.txt_Tools_name)).getText().toString());

        // Out and back in for oneself: the usage history shows who had it and when it came back.
        TextView status = details.findViewById(R.id.btn_update_status);
        assertEquals("Check Out", status.getText().toString());
        // Each status change goes through a confirmation dialog, and its yes button sends the
        // request; the label flips only once the server has answered.
        status.performClick();
        Dialogs.shown().findViewById(R.id.btn_yes).performClick();
        ServerSession.waitFor(() -> "Check In".contentEquals(status.getText()));
        status.performClick();
        Dialogs.shown().findViewById(R.id.btn_yes).performClick();
        ServerSession.waitFor(() -> "Check Out".contentEquals(status.getText()));
        // One check-out and check-in round trip gives one usage row, holding who had the tool and
        // a non-empty check-in date.
        tabs.getTabAt(2).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            RecyclerView usage = details.findViewById(R.id.recyclerView);
            return usage != null && usage.getChildCount() == 1;
        });
        View use = ((RecyclerView) details.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("Dana Lee", ((TextView) use.findViewById(R.id.txt_name)).getText().toString());
        assertFalse(((TextView) use.findViewById(R.id.txt_checkIn_date)).getText().toString().isEmpty());

        // The sheet offers damaged and lost for a tool in stock, and only available for a damaged one.
        details.findViewById(R.id.btn_moreAction).performClick();
        Dialog sheet = Dialogs.shown();
        // For a tool in stock, the mark-available row is hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.mark_As_Available).getVisibility());
        sheet.findViewById(R.id.mark_as_damage).performClick();
        // The wait reads the reloaded status code rather than a label; once it is damaged, the
        // check-out/in button is hidden.
        ServerSession.waitFor(() -> "damaged".equals(details.toolDetails.getAvailabilityStatusCode()));
        assertEquals(View.GONE, status.getVisibility());
        details.findViewById(R.id.btn_moreAction).performClick();
        // The sheet is built again, so its rows now reflect the damaged state.
        sheet = Dialogs.shown();
        assertEquals(View.GONE, sheet.findViewById(R.id.mark_as_Lost).getVisibility());
        sheet.findViewById(R.id.mark_As_Available).performClick();
        ServerSession.waitFor(() -> "in_stock".equals(details.toolDetails.getAvailabilityStatusCode()));
        // Back in stock, the check-out/in button is shown again.
        assertEquals(View.VISIBLE, status.getVisibility());
    }

    @Test
    public void usageHistoryPagesOnToItsThirdPage() {
        // 25 uses of the tool: three pages of ten
        usedTimes(25);
        ToolDetailsActivity details = Robolectric.buildActivity(ToolDetailsActivity.class, openFromList()).setup().get();
        ServerSession.waitFor(() -> details.toolDetails != null);
        ((TabLayout) details.findViewById(R.id.tool_tabs)).getTabAt(2).select();
        // the list asks for its next page each time its end is shown
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            RecyclerView usage = details.findViewById(R.id.recyclerView);
            if (usage == null || usage.getAdapter() == null) return false;
            // Scrolling to the last bound item on each poll shows the end of the list, which asks
            // for the next page; with 25 rows in pages of ten, that takes loads ending at 10, 20
            // and 25 rows.
            usage.scrollToPosition(usage.getAdapter().getItemCount() - 1);
            // The wait ends only at exactly 25 held rows.
            return usage.getAdapter().getItemCount() == 25;
        });
    }

    @Test
    public void usageHistoryStaysWhereItWasScrolledAsItsNextPageArrives() {
        usedTimes(25);
        ToolDetailsActivity details = Robolectric.buildActivity(ToolDetailsActivity.class, openFromList()).setup().get();
        ServerSession.waitFor(() -> details.toolDetails != null);
        ((TabLayout) details.findViewById(R.id.tool_tabs)).getTabAt(2).select();
        // First page only: ten rows.
        ServerSession.waitFor(() -> usageRows(details) == 10);
        RecyclerView usage = details.findViewById(R.id.recyclerView);
        ServerSession.layOut(details);
        // Position 9 is the last row of the first page, so showing it asks for the second page.
        usage.scrollToPosition(9);
        ServerSession.waitFor(() -> usageRows(details) == 20);
        ServerSession.layOut(details);
        // Once the second page has made 20 rows, the view must still reach at least position 9,
        // where it was scrolled.
        assertTrue(((LinearLayoutManager) usage.getLayoutManager()).findLastVisibleItemPosition() >= 9);
    }

    @Test
    public void usageHistoryHidesItsSpinnerWhenTheServerCannotBeReached() {
        ToolDetailsActivity details = Robolectric.buildActivity(ToolDetailsActivity.class, openFromList()).setup().get();
        ServerSession.waitFor(() -> details.toolDetails != null);
        // Stopping the server before the usage tab is opened makes its first request fail.
        server.stop();
        ((TabLayout) details.findViewById(R.id.tool_tabs)).getTabAt(2).select();
        // After the failure the spinner must end up hidden rather than stay shown.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            View spinner = details.findViewById(R.id.loading_progress);
            return spinner != null && spinner.getVisibility() == View.GONE;
        });
    }

    @Test
    public void usageHistoryShowsEachUseOnceOnReturn() {
        // A single use, so a duplicated reload would show as two rows.
        usedTimes(1);
        ActivityController<ToolDetailsActivity> controller = Robolectric.buildActivity(ToolDetailsActivity.class, openFromList()).setup();
        ToolDetailsActivity details = controller.get();
        ServerSession.waitFor(() -> details.toolDetails != null);
        ((TabLayout) details.findViewById(R.id.tool_tabs)).getTabAt(2).select();
        ServerSession.waitFor(() -> usageRows(details) == 1);
        // back from another screen, as from the edit screen left without saving
        controller.pause().stop().restart().start().resume();
        // Lets any reload started by the return finish before the rows are counted.
        ServerSession.settle();
        // Still one row: reloading on return replaces the list instead of appending to it.
        assertEquals(1, usageRows(details));
    }

    @Test
    public void showsTheEditedDetailsOnReturn() {
        ActivityController<ToolDetailsActivity> controller = Robolectric.buildActivity(ToolDetailsActivity.class, openFromList()).setup();
        ToolDetailsActivity details = controller.get();
        ServerSession.waitFor(() -> details.toolDetails != null);
        // Clicking txt_save opens a popup menu here; the shadow exposes the menu's click listener,
        // which is then called with the edit item directly.
        details.findViewById(R.id.txt_save).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.action_edit));

        // The edit screen is built from the intent the details screen started, so it receives the
        // same extras.
        AddToolActivity edit = Robolectric.buildActivity(AddToolActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ServerSession.layOut(edit);
        EditText name = edit.findViewById(R.id.text_input1);
        // The form starts filled with the stored name.
        assertEquals("Socket set", name.getText().toString());
        // A tool set's form shows the tip button for tool sets, and a stored tag its clear button.
        ServerSession.tapItsAction(edit.findViewById(R.id.toolset_tooltip));
        // The tip is read from the latest PopupWindow the application showed.
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(true, tip.isShowing() && ((TextView) tip.getContentView()).getText().toString().startsWith("A toolset"));
        ServerSession.tapItsAction(edit.findViewById(R.id.clear_Code));
        // Clearing the stored tag empties the code field.
        assertEquals("", ((EditText) edit.findViewById(R.id.edit_code)).getText().toString());
        name.setText("Socket set 1/2 inch");
        edit.findViewById(R.id.txt_save).performClick();
        // The edit screen finishes once the save has succeeded.
        ServerSession.waitFor(edit::isFinishing);

        // Pausing and resuming the details screen stands for returning from the edit screen, and
        // the details must reload to show the new name.
        controller.pause().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            TextView shown = details.findViewById(R.id.tool_name);
            return shown != null && "Socket set 1/2 inch".contentEquals(shown.getText());
        });
        // Read straight from the store: the edit keeps the type tool_set.
        assertEquals("tool_set", server.store.find("tools", account, tool.get("id").getAsString()).get("tool_type").getAsString());
    }

    /** The rows of the usage history list, or 0 while it has none. */
    /** Stores the given number of uses of the tool by Dana Lee. */
    private void usedTimes(int count) {
        // Each pass inserts one usage row for the setup's tool, so all count rows are in the store
        // before the screen opens.
        for (int i = 0; i < count; i++) {
            JsonObject use = new JsonObject();
            use.addProperty("tool_id", tool.get("id").getAsString());
            use.addProperty("name", "Dana Lee");
            server.store.insert("tool_usage", account, use);
        }
    }

    private static int usageRows(ToolDetailsActivity details) {
        RecyclerView usage = details.findViewById(R.id.recyclerView);
        // Returns 0 while the list or its adapter does not exist yet, so it can be polled from the
        // first moment; otherwise it returns the adapter's count, which includes rows not yet laid
        // out.
        return usage == null || usage.getAdapter() == null ? 0 : usage.getAdapter().getItemCount();
    }

    /** Opens the tools list from the drawer and taps the tool's row under AVAILABLE. */
    private Intent openFromList() {
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_tools);
        ((TabLayout) home.findViewById(R.id.tools_tabs)).getTabAt(1).select();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            // Polls until a shown tools list has at least one row.
            return firstRow(home.getWindow().getDecorView()) != null;
        });
        firstRow(home.getWindow().getDecorView()).findViewById(R.id.cl_main).performClick();
        // The row's tap starts the details activity; its intent is taken rather than run, so the
        // caller can build the activity from it.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The intent must carry this tool's id as tool_id.
        assertEquals(tool.get("id").getAsString(), intent.getStringExtra("tool_id"));
        return intent;
    }

    /** The first row shown by a tools list on screen, or null. */
    private static View firstRow(View view) {
        // Only a shown list counts, so a list with the same id on a hidden tab page is skipped; an
        // empty shown list gives null, and the search moves on to its siblings without looking
        // inside it.
        if (view instanceof RecyclerView && view.getId() == R.id.recycler_tools && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            return list.getChildCount() == 0 ? null : list.getChildAt(0);
        }
        // Otherwise the search goes depth-first through the children and returns the first row
        // found.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstRow(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
