/*
 * Callback with two no-argument methods marking the start and end of something.
 */
package app.callbacks;

public interface SequenceCallback {
    void onStart();

    void onEnd();
}
