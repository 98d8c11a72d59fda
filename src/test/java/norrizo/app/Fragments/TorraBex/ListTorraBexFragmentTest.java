/*
 * Drives the drawer's post-inspection screen for an account that has two stored inspections. The
 * two share every field but title, number and client. Setup stores them on the stub server and
 * logs in over HTTP; each test then opens the home screen and the nav_torraBex drawer item. The
 * tests cover the list, paging in the second tab, the search activity, the create menu's two
 * buttons, and creating an inspection from an estimate. The account field lets tests add records
 * for the same owner and read the store back afterwards. allTab and estimateDialogView find
 * fragments by walking the nested fragment managers, from the activity through the nav host to the
 * screen.
 */
package norrizo.app.Fragments.TorraBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.inspection.TorraBexListFragment;
import norrizo.app.Activities.TorraBex.CreateTorraBex;
import norrizo.app.Activities.TorraBex.TorraBexSearchActivity;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

/**
 * The drawer's Post-inspection screen against the stand-in server: it lists the inspections the
 * account stored, each once in the ALL tab however far it pages, its search finds a client's, its
 * add button opens a menu of blank and from an estimate, and its "from an estimate" button creates
 * one with the PRO+ estimate's areas (post inspections are in every plan).
 */
@RunWith(RobolectricTestRunner.class)
public class ListTorraBexFragmentTest extends ServerSession.WithServer {

    /**
     * Set in setup so tests can insert more records for the same owner and list what the app
     * stored.
     */
    private Store.Account account;

    @Before
    public void accountWithAnInspection() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        JsonObject inspection = new JsonObject();
        inspection.addProperty("post_inspection_title", "Roof check");
        inspection.addProperty("post_inspection_number", "PI-7");
        inspection.addProperty("post_inspection_status", "Draft");
        inspection.addProperty("post_inspection_date", "2024-05-02");
        inspection.addProperty("client_name", "Maple Street HOA");
        // The staff id is the registered account's user id as a string, linking the inspection to
        // the logged-in user.
        inspection.addProperty("staff_id", String.valueOf(account.userId));
        server.store.insert("post_inspections", account, inspection);
        // deepCopy gives an independent object, so the changes below leave the first inspection's
        // title, number and client untouched.
        JsonObject other = inspection.deepCopy();
        other.addProperty("post_inspection_title", "Deck check");
        other.addProperty("post_inspection_number", "PI-8");
        other.addProperty("client_name", "Oak Lane Condos");
        server.store.insert("post_inspections", account, other);
        this.account = account;
        // Stores the login answer in the app's preferences, so the home screen opened by each test
        // starts logged in.
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void listsTheStoredInspection() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_torraBex);
        assertEquals(R.id.nav_torraBex, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId());

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            TextView client = activity.findViewById(R.id.txt_PI_title);
            // Waits for a title text that is also non-empty, not just for the view to exist.
            return client != null && client.getText().length() > 0;
        });
        TextView client = activity.findViewById(R.id.txt_PI_title);
        // findViewById returns the first match in tree order, so this requires the top row to show
        // the second stored inspection's client, not the first's.
        assertEquals("Oak Lane Condos", client.getText().toString());
    }

    @Test
    public void allTabListsEachInspectionOnce() {
        // 11 inspections: a second page of one
        for (int i = 0; i < 9; i++) {
            // Copies the first stored inspection nine times, numbered PI-10 to PI-18 (i runs 0 to
            // 8), so the list holds 2 + 9 = 11.
            JsonObject more = server.store.list("post_inspections", account).get(0).deepCopy();
            more.addProperty("post_inspection_number", "PI-" + (10 + i));
            server.store.insert("post_inspections", account, more);
        }
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_torraBex);
        ((TabLayout) activity.findViewById(R.id.expense_type_tabs)).getTabAt(1).select();
        // the list asks for its next page once its end is shown
        ServerSession.waitFor(() -> {
            // Each round lays out and scrolls to the last item, so the list's end becomes visible
            // and the next-page request can fire.
            ServerSession.layOut(activity);
            RecyclerView list = allTab(activity).recyclerView;
            if (list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // Passes only once a post-inspection-list request carrying page_number 2 has reached
            // the server.
            return server.received.stream().anyMatch(r -> r.endpoint.equals("post-inspection-list") && r.param("page_number").equals("2"));
        });
        // The wait uses at least 11 while the assert below demands exactly 11. If rows from page 1
        // were added again, the count would reach 12 or more, and the assert would catch it
        // instead of the wait timing out.
        ServerSession.waitFor(() -> allTab(activity).recyclerView.getAdapter().getItemCount() >= 11);
        ServerSession.layOut(activity);
        assertEquals(11, allTab(activity).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void searchFindsTheInspectionsOfAClient() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_torraBex);
        // the search item of the action bar's menu
        ServerSession.layOut(activity);
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        // Robolectric does not start activities on its own, so the search screen is built from the
        // intent that the menu item started.
        TorraBexSearchActivity search = Robolectric.buildActivity(TorraBexSearchActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView results = search.findViewById(R.id.searchResult_rv);
        // the screen opens on the unfiltered list
        ServerSession.waitFor(() -> {
            ServerSession.layOut(search);
            // Two rows means both stored inspections show before any query is typed.
            return results.getChildCount() == 2;
        });
        ((EditText) search.findViewById(R.id.search_field)).setText("maple");
        // the search goes out a second after the typing
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(search);
            // One row left means the query narrowed the list down to a single client.
            return results.getChildCount() == 1;
        });
        // The lower-case query must find the capitalised client name for this to pass.
        assertEquals("Maple Street HOA", ((TextView) results.getChildAt(0).findViewById(R.id.txt_PI_title)).getText().toString());
    }

    @Test
    public void createMenuShowsBlankAndFromAnEstimateOnlyWhileOpen() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_torraBex);
        // Tutorial overlays sit above the screen in the window and would take the touches below.
        ServerSession.dismissTutorials(activity);
        // Layout gives the views their positions, which touch, isShown and assertBeside read.
        ServerSession.layOut(activity);
        View create = activity.findViewById(R.id.fab_create_post_inspection);
        View blank = activity.findViewById(R.id.fab1);
        View fromEstimate = activity.findViewById(R.id.fab2);
        TextView blankLabel = activity.findViewById(R.id.textview_normal);
        TextView fromEstimateLabel = activity.findViewById(R.id.textview_detail);
        // Closed: only the main button shows, and a tap where "blank" opens lands on the list.
        assertFalse(blank.isShown() || fromEstimate.isShown() || blankLabel.isShown() || fromEstimateLabel.isShown());
        // With the menu closed, a touch at the blank button's centre must go to whatever lies
        // beneath it and start nothing.
        ServerSession.touch(activity, blank);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Fails unless the main button is on screen with a nonzero size before it is clicked.
        ServerSession.tapShown(create);
        ServerSession.layOut(activity);
        assertEquals("Blank post inspection", blankLabel.getText().toString());
        assertEquals("From an estimate", fromEstimateLabel.getText().toString());
        // Requires the label's right edge to be at or left of the button's left edge, with the
        // label's vertical middle strictly between the button's top and bottom.
        ServerSession.assertBeside(blankLabel, blank);
        ServerSession.assertBeside(fromEstimateLabel, fromEstimate);
        ServerSession.touch(activity, blank);
        // The blank option opens the create screen directly.
        assertEquals(CreateTorraBex.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ServerSession.touch(activity, fromEstimate);
        // The estimate option opens the picker dialog instead of starting an activity.
        assertNotNull(estimateDialogView(activity));
    }

    @Test
    public void createsAnInspectionFromAProPlusEstimateWithItsAreas() {
        JsonObject task = new JsonObject();
        task.addProperty("task_id", "t1");
        task.addProperty("title", "Paint walls");
        JsonArray tasks = new JsonArray();
        tasks.add(task);
        JsonObject area = new JsonObject();
        area.addProperty("area_id", "a1");
        area.addProperty("name", "Kitchen");
        area.add("tasks", tasks);
        JsonArray areas = new JsonArray();
        areas.add(area);
        JsonObject estimate = new JsonObject();
        estimate.addProperty("estimate_no", "EST-21");
        estimate.addProperty("title", "Kitchen refresh");
        // The PRO+ type is what gives this estimate the areas that the created inspection takes
        // over.
        estimate.addProperty("estimate_type", "PRO+ Estimate");
        estimate.addProperty("clientid", "5");
        estimate.addProperty("client_name", "Sam Lee");
        estimate.addProperty("property_street", "3 Elm Road");
        estimate.add("areas", areas);
        server.store.insert("estimates", account, estimate);

        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_torraBex);
        activity.findViewById(R.id.fab_create_post_inspection).performClick();
        // performClick needs no layout, unlike touch, so the menu can be driven right after the
        // drawer opens.
        activity.findViewById(R.id.fab2).performClick();
        ServerSession.waitFor(() -> {
            View dialog = estimateDialogView(activity);
            if (dialog == null) return false;
            // The picker has its own window, which laying out the activity does not reach. Its
            // root is therefore measured here at the same 1080x1920 that ServerSession.layOut
            // uses.
            dialog.getRootView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            dialog.getRootView().layout(0, 0, 1080, 1920);
            // One row is the single estimate stored above.
            return ((RecyclerView) dialog.findViewById(R.id.recycler_productService)).getChildCount() == 1;
        });
        ((RecyclerView) estimateDialogView(activity).findViewById(R.id.recycler_productService)).getChildAt(0)
                .findViewById(R.id.cl_main).performClick();
        // peekNextStartedActivity leaves the intent in place so getNextStartedActivity below can
        // take it.
        ServerSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        CreateTorraBex create = Robolectric.buildActivity(CreateTorraBex.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ServerSession.layOut(create);
        // The title field is filled from the estimate's title.
        assertEquals("Kitchen refresh", create.binding.titleInput.getText().toString());
        assertEquals("Kitchen", ((TextView) create.findViewById(R.id.txt_area_title)).getText().toString());

        create.findViewById(R.id.txt_save).performClick();
        // The create screen finishes only after saving, so the store can be read once it does.
        ServerSession.waitFor(create::isFinishing);
        // Index 2 is the record just saved, after the two stored in setup.
        JsonObject stored = server.store.list("post_inspections", account).get(2);
        JsonObject storedArea = stored.getAsJsonArray("items").get(0).getAsJsonObject();
        // Joins the first item's area name and its first task's title with a space: "Kitchen" + "
        // " + "Paint walls".
        assertEquals("Kitchen Paint walls", storedArea.get("area").getAsString() + " "
                + storedArea.getAsJsonArray("tasks").get(0).getAsJsonObject().get("title").getAsString());
    }

    /** The ALL tab's list fragment. */
    private static TorraBexListFragment allTab(HomeActivity activity) {
        // Walks three levels: the activity's fragments (the nav host), the host's children (the
        // shown screen), then the screen's children (its tab pages).
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment screen : host.getChildFragmentManager().getFragments()) {
                for (Fragment tab : screen.getChildFragmentManager().getFragments()) {
                    // Returns the first list fragment in manager order, and null while none is
                    // attached yet.
                    if (tab instanceof TorraBexListFragment) return (TorraBexListFragment) tab;
                }
            }
        }
        return null;
    }

    /** The view of the estimate picker that the "from an estimate" button opens, or null. */
    private static View estimateDialogView(HomeActivity activity) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment screen : host.getChildFragmentManager().getFragments()) {
                // The screen's parent manager is the nav host's child manager, where the picker is
                // looked up by its class name as the tag.
                Fragment dialog = screen.getParentFragmentManager().findFragmentByTag(SearchEstimateDialogFrament.class.getName());
                // A picker that is added but has no view yet counts as not open.
                if (dialog != null && dialog.getView() != null) return dialog.getView();
            }
        }
        return null;
    }
}
