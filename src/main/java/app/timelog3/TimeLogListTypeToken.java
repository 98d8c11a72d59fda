/*
 * Captures the generic type ArrayList of TimeLogModel, which Gson needs to decode a list of time
 * logs.
 */
package app.timelog3;

import norrizo.app.Models.TimeLog.TimeLogModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class TimeLogListTypeToken extends TypeToken<ArrayList<TimeLogModel>> {
    public TimeLogListTypeToken(MyTimeLogFragment fragment) {
    }
}
