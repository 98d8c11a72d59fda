package norrizo.app.Activities.Estimate;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.session.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One basic estimate, opened with its id under {@link #EXTRA_ESTIMATE_ID}: loads
 * "estimate-get-details" and shows the number, client, title, dates, status and total.
 */
public class EstimateDetailsActivity extends AppCompatActivity implements ErrorListener, ConfirmCallback {

    /** The extra holding the estimate id; ShowDetailsOfDEstimate reads the same key. */
    public static final String EXTRA_ESTIMATE_ID = "estimate_id";

    public String tag = "EstimateDetailsActivity";
    public String estimateId;
    public EstimateDetailsResponse estimateDetails;
    public ApiService apiService;
    public NetworkCaller2 presenter;
    public AppPreferences session;
    public ShowCaseState showCaseState;
    public final Context context = this;
    /** The tabs' pager; this screen shows no tabs yet, so it stays unset. */
    public ViewPager viewPager;
    public TextView headerText, clientText, titleText, dateText, expiryText, statusText, totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate_details);

        estimateId = getIntent().getStringExtra(EXTRA_ESTIMATE_ID);
        headerText = findViewById(R.id.txt_header);
        clientText = findViewById(R.id.txt_client_name);
        titleText = findViewById(R.id.txt_estimate_title);
        dateText = findViewById(R.id.txt_start_date);
        expiryText = findViewById(R.id.txt_expriy_date);
        statusText = findViewById(R.id.txt_status);
        totalText = findViewById(R.id.txt_total);
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        session = new AppPreferences(this);
        showCaseState = session.getShowCaseState();
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        presenter = new NetworkCaller2(this, this);
        loadEstimateDetails();
    }

    public void loadEstimateDetails() {
        JsonObject params = new JsonObject();
        params.addProperty("estimate_id", estimateId);
        params.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        params.addProperty("staff_id", session.getUserDetails().getUser_id());
        apiService.getEstimateDetails(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1001));
    }

    /** Keeps details as the screen's estimate and shows it. */
    public void updateEstimateDetails(EstimateDetailsResponse details) {
        estimateDetails = details;
        headerText.setText(details.getEstimateNo());
        clientText.setText(details.getClientName());
        titleText.setText(details.getJobTitle());
        dateText.setText(details.getEstimateDate());
        expiryText.setText(details.getExpiryDate());
        statusText.setText(details.getEstimateStatus());
        totalText.setText(String.format("%s%s", details.getCurrency() == null ? "" : details.getCurrency(),
                details.getTotal() == null ? "" : details.getTotal()));
    }

    /** The delete confirmation was accepted: deletes the estimate on "estimate-delete". */
    @Override
    public void onConfirm() {
        JsonObject params = new JsonObject();
        params.addProperty("estimate_id", estimateId);
        params.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        params.addProperty("staff_id", session.getUserDetails().getUser_id());
        apiService.deleteEstimate(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1002));
    }

    @Override
    public void onMessage(String data, int requestCode) {
        try {
            Log.e(tag, "EstimateDetailsResponse: " + data);
            JSONObject root = new JSONObject(data);
            if (!root.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (requestCode == 1002) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            JSONObject dataObject = root.getJSONObject("data");
            updateEstimateDetails(new Gson().fromJson(dataObject.optString("estimate"), EstimateDetailsResponse.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable t, int requestCode) {
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
