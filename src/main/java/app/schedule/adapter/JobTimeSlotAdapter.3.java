package app.schedule.adapter;

import android.content.Context;
import android.widget.Toast;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender.ScheduleFragment;
import norrizo.app.Models.JobSchedule.JobText;
import norrizo.app.Models.JobSchedule.Schedule;

import app.callbacks.MarkerCallback;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose item count comes from the schedules list. The job lists in its fields are each
 * bound to one row RecyclerView by bindSlotRecyclerViews.
 */
public class JobTimeSlotAdapter extends RecyclerView.Adapter {

    public List<Schedule> schedules;
    public List<JobText> jobTexts, anyJobs,doneTexts;
    /**
     * Every list here must be non-null before bindSlotRecyclerViews runs, because it calls size()
     * on each one without a null check. An empty list is allowed and leaves its view as it was.
     * over120Texts sits between slot01Jobs and slot03Jobs and is bound to over120Rv.
     */
    public List<JobText> slot01Jobs,over120Texts,  slot03Jobs, slot04Jobs, slot05Jobs, slot06Jobs, slot07Jobs, slot08Jobs, slot09Jobs, slot10Jobs, slot11Jobs,
            slot12Jobs, slot13Jobs, slot14Jobs, slot15Jobs, slot16Jobs,slot17Jobs, slot18Jobs, slot19Jobs, slot20Jobs, slot21Jobs, slot22Jobs, slot23Jobs;

    /**
     * Used both to build each GridLayoutManager and to show the toast for a null click.
     */
    public Context context;
    /**
     * Declared as MarkerCallback, but every click handler casts it to
     * ScheduleFragment.ScheduleFragmentCallback. The object set here must implement that interface
     * too, or the cast throws ClassCastException on the first tap rather than during binding. A
     * null listener also fails only on a tap, with NullPointerException.
     */
    public MarkerCallback listener;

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
            anyRv.setAdapter(new JobTextAdapter(anyJobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    // A null item from the inner adapter is not forwarded; the user sees a short
                    // toast instead. onJobTextSelected therefore only ever receives non-null jobs.
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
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
            doneRv.setAdapter(new JobTextAdapter(doneTexts, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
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
            any01rv.setAdapter(new JobTextAdapter(slot01Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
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
            over120Rv.setAdapter(new JobTextAdapter(over120Texts, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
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
            any03rv.setAdapter(new JobTextAdapter(slot03Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot04Jobs.size() > 0) {
            any04rv.setLayoutManager(new GridLayoutManager(context, slot04Jobs.size()));
            any04rv.setAdapter(new JobTextAdapter(slot04Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot05Jobs.size() > 0) {
            any05rv.setLayoutManager(new GridLayoutManager(context, slot05Jobs.size()));
            any05rv.setAdapter(new JobTextAdapter(slot05Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot06Jobs.size() > 0) {
            any06rv.setLayoutManager(new GridLayoutManager(context, slot06Jobs.size()));
            any06rv.setAdapter(new JobTextAdapter(slot06Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot07Jobs.size() > 0) {
            any07rv.setLayoutManager(new GridLayoutManager(context, slot07Jobs.size()));
            any07rv.setAdapter(new JobTextAdapter(slot07Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot08Jobs.size() > 0) {
            any08rv.setLayoutManager(new GridLayoutManager(context, slot08Jobs.size()));
            any08rv.setAdapter(new JobTextAdapter(slot08Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot09Jobs.size() > 0) {
            any09rv.setLayoutManager(new GridLayoutManager(context, slot09Jobs.size()));
            any09rv.setAdapter(new JobTextAdapter(slot09Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot10Jobs.size() > 0) {
            any10rv.setLayoutManager(new GridLayoutManager(context, slot10Jobs.size()));
            any10rv.setAdapter(new JobTextAdapter(slot10Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot11Jobs.size() > 0) {
            any11rv.setLayoutManager(new GridLayoutManager(context, slot11Jobs.size()));
            any11rv.setAdapter(new JobTextAdapter(slot11Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot12Jobs.size() > 0) {
            any12rv.setLayoutManager(new GridLayoutManager(context, slot12Jobs.size()));
            any12rv.setAdapter(new JobTextAdapter(slot12Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot13Jobs.size() > 0) {
            any13rv.setLayoutManager(new GridLayoutManager(context, slot13Jobs.size()));
            any13rv.setAdapter(new JobTextAdapter(slot13Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot14Jobs.size() > 0) {
            any14rv.setLayoutManager(new GridLayoutManager(context, slot14Jobs.size()));
            any14rv.setAdapter(new JobTextAdapter(slot14Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot15Jobs.size() > 0) {
            any15rv.setLayoutManager(new GridLayoutManager(context, slot15Jobs.size()));
            any15rv.setAdapter(new JobTextAdapter(slot15Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot16Jobs.size() > 0) {
            any16rv.setLayoutManager(new GridLayoutManager(context, slot16Jobs.size()));
            any16rv.setAdapter(new JobTextAdapter(slot16Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot17Jobs.size() > 0) {
            any17rv.setLayoutManager(new GridLayoutManager(context, slot17Jobs.size()));
            any17rv.setAdapter(new JobTextAdapter(slot17Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot18Jobs.size() > 0) {
            any18rv.setLayoutManager(new GridLayoutManager(context, slot18Jobs.size()));
            any18rv.setAdapter(new JobTextAdapter(slot18Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot19Jobs.size() > 0) {
            any19rv.setLayoutManager(new GridLayoutManager(context, slot19Jobs.size()));
            any19rv.setAdapter(new JobTextAdapter(slot19Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot20Jobs.size() > 0) {
            any20rv.setLayoutManager(new GridLayoutManager(context, slot20Jobs.size()));
            any20rv.setAdapter(new JobTextAdapter(slot20Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot21Jobs.size() > 0) {
            any21rv.setLayoutManager(new GridLayoutManager(context, slot21Jobs.size()));
            any21rv.setAdapter(new JobTextAdapter(slot21Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        if (slot22Jobs.size() > 0) {
            any22rv.setLayoutManager(new GridLayoutManager(context, slot22Jobs.size()));
            any22rv.setAdapter(new JobTextAdapter(slot22Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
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
            any23rv.setAdapter(new JobTextAdapter(slot23Jobs, context, new JobTextAdapter.OnJobTextClickListener() {
                @Override
                public void onJobTextClick(JobText jobText) {
                    if (jobText != null){
                        ((ScheduleFragment.ScheduleFragmentCallback) listener).onJobTextSelected(jobText);
                    }else {
                        Toast.makeText(context, "null object", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
    }
}
