/*
 * Lists team members with name, email and phone, and reports a tapped member to a
 * ParcelableIndexCallback along with selectionType. onCreateViewHolder looks up every required
 * view, throws if one is missing, and packs them into a TeamMemberBinding stored in the adapter's
 * binding field. The new TeamMemberViewHolder then takes that binding over, so binding must be
 * assigned before the holder is built. onBindViewHolder fills in the holder's own binding and
 * hides the email or phone row when that value is missing.
 */
package app.leads.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TeamMemberBinding;
import app.callbacks.ParcelableIndexCallback;
import app.ui.helpers.UiHelper;
import norrizo.app.R;
import norrizo.app.ResponseModels.LeadDetails.GetTeamMembersResponse.GetTeamMemberDataItem;

import java.util.List;

public class TeamMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<GetTeamMemberDataItem> members;
    /**
     * Passes views from onCreateViewHolder to the holder constructor. Each new holder overwrites
     * it, so it reflects only the latest created row.
     */
    public TeamMemberBinding binding;
    public ParcelableIndexCallback listener;
    public int selectionType;

    public TeamMemberAdapter(Context context, ParcelableIndexCallback listener1, List<GetTeamMemberDataItem> members, int selectionType) {
        this.members = members;
        listener = listener1;
        this.selectionType = selectionType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeamMemberViewHolder viewHolder = (TeamMemberViewHolder) holder;
        GetTeamMemberDataItem model = members.get(position);
        // First and last name are joined with one space. For example, "A" and "B" show as "A B".
        viewHolder.binding.txtName.setText(model.getFirstName() + " " + model.getLastName());

        // A null or empty email hides the whole mail row. Otherwise the row is made visible again,
        // because a recycled row may have been hidden earlier.
        if (model.getEmail() == null || model.getEmail().equalsIgnoreCase("")) {
            viewHolder.binding.constraintMail.setVisibility(View.GONE);
        } else {
            viewHolder.binding.constraintMail.setVisibility(View.VISIBLE);
            viewHolder.binding.txtMail.setText(model.getEmail());
        }

        // The phone row follows the same rule as the email row.
        if (model.getPhonenumber() == null || model.getPhonenumber().equalsIgnoreCase("")) {
            viewHolder.binding.constraintMobile.setVisibility(View.GONE);
        } else {
            viewHolder.binding.constraintMobile.setVisibility(View.VISIBLE);
            viewHolder.binding.txtPhone.setText(model.getPhonenumber());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = UiHelper.inflateLayout(parent, R.layout.recycler_item_get_staff, parent, false);
        int id;
        id = R.id.constraint_mail;
        // Each lookup throws a NullPointerException naming the missing view, so a layout mismatch
        // fails when the row is created rather than when it is bound.
        ConstraintLayout constraintMail = itemView.findViewById(id);
        if (constraintMail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("constraintMail"));
        }
        id = R.id.constraint_mobile;
        ConstraintLayout constraintMobile = itemView.findViewById(id);
        if (constraintMobile == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("constraintMobile"));
        }
        id = R.id.img_email;
        AppCompatImageView imgEmail = itemView.findViewById(id);
        if (imgEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgEmail"));
        }
        id = R.id.img_mail;
        AppCompatImageView imgMail = itemView.findViewById(id);
        if (imgMail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgMail"));
        }
        id = R.id.linear_details;
        LinearLayoutCompat linearDetails = itemView.findViewById(id);
        if (linearDetails == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("linearDetails"));
        }
        id = R.id.txt_mail;
        AppCompatTextView txtMail = itemView.findViewById(id);
        if (txtMail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtMail"));
        }
        id = R.id.txt_name;
        AppCompatTextView txtName = itemView.findViewById(id);
        if (txtName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtName"));
        }
        id = R.id.txt_phone;
        AppCompatTextView txtPhone = itemView.findViewById(id);
        if (txtPhone == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtPhone"));
        }
        id = R.id.view;
        View view = itemView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("view"));
        }

        // The inflated root is cast to LinearLayoutCompat, so the layout's root element must be of
        // that type or a ClassCastException follows.
        binding = new TeamMemberBinding((LinearLayoutCompat) itemView,
                constraintMail,
                constraintMobile,
                imgEmail,
                imgMail,
                linearDetails,
                txtMail,
                txtName,
                txtPhone,
                view);

        return new TeamMemberViewHolder(binding.root);
    }

    @Override
    public int getItemCount() {
        // members must be non-null. An empty list shows no rows.
        return members.size();
    }

    public class TeamMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Views of this row, kept so that a recycled holder binds its own layout
        public TeamMemberBinding binding;

        public TeamMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder keeps its own reference, because the adapter field is overwritten when
            // the next row is created.
            binding = TeamMemberAdapter.this.binding;
            binding.linearDetails.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.linear_details:
                    int position = getAdapterPosition();
                    // A row that is being removed or is not yet laid out has no position. Such
                    // taps are ignored rather than indexing the list with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    listener.onParcelable(members.get(position), selectionType);

                    break;
            }
        }
    }
}
