/*
 * Spinner adapter that shows staff as "first name(user id)" labels. It reuses ArrayAdapter's
 * TextView for the closed view and the drop-down rows, colours row 0 grey and colours the rest
 * black.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrizo.app.Models.LoginModel.LoginStaffModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class StaffAdapter extends ArrayAdapter {
    public Context                  context;
    public ArrayList<LoginStaffModel> staff;

    public StaffAdapter(Context context, int textViewResourceId,
      ArrayList<LoginStaffModel> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        staff        = objects;
    }

    @Override
    public int getCount() {
        // The count is zero whenever CommonUtils.isNotEmptyList rejects the list.
        return CommonUtils.isNotEmptyList(staff) ? staff.size() : 0;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, (TextView) super.getDropDownView(position, cnvtView, prnt));
    }

    @Override
    public Object getItem(int pos) {
        return staff.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position is used as the id.
        return pos;
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {

        return getCustomView(position, (TextView) super.getView(position, cnvtView, prnt));
    }

    // the first entry is shown in grey, the others in black
    private View getCustomView(int position, TextView label) {

        if (position != 0) {
            label.setTextColor(Color.BLACK);
        } else {
            UiHelper.setTextColorFromResource(context,R.color.grey_60,label);
        }

        // The first name and user id are joined with no space, e.g. first name "X" and id 7 give
        // "X(7)".
        label.setText(String.format("%s(%s)", staff.get(position).getFirstName(), staff.get(position).getUserId()));

        return label;
    }

}
