/*
 * Spinner adapter over DisplayNameValue items that shows each item's display name and greys out
 * the first entry. Both getView and getDropDownView let ArrayAdapter inflate the layout resource
 * given in the constructor. They then cast it to TextView and overwrite its text and color, so
 * that layout's root must be a TextView.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrizo.app.Models.DisplayNameValue;
import norrizo.app.R;

import java.util.ArrayList;

public class DisplayNameAdapter extends ArrayAdapter {
    public ArrayList<DisplayNameValue> items;
    public Context context;

    public DisplayNameAdapter(final Context con, final int android_simple_spinner_dropdown_item, final ArrayList<DisplayNameValue> objects) {
        super(con, android_simple_spinner_dropdown_item, objects);
        this.context = con;
        this.items = objects;
    }


    @Override
    public int getCount() {
        // The count comes from items, which is the same list handed to the superclass.
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    // Define the View For Dropdown View
    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        final TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        // Position 0 is drawn in grey_90 in the open dropdown and in grey_60 in the closed
        // spinner. Every other row is set to black, which also resets the color of recycled views.
        if (position == 0) {
            view.setTextColor(context.getResources().getColor(R.color.grey_90));
        } else {
            view.setTextColor(Color.BLACK);
        }
        view.setText(String.format("%s", items.get(position).getDisplayName()));
        return view;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (position == 0) {
            view.setTextColor(context.getResources().getColor(R.color.grey_60));
        } else {
            view.setTextColor(Color.BLACK);
        }
        view.setText(String.format("%s", items.get(position).getDisplayName()));
        return view;
    }
}
