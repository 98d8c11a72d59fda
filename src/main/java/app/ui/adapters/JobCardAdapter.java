/*
 * Shows a paged list of jobs as cards and reports the tapped job through a GenericValueCallback.
 * The adapter owns its jobs list: it starts empty, addJobs appends each fetched page and
 * clearItems empties it, and both then trigger a full redraw. Each bind fills one card from a
 * JobListItemModel, replacing nulls with empty text, joining the two street lines, colouring the
 * status tag from its hex props and showing the creator only when hideCreatedBy is false.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.JobSchedule.JobListItemModel;
import norrizo.app.R;

import app.callbacks.GenericValueCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class JobCardAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so getItemCount is 0 until the first addJobs call.
     */
    public ArrayList<JobListItemModel> jobs = new ArrayList<>();
    public GenericValueCallback<JobListItemModel> listener;
    /**
     * Overwritten by the constructor; true keeps the creator line from being made visible.
     */
    public boolean hideCreatedBy = true;

    /**
     * Only the listener and the flag are kept; rows arrive through later addJobs calls.
     */
    public JobCardAdapter(Context context, GenericValueCallback<JobListItemModel> listener, boolean hideCreatedBy) {

        this.listener = listener;
        this.hideCreatedBy = hideCreatedBy;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        JobViewHolder myViewHolder = (JobViewHolder) holder;

        JobListItemModel jobListItemModel = jobs.get(position);

        // nullToEmpty turns a missing job number into empty text rather than the word "null".
        myViewHolder.jobNumberText.setText(String.format("%s", CommonUtils.nullToEmpty(jobListItemModel.getJobNumber())));
        myViewHolder.clientNameText.setText(TextUtils.isEmpty(jobListItemModel.getClientName()) ? "" : jobListItemModel.getClientName());
        // The two street parts are joined with ", " when both are present, e.g. street "A" and
        // street2 "B" give "A, B". Null parts become empty strings first.
        String street = CommonUtils.nullToEmpty(jobListItemModel.getPropertyStreet());
        String street2 = CommonUtils.nullToEmpty(jobListItemModel.getPropertyStreet2());
        myViewHolder.addressText.setText(TextUtils.isEmpty(street) || TextUtils.isEmpty(street2) ? street + street2 : String.format("%s, %s", street, street2));
        // The address row collapses with GONE when both street parts are empty, so the card has no
        // blank gap.
        myViewHolder.addressText.setVisibility(TextUtils.isEmpty(myViewHolder.addressText.getText()) ? View.GONE : View.VISIBLE);
        // Dates are shown as given and only prefixed, e.g. a null start date reads "Starts on: ".
        myViewHolder.dateStartText.setText(String.format("Starts on: %s", CommonUtils.nullToEmpty(jobListItemModel.getScheduleStartDate())));
        myViewHolder.dateEndText.setText(String.format("Ends on: %s", CommonUtils.nullToEmpty(jobListItemModel.getScheduleEndDate())));

        // Status text and colours are applied only when tag props exist; otherwise the text is
        // cleared and the tint removed. The props must hold hex
        // colours without '#', because one is always prepended, e.g. "4CAF50" becomes "#4CAF50".
        // Color.parseColor throws on anything else, and nothing here catches it.
        if (jobListItemModel.getStatusTagProp() != null) {
            myViewHolder.statusText.setText(CommonUtils.nullToEmpty(jobListItemModel.getStatus()));
            myViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(UiHelper.newBuilder("#").append(jobListItemModel.getStatusTagProp().getBackground()).toString())));
            myViewHolder.statusText.setTextColor(ColorStateList.valueOf(Color.parseColor(UiHelper.newBuilder("#").append(jobListItemModel.getStatusTagProp().getText()).toString())));
        } else {
            myViewHolder.statusText.setText("");
            myViewHolder.statusText.setBackgroundTintList(null);
        }

        // A missing visit count shows as empty text, not as "null".
        myViewHolder.visitCountText.setText(String.format("%s", CommonUtils.nullToEmpty(jobListItemModel.getCountOfVisits())));
        myViewHolder.durationText.setText(TextUtils.isEmpty(jobListItemModel.getTimeAgo()) ? "" : jobListItemModel.getTimeAgo());


        // The creator line is made visible only when a creator exists and hideCreatedBy is false;
        // with no creator it is hidden with GONE and its text cleared.
        if (!TextUtils.isEmpty(jobListItemModel.getCreatedBy())) {
            if (!hideCreatedBy){
                myViewHolder.createdText.setVisibility(View.VISIBLE);
                myViewHolder.createdText.setText(String.format("Created by: %s",TextUtils.isEmpty(jobListItemModel.getCreatedBy()) ? "" : jobListItemModel.getCreatedBy()));
            }
        } else {
            myViewHolder.createdText.setVisibility(View.GONE);
            myViewHolder.createdText.setText("");
        }
    }



    /**
     * Removes every row; notifyDataSetChanged makes the list redraw with none.
     */
    public void clearItems() {
        jobs.clear();
        notifyDataSetChanged();
    }

    /** Appends a page of jobs after the current rows. */
    public void addJobs(ArrayList<JobListItemModel> page) {
        // The page goes after the existing rows in its own order; notifyDataSetChanged then
        // rebinds every row, not only the new ones.
        jobs.addAll(page);
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = UiHelper.inflateLayout(parent, R.layout.list_job_cell, parent, false);
        return new JobViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty or null list.
        return CommonUtils.isNotEmptyList(jobs) ? jobs.size() : 0;
    }


    public class JobViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Root view of the card and the only view given a click listener.
         */
        public ConstraintLayout container;
        public TextView jobNumberText, addressText, clientNameText, dateStartText, dateEndText, durationText,
            createdText, visitCountText;

        public AppCompatTextView statusText;

        public JobViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_main);
            jobNumberText = itemView.findViewById(R.id.txt_Job_number);
            addressText = itemView.findViewById(R.id.txt_street_address);

            clientNameText = itemView.findViewById(R.id.txt_client_name);
            dateStartText = itemView.findViewById(R.id.txt_date_start);
            dateEndText = itemView.findViewById(R.id.txt_date_end);

            durationText = itemView.findViewById(R.id.txt_duration);

            createdText = itemView.findViewById(R.id.txt_created);
            statusText = itemView.findViewById(R.id.txt_status);
            visitCountText = itemView.findViewById(R.id.txt_visit_count);

            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.cl_main:
                    // The position is read once, so the check and the lookup use the same value;
                    // NO_POSITION means the holder is no longer tied to an item, and the tap is
                    // ignored.
                    int adapterPosition = getAdapterPosition();
                    if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onValue(jobs.get(adapterPosition));
                    }
                    break;


            }
        }
    }
}
