package norrizo.app.Models.NotificationModules;

import android.os.Bundle;

import h.j.c.y.b;

public class NavDataHolder {
    /**
     * A primitive int, so it is 0 when never set rather than null.
     */
    @b("nav_id")
    public int id;
    @b("Bundle")
    public Bundle dataBundle;

    public Bundle getDataBundle() {
        return dataBundle;
    }

    public int getId() {
        return id;
    }

    public void setDataBundle(Bundle dataBundle) {
        this.dataBundle = dataBundle;
    }

    public void setId(int id) {
        this.id = id;
    }
}
