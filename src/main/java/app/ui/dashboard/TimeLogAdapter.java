/*
 * Binds dashboard bottom cards, writing each card's text and subtitle into a title view and a
 * subtitle view. Every card in the list is shown. The holder's onClick sends an edit tap to
 * TimeSheetEntryActivity, with the card itself as the "TimeLogModel" extra. The card object is put
 * into the Intent directly, so DashboardBottomCardData has to be a type that Intent.putExtra
 * accepts.
 */
package app.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.TimeLog.TimeSheetEntryActivity;
import norrizo.app.Models.Dashboard.DashboardBottomCardData;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class TimeLogAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference; it must be non-null because getItemCount reads its size directly.
     */
    public ArrayList<DashboardBottomCardData> dashboardCards;
    public Context context;

    public TimeLogAdapter(Context context, ArrayList<DashboardBottomCardData> dashboardCards) {
        this.context = context;
        this.dashboardCards = dashboardCards;
    }

    public class TimeLogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView titleText;
        public AppCompatTextView subtitleText;

        public TimeLogViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            subtitleText = itemView.findViewById(R.id.txt_subtitle);
            ConstraintLayout mainLayout = itemView.findViewById(R.id.cl_main);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:

                    break;
                case R.id.img_edit:
                    // A detached holder has no card to open, so the tap stops here instead of
                    // calling get(-1).
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    context.startActivity(new Intent(context, TimeSheetEntryActivity.class).
                            putExtra("TimeLogModel", dashboardCards.get(getAdapterPosition())));

                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TimeLogAdapter.TimeLogViewHolder(UiHelper.inflateLayout(parent, R.layout.list_dashboard_bottom_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TimeLogAdapter.TimeLogViewHolder viewHolder = (TimeLogAdapter.TimeLogViewHolder) holder;
        DashboardBottomCardData projectData = dashboardCards.get(position);
        // getText goes to the title view and getSubtitle to the subtitle view.
        viewHolder.titleText.setText(projectData.getText());
        viewHolder.subtitleText.setText(projectData.getSubtitle());

    }

    @Override
    public int getItemCount() {
        // No cap: one row per card.
        return dashboardCards.size();
    }
}
