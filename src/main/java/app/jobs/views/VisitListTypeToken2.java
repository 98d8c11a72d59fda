package app.jobs.views;

import norrizo.app.Models.JobSchedule.VisitListItemModel;

import h.j.c.a0.a;

import java.util.ArrayList;

// Type token for a list of visits
public class VisitListTypeToken2 extends a<ArrayList<VisitListItemModel>> {
}
