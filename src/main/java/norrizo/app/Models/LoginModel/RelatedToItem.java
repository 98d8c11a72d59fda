package norrizo.app.Models.LoginModel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the task defaults' "related_to" list. No screen reads its fields yet, so none are
 * mapped and a parcelled copy carries nothing.
 */
public class RelatedToItem implements Parcelable {

    public RelatedToItem(Parcel in) {
    }

    public static final Creator<RelatedToItem> CREATOR = new Creator<RelatedToItem>() {
        @Override
        public RelatedToItem createFromParcel(Parcel in) {
            return new RelatedToItem(in);
        }

        @Override
        public RelatedToItem[] newArray(int size) {
            return new RelatedToItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
