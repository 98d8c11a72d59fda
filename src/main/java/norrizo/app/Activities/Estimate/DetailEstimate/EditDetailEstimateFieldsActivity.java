/*
 * Edits the fields of an existing estimate and posts them back to the server. onCreate fills the
 * views from the "estimate_detail" extra. Blank dates fall back to today and seven days ahead. The
 * client, property and contract pickers return through onActivityResult into the client, property
 * and contract fields. Saving builds a NormalEstimateRequest from those fields and the views, then
 * does one of two things. It posts the request under request code 646464, or it hands off to a
 * confirm dialog when a signature checkbox differs from the loaded state. onMessage and onError
 * handle that post's reply. Photo and document lists live in the shared AttachmentCache. Its
 * counts are shown on resume, and it is cleared when the user confirms leaving or a save succeeds.
 */
package norrizo.app.Activities.Estimate.DetailEstimate;

import attachments.ui.AttachmentListActivity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.R;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.GetPropertyActivity;
import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.EstimateModels.EstimateListItem;
import norrizo.app.Models.EstimateModels.NormalEstimateRequest;
import norrizo.app.Models.SignatureDetails;

import app.util.CommonUtils;
import app.attachments.cache.AttachmentCache;
import app.estimate.detail.listeners.EditDetailEstimateSaveListener;
import app.estimate.detail.listeners.EditDetailEstimateMembershipNavigator;
import app.core.ProItemResolver;
import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;
import app.ui.binding.EditEstimateBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class EditDetailEstimateFieldsActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, DatePickerDialog.OnDateSetListener {

    /**
     * Parcelable read from the "estimate_detail" extra. Its estimate id is read by the photo and
     * document buttons, by the save request and by onMessage after a successful save.
     */
    public EstimateDetailsResponse estimateDetails;
    public Context context;
    public EditEstimateBinding binding;
    public String logTag = EditDetailEstimateFieldsActivity.class.getName();

    public String apiDatePattern = "yyyy-MM-dd";
    public String displayDatePattern = "dd MMM yyyy";
    public java.text.SimpleDateFormat formatServerDate = new java.text.SimpleDateFormat(apiDatePattern);
    /**
     * Used by setDateOffset. onDateSet builds its own formatter with the same pattern, so both
     * paths write dates as a two-digit day, a short month name and a four-digit year.
     */
    public java.text.SimpleDateFormat formatDisplayDate = new java.text.SimpleDateFormat(displayDatePattern);
    public AppCompatTextView estimateDateView, expiryDateView;
    public AppCompatTextView cancelView;
    public AppPreferences userPrefs;
    public AppCompatTextView saveView;
    public LeadNetworkCaller apiHelper;
    public AppCompatTextView headerView, addClientView, changeClientView, clientNameView, addPropertyView, changePropertyView;
    public TextInputEditText titleInput;
    public List<CommonAttachmentModel> commonAttachments = new ArrayList<>();
    /**
     * Set from the loaded estimate or from the client picker. showClient copies this client's
     * property into property, so changing the client also replaces the property.
     */
    public ClientListModel client;
    /**
     * A null value here blocks saving; otherwise it is copied field by field into the request.
     */
    public PropertiesList property;
    /**
     * Shown as no contract when it is null or lacks an id or a title. Only its id, title and
     * description are sent.
     */
    public ContractModel contract;
    public TextInputEditText adminNoteInput, clientNoteInput, termsInput;
    public android.view.View addPhotoView, addDocView;
    public AppCompatTextView photosHeadView, docsHeadView;
    public android.view.View propertyDetailsLayout;
    public AppCompatTextView propertyView;
    public Calendar calendar;
    /**
     * Rebuilt on each save click. It is kept in a field so it outlives onClick when the confirm
     * dialog path is taken.
     */
    public NormalEstimateRequest estimateRequest;
    /**
     * Signature flags as loaded, compared with the checkboxes on save. It stays null when the
     * estimate had none.
     */
    public SignatureDetails signatureDetails;


    public EditDetailEstimateFieldsActivity() {
        // The activity serves as its own Context for the toasts below.
        this.context = this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 702) {
            if (resultCode == RESULT_OK) {
                // The assignment comes before showClient, which then also replaces property with
                // the new client's property.
                showClient(client = GetClientActivity.getSelectedClient(data));
            }
        } else if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                showProperty(property = GetPropertyActivity.getSelectedProperty(data));
            }
        } else if (requestCode == 654 && resultCode == RESULT_OK) {
            // The code 654 is compared for the contract picker result. The selection replaces any
            // default or loaded contract.
            showContract(contract = CommonContractListActivity.getSelectedContract(data));
        }
    }


    @Override
    public void onBackPressed() {
        // Back leaves only after confirmation; dismissing the dialog keeps the user on this screen
        // with the edits intact.
        CommonUtils.showLogoutDialog(this, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                // Cached photos and documents are dropped, so the next screen starts with an empty
                // cache.
                AttachmentCache.INSTANCE.clear();
                // The qualified super call runs the default back handling. Calling onBackPressed
                // here would reopen this dialog instead of leaving.
                EditDetailEstimateFieldsActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.forword_arrow:
            case R.id.selected_contract:
                // Without pro, the click is forwarded to the pro tag, whose listener from onCreate
                // shows the membership message. If onCreate set no listener there, the click does
                // nothing.
                if (AppConfig.getInstance().getProEnabled()) {
                    CommonContractListActivity.start(this, contract);
                } else {
                    binding.proFeature.tagView.performClick();
                }
                break;
            case R.id.contract_tooltip:
                CommonUtils.showTooltip(v, Gravity.BOTTOM, getString(R.string.contract_toolTip));
                break;
            case R.id.add_photo:
                // On return, onResume refreshes the photo and document counts from
                // AttachmentCache.
                AttachmentListActivity.start(this, estimateDetails.getEstimateId(), "estimate", "photo");
                return;
            case R.id.add_Doc:
                AttachmentListActivity.start(this, estimateDetails.getEstimateId(), "estimate", "attachment");
                return;
            case R.id.txt_add_client:
            case R.id.txt_change_client:
                startActivityForResult(new android.content.Intent(this, GetClientActivity.class), 702);
                return;
            case R.id.txt_add_property:
                Intent intent = new android.content.Intent(this, GetPropertyActivity.class);
                // The property picker gets the id of the client held in the client field.
                intent.putExtra("client_id", client.getId());
                startActivityForResult(intent, 888);
                return;
            case R.id.txt_cancel:
                onBackPressed();
                return;
            case R.id.txt_estimate_date:
                showDatePicker("FromDate");
                return;
            case R.id.txt_expirydate:
                showDatePicker("ToDate");
                return;
            case R.id.txt_property_change:
                android.content.Intent intent2 = new android.content.Intent(this, GetPropertyActivity.class);
                intent2.putExtra("client_id", client.getId());
                startActivityForResult(intent2, 888);
                return;
            case R.id.txt_save:
                // Every check runs before anything is reported, so all gaps are listed at once.
                // With no client and no property, the toast reads "Add Client,Add Property,".
                boolean isValid = true;
                StringBuffer validationMessage = new StringBuffer();
                estimateRequest = new NormalEstimateRequest();
                if (estimateDetails != null)
                    estimateRequest.setEstimateId(estimateDetails.getEstimateId());
                // The type is always "edit". The estimate id is set only when details were loaded.
                estimateRequest.setType("edit");
                estimateRequest.setTenantId(userPrefs.getUserDetails().getTenant_id());
                estimateRequest.setStaffId(userPrefs.getUserDetails().getUser_id());

                if (estimateDateView.getText().toString().trim().isEmpty()) {
                    validationMessage.append("select start Date,");
                    isValid = false;
                } else {
                    // The displayed date text goes through CommonUtils.reformatDate before it is
                    // sent; the view keeps the display form.
                    estimateRequest.setEstimateDate(CommonUtils.reformatDate(estimateDateView.getText().toString().trim()));
                }
                if (expiryDateView.getText().toString().trim().isEmpty()) {
                    validationMessage.append("select expiry Date,");
                    isValid = false;
                } else {
                    estimateRequest.setExpiryDate(CommonUtils.reformatDate(expiryDateView.getText().toString().trim()));
                }
                // The title is not validated, so a blank title is sent as an empty string.
                estimateRequest.setJobTitle(titleInput.getText().toString().trim());

                if (client == null) {
                    validationMessage.append("Add Client,");
                    isValid = false;
                } else {
                    estimateRequest.setClientId(client.getId());
                }

                if (property == null) {
                    validationMessage.append("Add Property,");
                    isValid = false;
                } else {
                    // Address parts are copied from the property so the request carries them
                    // alongside the property id.
                    estimateRequest.setPropertyId(property.getProperty_id());
                    estimateRequest.setStreet1(property.getStreet1());
                    estimateRequest.setStreet2(property.getStreet_2());
                    estimateRequest.setCity(property.getCity());
                    estimateRequest.setState(property.getState());
                    estimateRequest.setZip(property.getZip());
                    estimateRequest.setCountryId(property.getCountry_id());
                }

                List<String> attachments = new ArrayList<>();
                for (CommonAttachmentModel attachment : AttachmentCache.INSTANCE.attachments) {
                    attachments.add(attachment.getId());
                }
                for (CommonAttachmentModel commonAttachment : AttachmentCache.INSTANCE.commonAttachments) {
                    attachments.add(commonAttachment.getId());
                }

                // Notes and terms are sent untrimmed, unlike the title.
                estimateRequest.setAdminNote(adminNoteInput.getText().toString());
                estimateRequest.setClientNote(clientNoteInput.getText().toString());
                estimateRequest.setTermsCondition(termsInput.getText().toString());

                // With no contract, the three contract fields stay unset on the request.
                if (contract != null) {
                    estimateRequest.setTerm_contracts_id(contract.getId());
                    estimateRequest.setTerm_contracts_title(contract.getTitle());
                    estimateRequest.setTerm_contracts_description(contract.getDescription());
                }
                // Checkboxes are sent as "1" or "0", the same string onCreate reads back as
                // checked.
                estimateRequest.setShow_authorize_signature(binding.signaturePad.authorizeSignatureCheck.isChecked() ? "1" : "0");
                estimateRequest.setShow_client_signature(binding.signaturePad.clientSignatureCheck.isChecked() ? "1" : "0");

                if (!isValid) {
                    ErrorToast.showErrorToast(this, validationMessage.toString());
                }

                if (isValid) {
                    // A loaded flag counts as checked only when it is "1", ignoring case; null or
                    // empty counts as unchecked. This matches how onCreate set the boxes.
                    // An estimate without signature details had both boxes unchecked.
                    boolean wasAuthChecked = signatureDetails != null && !TextUtils.isEmpty(signatureDetails.getShowAuthorizeSignature()) && signatureDetails.getShowAuthorizeSignature().equalsIgnoreCase("1");
                    boolean wasClientChecked = signatureDetails != null && !TextUtils.isEmpty(signatureDetails.getShowClientSignature()) && signatureDetails.getShowClientSignature().equalsIgnoreCase("1");
                    boolean isAnyChanged = (wasAuthChecked != binding.signaturePad.authorizeSignatureCheck.isChecked() || wasClientChecked != binding.signaturePad.clientSignatureCheck.isChecked());
                    if (isAnyChanged) {
                        // The request is not posted here. The dialog gets an
                        // EditDetailEstimateSaveListener built on this activity, whose public
                        // estimateRequest field holds the request. The alert text comes from the
                        // loaded signature details, or is empty when there were none.
                        CommonUtils.showConfirmDialog(this, signatureDetails != null ? signatureDetails.getEditSignatureAlert() : "", "Clear & save", new EditDetailEstimateSaveListener(this), true);
                    } else {
                        // A round trip through Gson turns the request's fields into the JsonObject
                        // that postLead takes as params.
                        JsonObject params = new Gson().fromJson(new Gson().toJson(estimateRequest), JsonObject.class);
                        apiHelper.loggingEnabled = true;
                        // The code 646464 tags this post; onMessage and onError act only on
                        // replies carrying it.
                        apiHelper.postLead(this, this, "https://api.example/api/detail-estimate-update-details", params, 646464);
                    }
                }
                return;

            default:
                break;
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as the content view first, so the findViewById calls
        // below find the views.
        binding = EditEstimateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without the extra, estimateDetails stays null and the form keeps its defaults. An extra
        // that unparcels to null shows a toast and finishes.
        if (getIntent().hasExtra("estimate_detail")) {
            estimateDetails = getIntent().getParcelableExtra("estimate_detail");
            if (estimateDetails == null) {
                Toast.makeText(context, "something wrong with the Edit details", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        cancelView = findViewById(R.id.txt_cancel);
        saveView = findViewById(R.id.txt_save);
        headerView = findViewById(R.id.txt_header);
        headerView.setText("Edit Estimate");
        estimateDateView = findViewById(R.id.txt_estimate_date);
        // The estimate date defaults to today and the expiry date to seven days later. Both are
        // overwritten below when the loaded estimate has dates.
        setDateOffset(estimateDateView, 0);
        expiryDateView = findViewById(R.id.txt_expirydate);
        setDateOffset(expiryDateView, 7);
        addClientView = findViewById(R.id.txt_add_client);
        changeClientView = findViewById(R.id.txt_change_client);
        clientNameView = findViewById(R.id.txt_client_name);
        titleInput = findViewById(R.id.edt_title);
        findViewById(R.id.img_expand);
        propertyDetailsLayout = findViewById(R.id.cl_property_details);
        addPropertyView = findViewById(R.id.txt_add_property);
        changePropertyView = findViewById(R.id.txt_property_change);
        propertyView = findViewById(R.id.txt_property);
        photosHeadView = findViewById(R.id.photos_head);
        docsHeadView = findViewById(R.id.doc_head);
        addPhotoView = findViewById(R.id.add_photo);
        addDocView = findViewById(R.id.add_Doc);
        adminNoteInput = findViewById(R.id.edt_adminNote);
        clientNoteInput = findViewById(R.id.edt_clientNote);
        termsInput = findViewById(R.id.edt_termsCondition);
        cancelView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        estimateDateView.setOnClickListener(this);
        expiryDateView.setOnClickListener(this);
        addClientView.setOnClickListener(this);
        changeClientView.setOnClickListener(this);
        addPropertyView.setOnClickListener(this);
        changePropertyView.setOnClickListener(this);
        addPhotoView.setOnClickListener(this);
        addDocView.setOnClickListener(this);
        userPrefs = new AppPreferences(this);

        ApiService apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        apiHelper = LeadNetworkCaller.INSTANCE;
        // Pro users with no contract get the account's default estimate contract; a loaded
        // estimate replaces it further down.
        if (contract == null && AppConfig.getInstance().getProEnabled()) {
            contract = new AppPreferences(this).getUserDetails().getDefaultContract_for_estimate();
        }
        ProItemModel proItem = ProItemResolver.ourInstance.getProItem("contract", "", this);
        // The tag is shown only to non-pro users, and only when the pro item has a tag title.
        if (!AppConfig.getInstance().getProEnabled() && !TextUtils.isEmpty(proItem.getTagTitle())) {
            binding.proFeature.tagView.setVisibility(View.VISIBLE);
            binding.proFeature.tagView.setText(proItem.getTagTitle());
            // Colours come as strings from the pro item. A value parseColor rejects throws; the
            // exception is logged and the tag keeps the colours it already had.
            try {
                int color = android.graphics.Color.parseColor(proItem.getTagColor());
                binding.proFeature.tagView.setBackgroundColor(color);
                binding.proFeature.tagView.setTextColor(android.content.res.ColorStateList.valueOf(
                        android.graphics.Color.parseColor(proItem.getText_color())
                ));
            } catch (Exception e) {
                Log.e("Color", "" + e.getMessage());
            }
            binding.proFeature.tagView.setOnClickListener(v -> CommonUtils.showOutsideMessageDialog(this, proItem.getOutsideMessage(), new EditDetailEstimateMembershipNavigator(this)));
        } else if (AppConfig.getInstance().getProEnabled()) {
            binding.proFeature.tagView.setVisibility(View.GONE);
        }
        binding.proFeature.contractTitleView.setOnClickListener(this);
        binding.proFeature.proFeatureView.setOnClickListener(this);
        // Shows the default contract, or none, for now.
        showContract(contract);
        if (estimateDetails != null) {
            // Loaded dates are shown as received. Blank ones fall back to the same defaults as
            // above.
            estimateDateView.setText(!TextUtils.isEmpty(estimateDetails.getEstimateDate()) ? estimateDetails.getEstimateDate() : "");
            if (estimateDateView.getText().toString().trim().isEmpty()) {
                setDateOffset(estimateDateView, 0);
            }
            expiryDateView.setText(!TextUtils.isEmpty(estimateDetails.getExpiryDate()) ? estimateDetails.getExpiryDate() : "");
            if (expiryDateView.getText().toString().trim().isEmpty()) {
                setDateOffset(expiryDateView, 7);
            }
            titleInput.setText(!TextUtils.isEmpty(estimateDetails.getJobTitle()) ? estimateDetails.getJobTitle() : "");
            adminNoteInput.setText(!TextUtils.isEmpty(estimateDetails.getAdminNote()) ? estimateDetails.getAdminNote() : "");
            termsInput.setText(!TextUtils.isEmpty(estimateDetails.getTermsCondition()) ? estimateDetails.getTermsCondition() : "");
            clientNoteInput.setText(!TextUtils.isEmpty(estimateDetails.getClientNote()) ? estimateDetails.getClientNote() : "");
            // The client is rebuilt from the estimate with only an id, and the full client name
            // goes into firstname. Since lastname is empty, showClient shows the name followed by
            // one space.
            client = new ClientListModel();
            client.setId(estimateDetails.getClientId());
            client.setFirstname(estimateDetails.getClientName());
            // Without signature details, signatureDetails stays null and the checkboxes are not
            // touched here.
            if (estimateDetails.getSignatureDetails() != null) {
                signatureDetails = estimateDetails.getSignatureDetails();
                boolean isAuthChecked = !TextUtils.isEmpty(signatureDetails.getShowAuthorizeSignature()) && signatureDetails.getShowAuthorizeSignature().equalsIgnoreCase("1");
                boolean isClientChecked = !TextUtils.isEmpty(signatureDetails.getShowClientSignature()) && signatureDetails.getShowClientSignature().equalsIgnoreCase("1");
                binding.signaturePad.authorizeSignatureCheck.setChecked(isAuthChecked);
                binding.signaturePad.clientSignatureCheck.setChecked(isClientChecked);
            }

            // The property is attached to the client before showClient, because showClient copies
            // client.getProperty() into the property field.
            PropertiesList propertiesList = new PropertiesList();
            propertiesList.setProperty_id(estimateDetails.getPropertyId());
            propertiesList.setStreet1(estimateDetails.getStreet1());
            propertiesList.setStreet_2(estimateDetails.getStreet2());
            propertiesList.setCity(estimateDetails.getCity());
            propertiesList.setState(estimateDetails.getState());
            propertiesList.setZip(estimateDetails.getZip());
            propertiesList.setCountry(estimateDetails.getCountryName());
            propertiesList.setCountry_id(estimateDetails.getCountryId());

            client.setProperty(propertiesList);
            showClient(client);

            // A blank stored contract id clears any default contract from preferences, so an
            // estimate saved without a contract stays without one.
            if (TextUtils.isEmpty(estimateDetails.getTerm_contracts_id()) && TextUtils.isEmpty(estimateDetails.getTerm_contracts_id()) && TextUtils.isEmpty(estimateDetails.getTerm_contracts_id())) {
                contract = null;
                showContract(null);
            } else {
                contract = new ContractModel();
                contract.setId(estimateDetails.getTerm_contracts_id());
                contract.setTitle(estimateDetails.getTerm_contracts_title());
                contract.setDescription(estimateDetails.getTerm_contracts_description());
                showContract(contract);
            }

        }
    }

    @Override
    public void onDateSet(android.widget.DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based like Calendar.MONTH, so month is set as given. The time
        // of day stays at the current time but is not displayed.
        Calendar c = Calendar.getInstance();
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("dd MMM yyyy");
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The tag set in showDatePicker tells which field was being picked; any other tag changes
        // nothing.
        String tag = (String) datePicker.getTag();
        if (tag == "FromDate") {
            estimateDateView.setText(sdf.format(c.getTime()));
        } else if (tag == "ToDate") {
            expiryDateView.setText(sdf.format(c.getTime()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counts refresh on every resume, including the return from the attachment screens.
        photosHeadView.setText(String.format("Photos (%s)", AttachmentCache.INSTANCE.attachments.size()));
        docsHeadView.setText(String.format("Documents (%s)", AttachmentCache.INSTANCE.commonAttachments.size()));

    }

    /**
     * Calendar.add rolls over month and year ends, so an offset of 7 taken in the last days of a
     * month lands in the next month.
     */
    public final void setDateOffset(AppCompatTextView textView, int offsetDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offsetDays);
        textView.setText(formatDisplayDate.format(c.getTime()));
    }

    public final void showClient(ClientListModel client) {
        // Needs both an id and a first name. Otherwise the add prompt shows, and the property
        // field is left unchanged.
        if (client == null || TextUtils.isEmpty(client.getId()) || TextUtils.isEmpty(client.getFirstname())) {
            addClientView.setVisibility(View.VISIBLE);
            changeClientView.setVisibility(View.GONE);
            clientNameView.setVisibility(View.GONE);
        } else {
            addClientView.setVisibility(View.GONE);
            clientNameView.setVisibility(View.VISIBLE);
            // Missing parts become empty strings, so a client with only a first name shows as
            // "First " with a trailing space.
            String name = String.format("%s %s", !TextUtils.isEmpty(client.getFirstname()) ? client.getFirstname() : "", !TextUtils.isEmpty(client.getLastname()) ? client.getLastname() : "");
            clientNameView.setText((!TextUtils.isEmpty(name)) ? name : "");
            changeClientView.setVisibility(View.VISIBLE);
            // Replaces the property field with the client's property. If that property is null,
            // the add-property prompt appears.
            showProperty(property = client.getProperty());
            propertyDetailsLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void showProperty(PropertiesList selectedProperty) {
        // A blank formatted address counts as no property for display, though the property field
        // itself is kept.
        if (selectedProperty == null || TextUtils.isEmpty(CommonUtils.formatAddress(selectedProperty).trim())) {
            changePropertyView.setVisibility(View.GONE);
            addPropertyView.setVisibility(View.VISIBLE);
            propertyView.setVisibility(View.GONE);
        } else {
            addPropertyView.setVisibility(View.GONE);
            changePropertyView.setVisibility(View.VISIBLE);
            propertyView.setVisibility(View.VISIBLE);
            propertyView.setText(CommonUtils.formatAddress(selectedProperty));
        }
    }

    public final void showContract(ContractModel contract) {
        // The title is shown only when both id and title are present; otherwise the no-contract
        // string is shown.
        if (contract == null || TextUtils.isEmpty(contract.getId()) || TextUtils.isEmpty(contract.getTitle())) {
            binding.proFeature.contractTitleView.setText(R.string.no_contract);
        } else {
            binding.proFeature.contractTitleView.setText(contract.getTitle());
        }
    }

    @Override
    public void onError(java.lang.Throwable error, int requestCode) {

        // Only failures of the save post are reported; other request codes are ignored.
        if (requestCode == 646464) {
            Toast.makeText(context, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(String message, int requestCode) {
        if (requestCode == 646464) {
            try {
                android.util.Log.e(logTag, "deleteExpense: " + message);
                org.json.JSONObject objectResponse = new org.json.JSONObject(message);
                // The success value is compared as text, ignoring case. A missing key gives an
                // empty string, which takes the else branch and toasts the server message,
                // possibly empty.
                if (objectResponse.optString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(this, objectResponse.optString("message"), Toast.LENGTH_SHORT).show();
                    // Flags the update in AppState, drops cached attachments, and returns the
                    // estimate id to the caller under result code 8138.
                    AppState.getInstance().setEstimateUpdated(true);
                    AttachmentCache.INSTANCE.clear();
                    Intent intent = new Intent();
                    EstimateListItem estimateListItem = new EstimateListItem(estimateDetails.getEstimateId());
                    intent.putExtra("estimate_id", estimateListItem.getId());
                    setResult(8138, intent);
                    finish();
                } else {
                    Toast.makeText(this, objectResponse.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (org.json.JSONException exception) {
                // A reply that is not JSON gets the same generic toast as a network error.
                exception.printStackTrace();
                Toast.makeText(context, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    public final void showDatePicker(String tag) {
        // The picker opens on today's date, not on the date already shown in the field.
        calendar = Calendar.getInstance();
        android.app.DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setTag(tag);
        datePickerDialog.show();
    }
}
