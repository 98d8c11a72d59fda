package norrizo.app.Models.LogoService;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DesignServiceResponse implements Parcelable {

    public static final Creator<DesignServiceResponse> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return new DesignServiceResponse(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return new DesignServiceResponse[i];
        }
    };
    
    @SerializedName("current_logo_url")
    public String currentLogoUrl;
    @SerializedName("link_navigation_data")
    public NavigatorData linkNavigationData;
    @SerializedName("status")
    public String status;
    /**
     * Stays null unless the JSON holds designed_logos or a setter runs, so callers must check for
     * null before iterating; the other two lists behave the same way.
     */
    @SerializedName("designed_logos")
    public ArrayList<String> designedLogos = null;
    @SerializedName("latest_order_details")
    public LatestOrderDetails latestOrderDetails;
    @SerializedName("approved_logo_designs")
    public ArrayList<ApprovedLogoDesign> approvedLogoDesigns = null;
    @SerializedName("print_shop_samples")
    public ArrayList<String> printShopSamples = null;
    @SerializedName("print_shop_link_navigation_data")
    public NavigatorData printShopLinkNavigationData;

    /**
     * No-arg constructor for Gson or for building a response by hand; every field starts null.
     */
    public DesignServiceResponse() {
    }

    public ArrayList<ApprovedLogoDesign> getApprovedLogoDesigns() {
        return this.approvedLogoDesigns;
    }

    public String getCurrentLogoUrl() {
        return this.currentLogoUrl;
    }

    public ArrayList<String> getDesignedLogos() {
        return this.designedLogos;
    }

    public LatestOrderDetails getLatestOrderDetails() {
        return this.latestOrderDetails;
    }

    public NavigatorData getLinkNavigationData() {
        return this.linkNavigationData;
    }

    public NavigatorData getPrintShopLinkNavigationData() {
        return this.printShopLinkNavigationData;
    }

    public ArrayList<String> getPrintShopSamples() {
        return this.printShopSamples;
    }

    public String getStatus() {
        return this.status;
    }

    public void setApprovedLogoDesigns(ArrayList<ApprovedLogoDesign> approvedLogoDesigns) {
        this.approvedLogoDesigns = approvedLogoDesigns;
    }

    public void setCurrentLogoUrl(String currentLogoUrl) {
        this.currentLogoUrl = currentLogoUrl;
    }

    public void setDesignedLogos(ArrayList<String> designedLogos) {
        this.designedLogos = designedLogos;
    }

    public void setLatestOrderDetails(LatestOrderDetails latestOrderDetails) {
        this.latestOrderDetails = latestOrderDetails;
    }

    public void setLinkNavigationData(NavigatorData navigatorData) {
        this.linkNavigationData = navigatorData;
    }

    public void setPrintShopLinkNavigationData(NavigatorData navigatorData) {
        this.printShopLinkNavigationData = navigatorData;
    }

    public void setPrintShopSamples(ArrayList<String> printShopSamples) {
        this.printShopSamples = printShopSamples;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format: the two strings, designedLogos, linkNavigationData,
     * latestOrderDetails, the approved designs, the samples, then the print shop navigation.
     * writeStringList and writeTypedList record a null list as length -1, so a null list comes
     * back as null rather than empty.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.currentLogoUrl);
        parcel.writeString(this.status);
        parcel.writeStringList(this.designedLogos);
        // writeParcelable records the object's class name before its fields, which is why the
        // reader passes a class loader; a null value is written as a null marker and read back as
        // null.
        parcel.writeParcelable(this.linkNavigationData, i);
        parcel.writeParcelable(this.latestOrderDetails, i);
        // Elements are written without class names, so the reading side must supply
        // ApprovedLogoDesign.CREATOR to rebuild them.
        parcel.writeTypedList(this.approvedLogoDesigns);
        parcel.writeStringList(this.printShopSamples);
        parcel.writeParcelable(this.printShopLinkNavigationData, i);
    }

    /**
     * Mirrors writeToParcel step by step; for example, reading status before currentLogoUrl would
     * exchange their values without any error, since both are plain strings.
     */
    public DesignServiceResponse(Parcel in) {
        this.currentLogoUrl = in.readString();
        this.status = in.readString();
        this.designedLogos = in.createStringArrayList();
        // The class loader lets the Parcel resolve the recorded class name; the cast relies on the
        // writer having stored a NavigatorData in this slot.
        this.linkNavigationData = (NavigatorData) in.readParcelable(NavigatorData.class.getClassLoader());
        this.latestOrderDetails = (LatestOrderDetails) in.readParcelable(LatestOrderDetails.class.getClassLoader());
        this.approvedLogoDesigns = in.createTypedArrayList(ApprovedLogoDesign.CREATOR);
        this.printShopSamples = in.createStringArrayList();
        this.printShopLinkNavigationData = (NavigatorData) in.readParcelable(NavigatorData.class.getClassLoader());
    }
}
