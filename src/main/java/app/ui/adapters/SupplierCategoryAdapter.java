/*
 * Lists supplier categories as name-only rows in the searched_category layout and reports taps
 * through SupplierCategorySelectionListener with the tapped adapter position. Each holder
 * registers itself as the click listener once, when it is created, and works out the position at
 * tap time, so no listener is rebound on each bind. The category list is the caller's instance and
 * replaces the empty default.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Supplies.SupplierCategoriesModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class SupplierCategoryAdapter extends RecyclerView.Adapter {

	public ArrayList<SupplierCategoriesModel> categories = new ArrayList<>();
	public SupplierCategorySelectionListener categoryListener;

	public interface SupplierCategorySelectionListener {
		/**
		 * Receives only the adapter position, not the model.
		 */
		void onCategorySelected(int position);
	}

	public SupplierCategoryAdapter(Context context,
								   ArrayList<SupplierCategoriesModel> categoryList,
								   SupplierCategorySelectionListener listener) {
		// Stored by reference; a null argument would make getItemCount throw.
		this.categories = categoryList;
		categoryListener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SupplierCategoryViewHolder(UiHelper.inflateLayout(parent,
				R.layout.searched_category, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SupplierCategoryViewHolder viewHolder = (SupplierCategoryViewHolder) holder;

		SupplierCategoriesModel model = categories.get(position);

		// A null or empty name is shown as an empty label.
		viewHolder.nameView.setText(!TextUtils.isEmpty(model.getName()) ? model.getName() : "");
	}

	@Override
	public int getItemCount() {
		return categories.size();
	}

	public class SupplierCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public AppCompatTextView nameView;
		public View mainView;

		public SupplierCategoryViewHolder(View itemView) {
			super(itemView);

			// The name label uses the clientName id from the inflated cell layout.
			nameView = itemView.findViewById(R.id.clientName);
			mainView = itemView.findViewById(R.id.mainView);

			mainView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.mainView && getAdapterPosition() != RecyclerView.NO_POSITION) {
				// A tap while the list is changing (RecyclerView.NO_POSITION) is ignored.
				categoryListener.onCategorySelected(getAdapterPosition());
			}
		}
	}
}
