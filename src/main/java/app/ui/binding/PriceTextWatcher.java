/*
 * Holds a form with a header binding, a container and three labels as final fields, and watches no
 * text itself. The constructor stores seven of its eleven arguments.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class PriceTextWatcher {

    public final ConstraintLayout root;

    public final TextView title;

    public final HeaderBinding header;

    public final LinearLayoutCompat container;

    public final AppCompatTextView primaryLabel;

    public final AppCompatTextView secondaryLabel;

    public final AppCompatTextView tertiaryLabel;

    public PriceTextWatcher(ConstraintLayout rootVal, TextView titleView, ConstraintLayout headerVal, FrameLayout captionVal, HeaderBinding innerInputBindingVal, TextView footerVal, RelativeLayout submitViewVal, LinearLayoutCompat containerVal, AppCompatTextView primaryLabelVal, AppCompatTextView secondaryLabelVal, AppCompatTextView tertiaryLabelVal) {
        root = rootVal;
        title = titleView;
        // header is the HeaderBinding passed as innerInputBindingVal, not the headerVal
        // ConstraintLayout. headerVal is dropped along with captionVal, footerVal and
        // submitViewVal.
        header = innerInputBindingVal;
        container = containerVal;
        primaryLabel = primaryLabelVal;
        secondaryLabel = secondaryLabelVal;
        tertiaryLabel = tertiaryLabelVal;
    }

    
}
