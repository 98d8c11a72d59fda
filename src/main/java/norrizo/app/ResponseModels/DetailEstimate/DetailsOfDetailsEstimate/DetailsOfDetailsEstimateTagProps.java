/*
 * Holds the background and text values of a tag's display properties as they arrive in JSON, and
 * flattens them to a Parcel and back so they can travel with other Parcelable models.
 */
package norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DetailsOfDetailsEstimateTagProps implements Parcelable{

	@SerializedName("background")
	public String background;

	@SerializedName("text")
	public String text;

	/**
	 * background is read before text, matching writeToParcel; both are plain strings, so swapping
	 * the order would exchange the two values without any error.
	 */
	public DetailsOfDetailsEstimateTagProps(Parcel in) {
		background = in.readString();
		text = in.readString();
	}

	public static final Creator<DetailsOfDetailsEstimateTagProps> CREATOR = new Creator<DetailsOfDetailsEstimateTagProps>() {
		@Override
		public DetailsOfDetailsEstimateTagProps createFromParcel(Parcel in) {
			return new DetailsOfDetailsEstimateTagProps(in);
		}

		@Override
		public DetailsOfDetailsEstimateTagProps[] newArray(int size) {
			return new DetailsOfDetailsEstimateTagProps[size];
		}
	};

	public String getBackground(){
		return background;
	}

	public String getText(){
		return text;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
 	public String toString(){
		return 
			"TagProps{" + 
			"background = '" + background + '\'' + 
			",text = '" + text + '\'' + 
			"}";
		}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * A null string is written as such and read back as null by the constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(background);
		dest.writeString(text);
	}
}
