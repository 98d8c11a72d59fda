/*
 * Groups the views of a list screen into one object: a header, a side panel, a RecyclerView and
 * several labels. Each public final field is set once by the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Utils.VerticalTextView;

public final class ContractorListBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout listHeader;
    public final RelativeLayout sidePanel;
    public final RecyclerView itemList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final VerticalTextView verticalLabel;

    /**
     * Arguments are matched by position, not by name, so callers must pass the views in exactly
     * this order. Swapping two arguments of the same type still compiles but binds the wrong view.
     */
    public ContractorListBinding(
        ConstraintLayout constraintLayout,
        LinearLayout linearLayout,
        ConstraintLayout constraintLayout2,
        AppCompatTextView textView,
        AppCompatTextView textView2,
        TextInputEditText textInputEditText,
        RelativeLayout relativeLayout,
        AppCompatImageView imageView,
        LinearLayoutCompat linearLayoutCompat,
        LinearLayoutCompat linearLayoutCompat2,
        ConstraintLayout constraintLayout3,
        RecyclerView recyclerView,
        Spinner spinner,
        RecyclerView recyclerView2,
        AppCompatTextView textView3,
        AppCompatTextView textView4,
        AppCompatTextView textView5,
        AppCompatTextView textView6,
        AppCompatTextView textView7,
        AppCompatTextView textView8,
        VerticalTextView verticalTextView
    ) {
        this.rootLayout = constraintLayout;
        this.listHeader = linearLayout;
        this.sidePanel = relativeLayout;
        // itemList takes the second RecyclerView argument, recyclerView2, not the first.
        this.itemList = recyclerView2;
        // titleText and subtitleText come from the sixth and eighth AppCompatTextView arguments.
        this.titleText = textView6;
        this.subtitleText = textView8;
        this.verticalLabel = verticalTextView;
    }
}
