/*
 * Binds note items to a RecyclerView. Each row shows the staff name, description and date, a
 * horizontal strip of attachments, and a label counting the extra files when more than three were
 * added. Rows are inflated from notes_list_item and filled from the notes list. A tap on a card
 * goes to a NoteClickListener built with this adapter and the note.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.NotesModel.NoteListModel;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class NotesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<NoteListModel> notes;
    public Context context;
    public NoteClickListener listener;

    public NotesListAdapter(Context context, ArrayList<NoteListModel> notes, NoteClickListener listener) {
        this.context = context;
        this.notes = notes;
        this.listener = listener;
    }

    public interface NoteClickListener {
        void onNoteClick(NoteListModel model);
    }

    /**
     * Looks up the row's views once per inflated row. The attachment strip gets its horizontal
     * layout manager here because holders are reused across positions and only need it set once.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView, noteTextView, dateView, moreFilesView;
        public RecyclerView attachmentsRecycler;
        public View cardView;

        public NoteViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.notes_name);
            attachmentsRecycler = view.findViewById(R.id.notes_attach);
            attachmentsRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            noteTextView = view.findViewById(R.id.txt_note);
            dateView = view.findViewById(R.id.notes_date);
            moreFilesView = view.findViewById(R.id.txt_more_files);
            cardView = view.findViewById(R.id.notes_list_card);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new NoteViewHolder(LayoutInflater.from(context).inflate(R.layout.notes_list_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NoteViewHolder holder = (NoteViewHolder) viewHolder;
        NoteListModel note = notes.get(position);
        // An empty or null name, description or date is shown as an empty string.
        holder.nameView.setText(!TextUtils.isEmpty(note.getStaffName()) ? note.getStaffName() : "");
        holder.noteTextView.setText(!TextUtils.isEmpty(note.getDescription()) ? note.getDescription() : "");
        holder.dateView.setText(!TextUtils.isEmpty(note.getDate()) ? note.getDate() : "");
        // A recycled holder may still show the previous note's attachments and extra-files label,
        // so both are cleared before the current note's files are checked.
        holder.attachmentsRecycler.setAdapter(null);
        holder.moreFilesView.setVisibility(View.GONE);
        if(CommonUtils.isNotEmptyList(note.getFiles())){
            holder.attachmentsRecycler.setAdapter(new NoteAttachmentAdapter(context, note.getFiles(), note.getFiles().size()));
            // Only three attachments are shown; the rest are counted
            if(note.getAddedFileCount() != null && note.getAddedFileCount() > 3){
                holder.moreFilesView.setVisibility(View.VISIBLE);
                // For example, an added count of 5 shows the countMoreNotes string formatted with
                // 2.
                holder.moreFilesView.setText(String.format(context.getString(R.string.countMoreNotes), note.getAddedFileCount()-3));
            }
        }
        holder.cardView.setOnClickListener(new app.ui.adapters.NoteClickListener(this, note));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives 0 rows.
        return notes != null ? notes.size() : 0;
    }

}
