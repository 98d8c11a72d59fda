/*
 * Clickable text span for the tools-check screen that draws its text in the app's red colour
 * without an underline; clicking it does nothing.
 */
package app.checkin.tools;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import norrizo.app.Activities.Tools.ToolsCheckActivityList;
import norrizo.app.R;

import androidx.core.content.ContextCompat;

public class ToolsCheckClickableSpan extends ClickableSpan {
    public final ToolsCheckActivityList activity;

    public ToolsCheckClickableSpan(ToolsCheckActivityList activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {  // override updateDrawState
        // The super call applies the default link styling first, and the colour and underline are
        // then overridden.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(activity, R.color.red));
        ds.setUnderlineText(false);

    }
}
