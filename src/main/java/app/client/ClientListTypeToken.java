package app.client;

import norrizo.app.Activities.Client.ClientSearchActivity;
import norrizo.app.Models.ClientModel.ClientListModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Activity argument unused; the class only fixes the ArrayList<ClientListModel> type argument.
 */
public class ClientListTypeToken extends a<ArrayList<ClientListModel>> { // NOPMD
    public ClientListTypeToken(ClientSearchActivity activity) {
    }
}
