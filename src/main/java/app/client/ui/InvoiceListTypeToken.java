/*
 * Gives Gson the ArrayList<ClientInvoiceListModel> type; the ClientJobsFragment argument goes
 * unused.
 */
package app.client.ui;

import norrizo.app.Models.ClientModel.ClientInvoiceListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class InvoiceListTypeToken extends TypeToken<ArrayList<ClientInvoiceListModel>> {
    public InvoiceListTypeToken(ClientJobsFragment fragment) {
    }
}
