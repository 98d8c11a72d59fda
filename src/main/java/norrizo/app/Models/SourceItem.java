/*
 * Holds an id and a display name that Gson reads from the JSON keys "id" and "name", or that the
 * constructor sets, storing both exactly as given, nulls included.
 */
package norrizo.app.Models;

import com.google.gson.annotations.SerializedName;

public class SourceItem {
    @SerializedName("name")
    public String display_name;

    @SerializedName("id")
    public String id;

    public SourceItem(String id, String display_name) {
        this.id = id;
        this.display_name = display_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getId() {
        return id;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
