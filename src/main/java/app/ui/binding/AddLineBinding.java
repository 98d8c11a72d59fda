package app.ui.binding;

import android.app.Activity;
import android.widget.TextView;

import norrizo.app.R;

/**
 * Views of activity_add_line whose text follows the chosen unit: the quantity label and the
 * "(Rate x unit)" label.
 */
public final class AddLineBinding {
    public final TextView quantityLabel;

    public final TextView rateLabel;

    public AddLineBinding(Activity activity) {
        quantityLabel = activity.findViewById(R.id.txt_quantity_label);
        rateLabel = activity.findViewById(R.id.txt_rate_label);
    }
}
