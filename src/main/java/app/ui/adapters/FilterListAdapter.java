/*
 * Lists filters as checkbox rows whose checked state is stored in each FilterModel through
 * FilterCheckedListener. The three-argument constructor also takes a saved selection and sets
 * hasSelection. On bind, the model's flag sets the box first, then the saved selection can force
 * it checked. A tap anywhere on the row toggles the box, and the listener then updates the model.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Supplies.FilterModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class FilterListAdapter extends RecyclerView.Adapter {

    public ArrayList<FilterModel> filters = new ArrayList<>();
    public ArrayList<FilterModel> selectedFilters = new ArrayList<>();
    /**
     * True only when the saved-selection constructor was used, even if the list it received is
     * empty.
     */
    public boolean hasSelection = false;

    public FilterListAdapter(Context context, ArrayList<FilterModel> filters) {
        this.filters = filters;
    }

    public FilterListAdapter(Context context, ArrayList<FilterModel> filters, ArrayList<FilterModel> selectedFilters) {
        this.filters = filters;
        this.selectedFilters = selectedFilters;
        hasSelection = true;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = UiHelper.inflateLayout(parent, R.layout.list_filters_cell, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        FilterViewHolder viewHolder = (FilterViewHolder) holder;
        FilterModel model = filters.get(position);
        viewHolder.filterNameText.setText(model.getName());

        // The previous listener is removed first, so that setting the box for this row does not
        // write into the model of the row this holder showed before.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        if (model.isSelected())
            viewHolder.checkBox.setChecked(true);
        else
            viewHolder.checkBox.setChecked(false);

        // an empty saved selection shows every filter checked
        if (hasSelection && !CommonUtils.isNotEmptyList(selectedFilters))
            viewHolder.checkBox.setChecked(true);

        // Attached before the saved-selection loop, so a box that the loop checks also sets this
        // model's flag to true through the listener.
        viewHolder.checkBox.setOnCheckedChangeListener(new FilterCheckedListener(this, model));

        CheckBox checkBox = viewHolder.checkBox;
        if (CommonUtils.isNotEmptyList(selectedFilters)) {
            for (FilterModel selected : selectedFilters) {
                // Names match with case ignored, and only a saved entry whose own flag is false
                // forces the box: a saved "Paint" with selected false checks a row named "paint".
                if (selected.getName().equalsIgnoreCase(model.getName()) && !selected.isSelected()) {
                    checkBox.setChecked(true);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The size is read directly, so the filters list given to the constructor must not be
        // null.
        return filters.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CheckBox checkBox;
        public AppCompatTextView filterNameText;
        public ConstraintLayout rootLayout;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.checkbox);
            filterNameText = itemView.findViewById(R.id.filterName);
            rootLayout = itemView.findViewById(R.id.cl_main);

            rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.cl_main) {
                // setChecked fires FilterCheckedListener when the state changes, so a tap on the
                // row updates the model just as a tap on the box does.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        }
    }
}
