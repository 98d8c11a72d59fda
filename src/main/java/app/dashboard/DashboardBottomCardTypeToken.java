package app.dashboard;

import norrizo.app.Fragments.Dasboard.DashboardFragment;
import norrizo.app.Models.Dashboard.DashboardBottomCardData;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Adds nothing beyond fixing the type parameter of a. The fragment argument is ignored.
 */
public class DashboardBottomCardTypeToken extends a<ArrayList<DashboardBottomCardData>> {
    public DashboardBottomCardTypeToken(DashboardFragment fragment) {
    }
}
