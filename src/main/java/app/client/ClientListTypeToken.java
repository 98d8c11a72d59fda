/*
 * Captures the generic type ArrayList<ClientListModel> for Gson; the activity argument is accepted
 * but neither stored nor used.
 */
package app.client;

import norrizo.app.Activities.Client.ClientSearchActivity;
import norrizo.app.Models.ClientModel.ClientListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ClientListTypeToken extends TypeToken<ArrayList<ClientListModel>> { // NOPMD
    public ClientListTypeToken(ClientSearchActivity activity) {
    }
}
