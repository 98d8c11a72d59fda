/*
 * Opens a supplier's details from the drawer's Suppliers tab and checks its per-category tabs and
 * their supply lists. The setup stores two suppliers, three categories and three supplies. The
 * first supplier has supplies in Roofing and Decking, the other supplier has one in Roofing, and
 * Plumbing is left empty. openAcme finds the first supplier's row and builds
 * SupplierDetailsActivity from the recorded intent. shownSupply reads the open tab's list: it
 * returns a name only when the list holds exactly one row, and that one-row check is what the
 * tests wait on.
 */
package norrizo.app.Activities.SuppliesAndSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.Supplies.SupplierCategoriesModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.pager.ViewPagerItemAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * A supplier opened from the drawer's Suppliers tab shows one tab per category of its supplies,
 * each listing the supplier's supplies in it, page by page; a category's add button presets the
 * supply form.
 * Supplies are plan-gated, so the account is paid (test code only).
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierDetailsActivityTest extends ServerSession.WithServer {

    /**
     * The account the fixture rows are stored under; tests add more rows to it before opening the
     * screen.
     */
    private Store.Account account;

    @Before
    public void supplierWithTwoCategories() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        JsonObject acme = row("name", "Acme Lumber");
        acme.addProperty("email", "sales@acme.example");
        String supplierId = server.store.insert("suppliers", account, acme).get("id").getAsString();
        // The second supplier's Roofing supply must not appear on the first supplier's Roofing
        // tab, where shownSupply expects a single row.
        JsonObject other = server.store.insert("suppliers", account, row("name", "Bolt Supply"));
        String roofing = server.store.insert("supply_categories", account, row("name", "Roofing")).get("id").getAsString();
        String decking = server.store.insert("supply_categories", account, row("name", "Decking")).get("id").getAsString();
        // Plumbing gets no supply here, so it has no tab unless a test adds one, as the third test
        // does.
        server.store.insert("supply_categories", account, row("name", "Plumbing"));
        supply("Cedar shingles", supplierId, roofing, "Roofing");
        supply("Deck boards", supplierId, decking, "Decking");
        supply("Copper nails", other.get("id").getAsString(), roofing, "Roofing");
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void listsTheSuppliesOfEachCategory() {
        SupplierDetailsActivity details = openAcme();
        assertEquals("Acme Lumber", ((TextView) details.findViewById(R.id.txt_supplier_name)).getText().toString());

        TabLayout tabs = details.findViewById(R.id.category_tabs);
        // Two tabs, since Plumbing has none of this supplier's supplies; the tab order Roofing
        // then Decking is asserted next.
        ServerSession.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Roofing", tabs.getTabAt(0).getText().toString());
        assertEquals("Decking", tabs.getTabAt(1).getText().toString());
        ServerSession.waitFor(() -> "Cedar shingles".equals(shownSupply(details)));
        // The count covers the supplier's supplies across both categories, one in each.
        assertEquals("2 supplies", ((TextView) details.findViewById(R.id.tv_supply_count)).getText().toString());

        tabs.getTabAt(1).select();
        ServerSession.waitFor(() -> "Deck boards".equals(shownSupply(details)));
        ViewPager pager = details.findViewById(R.id.view_pager_categories);
        ((ViewPagerItemAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.fab_add).performClick();
        Intent add = shadowOf(details).getNextStartedActivity();
        assertEquals(AddSupplyActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("Decking", add.<SupplierCategoriesModel>getParcelableExtra("supplier_category_model").getName());
    }

    @Test
    public void aCategoryPagesOnToItsThirdPage() {
        // 25 roofing supplies of Acme: three pages of ten
        JsonObject shingles = server.store.list("supplies", account).get(0);
        for (int i = 0; i < 24; i++) server.store.insert("supplies", account, shingles.deepCopy());
        SupplierDetailsActivity details = openAcme();
        // the list asks for its next page each time its end is shown
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            ViewPager pager = details.findViewById(R.id.view_pager_categories);
            View page = pager.getAdapter() == null ? null : ((ViewPagerItemAdapter) pager.getAdapter()).getItem(0).getView();
            RecyclerView list = page == null ? null : page.findViewById(R.id.recycler_supplies);
            if (list == null || list.getAdapter() == null) return false;
            // Each poll scrolls to the last loaded row so the list asks for its next page. The
            // adapter grows from 10 to 20 to 25 before the wait succeeds.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() == 25;
        });
    }

    @Test
    public void aCategoryTwoTabsAwayListsItsSuppliesAgainOnReturn() {
        // Index 2 is Plumbing, the third category inserted in the setup; adding the first
        // supplier's supply to it gives that supplier a third tab.
        String plumbing = server.store.list("supply_categories", account).get(2).get("id").getAsString();
        supply("Copper pipe", server.store.list("suppliers", account).get(0).get("id").getAsString(), plumbing, "Plumbing");
        SupplierDetailsActivity details = openAcme();
        TabLayout tabs = details.findViewById(R.id.category_tabs);
        ServerSession.waitFor(() -> tabs.getTabCount() == 3 && "Cedar shingles".equals(shownSupply(details)));
        tabs.getTabAt(2).select();
        ServerSession.waitFor(() -> "Copper pipe".equals(shownSupply(details)));
        // drawn until the pager has let the first tab's page go (a tab two away from the open one)
        Fragment roofing = ((ViewPagerItemAdapter) ((ViewPager) details.findViewById(R.id.view_pager_categories)).getAdapter()).getItem(0);
        // A null view means the pager has destroyed the first tab's page. Selecting that tab again
        // must therefore rebuild its list and load it anew.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            details.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
            return roofing.getView() == null;
        });
        tabs.getTabAt(0).select();
        ServerSession.waitFor(() -> "Cedar shingles".equals(shownSupply(details)));
    }

    /** Opens the drawer's Suppliers tab and, from its list, Acme Lumber's details. */
    private static SupplierDetailsActivity openAcme() {
        // Two rows are expected because two suppliers are stored.
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_supplies);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_mysupplies);
            return list != null && list.getChildCount() == 2;
        });
        RecyclerView suppliers = home.findViewById(R.id.recycler_mysupplies);
        // The row at index 1 is the one opened, and the first test confirms its name on the
        // details screen.
        suppliers.getChildAt(1).findViewById(R.id.cl_main).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SupplierDetailsActivity.class, intent).setup().get();
    }

    /** The name in the only row of the open tab's supplies list, or null while it shows none. */
    private static String shownSupply(SupplierDetailsActivity details) {
        ServerSession.layOut(details);
        ViewPager pager = details.findViewById(R.id.view_pager_categories);
        // The page is taken from the adapter's fragment at the pager's current item; a fragment
        // whose view is not yet created gives null.
        View page = ((ViewPagerItemAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        RecyclerView list = page == null ? null : page.findViewById(R.id.recycler_supplies);
        if (list == null || list.getChildCount() != 1) return null;
        return ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString();
    }

    /**
     * Stores one supply with a fixed price; categoryName is stored alongside categoryId on the
     * row.
     */
    private void supply(String name, String supplierId, String categoryId, String categoryName) {
        JsonObject supply = row("name", name);
        supply.addProperty("price", "12.00");
        supply.addProperty("supplier_id", supplierId);
        supply.addProperty("category_id", categoryId);
        supply.addProperty("category_name", categoryName);
        server.store.insert("supplies", account, supply);
    }

    /**
     * A one-field JSON row that callers extend before inserting.
     */
    private static JsonObject row(String field, String value) {
        JsonObject row = new JsonObject();
        row.addProperty(field, value);
        return row;
    }
}
