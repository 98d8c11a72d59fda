/*
 * Bottom sheet offering actions for one expense that is passed in as the expense_details
 * parcelable argument. onCreate reads that argument. onViewCreated hides the email and PDF rows
 * and decides whether the invoice row shows, from the expense's billable flag, its invoice id and
 * the AppConfig permissions. onClick reports the chosen row to actionListener as a request code
 * and then closes the sheet.
 */
package app.expense.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norrizo.app.Models.Expense.ExpenseDetailModel;
import norrizo.app.R;

import app.callbacks.BundleCallback;
import app.session.AppConfig;

public class ExpenseMoreActionsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener {
    public View convertToInvoiceButton, sendEmailButton, downloadPdfButton;
    public ExpenseDetailModel expenseDetails;
    public TextView convertToInvoiceText;
    /**
     * Assigned by whoever shows the sheet; onClick calls it directly, so it must be set before any
     * row is tapped.
     */
    public BundleCallback actionListener;

    //----------------------------------------------------------------------------------------------
    //------------------------------------- EVENTS -------------------------------------------------
    //----------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.expense_more_action_layout, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.MyBottomSheetDialogTheme);
        if(getArguments() != null) {
            // onViewCreated reads the billable flag and invoice fields from this, so the sheet
            // needs the expense_details argument.
            expenseDetails = getArguments().getParcelable("expense_details");
        }
    }

    /**
     * Cancelling the sheet sends nothing to actionListener.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {}

    @Override
    public void onClick(View v) {
        // Each action row maps to its own fixed code passed to onBundle with no bundle, so the
        // receiver tells actions apart by code alone.
        switch (v.getId()) {
            case R.id.convert_to_invoice:
                actionListener.onBundle(655656, null);
                break;

            case R.id.send_email:
                actionListener.onBundle(3232, null);
                break;

            case R.id.download_pdf:
                actionListener.onBundle(4343, null);
                break;

            default: break;
        }
        // The sheet closes after any click routed here, including ids that match no case.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        convertToInvoiceButton = view.findViewById(R.id.convert_to_invoice);
        sendEmailButton = view.findViewById(R.id.send_email);
        // Nothing in this class shows the email or PDF rows again, so only the invoice row can
        // become visible.
        sendEmailButton.setVisibility(View.GONE);
        downloadPdfButton = view.findViewById(R.id.download_pdf);
        downloadPdfButton.setVisibility(View.GONE);
        convertToInvoiceText = view.findViewById(R.id.txt_convert_to_invoice);
        convertToInvoiceButton.setVisibility(expenseDetails.getIsBillable()?(View.VISIBLE):(View.GONE));
        convertToInvoiceButton.setVisibility(AppConfig.getInstance().canConvertToInvoice?(View.VISIBLE):(View.GONE));
        // Every branch below sets the button's visibility, so this chain decides whether it shows.
        // A billable expense with no invoice id needs canConvertToInvoice, and a billed one with an
        // invoice needs canViewInvoice.
        if (TextUtils.isEmpty(expenseDetails.getInvoice_id()) && expenseDetails.getIsBillable()){
            convertToInvoiceButton.setVisibility(AppConfig.getInstance().canConvertToInvoice?(View.VISIBLE):(View.GONE));
        }else if (!TextUtils.isEmpty(expenseDetails.getInvoice_id()) && expenseDetails.getIsBillable()){
            // With invoice_no "42" the label reads "Generated Invoice - 42"; with an empty number
            // it becomes "Generated Invoice " with a trailing space.
            String invId =  TextUtils.isEmpty(expenseDetails.getInvoice_no()) ? "" : "- " + expenseDetails.getInvoice_no();
            String text = String.format("Generated Invoice %s", invId);
            convertToInvoiceText.setText(text);
            convertToInvoiceButton.setVisibility(AppConfig.getInstance().canViewInvoice?(View.VISIBLE):(View.GONE));
        }else{
            // Reached only for expenses that are not billable, which get no invoice row whatever
            // the permissions.
            convertToInvoiceButton.setVisibility(View.GONE);
        }


        // All three rows route to onClick, which picks the action by view id.
        convertToInvoiceButton.setOnClickListener(this);
        sendEmailButton.setOnClickListener(this);
        downloadPdfButton.setOnClickListener(this);
    }
}
