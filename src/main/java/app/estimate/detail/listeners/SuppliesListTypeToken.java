package app.estimate.detail.listeners;

import norrizo.app.Activities.Estimate.DetailEstimate.AddTaskEstimateActivity;
import norrizo.app.Models.Supplies.SuppliesModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Carries ArrayList<SuppliesModel> as the type argument of a.
 */
public class SuppliesListTypeToken extends a<ArrayList<SuppliesModel>> {
    public SuppliesListTypeToken(AddTaskEstimateActivity activity) {
    }
}
