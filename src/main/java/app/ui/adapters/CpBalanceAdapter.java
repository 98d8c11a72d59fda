package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.CpBalance.BalanceListModel;
import norrizo.app.R;

import java.util.ArrayList;

/**
 * Shows balance history rows: activity, date, points, and a coin icon colored by reward type. The
 * context argument is not kept.
 */
public class CpBalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    public ArrayList<BalanceListModel> balances = new ArrayList<>();

    public CpBalanceAdapter(Context context, ArrayList<BalanceListModel> balances) {
        this.balances = balances;
    }

    /**
     * This method called when a view holder is created.
     *
     * @param parent   The parent {@link View} that holds a view holder.
     * @param viewType The view type {@link int} of the view holder
     * @return Returns a view holder of type {@link RecyclerView.ViewHolder}.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cp_balance_cell, parent, false);
        return new CpBalanceViewHolder(view);
    }

    /**
     * This method called when a view holder is binded.
     *
     * @param holder         The {@link RecyclerView.ViewHolder} to bind.
     * @param position The item position {@link int} to bind the view holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CpBalanceViewHolder viewHolder = (CpBalanceViewHolder) holder;
        BalanceListModel model = balances.get(position);

        viewHolder.nameText.setText(model.getActivity());
        viewHolder.dateText.setText(model.getDate());
        // Points are turned into plain text, so 25 shows as "25".
        viewHolder.earnedBalanceText.setText(new StringBuilder("").append(model.getPoints()).toString());
        // Only the reward type "substract", in any letter case, gets the red coin. Every other
        // value gets green. getReward_type() must be non-null.
        if (model.getReward_type().equalsIgnoreCase("substract")) {
            viewHolder.coinImage.setImageResource(R.drawable.coins_red);
        } else {
            viewHolder.coinImage.setImageResource(R.drawable.coins_green);
        }

    }

    /**
     * This method called when the data set is binded to the adapter.
     *
     * @return Returns number of items {@link int}.
     */
    @Override
    public int getItemCount() {

        // balances must be non-null; there is no empty-list guard here.
        return balances.size();
    }

    public class CpBalanceViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public AppCompatTextView nameText, earnedBalanceText, dateText;
        public AppCompatImageView coinImage;

        public CpBalanceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_name);
            earnedBalanceText = itemView.findViewById(R.id.txt_earned_balance);
            dateText = itemView.findViewById(R.id.txt_date);
            coinImage = itemView.findViewById(R.id.img_cp_coin);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

            }

        }
    }
}
