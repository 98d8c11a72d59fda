package app.ui.binding;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of visit_invoice_dialog that InvoiceDialog uses. InvoiceDialog looks the views up and
 * passes them in id order; only the root and the views it reads are kept.
 */
public final class VisitInvoiceDialogBinding {
    public final ConstraintLayout root;

    public final AppCompatButton btnCancel;

    public final AppCompatButton btnYes;

    public final TextInputEditText editAmount;

    public final RadioButton perVisit;

    public final RadioGroup sortByRG;

    public final AppCompatTextView title;

    public VisitInvoiceDialogBinding(ConstraintLayout rootView, AppCompatButton btnCancel,
            AppCompatButton btnYes, TextInputEditText editAmount, RadioButton perVisit,
            RadioGroup sortByRG, AppCompatTextView title, RadioButton totalForVisit) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnYes = btnYes;
        this.editAmount = editAmount;
        this.perVisit = perVisit;
        this.sortByRG = sortByRG;
        this.title = title;
    }
}

