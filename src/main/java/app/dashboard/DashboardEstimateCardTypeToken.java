/*
 * Supplies Gson with the generic type ArrayList<DashboardBottomCardData>. The fragment argument is
 * unused.
 */
package app.dashboard;

import norrizo.app.Fragments.Dasboard.DashboardFragment;
import norrizo.app.Models.Dashboard.DashboardBottomCardData;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class DashboardEstimateCardTypeToken extends TypeToken<ArrayList<DashboardBottomCardData>> {
    public DashboardEstimateCardTypeToken(DashboardFragment fragment) {
    }
}
