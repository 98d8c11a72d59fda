/*
 * Callback that passes a ClientListModel to its listener when it arrives.
 */
package app.callbacks;

import norrizo.app.Models.ClientModel.ClientListModel;

public interface ClientListCallback {
    void onClientList(ClientListModel clientListModel);
}
