/*
 * Holds five views from a long form layout, the root, two text inputs and two images, each picked
 * by argument position from the constructor.
 */
package app.ui.binding;

import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

public final class FormDetailsBinding {
    public final LinearLayoutCompat rootLayout;
    public final TextInputEditText titleInput;
    public final TextInputEditText descriptionInput;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;

    /**
     * Many TextInputEditText arguments come in a row. A call that shifts one position by mistake
     * still compiles but binds titleInput or descriptionInput to a different field.
     */
    public FormDetailsBinding(
        LinearLayoutCompat linearLayoutCompat,
        AppCompatTextView textView,
        AppCompatTextView textView2,
        LinearLayoutCompat linearLayoutCompat2,
        AppCompatTextView textView3,
        AppCompatTextView textView4,
        AppCompatCheckBox appCompatCheckBox,
        AppCompatTextView textView5,
        TextInputEditText textInputEditText,
        TextInputEditText textInputEditText2,
        TextInputEditText textInputEditText3,
        AppCompatTextView textView6,
        TextInputEditText textInputEditText4,
        TextInputEditText textInputEditText5,
        TextInputEditText textInputEditText6,
        TextInputEditText textInputEditText7,
        TextInputEditText textInputEditText8,
        TextInputEditText textInputEditText9,
        TextInputEditText textInputEditText10,
        TextInputEditText textInputEditText11,
        TextInputEditText textInputEditText12,
        TextInputEditText textInputEditText13,
        TextInputEditText textInputEditText14,
        AppCompatTextView textView7,
        TextInputEditText textInputEditText15,
        TextInputEditText textInputEditText16,
        AppCompatImageView imageView,
        SectionHeaderBinding sectionHeaderBinding,
        LinearLayoutCompat linearLayoutCompat3,
        AppCompatImageView imageView2,
        AppCompatTextView textView8,
        AppCompatTextView textView9,
        ScrollView scrollView,
        Spinner spinner,
        AppCompatTextView textView10
    ) {
        // rootLayout is always the first constructor argument.
        this.rootLayout = linearLayoutCompat;
        // Counting only TextInputEditText parameters, titleInput is the tenth and descriptionInput
        // the twelfth.
        this.titleInput = textInputEditText10;
        this.descriptionInput = textInputEditText12;
        // imageOne is the AppCompatImageView passed before the section header binding, and
        // imageTwo is the one passed after it.
        this.imageOne = imageView;
        this.imageTwo = imageView2;
    }
}
