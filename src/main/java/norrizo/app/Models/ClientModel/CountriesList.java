package norrizo.app.Models.ClientModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An id and a display name, as the country, state and status lists send them. Filters use it
 * too, for example new CountriesList("all", "All").
 */
public class CountriesList implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;

    public CountriesList(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id, then name, the order writeToParcel writes them.
     */
    public CountriesList(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<CountriesList> CREATOR = new Creator<CountriesList>() {
        @Override
        public CountriesList createFromParcel(Parcel in) {
            return new CountriesList(in);
        }

        @Override
        public CountriesList[] newArray(int size) {
            return new CountriesList[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }
}
