package app.client.ui;

import norrizo.app.Fragments.Clients.ListClientFragment;
import norrizo.app.Models.ClientModel.ClientListModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Type token for ArrayList<ClientListModel>, built with a ListClientFragment.
 */
public class ClientListTypeToken extends a<ArrayList<ClientListModel>> {
    public ClientListTypeToken(ListClientFragment fragment) {
    }
}
