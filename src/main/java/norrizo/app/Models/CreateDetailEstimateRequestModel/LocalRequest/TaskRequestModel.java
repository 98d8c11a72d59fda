/*
 * Carries one task's fields for a request, with Gson mapping each public field to the key in its
 * @SerializedName. It implements Serializable, so Java serialization writes all its fields, and
 * that also requires the objects held in its lists to be serializable.
 */
package norrizo.app.Models.CreateDetailEstimateRequestModel.LocalRequest;

import norrizo.app.Models.CreateDetailEstimateRequestModel.DetailEstimateRequestModel.SuppliesItem;
import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TaskRequestModel implements Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("status")
    public String status;

    @SerializedName("type")
    public String type;

    @SerializedName("task_id")
    public String taskId;

    @SerializedName("comment")
    public String comment;

    /**
     * Image ids are integers here, unlike the string ids of TasksItem. The explicit null default
     * is the same as leaving the field unset.
     */
    @SerializedName("image_ids")
    public List<Integer> imageIds = null;

    /**
     * Has no getter or setter; it is read and written only through the public field or by Gson.
     */
    @SerializedName("supplies")
    public List<SuppliesItem> supplies;

    @SerializedName("task_tax")
    public List<TaxModel> taskTax;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<Integer> getImageIds() {
        return imageIds;
    }

    public void setImageIds(List<Integer> imageIds) {
        this.imageIds = imageIds;
    }

    /**
     * Returns the stored list itself, so changes made to it alter this task.
     */
    public List<TaxModel> getTaskTax() {
        return taskTax;
    }

    public void setTaskTax(List<TaxModel> taskTax) {
        this.taskTax = taskTax;
    }

}
