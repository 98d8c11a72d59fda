/*
 * Callback that passes one String label to its listener when set.
 */
package app.callbacks;

public interface LabelCallback {
    void onLabel(String labelOne);
}
