package app.dashboard;

import norrizo.app.Models.Dashboard.AnnouncementList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Adds nothing beyond fixing the type parameter of TypeToken. The fragment argument is ignored.
 */
public class AnnouncementListTypeToken extends TypeToken<ArrayList<AnnouncementList>> {
    public AnnouncementListTypeToken(AnnouncementFragment fragment) {
    }
}
