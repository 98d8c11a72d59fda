package norrizo.app.Activities.Leads;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import norrizo.app.R;
import norrizo.app.ResponseModels.LeadDetails.GetLeadDetails.GetLeadDetails;
import norrizo.app.ResponseModels.LeadDetails.GetLeadDetails.GetLeadDetailsData;

import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller2;
import app.session.AppPreferences;
import app.ui.helpers.UiHelper;

import com.google.gson.Gson;

import java.util.HashMap;

import leads.ui.LeadProfileFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One lead, opened with its id under "lead_id" (sent as an int or a String): loads
 * "get-lead-details" and shows the lead's name in the header and its profile in LeadProfileFragment.
 */
public class LeadDetailsActivity extends AppCompatActivity implements ErrorListener, ConfirmCallback {

    public String tag = "LeadDetailsActivity";
    public String leadId;
    public GetLeadDetails leadDetails;
    public AppPreferences userSession;
    public TextView headerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_details);

        // The task screen puts the id as an int, the lead list as a String.
        Bundle extras = getIntent().getExtras();
        leadId = extras != null && extras.get("lead_id") != null ? String.valueOf(extras.get("lead_id")) : "";
        headerText = findViewById(R.id.txt_header);
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        userSession = new AppPreferences(this);
        loadLeadDetails();
    }

    public void loadLeadDetails() {
        HashMap<String, String> map = new HashMap<>();
        UiHelper.putTenantIdToMap(userSession, map, "tenant_id");
        UiHelper.putUserIdToMap(userSession, map, "user_id");
        map.put("lead_id", leadId);
        LeadNetworkCaller2.instance.postWithProgress(this, this, "https://api.fieldwork.example/api/get-lead-details", map, 101);
    }

    /** Keeps lead as the screen's lead and shows it. */
    public void showLeadDetails(GetLeadDetails lead) {
        leadDetails = lead;
        headerText.setText(lead.getName());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new LeadProfileFragment(lead)).replace(R.id.conversation_container, new leads.ui.ConversationFragment(leadId)).commitAllowingStateLoss();
    }

    /** The delete confirmation was accepted: deletes the lead on "delete-lead". */
    @Override
    public void onConfirm() {
        HashMap<String, String> map = new HashMap<>();
        UiHelper.putTenantIdToMap(userSession, map, "tenant_id");
        UiHelper.putUserIdToMap(userSession, map, "user_id");
        map.put("lead_id", leadId);
        LeadNetworkCaller2.instance.postWithProgress(this, this, "https://api.fieldwork.example/api/delete-lead", map, 102);
    }

    @Override
    public void onMessage(String data, int requestCode) {
        try {
            Log.e(tag, "LeadDetailsResponse: " + data);
            JSONObject root = new JSONObject(data);
            if (!root.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (requestCode == 102) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            GetLeadDetailsData details = new Gson().fromJson(root.optString("data"), GetLeadDetailsData.class);
            if (details != null && details.getLeadDetails() != null) showLeadDetails(details.getLeadDetails());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable t, int requestCode) {
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
