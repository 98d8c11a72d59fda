/*
 * Handles the photo option of the notes attachment bottom sheet. It asks the attachment to request
 * the camera picker, closes the sheet, and then records PHOTOS as the pending permission.
 */
package app.notes.attachment;

import android.view.View;

import norrizo.app.Activities.Notes.NotesAttachment;
import norrizo.app.Utils.ConstantVariables;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NotesPhotoOptionListener implements View.OnClickListener {

    public final NotesAttachment attachment;
    public final BottomSheetDialog dialog;

    public NotesPhotoOptionListener(NotesAttachment attachment, BottomSheetDialog dialog) {
        this.attachment = attachment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NotesAttachment.requestCameraPicker(attachment);
        dialog.dismiss();
        attachment.pendingPermission = ConstantVariables.REQUEST_FOR_PERMITION.PHOTOS;
    }
}
