/*
 * Shows a list of AppDetailModel entries as cards, each with a title and a detail text taken from
 * one model. RecyclerView calls onCreateViewHolder to inflate app_details_card, and
 * AppDetailViewHolder keeps its two text views. onBindViewHolder then copies the model at each
 * position into those views. The list is held by reference, so changes a caller makes to details
 * appear only after a notify call on the adapter.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.AppDetailModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class AppDetailsAdapter extends RecyclerView.Adapter {

    public ArrayList<AppDetailModel> details;

    public AppDetailsAdapter(ArrayList<AppDetailModel> details) {

        this.details = details;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates AppDetailViewHolder
        // instances.
        AppDetailViewHolder holder1 = (AppDetailViewHolder) holder;

        AppDetailModel detailModel = details.get(position);
        holder1.titleText.setText(detailModel.getTitle());
        holder1.detailText.setText(detailModel.getDetails());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppDetailViewHolder(UiHelper.inflateLayout(parent,R.layout.app_details_card,parent,false));
    }

    @Override
    public int getItemCount() {
        // If CommonUtils.isNotEmptyList rejects the list, the count is zero and RecyclerView never
        // asks this adapter to bind a row.
        return CommonUtils.isNotEmptyList(details) ? details.size() : 0;
    }

    public class AppDetailViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView titleText, detailText;

        public AppDetailViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_name);
            detailText = itemView.findViewById(R.id.txt_detail);

        }
    }
}
