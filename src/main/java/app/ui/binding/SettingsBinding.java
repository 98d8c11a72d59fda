/*
 * Holds the editable parts of a form under a root ConstraintLayout: two text inputs, three
 * SwitchCompat toggles and a nested TitleBarBinding header.
 */
package app.ui.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class SettingsBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final TextInputEditText firstInput;

    @NonNull public final TextInputEditText secondInput;

    @NonNull public final TitleBarBinding formBinding;

    @NonNull public final SwitchCompat firstSwitch;

    @NonNull public final SwitchCompat secondSwitch;

    @NonNull public final SwitchCompat thirdSwitch;

    /**
     * Fields are filled by position, not by parameter name: firstInput and secondInput take
     * weightEt and heightEt, and the three switches take goalsSwitch, strengthTitleTxt and
     * athleticSwitch in that order. Because the switch parameters share one type, a caller that
     * reorders them gets no compile error but drives the wrong control.
     */
    public SettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText weightEt,
            @NonNull TextInputEditText heightEt,
            @NonNull TitleBarBinding layoutLayout,
            @NonNull ConstraintLayout personalDetailScan,
            @NonNull ConstraintLayout linearLayout5,
            @NonNull ConstraintLayout linearLayout3,
            @NonNull ScrollView biometricLl,
            @NonNull SwitchCompat goalsSwitch,
            @NonNull SwitchCompat strengthTitleTxt,
            @NonNull SwitchCompat athleticSwitch,
            @NonNull AppCompatTextView horizontalAdapter,
            @NonNull AppCompatTextView linearLayout,
            @NonNull AppCompatTextView priceTitle
    ) {
        this.rootView = rootView;
        this.firstInput = weightEt;
        this.secondInput = heightEt;
        this.formBinding = layoutLayout;
        this.firstSwitch = goalsSwitch;
        this.secondSwitch = strengthTitleTxt;
        this.thirdSwitch = athleticSwitch;
    }
}
