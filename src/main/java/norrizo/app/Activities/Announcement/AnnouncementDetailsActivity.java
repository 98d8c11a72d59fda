package norrizo.app.Activities.Announcement;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import norrizo.app.Models.Miscellaneous.AnnouncementDetailModel;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.helpers.UiHelper;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one announcement, opened with its id in the "announcement_id" extra. Cancel closes
 * it.
 */
public class AnnouncementDetailsActivity extends AppCompatActivity implements View.OnClickListener, ConfirmCallback {

    public String announcementId;
    public AnnouncementDetailModel announcement;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_details);

        announcementId = getIntent().getStringExtra("announcement_id");

        AppCompatTextView headerText = findViewById(R.id.txt_header);
        headerText.setText("Announcement");
        findViewById(R.id.txt_cancel).setOnClickListener(this);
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
                    if (response.optString("success").equalsIgnoreCase("true")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError2(Throwable throwable, int requestCode) {
                Toast.makeText(AnnouncementDetailsActivity.this, String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT).show();
            }
        }, "https://api.example/api/announcement-delete", params, 201);
    }
}
