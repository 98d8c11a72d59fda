/*
 * Callback with no arguments, fired when the user confirms an action.
 */
package app.callbacks;

public interface ConfirmCallback {
    void onConfirm();
}
