/*
 * Holds a title and details text pair that Gson maps from JSON. The key "Title" is capitalised
 * while "details" is not, so the JSON must use exactly that casing for both fields to be filled.
 */
package norrizo.app.Models;

import com.google.gson.annotations.SerializedName;

public class AppDetailModel {
    @SerializedName("Title")     public String Title;
    @SerializedName("details") public String details;

    public String getDetails() {
        return details;
    }

    public String getTitle() {
        return Title;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public AppDetailModel(String title, String details) {
        Title = title;
        this.details = details;
    }
}
