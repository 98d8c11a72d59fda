/*
 * Callback that passes a ProductServiceModel and a String naming the action taken.
 */
package app.callbacks;

import norrizo.app.Models.Supplies.ProductServiceModel;

public interface ProductServiceCallback {
    void onProductService(ProductServiceModel productServiceModel, String action);
}
