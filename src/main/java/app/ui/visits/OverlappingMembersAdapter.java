/*
 * Shows member initials as small items, at most maxVisible of them, each using the first character
 * of the member's full name. The first item is resized to an init_size square with zero margins,
 * and later items keep their layout parameters. VisitAdapter places it in a horizontal list and
 * shows the count of any remaining members separately.
 */
package app.ui.visits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TaksModels.TaskDetails.TaskDetailsAssigneesItem;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class OverlappingMembersAdapter extends RecyclerView.Adapter {
    public ArrayList<TaskDetailsAssigneesItem> members;
    public Context context;
    /**
     * Item cap; getItemCount returns min(size, maxVisible), so 5 members with a cap of 3 give 3
     * items.
     */
    public int maxVisible;

    public OverlappingMembersAdapter(ArrayList<TaskDetailsAssigneesItem> members, Context context, int maxVisible) {
        this.members = members;
        this.context = context;
        this.maxVisible = maxVisible;
    }

    public class InitialsViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView initialsText;

        public InitialsViewHolder(View itemView) {
            super(itemView);
            initialsText = itemView.findViewById(R.id.txt_initials);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OverlappingMembersAdapter.InitialsViewHolder(LayoutInflater.from(context).inflate(R.layout.overlapping_member, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InitialsViewHolder viewHolder = (OverlappingMembersAdapter.InitialsViewHolder) holder;
        TaskDetailsAssigneesItem member = members.get(position);
        if (member != null) {
            // A name starting with 'M' shows "M". An empty name leaves the text as it was, and
            // getFullName must be non-null for length() to work.
            if (member.getFullName().length() > 0)
                viewHolder.initialsText.setText(String.format("%s", member.getFullName().charAt(0)));

            //First item: init_size square without margins
            if (position == 0) {
                // getDimension returns pixels as a float, and the int casts truncate it for the
                // params' width and height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (context.getResources().
                        getDimension(R.dimen.init_size)), (int) (context.getResources().
                        getDimension(R.dimen.init_size)));
                params.setMargins(0, 0, 0, 0);
                viewHolder.initialsText.setLayoutParams(params);

            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero when isNotEmptyList rejects the list, otherwise the smaller of its size and
        // maxVisible.
        return CommonUtils.isNotEmptyList(members) ? Math.min(members.size(), maxVisible) : 0;
    }

}
