package app.inspection;

import norrizo.app.Models.TorraBex.TorraBexListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassed with ArrayList<TorraBexListModel> for reading all_post_inspections in
 * onMessage.
 */
public class TorraBexListTypeToken extends TypeToken<ArrayList<TorraBexListModel>> {

    public TorraBexListTypeToken(TorraBexListFragment torraBexListFragment) {
    }
}
