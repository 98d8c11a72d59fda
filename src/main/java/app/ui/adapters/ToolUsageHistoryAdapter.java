/*
 * Shows who used a tool and when, one row per ToolsUsageHistoryModel: a profile picture, the name,
 * the checkout time and, when present, the checkin time. Pictures are loaded with Glide when a URL
 * is given and replaced by the default profile photo otherwise.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.CircularImageView;

import norrizo.app.Models.ToolsManagement.ToolsUsageHistoryModel;
import norrizo.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class ToolUsageHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Kept by reference from the constructor and read on every bind.
     */
    public ArrayList<ToolsUsageHistoryModel> history;


    public ToolUsageHistoryAdapter(Context context, ArrayList<ToolsUsageHistoryModel> history) {

        this.context = context;
        this.history = history;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ToolUsageViewHolder myViewHolder = (ToolUsageViewHolder) holder;
        ToolsUsageHistoryModel usageHistoryModel = this.history.get(position);

        // Only a non-empty URL starts a load; while it is pending or after it fails, the default
        // profile photo is shown.
        if (!TextUtils.isEmpty(usageHistoryModel.getProfilePicture())) {
            try {
                // load the profile picture, falling back to the default profile photo
                Glide.with(context)
                        .load(usageHistoryModel.getProfilePicture())
                        .apply(new RequestOptions().
                                error(R.drawable.profile_photo).
                                placeholder(R.drawable.profile_photo))
                        .into(myViewHolder.profileImage);

            } catch (Exception e) {

                // Exceptions thrown while setting up the load are logged and the rest of the row
                // is still bound; failures of the download itself show the error drawable instead.
                UiHelper.logException(e, UiHelper.newBuilder(""), "IMage Error");
            }

        } else {
            // clear cancels any load still running for this recycled view; without it, a picture
            // requested for an earlier row could arrive later and cover the default photo.
            Glide.with(context).clear(myViewHolder.profileImage);
            myViewHolder.profileImage.setImageResource(R.drawable.profile_photo);
        }
        myViewHolder.nameText.setText(!TextUtils.isEmpty(usageHistoryModel.getName()) ? usageHistoryModel.getName() : "");
        myViewHolder.checkoutText.setText(!TextUtils.isEmpty(usageHistoryModel.getCheckoutDatetime()) ? usageHistoryModel.getCheckoutDatetime() : "");
        myViewHolder.checkinText.setText(!TextUtils.isEmpty(usageHistoryModel.getCheckinDatetime()) ? usageHistoryModel.getCheckinDatetime() : "");
        // A row with no checkin hides the checkin block with INVISIBLE, which keeps its space in
        // the layout.
        myViewHolder.checkinLayout.setVisibility(!TextUtils.isEmpty(usageHistoryModel.getCheckinDatetime()) ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = UiHelper.inflateLayout(parent, R.layout.list_usage_history_cell, parent, false);
        return new ToolUsageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        return CommonUtils.isNotEmptyList(history) ? history.size() : 0;
    }

    public class ToolUsageViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public TextView nameText, checkoutText;
        public TextView checkinText;
        public View checkinLayout;

        public ToolUsageViewHolder(@NonNull View itemView) {
            super(itemView);
            ConstraintLayout container = itemView.findViewById(R.id.cl_main);
            profileImage = itemView.findViewById(R.id.UserPhoto);
            nameText = itemView.findViewById(R.id.txt_name);
            checkoutText = itemView.findViewById(R.id.txt_checkOut_date);
            checkinText = itemView.findViewById(R.id.txt_checkIn_date);
            checkinLayout = itemView.findViewById(R.id.checkin_ll);
        }
    }
}
