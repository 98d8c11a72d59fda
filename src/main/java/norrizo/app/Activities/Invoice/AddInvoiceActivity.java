/*
 * Builds a new invoice from a client, line items, taxes, a discount, two dates and an optional
 * contract, and posts it. onCreate seeds the form from the first extra present, then draws the
 * client, the contract row and the lines. Line and tax changes run the static updateTotals, which
 * stores subtotal, tax, discount and total in fields and shows them. saveInvoice runs it once more
 * so the request carries current figures. The client, line, tax and contract pickers answer
 * through onActivityResult by request code, and the store reply goes through onInvoiceStored.
 */
package norrizo.app.Activities.Invoice;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import norrizo.app.R;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.Estimate.AddLineActivity;
import norrizo.app.Activities.Tax.GetTaxActivity;
import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.Invoice.AddInvoiceRequest;
import norrizo.app.Models.Invoice.ForNewInvoicingDetail;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TaxModel;
import app.core.ProItemResolver;
import app.invoice.listeners.AddInvoiceUpgradeCallback;
import app.invoice.listeners.AddInvoiceContractArrowUpgradeCallback;
import app.invoice.listeners.AddInvoiceContractUpgradeCallback;

import app.invoice.listeners.InvoiceAmountWatcher;
import app.invoice.listeners.InvoiceDialogListener;
import app.invoice.listeners.InvoiceSpinnerListener;
import app.invoice.listeners.ResetInvoiceFlagRunnable;
import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;
import app.ui.adapters.EditableLineItemsAdapter;
import app.ui.adapters.TaxAmountAdapter;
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
 * here. The user adds line items (AddLineActivity, 12121), taxes on the whole invoice (GetTaxActivity,
 * 513), a discount taken after tax, and a contract when the plan holds contracts (otherwise the
 * upgrade offer); the invoice goes to invoice-store. On success the new invoice's details open.
 */
public class AddInvoiceActivity extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /** Discount types in spinner order; the first is a percentage of the subtotal. */
    public static final String[] DISCOUNT_TYPES = {"Percent (%)", "Fixed amount"};

    public AppPreferences sessionManager;
    /**
     * Read in onCreate. A new empty state stands in when none is stored.
     */
    public ShowCaseState showcaseState;
    public ApiService apiService;
    /** True while a save is on its way, so a second tap sends nothing. */
    public boolean isBusy;

    public AppCompatTextView cancelButton, saveButton, clientNameView, addClientView, dateView, dueDateView, subtotalView, totalView;
    public AppCompatTextView addItemView, addTaxView, taxTotalView, discountView, contractView, proTagView;
    public View contractArrow;
    public RecyclerView lineItemsList, taxesList;
    public Spinner discountTypeSpinner;
    public AppCompatEditText amountInput;
    /** The view the showcase scrolls to after its discount step. */
    public View scrollTargetView;

    /**
     * Null until a client comes from an extra or the picker. saveInvoice will not send without one
     * that has a non-empty id.
     */
    public ClientListModel selectedClient;
    /**
     * Follows the client each time a client is set. Its address fields are sent only when it is
     * not null.
     */
    public PropertiesList selectedProperty;
    /**
     * jobId and jobVisitIds are set only from the "invoice_bundle" extra and are otherwise sent as
     * null.
     */
    public String jobId;
    public ArrayList<String> jobVisitIds;
    /**
     * The same list is read by the line adapter, updateTotals and the request. Edits replace
     * entries in place, so all three see the same lines.
     */
    public ArrayList<ProductServiceLineItem> lineItems = new ArrayList<>();
    /** The line being edited in AddLineActivity; -1 while a new line is added. */
    public int editedLine = -1;
    /** "global": the taxes below apply to the whole invoice; "for_item": each line carries its own. */
    public String taxType = "global";
    /**
     * Invoice-wide taxes. They are used in the totals and sent only while taxType is "global".
     */
    public ArrayList<TaxModel> taxes = new ArrayList<>();
    public ContractModel selectedContract;
    /**
     * Written only by updateTotals and read by saveInvoice when it builds the request.
     */
    public double subtotal, taxAmount, discountAmount, total;

    /**
     * Locale.US keeps the month names the same on every device. saveInvoice reads the dates back
     * from this shown text.
     */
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
        // The showcase scroll target starts as the total row.
        scrollTargetView = totalView;
        addItemView = findViewById(R.id.txt_add_item);
        addTaxView = findViewById(R.id.txt_add_tax);
        taxTotalView = findViewById(R.id.txt_total_tax);
        discountView = findViewById(R.id.txt_discount_amount);
        contractView = findViewById(R.id.selected_contract);
        proTagView = findViewById(R.id.pro_tag);
        contractArrow = findViewById(R.id.forword_arrow);
        lineItemsList = findViewById(R.id.recycler_lineItems);
        taxesList = findViewById(R.id.taxes_recycler_view);
        lineItemsList.setLayoutManager(new LinearLayoutManager(this));
        taxesList.setLayoutManager(new LinearLayoutManager(this));

        sessionManager = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        addClientView.setOnClickListener(this);
        dateView.setOnClickListener(this);
        dueDateView.setOnClickListener(this);
        addItemView.setOnClickListener(this);
        addTaxView.setOnClickListener(this);
        contractView.setOnClickListener(this);
        contractArrow.setOnClickListener(this);
        // Position 0 is percent and 1 is fixed, following DISCOUNT_TYPES. updateTotals,
        // saveInvoice and the copy branch below all depend on that order.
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
        // The extras are checked in this order, and only the first one found is used.
        if (intent.hasExtra("invoice_bundle")) {
            ForNewInvoicingDetail detail = intent.getParcelableExtra("invoice_bundle");
            // A visit supplies only the client's id and first name. The last name is never set
            // here.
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
            // A visit's lines carry their own taxes.
            if (!lineItems.isEmpty()) taxType = "for_item";
        } else if (intent.hasExtra("client_data")) {
            selectedClient = intent.getParcelableExtra("client_data");
            // A null client in the extra leaves both the client and the property null.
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
            // The fallback is "for_item" when the copy brought lines and "global" when it brought
            // none.
            taxType = CommonUtils.defaultIfEmpty(copy.getTaxType(), lineItems.isEmpty() ? "global" : "for_item");
            // For a "for_item" copy the invoice-wide taxes list stays empty.
            if (taxType.equalsIgnoreCase("global") && copy.getGlobalTax() != null) taxes.addAll(copy.getGlobalTax());
            if (!TextUtils.isEmpty(copy.getTerm_contracts_id())) {
                selectedContract = new ContractModel();
                selectedContract.setId(copy.getTerm_contracts_id());
                selectedContract.setTitle(copy.getTerm_contracts_title());
                selectedContract.setDescription(copy.getTerm_contracts_description());
            }
            // Only an explicit 0 means a fixed discount, and null or any other value selects
            // percent. For example, isPercent 0 selects position 1 and fills the field with the
            // fixed value.
            boolean fixed = copy.getIsPercent() != null && copy.getIsPercent() == 0;
            discountTypeSpinner.setSelection(fixed ? 1 : 0);
            String value = fixed ? copy.getFixedValue() : copy.getPercentValue();
            amountInput.setText(TextUtils.isEmpty(value) ? "" : value);
        }
        // Runs after the extras so their client, contract and tax mode are drawn. showLineItems
        // also works out the first totals.
        showClient();
        setupContract();
        // The add-tax link exists only in global mode. In "for_item" mode the lines carry the
        // taxes.
        addTaxView.setVisibility(taxType.equalsIgnoreCase("global") ? View.VISIBLE : View.GONE);
        showLineItems();

        showcaseState = sessionManager.getShowCaseState();
        if (showcaseState == null) showcaseState = new ShowCaseState();
        // A null create_invoice flag counts as not shown yet, so the sequence runs.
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
        // In "for_item" mode each line's own tax total is summed. In global mode the lines' taxes
        // are ignored and the taxes list is applied instead.
        double subtotal = 0, tax = 0;
        boolean global = activity.taxType.equalsIgnoreCase("global");
        for (ProductServiceLineItem item : activity.lineItems) {
            subtotal += item.getSubTotal();
            if (!global) tax += item.getTaxTotal();
        }
        if (global) {
            for (TaxModel model : activity.taxes) {
                // Each global tax is worked on the subtotal before discount and rounded to cents
                // on its own. It is written back into its model so the tax list shows that figure
                // and the request carries it.
                double part = CommonUtils.roundToTwoDecimals(CommonUtils.taxAmount(model, subtotal));
                model.setCalculatedAmount(String.valueOf(part));
                tax += part;
            }
        }
        double value;
        try {
            value = Double.parseDouble(activity.amountInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        // The discount comes off the amount with tax ("after_tax").
        double discount = activity.discountTypeSpinner.getSelectedItemPosition() == 0 ? (subtotal + tax) * value / 100 : value;
        activity.subtotal = subtotal;
        activity.taxAmount = tax;
        activity.discountAmount = discount;
        activity.total = subtotal + tax - discount;
        activity.subtotalView.setText(String.format(Locale.US, "Subtotal: %.2f", subtotal));
        activity.taxTotalView.setText(String.format(Locale.US, "Tax: %.2f", tax));
        activity.discountView.setText(String.format(Locale.US, "Discount: -%.2f", discount));
        activity.totalView.setText(String.format(Locale.US, "Total: %.2f", activity.total));
        // A new tax adapter is built on every recompute with the new subtotal and a callback that
        // runs updateTotals again.
        activity.taxesList.setAdapter(new TaxAmountAdapter(activity, activity.taxes, String.valueOf(subtotal), () -> updateTotals(activity)));
    }

    /** Lists the lines, each editable in AddLineActivity or removable, and works the totals out again. */
    public final void showLineItems() {
        // A new adapter is built on each call. Its callback gets an action string and the line it
        // came from.
        lineItemsList.setAdapter(new EditableLineItemsAdapter(this, lineItems, (action, lineItem) -> {
            if (action.equals("edit_line_item")) {
                // indexOf gives the first equal entry. Keeping its position lets the result
                // replace that line instead of adding one.
                editedLine = lineItems.indexOf(lineItem);
                // The current tax mode goes with the line, so the line screen knows whether lines
                // carry their own taxes.
                startActivityForResult(new Intent(this, AddLineActivity.class).putExtra(AddLineActivity.EXTRA_LINE_ITEM, lineItem)
                        .putExtra("previousTaxType", taxType), 12121);
            } else if (action.equals("delete_line_item")) {
                // Removing the line and calling showLineItems again redraws both the list and the
                // totals.
                lineItems.remove(lineItem);
                showLineItems();
            }
        }));
        updateTotals(this);
    }

    /**
     * The contract row: open to a plan that holds contracts (AppConfig.isPro). On any other plan its
     * PRO tag, its title and its arrow each offer the upgrade.
     */
    public final void setupContract() {
        // A default contract is filled in only on a plan with contracts, and only when no contract
        // came from a copied invoice.
        if (selectedContract == null && AppConfig.getInstance().isPro) {
            selectedContract = sessionManager.getUserDetails().getDefaultContract_for_estimate();
        }
        ProItemModel proItem = ProItemResolver.ourInstance.getProItem("contract", "", this);
        // The PRO tag shows only on a plan without contracts and only when the pro item has a tag
        // title.
        if (!AppConfig.getInstance().isPro && !TextUtils.isEmpty(proItem.getTagTitle())) {
            proTagView.setVisibility(View.VISIBLE);
            proTagView.setText(proItem.getTagTitle());
            try {
                // Both colours are set inside one try. If the background parses but the text
                // colour does not, the new background stays.
                proTagView.setBackgroundColor(Color.parseColor(proItem.getTagColor()));
                proTagView.setTextColor(ColorStateList.valueOf(Color.parseColor(proItem.getText_color())));
            } catch (Exception e) {
                // the layout's colours stay
            }
            proTagView.setOnClickListener(v -> CommonUtils.showUpgradeDialog(this, proItem.getOutsideMessage(), new AddInvoiceUpgradeCallback(this)));
        } else {
            proTagView.setVisibility(View.GONE);
        }
        showContract();
    }

    public final void showContract() {
        // A contract missing its id or its title shows as no contract. saveInvoice still sends its
        // fields because the object is not null.
        if (selectedContract == null || TextUtils.isEmpty(selectedContract.getId()) || TextUtils.isEmpty(selectedContract.getTitle())) {
            contractView.setText(R.string.no_contract);
        } else {
            contractView.setText(selectedContract.getTitle());
        }
    }

    public final void showClient() {
        if (selectedClient == null || TextUtils.isEmpty(selectedClient.getId())) {
            clientNameView.setVisibility(View.GONE);
            addClientView.setText("Add Client");
        } else {
            clientNameView.setVisibility(View.VISIBLE);
            // First and last name are joined by a space and trimmed, so a missing last name leaves
            // no trailing space.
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
                // 702 is the client picker's code, handled first in onActivityResult.
                startActivityForResult(new Intent(this, GetClientActivity.class), 702);
                break;
            case R.id.txt_date:
            case R.id.txt_expirydate:
                Calendar today = Calendar.getInstance();
                // The picker always opens on today, whatever date is shown.
                DatePickerDialog dialog = new DatePickerDialog(this, this, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                // The clicked view's id is stored as the picker's tag so onDateSet knows which
                // label to fill.
                dialog.getDatePicker().setTag(v.getId());
                dialog.show();
                break;
            case R.id.txt_save:
                saveInvoice();
                break;
            case R.id.txt_add_item:
                // Reset so the returned line is appended as a new line.
                editedLine = -1;
                startActivityForResult(new Intent(this, AddLineActivity.class).putExtra("previousTaxType", taxType), 12121);
                break;
            case R.id.txt_add_tax:
                // Global taxes are worked on the subtotal, so none can be picked before there are
                // lines.
                if (lineItems.isEmpty()) {
                    Toast.makeText(this, "Add a line item first", Toast.LENGTH_SHORT).show();
                } else {
                    startActivityForResult(new Intent(this, GetTaxActivity.class), 513);
                }
                break;
            case R.id.selected_contract:
            case R.id.forword_arrow:
                // On a plan with contracts the list opens with the current contract. Otherwise the
                // upgrade offer gets a different callback depending on whether the arrow or the
                // title was tapped.
                if (AppConfig.getInstance().isPro) {
                    CommonContractListActivity.start(this, selectedContract);
                } else {
                    ProItemModel proItem = ProItemResolver.ourInstance.getProItem("contract", "", this);
                    CommonUtils.showUpgradeDialog(this, proItem.getOutsideMessage(), v.getId() == R.id.forword_arrow
                            ? new AddInvoiceContractArrowUpgradeCallback(this) : new AddInvoiceContractUpgradeCallback(this));
                }
                break;
        }
    }

    @Override
    public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // The picker's month is 0-based like Calendar's, so it passes straight through. Only the
        // date part is shown.
        cal.set(year, month, day);
        // The tag is the Integer view id set in onClick. Any id other than the invoice date fills
        // the due date.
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
        } else if (requestCode == 12121 && resultCode == RESULT_OK) {
            ProductServiceLineItem item = AddLineActivity.getLineItemFromResult(data);
            // An index outside the list, including -1, appends the line instead of replacing one.
            if (editedLine >= 0 && editedLine < lineItems.size()) {
                lineItems.set(editedLine, item);
            } else {
                lineItems.add(item);
            }
            // Reset after each accepted line so the next add is not taken as an edit.
            editedLine = -1;
            showLineItems();
        } else if (requestCode == 513 && resultCode == RESULT_OK) {
            TaxModel tax = GetTaxActivity.getSelectedTax(data);
            // A tax whose name is already listed is dropped, so each name appears at most once. A
            // null result returns at the first listed tax. With an empty list it falls through,
            // adds nothing and only reruns the totals.
            for (TaxModel model : taxes) {
                if (tax == null || TextUtils.equals(model.getName(), tax.getName())) return;
            }
            if (tax != null) taxes.add(tax);
            updateTotals(this);
        } else if (requestCode == CommonContractListActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            selectedContract = CommonContractListActivity.getSelectedContract(data);
            showContract();
        }
    }

    public final void saveInvoice() {
        // A tap while a request is out does nothing. The flag is set just before enqueue, and both
        // callbacks post ResetInvoiceFlagRunnable to the UI thread.
        if (isBusy) return;
        if (selectedClient == null || TextUtils.isEmpty(selectedClient.getId())) {
            ErrorToast.showErrorToast(this, "Add Client");
            return;
        }
        // Recomputed first so the stored amounts match the fields as they are now.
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
        request.setTaxType(taxType);
        // In "for_item" mode an empty invoice-wide tax list is sent.
        request.setGlobalTax(taxType.equalsIgnoreCase("global") ? taxes : new ArrayList<>());
        if (selectedContract != null) {
            request.setTerm_contracts_id(selectedContract.getId());
            request.setTerm_contracts_title(selectedContract.getTitle());
            request.setTerm_contracts_description(selectedContract.getDescription());
        }
        // Percent sends isPercent "1" with the typed text as the percent value and an empty fixed
        // value, and fixed does the reverse. The raw text is sent, so a value that does not parse
        // goes out as typed while the discount amount counts it as 0.
        request.setIsPercent(percent ? "1" : "0");
        request.setDiscountType("after_tax");
        request.setPercentValue(percent ? value : "");
        request.setFixedValue(percent ? "" : value);
        // The amounts go as two-decimal strings formatted with Locale.US, so the decimal separator
        // is always a dot.
        request.setDicountAmount(String.format(Locale.US, "%.2f", discountAmount));
        request.setSubtotal(String.format(Locale.US, "%.2f", subtotal));
        request.setTotal(String.format(Locale.US, "%.2f", total));

        isBusy = true;
        apiService.storeInvoice(ApiClient.getHeaders(this, true), request).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                runOnUiThread(new ResetInvoiceFlagRunnable(AddInvoiceActivity.this));
                onInvoiceStored(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                runOnUiThread(new ResetInvoiceFlagRunnable(AddInvoiceActivity.this));
                // String.valueOf turns a null message into the text "null".
                Toast.makeText(AddInvoiceActivity.this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** On success the invoice lists reload and the new invoice's details open in place of this screen. */
    public final void onInvoiceStored(String body) {
        try {
            // Retrofit gives a null body for a non-success HTTP status. That body parses as an
            // empty object, so the method shows an empty toast and stops at the success check.
            JSONObject root = new JSONObject(body == null ? "{}" : body);
            Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
            if (!root.optString("success").equalsIgnoreCase("true")) return;
            // Set only on success, on the shared AppState.
            AppState.getInstance().refreshRequired = true;
            JSONObject data = root.optJSONObject("data");
            // Without an invoice_id in data the screen still closes, just without opening the
            // details.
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
