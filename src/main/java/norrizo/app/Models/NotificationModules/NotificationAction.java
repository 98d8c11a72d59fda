package norrizo.app.Models.NotificationModules;

import h.j.c.y.b;

/**
 * Pairs a label with its navigation target. linkNavigationData is null until set, so callers check
 * it before use.
 */
public class NotificationAction {
    @b("label")
    public String label;
    @b("link_navigation_data")
    public NavigatorData linkNavigationData;

    public String getLabel() {
        return label;
    }

    public NavigatorData getLinkNavigationData() {
        return linkNavigationData;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLinkNavigationData(NavigatorData linkNavigationData) {
        this.linkNavigationData = linkNavigationData;
    }
}
