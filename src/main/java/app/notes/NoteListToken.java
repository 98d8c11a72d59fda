/*
 * Gson TypeToken whose getType() gives ArrayList<NoteListModel>, used by NotesFragment to parse
 * its notes array.
 */
package app.notes;

import norrizo.app.Models.NotesModel.NoteListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class NoteListToken extends TypeToken<ArrayList<NoteListModel>> {
    // @formatter:off
    public NoteListToken(NotesFragment notesFragment) {
    }
}
