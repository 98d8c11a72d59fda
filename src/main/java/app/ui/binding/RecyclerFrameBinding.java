/*
 * Keeps a FrameLayout root and its results list. The EmptyScreenBinding given as the third
 * argument is accepted but not stored.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFrameBinding {

    public final FrameLayout root;

    public final RecyclerView resultsList;

    public RecyclerFrameBinding(FrameLayout rootVal, RecyclerView resultsListVal, EmptyScreenBinding emptyimageviewVal) {
        root = rootVal;
        resultsList = resultsListVal;
    }

    
}
