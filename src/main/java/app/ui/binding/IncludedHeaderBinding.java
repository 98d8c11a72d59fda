package app.ui.binding;

import android.view.View;

/**
 * Binding of the header layout included above the item list in the estimate, invoice and project
 * edit layouts. The screens that take it read none of its views, so only its root is held.
 */
public final class IncludedHeaderBinding {
    public final View rootView;

    public IncludedHeaderBinding(View rootView) {
        this.rootView = rootView;
    }
}
