package app.dashboard;

import norrizo.app.Fragments.Dasboard.DashboardFragment;
import norrizo.app.Models.Dashboard.DashboardSliderList;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Adds nothing beyond fixing the type parameter of a. The fragment argument is ignored.
 */
public class DashboardSliderTypeToken extends a<ArrayList<DashboardSliderList>> {
    public DashboardSliderTypeToken(DashboardFragment fragment) {
    }
}
