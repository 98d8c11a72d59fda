/*
 * Describes one file attached to a note, filled by Gson from JSON keys through the SerializedName
 * annotations and passed between Android components as a Parcelable. Thirteen of the string fields
 * cross a Parcel, in a fixed order shared by the Parcel constructor and writeToParcel. The
 * Object-typed fields, staffid and the rel, tenant, task comment and contact ids are not parceled,
 * so they are null in any copy rebuilt from a Parcel. NoteListModel holds a list of these and
 * parcels them through CREATOR.
 */
package norrizo.app.Models.NotesModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AttachedFileModel implements Parcelable {
    /**
     * Gives callers, and Gson, a way to build an empty instance without a Parcel; every field
     * starts as null.
     */
    public AttachedFileModel() {
    }

    public Object getAttachmentKey() {
        return attachmentKey;
    }

    public String getDateadded() {
        return dateadded;
    }

    public String getExt() {
        return ext;
    }

    public Object getExternal() {
        return external;
    }

    public Object getExternalLink() {
        return externalLink;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getFiletype() {
        return filetype;
    }

    public String getId() {
        return id;
    }

    public String getMobileFiletype() {
        return mobileFiletype;
    }

    public String getNoteId() {
        return noteId;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Object getThumbnailLink() {
        return thumbnailLink;
    }

    public String getVisibleToCustomer() {
        return visibleToCustomer;
    }

    public void setAttachmentKey(Object attachmentKey) {
        this.attachmentKey = attachmentKey;
    }

    public void setDateadded(String dateadded) {
        this.dateadded = dateadded;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setExternal(Object external) {
        this.external = external;
    }

    public void setExternalLink(Object externalLink) {
        this.externalLink = externalLink;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileFiletype(String mobileFiletype) {
        this.mobileFiletype = mobileFiletype;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setThumbnailLink(Object thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }

    public void setVisibleToCustomer(String visibleToCustomer) {
        this.visibleToCustomer = visibleToCustomer;
    }

    /**
     * Typed as Object, so Gson stores whatever the JSON holds: a String, Double, Boolean, a map
     * for an object, a list for an array, or null. Callers must check the runtime type before
     * casting. attachmentKey, externalLink and thumbnailLink below work the same way.
     */
    @SerializedName("external")
    public Object external;

    @SerializedName("file_name")
    public String fileName;

    /**
     * Has no getter or setter and is reached only as a public field; it is also left out of the
     * Parcel.
     */
    @SerializedName("staffid")
    public String staffid;

    @SerializedName("attachment_key")
    public Object attachmentKey;

    @SerializedName("external_link")
    public Object externalLink;

    @SerializedName("thumbnail_link")
    public Object thumbnailLink;

    @SerializedName("id")
    public String id;

    @SerializedName("file_id")
    public String file_id;

    @SerializedName("note_id")
    public String noteId;

    @SerializedName("filetype")
    public String filetype;

    @SerializedName("visible_to_customer")
    public String visibleToCustomer;

    @SerializedName("original_file_name")
    public String originalFileName;

    @SerializedName("dateadded")
    public String dateadded;

    @SerializedName("file_url")

    public String fileUrl;

    @SerializedName("thumb_url")
    public String thumbUrl;

    @SerializedName("ext")
    public String ext;

    @SerializedName("mobile_filetype")
    public String mobileFiletype;

    @SerializedName("file_size")
    public String file_size;

    /**
     * This field and the four after it have no accessors and are not parceled; they are filled
     * only by Gson.
     */
    @SerializedName("rel_id")
    public String rel_id;

    @SerializedName("tenant_id")
    public String tenant_id;

    @SerializedName("task_comment_id")
    public String task_comment_id;

    @SerializedName("rel_type")
    public String rel_type;

    @SerializedName("contact_id")
    public String contact_id;


    /**
     * Reads the thirteen strings in the same order that writeToParcel writes them, because a
     * Parcel keeps no field names. Swapping two lines here would silently put, for example, the
     * file URL into the thumbnail URL.
     */
    public AttachedFileModel(Parcel in) {
        id = in.readString();
        file_id = in.readString();
        noteId = in.readString();
        fileName = in.readString();
        filetype = in.readString();
        visibleToCustomer = in.readString();
        originalFileName = in.readString();
        dateadded = in.readString();
        fileUrl = in.readString();
        thumbUrl = in.readString();
        ext = in.readString();
        mobileFiletype = in.readString();
        file_size = in.readString();
    }

    public static final Creator<AttachedFileModel> CREATOR = new Creator<AttachedFileModel>() {
        @Override
        public AttachedFileModel createFromParcel(Parcel in) {
            return new AttachedFileModel(in);
        }

        @Override
        public AttachedFileModel[] newArray(int size) {
            return new AttachedFileModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the thirteen parceled strings in the order the Parcel constructor expects;
     * writeString accepts null, and readString gives the null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(file_id);
        dest.writeString(noteId);
        dest.writeString(fileName);
        dest.writeString(filetype);
        dest.writeString(visibleToCustomer);
        dest.writeString(originalFileName);
        dest.writeString(dateadded);
        dest.writeString(fileUrl);
        dest.writeString(thumbUrl);
        dest.writeString(ext);
        dest.writeString(mobileFiletype);
        dest.writeString(file_size);
    }
}
