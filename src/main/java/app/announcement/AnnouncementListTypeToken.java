/*
 * AllAnnouncementFragment.onMessage builds one and passes getType() to Gson to parse the
 * announcements array into model objects.
 */
package app.announcement;

import norrizo.app.Models.Miscellaneous.AnnouncementDetailModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type for Gson.
public class AnnouncementListTypeToken extends TypeToken<ArrayList<AnnouncementDetailModel>> {
    public AnnouncementListTypeToken(AllAnnouncementFragment allAnnouncementFragment) {
    }
}
