/*
 * Shows announcement rows in a RecyclerView and passes a tapped row's model to the
 * AnnouncementClickListener given at construction. Callers fill the list through
 * addAllAnnouncements and empty it with clearAnnouncements, and both rebind every row.
 * onBindViewHolder copies the model's name, HTML-rendered message, date, relative time and, when
 * allowed, its creator into the holder's text views. When a card is tapped, its holder reads the
 * model back from the same list at its current adapter position.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Miscellaneous.AnnouncementDetailModel;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class AnnouncementListAdapter extends RecyclerView.Adapter {

    /**
     * Read at tap time as well as at bind time; the two list methods below notify the adapter
     * after each change.
     */
    public ArrayList<AnnouncementDetailModel> announcements = new ArrayList<>();
    public AnnouncementClickListener clickListener;
    /**
     * When true, the created-by line is hidden for every row; when false, it shows only for rows
     * with a non-empty creator.
     */
    public boolean hideCreatedBy = true;

    public AnnouncementListAdapter(Context context, AnnouncementClickListener clickListener, boolean hideCreatedBy) {
        this.clickListener = clickListener;
        this.hideCreatedBy = hideCreatedBy;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnnouncementViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_announcement_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AnnouncementViewHolder viewHolder = (AnnouncementViewHolder) holder;
        AnnouncementDetailModel item = announcements.get(position);
        viewHolder.titleView.setText(String.format("%s",(!TextUtils.isEmpty(item.getName()) ? item.getName() : "")));
        // Html.fromHtml turns the message's markup into styled text; a null or empty message is
        // shown as blank.
        viewHolder.messageView.setText(!TextUtils.isEmpty(item.getMessage()) ? Html.fromHtml(item.getMessage()) : "");
        viewHolder.dateView.setText(String.format("Announcement Date : %s",(!TextUtils.isEmpty(item.getDate()) ? item.getDate() : "")));
        viewHolder.durationView.setText(!TextUtils.isEmpty(item.getTimeAgo()) ? item.getTimeAgo() : "");
        // Both visibility branches are set because holders are recycled: a row without a creator
        // would otherwise keep the line shown for an earlier row.
        if (!TextUtils.isEmpty(item.getCreatedBy()) && hideCreatedBy==false) {
            viewHolder.createdByView.setVisibility(View.VISIBLE);
            viewHolder.createdByView.setText(String.format("Created by: %s",(TextUtils.isEmpty(item.getCreatedBy()) ? "" : item.getCreatedBy()) ));
        } else {

            viewHolder.createdByView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Reports zero rows unless CommonUtils.isNotEmptyList accepts the list.
        return CommonUtils.isNotEmptyList(announcements) ? announcements.size() : 0;
    }

    public void clearAnnouncements() {
        announcements.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows after the ones already shown.
     */
    public void addAllAnnouncements(ArrayList<AnnouncementDetailModel> items) {
        announcements.addAll(items);
        notifyDataSetChanged();
    }

    public interface AnnouncementClickListener {
        void onItemClick(AnnouncementDetailModel item);
    }

    public class AnnouncementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView titleView, messageView, dateView, createdByView, durationView;
        public View cardLayout;

        public AnnouncementViewHolder(View itemView) {
            super(itemView);
            cardLayout = itemView.findViewById(R.id.cl_main);
            titleView = itemView.findViewById(R.id.txt_title);
            messageView = itemView.findViewById(R.id.txt_msg);
            dateView = itemView.findViewById(R.id.txt_date);
            createdByView = itemView.findViewById(R.id.txt_created);
            durationView = itemView.findViewById(R.id.txt_duration);
            cardLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cl_main:
                    // getAdapterPosition returns NO_POSITION while the holder is not tied to a
                    // current row, for example during a pending data change; the tap is then
                    // ignored rather than indexing the list with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    clickListener.onItemClick(announcements.get(position));
                    break;
            }
        }
    }
}
