/*
 * Represents one named tax applied to an estimate task, with its rate kept as the raw JSON string;
 * a task carries a list of these and parcels them through CREATOR together with its other fields.
 */
package norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DetailsOfDetailsEstimateTaskTaxItem implements Parcelable{

	@SerializedName("name")
	public String name;

	@SerializedName("tax_rate")
	public String taxRate;

	/**
	 * Reads name then taxRate, the same order writeToParcel uses; a rate such as "7.5" stays text,
	 * so any caller computing tax must parse it first.
	 */
	public DetailsOfDetailsEstimateTaskTaxItem(Parcel in) {
		name = in.readString();
		taxRate = in.readString();
	}

	public static final Creator<DetailsOfDetailsEstimateTaskTaxItem> CREATOR = new Creator<DetailsOfDetailsEstimateTaskTaxItem>() {
		@Override
		public DetailsOfDetailsEstimateTaskTaxItem createFromParcel(Parcel in) {
			return new DetailsOfDetailsEstimateTaskTaxItem(in);
		}

		@Override
		public DetailsOfDetailsEstimateTaskTaxItem[] newArray(int size) {
			return new DetailsOfDetailsEstimateTaskTaxItem[size];
		}
	};

	public String getName(){
		return name;
	}

	public String getTaxRate(){
		return taxRate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTaxRate(String taxRate) {
		this.taxRate = taxRate;
	}

	@Override
 	public String toString(){
		return 
			"TaskTaxItem{" + 
			"name = '" + name + '\'' + 
			",tax_rate = '" + taxRate + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(taxRate);
	}
}
