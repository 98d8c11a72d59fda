/*
 * A single note from the notes list: who wrote it, when, what it belongs to through relId and
 * relType, its text, and the files attached to it. Gson fills it from JSON, and it travels between
 * Android components as a Parcelable. Eight strings, a nullable count and the typed list of
 * AttachedFileModel are written and read back in one shared order. Each nested file is parceled
 * through AttachedFileModel.CREATOR, so it keeps only that class's parceled fields.
 */
package norrizo.app.Models.NotesModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NoteListModel implements Parcelable {
    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public ArrayList<AttachedFileModel> getFiles() {
        return files;
    }

    public String getNoteId() {
        return noteId;
    }

    public String getRelId() {
        return relId;
    }

    public String getRelType() {
        return relType;
    }

    public void setAddedFileCount(Integer addedFileCount) {
        this.addedFileCount = addedFileCount;
    }

    public String getStaffId() {
        return staffId;
    }

    public Integer getAddedFileCount() {
        return addedFileCount;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFiles(ArrayList<AttachedFileModel> files) {
        this.files = files;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public void setRelType(String relType) {
        this.relType = relType;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    @SerializedName("tenant_id")
    public String tenantId;

    @SerializedName("description")
    public String description;

    @SerializedName("staff_name")
    public String staffName;

    @SerializedName("staff_id")
    public String staffId;

    @SerializedName("date")
    public String date;

    @SerializedName("rel_type")
    public String relType;

    @SerializedName("note_id")
    public String noteId;

    @SerializedName("rel_id")
    public String relId;

    /**
     * Boxed Integer, so null can mean the key was absent, as distinct from zero.
     */
    @SerializedName("added_file_count")
    public Integer addedFileCount;

    /**
     * Starts as null, not as an empty list. It stays null if the JSON has no files key, so callers
     * of getFiles must check for null.
     */
    @SerializedName("files")
    public ArrayList<AttachedFileModel> files = null;

    /**
     * Reads in exactly the order writeToParcel writes. For example, eight strings, then the
     * presence byte, then the count only if that byte was non-zero, then the list.
     */
    public NoteListModel(Parcel in) {
        tenantId = in.readString();
        noteId = in.readString();
        staffId = in.readString();
        relId = in.readString();
        relType = in.readString();
        description = in.readString();
        staffName = in.readString();
        date = in.readString();
        // A Parcel cannot hold a null int, so a leading byte tells whether a count follows: 0
        // means null and nothing more is read, and any other value means a readInt comes next.
        if (in.readByte() == 0) {
            addedFileCount = null;
        } else {
            addedFileCount = in.readInt();
        }
        // Parcel's typed-list format makes a list written as null come back as null here, and an
        // empty list come back empty.
        files = in.createTypedArrayList(AttachedFileModel.CREATOR);
    }

    public static final Creator<NoteListModel> CREATOR = new Creator<NoteListModel>() {
        @Override
        public NoteListModel createFromParcel(Parcel in) {
            return new NoteListModel(in);
        }

        @Override
        public NoteListModel[] newArray(int size) {
            return new NoteListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tenantId);
        dest.writeString(noteId);
        dest.writeString(staffId);
        dest.writeString(relId);
        dest.writeString(relType);
        dest.writeString(description);
        dest.writeString(staffName);
        dest.writeString(date);
        // For a count of 3 this writes byte 1 then int 3; for null it writes only byte 0 and no
        // int, which the constructor's check relies on.
        if (addedFileCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(addedFileCount);
        }
        // Each element is written through its own writeToParcel.
        dest.writeTypedList(files);
    }
}
