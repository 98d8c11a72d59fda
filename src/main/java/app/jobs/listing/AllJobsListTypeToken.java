/*
 * Gson type token for an ArrayList of JobListItemModel, used by AllJobsFragment to parse jobs.
 */
package app.jobs.listing;

import norrizo.app.Models.JobSchedule.JobListItemModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AllJobsListTypeToken extends TypeToken<ArrayList<JobListItemModel>> {

    public AllJobsListTypeToken(AllJobsFragment fragment) {

    }
}
