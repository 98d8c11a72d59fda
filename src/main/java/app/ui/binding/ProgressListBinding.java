/*
 * Stores a root ConstraintLayout plus the nested EmptyScreenBinding and WP7ProgressBar from a
 * layout whose other views are also passed to the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

public final class ProgressListBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EmptyScreenBinding noData;

    @NonNull public final WP7ProgressBar progressBar;

    /**
     * Takes the same sequence of view types as ProgressFormBinding's constructor, but names the
     * second argument list and the eleventh form, the reverse of that class; since both are
     * ConstraintLayouts, either order compiles.
     */
    public ProgressListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout list,
            @NonNull TextInputEditText inputText,
            @NonNull AppCompatImageView icon,
            @NonNull ImageView image,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel,
            @NonNull LinearLayoutCompat firstLayout,
            @NonNull LinearLayoutCompat secondLayout,
            @NonNull EmptyScreenBinding noData,
            @NonNull ConstraintLayout form,
            @NonNull RecyclerView listView,
            @NonNull TextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull WP7ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.noData = noData;
        this.progressBar = progressBar;
    }
}
