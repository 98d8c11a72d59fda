package app.media.callback;

import android.net.Uri;

/**
 * Receives the image picker's result: the picked image, or null when the picker was closed
 * without one.
 */
public interface ResultCallback {
    void onResult(Uri result);
}
