/*
 * Loads the tenant's approved designs with one POST at creation and lets each row's callback send
 * a second POST to apply the tapped design by its order id. Both requests go through
 * LeadNetworkCaller and come back to onMessage, where the request code tells the list reply from
 * the apply reply. The designs list is the instance the adapter holds, so it is refilled in place
 * and the adapter is told to redraw. A successful apply writes the returned logo into the stored
 * user details and posts FinishActivityTask on the main looper after 1000 ms.
 */
package norrizo.app.Activities.WebCallableActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.LogoService.ApprovedLogoDesign;
import norrizo.app.R;

import app.events.ErrorListener;
import app.logo.upload.FinishActivityTask;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.ApprovedLogoAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The logo designs the company approved from its design orders, opened by name from the web
 * pages. Applying one makes it the company logo; the screen then closes after a short pause.
 */
public class ApproveLogoActivity extends AppCompatActivity implements ErrorListener {

    /**
     * Request codes handed to postLead and returned in onMessage; they must stay distinct or the
     * list reply would be taken for an apply reply.
     */
    public static final int GET_DESIGNS = 1;
    public static final int APPLY_LOGO = 2;

    /**
     * The adapter is given this same list, so it is cleared and refilled rather than replaced.
     */
    public ArrayList<ApprovedLogoDesign> designs = new ArrayList<>();
    public ApprovedLogoAdapter adapter;
    public AppPreferences session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_logo);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Approved Logos");
        session = new AppPreferences(this);

        RecyclerView recycler = findViewById(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Each tap sends the tenant id and the tapped design's order id; the reply arrives with
        // APPLY_LOGO.
        adapter = new ApprovedLogoAdapter(this, designs, design -> {
            JsonObject params = new JsonObject();
            params.addProperty("tenant_id", session.getUserDetails().getTenant_id());
            params.addProperty("order_id", design.getOrderId());
            LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.appservice.example/api/logo-design/apply-approved-logo", params, APPLY_LOGO);
        });
        recycler.setAdapter(adapter);

        // Runs once at creation; the list stays empty until this reply is handled.
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.appservice.example/api/logo-design/approved-logos", params, GET_DESIGNS);
    }

    @Override
    public void onMessage(String message, int code) {
        try {
            JSONObject answer = new JSONObject(message);
            // Applies to both codes: a reply whose success field is not "true" (case-insensitive;
            // a missing field reads as "") shows the server message and changes nothing.
            if (!answer.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, answer.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (code == GET_DESIGNS) {
                // data is read as a string, "" when absent; Gson gives null for empty input, hence
                // the null check below.
                ArrayList<ApprovedLogoDesign> stored = new Gson().fromJson(answer.optString("data"),
                        new TypeToken<ArrayList<ApprovedLogoDesign>>() { }.getType());
                designs.clear();
                if (stored != null) designs.addAll(stored);
                adapter.notifyDataSetChanged();
            } else if (code == APPLY_LOGO) {
                // The applied design's address becomes the stored logo the drawer header shows.
                LoginResponseData userDetails = session.getUserDetails();
                // getJSONObject throws when data is missing or not an object; the catch then shows
                // the error, and the logo is not saved and the screen stays open.
                userDetails.setCompany_logo(answer.getJSONObject("data").optString("company_logo"));
                session.setUserDetails(userDetails);
                Toast.makeText(this, answer.optString("message"), Toast.LENGTH_SHORT).show();
                // The screen stays open for 1000 ms after the toast before the posted task runs.
                new Handler(Looper.getMainLooper()).postDelayed(new FinishActivityTask(this), 1000);
            }
        } catch (JSONException e) {
            // JSON errors from either branch end here with the exception's message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable, int code) {
        // A transport failure of either request gets the same toast; the list and stored logo are
        // left as they were.
        Toast.makeText(this, getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
