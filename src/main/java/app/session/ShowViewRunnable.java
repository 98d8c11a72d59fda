/*
 * Runnable that makes the root view of an empty-screen binding visible, so the change can be
 * posted to run later.
 */
package app.session;

import android.view.View;

import app.ui.binding.EmptyScreenBinding;

public final class ShowViewRunnable implements Runnable {
    public final EmptyScreenBinding holder;

    public ShowViewRunnable(EmptyScreenBinding emptyScreen) {
        this.holder = emptyScreen;
    }

    @Override
    public final void run() {
        this.holder.rootView.setVisibility(View.VISIBLE);
    }
}
