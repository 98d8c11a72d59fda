/*
 * Fetches the same template endpoint through the same callback chain as the email screen, but
 * reads "phone" and "message" from its data. Sending builds an ACTION_SENDTO intent and closes the
 * screen only once the SMS app has launched. There is a single request code, so onMessage does not
 * check it.
 */
package norrizo.app.Activities.Email;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
 * Texts one record (an estimate, a post inspection) to its client: loads the record's template
 * from "get-mail-template" into editable phone and message fields and hands them to the device's
 * SMS app, the backend having no SMS endpoint.
 */
public class SmsActivity extends AppCompatActivity implements ErrorListener {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ID = "id";

    /**
     * The only request this screen makes; onMessage assumes every response belongs to it.
     */
    public static final int REQUEST_TEMPLATE = 1001;

    public String tag = "SmsActivity";
    public String type;
    public String id;
    public ApiService apiService;
    public NetworkCaller2 presenter;
    public AppPreferences session;
    public EditText phoneEdit, messageEdit;

    /**
     * Packs the three extras and starts the screen with startActivity; no result comes back to the
     * caller.
     */
    public static void start(Context context, String title, String type, String id) {
        Intent intent = new Intent(context, SmsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms);

        type = getIntent().getStringExtra(EXTRA_TYPE);
        id = getIntent().getStringExtra(EXTRA_ID);
        ((TextView) findViewById(R.id.txt_header)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        phoneEdit = findViewById(R.id.et_phone);
        messageEdit = findViewById(R.id.edit_message);
        // Back goes through the back-press dispatcher, so any registered back callbacks still
        // apply.
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.sendViaSMS).setOnClickListener(v -> sendSms());

        session = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        presenter = new NetworkCaller2(this, this);
        loadTemplate();
    }

    public void loadTemplate() {
        JsonObject params = new JsonObject();
        params.addProperty("type", type);
        params.addProperty("id", id);
        // The stored user id goes out under "staff_id", as in the email screen.
        params.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        params.addProperty("staff_id", session.getUserDetails().getUser_id());
        apiService.getMailTemplate(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, REQUEST_TEMPLATE));
    }

    /** Opens the SMS app addressed to the phone field with the message as its body. */
    public void sendSms() {
        // An empty phone only moves focus to the field; no error text or toast is shown.
        String phone = phoneEdit.getText().toString().trim();
        if (phone.isEmpty()) {
            phoneEdit.requestFocus();
            return;
        }
        // Uri.encode escapes characters such as '+' and spaces, turning them into %2B and %20, so
        // the smsto URI keeps the whole number.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Uri.encode(phone)));
        // The text travels under the "sms_body" extra; the SMS app, not this code, sends the
        // message.
        intent.putExtra("sms_body", messageEdit.getText().toString());
        try {
            startActivity(intent);
            // finish runs only after startActivity returns, so when no app handles the intent the
            // screen stays open with the error toast.
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(String data, int requestCode) {
        try {
            Log.e(tag, "TemplateResponse: " + data);
            JSONObject root = new JSONObject(data);
            // A "success" other than "true" in any case shows the server message and leaves the
            // fields empty.
            if (!root.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // A missing or non-object "data" throws and is caught below; an absent "phone" or
            // "message" fills its field with "".
            JSONObject template = root.getJSONObject("data");
            phoneEdit.setText(template.optString("phone"));
            messageEdit.setText(template.optString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // String.valueOf turns a null exception message into the text "null".
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
