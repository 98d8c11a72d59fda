/*
 * Spinner adapter over a VisitListItemModel list that shows getDisplayName in both the closed view
 * and the dropdown rows. Position 0 is drawn grey (grey_60 when closed, grey_90 in the dropdown)
 * and every other row black. The count, items and ids all come from visitList by index.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrizo.app.Models.JobSchedule.VisitListItemModel;
import norrizo.app.R;

import java.util.ArrayList;

public class VisitSpinnerAdapter extends ArrayAdapter {
    public Context context ;
    public ArrayList<VisitListItemModel> visitList;

    public VisitSpinnerAdapter(Context context, int resource, ArrayList<VisitListItemModel> visitList) {
        super(context, resource, visitList);
        this.context = context;
        this.visitList = visitList;
    }

    @Override
    public int getCount() {
        // The count comes from visitList, the same list object passed to super.
        return visitList.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public Object getItem(int i) {
        return visitList.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super inflates the constructor's resource, and the cast below requires that layout's
        // root to be a TextView.
        View v = super.getView(position, convertView, parent);
        TextView tv = (TextView) v;
        if (position == 0) {
            tv.setTextColor(context.getResources().getColor(R.color.grey_60));
        } else {
            tv.setTextColor(Color.BLACK);
        }

        // The text is replaced with the display name instead of ArrayAdapter's default toString
        // text.
        tv.setText(visitList.get(position).getDisplayName());

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);

        TextView tv = (TextView) view;
        // The dropdown uses grey_90 for row 0 where the closed view uses grey_60; other rows are
        // black in both.
        if (position == 0) {
            tv.setTextColor(context.getResources().getColor(R.color.grey_90));
        } else {
            tv.setTextColor(Color.BLACK);
        }
        tv.setText(visitList.get(position).getDisplayName());

        return view;
    }
}
