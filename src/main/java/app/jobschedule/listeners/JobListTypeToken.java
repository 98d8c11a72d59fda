/*
 * Subclasses Gson's TypeToken so that the full generic type ArrayList<JobListItemModel> stays
 * available at run time.
 */
package app.jobschedule.listeners;

import norrizo.app.Activities.CpJobSchedule.Activities.JobsSearchActivity;
import norrizo.app.Models.JobSchedule.JobListItemModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class JobListTypeToken extends TypeToken<ArrayList<JobListItemModel>> {

    public JobListTypeToken(JobsSearchActivity activity) {
        super();
    }
}
