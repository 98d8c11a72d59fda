/*
 * Holds a root LinearLayoutCompat and two LinearLayout panels, assigned once in the constructor in
 * left-then-right argument order.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class DualPanelBinding {
    public final LinearLayoutCompat rootLayout;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    public DualPanelBinding(
        LinearLayoutCompat linearLayoutCompat,
        LinearLayout linearLayout,
        LinearLayout linearLayout2
    ) {
        this.rootLayout = linearLayoutCompat;
        this.leftPanel = linearLayout;
        this.rightPanel = linearLayout2;
    }
}
