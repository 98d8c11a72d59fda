/*
 * Holds the five views of the own-supply dialog in final fields, each set straight from the
 * constructor argument with no lookup or check.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of dialog_add_own_supply: the supply name and price inputs and the two buttons.
 */
public final class OwnSupplyDialogBinding {
    /**
     * The CardView passed as rootView is stored as root, so code reading the dialog's top view
     * uses root, not rootView.
     */
    public final CardView root;

    public final AppCompatButton cancelButton;

    public final AppCompatButton yesButton;

    public final TextInputEditText nameEdit;

    public final TextInputEditText priceEdit;

    public OwnSupplyDialogBinding(CardView rootView, AppCompatButton cancelButton,
            AppCompatButton yesButton, TextInputEditText nameEdit, TextInputEditText priceEdit) {
        this.root = rootView;
        this.cancelButton = cancelButton;
        this.yesButton = yesButton;
        this.nameEdit = nameEdit;
        this.priceEdit = priceEdit;
    }
}

