/*
 * Pairs an integer navigation id with an Android Bundle of extra data through plain getters and
 * setters. The id is a primitive int, so it reads 0 until set.
 */
package norrizo.app.Models.NotificationModules;

import android.os.Bundle;

import com.google.gson.annotations.SerializedName;

public class NavDataHolder {
    @SerializedName("nav_id")
    public int id;
    @SerializedName("Bundle")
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
