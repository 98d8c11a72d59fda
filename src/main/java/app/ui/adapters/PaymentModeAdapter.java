/*
 * Feeds payment modes to an ArrayAdapter and shows each mode's name in both the dropdown and the
 * selected-item view. The first entry is drawn in grey and every other entry in black.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrizo.app.Models.PaymentModes;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class PaymentModeAdapter extends ArrayAdapter {

    public ArrayList<PaymentModes> paymentModes;
    public Context context;


    public PaymentModeAdapter(Context context, int resource, ArrayList<PaymentModes> paymentModes) {
        super(context, resource, paymentModes);
        this.context = context;
        this.paymentModes = paymentModes;
    }

    @Override
    public int getCount() {
        // Gives zero rows whenever CommonUtils.isNotEmptyList rejects the list, otherwise one row
        // per payment mode.
        return CommonUtils.isNotEmptyList(paymentModes) ? paymentModes.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return paymentModes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        // The superclass builds or reuses the row from the layout resource given to the
        // constructor, so that layout must be a single TextView for this cast to hold.
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);

        if (position != 0) view.setTextColor(Color.BLACK);
        else view.setTextColor(context.getResources().getColor(R.color.grey_90));
        // Replaces the text the superclass set from the item's toString with the mode's name.
        view.setText(String.format("%s", paymentModes.get(position).getName()));
        return view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){

        TextView view = (TextView) super.getView(position, convertView, parent);

        if (position != 0) view.setTextColor(Color.BLACK);
        else view.setTextColor(context.getResources().getColor(R.color.grey_60));
        view.setText(String.format("%s", paymentModes.get(position).getName()));
        return view;
    }
}
