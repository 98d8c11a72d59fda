package norrizo.app.Fragments.TorraBex;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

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
 * The drawer's Post-inspection screen against the stand-in server: it lists the inspection the
 * account stored (post inspections are in every plan).
 */
@RunWith(RobolectricTestRunner.class)
public class ListTorraBexFragmentTest {

    private StubServer server;

    @Before
    public void accountWithAnInspection() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        JsonObject inspection = new JsonObject();
        inspection.addProperty("post_inspection_title", "Roof check");
        inspection.addProperty("post_inspection_number", "PI-7");
        inspection.addProperty("post_inspection_status", "Draft");
        inspection.addProperty("post_inspection_date", "2024-05-02");
        inspection.addProperty("client_name", "Maple Street HOA");
        inspection.addProperty("staff_id", String.valueOf(account.userId));
        server.store.insert("post_inspections", account, inspection);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
    }

    @Test
    public void listsTheStoredInspection() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(R.id.nav_torraBex, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_torraBex, Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getId());

        ServerSession.waitFor(() -> {
            layOut(activity);
            TextView client = activity.findViewById(R.id.txt_PI_title);
            return client != null && client.getText().length() > 0;
        });
        TextView client = activity.findViewById(R.id.txt_PI_title);
        assertEquals("Maple Street HOA", client.getText().toString());
    }

    private static void layOut(HomeActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
