/*
 * Callback that passes a TaxModel to its listener for tax summary updates.
 */
package app.callbacks;

import norrizo.app.Models.TaxModel;

public interface TaxSummaryCallback {
    void onTaxSummary(TaxModel model);
}
