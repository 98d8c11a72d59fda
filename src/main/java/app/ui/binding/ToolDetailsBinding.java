/*
 * Holds the tool details views that callers read; the constructor takes eleven views and keeps
 * eight, dropping linearLayout2, linearLayout4 and linearLayout5.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/**
 * Views of fragment_details_tools. ToolDetailsFragment looks the views up and passes them in id
 * order; only the views it reads are kept.
 */
public final class ToolDetailsBinding {
    public final NestedScrollView root;

    public final LinearLayout inuseWithLl;

    public final LinearLayout sinceLl;

    public final TextView toolName;

    public final TextView txtNote;

    public final TextView txtSince;

    public final TextView txtToolType;

    public final TextView txtUseWith;

    public ToolDetailsBinding(NestedScrollView rootView, LinearLayout inuseWithLl,
            LinearLayout linearLayout2, LinearLayout linearLayout4, LinearLayout linearLayout5,
            LinearLayout sinceLl, TextView toolName, TextView txtNote, TextView txtSince,
            TextView txtToolType, TextView txtUseWith) {
        // The root arrives as rootView but is stored as root. inuseWithLl and sinceLl are kept
        // apart from txtUseWith and txtSince, so each container and each text can be reached
        // directly. No argument is null-checked.
        this.root = rootView;
        this.inuseWithLl = inuseWithLl;
        this.sinceLl = sinceLl;
        this.toolName = toolName;
        this.txtNote = txtNote;
        this.txtSince = txtSince;
        this.txtToolType = txtToolType;
        this.txtUseWith = txtUseWith;
    }
}

