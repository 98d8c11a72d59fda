/*
 * A TypeToken subclass that captures ArrayList<VisitListModel>, so Gson can deserialize the
 * visit_details array into that list type.
 */
package app.jobs.views;

import norrizo.app.Models.JobSchedule.VisitListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class VisitListTypeToken extends TypeToken<ArrayList<VisitListModel>> {

    public VisitListTypeToken(VisitsFragment owner) {
    }
}
