/*
 * Shows tools that can be picked, each card with a photo, a name, tag text and an Add/Added label.
 * The shared ToolsListCache singleton records what has been picked. onBindViewHolder asks it
 * through containsId which label to show. A tap on the label appends the tool to the cache's items
 * list and switches the label in place. The public tools list starts empty, so a caller fills it
 * and then notifies the adapter.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ToolsManagement.ToolsListItem;
import norrizo.app.R;
import norrizo.app.Utils.SquareImageView;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;

import app.core.ToolsListCache;

import java.util.ArrayList;

public class AddToolsAdapter extends RecyclerView.Adapter {

    public Context                  context;
    /**
     * Starts as an empty list rather than null, and getItemCount still checks it through
     * CommonUtils.isNotEmptyList.
     */
    public ArrayList<ToolsListItem> tools = new ArrayList<>();

    public AddToolsAdapter(Context context) { this.context = context; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.add_tools_card, parent, false);
        return new AddToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddToolViewHolder      viewHolder = (AddToolViewHolder) holder;
        ToolsListItem item       = tools.get(position);

        // The label is worked out again from the cache on every bind, so a recycled card does not
        // keep the previous tool's Added state.
        boolean alreadyAdded = ToolsListCache.INSTANCE.containsId(item.getId());

        if (alreadyAdded) {
            viewHolder.addButtonView.setText("Added");
            viewHolder.addButtonView.setTextColor(context.getResources().getColor(R.color.grey_desc));
        } else {
            viewHolder.addButtonView.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.addButtonView.setText("Add");
        }

        // Uses the tagged status when the tag code is empty, so an untagged tool shows its status
        // text instead of a blank.
        viewHolder.tagCodeView.setText(TextUtils.isEmpty(item.getTagCode()) ? item.getTaggedStatus() : item.getTagCode());
        viewHolder.nameView.setText(item.getName());

        Glide.with(context)
          .load(item.getPhoto())
          .into(viewHolder.imageView);

    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(tools) ? tools.size() : 0;
    }

    public class AddToolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SquareImageView     imageView;
        public AppCompatTextView  nameView;
        public AppCompatTextView  tagCodeView;
        public AppCompatTextView  addButtonView;

        public AddToolViewHolder(View itemView) {
            super(itemView);

            imageView     = itemView.findViewById(R.id.tool_image);
            nameView      = itemView.findViewById(R.id.txt_name);
            tagCodeView   = itemView.findViewById(R.id.txt_tag_code);
            addButtonView = itemView.findViewById(R.id.txt_add_btn);
            addButtonView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.txt_add_btn:
                    // The holder may be detached during an update; NO_POSITION means there is no
                    // item to add.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // containsId matches by id, so a second tap, or a tool picked elsewhere, adds
                    // no duplicate entry.
                    if (!ToolsListCache.INSTANCE.containsId(tools.get(position).getId()))
                        ToolsListCache.INSTANCE.items.add(tools.get(position));
                    // The label changes only once the object is found in the cache list; this
                    // check uses contains, which is object equality, not the id lookup.
                    if (ToolsListCache.INSTANCE.items.contains(tools.get(position))) {
                        addButtonView.setText("Added");
                        addButtonView.setTextColor(context.getResources().getColor(R.color.grey_desc));
                    }
                    break;
            }
        }
    }
}
