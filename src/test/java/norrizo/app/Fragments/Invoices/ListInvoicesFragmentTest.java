package norrizo.app.Fragments.Invoices;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import app.invoice.ui.MyInvoicesFragment;
import app.network.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The drawer's Invoices item, against the stand-in server: it opens the invoice tabs, and the MY tab
 * lists the invoice the account stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ListInvoicesFragmentTest {

    private StubServer server;

    @Before
    public void loggedIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_no", "INV-000042");
        invoice.addProperty("client_name", "Lee Bakery");
        invoice.addProperty("total", "320.00");
        invoice.addProperty("invoice_status", "Draft");
        invoice.addProperty("invoice_date", "2026-01-05");
        server.store.insert("invoices", account, invoice);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
    }

    @Test
    public void drawerOpensTheInvoicesAndListsTheStoredOne() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(R.id.nav_invoice, 0);
        ShadowLooper.idleMainLooper();
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.nav_invoice, controller.getCurrentDestination().getId());

        ServerSession.waitFor(() -> {
            layOut(activity);
            RecyclerView list = myInvoices(activity);
            return list != null && list.getChildCount() == 1;
        });
        assertEquals("INV-000042", text(myInvoices(activity).getChildAt(0), R.id.txt_invoice_number));
    }

    /** The MY tab's list, once the invoice screen has put it up. */
    private static RecyclerView myInvoices(HomeActivity activity) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        if (!(shown instanceof ListInvoicesFragment)) return null;
        for (Fragment tab : shown.getChildFragmentManager().getFragments()) {
            if (tab instanceof MyInvoicesFragment) return ((MyInvoicesFragment) tab).recyclerView;
        }
        return null;
    }

    private static void layOut(HomeActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
