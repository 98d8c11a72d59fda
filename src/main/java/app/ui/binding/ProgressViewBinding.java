/*
 * Holds a progress view's root, icon, toggle button, title and progress bar, each taken once from
 * the constructor.
 */
package app.ui.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import ir.alirezabdn.wp7progress.WP10ProgressBar;

public final class ProgressViewBinding {
    public final RelativeLayout rootLayout;
    public final ImageView iconImage;
    public final ToggleButton toggleButton;
    public final TextView titleText;
    public final WP10ProgressBar progressBar;

    public ProgressViewBinding(
        RelativeLayout relativeLayout,
        ImageView imageView,
        View view,
        ToggleButton toggleButton,
        ImageView imageView2,
        ImageView imageView3,
        View view2,
        View view3,
        SurfaceView surfaceView,
        View view4,
        TextView textView,
        WP10ProgressBar progressBar
    ) {
        this.rootLayout = relativeLayout;
        // iconImage is the first ImageView argument. The other two ImageView parameters come after
        // the toggle button.
        this.iconImage = imageView;
        this.toggleButton = toggleButton;
        // titleText is the only TextView argument, passed just before the progress bar.
        this.titleText = textView;
        this.progressBar = progressBar;
    }
}
