/*
 * Lists visits with their date, a time range and the assigned team members. Times are parsed with
 * Joda LocalTime and formatted by CommonUtils.formatTime12h, or shown as "Anytime" when either end
 * is missing. Up to maxShown members appear through a nested horizontal OverlappingMembersAdapter,
 * and any remainder is summarised as "+N". A row tap passes the tapped Visit to the
 * GenericValueCallback, which may be null.
 */
package app.ui.visits;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.JobSchedule.Visit;
import norrizo.app.R;

import app.callbacks.GenericValueCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.joda.time.LocalTime;

public class VisitAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<Visit> visits = new ArrayList<>();
    public GenericValueCallback<Visit> listener;

    /**
     * Number of member initials shown before the rest fold into the "+N" label; it is also the cap
     * passed to OverlappingMembersAdapter.
     */
    public int maxShown = 3;

    public VisitAdapter(Context context, ArrayList<Visit> visit, GenericValueCallback<Visit> listener) {
        this.context = context;
        this.visits = visit;
        this.listener = listener;
    }


    public class VisitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout container;
        public AppCompatTextView dateText;
        public AppCompatTextView timeText;
        public AppCompatTextView moreMembersText;
        public RecyclerView membersRecycler;

        public VisitViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_main);
            dateText = itemView.findViewById(R.id.txt_date);
            timeText = itemView.findViewById(R.id.txt_visitTime);
            moreMembersText = itemView.findViewById(R.id.txt_more_members);
            membersRecycler = itemView.findViewById(R.id.memberRecyclerView);
            // The horizontal layout manager is set once per holder, since its orientation never
            // changes; each bind only swaps the adapter.
            membersRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            container.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    // Taps are ignored when no listener was given or the holder has no position,
                    // so callers may pass a null listener.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onValue(visits.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VisitViewHolder(UiHelper.inflateLayout(parent, R.layout.visit_list_item_with_member, parent, false));


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitViewHolder viewHolder = (VisitViewHolder) holder;
        Visit visit = visits.get(position);
        if (visit != null) {
            viewHolder.dateText.setText(CommonUtils.nullToEmpty(visit.getDate()));

            // Both times must be present: a null or empty start or end shows "Anytime" instead of
            // half a range.
            if (CommonUtils.nullToEmpty(visit.getStartTime()).isEmpty() || CommonUtils.nullToEmpty(visit.getEndTime()).isEmpty()){
                viewHolder.timeText.setText(String.format("%s", "Anytime"));
            }else {

                // LocalTime parses ISO time text such as "14:30" or "14:30:00" and throws
                // IllegalArgumentException for text it cannot parse. Each time string is parsed
                // twice, once for the hour and once for the minute.
                int startHrs = new LocalTime(CommonUtils.nullToEmpty(visit.getStartTime())).getHourOfDay();
                int startMinute = new LocalTime(CommonUtils.nullToEmpty(visit.getStartTime())).getMinuteOfHour();
                int endHrs = new LocalTime(CommonUtils.nullToEmpty(visit.getEndTime())).getHourOfDay();
                int endMinute = new LocalTime(CommonUtils.nullToEmpty(visit.getEndTime())).getMinuteOfHour();

                UiHelper.logConcat("Start: ", startHrs, "End: ", endHrs, "StartHrs");

                String startTime = CommonUtils.formatTime12h(startHrs, startMinute);
                String endTime = CommonUtils.formatTime12h(endHrs, endMinute);
                // Example: "09:00" and "14:30" give startHrs 9, startMinute 0, endHrs 14 and
                // endMinute 30, and the two formatTime12h results are joined with '-'.
                viewHolder.timeText.setText(String.format("%s-%s", startTime, endTime));
            }

            // A new members adapter per bind shows at most maxShown initials for this visit. A
            // member list rejected by isNotEmptyList gives it zero items.
            OverlappingMembersAdapter adapter = new OverlappingMembersAdapter(visit.getAssignedTeamMembers(), context, maxShown);
            viewHolder.membersRecycler.setAdapter(adapter);

            // Example: 5 members with maxShown 3 show three initials and "+2". With 3 or fewer
            // members the label is set to GONE, which also clears a label left visible by an
            // earlier bind.
            if (visit.getAssignedTeamMembers() != null && visit.getAssignedTeamMembers().size() > maxShown) {
                viewHolder.moreMembersText.setVisibility(View.VISIBLE);
                viewHolder.moreMembersText.setText(String.format("+%s", visit.getAssignedTeamMembers().size() - maxShown));
            } else {
                viewHolder.moreMembersText.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per visit with no cap; 0 when isNotEmptyList rejects the list.
        return CommonUtils.isNotEmptyList(visits) ? visits.size() : 0;
    }
}
