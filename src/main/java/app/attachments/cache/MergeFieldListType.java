/*
 * Gives Gson the full generic type ArrayList<MergeFieldModule> through getType(), which a plain
 * class literal cannot carry, so merge-field lists can be deserialized.
 */
package app.attachments.cache;

import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Models.MergeFieldModule;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MergeFieldListType extends TypeToken<ArrayList<MergeFieldModule>> {
    public MergeFieldListType(CommonContractListActivity activity) {
        super();
    }
}
