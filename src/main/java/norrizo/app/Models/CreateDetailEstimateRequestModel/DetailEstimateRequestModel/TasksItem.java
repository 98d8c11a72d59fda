/*
 * Holds one task of a detailed estimate in the shape Gson reads and writes as JSON. Each public
 * field is bound to a key by its @SerializedName, so the JSON keys, not the Java names, fix the
 * wire format. Costs, rates and time are kept as strings, while supply lines and taxes are nested
 * lists of SuppliesItem and TaxModel. The no-argument constructor leaves every field null for Gson
 * or the setters to fill, the long constructor sets most fields at once, and toString prints them
 * for logging.
 */
package norrizo.app.Models.CreateDetailEstimateRequestModel.DetailEstimateRequestModel;

import norrizo.app.Models.TaxModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TasksItem {

	/**
	 * area_id and tenant_id keep snake_case Java names, so their accessors are getArea_id and
	 * getTenant_id. Renaming any field changes only the Java side, because the JSON key comes from
	 * the annotation.
	 */
	@SerializedName("area_id")
	public String area_id;

	@SerializedName("description")
	public String description;

	@SerializedName("estimate_id")
	public String estimateId;

	/**
	 * Image ids are strings here, while TaskRequestModel holds them as integers, so moving ids
	 * between the two models needs a conversion.
	 */
	@SerializedName("image_ids")
	public List<String> imageIds;

	/**
	 * Rates, charges and the task totals are strings, so any arithmetic must parse them first. A
	 * null or non-numeric value fails at that parse, not here.
	 */
	@SerializedName("labour_rate")
	public String labourRate;

	@SerializedName("markup_charge")
	public String markupCharge;

	@SerializedName("markup_type")
	public String markupType;

	@SerializedName("note")
	public String note;

	/**
	 * Lists are stored and returned as given, with no copy. Changes made through a getter's result
	 * show up in this object.
	 */
	@SerializedName("supplies")
	public List<SuppliesItem> supplies;

	@SerializedName("task_final_total")
	public String taskFinalTotal;

	@SerializedName("task_id")
	public String taskId;

	@SerializedName("task_labour_cost")
	public String taskLabourCost;

	@SerializedName("task_supply_cost")
	public String taskSupplyCost;

	@SerializedName("task_tax")
	public List<TaxModel> taskTax;

	@SerializedName("tax_on")
	public String taxOn;

	@SerializedName("tenant_id")
	public String tenant_id;

	@SerializedName("time_estimate")
	public String timeEstimate;

	@SerializedName("title")
	public String title;

	@SerializedName("type")
	public String type;

	/**
	 * Leaves every field null until Gson or the setters fill it.
	 */
	public TasksItem() {
	}

	public String getArea_id(){
		return area_id;
	}

	public String getDescription(){
		return description;
	}

	public String getEstimateId(){
		return estimateId;
	}

	public List<String> getImageIds(){
		return imageIds;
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

	public List<SuppliesItem> getSupplies(){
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

	public List<TaxModel> getTaskTax(){
		return taskTax;
	}

	public String getTaxOn(){
		return taxOn;
	}

	public String getTenant_id(){
		return tenant_id;
	}

	public String getTimeEstimate(){
		return timeEstimate;
	}

	public String getTitle(){
		return title;
	}

	public String getType(){
		return type;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEstimateId(String estimateId) {
		this.estimateId = estimateId;
	}

	public void setImageIds(List<String> imageIds) {
		this.imageIds = imageIds;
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

	public void setSupplies(List<SuppliesItem> supplies) {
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

	public void setTaskTax(List<TaxModel> taskTax) {
		this.taskTax = taskTax;
	}

	public void setTaxOn(String taxOn) {
		this.taxOn = taxOn;
	}

	public void setTenant_id(String tenant_id) {
		this.tenant_id = tenant_id;
	}

	public void setTimeEstimate(String timeEstimate) {
		this.timeEstimate = timeEstimate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public String toString() {
		// area_id and tenant_id are left out of this text. Nested lists print through their own
		// toString, and a null field appears as the word null.
		return "TasksItem{" +
				"estimateId='" + estimateId + '\'' +
				", note='" + note + '\'' +
				", taskTax=" + taskTax +
				", description='" + description + '\'' +
				", taskId='" + taskId + '\'' +
				", type='" + type + '\'' +
				", title='" + title + '\'' +
				", taskLabourCost='" + taskLabourCost + '\'' +
				", timeEstimate='" + timeEstimate + '\'' +
				", taskSupplyCost='" + taskSupplyCost + '\'' +
				", taxOn='" + taxOn + '\'' +
				", labourRate='" + labourRate + '\'' +
				", supplies=" + supplies +
				", imageIds=" + imageIds +
				", taskFinalTotal='" + taskFinalTotal + '\'' +
				", markupCharge='" + markupCharge + '\'' +
				", markupType='" + markupType + '\'' +
				'}';
	}

	/**
	 * area_id, estimateId and tenant_id are not among these arguments and stay null until set.
	 * Most arguments are Strings in an order unlike the field order, so two swapped arguments
	 * still compile.
	 */
	public TasksItem(String note, List<TaxModel> taskTax, String description, String taskId, String type, String title, String taskLabourCost, String timeEstimate, String taskSupplyCost, String taxOn, String labourRate, List<SuppliesItem> supplies, List<String> imageIds, String taskFinalTotal, String markupCharge, String markupType) {
		this.note = note;
		this.taskTax = taskTax;
		this.description = description;
		this.taskId = taskId;
		this.type = type;
		this.title = title;
		this.taskLabourCost = taskLabourCost;
		this.timeEstimate = timeEstimate;
		this.taskSupplyCost = taskSupplyCost;
		this.taxOn = taxOn;
		this.labourRate = labourRate;
		this.supplies = supplies;
		this.imageIds = imageIds;
		this.taskFinalTotal = taskFinalTotal;
		this.markupCharge = markupCharge;
		this.markupType = markupType;
	}
}
