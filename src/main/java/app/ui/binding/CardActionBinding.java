/*
 * Holds references to the views of a card with a text input and two buttons, set once by the
 * constructor and read through public final fields.
 */
package app.ui.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;

public final class CardActionBinding {
    public final CardView cardView;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;
    public final TextInputEditText inputField;
    public final CardView root;

    public CardActionBinding(
        CardView cardView,
        AppCompatButton appCompatButton,
        AppCompatButton appCompatButton2,
        TextInputEditText textInputEditText,
        AppCompatTextView textView
    ) {
        this.cardView = cardView;
        this.positiveButton = appCompatButton;
        this.negativeButton = appCompatButton2;
        this.inputField = textInputEditText;
        // root and cardView point to the same CardView, so either field can serve as the card's
        // top-level view.
        this.root = cardView;
    }
}
