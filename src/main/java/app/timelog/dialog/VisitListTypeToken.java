package app.timelog.dialog;

import norrizo.app.Models.JobSchedule.VisitListItemModel;

import java.util.ArrayList;

/**
 * Holds the ArrayList<VisitListItemModel> type used to parse the visits array.
 */
public class VisitListTypeToken extends h.j.c.a0.a<ArrayList<VisitListItemModel>>
{

    @SuppressWarnings("unused")
    public VisitListTypeToken(final TimeLogTaskDialog dialog) {

    }
}
