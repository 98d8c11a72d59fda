/*
 * Covers adding a supply whose supplier is created from inside the supply form. The Supplies tab's
 * button starts AddSupplyActivity. The supplier field starts AddSupplierActivity, whose result is
 * handed back by hand, and the category field is answered twice through pickCategory: once by
 * creating a category in a name dialog and once by searching. The test then checks the supply's
 * stored price, supplier_id and category_id against the store's other rows, and resumes the home
 * controller so the tab lists the supply.
 */
package norrizo.app.Activities.SuppliesAndSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.GetMySupplierCategoryActivity;
import norrizo.app.Dialogs;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.Store;

/**
 * Adding a supply from the Supplies tab: its supplier is added from the supply form, then the
 * supply is saved; the stand-in server stores it under that supplier and the tab lists it.
 * Supplies are plan-gated, so the account is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSupplyActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void paidAccount() throws Exception {
        // Registered, marked paid and logged in before every test; account is kept to list the
        // rows stored under it.
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void addsASupplyThatTheTabLists() {
        JsonObject decking = new JsonObject();
        decking.addProperty("name", "Decking");
        // insert returns the stored row with its id, which is later compared with the supply's
        // category_id. Because this category is stored first, the one created during the test
        // lands at index 1.
        decking = server.store.insert("supply_categories", account, decking);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        ServerSession.openDrawerItem(home, R.id.nav_supplies);
        ((TabLayout) home.findViewById(R.id.supplies_tabs)).getTabAt(1).select();
        ServerSession.waitFor(() -> home.findViewById(R.id.fab_create) != null);
        home.findViewById(R.id.fab_create).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AddSupplyActivity.class.getName(), intent.getComponent().getClassName());
        AddSupplyActivity add = Robolectric.buildActivity(AddSupplyActivity.class, intent).setup().get();

        // The supplier field opens the supplier form, which answers with the saved supplier.
        add.findViewById(R.id.txt_supplier).performClick();
        // The supplier form is built from the recorded intent, and the same intent is later passed
        // to receiveResult so the supply form can match the answer to its request.
        Intent supplierIntent = shadowOf(add).getNextStartedActivity();
        AddSupplierActivity supplier = Robolectric.buildActivity(AddSupplierActivity.class, supplierIntent).setup().get();
        ((EditText) supplier.findViewById(R.id.edit_name)).setText("Acme Lumber");
        // Only the name is filled in, so saving the supplier does not need the other fields.
        supplier.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(supplier::isFinishing);
        // Robolectric does not deliver results between activities it builds separately. The
        // supplier's result code and intent are handed to the supply form here, and the form shows
        // the supplier's name from them.
        shadowOf(add).receiveResult(supplierIntent, shadowOf(supplier).getResultCode(), shadowOf(supplier).getResultIntent());
        assertEquals("Acme Lumber", ((TextView) add.findViewById(R.id.txt_supplier)).getText().toString());

        ((EditText) add.findViewById(R.id.edit_name)).setText("Cedar shingles");
        ((EditText) add.findViewById(R.id.edit_price)).setText("$42.50");
        // The category is created in the picker, then replaced by one picked from its search.
        assertEquals("Roofing", pickCategory(add, picker -> {
            picker.findViewById(R.id.txt_createNewCategory).performClick();
            AlertDialog name = (AlertDialog) Dialogs.shown();
            // The name field is reached as the first child of the first child of the dialog's
            // custom view, so this line depends on that dialog's layout.
            EditText input = (EditText) ((ViewGroup) ((ViewGroup) name.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
            input.setText("Roofing");
            name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }));
        // The second pick replaces Roofing. The picker first lists both stored categories, then
        // narrows to one row once "dec" is typed.
        assertEquals("Decking", pickCategory(add, picker -> {
            RecyclerView found = picker.findViewById(R.id.recyler_searched_results);
            // The picker opens on all the categories; the search is typed once they show.
            ServerSession.waitFor(() -> {
                ServerSession.layOut(picker);
                // Two rows means the pre-stored category and the one created in the first pick are
                // both listed before the search is typed.
                return found.getChildCount() == 2;
            });
            ((EditText) picker.findViewById(R.id.edit_search_category)).setText("dec");
            ServerSession.waitFor(() -> {
                ServerSession.layOut(picker);
                return found.getChildCount() == 1;
            });
            assertEquals("Decking", ((TextView) found.getChildAt(0).findViewById(R.id.clientName)).getText().toString());
            // The click goes to the row's mainView, which closes the picker with Decking as its
            // answer.
            found.getChildAt(0).findViewById(R.id.mainView).performClick();
        }));
        add.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(add::isFinishing);

        List<JsonObject> stored = server.store.list("supplies", account);
        assertEquals(1, stored.size());
        // The price was typed with a leading currency sign, and the stored value has none.
        assertEquals("42.50", stored.get(0).get("price").getAsString());
        // There is only one supplier, so its id must be the supply's supplier_id.
        assertEquals(server.store.list("suppliers", account).get(0).get("id").getAsString(),
                stored.get(0).get("supplier_id").getAsString());
        assertEquals(decking.get("id").getAsString(), stored.get(0).get("category_id").getAsString());
        // Index 1, because Decking was inserted in the setup before Roofing was created in the
        // picker.
        assertEquals("Roofing", server.store.list("supply_categories", account).get(1).get("name").getAsString());

        // The resume makes the Supplies tab reload; the wait lays the screen out until exactly one
        // row is present.
        homeController.pause().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            RecyclerView list = home.findViewById(R.id.recycler_supplies);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = home.findViewById(R.id.recycler_supplies);
        assertEquals("Cedar shingles", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    /** Taps the category field, acts in the picker it opens, and hands its answer back to the form. */
    private static String pickCategory(AddSupplyActivity add, java.util.function.Consumer<GetMySupplierCategoryActivity> act) {
        // The category field is opened for a result, so getNextStartedActivityForResult gives the
        // exact intent the answer must be matched to.
        add.findViewById(R.id.edit_category).performClick();
        Intent intent = shadowOf(add).getNextStartedActivityForResult().intent;
        GetMySupplierCategoryActivity picker = Robolectric.buildActivity(GetMySupplierCategoryActivity.class, intent).setup().get();
        act.accept(picker);
        // act must end with something that closes the picker, or this wait does not succeed.
        ServerSession.waitFor(picker::isFinishing);
        shadowOf(add).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The returned text is what the form shows after handling the picker's result.
        return ((EditText) add.findViewById(R.id.edit_category)).getText().toString();
    }
}
