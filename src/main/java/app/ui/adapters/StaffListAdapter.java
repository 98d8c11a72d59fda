/*
 * Shows staff members in a RecyclerView in one of two modes. As a pick list, it reports one tapped
 * member to a callback; in multi-select mode, it is a checklist whose checked state lives on each
 * StaffListDataItem. onBindViewHolder draws the name, the checkbox and either a photo or initials
 * from the item at the position, and the holder's onClick toggles or reports that item. addMembers
 * merges new items into the same list and redraws it.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.GenericValueCallback;

import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class StaffListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Fixed at construction. When it is false, the checkbox keeps its layout visibility, because
     * onBindViewHolder only ever sets it to visible.
     */
    public boolean multiSelectMode = false;
    /**
     * Set by the caller after construction; taps in single-select mode are dropped while it is
     * null.
     */
    public GenericValueCallback<StaffListDataItem> listener;

    public ArrayList<StaffListDataItem> staffList;

    public StaffListAdapter(Context context, boolean multiSelectMode, ArrayList<StaffListDataItem> staffList) {
        this.context = context;
        this.multiSelectMode = multiSelectMode;
        this.staffList = staffList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new StaffViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.searched_team_member_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        StaffViewHolder staffViewHolder = (StaffViewHolder) holder;
        StaffListDataItem staffListDataItem = staffList.get(position);
        if (multiSelectMode)
            staffViewHolder.checkBox.setVisibility(View.VISIBLE);
        // The checked state always comes from the item, so a recycled row never shows a previous
        // item's tick.
        staffViewHolder.checkBox.setChecked(staffListDataItem.isChecked());
        // The full name wins when it is non-empty; otherwise the first and last names are joined
        // with a space, so first "Ana" and last null give "Ana ".
        if (CommonUtils.nullToEmpty(staffListDataItem.getFullName()).isEmpty())
            staffViewHolder.nameText.setText(String.format("%s %s",
                    CommonUtils.nullToEmpty(staffListDataItem.getFirstname()),
                    CommonUtils.nullToEmpty(staffListDataItem.getLastname())));
        else staffViewHolder.nameText.setText(String.format("%s",
                CommonUtils.nullToEmpty(staffListDataItem.getFullName())));
        if (!TextUtils.isEmpty(staffListDataItem.getProfile_picture())) {
            staffViewHolder.profileImage.setVisibility(View.VISIBLE);
            staffViewHolder.initialsText.setVisibility(View.GONE);
            Glide.with(context).load(staffListDataItem.getProfile_picture()).apply(new RequestOptions()
                    .error(R.drawable.profile_photo)
                    .placeholder(R.drawable.profile_photo)
            ).into(staffViewHolder.profileImage);
        } else {
            // Initials are the first letters with a space between them, so "Ana" and "Lee" give "A
            // L"; a missing part leaves just the other letter and the space.
            staffViewHolder.initialsText.setText(
                    String.format("%s %s",
                            !TextUtils.isEmpty(staffListDataItem.getFirstname()) ? staffListDataItem.getFirstname().charAt(0) : "",
                            !TextUtils.isEmpty(staffListDataItem.getLastname()) ? staffListDataItem.getLastname().charAt(0) : "")
            );
            staffViewHolder.profileImage.setVisibility(View.GONE);
            staffViewHolder.initialsText.setVisibility(View.VISIBLE);

        }

    }


    @Override
    public int getItemCount() {
        // When CommonUtils.isNotEmptyList(staffList) is false, no rows are reported.
        return CommonUtils.isNotEmptyList(staffList) ? staffList.size() : 0;
    }

    /**
     * Appends each search result whose staff id is not already in the list, then redraws every
     * row. For example, existing ids 1 and 2 with results 2 and 3 add only 3. The id list is built
     * once before the loop, so two results that share a new id are both added.
     */
    public void addMembers(List<StaffListDataItem> searchMembers) {
        List<String> ids = new ArrayList<>();

        for (StaffListDataItem item : staffList) {
            ids.add(item.getStaffid());
        }

        for (StaffListDataItem item : searchMembers) {
            if (!ids.contains(item.getStaffid())) {
                staffList.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public class StaffViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView nameText, initialsText;
        public View mainView;
        public AppCompatCheckBox checkBox;
        public ImageView profileImage;

        public StaffViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.txt_name);
            checkBox = view.findViewById(R.id.checkbox);
            View seperatorView = view.findViewById(R.id.view);
            mainView = view.findViewById(R.id.mainView);
            initialsText = view.findViewById(R.id.txt_initials);
            profileImage = view.findViewById(R.id.profileImage);
            mainView.setOnClickListener(this);
            checkBox.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.checkbox:
                case R.id.mainView:
                    // In multi-select mode, a tap on the row or the box flips the item's flag and
                    // rebinds just this row, which resets the box to that flag.
                    if (multiSelectMode) {
                        if (staffList.get(position).isChecked())
                            staffList.get(position).setChecked(false);
                         else
                            staffList.get(position).setChecked(true);

                        notifyItemRangeChanged(position, 1);
                    } else {
                        if (listener != null) {
                            listener.onValue(staffList.get(position));

                        }
                    }
                    break;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the one cell layout, so a single view type is enough.
        return 0;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(true);
    }

}
