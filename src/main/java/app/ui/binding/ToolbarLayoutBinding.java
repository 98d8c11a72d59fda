/*
 * Exposes the root layout, an image button and an image view of a toolbar layout, each picked by
 * position from a long constructor argument list.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageButton imageButton;
    public final AppCompatImageView imageView;
    public final ConstraintLayout root;

    /**
     * Plain TextView and AppCompatTextView arguments are interleaved near the end. A reordering at
     * the call site can still compile if the types line up, binding different views.
     */
    public ToolbarLayoutBinding(
        ConstraintLayout rootLayout,
        AppCompatTextView textView,
        AppCompatButton button,
        ConstraintLayout secondaryLayout,
        AppCompatImageButton imageButton,
        AppCompatImageView imageView,
        AppCompatImageView imageView2,
        RelativeLayout relativeLayout,
        LinearLayout linearLayout,
        RelativeLayout relativeLayout2,
        RelativeLayout relativeLayout3,
        RelativeLayout relativeLayout4,
        RelativeLayout relativeLayout5,
        TextView textView2,
        TextView textView3,
        TextView textView4,
        AppCompatTextView textView5,
        AppCompatTextView textView6,
        AppCompatTextView textView7,
        TextView textView8,
        AppCompatTextView textView9,
        TextView textView10,
        TextView textView11,
        TextView textView12,
        TextView textView13
    ) {
        this.rootLayout = rootLayout;
        this.imageButton = imageButton;
        // imageView takes the second AppCompatImageView argument, imageView2, not the parameter
        // named imageView.
        this.imageView = imageView2;
        // root repeats rootLayout, so both fields refer to the same ConstraintLayout.
        this.root = rootLayout;
    }
}
