/*
 * Response body parsed by Gson for an attachment listing, with separate attachment and photo lists
 * plus the empty-screen data for each. It is not Parcelable.
 */
package norrizo.app.Models.Attachments;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProPhotosAttachmentResponse {
    @SerializedName("attachments")
    public ArrayList<CommonAttachmentModel> attachments = null;
    @SerializedName("photos")
    public ArrayList<CommonAttachmentModel> photos = null;

    @SerializedName("is_reward_animation_to_show")
    public Integer isRewardAnimationToShow;

    @SerializedName("empty_data_details_for_photos")
    public EmptyScreenData emptyDataForPhotos;

    @SerializedName("empty_data_details_for_attachments")
    public EmptyScreenData emptyDataForAttachments;
    public ArrayList<CommonAttachmentModel> getAttachments() {
        return attachments;
    }

    public ArrayList<CommonAttachmentModel> getPhotos() {
        return photos;
    }

    public EmptyScreenData getEmptyDataForPhotos() {
        return emptyDataForPhotos;
    }

    public EmptyScreenData getEmptyDataForAttachments() {
        return emptyDataForAttachments;
    }
}
