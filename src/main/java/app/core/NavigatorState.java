/*
 * Holds one shared record of whether navigation is active and its current data.
 */
package app.core;

import norrizo.app.Models.NotificationModules.NavigatorData;

public class NavigatorState {

    public boolean isNavigating = false;
    public NavigatorData navigatorData = null;

    public static final NavigatorState INSTANCE = new NavigatorState();
}
