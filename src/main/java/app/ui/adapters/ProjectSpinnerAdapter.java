/*
 * Spinner adapter over project models that shows each project's name, with row 0 tinted grey and
 * every other row in black. The closed view and the drop-down rows both take ArrayAdapter's
 * TextView and replace its text with getName, so the layout resource must have a TextView at its
 * root for the casts to succeed.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import norrizo.app.Models.ClientModel.ProjectListModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class ProjectSpinnerAdapter extends ArrayAdapter {
    public ArrayList<ProjectListModel> projects;

    public Context context;

    public ProjectSpinnerAdapter(@NonNull Context context, int resource, ArrayList<ProjectListModel> projects) {
        super(context, resource, projects);
        this.context = context;
        this.projects = projects;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView label = (TextView) super.getDropDownView(position, convertView, parent);
        if (position != 0) {

            label.setTextColor(Color.BLACK);

        } else {
            // In the drop-down, row 0 uses grey_90, while the closed view uses grey_60.
            UiHelper.setTextColorFromResource(context, R.color.grey_90, label);
        }
        // Set after the super call, which replaces the toString text that ArrayAdapter wrote into
        // the view.
        label.setText(projects.get(position).getName());
        return label;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView label = (TextView) super.getView(position, convertView, parent);
        if (position != 0) {
            // A color is set in both branches because convertView may be a recycled view last
            // tinted for the other case.
            label.setTextColor(Color.BLACK);
        } else {
            UiHelper.setTextColorFromResource(context, R.color.grey_60, label);
        }
        label.setText(projects.get(position).getName());
        return label;
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public Object getItem(int position) {
        return projects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids change whenever the list order changes.
        return position;
    }

}
