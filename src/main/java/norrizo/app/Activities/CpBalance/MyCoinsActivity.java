/*
 * Shows the stored coin balance immediately, then requests the rewards list for the session's
 * tenant and staff member. When the reply under request code 1001 succeeds, it replaces the
 * balance and fills the list. The coins field holds the last list shown, and it decides whether
 * the empty-state text appears, both after a reply and after a failure.
 */
package norrizo.app.Activities.CpBalance;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.google.gson.JsonObject;

import norrizo.app.Models.CpBalance.BalanceListModel;
import norrizo.app.R;

import app.balance.MyCoinsListTypeToken;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller3;
import app.network2.DialogDismissingCallback;
import app.session.AppPreferences;
import app.ui.adapters.CpBalanceAdapter;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's coin balance and the history of coins earned and spent, opened from the balance line
 * of the drawer header.
 */
public class MyCoinsActivity extends AppCompatActivity implements ErrorListener {

    public String logTag = "MyCoinsActivity";
    public AppPreferences session;
    public AppCompatTextView balanceText, emptyText;
    public RecyclerView coinsRecycler;
    /**
     * Starts empty, so a failure before any successful load shows the empty-state text.
     */
    public ArrayList<BalanceListModel> coins = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coins);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar exists here. The
        // home arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Coins");

        session = new AppPreferences(this);
        balanceText = findViewById(R.id.txt_earned_balance);
        emptyText = findViewById(R.id.tvStatus);
        coinsRecycler = findViewById(R.id.recycler_coins);
        coinsRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The stored balance shows until the server's answer replaces it.
        balanceText.setText(CommonUtils.nullToEmpty(session.getUserDetails().getMy_rewards_balance()));

        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", session.getTenantId());
        params.addProperty("staff_id", session.getStaffId());
        NetworkCaller3 caller = new NetworkCaller3(this, this);
        ApiService service = ApiClient.getRetrofit(this).create(ApiService.class);
        CommonUtils.showProgressDialog(caller.context);
        // The reply is matched by request code 1001 in onMessage; other codes are ignored there.
        service.listRewards(ApiClient.getHeaders(caller.context, true), params).enqueue(new DialogDismissingCallback(caller, 1001));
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
            Log.d(logTag, "RewardsResponse: " + message);
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                // data arrives as a string holding JSON, so it is parsed a second time. A missing
                // key gives an empty string, which throws JSONException and ends in the catch
                // below.
                JSONObject data = new JSONObject(jsonObject.optString("data"));
                String balance = data.optString("my_rewards_balance");
                // An empty balance leaves the stored value from onCreate on screen.
                if (!TextUtils.isEmpty(balance)) {
                    balanceText.setText(balance);
                }
                ArrayList<BalanceListModel> list = new Gson().fromJson(data.optString("rewards_list"),
                        new MyCoinsListTypeToken(this).getType());
                // Gson returns null for a missing or empty rewards_list. That becomes an empty
                // list here so the size check below works.
                coins = list != null ? list : new ArrayList<>();
                // A new adapter is set on each reply, so the list is replaced as a whole rather
                // than merged.
                coinsRecycler.setAdapter(new CpBalanceAdapter(this, coins));
                emptyText.setVisibility(coins.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // On failure the previous balance and list stay as they were.
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Leaves any earlier list on screen; the empty-state text appears only when nothing has
        // been loaded.
        emptyText.setVisibility(coins.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
