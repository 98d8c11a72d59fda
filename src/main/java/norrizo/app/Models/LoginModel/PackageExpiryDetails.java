/*
 * Holds whether the package has expired and where the renew and downgrade-to-free links lead,
 * mapped by Gson and parceled for Android. isPackageExpired is tri-state, stored in one byte as 0
 * for null, 1 for true and 2 for false. The two NavigatorData objects follow in a fixed order that
 * the Parcel constructor repeats.
 */
package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

public class PackageExpiryDetails implements Parcelable {
    @SerializedName(value = "is_package_expired")
    public Boolean isPackageExpired;
    @SerializedName(value = "renew_link_navigation_data")
    public NavigatorData renewLinkNavigationData;
    @SerializedName(value = "downgrade_free_link_navigation_data")
    public NavigatorData downgradeFreeLinkNavigationData;

    /**
     * The only constructor. It reads the flag byte first, then the renew link, then the downgrade
     * link, matching writeToParcel.
     */
    public PackageExpiryDetails(Parcel in) {
        byte tmpIsPackageExpired = in.readByte();
        // For example, 1 gives true, 2 gives false and 0 gives null.
        isPackageExpired = tmpIsPackageExpired == 0 ? null : tmpIsPackageExpired == 1;
        renewLinkNavigationData = in.readParcelable(NavigatorData.class.getClassLoader());
        downgradeFreeLinkNavigationData = in.readParcelable(NavigatorData.class.getClassLoader());
    }

    public static final Creator<PackageExpiryDetails> CREATOR = new Creator<PackageExpiryDetails>() {
        @Override
        public PackageExpiryDetails createFromParcel(Parcel in) {
            return new PackageExpiryDetails(in);
        }

        @Override
        public PackageExpiryDetails[] newArray(int size) {
            return new PackageExpiryDetails[size];
        }
    };

    public Boolean getIsPackageExpired() {
        return isPackageExpired;
    }

    public NavigatorData getDowngradeFreeLinkNavigationData() {
        return downgradeFreeLinkNavigationData;
    }

    public NavigatorData getRenewLinkNavigationData() {
        return renewLinkNavigationData;
    }

    /**
     * Accepts null, which writeToParcel encodes as byte 0.
     */
    public void setIsPackageExpired(Boolean isPackageExpired) {
        this.isPackageExpired = isPackageExpired;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null flag becomes 0, true becomes 1 and false becomes 2. The nested links are then
        // written in the order the constructor reads them.
        parcel.writeByte((byte) (isPackageExpired == null ? 0 : isPackageExpired ? 1 : 2));
        parcel.writeParcelable(renewLinkNavigationData, i);
        parcel.writeParcelable(downgradeFreeLinkNavigationData, i);
    }
}
