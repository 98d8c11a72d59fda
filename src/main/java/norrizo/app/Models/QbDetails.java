/*
 * Holds accounting sync status, a message, a configured flag and nested navigation data, which
 * Gson fills from JSON and which travels between components as a Parcelable. writeToParcel writes
 * the two strings, then the flag as a single byte, then the nested NavigatorData, and the Parcel
 * constructor reads them back in that same order.
 */
package norrizo.app.Models;

import android.os.Parcel;
import android.os.Parcelable;

import norrizo.app.Models.NotificationModules.NavigatorData;

import com.google.gson.annotations.SerializedName;

public class QbDetails implements Parcelable {
    @SerializedName("qb_sync_status")
    public String qbSyncStatus;

    @SerializedName("qb_sync_message")
    public String qbSyncMessage;

    /**
     * Because this is a primitive boolean, it is false whenever the JSON leaves it out, and it can
     * never be null.
     */
    @SerializedName("is_quickbooks_configured")
    public boolean isQuickBooksConfigured;

    @SerializedName("qb_link_navigation_data")
    public NavigatorData qbLinkNavigationData;

    public QbDetails(Parcel in) {
        qbSyncStatus = in.readString();
        qbSyncMessage = in.readString();
        // A Parcel has no boolean write here, so the flag travels as one byte: true is written as
        // 1 and false as 0, and any nonzero byte is read back as true.
        isQuickBooksConfigured = in.readByte() != 0;
        // Rebuilt through NavigatorData's class loader so its CREATOR can be found; a null written
        // by writeParcelable comes back as null.
        qbLinkNavigationData = in.readParcelable(NavigatorData.class.getClassLoader());
    }

    public static final Creator<QbDetails> CREATOR = new Creator<QbDetails>() {
        @Override
        public QbDetails createFromParcel(Parcel in) {
            return new QbDetails(in);
        }

        @Override
        public QbDetails[] newArray(int size) {
            return new QbDetails[size];
        }
    };

    public NavigatorData getQbLinkNavigationData() {
        return qbLinkNavigationData;
    }

    public String getQbSyncMessage() {
        return qbSyncMessage;
    }

    public String getQbSyncStatus() {
        return qbSyncStatus;
    }

    public boolean isQuickBooksConfigured() {
        return isQuickBooksConfigured;
    }

    public void setQbLinkNavigationData(NavigatorData qbLinkNavigationData) {
        this.qbLinkNavigationData = qbLinkNavigationData;
    }

    public void setQbSyncMessage(String qbSyncMessage) {
        this.qbSyncMessage = qbSyncMessage;
    }

    public void setQbSyncStatus(String qbSyncStatus) {
        this.qbSyncStatus = qbSyncStatus;
    }

    public void setQuickBooksConfigured(boolean quickBooksConfigured) {
        isQuickBooksConfigured = quickBooksConfigured;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order of two strings, one byte, then the parcelable must match the constructor's
     * read order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(qbSyncStatus);
        parcel.writeString(qbSyncMessage);
        parcel.writeByte((byte) (isQuickBooksConfigured ? 1 : 0));
        parcel.writeParcelable(qbLinkNavigationData, i);
    }
}
