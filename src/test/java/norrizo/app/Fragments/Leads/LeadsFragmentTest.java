package norrizo.app.Fragments.Leads;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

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
 * The drawer's "Leads" item against the stand-in server: the list shows the leads stored for the
 * account's company.
 */
@RunWith(RobolectricTestRunner.class)
public class LeadsFragmentTest {

    private StubServer server;

    @Before
    public void loggedIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // The drawer applies the paid "buy leads" permissions after the leads module's, so only a
        // paid account has the leads view permission.
        account.paid = true;
        JsonObject lead = new JsonObject();
        lead.addProperty("name", "Maple Street HOA");
        lead.addProperty("email", "board@maple.example");
        lead.addProperty("status_name", "New");
        server.store.insert("leads", account, lead);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
    }

    @Test
    public void drawerOpensTheListOfStoredLeads() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(R.id.nav_leads, 0);
        ShadowLooper.idleMainLooper();

        ServerSession.waitFor(() -> {
            layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_leads);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_leads);
        assertEquals("Maple Street HOA", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    private static void layOut(HomeActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
