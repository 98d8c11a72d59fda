/*
 * Shows team members with a check box, an initial, a name and a visit count. It lets the user
 * toggle each member's checked state and filters the rows by name. Rows are drawn from
 * filteredTeam, which is only assigned by TeamMemberFilter.publishResults, so rows appear only
 * after getFilter().filter(...) has run, for instance with an empty string to show everyone.
 * Checked state lives on the ScheduleCalenderTeam objects, and the filter places those same
 * objects in filteredTeam. Selections therefore survive changes of the filter text and can be read
 * back from team.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.JobSchedule.ScheduleResponse.ScheduleCalenderTeam;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class TeamMemberAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * team is the full list given by the caller. filteredTeam is what is displayed: either team
     * itself or a filtered list of the same objects.
     */
    public ArrayList<ScheduleCalenderTeam> team, filteredTeam;

    public TeamMemberAdapter(Context context, ArrayList<ScheduleCalenderTeam> team) {
        this.team = team;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TeamMemberViewHolder holder1 = (TeamMemberViewHolder) holder;
        // Positions index filteredTeam, not team, so the same position can point to a different
        // member after each filter change.
        ScheduleCalenderTeam teamMember = filteredTeam.get(position);
        holder1.checkBox.setVisibility(View.VISIBLE);
        holder1.checkBox.setChecked(teamMember.isChecked());
        holder1.nameText.setText(teamMember.getStaffName());
        // Shows the name's first character as stored, with no case change. A missing name leaves
        // the initials empty.
        holder1.initialsText.setText(String.format("%s", !TextUtils.isEmpty(teamMember.getStaffName()) ? teamMember.getStaffName().charAt(0) : ""));
        holder1.profileImage.setVisibility(View.GONE);
        holder1.initialsText.setVisibility(View.VISIBLE);
        // An empty visit count falls back to "0/0".
        holder1.taskCountText.setText(String.format("%s", !TextUtils.isEmpty(teamMember.getDisplayVisitCount()) ? CommonUtils.nullToEmpty(teamMember.getDisplayVisitCount()) : "0/0"));

    }

    /**
     * A getter for the {@code Filter} to use for this {@code Adapter}
     *
     * @return the {@code Filter} to use
     */
    @Override
    public Filter getFilter() {
        return new TeamMemberFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamMemberViewHolder(UiHelper.inflateLayout(parent, R.layout.team_member_job_count, parent, false));
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(filteredTeam) ? filteredTeam.size() : 0;
    }

    public class TeamMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView nameText, initialsText;
        public TextView taskCountText;
        public AppCompatCheckBox checkBox;
        public ImageView profileImage;
        public View mainView;


        public TeamMemberViewHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.txt_name);
            checkBox = view.findViewById(R.id.checkbox);
            view.findViewById(R.id.view);
            mainView = view.findViewById(R.id.mainView);
            initialsText = view.findViewById(R.id.txt_initials);
            profileImage = view.findViewById(R.id.profileImage);
            taskCountText = view.findViewById(R.id.tvtotaltask);


            //Click Listener
            mainView.setOnClickListener(this);
            // Both the row and the check box route to onClick, so tapping either one toggles the
            // same member.
            checkBox.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {

            int position = getAdapterPosition();
            // NO_POSITION is returned while the row is being removed or its data is stale.
            // Returning early avoids indexing filteredTeam with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }


            switch (view.getId()) {

                case R.id.checkbox:
                case R.id.mainView:

                    // Flips the flag on the model rather than on the check box. The rebind below
                    // then sets the box from the model, so a box that toggled itself on tap ends
                    // up matching the model.
                    if (filteredTeam.get(position).isChecked()) {
                        filteredTeam.get(position).setChecked(false);
                    } else {
                        filteredTeam.get(position).setChecked(true);
                    }

                    // A range of one item rebinds just this row.
                    notifyItemRangeChanged(position, 1);

                    break;

            }

        }
    }

}
