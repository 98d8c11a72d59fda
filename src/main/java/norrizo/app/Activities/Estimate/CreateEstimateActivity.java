/*
 * Builds a "normal" estimate with global tax and a before-tax discount, and posts it to
 * "estimate-store". onCreate wires the form and fills it from a client or a duplicated estimate.
 * Totals come from the static onSpinnerItemSelected, which every change to lines, taxes or
 * discount calls again, and which writes the four figures save sends. Child screens report back
 * through onActivityResult under 702 (client), 12121 (line), 513 (tax) and 654 (contract). Photos
 * and documents sit in AttachmentCache, which is cleared on cancel and on a successful save;
 * isProcessing blocks repeat saves until a reply fails.
 */
package norrizo.app.Activities.Estimate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.Tax.GetTaxActivity;
import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Activities.commonAttachments.CommonDocumentAttachmentActivity;
import norrizo.app.Activities.commonAttachments.CommonImageAttachmentActivity;
import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import app.attachments.cache.AttachmentCache;
import app.core.ProItemResolver;
import app.estimate.listeners.AfterTextWatcher;
import app.estimate.listeners.CreateEstimateCallback;
import app.estimate.listeners.CreateEstimateDecimalWatcher;
import app.estimate.listeners.CreateEstimateMembershipListener;
import app.estimate.listeners.CreateEstimateMembershipNavigator;
import app.estimate.listeners.CreateEstimateDocumentMembershipNavigator;
import app.estimate.listeners.CreateEstimateSpinnerListener;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;
import app.ui.adapters.EditableLineItemsAdapter;
import app.ui.binding.ContractBinding;
import app.ui.binding.CreateDetailEstimateBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for creating a basic estimate: client, job title, line items (each added or edited in
 * AddLineActivity under request 12121), global taxes (GetTaxActivity, request 513), a discount
 * (percent or fixed, chosen in the spinner) taken before tax, notes, photos, documents and a
 * contract. It starts blank, for the client under "client_data", or as a copy of the
 * EstimateDetailsResponse under "duplicate_estimate_bundle". Saved through estimate-store, then the
 * new estimate's details open. Photos, documents and contracts are limited by the plan.
 */
public class CreateEstimateActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {
    public CreateDetailEstimateBinding binding;
    public Context context = this;
    public AppPreferences session;
    /**
     * The same object as session; the code uses both names.
     */
    public AppPreferences presenter;
    /** The tutorial flags; create_normal_estimate is set once the tutorial has been seen. */
    public ShowCaseState showCaseState;
    /** The discount value; a leading "." becomes "0.". */
    public TextInputEditText decimalInput;
    /** Set while a save is on its way, so a second tap does not send it twice. */
    public boolean isProcessing = false;
    public ClientListModel client;
    public EstimateDetailsResponse duplicate;
    /**
     * The adapter is built on this same list, so changes here show after notifyDataSetChanged.
     */
    public ArrayList<ProductServiceLineItem> lineItems = new ArrayList<>();
    public EditableLineItemsAdapter lineItemAdapter;
    /** The line being edited in AddLineActivity; null while a new line is being added. */
    public ProductServiceLineItem editedLineItem;
    /**
     * Taxes for the whole estimate; onSpinnerItemSelected stores each tax's computed amount on it
     * before save serializes the list.
     */
    public ArrayList<TaxModel> globalTaxes = new ArrayList<>();
    public ContractBinding contractBinding;
    public ContractModel contract;
    /**
     * These four figures are written only by onSpinnerItemSelected, and save sends them as they
     * stand.
     */
    public double subtotal = 0;
    public double discountAmount = 0;
    public double taxAmount = 0;
    public double total = 0;

    /**
     * Works the totals out again: the subtotal of the lines, the discount (a percent of the
     * subtotal or a fixed amount), each global tax on the discounted subtotal, and the total.
     */
    public static void onSpinnerItemSelected(CreateEstimateActivity activity) {
        // Example: lines of 120 and 80 give a subtotal of 200. A "%" discount of 10 takes 20, a
        // tax at rate 5 is charged on 180 and gives 9, and the total is 200 − 20 + 9 = 189.
        double lines = 0;
        for (ProductServiceLineItem item : activity.lineItems) lines += item.getSubTotal();
        activity.subtotal = CommonUtils.roundToTwoDecimals(lines);
        double value = CommonUtils.parseRoundedDouble(CommonUtils.getEditTextValueOrZero(activity.decimalInput));
        // Any spinner value other than "%" treats the number as a fixed amount.
        boolean percent = UiHelper.isSpinnerValue(activity.binding.discountTypeSpinner, "%");
        activity.discountAmount = CommonUtils.roundToTwoDecimals(percent ? CommonUtils.percentOf(value, activity.subtotal) : value);
        activity.taxAmount = 0;
        for (TaxModel tax : activity.globalTaxes) {
            // A tax with no rate counts as 0, and each tax is rounded on its own before it is
            // added.
            double amount = CommonUtils.roundToTwoDecimals(CommonUtils.percentOf(tax.getTaxRate() != null ? tax.getTaxRate() : 0F, activity.subtotal - activity.discountAmount));
            // Kept on the tax itself, so the amount travels in the global_tax array that save
            // sends.
            tax.setCalculatedAmount(String.valueOf(amount));
            activity.taxAmount += amount;
        }
        // The sum of the already rounded amounts is rounded once more to trim floating point
        // drift.
        activity.taxAmount = CommonUtils.roundToTwoDecimals(activity.taxAmount);
        activity.total = CommonUtils.roundToTwoDecimals(activity.subtotal - activity.discountAmount + activity.taxAmount);
        // Locale.US keeps a dot as the decimal separator whatever the device language.
        activity.binding.subTotalText.setText("Subtotal: " + String.format(Locale.US, "%.2f", activity.subtotal));
        activity.binding.discountText.setText("Discount: " + String.format(Locale.US, "%.2f", activity.discountAmount));
        activity.binding.taxText.setText("Tax: " + String.format(Locale.US, "%.2f", activity.taxAmount));
        activity.binding.totalText.setText("Total: " + String.format(Locale.US, "%.2f", activity.total));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateDetailEstimateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new AppPreferences(this);
        presenter = session;
        showCaseState = session.getShowCaseState();
        // The discount is typed into the layout's price input; both watchers below are attached to
        // it.
        decimalInput = binding.priceInput;

        binding.headerText.setText("Create Estimate");
        binding.cancelText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        binding.addClientText.setOnClickListener(this);
        binding.addTaxText.setOnClickListener(this);
        // The tax radio is hidden because this screen always sends tax_type "global".
        binding.taxRadio.setVisibility(View.GONE);
        for (int id : new int[]{R.id.txt_add_item, R.id.add_photo, R.id.add_Doc}) findViewById(id).setOnClickListener(this);
        // The date shown on screen; save formats today again as yyyy-MM-dd.
        binding.dateText.setText(CommonUtils.formatToday(new SimpleDateFormat("dd MMM yyyy", Locale.US)));
        // Index 0 is "%" and index 1 is "$"; the duplicate branch below selects by these indexes.
        binding.discountTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"%", "$"}));
        RecyclerView lineItemsList = findViewById(R.id.recycler_lineItems);
        lineItemsList.setLayoutManager(new LinearLayoutManager(this));
        // An edit remembers the item so the 12121 result replaces it in place; a delete removes it
        // and works the totals out again.
        lineItemAdapter = new EditableLineItemsAdapter(this, lineItems, (action, item) -> {
            if (action.equals("edit_line_item")) {
                editedLineItem = item;
                startActivityForResult(new Intent(this, AddLineActivity.class).putExtra(AddLineActivity.EXTRA_LINE_ITEM, item).putExtra("previousTaxType", "global"), 12121);
            } else if (action.equals("delete_line_item")) {
                lineItems.remove(item);
                lineItemAdapter.notifyDataSetChanged();
                onSpinnerItemSelected(this);
            }
        });
        lineItemsList.setAdapter(lineItemAdapter);

        // A client extra wins: the duplicate extra is read only when there is no "client_data".
        if (getIntent().hasExtra("client_data")) {
            client = getIntent().getParcelableExtra("client_data");
        } else if (getIntent().hasExtra("duplicate_estimate_bundle")) {
            duplicate = getIntent().getParcelableExtra("duplicate_estimate_bundle");
        }
        if (duplicate != null) {
            binding.headerText.setText("Duplicate Estimate");
            binding.titleInput.setText(defaultText(duplicate.getJobTitle()));
            binding.clientNoteInput.setText(defaultText(duplicate.getClientNote()));
            binding.adminNoteInput.setText(defaultText(duplicate.getAdminNote()));
            // The copied client keeps only its id and name, and the whole name goes into
            // firstname.
            client = new ClientListModel();
            client.setId(duplicate.getClientId());
            client.setFirstname(duplicate.getClientName());
            // The duplicate's lines and global taxes are copied into the lists that the adapter
            // and the totals read.
            if (CommonUtils.isNotEmptyList(duplicate.getItemList())) lineItems.addAll(duplicate.getItemList());
            if (CommonUtils.isNotEmptyList(duplicate.getGlobalTax())) globalTaxes.addAll(duplicate.getGlobalTax());
            // Only an isPercent of exactly 0 means fixed; 1, any other number or null selects "%".
            boolean percent = !Integer.valueOf(0).equals(duplicate.getIsPercent());
            binding.discountTypeSpinner.setSelection(percent ? 0 : 1);
            decimalInput.setText(defaultText(percent ? duplicate.getPercentValue() : duplicate.getFixedValue()));
        }
        // Called on every path so the button text is right; with no client it reads "Add client".
        showClient(client);

        // Contracts come with the plan: others see its tag, which offers the upgrade.
        contractBinding = ContractBinding.bind(findViewById(R.id.pro_feature_contract));
        // Subscribed users start with their default estimate contract; everyone else starts with
        // none.
        if (AppConfig.getInstance().isSuperSubscribed)
            contract = session.getUserDetails().getDefaultContract_for_estimate();
        ProItemModel contractProItem = ProItemResolver.ourInstance.getProItem("contract", "", this);
        // The pro tag and its upgrade dialog appear only for unsubscribed users whose tag title is
        // not empty.
        if (!AppConfig.getInstance().isSuperSubscribed && !TextUtils.isEmpty(contractProItem.getTagTitle())) {
            contractBinding.proTag.setVisibility(View.VISIBLE);
            contractBinding.proTag.setText(contractProItem.getTagTitle());
            contractBinding.proTag.setOnClickListener(v -> CommonUtils.showMembershipDialog(this, contractProItem.getOutsideMessage(), new CreateEstimateMembershipListener(this)));
        }
        contractBinding.selectedContract.setOnClickListener(this);
        contractBinding.forwordArrow.setOnClickListener(this);
        showContract();

        // The decimal watcher is added first, so it sees each change before the totals are worked
        // out again.
        decimalInput.addTextChangedListener(new CreateEstimateDecimalWatcher(this));
        decimalInput.addTextChangedListener(new AfterTextWatcher(() -> onSpinnerItemSelected(this)));
        binding.discountTypeSpinner.setOnItemSelectedListener(new CreateEstimateSpinnerListener(this));
        // Draws the totals once, so a duplicate's lines and discount show before any edit.
        onSpinnerItemSelected(this);
        // Walk the user through the form until the tutorial has been seen.
        if (!Boolean.TRUE.equals(showCaseState.getCreate_normal_estimate())) {
            new TapTargetSequence(this)
                    .targets(
                            TapTarget.forView(binding.addClientText, "Client", "Pick the client this estimate is for.").id(1)
                                    .dimColor(R.color.grey_80).outerCircleColor(R.color.red).drawShadow(true)
                                    .targetRadius(50).titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white).transparentTarget(true).cancelable(true),
                            TapTarget.forView(decimalInput, "Discount", "Give a discount on the whole estimate here.").id(2)
                                    .dimColor(R.color.grey_80).outerCircleColor(R.color.red).drawShadow(true)
                                    .targetRadius(50).titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white).transparentTarget(true).cancelable(true),
                            TapTarget.forView(binding.saveText, "Save", "Save the estimate.").id(3)
                                    .dimColor(R.color.grey_80).outerCircleColor(R.color.red).drawShadow(true)
                                    .targetRadius(50).titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white).transparentTarget(true).cancelable(true))
                    .listener(new CreateEstimateCallback(this))
                    .start();
        }
    }

    public static String defaultText(String value) {
        // Turns null or "" into "", so setText and the name join never show "null".
        return !TextUtils.isEmpty(value) ? value : "";
    }

    public final void showClient(ClientListModel selected) {
        // Stored even when empty, so a null result clears the client that save checks for.
        client = selected;
        if (selected == null || TextUtils.isEmpty(selected.getId())) {
            binding.addClientText.setText("Add client");
            binding.clientNameText.setText("");
            return;
        }
        binding.addClientText.setText("Change client");
        // Missing name parts drop out; trim removes the space left when only a first name exists.
        binding.clientNameText.setText((defaultText(selected.getFirstname()) + " " + defaultText(selected.getLastname())).trim());
    }

    public final void showContract() {
        // A contract with no id or no title shows as none, yet it stays set and save still sends
        // its fields.
        boolean none = contract == null || TextUtils.isEmpty(contract.getId()) || TextUtils.isEmpty(contract.getTitle());
        contractBinding.selectedContract.setText(none ? getString(R.string.no_contract) : contract.getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The photos and documents picked for the new estimate wait in the AttachmentCache.
        ((TextView) findViewById(R.id.photos_head)).setText(String.format("Photos (%s)", AttachmentCache.INSTANCE.attachments.size()));
        ((TextView) findViewById(R.id.doc_head)).setText(String.format("Documents (%s)", AttachmentCache.INSTANCE.commonAttachments.size()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changes nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 702) {
            showClient(GetClientActivity.getSelectedClient(data));
        } else if (requestCode == 12121) {
            ProductServiceLineItem item = AddLineActivity.getLineItemFromResult(data);
            // indexOf finds the line being edited; when editedLineItem is null or not in the list
            // the result is -1 and the line is appended.
            int at = lineItems.indexOf(editedLineItem);
            if (at >= 0) lineItems.set(at, item);
            else lineItems.add(item);
            // Cleared so the next result is not taken as an edit.
            editedLineItem = null;
            lineItemAdapter.notifyDataSetChanged();
            onSpinnerItemSelected(this);
        } else if (requestCode == 513) {
            TaxModel tax = GetTaxActivity.getSelectedTax(data);
            if (tax == null) return;
            // Tax names are compared ignoring case, and a second tax with the same name is refused
            // with a toast.
            for (TaxModel added : globalTaxes) {
                if (added.getName().equalsIgnoreCase(tax.getName())) {
                    Toast.makeText(this, "already added tax:" + tax.getName(), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            globalTaxes.add(tax);
            onSpinnerItemSelected(this);
        } else if (requestCode == 654) {
            contract = CommonContractListActivity.getSelectedContract(data);
            showContract();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_cancel) {
            // Cancel drops the picked photos and documents, so the next estimate starts without
            // them.
            AttachmentCache.INSTANCE.clear();
            finish();
        } else if (id == R.id.txt_add_client) {
            startActivityForResult(new Intent(this, GetClientActivity.class), 702);
        } else if (id == R.id.txt_add_item) {
            // Reset so the returned line is appended as a new one.
            editedLineItem = null;
            startActivityForResult(new Intent(this, AddLineActivity.class).putExtra("previousTaxType", "global"), 12121);
        } else if (id == R.id.txt_add_tax) {
            startActivityForResult(new Intent(this, GetTaxActivity.class), 513);
        } else if (id == R.id.add_photo) {
            ProItemModel limit = ProItemResolver.ourInstance.getProItem("estimate", "photo", this);
            // The plan's count is the limit: with a count of "3" the picker opens while 0, 1 or 2
            // photos are held, and at 3 the upgrade dialog shows instead.
            if (AttachmentCache.INSTANCE.attachments.size() < Integer.parseInt(limit.getCount())) {
                CommonImageAttachmentActivity.attachmentCount = AttachmentCache.INSTANCE.attachments.size();
                CommonImageAttachmentActivity.start(this, "estimate", "");
            } else {
                CommonUtils.showUpgradeDialog(this, limit.getOutsideMessage(), new CreateEstimateMembershipNavigator(this));
            }
        } else if (id == R.id.add_Doc) {
            ProItemModel limit = ProItemResolver.ourInstance.getProItem("estimate", "attachment", this);
            // Documents follow the same rule, with the plan's "attachment" count as the limit.
            if (AttachmentCache.INSTANCE.commonAttachments.size() < Integer.parseInt(limit.getCount())) {
                CommonDocumentAttachmentActivity.attachmentCount = AttachmentCache.INSTANCE.commonAttachments.size();
                CommonDocumentAttachmentActivity.start(this, "estimate", "");
            } else {
                CommonUtils.showUpgradeDialog(this, limit.getOutsideMessage(), new CreateEstimateDocumentMembershipNavigator(this));
            }
        } else if (id == R.id.selected_contract || id == R.id.forword_arrow) {
            // Unsubscribed users are sent through the pro tag's click; when no listener was set on
            // the tag above, that click does nothing.
            if (AppConfig.getInstance().isSuperSubscribed)
                CommonContractListActivity.start(this, contract);
            else
                contractBinding.proTag.performClick();
        } else if (id == R.id.txt_save) {
            save();
        }
    }

    public final void save() {
        // While a save is on its way, further taps do nothing.
        if (isProcessing)
            return;
        StringBuilder problems = new StringBuilder();
        // Both problems can be listed at once, as "Select client,Enter job title".
        if (client == null || TextUtils.isEmpty(client.getId()))
            problems.append("Select client,");
        if (TextUtils.isEmpty(binding.titleInput.getText().toString().trim()))
            problems.append("Enter job title");
        if (problems.length() > 0) {
            ErrorToast.showErrorToast(this, problems.toString());
            return;
        }
        // Set before sending; only a refused reply, a parse error or onError for 7301 clears it.
        isProcessing = true;
        // The totals are worked out again so the figures sent match the form as it is now.
        onSpinnerItemSelected(this);
        boolean percent = UiHelper.isSpinnerValue(binding.discountTypeSpinner, "%");
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        params.addProperty("staff_id", session.getStaffId());
        params.addProperty("type", "normal");
        params.addProperty("client_id", client.getId());
        params.addProperty("job_title", binding.titleInput.getText().toString().trim());
        params.addProperty("estimate_date", CommonUtils.formatToday(new SimpleDateFormat("yyyy-MM-dd", Locale.US)));
        params.addProperty("client_note", binding.clientNoteInput.getText().toString());
        params.addProperty("admin_note", binding.adminNoteInput.getText().toString());
        Gson gson = new Gson();
        params.add("item_list", gson.toJsonTree(lineItems));
        params.addProperty("tax_type", "global");
        params.add("global_tax", gson.toJsonTree(globalTaxes));
        params.addProperty("discount_type", "before_tax");
        params.addProperty("is_percent", percent ? "1" : "0");
        // The typed discount goes into the field of its kind and the other field is "0", so a
        // discount typed with "$" sends percent_value "0".
        params.addProperty("percent_value", percent ? CommonUtils.getEditTextValueOrZero(decimalInput) : "0");
        params.addProperty("fixed_value", percent ? "0" : CommonUtils.getEditTextValueOrZero(decimalInput));
        params.addProperty("dicount_amount", String.valueOf(discountAmount));
        params.addProperty("subtotal", String.valueOf(subtotal));
        params.addProperty("total_tax", String.valueOf(taxAmount));
        params.addProperty("total", String.valueOf(total));
        JsonArray photoIds = new JsonArray();
        // Only the ids of the cached attachments are sent.
        for (CommonAttachmentModel photo : AttachmentCache.INSTANCE.attachments) photoIds.add(photo.getId());
        params.add("photo_ids", photoIds);
        JsonArray documentIds = new JsonArray();
        for (CommonAttachmentModel document : AttachmentCache.INSTANCE.commonAttachments) documentIds.add(document.getId());
        params.add("attachment_ids", documentIds);
        // The contract fields are sent only when a contract is set.
        if (contract != null) {
            params.addProperty("term_contracts_id", contract.getId());
            params.addProperty("term_contracts_title", contract.getTitle());
            params.addProperty("term_contracts_description", contract.getDescription());
        }

        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        caller.loggingEnabled = true;
        // The reply comes back to onMessage under request code 7301.
        caller.postLead(this, this, "estimate-store", params, 7301);
    }

    @Override
    public void onMessage(String apiResponse, int requestCode) {
        if (requestCode == 7301) {
            try {
                JSONObject root = new JSONObject(apiResponse);
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                // On success the list is flagged for reload and the cache cleared; the new
                // estimate's details open when the reply gives its id, and this screen closes
                // either way.
                if (root.optString("success").equalsIgnoreCase("true")) {
                    AppState.getInstance().refreshNeeded = true;
                    AttachmentCache.INSTANCE.clear();
                    JSONObject data = root.optJSONObject("data");
                    if (data != null && !TextUtils.isEmpty(data.optString("estimate_id"))) {
                        Intent details = new Intent(this, EstimateDetailsActivity.class);
                        details.putExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID, data.optString("estimate_id"));
                        startActivity(details);
                    }
                    finish();
                } else {
                    // A refused save frees the button so the user can correct the form and try
                    // again.
                    isProcessing = false;
                }
            } catch (JSONException e) {
                isProcessing = false;
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Errors under other request codes only show their message.
        if (requestCode == 7301)
            isProcessing = false;
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
