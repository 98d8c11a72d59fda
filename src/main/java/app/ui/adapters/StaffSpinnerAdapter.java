/*
 * Spinner adapter over a StaffModel list that shows getFirstname in both the closed view and the
 * dropdown rows. Position 0 is drawn grey (grey_60 when closed, grey_90 in the dropdown) and every
 * other row black. The count, items and ids all come from staffList by index.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrizo.app.Models.Expense.StaffModel;
import norrizo.app.R;

import java.util.ArrayList;

public class StaffSpinnerAdapter extends ArrayAdapter {

    public Context context;

    public ArrayList<StaffModel> staffList;

    public StaffSpinnerAdapter(Context context, int resource, ArrayList<StaffModel> staffList) {
        super(context, resource,staffList);
        this.context = context;
        this.staffList = staffList;
    }

    @Override
    public int getCount() {
        // The count comes from staffList, the same list object passed to super.
        return staffList.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // super inflates the constructor's resource, and the cast below requires that layout's
        // root to be a TextView.
        View view = super.getDropDownView(position, convertView, parent);

        TextView tv = (TextView) view;
        if(position == 0) {
            tv.setTextColor(context.getResources().getColor(R.color.grey_90));
        }  else {
            tv.setTextColor(Color.BLACK);
        }
        // The text is replaced with the first name instead of ArrayAdapter's default toString
        // text.
        tv.setText(staffList.get(position).getFirstname());

        return view;
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;

    }

    @Override
    public Object getItem(int i) {
        return staffList.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = super.getView(position, convertView, parent);
        TextView tv = (TextView) v;
        // Only row 0 is grey; every other index is black.
        if(position == 0) {
            tv.setTextColor(context.getResources().getColor(R.color.grey_60));
        } else {
            tv.setTextColor(Color.BLACK);
        }

        tv.setText(staffList.get(position).getFirstname());

        return v;
    }
}
