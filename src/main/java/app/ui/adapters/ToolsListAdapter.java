/*
 * Lists tools with a photo, name, tag code, tagged status, availability status, and who has each
 * tool and since when, and reports the tapped tool through OnToolClickListener. Each bind runs
 * inside one try block, so a failure while filling a row is logged and the rest of that row is
 * left unbound. Status colours come from the item's tag props, which may or may not carry a
 * leading '#'.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ToolsManagement.ToolsListItem;
import norrizo.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class ToolsListAdapter extends RecyclerView.Adapter {

    public Context context;
    public OnToolClickListener listener;
    /**
     * This empty list is replaced by whatever the constructor receives, which may be null;
     * getItemCount treats null as empty.
     */
    public ArrayList<ToolsListItem> tools = new ArrayList<>();


    public ToolsListAdapter(Context context, ArrayList<ToolsListItem> tools, OnToolClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.tools = tools;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ToolsViewHolder myViewHolder = (ToolsViewHolder) holder;

        // Any exception from here on, such as a bad colour string, stops the bind at that point:
        // views set before it keep their new values, and those after it keep their recycled
        // content.
        try {
            ToolsListItem toolsListItem = tools.get(position);


            // load the tool photo, falling back to the supply icon
            ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(toolsListItem.getPhoto())
                    .placeholder(context.getResources().getDrawable(R.drawable.ic_supply)))
                    .error(context.getResources().getDrawable(R.drawable.ic_supply)))
                    .into(myViewHolder.toolImage);

            myViewHolder.nameText.setText(TextUtils.isEmpty(toolsListItem.getName()) ? "" : toolsListItem.getName());
            myViewHolder.tagCodeText.setText(TextUtils.isEmpty(toolsListItem.getTagCode()) ? "" : toolsListItem.getTagCode());

            // taggedStatusText shows the tagged status, and is cleared when the tagged status is empty.
            if (!TextUtils.isEmpty(toolsListItem.getTaggedStatus())){
                myViewHolder.taggedStatusText.setText(TextUtils.isEmpty(toolsListItem.getTaggedStatus()) ? "" : toolsListItem.getTaggedStatus());
            } else {
                myViewHolder.taggedStatusText.setText("");
            }

            //  setting status
            myViewHolder.statusText.setText(TextUtils.isEmpty(toolsListItem.getAvailabilityStatus()) ? "" : toolsListItem.getAvailabilityStatus());

            if (toolsListItem.getTagProps() != null) {
                String backgroundColor = toolsListItem.getTagProps().getBackground();
                // A '#' is prepended only when the string holds none, e.g. "FF9800" becomes
                // "#FF9800" and "#FF9800" is kept; a null value makes contains throw, and the
                // catch below takes over.
                if (!backgroundColor.contains("#")) {
                    backgroundColor = "#" + backgroundColor;
                }
                // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB; other text throws
                // IllegalArgumentException, which the catch logs.
                myViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(backgroundColor)));


                // Same normalisation as the background colour above.
                String textColor = toolsListItem.getTagProps().getText();
                if (!textColor.contains("#")) {
                    textColor = "#" + textColor;
                }
                myViewHolder.statusText.setTextColor(ColorStateList.valueOf(Color.parseColor(textColor)));
            }

            // The in-use block is hidden only when both the holder and the since time are empty;
            // if either has a value the block shows, with the missing one as empty text.
            if ((TextUtils.isEmpty(toolsListItem.getInUseWith())) && (TextUtils.isEmpty(toolsListItem.getInUseSince()))) {
                myViewHolder.inUseView.setVisibility(View.GONE);
            } else {
                myViewHolder.inUseView.setVisibility(View.VISIBLE);
            }

            myViewHolder.inUseWithText.setText(TextUtils.isEmpty(toolsListItem.getInUseWith()) ? "" : toolsListItem.getInUseWith());
            myViewHolder.inUseSinceText.setText(TextUtils.isEmpty(toolsListItem.getInUseSince()) ? "" : toolsListItem.getInUseSince());
        } catch (Exception e) {
            // Logs with a fixed message; the row stays partly bound as described above.
            UiHelper.logException(e, UiHelper.newBuilder(""), "EmptySeacrh List");
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = UiHelper.inflateLayout(parent, R.layout.list_tools_cell, parent, false);
        return new ToolsViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        return CommonUtils.isNotEmptyList(tools) ? tools.size() : 0;
    }


    /**
     * Receives the item itself, looked up with the adapter position at tap time.
     */
    public interface OnToolClickListener {
        void onToolClick(ToolsListItem toolsListItem);
    }

    public class ToolsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout container;
        public View inUseView;
        public AppCompatTextView nameText, tagCodeText, statusText,taggedStatusText,inUseWithText,inUseSinceText;
        public AppCompatImageView toolImage;


        public ToolsViewHolder(@NonNull View itemView) {
            super(itemView);
            inUseView = itemView.findViewById(R.id.inUse_view);
            toolImage = itemView.findViewById(R.id.img_Tool);
            nameText = itemView.findViewById(R.id.txt_name);
            tagCodeText = itemView.findViewById(R.id.txt_tag_code);
            statusText = itemView.findViewById(R.id.txt_status);
            taggedStatusText = itemView.findViewById(R.id.txt_tagged_status);
            inUseWithText = itemView.findViewById(R.id.txt_in_use_with);
            inUseSinceText = itemView.findViewById(R.id.txt_in_use_since);

            container = itemView.findViewById(R.id.cl_main);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cl_main:

                    // The tap is ignored when no listener is set or the holder no longer has a
                    // position.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onToolClick(tools.get(getAdapterPosition()));
                    }

                    break;

            }
        }
    }
}
