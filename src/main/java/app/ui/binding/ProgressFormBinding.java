/*
 * Holds the root ConstraintLayout of a form together with its nested EmptyScreenBinding and its
 * WP7ProgressBar, taken from a longer list of views the caller supplies.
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

public final class ProgressFormBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EmptyScreenBinding noData;

    @NonNull public final WP7ProgressBar progressBar;

    /**
     * Arguments are positional and several share a type, such as the two ConstraintLayouts
     * formLayout and list and the two LinearLayouts, so the caller must keep the declared order;
     * besides the root, only noData and progressBar reach fields.
     */
    public ProgressFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout formLayout,
            @NonNull TextInputEditText inputText,
            @NonNull AppCompatImageView icon,
            @NonNull ImageView image,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel,
            @NonNull LinearLayoutCompat firstLayout,
            @NonNull LinearLayoutCompat secondLayout,
            @NonNull EmptyScreenBinding noData,
            @NonNull ConstraintLayout list,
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
