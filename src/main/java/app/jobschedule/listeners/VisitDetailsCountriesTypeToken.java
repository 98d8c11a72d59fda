package app.jobschedule.listeners;

import norrizo.app.Activities.CpJobSchedule.Activities.VisitDetailsActivity;
import norrizo.app.Models.ClientModel.CountriesList;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Subclass fixing ArrayList<CountriesList> as the type argument. The activity is not stored.
 */
public class VisitDetailsCountriesTypeToken extends
        a<ArrayList<CountriesList>> {

    public VisitDetailsCountriesTypeToken(VisitDetailsActivity activity) {
        super();
    }
}
