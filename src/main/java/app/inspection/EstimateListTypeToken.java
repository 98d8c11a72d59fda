/*
 * Subclassing TypeToken keeps the generic ArrayList<EstimateListItem> type at runtime so Gson can
 * build that list; the constructor ignores its dialog argument.
 */
package app.inspection;

import norrizo.app.Fragments.TorraBex.SearchEstimateDialogFrament;
import norrizo.app.Models.EstimateModels.EstimateListItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class  EstimateListTypeToken extends TypeToken<ArrayList<EstimateListItem>>{
    public EstimateListTypeToken(SearchEstimateDialogFrament frament) {
    }
}
