/*
 * Unlocks row clicks on its PhotoAttachmentFragment when the Handler fires it after a click.
 */
package attachments.ui;

public class PhotoRefreshRunnable implements Runnable {

    public final PhotoAttachmentFragment fragment;

    public PhotoRefreshRunnable(PhotoAttachmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.clickLocked = false;
    }
}
