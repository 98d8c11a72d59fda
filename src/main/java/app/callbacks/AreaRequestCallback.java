/*
 * Callback that passes a single AreaRequestModel to its listener.
 */
package app.callbacks;

import norrizo.app.Models.TorraBex.Request.AreaRequestModel;

public interface AreaRequestCallback {
    void onAreaRequest(AreaRequestModel request);
}
