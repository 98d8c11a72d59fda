/*
 * Shows up to maxItems notification rows, each with the notification's description and date. A tap
 * on a row is checked against RecyclerView.NO_POSITION and then passed to the NotificationListener
 * as an adapter position. The host looks the notification up itself using that position.
 */
package app.ui.dashboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ActivityLog.NotificationsModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * The empty initial list is replaced by the constructor argument. getItemCount then treats any
     * list rejected by isNotEmptyList as zero rows.
     */
    public ArrayList<NotificationsModel> notifications = new ArrayList<>();
    public NotificationListener listener;
    /**
     * Fixed cap on displayed rows, set once in the constructor.
     */
    public final int maxItems;

    public NotificationAdapter(Context context, ArrayList<NotificationsModel> notifications, NotificationListener listener, int maxItems) {
        this.notifications = notifications;
        this.listener = listener;
        this.maxItems = maxItems;
    }

    public interface NotificationListener {
        void onNotificationClick(int pos);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView nameText, dateText;
        public ConstraintLayout container;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_name);
            dateText = itemView.findViewById(R.id.txt_date);
            container = itemView.findViewById(R.id.cl_main);
            container.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    // Taps that arrive while the holder has no adapter position are dropped, so
                    // the listener only gets indexes that exist.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    listener.onNotificationClick(getAdapterPosition());
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationViewHolder(UiHelper.inflateLayout(parent, R.layout.list_activity_dashboard_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        NotificationsModel notification = notifications.get(position);

        // The description, not a name, fills txt_name.
        viewHolder.nameText.setText(notification.getDescription());
        viewHolder.dateText.setText(notification.getDate());
    }

    @Override
    public int getItemCount() {
        // min(maxItems, size) when the list passes isNotEmptyList. For example, maxItems 5 with 8
        // notifications shows the first 5, and with 3 notifications shows all 3.
        return CommonUtils.isNotEmptyList(notifications) ? (maxItems < notifications.size() ? maxItems : notifications.size()) : 0;
    }
}
