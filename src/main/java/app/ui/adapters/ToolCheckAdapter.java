/*
 * Shows tools with a photo, name, tag code and local custody status, and in selection mode checks
 * each tagged tool against the scanned tags in foundStatuses. Rows read filteredTools, which
 * ToolCheckFilter fills from tools. updateFoundStatus marks a match "Found" on the row's tool and
 * on every tool in tools with the same tag code. Calling setSelectionMode(false) marks each tagged
 * tool that is not yet Found as "Not In Custody" and then redraws.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import norrizo.app.Models.ToolsManagement.ToolsListItem;
import norrizo.app.R;
import norrizo.app.Utils.SquareImageView;

import app.beacon.frame.ProtocolContext;
import app.util.CommonUtils;

import java.util.ArrayList;

public class ToolCheckAdapter extends RecyclerView.Adapter implements Filterable {
    /**
     * tools is the full list, and filteredTools is what the rows show. filteredTools stays unset
     * until ToolCheckFilter publishes, so the row count is zero until then.
     */
    public ArrayList<ToolsListItem> tools, filteredTools;
    public Context context;
    public boolean selectionMode = false;
    /**
     * Scanned tag frames: each entry's frameDispatcher.tagCode is compared with a tool's tag code,
     * ignoring case.
     */
    public ArrayList<ProtocolContext> foundStatuses = new ArrayList<>();

    public ToolCheckAdapter(Context context, ArrayList<ToolsListItem> tools) {
        this.context = context;
        this.tools = tools;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ToolCheckViewHolder toolsViewHolder = ((ToolCheckViewHolder) holder);
        // Any exception while binding is logged, and the row's texts are cleared.
        try {
            final ToolsListItem tool = filteredTools.get(position);
            final String toolImage = tool.getPhoto();
            // Glide loads tool.getPhoto() asynchronously into the image, showing img_placeholder
            // while loading and again if the load fails.
            RequestBuilder<Drawable> imageRequest = Glide.with(context).load(toolImage).placeholder(context.getResources().getDrawable(R.drawable.img_placeholder));
            imageRequest.error(context.getResources().getDrawable(R.drawable.img_placeholder)).into(toolsViewHolder.image);
            toolsViewHolder.name.setText(!TextUtils.isEmpty(tool.getName()) ? tool.getName() : "");
            toolsViewHolder.tagCode.setText(!TextUtils.isEmpty(tool.getTagCode()) ? tool.getTagCode() : "");
            if (selectionMode) {
                // The inner test reduces to "local status is not Found, ignoring case", because a
                // null status becomes "" and "" never equals "Found". A tagged tool with status
                // null or "Not In Custody" shows the loader and is checked against the scans. A
                // Found tool, or one without a tag code, shows its stored status instead.
                if (!TextUtils.isEmpty(tool.getTagCode())
                        && !(!TextUtils.isEmpty(CommonUtils.nullToEmpty(tool.getLocalStatus()))
                        && CommonUtils.nullToEmpty(tool.getLocalStatus()).equalsIgnoreCase("Found"))) {
                    toolsViewHolder.loader.setVisibility(View.VISIBLE);
                    toolsViewHolder.state.setText("");
                    // INVISIBLE, unlike GONE, keeps the status slot's space in the layout while
                    // the loader shows.
                    toolsViewHolder.state.setVisibility(View.INVISIBLE);
                    updateFoundStatus(tool, toolsViewHolder.loader, toolsViewHolder.state);
                } else {
                    toolsViewHolder.loader.setVisibility(View.GONE);
                    toolsViewHolder.state.setText(!TextUtils.isEmpty(tool.getLocalStatus()) ? tool.getLocalStatus() : "");
                    // setFoundStatusStyle is applied only to non-empty statuses. An empty status
                    // leaves the text empty and the view hidden.
                    if (!TextUtils.isEmpty(tool.getLocalStatus()))
                        CommonUtils.setFoundStatusStyle(toolsViewHolder.state, tool.getLocalStatus());
                    if (TextUtils.isEmpty(toolsViewHolder.state.getText())) {
                        toolsViewHolder.state.setVisibility(View.INVISIBLE);
                    } else {
                        toolsViewHolder.state.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                toolsViewHolder.loader.setVisibility(View.GONE);
                toolsViewHolder.state.setText(!TextUtils.isEmpty(tool.getLocalStatus()) ? tool.getLocalStatus() : "");
                if (!TextUtils.isEmpty(tool.getLocalStatus()))
                    CommonUtils.setFoundStatusStyle(toolsViewHolder.state, tool.getLocalStatus());
                if (TextUtils.isEmpty(toolsViewHolder.state.getText())) {
                    toolsViewHolder.state.setVisibility(View.INVISIBLE);
                } else {
                    toolsViewHolder.state.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Log.e("EmptySeacrh List", "" + e.getMessage());
            toolsViewHolder.name.setText("");
            toolsViewHolder.tagCode.setText("");
            toolsViewHolder.state.setText("");
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // This runs only when leaving selection mode. Every tagged tool in filteredTools that did
        // not reach Found, such as one whose status was null, is recorded as "Not In Custody".
        // Tools in tools that are not in the filtered list keep their status.
        if (!selectionMode) {
            for (ToolsListItem tool : filteredTools) {
                if (!TextUtils.isEmpty(tool.getTagCode())
                        && !(!TextUtils.isEmpty(CommonUtils.nullToEmpty(tool.getLocalStatus()))
                        && CommonUtils.nullToEmpty(tool.getLocalStatus()).equalsIgnoreCase("Found")))
                    tool.setLocalStatus("Not In Custody");
            }
            Log.d("Main List", "" + tools);
            Log.d("Filtered List", "" + filteredTools);
            notifyDataSetChanged();
        }
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new ToolCheckFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolCheckViewHolder(LayoutInflater.from(context).inflate(R.layout.tool_check_card, parent, false));
    }

    public class ToolCheckViewHolder extends RecyclerView.ViewHolder {
        public SquareImageView image;
        public AppCompatTextView name, tagCode, state;
        public ProgressBar loader;

        public ToolCheckViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.tool_image);
            name = itemView.findViewById(R.id.txt_name);
            tagCode = itemView.findViewById(R.id.txt_tag_code);
            state = itemView.findViewById(R.id.txt_state);
            loader = itemView.findViewById(R.id.progressLoader);
        }
    }

    // Marks the tool as found when a scanned tag matches its tag code, also in the main list.
    public final void updateFoundStatus(final ToolsListItem tool, final ProgressBar loader, final AppCompatTextView state) {
        for (ProtocolContext protocolContext : foundStatuses) {
            // Stops at the first scan whose tag matches: a tool tagged "T-100" and a scan reading
            // "t-100" mark the tool Found.
            if (tool.getTagCode().equalsIgnoreCase(protocolContext.frameDispatcher.tagCode)) {
                tool.setLocalStatus("Found");
                loader.setVisibility(View.GONE);
                state.setText("Found");
                CommonUtils.setFoundStatusStyle(state, "Found");
                state.setVisibility(View.VISIBLE);
                // Copies the status to every entry of the full list with the same tag code, so the
                // mark survives when a later filter pass rebuilds filteredTools from tools.
                for (ToolsListItem item : tools)
                    if (tool.getTagCode().equalsIgnoreCase(item.getTagCode()))
                        item.setLocalStatus(tool.getLocalStatus());
                break;
            }  {
                state.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(filteredTools) ? filteredTools.size() : 0;
    }
}
