package norrizo.app.Activities.TimeLog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.TimeLogNetworkCaller;
import app.network2.TimeLogListCallback;
import app.session.AppPreferences;
import app.timelog.MonthTimeLogTypeToken;
import app.timelog.adapter.MonthLogAdapter;
import app.timelog.dialog.TimeLogFilterDialog;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Models.TimeLog.MonthTimeLogModel;
import norrizo.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in staff member's time logs of past days, grouped by month; a day opens
 * MyTimeLogPastDateDetailsActivity. TimeLogFilterDialog narrows the list to a date range by writing
 * the static filter fields (display form, dd MMM yyyy) and calling applyFilter().
 */
public class MyTimeLogPastDatesActivity extends AppCompatActivity implements ErrorListener {

    /** 1 once a date range was chosen in the filter dialog, else 0 (no range sent). */
    public static int filterMode = 0;
    public static String filterFromDate = "", filterToDate = "";

    /** Static, like AllTimeLogFragment's, so that the static applyFilter can send the request. */
    public static ApiService apiService;
    public static AppPreferences prefs;
    public static TimeLogNetworkCaller networkCaller;

    public RecyclerView recyclerView;
    public TextView noDataText;
    public ArrayList<MonthTimeLogModel> months = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_log_past_dates);
        filterMode = 0;
        filterFromDate = "";
        filterToDate = "";
        ((TextView) findViewById(R.id.txt_header)).setText("My Past Time Logs");
        findViewById(R.id.image_close).setOnClickListener(v -> finish());
        findViewById(R.id.txt_filter).setOnClickListener(v -> showFilter());
        noDataText = findViewById(R.id.txt_no_past_logs);
        recyclerView = findViewById(R.id.recycler_time_log);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        prefs = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        networkCaller = new TimeLogNetworkCaller(this, this);
        applyFilter();
    }

    /**
     * Asks for the staff member's own past days (employee_ids holds only their id); the range goes
     * in the API pattern, or empty when no filter is set. The reply comes to onMessage with 1001.
     */
    public static void applyFilter() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(prefs, params, "tenant_id");
        UiHelper.putUserId(prefs, params, "staff_id");
        params.addProperty("from_date", filterMode == 1 ? toApiDate(filterFromDate) : "");
        params.addProperty("to_date", filterMode == 1 ? toApiDate(filterToDate) : "");
        JsonArray ids = new JsonArray();
        ids.add(prefs.getUserDetails().getUser_id());
        params.add("employee_ids", ids);
        params.addProperty("page_number", "1");
        CommonUtils.showProgressDialog(networkCaller.context);
        apiService.listAllPastTimeLogs(ApiClient.getHeaders(networkCaller.context, true), params)
                .enqueue(new TimeLogListCallback(networkCaller, 1001));
    }

    /** The range chosen last, or the dialog's defaults (three days ago to today), in the API pattern. */
    public final void showFilter() {
        Bundle args = new Bundle();
        args.putString("fromDate", filterMode == 1 ? toApiDate(filterFromDate) : apiDateDaysFromToday(-3));
        args.putString("toDate", filterMode == 1 ? toApiDate(filterToDate) : apiDateDaysFromToday(0));
        TimeLogFilterDialog dialog = new TimeLogFilterDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "TimeLogFilterDialog");
    }

    @Override
    public void onMessage(String response, int requestCode) {
        if (requestCode != 1001) return;
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("success").equalsIgnoreCase("true")) {
                JSONObject data = new JSONObject(json.optString("data"));
                ArrayList<MonthTimeLogModel> list = new Gson().fromJson(data.optString("months"),
                        new MonthTimeLogTypeToken(this).getType());
                months.clear();
                if (CommonUtils.isNotEmptyList(list)) months.addAll(list);
                noDataText.setVisibility(months.isEmpty() ? View.VISIBLE : View.GONE);
                // No bundle writer: a tapped day opens its details screen.
                recyclerView.setAdapter(new MonthLogAdapter(this, months, null));
            } else {
                Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
    }

    @Override
    protected void onDestroy() {
        if (networkCaller != null && networkCaller.context == this) {
            networkCaller = null;
            prefs = null;
            apiService = null;
        }
        super.onDestroy();
    }

    /** dd MMM yyyy (as the filter dialog shows it) to yyyy-MM-dd; "" when it does not parse. */
    public static String toApiDate(String displayDate) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .format(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(displayDate));
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    public static String apiDateDaysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
