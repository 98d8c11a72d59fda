/*
 * Keeps one process-wide set of three lists, two of attachment models and one of gallery files,
 * reached through the static INSTANCE; callers share these lists and fill them directly.
 */
package app.attachments.cache;

import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.Models.BusinessGallery.GalleryFile;

import java.util.ArrayList;

public class AttachmentCache {

    public static final AttachmentCache INSTANCE = new AttachmentCache();

    public final ArrayList<CommonAttachmentModel> attachments = new ArrayList<>();
    public final ArrayList<CommonAttachmentModel> commonAttachments = new ArrayList<>();
    public final ArrayList<GalleryFile> galleryFiles = new ArrayList<>();

    /**
     * Empties all three lists together, so none of them keeps entries from an earlier load.
     */
    public void clear() {
        attachments.clear();
        commonAttachments.clear();
        galleryFiles.clear();
    }

}
