/*
 * Holds the summary of one post-inspection as shown in a list, parsed by Gson from
 * post_inspection_* and related JSON keys, including a nested TagProps. It is Parcelable:
 * writeToParcel and the Parcel constructor walk the same ten strings and one TagProps in one fixed
 * order. The class declares only the Parcel constructor, so Java code cannot create an instance
 * with new and no arguments.
 */
package norrizo.app.Models.TorraBex;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.EstimateModels.TagProps;

import com.google.gson.annotations.SerializedName;

public class TorraBexListModel implements Parcelable
{
    /**
     * The post_inspection_id, title, status and number fields keep the server's key names as their
     * field names.
     */
    @SerializedName("post_inspection_id")
   public String post_inspection_id;

    @SerializedName("client_name")
    public String client_name;

    @SerializedName("post_inspection_title")
    public String post_inspection_title;

    @SerializedName("post_inspection_status")
    public String post_inspection_status;

    @SerializedName("post_inspection_number")
    public String post_inspection_number;

    @SerializedName("staff_name")
    public String staff_name;

    /**
     * Kept as the string the server sends; nothing in this class computes it from the dates.
     */
    @SerializedName("time_ago")
    public String time_ago;

    /**
     * The created_on key fills date, which is separate from post_inspection_date below, and
     * getDate returns it.
     */
    @SerializedName("created_on")
    public String date;

    @SerializedName("post_inspection_date")
    public String post_inspection_date;


    @SerializedName("tag_props")
    public TagProps tagProps;

    /**
     * Arrives as one string, unlike the split address fields of the detail models.
     */
    @SerializedName("street_address")
    public String street_address;



    /**
     * client_name and post_inspection_date have getters but no setters, so they change only
     * through Gson, the Parcel constructor or the public fields.
     */
    public String getClient_name() {
        return client_name;
    }

    public String getDate() {
        return date;
    }

    public String getPost_inspection_date() {
        return post_inspection_date;
    }

    public String getPost_inspection_id() {
        return post_inspection_id;
    }

    public String getPost_inspection_number() {
        return post_inspection_number;
    }

    public String getPost_inspection_status() {
        return post_inspection_status;
    }

    public String getPost_inspection_title() {
        return post_inspection_title;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public String getStreet_address() {
        return street_address;
    }

    public TagProps getTagProps() {
        return tagProps;
    }

    public String getTime_ago() {
        return time_ago;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPost_inspection_id(String post_inspection_id) {
        this.post_inspection_id = post_inspection_id;
    }

    public void setPost_inspection_number(String post_inspection_number) {
        this.post_inspection_number = post_inspection_number;
    }

    public void setPost_inspection_status(String post_inspection_status) {
        this.post_inspection_status = post_inspection_status;
    }

    public void setPost_inspection_title(String post_inspection_title) {
        this.post_inspection_title = post_inspection_title;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    public void setStreet_address(String street_address) {
        this.street_address = street_address;
    }

    public void setTagProps(TagProps tagProps) {
        this.tagProps = tagProps;
    }

    public void setTime_ago(String time_ago) {
        this.time_ago = time_ago;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * TorraBexListModel(Parcel) must read in this exact order. tagProps sits between
     * post_inspection_date and street_address in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(post_inspection_id);
        dest.writeString(client_name);
        dest.writeString(post_inspection_title);
        dest.writeString(post_inspection_status);
        dest.writeString(post_inspection_number);
        dest.writeString(staff_name);
        dest.writeString(time_ago);
        dest.writeString(date);
        dest.writeString(post_inspection_date);
        // writeParcelable stores the class name along with the data, so a null tagProps is written
        // too and comes back as null.
        dest.writeParcelable(tagProps, flags);
        dest.writeString(street_address);

    }

    /**
     * This is the only constructor declared, and it must stay in step with writeToParcel, or every
     * string after the mismatch lands in the wrong field.
     */
    public TorraBexListModel(Parcel in) {

        post_inspection_id = in.readString();
        client_name = in.readString();
        post_inspection_title = in.readString();
        post_inspection_status = in.readString();
        post_inspection_number = in.readString();
        staff_name = in.readString();
        time_ago = in.readString();
        date = in.readString();
        post_inspection_date = in.readString();
        // The TagProps class loader lets readParcelable resolve the class whose name was recorded
        // in the Parcel.
        tagProps =  in.readParcelable(TagProps.class.getClassLoader());
        street_address= in.readString();
    }

    /**
     * Android needs this public static CREATOR to rebuild list entries from a Parcel; newArray
     * only allocates null slots.
     */
    public static final Creator<TorraBexListModel> CREATOR = new Creator<TorraBexListModel>() {
        public TorraBexListModel createFromParcel(Parcel in) {
            return new TorraBexListModel(in);
        }

        public TorraBexListModel[] newArray(int size) {
            return new TorraBexListModel[size];
        }
    };
}
