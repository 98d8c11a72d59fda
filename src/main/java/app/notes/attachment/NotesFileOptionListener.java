/*
 * Handles the file option of the notes attachment bottom sheet.
 */
package app.notes.attachment;

import android.view.View;

import norrizo.app.Activities.Notes.NotesAttachment;
import norrizo.app.Utils.ConstantVariables;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NotesFileOptionListener implements View.OnClickListener {

    public final NotesAttachment attachment;
    public final BottomSheetDialog dialog;

    public NotesFileOptionListener(NotesAttachment attachment, BottomSheetDialog dialog) {
        this.attachment = attachment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The file picker opens only if storage permission is already granted. In every case the
        // sheet is then dismissed and GAllERY is recorded as the pending permission.
        if(NotesAttachment.checkStoragePermission(attachment)){
            // The accepted types are PDF, Word .docx (one MIME string split across three
            // literals), plain text, JPEG and PNG images, and MP4 and MOV video.
            attachment.pickFiles("application/pdf", "application/vnd" +
                    ".openxmlformats-officedocument" + ".wordprocessingml.document", "text/plain", "image/jpeg", "image/png", "image/jpg"
                    ,"video/mp4","video/mov");
        }
        dialog.dismiss();
        attachment.pendingPermission = ConstantVariables.REQUEST_FOR_PERMITION.GAllERY;
    }
}
