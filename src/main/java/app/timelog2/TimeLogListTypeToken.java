/*
 * Gson type token that captures ArrayList<TimeLogModel>, used to parse the time_log array.
 */
package app.timelog2;

import com.google.gson.reflect.TypeToken;

import norrizo.app.Models.TimeLog.TimeLogModel;

import java.util.ArrayList;

public class TimeLogListTypeToken extends TypeToken<ArrayList<TimeLogModel>> {
}
