package app.ui.binding;

import android.view.View;

/**
 * Binding of the small toast layout included in the detail screen. The screens that take it read
 * none of its views, so only its root is held.
 */
public final class MiniToastBinding {
    public final View rootView;

    public MiniToastBinding(View rootView) {
        this.rootView = rootView;
    }
}
