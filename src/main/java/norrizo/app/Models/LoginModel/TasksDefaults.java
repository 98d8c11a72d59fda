/*
 * Carries two lists, related-to entries and priorities, mapped by Gson from "related_to" and
 * "priorities", with getters, setters and a Parcelable form. writeToParcel and the Parcel
 * constructor form a pair: the typed list written by one is rebuilt element by element by the
 * other through RelatedToItem.CREATOR, and CREATOR routes unparceling to that constructor.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TasksDefaults implements Parcelable {

    @SerializedName("related_to")
    public List<RelatedToItem> relatedTo;

    @SerializedName("priorities")
    public List<PrioritiesItem> priorities;

    /**
     * Leaves both lists null until they are set.
     */
    public TasksDefaults() {
    }

    public List<PrioritiesItem> getPriorities() {
        return priorities;
    }

    public List<RelatedToItem> getRelatedTo() {
        return relatedTo;
    }

    public void setPriorities(List<PrioritiesItem> priorities) {
        this.priorities = priorities;
    }

    public void setRelatedTo(List<RelatedToItem> relatedTo) {
        this.relatedTo = relatedTo;
    }

    /**
     * Lists are appended via their own toString; a null list appends "null", giving
     * Response{related_to = 'null',priorities = 'null'} for an empty object.
     */
    @Override
    public String toString() {
        return
                new StringBuilder()
                        .append("Response{")
                        .append("related_to = '")
                        .append(relatedTo)
                        .append('\'')
                        .append(",priorities = '")
                        .append(priorities)
                        .append('\'')
                        .append("}")
                        .toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Only relatedTo is written to and read from the parcel.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(relatedTo);
    }

    /**
     * createTypedArrayList builds each element through RelatedToItem.CREATOR, and priorities keeps
     * its default null on the rebuilt object.
     */
    public TasksDefaults(Parcel in) {
        relatedTo = in.createTypedArrayList(RelatedToItem.CREATOR);
    }

    public static final Creator<TasksDefaults> CREATOR = new Creator<TasksDefaults>() {
        @Override
        public TasksDefaults createFromParcel(Parcel source) {
            return new TasksDefaults(source);
        }

        @Override
        public TasksDefaults[] newArray(int size) {
            return new TasksDefaults[size];
        }
    };
}
