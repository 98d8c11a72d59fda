package app.timelog2;

import norrizo.app.Models.TimeLog.MonthAllTimeLogModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Subclassed so the list's generic element type is available when the months array is parsed in
 * MyTimeLogFragment.
 */
public class MonthListTypeToken extends a<ArrayList<MonthAllTimeLogModel>> {
}
