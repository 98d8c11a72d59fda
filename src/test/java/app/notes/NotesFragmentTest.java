/*
 * Registers an account with one task plus a note filed under another rel_type, logs in, and then
 * drives the task's NOTES tab and the NotesAttachment screen through real clicks. Checks are made
 * both on screen and in the server's store tables notes and note_files. The tab is reloaded by
 * pausing and resuming the task screen, and waitFor polls with layOut between checks because
 * server replies arrive asynchronously.
 */
package app.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Notes.NotesAttachment;
import norrizo.app.Activities.Task.TaskDetailsActivity;
import norrizo.app.Activities.Task.TaskDetailsActivityTest;
import norrizo.app.Dialogs;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

/**
 * The Notes tab of a task (drawer -> Tasks -> the row -> NOTES) against the stand-in server: it lists
 * the task's own notes, one under another above "Add Note", adds one with a file, and edits, drops
 * the file of and deletes a stored one.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesFragmentTest extends ServerSession.WithServer {

    private Store.Account account;
    private String taskId;

    /**
     * Runs before each test, so each test starts with one task and one estimate note already
     * stored.
     */
    @Before
    public void accountWithATask() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        JsonObject task = new JsonObject();
        task.addProperty("name", "Paint the fence");
        task.addProperty("status", "Not Started");
        task.addProperty("is_anytime", "1");
        // The generated id becomes the rel_id of every task note that note() builds.
        taskId = server.store.insert("tasks", account, task).get("id").getAsString();
        // an estimate's note under the same id, which the task's tab leaves out
        server.store.insert("notes", account, note("Estimate's note", "estimate"));
        // Logs in after the data is stored, so the first note-list request already sees it.
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void addsANoteWithAFile() throws Exception {
        ActivityController<TaskDetailsActivity> controller = TaskDetailsActivityTest.openTask();
        TaskDetailsActivity details = controller.get();
        RecyclerView notes = openNotesTab(details);
        // Zero rows here confirms that the estimate note stored under the same rel_id is not
        // listed.
        assertEquals(0, notes.getChildCount());

        ServerSession.tapShown(details.findViewById(R.id.txt_add_note));
        // Starts the activity that the Add Note tap requested, using that exact Intent, so its
        // extras match what the app sent.
        NotesAttachment add = Robolectric.buildActivity(NotesAttachment.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.edit_note_desc)).setText("Gate code 1234");
        attachFile(add, "gate.pdf");
        // Waits until the chosen file appears as one row in the attachment list before saving, so
        // the save includes it.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(add);
            return files(add).getChildCount() == 1;
        });
        add.findViewById(R.id.txt_save).performClick();
        // Finishing is the signal that the save reached the server and was accepted.
        ServerSession.waitFor(add::isFinishing);

        // The pause and resume cycle is what makes the task screen fetch the notes again.
        controller.pause().resume();
        // Waits for the new note and for its one attachment row, which may arrive in separate
        // layout passes.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            return notes.getChildCount() == 1 && ((RecyclerView) notes.getChildAt(0).findViewById(R.id.notes_attach)).getChildCount() == 1;
        });
        View row = notes.getChildAt(0);
        assertEquals("Gate code 1234", ((TextView) row.findViewById(R.id.txt_note)).getText().toString());
        // a document shows its name
        assertEquals("gate.pdf", ((TextView) row.findViewById(R.id.docName)).getText().toString());
        // and opens from the address its upload answered, which serves the file's bytes
        ((RecyclerView) row.findViewById(R.id.notes_attach)).getChildAt(0).findViewById(R.id.attach_file_view).performClick();
        // The attachment's tap starts a view Intent whose data string is the file's address.
        String url = shadowOf(details).getNextStartedActivity().getDataString();
        // Fetching that address must return exactly the bytes attachFile wrote.
        assertEquals("%PDF-1.4", new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string());
        // Index 1 is used because index 0 is the estimate note stored in setup, so the new note is
        // the second row.
        String noteId = server.store.list("notes", account).get(1).get("id").getAsString();
        // Links the uploaded file to the newly saved note, not just to any note.
        assertEquals(noteId, server.store.list("note_files", account).get(0).get("note_id").getAsString());
    }

    @Test
    public void editsDropsTheFileOfAndDeletesAStoredNote() {
        // Stored directly with a note_files row, so the edit screen opens with one document
        // already attached.
        String noteId = server.store.insert("notes", account, note("Gate code 1234", "task")).get("id").getAsString();
        JsonObject file = new JsonObject();
        file.addProperty("note_id", noteId);
        file.addProperty("file_name", "gate.pdf");
        file.addProperty("mobile_filetype", "document");
        server.store.insert("note_files", account, file);
        ActivityController<TaskDetailsActivity> controller = TaskDetailsActivityTest.openTask();
        TaskDetailsActivity details = controller.get();
        RecyclerView notes = openNotesTab(details);

        NotesAttachment edit = openNote(details, notes);
        assertEquals("Gate code 1234", ((EditText) edit.findViewById(R.id.edit_note_desc)).getText().toString());
        // Deleting the only attachment should bring up the no-attachment alert.
        ServerSession.tapShown(files(edit).getChildAt(0).findViewById(R.id.delete_attchement));
        ServerSession.waitFor(() -> edit.findViewById(R.id.no_attachement_alert).getVisibility() == View.VISIBLE);
        ((EditText) edit.findViewById(R.id.edit_note_desc)).setText("Gate code 4321");
        edit.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(edit::isFinishing);
        // The file row has to be gone from the store once the edited note is saved.
        assertTrue(server.store.list("note_files", account).isEmpty());

        // Reload, then wait until the row shows the edited text rather than the old one.
        controller.pause().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            return notes.getChildCount() == 1
                    && ((TextView) notes.getChildAt(0).findViewById(R.id.txt_note)).getText().toString().equals("Gate code 4321");
        });

        NotesAttachment delete = openNote(details, notes);
        // Delete asks for confirmation; the positive button of the latest AlertDialog confirms it.
        delete.findViewById(R.id.ll_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerSession.waitFor(delete::isFinishing);
        controller.pause().resume();
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            return notes.getChildCount() == 0;
        });
        // One note is left, the estimate note, so only the task's own note was deleted.
        assertEquals(1, server.store.list("notes", account).size());
    }

    @Test
    public void notesLieOneUnderAnotherAboveAddNote() {
        server.store.insert("notes", account, note("Gate code 1234", "task"));
        server.store.insert("notes", account, note("Bring a ladder", "task"));
        TaskDetailsActivity details = TaskDetailsActivityTest.openTask().get();
        RecyclerView notes = openNotesTab(details);
        // Two task notes must give two rows; the estimate note is again excluded.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            return notes.getChildCount() == 2;
        });
        View tab = (View) notes.getParent();
        // The test reads index 1 of these arrays as the top edge and index 3 as the bottom edge.
        int[] first = ServerSession.bounds(notes.getChildAt(0));
        int[] second = ServerSession.bounds(notes.getChildAt(1));
        // The rows must not overlap, and a row must be under 400 pixels tall so one note does not
        // stretch to fill the tab.
        assertTrue(first[3] <= second[1] && first[3] - first[1] < 400);
        // The last note must end above the top of Add Note.
        assertTrue(second[3] <= ServerSession.bounds(tab.findViewById(R.id.txt_add_note))[1]);
        // With notes present, neither the status text nor the empty-list view may be visible.
        assertFalse(tab.findViewById(R.id.tvStatus).isShown());
        assertFalse(tab.findViewById(R.id.no_data_View).isShown());
    }

    /** The NOTES tab, once the task's notes have been asked for. */
    private RecyclerView openNotesTab(TaskDetailsActivity details) {
        ((TabLayout) details.findViewById(R.id.userProfileTabs)).getTabAt(1).select();
        // The tab's index 1 is NOTES; waiting for the note-list request shows the tab actually
        // asked the server.
        ServerSession.waitFor(() -> server.received.stream().anyMatch(r -> r.endpoint.equals("note-list")));
        // Both request parameters are checked in one comparison, for example the task id followed
        // by a space and task.
        assertEquals(taskId + " task", ServerSession.received(server, "note-list").param("rel_id") + " "
                + ServerSession.received(server, "note-list").param("rel_type"));
        RecyclerView notes = details.findViewById(R.id.notes_recycler_view);
        // A layout pass gives the list and its rows real sizes before callers read or tap them.
        ServerSession.layOut(details);
        return notes;
    }

    private static NotesAttachment openNote(TaskDetailsActivity details, RecyclerView notes) {
        // Callers store exactly one task note, so a single row is what this waits for.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(details);
            return notes.getChildCount() == 1;
        });
        ServerSession.tapShown(notes.getChildAt(0).findViewById(R.id.notes_list_card));
        NotesAttachment note = Robolectric.buildActivity(NotesAttachment.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // Lays out the note screen so that its views have sizes before tapShown or other checks
        // use them.
        ServerSession.layOut(note);
        return note;
    }

    /** Add attachment -> the file option -> the system picker answers with a file. */
    private static void attachFile(NotesAttachment note, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The file holds just a PDF header, which the download check in addsANoteWithAFile
        // compares against.
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        // Granted in advance so the attach flow continues without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        note.findViewById(R.id.add_attachment).performClick();
        ServerSession.tapShown(Dialogs.shown().findViewById(R.id.btn_gallary));
        // Takes the pick request the gallery option started and answers it with RESULT_OK and the
        // file's Uri.
        ShadowActivity.IntentForResult pick = shadowOf(note).getNextStartedActivityForResult();
        shadowOf(note).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static RecyclerView files(NotesAttachment note) {
        return note.findViewById(R.id.attachmet_recycler);
    }

    /**
     * Builds a note row for this test's task; relType decides whether the task tab should list it.
     */
    private JsonObject note(String description, String relType) {
        JsonObject row = new JsonObject();
        row.addProperty("description", description);
        row.addProperty("rel_id", taskId);
        row.addProperty("rel_type", relType);
        row.addProperty("staff_name", "Dana");
        row.addProperty("date", "2026-01-05");
        return row;
    }
}
