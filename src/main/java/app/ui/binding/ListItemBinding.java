/*
 * Holds a list item screen's root and its nested empty-screen binding; the other constructor
 * arguments are accepted but not stored.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmptyScreenBinding listLayout;

    /**
     * No lookups or runtime null checks; the caller passes views already found.
     */
    public ListItemBinding(@NonNull ConstraintLayout root,
                            @NonNull ImageView img, @NonNull ConstraintLayout linearLayout, @NonNull EmptyScreenBinding content,
                            @NonNull RecyclerView rvStaff,
                            @NonNull TextView textView6) {
        this.root = root;
        this.listLayout = content;
    }
}
