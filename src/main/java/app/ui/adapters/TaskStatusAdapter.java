/*
 * Presents TaskStatusModel entries by status name through an ArrayAdapter. The inflated layout's
 * root must be a TextView, because both view methods cast to it. In the drop-down list, position 0
 * is drawn in grey_90 and the other entries in black. The closed view always uses black, so the
 * first entry looks different only inside the open list.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrizo.app.Models.RegistrationModel.TaskStatusModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class TaskStatusAdapter extends ArrayAdapter {

    public Context context;
    public ArrayList<TaskStatusModel> items;

    public TaskStatusAdapter(Context context, int layoutResourceId, ArrayList<TaskStatusModel> items) {
        super(context, layoutResourceId, items);
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }



    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        // Both branches set a colour, so a recycled label never keeps the colour of the position
        // it showed before.
        if (position != 0) {
            textView.setTextColor(Color.BLACK);
        } else {
            UiHelper.setTextColorFromResource(context, R.color.grey_90, textView);
        }
        textView.setText(items.get(position).getStatus_name());
        return textView;
    }

    @Override
    public Object getItem(int index) {
        return items.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Unlike getDropDownView, this view applies black at every position, including 0.
        view.setTextColor(Color.BLACK);
        view.setText(items.get(position).getStatus_name());
        return view;
    }
}
