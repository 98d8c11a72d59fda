/*
 * Holds one supply line of an estimate task as Gson maps it to and from JSON: its uid, price,
 * quantity, markup, total, type and the task item it belongs to, all stored as strings under the
 * keys named in @SerializedName.
 */
package norrizo.app.Models.CreateDetailEstimateRequestModel.DetailEstimateRequestModel;

import com.google.gson.annotations.SerializedName;

public class SuppliesItem{

	@SerializedName("uid")
	public String uid;

	/**
	 * Stored as given; the class never computes it from price, quantity and markup, so it can
	 * differ from them unless the caller keeps them in step.
	 */
	@SerializedName("total")
	public String total;

	@SerializedName("quantity")
	public String quantity;

	@SerializedName("markup")
	public String markup;

	@SerializedName("price")
	public String price;

	@SerializedName("type")
	public String type;

	@SerializedName("task_item_id")
	public String taskItemId;

	/**
	 * Parameter order runs uid, total, quantity, markup, price, type, taskItemId; all are String,
	 * so a swapped pair compiles and stores values in the wrong fields.
	 */
	public SuppliesItem(String uid, String total, String quantity, String markup, String price, String type, String taskItemId) {
		this.uid = uid;
		this.total = total;
		this.quantity = quantity;
		this.markup = markup;
		this.price = price;
		this.type = type;
		this.taskItemId = taskItemId;
	}

	public String getMarkup(){
		return markup;
	}

	public String getPrice(){
		return price;
	}

	public String getQuantity(){
		return quantity;
	}

	public String getTaskItemId(){
		return taskItemId;
	}

	public String getTotal(){
		return total;
	}

	public String getType(){
		return type;
	}

	public void setMarkup(String markup) {
		this.markup = markup;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public void setTaskItemId(String taskItemId) {
		this.taskItemId = taskItemId;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUid(){
		return uid;
	}

	@Override
	public String toString(){
		return 
			"SuppliesItem{" + 
			"uid = '" + uid + '\'' +
			",total = '" + total + '\'' +
			",quantity = '" + quantity + '\'' +
			",markup = '" + markup + '\'' +
			",price = '" + price + '\'' +
			",type = '" + type + '\'' +
			",task_item_id = '" + taskItemId + '\'' +
			"}";
		}
}
