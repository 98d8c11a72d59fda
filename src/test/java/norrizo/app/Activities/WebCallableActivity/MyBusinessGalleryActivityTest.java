/*
 * Stores one gallery picture for a registered account, logs in, opens the gallery screen by its
 * class name and checks that the single row shows the picture's title. The setup runs before the
 * test so that the screen's request finds both the stored row and the session.
 */
package norrizo.app.Activities.WebCallableActivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.R;
import norrizo.app.ServerSession;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * The gallery screen a "My business" web page opens by class name (a plain intent from the web
 * view's goToActivity) lists the pictures the company stored.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBusinessGalleryActivityTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject picture = new JsonObject();
        // The link points at the test server. The link and description are seeded alongside the
        // title, but only the title is checked below.
        picture.addProperty("link", server.url() + "files/1/front.png");
        picture.addProperty("title", "Storefront");
        picture.addProperty("description", "Main Street shop");
        server.store.insert("business_gallery", account, picture);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void listsTheStoredPictures() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(),
                Class.forName("norrizo.app.Activities.WebCallableActivity.MyBusinessGalleryActivity"));
        MyBusinessGalleryActivity activity = Robolectric.buildActivity(MyBusinessGalleryActivity.class, open).setup().get();

        // Rows appear only after the asynchronous load and a layout pass. Each poll therefore lays
        // out the activity and waits for exactly one child, matching the one stored picture.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.recycler_images);
            return list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_images);
        // The stored title field is expected in the row's edt_name view.
        assertEquals("Storefront", ((TextView) list.getChildAt(0).findViewById(R.id.edt_name)).getText().toString());
    }
}
