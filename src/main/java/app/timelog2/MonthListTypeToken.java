/*
 * Captures the generic type ArrayList of MonthAllTimeLogModel so Gson can deserialize month lists.
 */
package app.timelog2;

import norrizo.app.Models.TimeLog.MonthAllTimeLogModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MonthListTypeToken extends TypeToken<ArrayList<MonthAllTimeLogModel>> {
}
