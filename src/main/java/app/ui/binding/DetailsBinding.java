/*
 * Keeps typed references to a details form: a root ConstraintLayout, its two inner layouts, a text
 * input, a status spinner, a nested TitleBarBinding and several text views, all provided by the
 * caller and fixed after construction.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class DetailsBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final AppCompatTextView titleText;

    @NonNull public final AppCompatTextView subtitleText;

    @NonNull public final ConstraintLayout detailsLayout;

    @NonNull public final ConstraintLayout footerLayout;

    @NonNull public final AppCompatTextView amountText;

    @NonNull public final TextInputEditText inputField;

    @NonNull public final TitleBarBinding formBinding;

    @NonNull public final AppCompatSpinner statusSpinner;

    @NonNull public final AppCompatTextView dateText;

    @NonNull public final AppCompatTextView dueText;

    @NonNull public final AppCompatTextView totalText;

    @NonNull public final AppCompatTextView balanceText;

    /**
     * Maps arguments to fields by position rather than by name, so argument order matters:
     * effortAddText becomes titleText, shiftTimeTxt subtitleText, clTopContainer detailsLayout,
     * scrollView2 footerLayout, descriptionEt inputField, layoutLayout formBinding and
     * spiFrequency statusSpinner.
     */
    public DetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView noDataText,
            @NonNull AppCompatTextView lblTxt,
            @NonNull AppCompatTextView effortAddText,
            @NonNull AppCompatTextView shiftTimeTxt,
            @NonNull ConstraintLayout clTopContainer,
            @NonNull ConstraintLayout scrollView2,
            @NonNull AppCompatTextView amountText,
            @NonNull TextInputEditText descriptionEt,
            @NonNull TitleBarBinding layoutLayout,
            @NonNull LinearLayoutCompat dateStaticsHolder,
            @NonNull AppCompatSpinner spiFrequency,
            @NonNull AppCompatTextView paymentMethod,
            @NonNull AppCompatTextView clientNameTxt,
            @NonNull AppCompatTextView totalHrt,
            @NonNull AppCompatTextView tvUserNamePatchHolder
    ) {
        this.rootView = rootView;
        this.titleText = effortAddText;
        this.subtitleText = shiftTimeTxt;
        this.detailsLayout = clTopContainer;
        this.footerLayout = scrollView2;
        this.amountText = amountText;
        this.inputField = descriptionEt;
        this.formBinding = layoutLayout;
        this.statusSpinner = spiFrequency;
        // The last four text arguments fill the four text fields in order: paymentMethod goes to
        // dateText, clientNameTxt to dueText, totalHrt to totalText and tvUserNamePatchHolder to
        // balanceText.
        this.dateText = paymentMethod;
        this.dueText = clientNameTxt;
        this.totalText = totalHrt;
        this.balanceText = tvUserNamePatchHolder;
    }
}
