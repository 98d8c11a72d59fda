/*
 * Gives Gson a TypeToken for an ArrayList of NotificationAction, so the list's element type is
 * kept despite generic erasure.
 */
package app.notification.types;

import norrizo.app.Models.NotificationModules.NotificationAction;
import norrizo.app.Notification.MyFirebaseInstanceIdService;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class NotificationActionListType extends TypeToken<ArrayList<NotificationAction>> {
    public NotificationActionListType(MyFirebaseInstanceIdService service) {
    }
}
