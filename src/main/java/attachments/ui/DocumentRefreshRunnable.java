/*
 * Clears the fragment's row-click lock when the Handler runs it after the delay.
 */
package attachments.ui;

public class DocumentRefreshRunnable implements Runnable {

    public final DocumentAttachmentFragment fragment;

    public DocumentRefreshRunnable(DocumentAttachmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.clickLocked = false;
    }
}
