package attachments.ui;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.R;


import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * An estimate's documents screen, built with its createArguments, lists the documents stored for
 * that estimate in the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentAttachmentFragmentTest extends ServerSession.WithServer {


    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject file = new JsonObject();
        file.addProperty("module_id", "41");
        file.addProperty("module_name", "estimate");
        file.addProperty("kind", "document");
        file.addProperty("file_name", "site-plan.pdf");
        server.store.insert("module_files", account, file);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void listsTheEstimatesStoredDocuments() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DocumentAttachmentFragment fragment = new DocumentAttachmentFragment();
        fragment.setArguments(DocumentAttachmentFragment.createArguments(new ArrayList<>(), "41", "estimate", "attachment"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            RecyclerView list = activity.findViewById(R.id.attachment_rv);
            return list != null && list.getChildCount() == 1;
        });
        RecyclerView list = activity.findViewById(R.id.attachment_rv);
        assertEquals("site-plan.pdf", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
