package norrizo.app.Models.LoginModel;

import norrizo.app.Models.NotificationModules.NavigatorData;

import h.j.c.y.b;

/**
 * show is kept as the raw string. Nothing here turns it into a boolean, so callers compare the
 * text themselves.
 */
public class NavigationPatchDetails {

    @b("text")
    public String text;
    @b("show")
    public String show;
    @b("link_navigation_data")
    public NavigatorData linkNavigationData;

    public NavigatorData getLinkNavigationData() {
        return linkNavigationData;
    }

    public String getShow() {
        return show;
    }

    public String getText() {
        return text;
    }
}
