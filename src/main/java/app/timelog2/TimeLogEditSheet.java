/*
 * A bottom sheet for adding a new time booking or editing an existing one, for either a task or a
 * visit. onCreate reads the arguments, onCreateView binds the layout, and onViewCreated fills the
 * fields and attaches the click listeners. Date and time pickers then update startTime, endTime
 * and the shown duration. Save checks the input and posts it with request code 1001. onMessage and
 * onError handle the reply, and a successful save calls the callback and closes the sheet.
 */
package app.timelog2;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;
import norrizo.app.Fragments.Task.TaskDetails.TimeLogs.TimeLogTabFor;
import norrizo.app.Models.TimeLog.TimeLogLocationDetails;
import norrizo.app.Models.TimeLog.TimeLogModel;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import app.callbacks.BundleCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.ui.binding.TimeLogEditBinding;
import app.ui.binding.TitleBarBinding;

import com.google.gson.JsonObject;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sheet is its own click, date-set and network-response listener, so onClick branches on the
 * view id and the response handlers branch on the request code.
 */
public class TimeLogEditSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener, ErrorListener, DatePickerDialog.OnDateSetListener {
    /**
     * Called with onBundle(0, null) after a successful save. onMessage calls it without a null
     * check, so the caller must assign it before the user can save.
     */
    public BundleCallback callback;
    public TimeLogEditBinding binding;
    public TimePickerDialog timePickerDialog;
    public Calendar calendar;
    public int currentHour;
    public int currentMinute;
    /**
     * Values parsed with timeFormat carry only a time of day on the epoch date. In add mode both
     * start as the full current date and time, which is why updateDuration drops whole days.
     */
    public Date startTime, endTime;
    /**
     * Read only in edit mode, where it decides whether the fields are editable and whether Save is
     * shown.
     */
    public boolean isOwner = false;
    public TimeLogModel timeLog;
    /**
     * The time pickers write unpadded text such as "9:5". This 24-hour pattern still parses that
     * as 09:05, because the colon separates the numeric fields.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Created in onViewCreated. It supplies the tenant id, the user id and the fallback
     * coordinates for the save request.
     */
    public AppPreferences locationTracker;
    public Context context;
    /**
     * Bundle.getString returns null for a missing key, so onCreate can replace these empty
     * defaults with null. Every later check uses TextUtils.isEmpty, which accepts null.
     */
    public String taskName = "";
    public String taskId = "";
    public String visitName = "";
    public String visitId = "";
    /**
     * A null value means no tab type. The sheet still opens, but Save refuses with "insufficient
     * request data".
     */
    public TimeLogTabFor logTab;
    /**
     * Holds the stored clock-in and clock-out coordinates of the log being edited. On save, each
     * empty coordinate is replaced by the current location.
     */
    public TimeLogLocationDetails locationDetails;
    public String serverDatePattern = "yyyy-MM-dd";
    public String displayDatePattern = "dd MMM yyyy";
    /**
     * Parses the stored start date of an edited log. displayDateFormat produces the text shown in
     * txtDate.
     */
    public SimpleDateFormat serverDateFormat = new SimpleDateFormat(serverDatePattern);
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat(displayDatePattern);
    

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container parameters are not used: the layout is inflated with no
        // parent, so it gets no layout params from a container.
        View view = getLayoutInflater().inflate(R.layout.status_bottom_dialog, null, false);
        // Each view's name is stored here before its lookup, so the exception at the end names the
        // first view that is absent from the layout.
        String missingId = "editNote";
        TextInputEditText editNote = view.findViewById(R.id.edit_note);
        if (editNote != null) {
            missingId = "fragmentHistoryBottomSheetEdit";
            LinearLayout fragmentHistoryBottomSheetEdit = view.findViewById(R.id.fragment_history_bottom_sheet_edit);
            if (fragmentHistoryBottomSheetEdit != null) {
                missingId = "fragmentHistoryMenuBottom";
                RelativeLayout fragmentHistoryMenuBottom = view.findViewById(R.id.fragment_history_menu_bottom);
                if (fragmentHistoryMenuBottom != null) {
                    missingId = "include";
                    View include = view.findViewById(R.id.include);
                    if (include != null) {
                        // The included title bar supplies the cancel, save and title views used in
                        // onViewCreated.
                        TitleBarBinding bind = TitleBarBinding.bind(include);
                        missingId = "linearLayout22";
                        LinearLayout linearLayout22 = view.findViewById(R.id.linearLayout22);
                        if (linearLayout22 != null) {
                            missingId = "scroller";
                            ScrollView scroller = view.findViewById(R.id.scroller);
                            if (scroller != null) {
                                missingId = "txtDate";
                                AppCompatTextView txtDate = view.findViewById(R.id.txt_date);
                                if (txtDate != null) {
                                    missingId = "txtDuration";
                                    AppCompatTextView txtDuration = view.findViewById(R.id.txt_duration);
                                    if (txtDuration != null) {
                                        missingId = "txtEnd";
                                        AppCompatTextView txtEnd = view.findViewById(R.id.txt_end);
                                        if (txtEnd != null) {
                                            missingId = "txtHr";
                                            AppCompatTextView txtHr = view.findViewById(R.id.txt_hr);
                                            if (txtHr != null) {
                                                missingId = "txtMin";
                                                AppCompatTextView txtMin = view.findViewById(R.id.txt_min);
                                                if (txtMin != null) {
                                                    missingId = "txtRecordedTime";
                                                    AppCompatTextView txtRecordedTime = view.findViewById(R.id.txt_recorded_time);
                                                    if (txtRecordedTime != null) {
                                                        missingId = "txtSepreter";
                                                        TextView txtSepreter = view.findViewById(R.id.txt_sepreter);
                                                        if (txtSepreter != null) {
                                                            missingId = "txtStarted";
                                                            AppCompatTextView txtStarted = view.findViewById(R.id.txt_started);
                                                            if (txtStarted != null) {
                                                                missingId = "txtTaskTitle";
                                                                AppCompatTextView txtTaskTitle = view.findViewById(R.id.txt_task_title);
                                                                if (txtTaskTitle != null) {
                                                                    missingId = "txtTimeEnd";
                                                                    AppCompatTextView txtTimeEnd = view.findViewById(R.id.txt_time_end);
                                                                    if (txtTimeEnd != null) {
                                                                        missingId = "txtTimeHr";
                                                                        AppCompatTextView txtTimeHr = view.findViewById(R.id.txt_time_hr);
                                                                        if (txtTimeHr != null) {
                                                                            missingId = "txtTimeMin";
                                                                            AppCompatTextView txtTimeMin = view.findViewById(R.id.txt_time_min);
                                                                            if (txtTimeMin != null) {
                                                                                missingId = "txtTimeStated";
                                                                                AppCompatTextView txtTimeStated = view.findViewById(R.id.txt_time_stated);
                                                                                if (txtTimeStated != null) {
                                                                                    missingId = "wp7progressBar";
                                                                                    WP7ProgressBar wp7progressBar = view.findViewById(R.id.wp7progressBar);
                                                                                    if (wp7progressBar != null) {
                                                                                        // The root view is cast to RelativeLayout, so a
                                                                                        // layout with a different root type throws
                                                                                        // ClassCastException here.
                                                                                        binding = new TimeLogEditBinding((RelativeLayout) view, editNote, fragmentHistoryBottomSheetEdit, fragmentHistoryMenuBottom, bind, linearLayout22, scroller, txtDate, txtDuration, txtEnd, txtHr, txtMin, txtRecordedTime, txtSepreter, txtStarted, txtTaskTitle, txtTimeEnd, txtTimeHr, txtTimeMin, txtTimeStated, wp7progressBar);
                                                                                        return binding.rootView;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Reads the time log, the owner flag and the log tab type from the fragment arguments,
     * and for that tab type the task or visit id and name.
     *
     * @param savedInstanceState the saved state, passed on to the superclass.
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When getArguments() is null, every field keeps its default, which is the add mode with no tab type.
        if (getArguments() != null) {
            // A non-null log switches the sheet to edit mode. A null log leaves it in add mode.
            timeLog = getArguments().getParcelable("TimeLogModel");
            if (timeLog != null) {
                locationDetails = timeLog.getLocationDetails();
            }
            isOwner = getArguments().getBoolean("isOwner", false);
            // The tab type decides which id and name pair is read below. Other tab values leave
            // both pairs at their defaults.
            logTab = (TimeLogTabFor) getArguments().getSerializable("log_is_for");
            if (logTab != null) {
                if (logTab == TimeLogTabFor.TASK) {
                    taskId = getArguments().getString("task_id");
                    taskName = getArguments().getString("task_name");
                } else if (logTab == TimeLogTabFor.VISIT) {
                    visitId = getArguments().getString("visit_id");
                    visitName = getArguments().getString("visit_name");
                }
            } else {
                // Only a toast is shown here; the sheet keeps opening without a tab type.
                Toast.makeText(getContext(), "not configured for Visit", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Handles click events for various UI elements within the fragment.
     * Depending on the clicked view ID, different actions are performed.
     *
     * @param v The view that was clicked.
     */

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_save:
                // Each failed check appends a message ending in a comma, and the comma is cut off
                // before display.
                StringBuffer stringBuffer = new StringBuffer();
                boolean isRequestReady = true;
                if (logTab != null) {
                    if (logTab == TimeLogTabFor.TASK) {
                        // In edit mode the id comes from the stored log; in add mode it comes from
                        // the arguments. The visit check below uses the same rule.
                        if (TextUtils.isEmpty(timeLog != null ? timeLog.getTask_id() : taskId)) {
                            stringBuffer.append("Task id missing,");
                            isRequestReady = false;
                        }
                    }

                    if (logTab == TimeLogTabFor.VISIT) {
                        if (TextUtils.isEmpty(timeLog != null ? timeLog.getVisit_id() : visitId)) {
                            stringBuffer.append("Visit id missing,");
                            isRequestReady = false;
                        }
                    }
                } else {
                    stringBuffer.append("insufficient request data,");
                    isRequestReady = false;
                }

                // The start and end texts are only checked for being non-empty. Their order and
                // their format are not checked here.
                if (UiHelper.isViewEmpty(binding.txtTimeStated)) {
                    stringBuffer.append("Enter valid start time,");
                    isRequestReady = false;
                }

                if (UiHelper.isViewEmpty(binding.txtTimeEnd)) {
                    stringBuffer.append(" Select valid end time,");
                    isRequestReady = false;
                }

                if (!isRequestReady) {
                    // Every path that sets isRequestReady to false also appends a message, so the
                    // buffer is never empty here. For example, "Task id missing, Select valid end
                    // time," loses its last comma before it is shown.
                    ErrorToast.showErrorToast(getActivity(), stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                }

                if (isRequestReady) {
                    binding.wp7progressBar.showProgressBar();
                    JsonObject params = new JsonObject();
                    UiHelper.putTenantId(locationTracker, params, "tenant_id");
                    UiHelper.putUserId(locationTracker, params, "staff_id");
                    params.addProperty("note", binding.editNote.getText().toString());
                    // timer_id is empty in add mode, and operation_type below is then "add".
                    params.addProperty("timer_id", timeLog != null ? timeLog.getTimer_id() : "");
                    params.addProperty("is_for_task", (logTab == TimeLogTabFor.TASK) ? "1" : "0");
                    params.addProperty("task_id", timeLog != null ? timeLog.getTask_id() : taskId);
                    params.addProperty("is_for_visit", (logTab == TimeLogTabFor.VISIT) ? "1" : "0");
                    params.addProperty("visit_id", timeLog != null ? timeLog.getVisit_id() : visitId);
                    params.addProperty("operation_type", timeLog != null ? "edit" : "add");
                    // Any "Date:" label is stripped and the text is trimmed before the shown date
                    // is reformatted for the server.
                    params.addProperty("log_date", CommonUtils.reformatDate(binding.txtDate.getText().toString().trim().replace("Date:", "")));
                    // Times are sent exactly as shown, either the stored started_at and ended_at
                    // text or the unpadded picker text.
                    params.addProperty("start_time", binding.txtTimeStated.getText().toString());
                    params.addProperty("end_time", binding.txtTimeEnd.getText().toString());
                    // Each of the four coordinates chooses independently: the stored value if it
                    // is non-empty, otherwise the current location.
                    params.addProperty("clock_in_latitude", locationDetails != null && !TextUtils.isEmpty(locationDetails.getClockInLatitude()) ? locationDetails.getClockInLatitude() : locationTracker.getLatitude());
                    params.addProperty("clock_in_longitude", locationDetails != null && !TextUtils.isEmpty(locationDetails.getClockInLongitude()) ? locationDetails.getClockInLongitude() : locationTracker.getLongitude());
                    params.addProperty("clock_out_latitude", locationDetails != null && !TextUtils.isEmpty(locationDetails.getClockOutLatitude()) ? locationDetails.getClockOutLatitude() : locationTracker.getLatitude());
                    params.addProperty("clock_out_longitude", locationDetails != null && !TextUtils.isEmpty(locationDetails.getClockOutLongitude()) ? locationDetails.getClockOutLongitude() : locationTracker.getLongitude());
                    // The flag is set on the shared singleton instance that every caller uses.
                    LeadNetworkCaller.INSTANCE.loggingEnabled = false;
                    // The reply comes back to onMessage or onError with request code 1001.
                    LeadNetworkCaller.INSTANCE.postLeadWithCallback(context, this, "https://api.timetracker.example/api/update-time-log", params, 1001);
                }
                break;
            case R.id.txt_date:
                // The picker always opens on today, not on the shown date. Its click listener is
                // attached only in add mode.
                calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        context, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                DatePicker datePickerStart = datePickerDialog.getDatePicker();
                // onDateSet reads this tag back as a String, so the tag must stay a String or the
                // cast there fails.
                datePickerStart.setTag("");
                datePickerDialog.show();
                break;
            case R.id.txt_time_stated:
                calendar = Calendar.getInstance();
                // startTime is set in onViewCreated in both modes, so it is non-null by the time a
                // click arrives.
                calendar.setTime(startTime);
                currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                currentMinute = calendar.get(Calendar.MINUTE);
                // The last argument asks for a 12-hour picker UI. The callback still receives a
                // 24-hour hourOfDay, and that is what gets written.
                timePickerDialog = new TimePickerDialog(context, R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Neither part is zero-padded, so 14:05 is shown as "14:5".
                        binding.txtTimeStated.setText(hourOfDay + ":" + minute);
                        try {
                            // If parsing fails, startTime keeps its previous value and the
                            // duration is computed from that value.
                            startTime = timeFormat.parse(binding.txtTimeStated.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The duration only changes once both time texts are non-empty.
                        updateDuration(TimeLogEditSheet.this);
                    }
                }, currentHour, currentMinute, false);
                timePickerDialog.show();
                break;

            case R.id.txt_time_end:
                calendar = Calendar.getInstance();
                // Opens on the current end time. The listener mirrors the start-time branch,
                // writing to txtTimeEnd and endTime instead.
                calendar.setTime(endTime);
                currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                currentMinute = calendar.get(Calendar.MINUTE);
                timePickerDialog = new TimePickerDialog(context, R.style.TimePickerTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        binding.txtTimeEnd.setText(hourOfDay + ":" + minute);
                        try {
                            endTime = timeFormat.parse(binding.txtTimeEnd.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        updateDuration(TimeLogEditSheet.this);
                    }
                }, currentHour, currentMinute, false);
                timePickerDialog.show();
                break;

        }
    }

    /**
     * Called when the user has set the date via the DatePicker dialog.
     *
     * @param view The DatePicker view associated with this listener.
     * @param year  The year that was set.
     * @param monthOfYear   The month that was set (0-11).
     * @param dayOfMonth    The day of the month that was set.
     */

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        String tag = (String) view.getTag();
        // The new calendar keeps the current time of day. Only its date fields are replaced.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        AppCompatTextView targetEditText = binding.txtDate;

        // The date text in txtDate is what Save later reads back for log_date.
        UiHelper.setFormattedDate(calendar, displayDateFormat, targetEditText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // context and locationTracker are assigned here, so clicks and network replies depend on
        // this method having run first.
        context = view.getContext();
        locationTracker = new AppPreferences(context);
        // Cancel, Save and both time fields respond in either mode. The date field gets its
        // listener only in add mode, further down.
        this.binding.include.txtCancel.setOnClickListener(this);
        binding.include.txtSave.setOnClickListener(this);
        binding.txtTimeStated.setOnClickListener(this);
        binding.txtTimeEnd.setOnClickListener(this);
        if (timeLog != null) {
            binding.include.txtTitle.setText("Edit Time booking");
            String startDate = timeLog.getStart_date();
            String formattedDate;
            try {
                // Converts the stored yyyy-MM-dd start date to the dd MMM yyyy display form. A
                // date that cannot be parsed leaves the field blank.
                Date date = serverDateFormat.parse(startDate);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                formattedDate = displayDateFormat.format(calendar.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
                formattedDate = "";
            }
            binding.txtDate.setText(formattedDate);
            // A task or visit title is shown only when the log has both an id and a name for the
            // current tab type; otherwise the title reads "General Task".
            if (logTab == TimeLogTabFor.TASK && !TextUtils.isEmpty(timeLog.getTask_id()) &&
                    !TextUtils.isEmpty(timeLog.getTask_name())) {
                binding.txtTaskTitle.setText(String.format("Task: %s",
                        timeLog.getTask_name()));
            } else if (logTab == TimeLogTabFor.VISIT && !TextUtils.isEmpty(timeLog.getVisit_id())
                    && !TextUtils.isEmpty(timeLog.getVisit_name())) {
                binding.txtTaskTitle.setText(String.format("Visit: %s",
                        timeLog.getVisit_name()));
            } else {
                binding.txtTaskTitle.setText("General Task");
            }
            binding.txtTimeStated.setText(timeLog.getStarted_at());
            binding.txtTimeEnd.setText(timeLog.getEnded_at());
            binding.editNote.setText(timeLog.getNote());
            // The stored hours and minutes are shown as they are. They are recomputed only after a
            // time is picked.
            binding.txtTimeHr.setText(timeLog.getHours());
            binding.txtTimeMin.setText(timeLog.getMinutes());
            try {
                // A stored time that cannot be parsed falls back to the current date and time, so
                // a later duration is measured against it.
                startTime = timeFormat.parse(timeLog.getStarted_at());
            } catch (ParseException e) {
                e.printStackTrace();
                startTime = new Date();
            }
            try {
                endTime = timeFormat.parse(timeLog.getEnded_at());
            } catch (ParseException e) {
                e.printStackTrace();
                endTime = new Date();
            }
            // Non-owners see read-only fields. The Save button becomes INVISIBLE rather than GONE,
            // so it keeps its space in the title bar.
            binding.txtTimeStated.setEnabled(isOwner);
            binding.txtTimeEnd.setEnabled(isOwner);
            binding.txtTimeHr.setEnabled(isOwner);
            binding.txtTimeMin.setEnabled(isOwner);
            binding.editNote.setEnabled(isOwner);
            binding.include.txtSave.setVisibility(!isOwner ? View.INVISIBLE : View.VISIBLE);
        } else {
            binding.include.txtTitle.setText("Add Time Booking");
            // If the tab type is set but the id or the name is empty, the title keeps its layout
            // default.
            if (logTab != null) {
                if (logTab == TimeLogTabFor.TASK && !TextUtils.isEmpty(taskId) &&
                        !TextUtils.isEmpty(taskName)) {
                    binding.txtTaskTitle.setText(String.format("Task: %s",
                            taskName));
                } else if (logTab == TimeLogTabFor.VISIT && !TextUtils.isEmpty(visitId)
                        && !TextUtils.isEmpty(visitName)) {
                    binding.txtTaskTitle.setText(String.format("Visit: %s",
                            visitName));
                }

            }
            binding.txtDate.setOnClickListener(this);
            Calendar calendar = Calendar.getInstance();
            // Adding zero days leaves the calendar on today.
            calendar.add(Calendar.DATE, 0);
            binding.txtDate.setText(displayDateFormat.format(calendar.getTime()));
            // Both times start as the full current date and time. A picked time on the epoch date
            // is then compared against it, and updateDuration's removal of whole days covers that
            // gap.
            startTime = calendar.getTime();
            endTime = calendar.getTime();
        }
    }

    /**
     * Shows the hours and minutes between the start and end time, leaving out whole days.
     */
    public static void updateDuration(TimeLogEditSheet sheet) {
        // Nothing is updated until both time texts are non-empty, so picking only one time leaves
        // the hour and minute fields as they were.
        if (!TextUtils.isEmpty(sheet.binding.txtTimeEnd.getText()) && !TextUtils.isEmpty(sheet.binding.txtTimeStated.getText())) {
            long difference = sheet.endTime.getTime() - sheet.startTime.getTime();
            // These products stay within int range; a day is 86,400,000 ms.
            long daysInMilli = 1000 * 60 * 60 * 24;
            long hoursInMilli = 1000 * 60 * 60;
            long minutesInMilli = 1000 * 60;
            // Integer division truncates toward zero, so a negative span of less than a day gives
            // elapsedDays 0. Example: a start of 22:00 and an end of 06:00 give -16 h, elapsedDays
            // is 0, and adding one day yields 8 h.
            int elapsedDays = (int) (difference / daysInMilli);
            difference = difference - (elapsedDays * daysInMilli);
            // A result of 25 h 30 min instead gives elapsedDays 1 and leaves 1 h 30 min. Either
            // way the remainder ends up between zero and one day.
            if (difference < 0) {
                difference += daysInMilli;
            }
            // Hours fall in 0–23 and minutes in 0–59. Leftover seconds and milliseconds are
            // dropped.
            int elapsedHours = (int) (difference / hoursInMilli);
            difference = difference - (elapsedHours * hoursInMilli);
            int elapsedMinutes = (int) (difference / minutesInMilli);
            Log.i("======= Hours", " :: " + elapsedHours + ":" + elapsedMinutes);

            sheet.binding.txtTimeHr.setText(String.valueOf(elapsedHours));
            sheet.binding.txtTimeMin.setText(String.valueOf(elapsedMinutes));
        }
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // Only replies to the save request are handled. Other request codes are ignored.
        if (requestCode == 1001) {
            try {
                Log.e("TaskMoreActionFragment", "RegistrationConfigResponse: " + message);
                JSONObject jsonObject = new JSONObject(message);
                // optString turns a JSON boolean true into "true", so both a boolean and a string
                // success value match. A missing key gives an empty string, which counts as
                // failure.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    // This parse only acts as a check. A data value that is not a JSON object
                    // throws, which skips the callback and the dismiss() call; the finally block still
                    // runs.
                    new JSONObject(jsonObject.optString("data"));
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    // The callback runs before dismiss(), while the sheet is still attached.
                    callback.onBundle(0, null);
                    dismiss();

                } else {
                    // On failure the server's message is shown and the sheet stays open, so the
                    // user can retry.
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The progress bar is hidden on success, on failure and on bad JSON alike.
                binding.wp7progressBar.hideProgressBar();
            }
        }
    }

    @Override
    public void onError(Throwable error, int requestCode) {
        // A network failure on the save request hides the progress bar and shows a generic error.
        // The sheet stays open.
        if (requestCode == 1001) {
            binding.wp7progressBar.hideProgressBar();
            ErrorToast.showErrorToast(getActivity(), "Unable to save time log");
        }
    }

    /**
     * Cancelling the sheet does nothing beyond the default dismissal, and the callback is not
     * called.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
