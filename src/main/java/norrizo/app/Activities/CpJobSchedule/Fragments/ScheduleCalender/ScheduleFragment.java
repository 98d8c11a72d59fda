/*
 * Shows one day's schedule: a month calendar, a horizontal list of staff members and a matching
 * horizontal list of their visit and task slots, a speed-dial for adding a task or job, and a
 * trial banner. onCreateView builds the DashboardBinding and onViewCreated wires views and
 * listeners, so binding must exist before any load. Every date change (tapped day, title picker,
 * Today button, team filter, onResume) writes the shared calendar field and calls
 * loadCalendarData, whose reply comes back through onMessage. onMessage empties and refills
 * schedules and jobTexts and binds fresh adapters over them. A Timer started with the view and
 * stopped in onDestroyView drives TimeIndicatorTask once a minute.
 */
package norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import norrizo.app.R;
import norrizo.app.Activities.CpJobSchedule.Activities.VisitDetailsActivity;
import norrizo.app.Activities.Task.TaskDetailsActivity;
import norrizo.app.Fragments.TorraBex.SearchEstimateDialogFrament;
import norrizo.app.Models.JobSchedule.JobText;
import norrizo.app.Models.JobSchedule.Schedule;
import norrizo.app.Models.JobSchedule.ScheduleResponse.NewScheduleEntry;
import norrizo.app.Models.JobSchedule.ScheduleResponse.ScheduleCalenderTeam;
import norrizo.app.Models.JobSchedule.ScheduleResponse.ScheduleResponse;
import norrizo.app.Models.JobSchedule.ScheduleResponse.VisitResponse;
import norrizo.app.Models.LoginModel.TrialDetails;
import norrizo.app.Models.LoginModel.TrialMessage;
import norrizo.app.Models.LoginModel.TrialModelData;

import app.schedule.calendar.listeners.AddMenuActionListener;
import app.schedule.calendar.listeners.MembershipNavClickListener;
import app.schedule.calendar.listeners.MembershipNavDialogClickListener;
import app.schedule.calendar.listeners.ScheduleResponseListToken;
import app.schedule.calendar.listeners.SpeedDialFragmentHolder;
import app.schedule.calendar.listeners.TeamMemberSelectDialogFragment;
import app.schedule.calendar.listeners.TimeIndicatorTask;
import app.schedule.adapter.JobTimeSlotAdapter;
import app.schedule.adapter.ScheduleAdapter;
import app.callbacks.MarkerCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.binding.DashboardBinding;
import app.ui.binding.TrialExpiryBinding;
import app.ui.helpers.UiHelper;
import androidx.navigation.Navigation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import static java.util.Calendar.DATE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

/**
 * Implements ErrorListener so LeadNetworkCaller can hand the calendar reply back through onMessage
 * or onError.
 */
public class ScheduleFragment extends Fragment implements ErrorListener {

    /**
     * Assigned in onViewCreated from the root view, so it is null until then.
     */
    public MaterialCalendarView calendarView;
    /**
     * Holds the date being shown, and every load formats it. It is null until onViewCreated, and
     * onResume reads it, which works because a fragment's view is created before it resumes.
     */
    public Calendar calendar;
    public View rootView;
    public ProgressBar progressBar;

    /**
     * Both layout managers are horizontal, so the member row and the slot row scroll sideways
     * together.
     */
    public LinearLayoutManager scheduleLayoutManager;
    public LinearLayoutManager memberLayoutManager;
    public RecyclerView scheduleRecyclerView;
    /**
     * Replaced by a new instance after each successful load; null before the first.
     */
    public JobTimeSlotAdapter scheduleAdapter;
    public ScheduleAdapter memberAdapter;
    public Context context;
    /**
     * One entry per staff member from the last reply. The same list object goes to both adapters
     * and is cleared and refilled in place on each load.
     */
    public List<Schedule> schedules;
    /**
     * Every visit of every staff member, flattened into one list; each entry keeps its staff id
     * and name so the adapters can match it to a member.
     */
    public List<JobText> jobTexts;


    public TextView todayText;
    public View redLineView;
    /**
     * Empty until onViewCreated stores the day the view was created. updateDateSelection compares
     * against it, and the Today button returns to it.
     */
    public String todayDate = "";

    public AppPreferences userSession;
    public DashboardBinding binding;
    /**
     * Set when an empty slot is tapped in either list, just before the speed-dial is opened.
     */
    public NewScheduleEntry pendingEntry = null;

    /**
     * Team filter chosen in TeamMemberSelectDialogFragment. An empty list sends an empty id array.
     */
    public ArrayList<ScheduleCalenderTeam> selectedStaffs = new ArrayList<>();
    /**
     * Rebuilt by collectSelectedStaffIds on each call.
     */
    public JsonArray selectedStaffIds = new JsonArray();

    public String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    /**
     * Locale.US keeps the formatted date the same on every device locale. Both the server request
     * and the Today button's split depend on that fixed form.
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.US);

    /**
     * Becomes true once the scroll-sync listeners have been attached, and is reset when the view
     * is destroyed.
     */
    public boolean scrollSyncing = false;

    /**
     * Created in onViewCreated and cancelled in onDestroyView.
     */
    private Timer timeIndicatorTimer;

    /**
     * Creates the fragment with an empty arguments bundle; it reads no arguments.
     */
    public static ScheduleFragment newInstance() {
        Bundle args = new Bundle();
        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the stored date and filter each time the fragment returns to the front. On first
     * display this follows the load posted in onViewCreated, so two requests are sent. Each reply
     * rebuilds the lists from scratch, so whichever arrives last is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadCalendarData(simpleDateFormat.format(calendar.getTime()), collectSelectedStaffIds());
    }

    /**
     * The view's lists get new RecyclerViews next time, so scrollSyncing is reset for
     * attachScrollSync to attach listeners again. The timer is cancelled so TimeIndicatorTask
     * stops running against views that no longer exist.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scrollSyncing = false;
        if (timeIndicatorTimer != null) {
            timeIndicatorTimer.cancel();
            timeIndicatorTimer = null;
        }
    }

    /**
     * Builds a fresh array on every call instead of appending, so removed members drop out. For
     * example, two selected members with staff ids 7 and 9 give [7,9], and no selection gives [].
     * The field is replaced too, so the field and the return value are the same object.
     */
    public final JsonArray collectSelectedStaffIds() {

        selectedStaffIds = new JsonArray();

        for (final ScheduleCalenderTeam scheduleTeamMember : selectedStaffs) {
            selectedStaffIds.add(scheduleTeamMember.getStaffId());
        }

        return  selectedStaffIds;

    }

    /**
     * Inflates nothing. setHasOptionsMenu(true) in onCreateView is still needed for
     * onPrepareOptionsMenu to be called, which hides items that come from the host's menu.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
    }

    /**
     * Takes the count before clearing so the adapters can be told which range went. When the list
     * is already empty, nothing is cleared or notified, so adapters that are still null before the
     * first load are never touched. schedules is filled only in onMessage, just before both
     * adapters are created.
     */
    public void clearSchedules() {
        int size = this.schedules.size();
        if (size > 0) {
            this.schedules.clear();
            this.jobTexts.clear();
            scheduleAdapter.notifyItemRangeRemoved(0, size);
            memberAdapter.notifyItemRangeRemoved(0, size);
        }
    }

    // Keeps both lists scrolling together; each listener detaches the other while mirroring to avoid a feedback loop.
    public final void attachScrollSync() {
        // onMessage calls this after every load, so the guard stops a second pair of listeners
        // being added to the same views.
        if (scrollSyncing) return;
        scrollSyncing = true;

        // An array lets each anonymous listener reach the other one, which is created after it. A
        // plain local could not be assigned after the first listener is built, as it would not be
        // effectively final.
        RecyclerView.OnScrollListener[] listeners = new RecyclerView.OnScrollListener[2];

        listeners[0] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Detaching first matters: scrollBy on the member list fires its own onScrolled,
                // which would scroll the slot list back and keep bouncing between the two.
                binding.memberRecyclerView.removeOnScrollListener(listeners[1]);
                binding.memberRecyclerView.scrollBy(dx, dy);
                binding.memberRecyclerView.addOnScrollListener(listeners[1]);
            }
        };

        listeners[1] = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Mirror of the step above: the slot list's listener is off while it copies the
                // member list's offset, then goes back on.
                scheduleRecyclerView.removeOnScrollListener(listeners[0]);
                scheduleRecyclerView.scrollBy(dx, dy);
                scheduleRecyclerView.addOnScrollListener(listeners[0]);
            }
        };

        // Each list gets the listener that moves the other list.
        scheduleRecyclerView.addOnScrollListener(listeners[0]);
        binding.memberRecyclerView.addOnScrollListener(listeners[1]);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // If any of these ids is absent, findItem returns null and the following setVisible
        // throws. The empty catch then ends the method, so items after that one keep their current
        // visibility.
        try {
            MenuItem item = menu.findItem(R.id.action_search);
            item.setVisible(false);
            MenuItem item_save = menu.findItem(R.id.action_save);
            item_save.setVisible(false);
            MenuItem item_alarm = menu.findItem(R.id.action_Notification);
            item_alarm.setVisible(false);
            MenuItem item_filter = menu.findItem(R.id.action_filter);
            item_filter.setVisible(false);

        } catch (Exception e) {

        }
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Inflated with no parent; the returned view is attached by the fragment manager.
        View inflate = inflater.inflate(R.layout.fragment_schedule, null, false);
        // The nested checks below look up each required child in turn. The first id not found is
        // recorded here, and the method falls through to the throw at its end.
        String missingId;
        int i = R.id.calendarView;
        MaterialCalendarView calendarView = inflate.findViewById(i);
        if (calendarView != null) {
            int i2 = R.id.constraintLayout16;
            CardView cardView = inflate.findViewById(i2);
            if (cardView != null) {
                int i3 = R.id.constraintLayout17;
                ConstraintLayout constraintLayout = inflate.findViewById(i3);
                if (constraintLayout != null) {
                    int i4 = R.id.imageView;
                    ImageView imageView = inflate.findViewById(i4);
                    if (imageView != null) {
                        int i5 = R.id.lineany;
                        View lineany = inflate.findViewById(i5);
                        if (lineany != null) {
                            int i6 = R.id.linearLayout29;
                            LinearLayout linearLayout = inflate.findViewById(i6);
                            if (linearLayout != null) {
                                int i7 = R.id.linered;
                                View linered = inflate.findViewById(i7);
                                if (linered != null) {
                                    int i8 = R.id.memberImgBtn;
                                    ImageView imageView2 = inflate.findViewById(i8);
                                    if (imageView2 != null) {
                                        int i9 = R.id.memberRecyclerView;
                                        RecyclerView recyclerView = inflate.findViewById(i9);
                                        if (recyclerView != null) {
                                            int i10 = R.id.overlay;
                                            SpeedDialOverlayLayout speedDialOverlayLayout = inflate.findViewById(i10);
                                            if (speedDialOverlayLayout != null) {
                                                int i11 = R.id.progressbar;
                                                ProgressBar progressBar = inflate.findViewById(i11);
                                                if (progressBar != null) {
                                                    int i12 = R.id.recyclerviewschedule;
                                                    RecyclerView recyclerView2 = inflate.findViewById(i12);
                                                    if (recyclerView2 != null) {
                                                        int i13 = R.id.schedulefragment;
                                                        ConstraintLayout constraintLayout2 = inflate.findViewById(i13);
                                                        if (constraintLayout2 != null) {
                                                            int i14 = R.id.speedDial;
                                                            SpeedDialView speedDialView = inflate.findViewById(i14);
                                                            if (speedDialView != null) {
                                                                int i15 = R.id.trailImage;
                                                                ImageView trailImage = inflate.findViewById(i15);
                                                                if (trailImage != null) {
                                                                    int i16 = R.id.trialDescription;
                                                                    TextView textView2 = inflate.findViewById(i16);
                                                                    if (textView2 != null) {
                                                                        int i4_2 = R.id.trialExpiryPatchHolder;
                                                                        View trialExpiryPatchHolder = inflate.findViewById(i4_2);
                                                                        if (trialExpiryPatchHolder != null) {
                                                                            // The expiry patch is its own included layout, so it
                                                                            // gets its own binding over that holder view.
                                                                            TrialExpiryBinding trialExpiryBinding = TrialExpiryBinding.bind(trialExpiryPatchHolder);
                                                                            int i5_2 = R.id.trialPatchHolder;
                                                                            LinearLayout linearLayout3 = inflate.findViewById(i5_2);
                                                                            if (linearLayout3 != null) {
                                                                                int i6_2 = R.id.trialTitle;
                                                                                TextView textView3 = inflate.findViewById(i6_2);
                                                                                if (textView3 != null) {
                                                                                    int i7_2 = R.id.trialUpgradeButton;
                                                                                    TextView textView4 = inflate.findViewById(i7_2);
                                                                                    if (textView4 != null) {
                                                                                        int i8_2 = R.id.tvtoday;
                                                                                        TextView textView5 = inflate.findViewById(i8_2);
                                                                                        if (textView5 != null) {
                                                                                            // Built only once every lookup above succeeded. The
                                                                                            // root is cast to ConstraintLayout, so the layout's
                                                                                            // top element must be one.
                                                                                            this.binding = new DashboardBinding((ConstraintLayout) inflate, calendarView, cardView, constraintLayout, imageView, lineany, linearLayout, linered, imageView2, recyclerView, speedDialOverlayLayout, progressBar, recyclerView2, constraintLayout2, speedDialView, trailImage, textView2, trialExpiryBinding, linearLayout3, textView3, textView4, textView5);
                                                                                            inflate = this.binding.rootView;
                                                                                            return inflate;
                                                                                        }
                                                                                        // For example, if every view except tvtoday is
                                                                                        // found, the method ends by throwing "Missing
                                                                                        // required view with ID: tvtoday".
                                                                                        missingId = "tvtoday";
                                                                                    } else {
                                                                                        missingId = "trialUpgradeButton";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "trialTitle";
                                                                                }
                                                                            } else {
                                                                                missingId = "trialPatchHolder";
                                                                            }
                                                                        } else {
                                                                            missingId = "trialExpiryPatchHolder";
                                                                        }
                                                                    } else {
                                                                        missingId = "trialDescription";
                                                                    }
                                                                } else {
                                                                    missingId = "trailImage";
                                                                }
                                                            } else {
                                                                missingId = "speedDial";
                                                            }
                                                        } else {
                                                            missingId = "schedulefragment";
                                                        }
                                                    } else {
                                                        missingId = "recyclerviewschedule";
                                                    }
                                                } else {
                                                    missingId = "progressbar";
                                                }
                                            } else {
                                                missingId = "overlay";
                                            }
                                        } else {
                                            missingId = "memberRecyclerView";
                                        }
                                    } else {
                                        missingId = "memberImgBtn";
                                    }
                                } else {
                                    missingId = "linered";
                                }
                            } else {
                                missingId = "linearLayout29";
                            }
                        } else {
                            missingId = "lineany";
                        }
                    } else {
                        missingId = "imageView";
                    }
                } else {
                    missingId = "constraintLayout17";
                }
            } else {
                missingId = "constraintLayout16";
            }
        } else {
            missingId = "calendarView";
        }
        // Reached only when some lookup failed. No partial binding is stored.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This view is the binding's root from onCreateView, so the findViewById calls below
        // return the same views that binding holds.
        this.rootView = view;
        this.context = this.rootView.getContext();
        this.userSession = new AppPreferences(this.context);
        progressBar = this.rootView.findViewById(R.id.progressbar);
        redLineView = this.rootView.findViewById(R.id.linered);
        todayText = this.rootView.findViewById(R.id.tvtoday);

        calendarView = this.rootView.findViewById(R.id.calendarView);
        // The same text style is applied to dates, the header and weekday labels.
        calendarView.setDateTextAppearance(R.style.CustomTextAppearance);
        calendarView.setHeaderTextAppearance(R.style.CustomTextAppearance);
        calendarView.setWeekDayTextAppearance(R.style.CustomTextAppearance);

        scheduleRecyclerView = this.rootView.findViewById(R.id.recyclerviewschedule);
        binding.memberRecyclerView.setHasFixedSize(true);
        // Starts at the current moment. Later changes set only year, month and day, so the time of
        // day stays.
        calendar = Calendar.getInstance();
        scheduleLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        memberLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        scheduleRecyclerView.setHasFixedSize(true);
        scheduleRecyclerView.setLayoutManager(scheduleLayoutManager);
        binding.memberRecyclerView.setHasFixedSize(true);
        binding.memberRecyclerView.setLayoutManager(memberLayoutManager);
        ProgressDialog progressDialog = new ProgressDialog(requireContext());
        schedules = new ArrayList<>();
        jobTexts = new ArrayList<>();

        // Shown when the user may add either kind of item. An expired trial hides it again further
        // down.
        binding.speedDial.setVisibility(AppConfig.getInstance().canAddTask || AppConfig.getInstance().canAddJob ? View.VISIBLE : View.GONE);

        // loadCalendarData does not read todayDate, so setting todayDate on the next line does not
        // affect this first request.
        loadCalendarData(simpleDateFormat.format(calendar.getTime()), collectSelectedStaffIds());
        // Fixed at view creation. If the view stays open past midnight, the Today button still
        // returns to this stored day.
        todayDate = simpleDateFormat.format(calendar.getTime());

        todayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Loads using todayDate directly, before calendar is reset below.
                loadCalendarData(todayDate, collectSelectedStaffIds());
                // todayDate is always "yyyy-MM-dd", so parts holds year, month and day. Its month
                // is 1-based, CalendarDay's and Calendar's count from 0. calendar goes back to
                // today too, so later reloads (the team filter's) load today.
                String[] parts = todayDate.split("-");
                // For example, a month part of "03" gives 3, and after subtracting one, 2, the
                // value Calendar and CalendarDay use for that month.
                int year = Integer.parseInt(parts[0]);
                int month = Integer.parseInt(parts[1]) - 1;
                int day = Integer.parseInt(parts[2]);
                // Sets only the date fields; the time-of-day fields stay as they were.
                calendar.set(year, month, day);
                // Any previous highlight is cleared so only today stays selected, and the view
                // pages to today's month.
                calendarView.clearSelection();
                calendarView.setDateSelected(new CalendarDay(year, month, day), true);
                calendarView.setCurrentDate(new CalendarDay(year, month, day), true);
                // Today is now shown, so the Today button is hidden and the current-time red line
                // is shown, as updateDateSelection does.
                todayText.setVisibility(View.GONE);
                redLineView.setVisibility(View.VISIBLE);
            }
        });

        // Opens the team picker with the current selection and date. Its callback replaces the
        // filter and reloads the same date.
        binding.memberImgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("Staffs", selectedStaffs);
                bundle.putString("SelectedDate", simpleDateFormat.format(calendar.getTime()));
                TeamMemberSelectDialogFragment scheduleTeamDialogFragment = new TeamMemberSelectDialogFragment();
                scheduleTeamDialogFragment.setArguments(bundle);
                // The dialog's list replaces the field, so the list passed in the bundle is no
                // longer the one the fragment holds.
                scheduleTeamDialogFragment.selectionCallback = now -> {
                    selectedStaffs = now;
                    loadCalendarData(simpleDateFormat.format(calendar.getTime()), collectSelectedStaffIds());

                };
                scheduleTeamDialogFragment.show(getChildFragmentManager(), SearchEstimateDialogFrament.class.getName());
            }
        });

        // The picker's month is 0-based, like Calendar.MONTH, so it is stored unchanged.
        // updateDateSelection gets monthOfYear + 1; a picker value of 0 becomes month 1.
        DatePickerDialog.OnDateSetListener date = (view1, year, monthOfYear, dayOfMonth) -> {
            // calendar must be updated before updateDateSelection, because that method loads and
            // compares using calendar, not its year, month and day arguments. For example, picker
            // month 11 is stored as 11, passed as 12, and shown as CalendarDay month 11.
            calendar.set(YEAR, year);
            calendar.set(MONTH, monthOfYear);
            calendar.set(DATE, dayOfMonth);
            updateDateSelection(ScheduleFragment.this, year, monthOfYear + 1, dayOfMonth);
        };

        // Opens a date picker seeded with the currently stored date, and the listener above
        // handles the result.
        calendarView.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(requireContext(), date, calendar.get(YEAR), calendar.get(MONTH), calendar.get(DATE)).show();
            }
        });

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay day, boolean selected) {
                // A tapped day goes the same way as a picked one: CalendarDay's month is 0-based
                // like Calendar.MONTH, so it is stored unchanged and passed on plus one.
                calendar.set(YEAR, day.getYear());
                calendar.set(MONTH, day.getMonth());
                calendar.set(DATE, day.getDay());
                updateDateSelection(ScheduleFragment.this, day.getYear(), day.getMonth() + 1, day.getDay());
            }
        });
        // Highlights today and pages the calendar to it, matching the initial value of calendar.
        calendarView.setDateSelected(CalendarDay.today(), true);
        calendarView.setCurrentDate(CalendarDay.today(), true);

        // Passed to TimeIndicatorTask together with the fragment.
        Context requireActivity = this.context;


        // The first run is immediate (delay 0), then it repeats every 60 * 1000 ms, one minute.
        // The task runs on the Timer's background thread, not the main thread.
        timeIndicatorTimer = new Timer();
        timeIndicatorTimer.schedule(new TimeIndicatorTask(this, requireActivity), 0, 60 * 1000);

        SpeedDialView speedDialView = binding.speedDial;
        speedDialView.setMainFabClosedIconColor(this.getResources().getColor(R.color.white));
        speedDialView.setMainFabOpenedIconColor(this.getResources().getColor(R.color.white));

        // Each action is inserted at the current item count, which appends it. With both
        // permissions, Add Task comes before Add Job.
        if (AppConfig.getInstance().canAddTask) {

            SpeedDialActionItem.Builder builder = new SpeedDialActionItem.Builder(R.id.add_task, R.drawable.img_task);
            builder.setFabBackgroundColor(this.getResources().getColor(R.color.fab_button_color));
            builder.setFabSize(0);
            builder.setFabImageTintColor(this.getResources().getColor(R.color.white));
            builder.setLabel("Add Task");
            builder.setLabelColor(-1);
            builder.setLabelBackgroundColor(this.getResources().getColor(R.color.grey_85));
            builder.setLabelClickable(false);
            speedDialView.addActionItem(builder.create(), speedDialView.getActionItems().size(), true);
        }
        if (AppConfig.getInstance().canAddJob) {

            SpeedDialActionItem.Builder builder = new SpeedDialActionItem.Builder(R.id.add_job, R.drawable.ic_schedule_next_visit);
            builder.setFabBackgroundColor(this.getResources().getColor(R.color.fab_button_color));
            builder.setFabSize(0);
            builder.setFabImageTintColor(this.getResources().getColor(R.color.white));
            builder.setLabel("Add Job");
            builder.setLabelColor(-1);
            builder.setLabelBackgroundColor(this.getResources().getColor(R.color.grey_85));
            builder.setLabelClickable(false);
            speedDialView.addActionItem(builder.create(), speedDialView.getActionItems().size(), true);
        }
        // The holder reacts to the speed-dial opening and closing, and AddMenuActionListener
        // receives the chosen action along with the view itself.
        speedDialView.setOnChangeListener(new SpeedDialFragmentHolder(this));
        speedDialView.setOnActionSelectedListener(new AddMenuActionListener(this, speedDialView));

        // Looked up from the activity's nav host; both membership listeners below navigate with
        // it.
        NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // Trial details may be absent. Then trialModelData is null and no banner is shown.
        TrialDetails trialDetails = new AppPreferences(context).getUserDetails().getTrialDetails();

        TrialModelData trialModelData = trialDetails != null ? trialDetails.getJobScheduleModule() : null;

        // The banner appears only when trials are enabled in AppConfig and the schedule module has
        // trial data. trialMessage is used without a null check in both branches.
        if (AppConfig.getInstance().trialEnabled && (trialModelData != null)) {

            TrialMessage trialMessage = trialModelData.getTrialMessage();
            // An active trial shows the top banner and leaves adding enabled. Otherwise the expiry
            // patch is shown and the speed-dial is hidden whatever the permissions allowed.
            if (trialModelData.getIsTrialActive()) {
                binding.trialPatchHolder.setVisibility(View.VISIBLE);
                binding.trialTitle.setText(app.util.CommonUtils.nullToEmpty(trialMessage.getTitle()));
                binding.trialDescription.setText(app.util.CommonUtils.nullToEmpty(trialMessage.getDescription()));
                // A trailing space is appended to the button label.
                binding.trialUpgradeButton.setText(String.format("%s ", app.util.CommonUtils.nullToEmpty(trialMessage.getButtonText())));

                // The placeholder clock icon is shown until the remote icon loads.
                Glide.with(this.context).load(trialMessage.getIcon()).apply(new RequestOptions().placeholder(R.drawable.ic_trial_clock)).into(binding.trailImage);

                // The same listener serves the whole banner and its button, so tapping either
                // navigates.
                MembershipNavClickListener navClickListener = new MembershipNavClickListener(this, navController);

                binding.trialPatchHolder.setOnClickListener(navClickListener);
                binding.trialUpgradeButton.setOnClickListener(navClickListener);
            } else {
                // Overrides the visibility set from the permissions earlier in this method.
                binding.speedDial.setVisibility(View.GONE);
                binding.trialExpiryPatchHolder.patchHolder.setVisibility(View.VISIBLE);
                binding.trialExpiryPatchHolder.title.setText(app.util.CommonUtils.nullToEmpty(trialMessage.getTitle()));
                binding.trialExpiryPatchHolder.description.setText(app.util.CommonUtils.nullToEmpty(trialMessage.getDescription()));
                binding.trialExpiryPatchHolder.upgradeButton.setText(app.util.CommonUtils.nullToEmpty(trialMessage.getButtonText()));

                Glide.with(this.context).load(trialMessage.getIcon()).apply(new RequestOptions().placeholder(R.drawable.ic_trial_clock)).into(binding.trialExpiryPatchHolder.icon);

                // When expired, only the upgrade button navigates; the patch itself has no click
                // listener.
                binding.trialExpiryPatchHolder.upgradeButton.setOnClickListener(new MembershipNavDialogClickListener(this, navController));
            }
        }
    }


    /**
     * Updates the UI for the date already stored in the fragment's calendar. year, month and day
     * are used only to highlight the calendar view, and month is expected 1-based (CalendarDay
     * counts months from 0).
     */
    public static void updateDateSelection(ScheduleFragment scheduleFragment, int year, int month, int day) {
        // A local formatter with the same pattern and locale as the fragment's, so its output can
        // be compared with todayDate.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // Logs the stored date at error level under the tag "DATE" on every change.
        Log.e("DATE", simpleDateFormat.format(scheduleFragment.calendar.getTime()));
        // Compares formatted strings, so the time of day held in calendar does not matter: any
        // time on today's date matches.
        if (scheduleFragment.todayDate.equals(simpleDateFormat.format(scheduleFragment.calendar.getTime()))) {
            scheduleFragment.todayText.setVisibility(View.GONE);
            scheduleFragment.redLineView.setVisibility(View.VISIBLE);
        } else {
            scheduleFragment.todayText.setVisibility(View.VISIBLE);
            scheduleFragment.redLineView.setVisibility(View.GONE);
        }

        // Loads the date held in calendar together with the current team filter.
        scheduleFragment.loadCalendarData(simpleDateFormat.format(scheduleFragment.calendar.getTime()), scheduleFragment.collectSelectedStaffIds());
        scheduleFragment.calendarView.clearSelection();
        // Converts the 1-based month back to CalendarDay's 0-based one. For example, month 12
        // becomes 11.
        scheduleFragment.calendarView.setDateSelected(new CalendarDay(year, month - 1, day), true);
        scheduleFragment.calendarView.setCurrentDate(new CalendarDay(year, month - 1, day), true);
    }

    /**
     * Shows the progress bar and posts the date and staff filter. The result arrives in onMessage
     * or onError under request code 54646.
     */
    public final void loadCalendarData(String selectedDate, JsonArray selectedStaffIds) {
        // The progress bar stays visible until onMessage or onError hides it.
        progressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(userSession, params, "tenant_id");
        UiHelper.putUserIdAndPair(userSession, params, "staff_id", "date", selectedDate);
        // collectSelectedStaffIds never returns null, so from this class an empty filter is sent
        // as [], not as JSON null.
        params.add("for_staff_id", selectedStaffIds == null ? JsonNull.INSTANCE : selectedStaffIds);
        LeadNetworkCaller lc = LeadNetworkCaller.INSTANCE;
        // Turns logging off on the shared INSTANCE, not just for this request, so later calls
        // through it are affected as well.
        lc.loggingEnabled = false;
        // 54646 is the request code onMessage checks before handling a reply.
        lc.postLeadWithCallback(context, this, "get-visit-calendar-data-live", params, 54646);
    }


    /**
     * Formats the current moment, not calendar, with the given pattern in the device's default
     * locale, unlike the Locale.US formatters used elsewhere.
     */
    public static String formatNow(ScheduleFragment scheduleFragment, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }


    @Override
    public void onError(Throwable t, int requestCode) {
        Log.e("SERVERERROR", t.toString());
        progressBar.setVisibility(View.INVISIBLE);
        Toast.makeText(requireContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMessage(String data, int requestCode) {
        // Replies with any other request code are ignored, and for those the progress bar is not
        // hidden here.
        if (requestCode == 54646) {
            try {
                // Cleared before parsing, so a failed or unsuccessful reply leaves both lists
                // empty rather than showing the previous date's data.
                clearSchedules();

                JSONObject jresponse = new JSONObject(data);
                // optString turns a JSON boolean into text, so both true and "true" pass the
                // check.
                if (jresponse.optString("success").equalsIgnoreCase("true")) {

                    // optString returns the data object's JSON text, which is parsed again here.
                    JSONObject dataObject = new JSONObject(jresponse.optString("data"));

                    String scheduleResponseString = dataObject.optString("calender_data");
                    Gson gsonParser = new Gson();
                    // calender_data is read as a string and parsed by Gson into a list of
                    // ScheduleResponse, using the type from ScheduleResponseListToken.
                    List<ScheduleResponse> scheduleResponse = (List<ScheduleResponse>) gsonParser.fromJson(scheduleResponseString, new ScheduleResponseListToken(this).getType());

                    // Each staff member adds one Schedule, and each of their visits adds one
                    // JobText tagged with that member's id and name. For example, two members with
                    // three and zero visits give two schedules and three job texts.
                    for (ScheduleResponse response : scheduleResponse) {
                        schedules.add(new Schedule(response.getStaffId(), response.getStaffName(), response.getDisplayVisitCount()));
                        for (VisitResponse v : response.getVisits()) {
                            jobTexts.add(new JobText(
                                    response.getStaffId(),
                                    response.getStaffName(),
                                    v.getJobId(),
                                    v.getJobVisitId(),
                                    v.getTask_id(),
                                    v.getModule(),
                                    v.getTitle(),
                                    v.getDisplayValue(),
                                    v.getStatusCode(),
                                    v.getStatusTagProp().getBackground(),
                                    v.getStatusTagProp().getText(),
                                    v.getDate(),
                                    v.getIsAnyTime(),
                                    v.getStartTime(),
                                    v.getEndTime(),
                                    true));
                        }
                    }

                    // Fresh adapters are made on every load over the same two lists, and both
                    // report clicks to actionListener.
                    scheduleAdapter = new JobTimeSlotAdapter(schedules, jobTexts, requireContext(), actionListener);
                    memberAdapter = new ScheduleAdapter(context, (ArrayList<Schedule>) schedules, jobTexts, actionListener);

                    scheduleRecyclerView.setAdapter(scheduleAdapter);
                    binding.memberRecyclerView.setAdapter(memberAdapter);

                    progressBar.setVisibility(View.INVISIBLE);

                    // This is called after every successful load, but the scrollSyncing guard
                    // means the listeners are added only once per fragment view.
                    attachScrollSync();

                } else {
                    // Unsuccessful reply: the server's own message is shown, and the lists stay
                    // empty from the clear above.
                    progressBar.setVisibility(View.INVISIBLE);
                    Toast.makeText(context, jresponse.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                progressBar.setVisibility(View.INVISIBLE);
                Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shared by both adapters. A tap on an empty slot opens the add menu, and a tap on an item
     * opens its details screen.
     */
    public MarkerCallback actionListener = new MarkerCallback() {
        @Override
        public void onNewScheduleEntry(NewScheduleEntry schedule) {
            // Stored before the permission check, so it is set even when the add menu does not
            // open.
            pendingEntry = schedule;

            if (!(AppConfig.getInstance().canAddTask || AppConfig.getInstance().canAddJob)) {
                Toast.makeText(context, "you don't have enough permission to add Task or Visit,please contact admin.", Toast.LENGTH_SHORT).show();
            } else {
                // Clicking the main button opens the speed-dial so the user can pick Add Task or
                // Add Job for the stored slot.
                binding.speedDial.getMainFab().performClick();
            }
        }

        @Override
        public void onJobTextSelected(JobText text) {

            // The case-insensitive match on "visit" or "task" decides the screen. Any other value
            // does nothing.
            if (text.getIsVisit().equalsIgnoreCase("visit")) {
                Intent intent = new Intent(getActivity(), VisitDetailsActivity.class);
                // Visits are opened by job visit id under VisitDetailsActivity.VISIT_ID_KEY.
                intent.putExtra(VisitDetailsActivity.VISIT_ID_KEY, text.getJobVisitId());
                context.startActivity(intent);

            } else if (text.getIsVisit().equalsIgnoreCase("task")) {
                Intent intent = new Intent(context, TaskDetailsActivity.class);
                // Tasks are opened by task id under the "task_id" extra.
                intent.putExtra("task_id", text.getTaskId());
                context.startActivity(intent);
            }

        }

    };
}
