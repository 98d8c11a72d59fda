/*
 * Callback that passes a single String of text to its listener.
 */
package app.callbacks;

public interface TextCallback {
    void onText(String text);
}
