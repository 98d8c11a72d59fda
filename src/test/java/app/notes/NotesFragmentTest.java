package app.notes;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Notes.NotesAttachment;
import norrizo.app.Models.LoginModel.LoginResponse;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.NotesModel.NoteListModel;
import norrizo.app.R;

import app.session.AppPreferences;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/**
 * The notes tab against the stand-in server: it lists the notes of one relation, a tap opens the
 * note for editing, and the add screen saves a new note.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesFragmentTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void loggedIn() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        server.store.insert("notes", account, note("Gate code 1234", "7", "task"));
        server.store.insert("notes", account, note("Bring a ladder", "7", "task"));
        server.store.insert("notes", account, note("Other task's note", "8", "task"));

        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void listsTheRelationsNotesAndOpensOne() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NotesFragment fragment = NotesFragment.newInstance(NotesFragment.createArguments("7", "task"));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ServerSession.waitFor(() -> fragment.notesAdapter != null);
        assertEquals(2, fragment.notesAdapter.getItemCount());
        assertEquals("Gate code 1234", fragment.notesList.get(0).getDescription());
        assertEquals("7", ServerSession.received(server, "note-list").param("rel_id"));

        fragment.onNoteClickListener.onNoteClick(fragment.notesList.get(1));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertNotNull(edit);
        assertEquals(NotesAttachment.class.getName(), edit.getComponent().getClassName());
        NoteListModel opened = edit.getParcelableExtra("editNote");
        assertEquals("Bring a ladder", opened.getDescription());
    }

    @Test
    public void addScreenSavesTheNote() {
        Bundle addNote = new Bundle();
        addNote.putString("relation_id", "7");
        addNote.putString("relation_type", "task");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotesAttachment.class).putExtra("addNote", addNote);
        NotesAttachment activity = Robolectric.buildActivity(NotesAttachment.class, intent).setup().get();
        assertEquals(activity.getString(R.string.add_note), ((TextView) activity.findViewById(R.id.txt_header)).getText().toString());

        ((EditText) activity.findViewById(R.id.edit_note_desc)).setText("Dog in the yard");
        activity.findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        JsonObject stored = server.store.list("notes", account).get(3);
        assertEquals("Dog in the yard", stored.get("description").getAsString());
        assertEquals("7", stored.get("rel_id").getAsString());
        assertEquals("task", stored.get("rel_type").getAsString());
    }


    private static JsonObject note(String description, String relId, String relType) {
        JsonObject row = new JsonObject();
        row.addProperty("description", description);
        row.addProperty("rel_id", relId);
        row.addProperty("rel_type", relType);
        row.addProperty("staff_name", "Dana");
        row.addProperty("date", "2026-01-05");
        return row;
    }

    /** Lets Retrofit's answers reach the main looper until the condition holds (at most ~5 s). */
}
