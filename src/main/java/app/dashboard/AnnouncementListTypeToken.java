package app.dashboard;

import norrizo.app.Models.Dashboard.AnnouncementList;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Adds nothing beyond fixing the type parameter of a. The fragment argument is ignored.
 */
public class AnnouncementListTypeToken extends a<ArrayList<AnnouncementList>> {
    public AnnouncementListTypeToken(AnnouncementFragment fragment) {
    }
}
