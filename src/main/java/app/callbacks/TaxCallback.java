package app.callbacks;

import norrizo.app.Models.TaxModel;

/**
 * Callback that passes a TaxModel to its listener when one is picked.
 */
public interface TaxCallback {
    void onTax(TaxModel taxModel);
}
