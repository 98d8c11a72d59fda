/*
 * Subclassing TypeToken keeps the generic type ArrayList<SuppliesModel> at runtime, so Gson can
 * parse a JSON array into that list type.
 */
package app.estimate.detail.listeners;

import norrizo.app.Activities.Estimate.DetailEstimate.AddTaskEstimateActivity;
import norrizo.app.Models.Supplies.SuppliesModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class SuppliesListTypeToken extends TypeToken<ArrayList<SuppliesModel>> {
    public SuppliesListTypeToken(AddTaskEstimateActivity activity) {
    }
}
