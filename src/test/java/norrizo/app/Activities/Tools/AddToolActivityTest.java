/*
 * Covers the add-tool screen reached from the tools list's speed dial, with a paid account on the
 * test server. The first test saves a name and a price written with a currency sign. It checks
 * that the store keeps the bare number, that the new tool's details screen is started with its id,
 * and that the list's second tab shows the tool after home resumes. The second test scans a tag
 * that a stored tool already holds and is refused. It then scans a free tag, which fills the tag
 * field, and attaches a photo file that it keeps when asked about removal. Finally it checks the
 * stored tag and that the photo's address serves the file's bytes.
 */
package norrizo.app.Activities.Tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Dialogs;
import norrizo.app.R;
import norrizo.app.ServerSession;
import norrizo.app.Utils.QrScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

/**
 * Adding a tool from the tools list's speed dial: the stand-in server stores it, the app opens the
 * new tool's details, and the list shows it on return. Tools are plan-gated, so the account is paid.
 */
@RunWith(RobolectricTestRunner.class)
public class AddToolActivityTest extends ServerSession.WithServer {

    private Store.Account account;

    @Before
    public void paidAccount() throws Exception {
        account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void addsAToolThatTheListShows() {
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        ServerSession.openDrawerItem(home, R.id.nav_tools);
        SpeedDialView speedDial = home.findViewById(R.id.speedDial);
        // The dial is opened first, as a user would, before the add item's own button is clicked.
        speedDial.open();
        ((FabWithLabelView) speedDial.findViewById(R.id.add_tools_option)).getFab().performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(AddToolActivity.class.getName(), intent.getComponent().getClassName());
        AddToolActivity add = Robolectric.buildActivity(AddToolActivity.class, intent).setup().get();

        ((EditText) add.findViewById(R.id.text_input1)).setText("Cordless drill");
        ((EditText) add.findViewById(R.id.edit_text)).setText("$129.99");
        // "$129.99" was typed, and the store should keep "129.99" without the sign.
        add.findViewById(R.id.txt_save).performClick();
        // The save is asynchronous, so the test waits for the screen to finish before reading the
        // store.
        ServerSession.waitFor(add::isFinishing);

        List<JsonObject> stored = server.store.list("tools", account);
        assertEquals(1, stored.size());
        assertEquals("129.99", stored.get(0).get("price").getAsString());
        // After saving, the add screen starts the details screen, passing the server-assigned id
        // as tool_id.
        Intent details = shadowOf(add).getNextStartedActivity();
        assertEquals(ToolDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(stored.get(0).get("id").getAsString(), details.getStringExtra("tool_id"));

        // Back on the list, the new tool is under AVAILABLE.
        homeController.pause().resume();
        ((TabLayout) home.findViewById(R.id.tools_tabs)).getTabAt(1).select();
        // shownName walks the whole window for the tools list, so this passes once the first shown
        // row carries the new name.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            return "Cordless drill".equals(shownName(home.getWindow().getDecorView()));
        });
    }

    @Test
    public void scansAFreeTagAndSendsThePickedPhoto() throws Exception {
        JsonObject ladder = new JsonObject();
        ladder.addProperty("name", "Ladder");
        ladder.addProperty("tag_code", "TAG-1");
        // The ladder holds "TAG-1", the tag that the first scan below must be refused.
        server.store.insert("tools", account, ladder);
        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_tools);
        SpeedDialView speedDial = home.findViewById(R.id.speedDial);
        speedDial.open();
        ((FabWithLabelView) speedDial.findViewById(R.id.add_tools_option)).getFab().performClick();
        AddToolActivity add = Robolectric.buildActivity(AddToolActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.text_input1)).setText("Hammer drill");

        // The ladder's tag is refused; a free tag goes back into the tag field.
        ServerSession.layOut(add);
        ServerSession.tapItsAction(add.findViewById(R.id.img_barcode));
        // The scanner is started for a result; its intent is kept so that the answer can be handed
        // back by hand later.
        Intent scanIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class, scanIntent).setup().get();
        // The last dialog is kept so that the wait below can tell when a new one has appeared.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        // The scan helper from CheckInToolsActivityListTest hands the code to the scanner's
        // detection callback.
        CheckInToolsActivityListTest.scan(scanner, "TAG-1");
        ServerSession.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog refusal = (AlertDialog) Dialogs.shown();
        assertEquals("This tag is already used by Ladder.", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        // A refused tag leaves the scanner open for another scan.
        assertEquals(false, scanner.isFinishing());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CheckInToolsActivityListTest.scan(scanner, "TAG-2");
        ServerSession.waitFor(scanner::isFinishing);
        // Robolectric does not pass results between separately built activities, so the scanner's
        // result code and intent are given to the add screen by hand.
        shadowOf(add).receiveResult(scanIntent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("TAG-2", ((EditText) add.findViewById(R.id.edit_code)).getText().toString());
        ServerSession.layOut(add);
        // With a code in the field, its clear button is shown.
        ServerSession.assertShowsItsAction(add.findViewById(R.id.clear_Code));
        // No photo yet: no change or remove button, and the photo spot shows where to add one.
        assertFalse(add.findViewById(R.id.img_edit).isShown() || add.findViewById(R.id.img_delete).isShown());
        ServerSession.assertShowsItsAction(add.findViewById(R.id.toolImage));

        // A three-byte temp file serves as the picked photo, since only its bytes are compared at
        // the end.
        File photo = File.createTempFile("hammer", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        add.findViewById(R.id.toolImage).performClick();
        // The image picker was started for a result; the test answers RESULT_OK with the file's
        // path under ImagePicker.EXTRA_FILE_PATH.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(ImagePicker.EXTRA_FILE_PATH, photo.getPath()));
        ServerSession.layOut(add);
        // With a photo, its change and remove buttons show: change opens the picker again, remove asks first.
        ServerSession.tapItsAction(add.findViewById(R.id.img_edit));
        // The request code shows that the change button started the image picker again.
        assertEquals(ImagePicker.REQUEST_CODE, shadowOf(add).getNextStartedActivityForResult().requestCode);
        ServerSession.tapItsAction(add.findViewById(R.id.img_delete));
        android.app.AlertDialog remove = (android.app.AlertDialog) Dialogs.shown();
        assertEquals("Remove photo", ((TextView) remove.findViewById(android.R.id.message)).getText().toString());
        // The negative answer keeps the photo, so the save below still sends it.
        remove.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        add.findViewById(R.id.txt_save).performClick();
        ServerSession.waitFor(add::isFinishing);

        // The ladder is row 0, so the new tool is row 1.
        JsonObject stored = server.store.list("tools", account).get(1);
        assertEquals("TAG-2", stored.get("tag_code").getAsString());
        // The photo address is the server's base URL, then "files/tools/", then the temp file's
        // name.
        assertEquals(server.url() + "files/tools/" + photo.getName(), stored.get("photo").getAsString());
        // The photo's address serves the picked bytes.
        assertArrayEquals(new byte[]{1, 2, 3}, new OkHttpClient().newCall(
                new Request.Builder().url(stored.get("photo").getAsString()).build()).execute().body().bytes());
    }

    /** The name in the first row of the first tools list that shows a row, or null. */
    private static String shownName(View view) {
        // Matching the id skips any other RecyclerView in the tree.
        if (view instanceof RecyclerView && view.getId() == R.id.recycler_tools) {
            RecyclerView list = (RecyclerView) view;
            // An empty list gives null, so the search goes on to the other views.
            if (list.getChildCount() == 0) return null;
            TextView name = list.getChildAt(0).findViewById(R.id.txt_name);
            return name != null ? name.getText().toString() : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth first, and the first non-null name wins.
                String found = shownName(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
