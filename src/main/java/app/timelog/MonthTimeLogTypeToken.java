/*
 * Captures ArrayList<MonthTimeLogModel> so Gson can parse a JSON array into monthly time logs; the
 * constructor argument is ignored.
 */
package app.timelog;

import norrizo.app.Activities.TimeLog.MyTimeLogPastDatesActivity;
import norrizo.app.Models.TimeLog.MonthTimeLogModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MonthTimeLogTypeToken extends TypeToken<ArrayList<MonthTimeLogModel>> {
    public MonthTimeLogTypeToken(MyTimeLogPastDatesActivity myTimeLogPastDatesActivity) {
    }
}
