/*
 * Captures the generic type ArrayList of MonthAllTodaysTimeLogModel so Gson can decode the months
 * list into typed elements.
 */
package app.timelog3;

import norrizo.app.Models.TimeLog.MonthAllTodaysTimeLogModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MonthListTypeToken extends TypeToken<ArrayList<MonthAllTodaysTimeLogModel>> {
    public MonthListTypeToken(AllTimeLogFragment fragment) {
    }
}
