/*
 * Copies the spinner's chosen conversation type from the adapter's items into the activity's
 * selectedConversationType field.
 */
package app.leads;

import android.view.View;
import android.widget.AdapterView;

import norrizo.app.Activities.Leads.AddConversationActivity;

import app.ui.adapters.ConversationTypeAdapter;

public class ConversationSpinnerListener implements AdapterView.OnItemSelectedListener { // NOPMD
    public final AddConversationActivity activity;
    public final ConversationTypeAdapter options;

    public ConversationSpinnerListener(AddConversationActivity activity, ConversationTypeAdapter options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes options.items directly, so the items must be in the same order as the
        // spinner's entries.
        activity.selectedConversationType = options.items.get(position);
    }

    /**
     * Clearing the selection changes nothing, so selectedConversationType keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
