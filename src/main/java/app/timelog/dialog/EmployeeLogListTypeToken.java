/*
 * Gives Gson the full generic type ArrayList<FilterEmployeeLogModel> through getType(); the
 * constructor ignores its dialog argument.
 */
package app.timelog.dialog;

import norrizo.app.Models.TimeLog.FilterEmployeeLogModel;

import java.util.ArrayList;

public class EmployeeLogListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<FilterEmployeeLogModel>>
{

    @SuppressWarnings("unused")
    public EmployeeLogListTypeToken(final FilterTimeLogDialogFragment dialog) {

    }
}
