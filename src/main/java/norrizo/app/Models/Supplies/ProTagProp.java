/*
 * Carries a button's title, title colour and background colour, plus a line of description text,
 * as named by its JSON keys, and can pass between Android components as a Parcel. The colours are
 * plain Strings and are neither parsed nor checked here. The four strings go out in writeToParcel
 * and come back in the Parcel constructor in one fixed order.
 */
package norrizo.app.Models.Supplies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProTagProp implements Parcelable {

	@SerializedName("button_title_color")
	public String buttonTitleColor;

	@SerializedName("button_title")
	public String buttonTitle;

	@SerializedName("button_bg_color")
	public String buttonBgColor;

	@SerializedName("description_text")
	public String descriptionText;

	/**
	 * Reads in the order writeToParcel writes: title colour, title, background colour,
	 * description. Swapping two reads would silently swap those two values.
	 */
	public ProTagProp(Parcel in) {
		buttonTitleColor = in.readString();
		buttonTitle = in.readString();
		buttonBgColor = in.readString();
		descriptionText = in.readString();
	}

	public static final Creator<ProTagProp> CREATOR = new Creator<ProTagProp>() {
		@Override
		public ProTagProp createFromParcel(Parcel in) {
			return new ProTagProp(in);
		}

		@Override
		public ProTagProp[] newArray(int size) {
			return new ProTagProp[size];
		}
	};

	public String getButtonBgColor() {
		return buttonBgColor;
	}

	public String getButtonTitle() {
		return buttonTitle;
	}

	public String getButtonTitleColor() {
		return buttonTitleColor;
	}

	public String getDescriptionText() {
		return descriptionText;
	}

	public void setButtonBgColor(String buttonBgColor) {
		this.buttonBgColor = buttonBgColor;
	}

	public void setButtonTitle(String buttonTitle) {
		this.buttonTitle = buttonTitle;
	}

	public void setButtonTitleColor(String buttonTitleColor) {
		this.buttonTitleColor = buttonTitleColor;
	}

	public void setDescriptionText(String descriptionText) {
		this.descriptionText = descriptionText;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Keep this order in step with the Parcel constructor; a new field has to be added at the
		// same place in both.
		parcel.writeString(buttonTitleColor);
		parcel.writeString(buttonTitle);
		parcel.writeString(buttonBgColor);
		parcel.writeString(descriptionText);
	}
}
