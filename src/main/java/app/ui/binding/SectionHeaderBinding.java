package app.ui.binding;

import android.view.View;

/**
 * Binding of the section header included in the estimate, invoice, project, search, settings and
 * form-details layouts. The screens that take it read none of its views, so only its root is held.
 */
public final class SectionHeaderBinding {
    public final View rootView;

    public SectionHeaderBinding(View rootView) {
        this.rootView = rootView;
    }
}
