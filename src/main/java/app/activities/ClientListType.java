package app.activities;

import com.google.gson.reflect.TypeToken;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Models.ClientModel.ClientListModel;

import java.util.ArrayList;

/**
 * TypeToken capturing ArrayList<ClientListModel> for Gson. The activity argument is unused.
 */
public class ClientListType extends TypeToken<ArrayList<ClientListModel>> {
    public ClientListType(GetClientActivity activity) {
        super();
    }
}
