/*
 * Holds one to-do entry as six string fields that Gson fills from the JSON keys named in the
 * @SerializedName annotations, and lets the same object travel between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must change together.
 * Getters and setters only read and write the public fields, with no checks.
 */
package norrizo.app.Models.Todo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ToDoListModel implements Parcelable, Serializable {
    @SerializedName("todo_id")
    public String todo_id;

    @SerializedName("tenant_id")
    public String tenant_id;

    @SerializedName("staff_id")
    public String staff_id;

    @SerializedName("description")
    public String description;

    @SerializedName("status")
    public String status;

    @SerializedName("time_ago")
    public String time_ago;

    /**
     * Android calls createFromParcel to rebuild an entry from a Parcel written by writeToParcel;
     * newArray only allocates an array whose slots start as null.
     */
    public static final Creator<ToDoListModel> CREATOR = new Creator<ToDoListModel>() {
        @Override
        public ToDoListModel createFromParcel(Parcel source) {
            return new ToDoListModel(source);
        }

        @Override
        public ToDoListModel[] newArray(int size) {
            return new ToDoListModel[size];
        }
    };

    /**
     * Reads must match writeToParcel one for one. Swapping two reads, such as status and
     * description, would silently put each value in the other field, because both are plain
     * strings.
     */
    public ToDoListModel(Parcel in) {
        this.todo_id = in.readString();
        this.tenant_id = in.readString();
        this.staff_id = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.time_ago = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public String getTime_ago() {
        return time_ago;
    }

    public String getTodo_id() {
        return todo_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public void setTime_ago(String time_ago) {
        this.time_ago = time_ago;
    }

    public void setTodo_id(String todo_id) {
        this.todo_id = todo_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.todo_id);
        parcel.writeString(this.tenant_id);
        parcel.writeString(this.staff_id);
        parcel.writeString(this.description);
        parcel.writeString(this.status);
        parcel.writeString(this.time_ago);
    }
}
