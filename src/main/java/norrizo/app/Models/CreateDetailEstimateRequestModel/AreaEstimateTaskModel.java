/*
 * Holds one task of an area-wise estimate: identifiers, title and description, time and labour
 * rate, supplies, before-photos, taxes, notes, markup and several cost totals, with amounts kept
 * as strings. Gson maps the JSON keys from the annotations, some of which differ from the field
 * names. The object can be passed as a Parcelable or through Java serialization. The Parcel
 * constructor and writeToParcel walk the same order: nine strings, then the three typed lists,
 * then nine more strings.
 */
package norrizo.app.Models.CreateDetailEstimateRequestModel;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TorraBex.TaskImageModel;
import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields are declared after the Parcel constructor and CREATOR, but Java allows this, and
 * parceling follows the order of the statements, not the order of the declarations.
 */
public class AreaEstimateTaskModel implements Serializable, Parcelable {


    /**
     * Each statement must match the same position in writeToParcel. createTypedArrayList rebuilds
     * each list through the element type's CREATOR, and it returns null when a null list was
     * written.
     */
    public AreaEstimateTaskModel(Parcel in) {
        estimateId = in.readString();
        ID = in.readString();
        task_id = in.readString();
        StringAreaId = in.readString();
        task_title = in.readString();
        task_description = in.readString();
        time_estimate = in.readString();
        labour_rate = in.readString();
        type = in.readString();
        suppliesModels = in.createTypedArrayList(SuppliesModel.CREATOR);
        beforeImages = in.createTypedArrayList(TaskImageModel.CREATOR);
        // The task tax is declared as a List but always comes back from a Parcel as an ArrayList.
        taskTax = in.createTypedArrayList(TaxModel.CREATOR);
        note = in.readString();
        taskLabourCost = in.readString();
        taskSupplyCost = in.readString();
        taxOn = in.readString();
        taskFinalTotal = in.readString();
        markupCharge = in.readString();
        markupType = in.readString();
        labour_actual_total = in.readString();
        supply_actual_total = in.readString();
    }

    /**
     * Android finds this CREATOR by name when it unparcels a single task or a typed list of tasks.
     */
    public static final Creator<AreaEstimateTaskModel> CREATOR = new Creator<AreaEstimateTaskModel>() {
        @Override
        public AreaEstimateTaskModel createFromParcel(Parcel in) {
            return new AreaEstimateTaskModel(in);
        }

        @Override
        public AreaEstimateTaskModel[] newArray(int size) {
            return new AreaEstimateTaskModel[size];
        }
    };

    public String getEstimateId() {
        return estimateId;
    }

    public String getID() {
        return ID;
    }

    @SerializedName("estimateId")
    public String estimateId;
    /**
     * The ID field and the task_id field are separate values with separate JSON keys; the long
     * constructor sets task_id but not ID.
     */
    @SerializedName("ID")
    public String ID;

    @SerializedName("task_id")
    public String task_id;
    /**
     * The JSON key area_id lands in StringAreaId, so a search for areaId in Java code will not
     * find this field.
     */
    @SerializedName("area_id")
    public String StringAreaId;
    /**
     * The JSON keys title and description map to task_title and task_description.
     */
    @SerializedName("title")
    public String task_title;
    @SerializedName("description")
    public String task_description;
    /**
     * The time estimate and labour rate are raw strings; this class does no arithmetic or unit
     * conversion on them.
     */
    @SerializedName("time_estimate")
    public String time_estimate;
    @SerializedName("labour_rate")
    public String labour_rate;

    @SerializedName("type")
    public String type;
    @SerializedName("supplies")
    public ArrayList<SuppliesModel> suppliesModels;
    @SerializedName("pre_photos")
    public ArrayList<TaskImageModel> beforeImages;

    /**
     * Unlike the other two lists, taskTax is typed as List, so the setter and the long constructor
     * accept any List, while unparceling always yields an ArrayList.
     */
    @SerializedName("task_tax")
    public List<TaxModel> taskTax;

    @SerializedName("note")
    public String note;
    @SerializedName("task_labour_cost")
    public String taskLabourCost;
    @SerializedName("task_supply_cost")
    public String taskSupplyCost;
    @SerializedName("tax_on")
    public String taxOn;
    @SerializedName("task_final_total")
    public String taskFinalTotal;
    @SerializedName("markup_charge")
    public String markupCharge;
    @SerializedName("markup_type")
    public String markupType;
    /**
     * The JSON key labour_total maps to labour_actual_total, and its accessors are named
     * getLabourActualTotal and setLabourActualTotal; supply_total follows the same pattern just
     * below.
     */
    @SerializedName("labour_total")
    public String labour_actual_total;
    @SerializedName("supply_total")
    public String supply_actual_total;


    /**
     * Sets sixteen fields from its arguments and leaves ID, StringAreaId, type,
     * labour_actual_total and supply_actual_total null. The three lists are stored by reference,
     * without a copy.
     */
    public AreaEstimateTaskModel(String estimateId, String task_id, String task_title,
                                 String task_description, String time_estimate,
                                 String labour_rate, ArrayList<SuppliesModel> suppliesModels,
                                 ArrayList<TaskImageModel> beforeImages, String markupCharge,
                                 String markupType, List<TaxModel> taskTax, String note,
                                 String taskLabourCost, String taskSupplyCost, String taxOn,
                                 String taskFinalTotal) {
        this.estimateId = estimateId;
        this.task_id = task_id;
        this.task_title = task_title;
        this.task_description = task_description;
        this.time_estimate = time_estimate;
        this.labour_rate = labour_rate;
        this.suppliesModels = suppliesModels;
        this.beforeImages = beforeImages;
        this.markupCharge = markupCharge;
        this.markupType = markupType;
        this.taskTax = taskTax;
        this.note = note;
        this.taskLabourCost = taskLabourCost;
        this.taskSupplyCost = taskSupplyCost;
        this.taxOn = taxOn;
        this.taskFinalTotal = taskFinalTotal;


        this.markupCharge = markupCharge;
        this.markupType = markupType;
    }

    /**
     * Used by Gson and by callers that fill the task through setters; every field starts as null.
     */
    public AreaEstimateTaskModel() {
    }

    public ArrayList<TaskImageModel> getBeforeImages() {
        return beforeImages;
    }

    public String getLabour_rate() {
        return labour_rate;
    }

    public String getStringAreaId() {
        return StringAreaId;
    }

    public ArrayList<SuppliesModel> getSuppliesModels() {
        return suppliesModels;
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

    public String getTime_estimate() {
        return time_estimate;
    }

    public String getType() {
        return type;
    }

    public void setBeforeImages(ArrayList<TaskImageModel> beforeImages) {
        this.beforeImages = beforeImages;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLabour_rate(String labour_rate) {
        this.labour_rate = labour_rate;
    }

    public void setStringAreaId(String StringAreaId) {
        this.StringAreaId = StringAreaId;
    }

    public void setSuppliesModels(ArrayList<SuppliesModel> suppliesModels) {
        this.suppliesModels = suppliesModels;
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

    public void setTime_estimate(String time_estimate) {
        this.time_estimate = time_estimate;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this task.
     */
    public List<TaxModel> getTaskTax() {
        return taskTax;
    }

    public String getTaskFinalTotal() {
        return taskFinalTotal;
    }

    public String getTaskLabourCost() {
        return taskLabourCost;
    }

    public String getTaskSupplyCost() {
        return taskSupplyCost;
    }

    public String getTaxOn() {
        return taxOn;
    }

    public String getNote() {
        return note;
    }

    public void setTaskTax(List<TaxModel> taskTax) {
        this.taskTax = taskTax;
    }

    public void setTaskFinalTotal(String taskFinalTotal) {
        this.taskFinalTotal = taskFinalTotal;
    }

    public void setTaskLabourCost(String taskLabourCost) {
        this.taskLabourCost = taskLabourCost;
    }

    public void setTaskSupplyCost(String taskSupplyCost) {
        this.taskSupplyCost = taskSupplyCost;
    }

    public void setTaxOn(String taxOn) {
        this.taxOn = taxOn;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLabourActualTotal() {
        return labour_actual_total;
    }

    public void setLabourActualTotal(String labour_actual_total) {
        this.labour_actual_total = labour_actual_total;
    }

    public String getSupplyActualTotal() {
        return supply_actual_total;
    }

    public void setSupplyActualTotal(String supply_actual_total) {
        this.supply_actual_total = supply_actual_total;
    }

    public String getMarkupCharge() {
        return markupCharge;
    }

    public String getMarkupType() {
        return markupType;
    }

    public void setMarkupCharge(String markupCharge) {
        this.markupCharge = markupCharge;
    }

    public void setMarkupType(String markupType) {
        this.markupType = markupType;
    }

    /**
     * Renders every field: strings appear in quotes, with null printed as null, and the lists use
     * their elements' own toString output.
     */
    @Override
    public String toString() {
        return "AreaEstimateTaskModel{" +
                "estimateId='" + estimateId + '\'' +
                ", ID='" + ID + '\'' +
                ", task_id='" + task_id + '\'' +
                ", StringAreaId='" + StringAreaId + '\'' +
                ", task_title='" + task_title + '\'' +
                ", task_description='" + task_description + '\'' +
                ", time_estimate='" + time_estimate + '\'' +
                ", labour_rate='" + labour_rate + '\'' +
                ", type='" + type + '\'' +
                ", suppliesModels=" + suppliesModels +
                ", beforeImages=" + beforeImages +
                ", taskTax=" + taskTax +
                ", note='" + note + '\'' +
                ", taskLabourCost='" + taskLabourCost + '\'' +
                ", taskSupplyCost='" + taskSupplyCost + '\'' +
                ", taxOn='" + taxOn + '\'' +
                ", taskFinalTotal='" + taskFinalTotal + '\'' +
                ", markupCharge='" + markupCharge + '\'' +
                ", markupType='" + markupType + '\'' +
                ", labour_actual_total='" + labour_actual_total + '\'' +
                ", supply_actual_total='" + supply_actual_total + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the exact order the Parcel constructor reads. The flags argument is not used by
     * this method.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(estimateId);
        parcel.writeString(ID);
        parcel.writeString(task_id);
        parcel.writeString(StringAreaId);
        parcel.writeString(task_title);
        parcel.writeString(task_description);
        parcel.writeString(time_estimate);
        parcel.writeString(labour_rate);
        parcel.writeString(type);
        // writeTypedList writes the size and then each element's own parcel data without its class
        // name, which is why the reader must supply the CREATOR. A null list is written as a
        // marker that reads back as null.
        parcel.writeTypedList(suppliesModels);
        parcel.writeTypedList(beforeImages);
        parcel.writeTypedList(taskTax);
        parcel.writeString(note);
        parcel.writeString(taskLabourCost);
        parcel.writeString(taskSupplyCost);
        parcel.writeString(taxOn);
        parcel.writeString(taskFinalTotal);
        parcel.writeString(markupCharge);
        parcel.writeString(markupType);
        parcel.writeString(labour_actual_total);
        parcel.writeString(supply_actual_total);
    }
}
