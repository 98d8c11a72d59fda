package app.schedule.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.MarkerCallback;
import app.ui.helpers.UiHelper;
import norrizo.app.Models.JobSchedule.JobText;
import norrizo.app.Models.JobSchedule.Schedule;
import norrizo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds JobText entries in many bucket lists. Each list is created once in the constructor and
 * reused, so references to them stay valid after clearTextLists.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter<ScheduleViewHolder> {

    public Context context;
    public List<Schedule> schedules;
    public List<JobText> jobTexts;
    public List<JobText> anyJobs;
    public List<JobText> doneTexts;
    public List<JobText> staffJobs;
    public MarkerCallback listener;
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
}
