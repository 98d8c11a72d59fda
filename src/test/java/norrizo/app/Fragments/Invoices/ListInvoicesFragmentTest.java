/*
 * Checks, under Robolectric, that choosing Invoices in the home drawer moves the nav host to the
 * invoice destination and that the MY tab lists the one invoice stored for the account. Setup
 * registers an account, inserts one invoice row into the server store and then logs in. The test
 * polls, laying the activity out on each try, until the MY tab's RecyclerView has exactly one
 * child, and then reads that row's invoice number. myInvoices walks from the nav host's primary
 * fragment down to the tab fragment. It returns null while either one is missing, so the poll
 * simply tries again.
 */
package norrizo.app.Fragments.Invoices;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.invoice.ui.MyInvoicesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/**
 * The drawer's Invoices item, against the stand-in server: it opens the invoice tabs, and the MY tab
 * lists the invoice the account stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ListInvoicesFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_no", "INV-000042");
        invoice.addProperty("client_name", "Lee Bakery");
        invoice.addProperty("total", "320.00");
        invoice.addProperty("invoice_status", "Draft");
        invoice.addProperty("invoice_date", "2026-01-05");
        // The invoice is inserted before logging in, so it is already in the store when the home
        // screen opens.
        server.store.insert("invoices", account, invoice);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void drawerOpensTheInvoicesAndListsTheStoredOne() {
        HomeActivity activity = ServerSession.openHome();
        ServerSession.openDrawerItem(activity, R.id.nav_invoice);
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // The drawer item's id doubles as the navigation destination id, so the current
        // destination must equal it once the tap is handled.
        assertEquals(R.id.nav_invoice, controller.getCurrentDestination().getId());

        // The list is missing until the tab is up and stays empty until its rows are bound, so
        // each poll lays out again and checks both.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = myInvoices(activity);
            return list != null && list.getChildCount() == 1;
        });
        assertEquals("INV-000042", text(myInvoices(activity).getChildAt(0), R.id.txt_invoice_number));
    }

    /** The MY tab's list, once the invoice screen has put it up. */
    private static RecyclerView myInvoices(HomeActivity activity) {
        // The nav host's child manager marks the screen now on display as its primary navigation
        // fragment.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Any other screen, or none, means the invoice screen is not up yet.
        if (!(shown instanceof ListInvoicesFragment)) return null;
        // The tabs live in the invoice screen's own child manager, and the first
        // MyInvoicesFragment found supplies its recyclerView field.
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            if (tab instanceof MyInvoicesFragment) return ((MyInvoicesFragment) tab).recyclerView;
        }
        return null;
    }

    private static String text(View item, int id) {
        // The row must contain a TextView with this id; otherwise the lookup or cast throws and
        // the test fails.
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
