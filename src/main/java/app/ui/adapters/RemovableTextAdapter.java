/*
 * Shows a list of strings, each with a delete icon that removes that string from the list the
 * adapter holds and then redraws the whole list. The adapter changes the caller's list directly,
 * so after a delete the caller sees the shorter list.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class RemovableTextAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<String> items;

    public RemovableTextAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RemovableTextHolder removableTextHolder = (RemovableTextHolder) holder;
        String email = items.get(position);
        // A null or empty entry is shown as blank text.
        removableTextHolder.emailText.setText(TextUtils.isEmpty(email) ? "" : email);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RemovableTextHolder(LayoutInflater.from(context).inflate(R.layout.removable_text_cell, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives zero rows.
        return CommonUtils.isNotEmptyList(items) ? items.size() : 0;
    }

    public class RemovableTextHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView emailText;
        public View deleteIcon;

        public RemovableTextHolder(View itemView) {
            super(itemView);
            emailText = itemView.findViewById(R.id.txt_email);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            deleteIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_delete: {
                    // Stops if the row has no adapter position, since the lookup below needs a
                    // valid index.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // This removes by value, not by index, so when the same string appears twice
                    // the first copy is removed; for example, with ["a", "b", "a"], deleting row 2
                    // removes row 0.
                    items.remove(items.get(position));
                    // Redraws every row, so positions and the other rows' text reflect the list
                    // after removal.
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
