/*
 * Shows one announcement and lets the user edit or delete it. onCreate wires Cancel and a hidden
 * menu button; each onResume calls loadAnnouncement, so the details are fetched on first open and
 * again after returning from any other screen. A successful load goes through showAnnouncement,
 * which keeps the model and reveals the menu only if AppConfig grants edit or delete. Deletion
 * ends in onConfirm, the ConfirmCallback method, which posts the id and closes the screen once the
 * server reports success.
 */
package norrizo.app.Activities.Announcement;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import norrizo.app.Models.Miscellaneous.AnnouncementDetailModel;
import norrizo.app.R;

import app.announce.listeners.AnnouncementMenuListener;
import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.helpers.UiHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one announcement, opened with its id in the "announcement_id" extra: loads it on
 * "announcement-details" and shows its name, message and date (again on return from the edit
 * screen). The menu edits or deletes it (AnnouncementMenuListener), as the permissions allow.
 * Cancel closes it.
 */
public class AnnouncementDetailsActivity extends AppCompatActivity implements View.OnClickListener, ConfirmCallback {

    /**
     * Read once from the intent and reused by both the load and the delete request.
     */
    public String announcementId;
    /**
     * Empty until the first successful load; only showAnnouncement fills it.
     */
    public AnnouncementDetailModel announcement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_details);

        announcementId = getIntent().getStringExtra("announcement_id");

        AppCompatTextView headerText = findViewById(R.id.txt_header);
        headerText.setText("Announcement");
        findViewById(R.id.txt_cancel).setOnClickListener(this);
        // Hidden until showAnnouncement has checked the permissions, so the menu cannot open
        // before any data has arrived.
        findViewById(R.id.img_menu).setVisibility(View.GONE);
        findViewById(R.id.img_menu).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.getMenuInflater().inflate(R.menu.client_option_menu, popup.getMenu());
            // Each item follows its own permission flag, read at the moment the menu opens.
            popup.getMenu().findItem(R.id.action_edit).setVisible(AppConfig.getInstance().announcementEdit);
            popup.getMenu().findItem(R.id.action_delete).setVisible(AppConfig.getInstance().announcementDelete);
            // Edit and delete choices are handled by AnnouncementMenuListener, which is given this
            // activity.
            popup.setOnMenuItemClickListener(new AnnouncementMenuListener(this));
            popup.show();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the screen on every return to it; each
        // call posts a fresh request with code 202.
        loadAnnouncement();
    }

    /** Asks "announcement-details" for the announcement the id names and shows it. */
    public void loadAnnouncement() {
        AppPreferences sessionManager = new AppPreferences(this);
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        params.addProperty("announcement_id", announcementId);
        // A separate anonymous listener keeps the load answer apart from the delete answer, which
        // has its own listener.
        LeadNetworkCaller.INSTANCE.postLead(this, new ErrorListener() {
            @Override
            public void onMessage(String message, int requestCode) {
                try {
                    JSONObject response = new JSONObject(message);
                    // On failure only the message is shown, and whatever was on screen before
                    // stays there.
                    if (!response.optString("success").equalsIgnoreCase("true")) {
                        Toast.makeText(AnnouncementDetailsActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The announcement nested under data is read back as JSON text and mapped onto
                    // the model by Gson.
                    showAnnouncement(new Gson().fromJson(response.getJSONObject("data").optString("announcement"),
                            AnnouncementDetailModel.class));
                } catch (JSONException e) {
                    // A body that is not JSON, or that has no data object, is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, int requestCode) {
                // String.valueOf turns a null exception message into the text null instead of
                // failing.
                Toast.makeText(AnnouncementDetailsActivity.this, String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }, "https://api.example/api/announcement-details", params, 202);
    }

    /** Keeps the loaded announcement as the screen's and shows it. */
    public void showAnnouncement(AnnouncementDetailModel loaded) {
        announcement = loaded;
        ((AppCompatTextView) findViewById(R.id.txt_title)).setText(loaded.getName());
        ((AppCompatTextView) findViewById(R.id.txt_msg)).setText(loaded.getMessage());
        ((AppCompatTextView) findViewById(R.id.txt_date)).setText(loaded.getDate());
        // The button appears if either permission is granted; the popup then hides the item whose
        // permission is missing.
        boolean allowed = AppConfig.getInstance().announcementEdit || AppConfig.getInstance().announcementDelete;
        findViewById(R.id.img_menu).setVisibility(allowed ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_cancel) {
            finish();
        }
    }

    /** The delete confirmation was accepted: deletes the announcement on "announcement-delete". */
    @Override
    public void onConfirm() {
        // Same tenant, staff and id fields as the load request, sent to the delete endpoint with
        // code 201.
        AppPreferences sessionManager = new AppPreferences(this);
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        params.addProperty("announcement_id", announcementId);
        LeadNetworkCaller.INSTANCE.postLead(this, new ErrorListener() {
            @Override
            public void onMessage(String message, int requestCode) {
                try {
                    JSONObject response = new JSONObject(message);
                    Toast.makeText(AnnouncementDetailsActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                    // Only a reported success closes the screen; the message is toasted either
                    // way.
                    if (response.optString("success").equalsIgnoreCase("true")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, int requestCode) {
                Toast.makeText(AnnouncementDetailsActivity.this, String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }, "https://api.example/api/announcement-delete", params, 201);
    }
}
