/*
 * Adapts a list of IndustryList entries for a spinner-style widget, drawing each entry's display
 * name in both the closed view and the drop-down. In both views the entry at position 0 is drawn
 * in the grey_60 colour and every other entry in black.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import norrizo.app.Models.RegistrationModel.IndustryList;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class IndustryAdapter extends ArrayAdapter {

    public Context context;
    public ArrayList<IndustryList> industries;

    public IndustryAdapter(Context context, @LayoutRes int resource, ArrayList<IndustryList> industries) {
        super(context, resource, industries);
        this.context = context;
        this.industries = industries;
    }

    @Override
    public int getCount() {
        return CommonUtils.isNotEmptyList(industries) ? industries.size() : 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The base ArrayAdapter fills the row with the item's toString(), so the text is replaced
        // below with getDisplay_name(); the cast needs the row view itself to be a TextView.
        View v = super.getDropDownView(position, convertView, parent);

        TextView tvName = (TextView) v;

        if (position != 0) {
            tvName.setTextColor(Color.BLACK);
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.grey_60));
        }

        tvName.setText(industries.get(position).getDisplay_name());
        return v;

    }

    @Override
    public Object getItem(int position) {
        return industries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so an entry's id changes if entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView) view;
        if (position != 0) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.grey_60));
        }

        textView.setText(industries.get(position).getDisplay_name());

        // And return the OUTPUT (i.e. the view)
        return view;
    }
}
