package app.timelog.dialog;

import norrizo.app.Models.TimeLog.FilterEmployeeLogModel;

import java.util.ArrayList;

/**
 * Holds the ArrayList<FilterEmployeeLogModel> type for parsing employee log lists.
 */
public class EmployeeLogListTypeToken extends h.j.c.a0.a<ArrayList<FilterEmployeeLogModel>>
{

    @SuppressWarnings("unused")
    public EmployeeLogListTypeToken(final FilterTimeLogDialogFragment dialog) {

    }
}
