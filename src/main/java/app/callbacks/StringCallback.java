/*
 * Callback that passes a single String value to its listener when called.
 */
package app.callbacks;

public interface StringCallback {
    void onString(String value);
}
