/*
 * Spinner adapter for conversation types. The closed view and the drop-down rows both reuse the
 * TextView that ArrayAdapter builds, and getCustomView then sets its colour and text from the
 * items list. Row 0 is coloured from a grey resource, with a different grey for the closed and
 * drop-down states, and every other row is black.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import norrizo.app.R;
import norrizo.app.ResponseModels.LeadDetails.GetConversationType.GetConversationTypeDataItem;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class ConversationTypeAdapter extends ArrayAdapter {
    public Context                          context;
    public ArrayList<GetConversationTypeDataItem> items;

    public ConversationTypeAdapter(Context context, int textViewResourceId,
      ArrayList<GetConversationTypeDataItem> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        items        = objects;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        // Drop-down rows colour the first entry grey_90, while the closed spinner built in getView
        // uses grey_60.
        return getCustomView(position, (TextView) super.getDropDownView(position, cnvtView, prnt), R.color.grey_90);
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {

        return getCustomView(position, (TextView) super.getView(position, cnvtView, prnt), R.color.grey_60);
    }

    // the first entry gets the given grey color, the others black
    private View getCustomView(int position, TextView label, int firstItemColor) {

        if (position != 0) {
            label.setTextColor(Color.BLACK);
        } else {
            UiHelper.setTextColorFromResource(context,firstItemColor,label);
        }

        // The text comes from getDisplayName, not from the item's toString that ArrayAdapter would
        // otherwise show.
        label.setText(String.format("%s",items.get(position).getDisplayName()));

        return label;
    }


    @Override
    public long getItemId(int pos) {
        // Ids are plain positions, so they change when the list changes.
        return pos;
    }


}
