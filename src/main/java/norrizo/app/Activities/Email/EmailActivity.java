/*
 * Loads a mail template for the record named by the type and id extras, then posts the user's
 * edited version. Both calls build their body from the extras and the stored user's tenant and
 * user ids. Each passes a NetworkCallerCallbackB wrapping the shared NetworkCaller2 presenter, and
 * the two are told apart in onMessage by REQUEST_TEMPLATE or REQUEST_SEND. The template fills the
 * four fields, and a successful send shows the server's message and closes the screen.
 */
package norrizo.app.Activities.Email;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import norrizo.app.Models.Email.SendMailRequest;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.session.AppPreferences;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mails one record (an estimate, a post inspection, a payment receipt) to its client: loads the
 * record's template from "get-mail-template" into editable to/cc/subject/message fields and sends
 * what the user leaves there with "send-mail".
 */
public class EmailActivity extends AppCompatActivity implements ErrorListener {

    /**
     * Text shown in the screen header.
     */
    public static final String EXTRA_TITLE = "title";
    /** The template type, e.g. "estimate", "post_inspection", "invoice_payment_recorded_to_customer". */
    public static final String EXTRA_TYPE = "type";
    /** The id of the record the template type names. */
    public static final String EXTRA_ID = "id";

    /**
     * Request codes carried through the callback so onMessage can tell the template load from the
     * send.
     */
    public static final int REQUEST_TEMPLATE = 1001;
    public static final int REQUEST_SEND = 1002;

    public String tag = "EmailActivity";
    public String type;
    public String id;
    public ApiService apiService;
    public NetworkCaller2 presenter;
    public AppPreferences session;
    /**
     * Filled from the template and sent with whatever the user changed.
     */
    public EditText toEdit, ccEdit, subjectEdit, messageEdit;

    /**
     * Packs the three extras and starts the screen with startActivity; no result comes back to the
     * caller.
     */
    public static void start(Context context, String title, String type, String id) {
        Intent intent = new Intent(context, EmailActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);

        // Null when the extras are absent; both are sent unchanged in both requests.
        type = getIntent().getStringExtra(EXTRA_TYPE);
        id = getIntent().getStringExtra(EXTRA_ID);
        ((TextView) findViewById(R.id.txt_header)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        toEdit = findViewById(R.id.et_email);
        ccEdit = findViewById(R.id.edit_cc);
        subjectEdit = findViewById(R.id.edit_subject);
        messageEdit = findViewById(R.id.edit_message);
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.send_email).setOnClickListener(v -> sendMail());

        session = new AppPreferences(this);
        // apiService and presenter must exist before loadTemplate, which uses both.
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        presenter = new NetworkCaller2(this, this);
        loadTemplate();
    }

    public void loadTemplate() {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("id", id);
        // The stored user id goes out under "staff_id".
        params.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        params.addProperty("staff_id", session.getUserDetails().getUser_id());
        apiService.getMailTemplate(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, REQUEST_TEMPLATE));
    }

    public void sendMail() {
        // Only the recipient is required, and cc may be empty. Subject and message are not
        // trimmed, so the message's leading and trailing layout is kept.
        if (toEdit.getText().toString().trim().isEmpty()) {
            toEdit.setError(getString(R.string.email_required));
            return;
        }
        SendMailRequest request = new SendMailRequest();
        request.type = type;
        request.id = id;
        request.to = toEdit.getText().toString().trim();
        request.cc = ccEdit.getText().toString().trim();
        request.subject = subjectEdit.getText().toString();
        request.message = messageEdit.getText().toString();
        request.tenantId = session.getUserDetails().getTenant_id();
        request.staffId = session.getUserDetails().getUser_id();
        apiService.sendMail(ApiClient.getHeaders(this, true), request)
                .enqueue(new NetworkCallerCallbackB(presenter, REQUEST_SEND));
    }

    @Override
    public void onMessage(String data, int requestCode) {
        try {
            Log.e(tag, "MailResponse: " + data);
            JSONObject root = new JSONObject(data);
            // A "success" other than "true" in any case shows the server message and returns, for
            // either request.
            if (!root.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (requestCode == REQUEST_TEMPLATE) {
                // getJSONObject throws when "data" is missing or not an object; the catch below
                // then leaves the fields as they were. optString gives "" for absent keys, so a
                // template without "cc" clears that field.
                JSONObject template = root.getJSONObject("data");
                toEdit.setText(template.optString("to"));
                ccEdit.setText(template.optString("cc"));
                subjectEdit.setText(template.optString("subject"));
                messageEdit.setText(template.optString("message"));
            } else if (requestCode == REQUEST_SEND) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // String.valueOf turns a null exception message into the text "null" rather than failing.
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
