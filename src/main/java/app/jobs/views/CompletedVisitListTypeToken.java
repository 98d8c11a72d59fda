package app.jobs.views;

import norrizo.app.Models.JobSchedule.VisitListItemModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Type token for a list of visits
public class CompletedVisitListTypeToken extends TypeToken<ArrayList<VisitListItemModel>> {
}
