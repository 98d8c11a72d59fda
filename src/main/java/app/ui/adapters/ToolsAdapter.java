/*
 * Shows the tools already chosen, each with a photo, a name and tag text, and removes a tool after
 * the user confirms a dialog. The adapter works directly on the list it was given, so a deletion
 * also takes the tool out of the caller's list. The tag text falls back to the tagged status when
 * the tag code is empty.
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

import app.callbacks.ConfirmCallback;

import java.util.ArrayList;

public class ToolsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ToolsListItem> tools;
    
    public ToolsAdapter(Context context, ArrayList<ToolsListItem> tools) {
        this.context = context;
        this.tools   = tools;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder   viewHolder = (ToolViewHolder) holder;
        ToolsListItem listItem   = tools.get(position);
        viewHolder.nameView.setText(listItem.getName());
        viewHolder.tagCodeView.setText(TextUtils.isEmpty(listItem.getTagCode()) ? listItem.getTaggedStatus() : listItem.getTagCode());

        // Glide loads the photo asynchronously into the square image view, tied to the given
        // context's lifecycle.
        Glide
          .with(context)
          .load(listItem.getPhoto())
          .into(viewHolder.imageView);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.in_bucket_tool, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is zero whenever CommonUtils.isNotEmptyList rejects the list.
        return CommonUtils.isNotEmptyList(tools) ? tools.size() : 0;
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SquareImageView    imageView;
        public AppCompatTextView nameView;
        public AppCompatTextView tagCodeView;
        public View               deleteView;

        public ToolViewHolder(View itemView) {
            super(itemView);
            imageView   = itemView.findViewById(R.id.tool_image);
            nameView    = itemView.findViewById(R.id.txt_name);
            tagCodeView = itemView.findViewById(R.id.txt_tag_code);
            deleteView  = itemView.findViewById(R.id.img_delete);
            deleteView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_delete:
                    // The list changes only inside onConfirm.
                    CommonUtils.showConfirmationDialog(context, "Are you sure want to delete? ", new ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            // The position is read when the user confirms, not when the icon was
                            // tapped, so it reflects changes made while the dialog was open.
                            // NO_POSITION means the row is gone, and then nothing is removed.
                            int pos = getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            tools.remove(pos);
                            // Animates only this row, and the rows after it shift up by one.
                            notifyItemRemoved(pos);
                        }
                    });
                    break;
            }
        }
    }
}
