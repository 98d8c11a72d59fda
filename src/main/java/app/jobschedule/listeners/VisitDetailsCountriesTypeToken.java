/*
 * Subclasses Gson's TypeToken so that the full generic type ArrayList<CountriesList> stays
 * available at run time.
 */
package app.jobschedule.listeners;

import norrizo.app.Activities.CpJobSchedule.Activities.VisitDetailsActivity;
import norrizo.app.Models.ClientModel.CountriesList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class VisitDetailsCountriesTypeToken extends
        TypeToken<ArrayList<CountriesList>> {

    public VisitDetailsCountriesTypeToken(VisitDetailsActivity activity) {
        super();
    }
}
