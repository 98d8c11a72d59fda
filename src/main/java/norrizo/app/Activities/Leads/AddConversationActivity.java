/*
 * Posts the typed conversation for one lead under a picked conversation type. onCreate reads the
 * lead id and starts loadTypes, whose reply fills the spinner with a hint entry and then the
 * server's types. save checks both inputs before posting, and onMessage tells the two replies
 * apart by their request code. The type list must therefore load before a type can be picked, and
 * the screen closes only after a successful add.
 */
package norrizo.app.Activities.Leads;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import norrizo.app.R;
import norrizo.app.ResponseModels.LeadDetails.GetConversationType.GetConversationTypeDataItem;

import app.events.ErrorListener;
import app.leads.ConversationActionListener;
import app.leads.ConversationSpinnerListener;
import app.network2.FormPostNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ConversationTypeAdapter;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a conversation to the lead sent under "lead_id": the user picks a conversation type (loaded
 * from "get-conversation-types"; the first entry is the hint) and writes the conversation, which is
 * posted to "add-lead-conversation". Leaving with unsaved text asks first.
 */
public class AddConversationActivity extends AppCompatActivity implements ErrorListener {

    /**
     * Request codes handed to postWithProgress; onMessage compares the request it receives against
     * these to choose a branch.
     */
    public static final int REQUEST_TYPES = 301;
    public static final int REQUEST_ADD = 302;

    public String leadId;
    public AppPreferences session;
    public Spinner typeSpinner;
    public EditText conversationField;
    /**
     * Stays null until something assigns a spinner item; save treats null and the hint's empty
     * value alike as "no type picked".
     */
    public GetConversationTypeDataItem selectedConversationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_conversation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Conversation");

        // A missing extra leaves leadId null, which save later sends as the text "null" through
        // String.valueOf.
        leadId = getIntent().getStringExtra("lead_id");
        session = new AppPreferences(this);
        typeSpinner = findViewById(R.id.spinner_type);
        conversationField = findViewById(R.id.edt_conversation);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // The type list is requested right away, so the spinner stays empty until the
        // REQUEST_TYPES reply arrives.
        loadTypes();
    }

    public final void loadTypes() {
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(session, params, "tenant_id");
        FormPostNetworkCaller.instance.postWithProgress(this, this, "https://api.backend.example/api/get-conversation-types", params, REQUEST_TYPES);
    }

    public final void save() {
        String conversation = conversationField.getText().toString().trim();
        // The hint entry at position 0 has value "", so leaving the spinner on it fails here the
        // same way as no selection.
        if (selectedConversationType == null || TextUtils.isEmpty(selectedConversationType.getValue())) {
            Toast.makeText(this, "Please select a conversation type", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked after the type, so a missing type is reported first even when the text is also
        // blank.
        if (TextUtils.isEmpty(conversation)) {
            conversationField.setError("Please enter the conversation");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(session, params, "tenant_id");
        UiHelper.putUserIdToMap(session, params, "user_id");
        params.put("lead_id", String.valueOf(leadId));
        params.put("type", selectedConversationType.getValue());
        params.put("conversation", conversation);
        FormPostNetworkCaller.instance.postWithProgress(this, this, "https://api.backend.example/api/add-lead-conversation", params, REQUEST_ADD);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving with blank or whitespace-only text closes at once; any other text goes to
            // the confirmation dialog, whose outcome ConversationActionListener handles.
            if (conversationField.getText().toString().trim().isEmpty()) {
                finish();
            } else {
                CommonUtils.showConfirmationDialog(this, "Discard this conversation?", new ConversationActionListener(this));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessage(String message, int request) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Any reply whose "success" is not "true" (case ignored) shows the server message and
            // stops, whichever request it answers.
            if (!jsonObject.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (request == REQUEST_TYPES) {
                ArrayList<GetConversationTypeDataItem> types = new ArrayList<>();
                // The hint goes in first, so server types start at index 1; its empty value is
                // what save rejects.
                GetConversationTypeDataItem hint = new GetConversationTypeDataItem();
                hint.setDisplayName("Select conversation type");
                hint.setValue("");
                types.add(hint);
                // When "data" is absent, optString gives "" and Gson returns null for it, so only
                // the hint is shown.
                ArrayList<GetConversationTypeDataItem> loaded = new Gson().fromJson(jsonObject.optString("data"),
                        new TypeToken<ArrayList<GetConversationTypeDataItem>>() {
                        }.getType());
                if (loaded != null) types.addAll(loaded);
                ConversationTypeAdapter adapter = new ConversationTypeAdapter(this, android.R.layout.simple_spinner_item, types);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                typeSpinner.setAdapter(adapter);
                typeSpinner.setOnItemSelectedListener(new ConversationSpinnerListener(this, adapter));
            } else if (request == REQUEST_ADD) {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int request) {
        // One message serves both requests; the request code is not used.
        Toast.makeText(this, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
    }
}
