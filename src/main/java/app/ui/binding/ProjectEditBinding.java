/*
 * Gathers the views of an edit form into public final fields: text inputs, a radio group, two
 * lists, a spinner and many detail labels. The constructor receives every view in a fixed
 * positional order and copies many of them into named fields; that mapping is the only logic here.
 * Nothing is reassigned afterwards, so code reading these fields always gets the instances passed
 * at construction. A change to the argument order at the call site silently changes which view a
 * field names.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Utils.VerticalTextView;

/**
 * All fields are public and final, so callers read them directly rather than through getters.
 */
public final class ProjectEditBinding {
    public final LinearLayoutCompat rootLayout;
    public final LinearLayout headerLayout;
    public final AppCompatTextView includedSection;
    public final AppCompatTextView dateLabel;
    public final AppCompatTextView dueLabel;
    public final TextView counterText;
    public final AppCompatEditText noteInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final RelativeLayout detailsContainer;
    public final LinearLayoutCompat topActions;
    public final LinearLayoutCompat middleActions;
    public final LinearLayoutCompat bottomActions;
    public final NestedScrollView scrollView;
    public final AppCompatTextView sectionTitle;
    public final TextView sectionText;
    public final IncludedHeaderBinding includedHeader;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final RadioGroup radioGroup;
    public final RecyclerView listOne;
    public final IncludedListBinding includedList;
    public final Spinner spinnerType;
    public final RecyclerView listTwo;
    public final AppCompatTextView detailTextA;
    public final AppCompatTextView detailTextB;
    public final AppCompatTextView detailTextC;
    public final AppCompatTextView detailTextD;
    public final AppCompatTextView detailTextE;
    public final AppCompatTextView detailTextF;
    public final AppCompatTextView detailTextG;
    public final AppCompatTextView detailTextH;
    public final AppCompatTextView detailTextI;
    public final AppCompatTextView detailTextJ;
    public final AppCompatTextView detailTextK;
    public final AppCompatTextView detailTextL;
    public final AppCompatTextView detailTextM;
    public final AppCompatTextView detailTextN;
    public final AppCompatTextView detailTextO;
    public final AppCompatTextView detailTextP;
    public final AppCompatTextView detailTextQ;
    public final AppCompatTextView detailTextR;
    public final AppCompatTextView detailTextS;
    public final AppCompatTextView detailTextT;
    public final AppCompatTextView detailTextU;
    public final AppCompatTextView detailTextV;
    public final AppCompatTextView detailTextW;
    public final VerticalTextView verticalLabel;

    /**
     * The arguments interleave AppCompatEditText with TextInputEditText and end with a long run of
     * AppCompatTextView labels, so callers must match positions exactly. The compiler flags only a
     * type mismatch, not two same-typed views swapped.
     */
    public ProjectEditBinding(
        LinearLayoutCompat linearLayoutCompat,
        LinearLayout linearLayout,
        SectionHeaderBinding sectionHeaderBinding,
        AppCompatTextView textView,
        AppCompatTextView textView2,
        AppCompatTextView textView3,
        AppCompatTextView textView4,
        FrameLayout frameLayout,
        ConstraintLayout constraintLayout,
        ConstraintLayout constraintLayout2,
        AppCompatTextView textView5,
        TextView textView6,
        AppCompatEditText appCompatEditText,
        TextInputEditText textInputEditText,
        TextInputEditText textInputEditText2,
        AppCompatEditText appCompatEditText2,
        TextInputEditText textInputEditText3,
        TextInputEditText textInputEditText4,
        RelativeLayout relativeLayout,
        LinearLayoutCompat linearLayoutCompat2,
        LinearLayoutCompat linearLayoutCompat3,
        LinearLayout linearLayout2,
        LinearLayoutCompat linearLayoutCompat4,
        LinearLayoutCompat linearLayoutCompat5,
        LinearLayoutCompat linearLayoutCompat6,
        LinearLayout linearLayout3,
        LinearLayoutCompat linearLayoutCompat7,
        LinearLayoutCompat linearLayoutCompat8,
        NestedScrollView nestedScrollView,
        AppCompatTextView textView7,
        TextView textView8,
        IncludedHeaderBinding includedHeaderBinding,
        RadioButton radioButton,
        RadioButton radioButton2,
        RadioButton radioButton3,
        RadioGroup radioGroup,
        RecyclerView recyclerView,
        RecyclerView recyclerView2,
        IncludedListBinding includedListBinding,
        Spinner spinner,
        RecyclerView recyclerView3,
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
        AppCompatTextView textView29,
        AppCompatTextView textView30,
        AppCompatTextView textView31,
        AppCompatTextView textView32,
        AppCompatTextView textView33,
        AppCompatTextView textView34,
        AppCompatTextView textView35,
        AppCompatTextView textView36,
        VerticalTextView verticalTextView
    ) {
        this.rootLayout = linearLayoutCompat;
        this.headerLayout = linearLayout;
        // includedSection is typed AppCompatTextView and takes the first text view argument, not
        // the section header binding passed just before it.
        this.includedSection = textView;
        this.dateLabel = textView2;
        // dueLabel skips ahead to textView5, which comes after the FrameLayout and two
        // ConstraintLayout arguments.
        this.dueLabel = textView5;
        // counterText is the plain TextView argument textView6, not an AppCompatTextView.
        this.counterText = textView6;
        // noteInput is the first AppCompatEditText argument. The second one comes between the two
        // pairs of TextInputEditText arguments.
        this.noteInput = appCompatEditText;
        // nameInput, emailInput, phoneInput and addressInput take the four TextInputEditText
        // arguments in order, even though an AppCompatEditText sits between the second and the
        // third.
        this.nameInput = textInputEditText;
        this.emailInput = textInputEditText2;
        this.phoneInput = textInputEditText3;
        this.addressInput = textInputEditText4;
        this.detailsContainer = relativeLayout;
        // topActions and middleActions are the first two LinearLayoutCompat arguments after
        // relativeLayout, while bottomActions jumps to linearLayoutCompat7.
        this.topActions = linearLayoutCompat2;
        this.middleActions = linearLayoutCompat3;
        this.bottomActions = linearLayoutCompat7;
        this.scrollView = nestedScrollView;
        this.sectionTitle = textView7;
        this.sectionText = textView8;
        this.includedHeader = includedHeaderBinding;
        // radioFirst and radioSecond come from the second and third RadioButton arguments
        // (radioButton2, radioButton3), so the field names do not follow the argument numbering.
        this.radioFirst = radioButton2;
        this.radioSecond = radioButton3;
        this.radioGroup = radioGroup;
        // listOne is the first RecyclerView argument and listTwo is the third, recyclerView3.
        this.listOne = recyclerView;
        this.includedList = includedListBinding;
        // spinnerType is the only Spinner argument.
        this.spinnerType = spinner;
        this.listTwo = recyclerView3;
        // detailTextA to detailTextW draw from textView9 through textView36, but the letters
        // advance past textView14, 18, 24, 26 and 29. The letters therefore do not match
        // consecutive argument numbers: for example, detailTextF is textView15 and detailTextN is
        // textView25.
        this.detailTextA = textView9;
        this.detailTextB = textView10;
        this.detailTextC = textView11;
        this.detailTextD = textView12;
        this.detailTextE = textView13;
        // detailTextF is where the first gap shows: E is textView13 and F is textView15.
        this.detailTextF = textView15;
        this.detailTextG = textView16;
        this.detailTextH = textView17;
        this.detailTextI = textView19;
        this.detailTextJ = textView20;
        this.detailTextK = textView21;
        this.detailTextL = textView22;
        this.detailTextM = textView23;
        this.detailTextN = textView25;
        this.detailTextO = textView27;
        this.detailTextP = textView28;
        // From detailTextQ onward the letters map one-to-one to textView30 through textView36.
        this.detailTextQ = textView30;
        this.detailTextR = textView31;
        this.detailTextS = textView32;
        this.detailTextT = textView33;
        this.detailTextU = textView34;
        this.detailTextV = textView35;
        this.detailTextW = textView36;
        // verticalLabel is the last argument, a VerticalTextView.
        this.verticalLabel = verticalTextView;
    }
}
