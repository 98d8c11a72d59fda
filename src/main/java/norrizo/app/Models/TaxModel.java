/*
 * Carries one tax entry that Gson reads from JSON or that is built locally from a name and a rate,
 * and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: id, name, a presence byte with the
 * optional rate, then calculatedAmount.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaxModel implements Parcelable {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * Boxed so a missing "tax_rate" stays null; the parcel code keeps that null apart from a real
     * rate.
     */
    @SerializedName("tax_rate")
    public Float taxRate;
    /**
     * Kept as the string the JSON sends, with no parsing into a number.
     */
    @SerializedName("calculated_tax")
    public String calculatedAmount;

    public TaxModel() {
    }

    /**
     * Leaves id and calculatedAmount null.
     */
    public TaxModel(String name, Float taxRate) {
        this.name = name;
        this.taxRate = taxRate;
    }


    public String getCalculatedAmount() {
        return calculatedAmount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getTaxRate() {
        return taxRate;
    }

    public void setCalculatedAmount(String calculatedAmount) {
        this.calculatedAmount = calculatedAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTaxRate(Float taxRate) {
        this.taxRate = taxRate;
    }

    public TaxModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        // A byte of 0 marks a null rate written by writeToParcel, so no float follows it; any
        // other byte means the next value in the parcel is the rate.
        if (in.readByte() == 0) {
            taxRate = null;
        } else {
            taxRate = in.readFloat();
        }
        calculatedAmount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        if (taxRate == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(taxRate);
        }
        dest.writeString(calculatedAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TaxModel> CREATOR = new Creator<TaxModel>() {
        @Override
        public TaxModel createFromParcel(Parcel in) {
            return new TaxModel(in);
        }

        @Override
        public TaxModel[] newArray(int size) {
            return new TaxModel[size];
        }
    };
}
