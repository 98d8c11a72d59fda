package app.inspection;

import norrizo.app.Models.TorraBex.TorraBexListModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Subclassed with ArrayList<TorraBexListModel> for reading all_post_inspections in
 * onMessage.
 */
public class TorraBexListTypeToken extends a<ArrayList<TorraBexListModel>> {

    public TorraBexListTypeToken(TorraBexListFragment torraBexListFragment) {
    }
}
