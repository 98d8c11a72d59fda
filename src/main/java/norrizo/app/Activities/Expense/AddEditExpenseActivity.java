/*
 * Runs a single form that creates, duplicates or updates an expense. onCreate chooses the mode
 * from the intent extras and fills the form, and only then attaches its listeners. Every change to
 * the amount, the tax switch or the tax list recomputes taxValue with applyTax before updateTotal
 * redraws the total, and save later sends that same taxValue. Picker results return through
 * onActivityResult, where the request code decides whether a tax, a client or a receipt file is
 * taken. Server replies reach onMessage under request codes 300 and 301.
 */
package norrizo.app.Activities.Expense;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.Tax.GetTaxActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.Expense.ExpenseDetailModel;
import norrizo.app.Models.PaymentModes;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import app.events.ErrorListener;
import app.expense.listeners.AddExpenseCallback;
import app.expense.listeners.ExpenseAmountWatcher;
import app.expense.listeners.ExpenseSaveClickListener;
import app.expense.listeners.ItemSpinnerListener;
import app.expense.listeners.NoOpCheckedChangeListener;
import app.expense.listeners.TaxToggleListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.ExpenseNetworkCaller;
import app.network2.AddEditExpenseCallback;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.PaymentModeAdapter;
import app.ui.adapters.TaxAmountAdapter;
import app.ui.binding.AddEditExpenseBinding;
import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds an expense, or edits one: the extras "expense_details" (with "expense_id") edit that
 * expense, "duplicate_expense_bundle" fills a new one from it, none opens an empty form. Taxes come
 * from the tax picker (GetTaxActivity, 513), a billable expense's client from the client picker
 * (702), the receipt image from the image picker. Saves through "expense" (request 301), the receipt
 * as its "receipt" part; removing the stored receipt goes through "expense-delete-receipt" (request 300).
 */
public class AddEditExpenseActivity extends AppCompatActivity implements ErrorListener {

    public AddEditExpenseBinding binding;
    public AppPreferences sessionManager;
    public ShowCaseState tutorialStatus;
    public ApiService apiService;
    /**
     * Built with this activity as its ErrorListener; save also uses its context for the progress
     * dialog.
     */
    public ExpenseNetworkCaller networkCaller;

    public EditText amountEditText;
    public SwitchCompat taxSwitch;
    public TextView taxLabel;
    public View receiptLayout, addReceiptLayout;

    /** "" for a new expense. */
    public String expenseId = "";
    /** The stored receipt's link; null when the expense has none (or it was removed). */
    public String receiptImage;
    /**
     * Read only by save, which sends an empty payment_mode_id while it is null.
     */
    public PaymentModes selectedPaymentMode;
    /** The taxes of the expense this form was opened with; a new expense carries none. */
    public ArrayList<TaxModel> taxes = new ArrayList<>();
    /** The tax part of the amount, set by applyTax. */
    public double taxValue;
    /** The receipt image picked here, sent with the next save. */
    public File receiptFile;
    /**
     * "" means no client; showClient picks its labels from this field, not from the name it is
     * given.
     */
    public String clientId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AddEditExpenseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sessionManager = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        networkCaller = new ExpenseNetworkCaller(this, this);
        amountEditText = binding.amount;
        taxSwitch = binding.taxSwitch;
        taxLabel = binding.taxLabel;
        receiptLayout = binding.receiptLayout;
        addReceiptLayout = binding.noReceipt;

        // A null list is replaced by an empty one so the adapter and the selection loop in fill
        // still work.
        ArrayList<PaymentModes> paymentModes = sessionManager.getUserDetails().getPaymentModes();
        if (paymentModes == null) {
            paymentModes = new ArrayList<>();
        }
        PaymentModeAdapter paymentModeAdapter = new PaymentModeAdapter(this, android.R.layout.simple_spinner_dropdown_item, paymentModes);
        binding.paymentMode.setAdapter(paymentModeAdapter);
        binding.paymentMode.setOnItemSelectedListener(new ItemSpinnerListener(this, paymentModeAdapter));

        ExpenseDetailModel details = getIntent().getParcelableExtra("expense_details");
        // editing is decided before the duplicate fallback, so a duplicate fills the fields but
        // keeps expenseId "" and no stored receipt.
        boolean editing = details != null;
        if (details == null) {
            details = getIntent().getParcelableExtra("duplicate_expense_bundle");
        }
        if (editing) {
            expenseId = CommonUtils.nullToEmpty(getIntent().getStringExtra("expense_id"));
            // An empty link is stored as null, so the receipt visibility checks only need to test
            // for null.
            receiptImage = TextUtils.isEmpty(details.getReceiptLink()) ? null : details.getReceiptLink();
            binding.receiptName.setText(details.getReceiptName());
        }
        getSupportActionBar().setTitle(editing ? "Edit Expense" : "Add Expense");
        // Default prefix for an empty form; fill overwrites it when details exist.
        amountEditText.setText("$");
        if (details != null) {
            fill(details, paymentModes);
        }
        // Exactly one of the two layouts shows: the stored receipt or the add-receipt prompt.
        receiptLayout.setVisibility(receiptImage != null ? View.VISIBLE : View.GONE);
        addReceiptLayout.setVisibility(receiptImage != null ? View.GONE : View.VISIBLE);

        // Listeners are attached only after fill, so the amount text and switch state set while
        // filling do not reach them.
        amountEditText.addTextChangedListener(new ExpenseAmountWatcher(this));
        taxSwitch.setOnCheckedChangeListener(new TaxToggleListener(this));
        binding.removeReceipt.setOnClickListener(new ExpenseSaveClickListener(this));
        addReceiptLayout.setOnClickListener(v -> ImagePicker.with(this).compress(1024).maxResultSize(1080, 1080).start());
        binding.addTax.setOnClickListener(v -> startActivityForResult(new Intent(this, GetTaxActivity.class), 513));
        binding.addClient.setOnClickListener(v -> startActivityForResult(new Intent(this, GetClientActivity.class), 702));
        binding.billable.setOnCheckedChangeListener(new NoOpCheckedChangeListener(this));
        binding.taxesList.setLayoutManager(new LinearLayoutManager(this));
        binding.save.setOnClickListener(v -> save());
        // applyTax must run first because updateTotal takes the taxValue it computes.
        applyTax(this, taxSwitch.isChecked());
        updateTotal(taxValue);
        // A new expense has clientId "", so this shows "No client" and "Add Client".
        showClient(details == null ? "" : details.getClientName());

        tutorialStatus = sessionManager.getShowCaseState();
        if (!tutorialStatus.getCreate_expense()) {
            showTutorial();
        }
    }

    private void fill(ExpenseDetailModel details, ArrayList<PaymentModes> paymentModes) {
        binding.expenseName.setText(details.getExpenseName());
        String amount = CommonUtils.nullToEmpty(details.getExpenseAmount());
        // The "$" is added only once: "12.50" becomes "$12.50" and "$12.50" stays as it is.
        amountEditText.setText(amount.startsWith("$") ? amount : "$" + amount);
        binding.expenseDate.setText(details.getExpenseDate());
        binding.referenceNo.setText(details.getReferenceNo());
        binding.description.setText(details.getDescription());
        // Null taxes keep the empty list so the tax loops never see null.
        if (details.getTaxes() != null) {
            taxes = details.getTaxes();
        }
        taxSwitch.setChecked(details.getIsTaxIncluded());
        binding.billable.setChecked(details.getIsBillable());
        clientId = CommonUtils.nullToEmpty(details.getClientId());
        // Rows with a null id are skipped; if several ids match, the last one is selected, and
        // with no match the spinner keeps its default.
        for (int i = 0; i < paymentModes.size(); i++) {
            if (paymentModes.get(i).getId() != null && paymentModes.get(i).getId().equals(details.getPaymentModeId())) {
                binding.paymentMode.setSelection(i);
            }
        }
    }

    private void showTutorial() {
        TapTarget amountTarget = TapTarget.forView(amountEditText, "Amount", "Enter what the expense cost.").id(1);
        TapTarget saveTarget = TapTarget.forView(binding.save, "Save", "Tap here to save the expense.").id(5);
        // Two steps, the amount field and then the save button, handled by AddExpenseCallback.
        new TapTargetSequence(this).targets(amountTarget, saveTarget).listener(new AddExpenseCallback(this)).start();
    }

    /** The amount typed, without the "$" and thousands separators; 0 when it is no number. */
    public double amount() {
        try {
            // "$1,234.50" parses to 1234.5; a lone "$" leaves "", which throws
            // NumberFormatException and gives 0.
            return Double.parseDouble(amountEditText.getText().toString().replace("$", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sets the activity's taxValue from its amount and taxes: the tax part of the amount when the
     * amount includes tax, else the tax on top of it.
     */
    public static void applyTax(AddEditExpenseActivity activity, boolean included) {
        double rate = 0;
        // Rates are added up and null rates skipped: taxes of 5 and 10 give 15.
        for (TaxModel tax : activity.taxes) {
            if (tax.getTaxRate() != null) {
                rate += tax.getTaxRate();
            }
        }
        double amount = activity.amount();
        // With rate 15, an amount of 115 that includes tax gives 115 - 115/1.15 = 15, and an
        // amount of 100 that excludes it gives 100 × 0.15 = 15; no taxes give 0 either way.
        activity.taxValue = included ? amount - amount / (1 + rate / 100) : amount * rate / 100;
    }

    /** Shows the total: the amount, plus the tax when the amount excludes it; and each tax on the amount before tax. */
    public void updateTotal(double taxValue) {
        // With the 15% example, 115 with tax included shows total 115, and 100 without it shows
        // 100 + 15 = 115.
        double total = taxSwitch.isChecked() ? amount() : amount() + taxValue;
        binding.total.setText(String.format(Locale.US, "Total: $%.2f (tax $%.2f)", total, taxValue));
        // The adapter is rebuilt on every call and gets the amount before tax (115 - 15 = 100 in
        // both examples); its callback recomputes the tax and redraws the total.
        binding.taxesList.setAdapter(new TaxAmountAdapter(this, taxes, String.valueOf(total - taxValue), () -> {
            applyTax(this, taxSwitch.isChecked());
            updateTotal(this.taxValue);
        }));
    }

    public final void showClient(String name) {
        binding.clientName.setText(TextUtils.isEmpty(clientId) ? "No client" : name);
        binding.addClient.setText(TextUtils.isEmpty(clientId) ? "Add Client" : "Change Client");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results change nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 513) {
            TaxModel tax = GetTaxActivity.getSelectedTax(data);
            if (tax == null) return;
            // A tax whose name is already in the list is not added again; TextUtils.equals also
            // matches two null names.
            for (TaxModel model : taxes) {
                if (TextUtils.equals(model.getName(), tax.getName())) return;
            }
            taxes.add(tax);
            applyTax(this, taxSwitch.isChecked());
            updateTotal(taxValue);
        } else if (requestCode == 702) {
            ClientListModel client = GetClientActivity.getSelectedClient(data);
            if (client == null) return;
            clientId = client.getId();
            // Null name parts become empty and the result is trimmed, so a first name "Ann" with a
            // null last name shows "Ann".
            showClient(String.format("%s %s", CommonUtils.nullToEmpty(client.getFirstname()), CommonUtils.nullToEmpty(client.getLastname())).trim());
        } else if (requestCode == ImagePicker.REQUEST_CODE && ImagePicker.getFilePath(data) != null) {
            receiptFile = new File(ImagePicker.getFilePath(data));
            binding.receiptName.setText(receiptFile.getName());
            receiptLayout.setVisibility(View.VISIBLE);
            addReceiptLayout.setVisibility(View.GONE);
        }
    }

    public final void save() {
        String name = binding.expenseName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            binding.expenseName.setError("Please enter the expense name");
            return;
        }
        // Also stops an amount that does not parse, since amount() returns 0 for it.
        if (amount() <= 0) {
            amountEditText.setError("Please enter the amount");
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        params.put("expense_id", CommonUtils.toRequestBody(expenseId));
        params.put("tenant_id", CommonUtils.toRequestBody(sessionManager.getTenantId()));
        params.put("user_id", CommonUtils.toRequestBody(sessionManager.getStaffId()));
        params.put("expense_name", CommonUtils.toRequestBody(name));
        // Locale.US keeps the decimal point a period whatever the device locale is.
        params.put("expense_amount", CommonUtils.toRequestBody(String.format(Locale.US, "%.2f", amount())));
        params.put("is_tax_included", CommonUtils.toRequestBody(taxSwitch.isChecked() ? "1" : "0"));
        // Sends the value the last applyTax call computed, not one computed again here.
        params.put("tax_amount", CommonUtils.toRequestBody(String.format(Locale.US, "%.2f", taxValue)));
        params.put("expense_date", CommonUtils.toRequestBody(binding.expenseDate.getText().toString().trim()));
        params.put("payment_mode_id", CommonUtils.toRequestBody(selectedPaymentMode != null ? selectedPaymentMode.getId() : ""));
        params.put("reference_no", CommonUtils.toRequestBody(binding.referenceNo.getText().toString().trim()));
        params.put("description", CommonUtils.toRequestBody(binding.description.getText().toString().trim()));
        // The tax list goes as one JSON array text built by Gson.
        params.put("taxes", CommonUtils.toRequestBody(new Gson().toJson(taxes)));
        params.put("billable", CommonUtils.toRequestBody(binding.billable.isChecked() ? "1" : "0"));
        // client_id is sent whether or not billable is checked.
        params.put("client_id", CommonUtils.toRequestBody(clientId));
        // A receipt picked here and not removed again goes with the expense.
        List<MultipartBody.Part> receipt = receiptFile != null && receiptLayout.getVisibility() == View.VISIBLE
                ? Collections.singletonList(CommonUtils.createImagePart("receipt", receiptFile)) : null;
        CommonUtils.showProgressDialog(networkCaller.context);
        // Code 301 makes a successful reply close the form in onMessage.
        apiService.createExpense(ApiClient.getHeaders(this, true), params, receipt)
                .enqueue(new AddEditExpenseCallback(networkCaller, 301));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the form without saving.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            boolean success = jsonObject.optString("success").equalsIgnoreCase("true");
            // The server message is shown for both success and failure before the request code is
            // checked.
            Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            if (!success) {
                return;
            }
            // Code 300 drops the stored receipt link and brings back the add-receipt prompt.
            if (requestCode == 300) {
                receiptImage = null;
                receiptLayout.setVisibility(View.GONE);
                addReceiptLayout.setVisibility(View.VISIBLE);
            } else if (requestCode == 301) {
                // The lists reload when they show again.
                AppState.getInstance().shouldRefresh = true;
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Every failed request shows the same message, whatever its request code.
        Toast.makeText(this, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
    }
}
