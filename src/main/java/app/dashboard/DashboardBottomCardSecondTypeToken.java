package app.dashboard;

import norrizo.app.Fragments.Dasboard.DashboardFragment;
import norrizo.app.Models.Dashboard.DashboardBottomCardData;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Same type parameter as DashboardBottomCardTypeToken. The fragment argument is ignored.
 */
public class DashboardBottomCardSecondTypeToken extends a<ArrayList<DashboardBottomCardData>> {
    public DashboardBottomCardSecondTypeToken(DashboardFragment fragment) {
    }
}
