/*
 * Gives Gson the generic type ArrayList of ClientInvoiceListModel, so JSON lists deserialize into
 * typed elements.
 */
package app.client.ui;

import norrizo.app.Models.ClientModel.ClientInvoiceListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ClientInvoiceListTypeToken extends TypeToken<ArrayList<ClientInvoiceListModel>> {
    public ClientInvoiceListTypeToken(EstimateListFragment estimateListFragment) {
    }
}
