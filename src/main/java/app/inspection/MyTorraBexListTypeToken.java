package app.inspection;

import norrizo.app.Models.TorraBex.TorraBexListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The subclass keeps the ArrayList<TorraBexListModel> type so Gson can build the list. The
 * constructor ignores its fragment argument.
 */
public class  MyTorraBexListTypeToken extends TypeToken<ArrayList<TorraBexListModel>>{
    public MyTorraBexListTypeToken(MyTorraBexFragment fragment) {
    }
}
