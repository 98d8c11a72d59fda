package app.jobschedule.listeners;

import norrizo.app.Activities.CpJobSchedule.Activities.JobsSearchActivity;
import norrizo.app.Models.JobSchedule.JobListItemModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Subclass fixing ArrayList<JobListItemModel> as the type argument. The activity is not stored.
 */
public class JobListTypeToken extends a<ArrayList<JobListItemModel>> {

    public JobListTypeToken(JobsSearchActivity activity) {
        super();
    }
}
