/*
 * Collects the views of a detail screen into public final fields, including two nested binding
 * objects for included layouts. A caller builds the views and passes them to the constructor by
 * position, then reads only the fields. Nothing is reassigned later, so every reference stays
 * fixed for the life of the object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Utils.VerticalTextView;

/**
 * The class is final and every field is final, so the bound view set cannot be swapped after
 * construction or changed by a subclass.
 */
public final class EstimateDetailBinding {
    public final LinearLayoutCompat rootLayout;
    public final LinearLayout bodyLayout;
    public final TextView titleText;
    public final TextInputEditText descriptionInput;
    public final RelativeLayout detailPanel;
    public final NestedScrollView scrollView;
    public final TextView summaryText;
    public final IncludedHeaderBinding includedHeader;
    public final IncludedListBinding includedList;
    public final RecyclerView itemList;
    public final AppCompatTextView labelOne;
    public final AppCompatTextView labelTwo;
    public final AppCompatTextView labelThree;
    public final VerticalTextView verticalLabel;

    /**
     * Many arguments share a type, such as the long runs of AppCompatTextView and
     * TextInputEditText, so the compiler cannot catch a swapped pair. A misplaced view would
     * silently land in the wrong field.
     */
    public EstimateDetailBinding(
        LinearLayoutCompat linearLayoutCompat,
        LinearLayout linearLayout,
        AppCompatTextView textView,
        SectionHeaderBinding sectionHeaderBinding,
        AppCompatTextView textView2,
        AppCompatTextView textView3,
        AppCompatTextView textView4,
        AppCompatTextView textView5,
        AppCompatTextView textView6,
        ConstraintLayout constraintLayout,
        ConstraintLayout constraintLayout2,
        ConstraintLayout constraintLayout3,
        ConstraintLayout constraintLayout4,
        ConstraintLayout constraintLayout5,
        View view,
        AppCompatTextView textView7,
        TextView textView8,
        TextInputEditText textInputEditText,
        TextInputEditText textInputEditText2,
        TextInputEditText textInputEditText3,
        TextInputEditText textInputEditText4,
        TextInputEditText textInputEditText5,
        TextInputEditText textInputEditText6,
        RelativeLayout relativeLayout,
        AppCompatImageView imageView,
        LinearLayout linearLayout2,
        LinearLayoutCompat linearLayoutCompat2,
        LinearLayoutCompat linearLayoutCompat3,
        RelativeLayout relativeLayout2,
        LinearLayout linearLayout3,
        ConstraintLayout constraintLayout6,
        LinearLayoutCompat linearLayoutCompat4,
        ConstraintLayout constraintLayout7,
        LinearLayoutCompat linearLayoutCompat5,
        LinearLayoutCompat linearLayoutCompat6,
        ConstraintLayout constraintLayout8,
        NestedScrollView nestedScrollView,
        AppCompatTextView textView9,
        TextView textView10,
        LinearLayoutCompat linearLayoutCompat7,
        IncludedHeaderBinding includedHeaderBinding,
        RecyclerView recyclerView,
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
        VerticalTextView verticalTextView,
        View view2
    ) {
        this.rootLayout = linearLayoutCompat;
        this.bodyLayout = linearLayout;
        // titleText is the plain TextView passed as textView8, not one of the AppCompatTextView
        // arguments.
        this.titleText = textView8;
        // descriptionInput is the first of the TextInputEditText arguments.
        this.descriptionInput = textInputEditText;
        this.detailPanel = relativeLayout;
        this.scrollView = nestedScrollView;
        // summaryText is the second plain TextView argument, textView10.
        this.summaryText = textView10;
        // The included-layout bindings are stored by reference as passed in, so their inner views
        // are reached through these objects.
        this.includedHeader = includedHeaderBinding;
        this.includedList = includedListBinding;
        // itemList takes the second RecyclerView argument, recyclerView2.
        this.itemList = recyclerView2;
        // labelOne, labelTwo and labelThree map to textView14, textView22 and textView28, so the
        // label order follows argument position rather than consecutive parameters.
        this.labelOne = textView14;
        this.labelTwo = textView22;
        this.labelThree = textView28;
        this.verticalLabel = verticalTextView;
    }
}
