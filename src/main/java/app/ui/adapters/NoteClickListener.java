package app.ui.adapters;

import android.view.View;

import norrizo.app.Models.NotesModel.NoteListModel;

/**
 * Clicks Listener for Note Model which will be called by Recycler View Item
 * Implements {@link View.OnClickListener}.
 */
public class NoteClickListener implements View.OnClickListener {
    public final NotesListAdapter owner;
    public final NoteListModel note;

    public NoteClickListener(NotesListAdapter owner, NoteListModel note) {
        this.owner = owner;
        this.note = note;
    }

    @Override
    public void onClick(View v) {
        // The owner's listener is read at click time, so a listener set after binding still
        // receives clicks. When it is null, the click is ignored.
        NotesListAdapter.NoteClickListener noteClickListener = owner.listener;
        if (noteClickListener != null) {
            noteClickListener.onNoteClick(note);
        }
    }
}
