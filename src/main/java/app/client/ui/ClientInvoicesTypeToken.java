/*
 * Fixes Gson's TypeToken type parameter to ArrayList<ClientInvoiceListModel>. The fragment
 * argument is ignored.
 */
package app.client.ui;

import norrizo.app.Models.ClientModel.ClientInvoiceListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ClientInvoicesTypeToken extends TypeToken<ArrayList<ClientInvoiceListModel>> {
    public ClientInvoicesTypeToken(ClientInvoicesFragment fragment) {
    }
}
