/*
 * A text span drawn as red underlined text; a tap opens DeepLinkingActivity through its start
 * method with the NavigatorData given to the constructor.
 */
package app.session;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.R;

import androidx.core.content.ContextCompat;

public final class NavigatorClickableSpan extends ClickableSpan {
    public final NavigatorData navigatorData;
    public final Context context;

    public NavigatorClickableSpan(Context context, NavigatorData navigatorData) {
        super();
        this.context = context;
        this.navigatorData = navigatorData;
    }

    @Override
    public void onClick(View widget) {
        DeepLinkingActivity.start(context, navigatorData);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first; the next lines then set the colour from
        // R.color.red and keep the underline.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(context, R.color.red));
        ds.setUnderlineText(true);
    }

}
