/*
 * Callback that hands over an AreaEstimateRequestModel when one is produced.
 */
package app.callbacks;

import norrizo.app.Models.CreateDetailEstimateRequestModel.LocalRequest.AreaEstimateRequestModel;

public interface AreaEstimateCallback {
    void onAreaEstimate(AreaEstimateRequestModel request);
}
