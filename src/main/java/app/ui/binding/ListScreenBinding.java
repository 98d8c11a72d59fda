/*
 * Keeps a list screen's root, a LinearLayout and the nested empty-screen binding. The constructor
 * also receives the app bar, add button, list and toolbar, which it does not store.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ListScreenBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout linear;

    @NonNull
    public final EmptyScreenBinding listLayout;

    public ListScreenBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
                              @NonNull FloatingActionButton fabAdd, @NonNull LinearLayout linearLayout2,
                              @NonNull EmptyScreenBinding content, @NonNull RecyclerView rvRoom,
                              @NonNull Toolbar toolbar) {
        this.root = root;
        this.linear = linearLayout2;
        this.listLayout = content;
    }
}
