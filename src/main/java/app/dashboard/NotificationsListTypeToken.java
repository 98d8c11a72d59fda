/*
 * Subclasses Gson's TypeToken so that an ArrayList of NotificationsModel keeps its element type
 * when parsed.
 */
package app.dashboard;

import norrizo.app.Models.ActivityLog.NotificationsModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class NotificationsListTypeToken extends TypeToken<ArrayList<NotificationsModel>> {

    public NotificationsListTypeToken(DashboardActivityLogFragment fragment) {
    }
}
