/*
 * Gson type token describing ArrayList<EstimateListItem>, which lets Gson parse a JSON array into
 * that generic list type.
 */
package app.estimate.details;

import norrizo.app.Models.EstimateModels.EstimateListItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class EstimateListTypeToken extends TypeToken<ArrayList<EstimateListItem>> {
    public EstimateListTypeToken(AllEstimatesFragment allEstimatesFragment) {
        super();
    }
}
