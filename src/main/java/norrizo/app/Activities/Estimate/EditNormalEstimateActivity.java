/*
 * Edits an existing basic estimate. onCreate fills the form from the EstimateDetailsResponse
 * passed in the intent. onClick opens pickers for the dates, client, property, contract and
 * attachments, and onActivityResult writes the picked client, property or contract back into the
 * client, property and contract fields. The save branch of onClick reads those fields and the form
 * views to build a NormalEstimateRequest of type "edit". After validation it either asks for
 * confirmation when the signature checkboxes differ from the loaded ones, or sends the request
 * through EstimateNetworkCaller, whose reply comes back to onMessage under request code 646464.
 */
package norrizo.app.Activities.Estimate;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import attachments.ui.AttachmentListActivity;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.GetPropertyActivity;
import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.EstimateModels.NormalEstimateRequest;
import norrizo.app.Models.SignatureDetails;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.CommonUtils;

import app.attachments.cache.AttachmentCache;
import app.estimate.listeners.EditEstimateMembershipListener;
import app.estimate.listeners.EditEstimateRefreshListener;
import app.callbacks.ConfirmCallback;
import app.network2.EstimateNetworkCaller;
import app.session.AppConfig;
import app.session.AppState;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.ui.binding.EditEstimateBinding;
import app.events.ErrorListener;
import app.core.ProItemResolver;
import app.network.ApiClient;
import app.network.ApiService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, network reply listener and date-set listener, so every callback
 * lands in this class and shares the fields below.
 */
public class EditNormalEstimateActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, DatePickerDialog.OnDateSetListener {

    public String tag = EditNormalEstimateActivity.class.getName();
    public Context context = this;
    public AppCompatTextView cancelView;
    public AppCompatTextView saveView;
    public AppCompatTextView headerView;
    public AppCompatTextView estimateDateView;
    public AppCompatTextView expiryDateView;
    public AppCompatTextView addClientView;
    public AppCompatTextView changeClientView;
    public AppCompatTextView clientNameView;
    public TextInputEditText jobTitleInput;
    public View propertyDetailsView;
    public AppCompatTextView addPropertyView;
    public AppCompatTextView changePropertyView;
    public AppCompatTextView propertyView;
    public AppCompatTextView photosHead;
    public AppCompatTextView docHead;
    public View addPhotoView;
    public View addDocView;
    public TextInputEditText adminNoteInput;
    public TextInputEditText clientNoteInput;
    public TextInputEditText termsInput;
    /**
     * Rebuilt from scratch on every save tap, so nothing from an earlier failed attempt carries
     * over.
     */
    public NormalEstimateRequest estimateRequest;
    /**
     * Current client, set from the loaded estimate or from the client picker. Save fails
     * validation while it is null, and its id scopes the property picker.
     */
    public ClientListModel client;
    /**
     * Current property, set through showClient from the client's embedded property or directly by
     * the property picker. Save requires it to be non-null and copies its address fields into the
     * request.
     */
    public PropertiesList property;
    /**
     * Current term contract, or null for none. Save copies its id, title and description only when
     * it is set.
     */
    public ContractModel contract;
    /**
     * Holds the moment the date picker was opened. The picker's initial day comes from it, not
     * from the date already shown.
     */
    public Calendar calendar;
    public String isoDatePattern = "yyyy-MM-dd";
    public String displayPattern = "dd MMM yyyy";
    private SimpleDateFormat isoDateFormat = new SimpleDateFormat(isoDatePattern);
    /**
     * Display format shared by setDateWithOffset. Dates chosen in onDateSet use a local format
     * with the same pattern, so both paths produce text in one shape.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat(displayPattern);
    /**
     * Stays null when the intent has no "estimate_detail" extra. In that case the form keeps its
     * default dates and empty selections.
     */
    public EstimateDetailsResponse estimateDetails;
    public ApiService apiService;
    public EstimateNetworkCaller requestManager;
    public AppPreferences userPrefs;
    private List<ClientListModel> estimateList = new ArrayList<>();
    /**
     * Signature flags as loaded. Save compares them with the checkboxes to decide whether the
     * confirmation dialog is needed.
     */
    public SignatureDetails signatureDetails;
    public EditEstimateBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditEstimateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra is tolerated. Only an extra that unparcels to null shows the toast and
        // calls finish.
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
        headerView.setText("Edit Estimate [Basic]");
        estimateDateView = findViewById(R.id.txt_estimate_date);
        // Defaults are today and today plus seven days. They are replaced below when the loaded
        // estimate carries its own dates.
        setDateWithOffset(estimateDateView, 0);
        expiryDateView = findViewById(R.id.txt_expirydate);
        setDateWithOffset(expiryDateView, 7);
        addClientView = findViewById(R.id.txt_add_client);
        changeClientView = findViewById(R.id.txt_change_client);
        clientNameView = findViewById(R.id.txt_client_name);
        jobTitleInput = findViewById(R.id.edt_title);
        findViewById(R.id.img_expand);
        propertyDetailsView = findViewById(R.id.cl_property_details);
        addPropertyView = findViewById(R.id.txt_add_property);
        changePropertyView = findViewById(R.id.txt_property_change);
        propertyView = findViewById(R.id.txt_property);
        photosHead = findViewById(R.id.photos_head);
        docHead = findViewById(R.id.doc_head);
        addPhotoView = findViewById(R.id.add_photo);
        addDocView = findViewById(R.id.add_Doc);
        adminNoteInput = findViewById(R.id.edt_adminNote);
        clientNoteInput = findViewById(R.id.edt_clientNote);
        termsInput = findViewById(R.id.edt_termsCondition);

        //click listeners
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
        binding.contractLayout.contractTooltip.setOnClickListener(this);

        userPrefs = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);

        // Passes this activity as the listener, so replies reach onMessage and onError.
        requestManager = new EstimateNetworkCaller(this, this);

        //Check For Contract
        if (contract == null && AppConfig.getInstance().isSuperSubscribed)
            contract = new AppPreferences(this).getUserDetails().getDefaultContract_for_invoice();

        //adding super subscription check for contract
        ProItemModel contractProItem = ProItemResolver.ourInstance.getProItem("contract", "", this);
        // Non-subscribers see the pro tag only when the resolver returns a tag title, and tapping
        // it opens the membership dialog. Subscribers never see it. If the colour strings fail to
        // parse, the error is only logged and the tag keeps its layout colours.
        if (!AppConfig.getInstance().isSuperSubscribed && !TextUtils.isEmpty(contractProItem.getTagTitle())) {
            binding.contractLayout.proTag.setVisibility(View.VISIBLE);
            binding.contractLayout.proTag.setText(contractProItem.getTagTitle());
            try {
                int color = Color.parseColor(contractProItem.getTagColor());
                binding.contractLayout.proTag.setBackgroundColor(color);
                binding.contractLayout.proTag.setTextColor(ColorStateList.valueOf(Color.parseColor(contractProItem.getText_color())));
            } catch (Exception e) {
                Log.e("Color", "" + e.getMessage());
            }
            binding.contractLayout.proTag.setOnClickListener(v -> CommonUtils.showMembershipDialog(EditNormalEstimateActivity.this, contractProItem.getOutsideMessage(), new EditEstimateMembershipListener(EditNormalEstimateActivity.this)));
        } else if (AppConfig.getInstance().isSuperSubscribed) {
            binding.contractLayout.proTag.setVisibility(View.GONE);
        }

        // Both contract rows route through onClick. There, subscribers open the contract list and
        // everyone else is sent through the pro tag's click.
        binding.contractLayout.selectedContract.setOnClickListener(this);
        binding.contractLayout.forwordArrow.setOnClickListener(this);

        //initial contract
        showContract(contract);

        if (estimateDetails != null) {
            // A blank server date falls back to the same default as above, so save never finds the
            // date views empty after a load.
            estimateDateView.setText(!TextUtils.isEmpty(estimateDetails.getEstimateDate()) ? estimateDetails.getEstimateDate() : "");
            if (isViewEmpty(estimateDateView))
                setDateWithOffset(estimateDateView, 0);

            expiryDateView.setText(!TextUtils.isEmpty(estimateDetails.getExpiryDate()) ? estimateDetails.getExpiryDate() : "");
            if (isViewEmpty(expiryDateView))
                setDateWithOffset(expiryDateView, 7);

            jobTitleInput.setText(!TextUtils.isEmpty(estimateDetails.getJobTitle()) ? estimateDetails.getJobTitle() : "");

            adminNoteInput.setText(!TextUtils.isEmpty(estimateDetails.getAdminNote()) ? estimateDetails.getAdminNote() : "");

            termsInput.setText(!TextUtils.isEmpty(estimateDetails.getTermsCondition()) ? estimateDetails.getTermsCondition() : "");

            clientNoteInput.setText(!TextUtils.isEmpty(estimateDetails.getClientNote()) ? estimateDetails.getClientNote() : "");

            //setting client object from estimate details response
            client = new ClientListModel();
            client.setId(estimateDetails.getClientId());
            client.setFirstname(estimateDetails.getClientName());

            if (estimateDetails.getSignatureDetails() != null) {
                signatureDetails = estimateDetails.getSignatureDetails();
                // The server sends the flags as strings. Only "1", in any case, checks a box;
                // null, empty or any other value leaves it unchecked.
                boolean isAuthorizeChecked = !TextUtils.isEmpty(signatureDetails.getShowAuthorizeSignature()) && (signatureDetails.getShowAuthorizeSignature().equalsIgnoreCase("1"));
                boolean isClientCheck = !TextUtils.isEmpty(signatureDetails.getShowClientSignature()) && (signatureDetails.getShowClientSignature().equalsIgnoreCase("1"));
                binding.signatureLayout.authorizeSignature.setChecked(isAuthorizeChecked);
                binding.signatureLayout.clientSignature.setChecked(isClientCheck);
            }

            //setting property object from estimate details response
            PropertiesList prop = new PropertiesList();
            prop.setProperty_id(estimateDetails.getPropertyId());
            prop.setStreet1(estimateDetails.getStreet1());
            prop.setStreet_2(estimateDetails.getStreet2());
            prop.setCity(estimateDetails.getCity());
            prop.setState(estimateDetails.getState());
            prop.setZip(estimateDetails.getZip());
            prop.setCountry(estimateDetails.getCountryName());
            prop.setCountry_id(estimateDetails.getCountryId());
            client.setProperty(prop);

            //adding client to view and its property
            showClient(client);

            // An empty contract id on the estimate clears any default contract chosen above.
            // Otherwise the estimate's own contract replaces it.
            if (TextUtils.isEmpty(estimateDetails.getTerm_contracts_id()) && TextUtils.isEmpty(estimateDetails.getTerm_contracts_id()) && TextUtils.isEmpty(estimateDetails.getTerm_contracts_id())) {
                contract = null;
                showContract(contract);
            } else {
                contract = new ContractModel();
                contract.setId(estimateDetails.getTerm_contracts_id());
                contract.setTitle(estimateDetails.getTerm_contracts_title());
                contract.setDescription(estimateDetails.getTerm_contracts_description());

                //adding contract to view
                showContract(contract);
            }
        }
    }

    /**
     * Whitespace-only text counts as empty.
     */
    private boolean isViewEmpty(AppCompatTextView view) {
        return TextUtils.isEmpty(view.getText().toString().trim());
    }

    /**
     * Adds offSet days to the current moment before formatting. For example, 7 gives the date one
     * week from today, and Calendar.add carries across month and year ends.
     */
    public final void setDateWithOffset(AppCompatTextView text, int offSet) {
        Calendar initialCalendar = Calendar.getInstance();
        initialCalendar.add(Calendar.DATE, offSet);
        Date finalDate = initialCalendar.getTime();
        text.setText(dateFormat.format(finalDate));
    }

    /**
     * The string tag rides on the DatePicker, so onDateSet can tell which date view to fill.
     */
    public final void showDatePicker(String s) {
        // Get Current Date
        calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, EditNormalEstimateActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setTag(s);
        datePickerDialog.show();
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // Only the code that save passes to createEstimate is handled. The reply's "success" must
        // be the string "true", in any case, and the server message is toasted either way.
        if (requestCode == 646464) {
            try {
                Log.e(tag, "deleteExpense: " + message);
                JSONObject result = new JSONObject(message);
                String success = result.optString("success");
                if (success.equalsIgnoreCase("true")) {
                    Toast.makeText(this, result.optString("message"), Toast.LENGTH_SHORT).show();
                    finish();
                    // After a successful save, the shared refresh flag is set and the attachment
                    // cache emptied, so the next screen opened does not see this estimate's
                    // attachments.
                    AppState.getInstance().shouldRefresh = true;
                    AttachmentCache.INSTANCE.clear();
                } else {
                    Toast.makeText(this, result.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Unparseable replies keep the activity open, so the user can save again.
                Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Throwable message, int requestCode) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                onBackPressed();
                break;
            case R.id.txt_expirydate:
                showDatePicker("ToDate");
                break;
            case R.id.txt_estimate_date:
                showDatePicker("FromDate");
                break;
            // Adding and changing a client fall through to the same picker. Code 702 pairs with
            // the branch in onActivityResult.
            case R.id.txt_add_client:
                //when add Client at First time will call
            case R.id.txt_change_client:
                //when change Client will call it
                startActivityForResult(new Intent(this, GetClientActivity.class), 702);
                break;
            // The property picker is scoped to the current client's id. Its result returns under
            // code 888.
            case R.id.txt_add_property:
                //at first time when add property will call
            case R.id.txt_property_change:
                //when change property  we will call it
                startActivityForResult(new Intent(this, GetPropertyActivity.class).putExtra("client_id", client.getId()), 888);
                break;
            case R.id.forword_arrow:
            case R.id.selected_contract:
                // For non-subscribers, performClick runs the pro tag listener. That listener is
                // set in onCreate only when the resolver gave a tag title.
                if (AppConfig.getInstance().isSuperSubscribed)
                    CommonContractListActivity.start(this, contract);
                else
                    binding.contractLayout.proTag.performClick();
                break;
            case R.id.contract_tooltip:
                CommonUtils.showTooltip(v, Gravity.BOTTOM, getString(R.string.contract_toolTip));
                break;
            case R.id.add_photo:
                // Photos and documents are both keyed by this estimate's id under the "estimate"
                // owner type. Their counts are refreshed in onResume when the attachment screen
                // returns.
                AttachmentListActivity.start(this, estimateDetails.getEstimateId(), "estimate", "photo");
                break;
            case R.id.add_Doc:
                AttachmentListActivity.start(this, estimateDetails.getEstimateId(), "estimate", "attachment");
                break;
            case R.id.txt_save:
                // Every check runs even after one fails, so the toast lists all missing items at
                // once. Each item ends with a comma.
                StringBuffer eMessage = new StringBuffer();
                boolean isValidated = true;

                estimateRequest = new NormalEstimateRequest();
                // The edit targets the id from the loaded estimate details, when they were passed.
                if (estimateDetails != null)
                    estimateRequest.setEstimateId(estimateDetails.getEstimateId());
                estimateRequest.setType("edit");
                // Tenant and staff ids come from the stored user details, not from the loaded
                // estimate.
                estimateRequest.setTenantId(userPrefs.getUserDetails().getTenant_id());
                estimateRequest.setStaffId(userPrefs.getUserDetails().getUser_id());

                if (isViewEmpty(estimateDateView)) {
                    eMessage.append("select start Date,");
                    isValidated = false;
                } else {
                    estimateRequest.setEstimateDate(CommonUtils.reformatDate(estimateDateView.getText().toString().trim()));
                }

                if (isViewEmpty(expiryDateView)) {
                    eMessage.append("select expiry Date,");
                    isValidated = false;
                } else {
                    estimateRequest.setExpiryDate(CommonUtils.reformatDate(expiryDateView.getText().toString().trim()));
                }

                // The job title is optional and may be sent empty.
                estimateRequest.setJobTitle(jobTitleInput.getText().toString().trim());

                if (client == null) {
                    eMessage.append("Add Client,");
                    isValidated = false;
                } else {
                    estimateRequest.setClientId(client.getId());
                }

                if (property == null) {
                    eMessage.append("Add Property,");
                    isValidated = false;
                } else {
                    estimateRequest.setPropertyId(property.getProperty_id());
                    estimateRequest.setStreet1(property.getStreet1());
                    estimateRequest.setStreet2(property.getStreet_2());
                    estimateRequest.setCity(property.getCity());
                    estimateRequest.setState(property.getState());
                    estimateRequest.setZip(property.getZip());
                    estimateRequest.setCountryId(property.getCountry_id());
                }

                estimateRequest.setAdminNote(adminNoteInput.getText().toString());
                estimateRequest.setClientNote(clientNoteInput.getText().toString());
                estimateRequest.setTermsCondition(termsInput.getText().toString());

                if (contract != null) {
                    estimateRequest.setTerm_contracts_id(contract.getId());
                    estimateRequest.setTerm_contracts_title(contract.getTitle());
                    estimateRequest.setTerm_contracts_description(contract.getDescription());
                }

                // The checkboxes are sent as "1" or "0", the same encoding onCreate reads back.
                estimateRequest.setShow_authorize_signature(binding.signatureLayout.authorizeSignature.isChecked() ? "1" : "0");
                estimateRequest.setShow_client_signature(binding.signatureLayout.clientSignature.isChecked() ? "1" : "0");

                // Drops the trailing comma. For example, "Add Client,Add Property," becomes "Add
                // Client,Add Property". A failed check always appended text, so the length is at
                // least one here.
                if (!isValidated)
                    ErrorToast.showErrorToast(this, eMessage.toString().substring(0, eMessage.toString().length() - 1));

                if (isValidated) {
                    // An estimate without signature details had both boxes unchecked.
                    boolean authSignChecked = signatureDetails != null && !TextUtils.isEmpty(signatureDetails.getShowAuthorizeSignature()) && (signatureDetails.getShowAuthorizeSignature().equalsIgnoreCase("1"));
                    boolean clientSignChecked = signatureDetails != null && !TextUtils.isEmpty(signatureDetails.getShowClientSignature()) && (signatureDetails.getShowClientSignature().equalsIgnoreCase("1"));

                    // A change to either checkbox shows a dialog with the server's edit-signature
                    // alert (empty text when no signature details were loaded) and a "Clear &
                    // save" button. Otherwise the request is sent at once.
                    if (authSignChecked != binding.signatureLayout.authorizeSignature.isChecked() || clientSignChecked != binding.signatureLayout.clientSignature.isChecked()) {
                        CommonUtils.showSaveConfirmationDialog(this, signatureDetails != null ? signatureDetails.getEditSignatureAlert() : "", "Clear & save", new EditEstimateRefreshListener(EditNormalEstimateActivity.this), true);
                    } else {
                        requestManager.createEstimate(apiService, 646464, estimateRequest);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Picking or loading a client also replaces property with that client's embedded property. A
     * property chosen earlier is therefore dropped when the client changes.
     */
    public final void showClient(ClientListModel client) {
        if (client == null || TextUtils.isEmpty(client.getId()) || TextUtils.isEmpty(client.getFirstname())) {
            addClientView.setVisibility(View.VISIBLE);
            changeClientView.setVisibility(View.GONE);
            clientNameView.setVisibility(View.GONE);
        } else {
            addClientView.setVisibility(View.GONE);
            clientNameView.setVisibility(View.VISIBLE);
            // The name is built as first name, a space, then last name. A missing last name leaves
            // a trailing space.
            String title = String.format("%s %s", TextUtils.isEmpty(client.getFirstname()) ? "" : client.getFirstname(), TextUtils.isEmpty(client.getLastname()) ? "" : client.getLastname());
            clientNameView.setText(!TextUtils.isEmpty(title) ? title : "");
            changeClientView.setVisibility(View.VISIBLE);


            //show property
            property = client.getProperty();
            showProperty(property);
            propertyDetailsView.setVisibility(View.VISIBLE);
        }
    }

    public final void showProperty(PropertiesList property) {
        // A property whose formatted address is blank is shown as absent, but the property field
        // itself is left as it is.
        if (property == null || TextUtils.isEmpty(CommonUtils.formatAddress(property).trim())) {

            changePropertyView.setVisibility(View.GONE);
            addPropertyView.setVisibility(View.VISIBLE);
            propertyView.setVisibility(View.GONE);
        } else {
            addPropertyView.setVisibility(View.GONE);
            changePropertyView.setVisibility(View.VISIBLE);
            propertyView.setVisibility(View.VISIBLE);
            propertyView.setText(CommonUtils.formatAddress(property));
        }
    }

    public final void showContract(ContractModel contract) {
        // A contract needs both an id and a title to be shown; otherwise the no-contract string
        // appears.
        if (contract == null || TextUtils.isEmpty(contract.getId()) || TextUtils.isEmpty(contract.getTitle())) {
            binding.contractLayout.selectedContract.setText(R.string.no_contract);
        } else {
            binding.contractLayout.selectedContract.setText(contract.getTitle());
        }
    }

    @Override
    public void onBackPressed() {
        CommonUtils.showDiscardDialog(EditNormalEstimateActivity.this, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                discardEstimate();
            }
        });
    }

    private void discardEstimate() {
        // The cache is cleared before leaving. Calling the overridden onBackPressed here instead
        // would only reopen the discard dialog.
        AttachmentCache.INSTANCE.clear();
        this.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The tag set in showDatePicker chooses the target view. The month arrives zero-based from
        // the picker, matching Calendar.MONTH.
        String source = (String) datePicker.getTag();
        Calendar selectedCalendar = Calendar.getInstance();
        SimpleDateFormat fmt = new SimpleDateFormat("dd MMM yyyy");
        selectedCalendar.set(Calendar.YEAR, year);
        selectedCalendar.set(Calendar.MONTH, month);
        selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        if (source == "FromDate") {
            estimateDateView.setText(fmt.format(selectedCalendar.getTime()));
        } else if (source == "ToDate") {
            expiryDateView.setText(fmt.format(selectedCalendar.getTime()));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the counts reflect what the attachment screens
        // put into the shared cache.
        photosHead.setText(String.format("Photos (%s)", AttachmentCache.INSTANCE.attachments.size()));
        docHead.setText(String.format("Documents (%s)", AttachmentCache.INSTANCE.commonAttachments.size()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK updates a selection, so a cancelled picker keeps the current client,
        // property or contract.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 702) {
            if (resultCode == RESULT_OK) {
                client = GetClientActivity.getSelectedClient(data);
                showClient(client);
            }
        } else if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                property = GetPropertyActivity.getSelectedProperty(data);
                showProperty(property);
            }
        } else if (requestCode == 654) {
            if (resultCode == RESULT_OK) {
                contract = CommonContractListActivity.getSelectedContract(data);
                showContract(contract);
            }
        }
    }

}
