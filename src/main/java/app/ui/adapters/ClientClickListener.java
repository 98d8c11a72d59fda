/*
 * Click handler for one client row that passes its ClientListModel to the owning
 * ClientSearchAdapter's clientListener through onClientList.
 */
package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.ClientModel.ClientListModel;


public class ClientClickListener implements View.OnClickListener {
    public final ClientSearchAdapter owner;
    public final ClientListModel client;

    public ClientClickListener(ClientSearchAdapter adapter, final ClientListModel client) {
        this.owner = adapter;
        this.client = client;
    }

    @Override
    public void onClick(final View v) {
        owner.clientListener.onClientList(client);
    }
}
