package app.dashboard;

import norrizo.app.Fragments.Dasboard.DashboardFragment;
import norrizo.app.Models.Dashboard.DashboardSliderList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Adds nothing beyond fixing the type parameter of TypeToken. The fragment argument is ignored.
 */
public class DashboardSliderTypeToken extends TypeToken<ArrayList<DashboardSliderList>> {
    public DashboardSliderTypeToken(DashboardFragment fragment) {
    }
}
