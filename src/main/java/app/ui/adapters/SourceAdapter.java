/*
 * Supplies SourceItem entries, shown by display name, to an AdapterView that uses both a closed
 * view and a drop-down list. ArrayAdapter inflates each row from layoutResourceId, and both view
 * methods cast the result to TextView, so that layout's root must be a TextView. The entry at
 * position 0 is drawn in grey_60 and every other entry in black, in both the closed view and the
 * drop-down.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrizo.app.Models.SourceItem;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class SourceAdapter extends ArrayAdapter {

    public Context context;
    public ArrayList<SourceItem> sources;

    public SourceAdapter(Context context, int layoutResourceId, ArrayList<SourceItem> sources) {
        super(context, layoutResourceId, sources);
        this.context = context;
        this.sources = sources;
    }


    @Override
    public int getCount() {
        return sources.size();
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        TextView label = (TextView) super.getDropDownView(position, convertView, parent);

        // The colour is set in both branches because convertView may be a recycled label last
        // coloured for another position.
        if (position != 0) {
            label.setTextColor(Color.BLACK);
        } else {

            UiHelper.setTextColorFromResource(context, R.color.grey_60, label);

        }

        // Replaces the toString() text that ArrayAdapter set with the item's display name.
        label.setText(sources.get(position).getDisplay_name());

        return label;
    }

    @Override
    public Object getItem(int index) {
        return sources.get(index);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (position != 0) {
            view.setTextColor(Color.BLACK);
        } else {

            UiHelper.setTextColorFromResource(context, R.color.grey_60, view);

        }
        view.setText(sources.get(position).getDisplay_name());
        return view;
    }
}
