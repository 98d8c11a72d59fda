/*
 * Binds an included header view by finding its cancel image and header text, and fails with a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norrizo.app.R;

public final class CancelHeaderBinding {
    @NonNull
    public final AppCompatImageView cancelImage;

    @NonNull
    public final AppCompatTextView headerText;

    /**
     * The root is required but not kept; only the two child views are stored.
     */
    public CancelHeaderBinding(@NonNull ConstraintLayout root,
                                @NonNull AppCompatImageView cancel, @NonNull AppCompatTextView txtHeader) {
        this.cancelImage = cancel;
        this.headerText = txtHeader;
    }

    @NonNull
    public static CancelHeaderBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run cancel first and then the header, so when both are missing the message names
        // txtCancel.
        missingId: {
            missingId = "txtCancel";
            AppCompatImageView cancel = rootView.findViewById(R.id.txt_cancel);
            if (cancel == null) {
                break missingId;
            }

            missingId = "txtHeader";
            AppCompatTextView txtHeader = rootView.findViewById(R.id.txt_header);
            if (txtHeader == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a ConstraintLayout.
            return new CancelHeaderBinding((ConstraintLayout) rootView, cancel, txtHeader);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
