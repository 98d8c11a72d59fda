/*
 * Feeds a list of countries to a spinner and shows each country's name in both the closed view and
 * the dropdown. The first entry is coloured from a grey resource, and every later entry is black.
 * The countries field is the same list passed to the ArrayAdapter superclass, and the count, items
 * and text all come from it.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ui.helpers.UiHelper;
import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.R;

import java.util.ArrayList;

public class CountrySpinnerAdapter extends ArrayAdapter {

    public Context context;
    public ArrayList<CountriesList> countries;
    public CountrySpinnerAdapter(Context context, int selectlayout, ArrayList<CountriesList> data) {
        super(context, selectlayout, data);
        this.context = context;
        this.countries = data;

    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public View getDropDownView(int position, View row, ViewGroup parent) {
        // The superclass inflates or reuses the row from the layout given to the constructor, and
        // the cast needs that layout's root to be a TextView.
        TextView userData = (TextView) super.getDropDownView(position, row, parent);

        // Colour is set on both branches because rows are recycled, and a reused row from position
        // 0 would otherwise keep its grey.
        if (position != 0) {
            userData.setTextColor(Color.BLACK);
        } else {
            UiHelper.setTextColorFromResource(context, R.color.grey_90, userData);
        }
        userData.setText(countries.get(position).getName());
        return userData;
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        TextView countryData = (TextView) super.getView(position, row, parent);

        // The closed view uses a different grey from the dropdown for position 0.
        if (position != 0) {
            countryData.setTextColor(Color.BLACK);
        } else {
            UiHelper.setTextColorFromResource(context, R.color.grey_60, countryData);
        }

        countryData.setText(countries.get(position).getName());

        return countryData;
    }
}
