package attachments.ui;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.R;

import app.network.ApiClient;

import java.util.ArrayList;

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
 * An estimate's documents screen, built with its createArguments, lists the documents stored for
 * that estimate in the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentAttachmentFragmentTest {

    private StubServer server;

    @Before
    public void loggedIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject file = new JsonObject();
        file.addProperty("module_id", "41");
        file.addProperty("module_name", "estimate");
        file.addProperty("kind", "document");
        file.addProperty("file_name", "site-plan.pdf");
        server.store.insert("module_files", account, file);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
    }

    @Test
    public void listsTheEstimatesStoredDocuments() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocumentAttachmentFragment fragment = new DocumentAttachmentFragment();
        fragment.setArguments(DocumentAttachmentFragment.createArguments(new ArrayList<>(), "41", "estimate", "attachment"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ServerSession.waitFor(() -> {
            layOut(activity);
            RecyclerView list = activity.findViewById(R.id.attachment_rv);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.attachment_rv);
        assertEquals("site-plan.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    private static void layOut(AppCompatActivity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
