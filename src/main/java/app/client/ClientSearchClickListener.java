package app.client;

import android.view.View;

import norrizo.app.Activities.Client.ClientSearchActivity;

public class ClientSearchClickListener implements View.OnClickListener { // NOPMD

    public final ClientSearchActivity activity;

    public ClientSearchClickListener(ClientSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ignores which view was clicked and calls the activity's back-press dispatcher every time.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
