/*
 * Shows referred users in a RecyclerView, one list_referral_cell row each. A row holds an initial,
 * name, email, earned coins and registration date taken from the referrals list. Row views are
 * looked up in ReferralViewHolder, whose click handler reports a click on the cl_main view to a
 * ReferralActionListener as the "client_view" action for that row's position.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.UserDetails.YourReferralListModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class ReferralListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<YourReferralListModel> referrals = new ArrayList<>();
    public ReferralActionListener listener;

    public interface ReferralActionListener {
        void onReferralAction(int position, String type);
    }

    public ReferralListAdapter(Context context, ArrayList<YourReferralListModel> referrals) {
        this.referrals = referrals;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReferralViewHolder(UiHelper.inflateLayout(parent, R.layout.list_referral_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReferralViewHolder viewHolder = (ReferralViewHolder) holder;
        YourReferralListModel model = referrals.get(position);
        // The initials view shows only the first character of the name, so the name must be
        // non-null and at least one character long.
        viewHolder.initialsView.setText(new StringBuilder().append(model.getName().charAt(0)).toString());
        viewHolder.nameView.setText(model.getName());
        viewHolder.emailView.setText(model.getEmail());
        viewHolder.balanceView.setText(model.getEarned_coins());
        viewHolder.dateView.setText(model.getRegister_date());

    }

    @Override
    public int getItemCount() {
        return referrals.size();
    }


    public class ReferralViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView initialsView, nameView, emailView, balanceView, dateView;

        public ReferralViewHolder(View view) {
            super(view);
            initialsView = view.findViewById(R.id.txt_initials);
            nameView = view.findViewById(R.id.txt_name);
            emailView = view.findViewById(R.id.txt_email);
            balanceView = view.findViewById(R.id.txt_earned_balance);
            dateView = view.findViewById(R.id.txt_date);
        }

        @Override
        public void onClick(View view) {
            // Only the cl_main view id produces an action; a click from any other view falls
            // through the switch.
            switch (view.getId()) {
                case R.id.cl_main:
                    // The adapter position is NO_POSITION while the row is being removed or laid
                    // out, so such clicks are dropped instead of reporting an invalid index.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    listener.onReferralAction(getAdapterPosition(), "client_view");
                    break;

            }
        }
    }

}
