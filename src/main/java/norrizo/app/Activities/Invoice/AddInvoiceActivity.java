package norrizo.app.Activities.Invoice;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import norrizo.app.R;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.Invoice.AddInvoiceRequest;
import norrizo.app.Models.Invoice.ForNewInvoicingDetail;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.ShowCaseState;

import app.invoice.listeners.InvoiceAmountWatcher;
import app.invoice.listeners.InvoiceDialogListener;
import app.invoice.listeners.InvoiceSpinnerListener;
import app.invoice.listeners.ResetInvoiceFlagRunnable;
import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;
import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates an invoice. The client and line items come from the extras: "invoice_bundle" (a
 * ForNewInvoicingDetail from a job visit), "client_data" (a ClientListModel) or
 * "duplicate_invoice_bundle" (an InvoiceDetailsResponse to copy); without them the client is picked
 * here. The user sets the dates and a discount, and the invoice goes to invoice-store. On success the
 * new invoice's details open.
 */
public class AddInvoiceActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /** Discount types in spinner order; the first is a percentage of the subtotal. */
    public static final String[] DISCOUNT_TYPES = {"Percent (%)", "Fixed amount"};

    public AppPreferences sessionManager;
    public ShowCaseState showcaseState;
    public ApiService viewModel;
    /** True while a save is on its way, so a second tap sends nothing. */
    public boolean isBusy;

    public AppCompatTextView cancelButton, saveButton, clientNameView, addClientView, dateView, dueDateView, subtotalView, totalView;
    public Spinner discountTypeSpinner;
    public AppCompatEditText amountInput;
    /** The view the showcase scrolls to after its discount step. */
    public View scrollTargetView;

    public ClientListModel selectedClient;
    public PropertiesList selectedProperty;
    public String jobId;
    public ArrayList<String> jobVisitIds;
    public ArrayList<ProductServiceLineItem> lineItems = new ArrayList<>();
    public double subtotal, discountAmount, total;

    public SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invoice);
        cancelButton = findViewById(R.id.txt_cancel);
        saveButton = findViewById(R.id.txt_save);
        clientNameView = findViewById(R.id.txt_client_name);
        addClientView = findViewById(R.id.txt_add_client);
        dateView = findViewById(R.id.txt_date);
        dueDateView = findViewById(R.id.txt_expirydate);
        subtotalView = findViewById(R.id.txt_sub_total);
        discountTypeSpinner = findViewById(R.id.spinn_discount_type);
        amountInput = findViewById(R.id.edit_discount_value);
        totalView = findViewById(R.id.txt_total);
        scrollTargetView = totalView;

        sessionManager = new AppPreferences(this);
        viewModel = ApiClient.getRetrofit(this).create(ApiService.class);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        addClientView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        dueDateView.setOnClickListener(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, DISCOUNT_TYPES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        discountTypeSpinner.setAdapter(adapter);
        discountTypeSpinner.setOnItemSelectedListener(new InvoiceSpinnerListener(this));
        amountInput.addTextChangedListener(new InvoiceAmountWatcher(this));

        // Due in a week unless the copied invoice says otherwise.
        dateView.setText(displayDateFormat.format(Calendar.getInstance().getTime()));
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DATE, 7);
        dueDateView.setText(displayDateFormat.format(due.getTime()));

        Intent intent = getIntent();
        if (intent.hasExtra("invoice_bundle")) {
            ForNewInvoicingDetail detail = intent.getParcelableExtra("invoice_bundle");
            selectedClient = new ClientListModel();
            selectedClient.setId(detail.getClientId());
            selectedClient.setFirstname(detail.getClientName());
            selectedProperty = new PropertiesList();
            selectedProperty.setProperty_id(detail.getPropertyId());
            selectedProperty.setStreet1(detail.getPropertyStreet());
            selectedProperty.setStreet_2(detail.getPropertyStreet2());
            selectedProperty.setCity(detail.getPropertyCity());
            selectedProperty.setState(detail.getPropertyState());
            selectedProperty.setZip(detail.getPropertyZip());
            selectedProperty.setCountry_id(detail.getPropertyCountryId());
            jobId = detail.getJobId();
            jobVisitIds = detail.getJobVisitIds();
            if (detail.getLineItemDetails() != null) lineItems.addAll(detail.getLineItemDetails());
        } else if (intent.hasExtra("client_data")) {
            selectedClient = intent.getParcelableExtra("client_data");
            selectedProperty = selectedClient == null ? null : selectedClient.getProperty();
        } else if (intent.hasExtra("duplicate_invoice_bundle")) {
            InvoiceDetailsResponse copy = intent.getParcelableExtra("duplicate_invoice_bundle");
            selectedClient = new ClientListModel();
            selectedClient.setId(copy.getClientId());
            selectedClient.setFirstname(copy.getClientName());
            selectedProperty = new PropertiesList();
            selectedProperty.setProperty_id(copy.getPropertyId());
            selectedProperty.setStreet1(copy.getStreet1());
            selectedProperty.setStreet_2(copy.getStreet_2());
            selectedProperty.setCity(copy.getCity());
            selectedProperty.setState(copy.getState());
            selectedProperty.setZip(copy.getZip());
            selectedProperty.setCountry_id(copy.getCountryId());
            if (copy.getItemList() != null) lineItems.addAll(copy.getItemList());
            boolean fixed = copy.getIsPercent() != null && copy.getIsPercent() == 0;
            discountTypeSpinner.setSelection(fixed ? 1 : 0);
            String value = fixed ? copy.getFixedValue() : copy.getPercentValue();
            amountInput.setText(TextUtils.isEmpty(value) ? "" : value);
        }
        showClient();
        updateTotals(this);

        showcaseState = sessionManager.getShowCaseState();
        if (showcaseState == null) showcaseState = new ShowCaseState();
        if (!Boolean.TRUE.equals(showcaseState.getCreate_invoice())) {
            ArrayList<TapTarget> targets = new ArrayList<>();
            targets.add(TapTarget.forView(addClientView, "Client", "Pick who this invoice is for.").id(0));
            targets.add(TapTarget.forView(discountTypeSpinner, "Discount", "Give a percentage or a fixed amount off.").id(1));
            targets.add(TapTarget.forView(totalView, "Total", "The amount the client pays.").id(2));
            new TapTargetSequence(this).targets(targets).listener(new InvoiceDialogListener(this)).start();
        }
    }

    /**
     * Recomputes the subtotal from the line items, the discount from the type and amount fields, and
     * the total, and shows them.
     */
    public static void updateTotals(AddInvoiceActivity activity) {
        double subtotal = 0;
        for (ProductServiceLineItem item : activity.lineItems) subtotal += item.getFinalTotal();
        double value;
        try {
            value = Double.parseDouble(activity.amountInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        double discount = activity.discountTypeSpinner.getSelectedItemPosition() == 0 ? subtotal * value / 100 : value;
        activity.subtotal = subtotal;
        activity.discountAmount = discount;
        activity.total = subtotal - discount;
        activity.subtotalView.setText(String.format(Locale.US, "Subtotal: %.2f", subtotal));
        activity.totalView.setText(String.format(Locale.US, "Total: %.2f", activity.total));
    }

    public final void showClient() {
        if (selectedClient == null || TextUtils.isEmpty(selectedClient.getId())) {
            clientNameView.setVisibility(View.GONE);
            addClientView.setText("Add Client");
        } else {
            clientNameView.setVisibility(View.VISIBLE);
            clientNameView.setText(String.format("%s %s", CommonUtils.nullToEmpty(selectedClient.getFirstname()),
                    CommonUtils.nullToEmpty(selectedClient.getLastname())).trim());
            addClientView.setText("Change Client");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                finish();
                break;
            case R.id.txt_add_client:
                startActivityForResult(new Intent(this, GetClientActivity.class), 702);
                break;
            case R.id.txt_date:
            case R.id.txt_expirydate:
                Calendar today = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                dialog.getDatePicker().setTag(v.getId());
                dialog.show();
                break;
            case R.id.txt_save:
                saveInvoice();
                break;
        }
    }

    @Override
    public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, day);
        AppCompatTextView target = (Integer) datePicker.getTag() == R.id.txt_date ? dateView : dueDateView;
        target.setText(displayDateFormat.format(cal.getTime()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 702 && resultCode == RESULT_OK) {
            // A new client brings its own property, replacing any earlier one.
            selectedClient = GetClientActivity.getSelectedClient(data);
            selectedProperty = selectedClient == null ? null : selectedClient.getProperty();
            showClient();
        }
    }

    public final void saveInvoice() {
        if (isBusy) return;
        if (selectedClient == null || TextUtils.isEmpty(selectedClient.getId())) {
            ErrorToast.showErrorToast(this, "Add Client");
            return;
        }
        updateTotals(this);
        boolean percent = discountTypeSpinner.getSelectedItemPosition() == 0;
        String value = amountInput.getText().toString().trim();
        AddInvoiceRequest request = new AddInvoiceRequest();
        request.setType("add");
        request.setTenantId(sessionManager.getUserDetails().getTenant_id());
        request.setStaffId(sessionManager.getUserDetails().getUser_id());
        request.setClientId(selectedClient.getId());
        if (selectedProperty != null) {
            request.setPropertyId(selectedProperty.getProperty_id());
            request.setStreet1(selectedProperty.getStreet1());
            request.setStreet2(selectedProperty.getStreet_2());
            request.setCity(selectedProperty.getCity());
            request.setState(selectedProperty.getState());
            request.setZip(selectedProperty.getZip());
            request.setCountryId(selectedProperty.getCountry_id());
        }
        request.setInvoiceDate(CommonUtils.reformatDate(dateView.getText().toString()));
        request.setDueDate(CommonUtils.reformatDate(dueDateView.getText().toString()));
        request.setJobId(jobId);
        request.setJobVisitIds(jobVisitIds);
        request.setItemList(lineItems);
        request.setIsPercent(percent ? "1" : "0");
        request.setDiscountType(percent ? "percent" : "fixed");
        request.setPercentValue(percent ? value : "");
        request.setFixedValue(percent ? "" : value);
        request.setDicountAmount(String.format(Locale.US, "%.2f", discountAmount));
        request.setSubtotal(String.format(Locale.US, "%.2f", subtotal));
        request.setTotal(String.format(Locale.US, "%.2f", total));

        isBusy = true;
        viewModel.storeInvoice(ApiClient.getHeaders(this, true), request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                runOnUiThread(new ResetInvoiceFlagRunnable(AddInvoiceActivity.this));
                onInvoiceStored(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                runOnUiThread(new ResetInvoiceFlagRunnable(AddInvoiceActivity.this));
                Toast.makeText(AddInvoiceActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** On success the invoice lists reload and the new invoice's details open in place of this screen. */
    public final void onInvoiceStored(String body) {
        try {
            JSONObject root = new JSONObject(body == null ? "{}" : body);
            Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
            if (!root.optString("success").equalsIgnoreCase("true")) return;
            AppState.getInstance().refreshRequired = true;
            JSONObject data = root.optJSONObject("data");
            if (data != null && !data.optString("invoice_id").isEmpty()) {
                startActivity(new Intent(this, InvoiceDetailsActivity.class)
                        .putExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID, data.optString("invoice_id")));
            }
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
