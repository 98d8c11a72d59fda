/*
 * Carries the ArrayList<ClientListModel> generic type for Gson; the fragment argument is accepted
 * but never used.
 */
package app.client.ui;

import norrizo.app.Fragments.Clients.ListClientFragment;
import norrizo.app.Models.ClientModel.ClientListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ClientListTypeToken extends TypeToken<ArrayList<ClientListModel>> {
    public ClientListTypeToken(ListClientFragment fragment) {
    }
}
