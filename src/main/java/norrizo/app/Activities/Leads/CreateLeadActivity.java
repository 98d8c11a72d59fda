/*
 * Creates a lead from a name plus optional e-mail, phone and company. save rejects a blank name
 * and otherwise posts all four trimmed fields with the session's tenant and user ids under
 * REQUEST_ADD. onMessage shows the server's message for that reply and closes the screen only on
 * success.
 */
package norrizo.app.Activities.Leads;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import norrizo.app.R;

import app.events.ErrorListener;
import app.network2.FormPostNetworkCaller;
import app.session.AppPreferences;
import app.ui.helpers.UiHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a lead from the leads list's add button: name (required), e-mail, phone and company,
 * sent to "add-lead". The list reloads when this screen closes.
 */
public class CreateLeadActivity extends AppCompatActivity implements ErrorListener {

    /**
     * The only request this screen sends; onMessage ignores replies carrying any other code.
     */
    public static final int REQUEST_ADD = 1236;

    public AppPreferences session;
    public EditText nameField, emailField, phoneField, companyField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_lead);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("New Lead");

        session = new AppPreferences(this);
        nameField = findViewById(R.id.edt_name);
        emailField = findViewById(R.id.edt_email);
        phoneField = findViewById(R.id.edt_phone);
        companyField = findViewById(R.id.edt_company);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    public final void save() {
        String name = nameField.getText().toString().trim();
        // Only the name is required; e.g. a name of "  " trims to "" and is rejected, while blank
        // e-mail, phone and company are still sent as "".
        if (TextUtils.isEmpty(name)) {
            nameField.setError("Please enter a name");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(session, params, "tenant_id");
        UiHelper.putUserIdToMap(session, params, "user_id");
        params.put("name", name);
        params.put("email", emailField.getText().toString().trim());
        params.put("phonenumber", phoneField.getText().toString().trim());
        params.put("company", companyField.getText().toString().trim());
        FormPostNetworkCaller.instance.postWithProgress(this, this, "https://api.backend.example/api/add-lead", params, REQUEST_ADD);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessage(String message, int request) {
        if (request != REQUEST_ADD) return;
        try {
            JSONObject jsonObject = new JSONObject(message);
            // The message is shown for success and failure alike, so a failed add keeps the screen
            // open with the server's reason visible.
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            // "success" is compared as text ignoring case, so "true" and "TRUE" both close the
            // screen while a missing key gives "" and keeps it open.
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int request) {
        // The same text is shown for any failure; the throwable and request code are not used.
        Toast.makeText(this, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
    }
}
