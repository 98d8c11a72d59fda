/*
 * Keeps the root layout, two text inputs, an avatar image, a section header binding, a content
 * layout and a results list, all assigned once from constructor arguments.
 */
package app.ui.binding;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchFormBinding {
    public final ConstraintLayout rootLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final AppCompatImageView avatarImage;
    public final SectionHeaderBinding headerSection;
    public final ConstraintLayout contentLayout;
    public final RecyclerView resultsList;

    /**
     * The six ConstraintLayout arguments are positional: rootLayout is the first and contentLayout
     * the fifth. An extra ConstraintLayout earlier in the call would bind contentLayout to a
     * different view.
     */
    public SearchFormBinding(
        ConstraintLayout constraintLayout,
        ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,
        TextInputEditText textInputEditText,
        TextInputEditText textInputEditText2,
        AppCompatImageView imageView,
        SectionHeaderBinding sectionHeaderBinding,
        ConstraintLayout constraintLayout4,
        ConstraintLayout constraintLayout5,
        ConstraintLayout constraintLayout6,
        RecyclerView recyclerView,
        ScrollView scrollView,
        AppCompatTextView textView
    ) {
        this.rootLayout = constraintLayout;
        // nameInput and emailInput take the two TextInputEditText arguments in order.
        this.nameInput = textInputEditText;
        this.emailInput = textInputEditText2;
        this.avatarImage = imageView;
        this.headerSection = sectionHeaderBinding;
        this.contentLayout = constraintLayout5;
        this.resultsList = recyclerView;
    }
}
