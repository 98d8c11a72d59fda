/*
 * Runs the screen that creates a job. onCreate binds each view by id into a CalendarFilterBinding
 * and pre-fills the form from the launching intent: a schedule entry, a job to duplicate, or
 * current-time defaults, followed by an optional client. Pickers report back through
 * onActivityResult under fixed request codes, and search dialogs return an estimate or invoice;
 * each result is stored in a field and redrawn by a show method. Saving checks the form, builds an
 * AddJobRequestModel and posts it to "add-job". onMessage tells that reply apart from the
 * "get-recurring-visit-details" preview by the status code sent with each request.
 */
package norrizo.app.Activities.CpJobSchedule.Activities;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.savvi.rangedatepicker.CalendarPickerView;

import norrizo.app.R;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.GetPropertyActivity;
import norrizo.app.Activities.GetTeamMemberReFactActivity;
import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.ClientModel.ClientDetailsModel;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.Models.DisplayNameValue;
import norrizo.app.Models.EstimateModels.EstimateListItem;
import norrizo.app.Models.Invoice.InvoiceListItemModel;
import norrizo.app.Models.JobSchedule.AddJobRequestModel;
import norrizo.app.Models.JobSchedule.JobDetailsResponseModel;
import norrizo.app.Models.JobSchedule.ScheduleResponse.NewScheduleEntry;
import norrizo.app.Models.RepeatVisitDetails;
import norrizo.app.Models.RewardModule.RewardModule;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsAssigneesItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.util.CommonUtils;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;
import app.core.RewardDialogHelper;
import app.core.ProItemResolver;
import app.network2.LeadNetworkCaller;
import app.attachments.cache.AttachmentCache;
import app.jobschedule.listeners.AddJobCallback;
import app.jobschedule.listeners.AddJobDateSelectListener;
import app.jobschedule.listeners.AddJobRadioListener;
import app.jobschedule.listeners.AddJobSpinnerListener;
import app.jobschedule.listeners.AddJobSpinnerRefreshListener;
import app.jobschedule.listeners.DurationTextWatcher;
import app.jobs.views.EstimateSearchDialog;
import app.jobs.views.InvoiceSearchDialog;
import app.callbacks.ConfirmCallback;
import app.callbacks.GenericCallback;
import app.events.ErrorListener;
import app.ui.adapters.DisplayNameAdapter;
import app.ui.adapters.StaffListAdapter;
import app.ui.binding.CalendarFilterBinding;
import app.ui.binding.ContractBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.TitleBarBinding;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.LocalTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, error and checked-change listener, so one onClick switches on the
 * view id for every control registered with this, and onCheckedChanged serves the any-time
 * checkbox. Form state lives in public fields that persist between callbacks. The date, radio,
 * spinner and text listeners, and AddJobCallback, are all constructed with the activity itself.
 */
public class AddJobActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Built lazily by showTeamMembers. Callers set it to null and clear the recycler's views so
     * that the next list gets a fresh adapter and layout manager instead of reusing the old one.
     */
    public StaffListAdapter teamAdapter;
    public String logTag = "EditClientActivity";
    /**
     * The post inspector. On save it is required, and its staff id is sent, only when the related
     * estimate's type equals "PRO+ Estimate", ignoring case.
     */
    public StaffListDataItem inspector;
    /**
     * Built again on every save press, so no value carries over from a failed attempt.
     */
    public AddJobRequestModel request;
    /**
     * Set by the client picker, the duplicated job, the ClientDetails extra, or the client details
     * of a chosen estimate or invoice. Save requires it whichever radio is checked.
     */
    public ClientListModel client;
    /**
     * Replaced whenever a client is shown through showClientSelection or showClientDetails, so
     * choosing a new client also swaps in that client's property, which can be null.
     */
    public PropertiesList property;
    /**
     * estimate and invoice can both be non-null after switching document types. currentSelection
     * decides which one save sends.
     */
    public InvoiceListItemModel invoice;
    public EstimateListItem estimate;
    /**
     * Sent with the request only when a related estimate or invoice is chosen. showContract
     * displays it only when both its id and title are non-empty.
     */
    public ContractModel contract;
    /**
     * The kind of related document chosen. Only showRelatedDocument sets it and only
     * clearRelatedDocument resets it to null. With the Yes radio checked, save fails while it is
     * null.
     */
    public CurrentSelected currentSelection;
    /**
     * Working state for the start and end time pickers. Each opening re-reads the current clock,
     * so the dialog always starts at the present time, not at the time chosen before.
     */
    public TimePickerDialog timePicker;
    public Calendar timeCalendar;
    public int hourOfDay, minuteOfHour;
    /**
     * Holds the last successful reply from get-recurring-visit-details.
     */
    public RepeatVisitDetails repeatVisitDetails;
    /**
     * The unit of the repeat duration. Where it is null, both the save request and the preview
     * request fall back to "months".
     */
    public DisplayNameValue repeatDurationType;
    /**
     * repeatFrequency is set by the repeat spinner's listener, and the value "prompt" means the
     * job does not repeat. Save reads invoiceReminder whenever the repeat invoicing view is
     * visible, so it must be set by then.
     */
    public DisplayNameValue repeatFrequency, invoiceReminder;
    /**
     * 12-hour labels shown in the time rows. They are kept separate from the 24-hour values that
     * are sent.
     */
    public String startTimeDisplay = "", endTimeDisplay = "";
    public ArrayList<StaffListDataItem> teamMembers;
    public AppPreferences session;
    /**
     * 24-hour "HH:mm" strings sent as the schedule times, for example "21:05". Save checks only
     * that the matching labels are non-empty and then sends these strings.
     */
    public String scheduleStartTime = "", scheduleEndTime = "";
    /**
     * The job being copied when the activity starts with "duplicate_job_bundle". It is only read
     * while onCreate runs.
     */
    public JobDetailsResponseModel duplicateJob;
    public CalendarFilterBinding binding;

    /**
     * Order matters here. The binding is built and set as content before any listener or pre-fill
     * touches it. The repeat spinner is set up before the extras are read, so the reminder spinner
     * already has its adapter when a duplicated job selects an index in it. The ClientDetails
     * extra is applied last, so it overrides any client set by the earlier branches.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent. The root is later cast to LinearLayoutCompat, so the layout's
        // top element must be of that type or creation fails.
        View root = getLayoutInflater().inflate(R.layout.activity_add_job, null, false);
        LinearLayout repeatInvoicingView = requireView(root, R.id.RepeatInvoicingView, "RepeatInvoicingView");
        CalendarPickerView calendarView = requireView(root, R.id.calendar_view, "calendarView");
        AppCompatCheckBox checkAnyTime = requireView(root, R.id.check_any_time, "checkAnyTime");
        AppCompatCheckBox checkScheduleLater = requireView(root, R.id.check_schedule_later, "checkScheduleLater");
        FrameLayout clPropertyDetails = requireView(root, R.id.cl_property_details, "clPropertyDetails");
        AppCompatTextView descHead = requireView(root, R.id.desc_head, "descHead");
        RadioButton dontRemindRadio = requireView(root, R.id.dont_remindRadio, "dontRemindRadio");
        AppCompatSpinner durationTypeSpinner = requireView(root, R.id.duration_type_spinner, "durationTypeSpinner");
        TextInputEditText edtJobInstruction = requireView(root, R.id.edt_job_instruction, "edtJobInstruction");
        TextInputEditText edtJobTitle = requireView(root, R.id.edt_job_title, "edtJobTitle");
        TextView firstDate = requireView(root, R.id.firstDate, "firstDate");
        TextView head1 = requireView(root, R.id.head1, "head1");
        TextView head2 = requireView(root, R.id.head2, "head2");
        TextView head3 = requireView(root, R.id.head3, "head3");
        TitleBarBinding include = TitleBarBinding.bind(requireView(root, R.id.include, "include"));
        LinearLayout invoiceEstimateView = requireView(root, R.id.invoice_estimateView, "invoiceEstimateView");
        AppCompatSpinner invoicingTypeSpinner = requireView(root, R.id.invoicingTypeSpinner, "invoicingTypeSpinner");
        TextView lastDate = requireView(root, R.id.lastDate, "lastDate");
        LinearLayoutCompat linearClientProperty = requireView(root, R.id.linear_client_property, "linearClientProperty");
        LinearLayoutCompat linearHasClient = requireView(root, R.id.linear_has_client, "linearHasClient");
        LinearLayoutCompat linearHasInspector = requireView(root, R.id.linear_has_inspector, "linearHasInspector");
        LinearLayoutCompat linearHasProperty = requireView(root, R.id.linear_has_property, "linearHasProperty");
        LinearLayoutCompat linearHasRelated = requireView(root, R.id.linear_has_related, "linearHasRelated");
        LinearLayoutCompat linearHasTeam = requireView(root, R.id.linear_has_team, "linearHasTeam");
        LinearLayoutCompat linearLayoutCompatTax2 = requireView(root, R.id.linearLayoutCompatTax2, "linearLayoutCompatTax2");
        LinearLayoutCompat linearSelectionClient = requireView(root, R.id.linear_selection_client, "linearSelectionClient");
        LinearLayoutCompat linearSelectionClientProperty = requireView(root, R.id.linear_selection_client_property, "linearSelectionClientProperty");
        LinearLayoutCompat linearSpecificTime = requireView(root, R.id.linear_specific_time, "linearSpecificTime");
        LinearLayoutCompat llCheck = requireView(root, R.id.ll_check, "llCheck");
        LinearLayoutCompat llJobDescription = requireView(root, R.id.ll_jobDescription, "llJobDescription");
        LinearLayoutCompat llSchedule = requireView(root, R.id.ll_schedule, "llSchedule");
        LinearLayout llTimeButton = requireView(root, R.id.ll_time_button, "llTimeButton");
        LinearLayout mainScheduleView = requireView(root, R.id.mainScheduleView, "mainScheduleView");
        EmptyStateBinding noData = EmptyStateBinding.bind(requireView(root, R.id.no_data, "noData"));
        RadioGroup noRepeateRG = requireView(root, R.id.noRepeateRG, "noRepeateRG");
        LinearLayoutCompat nonRepeatInvoicingView = requireView(root, R.id.nonRepeatInvoicingView, "nonRepeatInvoicingView");
        RadioButton onceRadio = requireView(root, R.id.onceRadio, "onceRadio");
        LinearLayout proEstmatePostInpsctorView = requireView(root, R.id.proEstmatePostInpsctorView, "proEstmatePostInpsctorView");
        ContractBinding proFeatureContract = ContractBinding.bind(requireView(root, R.id.pro_feature_contract, "proFeatureContract"));
        RadioGroup radioGroup = requireView(root, R.id.radioGroup, "radioGroup");
        RadioButton radioNo = requireView(root, R.id.radioNo, "radioNo");
        RadioButton radioYes = requireView(root, R.id.radioYes, "radioYes");
        LinearLayoutCompat realatedLable = requireView(root, R.id.realated_lable, "realatedLable");
        RecyclerView recyclerTeamMember = requireView(root, R.id.recycler_team_member, "recyclerTeamMember");
        AppCompatSpinner repeatType = requireView(root, R.id.repeat_type, "repeatType");
        RelativeLayout rlEndTime = requireView(root, R.id.rl_endTime, "rlEndTime");
        RelativeLayout rlStartTime = requireView(root, R.id.rl_startTime, "rlStartTime");
        AppCompatTextView scheduleHead = requireView(root, R.id.schedule_head, "scheduleHead");
        ScrollView scroller = requireView(root, R.id.scroller, "scroller");
        LinearLayout showEstInvoiceView = requireView(root, R.id.show_Est_invoice_View, "showEstInvoiceView");
        LinearLayout singleDateRepeatingProcess = requireView(root, R.id.singleDateRepeatingProcess, "singleDateRepeatingProcess");
        AppCompatTextView titleEndTime = requireView(root, R.id.title_end_time, "titleEndTime");
        AppCompatTextView titleHead = requireView(root, R.id.title_head, "titleHead");
        AppCompatTextView titleStartDate = requireView(root, R.id.title_start_date, "titleStartDate");
        TextView totalVisits = requireView(root, R.id.totalVisits, "totalVisits");
        AppCompatTextView txtAddClient = requireView(root, R.id.txt_add_client, "txtAddClient");
        AppCompatTextView txtAddEstimate = requireView(root, R.id.txt_add_estimate, "txtAddEstimate");
        AppCompatTextView txtAddInspector = requireView(root, R.id.txt_add_inspector, "txtAddInspector");
        AppCompatTextView txtAddInvoice = requireView(root, R.id.txt_add_invoice, "txtAddInvoice");
        AppCompatTextView txtAddProperty = requireView(root, R.id.txt_add_property, "txtAddProperty");
        AppCompatTextView txtAddTeamMember = requireView(root, R.id.txt_add_Team_member, "txtAddTeamMember");
        AppCompatTextView txtChangeClient = requireView(root, R.id.txt_change_client, "txtChangeClient");
        AppCompatTextView txtChangeInspector = requireView(root, R.id.txt_change_inspector, "txtChangeInspector");
        AppCompatTextView txtChangeTeamMember = requireView(root, R.id.txt_change_team_member, "txtChangeTeamMember");
        AppCompatTextView txtClearRelated = requireView(root, R.id.txt_clear_related, "txtClearRelated");
        AppCompatTextView txtClientLabel = requireView(root, R.id.txt_client_label, "txtClientLabel");
        AppCompatTextView txtClientName = requireView(root, R.id.txt_client_name, "txtClientName");
        TextInputEditText txtDurationValue = requireView(root, R.id.txt_duration_value, "txtDurationValue");
        AppCompatTextView txtEndTime = requireView(root, R.id.txt_end_time, "txtEndTime");
        AppCompatTextView txtInspectorLabel = requireView(root, R.id.txt_inspector_label, "txtInspectorLabel");
        AppCompatTextView txtInspectorName = requireView(root, R.id.txt_inspector_name, "txtInspectorName");
        AppCompatTextView txtProperty = requireView(root, R.id.txt_property, "txtProperty");
        AppCompatTextView txtPropertyChange = requireView(root, R.id.txt_property_change, "txtPropertyChange");
        AppCompatTextView txtPropertyLabel = requireView(root, R.id.txt_property_label, "txtPropertyLabel");
        AppCompatTextView txtRelatedName = requireView(root, R.id.txt_related_name, "txtRelatedName");
        AppCompatTextView txtRelatedNumber = requireView(root, R.id.txt_related_number, "txtRelatedNumber");
        AppCompatTextView txtRelatedToLabel = requireView(root, R.id.txt_related_to_label, "txtRelatedToLabel");
        AppCompatTextView txtRetatedto = requireView(root, R.id.txt_retatedto, "txtRetatedto");
        AppCompatTextView txtSelectionChange = requireView(root, R.id.txt_selection_change, "txtSelectionChange");
        AppCompatTextView txtSelectionClientName = requireView(root, R.id.txt_selection_client_name, "txtSelectionClientName");
        AppCompatTextView txtSelectionProperty = requireView(root, R.id.txt_selection_property, "txtSelectionProperty");
        AppCompatTextView txtStartTime = requireView(root, R.id.txt_start_time, "txtStartTime");
        AppCompatTextView txtTeam = requireView(root, R.id.txt_team, "txtTeam");
        // Views are passed by position. Swapping two arguments of the same type would compile and
        // silently wire the wrong views, so any change to this list must follow the constructor's
        // parameter order.
        binding = new CalendarFilterBinding((LinearLayoutCompat) root,
                repeatInvoicingView, calendarView, checkAnyTime, checkScheduleLater, clPropertyDetails,
                descHead, dontRemindRadio, durationTypeSpinner, edtJobInstruction, edtJobTitle,
                firstDate, head1, head2, head3, include, invoiceEstimateView,
                invoicingTypeSpinner, lastDate, linearClientProperty, linearHasClient,
                linearHasInspector, linearHasProperty, linearHasRelated, linearHasTeam,
                linearLayoutCompatTax2, linearSelectionClient, linearSelectionClientProperty, linearSpecificTime,
                llCheck, llJobDescription, llSchedule, llTimeButton,
                mainScheduleView, noData, noRepeateRG, nonRepeatInvoicingView, onceRadio,
                proEstmatePostInpsctorView, proFeatureContract, radioGroup, radioNo, radioYes,
                realatedLable, recyclerTeamMember, repeatType, rlEndTime,
                rlStartTime, scheduleHead, scroller, showEstInvoiceView,
                singleDateRepeatingProcess, titleEndTime, titleHead, titleStartDate, totalVisits,
                txtAddClient, txtAddEstimate, txtAddInspector, txtAddInvoice, txtAddProperty,
                txtAddTeamMember, txtChangeClient, txtChangeInspector, txtChangeTeamMember, txtClearRelated,
                txtClientLabel, txtClientName, txtDurationValue, txtEndTime, txtInspectorLabel,
                txtInspectorName, txtProperty, txtPropertyChange, txtPropertyLabel, txtRelatedName,
                txtRelatedNumber, txtRelatedToLabel, txtRetatedto, txtSelectionChange, txtSelectionClientName,
                txtSelectionProperty, txtStartTime, txtTeam);
        setContentView(binding.root);
        // Supplies the user details used on save and in setupContractSection, and the repeat
        // options read by setupRepeatSpinner.
        session = new AppPreferences(this);
        // The contract block stays hidden until a related document is chosen. setupContractSection
        // then reveals its inner contract layout.
        binding.proFeatureContract.root.setVisibility(View.GONE);
        binding.repeatType.setPrompt("Does not repeat");
        // Get a Calendar and set the month forwardRange
        final Calendar nextYear = Calendar.getInstance();
        // Together with the backward range below, the calendar accepts dates from 10 months before
        // today to 12 months after.
        nextYear.add(Calendar.MONTH, 12);

        // Get a Calendar and set the month backwardRange
        final Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.MONTH, -10);

        // MULTIPLE mode lets a job have several visit dates. The number of selected dates decides
        // which invoicing reminder controls appear; see setupRepeatSpinner.
        binding.calendarView.init(
                lastYear.getTime(), // Set minimal date
                nextYear.getTime(), // Set maximal date
                TimeZone.getDefault(), // Set TimeZone
                Locale.getDefault(), // Set Locale
                new SimpleDateFormat("MMMM", Locale.getDefault()))
        // Set the selection mode to multiple to select dates
                .inMode(CalendarPickerView.SelectionMode.MULTIPLE);
        // Scroll the calendar to the month of today
        final Date selectedDate = new Date();
        binding.calendarView.scrollToDate(selectedDate);
        binding.calendarView.setEnabled(true);
        // The listener is given the activity so that it can react when a date is selected.
        binding.calendarView.setOnDateSelectedListener(new AddJobDateSelectListener(this));
        binding.include.txtSave.setOnClickListener(this);
        binding.include.txtCancel.setOnClickListener(this);
        binding.include.titleText.setText("Add New Job");
        binding.radioGroup.setOnCheckedChangeListener(new AddJobRadioListener(this));
        binding.txtAddEstimate.setOnClickListener(this);
        binding.txtAddInvoice.setOnClickListener(this);
        binding.txtAddClient.setOnClickListener(this);
        binding.txtAddProperty.setOnClickListener(this);
        binding.txtChangeClient.setOnClickListener(this);
        binding.txtPropertyChange.setOnClickListener(this);
        binding.txtClearRelated.setOnClickListener(this);
        binding.txtSelectionChange.setOnClickListener(this);
        binding.rlStartTime.setOnClickListener(this);
        binding.rlEndTime.setOnClickListener(this);
        binding.txtAddTeamMember.setOnClickListener(this);
        binding.txtChangeTeamMember.setOnClickListener(this);
        binding.checkAnyTime.setOnCheckedChangeListener(this);
        binding.proFeatureContract.contractTooltip.setOnClickListener(this);
        binding.txtAddInspector.setOnClickListener(this);
        binding.txtChangeInspector.setOnClickListener(this);
        // Checking "schedule later" hides the whole schedule section. Save then sends "1" and
        // skips the date, repeat and time checks.
        binding.checkScheduleLater.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked true hides the section and false shows it again, so unchecking
                // restores the dates and times entered earlier.
                binding.mainScheduleView.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });
        // The repeat spinner starts out without a tooltip on touch; setupRepeatSpinner below
        // re-evaluates this from its own flag.
        setTimeTouchAlert(false);
        binding.txtDurationValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard's send action asks the server for a recurring-visit
                // preview. Returning false leaves the event unconsumed, so the default editor
                // handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    fetchRecurringVisitDetails();
                }
                return false;
            }
        });
        binding.txtDurationValue.addTextChangedListener(new DurationTextWatcher(this));
        // Sets up the repeat spinner for today with repeating turned off. Only "Does not Repeat"
        // is offered until it is called again with true.
        setupRepeatSpinner(new Date(), false);
        // Coming from a schedule entry, the form takes that entry's date, its time or any-time
        // flag, and its single staff member.
        if (getIntent().hasExtra("schedule_data")) {
            NewScheduleEntry entry = (NewScheduleEntry) getIntent().getParcelableExtra("schedule_data");
            // getIsAnyTime must be non-null here, or equalsIgnoreCase throws and the activity
            // fails to start.
            if (entry.getIsAnyTime().equalsIgnoreCase("1")) {
                binding.checkAnyTime.setChecked(true);
            } else {
                scheduleStartTime = entry.getStartTime();
                scheduleEndTime = entry.getEndTime();
                // Joda's LocalTime parses the stored string, such as "09:30" or "09:30:00", into
                // hour 9 and minute 30. scheduleStartTime keeps the received string unchanged for
                // sending.
                int startHrs = new LocalTime(scheduleStartTime).getHourOfDay();
                int startMin = new LocalTime(scheduleStartTime).getMinuteOfHour();
                int endHrs = new LocalTime(scheduleEndTime).getHourOfDay();
                int endMin = new LocalTime(scheduleEndTime).getMinuteOfHour();
                Log.e("StartHrs", "Start: " + startHrs + "End: " + endHrs);
                startTimeDisplay = CommonUtils.formatTime12h(startHrs, startMin);
                endTimeDisplay = CommonUtils.formatTime12h(endHrs, endMin);
                binding.txtStartTime.setText(String.format("%s", startTimeDisplay));
                binding.txtEndTime.setText(String.format("%s", endTimeDisplay));

            }
            Calendar calendar = Calendar.getInstance();
            // The entry date must be "yyyy-MM-dd". On a parse error the stack trace is printed and
            // no date is selected, so save later reports "Schedule date is required".
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {
                Date parsedDate = simpleDateFormat.parse(entry.getDate());
                calendar.setTime(parsedDate);
                binding.calendarView.selectDate(parsedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A new one-element list, with the adapter cleared, so showTeamMembers builds a fresh
            // adapter for it.
            teamMembers = new ArrayList<>();
            teamMembers.add(new StaffListDataItem(entry.getStaffName(), entry.getStaffId()));
            teamAdapter = null;
            binding.recyclerTeamMember.removeAllViews();
            showTeamMembers(teamMembers);
        } else if (getIntent().hasExtra("duplicate_job_bundle")) {
            duplicateJob = (JobDetailsResponseModel) getIntent().getParcelableExtra("duplicate_job_bundle");
            // Only the id and first name are set. The job's client name goes into the first name,
            // so the label reads that name followed by a space, because the last name is empty.
            client = new ClientListModel();
            client.setId(duplicateJob.getClientId());
            client.setFirstname(duplicateJob.getClientName());
            PropertiesList property1 = new PropertiesList();
            property1.setProperty_id(duplicateJob.getPropertyId());
            property1.setStreet1(duplicateJob.getPropertyStreet());
            property1.setStreet_2(duplicateJob.getPropertyStreet2());
            property1.setCity(duplicateJob.getPropertyCity());
            property1.setState(duplicateJob.getPropertyState());
            property1.setZip(duplicateJob.getPropertyZip());
            property1.setCountry_id(duplicateJob.getPropertyCountryId());
            property1.setCountry(duplicateJob.getPropertyCountry());
            client.setProperty(property1);
            // "1" marks a job linked to an existing estimate or invoice, matching the tag of the
            // Yes radio that save reads.
            if (duplicateJob.getExistingEstimateInvoice().equalsIgnoreCase("1")) {
                binding.radioYes.setChecked(true);
                // The client panel is filled first. showRelatedDocument then replaces it with the
                // selection block through showClientDetails, which also takes the property from
                // this client.
                showClientSelection(client);
                if (duplicateJob.getRelType().equalsIgnoreCase("invoice")) {
                    invoice = new InvoiceListItemModel();
                    invoice.setId(duplicateJob.getRelId());
                    invoice.setInvoiceNo(duplicateJob.getRel_number());
                    invoice.setClientDetails(client);
                    showRelatedDocument(null, invoice);
                } else {
                    estimate = new EstimateListItem();
                    estimate.setId(duplicateJob.getRelId());
                    estimate.setEstimateNo(duplicateJob.getRel_number());
                    // The estimate starts as "basic" and becomes "PRO+ Estimate" only when the job
                    // has a post inspector. On save, that type is what makes the inspector
                    // required.
                    estimate.setEstimateType("basic");
                    estimate.setClientDetails(client);
                    showRelatedDocument(estimate, null);
                    if (duplicateJob.getPostInspector() != null) {
                        estimate.setEstimateType("PRO+ Estimate");
                        // nullToEmpty is applied to each inspector field before building the staff
                        // item, so the name label never receives a null part.
                        inspector = new StaffListDataItem(CommonUtils.nullToEmpty(duplicateJob.getPostInspector().getFirstname()), CommonUtils.nullToEmpty(duplicateJob.getPostInspector().getId()), CommonUtils.nullToEmpty(duplicateJob.getPostInspector().getLastname()), CommonUtils.nullToEmpty(duplicateJob.getPostInspector().getProfile_picture()));
                        showInspector(inspector);
                    }
                }
            } else {
                binding.radioNo.setChecked(true);
                showClientSelection(client);
            }

            binding.edtJobTitle.setText(CommonUtils.nullToEmpty(duplicateJob.getTitle()));
            binding.edtJobInstruction.setText(CommonUtils.nullToEmpty(duplicateJob.getDescription()));
            // performClick toggles the checkbox, so this relies on it starting unchecked. The
            // click fires the listener above, which hides the schedule section.
            if (duplicateJob.getIsScheduleLater().equalsIgnoreCase("1")) {
                binding.checkScheduleLater.performClick();
            } else {
                try {
                    // The try surrounds the whole loop, so one unparsable date stops the loop.
                    // Dates selected before it stay selected and later ones are dropped.
                    for (String date : duplicateJob.getScheduledDates()) {
                        Date date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
                        binding.calendarView.selectDate(date1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (duplicateJob.getIsAnyTime().equalsIgnoreCase("1")) {
                    // Like schedule later, this toggles from unchecked, which fires
                    // onCheckedChanged and hides the specific-time row.
                    binding.checkAnyTime.performClick();
                } else {
                    scheduleStartTime = duplicateJob.getSchedule_start_time();
                    scheduleEndTime = duplicateJob.getSchedule_end_time();
                    int startHrs = new LocalTime(scheduleStartTime).getHourOfDay();
                    int startMin = new LocalTime(scheduleStartTime).getMinuteOfHour();
                    int endHrs = new LocalTime(scheduleEndTime).getHourOfDay();
                    int endMin = new LocalTime(scheduleEndTime).getMinuteOfHour();
                    Log.e("StartHrs", "Start: " + startHrs + "End: " + endHrs);
                    startTimeDisplay = CommonUtils.formatTime12h(startHrs, startMin);
                    endTimeDisplay = CommonUtils.formatTime12h(endHrs, endMin);
                    binding.txtStartTime.setText(String.format("%s", startTimeDisplay));
                    binding.txtEndTime.setText(String.format("%s", endTimeDisplay));

                }
            }
            // getAssignedTeamMembers must be non-null. Each assignee becomes a staff item with
            // null parts replaced by empty strings.
            teamMembers = new ArrayList<>();
            for (TaskDetailsAssigneesItem item : duplicateJob.getAssignedTeamMembers()) {
                teamMembers.add(new StaffListDataItem(CommonUtils.nullToEmpty(item.getFirstname()), CommonUtils.nullToEmpty(item.getId()), CommonUtils.nullToEmpty(item.getLastname()), CommonUtils.nullToEmpty(item.getProfile_picture())));
            }
            showTeamMembers(teamMembers);
            // A contract object is always built, even from empty ids. showContract then shows "no
            // contract", but when a related document is chosen, save still sends this object's id,
            // title and description.
            contract = new ContractModel();
            contract.setId(duplicateJob.getContractDetails().getTermContractsId());
            contract.setTitle(duplicateJob.getContractDetails().getTermContractsTitle());
            contract.setDescription(duplicateJob.getContractDetails().getTermContractsDescription());
            showContract(contract);

            // Visibility is set directly from the job's recurring flag instead of from the number
            // of dates, which setupRepeatSpinner used earlier.
            boolean isRecurring = duplicateJob.isRecurringJob();
            binding.nonRepeatInvoicingView.setVisibility(isRecurring ? View.GONE : View.VISIBLE);
            binding.repeatInvoicingView.setVisibility(isRecurring ? View.VISIBLE : View.GONE);

            if (isRecurring) {
                ArrayList<DisplayNameValue> reminderOptions = CommonUtils.getReminderOptions();
                if (!TextUtils.isEmpty(duplicateJob.getInvoiceReminderCode())) {
                    if (!TextUtils.isEmpty(duplicateJob.getInvoiceReminderCode())) {
                        if (CommonUtils.isNotEmptyList(reminderOptions)) {
                            // Searches the reminder options for a value equal to the saved code,
                            // ignoring case. For options whose third value matches, the index is
                            // 2. If nothing matches, the index stays 0.
                            int invoiceIndex = 0;
                            String savedReminder = duplicateJob.getInvoiceReminderCode();
                            for (int itr = 0; itr < reminderOptions.size(); itr++) {
                                if (reminderOptions.get(itr).getValue().equalsIgnoreCase(savedReminder)) {
                                    invoiceIndex = itr;
                                    break;
                                }
                            }
                            binding.invoicingTypeSpinner.setSelection(invoiceIndex);
                        }
                    }
                }
            } else {
                // Each radio is checked only if its tag equals the saved code. If neither matches,
                // neither is checked, and save then fails through the generic catch.
                binding.onceRadio.setChecked(binding.onceRadio.getTag().toString().equalsIgnoreCase(duplicateJob.getInvoiceReminderCode()));
                binding.dontRemindRadio.setChecked(binding.dontRemindRadio.getTag().toString().equalsIgnoreCase(duplicateJob.getInvoiceReminderCode()));
            }
        } else {
            // Without extras, the slot starts at the current time and lasts one hour. For example,
            // 14:05 gives start "14:05" and end "15:05".
            int startHrs = new LocalTime().getHourOfDay();
            int startMin = new LocalTime().getMinuteOfHour();
            scheduleStartTime = String.format("%s:%s", padTwoDigits(startHrs), padTwoDigits(startMin));
            String endHr = "";
            // Hour 23 wraps to "00" instead of 24, so 23:40 gives end "00:40". Joda's LocalTime
            // could not parse "24:40".
            if (startHrs < 23) {
                endHr = padTwoDigits(startHrs + 1);
            } else {
                endHr = "00";
            }
            scheduleEndTime = String.format("%s:%s", endHr, padTwoDigits(startMin));


            // The end string is parsed back to recover its hour and minute for the 12-hour label.
            int endHrs = new LocalTime(scheduleEndTime).getHourOfDay();
            int endMin = new LocalTime(scheduleEndTime).getMinuteOfHour();
            Log.e("StartHrs", "Start: " + startHrs + "End: " + endHrs);

            startTimeDisplay = CommonUtils.formatTime12h(startHrs, startMin);
            endTimeDisplay = CommonUtils.formatTime12h(endHrs, endMin);
            binding.txtStartTime.setText(String.format("%s", startTimeDisplay));
            binding.txtEndTime.setText(String.format("%s", endTimeDisplay));

        }
        // Opening from a client's page fixes the client and forces the standalone (No) path. Any
        // client set by the branches above is replaced, and the property becomes whatever this new
        // model carries.
        if (getIntent().hasExtra("ClientDetails")) {
            ClientDetailsModel clientDetails = (ClientDetailsModel) getIntent().getParcelableExtra("ClientDetails");
            client = new ClientListModel();
            client.setId(clientDetails.getClient_id());
            client.setFirstname(clientDetails.getFirstname());
            client.setLastname(clientDetails.getLastname());
            binding.radioNo.setChecked(true);
            showClientSelection(client);

        }
    }

    // Looks up a view of the inflated layout that must be present.
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id, String name) {
        View view = root.findViewById(id);
        // A missing id fails here, at creation, with the view's name in the message. The cast is
        // unchecked, so a view of another type fails with ClassCastException at its assignment in
        // onCreate instead.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return (T) view;
    }

    /**
     * Switches on the clicked view's id. The selected_contract and forword_arrow ids arrive only
     * after setupContractSection registers this on them; contract_tooltip is registered in
     * onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forword_arrow:
                // Users without pro access are routed to the pro label's click, which
                // setupContractSection wires to the pro-feature dialog. The contract list is not
                // opened for them.
                if (AppConfig.getInstance().hasProAccess) {
                    CommonContractListActivity.start(this, contract);
                } else {
                    binding.proFeatureContract.contractLabel.performClick();
                }
                break;
            case R.id.contract_tooltip:
                CommonUtils.showTooltip(view, Gravity.BOTTOM, getString(R.string.contract_toolTip));
                break;
            case R.id.selected_contract:
                if (AppConfig.getInstance().hasProAccess) {
                    CommonContractListActivity.start(this, contract);
                } else {
                    binding.proFeatureContract.contractLabel.performClick();
                }
                break;
            // Add and change both open the client picker. Its result returns under request code
            // 702.
            case R.id.txt_add_client:
            case R.id.txt_change_client:
                Intent intent = new Intent(this, GetClientActivity.class);
                startActivityForResult(intent, 702);
                break;
            case R.id.txt_add_estimate:
                Bundle bundle = new Bundle();
                EstimateSearchDialog searchDialog = new EstimateSearchDialog();
                searchDialog.setArguments(bundle);
                // The chosen estimate replaces any earlier document. An invoice picked before
                // stays in its field, but currentSelection becomes ESTIMATE, so save ignores that
                // invoice.
                searchDialog.listener= new GenericCallback() {
                    @Override
                    public void onValue(Object object) {
                        EstimateListItem item = (EstimateListItem) object;
                        estimate = item;
                        showRelatedDocument(item, null);
                    }
                };
                searchDialog.show(getSupportFragmentManager(), EstimateSearchDialog.class.getName());
                break;
            case R.id.txt_add_invoice:
                Bundle bundle1 = new Bundle();
                InvoiceSearchDialog invoiceSearchDialog = new InvoiceSearchDialog();
                invoiceSearchDialog.setArguments(bundle1);
                // Mirrors the estimate case. currentSelection becomes INVOICE, so save sends this
                // invoice even if an estimate field is still set.
                invoiceSearchDialog.listener=new GenericCallback() {
                    @Override
                    public void onValue(Object object) {
                        InvoiceListItemModel item = (InvoiceListItemModel) object;
                        invoice = item;
                        showRelatedDocument(null, item);
                    }
                };
                invoiceSearchDialog.show(getSupportFragmentManager(), InvoiceSearchDialog.class.getName());
                break;
            case R.id.txt_cancel:
                onBackPressed();
                break;
            // Save runs every check and collects each failure message, so the user sees all
            // problems at once. The request is posted only if nothing failed and nothing threw.
            case R.id.txt_save:
                boolean success = true;
                try {
                    request = new AddJobRequestModel();
                    // getUserDetails must return a value. Otherwise the exception lands in the
                    // catch below, which shows only the generic message.
                    request.setTenantId(session.getUserDetails().getTenant_id());
                    request.setStaffId(session.getUserDetails().getUser_id());

                    StringBuffer stringBuffer = new StringBuffer();
                    if (TextUtils.isEmpty(binding.edtJobTitle.getText().toString().trim())) {
                        stringBuffer.append("Enter title,");
                        success = false;
                    } else {
                        request.setTitle(binding.edtJobTitle.getText().toString().trim());
                    }
                    request.setDescription(binding.edtJobInstruction.getText().toString().trim());
                    int selectedId = binding.radioGroup.getCheckedRadioButtonId();
                    RadioButton radioButton = findViewById(selectedId);
                    // The layout checks No, so a button is checked even on an untouched form.
                    String tag = radioButton.getTag().toString();
                    // Tag "1" is the linked-document path. It needs a document, a client and a
                    // property, and it is the only path that sends the contract and relation
                    // fields. Tag "0" needs only a client and a property.
                    request.setExistingEstimateInvoice(tag);
                    if (tag.equalsIgnoreCase("1")) {
                        if (currentSelection != null) {
                            if (currentSelection.equals(CurrentSelected.ESTIMATE)) {
                                boolean isProEstimate = false;
                                if (estimate != null) {
                                    request.setRelType("estimate");
                                    request.setRelId(estimate.getId());
                                    if (contract != null) {
                                        request.setTermContractsId(contract.getId());
                                        request.setTermContractsTitle(contract.getTitle());
                                        request.setTermContractsDescription(contract.getDescription());
                                    }

                                }
                                if (estimate != null) {
                                    // getEstimateType must be non-null. Estimates from the search
                                    // dialog carry whatever type they were returned with.
                                    if (estimate.getEstimateType().equalsIgnoreCase("PRO+ Estimate")) {
                                        isProEstimate = true;
                                    }
                                }
                                if (isProEstimate) {
                                    if (inspector != null) {
                                        // The inspector's staff id is sent as TorraBexStaffId, and
                                        // only for PRO+ estimates.
                                        request.setTorraBexStaffId(inspector.getStaffid());
                                    } else {
                                        stringBuffer.append("Add Post inspector,");
                                        success = false;
                                    }
                                }
                            } else if (currentSelection.equals(CurrentSelected.INVOICE)) {
                                if (invoice != null) {
                                    request.setRelType("invoice");
                                    request.setRelId(invoice.getId());
                                    if (contract != null) {
                                        request.setTermContractsId(contract.getId());
                                        request.setTermContractsTitle(contract.getTitle());
                                        request.setTermContractsDescription(contract.getDescription());
                                    }
                                }
                            }
                        } else {
                            // The Yes radio is checked but no estimate or invoice has been chosen.
                            success = false;
                            stringBuffer.append("Select estimate or invoice,");
                        }

                        if (client != null) {
                            request.setClientId(client.getId());
                        } else {
                            success = false;
                            stringBuffer.append("Client details missing,");
                        }
                        // The property's fields are copied one by one. The country is sent as its
                        // country id, not as its name.
                        if (property != null) {
                            request.setPropertyStreet(property.getStreet1());
                            request.setPropertyStreet2(property.getStreet_2());
                            request.setPropertyCity(property.getCity());
                            request.setPropertyState(property.getState());
                            request.setPropertyZip(property.getZip());
                            request.setPropertyCountry(property.getCountry_id());
                            request.setPropertyId(property.getProperty_id());

                        } else {
                            success = false;
                            stringBuffer.append("Client Property Address missing,");

                        }
                    } else if (tag.equalsIgnoreCase("0")) {

                        if (client != null) {
                            request.setClientId(client.getId());
                        } else {
                            success = false;
                            stringBuffer.append("Client details missing,");
                        }
                        if (property != null) {
                            request.setPropertyStreet(property.getStreet1());
                            request.setPropertyStreet2(property.getStreet_2());
                            request.setPropertyCity(property.getCity());
                            request.setPropertyState(property.getState());
                            request.setPropertyZip(property.getZip());
                            request.setPropertyCountry(property.getCountry_id());
                            request.setPropertyId(property.getProperty_id());
                        } else {
                            success = false;
                            stringBuffer.append("Client Property Address missing,");

                        }
                    }

                    // "1" skips every date, repeat and time check, so such a job can be saved with
                    // no schedule at all.
                    request.setIsScheduleLater(binding.checkScheduleLater.isChecked() ? "1" : "0");
                    if (!binding.checkScheduleLater.isChecked()) {
                        // getScheduledDateStrings builds a new list on each call, so calling it
                        // twice returns equal lists.
                        if (CommonUtils.isNotEmptyList(getScheduledDateStrings())) {
                            request.setScheduledDates(getScheduledDateStrings());
                            // repeatFrequency must be non-null here. Any value other than "prompt"
                            // adds the repeat fields. For example, with a duration of "6" and no
                            // unit chosen, the request sends frequency, "6" and "months".
                            if (!repeatFrequency.getValue().equalsIgnoreCase("prompt")) {
                                request.setRepeatJobFrequency(repeatFrequency.getValue());
                                if (TextUtils.isEmpty(binding.txtDurationValue.getText().toString().trim())) {
                                    stringBuffer.append("Enter repeat duration,");
                                    success = false;
                                } else {
                                    request.setRepeatValue(binding.txtDurationValue.getText().toString().trim());
                                }
                                request.setRepeatValueType(repeatDurationType != null ? repeatDurationType.getValue() : "months");
                            }
                        } else {
                            success = false;
                            stringBuffer.append("Schedule date is required,");
                        }

                        // With any time checked, neither time is sent or required.
                        request.setIsAnyTime(binding.checkAnyTime.isChecked() ? "1" : "0");
                        if (!binding.checkAnyTime.isChecked()) {
                            // The check looks at the visible label, but the value sent is
                            // scheduleStartTime, which is kept in step whenever the label is set.
                            if (TextUtils.isEmpty(binding.txtStartTime.getText().toString().trim())) {
                                success = false;
                                stringBuffer.append("Select start time,");
                            } else {
                                request.setScheduleStartTime(scheduleStartTime);
                            }

                            if (TextUtils.isEmpty(binding.txtEndTime.getText().toString().trim())) {
                                success = false;
                                stringBuffer.append("Select end time,");
                            } else {
                                request.setScheduleEndTime(scheduleEndTime);
                            }
                        }
                    }
                    // An empty or null team list yields no ids, which fails with "Add Team
                    // Member".
                    if (CommonUtils.isNotEmptyList(getAssignedStaffIds())) {
                        request.setAssignedTeamMembers(getAssignedStaffIds());
                    } else {
                        success = false;
                        stringBuffer.append("Add Team Member,");
                    }
                    // When the reminder spinner is shown, the value picked in it is sent.
                    // Otherwise the tag of the checked radio in noRepeateRG is sent; with
                    // none checked, the catch below shows only the generic message.
                    if (binding.repeatInvoicingView.getVisibility() == View.VISIBLE) {
                        // invoiceReminder must already hold the reminder selected in the spinner.
                        // A null value throws, and the catch shows the generic message.
                        request.setInvoiceReminder(invoiceReminder.getValue());
                    }else{
                        int seletedId2=binding.noRepeateRG.getCheckedRadioButtonId();
                        RadioButton radioButton2=findViewById(seletedId2);
                        String tag2=radioButton2.getTag().toString();
                        request.setInvoiceReminder(tag2);
                    }

                    if (!success) {
                        // The messages end with commas, and the last one is cut off. For example,
                        // "Enter title,Add Team Member," becomes "Enter title,Add Team Member".
                        ErrorToast.showErrorToast(this, stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                    }
                } catch (Exception e) {
                    // Any runtime failure during the checks cancels the send and shows one generic
                    // message, replacing the specific list.
                    success = false;
                    ErrorToast.showErrorToast(this,"Something went wrong please Try later");
                }
                if (success) {
                    LeadNetworkCaller leadNetworkCaller = LeadNetworkCaller.INSTANCE;
                    leadNetworkCaller.loggingEnabled=true;
                    // Gson turns the request into a JSON string, which is parsed back into a
                    // JsonObject for postLead. Fields Gson leaves out as null are not sent. The
                    // reply comes back to onMessage under status 45400, with logging turned on.
                    String bodyParameters = new Gson().toJson(request);
                    JsonObject params = new Gson().fromJson(bodyParameters, JsonObject.class);
                    leadNetworkCaller.postLead(this, this, "add-job", params, 45400);
                }
                break;
            case R.id.txt_selection_change:
                // Reopens the search dialog for the kind already chosen by clicking its add
                // button. With no document chosen, the click does nothing.
                if (currentSelection != null) {
                    if (currentSelection.equals(CurrentSelected.INVOICE)) {
                        binding.txtAddInvoice.performClick();
                    } else if (currentSelection.equals(CurrentSelected.ESTIMATE)) {
                        binding.txtAddEstimate.performClick();
                    }
                }
                break;

            // Opens a 12-hour picker (is24HourView false). Choosing 9:05 PM stores "21:05" for
            // sending and shows the 12-hour text in the label.
            case R.id.rl_startTime: {
                timeCalendar = Calendar.getInstance();
                hourOfDay = timeCalendar.get(Calendar.HOUR_OF_DAY);
                minuteOfHour = timeCalendar.get(Calendar.MINUTE);
                timePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                        scheduleStartTime = String.format("%s:%s", padTwoDigits(hourOfDay), padTwoDigits(minute));
                        startTimeDisplay = CommonUtils.formatTime12h(hourOfDay, minute);
                        binding.txtStartTime.setText(String.format("%s", startTimeDisplay));


                    }
                }, hourOfDay, minuteOfHour, false);
                timePicker.show();
            }
            break;
            // The same as the start picker, but it writes only the end fields. Each picker changes
            // only its own time.
            case R.id.rl_endTime: {
                timeCalendar = Calendar.getInstance();
                hourOfDay = timeCalendar.get(Calendar.HOUR_OF_DAY);
                minuteOfHour = timeCalendar.get(Calendar.MINUTE);
                timePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        scheduleEndTime = String.format("%s:%s", padTwoDigits(hourOfDay), padTwoDigits(minute));
                        endTimeDisplay = CommonUtils.formatTime12h(hourOfDay, minute);
                        binding.txtEndTime.setText(String.format("%s", endTimeDisplay));

                    }
                }, hourOfDay, minuteOfHour, false);
                timePicker.show();
            }
            break;
            case R.id.txt_add_Team_member:
            case R.id.txt_change_team_member:
                // Passes the current list, which may be null, so the picker can show who is
                // already assigned. The result returns under request code 3223.
                final Intent intent1 = new Intent(this, GetTeamMemberReFactActivity.class);
                intent1.putExtra("Staffs", teamMembers);
                intent1.putExtra("WantAdd", true);
                startActivityForResult(intent1, 3223);
                break;
            case R.id.txt_add_inspector:
            case R.id.txt_change_inspector:
                // Opens the same staff picker as the team button, but with checkBoxVisible false.
                // The result returns under request code 897.
                startActivityForResult(new Intent(this, GetTeamMemberReFactActivity.class).putExtra("checkBoxVisible", false), 897);
                break;
            case R.id.txt_add_property:
            case R.id.txt_property_change:
                // client must be non-null, or client.getId() throws. The property picker is given
                // the client's id.
                Intent intent2 = new Intent(this, GetPropertyActivity.class);
                intent2.putExtra("client_id", client.getId());
                startActivityForResult(intent2, 888);
                break;
            case R.id.txt_clear_related:
                // Clearing asks for confirmation first, and clearRelatedDocument runs only when
                // the user confirms.
                CommonUtils.showSaveConfirmationDialog(this, "Are you sure want to clear?", "Clear", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        clearRelatedDocument();
                    }
                }, true);
                break;
        }
    }

    /**
     * Both the back key and the Cancel button come here. The screen closes only when the user
     * confirms the discard dialog.
     */
    @Override
    public void onBackPressed() {
        CommonUtils.showDiscardDialog(this, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                AddJobActivity.super.onBackPressed();
            }
        });
    }

    /**
     * visible=true shows the one-time reminder radios and hides the repeat spinner; false does the
     * reverse. Each call rebuilds the reminder adapter and selects index 0, so a reminder chosen
     * earlier is reset.
     */
    public final void setNonRepeatInvoicingVisible(boolean visible) {
        binding.nonRepeatInvoicingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.repeatInvoicingView.setVisibility(visible ? View.GONE : View.VISIBLE);
        ArrayList<DisplayNameValue> reminderOptions = CommonUtils.getReminderOptions();
        final DisplayNameAdapter reminderAdapter = new DisplayNameAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, reminderOptions);
        binding.invoicingTypeSpinner.setAdapter(reminderAdapter);
        binding.invoicingTypeSpinner.setOnItemSelectedListener(new AddJobSpinnerListener(this, reminderOptions));
        binding.invoicingTypeSpinner.setSelection(0);
    }

    @Override
    public void onError(Throwable error, int statusCode) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.check_any_time:
                if (isChecked) {
                    binding.linearSpecificTime.setVisibility(View.GONE);
                    binding.rlStartTime.setFocusable(false);
                    binding.rlStartTime.setEnabled(false);
                    binding.rlEndTime.setFocusable(false);
                    binding.rlEndTime.setEnabled(false);
                } else {
                    binding.linearSpecificTime.setVisibility(View.VISIBLE);
                    binding.rlStartTime.setFocusable(true);
                    binding.rlStartTime.setEnabled(true);
                    binding.rlEndTime.setFocusable(true);
                    binding.rlEndTime.setEnabled(true);
                }
                break;
        }
    }

    /**
     * Returns the form to "no related document". The document, contract and inspector fields
     * become null and their views are reset. showClientSelection(null) shows the add-client button
     * and hides the property details.
     */
    public final void clearRelatedDocument() {
        binding.showEstInvoiceView.setVisibility(View.GONE);
        binding.invoiceEstimateView.setVisibility(View.VISIBLE);
        binding.linearSelectionClient.setVisibility(View.GONE);
        binding.linearClientProperty.setVisibility(View.VISIBLE);
        binding.proEstmatePostInpsctorView.setVisibility(View.GONE);
        currentSelection = null;
        estimate = null;
        invoice = null;
        contract = null;
        inspector = null;
        showContract(contract);
        showInspector(inspector);
        showClientSelection((ClientListModel) null);
    }

    /**
     * The kind of related document; save and the selection-change button branch on it.
     */
    public enum CurrentSelected {
        INVOICE, ESTIMATE
    }

    /**
     * Request codes: 702 client, 888 property, 654 contract, 3223 team, 897 inspector. Every code
     * except 3223 ignores results other than RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 702) {
            if (resultCode == RESULT_OK) {
                // A new client also brings its own property through showClientSelection, replacing
                // any property chosen before.
                client = GetClientActivity.getSelectedClient(data);
                showClientSelection(client);
            }
        } else if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                property = GetPropertyActivity.getSelectedProperty(data);
                showPropertySelection(property);
            }
        } else if (requestCode == 654) {
            if (resultCode == RESULT_OK) {
                contract = CommonContractListActivity.getSelectedContract(data);
                showContract(contract);
            }
        } else if (requestCode == 3223) {
            // The team result is applied whenever it carries "Staffs", whatever the result code.
            // The old list is emptied and replaced, and the adapter is rebuilt.
            if (data != null && data.hasExtra("Staffs")) {
                if (teamMembers != null) {
                    teamMembers.clear();
                }
                teamMembers = data.getParcelableArrayListExtra("Staffs");
                teamAdapter = null;
                binding.recyclerTeamMember.removeAllViews();
                showTeamMembers(teamMembers);
            }
        } else if (requestCode == 897) {
            if (resultCode == RESULT_OK) {
                inspector = GetTeamMemberReFactActivity.getSelectedStaff(data);
                showInspector(inspector);
            }
        }
    }

    /**
     * Call only after currentSelection is set, since its value is read to choose the default
     * contract. If no contract is held and the user has pro access, the user's default contract
     * for estimates or invoices is filled in. A contract already held is kept.
     */
    public final void setupContractSection() {
        binding.proFeatureContract.contractLayout.setVisibility(View.VISIBLE);
        if (contract == null) {
            if (AppConfig.getInstance().hasProAccess) {
                String proModuleType = currentSelection
                        .equals(CurrentSelected.INVOICE) ? "invoice" : "estimate";
                AppPreferences preferences = new AppPreferences(this);
                switch (proModuleType) {
                    case "estimate":
                        contract = preferences.getUserDetails().getDefaultContract_for_estimate();
                        break;
                    case "invoice":
                        contract = preferences.getUserDetails().getDefaultContract_for_invoice();
                        break;
                }


            }
        }

        // Describes the contract's pro tag: its title, its colours and the message shown to users
        // without pro access.
        ProItemModel proItemModel = ProItemResolver.ourInstance.getProItem("contract", "", this);
        // Users without pro access see the tag only when its title is non-empty. With pro access
        // the label is hidden. Without pro access and with an empty title, the label's visibility
        // is left unchanged.
        if (!AppConfig.getInstance().hasProAccess && !TextUtils.isEmpty(proItemModel.getTagTitle())) {
            binding.proFeatureContract.contractLabel.setVisibility(View.VISIBLE);
            binding.proFeatureContract.contractLabel.setText(proItemModel.getTagTitle());
            try {
                // If either colour string fails to parse, the error is only logged. The background
                // is set before the text colour is parsed, so a bad text colour still leaves the
                // new background in place.
                int color = Color.parseColor(proItemModel.getTagColor());
                binding.proFeatureContract.contractLabel.setBackgroundColor(color);
                binding.proFeatureContract.contractLabel.setTextColor(ColorStateList.valueOf(Color.parseColor(proItemModel.getText_color())));
            } catch (Exception e) {
                Log.e("Color", "" + e.getMessage());
            }

            // Tapping the tag opens the pro-feature dialog with the tag's outside message and an
            // AddJobCallback bound to this activity.
            binding.proFeatureContract.contractLabel.setOnClickListener(v ->
                    CommonUtils.showProFeatureDialog(AddJobActivity.this, proItemModel.getOutsideMessage(),
                            new AddJobCallback(AddJobActivity.this)));

        } else {
            if (AppConfig.getInstance().hasProAccess) {
                binding.proFeatureContract.contractLabel.setVisibility(View.GONE);
            }
        }
        // The selected contract and its arrow are registered here instead of in onCreate. Their
        // ids are handled in onClick.
        binding.proFeatureContract.selectedContract.setOnClickListener(this);
        binding.proFeatureContract.forwordArrow.setOnClickListener(this);
        showContract(contract);


    }

    /**
     * Both branches format each selected date the same way, so a single date gives a one-element
     * list. The list keeps the calendar's order and is empty when nothing is selected.
     */
    public final ArrayList<String> getScheduledDateStrings() {
        ArrayList<String> datesSelected = new ArrayList<>();
        ArrayList<Date> selectedDates = (ArrayList<Date>) binding.calendarView.getSelectedDates();
        if (CommonUtils.isNotEmptyList(selectedDates)) {
            if (selectedDates.size() == 1) {
                datesSelected.add(CommonUtils.formatDate(selectedDates.get(0)));

            } else {
                for (Date date : selectedDates) {
                    datesSelected.add(CommonUtils.formatDate(date));
                }
            }

        }

        return datesSelected;
    }

    /**
     * Asks the server for the first and last visit dates and the visit count, from the first
     * selected date onward. The reply returns to onMessage under status 154665 with logging off.
     * With no date selected, no request is made.
     */
    public final void fetchRecurringVisitDetails() {
        if (binding.calendarView.getSelectedDates().isEmpty()) {
            return;
        }
        JsonObject params = new JsonObject();
        // repeatFrequency must be non-null. duration_value is sent as raw trimmed text and may be
        // empty. The duration unit falls back to "months" when none is chosen.
        params.addProperty("frequency", repeatFrequency.getValue());
        params.addProperty("start_date", CommonUtils.formatDate(binding.calendarView.getSelectedDates().get(0)));
        params.addProperty("duration", repeatDurationType != null ? repeatDurationType.getValue() : "months");
        params.addProperty("duration_value", binding.txtDurationValue.getText().toString().trim());
        LeadNetworkCaller leadNetworkCaller = LeadNetworkCaller.INSTANCE;
        leadNetworkCaller.loggingEnabled=false;
        leadNetworkCaller.postLead(this, this, "get-recurring-visit-details", params, 154665);

    }

    /**
     * Collects each member's staff id in list order. For a null or empty list it returns an empty
     * list, which save treats as missing team members.
     */
    public final ArrayList<String> getAssignedStaffIds() {
        ArrayList<String> staffIds = new ArrayList<>();
        if (CommonUtils.isNotEmptyList(teamMembers)) {
            for (StaffListDataItem staffItem : teamMembers) {
                staffIds.add(staffItem.getStaffid());
            }
        }
        return staffIds;
    }

    /**
     * Used when a related document supplies the client. It sets the client field even to null, and
     * a null client returns before any view changes. It shows the read-only selection block
     * instead of the add or change client controls.
     */
    public final void showClientDetails(ClientListModel clientListModel) {
        this.client = clientListModel;
        if (clientListModel == null) {
            return;
        }
        binding.linearClientProperty.setVisibility(View.GONE);
        binding.linearSelectionClient.setVisibility(View.VISIBLE);
        // Missing name parts become empty strings, so a client with only a first name shows that
        // name followed by a space.
        String name = String.format("%s %s", !TextUtils.isEmpty(clientListModel.getFirstname()) ? clientListModel.getFirstname() : "", !TextUtils.isEmpty(clientListModel.getLastname()) ? clientListModel.getLastname() : "");
        binding.txtSelectionClientName.setText(!TextUtils.isEmpty(name) ? name : "");
        // A client without a property keeps the property chosen earlier and only hides the address
        // line.
        if (clientListModel.getProperty() != null) {
            this.property = clientListModel.getProperty();
            binding.txtSelectionProperty.setVisibility(View.VISIBLE);
            binding.txtSelectionProperty.setText(CommonUtils.formatAddress(property));
        } else {
            binding.txtSelectionProperty.setVisibility(View.GONE);

        }
    }


    /**
     * Zero-pads to at least two digits: 7 gives "07" and 12 gives "12". Used to build the "HH:mm"
     * strings.
     */
    public final String padTwoDigits(int i) {
        return String.format("%02d", i);
    }

    /**
     * false attaches a touch handler that shows the date-select tooltip, and true removes it. The
     * handler returns false, so the touch still reaches the spinner.
     */
    public final void setTimeTouchAlert(final boolean b) {
        if (b) {
            binding.repeatType.setOnTouchListener(null);
        } else {
            binding.repeatType.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    CommonUtils.showTooltip(v, Gravity.BOTTOM, getString(R.string.date_select_alert));
                    return false;
                }
            });
        }
    }

    /**
     * Builds the repeat spinner's options for the given date. allowRepeatOperation enables the
     * spinner and adds the server-defined options; with false, only "Does not Repeat" remains. It
     * ends by switching the reminder controls by the number of selected dates.
     */
    public final void setupRepeatSpinner(final Date date, boolean allowRepeatOperation) {
        DateFormatSymbols dateFormatSymbol = new DateFormatSymbols();
        String[] weekDays = dateFormatSymbol.getWeekdays();
        String[] months = dateFormatSymbol.getMonths();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, and getWeekdays leaves index 0 empty, so the
        // value indexes the array directly. MONTH runs from 0, matching getMonths.
        int weekOfMonth = calendar.get(Calendar.DAY_OF_WEEK);
        int monthNumber = calendar.get(Calendar.MONTH);
        String weekDay = weekDays[weekOfMonth];
        String monthName = months[monthNumber];
        binding.repeatType.setFocusable(allowRepeatOperation);
        binding.repeatType.setEnabled(allowRepeatOperation);
        setTimeTouchAlert(allowRepeatOperation);
        // The day number as text, for example "15", used for the "{month_date}" placeholder.
        String licensedMonthDates = String.valueOf(dayOfMonth);

        ArrayList<DisplayNameValue> weekDaysList = new ArrayList<>();
        // Creates the preferences if none exist yet, so the method also works when it runs before
        // onCreate assigns session.
        if (session == null) {
            session = new AppPreferences(this);
        }
        // "prompt" is always the first option, and save and the preview treat it as "does not
        // repeat".
        weekDaysList.add(new DisplayNameValue("prompt", "Does not Repeat"));
        // Server options are added only when repeating is allowed and the job schedule data has a
        // non-empty repeat list. Their placeholders are filled from the given date, so
        // "{week_day}" becomes the full weekday name.
        if (allowRepeatOperation && session.getJobScheduleData() != null && CommonUtils.isNotEmptyList(session.getJobScheduleData().getDropdownForRepeat())) {
            for (DisplayNameValue itemValue : session.getJobScheduleData().getDropdownForRepeat()) {
                String displayName = itemValue.getDisplayName();
                displayName = displayName.replace("{week_day}", weekDay);
                displayName = displayName.replace("{month_date}", licensedMonthDates);
                displayName = displayName.replace("{month_name}", monthName);
                weekDaysList.add(new DisplayNameValue(itemValue.getValue(), displayName));
            }
        }

        final DisplayNameAdapter weekDaysAdapter = new DisplayNameAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, weekDaysList);
        binding.repeatType.setAdapter(weekDaysAdapter);
        binding.repeatType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the option from the adapter's list at the selected position, so the
                // position and repeatFrequency stay in step.
                repeatFrequency = weekDaysAdapter.items.get(position);
                boolean repeatOperation = !repeatFrequency.getValue().equalsIgnoreCase("prompt");
                if (repeatOperation) {
                    // A repeating option triggers the preview request and shows the repeat
                    // duration row. "prompt" hides the row and makes no request.
                    fetchRecurringVisitDetails();
                }
                if (repeatOperation) {
                    binding.singleDateRepeatingProcess.setVisibility(View.VISIBLE);
                } else {
                    binding.singleDateRepeatingProcess.setVisibility(View.GONE);
                }
                // Each selection rebuilds the unit spinner and resets the duration to 6 months.
                // Index 2 is "months", which matches the fallback used when repeatDurationType is
                // null.
                ArrayList<DisplayNameValue> durationTimeFrame = new ArrayList<>();
                durationTimeFrame.add(new DisplayNameValue("days", "days"));
                durationTimeFrame.add(new DisplayNameValue("weeks", "weeks"));
                durationTimeFrame.add(new DisplayNameValue("months", "months"));
                durationTimeFrame.add(new DisplayNameValue("years", "years"));
                DisplayNameAdapter durationFrameAdapter = new DisplayNameAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, durationTimeFrame);
                binding.durationTypeSpinner.setAdapter(durationFrameAdapter);
                binding.durationTypeSpinner.setOnItemSelectedListener(new AddJobSpinnerRefreshListener(AddJobActivity.this, durationTimeFrame));
                binding.txtDurationValue.setText("6");
                binding.durationTypeSpinner.setSelection(2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Hiding recurring view based on selection

        boolean hideRecurringViews = true;
        // With zero or one selected date, the one-time reminder radios show. With two or more, the
        // reminder spinner shows instead; for example, three dates give the spinner.
        if (!CommonUtils.isNotEmptyList(((ArrayList<Date>) binding.calendarView.getSelectedDates())) || binding.calendarView.getSelectedDates().size() <= 1) {
            hideRecurringViews = true;
        } else {
            hideRecurringViews = false;
        }

        setNonRepeatInvoicingVisible(hideRecurringViews);

    }


    /**
     * A client counts as chosen only if it has both an id and a first name. Otherwise the add
     * button shows and the property details hide. A valid client shows name and change controls,
     * and its property replaces the current one.
     */
    public final void showClientSelection(ClientListModel clientListModel) {
        if (clientListModel == null || TextUtils.isEmpty(clientListModel.getId()) || TextUtils.isEmpty(clientListModel.getFirstname())) {
            binding.txtAddClient.setVisibility(View.VISIBLE);
            binding.linearHasClient.setVisibility(View.GONE);
            binding.txtChangeClient.setVisibility(View.GONE);
            binding.txtClientName.setVisibility(View.GONE);
            binding.clPropertyDetails.setVisibility(View.GONE);

        } else {
            binding.txtAddClient.setVisibility(View.GONE);
            binding.txtClientName.setVisibility(View.VISIBLE);
            binding.linearHasClient.setVisibility(View.VISIBLE);
            String name = String.format("%s %s", !TextUtils.isEmpty(clientListModel.getFirstname()) ? clientListModel.getFirstname() : "", !TextUtils.isEmpty(clientListModel.getLastname()) ? clientListModel.getLastname() : "");
            binding.txtClientName.setText(!TextUtils.isEmpty(name) ? name : "");
            binding.txtChangeClient.setVisibility(View.VISIBLE);
            binding.clPropertyDetails.setVisibility(View.VISIBLE);
            this.property = clientListModel.getProperty();
            showPropertySelection(property);
        }
    }

    /**
     * A non-null property shows its formatted address with a change link. Null shows only the add
     * link and hides the address text.
     */
    public final void showPropertySelection(PropertiesList propertiesList) {
        if (propertiesList != null) {
            binding.linearHasProperty.setVisibility(View.VISIBLE);
            binding.txtAddProperty.setVisibility(View.GONE);
            binding.txtPropertyChange.setVisibility(View.VISIBLE);
            binding.txtProperty.setVisibility(View.VISIBLE);
            binding.txtProperty.setText(CommonUtils.formatAddress(propertiesList));
        } else {
            binding.txtPropertyChange.setVisibility(View.GONE);
            binding.txtAddProperty.setVisibility(View.VISIBLE);
            binding.txtProperty.setVisibility(View.GONE);
        }

    }

    public final void showRelatedDocument(EstimateListItem listItem, InvoiceListItemModel invoiceListItemModel) {
        // With neither document given, nothing changes. If both are given, the estimate wins,
        // because its branch is checked first.
        if (listItem == null && invoiceListItemModel == null) {
            return;
        } else {
            binding.showEstInvoiceView.setVisibility(View.VISIBLE);
            binding.invoiceEstimateView.setVisibility(View.GONE);

            if (listItem != null) {
                currentSelection = CurrentSelected.ESTIMATE;
                binding.txtRelatedName.setText("Estimate");
                binding.txtRetatedto.setText("Estimate");
                binding.txtRelatedNumber.setText(!TextUtils.isEmpty(listItem.getEstimateNo()) ? listItem.getEstimateNo() : "");
                showClientDetails(listItem.getClientDetails());

                // The default contract is applied before the document's own contract, so a
                // contract stored on the document replaces the default.
                setupContractSection();

                if (listItem.getContractDetails() != null && !TextUtils.isEmpty(listItem.getContractDetails().getTermContractsId())) {
                    contract = new ContractModel();
                    contract.setId(listItem.getContractDetails().getTermContractsId());
                    contract.setTitle(listItem.getContractDetails().getTermContractsTitle());
                    contract.setDescription(listItem.getContractDetails().getTermContractsDescription());
                    showContract(contract);
                }

            } else if (invoiceListItemModel != null) {
                currentSelection = CurrentSelected.INVOICE;
                binding.txtRelatedName.setText("Invoice");
                binding.txtRetatedto.setText("Invoice");
                binding.txtRelatedNumber.setText(!TextUtils.isEmpty(invoiceListItemModel.getInvoiceNo()) ? invoiceListItemModel.getInvoiceNo() : "");
                // The invoice's client details go through showClientDetails, replacing the client
                // and possibly the property shown before.
                showClientDetails(invoiceListItemModel.getClientDetails());
                setupContractSection();
                if (invoiceListItemModel.getContractDetails() != null && !TextUtils.isEmpty(invoiceListItemModel.getContractDetails().getTermContractsId())) {
                    contract = new ContractModel();
                    contract.setId(invoiceListItemModel.getContractDetails().getTermContractsId());
                    contract.setTitle(invoiceListItemModel.getContractDetails().getTermContractsTitle());
                    contract.setDescription(invoiceListItemModel.getContractDetails().getTermContractsDescription());
                    showContract(contract);
                }

            }

            // The post-inspector section shows only for estimates whose type equals "PRO+
            // Estimate", ignoring case. getEstimateType must be non-null in that case.
            boolean postInspectorIsMandatory = listItem != null && listItem.getEstimateType().equalsIgnoreCase("PRO+ Estimate");
            binding.proEstmatePostInpsctorView.setVisibility(postInspectorIsMandatory ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onMessage(String message, int statusCode) {
        try {
            if (statusCode == 45400) {
                Log.e(logTag, "deleteExpense: " + message);
                JSONObject jsonObject = new JSONObject(message);
                // Success is tested as the string "true" through optString, so both a boolean true
                // and the text "true" pass.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    AttachmentCache.INSTANCE.clear();
                    if (jsonObject.has("data")) {
                        JSONObject objData = new JSONObject(jsonObject.optString("data"));
                        // The reward animation runs only when the data has both keys. The refresh
                        // flag, the optional jump to the new job and finish all wait for the
                        // animation's callback.
                        if (objData.has("is_reward_animation_to_show") && objData.has("reward")) {
                            RewardModule rewardModule = new Gson().fromJson(jsonObject.getString("data"), RewardModule.class);
                            RewardDialogHelper.showRewardAnimation(this, getSupportFragmentManager(), rewardModule, () -> {
                                AppState.getInstance().shouldRefresh = true;
                                String jobId = objData.optString("job_id");
                                // The job details screen opens only when the reply names a job id.
                                // The activity closes either way.
                                if (!TextUtils.isEmpty(jobId)) {
                                    Intent intent = new Intent(AddJobActivity.this, JobDetailsActivity.class);
                                    intent.putExtra("job_id", jobId);
                                    startActivity(intent);
                                }
                                finish();
                            });
                        } else {
                            AppState.getInstance().shouldRefresh = true;
                            String jobId = objData.optString("job_id");
                            if (!TextUtils.isEmpty(jobId)) {
                                Intent intent = new Intent(AddJobActivity.this, JobDetailsActivity.class);
                                intent.putExtra("job_id", jobId);
                                startActivity(intent);
                            }
                            finish();
                        }

                        // Shown after the navigation has started, or while the animation is still
                        // playing.
                        Toast.makeText(AddJobActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        // A successful reply without data still marks the job lists for refresh
                        // and closes the screen.
                        AppState.getInstance().shouldRefresh = true;
                        finish();
                        return;
                    }
                } else {
                    // On failure the server's message is shown and the form stays open for
                    // correction.
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (statusCode == 154665) {

                Log.e(logTag, "deleteExpense: " + message);
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    AttachmentCache.INSTANCE.clear();
                    if (jsonObject.has("data")) {
                        // Fails with a JSONException when the data is not an object
                        new JSONObject(jsonObject.optString("data"));
                        repeatVisitDetails = new Gson().fromJson(jsonObject.getString("data"), RepeatVisitDetails.class);
                        // Fills in the preview and switches the reminder controls by the number of
                        // returned dates.
                        showRepeatVisitDetails(repeatVisitDetails);

                    } else {
                        // A successful reply without "data" leaves the screen and the form
                        // open.
                        AppState.getInstance().shouldRefresh = true;
                        return;
                    }

                } else {
                    Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public final void showRepeatVisitDetails(RepeatVisitDetails repeatVisitDetails) {
        if (repeatVisitDetails != null) {
            binding.firstDate.setText(repeatVisitDetails.getStartDate());
            binding.lastDate.setText(repeatVisitDetails.getEndDate());
            binding.totalVisits.setText(repeatVisitDetails.getCount());
            // Exactly one returned visit keeps the one-time reminder radios. Any other count shows
            // the spinner, and the spinner's selection is reset to index 0.
            setNonRepeatInvoicingVisible(repeatVisitDetails.getDates().size() == 1);
        }
    }

    public final void showInspector(StaffListDataItem staffListDataItem) {
        // A non-null inspector shows its name with a change link. Missing name parts become empty
        // strings, so "Ann" with no last name shows "Ann ". Null hides the name and shows the add
        // link.
        if (staffListDataItem != null) {
            binding.txtAddInspector.setVisibility(View.GONE);
            binding.txtChangeInspector.setVisibility(View.VISIBLE);
            binding.txtInspectorName.setVisibility(View.VISIBLE);
            binding.linearHasInspector.setVisibility(View.VISIBLE);
            String name = String.format("%s %s", !TextUtils.isEmpty(staffListDataItem.getFirstname()) ? staffListDataItem.getFirstname() : "", !TextUtils.isEmpty(staffListDataItem.getLastname()) ? staffListDataItem.getLastname() : "");
            binding.txtInspectorName.setText(!TextUtils.isEmpty(name) ? name : "");
        } else {
            binding.linearHasInspector.setVisibility(View.GONE);
            binding.txtAddInspector.setVisibility(View.VISIBLE);
            binding.txtInspectorName.setVisibility(View.GONE);
        }
    }

    public final void showTeamMembers(List<StaffListDataItem> staffList) {
        // A non-empty list builds the adapter on first use and hides the empty state. An empty or
        // null list shows the add button and the empty message.
        if (staffList != null && staffList.size() > 0) {
            if (teamAdapter == null) {
                binding.recyclerTeamMember.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                binding.recyclerTeamMember.setHasFixedSize(true);
                teamAdapter = new StaffListAdapter(this, false, (ArrayList<StaffListDataItem>) staffList);
                binding.recyclerTeamMember.setAdapter(teamAdapter);
                binding.txtAddTeamMember.setVisibility(View.GONE);
                binding.recyclerTeamMember.setVisibility(View.VISIBLE);
                binding.linearHasTeam.setVisibility(View.VISIBLE);
                binding.noData.root.setVisibility(View.GONE);

            } else {
                // Later lists reuse the adapter by swapping its list and refreshing it. The add
                // button and empty-state visibility are not touched in this case.
                teamAdapter.staffList = (ArrayList<StaffListDataItem>) staffList; teamAdapter.notifyDataSetChanged();
            }
        } else {
            binding.txtAddTeamMember.setVisibility(View.VISIBLE);
            binding.recyclerTeamMember.setVisibility(View.GONE);
            binding.linearHasTeam.setVisibility(View.GONE);
            binding.noData.root.setVisibility(View.VISIBLE);
            binding.noData.messageText.setText("No staffs added yet.!");

        }
    }

    public final void showContract(ContractModel contract) {
        // A contract is shown by title only when both its id and title are non-empty. Otherwise
        // the "no contract" text appears, including for null.
        if (contract != null && !TextUtils.isEmpty(contract.getId()) && !TextUtils.isEmpty(contract.getTitle())) {
            binding.proFeatureContract.selectedContract.setText(contract.getTitle());
        } else {
            binding.proFeatureContract.selectedContract.setText(R.string.no_contract);
        }
    }

}
