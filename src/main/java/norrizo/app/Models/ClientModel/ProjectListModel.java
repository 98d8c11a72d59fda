package norrizo.app.Models.ClientModel;

import com.google.gson.annotations.SerializedName;

/**
 * One project of a client as the server lists it; the expense form offers these in a spinner.
 */
public class ProjectListModel {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public String getName() {
        return name;
    }
}
