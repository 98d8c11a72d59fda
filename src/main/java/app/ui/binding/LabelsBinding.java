/*
 * Holds four text views of a small ConstraintLayout block, in the order the caller passes them.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LabelsBinding {
    @NonNull public final AppCompatTextView firstLabel;

    @NonNull public final AppCompatTextView secondLabel;

    @NonNull public final AppCompatTextView thirdLabel;

    @NonNull public final AppCompatTextView fourthLabel;

    /**
     * Labels are stored positionally, so firstLabel through fourthLabel follow the argument order
     * exactly; passing them in another order relabels them for every user of this binding.
     */
    public LabelsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView firstLabel,
            @NonNull AppCompatTextView secondLabel,
            @NonNull AppCompatTextView thirdLabel,
            @NonNull AppCompatTextView fourthLabel
    ) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
}
