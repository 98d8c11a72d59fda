/*
 * Renders job text chips inside cards and sends each click, through a JobTextClickListener, to the
 * OnJobTextClickListener given at construction. The holder records the card's layout height and
 * top margin when it is created. Each bind restores those values before applying the per-item
 * changes: a 5dp top margin when the text is shown, and a 45dp height when the end time contains
 * ":30". Colours are parsed from bare hex strings, and any status other than "pending" draws the
 * text struck through.
 */
package app.schedule.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import norrizo.app.Models.JobSchedule.JobText;
import norrizo.app.R;

import java.util.ArrayList;
import java.util.List;

public class JobTextAdapter extends RecyclerView.Adapter {

    public List<JobText> jobTexts;
    public Context context;

    public OnJobTextClickListener listener;

    /**
     * Receives the JobText whose card was tapped.
     */
    public interface OnJobTextClickListener {
        void onJobTextClick(JobText jobText);
    }


    public JobTextAdapter(List<JobText> texts, Context context, OnJobTextClickListener listener) {
        this.jobTexts = texts;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_job_text, parent, false);
        JobTextViewHolder holder = new JobTextViewHolder(v1);
        // These listeners are set once per holder; every bind replaces the click listener with one
        // carrying that row's item, and the long-click handler returns false so the event is not
        // consumed.
        holder.card.setOnLongClickListener(new NoOpLongClickListener(this));
        holder.card.setOnClickListener(new NoOpClickListener(this));
        return holder;
    }





    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JobTextViewHolder viewHolder = (JobTextViewHolder) holder;


        Log.e("DISPLAY_VALUE", jobTexts.get(position).getDisplay_value());
        final JobText text_jobs = jobTexts.get(position);

        viewHolder.text.setText(jobTexts.get(position).getDisplay_value());
        // Colors are hex strings; subtracting 0x1000000 turns RRGGBB into an opaque ARGB value
        int textColor = Integer.parseInt(jobTexts.get(position).getText_color(), 16) - 0x1000000;
        // Example: "FF0000" parses to 0x00FF0000, and subtracting 0x1000000 gives 0xFFFF0000,
        // which is opaque red. A leading '#' would make Integer.parseInt throw
        // NumberFormatException.
        int backgroundColor = Integer.parseInt(jobTexts.get(position).getBackground_color(), 16) - 0x1000000;
        viewHolder.text.setBackgroundColor(backgroundColor);
        viewHolder.text.setTextColor(textColor);

        // Only the exact, case-sensitive status "pending" clears the strike-through. OR and
        // AND-NOT toggle that one flag and keep the other paint flags.
        if (!jobTexts.get(position).getStatus_code().equals("pending")) {
            viewHolder.text.setPaintFlags(viewHolder.text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.text.setPaintFlags(viewHolder.text.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Restores the inflated defaults first, because a recycled holder may still carry the 45dp
        // height or the 5dp margin from an earlier row.
        ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) viewHolder.card.getLayoutParams();
        cardParams.height = viewHolder.defaultHeight;
        cardParams.topMargin = viewHolder.defaultTopMargin;
        viewHolder.card.setLayoutParams(cardParams);

        if (jobTexts.get(position).isShow_text()) {
            // Converts 5dp to pixels, so density 2.0 gives 10 px. It changes the same params
            // object applied just above, without calling setLayoutParams again.
            float scale = context.getResources().getDisplayMetrics().density;
            int pixels = (int) (5 * scale);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewHolder.card.getLayoutParams();
            params.topMargin = pixels;
        } else {
            // Hidden entries are blanked but keep their colours and their click handler.
            viewHolder.text.setText("");
        }
        viewHolder.card.setOnClickListener(new JobTextClickListener(this, text_jobs));
        Log.e("END", jobTexts.get(position).getEnd_time());
        Log.e("START", jobTexts.get(position).getStart_time());
        // Any end time containing ":30", such as "10:30", makes the card 45dp tall, which is 135
        // px at density 3. "11:00" keeps the default height.
        if (jobTexts.get(position).getEnd_time().contains(":30")) {
            int height = (int) (45 * context.getResources().getDisplayMetrics().density);
            ViewGroup.LayoutParams params = viewHolder.card.getLayoutParams();
            params.height = height;
            viewHolder.card.setLayoutParams(params);
        }

    }



    /**
     * The defaults are read from the freshly inflated params, before any bind has changed them.
     */
    public class JobTextViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public CardView card;
        public int defaultHeight;
        public int defaultTopMargin;

        public JobTextViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.textjob);
            card = itemView.findViewById(R.id.parent);
            ViewGroup.MarginLayoutParams cardParams = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
            defaultHeight = cardParams.height;
            defaultTopMargin = cardParams.topMargin;
        }
    }

    @Override
    public int getItemCount() {
        // The cast requires jobTexts to be an ArrayList.
        return CommonUtils.isNotEmptyList((ArrayList<?>) jobTexts) ? jobTexts.size() : 0;
    }


}
