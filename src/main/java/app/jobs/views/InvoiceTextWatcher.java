/*
 * Watches the invoice dialog's search field and, 500 ms after each edit, calls
 * dialog.searchInvoices with the trimmed text if the field still has focus. Only afterTextChanged
 * does any work. It reads dialog.searchInput directly, so the dialog must have assigned that field
 * before edits arrive.
 */
package app.jobs.views;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

public class InvoiceTextWatcher implements TextWatcher {
    public final InvoiceSearchDialog dialog;

    public InvoiceTextWatcher(InvoiceSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable editable) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!dialog.searchInput.isFocused()) {
                    return;
                }

                // editable is read when the run fires, so it holds the field's latest text rather
                // than the text at the time of posting.
                String query = editable.toString().trim();

                dialog.searchInvoices(query);
            }
        }, 500); // 500ms delay
    }
}
