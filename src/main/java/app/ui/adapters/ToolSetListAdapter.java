/*
 * Displays the tools of a set as plain rows of name and quantity, with no click handling; the list
 * passed to the constructor is read as is on every bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ToolsManagement.ToolSetItemModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class ToolSetListAdapter extends RecyclerView.Adapter {

    public ArrayList<ToolSetItemModel> tools;

    public ToolSetListAdapter(Context context,ArrayList<ToolSetItemModel> tools) {
        this.tools = tools;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ToolSetViewHolder myViewHolder = (ToolSetViewHolder) holder;
        ToolSetItemModel tool = tools.get(position);

        myViewHolder.toolName.setText(!TextUtils.isEmpty(tool.getName()) ? tool.getName() : "");
        // An empty or null quantity shows as zero, e.g. "3" reads "QTY: 3" and null reads "QTY:
        // 0".
        myViewHolder.quantityText.setText(String.format("QTY: %s", !TextUtils.isEmpty(tool.getQuantity()) ? tool.getQuantity() :"0"));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = UiHelper.inflateLayout(parent,R.layout.list_total_inside_cell, parent, false);
        return new ToolSetViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        return CommonUtils.isNotEmptyList(tools) ? tools.size() : 0;
    }

    /**
     * Holds the name and quantity views; rows do not respond to taps.
     */
    public class ToolSetViewHolder extends RecyclerView.ViewHolder  {

        public TextView toolName,quantityText;

        public ToolSetViewHolder(@NonNull View itemView) {
            super(itemView);
            toolName =   itemView.findViewById(R.id.txt_Tools_name);
            quantityText = itemView.findViewById(R.id.txt_quantity);
            ConstraintLayout container = itemView.findViewById(R.id.cl_main);
        }

    }
}
