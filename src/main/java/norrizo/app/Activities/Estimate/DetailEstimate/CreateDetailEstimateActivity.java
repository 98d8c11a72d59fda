/*
 * Builds a detailed estimate from this screen's form and posts it to the server. onCreate fills
 * the form, either blank, for a passed client, or from a copied estimate. It then wires the click,
 * text, spinner and radio listeners and calls recalculate, which keeps the discount, tax and total
 * fields and labels in step. Pickers return a client, tax or contract through onActivityResult,
 * while photos and documents collect in the shared AttachmentCache, whose counts onResume shows.
 * save checks the client and job title and posts everything as JSON. onMessage then opens the
 * saved estimate's details and finishes.
 */
package norrizo.app.Activities.Estimate.DetailEstimate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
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
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimate;

import app.estimate.detail.listeners.CreateDetailEstimateDialogListener;
import app.attachments.cache.AttachmentCache;
import app.core.ProItemResolver;
import app.estimate.detail.listeners.CreateDetailEstimateLayoutListener;
import app.estimate.detail.listeners.CreateDetailEstimateMembershipNavigator;
import app.estimate.detail.listeners.CreateDetailEstimatePhotoMembershipNavigator;
import app.estimate.detail.listeners.CreateDetailEstimateDocumentMembershipNavigator;
import app.estimate.detail.listeners.CreateDetailEstimateRadioListener;
import app.estimate.detail.listeners.CreateDetailEstimateSpinnerListener;
import app.estimate.detail.listeners.CreateDetailEstimateTextWatcher;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;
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
 * Screen for creating a detailed (PRO+) estimate: client, job title, notes and the estimate-wide
 * discount and tax. Areas and tasks are added afterwards on the details screen, which opens once
 * the estimate is saved. It starts blank, for the client under "client_data", or as a copy of the
 * DetailsOfDetailsEstimate under "duplicate_pro_estimate_bundle" (whose areas the server copies).
 */
public class CreateDetailEstimateActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {
    public CreateDetailEstimateBinding binding;
    public Context context = this;
    /**
     * Reads the tutorial state in onCreate and gives the staff id, tenant id, user details and
     * default contract used by save.
     */
    public AppPreferences presenter;
    /**
     * The tutorial flags; create_detail_estimate is set once the tutorial has been seen.
     */
    public ShowCaseState estimateModel;
    /**
     * Number of discount-type selections so far (the spinner's first one comes from the setup).
     */
    public int changeCount = 0;
    /**
     * The chosen client, or null. showClient and the duplicate path in onCreate set it, and save
     * rejects it when it is null or has an empty id.
     */
    public ClientListModel client;
    /**
     * Address sent with the estimate, taken from the client by showClient. Its fields reach save
     * only when it is not null.
     */
    public PropertiesList property;
    /**
     * The estimate being copied, or null for a new one.
     */
    public DetailsOfDetailsEstimate duplicate;
    /**
     * These three amounts are set only from a copied estimate in onCreate, so a new estimate keeps
     * them at 0. Only recalculate reads them.
     */
    public double subtotal = 0;
    public double labourCharges = 0;
    public double supplyCharges = 0;
    /**
     * Taxes applied to the whole estimate. They come from the copied estimate and from the tax
     * picker, and save serialises them as global_tax.
     */
    public ArrayList<TaxModel> globalTaxes = new ArrayList<>();
    /**
     * Written by recalculate; save sends only discountAmount, while the tax and total are only
     * shown.
     */
    public double discountAmount = 0;
    public double taxAmount = 0;
    public double total = 0;
    public ContractBinding contractBinding;
    /**
     * Contract attached to the estimate. It is loaded only with pro enabled, and null means none
     * is sent.
     */
    public ContractModel contract;

    /**
     * Shows the create tutorial once the views are laid out, unless it has been seen already.
     */
    public static void onSaved(CreateDetailEstimateActivity activity) {
        // A stored null counts as not seen, so the tutorial runs.
        if (Boolean.TRUE.equals(activity.estimateModel.getCreate_detail_estimate()))
            return;
        // The three targets play in order: client, discount, save. The dialog listener gets the
        // activity so it can react to the sequence.
        new TapTargetSequence(activity)
                .targets(
                        TapTarget.forView(activity.binding.addClientText, "Client", "Pick the client this estimate is for.").id(1)
                                .dimColor(R.color.grey_80)
                                .outerCircleColor(R.color.red)
                                .drawShadow(true)
                                .targetRadius(50)
                                .titleTextColor(android.R.color.white)
                                .descriptionTextColor(android.R.color.white)
                                .transparentTarget(true)
                                .cancelable(true),
                        TapTarget.forView(activity.binding.priceInput, "Discount", "Give a discount on the whole estimate here.").id(2)
                                .dimColor(R.color.grey_80)
                                .outerCircleColor(R.color.red)
                                .drawShadow(true)
                                .targetRadius(50)
                                .titleTextColor(android.R.color.white)
                                .descriptionTextColor(android.R.color.white)
                                .transparentTarget(true)
                                .cancelable(true),
                        TapTarget.forView(activity.binding.saveText, "Save", "Save the estimate, then add its areas and tasks.").id(3)
                                .dimColor(R.color.grey_80)
                                .outerCircleColor(R.color.red)
                                .drawShadow(true)
                                .targetRadius(50)
                                .titleTextColor(android.R.color.white)
                                .descriptionTextColor(android.R.color.white)
                                .transparentTarget(true)
                                .cancelable(true))
                .listener(new CreateDetailEstimateDialogListener(activity))
                .start();
    }

    /**
     * Works out the discount (a percent of the subtotal or a fixed amount), the global taxes on
     * the part the tax radio names (labour, supplies or both) and the total, and shows them.
     */
    public static void recalculate(CreateDetailEstimateActivity activity) {
        // Empty input counts as zero, so clearing the field gives a zero discount rather than an
        // error.
        double value = CommonUtils.parseRoundedDouble(CommonUtils.getEditTextValueOrZero(activity.binding.priceInput));
        boolean percent = UiHelper.isSpinnerValue(activity.binding.discountTypeSpinner, "%");
        // Example: subtotal 200, input 10 with "%" gives a discount of 20; with "$" the discount
        // is 10 itself.
        activity.discountAmount = CommonUtils.roundToTwoDecimals(percent ? CommonUtils.percentOf(value, activity.subtotal) : value);
        int taxFor = activity.binding.taxRadio.getCheckedRadioButtonId();
        // Any checked id other than labour or supplies, including none checked, taxes the full
        // subtotal. The discount is not taken off the taxable base.
        double taxable = taxFor == R.id.radio_labour ? activity.labourCharges
                : taxFor == R.id.radio_supplies ? activity.supplyCharges : activity.subtotal;
        activity.taxAmount = 0;
        for (TaxModel tax : activity.globalTaxes) {
            // A tax with no rate adds nothing.
            float rate = tax.getTaxRate() != null ? tax.getTaxRate() : 0F;
            // Rates add up unrounded and are rounded once after the loop. Example: rates 5 and 8
            // on labour of 120 give 6 + 9.6 = 15.6.
            activity.taxAmount += CommonUtils.percentOf(rate, taxable);
        }
        activity.taxAmount = CommonUtils.roundToTwoDecimals(activity.taxAmount);
        // Continuing the example: 200 − 20 + 15.6 = 195.6. Locale.US below keeps a dot as the
        // decimal mark in the labels.
        activity.total = CommonUtils.roundToTwoDecimals(activity.subtotal - activity.discountAmount + activity.taxAmount);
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
        presenter = new AppPreferences(this);
        // Must be loaded before onSaved runs, because onSaved reads it.
        estimateModel = presenter.getShowCaseState();

        binding.cancelText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        binding.addClientText.setOnClickListener(this);
        binding.addTaxText.setOnClickListener(this);
        binding.dateText.setText(CommonUtils.formatToday(new SimpleDateFormat("dd MMM yyyy", Locale.US)));
        binding.discountTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"%", "$"}));

        // A passed client wins: when both extras are present, the duplicate is ignored and
        // duplicate stays null.
        if (getIntent().hasExtra("client_data")) {
            client = getIntent().getParcelableExtra("client_data");
        } else if (getIntent().hasExtra("duplicate_pro_estimate_bundle")) {
            duplicate = getIntent().getParcelableExtra("duplicate_pro_estimate_bundle");
        }
        if (duplicate != null) {
            binding.headerText.setText("Duplicate Estimate");
            binding.titleInput.setText(defaultText(duplicate.getJobTitle()));
            binding.clientNoteInput.setText(defaultText(duplicate.getClientNote()));
            binding.adminNoteInput.setText(defaultText(duplicate.getAdminNote()));
            // The copied client keeps only id, name and property. The whole name goes in as first
            // name, so showClient shows it with an empty last name.
            client = new ClientListModel();
            client.setId(duplicate.getClientId());
            client.setFirstname(duplicate.getClientName());
            PropertiesList copied = new PropertiesList();
            copied.setProperty_id(duplicate.getPropertyId());
            copied.setStreet1(duplicate.getStreet1());
            copied.setStreet_2(duplicate.getStreet2());
            copied.setCity(duplicate.getCity());
            copied.setState(duplicate.getState());
            copied.setZip(duplicate.getZip());
            copied.setCountry_id(duplicate.getCountryId());
            client.setProperty(copied);
            subtotal = CommonUtils.parseRoundedDouble(defaultText(duplicate.getSubtotal()));
            labourCharges = CommonUtils.parseRoundedDouble(defaultText(duplicate.getFinalLabourCharges()));
            supplyCharges = CommonUtils.parseRoundedDouble(defaultText(duplicate.getFinalSupplyCharges()));
            if (CommonUtils.isNotEmptyList(duplicate.getGlobalTax()))
                globalTaxes.addAll(duplicate.getGlobalTax());
            // A stored flag other than 1 picks "$", the second spinner entry; otherwise "%" stays
            // selected.
            if (duplicate.getIsPercent() != 1)
                binding.discountTypeSpinner.setSelection(1);
            // Filled before the text watcher is attached below, so this does not trigger a
            // recalculation by itself.
            binding.priceInput.setText(defaultText(duplicate.getPercentValue()));
        }
        // Also runs with a null client, which sets the "Add client" state and clears property.
        showClient(client);

        // Areas and tasks carry the charges; the basic estimate's line items are not used here.
        findViewById(R.id.txt_add_item).setVisibility(View.GONE);
        findViewById(R.id.recycler_lineItems).setVisibility(View.GONE);
        findViewById(R.id.add_photo).setOnClickListener(this);
        findViewById(R.id.add_Doc).setOnClickListener(this);
        // Contracts come with the plan: others see its tag, which offers the upgrade.
        contractBinding = ContractBinding.bind(findViewById(R.id.pro_feature_contract));
        // Without pro the contract stays null, so showContract shows no_contract and save sends no
        // contract fields.
        if (AppConfig.getInstance().getProEnabled())
            contract = presenter.getUserDetails().getDefaultContract_for_estimate();
        ProItemModel contractProItem = ProItemResolver.ourInstance.getProItem("contract", "", this);
        // When the tag title is empty, no listener is set on the tag, so the forwarded click in
        // onClick does nothing.
        if (!AppConfig.getInstance().getProEnabled() && !TextUtils.isEmpty(contractProItem.getTagTitle())) {
            contractBinding.tagView.setVisibility(View.VISIBLE);
            contractBinding.tagView.setText(contractProItem.getTagTitle());
            contractBinding.tagView.setOnClickListener(v -> CommonUtils.showOutsideMessageDialog(this, contractProItem.getOutsideMessage(), new CreateDetailEstimateMembershipNavigator(this)));
        }
        contractBinding.selectedContract.setOnClickListener(this);
        contractBinding.forwordArrow.setOnClickListener(this);
        showContract();

        // Listeners go on only after the copied values are in place. The explicit recalculate then
        // shows the starting totals once.
        binding.priceInput.addTextChangedListener(new CreateDetailEstimateTextWatcher(this));
        binding.discountTypeSpinner.setOnItemSelectedListener(new CreateDetailEstimateSpinnerListener(this));
        binding.taxRadio.setOnCheckedChangeListener(new CreateDetailEstimateRadioListener(this));
        recalculate(this);
        // The layout listener gets the activity so the tutorial can start once the targets exist.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CreateDetailEstimateLayoutListener(this));
    }

    public static String defaultText(String value) {
        // Turns null and "" into "", so string concatenation and JSON fields never hold null.
        return !TextUtils.isEmpty(value) ? value : "";
    }

    public final void showClient(ClientListModel selected) {
        client = selected;
        // A client without an id counts as no client, the same as null.
        if (selected == null || TextUtils.isEmpty(selected.getId())) {
            property = null;
            binding.addClientText.setText("Add client");
            binding.clientNameText.setText("");
            binding.propertyText.setText("");
            return;
        }
        binding.addClientText.setText("Change client");
        binding.clientNameText.setText((defaultText(selected.getFirstname()) + " " + defaultText(selected.getLastname())).trim());
        property = selected.getProperty();
        if (property != null) {
            StringBuilder address = new StringBuilder();
            // Non-empty parts are joined with ", ". Example: "1 Main St", "", "Springfield", "",
            // "12345" become "1 Main St, Springfield, 12345". The country is not shown.
            for (String part : new String[]{property.getStreet1(), property.getStreet_2(), property.getCity(), property.getState(), property.getZip()}) {
                if (!TextUtils.isEmpty(part)) address.append(address.length() > 0 ? ", " : "").append(part);
            }
            binding.propertyText.setText(address.toString());
        } else {
            binding.propertyText.setText("");
        }
    }

    public final void showContract() {
        // A contract needs both an id and a title to be shown by name.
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
        // A contract result under 654 replaces the current contract, which may come back null and
        // then shows as none.
        if (requestCode == 654 && resultCode == RESULT_OK) {
            contract = CommonContractListActivity.getSelectedContract(data);
            showContract();
        } else if (requestCode == 702 && resultCode == RESULT_OK) {
            showClient(GetClientActivity.getSelectedClient(data));
        } else if (requestCode == 513 && resultCode == RESULT_OK) {
            TaxModel tax = GetTaxActivity.getSelectedTax(data);
            if (tax != null) {
                // Names are compared ignoring case. A repeat gives a toast and returns before the
                // list or totals change. Taxes copied from a duplicate are not checked this way.
                for (TaxModel added : globalTaxes) {
                    if (added.getName().equalsIgnoreCase(tax.getName())) {
                        Toast.makeText(this, "already added tax:" + tax.getName(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                globalTaxes.add(tax);
                recalculate(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_cancel) {
            // Clearing the shared cache stops the next estimate screen from inheriting these
            // picks.
            AttachmentCache.INSTANCE.clear();
            finish();
        } else if (id == R.id.add_photo) {
            ProItemModel limit = ProItemResolver.ourInstance.getProItem("estimate", "photo", this);
            // The plan's limit arrives as a numeric string. Below it, the current count goes to
            // the picker through its static field before it starts.
            if (AttachmentCache.INSTANCE.attachments.size() < Integer.parseInt(limit.getCount())) {
                CommonImageAttachmentActivity.attachmentCount = AttachmentCache.INSTANCE.attachments.size();
                CommonImageAttachmentActivity.start(this, "estimate", "");
            } else {
                CommonUtils.showUpgradeDialog(this, limit.getOutsideMessage(), new CreateDetailEstimatePhotoMembershipNavigator(this));
            }
        } else if (id == R.id.add_Doc) {
            ProItemModel limit = ProItemResolver.ourInstance.getProItem("estimate", "attachment", this);
            if (AttachmentCache.INSTANCE.commonAttachments.size() < Integer.parseInt(limit.getCount())) {
                CommonDocumentAttachmentActivity.attachmentCount = AttachmentCache.INSTANCE.commonAttachments.size();
                CommonDocumentAttachmentActivity.start(this, "estimate", "");
            } else {
                CommonUtils.showUpgradeDialog(this, limit.getOutsideMessage(), new CreateDetailEstimateDocumentMembershipNavigator(this));
            }
        } else if (id == R.id.selected_contract || id == R.id.forword_arrow) {
            // Without pro, the click is forwarded to the tag, which shows the upgrade message when
            // its listener was set in onCreate.
            if (AppConfig.getInstance().getProEnabled())
                CommonContractListActivity.start(this, contract);
            else
                contractBinding.tagView.performClick();
        } else if (id == R.id.txt_add_client) {
            startActivityForResult(new Intent(this, GetClientActivity.class), 702);
        } else if (id == R.id.txt_add_tax) {
            startActivityForResult(new Intent(this, GetTaxActivity.class), 513);
        } else if (id == R.id.txt_save) {
            save();
        }
    }

    public final void save() {
        StringBuilder problems = new StringBuilder();
        if (client == null || TextUtils.isEmpty(client.getId()))
            problems.append("Select client,");
        if (TextUtils.isEmpty(binding.titleInput.getText().toString().trim()))
            problems.append("Enter job title");
        if (problems.length() > 0) {
            ErrorToast.showErrorToast(this, problems.toString());
            return;
        }
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(presenter, params, "tenant_id");
        params.addProperty("staff_id", presenter.getStaffId());
        params.addProperty("client_id", client.getId());
        // Address fields are left out entirely when the client has no property.
        if (property != null) {
            params.addProperty("property_id", property.getProperty_id());
            params.addProperty("street_1", defaultText(property.getStreet1()));
            params.addProperty("street_2", defaultText(property.getStreet_2()));
            params.addProperty("city", defaultText(property.getCity()));
            params.addProperty("state", defaultText(property.getState()));
            params.addProperty("zip", defaultText(property.getZip()));
            params.addProperty("country_id", defaultText(property.getCountry_id()));
        }
        params.addProperty("job_title", binding.titleInput.getText().toString().trim());
        params.addProperty("estimate_date", CommonUtils.formatToday(new SimpleDateFormat("yyyy-MM-dd", Locale.US)));
        params.addProperty("client_note", binding.clientNoteInput.getText().toString());
        params.addProperty("admin_note", binding.adminNoteInput.getText().toString());
        // Sent as strings "1" or "0", matching the isPercent flag read back in onCreate.
        params.addProperty("is_percent", UiHelper.isSpinnerValue(binding.discountTypeSpinner, "%") ? "1" : "0");
        // The raw discount input, or the zero value when empty. The amount below is the one from
        // the last recalculate.
        params.addProperty("percent_value", CommonUtils.getEditTextValueOrZero(binding.priceInput));
        params.addProperty("dicount_amount", String.valueOf(discountAmount));
        // The type is empty when no tax was added, but the global_tax array is still sent, then as
        // empty.
        params.addProperty("tax_type", globalTaxes.isEmpty() ? "" : "global");
        params.add("global_tax", new Gson().toJsonTree(globalTaxes).getAsJsonArray());
        // The value sent is the tag on the checked tax radio button, found by its id under the
        // root layout.
        params.addProperty("global_tax_for", String.valueOf(binding.rootLayout.findViewById(binding.taxRadio.getCheckedRadioButtonId()).getTag()));
        if (duplicate != null)
            params.addProperty("duplicate_estimate_id", duplicate.getEstimateId());
        JsonArray photoIds = new JsonArray();
        // Photos and documents go as id lists from the cache, empty arrays when nothing was
        // picked.
        for (CommonAttachmentModel photo : AttachmentCache.INSTANCE.attachments) photoIds.add(photo.getId());
        params.add("photo_ids", photoIds);
        JsonArray documentIds = new JsonArray();
        for (CommonAttachmentModel document : AttachmentCache.INSTANCE.commonAttachments) documentIds.add(document.getId());
        params.add("attachment_ids", documentIds);
        if (contract != null) {
            params.addProperty("term_contracts_id", contract.getId());
            params.addProperty("term_contracts_title", contract.getTitle());
            params.addProperty("term_contracts_description", contract.getDescription());
        }

        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        // The caller is a shared instance, so logging stays on for later requests too.
        caller.loggingEnabled = true;
        // The reply comes back to onMessage under request code 7401.
        caller.postLead(this, this, "detail-estimate-store", params, 7401);
    }

    @Override
    public void onMessage(String apiResponse, int requestCode) {
        if (requestCode == 7401) {
            try {
                JSONObject root = new JSONObject(apiResponse);
                // The server's message is shown whether the save succeeded or not. On failure the
                // form stays open for another try.
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                if (root.optString("success").equalsIgnoreCase("true")) {
                    // Other screens can read this flag to reload their lists. The cache is cleared
                    // only after a confirmed save.
                    AppState.getInstance().refreshNeeded = true;
                    AttachmentCache.INSTANCE.clear();
                    JSONObject data = root.optJSONObject("data");
                    // Without an estimate id, the screen still finishes but no details screen
                    // opens.
                    if (data != null && !TextUtils.isEmpty(data.optString("estimate_id"))) {
                        Intent details = new Intent(this, ShowDetailsOfDEstimate.class);
                        details.putExtra("estimate_id", data.optString("estimate_id"));
                        startActivity(details);
                    }
                    finish();
                }
            } catch (JSONException e) {
                // A reply that is not JSON leaves the form open and only shows a generic toast.
                e.printStackTrace();
                Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Any failed request shows the throwable's message, whatever the request code.
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
