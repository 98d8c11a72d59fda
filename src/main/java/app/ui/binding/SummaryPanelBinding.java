/*
 * Holds the root layout, a button row, and a status text and icon of a summary panel, with a
 * getter for the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SummaryPanelBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat buttonRow;
    public final TextView statusText;
    public final ImageView statusIcon;

    /**
     * All views arrive by position. Six LinearLayoutCompat arguments sit in a row and buttonRow is
     * the sixth, so an extra or missing one earlier in the call changes which row is stored.
     */
    public SummaryPanelBinding(
        ConstraintLayout constraintLayout,
        AppCompatImageView imageView,
        AppCompatImageView imageView2,
        ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,
        AppCompatImageView imageView3,
        AppCompatImageView imageView4,
        LinearLayoutCompat linearLayoutCompat,
        LinearLayoutCompat linearLayoutCompat2,
        LinearLayoutCompat linearLayoutCompat3,
        LinearLayoutCompat linearLayoutCompat4,
        LinearLayoutCompat linearLayoutCompat5,
        LinearLayoutCompat linearLayoutCompat6,
        TextView textView,
        ImageView imageView5,
        AppCompatTextView textView2,
        AppCompatTextView textView3,
        AppCompatTextView textView4,
        AppCompatTextView textView5,
        AppCompatTextView textView6,
        AppCompatTextView textView7,
        AppCompatTextView textView8,
        View view,
        View view2,
        View view3
    ) {
        this.rootLayout = constraintLayout;
        this.buttonRow = linearLayoutCompat6;
        // statusText is the only plain TextView argument and statusIcon is the only plain
        // ImageView. The other images are AppCompatImageView.
        this.statusText = textView;
        this.statusIcon = imageView5;
    }

    /**
     * Returns the same reference as rootLayout.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
