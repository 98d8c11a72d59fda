/*
 * Wraps a profile-style screen rooted at a ConstraintLayout. The constructor receives the whole
 * layout, including app bar, toolbar, images, a RecyclerView, a button, two rows and several text
 * views, but exposes only the root, the title text and the nested EmptyScreenBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ProfileBinding2 {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final EmptyScreenBinding noData;

    /**
     * Callers must pass all views in this exact order; several parameters share a type, so
     * swapping two AppCompatTextView arguments compiles without error and can put the wrong view
     * into titleText.
     */
    public ProfileBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout profileLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull AppCompatImageView menuButton,
            @NonNull AppCompatImageView profileImage,
            @NonNull EmptyScreenBinding noData,
            @NonNull RecyclerView listView,
            @NonNull Button actionButton,
            @NonNull RelativeLayout firstRow,
            @NonNull RelativeLayout secondRow,
            @NonNull AppCompatTextView firstLabel,
            @NonNull AppCompatTextView headerValue,
            @NonNull AppCompatTextView secondLabel,
            @NonNull Toolbar statsLayout,
            @NonNull AppCompatTextView badgeText,
            @NonNull AppCompatTextView firstValue,
            @NonNull AppCompatTextView statLabel,
            @NonNull View viewHolder
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.noData = noData;
    }
}
