/*
 * Lists departments as checkbox rows bound to each DepartmentModel's selected flag. Each bind
 * attaches a fresh DepartmentSelectionListener, which updates the model and the adapter's
 * selectedIds list when the box is toggled. The departments list is the caller's own, held by
 * reference.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Ideas.DepartmentModel;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class DepartmentListAdapter extends RecyclerView.Adapter {

    public ArrayList<DepartmentModel> departments;
    public Context context;

    /**
     * Holds department ids as strings, added and removed by DepartmentSelectionListener; it starts
     * empty even if some models are already selected.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();

    public DepartmentListAdapter(Context context, ArrayList<DepartmentModel> models) {
        this.context = context;
        this.departments = models;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DepartmentViewHolder(LayoutInflater.from(context).inflate(R.layout.check_select_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DepartmentViewHolder viewHolder = (DepartmentViewHolder) holder;
        DepartmentModel model = departments.get(position);
        viewHolder.titleView.setText(model.getName());

        // The old listener is removed before setChecked because a recycled holder still carries
        // the listener of its previous row, which would otherwise rewrite that row's model and
        // selectedIds.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(model.isSelected());
        viewHolder.checkBox.setOnCheckedChangeListener(new DepartmentSelectionListener(this, model));

        try {
            // The last row hides its divider; with three rows, positions 0 and 1 show it and
            // position 2 does not. Any exception here, such as one from a missing divider view, is
            // swallowed so the row still binds.
            if (position == departments.size() - 1) {
                viewHolder.dividerView.setVisibility(View.GONE);
            } else {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            //do nothing
        }
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(departments) ? departments.size() : 0;
    }

    public class DepartmentViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public TextView titleView;
        public View dividerView;

        public DepartmentViewHolder(@NonNull View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.checkbox);
            titleView = itemView.findViewById(R.id.title);
            dividerView = itemView.findViewById(R.id.divider);
        }
    }
}
