/*
 * Carries the app-wide configuration parsed from JSON: a department list, upload rules for notes,
 * expenses and post inspections, web view URLs, a default country and social media links. The
 * class is Parcelable so the whole tree can be passed between Android components. writeToParcel
 * flattens each nested object through that object's own Parcelable code. The Parcel constructor,
 * reached through CREATOR, rebuilds them in the same sequence. Notes, expenses and postInspections
 * share the FileConfigData type, so each of the three features carries the same kinds of limits.
 */
package norrizo.app.Models.AppConfig;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.Ideas.DepartmentModel;
import norrizo.app.Models.WebUrls;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppConfigModel implements Parcelable {

    @SerializedName("departments")
    public ArrayList<DepartmentModel> departments;

    /**
     * Each of the three sections holds its own FileConfigData, so allowed types, extensions,
     * counts and size can differ per feature.
     */
    @SerializedName("notes")
    public FileConfigData notes;
    @SerializedName("expenses")
    public FileConfigData expenses;
    @SerializedName("post_inspections")
    public FileConfigData postInspections;
    @SerializedName("web_view_urls")
    public WebUrls web_view_urls;

    @SerializedName("default_country")
    public CountriesList default_country;
    @SerializedName("social_media_links")
    public SocialLinks socialMediaLinks;

    /**
     * Only departments and the three file sections have setters; web_view_urls, default_country
     * and socialMediaLinks are changed through their public fields.
     */
    public CountriesList getDefault_country() {
        return default_country;
    }

    public ArrayList<DepartmentModel> getDepartments() {
        return departments;
    }

    public FileConfigData getExpenses() {
        return expenses;
    }

    public FileConfigData getNotes() {
        return notes;
    }

    public FileConfigData getPostInspections() {
        return postInspections;
    }

    public SocialLinks getSocialMediaLinks() {
        return socialMediaLinks;
    }

    public WebUrls getWeb_view_urls() {
        return web_view_urls;
    }

    public void setDepartments(ArrayList<DepartmentModel> departments) {
        this.departments = departments;
    }

    public void setExpenses(FileConfigData expenses) {
        this.expenses = expenses;
    }

    public void setNotes(FileConfigData notes) {
        this.notes = notes;
    }

    public void setPostInspections(FileConfigData postInspections) {
        this.postInspections = postInspections;
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds these seven values in this exact order, and the Parcel constructor must
        // read them in the same order. Adding, removing or reordering one here needs the same
        // change there, or every later field is read from the wrong bytes.
        dest.writeParcelable(this.notes, flags);
        dest.writeParcelable(this.expenses, flags);
        dest.writeParcelable(this.postInspections, flags);
        // writeParcelable records the object's class name before its data, and a null field is
        // written as a null marker that reads back as null.
        dest.writeParcelable(this.web_view_urls, flags);
        dest.writeParcelable(this.default_country, flags);
        dest.writeParcelable(this.socialMediaLinks, flags);
        // writeList writes the size and then each element with a type tag, so DepartmentModel
        // elements must be a type Parcel can write, or this call throws at runtime.
        dest.writeList(this.departments);
    }

    public AppConfigModel() {
    }

    /**
     * Reads the seven values back in write order. Each nested type is loaded through its own class
     * loader so readParcelable can locate that class's CREATOR.
     */
    public AppConfigModel(Parcel in) {
        this.notes = in.readParcelable(FileConfigData.class.getClassLoader());
        this.expenses = in.readParcelable(FileConfigData.class.getClassLoader());
        this.postInspections = in.readParcelable(FileConfigData.class.getClassLoader());
        this.web_view_urls = in.readParcelable(WebUrls.class.getClassLoader());
        this.default_country = in.readParcelable(CountriesList.class.getClassLoader());
        this.socialMediaLinks = in.readParcelable(SocialLinks.class.getClassLoader());
        // readArrayList returns an untyped ArrayList of whatever was written; a list written as
        // null comes back as null.
        this.departments = in.readArrayList(DepartmentModel.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a parcel, so
     * its name and public static final form must stay as they are.
     */
    public static final Creator<AppConfigModel> CREATOR = new Creator<AppConfigModel>() {
        @Override
        public AppConfigModel createFromParcel(Parcel source) {
            return new AppConfigModel(source);
        }

        @Override
        public AppConfigModel[] newArray(int size) {
            return new AppConfigModel[size];
        }
    };
}
