/*
 * Shows suppliers in horizontal cells, each with an image loaded by Glide, a name and an optional
 * supply count. A tap on a cell's main layout calls SupplierSelectionListener with the tapped
 * position and the selectionKey given at construction, so a listener shared by several supplier
 * lists can tell which list was tapped. showSupplyCount is fixed for each adapter and decides on
 * every bind whether the count label is shown.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Supplies.SupplierModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SupplierAdapter extends RecyclerView.Adapter {

	public Context context;
	/**
	 * The constructor replaces this empty default with its argument, so a null argument leaves the
	 * field null.
	 */
	public ArrayList<SupplierModel> supplierItems = new ArrayList<>();
	public SupplierSelectionListener listener;
	public boolean showSupplyCount;
	/**
	 * Sent back unchanged with every selection.
	 */
	public String selectionKey;


	public interface SupplierSelectionListener {
		/**
		 * position is the adapter position at the moment of the tap, not a stable id.
		 */
		void onSupplierSelected(int position, String selectionKey);
	}

	public SupplierAdapter(Context context, ArrayList<SupplierModel> supplierItems,
						   SupplierSelectionListener listener, boolean showSupplyCount, String selectionKey) {
		this.context = context;
		this.listener = listener;
		this.supplierItems = supplierItems;
		this.showSupplyCount = showSupplyCount;
		this.selectionKey = selectionKey;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SupplierViewHolder(UiHelper.inflateLayout(parent,
				R.layout.list_suppliers_horizontel_cell, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SupplierViewHolder viewHolder = (SupplierViewHolder) holder;
		SupplierModel model = supplierItems.get(position);
		// Glide loads the image asynchronously into the recycled view, replacing any earlier
		// request aimed at that view.
		Glide.with(context).load(model.getImage_url())
				.into(viewHolder.imageView);
		viewHolder.nameView.setText(model.getName());
		// Visibility is set explicitly in both branches, so a recycled cell never keeps an earlier
		// state.
		if(showSupplyCount){
			viewHolder.countView.setVisibility(View.VISIBLE);
			viewHolder.countView.setText(model.getSupply_count_text());
		}else{
			viewHolder.countView.setVisibility(View.GONE);
		}

	}

	@Override
	public int getItemCount() {
	    return supplierItems.size();
	}

	public class SupplierViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public AppCompatImageView imageView;
		public AppCompatTextView nameView, countView;
		/**
		 * The whole-cell container, used as the tap target.
		 */
		public ConstraintLayout cellLayout;

		public SupplierViewHolder(View itemView) {
			super(itemView);

			imageView = itemView.findViewById(R.id.img_main);
			nameView = itemView.findViewById(R.id.txt_supplierName);
			countView = itemView.findViewById(R.id.txt_supplierCount);

			cellLayout = itemView.findViewById(R.id.cl_main);
			cellLayout.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.cl_main && getAdapterPosition() != RecyclerView.NO_POSITION) {
				// A tap while the list is changing (RecyclerView.NO_POSITION) is ignored.
				listener.onSupplierSelected(getAdapterPosition(), selectionKey);
			}
		}
	}
}
