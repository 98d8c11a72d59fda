/*
 * Callback that passes one ClientInvoiceStatusData object to its listener.
 */
package app.callbacks;

import norrizo.app.Models.ClientModel.ClientInvoiceStatusData;

public interface ClientInvoiceStatusCallback {
    void onInvoiceStatus(ClientInvoiceStatusData statusData);
}
