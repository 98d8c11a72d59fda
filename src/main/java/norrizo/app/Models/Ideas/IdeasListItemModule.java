/*
 * Describes one entry of an ideas list as Gson reads it from the annotated JSON keys. Flags and
 * counts are kept as strings exactly as received, alongside a list of attached file models. A
 * second construction path rebuilds an entry from an Android Parcel by reading nine string fields
 * in a fixed order.
 */
package norrizo.app.Models.Ideas;

import android.os.Parcel;

import norrizo.app.Models.NotesModel.AttachedFileModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class IdeasListItemModule {

    @SerializedName("id")
    public String id;
    @SerializedName("user_logo")
    public String userLogo;
    @SerializedName("content")
    public String content;
    @SerializedName("user_name")
    public String userName;
    @SerializedName("date")
    public String date;
    @SerializedName("time_ago")
    public String timeAgo;
    /**
     * isOwner and isPinned are strings, not booleans, so callers compare them with the text the
     * server sends rather than testing them directly.
     */
    @SerializedName("is_owner")
    public String isOwner;
    @SerializedName("is_pinned")
    public String isPinned;
    /**
     * The attachment count is kept as text, so a caller that needs a number must parse it and
     * handle a missing or non-numeric value.
     */
    @SerializedName("no_of_attachment")
    public String noOfAttachment;

    @SerializedName("attachments")
    public ArrayList<AttachedFileModel> attachments;

    /**
     * Reads the strings in exactly this sequence. Whatever writes the parcel must write id,
     * userLogo, content, userName, date, timeAgo, isOwner, isPinned and noOfAttachment in the same
     * order, or every later field shifts by one. attachments is not read here and keeps its
     * default of null.
     */
    public IdeasListItemModule(Parcel in) {
        id = in.readString();
        userLogo = in.readString();
        content = in.readString();
        userName = in.readString();
        date = in.readString();
        timeAgo = in.readString();
        isOwner = in.readString();
        isPinned = in.readString();
        noOfAttachment = in.readString();
    }

    public ArrayList<AttachedFileModel> getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getIsOwner() {
        return isOwner;
    }

    public String getIsPinned() {
        return isPinned;
    }

    public String getNoOfAttachment() {
        return noOfAttachment;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setAttachments(ArrayList<AttachedFileModel> attachments) {
        this.attachments = attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public void setIsPinned(String isPinned) {
        this.isPinned = isPinned;
    }

    public void setNoOfAttachment(String noOfAttachment) {
        this.noOfAttachment = noOfAttachment;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
