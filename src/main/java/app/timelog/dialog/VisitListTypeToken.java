/*
 * Gives Gson the generic type ArrayList<VisitListItemModel> for parsing visit lists; the dialog
 * argument goes unused.
 */
package app.timelog.dialog;

import norrizo.app.Models.JobSchedule.VisitListItemModel;

import java.util.ArrayList;

public class VisitListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<VisitListItemModel>>
{

    @SuppressWarnings("unused")
    public VisitListTypeToken(final TimeLogTaskDialog dialog) {

    }
}
