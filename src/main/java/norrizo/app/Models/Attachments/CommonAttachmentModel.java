/*
 * Holds one attachment record that Gson fills from the JSON keys named in each @SerializedName,
 * and that is carried between Android components as a Parcelable. writeToParcel flattens seventeen
 * values: sixteen strings plus isUploaded as a single byte. The Parcel constructor reads them back
 * in exactly the same order. The four Object-typed fields are not written, so a copy rebuilt from
 * a parcel has them null. A second constructor builds a local record from a file path before the
 * server has assigned the other values.
 */
package norrizo.app.Models.Attachments;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommonAttachmentModel implements Parcelable {

    @SerializedName("id")
    public String Id;
    @SerializedName("external_link")
    public Object externalLink;
    @SerializedName("attachment_key")
    public Object attachmentKey;
    @SerializedName("external")
    public Object external;
    @SerializedName("thumbnail_link")
    public Object thumbnailLink;
    @SerializedName("dateadded")
    public String dateadded;
    @SerializedName("ext")
    public String ext;
    @SerializedName("file_name")
    public String fileName;

    /**
     * The keys for realPath and isUploaded are camelCase, unlike most keys here; these two fields
     * are also what the four-argument constructor sets for a file that exists only on the device.
     */
    @SerializedName("realPath")
    public String realPath;
    @SerializedName("isUploaded")
    public boolean isUploaded = false;

    @SerializedName("file_url")
    public String file_url;
    @SerializedName("thumb_url")
    public String thumb_url;
    @SerializedName("mobile_filetype")
    public String mobile_filetype;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;

    @SerializedName("refer_id")
    public String refer_id;
    @SerializedName("filetype")
    public String filetype;
    @SerializedName("visible_to_customer")
    public String visibleToCustomer;
    @SerializedName("original_file_name")
    public String originalFileName;
    @SerializedName("estimate_id")
    public String estimateId;
    @SerializedName("invoice_id")
    public String invoiceId;
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. Each read must match the write
     * at the same position: swapping two lines would silently put one string into the other field,
     * and reading in a different count would shift every later value.
     */
    public CommonAttachmentModel(Parcel in) {
        Id = in.readString();
        estimateId = in.readString();
        invoiceId = in.readString();
        fileName = in.readString();
        realPath = in.readString();
        // The byte is 1 for true and 0 for false, so any non-zero value counts as uploaded.
        isUploaded = in.readByte() != 0;
        file_url = in.readString();
        thumb_url = in.readString();
        mobile_filetype = in.readString();
        title = in.readString();
        description = in.readString();
        refer_id = in.readString();
        filetype = in.readString();
        visibleToCustomer = in.readString();
        originalFileName = in.readString();
        dateadded = in.readString();
        ext = in.readString();
    }

    /**
     * Every field other than these four stays null, so Id, file_url and the rest are only present
     * once they are set or the object is parsed from JSON.
     */
    public CommonAttachmentModel(String realPath, boolean isUploaded, String invoiceId, String estimateId) {
        this.realPath = realPath;
        this.isUploaded = isUploaded;
        this.invoiceId = invoiceId;
        this.estimateId = estimateId;
    }

    /**
     * Android locates this field by the exact name CREATOR when unparcelling, so it must stay
     * public, static and final.
     */
    public static final Creator<CommonAttachmentModel> CREATOR = new Creator<CommonAttachmentModel>() {
        @Override
        public CommonAttachmentModel createFromParcel(Parcel in) {
            return new CommonAttachmentModel(in);
        }

        @Override
        public CommonAttachmentModel[] newArray(int size) {
            return new CommonAttachmentModel[size];
        }
    };

    /**
     * Returns the same field as isUploaded(); setUploaded and setIsUploaded also both write that
     * one field.
     */
    public boolean getIsUploaded() {
        return isUploaded;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public String getEstimateId() {
        return estimateId;
    }

    public void setEstimateId(String estimateId) {
        this.estimateId = estimateId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Object getExternalLink() {
        return externalLink;
    }

    public void setExternalLink(Object externalLink) {
        this.externalLink = externalLink;
    }

    public Object getAttachmentKey() {
        return attachmentKey;
    }

    public void setAttachmentKey(Object attachmentKey) {
        this.attachmentKey = attachmentKey;
    }

    public Object getExternal() {
        return external;
    }

    public void setExternal(Object external) {
        this.external = external;
    }

    public Object getThumbnailLink() {
        return thumbnailLink;
    }

    public void setThumbnailLink(Object thumbnailLink) {
        this.thumbnailLink = thumbnailLink;
    }

    public String getDateadded() {
        return dateadded;
    }

    public void setDateadded(String dateadded) {
        this.dateadded = dateadded;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setIsUploaded(boolean isUploaded) {
        this.isUploaded = isUploaded;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getMobile_filetype() {
        return mobile_filetype;
    }

    public void setMobile_filetype(String mobile_filetype) {
        this.mobile_filetype = mobile_filetype;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads the field filled from the JSON key "description"; setDesc writes that same field.
     */
    public String getDesc() {
        return description;
    }

    public void setDesc(String description) {
        this.description = description;
    }

    public String getRefer_id() {
        return refer_id;
    }

    public void setRefer_id(String refer_id) {
        this.refer_id = refer_id;
    }

    public String getFiletype() {
        return filetype;
    }

    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    public String getVisibleToCustomer() {
        return visibleToCustomer;
    }

    public void setVisibleToCustomer(String visibleToCustomer) {
        this.visibleToCustomer = visibleToCustomer;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(estimateId);
        dest.writeString(invoiceId);
        dest.writeString(fileName);
        dest.writeString(realPath);
        dest.writeByte((byte) (isUploaded ? 1 : 0));
        dest.writeString(file_url);
        dest.writeString(thumb_url);
        dest.writeString(mobile_filetype);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(refer_id);
        dest.writeString(filetype);
        dest.writeString(visibleToCustomer);
        dest.writeString(originalFileName);
        dest.writeString(dateadded);
        dest.writeString(ext);
    }
}
