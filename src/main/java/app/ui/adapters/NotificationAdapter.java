/*
 * Shows notifications as rows with a description, a date, an icon loaded through Glide, and a
 * border and eye icon that reflect the read state. Each holder registers itself once as the click
 * handler for its eye icon and its whole cell, and reports the tapped notification to a
 * NotificationClickListener with an int code that tells which view was tapped. Rows are looked up
 * by adapter position when clicked, so the list must still hold that index.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ActivityLog.NotificationsModel;
import norrizo.app.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter {
    /**
     * The empty list set here is replaced by the constructor's argument, which becomes the list
     * that binding and clicks read.
     */
    public ArrayList<NotificationsModel> notifications = new ArrayList<>();
    public Context context;
    public NotificationClickListener listener;

    public NotificationAdapter(Context context, ArrayList<NotificationsModel> notifications, NotificationClickListener listener) {
        this.context = context;
        this.notifications = notifications;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationHolder NotificationHolder = (NotificationAdapter.NotificationHolder) holder;
        NotificationsModel NotificationsModel = notifications.get(position);
        NotificationHolder.titleText.setText(NotificationsModel.getDescription());
        NotificationHolder.dateText.setText(NotificationsModel.getDate());
        // Glide loads the icon from whatever getNotification_icon returns and puts it into the
        // row's image view, replacing what a recycled row showed before.
        Glide.with(context)
                .load(NotificationsModel.getNotification_icon())
                .into(NotificationHolder.iconImage);

        // Only the string "0", compared ignoring case, counts as unread and gets the blue border
        // and the open-eye icon; any other value gets the white border and the closed-eye icon.
        if (NotificationsModel.getIsread().equalsIgnoreCase("0")) {
            NotificationHolder.cellLayout.setBackground(context.getResources().getDrawable(R.drawable.blue_border_sharp));
            NotificationHolder.readToggleImage.setImageDrawable(context.getResources().getDrawable(R.drawable.eye_open));
        } else {
            NotificationHolder.cellLayout.setBackground(context.getResources().getDrawable(R.drawable.white_border_sharp));
            NotificationHolder.readToggleImage.setImageDrawable(context.getResources().getDrawable(R.drawable.eye_close));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NotificationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notification_cell, parent, false));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * The holder is its own click listener and registers in its constructor, so listeners are not
     * re-created on each bind.
     */
    public class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView titleText, dateText;
        public AppCompatImageView iconImage;
        public ConstraintLayout cellLayout;
        public AppCompatImageView readToggleImage;

        public NotificationHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_name);
            dateText = itemView.findViewById(R.id.txt_date);
            iconImage = itemView.findViewById(R.id.img_main);
            readToggleImage = itemView.findViewById(R.id.read_unread_img);
            cellLayout = itemView.findViewById(R.id.cl_main);
            readToggleImage.setOnClickListener(this);
            cellLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Skips taps on a row that has no adapter position, such as one being removed, since
            // the list lookup below needs a valid index.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // Tapping the eye icon sends code 11 and tapping the cell sends code 22; the listener
            // tells the two actions apart by these numbers.
            switch (view.getId()) {
                case R.id.read_unread_img: {
                    listener.onItemAction(NotificationAdapter.this.notifications.get(getAdapterPosition()), 11);
                    break;
                }
                case R.id.cl_main: {
                    listener.onItemAction(NotificationAdapter.this.notifications.get(getAdapterPosition()), 22);
                    break;
                }
            }
        }
    }

    /**
     * Implemented by the notifications screen to handle the tapped NotificationsModel and the 11
     * or 22 action code.
     */
    public interface NotificationClickListener {
        void onItemAction(NotificationsModel NotificationsModel, int type);
    }
}
