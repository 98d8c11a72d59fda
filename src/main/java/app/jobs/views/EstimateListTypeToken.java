/*
 * Gson TypeToken for ArrayList<EstimateListItem>, keeping the element type at runtime; the dialog
 * argument is ignored.
 */
package app.jobs.views;

import norrizo.app.Models.EstimateModels.EstimateListItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class EstimateListTypeToken extends TypeToken<ArrayList<EstimateListItem>> {

    public EstimateListTypeToken(EstimateSearchDialog dialog) {
    }
}
