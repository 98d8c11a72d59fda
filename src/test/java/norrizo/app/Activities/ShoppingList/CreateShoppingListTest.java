/*
 * Builds a shopping list end to end on a paid account whose supplier and two supplies are seeded
 * straight into the server's store before login. The first test goes from the home drawer to the
 * create screen, into the supplies search and back, and changes quantities. It then saves the
 * list, checking totals on screen and in the store, and follows the saved list to its details
 * screen and PDF. The second test checks that picked supplies survive recreation of the create
 * screen. Each activity is built from the intent the previous one started, and waitFor with layOut
 * polls until server answers are rendered.
 */
package norrizo.app.Activities.ShoppingList;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Dialogs;
import norrizo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * Creating a shopping list from the drawer's "Shopping List" item: supplies are added from the
 * supplies search (its rows, or "No supplies found!", below its field), one quantity is raised with
 * "+" and one set in the edit dialog, the totals follow, and the stand-in server stores the list
 * with its items and the totals summed from them, which its PDF shows.
 * Supplies are plan-gated, so the account is paid (test code only).
 */
@RunWith(RobolectricTestRunner.class)
public class CreateShoppingListTest extends ServerSession.WithServer {

    /**
     * Set in loggedIn and used to read this account's rows from the store after saving.
     */
    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        JsonObject supplier = new JsonObject();
        supplier.addProperty("name", "Hardware Depot");
        // Both supplies reference this supplier by the id the store assigns on insert.
        String supplierId = server.store.insert("suppliers", account, supplier).get("id").getAsString();
        supply("Roofing nails", "4.50", supplierId);
        supply("Cedar shingles", "12.00", supplierId);
        // Logging in last means the session starts only after all the seed data is in the store.
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void createsAListOfSuppliesWithItsTotals() throws Exception {
        ActivityController<HomeActivity> homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeScreen.get();
        ServerSession.openDrawerItem(home, R.id.nav_shoppingList);
        // Waits for the shopping list screen opened from the drawer to show its create button.
        ServerSession.waitFor(() -> home.findViewById(R.id.fab_create_estimate) != null);
        home.findViewById(R.id.fab_create_estimate).performClick();
        ActivityController<CreateShoppingList> createScreen = Robolectric.buildActivity(CreateShoppingList.class,
                shadowOf(home).getNextStartedActivity()).setup();
        CreateShoppingList create = createScreen.get();
        ((EditText) create.findViewById(R.id.edt_title)).setText("Roof repair supplies");
        ((EditText) create.findViewById(R.id.edt_shop_for)).setText("Reyes job");

        // Both supplies come from the search: the first from the full list, the second searched for.
        create.findViewById(R.id.txt_add_supplies).performClick();
        SearchAndApplyActivity search = Robolectric.buildActivity(SearchAndApplyActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        RecyclerView found = search.findViewById(R.id.searchResult_rv);
        // Before any query is typed, both seeded supplies should be listed.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(search);
            return found.getChildCount() == 2;
        });
        View back = search.findViewById(R.id.img_back);
        EditText field = search.findViewById(R.id.search_field);
        ServerSession.assertApart(back, field, search.findViewById(R.id.img_search), found.getChildAt(0), found.getChildAt(1));
        // Adds Roofing nails, the first row of the unfiltered list.
        found.getChildAt(0).findViewById(R.id.txt_add).performClick();
        ((EditText) search.findViewById(R.id.search_field)).setText("shin");
        // Typing "shin" narrows the results to Cedar shingles alone, and its add button is pressed
        // next.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(search);
            return found.getChildCount() == 1;
        });
        found.getChildAt(0).findViewById(R.id.txt_add).performClick();
        // A search that finds nothing says so below the field.
        field.setText("gravel");
        ServerSession.waitFor(() -> {
            ServerSession.layOut(search);
            return found.getChildCount() == 0 && search.notFoundText.isShown();
        });
        assertEquals("No supplies found!", search.notFoundText.getText().toString());
        ServerSession.assertApart(back, field, search.findViewById(R.id.img_search), search.notFoundText);
        ServerSession.tapShown(back);

        // The pause and resume cycle mimics returning from the search screen, so the create screen
        // shows the picked supplies before it is laid out.
        createScreen.pause().resume();
        RecyclerView supplies = create.findViewById(R.id.recycler_shopping_supplies);
        ServerSession.layOut(create);
        assertEquals(2, supplies.getChildCount());
        // One of each supply gives 4.50 + 12.00 = 16.50 over 2 items.
        assertTotals(create, "2 items", "$16.50");

        // Plus on the nails row raises it to 2, giving 2 x 4.50 + 12.00 = 21.00 over 3 items.
        ServerSession.tapShown(supplies.getChildAt(0).findViewById(R.id.img_add));
        ServerSession.layOut(create);
        assertTotals(create, "3 items", "$21.00");
        // The name check confirms that index 1 is the shingles row before it is edited.
        View shingles = supplies.getChildAt(1);
        assertEquals("Cedar shingles", ((TextView) shingles.findViewById(R.id.txt_prd_name)).getText().toString());
        ServerSession.tapShown(shingles.findViewById(R.id.edit_supply));
        Dialog edit = Dialogs.shown();
        ((EditText) edit.findViewById(R.id.edit_supply_quantity)).setText("4");
        edit.findViewById(R.id.btn_yes).performClick();
        ServerSession.layOut(create);
        // Setting the shingles to 4 gives 2 x 4.50 + 4 x 12.00 = 9.00 + 48.00 = 57.00, and 2 + 4 =
        // 6 items.
        assertTotals(create, "6 items", "$57.00");
        // The row's own total is compared exactly as rendered, $48.0, unlike the two-decimal
        // footer totals.
        assertEquals("$48.0", ((TextView) supplies.getChildAt(1).findViewById(R.id.txt_total)).getText().toString());

        create.findViewById(R.id.txt_save).performClick();
        // The screen finishes only after saving, so the store is read after that.
        ServerSession.waitFor(create::isFinishing);
        List<JsonObject> lists = server.store.list("shopping_lists", account);
        assertEquals(1, lists.size());
        // The stored totals match the screen's: 57.00 and 6.
        assertEquals("57.00", lists.get(0).get("total_price").getAsString());
        assertEquals("6", lists.get(0).get("total_quantity").getAsString());
        List<JsonObject> items = server.store.list("shopping_list_items", account);
        assertEquals(2, items.size());
        // The second stored item is the shingles row, 4 x 12.00.
        assertEquals("48.00", items.get(1).get("supply_total_price").getAsString());

        // Back on the list, which reloads on its return.
        homeScreen.pause().stop().restart().start().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_shopping);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_shopping);
        assertEquals("Roof repair supplies", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());

        // Its PDF, from the list's More actions -> Download PDF, names it, its supplies and its total.
        list.getChildAt(0).findViewById(R.id.cl_main).performClick();
        ShoppingDetailsActivity details = Robolectric.buildActivity(ShoppingDetailsActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ServerSession.waitFor(() -> details.details != null);
        ServerSession.layOut(details);
        details.findViewById(R.id.btn_moreAction).performClick();
        ServerSession.tapShown(Dialogs.shown().findViewById(R.id.download_pdf));
        // The download action starts an activity whose intent is passed to pdfText, and each
        // expected string (title, shop-for line, both supplies and the 57.00 total) must appear in
        // the result.
        String pdf = ServerSession.pdfText(shadowOf(details).getNextStartedActivity());
        for (String shown : new String[]{"Shopping list Roof repair supplies", "Shop for: Reyes job", "Roofing nails", "Cedar shingles", "Total: $57.00"}) {
            assertTrue(shown, pdf.contains(shown));
        }
    }

    @Test
    public void keepsThePickedSuppliesWhenTheScreenIsRecreated() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServerSession.openDrawerItem(home, R.id.nav_shoppingList);
        ServerSession.waitFor(() -> home.findViewById(R.id.fab_create_estimate) != null);
        home.findViewById(R.id.fab_create_estimate).performClick();
        ActivityController<CreateShoppingList> createScreen = Robolectric.buildActivity(CreateShoppingList.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // One supply is picked from the unfiltered search, so the create screen holds a single
        // item before recreation.
        createScreen.get().findViewById(R.id.txt_add_supplies).performClick();
        SearchAndApplyActivity search = Robolectric.buildActivity(SearchAndApplyActivity.class,
                shadowOf(createScreen.get()).getNextStartedActivity()).setup().get();
        RecyclerView found = search.findViewById(R.id.searchResult_rv);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(search);
            return found.getChildCount() == 2;
        });
        found.getChildAt(0).findViewById(R.id.txt_add).performClick();
        ServerSession.tapShown(search.findViewById(R.id.img_back));

        // Turning the device recreates the screen; the supply picked stays on it.
        createScreen.recreate();
        // After recreate, get() returns the new instance; the earlier one has been destroyed.
        CreateShoppingList create = createScreen.get();
        ServerSession.layOut(create);
        assertEquals(1, ((RecyclerView) create.findViewById(R.id.recycler_shopping_supplies)).getChildCount());
        assertEquals("1 items", ((TextView) create.findViewById(R.id.txt_total_items)).getText().toString());
    }

    /**
     * Compares the footer's item count and price exactly as formatted, for example "2 items" and
     * "$16.50".
     */
    private static void assertTotals(CreateShoppingList create, String items, String price) {
        assertEquals(items, ((TextView) create.findViewById(R.id.txt_total_items)).getText().toString());
        assertEquals(price, ((TextView) create.findViewById(R.id.txt_total_price)).getText().toString());
    }

    /**
     * Inserts one supply for the account in category Roofing; its price is stored as a string,
     * which the screen totals above add up.
     */
    private void supply(String name, String price, String supplierId) {
        JsonObject supply = new JsonObject();
        supply.addProperty("name", name);
        supply.addProperty("price", price);
        supply.addProperty("supplier_id", supplierId);
        supply.addProperty("category_name", "Roofing");
        server.store.insert("supplies", account, supply);
    }
}
