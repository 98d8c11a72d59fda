package app.jobs.views;

import norrizo.app.Models.EstimateModels.EstimateListItem;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Subclass of a with the type argument fixed to ArrayList<EstimateListItem>.
 */
public class EstimateListTypeToken extends a<ArrayList<EstimateListItem>> {

    public EstimateListTypeToken(EstimateSearchDialog dialog) {
    }
}
