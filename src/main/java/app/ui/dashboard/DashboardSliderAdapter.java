/*
 * Binds dashboard slider cards, each with a title, a count, a subtitle and a background image that
 * Glide loads from the card's image URL. Every slider in the list is shown, with no cap. A tap on
 * a card's root layout goes to the SliderListener as the holder's adapter position, and the host
 * decides what the tap does. The adapter keeps the context so Glide requests and activity starts
 * can use it.
 */
package app.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.TimeLog.TimeSheetEntryActivity;
import norrizo.app.Models.Dashboard.DashboardSliderList;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class DashboardSliderAdapter extends RecyclerView.Adapter {

    public ArrayList<DashboardSliderList> sliders;
    /**
     * Receives card taps; it must be non-null because onClick calls it without a check.
     */
    public SliderListener listener;
    public Context context;

    public DashboardSliderAdapter(Context context, ArrayList<DashboardSliderList> sliderList, SliderListener listener) {
        this.context = context;
        this.sliders = sliderList;
        this.listener = listener;
    }

    public interface SliderListener {
        void onSliderClick(int pos);
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView titleText;
        public AppCompatTextView countText;
        public AppCompatTextView descriptionText;
        public AppCompatImageView bgImage;

        public ConstraintLayout container;

        public SliderViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.txt_title);
            countText = itemView.findViewById(R.id.txt_count);
            descriptionText = itemView.findViewById(R.id.txt_description);
            container = itemView.findViewById(R.id.cl_main);
            container.setOnClickListener(this);

            bgImage = itemView.findViewById(R.id.bg_image);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    // The position is passed on unchecked, so the listener may receive
                    // RecyclerView.NO_POSITION (-1) during layout changes and should test for it
                    // before indexing.
                    listener.onSliderClick(getAdapterPosition());
                    break;
                case R.id.img_edit:

                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    context.startActivity(new Intent(context, TimeSheetEntryActivity.class).
                            putExtra("TimeLogModel", sliders.get(getAdapterPosition())));

                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DashboardSliderAdapter.SliderViewHolder(UiHelper.inflateLayout(parent, R.layout.list_dashboard_slider, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DashboardSliderAdapter.SliderViewHolder viewHolder = (DashboardSliderAdapter.SliderViewHolder) holder;
        DashboardSliderList sliderList = sliders.get(position);
        viewHolder.titleText.setText(sliderList.getTitle());
        // The card's text value fills the count view, and its subtitle fills the description view.
        viewHolder.countText.setText(sliderList.getText());
        viewHolder.descriptionText.setText(sliderList.getSubtitle());
        String url = sliderList.getImage();
        // Glide shows the dashboard_slider_invoice drawable until the image arrives. Starting a
        // new load into the same ImageView replaces any request left over from a recycled row.
        com.bumptech.glide.Glide.with(context).load(url).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.dashboard_slider_invoice)).into(viewHolder.bgImage);

    }

    @Override
    public int getItemCount() {
        // One row per slider; the list must be non-null because its size is read directly.
        return sliders.size();
    }
}
