/*
 * Shows a time log entry form and sends it to the server as an "edit" operation. When the intent
 * carries a TimeLogModel parcelable, the form is filled from it and locked unless the caller
 * passed isOwner; otherwise it starts empty for today's date. The start and end time pickers
 * update startDate and endDate, and calculateDuration turns them into the hours and minutes
 * fields. Save checks that both times are filled, builds the JSON body and posts it through
 * ApiService.updateTimeLog. The reply comes back into onMessage. Meanwhile GPS fixes are written
 * into the static AppPreferences and used as fallback clock coordinates.
 */
package norrizo.app.Activities.TimeLog;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import app.ui.helpers.UiHelper;

import norrizo.app.Fragments.Task.TaskDetails.TimeLogs.TimeLogTabFor;
import norrizo.app.Models.GPSPoint;
import norrizo.app.Models.TimeLog.TimeLogLocationDetails;
import norrizo.app.Models.TimeLog.TimeLogModel;
import norrizo.app.Models.Workable;
import norrizo.app.R;

import app.util.CommonUtils;

import app.core.LocationTracker;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.TimeLogUpdateCallback;
import app.network2.TimeLogNetworkCaller;
import app.events.ErrorListener;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;
import app.ui.binding.ActivityTimeSheetEntryBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for cancel, save and both time fields. It is also the
 * ErrorListener given to TimeLogNetworkCaller, so server replies return to onMessage here.
 */
public class TimeSheetEntryActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {

    public String logTag = TimeSheetEntryActivity.class.getSimpleName();
    public ActivityTimeSheetEntryBinding binding;
    public TimeLogModel timeLog = new TimeLogModel();
    public AppCompatTextView dateTimeText, taskTitleText, hoursText, minutesText;
    public TimeLogLocationDetails locationDetails;
    public TextInputEditText noteEdit;
    public TimeLogTabFor tabFor;
    public AppCompatTextView cancelButton, headerText, saveButton, startTimeText, endTimeText;

    /**
     * These fields are static, so they are shared by every instance of this screen. A newer
     * instance's onCreate overwrites what an older one set.
     */
    public static ApiService apiService;
    /**
     * Holds the latest GPS coordinates written by the location callback. Save falls back to them
     * when the log has no stored clock-in or clock-out position, and onDestroy hands it to
     * stopTracking.
     */
    public static AppPreferences locationTracker;
    public static TimeLogNetworkCaller networkCaller;

    public Calendar calendar;
    public TimePickerDialog timePickerDialog;
    /**
     * Scratch values that seed a time picker's initial hour and minute, read from startDate or
     * endDate just before the dialog opens.
     */
    public int hourOfDay, minuteOfHour;
    /**
     * Only the time of day in these matters when both are parsed through timeFormat. Parsing
     * "HH:mm" leaves the date on the epoch day, so the two values are directly comparable in
     * calculateDuration.
     */
    public Date startDate = new Date(), endDate = new Date();
    /**
     * Parses the displayed start and end texts back into Dates, both when a log is loaded and
     * after each picker choice.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * Only the extra "isOwner" sets this. A loaded log stays read-only and its save button hidden
     * unless it is true.
     */
    public boolean isOwner = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTimeSheetEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().hasExtra("isOwner")) {
            isOwner = getIntent().getBooleanExtra("isOwner", false);
        }

        cancelButton = findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);

        headerText = findViewById(R.id.txt_header);
        headerText.setText("Time Log Entry");

        saveButton = findViewById(R.id.txt_save);
        saveButton.setOnClickListener(this);

        dateTimeText = findViewById(R.id.txt_date_time);
        taskTitleText = findViewById(R.id.txt_task_title);
        hoursText = findViewById(R.id.txt_time_hr);
        minutesText = findViewById(R.id.txt_time_min);

        startTimeText = findViewById(R.id.txt_time_stated);
        startTimeText.setOnClickListener(this);
        endTimeText = findViewById(R.id.txt_time_end);
        endTimeText.setOnClickListener(this);

        noteEdit = findViewById(R.id.edit_note);
        // A new entry (no extras) can always be annotated. For a loaded log this is overridden
        // below by isOwner alone.
        noteEdit.setEnabled(isOwner || getIntent().getExtras() == null);

        // Without extras, timeLog stays the empty model created at the field declaration: a new
        // entry for today, its pickers starting at now. With the parcelable present, it is
        // replaced by the parcelable.
        dateTimeText.setText(String.format("Date: %s", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date())));
        if (getIntent().getExtras() != null && getIntent().getParcelableExtra("TimeLogModel") != null) {
            timeLog = getIntent().getParcelableExtra("TimeLogModel");
            if (timeLog != null) locationDetails = timeLog.getLocationDetails();

            // Converts the log's "yyyy-MM-dd" start date into the "dd MMM yyyy" display form, for
            // example "2024-03-05" becomes "05 Mar 2024". A parse failure leaves the label as
            // "Date: " with nothing after it.
            String startDateText;
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            try {
                Date date = inputFormat.parse(timeLog.getStart_date());
                Calendar instance = Calendar.getInstance();
                instance.setTime(date);
                startDateText = outputFormat.format(instance.getTime());
            } catch (ParseException e1) {
                e1.printStackTrace();
                startDateText = "";
            }
            dateTimeText.setText(String.format("Date: %s", startDateText));

            // The task name takes priority over the visit name: a log with both shows "Task: ..."
            // and sets tabFor to TASK. With neither, tabFor stays null, so save later sends 0 for
            // both is_for_task and is_for_visit.
            if (TextUtils.isEmpty(CommonUtils.nullToEmpty(timeLog.getTask_name())) && TextUtils.isEmpty(CommonUtils.nullToEmpty(timeLog.getVisit_name()))) {
                taskTitleText.setText("General Task");
            } else if (!TextUtils.isEmpty(CommonUtils.nullToEmpty(timeLog.getTask_name()))) {
                tabFor = TimeLogTabFor.TASK;
                taskTitleText.setText(String.format("Task: %s", timeLog.getTask_name()));
            } else if (!TextUtils.isEmpty(CommonUtils.nullToEmpty(timeLog.getVisit_name()))) {
                tabFor = TimeLogTabFor.VISIT;
                taskTitleText.setText(String.format("Visit: %s", timeLog.getVisit_name()));
            }

            startTimeText.setText(timeLog.getStarted_at());
            endTimeText.setText(timeLog.getEnded_at());
            noteEdit.setText(timeLog.getNote());
            hoursText.setText(timeLog.getHours());
            minutesText.setText(timeLog.getMinutes());


            // If a stored time cannot be parsed, the current moment is used instead, so a picker
            // still opens at a valid hour.
            try {
                startDate = timeFormat.parse(timeLog.getStarted_at());
            } catch (ParseException e1) {
                e1.printStackTrace();
                startDate = new Date();
            }
            try {
                endDate = timeFormat.parse(timeLog.getEnded_at());
            } catch (ParseException e1) {
                e1.printStackTrace();
                endDate = new Date();
            }

            // Non-owners can view a loaded log but cannot change its times, duration or note.
            startTimeText.setEnabled(isOwner);
            endTimeText.setEnabled(isOwner);
            hoursText.setEnabled(isOwner);
            minutesText.setEnabled(isOwner);
            noteEdit.setEnabled(isOwner);

            // INVISIBLE rather than GONE keeps the header layout in place while hiding save.
            saveButton.setVisibility(isOwner ? View.VISIBLE : View.INVISIBLE);
        }

        // These are created after the form is filled and before tracking starts, so the GPS
        // callback and save both find a non-null AppPreferences.
        locationTracker = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        networkCaller = new TimeLogNetworkCaller(this, this);

        // The first call may only show the permission prompt. Tracking then begins from
        // onRequestPermissionsResult once the grant arrives.
        startLocationTracking(this);
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {

    }

    @Override
    public void onMessage(String message, int requestCode) {
        // Only request code 1001, the updateTimeLog reply sent from save, is handled. Any other
        // code is ignored.
        switch (requestCode) {
            case 1001: {
                try {
                    Log.e(logTag, "RegistrationConfigResponse: " + message);
                    JSONObject object = new JSONObject(message);
                    // optString turns both the string "true" and a JSON boolean true into "true",
                    // and the comparison ignores case. Only that outcome closes the screen. Any
                    // other value shows the server message and keeps the form open.
                    if (object.optString("success").equalsIgnoreCase("true")) {
                        Toast.makeText(TimeSheetEntryActivity.this, object.optString("message"), Toast.LENGTH_SHORT).show();
                        JSONObject data = new JSONObject(object.optString("data"));
                        finish();
                    } else {
                        Toast.makeText(TimeSheetEntryActivity.this, object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Runs after success, failure and JSON parse errors alike, so the time log
                    // list is flagged for reload whenever a reply arrives.
                    AppState.getInstance().refreshTimeLog = true;
                }
                break;
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The view ids come from the layout. Cancel only finishes the activity through
        // TimeLogCancelHelper.
        switch (v.getId()) {
            case R.id.txt_cancel: {
                new TimeLogCancelHelper().cancel();
                break;
            }
            case R.id.txt_time_stated: {
                try {
                    // The picker opens at the hour and minute of the current startDate, which is
                    // either the loaded log's start time or now.
                    calendar = Calendar.getInstance();
                    calendar.setTime(this.startDate);
                    hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                    minuteOfHour = calendar.get(Calendar.MINUTE);

                    timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // onTimeSet delivers a 0 to 23 hour without zero padding, for example
                            // "9:5". It is parsed back with timeFormat, and the duration is
                            // recomputed right away. A parse failure keeps the previous startDate.
                            startTimeText.setText(hourOfDay + ":" + minute);
                            try {
                                startDate = timeFormat.parse(startTimeText.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calculateDuration(TimeSheetEntryActivity.this);
                        }
                    }, hourOfDay, minuteOfHour, false);

                    timePickerDialog.show();
                } catch (Exception e) {
                    Toast.makeText(TimeSheetEntryActivity.this, "error while setting start time", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.txt_time_end: {
                try {
                    calendar = Calendar.getInstance();
                    calendar.setTime(this.endDate);
                    hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
                    minuteOfHour = calendar.get(Calendar.MINUTE);
                    // This mirrors the start picker but reads and writes endDate and endTimeText.
                    // The final false argument opens both pickers in 12-hour mode while still
                    // returning a 24-hour value.
                    timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            endTimeText.setText(hourOfDay + ":" + minute);
                            try {
                                endDate = timeFormat.parse(endTimeText.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            calculateDuration(TimeSheetEntryActivity.this);
                        }
                    }, hourOfDay, minuteOfHour, false);

                    timePickerDialog.show();
                } catch (Exception e) {
                    Toast.makeText(TimeSheetEntryActivity.this, "error while setting end time", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.txt_save: {
                // Messages for both missing times build up in one buffer. Only the text fields'
                // emptiness is checked, not whether end comes after start.
                StringBuffer buffer = new StringBuffer();
                boolean isValid = true;
                if (UiHelper.isViewEmpty(binding.startTimeText)) {
                    buffer.append("Enter Start Time, ");
                    isValid = false;
                }
                if (UiHelper.isViewEmpty(binding.endTimeText)) {
                    buffer.append("Enter End Time,");
                    isValid = false;
                }
                if (!isValid) {
                    // Drops the buffer's last character, for example "Enter Start Time, Enter End
                    // Time," becomes "Enter Start Time, Enter End Time". It runs only when isValid
                    // is false, so the buffer holds at least one message and the cut is in range.
                    ErrorToast.showErrorToast(TimeSheetEntryActivity.this, buffer.toString().substring(0, buffer.toString().length() - 1));
                }
                if (isValid) {
                    JsonObject requestParams = new JsonObject();
                    UiHelper.putTenantId(locationTracker, requestParams, "tenant_id");
                    UiHelper.putUserId(locationTracker, requestParams, "staff_id");
                    requestParams.addProperty("timer_id", timeLog.getTimer_id());
                    requestParams.addProperty("start_time", startTimeText.getText().toString());
                    requestParams.addProperty("end_time", endTimeText.getText().toString());
                    // tabFor decides the two flags: TASK gives 1/0, VISIT gives 0/1, and null
                    // gives 0/0. Both ids are sent either way.
                    requestParams.addProperty("is_for_task", tabFor == TimeLogTabFor.TASK ? "1" : "0");
                    requestParams.addProperty("task_id", timeLog != null ? timeLog.getTask_id() : "");
                    requestParams.addProperty("is_for_visit", tabFor == TimeLogTabFor.VISIT ? "1" : "0");
                    requestParams.addProperty("visit_id", timeLog != null ? timeLog.getVisit_id() : "");
                    // Each clock coordinate prefers the value stored on the loaded log. When there
                    // is no location detail or the value is empty, it uses the last GPS fix kept
                    // in AppPreferences.
                    requestParams.addProperty("clock_in_latitude", locationDetails != null && !TextUtils.isEmpty(locationDetails.getClockInLatitude()) ? locationDetails.getClockInLatitude() : locationTracker.getLatitude());
                    requestParams.addProperty("clock_in_longitude", locationDetails != null && !TextUtils.isEmpty(locationDetails.getClockInLongitude()) ? locationDetails.getClockInLongitude() : locationTracker.getLongitude());
                    requestParams.addProperty("clock_out_latitude", locationDetails != null && !TextUtils.isEmpty(locationDetails.getClockOutLatitude()) ? locationDetails.getClockOutLatitude() : locationTracker.getLatitude());
                    requestParams.addProperty("clock_out_longitude", locationDetails != null && !TextUtils.isEmpty(locationDetails.getClockOutLongitude()) ? locationDetails.getClockOutLongitude() : locationTracker.getLongitude());
                    // Removes the "Date:" label from the displayed date and passes the rest to
                    // CommonUtils.reformatDate for the server format.
                    requestParams.addProperty("log_date", CommonUtils.reformatDate(binding.dateText.getText().toString().trim().replace("Date:", "")));
                    // The operation is always "edit", whether the form was opened with a loaded
                    // log or empty.
                    requestParams.addProperty("operation_type", "edit");
                    requestParams.addProperty("note", noteEdit.getText().toString());
                    TimeLogNetworkCaller caller = new TimeLogNetworkCaller(this, this);
                    ApiService service = apiService;
                    CommonUtils.showProgressDialog(caller.context);
                    // The reply is delivered to onMessage with request code 1001 through the
                    // TimeLogUpdateCallback wrapper.
                    service.updateTimeLog(ApiClient.getHeaders(caller.context, true), requestParams).enqueue(new TimeLogUpdateCallback(caller, 1001));
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops GPS updates started by startLocationTracking, so fixes stop arriving after this
        // screen is gone.
        LocationTracker.INSTANCE.stopTracking(locationTracker);
        // The static caller is cleared only if it belongs to this instance, so a newer instance's
        // caller is left intact.
        if (networkCaller != null && networkCaller.context == this) networkCaller = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11:
                // Request code 11 matches requestLocationPermissions. Only the first result, the
                // fine location grant, is checked before tracking is retried.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationTracking(this);
                }
                break;
        }
    }

    /**
     * Cancel closes the screen without saving; nothing is sent to the server.
     */
    public class TimeLogCancelHelper {
        public void cancel() {
            finish();
        }
    }

    /**
     * The prompt's outcome arrives in onRequestPermissionsResult under code 11.
     */
    public static void requestLocationPermissions(TimeSheetEntryActivity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                11);
    }

    public final void startLocationTracking(Context context) {
        // Only the fine location grant decides the outcome
        int permission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                ? ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                : ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
        // Without the grant, the dialog's OK button asks for the permissions. Cancel does nothing,
        // so no GPS fixes are stored and save uses whatever coordinates AppPreferences already
        // holds.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            CommonUtils.showAlertDialog(context, "We need Location permission to help you track your Time log Location?", "ok", "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            TimeSheetEntryActivity.requestLocationPermissions(TimeSheetEntryActivity.this);
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            }, false);
        } else {
            if (CommonUtils.isLocationEnabled(context)) {
                // Sets the tracker's per-fix callback, which copies each point's latitude and
                // longitude into AppPreferences for later use by save.
                LocationTracker.INSTANCE.gpsPoint = new Workable<GPSPoint>() {
                    @Override
                    public void work(GPSPoint gpsPoint) {
                        // Recreates the preferences if the static field was null when a fix
                        // arrived, so the write never dereferences null.
                        if (locationTracker == null) locationTracker = new AppPreferences(context);
                        locationTracker.setLatitude(gpsPoint.getLatitude());
                        locationTracker.setLongitude(gpsPoint.getLongitude());
                    }
                };
                LocationTracker.INSTANCE.startUpdates();
            } else {
                CommonUtils.showAlertDialog(context, "Gps Location Disabled Please enable Gps Location", "ok", "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // Opens the system location settings. Tracking is not restarted
                                // automatically when the user comes back.
                                Intent myIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(myIntent);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                break;
                        }
                    }
                }, false);
            }
        }
    }

    /**
     * Runs only when both time texts are non-empty. It writes the whole hours and minutes between
     * startDate and endDate into the duration fields.
     */
    public static void calculateDuration(TimeSheetEntryActivity entryActivity) {
        if (!TextUtils.isEmpty(entryActivity.endTimeText.getText()) && !TextUtils.isEmpty(entryActivity.startTimeText.getText())) {
            // Start 09:15 and end 17:45 give 30,600,000 ms. That yields days 0, hours 8 and min
            // 30. An end earlier than the start gives a negative difference, for example 17:00 to
            // 09:00 shows -8 hours and 0 minutes.
            long Difference = entryActivity.endDate.getTime() - entryActivity.startDate.getTime();
            // Both times share the epoch day, so the gap is under 24 hours and days is 0. The
            // whole difference then carries over into hrs.
            int days = (int) (Difference / (1000 * 60 * 60 * 24));
            long hrs = (Difference - (1000 * 60 * 60 * 24 * days));
            int hours = (int) (hrs / (1000 * 60 * 60));
            // Minutes are what remains after whole hours, truncated toward zero, so leftover
            // seconds are dropped.
            int min = (int) ((hrs - (1000 * 60 * 60 * hours)) / (1000 * 60));

            Log.i("======= Hours", " :: " + hours + ":" + min);
            entryActivity.hoursText.setText(String.valueOf(hours));
            entryActivity.minutesText.setText(String.valueOf(min));
        }
    }
}
