/*
 * Holds the root layout, the scroll container and one title label of a settings form. Its
 * constructor receives switches, spinners, text inputs, square image and card views, and many
 * labels in a fixed order.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Utils.SquareCardView;
import norrizo.app.Utils.SquareImageView;

/**
 * Readers use the three fields directly, since there is no getter.
 */
public final class SettingsFormBinding {
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollContainer;
    public final AppCompatTextView titleText;

    /**
     * Arguments are matched by position only. With three Spinner, two SwitchCompat and nineteen
     * AppCompatTextView parameters, swapping same-typed views at the call site compiles without
     * complaint.
     */
    public SettingsFormBinding(
        ConstraintLayout constraintLayout,
        LinearLayoutCompat linearLayoutCompat,
        LinearLayout linearLayout,
        SwitchCompat switchCompat,
        AppCompatTextView textView,
        AppCompatTextView textView2,
        AppCompatTextView textView3,
        LinearLayout linearLayout2,
        ImageButton imageButton,
        TextInputEditText textInputEditText,
        AppCompatTextView textView4,
        TextInputEditText textInputEditText2,
        TextInputEditText textInputEditText3,
        TextInputEditText textInputEditText4,
        SquareImageView squareImageView,
        SectionHeaderBinding sectionHeaderBinding,
        LinearLayoutCompat linearLayoutCompat2,
        LinearLayoutCompat linearLayoutCompat3,
        LinearLayout linearLayout3,
        LinearLayout linearLayout4,
        ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,
        LinearLayout linearLayout5,
        SquareCardView squareCardView,
        ScrollView scrollView,
        Spinner spinner,
        Spinner spinner2,
        Spinner spinner3,
        SwitchCompat switchCompat2,
        RecyclerView recyclerView,
        AppCompatTextView textView5,
        AppCompatTextView textView6,
        AppCompatTextView textView7,
        AppCompatTextView textView8,
        AppCompatTextView textView9,
        AppCompatTextView textView10,
        AppCompatTextView textView11,
        AppCompatTextView textView12,
        AppCompatTextView textView13,
        AppCompatTextView textView14,
        AppCompatTextView textView15,
        AppCompatTextView textView16,
        AppCompatTextView textView17,
        AppCompatTextView textView18,
        AppCompatTextView textView19
    ) {
        // rootLayout is the first of the three ConstraintLayout arguments.
        this.rootLayout = constraintLayout;
        // scrollContainer is the only ScrollView argument, passed after the SquareCardView.
        this.scrollContainer = scrollView;
        // titleText is textView8, the fourth label in the trailing run that starts at textView5.
        // It is not one of the four text views passed earlier.
        this.titleText = textView8;
    }
}
