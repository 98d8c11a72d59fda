/*
 * Bottom-sheet filter for the time-log screens that collects selected employees and, outside
 * today's mode, a start and end date, then writes them into static fields of the target screen and
 * triggers its reload. On view creation it fills both date rows with defaults and replaces them
 * with the "fromDate"/"toDate" arguments when both are present. It then requests the employee
 * list. The reply arrives in onMessage under code 1001, gets an "All" entry at the top and fills a
 * two-column grid. Checking rows toggles ids in selectedStaffIds, which Save hands to
 * AllTimeLogFragment when FilterType is "Todays" and to AllTimeLogPastDatesActivity otherwise.
 */
package app.timelog.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.TimeLog.AllTimeLogPastDatesActivity;
import norrizo.app.Models.TimeLog.FilterEmployeeLogModel;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.TimeLogNetworkCaller;
import app.network2.TimeLogResponseCallback;
import app.session.AppPreferences;
import app.timelog3.AllTimeLogFragment;
import app.timelog.adapter.EmployeeFilterAdapter;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for clicks, network replies, employee check changes and date
 * picks, so every callback works on these same fields.
 */
public class FilterTimeLogDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener, ErrorListener, EmployeeFilterAdapter.OnEmployeeCheckedListener, DatePickerDialog.OnDateSetListener {
    public static String TAG = "FilterTimeLogDialogFragment";
    private View rootView;
    private RecyclerView employeeRecycler;
    private EmployeeFilterAdapter employeeAdapter;
    private AppCompatTextView txtCancel, txtSave;
    private RelativeLayout rl_startDate, rl_endDate;
    private AppCompatTextView txt_start_date, txt_end_date;
    private Context context;
    private LinearLayoutCompat main_select_dates;
    /**
     * Read from the "FilterType" argument; "Todays" in any letter case hides the date rows and
     * sends Save to today's list instead of the past-dates screen.
     */
    private String filterType;

    private Calendar calendar;
    private String apiDatePattern = "yyyy-MM-dd";
    private String displayDatePattern = "dd MMM yyyy";
    /**
     * Display formatter used by setupDateField; it uses the device's default locale, unlike
     * formatApiDate, which fixes Locale.US.
     */
    private SimpleDateFormat displayDateSimpleDateFormat1 = new SimpleDateFormat(displayDatePattern);
    /**
     * Used only to check a date string in showDatePicker; its parse result is not kept.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat(apiDatePattern);
    private ArrayList<FilterEmployeeLogModel> employees = new ArrayList<>();
    private AppPreferences sessionPrefs;
    private ApiService apiService;
    private TimeLogNetworkCaller employeeApiRequest;
    /**
     * Start empty and are replaced in onCreate by the argument values when an arguments Bundle is
     * set; expected in the yyyy-MM-dd API pattern.
     */
    private String fromDate = "";
    private String toDate = "";

    /**
     * Ids of checked employees, toggled by onEmployeeChecked; Save hands over this list object
     * itself rather than a copy.
     */
    private ArrayList<String> selectedStaffIds = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_time_log_filter_dialog, container,
                false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it sits
        // in onCreate and not in onViewCreated.
        setStyle(STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
        if (getArguments() != null) {
            fromDate = getArguments().getString("fromDate");
            toDate = getArguments().getString("toDate");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.rootView = view;

        context = this.rootView.getContext();
        txtCancel = this.rootView.findViewById(R.id.txt_cancel);
        txtCancel.setOnClickListener(this);
        txtSave = this.rootView.findViewById(R.id.txt_save);
        txtSave.setOnClickListener(this);
        main_select_dates = rootView.findViewById(R.id.main_select_dates);
        employeeRecycler = rootView.findViewById(R.id.recycler_employee);
        rl_startDate = this.rootView.findViewById(R.id.rl_startDate);
        rl_startDate.setOnClickListener(this);
        txt_start_date = this.rootView.findViewById(R.id.txt_start_date);
        // The start row defaults to three days before today and the end row to today, e.g. the 7th
        // and the 10th; Calendar.add rolls back across month and year boundaries.
        setupDateField(txt_start_date, 0 - 3);
        rl_endDate = this.rootView.findViewById(R.id.rl_endDate);
        rl_endDate.setOnClickListener(this);
        txt_end_date = this.rootView.findViewById(R.id.txt_end_date);
        setupDateField(txt_end_date, 0);
        // equalsIgnoreCase means "todays" or "TODAYS" also select today's mode.
        filterType = getArguments().getString("FilterType");
        if (filterType.equalsIgnoreCase("Todays")) {
            main_select_dates.setVisibility(View.GONE);
        } else {
            main_select_dates.setVisibility(View.VISIBLE);
            // Argument dates replace the defaults only when both are non-empty; each is turned
            // from yyyy-MM-dd into dd MMM yyyy, and an unparsable one shows as an empty row.
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {
                txt_start_date.setText(formatApiDate(fromDate));
                txt_end_date.setText(formatApiDate(toDate));
            }
        }
        sessionPrefs = new AppPreferences(context);
        // The employee request carries the tenant id from the session; the reply is routed through
        // TimeLogResponseCallback to the caller built with this fragment as listener, and comes
        // back to onMessage with code 1001.
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        employeeApiRequest = new TimeLogNetworkCaller(getActivity(), this);
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionPrefs, params, "tenant_id");
        CommonUtils.showProgressDialog(employeeApiRequest.context);
        apiService.listEmployees(ApiClient.getHeaders(employeeApiRequest.context, true), params)
                .enqueue(new TimeLogResponseCallback(employeeApiRequest, 1001));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                this.dismiss();
                break;
            case R.id.txt_save:
                if (filterType.equalsIgnoreCase("Todays")) {
                    // refresh today's tab datas
                    ArrayList<String> staffIDs = selectedStaffIds;
                    // The target list is emptied, then the static field is pointed at this
                    // dialog's list and paging restarts at page 1 before the reload, so the first
                    // page of the filtered results is shown.
                    AllTimeLogFragment.employeeIds.clear();
                    AllTimeLogFragment.employeeIds = staffIDs;
                    AllTimeLogFragment.currentPage = 1;
                    AllTimeLogFragment.loadTimeLogs();
                    dismiss();
                } else {
                    // refresh pastdate's tab datas
                    ArrayList<String> staffIDs = selectedStaffIds;
                    // The dates are passed in the display form dd MMM yyyy as shown in the rows,
                    // not in the API pattern.
                    String startDate = txt_start_date.getText().toString();
                    String endDate = txt_end_date.getText().toString();
                    AllTimeLogPastDatesActivity.employeeIds.clear();
                    AllTimeLogPastDatesActivity.employeeIds = staffIDs;
                    AllTimeLogPastDatesActivity.fromDate = startDate;
                    AllTimeLogPastDatesActivity.toDate = endDate;
                    AllTimeLogPastDatesActivity.currentPage = 1;
                    AllTimeLogPastDatesActivity.refreshTimeLogs();
                    dismiss();
                }
                break;
            case R.id.rl_startDate:
                // The tag is stored on the DatePicker so onDateSet can tell which row the pick
                // belongs to.
                showDatePicker("ToDate", toDate);
                break;
            case R.id.rl_endDate:
                showDatePicker("FromDate", fromDate);
                break;
        }
    }

    /**
     * A non-empty date must parse with the API pattern. A malformed value throws ParseException,
     * which is caught and logged, and no picker opens. The picker always starts on today.
     */
    private void showDatePicker(String dateType, String date) {
        try {
            if (!TextUtils.isEmpty(date)) {
                sdf1.parse(date);
            }
            // The shared calendar field is reset to now on every call, so no earlier pick carries
            // over.
            calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getActivity(), this, year, month, day);
            // Setting the tag before show() makes it available when onDateSet receives this
            // picker.
            datePickerDialog.getDatePicker().setTag(dateType);
            datePickerDialog.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The tag is one of the two literals set in onClick, passed through showDatePicker.
        String dateType = (String) view.getTag();
        Calendar myCalendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        // DatePicker months are zero-based like Calendar.MONTH, so the value is set without
        // adjustment; the time of day stays current but only the date is printed.
        myCalendar.set(Calendar.YEAR, year);
        myCalendar.set(Calendar.MONTH, month);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // the "FromDate" picker is opened from the end date row, "ToDate" from the start date row
        if (dateType == "FromDate") {
            UiHelper.setFormattedDate(myCalendar, sdf, txt_end_date);
        } else if (dateType == "ToDate") {
            UiHelper.setFormattedDate(myCalendar, sdf, txt_start_date);
        }
    }

    /**
     * Adds amountToBeAdded days to now (negative values go back) and writes the result in the
     * display pattern.
     */
    private void setupDateField(AppCompatTextView textView, int amountToBeAdded) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, amountToBeAdded);
        UiHelper.setFormattedDate(c, displayDateSimpleDateFormat1, textView);
    }

    @Override
    public void onMessage(String message, int status) {
        // Only code 1001, the employee list request, is handled; other codes are ignored.
        switch (status) {
            case 1001:
                try {
                    Log.e(TAG, "ExtractAllEmployeeData: " + message);
                    JSONObject object = new JSONObject(message);
                    // optString turns a JSON boolean true into "true", so both a boolean and a
                    // string success field pass this check.
                    if (object.optString("success").equalsIgnoreCase("true")) {
                        ArrayList<FilterEmployeeLogModel> employeeLogModels =
                                new Gson().fromJson(object.optString("data"),
                                        new EmployeeLogListTypeToken(this).getType());
                        // Each successful reply replaces the employees field with a newly parsed
                        // list rather than appending to the old one.
                        employees = employeeLogModels;
                        // The "All" entry with staff id "0" is put at index 0, so server rows
                        // start at position 1, and checking it adds "0" to the selected ids like
                        // any other row.
                        employees.add(0, new FilterEmployeeLogModel("All", "0"));
                        refreshEmployeeList();
                    } else {
                        Toast.makeText(getActivity(), object.optString("message"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the grid and the selection stay as they
                    // were.
                    e.printStackTrace();
                }
                break;
        }
    }

    private void refreshEmployeeList() {
        // The first reply builds the two-column grid and the adapter; later replies only call
        // notifyDataSetChanged on the existing adapter.
        if (employeeAdapter == null) {
            employeeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            employeeRecycler.setHasFixedSize(true);
            employeeAdapter = new EmployeeFilterAdapter(getActivity(),
                    employees, this);
            employeeRecycler.setAdapter(employeeAdapter);
        } else {
            employeeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable error, int errorCode) {

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Parses yyyy-MM-dd and reformats it as dd MMM yyyy, both in Locale.US so month names stay in
     * English; returns an empty string when parsing fails.
     */
    public static String formatApiDate(String unformattedDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date date = null;
        try {
            date = sdf.parse(unformattedDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String formattedDate = formatter.format(calendar.getTime());
            return formattedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onEmployeeChecked(int position) {
        // Called on each check and uncheck, so a second call for the same position removes its id.
        String staffId = employees.get(position).getStaffid();
        if (!selectedStaffIds.remove(staffId)) {
            selectedStaffIds.add(staffId);
        }
    }
}
