package norrizo.app.Activities.commonAttachments;

import android.content.Context;
import android.content.Intent;

import app.attachments.cache.AttachmentCache;

/**
 * Adds documents to an estimate or invoice (moduleType, moduleId), or edits the ones put in
 * AttachmentCache.commonAttachments before {@link #start}. The add button picks a file; each picked
 * file is copied to the cache folder and uploaded by AttachmentAdapter as soon as it is listed.
 * The caller sets the static fields before starting the screen.
 */
public class CommonDocumentAttachmentActivity extends CommonAttachmentActivity {

    public static String moduleType = "";
    public static String moduleId = "";
    /** How many documents the module had when the screen was opened. */
    public static int attachmentCount = 0;

    public CommonDocumentAttachmentActivity() {
        super(AttachmentCache.INSTANCE.commonAttachments, "document", "Documents", "attachment", "*/*");
    }

    /** Opens the screen for the module, on the documents already put in the cache. */
    public static void start(Context context, String moduleType, String moduleId) {
        CommonDocumentAttachmentActivity.moduleType = moduleType;
        CommonDocumentAttachmentActivity.moduleId = moduleId;
        context.startActivity(new Intent(context, CommonDocumentAttachmentActivity.class));
    }

    @Override
    protected String moduleType() {
        return moduleType;
    }

    @Override
    protected String moduleId() {
        return moduleId;
    }

    @Override
    protected int attachmentCount() {
        return attachmentCount;
    }
}
