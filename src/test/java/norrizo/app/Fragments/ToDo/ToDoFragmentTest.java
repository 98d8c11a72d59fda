package norrizo.app.Fragments.ToDo;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

import app.network.ApiClient;
import app.ui.todo.UnfinishedToDoFragment;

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
 * The drawer's "To-Do" item against the stand-in server: the UNFINISHED tab lists the account's
 * stored unfinished to-do and leaves out the completed one.
 */
@RunWith(RobolectricTestRunner.class)
public class ToDoFragmentTest {

    private StubServer server;

    @Before
    public void loggedIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        server.store.insert("todos", account, todo("Call the gutter supplier", "unfinished"));
        server.store.insert("todos", account, todo("Order roofing nails", "completed"));
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
    }

    @Test
    public void drawerOpensTheUnfinishedToDos() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(R.id.nav_ToDo, 0);
        ShadowLooper.idleMainLooper();

        ServerSession.waitFor(() -> {
            layOut(activity);
            UnfinishedToDoFragment unfinished = unfinished(activity);
            return unfinished != null && unfinished.recyclerView != null && unfinished.recyclerView.getChildCount() == 1;
        });
        RecyclerView list = unfinished(activity).recyclerView;
        assertEquals("Call the gutter supplier", ((TextView) list.getChildAt(0).findViewById(R.id.txt_prd_name)).getText().toString());
    }

    private static JsonObject todo(String description, String status) {
        JsonObject todo = new JsonObject();
        todo.addProperty("description", description);
        todo.addProperty("status", status);
        return todo;
    }

    private static UnfinishedToDoFragment unfinished(HomeActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        for (Fragment screen : host.getChildFragmentManager().getFragments()) {
            if (!(screen instanceof ToDoFragment)) continue;
            for (Fragment tab : screen.getChildFragmentManager().getFragments()) {
                if (tab instanceof UnfinishedToDoFragment) return (UnfinishedToDoFragment) tab;
            }
        }
        return null;
    }

    private static void layOut(HomeActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
