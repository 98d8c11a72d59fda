/*
 * Bundles the views of a detail screen into public final fields: a header, a list, a summary and
 * labels, plus two nested bindings for included layouts. The constructor is the only place these
 * fields are set. It takes each one from a fixed argument position, so the argument order at the
 * call site decides which view each field names.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Utils.VerticalTextView;

/**
 * The class is final and every field is public and final, so readers see the same view objects for
 * the object's whole life.
 */
public final class InvoiceDetailBinding {
    public final LinearLayoutCompat rootLayout;
    public final LinearLayout bodyLayout;
    public final ConstraintLayout includedSection;
    public final TextView statusText;
    public final TextInputEditText noteInput;
    public final RelativeLayout contentPanel;
    public final TextView summaryText;
    public final IncludedHeaderBinding includedHeader;
    public final IncludedListBinding includedList;
    public final RecyclerView itemList;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final AppCompatTextView labelFour;
    public final VerticalTextView verticalLabel;

    /**
     * Several argument types repeat many times in a row (ConstraintLayout, TextInputEditText,
     * AppCompatTextView). An off-by-one at the call site compiles and binds the wrong view without
     * any error.
     */
    public InvoiceDetailBinding(
        LinearLayoutCompat linearLayoutCompat,
        LinearLayout linearLayout,
        SectionHeaderBinding sectionHeaderBinding,
        AppCompatTextView textView,
        AppCompatTextView textView2,
        AppCompatTextView textView3,
        AppCompatTextView textView4,
        AppCompatTextView textView5,
        ConstraintLayout constraintLayout,
        ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,
        ConstraintLayout constraintLayout4,
        ConstraintLayout constraintLayout5,
        ConstraintLayout constraintLayout6,
        AppCompatTextView textView6,
        TextView textView7,
        TextInputEditText textInputEditText,
        TextInputEditText textInputEditText2,
        TextInputEditText textInputEditText3,
        TextInputEditText textInputEditText4,
        TextInputEditText textInputEditText5,
        RelativeLayout relativeLayout,
        AppCompatImageView imageView,
        AppCompatTextView textView8,
        LinearLayout linearLayout2,
        LinearLayoutCompat linearLayoutCompat2,
        LinearLayoutCompat linearLayoutCompat3,
        RelativeLayout relativeLayout2,
        LinearLayout linearLayout3,
        ConstraintLayout constraintLayout7,
        RelativeLayout relativeLayout3,
        ConstraintLayout constraintLayout8,
        LinearLayoutCompat linearLayoutCompat4,
        LinearLayoutCompat linearLayoutCompat5,
        RelativeLayout relativeLayout4,
        ConstraintLayout constraintLayout9,
        AppCompatTextView textView9,
        TextView textView10,
        LinearLayout linearLayout5,
        IncludedHeaderBinding includedHeaderBinding,
        RecyclerView recyclerView,
        ScrollView scrollView,
        IncludedListBinding includedListBinding,
        Spinner spinner,
        RecyclerView recyclerView2,
        AppCompatTextView textView11,
        AppCompatTextView textView12,
        AppCompatTextView textView13,
        AppCompatTextView textView14,
        AppCompatTextView textView15,
        AppCompatTextView textView16,
        AppCompatTextView textView17,
        AppCompatTextView textView18,
        AppCompatTextView textView19,
        AppCompatTextView textView20,
        AppCompatTextView textView21,
        AppCompatTextView textView22,
        AppCompatTextView textView23,
        AppCompatTextView textView24,
        AppCompatTextView textView25,
        AppCompatTextView textView26,
        AppCompatTextView textView27,
        AppCompatTextView textView28,
        VerticalTextView verticalTextView
    ) {
        this.rootLayout = linearLayoutCompat;
        this.bodyLayout = linearLayout;
        // includedSection is the second ConstraintLayout argument, constraintLayout2.
        this.includedSection = constraintLayout2;
        // statusText and summaryText come from the two plain TextView arguments, textView7 and
        // textView10, not from the AppCompatTextView ones.
        this.statusText = textView7;
        // noteInput is the first TextInputEditText argument.
        this.noteInput = textInputEditText;
        this.contentPanel = relativeLayout;
        this.summaryText = textView10;
        this.includedHeader = includedHeaderBinding;
        this.includedList = includedListBinding;
        // itemList is the second RecyclerView argument, recyclerView2.
        this.itemList = recyclerView2;
        // The four labels map to textView14, textView22, textView23 and textView28. labelTwo and
        // labelThree come from adjacent arguments, while the others do not.
        this.labelOne = textView14;
        this.labelTwo = textView22;
        this.labelThree = textView23;
        this.labelFour = textView28;
        this.verticalLabel = verticalTextView;
    }
}
