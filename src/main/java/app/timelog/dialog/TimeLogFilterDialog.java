/*
 * Bottom sheet that lets the user pick a start and an end date and passes them, as displayed text,
 * into static fields of MyTimeLogPastDatesActivity before calling its applyFilter. onCreate reads
 * optional fromDate and toDate arguments in yyyy-MM-dd form. onViewCreated fills the labels with
 * the date three days ago and today, then replaces both with the arguments when both are present.
 * Clicking a row opens a DatePickerDialog tagged with a name, and onDateSet uses that tag to
 * decide which label gets the picked date.
 */
package app.timelog.dialog;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.helpers.UiHelper;

import norrizo.app.Activities.TimeLog.MyTimeLogPastDatesActivity;
import norrizo.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeLogFilterDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment
    implements View.OnClickListener,
               DatePickerDialog.OnDateSetListener
{

    /**
     * View references are bound in onViewCreated and stay null before it runs.
     */
    public View rootView;
    public AppCompatTextView cancelButton;
    public AppCompatTextView saveButton;
    public RelativeLayout startDateRow;
    public AppCompatTextView startDateLabel;
    public RelativeLayout endDateRow;
    public AppCompatTextView endDateLabel;

    // @formatter:off
    public String apiDatePattern = "yyyy-MM-dd";

    public String displayDatePattern = "dd MMM yyyy";

    /**
     * Used for the default labels written by setDateOffset. It uses the device's default locale,
     * unlike the US-locale formats in onDateSet and formatDisplayDate.
     */
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat(displayDatePattern);

    /**
     * Parses argument dates in yyyy-MM-dd form. showDatePicker uses it only to validate the stored
     * date and discards the result.
     */
    public SimpleDateFormat apiDateFormat = new SimpleDateFormat(apiDatePattern);

    /**
     * Both fields hold argument dates, or null when the bundle lacks the key, because
     * Bundle.getString returns null for a missing key.
     */
    public String fromDate = "";

    public String toDate = "";

    public Calendar pickerCalendar;
    // @formatter:on


    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState
    )
    {
        return inflater.inflate(R.layout.add_my_time_log_filter_dialog, container, false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setStyle(2,
          R.style.MyBottomSheetDialogTheme
        );

        final Bundle bundle = getArguments();
        if ( bundle != null )
        {
            fromDate = bundle.getString("fromDate");
            toDate = bundle.getString("toDate");
        }
    }

    @Override
    public void onClick(final View v)
    {
        final int id = v.getId();

        switch ( id )
        {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_save:
            {
                // The labels hold display text in dd MMM yyyy form, and that text, not an API
                // date, is what the activity receives. The local toDate hides the field of the
                // same name.
                String fromdate = startDateLabel.getText()
                                                .toString();
                String toDate = endDateLabel.getText()
                                            .toString();
                // The activity's static fields are the only way back, so they are all set before
                // applyFilter is called.
                MyTimeLogPastDatesActivity.filterMode = 1;
                MyTimeLogPastDatesActivity.filterFromDate = fromdate;
                MyTimeLogPastDatesActivity.filterToDate = toDate;
                MyTimeLogPastDatesActivity.applyFilter();

                dismiss();
                break;
            }
            // The start row opens a picker tagged "ToDate" and checks the toDate argument.
            // onDateSet routes that tag to startDateLabel, so the row and its label stay paired.
            case R.id.rl_startDate:
                showDatePicker(
                    "ToDate",
                    toDate
                );
                break;
            // The end row uses the "FromDate" tag and fromDate, and onDateSet routes that tag to
            // endDateLabel.
            case R.id.rl_endDate:
                showDatePicker(
                    "FromDate",
                    fromDate
                );
                break;
        }
    }


    @Override
    public void onDateSet(
        final DatePicker datePicker,
        final int year,
        final int month,
        final int dayOfMonth
    )
    {
        final String pickerName = (String) datePicker.getTag();
        final Calendar pickedDate = Calendar.getInstance();
        // US month names, as formatDisplayDate writes them and the activity reads the labels back.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        // DatePicker reports month zero-based, the same scale Calendar.MONTH uses, so the value is
        // stored unchanged.
        pickedDate.set(Calendar.YEAR,
                       year
        );
        pickedDate.set(Calendar.MONTH,
                       month
        );
        pickedDate.set(Calendar.DAY_OF_MONTH,
                       dayOfMonth
        );

        // The tags are compared by reference. They match because showDatePicker receives these
        // same string literals, which Java interns.
        if ( pickerName == "FromDate" )
        {
            UiHelper.setFormattedDate(
                pickedDate,
                sdf,
                endDateLabel
            );
        } else if ( pickerName == "ToDate" )
        {
            UiHelper.setFormattedDate(
                pickedDate,
                sdf,
                startDateLabel
            );
        }
    }

    /**
     * Cancelling writes nothing back; only the save button updates the activity.
     */
    @Override
    public void onCancel(final DialogInterface dialog)
    {

    }

    @Override
    public void onViewCreated(
        final View view,
        final Bundle savedInstanceState
    )
    {
        rootView = view;

        cancelButton = rootView.findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);

        saveButton = rootView.findViewById(R.id.txt_save);
        saveButton.setOnClickListener(this);

        startDateRow = rootView.findViewById(R.id.rl_startDate);
        startDateRow.setOnClickListener(this);

        startDateLabel = rootView.findViewById(R.id.txt_start_date);
        // Default range: the start label shows three days before today and the end label shows
        // today. Calendar.add rolls across months, so an offset of -3 on the 2nd lands in the
        // previous month.
        setDateOffset(
            startDateLabel,
            -3
        );

        endDateRow = rootView.findViewById(R.id.rl_endDate);
        endDateRow.setOnClickListener(this);

        endDateLabel = rootView.findViewById(R.id.txt_end_date);

        setDateOffset(
            endDateLabel,
            0
        );

        // Both arguments must be non-empty; one alone leaves the defaults. An argument that fails
        // to parse formats to an empty string, which blanks that label.
        if ( !TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate) )
        {
            String fromdate = formatDisplayDate(fromDate);
            String todate = formatDisplayDate(toDate);
            startDateLabel.setText(fromdate);
            endDateLabel.setText(todate);
        }
    }

    public final void setDateOffset(
        final AppCompatTextView dateView,
        final int offset
    )
    {
        final Calendar pickedDate = Calendar.getInstance();
        pickedDate.add(Calendar.DATE,
                       offset
        );
        UiHelper.setFormattedDate(
            pickedDate,
            displayDateFormat,
            dateView
        );
    }

    public final void showDatePicker(
        final String pickerName,
        final String storedDate
    )
    {
        // A stored date must parse as yyyy-MM-dd or no picker opens; an empty one (no date
        // arguments) opens it too. The picker always starts at today, not at the stored date.
        try
        {
            // Simply to check date correctness
            if ( !TextUtils.isEmpty(storedDate) )
            {
                apiDateFormat.parse(storedDate);
            }

            pickerCalendar = Calendar.getInstance();
            final DatePickerDialog picker = new DatePickerDialog(
                getActivity(),
                this,
                pickerCalendar.get(Calendar.YEAR),
                pickerCalendar.get(Calendar.MONTH),
                pickerCalendar.get(Calendar.DAY_OF_MONTH)
            );
            // The tag travels with the DatePicker into onDateSet, which has no other way to tell
            // the two rows apart.
            picker.getDatePicker()
                  .setTag(pickerName);

            picker.show();
        } catch ( ParseException e )
        {
            e.printStackTrace();
        }
    }

    /**
     * Converts a date from yyyy-MM-dd to dd MMM yyyy with US month names, so month 03 becomes
     * "Mar". Input that fails to parse returns an empty string.
     */
    public static String formatDisplayDate(String date)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.US
        );
        SimpleDateFormat formatter = new SimpleDateFormat(
            "dd MMM yyyy",
            Locale.US
        );
        Date d = null;
        try
        {
            d = simpleDateFormat.parse(date);

            Calendar c = Calendar.getInstance();


            c.setTime(d);
            date = formatter.format(c.getTime());
        } catch ( ParseException e )
        {
            e.printStackTrace();
            date = "";
        }


        return date;
    }

}
