/*
 * Shows categories in a RecyclerView and narrows them through CategoryFilter. getFilter hands this
 * adapter to a new filter, which reads categories and writes the matching list back into filtered
 * before asking for a redraw. Binding and item count read only filtered, so rows appear only after
 * a filter has published results at least once. Each bound row gets a new CategoryClickListener
 * built with this adapter and that row's category.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Expense.CategoryModel;
import norrizo.app.R;

import app.callbacks.CategoryCallback;
import app.util.CommonUtils;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter implements Filterable {

    public ArrayList<CategoryModel> categories;
    public ArrayList<CategoryModel> filtered;
    public CategoryCallback listener;

    public CategoryAdapter(Context context, ArrayList<CategoryModel> clients, CategoryCallback listener) {
        this.categories = clients;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder clientSearchViewHolder = ((CategoryViewHolder) holder);
        // Rows index into filtered, not categories, so a position refers to the last published
        // filter result.
        CategoryModel category = filtered.get(position);
        clientSearchViewHolder.name.setText(!TextUtils.isEmpty(category.getName()) ? category.getName() : "");
        clientSearchViewHolder.mainView.setOnClickListener(new CategoryClickListener(this, category));
    }

    @Override
    public Filter getFilter() {
        return new CategoryFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.searched_category, parent, false));
    }

    @Override
    public int getItemCount() {
        // filtered is not set by the constructor, so before the first filter pass this reports
        // zero rows.
        return CommonUtils.isNotEmptyList(filtered) ? filtered.size() : 0;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView name;
        public View mainView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            name = (AppCompatTextView) itemView.findViewById(R.id.clientName);
            mainView = itemView.findViewById(R.id.mainView);
        }
    }
}
