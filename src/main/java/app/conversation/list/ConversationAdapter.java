/*
 * Binds conversation records to recycler rows. onCreateViewHolder inflates one row layout and
 * caches its views in ConversationViewHolder, and onBindViewHolder fills them from the item at the
 * given position. An empty title or description is replaced by placeholder text in a different
 * style. The status tag appears only when a status name exists, tinted from tag colours that may
 * lack a leading '#'. The list passed in must be an ArrayList, because getItemCount casts it to
 * one.
 */
package app.conversation.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;
import norrizo.app.R;
import norrizo.app.ResponseModels.LeadDetails.GetConversationList.GetConversationDataItem;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter {

    public List<GetConversationDataItem> conversations;
    public Context context;

    public ConversationAdapter(Context context, List<GetConversationDataItem> conversations) {
        this.context = context;
        this.conversations = conversations;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConversationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_conversation,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationViewHolder viewHolder = (ConversationViewHolder) holder;
        final GetConversationDataItem responseData = conversations.get(position);

        // Glide loads the icon asynchronously into the row's image view; binding a recycled row
        // starts a new request for that view.
        Glide.with(context).load(responseData.getConversation_icon()).into(viewHolder.iconImage);

        // Both branches set the style as well as the text, because a recycled holder keeps the
        // previous row's style; setting only the text would carry the placeholder style over to a
        // row that has a real title.
        if (responseData.getType_name() != null && !responseData.getType_name().equalsIgnoreCase("")) {
            viewHolder.titleText.setTextAppearance(context, R.style.normal);
            viewHolder.titleText.setText(responseData.getType_name());
        } else {
            viewHolder.titleText.setTextAppearance(context, R.style.no_data_available_style);
            viewHolder.titleText.setText("No conversation title added.");
        }



        // StringBuilder appends a null name as the text "null", so first name "Ann" with a null
        // last name shows "By: Ann null".
        viewHolder.clientNameText.setText(new StringBuilder("By: ")
                .append(responseData.getFirstname())
                .append(" ")
                .append(responseData.getLastname())
                .toString()
        );

        viewHolder.dateText.setText(responseData.getConversationDate());

        // An empty string counts as missing, just like null; both show the placeholder in the
        // no-data style.
        if (responseData.getConversation() != null && !responseData.getConversation().equalsIgnoreCase("")) {
            viewHolder.descText.setTextAppearance(context, R.style.normal);
            viewHolder.descText.setText(responseData.getConversation());
        } else {
            viewHolder.descText.setTextAppearance(context, R.style.no_data_available_style);
            viewHolder.descText.setText("No conversation description added.");
        }
        // Visibility is set in both branches so a recycled row that hid the tag shows it again
        // when the new item has a status.
        if (responseData.getStatusName() != null && !responseData.getStatusName().equalsIgnoreCase("")) {
            viewHolder.statusText.setVisibility(View.VISIBLE);
            viewHolder.statusText.setText(responseData.getStatusName());
            if (responseData.getTagProps() != null) {
                String background = "";
                // A colour without '#' gets one prefixed, so "FF0000" becomes "#FF0000" and
                // "#00FF00" is kept; Color.parseColor then needs #RRGGBB or #AARRGGBB form and
                // throws IllegalArgumentException otherwise.
                if (!responseData.getTagProps().getBackground().contains("#")) {
                    background = new StringBuilder("#")
                            .append(responseData.getTagProps().getBackground())
                            .toString();
                } else {
                    background = responseData.getTagProps().getBackground();
                }
                viewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(background)));
                String text = "";
                // The text colour follows the same '#' rule as the background before it is parsed.
                if (!responseData.getTagProps().getText().contains("#")) {
                    text = new StringBuilder("#")
                            .append(responseData.getTagProps().getText())
                            .toString();
                } else {
                    text = responseData.getTagProps().getText();
                }
                viewHolder.statusText.setTextColor(ColorStateList.valueOf(Color.parseColor(text)));
            }
        } else {
            viewHolder.statusText.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // The cast requires conversations to be an ArrayList; a list that fails the CommonUtils
        // check reports zero rows.
        return CommonUtils.isNotEmptyList((ArrayList<?>) conversations) ? conversations.size() : 0;
    }


    /**
     * Looks up each row view once per holder so binding does not search the hierarchy again.
     */
    public class ConversationViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText, descText, clientNameText, dateText, statusText;
        public ImageView iconImage;

        public ConversationViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_name);
            descText = itemView.findViewById(R.id.txt_desc);
            clientNameText = itemView.findViewById(R.id.txt_client_name);
            dateText = itemView.findViewById(R.id.txtDate);
            statusText = itemView.findViewById(R.id.txt_status);
            iconImage = itemView.findViewById(R.id.conver_icon);
        }
    }

}
