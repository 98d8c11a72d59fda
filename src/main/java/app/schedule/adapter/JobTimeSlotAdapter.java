package app.schedule.adapter;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.MarkerCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import norrizo.app.Models.JobSchedule.JobText;
import norrizo.app.Models.JobSchedule.Schedule;
import norrizo.app.Models.JobSchedule.ScheduleResponse.NewScheduleEntry;
import norrizo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds JobText entries in many bucket lists. Each list is created once in the constructor and
 * reused, so references to them stay valid after clearTextLists.
 * <p>
 * One column per staff Schedule, each with an any-time cell and 24 hour cells from 00 to 23. The
 * item count comes from the schedules list. The job lists in its fields are each bound to one row
 * RecyclerView by bindSlotRecyclerViews. context is needed once there are two or more schedules,
 * and listener once a cell is clicked.
 * <p>
 * The slot methods (distributeItems, fillTimeSlots, ..., assignSlots, markLateSlotsFrom21/22/23)
 * take one View per remaining hour; Java picks the overload from the number of View arguments.
 * Each hides the hour views that a job's time has gone past and adds a copy of that job to each
 * of those hours' lists. They only append, with no duplicate check, so two calls for the same
 * index add the job twice.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter<JobTimeSlotAdapter.ScheduleViewHolder> {

    /**
     * Used both to build each GridLayoutManager and to show the toast for a null click.
     */
    public Context context;
    public List<Schedule> schedules;
    /**
     * Source of the jobs that the slot methods copy from, always at the index passed in, which is
     * never checked. It is read by index and never modified here. If the index is out of range, the
     * first check that passes throws IndexOutOfBoundsException, after that slot's view has already
     * been made invisible. Each reached slot receives a separate JobText built from the entry at
     * that index.
     */
    public List<JobText> jobTexts;
    public List<JobText> anyJobs;
    public List<JobText> doneTexts;
    public List<JobText> staffJobs;
    /**
     * Hears taps on empty slots and on job texts. A null listener fails only on a tap, with
     * NullPointerException.
     */
    public MarkerCallback listener;
    /**
     * Every list here must be non-null before bindSlotRecyclerViews runs, because it calls size()
     * on each one without a null check. An empty list is allowed and leaves its view as it was.
     * over120Texts sits between slot01Jobs and slot03Jobs and is bound to over120Rv: it is the
     * hour-02 list, filled when the minute is above 120. doneTexts is the hour-00 list (doneRv).
     * Each slotNNJobs list pairs with the timeNN view and holds hour NN (NN:00 to NN+1:00); it is
     * filled when the minute is above NN x 60. slot04Jobs is the exception and also takes
     * exactly 240. They line up by number with timeNN and lineNN in the holder. The slot methods
     * only append to them, with no duplicate check; clearTextLists empties them.
     */
    public List<JobText> over120Texts;
    public List<JobText> slot01Jobs;
    public List<JobText> slot03Jobs;
    public List<JobText> slot04Jobs;
    public List<JobText> slot05Jobs;
    public List<JobText> slot06Jobs;
    public List<JobText> slot07Jobs;
    public List<JobText> slot08Jobs;
    public List<JobText> slot09Jobs;
    public List<JobText> slot10Jobs;
    public List<JobText> slot11Jobs;
    public List<JobText> slot12Jobs;
    public List<JobText> slot13Jobs;
    public List<JobText> slot14Jobs;
    public List<JobText> slot15Jobs;
    public List<JobText> slot16Jobs;
    public List<JobText> slot17Jobs;
    public List<JobText> slot18Jobs;
    public List<JobText> slot19Jobs;
    public List<JobText> slot20Jobs;
    public List<JobText> slot21Jobs;
    public List<JobText> slot22Jobs;
    public List<JobText> slot23Jobs;
    /**
     * Declared by the hour-00 and hour-02 code, which stores those hours in doneTexts and
     * over120Texts (bound to time00 and time02), so these two stay unset.
     */
    public List<JobText> slot00Jobs;
    public List<JobText> slot02Jobs;

    public JobTimeSlotAdapter(List<Schedule> schedules, List<JobText> jobTexts, Context context, MarkerCallback listener) {
        // Both lists are kept by reference, not copied, so the caller and this adapter share the
        // same list objects.
        this.schedules = schedules;
        this.jobTexts = jobTexts;
        // The staff list is created once and left out of clearTextLists, so its entries outlive
        // every clear for the life of this adapter.
        this.staffJobs = new ArrayList<JobText>();
        this.anyJobs = new ArrayList<JobText>();
        this.doneTexts = new ArrayList<JobText>();
        this.slot01Jobs = new ArrayList<JobText>();
        this.over120Texts = new ArrayList<JobText>();
        this.slot03Jobs = new ArrayList<JobText>();
        this.slot04Jobs = new ArrayList<JobText>();
        this.slot05Jobs = new ArrayList<JobText>();
        this.slot06Jobs = new ArrayList<JobText>();
        this.slot07Jobs = new ArrayList<JobText>();
        this.slot08Jobs = new ArrayList<JobText>();
        this.slot09Jobs = new ArrayList<JobText>();
        this.slot10Jobs = new ArrayList<JobText>();
        this.slot11Jobs = new ArrayList<JobText>();
        this.slot12Jobs = new ArrayList<JobText>();
        this.slot13Jobs = new ArrayList<JobText>();
        this.slot14Jobs = new ArrayList<JobText>();
        this.slot15Jobs = new ArrayList<JobText>();
        this.slot16Jobs = new ArrayList<JobText>();
        this.slot17Jobs = new ArrayList<JobText>();
        this.slot18Jobs = new ArrayList<JobText>();
        this.slot19Jobs = new ArrayList<JobText>();
        this.slot20Jobs = new ArrayList<JobText>();
        this.slot21Jobs = new ArrayList<JobText>();
        this.slot22Jobs = new ArrayList<JobText>();
        this.slot23Jobs = new ArrayList<JobText>();
        this.context = context;
        this.listener = listener;
    }

    // Empties every bucket list except staffJobs.
    public final void clearTextLists() {
        anyJobs.clear();
        doneTexts.clear();
        slot01Jobs.clear();
        over120Texts.clear();
        slot03Jobs.clear();
        slot04Jobs.clear();
        slot05Jobs.clear();
        slot06Jobs.clear();
        slot07Jobs.clear();
        slot08Jobs.clear();
        slot09Jobs.clear();
        slot10Jobs.clear();
        slot11Jobs.clear();
        slot12Jobs.clear();
        slot13Jobs.clear();
        slot14Jobs.clear();
        slot15Jobs.clear();
        slot16Jobs.clear();
        slot17Jobs.clear();
        slot18Jobs.clear();
        slot19Jobs.clear();
        slot20Jobs.clear();
        slot21Jobs.clear();
        slot22Jobs.clear();
        slot23Jobs.clear();
    }

    // Shows every hour line again and detaches the job adapters left by an earlier binding.
    private void resetRow(ScheduleViewHolder holder) {
        RecyclerView[] rows = {holder.timeAny, holder.time00, holder.time01, holder.time02, holder.time03,
                holder.time04, holder.time05, holder.time06, holder.time07, holder.time08, holder.time09,
                holder.time10, holder.time11, holder.time12, holder.time13, holder.time14, holder.time15,
                holder.time16, holder.time17, holder.time18, holder.time19, holder.time20, holder.time21,
                holder.time22, holder.time23};
        for (RecyclerView row : rows) {
            row.setAdapter(null);
        }
        View[] lines = {holder.line00, holder.line01, holder.line02, holder.line03, holder.line04,
                holder.line05, holder.line06, holder.line07, holder.line08, holder.line09, holder.line10,
                holder.line11, holder.line12, holder.line13, holder.line14, holder.line15, holder.line16,
                holder.line17, holder.line18, holder.line19, holder.line20, holder.line21, holder.line22,
                holder.line23};
        for (View line : lines) {
            line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false flag leaves the view unattached, because RecyclerView adds item views to the
        // parent itself.
        View itemView = UiHelper.inflateLayout(parent, R.layout.layout_schedule, parent, false);
        ScheduleViewHolder holder = new ScheduleViewHolder(itemView);
        // Listeners are set once per holder here, not when binding, so one listener stays with its
        // view as it is recycled across positions. They get the adapter, not a position.
        holder.itemView.setOnLongClickListener(new ScheduleNoOpLongClickListener(this));
        holder.itemView.setOnClickListener(new ScheduleNoOpClickListener(this));
        return holder;
    }

    @Override
    public int getItemCount() {
        // The raw ArrayList cast requires schedules to be an ArrayList or null. Any other List
        // implementation throws ClassCastException here, before the emptiness test runs. The count
        // is the list's size when CommonUtils reports it as not empty, otherwise 0.
        return CommonUtils.isNotEmptyList((ArrayList) schedules) ? schedules.size() : 0;
    }

    // Each non-empty slot list gets a one-row grid with one column per job.
    public final void bindSlotRecyclerViews(RecyclerView anyRv,RecyclerView doneRv, RecyclerView any01rv, RecyclerView over120Rv,RecyclerView any03rv,
                                      RecyclerView any04rv, RecyclerView any05rv,RecyclerView any06rv,RecyclerView any07rv,RecyclerView any08rv,
                                      RecyclerView any09rv,RecyclerView any10rv,RecyclerView any11rv,RecyclerView any12rv,RecyclerView any13rv,
                                      RecyclerView any14rv,RecyclerView any15rv,RecyclerView any16rv,RecyclerView any17rv,RecyclerView any18rv,
                                      RecyclerView any19rv,RecyclerView any20rv,RecyclerView any21rv,RecyclerView any22rv,RecyclerView any23rv,
                                      JobTextAdapter jobTextAdapterA,JobTextAdapter jobTextAdapterD, JobTextAdapter jobTextAdapter01,
                                      JobTextAdapter jobTextAdapter02,JobTextAdapter jobTextAdapter03,JobTextAdapter jobTextAdapter04,JobTextAdapter jobTextAdapter05,
                                      JobTextAdapter jobTextAdapter06,JobTextAdapter jobTextAdapter07,JobTextAdapter jobTextAdapter08,JobTextAdapter jobTextAdapter09,
                                      JobTextAdapter jobTextAdapter10,JobTextAdapter jobTextAdapter11,JobTextAdapter jobTextAdapter12,JobTextAdapter jobTextAdapter13,
                                      JobTextAdapter jobTextAdapter14,JobTextAdapter jobTextAdapter15,JobTextAdapter jobTextAdapter16,JobTextAdapter jobTextAdapter17,
                                      JobTextAdapter jobTextAdapter18,JobTextAdapter jobTextAdapter19,JobTextAdapter jobTextAdapter20,JobTextAdapter jobTextAdapter21,
                                      JobTextAdapter jobTextAdapter22,JobTextAdapter jobTextAdapter23){
        // The size check is needed because GridLayoutManager rejects a span count below 1 with
        // IllegalArgumentException, so an empty list must never reach it. A skipped view keeps
        // whatever layout manager and adapter an earlier call gave it. Example: four jobs give a
        // span count of 4, so the four items fill a single row of four columns.
        if (anyJobs.size() > 0) {
            anyRv.setLayoutManager(new GridLayoutManager(context, anyJobs.size()));
            // A new JobTextAdapter and click listener are built on every call and replace whatever
            // adapter anyRv had before.
            anyRv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(anyJobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    // A null item from the inner adapter is not forwarded; the user sees a short
                    // toast instead. onJobTextSelected therefore only ever receives non-null jobs.
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        // The done list follows the same rule: it is skipped when empty, otherwise it gets one
        // column per job.
        if (doneTexts.size() > 0) {
            doneRv.setLayoutManager(new GridLayoutManager(context, doneTexts.size()));
            doneRv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(doneTexts), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        // The lists are handled one after another in a fixed order. If one of them is null, the
        // method stops there with NullPointerException, so the views handled earlier are already
        // bound and the later ones are not.
        if (slot01Jobs.size() > 0) {
            any01rv.setLayoutManager(new GridLayoutManager(context, slot01Jobs.size()));
            any01rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot01Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        // over120Texts is paired with over120Rv, which comes between any01rv and any03rv in the
        // parameter list. Callers must keep that position, or the list lands in the wrong row.
        if (over120Texts.size() > 0) {
            over120Rv.setLayoutManager(new GridLayoutManager(context, over120Texts.size()));
            over120Rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(over120Texts), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        // From slot03Jobs through slot23Jobs, each slotNNJobs list is bound to anyNNrv with the
        // same empty check, span count and click handling as above.
        if (slot03Jobs.size() > 0) {
            any03rv.setLayoutManager(new GridLayoutManager(context, slot03Jobs.size()));
            any03rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot03Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot04Jobs.size() > 0) {
            any04rv.setLayoutManager(new GridLayoutManager(context, slot04Jobs.size()));
            any04rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot04Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot05Jobs.size() > 0) {
            any05rv.setLayoutManager(new GridLayoutManager(context, slot05Jobs.size()));
            any05rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot05Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot06Jobs.size() > 0) {
            any06rv.setLayoutManager(new GridLayoutManager(context, slot06Jobs.size()));
            any06rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot06Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot07Jobs.size() > 0) {
            any07rv.setLayoutManager(new GridLayoutManager(context, slot07Jobs.size()));
            any07rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot07Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot08Jobs.size() > 0) {
            any08rv.setLayoutManager(new GridLayoutManager(context, slot08Jobs.size()));
            any08rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot08Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot09Jobs.size() > 0) {
            any09rv.setLayoutManager(new GridLayoutManager(context, slot09Jobs.size()));
            any09rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot09Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot10Jobs.size() > 0) {
            any10rv.setLayoutManager(new GridLayoutManager(context, slot10Jobs.size()));
            any10rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot10Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot11Jobs.size() > 0) {
            any11rv.setLayoutManager(new GridLayoutManager(context, slot11Jobs.size()));
            any11rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot11Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot12Jobs.size() > 0) {
            any12rv.setLayoutManager(new GridLayoutManager(context, slot12Jobs.size()));
            any12rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot12Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot13Jobs.size() > 0) {
            any13rv.setLayoutManager(new GridLayoutManager(context, slot13Jobs.size()));
            any13rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot13Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot14Jobs.size() > 0) {
            any14rv.setLayoutManager(new GridLayoutManager(context, slot14Jobs.size()));
            any14rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot14Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot15Jobs.size() > 0) {
            any15rv.setLayoutManager(new GridLayoutManager(context, slot15Jobs.size()));
            any15rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot15Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot16Jobs.size() > 0) {
            any16rv.setLayoutManager(new GridLayoutManager(context, slot16Jobs.size()));
            any16rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot16Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot17Jobs.size() > 0) {
            any17rv.setLayoutManager(new GridLayoutManager(context, slot17Jobs.size()));
            any17rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot17Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot18Jobs.size() > 0) {
            any18rv.setLayoutManager(new GridLayoutManager(context, slot18Jobs.size()));
            any18rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot18Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot19Jobs.size() > 0) {
            any19rv.setLayoutManager(new GridLayoutManager(context, slot19Jobs.size()));
            any19rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot19Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot20Jobs.size() > 0) {
            any20rv.setLayoutManager(new GridLayoutManager(context, slot20Jobs.size()));
            any20rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot20Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot21Jobs.size() > 0) {
            any21rv.setLayoutManager(new GridLayoutManager(context, slot21Jobs.size()));
            any21rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot21Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot22Jobs.size() > 0) {
            any22rv.setLayoutManager(new GridLayoutManager(context, slot22Jobs.size()));
            any22rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot22Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        // This is the last row. The method returns nothing and sends no notification, so callers
        // see the result only through the views they passed in.
        if (slot23Jobs.size() > 0) {
            any23rv.setLayoutManager(new GridLayoutManager(context, slot23Jobs.size()));
            any23rv.setAdapter(new JobTextAdapter(new ArrayList<JobText>(slot23Jobs), context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        listener.onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
    }

    /**
     * Binds one staff member's column. It sizes the column and fills the name and visit count. It
     * sorts that member's jobs into the any-time list or one of 24 hour lists by start time, and
     * hides the start-hour line of each timed job. Last, it wires each cell's click to propose a
     * new entry. The job lists are adapter fields, so each bind adds to them; apart from the
     * clearTextLists call at its start, this method removes nothing from them.
     */
    @Override
    public void onBindViewHolder(final ScheduleViewHolder holder, int position) {
        // Kept final so the click handlers below build entries from the Schedule bound at this
        // position. The lines below re-read schedules.get(position), which is the same element.
        final Schedule schedule = schedules.get(position);

        // Runs before any job list is appended to and before bindSlotRecyclerViews is called, so whatever
        // it sets up is in place for this row.
        clearTextLists();
        resetRow(holder);

        // Column width depends only on how many schedules there are. Two columns take half the
        // display width less 35 dp; more than two take half less 40 dp. Example: a 1080 px display
        // at density 2.0 gives 540 - 70 = 470 px for two and 540 - 80 = 460 px for more. With one
        // schedule the width from the layout is left as it is.
        if (schedules.size() == 2) {
            // The int cast truncates. At density 2.625, 35 dp is 91.875 and becomes 91 px.
            int newParam = (int) (35 * context.getResources().getDisplayMetrics().density);

            // The width comes from the whole default display in pixels, not from the RecyclerView
            // holding the columns.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            ViewGroup.LayoutParams parentLayoutParams = holder.layoutScheduleParent.getLayoutParams();
            parentLayoutParams.width = display.getWidth() / 2 - newParam;
            holder.layoutScheduleParent.setLayoutParams(parentLayoutParams);
        } else if (schedules.size() > 2) {
            int newParam = (int) (40 * context.getResources().getDisplayMetrics().density);

            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            ViewGroup.LayoutParams parentLayoutParams = holder.layoutScheduleParent.getLayoutParams();
            parentLayoutParams.width = display.getWidth() / 2 - newParam;
            holder.layoutScheduleParent.setLayoutParams(parentLayoutParams);
        }

        // The circle shows only the first character of the staff name. An empty name throws
        // StringIndexOutOfBoundsException, and a null name throws a NullPointerException.
        holder.tvNameCircle.setText(schedules.get(position).getStaff_name().substring(0, 1));
        holder.tvName.setText(schedules.get(position).getStaff_name());
        holder.tvTotalTask.setText(schedules.get(position).getDisplay_visit_count());

        // The index i is the job's position in jobTexts, not in staffJobs, and that is the value
        // handed to the slot methods below. Every job in jobTexts is scanned on each bind.
        for (int i = 0; i < jobTexts.size(); i++) {

            // Jobs are matched to this column by staff id with equals. Both ids must be of the
            // same type for a match, and a null id on a job throws here.
            if (jobTexts.get(i).getStaff_id().equals(schedules.get(position).getStaff_id())) {
                // staffJobs gets a new JobText copied field by field with the trailing argument
                // true, not the object from jobTexts.
                staffJobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), 
                        jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), 
                        jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), 
                        jobTexts.get(i).getEnd_time(), true));

                // android.util.Log throws a NullPointerException for a null message. These calls
                // run before the any-time check, so every job for this staff member needs a
                // non-null job id and start time, any-time jobs included.
                Log.e("JOBID", jobTexts.get(i).getJob_id());
                Log.e("JOBTIME", jobTexts.get(i).getStart_time());

                // The add just above puts at least one entry in staffJobs, so this test passes for
                // every job that matched the staff id.
                if (staffJobs.size() > 0) {
                    // Only the exact text "1" marks an any-time job. Any other value, including
                    // "0" or empty text, goes on to time parsing. A null flag throws here.
                    if (!jobTexts.get(i).getIs_any_time().equals("1")) {

                        // Start and end as minutes since midnight
                        String startTime = jobTexts.get(i).getStart_time();
                        // Times must be "H:mm" or "HH:mm" text. Only the first two colon-separated
                        // parts are read, so "09:30:00" parses like "09:30". Text with no colon
                        // throws ArrayIndexOutOfBoundsException, and a non-digit part throws
                        // NumberFormatException; either escapes the bind.
                        String[] startTimeSplit = startTime.split(":");
                        int startTimeHour = Integer.parseInt(startTimeSplit[0]);
                        int startTimeMin = Integer.parseInt(startTimeSplit[1]);
                        // Example: "09:30" gives 9 * 60 + 30 = 570, which lands in the 540 to 599
                        // branch for hour 09.
                        int startTimeFinal = (startTimeHour * 60) + startTimeMin;

                        String endTime = jobTexts.get(i).getEnd_time();
                        String[] endTimeSplit = endTime.split(":");
                        int endTimeHour = Integer.parseInt(endTimeSplit[0]);
                        int endTimeMin = Integer.parseInt(endTimeSplit[1]);
                        // The end is parsed for every timed job, even when no branch reads it, so
                        // a malformed end fails the bind. Example: "10:45" gives 645. An end after
                        // midnight such as "00:30" gives 30, which does not exceed any threshold
                        // here, so no later lines are passed for it.
                        int endTimeFinal = (endTimeHour * 60) + endTimeMin;

                        // A job running past its start hour also gets the lines of the following hours
                        if (startTimeFinal >= 0 && startTimeFinal <= 59) {

                            // Later lines are passed only when the end is past minute 59. An end
                            // exactly on the next hour counts: 00:00 to 01:00 gives 0 and 60, and
                            // 60 > 59. Each call gets only the hour lines after the start hour, so
                            // hour 00 passes line01 through line23.
                            if (endTimeFinal > 59) {
                                distributeItems(endTimeFinal, i, holder.line01, holder.line02, holder.line03,
                                        holder.line04, holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            // INVISIBLE, not GONE, so the line still takes up its space in the
                            // layout.
                            holder.line00.setVisibility(View.INVISIBLE);

                            // Each timed job goes into exactly one hour list, picked by start
                            // minute alone. The end only decides which later lines are passed on.
                            int item00 = i;
                            doneTexts.add(new JobText(jobTexts.get(item00).getStaff_id(),
                                    jobTexts.get(item00).getStaff_name(),
                                    jobTexts.get(item00).getJob_id(), jobTexts.get(item00).getJobVisitId(),
                                    jobTexts.get(item00).getTaskId(), jobTexts.get(item00).getIsVisit(),
                                    jobTexts.get(item00).getTitle(),
                                    jobTexts.get(item00).getDisplay_value(), jobTexts.get(item00).getStatus_code(),
                                    jobTexts.get(item00).getBackground_color(), jobTexts.get(item00).getText_color(),
                                    jobTexts.get(item00).getDate(), jobTexts.get(item00).getIs_any_time(),
                                    jobTexts.get(item00).getStart_time(), jobTexts.get(item00).getEnd_time(),
                                    true));

                            Log.e("Found", "time00");

                        } else if (startTimeFinal >= 60 && startTimeFinal <= 119) {

                            // Hour 01 covers 60 to 119. An end of 120 or more, 02:00 onward,
                            // passes line02 to line23.
                            if (endTimeFinal > 119) {
                                distributeItems(endTimeFinal, i, holder.line02, holder.line03,
                                        holder.line04, holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }
                            holder.line01.setVisibility(View.INVISIBLE);

                            int item01 = i;
                            slot01Jobs.add(new JobText(jobTexts.get(item01).getStaff_id(), jobTexts.get(item01).getStaff_name(),
                                    jobTexts.get(item01).getJob_id(), jobTexts.get(item01).getJobVisitId(),
                                    jobTexts.get(item01).getTaskId(), jobTexts.get(item01).getIsVisit(),
                                    jobTexts.get(item01).getTitle(),
                                    jobTexts.get(item01).getDisplay_value(), jobTexts.get(item01).getStatus_code(),
                                    jobTexts.get(item01).getBackground_color(), jobTexts.get(item01).getText_color(),
                                    jobTexts.get(item01).getDate(), jobTexts.get(item01).getIs_any_time(),
                                    jobTexts.get(item01).getStart_time(), jobTexts.get(item01).getEnd_time(),
                                    true));

                            Log.e("Found", "time01");

                        } else if (startTimeFinal >= 120 && startTimeFinal <= 179) {

                            // Hour 02 covers 120 to 179. Example: 02:10 to 03:05 gives 130 and
                            // 185, so line03 to line23 are passed.
                            if (endTimeFinal > 179) {
                                distributeItems(endTimeFinal, i, holder.line03,
                                        holder.line04, holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }
                            holder.line02.setVisibility(View.INVISIBLE);

                            int item02 = i;
                            over120Texts.add(new JobText(jobTexts.get(item02).getStaff_id(), jobTexts.get(item02).getStaff_name(),
                                    jobTexts.get(item02).getJob_id(), jobTexts.get(item02).getJobVisitId(),
                                    jobTexts.get(item02).getTaskId(), jobTexts.get(item02).getIsVisit(),
                                    jobTexts.get(item02).getTitle(),
                                    jobTexts.get(item02).getDisplay_value(), jobTexts.get(item02).getStatus_code(),
                                    jobTexts.get(item02).getBackground_color(), jobTexts.get(item02).getText_color(),
                                    jobTexts.get(item02).getDate(), jobTexts.get(item02).getIs_any_time(),
                                    jobTexts.get(item02).getStart_time(), jobTexts.get(item02).getEnd_time(),
                                    true));

                            Log.e("Found", "time02");

                        } else if (startTimeFinal >= 180 && startTimeFinal <= 239) {

                            if (endTimeFinal > 139) {
                                fillTimeSlots(endTimeFinal, i,
                                        holder.line04, holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line03.setVisibility(View.INVISIBLE);

                            int item03 = i;
                            slot03Jobs.add(new JobText(jobTexts.get(item03).getStaff_id(), jobTexts.get(item03).getStaff_name(),
                                    jobTexts.get(item03).getJob_id(), jobTexts.get(item03).getJobVisitId(),
                                    jobTexts.get(item03).getTaskId(), jobTexts.get(item03).getIsVisit(),
                                    jobTexts.get(item03).getTitle(),
                                    jobTexts.get(item03).getDisplay_value(), jobTexts.get(item03).getStatus_code(),
                                    jobTexts.get(item03).getBackground_color(), jobTexts.get(item03).getText_color(),
                                    jobTexts.get(item03).getDate(), jobTexts.get(item03).getIs_any_time(),
                                    jobTexts.get(item03).getStart_time(), jobTexts.get(item03).getEnd_time(),
                                    true));

                            Log.e("Found", "time03");

                        } else if (startTimeFinal >= 240 && startTimeFinal <= 299) {
                            // Hour 04 covers 240 to 299. An end of exactly 05:00 is 300, which
                            // counts as running past the hour and passes line05 to line23.
                            if (endTimeFinal > 299) {
                                collectLateSlots(endTimeFinal, i,
                                        holder.line05, holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }
                            holder.line04.setVisibility(View.INVISIBLE);

                            int item04 = i;
                            slot04Jobs.add(new JobText(jobTexts.get(item04).getStaff_id(), jobTexts.get(item04).getStaff_name(),
                                    jobTexts.get(item04).getJob_id(), jobTexts.get(item04).getJobVisitId(),
                                    jobTexts.get(item04).getTaskId(), jobTexts.get(item04).getIsVisit(),
                                    jobTexts.get(item04).getTitle(),
                                    jobTexts.get(item04).getDisplay_value(), jobTexts.get(item04).getStatus_code(),
                                    jobTexts.get(item04).getBackground_color(), jobTexts.get(item04).getText_color(),
                                    jobTexts.get(item04).getDate(), jobTexts.get(item04).getIs_any_time(),
                                    jobTexts.get(item04).getStart_time(), jobTexts.get(item04).getEnd_time(),
                                    true));

                            Log.e("Found", "time04");

                        } else if (startTimeFinal >= 300 && startTimeFinal <= 359) {

                            // Hour 05 covers 300 to 359. An end of 360 or more passes line06 to
                            // line23.
                            if (endTimeFinal > 359) {
                                hideAndCollect(endTimeFinal, i,
                                        holder.line06, holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }
                            holder.line05.setVisibility(View.INVISIBLE);

                            int item05 = i;
                            slot05Jobs.add(new JobText(jobTexts.get(item05).getStaff_id(), jobTexts.get(item05).getStaff_name(),
                                    jobTexts.get(item05).getJob_id(), jobTexts.get(item05).getJobVisitId(),
                                    jobTexts.get(item05).getTaskId(), jobTexts.get(item05).getIsVisit(),
                                    jobTexts.get(item05).getTitle(),
                                    jobTexts.get(item05).getDisplay_value(), jobTexts.get(item05).getStatus_code(),
                                    jobTexts.get(item05).getBackground_color(), jobTexts.get(item05).getText_color(),
                                    jobTexts.get(item05).getDate(), jobTexts.get(item05).getIs_any_time(),
                                    jobTexts.get(item05).getStart_time(), jobTexts.get(item05).getEnd_time(),
                                    true));

                            Log.e("Found", "time05");

                        } else if (startTimeFinal >= 360 && startTimeFinal <= 419) {

                            if (endTimeFinal > 419) {
                                distributeByTime(endTimeFinal, i,
                                        holder.line07, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line06.setVisibility(View.INVISIBLE);

                            int item06 = i;
                            slot06Jobs.add(new JobText(jobTexts.get(item06).getStaff_id(), jobTexts.get(item06).getStaff_name(),
                                    jobTexts.get(item06).getJob_id(), jobTexts.get(item06).getJobVisitId(),
                                    jobTexts.get(item06).getTaskId(), jobTexts.get(item06).getIsVisit(),
                                    jobTexts.get(item06).getTitle(),
                                    jobTexts.get(item06).getDisplay_value(), jobTexts.get(item06).getStatus_code(),
                                    jobTexts.get(item06).getBackground_color(), jobTexts.get(item06).getText_color(),
                                    jobTexts.get(item06).getDate(), jobTexts.get(item06).getIs_any_time(),
                                    jobTexts.get(item06).getStart_time(), jobTexts.get(item06).getEnd_time(),
                                    true));

                            Log.e("Found", "time06");

                        } else if (startTimeFinal >= 420 && startTimeFinal <= 479) {

                            // Hour 07 covers 420 to 479. An end of 480 or more passes line08 to
                            // line23.
                            if (endTimeFinal > 479) {
                                hideTimeSlots(endTimeFinal, i, holder.line08,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line07.setVisibility(View.INVISIBLE);

                            int item07 = i;
                            slot07Jobs.add(new JobText(jobTexts.get(item07).getStaff_id(), jobTexts.get(item07).getStaff_name(),
                                    jobTexts.get(item07).getJob_id(), jobTexts.get(item07).getJobVisitId(),
                                    jobTexts.get(item07).getTaskId(), jobTexts.get(item07).getIsVisit(),
                                    jobTexts.get(item07).getTitle(),
                                    jobTexts.get(item07).getDisplay_value(), jobTexts.get(item07).getStatus_code(),
                                    jobTexts.get(item07).getBackground_color(), jobTexts.get(item07).getText_color(),
                                    jobTexts.get(item07).getDate(), jobTexts.get(item07).getIs_any_time(),
                                    jobTexts.get(item07).getStart_time(), jobTexts.get(item07).getEnd_time(),
                                    true));

                            Log.e("Found", "time07");

                        } else if (startTimeFinal >= 480 && startTimeFinal <= 539) {

                            // Hour 08 covers 480 to 539. Example: 08:00 to 08:59 gives 480 and
                            // 539, which is not greater than 539, so only the hour-08 line is
                            // hidden.
                            if (endTimeFinal > 539) {
                                hideTimeSlotsFrom09(endTimeFinal, i,
                                        holder.line09, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line08.setVisibility(View.INVISIBLE);

                            int item08 = i;
                            slot08Jobs.add(new JobText(jobTexts.get(item08).getStaff_id(), jobTexts.get(item08).getStaff_name(),
                                    jobTexts.get(item08).getJob_id(), jobTexts.get(item08).getJobVisitId(),
                                    jobTexts.get(item08).getTaskId(), jobTexts.get(item08).getIsVisit(),
                                    jobTexts.get(item08).getTitle(), jobTexts.get(item08).getDisplay_value(),
                                    jobTexts.get(item08).getStatus_code(), jobTexts.get(item08).getBackground_color(),
                                    jobTexts.get(item08).getText_color(), jobTexts.get(item08).getDate(),
                                    jobTexts.get(item08).getIs_any_time(), jobTexts.get(item08).getStart_time(),
                                    jobTexts.get(item08).getEnd_time(), true));

                            Log.e("Found", "time08");

                        } else if (startTimeFinal >= 540 && startTimeFinal <= 599) {

                            // Hour 09 covers 540 to 599. Example: 09:30 to 11:15 gives 570 and
                            // 675, and 675 > 599, so line10 to line23 are passed.
                            if (endTimeFinal > 599) {
                                hideTimeSlotsFrom10(endTimeFinal, i, holder.line10, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line09.setVisibility(View.INVISIBLE);

                            int item09 = i;
                            slot09Jobs.add(new JobText(jobTexts.get(item09).getStaff_id(), jobTexts.get(item09).getStaff_name(),
                                    jobTexts.get(item09).getJob_id(), jobTexts.get(item09).getJobVisitId(),
                                    jobTexts.get(item09).getTaskId(), jobTexts.get(item09).getIsVisit(),
                                    jobTexts.get(item09).getTitle(), jobTexts.get(item09).getDisplay_value(),
                                    jobTexts.get(item09).getStatus_code(), jobTexts.get(item09).getBackground_color(),
                                    jobTexts.get(item09).getText_color(), jobTexts.get(item09).getDate(),
                                    jobTexts.get(item09).getIs_any_time(), jobTexts.get(item09).getStart_time(),
                                    jobTexts.get(item09).getEnd_time(), true));

                            Log.e("Found", "time09");

                        } else if (startTimeFinal >= 600 && startTimeFinal <= 659) {

                            if (endTimeFinal > 659) {
                                fillSlots11To23(endTimeFinal, i, holder.line11, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line10.setVisibility(View.INVISIBLE);

                            int item10 = i;
                            slot10Jobs.add(new JobText(jobTexts.get(item10).getStaff_id(), jobTexts.get(item10).getStaff_name(),
                                    jobTexts.get(item10).getJob_id(), jobTexts.get(item10).getJobVisitId(),
                                    jobTexts.get(item10).getTaskId(), jobTexts.get(item10).getIsVisit(),
                                    jobTexts.get(item10).getTitle(), jobTexts.get(item10).getDisplay_value(),
                                    jobTexts.get(item10).getStatus_code(), jobTexts.get(item10).getBackground_color(),
                                    jobTexts.get(item10).getText_color(), jobTexts.get(item10).getDate(),
                                    jobTexts.get(item10).getIs_any_time(), jobTexts.get(item10).getStart_time(),
                                    jobTexts.get(item10).getEnd_time(), true));

                            Log.e("Found", "time10");

                        } else if (startTimeFinal >= 660 && startTimeFinal <= 719) {

                            if (endTimeFinal > 719) {
                                fillSlots12To23(endTimeFinal, i, holder.line12, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line11.setVisibility(View.INVISIBLE);

                            int item11 = i;
                            slot11Jobs.add(new JobText(jobTexts.get(item11).getStaff_id(), jobTexts.get(item11).getStaff_name(),
                                    jobTexts.get(item11).getJob_id(), jobTexts.get(item11).getJobVisitId(),
                                    jobTexts.get(item11).getTaskId(), jobTexts.get(item11).getIsVisit(),
                                    jobTexts.get(item11).getTitle(), jobTexts.get(item11).getDisplay_value(),
                                    jobTexts.get(item11).getStatus_code(), jobTexts.get(item11).getBackground_color(),
                                    jobTexts.get(item11).getText_color(), jobTexts.get(item11).getDate(),
                                    jobTexts.get(item11).getIs_any_time(), jobTexts.get(item11).getStart_time(),
                                    jobTexts.get(item11).getEnd_time(), true));

                            Log.e("Found", "time11");

                        } else if (startTimeFinal >= 720 && startTimeFinal <= 779) {

                            // Hour 12 starts at 720, so afternoon times need 24-hour text. "01:00"
                            // would land in hour 01, not 13.
                            if (endTimeFinal > 779) {
                                fillSlots13To23(endTimeFinal, i, holder.line13,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line12.setVisibility(View.INVISIBLE);

                            int item12 = i;
                            slot12Jobs.add(new JobText(jobTexts.get(item12).getStaff_id(), jobTexts.get(item12).getStaff_name(),
                                    jobTexts.get(item12).getJob_id(), jobTexts.get(item12).getJobVisitId(),
                                    jobTexts.get(item12).getTaskId(), jobTexts.get(item12).getIsVisit(),
                                    jobTexts.get(item12).getTitle(), jobTexts.get(item12).getDisplay_value(),
                                    jobTexts.get(item12).getStatus_code(), jobTexts.get(item12).getBackground_color(),
                                    jobTexts.get(item12).getText_color(), jobTexts.get(item12).getDate(),
                                    jobTexts.get(item12).getIs_any_time(), jobTexts.get(item12).getStart_time(),
                                    jobTexts.get(item12).getEnd_time(), true));

                            Log.e("Found", "time12");

                        } else if (startTimeFinal >= 780 && startTimeFinal <= 839) {

                            if (endTimeFinal > 839) {
                                fillSlots14To23(endTimeFinal, i,
                                        holder.line14, holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line13.setVisibility(View.INVISIBLE);

                            int item13 = i;
                            slot13Jobs.add(new JobText(jobTexts.get(item13).getStaff_id(), jobTexts.get(item13).getStaff_name(),
                                    jobTexts.get(item13).getJob_id(), jobTexts.get(item13).getJobVisitId(),
                                    jobTexts.get(item13).getTaskId(), jobTexts.get(item13).getIsVisit(),
                                    jobTexts.get(item13).getTitle(), jobTexts.get(item13).getDisplay_value(),
                                    jobTexts.get(item13).getStatus_code(), jobTexts.get(item13).getBackground_color(),
                                    jobTexts.get(item13).getText_color(), jobTexts.get(item13).getDate(),
                                    jobTexts.get(item13).getIs_any_time(), jobTexts.get(item13).getStart_time(),
                                    jobTexts.get(item13).getEnd_time(), true));

                            Log.e("Found", "time13");

                        } else if (startTimeFinal >= 840 && startTimeFinal <= 899) {

                            // Hour 14 covers 840 to 899. An end of 900 or more passes line15 to
                            // line23.
                            if (endTimeFinal > 899) {
                                fillSlots15To23(endTimeFinal, i,
                                        holder.line15, holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line14.setVisibility(View.INVISIBLE);

                            int item14 = i;
                            slot14Jobs.add(new JobText(jobTexts.get(item14).getStaff_id(), jobTexts.get(item14).getStaff_name(),
                                    jobTexts.get(item14).getJob_id(), jobTexts.get(item14).getJobVisitId(),
                                    jobTexts.get(item14).getTaskId(), jobTexts.get(item14).getIsVisit(),
                                    jobTexts.get(item14).getTitle(), jobTexts.get(item14).getDisplay_value(),
                                    jobTexts.get(item14).getStatus_code(), jobTexts.get(item14).getBackground_color(),
                                    jobTexts.get(item14).getText_color(), jobTexts.get(item14).getDate(),
                                    jobTexts.get(item14).getIs_any_time(), jobTexts.get(item14).getStart_time(),
                                    jobTexts.get(item14).getEnd_time(), true));

                            Log.e("Found", "time14");

                        } else if (startTimeFinal >= 900 && startTimeFinal <= 959) {

                            if (endTimeFinal > 959) {
                                assignSlots(endTimeFinal, i,
                                        holder.line16, holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line15.setVisibility(View.INVISIBLE);

                            int item15 = i;
                            slot15Jobs.add(new JobText(jobTexts.get(item15).getStaff_id(), jobTexts.get(item15).getStaff_name(),
                                    jobTexts.get(item15).getJob_id(), jobTexts.get(item15).getJobVisitId(),
                                    jobTexts.get(item15).getTaskId(), jobTexts.get(item15).getIsVisit(),
                                    jobTexts.get(item15).getTitle(), jobTexts.get(item15).getDisplay_value(),
                                    jobTexts.get(item15).getStatus_code(), jobTexts.get(item15).getBackground_color(),
                                    jobTexts.get(item15).getText_color(), jobTexts.get(item15).getDate(),
                                    jobTexts.get(item15).getIs_any_time(), jobTexts.get(item15).getStart_time(),
                                    jobTexts.get(item15).getEnd_time(), true));

                            Log.e("Found", "time15");

                        } else if (startTimeFinal >= 960 && startTimeFinal <= 1019) {

                            if (endTimeFinal > 1019) {
                                assignSlots(endTimeFinal, i,
                                        holder.line17, holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line16.setVisibility(View.INVISIBLE);

                            int item16 = i;
                            slot16Jobs.add(new JobText(jobTexts.get(item16).getStaff_id(), jobTexts.get(item16).getStaff_name(),
                                    jobTexts.get(item16).getJob_id(), jobTexts.get(item16).getJobVisitId(),
                                    jobTexts.get(item16).getTaskId(), jobTexts.get(item16).getIsVisit(),
                                    jobTexts.get(item16).getTitle(), jobTexts.get(item16).getDisplay_value(),
                                    jobTexts.get(item16).getStatus_code(), jobTexts.get(item16).getBackground_color(),
                                    jobTexts.get(item16).getText_color(), jobTexts.get(item16).getDate(),
                                    jobTexts.get(item16).getIs_any_time(), jobTexts.get(item16).getStart_time(),
                                    jobTexts.get(item16).getEnd_time(), true));

                            Log.e("Found", "time16");

                        } else if (startTimeFinal >= 1020 && startTimeFinal <= 1079) {

                            if (endTimeFinal > 1079) {
                                assignSlots(endTimeFinal, i,
                                        holder.line18,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line17.setVisibility(View.INVISIBLE);

                            int item17 = i;
                            slot17Jobs.add(new JobText(jobTexts.get(item17).getStaff_id(), jobTexts.get(item17).getStaff_name(),
                                    jobTexts.get(item17).getJob_id(), jobTexts.get(item17).getJobVisitId(),
                                    jobTexts.get(item17).getTaskId(), jobTexts.get(item17).getIsVisit(),
                                    jobTexts.get(item17).getTitle(), jobTexts.get(item17).getDisplay_value(),
                                    jobTexts.get(item17).getStatus_code(), jobTexts.get(item17).getBackground_color(),
                                    jobTexts.get(item17).getText_color(), jobTexts.get(item17).getDate(),
                                    jobTexts.get(item17).getIs_any_time(), jobTexts.get(item17).getStart_time(),
                                    jobTexts.get(item17).getEnd_time(), true));

                            Log.e("Found", "time17");

                        } else if (startTimeFinal >= 1080 && startTimeFinal <= 1139) {

                            // Hour 18 covers 1080 to 1139. An end of 1140 or more passes line19 to
                            // line23.
                            if (endTimeFinal > 1139) {
                                assignSlots(endTimeFinal, i,
                                        holder.line19, holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line18.setVisibility(View.INVISIBLE);

                            int item18 = i;
                            slot18Jobs.add(new JobText(jobTexts.get(item18).getStaff_id(), jobTexts.get(item18).getStaff_name(),
                                    jobTexts.get(item18).getJob_id(), jobTexts.get(item18).getJobVisitId(),
                                    jobTexts.get(item18).getTaskId(), jobTexts.get(item18).getIsVisit(),
                                    jobTexts.get(item18).getTitle(), jobTexts.get(item18).getDisplay_value(),
                                    jobTexts.get(item18).getStatus_code(), jobTexts.get(item18).getBackground_color(),
                                    jobTexts.get(item18).getText_color(), jobTexts.get(item18).getDate(),
                                    jobTexts.get(item18).getIs_any_time(), jobTexts.get(item18).getStart_time(),
                                    jobTexts.get(item18).getEnd_time(), true));

                            Log.e("Found", "time18");

                        } else if (startTimeFinal >= 1140 && startTimeFinal <= 1199) {

                            if (endTimeFinal > 1199) {
                                assignSlots(endTimeFinal, i,
                                        holder.line20, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line19.setVisibility(View.INVISIBLE);

                            int item19 = i;
                            slot19Jobs.add(new JobText(jobTexts.get(item19).getStaff_id(), jobTexts.get(item19).getStaff_name(),
                                    jobTexts.get(item19).getJob_id(), jobTexts.get(item19).getJobVisitId(),
                                    jobTexts.get(item19).getTaskId(), jobTexts.get(item19).getIsVisit(),
                                    jobTexts.get(item19).getTitle(), jobTexts.get(item19).getDisplay_value(),
                                    jobTexts.get(item19).getStatus_code(), jobTexts.get(item19).getBackground_color(),
                                    jobTexts.get(item19).getText_color(), jobTexts.get(item19).getDate(),
                                    jobTexts.get(item19).getIs_any_time(), jobTexts.get(item19).getStart_time(),
                                    jobTexts.get(item19).getEnd_time(), true));

                            Log.e("Found", "time19");

                        } else if (startTimeFinal >= 1200 && startTimeFinal <= 1259) {

                            // Hour 20 covers 1200 to 1259. Only line21 to line23 remain to pass.
                            if (endTimeFinal > 1259) {
                                markLateSlotsFrom21(endTimeFinal, i, holder.line21, holder.line22, holder.line23);
                            }

                            holder.line20.setVisibility(View.INVISIBLE);

                            int item20 = i;
                            slot20Jobs.add(new JobText(jobTexts.get(item20).getStaff_id(), jobTexts.get(item20).getStaff_name(),
                                    jobTexts.get(item20).getJob_id(), jobTexts.get(item20).getJobVisitId(),
                                    jobTexts.get(item20).getTaskId(), jobTexts.get(item20).getIsVisit(),
                                    jobTexts.get(item20).getTitle(), jobTexts.get(item20).getDisplay_value(),
                                    jobTexts.get(item20).getStatus_code(), jobTexts.get(item20).getBackground_color(),
                                    jobTexts.get(item20).getText_color(), jobTexts.get(item20).getDate(),
                                    jobTexts.get(item20).getIs_any_time(), jobTexts.get(item20).getStart_time(),
                                    jobTexts.get(item20).getEnd_time(), true));

                            Log.e("Found", "time20");

                        } else if (startTimeFinal >= 1260 && startTimeFinal <= 1319) {

                            if (endTimeFinal > 1319) {
                                markLateSlotsFrom22(endTimeFinal, i, holder.line22, holder.line23);
                            }

                            holder.line21.setVisibility(View.INVISIBLE);

                            int item21 = i;
                            slot21Jobs.add(new JobText(jobTexts.get(item21).getStaff_id(), jobTexts.get(item21).getStaff_name(),
                                    jobTexts.get(item21).getJob_id(), jobTexts.get(item21).getJobVisitId(),
                                    jobTexts.get(item21).getTaskId(), jobTexts.get(item21).getIsVisit(),
                                    jobTexts.get(item21).getTitle(), jobTexts.get(item21).getDisplay_value(),
                                    jobTexts.get(item21).getStatus_code(), jobTexts.get(item21).getBackground_color(),
                                    jobTexts.get(item21).getText_color(), jobTexts.get(item21).getDate(),
                                    jobTexts.get(item21).getIs_any_time(), jobTexts.get(item21).getStart_time(),
                                    jobTexts.get(item21).getEnd_time(), true));

                            Log.e("Found", "time21");

                        } else if (startTimeFinal >= 1320 && startTimeFinal <= 1379) {

                            // Hour 22 covers 1320 to 1379. Only line23 remains to pass.
                            if (endTimeFinal > 1379) {
                                markLateSlotsFrom23(endTimeFinal, i, holder.line23);
                            }

                            holder.line22.setVisibility(View.INVISIBLE);

                            int item22 = i;
                            slot22Jobs.add(new JobText(jobTexts.get(item22).getStaff_id(), jobTexts.get(item22).getStaff_name(),
                                    jobTexts.get(item22).getJob_id(), jobTexts.get(item22).getJobVisitId(),
                                    jobTexts.get(item22).getTaskId(), jobTexts.get(item22).getIsVisit(),
                                    jobTexts.get(item22).getTitle(), jobTexts.get(item22).getDisplay_value(),
                                    jobTexts.get(item22).getStatus_code(), jobTexts.get(item22).getBackground_color(),
                                    jobTexts.get(item22).getText_color(), jobTexts.get(item22).getDate(),
                                    jobTexts.get(item22).getIs_any_time(), jobTexts.get(item22).getStart_time(),
                                    jobTexts.get(item22).getEnd_time(), true));

                            Log.e("Found", "time22");

                        } else if (startTimeFinal >= 1380 && startTimeFinal <= 1439) {

                            holder.line23.setVisibility(View.INVISIBLE);

                            int item23 = i;
                            slot23Jobs.add(new JobText(jobTexts.get(item23).getStaff_id(), jobTexts.get(item23).getStaff_name(),
                                    jobTexts.get(item23).getJob_id(), jobTexts.get(item23).getJobVisitId(),
                                    jobTexts.get(item23).getTaskId(), jobTexts.get(item23).getIsVisit(),
                                    jobTexts.get(item23).getTitle(), jobTexts.get(item23).getDisplay_value(),
                                    jobTexts.get(item23).getStatus_code(), jobTexts.get(item23).getBackground_color(),
                                    jobTexts.get(item23).getText_color(), jobTexts.get(item23).getDate(),
                                    jobTexts.get(item23).getIs_any_time(), jobTexts.get(item23).getStart_time(),
                                    jobTexts.get(item23).getEnd_time(), true));

                            Log.e("Found", "time23");
                        }
                    } else {
                        // Any-time jobs go only into anyJobs. Their times are not parsed, and no
                        // hour line is hidden for them.
                        Log.e("Found", "ANY");

                        int item = i;
                        anyJobs.add(new JobText(jobTexts.get(item).getStaff_id(), jobTexts.get(item).getStaff_name(),
                                jobTexts.get(item).getJob_id(), jobTexts.get(item).getJobVisitId(), jobTexts.get(item).getTaskId(),
                                jobTexts.get(item).getIsVisit(), jobTexts.get(item).getTitle(), jobTexts.get(item).getDisplay_value(),
                                jobTexts.get(item).getStatus_code(), jobTexts.get(item).getBackground_color(), jobTexts.get(item).getText_color(),
                                jobTexts.get(item).getDate(), jobTexts.get(item).getIs_any_time(), jobTexts.get(item).getStart_time(),
                                jobTexts.get(item).getEnd_time(), true));

                        Log.e("Found", "timeany");
                    }
                }
            }
        }
        // Views are passed in order: any first, then hours 00 to 23, followed by 25 null
        // arguments.
        bindSlotRecyclerViews(holder.timeAny, holder.time00, holder.time01, holder.time02, holder.time03,
                holder.time04, holder.time05, holder.time06, holder.time07,
                holder.time08, holder.time09, holder.time10, holder.time11,
                holder.time12, holder.time13, holder.time14, holder.time15,
                holder.time16, holder.time17, holder.time18, holder.time19,
                holder.time20, holder.time21, holder.time22, holder.time23,
                null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null);

        // Listeners are set again on every bind, so a recycled holder posts entries for the
        // schedule bound last. The "1" here is the same value tested as the any-time flag above.
        holder.layoutParentAny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "Any", Toast.LENGTH_SHORT).show();

                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "1"));
            }
        });
        // Each hour cell proposes a one-hour entry from its hour to the next, in the same "HH:mm"
        // text the job times above are parsed from.
        holder.layoutParentTime00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "00:00", "01:00"));
            }
        });
        holder.layoutParentTime01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "01:00", "02:00"));
                Toast.makeText(context, "01", Toast.LENGTH_SHORT).show();
            }
        });
        holder.layoutParentTime02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "02:00", "03:00"));
                Toast.makeText(context, "02", Toast.LENGTH_SHORT).show();
            }
        });
        holder.layoutParentTime03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "03:00", "04:00"));
                Toast.makeText(context, "03", Toast.LENGTH_SHORT).show();
            }
        });
        holder.layoutParentTime04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "04:00", "05:00"));
                Toast.makeText(context, "04", Toast.LENGTH_SHORT).show();
            }
        });
        holder.layoutParentTime05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "05:00", "06:00"));
            }
        });
        holder.layoutParentTime06.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "06:00", "07:00"));
            }
        });
        holder.layoutParentTime07.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "07:00", "08:00"));
            }
        });
        holder.layoutParentTime08.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "08:00", "09:00"));
            }
        });
        holder.layoutParentTime09.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "09:00", "10:00"));
            }
        });
        holder.layoutParentTime10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "10:00", "11:00"));
            }
        });
        holder.layoutParentTime11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "11:00", "12:00"));
            }
        });
        holder.layoutParentTime12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "12:00", "13:00"));
            }
        });
        holder.layoutParentTime13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "13:00", "14:00"));
            }
        });
        holder.layoutParentTime14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "14:00", "15:00"));
            }
        });
        holder.layoutParentTime15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "15:00", "16:00"));
            }
        });
        holder.layoutParentTime16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "16:00", "17:00"));
            }
        });
        holder.layoutParentTime17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "17:00", "18:00"));
            }
        });
        holder.layoutParentTime18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "18:00", "19:00"));
            }
        });
        holder.layoutParentTime19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "19:00", "20:00"));
            }
        });
        holder.layoutParentTime20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "20:00", "21:00"));
            }
        });
        holder.layoutParentTime21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "21:00", "22:00"));
            }
        });
        holder.layoutParentTime22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "22:00", "23:00"));
            }
        });
        holder.layoutParentTime23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hour 23 ends at "00:00", the only cell whose end is before its start in minutes:
                // 1380 against 0.
                listener.onNewScheduleEntry(new NewScheduleEntry(schedule.getStaff_id(), schedule.getStaff_name(), "23:00", "00:00"));
            }
        });
    }

    // For every hourly slot the given time (in minutes) reaches past, hides that slot's view
    // and records a copy of the job at the given position in the slot's list.
    public final void distributeItems(int time, int position, View itemView01, View itemView02,
                                 View itemView03, View itemView04, View itemView05, View itemView06, View itemView07, View itemView08, View itemView09, View itemView10, View itemView11, View itemView12, View itemView13,
                                 View itemView14, View itemView15, View itemView16, View itemView17, View itemView18, View itemView19, View itemView20, View itemView21, View itemView22, View itemView23) {
        
        // The checks are separate ifs, not an else-if chain, so one call fills every slot up to
        // the last threshold the time passes. Slot k is reached once the time exceeds 60 times k.
        // A time of 150 reaches slots 1 and 2 but not 3, since 150 is above 60 and 120 but not
        // above 180. A time of 60 or less, including zero or a negative value, changes no view and
        // adds nothing.
        if (time > 60) {
            // Views are only ever hidden here, never made visible again. A view that is reused for
            // another position stays invisible unless the caller resets it before calling. Only
            // the views of slots that are reached are dereferenced, so a null view for an
            // unreached slot is never touched.
            itemView01.setVisibility(View.INVISIBLE);
            // Each hit builds a new JobText from the fields of the entry at position, with false
            // as the last argument. The slot list therefore holds its own object rather than the
            // instance in jobTexts, and setting fields on it later leaves the source entry
            // unchanged. Position must be a valid index into jobTexts, or get throws
            // IndexOutOfBoundsException. The slot list must be non-null and must accept add.
            slot01Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false ));
            // Logs each hit at error level under the tag Found.
            Log.e("Found", "time01" );
        }

        // A time of 121 is the lowest that reaches this slot. A time of exactly 120 stops at slot
        // 1.
        if (time > 120) {
            itemView02.setVisibility(View.INVISIBLE);
            over120Texts.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time01" );
        }

        if (time > 180) {
            itemView03.setVisibility(View.INVISIBLE);
            slot03Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time03" );
        }
        if (time >= 240) {
            itemView04.setVisibility(View.INVISIBLE);
            slot04Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time04" );
        }
        if (time > 300) {
            itemView05.setVisibility(View.INVISIBLE);
            slot05Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time05" );
        }
        if (time > 360) {
            itemView06.setVisibility(View.INVISIBLE);
            slot06Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time06" );
        }
        if (time > 420) {
            itemView07.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time07" );
        }
        if (time > 480) {
            itemView08.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time08" );
        }
        if (time > 540) {
            itemView09.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time09" );
        }
        if (time > 600) {
            itemView10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time10" );
        }
        if (time > 660) {
            itemView11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11" );
        }
        if (time > 720) {
            itemView12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12" );
        }
        if (time > 780) {
            itemView13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time13" );
        }
            if (time > 840) {
                itemView14.setVisibility(View.INVISIBLE);
                slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time14" );
            }
            if (time > 900) {
                itemView15.setVisibility(View.INVISIBLE);
                slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time15" );
            }
            if (time > 960) {
                itemView16.setVisibility(View.INVISIBLE);
                slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time16" );
            }
            if (time > 1020) {
                itemView17.setVisibility(View.INVISIBLE);
                slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time17" );
            }
            if (time > 1080) {
                itemView18.setVisibility(View.INVISIBLE);
                slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time18" );
            }
            if (time > 1140) {
                itemView19.setVisibility(View.INVISIBLE);
                slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time19" );
            }
            if (time > 1200) {
                itemView20.setVisibility(View.INVISIBLE);
                slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time20" );
            }
            if (time > 1260) {
                itemView21.setVisibility(View.INVISIBLE);
                slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time21" );
            }
            if (time > 1320) {
                itemView22.setVisibility(View.INVISIBLE);
                slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time22" );
            }
            // 1380 is the highest threshold, so a larger time still reaches slot 23 at most. A
            // time of 1500, for example, fills slots 1 through 23 and nothing beyond them.
            if (time > 1380) {
                itemView23.setVisibility(View.INVISIBLE);
                slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
                Log.e("Found", "time23" );
            }
        
    }

    // Hides every time-slot view that the job's minute offset reaches past and adds a copy of the job to that slot's list.
    public final void distributeItems(final int minute, final int position, final View time01, final View time03, final View time04, final View time05, final View time06, final View time07, final View time08, final View time09, final View time10, final View time11, final View time12, final View time13, final View time14, final View time15, final View time16, final View time17, final View time18, final View time19, final View time20, final View time21, final View time22, final View time23) {
        // The checks are separate ifs, not else-if, so one call can hide several views and add to
        // several lists. For example, minute 400 passes the 120, 180, 240, 300 and 360 checks but
        // not the 420 check. It hides time01 and time03 to time06 and adds five copies: one each
        // to over120Texts and slot03Jobs to slot06Jobs. A minute of 120 or less, including zero or
        // a negative value, changes nothing.
        if (minute > 120) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE, so the remaining slot
            // views stay in place. This method only ever hides views and never makes them visible
            // again. A reused row view passed in here stays hidden until other code shows it.
            time01.setVisibility(View.INVISIBLE);
            // Each list gets its own new JobText, built from the fields of jobTexts.get(position)
            // with the last argument always false. Lists filled by the same call therefore hold
            // separate objects. position must be a valid index into jobTexts, or get throws before
            // the view is added.
            over120Texts.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            // Each matching check writes one error-level log line tagged "Found", with the name of
            // the view it hid. A single call can therefore log up to 22 lines.
            Log.e("Found", "time01");
        }
        if (minute > 180) {
            time03.setVisibility(View.INVISIBLE);
            slot03Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time03");
        }
        // This is the only inclusive threshold. Minute 240 hides time04 and fills slot04Jobs,
        // while minute 180 leaves time03 visible because that check is strict. Changing this
        // comparison moves exactly one boundary value.
        if (minute >= 240) {
            time04.setVisibility(View.INVISIBLE);
            slot04Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time04");
        }
        if (minute > 300) {
            time05.setVisibility(View.INVISIBLE);
            slot05Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time05");
        }
        if (minute > 360) {
            time06.setVisibility(View.INVISIBLE);
            slot06Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time06");
        }
        if (minute > 420) {
            time07.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time07");
        }
        if (minute > 480) {
            time08.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time08");
        }
        if (minute > 540) {
            time09.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time09");
        }
        if (minute > 600) {
            time10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time10");
        }
        if (minute > 660) {
            time11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11");
        }
        if (minute > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12");
        }
        if (minute > 780) {
            time13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time13");
        }
        if (minute > 840) {
            time14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time14");
        }
        if (minute > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time15");
        }
        if (minute > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time16");
        }
        if (minute > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time17");
        }
        if (minute > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time18");
        }
        if (minute > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time19");
        }
        if (minute > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time20");
        }
        if (minute > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        if (minute > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // This is the last threshold. Any minute above 1380 passes all 22 checks, so that job ends
        // up in every list and every passed view is hidden.
        if (minute > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }

     /**
      * Call this only once per item. There is no duplicate check, so a second call with the same
      * itemPosition and duration adds a second copy to each slot list it reaches. Only the views
      * and lists of reached slots are dereferenced. Views and lists for slots the duration does
      * not reach are never touched and may be anything.
      */
     public final void distributeItems(int duration, int itemPosition,
                                         View time03, View time04, View time05, View time06,
                                         View time07, View time08, View time09, View time10,
                                         View time11, View time12, View time13, View time14,
                                         View time15, View time16, View time17, View time18,
                                         View time19, View time20, View time21, View time22, View time23
                                        ) {
        // Each threshold is the slot number times 60, so slot NN is reached once the duration
        // passes NN*60 (180 for 03, 1380 for 23). A duration of 180 or less, including zero or
        // negative values, matches no check. In that case the method hides nothing, adds nothing
        // and logs nothing.
        if (duration > 180) {
            // The view for a slot is hidden before its list is touched, and before
            // jobTexts.get(itemPosition) is evaluated. If itemPosition is out of range for
            // jobTexts, or slot03Jobs is null, time03 is already INVISIBLE when the exception is
            // thrown. Any earlier slots have already been hidden and filled as well.
            time03.setVisibility(View.INVISIBLE);

            // Every slot the duration reaches gets its own new JobText, built from the getters of
            // jobTexts.get(itemPosition). The slot lists therefore never share an instance with
            // jobTexts or with each other. The last constructor argument is false for every copy
            // made here.
            slot03Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));
            // Each reached slot writes one error-level log line tagged "Found", so a long duration
            // produces up to 21 such lines per call.
            Log.e("Found","time03");
        }
        // This is the only check that uses >= instead of >. A duration of exactly 240 reaches slot
        // 04, while exactly 300 does not reach slot 05 and exactly 180 does not reach slot 03. Any
        // change to this comparison moves the boundary for slot 04 alone.
        if (duration >= 240) {
            // View.INVISIBLE keeps the view's layout space, so the surrounding rows do not shift
            // when a slot is covered. This method only ever hides slot views and never sets one
            // back to visible. Any view it hid stays hidden until something else changes its
            // visibility.
            time04.setVisibility(View.INVISIBLE);
            slot04Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time04");
        }
        // The checks are separate if statements, not an else-if chain. Because every threshold is
        // larger than the one before, a duration that passes a later check has passed all earlier
        // ones. The job therefore lands in one continuous run of slots starting at 03. For
        // example, 301 reaches 03, 04 and 05, and 421 reaches 03 through 07.
        if (duration > 300) {
            time05.setVisibility(View.INVISIBLE);
            slot05Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));
            Log.e("Found","time05");
        }
        // This check applies the same rule, 6*60 = 360. A duration of 361 reaches slots 03 through
        // 06, and 360 stops at 05.
        if (duration > 360) {
            time06.setVisibility(View.INVISIBLE);
            slot06Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time06");
        }
        if (duration > 420) {
            time07.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));
            Log.e("Found","time07");
        }
        // A duration of 481, just over eight times 60, reaches slots 03 through 08. The job ends
        // up in six lists and six views are hidden.
        if (duration > 480) {
            time08.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time08");
        }
        if (duration > 540) {
            time09.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time09");
        }
        // Once the duration passes 600, slot 10 is reached. By then slots 03 to 09 have already
        // been filled in order, so eight copies exist after this block runs.
        if (duration > 600) {
            time10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));Log.e("Found","time10");
        }
        if (duration > 660) {
            time11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time11");
        }
        // The threshold is 12*60 = 720. A duration of 721 reaches slots 03 to 12, which is ten
        // slots in all.
        if (duration > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time12");
        }
        if (duration > 780) {
            time13.setVisibility(View.INVISIBLE);

            slot13Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time13");
        }
        if (duration > 840) {
            time14.setVisibility(View.INVISIBLE);

            slot14Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time14");
        }
        // The threshold is 15*60 = 900. Slots are filled strictly in ascending order, so an
        // exception thrown in a later block leaves every slot up to this one already updated.
        if (duration > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time15");
        }
        if (duration > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time16");
        }
        if (duration > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time17");
        }
        // The threshold is 18*60 = 1080. A duration of 1081 reaches 16 slots, from 03 to 18.
        if (duration > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time18");
        }

        if (duration > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time19");
        }

        // The threshold is 20*60 = 1200. Between this check and the last one, only slots 21, 22
        // and 23 remain, at 1260, 1320 and 1380.
        if (duration > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time20");
        }
        if (duration > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time21");
        }
        // The threshold is 22*60 = 1320. A duration from 1321 to 1380 reaches every slot except
        // 23.
        if (duration > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time22");
        }
        // This is the last slot, so durations above 1380 all stop here. For example, 1381 and 5000
        // both reach every slot from 03 to 23, which is 21 lists, each with one copy. Adding a
        // slot after 23 would need a new view parameter, a new list field and another check
        // following the same NN*60 rule.
        if (duration > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(
                    jobTexts.get(itemPosition).getStaff_id(),
                    jobTexts.get(itemPosition).getStaff_name(),
                    jobTexts.get(itemPosition).getJob_id(),
                    jobTexts.get(itemPosition).getJobVisitId(),
                    jobTexts.get(itemPosition).getTaskId(),
                    jobTexts.get(itemPosition).getIsVisit(),
                    jobTexts.get(itemPosition).getTitle(),
                    jobTexts.get(itemPosition).getDisplay_value(),
                    jobTexts.get(itemPosition).getStatus_code(),
                    jobTexts.get(itemPosition).getBackground_color(),
                    jobTexts.get(itemPosition).getText_color(),
                    jobTexts.get(itemPosition).getDate(),
                    jobTexts.get(itemPosition).getIs_any_time(),
                    jobTexts.get(itemPosition).getStart_time(),
                    jobTexts.get(itemPosition).getEnd_time(),
                    false
            ));            Log.e("Found","time23");
        }
    }

    // Hides each hour slot view from 04:00 to 23:00 that the given minute count has passed
    // and adds a copy of the job text at the given position to that slot's list.
    public final void fillTimeSlots(int totalMinutes, int position, View slot04, View slot05, View slot06, View slot07, View slot08, View slot09, View slot10, View slot11, View slot12, View slot13, View slot14, View slot15, View slot16, View slot17, View slot18, View slot19, View slot20, View slot21, View slot22, View slot23) {
        // The checks are separate ifs, not else-if, so one call fills every slot from 04 up to the
        // last hour the minute count has passed. For example, 610 minutes (10:10) reaches slots 04
        // to 10, so seven views are hidden and seven copies are added. Any count above 23 * 60 =
        // 1380 reaches all twenty slots. A count below 240 changes nothing and never reads
        // jobTexts, so even an invalid position goes unnoticed.
        if (totalMinutes >= 4 * 60) {
            // INVISIBLE keeps the view's layout space, so the other slots in the row do not shift.
            // This method never makes a slot visible again. A later call with a smaller count
            // leaves earlier hidden views as they are.
            slot04.setVisibility(View.INVISIBLE);
            // Each slot gets its own new JobText built from every getter of the source entry, with
            // the last argument always false. The slot lists therefore never hold the object that
            // sits in jobTexts. The list is never cleared here, so calling again for the same
            // position appends a second copy to every slot it reaches. position must be a valid
            // index into jobTexts; otherwise get throws IndexOutOfBoundsException here, after
            // slot04 has already been hidden.
            slot04Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            // Every hidden slot writes one log line under the tag "Found", with the slot's hour as
            // the message.
            Log.e("Found", "time04");
        }
        // From here on, each slot is reached only once its hour boundary, a multiple of 60
        // minutes, has been passed. A view parameter is only touched when its condition holds, so
        // views for slots beyond the count may be null without failing.
        if (totalMinutes > 5 * 60) {
            slot05.setVisibility(View.INVISIBLE);
            slot05Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time05");
        }
        if (totalMinutes > 6 * 60) {
            slot06.setVisibility(View.INVISIBLE);
            slot06Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time06");
        }
        if (totalMinutes > 7 * 60) {
            slot07.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time07");
        }
        if (totalMinutes > 8 * 60) {
            slot08.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time08");
        }
        if (totalMinutes > 9 * 60) {
            slot09.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time09");
        }
        if (totalMinutes > 10 * 60) {
            slot10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time10");
        }
        if (totalMinutes > 11 * 60) {
            slot11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11");
        }
        if (totalMinutes > 12 * 60) {
            slot12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12");
        }
        if (totalMinutes > 13 * 60) {
            slot13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time13");
        }
        if (totalMinutes > 14 * 60) {
            slot14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time14");
        }
        if (totalMinutes > 15 * 60) {
            slot15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time15");
        }
        if (totalMinutes > 16 * 60) {
            slot16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time16");
        }
        if (totalMinutes > 17 * 60) {
            slot17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time17");
        }
        if (totalMinutes > 18 * 60) {
            slot18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time18");
        }
        if (totalMinutes > 19 * 60) {
            slot19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time19");
        }
        if (totalMinutes > 20 * 60) {
            slot20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time20");
        }
        if (totalMinutes > 21 * 60) {
            slot21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        if (totalMinutes > 22 * 60) {
            slot22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // This is the last slot. Minutes after 23 * 60 have no slot of their own, so a count past
        // midnight (above 1440) gives the same result as 1381.
        if (totalMinutes > 23 * 60) {
            slot23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(), jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(), jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }

    // startTimeInHours is compared against minutes since midnight (hour * 60)
    public final void collectLateSlots(int startTimeInHours,int j,View tittleText5,View tittleText6,View tittleText7,View tittleText8,View tittleText9,View tittleText10,View tittleText11,
                                  View tittleText12,View tittleText13,View tittleText14,View tittleText15,View tittleText16,View tittleText17,View tittleText18,View tittleText19,
                                  View tittleText20,View tittleText21,View tittleText22,View tittleText23){
        // The 19 checks are separate ifs, not else-if, so one job fills every slot whose hour
        // begins before its start. That is always an unbroken run from 05 upward. For example, 540
        // (09:00) passes 300, 360, 420 and 480 and fills slots 05 to 08. It stops at 09 because
        // 540 > 540 is false. A value of 300 or less fills nothing and touches no view.
        final int after5 = 5 * 60;
        // The comparison is strict, so a job starting exactly at 300 leaves slot 05 and its view
        // alone. The same holds at every later hour boundary.
        if (startTimeInHours > after5) {
            // The view is hidden before the list add. If get(j) or the add throws, this view stays
            // hidden with no entry in slot05Jobs, and no later slot is reached. Nothing here sets
            // a view back to VISIBLE, so a view hidden by an earlier call stays hidden even when
            // this call's job does not reach that hour.
            tittleText5.setVisibility(View.INVISIBLE);
            // A new JobText is built for each matching slot, so no two slot lists share an
            // instance. The getters feed the constructor in this order. The final argument is
            // false for every copy made by this method, whichever slot it goes into.
            slot05Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            // Logs at error level with tag "Found" once per filled slot. A job late in the day
            // writes up to 19 lines per call.
            Log.e("Found","time05");
        }
        // Each block keeps three things in step: the threshold hour * 60, tittleTextN, and
        // slotNNJobs. Changing one hour means changing all three, or a job lands in one hour's
        // list while another hour's view is hidden.
        final int after6 = 6 * 60;
        // The threshold is 360, so only starts from 361 on reach this slot. A start of 330 fills
        // slot 05 but not 06.
        if (startTimeInHours > after6) {
            tittleText6.setVisibility(View.INVISIBLE);
           slot06Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time06");
        }

        final int after7 = 7 * 60;
        if (startTimeInHours > after7) {
            tittleText7.setVisibility(View.INVISIBLE);
            slot07Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time07");
        }

        final int after8 = 8 * 60;
        if (startTimeInHours > after8) {
            tittleText8.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time08");
        }

        final int after9 = 9 * 60;
        if (startTimeInHours > after9) {
            tittleText9.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time09");
        }

        final int after10 = 10 * 60;
        if (startTimeInHours > after10) {
            tittleText10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time10");
        }

        final int after11 = 11 * 60;
        if (startTimeInHours > after11) {
            tittleText11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time11");
        }

        // Noon is 720. A job at exactly 12:00 fills slots 05 to 11, seven entries, and leaves slot
        // 12 and tittleText12 untouched.
        final int after12 = 12 * 60;
        if (startTimeInHours > after12) {
            tittleText12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time12");
        }

        final int after13 = 13 * 60;
        if (startTimeInHours > after13) {
            tittleText13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time13");
        }

        final int after14 = 14 * 60;
        if (startTimeInHours > after14) {
            tittleText14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time14");
        }

        final int after15 = 15 * 60;
        if (startTimeInHours > after15) {
            tittleText15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time15");
        }

        // The threshold is 960. A start of 1000 (16:40) fills slots 05 to 16, twelve entries, and
        // hides tittleText5 through tittleText16.
        final int after16 = 16 * 60;
        if (startTimeInHours > after16) {
            tittleText16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time16");
        }

        final int after17 = 17 * 60;
        if (startTimeInHours > after17) {
            tittleText17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time17");
        }

        final int after18 = 18 * 60;
        if (startTimeInHours > after18) {
            tittleText18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time18");
        }

        final int after19 = 19 * 60;
        if (startTimeInHours > after19) {
            tittleText19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time19");
        }

        final int after20 = 20 * 60;
        if (startTimeInHours > after20) {
            tittleText20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));
            Log.e("Found","time20");
        }

        final int after21 = 21 * 60;
        if (startTimeInHours > after21) {
            tittleText21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time21");
        }

        final int after22 = 22 * 60;
        if (startTimeInHours > after22) {
            tittleText22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time22");
        }

        // This is the last threshold, 1380. No upper limit is checked. Any start above it,
        // including values of 1440 or more, fills all 19 slots and hides all 19 views.
        final int after23 = 23 * 60;
        if (startTimeInHours > after23) {
            // Only reached for starts of 1381 or later. By then every earlier view in this call
            // has also been hidden.
            tittleText23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(
                    jobTexts.get(j).getStaff_id(),
                    jobTexts.get(j).getStaff_name(),
                    jobTexts.get(j).getJob_id(),
                    jobTexts.get(j).getJobVisitId(),
                    jobTexts.get(j).getTaskId(),
                    jobTexts.get(j).getIsVisit(),
                    jobTexts.get(j).getTitle(),
                    jobTexts.get(j).getDisplay_value(),
                    jobTexts.get(j).getStatus_code(),
                    jobTexts.get(j).getBackground_color(),
                    jobTexts.get(j).getText_color(),
                    jobTexts.get(j).getDate(),
                    jobTexts.get(j).getIs_any_time(),
                    jobTexts.get(j).getStart_time(),
                    jobTexts.get(j).getEnd_time(),
                    false));

            Log.e("Found","time23");
        }

    }

    //For every hour from 06:00 that the minute of day passes, hides that hour's view
    //and adds a copy of the job at position to that hour's list
    public final void hideAndCollect(int minutes, final int position, View line06, View line07, View line08, View line09, View line10, View line11, View line12,
                                View line13, View line14, View line15, View line16, View line17, View line18, View line19, View line20, View line21,
                                View line22, View line23) {

        // The thresholds are strict. 360 is 06:00, so minutes of exactly 360 changes nothing,
        // while 361 hides line06 and fills slot06Jobs. Zero, a negative value, or anything up to 360
        // leaves every view and list untouched.
        if (minutes > 360) {
            // INVISIBLE keeps the view's layout space. This method never sets a view back to
            // VISIBLE, so a hidden view stays hidden until other code resets it.
            line06.setVisibility(View.INVISIBLE);
            // A new JobText is built from the fifteen values of jobTexts.get(position), with false
            // as the last argument. The hour list therefore gets a new object, not the entry held
            // in jobTexts. position must be a valid index of jobTexts, since List.get throws
            // IndexOutOfBoundsException otherwise.
            slot06Jobs.add(new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false));
            // One log line is written per hour filled, so a job whose minutes exceed 1380 writes
            // eighteen lines.
            Log.e("Found","time06");
        }

        // Each hour is a separate if, not an else-if, so every threshold the minutes pass fires.
        // For example, minutes of 500 (08:20) passes 360, 420 and 480. That hides line06, line07 and
        // line08 and adds the job to slot06Jobs, slot07Jobs and slot08Jobs.
        if (minutes > 360 + 60) {
            // line07 belongs to 07:00 and is hidden only for minutes above 420.
            line07.setVisibility(View.INVISIBLE);
            // Nothing checks whether the job is already in the list. Calling again with the same
            // position and minutes adds another copy to every hour reached.
            slot07Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time07");
        }
        // The threshold for hour 06+k is 360 + 60*k. Here k = 2 gives 480, so 08:00 itself does
        // not count but 08:01 does.
        if (minutes > 360 + (60 * 2)) {
            line08.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time08");
        }
        // The thresholds rise by 60, so the hours reached always form an unbroken run from 06:00.
        // If this block fires, all the blocks before it fired too.
        if (minutes > 360 + (60 * 3)) {
            // If a view or list needed here is null, the exception comes after the earlier hours
            // were already hidden and filled. Those changes stay in place.
            line09.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time09");
        }
        // 360 + 60*4 = 600, which is 10:00.
        if (minutes > 360 + (60 * 4)) {
            line10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time10");
        }
        if (minutes > 360 + (60 * 5)) {
            line11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time11");
        }
        // 360 + 60*6 = 720, which is noon. A job at exactly 12:00 fills only the 06 through 11
        // lists.
        if (minutes > 360 + (60 * 6)) {
            line12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time12");
        }
        // 360 + 60*7 = 780, which is 13:00.
        if (minutes > 360 + (60 * 7)) {
            line13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time13");
        }
        if (minutes > 360 + (60 * 8)) {
            line14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time14");
        }
        // 360 + 60*9 = 900, which is 15:00.
        if (minutes > 360 + (60 * 9)) {
            line15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time15");
        }
        if (minutes > 360 + (60 * 10)) {
            line16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time16");
        }
        // 360 + 60*11 = 1020, which is 17:00.
        if (minutes > 360 + (60 * 11)) {
            line17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time17");
        }
        // 360 + 60*12 = 1080, which is 18:00.
        if (minutes > 360 + (60 * 12)) {
            line18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time18");
        }
        if (minutes > 360 + (60 * 13)) {
            line19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time19");
        }
        // 360 + 60*14 = 1200, which is 20:00.
        if (minutes > 360 + (60 * 14)) {
            line20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time20");
        }
        if (minutes > 360 + (60 * 15)) {
            line21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time21");
        }
        // 360 + 60*16 = 1320, which is 22:00.
        if (minutes > 360 + (60 * 16)) {
            line22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time22");
        }
        // 360 + 60*17 = 1380, which is 23:00. Minutes are not capped, so any value above 1440
        // behaves like 1439 and fills all eighteen hours.
        if (minutes > 360 + (60 * 17)) {
            // line23 is the last view parameter and is hidden only for minutes above 1380.
            line23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(
                            jobTexts.get(position).getStaff_id(),
                            jobTexts.get(position).getStaff_name(),
                            jobTexts.get(position).getJob_id(),
                            jobTexts.get(position).getJobVisitId(),
                            jobTexts.get(position).getTaskId(),
                            jobTexts.get(position).getIsVisit(),
                            jobTexts.get(position).getTitle(),
                            jobTexts.get(position).getDisplay_value(),
                            jobTexts.get(position).getStatus_code(),
                            jobTexts.get(position).getBackground_color(),
                            jobTexts.get(position).getText_color(),
                            jobTexts.get(position).getDate(),
                            jobTexts.get(position).getIs_any_time(),
                            jobTexts.get(position).getStart_time(),
                            jobTexts.get(position).getEnd_time(),
                            false));
            Log.e("Found","time23");
        }


    }

    // For every hour from 07:00 to 23:00 that the given time (in minutes) lies past, hides that
    // hour's view and adds a copy of the job at pos to that hour's list.
     public final void distributeByTime(int timeInMins,
                                   int pos,
                                   View v07on,View v08on,View v09on,View v10on,View v11on,
                                   View v12on,View v13on,View v14on,View v15on,View v16on,
                                   View v17on,View v18on,View v19on,View v20on,View v21on,
                                   View v22on,View v23on){
        // This is the number of minutes in a day. Divided by 24 it gives exactly 60, so
        // hourUpperBound / 24 * N is the minute at which hour N starts; for example 60 * 13 = 780
        // for 13:00. Dividing before multiplying is exact only because 1440 is a multiple of 24. A
        // value that is not a multiple would round every threshold down.
        int hourUpperBound = 1440;

        // Each hour is tested on its own rather than in an else-if chain, so one call can fill
        // several slots. The comparison is strict: a time of 600 (10:00) passes the 07, 08 and 09
        // checks but not the 10 check. A time of exactly 420 adds nothing to slot 07, and any time
        // of 420 or less leaves every view and list untouched.
        if(timeInMins > hourUpperBound / 24 * 7){
            // INVISIBLE keeps the view's space in the layout, unlike GONE. Nothing in this method
            // makes a view visible again, so a view hidden by one call stays hidden on later
            // calls.
            v07on.setVisibility(View.INVISIBLE);
            // Builds a new JobText from the getters of the entry at pos, with false as the last
            // argument, rather than adding that entry itself. pos must be a valid index into
            // jobTexts. Because the view above is hidden first, a failing get leaves this view
            // hidden with nothing added. Slots already filled earlier in the same call are not
            // undone. Nothing checks for an existing copy, so calling again with the same pos adds
            // another copy to every slot that passes.
            slot07Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            // Writes one line at error priority for each slot filled, so a late time logs up to
            // seventeen lines per call.
            Log.e("Found","time07");
        }
        if(timeInMins > hourUpperBound / 24 * 8){
            v08on.setVisibility(View.INVISIBLE);
            slot08Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time08");
        }
        if(timeInMins > hourUpperBound / 24 * 9){
            v09on.setVisibility(View.INVISIBLE);
            slot09Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time09");
        }
        if(timeInMins > hourUpperBound / 24 * 10){
            v10on.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time10");
        }
        if(timeInMins > hourUpperBound / 24 * 11){
            v11on.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time11");
        }
        if(timeInMins > hourUpperBound / 24 * 12){
            v12on.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time12");
        }
        if(timeInMins > hourUpperBound / 24 * 13){
            v13on.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time13");
        }
        if(timeInMins > hourUpperBound / 24 * 14){
            v14on.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time14");
        }
        if(timeInMins > hourUpperBound / 24 * 15){
            v15on.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time15");
        }
        if(timeInMins > hourUpperBound / 24 * 16){
            v16on.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time16");
        }
        if(timeInMins > hourUpperBound / 24 * 17){
            v17on.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time17");
        }
        if(timeInMins > hourUpperBound / 24 * 18){
            v18on.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time18");
        }
        if(timeInMins > hourUpperBound / 24 * 19){
            v19on.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time19");
        }
        if(timeInMins > hourUpperBound / 24 * 20){
            v20on.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time20");
        }
        if(timeInMins > hourUpperBound / 24 * 21){
            v21on.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time21");
        }
        if(timeInMins > hourUpperBound / 24 * 22){
            v22on.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time22");
        }
        // This is the highest threshold, 1380. Any time above it passes all seventeen checks,
        // including values beyond 1440, because no upper limit is applied.
        if(timeInMins > hourUpperBound / 24 * 23){
            v23on.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(pos).getStaff_id(), jobTexts.get(pos).getStaff_name(), jobTexts.get(pos).getJob_id(), jobTexts.get(pos).getJobVisitId(), jobTexts.get(pos).getTaskId(), jobTexts.get(pos).getIsVisit(), jobTexts.get(pos).getTitle(), jobTexts.get(pos).getDisplay_value(), jobTexts.get(pos).getStatus_code(), jobTexts.get(pos).getBackground_color(), jobTexts.get(pos).getText_color(), jobTexts.get(pos).getDate(), jobTexts.get(pos).getIs_any_time(), jobTexts.get(pos).getStart_time(), jobTexts.get(pos).getEnd_time(), false));
            Log.e("Found","time23");
        }
    }

    // Hides every hour slot view whose start (in minutes of the day) lies before the given time
    // and copies the job at the given position into that slot's list.
    public final void hideTimeSlots(int time, int position, View time08, View time09, View time10, View time11, View time12,
                               View time13, View time14, View time15, View time16, View time17, View time18,
                               View time19, View time20, View time21, View time22, View time23) {

        // Each threshold is the slot's start in minutes of the day, the hour times 60, so 480 = 8
        // × 60. The comparison is strict: a time of exactly 480 leaves time08 visible and adds
        // nothing. Any time of 480 or less leaves every slot alone. These are separate ifs, not
        // else-if, so every threshold the time passes takes effect.
        if (time > 480) {
            // INVISIBLE, unlike GONE, still keeps the view's space in the layout. The view is
            // hidden before the copy is built. If position is out of range for jobTexts, the get
            // call throws after this slot is already hidden but before its list changes. Every
            // branch below follows the same order.
            time08.setVisibility(View.INVISIBLE);
            // Each slot gets a fresh JobText, so every slot list holds its own object rather than
            // one reference shared across slots or with jobTexts. The fields are passed on as the
            // getters return them. The final argument is always false in these copies.
            JobText jobText = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            // Nothing checks for an entry already present, so calling again with the same position
            // appends another copy to every matching list.
            slot08Jobs.add(jobText);
            // This is logged at error level under the tag "Found", once for each slot that
            // matches, so a single call can write up to sixteen lines.
            Log.e("Found", "time08");
        }
        if (time > 540) {
            time09.setVisibility(View.INVISIBLE);
            JobText jobText2 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot09Jobs.add(jobText2);
            Log.e("Found", "time09");

        }

        // For example, time 615 (10:15) passes 480, 540 and 600. That hides time08, time09 and
        // time10 and adds one copy each to slot08Jobs, slot09Jobs and slot10Jobs, while 660 and
        // above stay untouched. A time of exactly 600 stops one slot earlier, hiding only time08
        // and time09.
        if (time > 600) {
            time10.setVisibility(View.INVISIBLE);
            JobText jobText3 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot10Jobs.add(jobText3);
            Log.e("Found", "time10");
        }

        if (time > 660) {
            time11.setVisibility(View.INVISIBLE);
            JobText jobText4 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot11Jobs.add(jobText4);
            Log.e("Found", "time11");
        }

        if (time > 720) {
            time12.setVisibility(View.INVISIBLE);
            JobText jobText5 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot12Jobs.add(jobText5);
            Log.e("Found", "time12");
        }

        if (time > 780) {
            time13.setVisibility(View.INVISIBLE);
            JobText jobText6 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot13Jobs.add(jobText6);
            Log.e("Found", "time13");
        }

        if (time > 840) {
            time14.setVisibility(View.INVISIBLE);
            JobText jobText7 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot14Jobs.add(jobText7);
            Log.e("Found", "time14");
        }

        if (time > 900) {
            time15.setVisibility(View.INVISIBLE);
            JobText jobText8 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot15Jobs.add(jobText8);
            Log.e("Found", "time15");
        }

        if (time > 960) {
            time16.setVisibility(View.INVISIBLE);
            JobText jobText9 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot16Jobs.add(jobText9);
            Log.e("Found", "time16");
        }

        if (time > 1020) {
            time17.setVisibility(View.INVISIBLE);
            JobText jobText10 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot17Jobs.add(jobText10);
            Log.e("Found", "time17");
        }

        if (time > 1080) {
            time18.setVisibility(View.INVISIBLE);
            JobText jobText11 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot18Jobs.add(jobText11);
            Log.e("Found", "time18");
        }

        if (time > 1140) {
            time19.setVisibility(View.INVISIBLE);
            JobText jobText12 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot19Jobs.add(jobText12);
            Log.e("Found", "time19");
        }


        if (time > 1200) {
            time20.setVisibility(View.INVISIBLE);
            JobText jobText13 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot20Jobs.add(jobText13);
            Log.e("Found", "time20");
        }


        if (time > 1260) {
            time21.setVisibility(View.INVISIBLE);
            JobText jobText14 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot21Jobs.add(jobText14);
            Log.e("Found", "time21");
        }


        if (time > 1320) {
            time22.setVisibility(View.INVISIBLE);
            JobText jobText15 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot22Jobs.add(jobText15);
            Log.e("Found", "time22");
        }


        // This is the last threshold, 23 × 60. A time above it has passed every check above as
        // well, so all sixteen views end up invisible and all sixteen lists gain a copy. No upper
        // bound is checked, so 1381 and any larger value behave the same.
        if (time > 1380) {
            time23.setVisibility(View.INVISIBLE);
            JobText jobText16 = new JobText(
                    jobTexts.get(position).getStaff_id(),
                    jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(),
                    jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(),
                    jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(),
                    jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(),
                    jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(),
                    jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(),
                    jobTexts.get(position).getEnd_time(),
                    false
            );
            slot23Jobs.add(jobText16);
            Log.e("Found", "time23");
        }
    }

    // Hides each time-slot view from 10:00 on that the time (in minutes) has passed and copies the
    // job text into that slot's list.
    public final void hideTimeSlotsFrom10(int formattedTime, int position, View time10, View time11,
                               View time12, View time13, View time14, View time15, View time16, View time17,
                               View time18, View time19, View time20, View time21, View time22, View time23) {

        // Each check below is a separate if, not an else-if. One call therefore hides every slot
        // whose start the time has passed and adds a copy of the job to each of those lists.
        // Example: 725 (12:05) passes 600, 660 and 720, so it hides time10, time11 and time12 and
        // adds three copies. The comparisons are strict, so 600 itself passes none. Zero, a
        // negative value or any time up to 600 changes nothing. time09 and slot09Jobs are never
        // touched here.
        if (formattedTime > 600) {
            // INVISIBLE, not GONE, keeps the view's space in the layout, so the remaining slots
            // stay where they were. Neither method ever sets a view back to VISIBLE.
            time10.setVisibility(View.INVISIBLE);
            // A new JobText is built from every field of the job at position, with false as the
            // final argument. The slot list therefore holds its own object rather than the
            // instance in jobTexts. Calling again for the same position adds another copy to the
            // same list.
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            // Logged at error level on every hit, so one call can write up to fourteen lines under
            // the tag "Found".
            Log.e("Found", "time10");
        }
        // 660 = 11 * 60, so 11:00 exactly leaves time11 shown and 661 hides it.
        if (formattedTime > 660) {
            time11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11");
        }
        // 720 = 12 * 60. Times are minutes since midnight, not a 12-hour clock value.
        if (formattedTime > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12");
        }
        // 780 = 13 * 60, i.e. 1 pm.
        if (formattedTime > 780) {
            time13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));

            Log.e("Found", "time13");
        }
        // 840 = 14 * 60.
        if (formattedTime > 840) {
            time14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time14");
        }
        // 900 = 15 * 60. On this 24-hour scale 3 pm is 900, never 180.
        if (formattedTime > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time15");
        }
        // 960 = 16 * 60.
        if (formattedTime > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time16");
        }
        // 1020 = 17 * 60.
        if (formattedTime > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time17");
        }
        // 1080 = 18 * 60.
        if (formattedTime > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time18");
        }
        // 1140 = 19 * 60.
        if (formattedTime > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time19");
        }
        // 1200 = 20 * 60.
        if (formattedTime > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time20");
        }
        // 1260 = 21 * 60.
        if (formattedTime > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        // 1320 = 22 * 60.
        if (formattedTime > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // 1380 = 23 * 60, the last slot. Any larger value, even one past 1440 (24:00), hides all
        // fourteen slots from 10 to 23 and adds fourteen copies.
        if (formattedTime > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }

    // Same as above, starting from the 09:00 slot.
    public final void hideTimeSlotsFrom09(int formattedTime, int position, View time09, View time10, View time11,
                               View time12, View time13, View time14, View time15, View time16, View time17,
                               View time18, View time19, View time20, View time21, View time22, View time23) {
        // Follows the same rules as hideTimeSlotsFrom10, plus a 09:00 slot checked first. 540 = 9
        // * 60, so 09:00 exactly leaves time09 shown and 541 hides it. Example: 605 (10:05) hides
        // time09 and time10 and adds one copy each to slot09Jobs and slot10Jobs.
        if (formattedTime > 540) {
            // INVISIBLE keeps the slot's space in the layout, as in the other method.
            time09.setVisibility(View.INVISIBLE);
            // A separate JobText per slot list, with the same final argument of false. Repeated
            // calls for one position add duplicates.
            slot09Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time09");
        }
        // The blocks from here on match hideTimeSlotsFrom10 exactly. A change to a threshold, to
        // the copied fields or to the visibility used must be made in both methods, or the two
        // starting points will disagree.
        if (formattedTime > 600) {
            time10.setVisibility(View.INVISIBLE);
            slot10Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time10");
        }
        if (formattedTime > 660) {
            time11.setVisibility(View.INVISIBLE);
            slot11Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time11");
        }
        if (formattedTime > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time12");
        }
        if (formattedTime > 780) {
            time13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time13");
        }
        if (formattedTime > 840) {
            time14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time14");
        }
        if (formattedTime > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time15");
        }
        if (formattedTime > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time16");
        }
        if (formattedTime > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time17");
        }
        if (formattedTime > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time18");
        }
        if (formattedTime > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time19");
        }
        if (formattedTime > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time20");
        }
        if (formattedTime > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        if (formattedTime > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // Any time past 1380 hides all fifteen slots, 09 through 23, and adds fifteen copies of
        // the job.
        if (formattedTime > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(),
                    jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(), jobTexts.get(position).getTaskId(),
                    jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(),
                    jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(),
                    jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }

    // For every hour slot that begins before sMinutes (minutes since midnight), hides the slot's view
    // and adds a copy of the job at position i to that slot's list.
    public final void fillSlots11To23(int sMinutes, int i, View time11, View time12, View time13, View time14, View time15, View time16, View time17, View time18, View time19, View time20, View time21, View time22, View time23) {
        // Each threshold is the slot's hour times 60 (11 * 60 = 660). The test is strict, so a
        // start of exactly 660 leaves slot 11 alone. The checks are separate ifs, not else-ifs, so
        // every hour below sMinutes is filled. For example, 800 (13:20) fills slots 11, 12 and 13
        // and leaves 14 to 23 untouched. A value of 660 or less changes nothing.
        if (sMinutes > 660) {
            // INVISIBLE hides the slot's view but keeps its layout space, so the rows below do not
            // shift. Nothing here sets a view back to VISIBLE, so a hidden slot stays hidden until
            // other code resets it.
            time11.setVisibility(View.INVISIBLE);
            // Each slot gets its own new JobText, so entries in different slot lists are separate
            // objects rather than one shared instance. The last constructor argument is always
            // false here, whatever the source job holds. jobTexts.get(i) throws
            // IndexOutOfBoundsException when i is not a valid index. Calling again with the same i
            // appends a second copy, so callers must avoid repeat calls or clear the lists first.
            slot11Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            // Every filled slot logs at error level under the tag "Found", so one job can log up
            // to thirteen lines.
            Log.e("Found","time11");
        }
        // Slot 12 starts at 720 (12 * 60). The same strict comparison applies, so a start of
        // exactly 720 fills slot 11 but not slot 12.
        if (sMinutes > 720) {
            time12.setVisibility(View.INVISIBLE);
            slot12Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time12");
        }
        if (sMinutes > 780) {
            time13.setVisibility(View.INVISIBLE);
            slot13Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time13");
        }
        if (sMinutes > 840) {
            time14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time14");
        }
        if (sMinutes > 900) {
            time15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time15");
        }
        if (sMinutes > 960) {
            time16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time16");
        }
        if (sMinutes > 1020) {
            time17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time17");
        }
        if (sMinutes > 1080) {
            time18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time18");
        }
        if (sMinutes > 1140) {
            time19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time19");
        }
        if (sMinutes > 1200) {
            time20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time20");
        }
        if (sMinutes > 1260) {
            time21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time21");
        }
        if (sMinutes > 1320) {
            time22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time22");
        }
        // The last check is at 1380 (23 * 60). Values above it fill every slot from 11 to 23. No
        // upper bound is checked, so values past 1440 behave the same as 1381.
        if (sMinutes > 1380) {
            time23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(), jobTexts.get(i).getStaff_name(), jobTexts.get(i).getJob_id(), jobTexts.get(i).getJobVisitId(), jobTexts.get(i).getTaskId(), jobTexts.get(i).getIsVisit(), jobTexts.get(i).getTitle(), jobTexts.get(i).getDisplay_value(), jobTexts.get(i).getStatus_code(), jobTexts.get(i).getBackground_color(), jobTexts.get(i).getText_color(), jobTexts.get(i).getDate(), jobTexts.get(i).getIs_any_time(), jobTexts.get(i).getStart_time(), jobTexts.get(i).getEnd_time(), false));
            Log.e("Found","time23");
        }
    }

    /**
     * Same rule as fillSlots11To23, but it starts at slot 12 and never touches slot 11 or its
     * list. With sMinutes from 661 to 720 this method does nothing, while the 11-to-23 variant
     * would fill slot 11. The t12 to t23 views match slots 12 to 23 in order, so passing them in a
     * different order hides the wrong rows. The lists they feed are still filled cumulatively.
     */
    public final void fillSlots12To23(int sMinutes, int i, View t12, View t13, View t14, View t15, View t16, View t17, View t18, View t19, View t20, View t21, View t22, View t23) {
            // The threshold is 12 * 60. The strict comparison means a start of exactly 720 fills
            // nothing in this method.
            if (sMinutes> 720){
                t12.setVisibility(View.INVISIBLE);
                // The copy is built field by field from jobTexts.get(i), with the final flag
                // forced to false. As in the other method, i must be a valid index into jobTexts,
                // and a repeat call for the same job duplicates the entry.
                slot12Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time12");
            }
            if (sMinutes> 780){
                t13.setVisibility(View.INVISIBLE);
                slot13Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time13");
            }
            if (sMinutes> 840){
                t14.setVisibility(View.INVISIBLE);
                slot14Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time14");
            }
            if (sMinutes> 900){
                t15.setVisibility(View.INVISIBLE);
                slot15Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time15");
            }
            if (sMinutes> 960){
                t16.setVisibility(View.INVISIBLE);
                slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time16");
            }
            if (sMinutes> 1020){
                t17.setVisibility(View.INVISIBLE);
                slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time17");
            }
            if (sMinutes> 1080){
                t18.setVisibility(View.INVISIBLE);
                slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time18");
            }
            if (sMinutes> 1140){
                t19.setVisibility(View.INVISIBLE);
                slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time19");
            }
            if (sMinutes> 1200){
                t20.setVisibility(View.INVISIBLE);
                slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time20");
            }
            if (sMinutes> 1260){
                t21.setVisibility(View.INVISIBLE);
                slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time21");
            }
            if (sMinutes> 1320){
                t22.setVisibility(View.INVISIBLE);
                slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time22");
            }
            // At 1380 (23 * 60) this is the last slot. A start above it has filled all twelve
            // slots from 12 to 23 by the time this runs.
            if (sMinutes> 1380){
                t23.setVisibility(View.INVISIBLE);
                slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),jobTexts.get(i).getStaff_name(),jobTexts.get(i).getJob_id(),jobTexts.get(i).getJobVisitId(),jobTexts.get(i).getTaskId(),jobTexts.get(i).getIsVisit(),jobTexts.get(i).getTitle(),jobTexts.get(i).getDisplay_value(),jobTexts.get(i).getStatus_code(),jobTexts.get(i).getBackground_color(),jobTexts.get(i).getText_color(),jobTexts.get(i).getDate(),jobTexts.get(i).getIs_any_time(),jobTexts.get(i).getStart_time(),jobTexts.get(i).getEnd_time(),false));
                Log.e("Found","time23");
            }
    }

    // y is a time in minutes of the day; every hour slot it has passed is hidden
    // and gets a copy of the job at index i.
    public final void fillSlots13To23(
                                int y,
                                int i,
                                View v13,
                                View v14,
                                View v15,
                                View v16,
                                View v17,
                                View v18,
                                View v19,
                                View v20,
                                View v21,
                                View v22,
                                View v23)
        {
        // Thresholds are whole hours in minutes, from 13 × 60 = 780 up to 23 × 60 = 1380, and each
        // uses a strict greater-than. A time of exactly 780 leaves slot 13 alone, while 781 hides
        // it. Worked example: y = 905 passes 780, 840 and 900, so slots 13, 14 and 15 are hidden
        // and each gets one copy. It does not reach 960, so slots 16 to 23 are unchanged. If y is
        // 780 or less, including zero and negative values, nothing at all happens.
        if(y > 780 ){
            // The view is hidden before the copy is made. If reading jobTexts fails, this slot is
            // invisible but has no entry in its list. INVISIBLE, unlike GONE, keeps the view's
            // space in the layout, so the other hour views keep their positions.
            v13.setVisibility(View.INVISIBLE);
            // Each passing slot gets its own new JobText, built field by field from the source, so
            // no two slot lists ever hold the same JobText instance, and neither does jobTexts.
            // The sixteenth argument is always false here, whatever the source job holds.
            slot13Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            // Every slot that passes writes one line at error level with tag "Found". A single
            // call can therefore log up to eleven lines, one per hour from 13 to 23.
            Log.e("Found","time13");
        }
        // These are separate ifs, not else-if. Because the thresholds rise, every slot from the
        // first one up to the last one passed is filled, not just the latest. Calling again with
        // the same i adds another copy to each of those lists, so only the caller can prevent
        // duplicates. A view parameter is only used when its threshold is passed, so views for
        // later slots are never touched for smaller y.
        if (y > 840) {
            v14.setVisibility(View.INVISIBLE);
            slot14Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time14");
        }
        if (y > 900) {
            v15.setVisibility(View.INVISIBLE);
            slot15Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time15");
        }
        if (y > 960) {
            v16.setVisibility(View.INVISIBLE);
            slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time16");
        }
        if (y > 1020) {
            v17.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time17");
        }
        if (y > 1080) {
            v18.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time18");
        }
        if (y > 1140) {
            v19.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time19");
        }
        if (y > 1200) {
            v20.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time20");
        }
        if (y > 1260) {
            v21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time21");
        }
        if (y > 1320) {
            v22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time22");
        }
        // This is the last threshold, 1380. In a day of 1440 minutes, only times from 1381 to 1439
        // reach it. There is no upper bound, so values of 1440 or more also pass every check and
        // fill all eleven slots.
        if (y > 1380) {
            v23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                    jobTexts.get(i).getStaff_name(),
                    jobTexts.get(i).getJob_id(),
                    jobTexts.get(i).getJobVisitId(),
                    jobTexts.get(i).getTaskId(),
                    jobTexts.get(i).getIsVisit(),
                    jobTexts.get(i).getTitle(),
                    jobTexts.get(i).getDisplay_value(),
                    jobTexts.get(i).getStatus_code(),
                    jobTexts.get(i).getBackground_color(),
                    jobTexts.get(i).getText_color(),
                    jobTexts.get(i).getDate(),
                    jobTexts.get(i).getIs_any_time(),
                    jobTexts.get(i).getStart_time(),
                    jobTexts.get(i).getEnd_time(),
                    false));
            Log.e("Found","time23");
        }
    }

    /**
     * This follows the same pattern as fillSlots13To23 but starts at slot 14. Slot 13's view and
     * list are never touched, whatever y is. A time from 781 to 840 does nothing here, although
     * fillSlots13To23 would hide slot 13 for it. If y is 840 or less, every view and list stays as
     * it was.
     */
    public final void fillSlots14To23(int y, int i, View v14, View v15, View v16, View v17, View v18, View v19, View v20, View v21, View v22, View v23) {
            // Worked example: y = 1000 passes 840, 900 and 960. That hides slots 14, 15 and 16 and
            // adds one copy to each of their lists. Slots 17 to 23 need more than 1020 and stay
            // unchanged.
            if(y > 840 ){
                v14.setVisibility(View.INVISIBLE);
                slot14Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time14");
            }
            if (y > 900) {
                v15.setVisibility(View.INVISIBLE);
                slot15Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time15");
            }
            if (y > 960) {
                v16.setVisibility(View.INVISIBLE);
                slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time16");
            }
            if (y > 1020) {
                v17.setVisibility(View.INVISIBLE);
                slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time17");
            }
            if (y > 1080) {
                v18.setVisibility(View.INVISIBLE);
                slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time18");
            }
            if (y > 1140) {
                v19.setVisibility(View.INVISIBLE);
                slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time19");
            }
            if (y > 1200) {
                v20.setVisibility(View.INVISIBLE);
                slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time20");
            }
            if (y > 1260) {
                v21.setVisibility(View.INVISIBLE);
                slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time21");
            }
            if (y > 1320) {
                v22.setVisibility(View.INVISIBLE);
                slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time22");
            }
            if (y > 1380) {
                v23.setVisibility(View.INVISIBLE);
                slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time23");
            }
    }

    /**
     * This follows the same pattern starting at slot 15 and takes nine views. Slots 13 and 14 are
     * never touched. Any time up to 900 changes nothing here, including 841 to 900, which would
     * hide slot 14 in fillSlots14To23.
     */
    public final void fillSlots15To23(int y, int i, View v15, View v16, View v17, View v18, View v19, View v20, View v21, View v22, View v23) {
            // Worked example: y = 1400 passes every threshold from 900 to 1380. All nine views v15
            // to v23 are hidden, and nine separate copies of the same job are added, one per list.
            if(y > 900 ){
                v15.setVisibility(View.INVISIBLE);
                // The constructor arguments are in the same order as in the other blocks. A change
                // to JobText's constructor has to be made in every one of the thirty-one copies
                // across the three methods, or the slots will disagree about what they hold.
                slot15Jobs.add(
                    new JobText(
                            jobTexts.get(i).getStaff_id(),
                            jobTexts.get(i).getStaff_name(),
                            jobTexts.get(i).getJob_id(),
                            jobTexts.get(i).getJobVisitId(),
                            jobTexts.get(i).getTaskId(),
                            jobTexts.get(i).getIsVisit(),
                            jobTexts.get(i).getTitle(),
                            jobTexts.get(i).getDisplay_value(),
                            jobTexts.get(i).getStatus_code(),
                            jobTexts.get(i).getBackground_color(),
                            jobTexts.get(i).getText_color(),
                            jobTexts.get(i).getDate(),
                            jobTexts.get(i).getIs_any_time(),
                            jobTexts.get(i).getStart_time(),
                            jobTexts.get(i).getEnd_time(),
                            false
                    )
                );
                Log.e("Found","time15");
            }
            // From here on the blocks differ only in their threshold, view and list. Each step of
            // 60 minutes is one hour: 960 is slot 16, 1020 is slot 17, and so on up to 1380 for
            // slot 23.
            if (y > 960) {
                v16.setVisibility(View.INVISIBLE);
                slot16Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time16");
            }
            if (y > 1020) {
                v17.setVisibility(View.INVISIBLE);
                slot17Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time17");
            }
            if (y > 1080) {
                v18.setVisibility(View.INVISIBLE);
                slot18Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time18");
            }
            if (y > 1140) {
                v19.setVisibility(View.INVISIBLE);
                slot19Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time19");
            }
            if (y > 1200) {
                v20.setVisibility(View.INVISIBLE);
                slot20Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time20");
            }
            if (y > 1260) {
                v21.setVisibility(View.INVISIBLE);
                slot21Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time21");
            }
            if (y > 1320) {
                v22.setVisibility(View.INVISIBLE);
                slot22Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time22");
            }
            if (y > 1380) {
                v23.setVisibility(View.INVISIBLE);
                slot23Jobs.add(new JobText(jobTexts.get(i).getStaff_id(),
                        jobTexts.get(i).getStaff_name(),
                        jobTexts.get(i).getJob_id(),
                        jobTexts.get(i).getJobVisitId(),
                        jobTexts.get(i).getTaskId(),
                        jobTexts.get(i).getIsVisit(),
                        jobTexts.get(i).getTitle(),
                        jobTexts.get(i).getDisplay_value(),
                        jobTexts.get(i).getStatus_code(),
                        jobTexts.get(i).getBackground_color(),
                        jobTexts.get(i).getText_color(),
                        jobTexts.get(i).getDate(),
                        jobTexts.get(i).getIs_any_time(),
                        jobTexts.get(i).getStart_time(),
                        jobTexts.get(i).getEnd_time(),
                        false));
                Log.e("Found","time23");
            }
    }

    // time is in minutes of the day; each later hour slot the job runs into gets a copy of it
    public final void assignSlots(int time, int index,View x8,View x9,View x10,View x11,View x12,View x13,View x14,View x15){


        // This ten-View overload checks all eight slots from 16:00, and the views pair with the
        // hours in order, x8 with 16:00 through x15 with 23:00. The checks are separate ifs, not
        // else-if, so a job goes into every slot whose start it passes. For time 1290 (21:30) the
        // tests at 960, 1020, 1080, 1140, 1200 and 1260 pass, so slots 16 to 21 each get a copy
        // and x8 to x13 are hidden, while 1320 and 1380 fail. The comparison is strict: time 960
        // exactly leaves slot 16 untouched, and any time of 960 or less makes the call do nothing.
        if(time > 960  ) {
            // INVISIBLE, unlike GONE, keeps the view's space in the layout, so the other cells of
            // the row stay where they are. Nothing in this class sets these views back to VISIBLE.
            x8.setVisibility(View.INVISIBLE);
            // A new JobText is built from the source's getters instead of adding the source
            // itself. Each slot list therefore holds its own object, distinct from the one in
            // jobTexts and from the copies in other slots. The last argument is a literal false
            // and is not read from the source job.
            slot16Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));

            // This logs at error level under the tag "Found", so one call can write up to eight
            // such lines.
            Log.e("Found", "time16");

        }
        // Any time that passes this test has already passed the one above. A job therefore never
        // lands in a later slot of this overload without also being in every earlier one.
        if(  time > 1020 ){
            x9.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time17");

        }
        if(   time > 1080   ){
            x10.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time18");

        }
        if( time >  1140   ){
            x11.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time19");

        }
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        // There is no upper limit: any time past 1380 lands in slot 23, including values past the
        // end of the day at 1440, and no slot after 23:00 exists.
        if( time >  1380  ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }



    }

    /**
     * This nine-View overload starts checking at 17:00. slot16Jobs is never touched, and no view
     * stands for 16:00. x9 pairs with 17:00 and x15 with 23:00. A time of 1020 or less does
     * nothing.
     */
    public final void assignSlots(
            int time,
            int index,
            View x9,
            View x10,
            View x11,
            View x12,
            View x13,
            View x14,
            View x15
    ){

        // The thresholds and strict comparison match the ten-View overload. For example, time 1100
        // passes 1020 and 1080 but not 1140, so only slot17Jobs and slot18Jobs get a copy.
        if(  time > 1020 ){
            x9.setVisibility(View.INVISIBLE);
            slot17Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time17");

        }
        if(   time > 1080   ){
            x10.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time18");

        }
        if( time >  1140   ){
            x11.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time19");

        }
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        if( time >  1380  ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }
    }


    /**
     * This eight-View overload starts at 18:00, and slot16Jobs and slot17Jobs are never touched.
     * x10 pairs with 18:00 and x15 with 23:00.
     */
    public final void assignSlots(
            int time,
            int index,
            View x10,
            View x11,
            View x12,
            View x13,
            View x14,
            View x15
    ){

        // For time 1200 exactly, 1080 and 1140 pass but 1200 does not, so only slots 18 and 19 get
        // copies and only x10 and x11 are hidden.
        if(   time > 1080   ){
            x10.setVisibility(View.INVISIBLE);
            slot18Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time18");

        }
        if( time >  1140   ){
            x11.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time19");

        }
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        if( time >  1380   ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }
    }

    /**
     * This seven-View overload starts at 19:00, so only slot19Jobs to slot23Jobs can change. The
     * overloads differ only in how many Views they take. A call with one View fewer therefore
     * compiles against the overload an hour later and pairs each view with a different hour.
     */
    public final void assignSlots(
            int time,
            int index,
            View x11,
            View x12,
            View x13,
            View x14,
            View x15
    ){

        // For time 1170 (19:30) only this first test passes: slot19Jobs gets a copy and x11 is
        // hidden.
        if( time >  1140   ){
            x11.setVisibility(View.INVISIBLE);
            slot19Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time19");

        }
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        if( time >  1380   ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }
    }



    /**
     * This six-View overload starts at 20:00, the latest start among the overloads. x12 pairs with
     * 20:00 and x15 with 23:00. Times of 1200 or less change nothing.
     */
    public final void assignSlots(
            int time,
            int index,
            View x12,
            View x13,
            View x14,
            View x15
    ){


        // For time 1440 every test in this overload passes, and slots 20 to 23 each get a copy.
        if(time > 1200 ){
            x12.setVisibility(View.INVISIBLE);
            slot20Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time20");

        }
        if(time > 1260){
            x13.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time21");

        }
        if(time > 1320 ){
            x14.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time22");

        }
        // This is the last test in every overload, and the final View argument is always the one
        // hidden for 23:00.
        if( time >  1380   ){
            x15.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(index).getStaff_id(),
                    jobTexts.get(index).getStaff_name(),
                    jobTexts.get(index).getJob_id(),
                    jobTexts.get(index).getJobVisitId(),
                    jobTexts.get(index).getTaskId(),
                    jobTexts.get(index).getIsVisit(),
                    jobTexts.get(index).getTitle(),
                    jobTexts.get(index).getDisplay_value(),
                    jobTexts.get(index).getStatus_code(),
                    jobTexts.get(index).getBackground_color(),
                    jobTexts.get(index).getText_color(),
                    jobTexts.get(index).getDate(),
                    jobTexts.get(index).getIs_any_time(),
                    jobTexts.get(index).getStart_time(),
                    jobTexts.get(index).getEnd_time(),
                    false));
            Log.e("Found", "time23");

        }
    }

    // End time is in minutes of the day: past 23:00 the job also fills the 23:00 slot.
    public final void markLateSlotsFrom23(int eTime, int position, View line23) {
        // 1380 is 23 × 60, so this matches end times strictly after 23:00. A job ending at exactly
        // 23:00 (1380) gets nothing in the 23:00 slot, while one ending at 23:01 (1381) does.
        if (eTime > 1380) {
            // INVISIBLE keeps the hour line's space in the layout and GONE would not, so hiding
            // the line under a running job does not shift the rows around it.
            line23.setVisibility(View.INVISIBLE);
            // Each match adds a new JobText built field by field from jobTexts.get(position), with
            // false as the last argument. Nothing checks whether the job is already in the slot,
            // so calling this twice for the same position adds it twice. The slot list and
            // jobTexts must be non-null, and position must be a valid index or get() throws
            // IndexOutOfBoundsException.
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }

    // Fills the 22:00 and 23:00 slots the job runs into, hiding their hour lines.
    public final void markLateSlotsFrom22(int eTime, int position, View line22, View line23) {
        // 1320 is 22 × 60, so only end times after 22:00 take the 22:00 slot. A job ending at
        // 22:30 (1350) fills 22:00 but fails the 1380 test below.
        if (eTime > 1320) {
            line22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // This test is independent of the one above. Since 1380 > 1320, any job that reaches here
        // has also just been added to the 22:00 slot.
        if (eTime > 1380) {
            line23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }

    // Fills the 21:00, 22:00 and 23:00 slots the job runs into, hiding their hour lines.
    public final void markLateSlotsFrom21(int eTime, int position, View line21, View line22, View line23) {
        // The three tests are separate ifs, not else-if, and their thresholds rise by 60, so a job
        // ending after 23:00 passes all three and is added to the 21:00, 22:00 and 23:00 slots
        // alike. Only hours 21 to 23 are checked here, and the start time is never read, so
        // whether earlier slots are also filled is left to the caller.
        if (eTime > 1260) {
            line21.setVisibility(View.INVISIBLE);
            slot21Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time21");
        }
        // 1320 is 22 × 60. For example, an end time of 1330 (22:10) passes this test and the 1260
        // test above, but not the 1380 test below.
        if (eTime > 1320) {
            line22.setVisibility(View.INVISIBLE);
            slot22Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time22");
        }
        // 1380 is 23 × 60. Past this point the same job has been added to all three late slots,
        // one copy in each.
        if (eTime > 1380) {
            line23.setVisibility(View.INVISIBLE);
            slot23Jobs.add(new JobText(jobTexts.get(position).getStaff_id(), jobTexts.get(position).getStaff_name(), jobTexts.get(position).getJob_id(), jobTexts.get(position).getJobVisitId(),
                    jobTexts.get(position).getTaskId(), jobTexts.get(position).getIsVisit(), jobTexts.get(position).getTitle(), jobTexts.get(position).getDisplay_value(), jobTexts.get(position).getStatus_code(),
                    jobTexts.get(position).getBackground_color(), jobTexts.get(position).getText_color(), jobTexts.get(position).getDate(), jobTexts.get(position).getIs_any_time(),
                    jobTexts.get(position).getStart_time(), jobTexts.get(position).getEnd_time(), false));
            Log.e("Found", "time23");
        }
    }
    /**
     * This is an inner (non-static) class, so each holder can only be created through an adapter
     * instance and keeps a reference to it. It looks up every hour's list, container and line
     * once, so binding does not repeat the findViewById calls.
     */
    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvTotalTask,tvNameCircle;
        public LinearLayout layoutScheduleParent;

        /**
         * timeAny and time00 to time23 form one RecyclerView per hour, indexed by the two-digit
         * suffix, in the same order as the layoutParentTime and line fields.
         */
        public RecyclerView timeAny;
        public RecyclerView time00;
        public RecyclerView time01;
        public RecyclerView time02;
        public RecyclerView time03;
        public RecyclerView time04;
        public RecyclerView time05;
        public RecyclerView time06;
        public RecyclerView time07;
        public RecyclerView time08;
        public RecyclerView time09;
        public RecyclerView time10;
        public RecyclerView time11;
        public RecyclerView time12;
        public RecyclerView time13;
        public RecyclerView time14;
        public RecyclerView time15;
        public RecyclerView time16;
        public RecyclerView time17;
        public RecyclerView time18;
        public RecyclerView time19;
        public RecyclerView time20;
        public RecyclerView time21;
        public RecyclerView time22;
        public RecyclerView time23;

        public ConstraintLayout layoutParentAny;
        public ConstraintLayout layoutParentTime00;
        public ConstraintLayout layoutParentTime01;
        public ConstraintLayout layoutParentTime02;
        public ConstraintLayout layoutParentTime03;
        public ConstraintLayout layoutParentTime04;
        public ConstraintLayout layoutParentTime05;
        public ConstraintLayout layoutParentTime06;
        public ConstraintLayout layoutParentTime07;
        public ConstraintLayout layoutParentTime08;
        public ConstraintLayout layoutParentTime09;
        public ConstraintLayout layoutParentTime10;
        public ConstraintLayout layoutParentTime11;
        public ConstraintLayout layoutParentTime12;
        public ConstraintLayout layoutParentTime13;
        public ConstraintLayout layoutParentTime14;
        public ConstraintLayout layoutParentTime15;
        public ConstraintLayout layoutParentTime16;
        public ConstraintLayout layoutParentTime17;
        public ConstraintLayout layoutParentTime18;
        public ConstraintLayout layoutParentTime19;
        public ConstraintLayout layoutParentTime20;
        public ConstraintLayout layoutParentTime21;
        public ConstraintLayout layoutParentTime22;
        public ConstraintLayout layoutParentTime23;

        public View line00;
        public View line01;
        public View line02;
        public View line03;
        public View line04;
        public View line05;
        public View line06;
        public View line07;
        public View line08;
        public View line09;
        public View line10;
        public View line11;
        public View line12;
        public View line13;
        public View line14;
        public View line15;
        public View line16;
        public View line17;
        public View line18;
        public View line19;
        public View line20;
        public View line21;
        public View line22;
        public View line23;

        /**
         * Each cast assumes the layout declares that id with that view type. A mismatched type
         * throws ClassCastException here. A missing id leaves the field null until it is first
         * used.
         */
        public ScheduleViewHolder(View itemView) {
            super(itemView);

            timeAny = (RecyclerView) itemView.findViewById(R.id.timeany);
            time00 = (RecyclerView) itemView.findViewById(R.id.time00);
            time01 = (RecyclerView) itemView.findViewById(R.id.time01);
            time02 = (RecyclerView) itemView.findViewById(R.id.time02);
            time03 = (RecyclerView) itemView.findViewById(R.id.time03);
            time04 = (RecyclerView) itemView.findViewById(R.id.time04);
            time05 = (RecyclerView) itemView.findViewById(R.id.time05);
            time06 = (RecyclerView) itemView.findViewById(R.id.time06);
            time07 = (RecyclerView) itemView.findViewById(R.id.time07);
            time08 = (RecyclerView) itemView.findViewById(R.id.time08);
            time09 = (RecyclerView) itemView.findViewById(R.id.time09);
            time10 = (RecyclerView) itemView.findViewById(R.id.time10);
            time11 = (RecyclerView) itemView.findViewById(R.id.time11);
            time12 = (RecyclerView) itemView.findViewById(R.id.time12);
            time13 = (RecyclerView) itemView.findViewById(R.id.time13);
            time14 = (RecyclerView) itemView.findViewById(R.id.time14);
            time15 = (RecyclerView) itemView.findViewById(R.id.time15);
            time16 = (RecyclerView) itemView.findViewById(R.id.time16);
            time17 = (RecyclerView) itemView.findViewById(R.id.time17);
            time18 = (RecyclerView) itemView.findViewById(R.id.time18);
            time19 = (RecyclerView) itemView.findViewById(R.id.time19);
            time20 = (RecyclerView) itemView.findViewById(R.id.time20);
            time21 = (RecyclerView) itemView.findViewById(R.id.time21);
            time22 = (RecyclerView) itemView.findViewById(R.id.time22);
            time23 = (RecyclerView) itemView.findViewById(R.id.time23);

            layoutParentAny = (ConstraintLayout) itemView.findViewById(R.id.layoutparentany);
            layoutParentTime00 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime00);
            layoutParentTime01 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime01);
            layoutParentTime02 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime02);
            layoutParentTime03 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime03);
            layoutParentTime04 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime04);
            layoutParentTime05 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime05);
            layoutParentTime06 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime06);
            layoutParentTime07 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime07);
            layoutParentTime08 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime08);
            layoutParentTime09 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime09);
            layoutParentTime10 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime10);
            layoutParentTime11 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime11);
            layoutParentTime12 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime12);
            layoutParentTime13 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime13);
            layoutParentTime14 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime14);
            layoutParentTime15 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime15);
            layoutParentTime16 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime16);
            layoutParentTime17 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime17);
            layoutParentTime18 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime18);
            layoutParentTime19 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime19);
            layoutParentTime20 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime20);
            layoutParentTime21 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime21);
            layoutParentTime22 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime22);
            layoutParentTime23 = (ConstraintLayout) itemView.findViewById(R.id.layoutparenttime23);

            itemView.findViewById(R.id.lineany);
            line00 = itemView.findViewById(R.id.line00);
            line01 = itemView.findViewById(R.id.line01);
            line02 = itemView.findViewById(R.id.line02);
            line03 = itemView.findViewById(R.id.line03);
            line04 = itemView.findViewById(R.id.line04);
            line05 = itemView.findViewById(R.id.line05);
            line06 = itemView.findViewById(R.id.line06);
            line07 = itemView.findViewById(R.id.line07);
            line08 = itemView.findViewById(R.id.line08);
            line09 = itemView.findViewById(R.id.line09);
            line10 = itemView.findViewById(R.id.line10);
            line11 = itemView.findViewById(R.id.line11);
            line12 = itemView.findViewById(R.id.line12);
            line13 = itemView.findViewById(R.id.line13);
            line14 = itemView.findViewById(R.id.line14);
            line15 = itemView.findViewById(R.id.line15);
            line16 = itemView.findViewById(R.id.line16);
            line17 = itemView.findViewById(R.id.line17);
            line18 = itemView.findViewById(R.id.line18);
            line19 = itemView.findViewById(R.id.line19);
            line20 = itemView.findViewById(R.id.line20);
            line21 = itemView.findViewById(R.id.line21);
            line22 = itemView.findViewById(R.id.line22);
            line23 = itemView.findViewById(R.id.line23);

            tvName = (TextView) itemView.findViewById(R.id.tvname);
            tvTotalTask = (TextView) itemView.findViewById(R.id.tvtotaltask);
            tvNameCircle = (TextView) itemView.findViewById(R.id.tvnamecircle);
            layoutScheduleParent = (LinearLayout) itemView.findViewById(R.id.layoutscheduleparent);
        }
    }
}
