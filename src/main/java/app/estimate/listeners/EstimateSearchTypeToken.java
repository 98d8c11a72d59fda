/*
 * Gives Gson the full generic type ArrayList<EstimateListItem> for parsing estimate lists. The
 * activity argument is accepted but neither stored nor used.
 */
package app.estimate.listeners;

import norrizo.app.Activities.Estimate.EstimateSearchActivity;
import norrizo.app.Models.EstimateModels.EstimateListItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class EstimateSearchTypeToken extends TypeToken<ArrayList<EstimateListItem>> {
    public EstimateSearchTypeToken(EstimateSearchActivity estimateSearchActivity) {
        super();
    }
}
