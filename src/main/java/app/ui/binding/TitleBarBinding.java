/*
 * Binds a title bar's cancel, header and save text views and exposes each under several names:
 * cancelText and txtCancel share one view, saveText and txtSave another, and headerText, txtTitle
 * and titleText the third. rootView and getRoot give the bar's ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norrizo.app.R;

public final class TitleBarBinding {
    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final AppCompatTextView saveText;

    public final ConstraintLayout rootView;

    public final AppCompatTextView txtCancel;

    public final AppCompatTextView txtSave;

    public final AppCompatTextView txtTitle;

    public final AppCompatTextView titleText;

    public TitleBarBinding(@NonNull ConstraintLayout root,
                            @NonNull AppCompatTextView txtCancel, @NonNull AppCompatTextView txtHeader,
                            @NonNull AppCompatTextView txtSave) {
        this.cancelText = txtCancel;
        this.headerText = txtHeader;
        this.saveText = txtSave;
        this.rootView = root;
        this.txtCancel = txtCancel;
        this.txtSave = txtSave;
        this.txtTitle = txtHeader;
        this.titleText = txtHeader;
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in the order txt_cancel, txt_header, txt_save; the first one missing ends
        // the block, e.g. a bar lacking only the save view gives "Missing required view with ID:
        // txtSave".
        missingId: {
            missingId = "txtCancel";
            AppCompatTextView txtCancel = rootView.findViewById(R.id.txt_cancel);
            if (txtCancel == null) {
                break missingId;
            }

            missingId = "txtHeader";
            AppCompatTextView txtHeader = rootView.findViewById(R.id.txt_header);
            if (txtHeader == null) {
                break missingId;
            }

            missingId = "txtSave";
            AppCompatTextView txtSave = rootView.findViewById(R.id.txt_save);
            if (txtSave == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown.
            return new TitleBarBinding((ConstraintLayout) rootView, txtCancel, txtHeader, txtSave);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root passed to the constructor, the same object as the rootView field.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
