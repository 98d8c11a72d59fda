/*
 * Feeds a RecyclerView with announcement rows and shows at most maxItems of them from the list
 * given at construction. Each row shows the creation date and the name. Tapping a row opens
 * AnnouncementDetailsActivity with that announcement's id in the "announcement_id" extra. The list
 * is stored by reference, not copied, so counts and binds read whatever the caller's list holds at
 * that moment.
 */
package app.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Announcement.AnnouncementDetailsActivity;
import norrizo.app.Models.Dashboard.AnnouncementList;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class AnnouncementAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<AnnouncementList> announcements;
    /**
     * Upper bound on visible rows; getItemCount uses the smaller of this and the list size.
     */
    public int maxItems;


    public AnnouncementAdapter(Context context, AnnouncementHost host, ArrayList<AnnouncementList> announcementList, int maxItems) {
        this.context = context;
        this.announcements = announcementList;
        this.maxItems = maxItems;
    }

    public interface AnnouncementHost {

    }

    public class AnnouncementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout container;
        public TextView durationText;
        public TextView taskNameText;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_main);
            durationText = itemView.findViewById(R.id.txt_duration);
            taskNameText = itemView.findViewById(R.id.txt_task_name);
            container.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    // getAdapterPosition returns NO_POSITION (-1) while the holder is detached or
                    // the data is changing; stopping here keeps -1 from being used as a list
                    // index.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    context.startActivity(new Intent(context, AnnouncementDetailsActivity.class).
                            putExtra("announcement_id", announcements.get(position).getAnnouncementid()));
                    break;

            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnnouncementViewHolder(UiHelper.inflateLayout(parent, R.layout.list_announcement_dashboard_item_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) holder;
        AnnouncementList announcement = announcements.get(position);


        // The date is always overwritten, with an empty string when it is missing, so this row
        // never shows a value from an earlier bind.
        viewHolder.durationText.setText(!TextUtils.isEmpty(announcement.getDate_created()) ? announcement.getDate_created() : "");
        viewHolder.taskNameText.setText(announcement.getName());
    }


    @Override
    public int getItemCount() {
        // When CommonUtils.isNotEmptyList rejects the list the count is 0; otherwise it is
        // min(maxItems, size). For example, maxItems 3 with 5 announcements shows 3 rows, and with
        // 2 announcements shows 2.
        return CommonUtils.isNotEmptyList(announcements) ? (maxItems < announcements.size() ? maxItems : announcements.size()) : 0;
    }
}
