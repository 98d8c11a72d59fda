/*
 * Gson reads ArrayList<NotificationsModel> from getType() on an instance to parse a JSON array
 * into notification models; construction needs a NotificationFragment.
 */
package app.prinero.notification;

import norrizo.app.Fragments.ActivityLog.NotificationFragment;
import norrizo.app.Models.ActivityLog.NotificationsModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type for Gson.
public class NotificationListTypeToken extends TypeToken<ArrayList<NotificationsModel>> {
    public NotificationListTypeToken(NotificationFragment notificationFragment) {
    }
}
