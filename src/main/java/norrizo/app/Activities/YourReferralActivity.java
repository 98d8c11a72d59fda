package norrizo.app.Activities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import norrizo.app.Models.UserDetails.YourReferralListModel;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.JobCallback;
import app.network2.TimeLogCaller;
import app.session.AppPreferences;
import app.ui.adapters.ReferralListAdapter;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The users who signed up with this user's referral code, opened from the refer-and-earn screen.
 * Loads the same refer-and-earn data as that screen and lists its referral_list.
 */
public class YourReferralActivity extends AppCompatActivity implements ErrorListener {

    public AppPreferences session;
    public RecyclerView referralRecycler;
    public AppCompatTextView emptyText;
    public ArrayList<YourReferralListModel> referrals = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_referral);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Referrals");

        session = new AppPreferences(this);
        emptyText = findViewById(R.id.tvStatus);
        referralRecycler = findViewById(R.id.recycler_referrals);
        referralRecycler.setLayoutManager(new LinearLayoutManager(this));

        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(session, params, "tenant_id");
        UiHelper.putUserIdToMap(session, params, "staff_id");
        TimeLogCaller caller = new TimeLogCaller(this, this);
        ApiService service = ApiClient.getRetrofit(this).create(ApiService.class);
        CommonUtils.showProgressDialog(caller.context);
        service.referAndEarn(ApiClient.getHeaders(caller.context, true), params).enqueue(new JobCallback(caller, 1001));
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
    public void onMessage(String message, int requestCode) {
        if (requestCode != 1001) {
            return;
        }
        try {
            Log.d("YourReferralActivity", "ReferralsResponse: " + message);
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                JSONObject data = new JSONObject(jsonObject.optString("data"));
                ArrayList<YourReferralListModel> list = new Gson().fromJson(data.optString("referral_list"),
                        new TypeToken<ArrayList<YourReferralListModel>>() {
                        }.getType());
                referrals = list != null ? list : new ArrayList<>();
                referralRecycler.setAdapter(new ReferralListAdapter(this, referrals));
                emptyText.setVisibility(referrals.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        emptyText.setVisibility(referrals.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
