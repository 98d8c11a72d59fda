/*
 * Lets the user pick one property of a client and returns it to the caller. onCreate requests the
 * list at once, using the tenant from the session and the "client_id" extra. onMessage parses the
 * answer, replaces the properties list and binds a new adapter, whose tap handler sets RESULT_OK
 * with the chosen item and closes the screen. The caller reads the result back with
 * getSelectedProperty.
 */
package norrizo.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network2.NetworkCaller2;
import app.session.AppPreferences;
import app.ui.adapters.PropertyPickerAdapter;
import app.ui.binding.TitleBarBinding;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picker for one property of the client given in "client_id". The client's properties come from
 * "property-list"; tapping one ends the screen with RESULT_OK, read back with getSelectedProperty.
 */
public class GetPropertyActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {

    /** The result extra; getSelectedProperty reads the same key. */
    public static final String EXTRA_SELECTED_PROPERTY = "selected_property";

    /**
     * onMessage ignores answers with any other request code.
     */
    public static final int REQUEST_PROPERTIES = 4536;

    public TitleBarBinding titleBar;
    public RecyclerView recyclerView;
    public TextView emptyText;
    public AppPreferences session;
    public String clientId;
    /**
     * Starts empty and is replaced, not appended to, by each answer.
     */
    public ArrayList<PropertiesList> properties = new ArrayList<>();

    /**
     * Returns the chosen property, or null when the result carries none.
     */
    public static PropertiesList getSelectedProperty(Intent data) {
        // A null intent, as when the picker is cancelled, or a result without the extra gives
        // null.
        if (data == null || !data.hasExtra(EXTRA_SELECTED_PROPERTY)) {
            return null;
        }
        return data.getParcelableExtra(EXTRA_SELECTED_PROPERTY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_property);
        session = new AppPreferences(this);
        // May be null; it is then sent to the server as "".
        clientId = getIntent().getStringExtra("client_id");

        titleBar = TitleBarBinding.bind(findViewById(R.id.include));
        titleBar.titleText.setText("Select Property");
        titleBar.txtCancel.setOnClickListener(this);
        // The save button is hidden because a tap on a row is the choice.
        titleBar.txtSave.setVisibility(View.GONE);
        emptyText = findViewById(R.id.tvStatus);
        recyclerView = findViewById(R.id.recyler_searched_results);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, String> params = new HashMap<>();
        params.put("tenant_id", session.getTenantId());
        params.put("client_id", CommonUtils.nullToEmpty(clientId));
        // The answer reaches onMessage or onError with REQUEST_PROPERTIES.
        new NetworkCaller2(this, this).listProperties(ApiClient.createService(this), REQUEST_PROPERTIES, params);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        if (requestCode != REQUEST_PROPERTIES) return;
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Success is checked as text ignoring case; on failure the server message is shown and
            // the list stays untouched.
            if (!jsonObject.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // "data" is read as text and parsed again, so both a nested object and a JSON string
            // work. When it is absent, parsing "" throws and the catch below applies.
            JSONObject data = new JSONObject(jsonObject.optString("data"));
            // The anonymous TypeToken subclass keeps the generic list type that Gson needs.
            ArrayList<PropertiesList> list = new Gson().fromJson(data.optString("properties"),
                    new TypeToken<ArrayList<PropertiesList>>() { }.getType());
            // A missing or null "properties" becomes an empty list, which shows the empty message.
            properties = list != null ? list : new ArrayList<PropertiesList>();
            emptyText.setVisibility(properties.isEmpty() ? View.VISIBLE : View.GONE);
            emptyText.setText("This client has no property yet.");
            recyclerView.setAdapter(new PropertyPickerAdapter(this, properties, property -> {
                Intent result = new Intent();
                // The cast selects the Parcelable overload of putExtra, which is the one
                // getSelectedProperty reads back.
                result.putExtra(EXTRA_SELECTED_PROPERTY, (Parcelable) property);
                setResult(RESULT_OK, result);
                finish();
            }));
        } catch (JSONException e) {
            // Parse errors are only printed; the list stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable error, int requestCode) {
        // A failed request only shows a toast; the screen stays open with its current list.
        Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener.
        if (v.getId() == R.id.txt_cancel) {
            finish();
        }
    }
}
