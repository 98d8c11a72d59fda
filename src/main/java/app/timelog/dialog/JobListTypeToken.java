/*
 * Lets Gson read a JSON array into ArrayList<JobListItemModel>; the dialog passed to the
 * constructor is ignored.
 */
package app.timelog.dialog;

import norrizo.app.Models.JobSchedule.JobListItemModel;

import java.util.ArrayList;

public class JobListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<JobListItemModel>>
{

    @SuppressWarnings("unused")
    public JobListTypeToken(final TimeLogTaskDialog dialog) {

    }
}
