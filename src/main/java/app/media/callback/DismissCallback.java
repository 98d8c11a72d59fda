package app.media.callback;

/**
 * Told when the image picker's dialog is dismissed.
 */
public interface DismissCallback {
    void onDismiss();
}
