/*
 * Captures the ArrayList<ClientInvoiceListModel> type so Gson can parse a JSON list into that list
 * type.
 */
package app.client.ui;

import norrizo.app.Models.ClientModel.ClientInvoiceListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ClientTorraBexListTypeToken extends TypeToken<ArrayList<ClientInvoiceListModel>>
{
    public ClientTorraBexListTypeToken(TorraBexFragment torraBexFragment)
    {

    }
}
