/*
 * Carries one task of an area as it arrives in JSON, with Gson annotations mapping server keys
 * such as title, comment, pre_photos and post_photos onto differently named fields. The same
 * object can move between Android components as a Parcelable or go through Java serialization.
 * writeToParcel and the Parcel constructor form a pair that writes and reads the same twelve
 * values in the same order, so a field added to one must be added at the same position in the
 * other.
 */
package norrizo.app.Models.TorraBex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AreaTaskModel implements Serializable, Parcelable
{
    /**
     * Has no SerializedName, so Gson matches it only against a JSON key spelled exactly ID; it is
     * still the first value written to and read from the Parcel.
     */
    public String ID;

    @SerializedName("task_id")
    public String task_id;

    @SerializedName("type")
    public String type;

    @SerializedName("title")
    public String task_title;

    @SerializedName("description")
    public String task_description;

    @SerializedName("status")
    public String status;

    @SerializedName("comment")
    public String status_comment;

    /**
     * String IDs kept apart from the photo lists below; they are parcelled with writeStringList,
     * so a null list comes back as null rather than as an empty list.
     */
    @SerializedName("image_ids")
    public ArrayList<String> imageIds;

    @SerializedName("total_task")
    public String total_task;

    /**
     * The pre_photos key fills beforeImages and post_photos fills afterImages; both lists are
     * parcelled as typed lists and rebuilt through TaskImageModel.CREATOR.
     */
    @SerializedName("pre_photos")
    public ArrayList<TaskImageModel> beforeImages;
    @SerializedName("post_photos")
    public ArrayList<TaskImageModel> afterImages;

    /**
     * Like ID, it has no SerializedName; it is set through the seven-argument constructor or its
     * setter and is the last value carried in the Parcel.
     */
    public String status_id;


    public AreaTaskModel ()
    {
    }

    public ArrayList<TaskImageModel> getAfterImages() {
        return afterImages;
    }

    public ArrayList<TaskImageModel> getBeforeImages() {
        return beforeImages;
    }

    public String getID() {
        return ID;
    }

    public ArrayList<String> getImageIds() {
        return imageIds;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_comment() {
        return status_comment;
    }

    public String getStatus_id() {
        return status_id;
    }

    public String getTask_description() {
        return task_description;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_title() {
        return task_title;
    }

    public String getTotal_task() {
        return total_task;
    }

    public String getType()
    {
        return type;
    }

    public void setAfterImages(ArrayList<TaskImageModel> afterImages) {
        this.afterImages = afterImages;
    }

    public void setBeforeImages(ArrayList<TaskImageModel> beforeImages) {
        this.beforeImages = beforeImages;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setImageIds(ArrayList<String> imageIds) {
        this.imageIds = imageIds;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_comment(String status_comment) {
        this.status_comment = status_comment;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public void setTask_description(String task_description) {
        this.task_description = task_description;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_title(String task_title) {
        this.task_title = task_title;
    }

    public void setTotal_task(String total_task) {
        this.total_task = total_task;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * The argument order differs from the field order, with status_comment before status, so two
     * string arguments are easy to swap; ID, type, imageIds and both photo lists stay null.
     */
    public AreaTaskModel(String task_id, String task_title, String task_description, String total_task, String status_comment, String status, String status_id) {
        this.task_id = task_id;
        this.task_title = task_title;
        this.task_description = task_description;
        this.total_task = total_task;
        this.status_comment = status_comment;
        this.status = status;
        this.status_id = status_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);

        dest.writeString(task_id);
        dest.writeString(type);
        dest.writeString(task_title);
        dest.writeString(task_description);
        dest.writeString(status);
        dest.writeString(status_comment);
        dest.writeStringList(imageIds);
        dest.writeString(total_task);
        // For a null list, writeTypedList writes a count of -1, and createTypedArrayList turns
        // that back into null.
        dest.writeTypedList(beforeImages);
        dest.writeTypedList(afterImages);
        dest.writeString(status_id);
    }

    /**
     * Reads the values in writeToParcel order; a mismatch would shift every later read, so strings
     * land in the wrong fields and the list reads consume the wrong bytes.
     */
    public AreaTaskModel(Parcel in) {

        ID = in.readString();

        task_id = in.readString();
        type = in.readString();
        task_title = in.readString();
        task_description = in.readString();
        status = in.readString();
        status_comment= in.readString();
        imageIds= in.createStringArrayList();
        total_task = in.readString();
        beforeImages= in.createTypedArrayList(TaskImageModel.CREATOR);
        afterImages= in.createTypedArrayList(TaskImageModel.CREATOR);

        status_id= in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<AreaTaskModel> CREATOR = new Creator<AreaTaskModel>() {
        public AreaTaskModel createFromParcel(Parcel in) {
            return new AreaTaskModel(in);
        }

        public AreaTaskModel[] newArray(int size) {
            return new AreaTaskModel[size];
        }
    };

}
