/*
 * Lists the tools in a tool set, each row with its name and quantity, an edit icon, a delete icon
 * and a divider between rows. Edit passes the tapped item to ToolSetActionListener with the action
 * "edit_ToolSet_Item". Delete first asks for confirmation, then removes the item from the list,
 * notifies the RecyclerView and reports "delete_ToolSet_Item" with a null model. The list is the
 * caller's instance, so a confirmed delete changes the caller's data directly.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ToolsManagement.ToolSetItemModel;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.util.CommonUtils;

import java.util.ArrayList;

public class ToolSetAdapter extends RecyclerView.Adapter {
	public Context context;
	/**
	 * Receives both actions and is called with no null check, so it must be non-null.
	 */
	public ToolSetActionListener actionListener;
	public ArrayList<ToolSetItemModel> toolSetItems;

	public class ToolSetViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


		public View editButton, deleteButton, dividerView;
		public AppCompatTextView nameView, quantityView;

		public ToolSetViewHolder(View itemView) {
			super(itemView);

			nameView = itemView.findViewById(R.id.tool_name);
			quantityView = itemView.findViewById(R.id.txt_tool_quantity);
			editButton = itemView.findViewById(R.id.img_edit);
			deleteButton = itemView.findViewById(R.id.img_delete);
			dividerView = itemView.findViewById(R.id.divider);
			editButton.setOnClickListener(this);
			deleteButton.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.img_edit:
					if (getAdapterPosition() == RecyclerView.NO_POSITION) {
						break;
					}
					actionListener.onToolSetAction("edit_ToolSet_Item", toolSetItems.get(getAdapterPosition()));
					break;
				case R.id.img_delete:
					// The dialog is asynchronous, so the position is looked up again inside
					// onConfirm rather than taken at tap time, since rows may move while the
					// dialog is open.
					CommonUtils.showConfirmationDialog(context, "Are you sure want delete tool from Toolset", new ConfirmCallback() {
						@Override
						public void onConfirm() {
							int position = getAdapterPosition();
							if (position == RecyclerView.NO_POSITION) {
								return;
							}
							// The item is removed before notifyItemRemoved, so the adapter's count
							// already matches when RecyclerView processes the change.
							toolSetItems.remove(position);
							notifyItemRemoved(getAdapterPosition());
							actionListener.onToolSetAction("delete_ToolSet_Item", null);
						}
					});
			}
		}
	}

	public interface ToolSetActionListener {
		void onToolSetAction(String action, ToolSetItemModel inputModel);
	}

	public ToolSetAdapter(Context context, ArrayList<ToolSetItemModel> toolSetItems, ToolSetActionListener actionListener) {
		this.context = context;
		this.toolSetItems = toolSetItems;
		this.actionListener = actionListener;

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with the stored context rather than the parent's.
		return new ToolSetViewHolder(LayoutInflater.from(context).
				inflate(R.layout.toolset_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ToolSetViewHolder viewHolder = (ToolSetViewHolder) holder;
		ToolSetItemModel model = toolSetItems.get(position);
		viewHolder.nameView.setText(!TextUtils.isEmpty(model.getName()) ? model.getName() : "");
		viewHolder.quantityView.setText(!TextUtils.isEmpty(model.getQuantity()) ? model.getQuantity() : "");
		try {
			// Only the last row hides its divider; with 3 items, positions 0 and 1 show it and
			// position 2 hides it.
			if (position == toolSetItems.size() - 1) {
				viewHolder.dividerView.setVisibility(View.GONE);
			} else {
				viewHolder.dividerView.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public int getItemCount() {
		// A null or empty list reports zero rows.
		return CommonUtils.isNotEmptyList(toolSetItems) ? toolSetItems.size() : 0;
	}
}
