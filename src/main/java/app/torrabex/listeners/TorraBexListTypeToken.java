/*
 * Gives Gson the full generic type ArrayList<TorraBexListModel> for parsing search results. The
 * activity argument is accepted but neither stored nor used.
 */
package app.torrabex.listeners;

import norrizo.app.Activities.TorraBex.TorraBexSearchActivity;
import norrizo.app.Models.TorraBex.TorraBexListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class TorraBexListTypeToken extends TypeToken<ArrayList<TorraBexListModel>> {
    public TorraBexListTypeToken(TorraBexSearchActivity torraBexSearchActivity) {
        super();
    }
}
