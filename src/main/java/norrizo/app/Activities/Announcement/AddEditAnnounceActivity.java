/*
 * Builds the announcement form and sends it. onCreate reads the optional announcement and its id
 * from the intent, fills the fields when editing, and points a one-step walkthrough at Save while
 * the flag is unset. onClick sends Cancel to finish and Save to saveAnnouncement, which posts the
 * trimmed fields with request code 200. The answer comes back to this activity as the
 * ErrorListener: onMessage toasts the server's message and closes the screen only on success,
 * while onError only toasts and keeps the form open for another try.
 */
package norrizo.app.Activities.Announcement;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import norrizo.app.Models.Miscellaneous.AnnouncementDetailModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.announce.listeners.AnnounceDialogListener;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.helpers.UiHelper;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for a new announcement, or for changing one when opened with "announce_details" (the
 * announcement) and "announcement_id". Save posts title and message; a successful answer closes
 * the screen, and the lists reload on return.
 */
public class AddEditAnnounceActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {

    /**
     * Created in onCreate and read again in saveAnnouncement for the tenant and staff ids; the
     * walkthrough flag also comes from it.
     */
    public AppPreferences sessionManager;
    public ShowCaseState showcaseState;
    /** Null when adding. */
    public AnnouncementDetailModel announcement;
    /**
     * Read from the intent apart from announcement; saveAnnouncement sends it whenever it is
     * non-null, so an id alone makes the save an edit even when no details were passed.
     */
    public String announcementId;

    public EditText titleField;
    public EditText messageField;
    public View saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_announce);

        sessionManager = new AppPreferences(this);
        // Both extras may be absent: with neither, the header reads Add Announcement and the
        // request carries no announcement_id.
        announcement = getIntent().getParcelableExtra("announce_details");
        announcementId = getIntent().getStringExtra("announcement_id");

        titleField = findViewById(R.id.edt_title);
        messageField = findViewById(R.id.edt_description);
        saveButton = findViewById(R.id.txt_save);
        ((TextView) findViewById(R.id.txt_header)).setText(announcement == null ? "Add Announcement" : "Edit Announcement");
        findViewById(R.id.txt_cancel).setOnClickListener(this);
        saveButton.setOnClickListener(this);

        if (announcement != null) {
            titleField.setText(announcement.getName());
            // The message is stored as HTML; the field shows its text.
            if (announcement.getMessage() != null) messageField.setText(Html.fromHtml(announcement.getMessage()).toString().trim());
        }

        // The walkthrough appears only while the announcement_add flag is false.
        showcaseState = sessionManager.getShowCaseState();
        // This activity never sets the flag itself; what happens when the sequence ends or is
        // cancelled is left to AnnounceDialogListener.
        if (!showcaseState.getAnnouncement_add()) {
            TapTargetSequence sequence = new TapTargetSequence(this);
            TapTarget target = TapTarget.forView(saveButton, "Save announcement", "Write a title and a message, then tap Save to share it with your team.");
            target.outerCircleColor(R.color.red);
            target.titleTextColor(android.R.color.white);
            target.descriptionTextColor(android.R.color.white);
            target.cancelable(true);
            sequence.targets(target);
            sequence.listener(new AnnounceDialogListener(this));
            sequence.start();
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves both Cancel and Save, so the view id decides the action; any other
        // id is ignored.
        int id = view.getId();
        if (id == R.id.txt_cancel) {
            finish();
        } else if (id == R.id.txt_save) {
            saveAnnouncement();
        }
    }

    /**
     * One endpoint adds and edits; an announcement_id in the request makes it an edit.
     */
    public final void saveAnnouncement() {
        // The server decides whether empty fields are accepted; its answer is reported in
        // onMessage.
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        if (announcementId != null) params.addProperty("announcement_id", announcementId);
        params.addProperty("name", titleField.getText().toString().trim());
        params.addProperty("message", messageField.getText().toString().trim());
        // Request code 200 comes back to onMessage or onError; neither checks it, since this
        // screen sends only this one request.
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.example/api/announcement-add-edit", params, 200);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // The toast shows for both outcomes; success must read true in any letter case, otherwise
        // the form stays open with its text.
        try {
            JSONObject response = new JSONObject(message);
            Toast.makeText(this, response.optString("message"), Toast.LENGTH_SHORT).show();
            if (response.optString("success").equalsIgnoreCase("true")) {
                finish();
            }
        } catch (JSONException e) {
            // Text that is not JSON is only logged: no toast appears and the screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // A failed request keeps the form and its text, so Save can be tapped again.
        Toast.makeText(this, "Could not save the announcement. Please try again.", Toast.LENGTH_SHORT).show();
    }
}
