/*
 * Gives Gson the generic type ArrayList<CountriesList>, which the task dialog uses for its task
 * list; the constructor argument is ignored.
 */
package app.timelog.dialog;

import norrizo.app.Models.ClientModel.CountriesList;

import java.util.ArrayList;

public class TaskListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<CountriesList>>
{

    @SuppressWarnings("unused")
    public TaskListTypeToken(final TimeLogTaskDialog dialog)
    {
        // Unused Empty Constructor
    }
}
