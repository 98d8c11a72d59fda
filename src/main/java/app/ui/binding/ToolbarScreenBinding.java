/*
 * Keeps the root ConstraintLayout and the nested EmptyScreenBinding of a screen that also has an
 * app bar, toolbar, header layout, RecyclerView and several text views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarScreenBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EmptyScreenBinding noData;

    /**
     * The caller builds the EmptyScreenBinding separately and passes it as noData, alongside a
     * ConstraintLayout named noDataView; the EmptyScreenBinding argument is the one stored in the
     * noData field.
     */
    public ToolbarScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBar,
            @NonNull AppCompatImageView imageView,
            @NonNull ConstraintLayout noDataView,
            @NonNull LinearLayoutCompat headerLayout,
            @NonNull EmptyScreenBinding noData,
            @NonNull RecyclerView listView,
            @NonNull Toolbar toolbar,
            @NonNull AppCompatTextView searchBarHolder,
            @NonNull AppCompatTextView infoHolder,
            @NonNull AppCompatTextView clientNameTxt,
            @NonNull AppCompatTextView statusHolder,
            @NonNull AppCompatTextView amountHolder
    ) {
        this.rootView = rootView;
        this.noData = noData;
    }
}
