/*
 * Error listener that reports either a text message or a Throwable, each with a code.
 */
package app.events;

public interface ErrorListener {
    void onMessage(String error, int code);

    void onError(Throwable throwable, int code);
}
