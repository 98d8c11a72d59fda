package norrizo.app.Models.Ideas;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A department from the app config. The selected flag is only the checkbox state of the picker
 * and is never sent by the server.
 */
public class DepartmentModel implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public transient boolean selected = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
