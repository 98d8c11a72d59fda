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

/**
 * Same shape as ProgressFormBinding: the root, the empty-state binding and the progress bar are
 * the public fields.
 */
public final class ProgressPanelBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EmptyStateBinding2 noData;

    @NonNull public final WP7ProgressBar progressBar;

    /**
     * The second ConstraintLayout here is contentLayout. Its position, not its name, decides what
     * is passed, so keep caller order fixed. The LinearLayout and LinearLayoutCompat pairs carry
     * the same risk.
     */
    public ProgressPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextInputEditText inputText,
            @NonNull AppCompatImageView icon,
            @NonNull ImageView image,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel,
            @NonNull LinearLayoutCompat firstLayout,
            @NonNull LinearLayoutCompat secondLayout,
            @NonNull EmptyStateBinding2 noData,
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
