/*
 * Gives Gson the full generic type ArrayList<ContractModel> through getType(), which a plain class
 * literal cannot carry, so contract lists can be deserialized.
 */
package app.attachments.cache;

import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Models.Contract.ContractModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ContractListType extends TypeToken<ArrayList<ContractModel>> {
    public ContractListType(CommonContractListActivity activity) {
        super();
    }
}
