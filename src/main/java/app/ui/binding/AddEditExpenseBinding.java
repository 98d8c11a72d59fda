/*
 * Holds the views of the expense form so a screen can reach them as fields instead of repeating
 * lookups. inflate builds the layout and hands its root to the private constructor, which finds
 * every view once by id under that root. getRoot then returns the same root for the caller to
 * show. No lookup result is checked, so an id absent from the layout leaves its field null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

/**
 * Views of activity_add_edit_expense, the expense form.
 */
public final class AddEditExpenseBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final ScrollView scrollView;
    public final EditText expenseName;
    public final EditText amount;
    public final SwitchCompat taxSwitch;
    public final TextView taxLabel;
    public final TextView total;
    public final EditText expenseDate;
    public final AppCompatSpinner paymentMode;
    public final EditText referenceNo;
    public final EditText description;
    public final LinearLayout receiptLayout;
    public final TextView receiptName;
    public final TextView removeReceipt;
    public final TextView noReceipt;
    public final Button save;
    public final RecyclerView taxesList;
    public final TextView addTax;
    public final CheckBox billable;
    public final TextView clientName;
    public final TextView addClient;

    /**
     * Private, so instances come only from inflate. The root must be a LinearLayout, or the cast
     * below throws ClassCastException.
     */
    private AddEditExpenseBinding(View root) {
        this.root = (LinearLayout) root;
        // findViewById searches the whole tree under root, so if an id occurs more than once, the
        // first match found is the one stored.
        toolbar = root.findViewById(R.id.toolbar);
        scrollView = root.findViewById(R.id.scroll_view);
        expenseName = root.findViewById(R.id.edt_expense_name);
        amount = root.findViewById(R.id.edt_amount);
        taxSwitch = root.findViewById(R.id.switch_tax);
        taxLabel = root.findViewById(R.id.txt_tax_label);
        total = root.findViewById(R.id.txt_total);
        expenseDate = root.findViewById(R.id.edt_expense_date);
        paymentMode = root.findViewById(R.id.spinner_payment_mode);
        referenceNo = root.findViewById(R.id.edt_reference_no);
        description = root.findViewById(R.id.edt_description);
        receiptLayout = root.findViewById(R.id.ll_receipt);
        receiptName = root.findViewById(R.id.txt_receipt_name);
        removeReceipt = root.findViewById(R.id.txt_remove_receipt);
        noReceipt = root.findViewById(R.id.txt_no_receipt);
        save = root.findViewById(R.id.btn_save);
        taxesList = root.findViewById(R.id.taxes_recycler_view);
        addTax = root.findViewById(R.id.txt_add_tax);
        billable = root.findViewById(R.id.chk_billable);
        clientName = root.findViewById(R.id.txt_client_name);
        addClient = root.findViewById(R.id.txt_add_client);
    }

    /**
     * Inflates with no parent and attachToParent false, so the root comes back detached and its
     * layout_ attributes get no LayoutParams until the caller adds it to a parent.
     */
    public static AddEditExpenseBinding inflate(LayoutInflater inflater) {
        return new AddEditExpenseBinding(inflater.inflate(R.layout.activity_add_edit_expense, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
