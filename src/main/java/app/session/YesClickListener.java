/*
 * Click handler that reports "Yes" through a text callback; it holds no dialog, so it closes
 * nothing.
 */
package app.session;

import android.view.View;

import app.callbacks.TextCallback;

public final class YesClickListener implements View.OnClickListener {

    public final TextCallback action;

    public YesClickListener(TextCallback action) {

        this.action = action;
    }

    @Override
    public final void onClick(View it) {
        this.action.onText("Yes");
    }
}
