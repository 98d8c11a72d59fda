/*
 * Models one task of an estimate as returned by the server, combining text and cost fields with
 * three nested lists: tax entries, pre-work photos and supply lines. Gson fills everything from
 * the annotated JSON keys, and the Parcelable methods flatten the task and its nested lists into
 * one Parcel, handing each list element to that element type's own writeToParcel and CREATOR.
 * Getters and setters pass list references directly, so a caller that edits a returned list
 * changes this task's state.
 */
package norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.TorraBex.TaskImageModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetailsOfDetailsEstimateTasksItem implements Parcelable{

	@SerializedName("note")
	public String note;

	/**
	 * Each element is rebuilt through DetailsOfDetailsEstimateTaskTaxItem.CREATOR, so that class
	 * must keep its own read and write order consistent for this list to survive parceling.
	 */
	@SerializedName("task_tax")
	public List<DetailsOfDetailsEstimateTaskTaxItem> taskTax;

	@SerializedName("markup_type")
	public String markupType;

	@SerializedName("description")
	public String description;

	@SerializedName("task_id")
	public String taskId;

	@SerializedName("title")
	public String title;

	/**
	 * Costs and totals such as total_tax, task_labour_cost, task_supply_cost and task_final_total
	 * arrive as strings; no shown code computes one from another, so they are only as consistent
	 * as the server made them.
	 */
	@SerializedName("total_tax")
	public String totalTax;

	@SerializedName("task_labour_cost")
	public String taskLabourCost;

	@SerializedName("task_supply_cost")
	public String taskSupplyCost;

	@SerializedName("time_estimate")
	public String timeEstimate;

	@SerializedName("tax_on")
	public String taxOn;

	/**
	 * Unlike the other two lists, this one is declared as ArrayList rather than List; it still
	 * accepts the result of createTypedArrayList, which returns an ArrayList.
	 */
	@SerializedName("pre_photos")
	public ArrayList<TaskImageModel> prePhotos;

	@SerializedName("labour_rate")
	public String labourRate;

	@SerializedName("supplies")
	public List<DetailsOfDetailsEstimateSuppliesItem> supplies;

	@SerializedName("task_final_total")
	public String taskFinalTotal;

	@SerializedName("markup_charge")
	public String markupCharge;

	/**
	 * Field order must match writeToParcel exactly, including where the three typed lists sit:
	 * taskTax right after note, prePhotos right after taxOn, supplies right after labourRate. If
	 * one read moves, every later value lands in the wrong field or the list length is read from
	 * string data.
	 */
	public DetailsOfDetailsEstimateTasksItem(Parcel in) {
		note = in.readString();
		// When a null list was written, createTypedArrayList returns null. After unparceling,
		// taskTax, prePhotos and supplies can therefore be null, not only empty.
		taskTax = in.createTypedArrayList(DetailsOfDetailsEstimateTaskTaxItem.CREATOR);
		markupType = in.readString();
		description = in.readString();
		taskId = in.readString();
		title = in.readString();
		totalTax = in.readString();
		taskLabourCost = in.readString();
		taskSupplyCost = in.readString();
		timeEstimate = in.readString();
		taxOn = in.readString();
		prePhotos = in.createTypedArrayList(TaskImageModel.CREATOR);
		labourRate = in.readString();
		supplies = in.createTypedArrayList(DetailsOfDetailsEstimateSuppliesItem.CREATOR);
		taskFinalTotal = in.readString();
		markupCharge = in.readString();
	}

	public static final Creator<DetailsOfDetailsEstimateTasksItem> CREATOR = new Creator<DetailsOfDetailsEstimateTasksItem>() {
		@Override
		public DetailsOfDetailsEstimateTasksItem createFromParcel(Parcel in) {
			return new DetailsOfDetailsEstimateTasksItem(in);
		}

		@Override
		public DetailsOfDetailsEstimateTasksItem[] newArray(int size) {
			return new DetailsOfDetailsEstimateTasksItem[size];
		}
	};

	public String getDescription(){
		return description;
	}

	public String getLabourRate(){
		return labourRate;
	}

	public String getMarkupCharge(){
		return markupCharge;
	}

	public String getMarkupType(){
		return markupType;
	}

	public String getNote(){
		return note;
	}

	/**
	 * Returns the stored list itself, not a copy; the same holds for getSupplies and getTaskTax.
	 */
	public ArrayList<TaskImageModel> getPrePhotos() {
		return prePhotos;
	}

	public List<DetailsOfDetailsEstimateSuppliesItem> getSupplies(){
		return supplies;
	}

	public String getTaskFinalTotal(){
		return taskFinalTotal;
	}

	public String getTaskId(){
		return taskId;
	}

	public String getTaskLabourCost(){
		return taskLabourCost;
	}

	public String getTaskSupplyCost(){
		return taskSupplyCost;
	}

	public List<DetailsOfDetailsEstimateTaskTaxItem> getTaskTax(){
		return taskTax;
	}

	public String getTaxOn(){
		return taxOn;
	}

	public String getTimeEstimate(){
		return timeEstimate;
	}

	public String getTitle(){
		return title;
	}

	public String getTotalTax(){
		return totalTax;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLabourRate(String labourRate) {
		this.labourRate = labourRate;
	}

	public void setMarkupCharge(String markupCharge) {
		this.markupCharge = markupCharge;
	}

	public void setMarkupType(String markupType) {
		this.markupType = markupType;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Stores the caller's list by reference, so later changes the caller makes to it show up in
	 * this task and in what writeToParcel writes.
	 */
	public void setPrePhotos(ArrayList<TaskImageModel> prePhotos) {
		this.prePhotos = prePhotos;
	}

	public void setSupplies(List<DetailsOfDetailsEstimateSuppliesItem> supplies) {
		this.supplies = supplies;
	}

	public void setTaskFinalTotal(String taskFinalTotal) {
		this.taskFinalTotal = taskFinalTotal;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public void setTaskLabourCost(String taskLabourCost) {
		this.taskLabourCost = taskLabourCost;
	}

	public void setTaskSupplyCost(String taskSupplyCost) {
		this.taskSupplyCost = taskSupplyCost;
	}

	public void setTaskTax(List<DetailsOfDetailsEstimateTaskTaxItem> taskTax) {
		this.taskTax = taskTax;
	}

	public void setTaxOn(String taxOn) {
		this.taxOn = taxOn;
	}

	public void setTimeEstimate(String timeEstimate) {
		this.timeEstimate = timeEstimate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalTax(String totalTax) {
		this.totalTax = totalTax;
	}

	/**
	 * Nested lists print through their elements' own toString, so supplies appears as a bracketed
	 * run of SuppliesItem{...} entries, and a null list prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"TasksItem{" + 
			"note = '" + note + '\'' + 
			",task_tax = '" + taskTax + '\'' + 
			",markup_type = '" + markupType + '\'' + 
			",description = '" + description + '\'' + 
			",task_id = '" + taskId + '\'' + 
			",title = '" + title + '\'' + 
			",total_tax = '" + totalTax + '\'' + 
			",task_labour_cost = '" + taskLabourCost + '\'' + 
			",task_supply_cost = '" + taskSupplyCost + '\'' + 
			",time_estimate = '" + timeEstimate + '\'' +
				",tax_on = '" + taxOn + '\'' +
				",pre_photos = '" + prePhotos + '\'' +
			",labour_rate = '" + labourRate + '\'' + 
			",supplies = '" + supplies + '\'' + 
			",task_final_total = '" + taskFinalTotal + '\'' + 
			",markup_charge = '" + markupCharge + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(note);
		// writeTypedList writes the list size, or -1 for a null list, then each element through
		// its own writeToParcel; createTypedArrayList in the constructor reads that same size
		// first.
		dest.writeTypedList(taskTax);
		dest.writeString(markupType);
		dest.writeString(description);
		dest.writeString(taskId);
		dest.writeString(title);
		dest.writeString(totalTax);
		dest.writeString(taskLabourCost);
		dest.writeString(taskSupplyCost);
		dest.writeString(timeEstimate);
		dest.writeString(taxOn);
		dest.writeTypedList(prePhotos);
		dest.writeString(labourRate);
		// supplies goes after labourRate and before taskFinalTotal, matching the constructor; a
		// new field must be inserted at the same relative point in both.
		dest.writeTypedList(supplies);
		dest.writeString(taskFinalTotal);
		dest.writeString(markupCharge);
	}
}
