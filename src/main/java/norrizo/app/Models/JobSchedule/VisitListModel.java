/*
 * Groups a list of visits under one type, together with its display name and tag properties, as
 * Gson reads them from JSON and as Android passes them in a Parcel. writeToParcel writes type,
 * typeName, tagProps and visits in that order, and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order, so the two must change together.
 */
package norrizo.app.Models.JobSchedule;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VisitListModel implements Parcelable {

    @SerializedName("type")
    public String type;
    @SerializedName("type_name")
    public String typeName;
    @SerializedName("tag_props")
    public TagProps tagProps;
    /**
     * Stays null when the JSON omits visits; writeTypedList stores a null list as a negative
     * length, which createTypedArrayList turns back into null.
     */
    @SerializedName("visits")
    public ArrayList<Visit> visits = null;


    /**
     * The Visit CREATOR is needed to rebuild each element of the list, and tagProps is located
     * through its class loader.
     */
    public VisitListModel(Parcel in) {
        type = in.readString();
        typeName = in.readString();
        tagProps = in.readParcelable(TagProps.class.getClassLoader());
        visits = in.createTypedArrayList(Visit.CREATOR);
    }

    public TagProps getTagProps() {
        return tagProps;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public ArrayList<Visit> getVisits() {
        return visits;
    }

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setVisits(ArrayList<Visit> visits) {
        this.visits = visits;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(typeName);
        dest.writeParcelable(tagProps, flags);
        dest.writeTypedList(visits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VisitListModel> CREATOR = new Creator<VisitListModel>() {
        @Override
        public VisitListModel createFromParcel(Parcel in) {
            return new VisitListModel(in);
        }

        @Override
        public VisitListModel[] newArray(int size) {
            return new VisitListModel[size];
        }
    };
}
