package app.leads;

import norrizo.app.Activities.Leads.AddConversationActivity;

import app.callbacks.ConfirmCallback;

public class ConversationActionListener implements ConfirmCallback { // NOPMD
    public final AddConversationActivity activity;

    public ConversationActionListener(AddConversationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // On confirmation, hands control to the activity's getOnBackPressedDispatcher().onBackPressed(); nothing else happens here.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
