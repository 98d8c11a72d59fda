/*
 * Callback that passes the EstimateListItem that was acted on to its listener.
 */
package app.callbacks;

import norrizo.app.Models.EstimateModels.EstimateListItem;

public interface EstimateItemCallback {
    void onEstimateItem(EstimateListItem item);
}
