/*
 * Shows MiscellaneousModel entries as RecyclerView rows, each with an icon loaded by Glide and a
 * title, and passes the tapped entry to an optional MiscellaneousClickListener. The adapter reads
 * from the caller's list by reference, so the caller has to notify it after changing that list.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Miscellaneous.MiscellaneousModel;
import norrizo.app.R;

import com.bumptech.glide.Glide;

import app.util.CommonUtils;

import java.util.ArrayList;

public class MiscellaneousAdapter extends RecyclerView.Adapter {

    public ArrayList<MiscellaneousModel> items;
    public MiscellaneousClickListener clickListener;
    public Context context;

    public MiscellaneousAdapter(Context context, ArrayList<MiscellaneousModel> items, MiscellaneousClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MiscellaneousViewHolder(LayoutInflater.from(context).inflate(R.layout.mislanious_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MiscellaneousViewHolder viewHolder = (MiscellaneousViewHolder) holder;
        MiscellaneousModel item = items.get(position);
        // Glide.with(context) ties the load to that context's lifecycle, and into() cancels any
        // earlier load still aimed at the recycled ImageView.
        Glide.with(context).load(item.getIcon()).into(viewHolder.iconView);
        viewHolder.labelView.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "");
    }

    @Override
    public int getItemCount() {
        // Zero rows unless CommonUtils.isNotEmptyList accepts the list.
        return CommonUtils.isNotEmptyList(items) ? items.size() : 0;
    }

    public interface MiscellaneousClickListener {
        void onItemClick(MiscellaneousModel item);
    }

    public class MiscellaneousViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iconView;
        public TextView labelView;
        public View cardView;

        public MiscellaneousViewHolder(@NonNull View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.icon);
            labelView = itemView.findViewById(R.id.label);
            cardView = itemView.findViewById(R.id.main_card);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.main_card) {
                // The listener is optional: with none set, or while the holder has no current
                // adapter position, the tap is dropped.
                if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickListener.onItemClick(items.get(getAdapterPosition()));
                }
            }
        }
    }
}
