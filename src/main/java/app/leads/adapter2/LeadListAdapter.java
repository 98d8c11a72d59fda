/*
 * Lists sales leads, each with a name, a relative time, an optional source and email, a colored
 * status badge and a first-letter avatar. Each bind fills the recycled holder from the lead at
 * that position and hides the source and email parts when the lead lacks them. Tapping a row opens
 * LeadDetailsActivity for that lead, started through the stored context.
 */
package app.leads.adapter2;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Leads.LeadDetailsActivity;
import norrizo.app.R;
import norrizo.app.ResponseModels.ListLeads.ListLeadDataItem;

import java.util.List;

/**
 * The adapter is declared with a raw type, so onBindViewHolder casts the holder to LeadViewHolder
 * itself.
 */
public class LeadListAdapter extends RecyclerView.Adapter {

    public List<ListLeadDataItem> leads;
    public Context context;

    public LeadListAdapter(Context context,List<ListLeadDataItem> leads) {
        this.leads=leads;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_lead_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LeadViewHolder mHolder= (LeadViewHolder) holder;
        ListLeadDataItem leadDataItem = leads.get(position);
        mHolder.nameView.setText(leadDataItem.getName());
        mHolder.timeAgoView.setText(leadDataItem.getTime_ago());
        // Both null and the empty string hide the source label. The else branch is needed because
        // a recycled holder may still show a previous lead's source.
        if (leadDataItem.getSourceName()!=null && !leadDataItem.getSourceName().equalsIgnoreCase("")) {
            mHolder.sourceView.setText(leadDataItem.getSourceName());
            mHolder.sourceView.setVisibility(View.VISIBLE);
        }else{
            mHolder.sourceView.setVisibility(View.GONE);
        }
        if (leadDataItem.getEmail()!=null && !leadDataItem.getEmail().equalsIgnoreCase("")) {
            mHolder.emailView.setText(leadDataItem.getEmail());
            mHolder.mailLayout.setVisibility(View.VISIBLE);
        }else{
            mHolder.mailLayout.setVisibility(View.GONE);
        }
        // A null or empty status name sets an empty label, so the text a recycled holder showed
        // before is replaced.
        mHolder.statusView.setText(!TextUtils.isEmpty(leadDataItem.getStatusName()) ? leadDataItem.getStatusName() : "");
        if (leadDataItem.getTagProps()!=null){
            // A tag color gets '#' in front only when the string contains none: '1A73E8' becomes
            // '#1A73E8', while '#1A73E8' is kept as it is. The background tints the badge and the
            // text colors its label. Neither changes unless tag props are non-null, and
            // Color.parseColor throws on values it cannot parse.
            mHolder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(!leadDataItem.getTagProps().getBackground().contains("#") ? new StringBuilder("#").append(leadDataItem.getTagProps().getBackground()).toString() : leadDataItem.getTagProps().getBackground())));
            mHolder.statusView.setTextColor(ColorStateList.valueOf(Color.parseColor(!leadDataItem.getTagProps().getText().contains("#") ? new StringBuilder("#").append(leadDataItem.getTagProps().getText()).toString() : leadDataItem.getTagProps().getText())));}
        // The avatar is tinted only when the icon background is non-empty, using the same '#' rule
        // as the badge.
        if (!TextUtils.isEmpty(leadDataItem.getIcon_background())) {
            mHolder.initials.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(!leadDataItem.getIcon_background().contains("#") ? new StringBuilder("#").append(leadDataItem.getIcon_background()).toString() : leadDataItem.getIcon_background())));
        }
        // Shows the name's first character as it stands: 'abc' gives 'a'. The name must not be
        // empty, because charAt(0) throws on an empty string.
        mHolder.initials.setText(String.valueOf(leadDataItem.getName().charAt(0)));
    }

    @Override
    public int getItemCount() {
        return leads.size();
    }



    public class LeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View mainLayout;
        public View mailLayout;
        public AppCompatTextView nameView, emailView, sourceView, timeAgoView, statusView, initials;

        public LeadViewHolder(@NonNull View itemView) {
            super(itemView);
            initials=itemView.findViewById(R.id.txt_initials);
            nameView=itemView.findViewById(R.id.txt_name);
            emailView=itemView.findViewById(R.id.txt_email);
            sourceView=itemView.findViewById(R.id.txt_source_name);
            timeAgoView=itemView.findViewById(R.id.txtDate);
            statusView=itemView.findViewById(R.id.txt_status);
            mailLayout=itemView.findViewById(R.id.mail_constraint);
            mainLayout=itemView.findViewById(R.id.cl_main);
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read when the tap happens, not at bind time, so it follows moved
            // items. NO_POSITION means the row no longer has an item.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(context, LeadDetailsActivity.class);
            // String.valueOf turns the id into text, so 42 becomes '42', and it is sent under the
            // key 'lead_id'.
            intent.putExtra("lead_id", String.valueOf(leads.get(position).getLeadId()));
            context.startActivity(intent);

        }
    }
}
