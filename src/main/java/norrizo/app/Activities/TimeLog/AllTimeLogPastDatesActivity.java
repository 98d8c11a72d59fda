/*
 * Pages through every staff member's past time logs and keeps the filter and the page number in
 * static fields. onCreate resets those fields and stores the static prefs, API service and network
 * caller that refreshTimeLogs needs. It then loads page 1. The scroll listener raises currentPage
 * and calls refreshTimeLogs again. onMessage, under code 1001, replaces the list on page 1 and
 * appends on later pages. A failed page load lowers currentPage again so the next scroll can retry
 * it. onDestroy clears the static helpers only when they belong to this instance.
 */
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
import app.session.EndlessRecyclerScrollListener;
import app.timelog.MonthAllTimeLogTypeToken;
import app.timelog.adapters.MonthAdapter;
import app.timelog.dialog.FilterTimeLogDialogFragment;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Models.TimeLog.MonthAllTimeLogModel;
import norrizo.app.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every staff member's time logs of past days, grouped by month and day, loaded page by page.
 * FilterTimeLogDialogFragment narrows it to some employees and a date range by writing the static
 * fields (dates in display form, dd MMM yyyy) and calling refreshTimeLogs().
 */
public class AllTimeLogPastDatesActivity extends AppCompatActivity implements ErrorListener {

    /** Empty means every employee. */
    public static ArrayList<String> employeeIds = new ArrayList<>();
    /**
     * Empty strings mean no date was chosen and are sent as empty dates. The filter dialog writes
     * them in display form, and refreshTimeLogs converts them with toApiDate.
     */
    public static String fromDate = "", toDate = "";
    /** 1-based; page 1 replaces the list and later pages are appended. */
    public static int currentPage = 1;

    /** Static, like AllTimeLogFragment's, so that the static refreshTimeLogs can send the request. */
    public static ApiService apiService;
    /**
     * Set in onCreate and cleared in onDestroy. refreshTimeLogs uses them directly, so it only
     * works while an instance is alive.
     */
    public static AppPreferences prefs;
    public static TimeLogNetworkCaller networkCaller;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView noDataText;
    public MonthAdapter adapter;
    public ArrayList<MonthAllTimeLogModel> months = new ArrayList<>();
    /**
     * The page_count from the last reply. It starts at 1, so before the first reply isLastPage is
     * true and no second page is asked for.
     */
    public int pageCount = 1;
    /**
     * Blocks a second page request while one is pending. It is cleared in onMessage's finally
     * block and in onError.
     */
    public boolean isLoadingMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_log_past_dates);
        // The statics outlive any one screen, so a new screen resets them instead of reusing the
        // last filter and page.
        employeeIds = new ArrayList<>();
        fromDate = "";
        toDate = "";
        currentPage = 1;
        ((TextView) findViewById(R.id.txt_header)).setText("All Past Time Logs");
        findViewById(R.id.image_close).setOnClickListener(v -> finish());
        findViewById(R.id.txt_filter).setOnClickListener(v -> showFilter());
        noDataText = findViewById(R.id.txt_no_past_logs);
        recyclerView = findViewById(R.id.recycler_time_log);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLastPage() {
                // For example, with currentPage 3 and pageCount 3, no further page is requested.
                return currentPage >= pageCount;
            }

            @Override
            public boolean isLoading() {
                return isLoadingMore;
            }

            @Override
            public void loadNextPage() {
                // The flag is set first so the listener will not fire again. The page is raised
                // before the call because refreshTimeLogs reads currentPage.
                isLoadingMore = true;
                currentPage = currentPage + 1;
                refreshTimeLogs();
            }
        });
        // These must be assigned before the refreshTimeLogs call below, which uses all three.
        prefs = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        networkCaller = new TimeLogNetworkCaller(this, this);
        refreshTimeLogs();
    }

    /**
     * Sends the current filter and page; the dates go in the API pattern (empty when unset) and
     * employee_ids as a JSON array, or "" for everyone. The reply comes to onMessage with 1001.
     */
    public static void refreshTimeLogs() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(prefs, params, "tenant_id");
        // The signed-in user's id is sent as staff_id alongside the employee filter.
        UiHelper.putUserId(prefs, params, "staff_id");
        params.addProperty("from_date", MyTimeLogPastDatesActivity.toApiDate(fromDate));
        params.addProperty("to_date", MyTimeLogPastDatesActivity.toApiDate(toDate));
        // The "0" entry is dropped. For example, ids "0" and "12" send an array with only "12",
        // and "0" alone sends "", the same as an empty list.
        if (employeeIds.size() > 0) {
            JsonArray ids = new JsonArray();
            for (String id : employeeIds) {
                // the filter's "All" entry
                if (!"0".equals(id)) ids.add(id);
            }
            if (ids.size() > 0) params.add("employee_ids", ids);
            else params.addProperty("employee_ids", "");
        } else {
            params.addProperty("employee_ids", "");
        }
        params.addProperty("page_number", String.valueOf(currentPage));
        // The progress dialog is shown on the stored caller's context, which is the activity that
        // created it.
        CommonUtils.showProgressDialog(networkCaller.context);
        apiService.listAllPastTimeLogs(ApiClient.getHeaders(networkCaller.context, true), params)
                .enqueue(new TimeLogListCallback(networkCaller, 1001));
    }

    /** The dialog's date pickers open only on dates in the API pattern, so one is always passed. */
    public final void showFilter() {
        Bundle args = new Bundle();
        args.putString("FilterType", "PastDates");
        // With no filter set, the pickers open on three days before today through today. These are
        // only the dialog's defaults; the static dates stay empty until the dialog writes them.
        String from = MyTimeLogPastDatesActivity.toApiDate(fromDate);
        String to = MyTimeLogPastDatesActivity.toApiDate(toDate);
        args.putString("fromDate", from.isEmpty() ? MyTimeLogPastDatesActivity.apiDateDaysFromToday(-3) : from);
        args.putString("toDate", to.isEmpty() ? MyTimeLogPastDatesActivity.apiDateDaysFromToday(0) : to);
        FilterTimeLogDialogFragment dialog = new FilterTimeLogDialogFragment();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), FilterTimeLogDialogFragment.TAG);
    }

    @Override
    public void onMessage(String response, int requestCode) {
        if (requestCode != 1001) return;
        try {
            JSONObject json = new JSONObject(response);
            if (json.optString("success").equalsIgnoreCase("true")) {
                JSONObject data = new JSONObject(json.optString("data"));
                // Page 1 means a fresh load or a new filter, so the old months are dropped; later
                // pages only append.
                if (currentPage == 1) months.clear();
                // A missing or empty months array leaves the list as it is, so an empty later page
                // adds nothing.
                ArrayList<MonthAllTimeLogModel> list = new Gson().fromJson(data.optString("months"),
                        new MonthAllTimeLogTypeToken(this).getType());
                if (CommonUtils.isNotEmptyList(list)) months.addAll(list);
                // optInt gives 0 when page_count is missing, which makes isLastPage true and stops
                // paging.
                pageCount = data.optInt("page_count");
                noDataText.setVisibility(months.isEmpty() ? View.VISIBLE : View.GONE);
                // The adapter is made on the first successful reply; later replies only notify it,
                // because it holds this same months list.
                if (adapter == null) {
                    adapter = new MonthAdapter(this, months);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Only a failed page load is undone. For example, if page 2 fails, currentPage
                // goes back to 1, so the next scroll asks for page 2 again.
                if (isLoadingMore && currentPage > 1) currentPage = currentPage - 1;
                Toast.makeText(this, json.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The flag is cleared on every outcome, so paging can continue after a parse error.
            isLoadingMore = false;
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        if (isLoadingMore && currentPage > 1) currentPage = currentPage - 1;
        isLoadingMore = false;
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have replaced these statics. Clearing them only when the
        // caller's context is this activity keeps the newer instance working.
        if (networkCaller != null && networkCaller.context == this) {
            networkCaller = null;
            prefs = null;
            apiService = null;
        }
        super.onDestroy();
    }
}
