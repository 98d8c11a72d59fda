package app.ui.binding;

import android.view.View;

/**
 * Binding of the list layout included in the estimate, invoice and project edit layouts. The
 * screens that take it read none of its views, so only its root is held.
 */
public final class IncludedListBinding {
    public final View rootView;

    public IncludedListBinding(View rootView) {
        this.rootView = rootView;
    }
}
