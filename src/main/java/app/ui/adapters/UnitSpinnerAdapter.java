/*
 * Feeds a list of units to a spinner and shows each unit's name. In the dropdown the first entry
 * is coloured from a grey resource and the rest are black, while the closed view is always black
 * at size 14. The units field is the same list given to the ArrayAdapter superclass.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ui.helpers.UiHelper;
import norrizo.app.Models.AppConfig.UnitObj;
import norrizo.app.R;

import java.util.ArrayList;

public class UnitSpinnerAdapter extends ArrayAdapter {

    public Context context;
    public ArrayList<UnitObj> units;
    public UnitSpinnerAdapter(Context context, int selectlayout, ArrayList<UnitObj> data) {
        super(context, selectlayout, data);
        this.context = context;
        this.units = data;

    }

    @Override
    public int getCount() {
        return units.size();
    }

    @Override
    public View getDropDownView(int position, View row, ViewGroup parent) {
        // The superclass supplies a new or recycled row, and setting the colour on both branches
        // keeps a reused row from carrying the wrong one.
        TextView userData = (TextView) super.getDropDownView(position, row, parent);

        if (position != 0) {
            userData.setTextColor(Color.BLACK);
        } else {
            UiHelper.setTextColorFromResource(context, R.color.grey_90, userData);
        }
        userData.setText(units.get(position).getName());
        return userData;
    }

    @Override
    public Object getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        TextView userData = (TextView) super.getView(position, row, parent);
        userData.setTextColor(Color.BLACK);
        userData.setText(units.get(position).getName());
        // A bare number passed to setTextSize is taken in scaled pixels.
        userData.setTextSize(14);
        return userData;
    }
}
