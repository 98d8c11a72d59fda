package app.timelog.dialog;

import norrizo.app.Models.JobSchedule.JobListItemModel;

import java.util.ArrayList;

/**
 * Holds the ArrayList<JobListItemModel> type used to parse the jobs array.
 */
public class JobListTypeToken extends h.j.c.a0.a<ArrayList<JobListItemModel>>
{

    @SuppressWarnings("unused")
    public JobListTypeToken(final TimeLogTaskDialog dialog) {

    }
}
