/*
 * Shows one staff member's time logs for one past day. onCreate reads the extras and builds the
 * header. Then every onResume calls fetchTimeLogs, which shows the progress bar and posts the
 * request under code 1001. onMessage builds a new adapter from the reply each time, so earlier
 * rows are replaced rather than merged. The progress bar is hidden in onMessage's finally block
 * and in onError.
 */
package norrizo.app.Activities.TimeLog;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.timelog2.TimeLogListTypeToken;
import app.ui.adapters.TimeLogAdapter;
import app.ui.binding.TimeLogDetailsBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.TimeLog.TimeLogModel;
import norrizo.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists one staff member's time logs for one past day, named by the extras start_date (yyyy-MM-dd),
 * staff_id, staff_name and isOwner. The list is fetched again on every onResume, so an entry edited
 * in TimeSheetEntryActivity shows its new times on return.
 */
public class MyTimeLogPastDateDetailsActivity extends AppCompatActivity implements ErrorListener {

    public TimeLogDetailsBinding binding;
    public AppPreferences session;
    /**
     * These keep their "" defaults when the screen is opened without extras.
     */
    public String startDate = "", staffId = "", staffName = "";
    public boolean isOwner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent and bound, and its root then becomes the content
        // view.
        binding = TimeLogDetailsBinding.bind(getLayoutInflater().inflate(R.layout.task_timelog_details, null, false));
        setContentView(binding.getRoot());
        session = new AppPreferences(this);
        if (getIntent().getExtras() != null) {
            startDate = getIntent().getStringExtra("start_date");
            staffId = getIntent().getStringExtra("staff_id");
            staffName = getIntent().getStringExtra("staff_name");
            isOwner = getIntent().getBooleanExtra("isOwner", false);
        }
        // The header falls back to the raw start_date when it cannot be parsed. The
        // NullPointerException catch covers a missing start_date extra.
        String shownDate = startDate;
        try {
            shownDate = new SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(startDate));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // This reads as the staff name, then "'s Bookings for", then the date in dd MMM yyyy form.
        binding.txtHeader.setText(String.format("%s's Bookings for %s", staffName, shownDate));
        binding.imageClose.setOnClickListener(v -> finish());
        binding.recyclerLogs.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchTimeLogs();
    }

    /**
     * The staff member's own logs of the day, not those of one task or visit; the reply comes back
     * through onMessage with request code 1001.
     */
    public final void fetchTimeLogs() {
        binding.wp7progressBar.showProgressBar();
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        params.addProperty("staff_id", staffId);
        params.addProperty("start_date", startDate);
        params.addProperty("is_for_task", "0");
        params.addProperty("is_for_visit", "0");
        // This flag lives on the shared singleton, so turning it off here also applies to later
        // posts made through it, until another screen sets it again.
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        LeadNetworkCaller.INSTANCE.postLead(this, this, "my-time-log", params, 1001);
    }

    @Override
    public void onMessage(String response, int requestCode) {
        if (requestCode == 1001) {
            try {
                JSONObject json = new JSONObject(response);
                if (json.optString("success").equalsIgnoreCase("true")) {
                    JSONObject data = new JSONObject(json.optString("data"));
                    ArrayList<TimeLogModel> logs = new Gson().fromJson(data.optString("time_log"), new TimeLogListTypeToken().getType());
                    // A missing or null time_log array becomes an empty list, so an adapter is
                    // still set and the old rows are cleared.
                    if (!CommonUtils.isNotEmptyList(logs)) logs = new ArrayList<>();
                    // isOwner is passed through unchanged, and the adapter decides what it
                    // affects.
                    binding.recyclerLogs.setAdapter(new TimeLogAdapter(this, logs, AppConfig.getInstance().timeLogConfig, isOwner));
                } else {
                    Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The bar is hidden even when the reply cannot be parsed.
                binding.wp7progressBar.hideProgressBar();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        binding.wp7progressBar.hideProgressBar();
    }
}
