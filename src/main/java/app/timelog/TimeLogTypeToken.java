/*
 * Captures ArrayList<TimeLogModel> so Gson can read a JSON array into time log entries; the
 * constructor argument is ignored.
 */
package app.timelog;

import norrizo.app.Activities.TimeLog.MyTimeLogPastDateDetailsActivity;
import norrizo.app.Models.TimeLog.TimeLogModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class TimeLogTypeToken extends TypeToken<ArrayList<TimeLogModel>> {
    public TimeLogTypeToken(MyTimeLogPastDateDetailsActivity myTimeLogPastDateDetailsActivity) {
    }
}
