/*
 * Records a new payment against an invoice, or edits a payment already recorded, depending on
 * which intent extra onCreate finds. onCreate fills the form from the incoming
 * InvoiceDetailsResponse or PaymentListItem and loads the session's payment modes into the
 * spinner. On first use it also runs a tap-target walkthrough. The save click checks the amount
 * and invoice id, builds a CollectPaymentRequest and sends it through ApiService with request code
 * 565564. onMessage handles the reply for that code and closes the screen on success, and the date
 * field opens a DatePickerDialog whose onDateSet writes the picked date back into the field.
 */
package norrizo.app.Activities.Invoice;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.Invoice.CollectPaymentRequest;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.Invoice.PaymentListItem;
import norrizo.app.Models.PaymentModes;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

import app.invoice.listeners.CollectPaymentDialogListener;
import app.invoice.listeners.CollectPaymentSpinnerListener;
import app.ui.adapters.PaymentModeAdapter;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.InvoiceRecordPaymentCallback;
import app.network2.InvoiceNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, date-set and network error listener, so all three callbacks share
 * the form fields that onCreate sets up.
 */
public class CreateCollectPaymentActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, DatePickerDialog.OnDateSetListener {

    public View cancelButton;
    public View saveButton;
    /**
     * ADD when opened with "invoice_detail", EDIT when opened with "Payment_edit"; it stays null
     * when neither extra is present, and then neither setup branch in onCreate runs.
     */
    public InitForWhat mode;
    //variables
    public String logTag = CreateCollectPaymentActivity.class.getName();
    /**
     * Recreated at today's date each time the date field is tapped, so the picker always opens on
     * today rather than on the date currently shown.
     */
    public Calendar pickerCalendar;
    public String dateFormat = "yyyy-MM-dd";
    public String fullDatePattern = "dd MMM yyyy";
    /**
     * Display format used by setDateOffset: a two-digit day, the short month name and a four-digit
     * year.
     */
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat(fullDatePattern);

    //Widgets
    public AppCompatTextView headerView;
    public AppCompatTextView dueDateView, invoiceBalanceView;
    public AppCompatEditText amountField;
    public TextInputEditText transactionIdField, noteField;
    public Context context;
    /**
     * Filled from the "invoice_detail" extra in ADD mode and read by the ADD branches of setup and
     * save.
     */
    public InvoiceDetailsResponse invoiceDetails;

    public Spinner paymentModeSpinner;

    public CreateCollectPaymentActivity() {
        new ArrayList<>();
        this.context = this;
        new SimpleDateFormat(dateFormat);
    }

    /**
     * Backs the spinner adapter, and is searched by id when an edit preselects its stored mode.
     */
    public ArrayList<PaymentModes> paymentModes;
    /**
     * Filled from the "Payment_edit" extra in EDIT mode; it supplies both the invoice id and the
     * payment id when an edit is saved.
     */
    public PaymentListItem paymentItem;
    public PaymentModes paymentMode;

    //util class objects
    public AppPreferences userSession;
    //networking classes
    public ApiService apiService;
    /**
     * Given to the record-payment callback on save; its context is also where the progress
     * indicator is shown.
     */
    public InvoiceNetworkCaller presenter;
    public ShowCaseState showCaseState;

    //method to show today's date moved by the given number of days
    public final void setDateOffset(AppCompatTextView dateView, int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, offset);
        UiHelper.setFormattedDate(cal, displayDateFormat, dateView);
    }

    //callback for the picked date
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The tag was set to "FromDate" when the dialog was opened from the date field, and it
        // marks dueDateView as the view to update.
        String fromdate = (String) view.getTag();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format1 = new SimpleDateFormat("dd MMM yyyy");
        // The picker's month is zero-based, the same as Calendar.MONTH, so it is set without
        // adjustment.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        if (fromdate == "FromDate") {
            UiHelper.setFormattedDate(calendar, format1, dueDateView);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view id; the cancel button, the save button and the date field
        // all use this activity as their listener.
        switch (view.getId()) {
            //sink for cancel button
            case R.id.txt_cancel:
                getOnBackPressedDispatcher().onBackPressed();
                break;    //sink for save button
            case R.id.txt_save:
                boolean isValidDataForSubmission = true;
                StringBuffer validationMessage = new StringBuffer();
                //amount validation
                if (!TextUtils.isEmpty(amountField.getText().toString().replace("$", "").trim())) {
                    try {
                        // Any parse failure is caught below with its own message, and a value of 0
                        // or less fails separately.
                        double amount = CommonUtils.parseRoundedDouble(amountField.getText().toString().replace("$", "").trim());
                        if (amount <= 0) {
                            validationMessage.append("payment amount cannot be zero,");
                            isValidDataForSubmission = false;
                        }
                    } catch (Exception e){
                        Log.d(logTag, String.valueOf(e.getMessage()));
                        validationMessage.append("Enter valid payment amount,");
                        isValidDataForSubmission = false;
                    }
                } else {
                    validationMessage.append("Enter payment amount,");
                    isValidDataForSubmission = false;
                }

                // The invoice id is checked on the edit item in EDIT mode and on the invoice
                // details otherwise, which matches where the request takes it below.
                if (mode == InitForWhat.EDIT) {
                    if (TextUtils.isEmpty(paymentItem.getInvoiceId())) {
                        isValidDataForSubmission = false;
                        validationMessage.append("invoice Id Missing,");
                    }
                } else {
                    if (TextUtils.isEmpty(invoiceDetails.getInvoiceId())) {
                        isValidDataForSubmission = false;
                        validationMessage.append("invoice Id Missing,");
                    }
                }

                //check validation failure
                if (!isValidDataForSubmission) {
                    // All failures are shown in one toast; an empty amount together with a missing
                    // id gives "Enter payment amount,invoice Id Missing,".
                    ErrorToast.showErrorToast(this, validationMessage.toString());
                }

                if (isValidDataForSubmission) {
                    CollectPaymentRequest request = new CollectPaymentRequest();
                    request.setTenantId(userSession.getUserDetails().getTenant_id());
                    request.setStaffId(userSession.getUserDetails().getUser_id());
                    // Sends the id of whichever spinner entry is selected, which is "0" when only
                    // the placeholder exists.
                    request.setPaymentMode(((PaymentModes) paymentModeSpinner.getSelectedItem()).getId());
                    // The date is read back from the displayed text, so whatever format the field
                    // shows is what CommonUtils.reformatDate receives.
                    request.setDate(CommonUtils.reformatDate(dueDateView.getText().toString().trim()));
                    // The amount is sent as the stripped text rather than the parsed double, so
                    // "12.5" goes out as typed.
                    request.setAmount(amountField.getText().toString().replace("$","").trim());
                    request.setTransactionId(transactionIdField.getText().toString().trim());
                    request.setNote(noteField.getText().toString().trim());

                    // ADD sends an empty payment id with type "add"; EDIT sends the stored invoice
                    // and payment ids with type "edit".
                    if (mode == InitForWhat.ADD) {
                        request.setInvoiceId(invoiceDetails.getInvoiceId());
                        request.setPaymentId("");
                        request.setType("add");
                    } else {
                        request.setInvoiceId(paymentItem.getInvoiceId());
                        request.setPaymentId(paymentItem.getPaymentId());
                        request.setType("edit");
                    }

                    InvoiceNetworkCaller caller = presenter;
                    ApiService service = apiService;
                    // The progress indicator is shown before the call is enqueued, and the request
                    // code given to the callback is the one onMessage checks.
                    CommonUtils.showProgress(caller.context);
                    service.recordPayment(ApiClient.getHeaders(caller.context, true), request).enqueue(new InvoiceRecordPaymentCallback(caller, 565564));
                }

                break;

            //sink for date choser
            case R.id.txt_due_date:
                pickerCalendar = Calendar.getInstance();
                int year = pickerCalendar.get(Calendar.YEAR);
                int month = pickerCalendar.get(Calendar.MONTH);
                int day = pickerCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, day);
                // The tag lets onDateSet recognise this picker as the one for dueDateView.
                dialog.getDatePicker().setTag("FromDate");
                dialog.show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_collect_payment);

        // "invoice_detail" takes precedence when both extras are present. A missing invoice or edit
        // item returns right after finish().
        if (getIntent().hasExtra("invoice_detail")) {
            invoiceDetails = getIntent().getParcelableExtra("invoice_detail");
            if (invoiceDetails == null) {
                Toast.makeText(context, "something wrong with the Edit details", Toast.LENGTH_SHORT).show();
                this.finish();
                return;
            }
            mode = InitForWhat.ADD;
        } else if (getIntent().hasExtra("Payment_edit")) {
            paymentItem = getIntent().getParcelableExtra("Payment_edit");
            if (paymentItem == null) {
                Toast.makeText(context, "something wrong with the Edit details", Toast.LENGTH_SHORT).show();
                this.finish();
                return;
            }
            mode = InitForWhat.EDIT;
        }

        cancelButton = findViewById(R.id.txt_cancel);
        saveButton = findViewById(R.id.txt_save);
        //View widgets
        headerView = findViewById(R.id.txt_header);
        invoiceBalanceView = findViewById(R.id.txt_Invoice_balance);
        dueDateView = findViewById(R.id.txt_due_date);
        amountField = findViewById(R.id.edt_received_amount);
        transactionIdField = findViewById(R.id.edt_transactionId);
        noteField = findViewById(R.id.edt_note);
        paymentModeSpinner = findViewById(R.id.spinn_paymentMode);
        //util init
        userSession = new AppPreferences(this);
        //Network init
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        // Takes this activity twice, as context and as listener; the save handler later reads its
        // context for the progress indicator.
        presenter = new InvoiceNetworkCaller(this, this);

        //binding listeners
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        dueDateView.setOnClickListener(this);

        //setup payment mode spinner
        paymentModes = userSession.getUserDetails().getPaymentModes();
        // A null or empty list from the session becomes a single placeholder with id "0", so the
        // spinner always has at least one entry.
        if (paymentModes == null || paymentModes.isEmpty()) {
            paymentModes = new ArrayList<>();
            paymentModes.add(0, new PaymentModes("0", "Select Payment Method"));
        }

        // Uses the application context and the same built-in dropdown layout for both the closed
        // and the open spinner.
        PaymentModeAdapter adapter = new PaymentModeAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item, paymentModes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentModeSpinner.setAdapter(adapter);

        // Selection changes go to CollectPaymentSpinnerListener, which receives this activity and
        // the adapter.
        paymentModeSpinner.setOnItemSelectedListener(new CollectPaymentSpinnerListener(this, adapter));

        //setup screen from the incoming objects
        if (mode == InitForWhat.ADD) {
            headerView.setText("Record A Payment");
            // Shows the currency symbol followed by the invoice's amount left to pay, or the
            // symbol alone when that amount is empty.
            invoiceBalanceView.setText(String.format("%s%s", this.getString(R.string.currency_symbols), (!TextUtils.isEmpty(invoiceDetails.getTotalLeftToPay()) ? invoiceDetails.getTotalLeftToPay() : "")));
            // The invoice's due date is written first and then replaced by today's date on the
            // next line, so ADD mode opens showing today.
            dueDateView.setText(invoiceDetails.getDueDate());
            setDateOffset(dueDateView, 0);
            // The amount is prefilled with the whole outstanding balance.
            amountField.setText(invoiceDetails.getTotalLeftToPay());
        } else if (mode == InitForWhat.EDIT) {
            Toast.makeText(context, "Edit details", Toast.LENGTH_SHORT).show();

            headerView.setText("Edit Recorded Payment");
            // A stored payment date is shown as it comes, and only a missing one falls back to
            // today.
            if (!TextUtils.isEmpty(paymentItem.getDate())) {
                dueDateView.setText(paymentItem.getDate());
            } else {
                setDateOffset(dueDateView, 0);
            }

            invoiceBalanceView.setText(String.format("%s%s", this.getString(R.string.currency_symbols), (!TextUtils.isEmpty(paymentItem.getPending_amount()) ? paymentItem.getPending_amount() : "")));
            amountField.setText((!TextUtils.isEmpty(paymentItem.getAmount()) ? paymentItem.getAmount() : ""));
            transactionIdField.setText((!TextUtils.isEmpty(paymentItem.getTransactionId()) ? paymentItem.getTransactionId() : ""));
            noteField.setText(!TextUtils.isEmpty(paymentItem.getNote()) ? paymentItem.getNote() : "");

            // Preselection needs both the mode id and the mode name on the item, plus a non-empty
            // mode list in the session; with the placeholder list it is skipped.
            if (!TextUtils.isEmpty(paymentItem.getPaymentMode()) && !TextUtils.isEmpty(paymentItem.getPaymentModeName()) && CommonUtils.isNotEmptyList(userSession.getUserDetails().getPaymentModes())) {
                Spinner s = paymentModeSpinner;
                String value = paymentItem.getPaymentMode();
                ArrayList< PaymentModes> option0 = paymentModes;
                int index = 0;
                // Case-insensitive linear search by id. With ids "1", "2", "3" and a stored mode
                // "2" the index is 1; no match leaves the first entry selected.
                for (int i = 0; i < option0.size(); i++) {
                    if (option0.get(i).getId().equalsIgnoreCase(value)) {
                        index = i;
                        break;
                    }
                }
                s.setSelection(index);
            }
        }

        showCaseState = userSession.getShowCaseState();
        // The walkthrough runs only while the session's collect-payment flag is false.
        if (!showCaseState.getCollect_payment()) {
            TapTargetSequence taskDialog = new TapTargetSequence(this);
            // Six targets shown in order (date, payment method, amount, transaction id, note,
            // save), each with the same colours, shadow, radius and cancelable setting.
            TapTarget[] tasks = new TapTarget[6];

            TapTarget dateTask = TapTarget.forView(dueDateView, "Payment date", "By default, the payment date is today's date. If you need to change it, just tap.");
            dateTask.id(1);
            dateTask.dimColor(R.color.grey_80);
            dateTask.outerCircleColor(R.color.red);
            dateTask.drawShadow(true);
            dateTask.targetRadius(50);
            dateTask.descriptionTextColor(android.R.color.white);
            dateTask.titleTextColor(android.R.color.white);
            dateTask.cancelable(true);
            dateTask.transparentTarget(true);
            tasks[0] = dateTask;

            TapTarget methodTask = TapTarget.forView(paymentModeSpinner, "Payment Method", "Select the method of payment.");
            methodTask.id(2);
            methodTask.dimColor(R.color.grey_80);
            methodTask.outerCircleColor(R.color.red);
            methodTask.drawShadow(true);
            methodTask.targetRadius(50);
            methodTask.descriptionTextColor(android.R.color.white);
            methodTask.titleTextColor(android.R.color.white);
            methodTask.cancelable(true);
            methodTask.transparentTarget(true);
            tasks[1] = methodTask;

            TapTarget amountTask = TapTarget.forView(amountField, "Amount Received", "Enter the amount you have received.");
            amountTask.id(3);
            amountTask.dimColor(R.color.grey_80);
            amountTask.outerCircleColor(R.color.red);
            amountTask.drawShadow(true);
            amountTask.targetRadius(50);
            amountTask.descriptionTextColor(android.R.color.white);
            amountTask.titleTextColor(android.R.color.white);
            amountTask.cancelable(true);
            amountTask.transparentTarget(true);
            tasks[2] = amountTask;

            TapTarget transactionTask = TapTarget.forView(transactionIdField, "Transaction ID", "If there is a transaction ID, you can enter it here.");
            transactionTask.id(4);
            transactionTask.dimColor(R.color.grey_80);
            transactionTask.outerCircleColor(R.color.red);
            transactionTask.drawShadow(true);
            transactionTask.targetRadius(50);
            transactionTask.descriptionTextColor(android.R.color.white);
            transactionTask.titleTextColor(android.R.color.white);
            transactionTask.cancelable(true);
            transactionTask.transparentTarget(true);
            tasks[3] = transactionTask;

            TapTarget noteTask = TapTarget.forView(noteField, "Note", "If you need to add any notes related to this payment, do so here.");
            noteTask.id(4);
            noteTask.dimColor(R.color.grey_80);
            noteTask.outerCircleColor(R.color.red);
            noteTask.drawShadow(true);
            noteTask.targetRadius(50);
            noteTask.descriptionTextColor(android.R.color.white);
            noteTask.titleTextColor(android.R.color.white);
            noteTask.cancelable(true);
            noteTask.transparentTarget(true);
            tasks[4] = noteTask;

            TapTarget saveTask = TapTarget.forView(saveButton, "Save", "Finally, tap save.");
            saveTask.id(4);
            saveTask.dimColor(R.color.grey_80);
            saveTask.outerCircleColor(R.color.red);
            saveTask.drawShadow(true);
            saveTask.targetRadius(50);
            saveTask.descriptionTextColor(android.R.color.white);
            saveTask.titleTextColor(android.R.color.white);
            saveTask.cancelable(true);
            saveTask.transparentTarget(true);
            tasks[5] = saveTask;

            taskDialog.targets(tasks);
            // The sequence's listener receives this activity.
            taskDialog.listener(new CollectPaymentDialogListener(this));
            taskDialog.start();
        }
        // Marks app-wide state as needing a refresh as soon as the screen is created, before
        // anything is saved.
        AppState.getInstance().needsRefresh = true;
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // Only the reply for the request code used on save is handled, and other codes are
        // ignored.
        if (requestCode == 565564) {
            try {
                Log.e(logTag, "deleteExpense: " + message);
                JSONObject mResult = new JSONObject(message);
                // Success means the string "true", compared case-insensitively. On success the
                // server message is shown, the refresh flag is set and the screen closes;
                // otherwise the message is shown and the form stays open.
                if (mResult.optString("success").equalsIgnoreCase("true")) {

                    Toast.makeText(this, mResult.optString("message"), Toast.LENGTH_SHORT).show();
                    AppState.getInstance().needsRefresh = true;
                    finish();
                } else {
                    Toast.makeText(this, mResult.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // Network failures are only logged, and the screen stays as it is.
        Log.d("Error", String.valueOf(t.getMessage()));
    }

    /**
     * ADD records a new payment for an invoice, and EDIT changes an existing payment item.
     */
    public enum InitForWhat {ADD, EDIT}
}
