/*
 * Captures ArrayList<MonthAllTimeLogModel> so Gson can parse a JSON array of monthly time logs;
 * the activity argument is unused.
 */
package app.timelog;

import norrizo.app.Activities.TimeLog.AllTimeLogPastDatesActivity;
import norrizo.app.Models.TimeLog.MonthAllTimeLogModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MonthAllTimeLogTypeToken extends TypeToken<ArrayList<MonthAllTimeLogModel>> {
    public MonthAllTimeLogTypeToken(AllTimeLogPastDatesActivity allTimeLogPastDatesActivity) {
    }
}
