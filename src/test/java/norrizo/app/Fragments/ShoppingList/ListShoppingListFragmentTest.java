package norrizo.app.Fragments.ShoppingList;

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
 * The drawer's "Shopping List" item against the stand-in server: the list shows the
 * shopping lists the account's company stored.
 */
@RunWith(RobolectricTestRunner.class)
public class ListShoppingListFragmentTest {

    private StubServer server;

    @Before
    public void loggedIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject shoppingList = new JsonObject();
        shoppingList.addProperty("title", "Roof repair supplies");
        shoppingList.addProperty("shop_for", "Reyes job");
        shoppingList.addProperty("total_price", "120.00");
        shoppingList.addProperty("status", "Pending");
        server.store.insert("shopping_lists", account, shoppingList);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
    }

    @Test
    public void drawerOpensTheStoredShoppingLists() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(R.id.nav_shoppingList, 0);
        ShadowLooper.idleMainLooper();

        ServerSession.waitFor(() -> {
            layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_shopping);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_shopping);
        assertEquals("Roof repair supplies", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
    }

    private static void layOut(HomeActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
