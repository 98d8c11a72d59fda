/*
 * Callback with two methods, one for estimate details and one for invoice details responses.
 */
package app.callbacks;

import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;

public interface DetailsCallback {
    void onEstimateDetails(EstimateDetailsResponse response);

    void onInvoiceDetails(InvoiceDetailsResponse invoiceDetailsResponse);
}
