/*
 * Styles a clickable run of text in the app's red color with no underline; clicking it does
 * nothing.
 */
package app.session;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import norrizo.app.R;

public final class ColoredLinkSpan extends ClickableSpan {
    public final Context context;


    public ColoredLinkSpan(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void onClick(View widget) {

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link styling first, which the two lines below then
        // override.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(this.context, R.color.red));
        ds.setUnderlineText(false);
    }
}
