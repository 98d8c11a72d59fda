/*
 * Lets the user edit an existing invoice: the invoice sent in the launching intent fills the form,
 * and saving sends an edit request for that invoice's id. onCreate checks that the layout holds
 * every required view, builds the binding and then calls init, which wires the click listeners and
 * fills the fields. onClick sends the user to the client, property and contract pickers, whose
 * picks come back through onActivityResult into the selected-client, property and contract fields.
 * The same fields are read again when Save builds the AddInvoiceRequest. The save goes through
 * InvoiceNetworkCaller with request code 4444452, and onMessage matches the reply by that code and
 * closes the screen when the server reports success.
 */
package norrizo.app.Activities.Invoice;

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

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;
import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.GetPropertyActivity;
import norrizo.app.Activities.commonAttachments.CommonContractListActivity;
import norrizo.app.Activities.commonAttachments.CommonDocumentAttachmentActivity;
import norrizo.app.Activities.commonAttachments.CommonImageAttachmentActivity;
import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.Contract.ContractModel;
import norrizo.app.Models.Invoice.AddInvoiceRequest;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.SignatureDetails;

import androidx.appcompat.app.AppCompatActivity;

import app.util.CommonUtils;

import app.attachments.cache.AttachmentCache;
import app.invoice.listeners.EditInvoiceUpgradeCallback;
import app.invoice.listeners.EditInvoiceCallback;
import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.InvoiceNetworkCaller;
import app.session.AppConfig;
import app.session.AppState;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.core.ProItemResolver;
import app.ui.binding.TitleBarBinding;
import app.ui.binding.ContractBinding;
import app.ui.binding.SignatureBinding;
import app.ui.binding.BigFormBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity acts as the click listener for every tappable view in the form and as the date-set
 * listener for its own picker dialog. It also receives the network replies as the ErrorListener
 * given to InvoiceNetworkCaller in init.
 */
public class EditInvoiceActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, DatePickerDialog.OnDateSetListener {
    /**
     * Built in init and passed with every save to invoiceRequester.addInvoice. It is null until
     * onCreate has run.
     */
    public ApiService apiService;
    public String Tag = EditInvoiceActivity.class.getName();
    // common views

    public AppCompatTextView cancelButton;
    public AppCompatTextView saveButton;
    public AppCompatTextView headerText;
    /**
     * These views are bound in init. The client and property views switch between "add" and
     * "change" states in showClient and showProperty.
     */
    public AppCompatTextView dateView, expiryDateView, addClientView, changeClientView, clientNameView, changePropertyView,propertyView, addPropertyView;
    public TextInputEditText adminNoteInput, clientNoteInput, termsConditionInput;

    /**
     * Rebuilt each time showDatePicker runs, so it only ever holds the moment the latest picker
     * was opened.
     */
    public Calendar pickerCalendar;

    //date
    public String isoDatePattern = "yyyy-MM-dd";
    /**
     * Neither the pattern nor this formatter is read by any method in this file.
     */
    public SimpleDateFormat isoDateFormat = new SimpleDateFormat(isoDatePattern);
    public String displayDatePattern = "dd MMM yyyy";
    /**
     * Formats every date this screen writes itself, both the defaults from setDateWithOffset and
     * the picks from onDateSet (which builds its own formatter with the same pattern).
     */
    public SimpleDateFormat displayDateFormat = new SimpleDateFormat(displayDatePattern);
    /**
     * Set from the invoice in init or from the client picker. Save refuses to send while it is
     * null, and the property buttons read its id.
     */
    public ClientListModel selectedClient;
    /**
     * Only showClient and the property picker result assign this, never the user directly. When it
     * is null the save request carries no address fields.
     */
    public PropertiesList selectedProperty;
    /**
     * Replaced with a new object on every Save tap, so nothing from an earlier attempt carries
     * over.
     */
    public AddInvoiceRequest invoiceRequest;
    /**
     * The invoice read from the intent extra "invoice_detail". Its id marks which invoice Save
     * edits, and its photo and document lists set the counts that addAttachment compares with the
     * plan limit.
     */
    public InvoiceDetailsResponse invoiceDetails;
    public View addDocView, addPhotoView, propertyDetailsView;
    public AppCompatTextView docsHeaderView, photosHeaderView;

    public AppPreferences preferences;
    /**
     * Built with this activity as both context and listener, so the replies it delivers arrive in
     * onMessage and onError.
     */
    public InvoiceNetworkCaller invoiceRequester;
    public TextInputEditText poNumberInput;
    public List<ProItemModel> proItemModelList = new ArrayList<>();
    /**
     * Starts from the invoice's own contract, or from the user's default when the user is pro. The
     * contract picker replaces it, and Save copies its id, title and description into the request.
     */
    public ContractModel selectedContract;
    /**
     * Holds the views found in onCreate. init and showContract reach the summary, footer and job
     * section through it, so it must exist before either runs.
     */
    public BigFormBinding binding;
    /**
     * Only set when the invoice carries signature details. Its two flags are what Save compares
     * with the checkboxes to decide whether to ask for confirmation.
     */
    public SignatureDetails signatureDetails;
    /**
     * Sends each picker's result to the matching field and refreshes the view that shows it. A
     * cancelled picker, or any other result code, leaves the current selection as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 702 and 888 are the codes this class passes to startActivityForResult for the client and
        // property pickers. 654 is the code this method expects back from the contract list.
        if(requestCode == 702){
            if (resultCode == RESULT_OK) {
                // showClient also replaces selectedProperty with the new client's property, so
                // picking another client drops the invoice's old address too.
                selectedClient = GetClientActivity.getSelectedClient(data);

                showClient(selectedClient);
            }
        } else if (requestCode == 888) {
            if (resultCode == RESULT_OK) {
                // Only the address changes here; the client stays the same.
                selectedProperty = GetPropertyActivity.getSelectedProperty(data);
                showProperty(selectedProperty);
            }
        }else if (requestCode == 654){
            if (resultCode == RESULT_OK) {
                // The result is read through CommonContractListActivity's own helper, the same
                // class that onClick starts with the current contract.
                selectedContract = CommonContractListActivity.getSelectedContract(data);
                showContract(selectedContract);
            }
        }
    }

    /**
     * Each tappable view is told apart by its id. Save does all of its validation and request
     * building inline, while the other cases either open a screen or show a dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forword_arrow:
            case R.id.selected_contract:
                // Users who are not pro cannot pick a contract. For them the tap is passed to the
                // pro tag, which shows the upgrade dialog if init gave the tag a listener.
                if (AppConfig.getInstance().isPro) {
                    CommonContractListActivity.start(this, selectedContract);
                } else {
                    // performClick runs whatever click listener the tag has. When init left the
                    // tag without one, this tap does nothing.
                    binding.summary.proTag.performClick();
                }
                break;
            case R.id.contract_tooltip:
                CommonUtils.showTooltip(v, Gravity.BOTTOM, getString(R.string.contract_toolTip));
                break;
            case R.id.txt_cancel:
                // The callback runs only after the user confirms in the dialog. Closing the dialog
                // any other way leaves the screen open with its cache intact.
                CommonUtils.showLogoutDialog(this, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Empties the shared attachment cache before leaving, so the counts that
                        // onResume reads from it do not carry over to the next screen that reads
                        // it.
                        AttachmentCache.INSTANCE.clear();
                        EditInvoiceActivity.this.onBackPressed();
                    }
                });
                break;
            // The tag string tells onDateSet which view to fill and tells showDatePicker whether
            // to set a minimum date.
            case R.id.txt_date:
                showDatePicker("FromDate");
                break;
            case R.id.txt_expirydate:
                showDatePicker("ToDate");
                break;
            case R.id.txt_save:
                // The messages for missing fields collect in str, each followed by a comma, while
                // validateFild records whether any check failed. Every check runs, so a single
                // toast can list all the problems at once.
                StringBuffer str = new StringBuffer();
                boolean validateFild = true;
                // The id of the invoice being edited and the type "edit" go into every request.
                // This line needs invoiceDetails to be set from the intent.
                invoiceRequest = new AddInvoiceRequest();
                invoiceRequest.setInvoiceId(invoiceDetails.getInvoiceId());
                invoiceRequest.setType("edit");
                invoiceRequest.setTenantId(preferences.getUserDetails().getTenant_id());
                invoiceRequest.setStaffId(preferences.getUserDetails().getUser_id());
                // Only checks that the view has some text. Both date views get a default in init,
                // so this branch only fires if the text was cleared some other way.
                if (dateView.getText().toString().trim().isEmpty()) {
                    str.append("select start Date").append(",");
                    validateFild = false;
                } else {
                    // The date is sent in the form produced by CommonUtils.reformatDate, not as
                    // the display text.
                    invoiceRequest.setInvoiceDate(CommonUtils.reformatDate(dateView.getText().toString().trim()));
                }
                if (expiryDateView.getText().toString().trim().isEmpty()) {
                    str.append("select expiry Date").append(",");
                    validateFild = false;
                } else {
                    invoiceRequest.setDueDate(CommonUtils.reformatDate(expiryDateView.getText().toString().trim()));
                }
                // With no client, the request keeps no client id and the "Add Client" message is
                // queued.
                if (selectedClient == null) {
                    str.append("Add Client").append(",");
                    validateFild = false;
                }else {
                    invoiceRequest.setClientId(selectedClient.getId());
                }
                // A missing property is allowed. The request then simply carries no property id
                // and no address.
                if (selectedProperty != null) {
                    invoiceRequest.setPropertyId(selectedProperty.getProperty_id());
                    invoiceRequest.setStreet1(selectedProperty.getStreet1());
                    invoiceRequest.setStreet2(selectedProperty.getStreet_2());
                    invoiceRequest.setCity(selectedProperty.getCity());
                    invoiceRequest.setState(selectedProperty.getState());
                    invoiceRequest.setZip(selectedProperty.getZip());
                    invoiceRequest.setCountryId(selectedProperty.getCountry_id());
                }


                // The PO number and admin note are trimmed, but the client note and terms below
                // are sent exactly as typed, including spaces at the edges.
                invoiceRequest.setPoNumber(poNumberInput.getText().toString().trim());
                invoiceRequest.setAdminNote(adminNoteInput.getText().toString().trim());
                invoiceRequest.setClientNote(clientNoteInput.getText().toString());
                invoiceRequest.setTermsCondition(termsConditionInput.getText().toString());
                // With no contract selected, all three contract fields are left unset in the
                // request.
                if (selectedContract != null) {
                    invoiceRequest.setTerm_contracts_id(selectedContract.getId());
                    invoiceRequest.setTerm_contracts_title(selectedContract.getTitle());
                    invoiceRequest.setTerm_contracts_description(selectedContract.getDescription());
                }
                // The checkbox states are sent as the strings "1" and "0", the same form in which
                // signatureDetails reports them.
                invoiceRequest.setShow_authorize_signature(binding.footer.authorizeSignatureCheck.isChecked() ? "1" : "0");
                invoiceRequest.setShow_client_signature( binding.footer.clientSignatureCheck.isChecked() ? "1" : "0");

                // Drops the trailing comma. For example, a missing start date and a missing client
                // give "select start Date,Add Client," which becomes "select start Date,Add
                // Client". This branch runs only when at least one part was added, so the string
                // is never empty here.
                if (!validateFild) {
                    ErrorToast.showErrorToast(this, str.toString().substring(0, str.toString().length() - 1));
                }

                // An invalid form is never sent. The request built above is simply replaced on the
                // next Save tap.
                if (validateFild) {
                    // Each flag is true only when the server value is "1", ignoring case. An empty
                    // or missing value counts as off, the same rule init used to set the
                    // checkboxes.
                    boolean showAuthorizedSignature = signatureDetails != null && !TextUtils.isEmpty(signatureDetails.getShowAuthorizeSignature()) && signatureDetails.getShowAuthorizeSignature().equalsIgnoreCase("1");
                    boolean showClientSignature = signatureDetails != null && !TextUtils.isEmpty(signatureDetails.getShowClientSignature()) && signatureDetails.getShowClientSignature().equalsIgnoreCase("1");

                    // changing the signature options needs a confirmation before saving
                    if (signatureDetails != null && (showAuthorizedSignature != binding.footer.authorizeSignatureCheck.isChecked() || showClientSignature != binding.footer.clientSignatureCheck.isChecked())) {
                        // The dialog takes the server's alert text, the button label "Clear &
                        // save" and an EditInvoiceCallback bound to this activity. The request
                        // itself is not sent on this branch.
                        CommonUtils.showSaveConfirmationDialog(this,
                                signatureDetails.getEditSignatureAlert(), "Clear & save",
                                new EditInvoiceCallback(this), true);
                    } else {
                        // The reply comes back to onMessage, which recognises it by this same
                        // request code.
                        invoiceRequester.addInvoice(apiService, 4444452, invoiceRequest);
                    }
                }
                break;
                // The client and property cases pass 702 and 888, and onActivityResult matches the
                // results by those codes.
                case R.id.txt_change_client:
                    startActivityForResult(new Intent(this, GetClientActivity.class), 702);

                    break;
                case R.id.txt_property_change :
                    // Reads selectedClient's id with no null check. This relies on the property
                    // section being visible only after showClient has shown a client.
                    startActivityForResult(new Intent(this, GetPropertyActivity.class).putExtra("client_id", selectedClient.getId()), 888);
                    break;
                case R.id.txt_add_property:
                    startActivityForResult(new Intent(this, GetPropertyActivity.class).putExtra("client_id", selectedClient.getId()), 888);

                    break;
                case R.id.txt_add_client:
                    startActivityForResult(new Intent(this, GetClientActivity.class), 702);
                    break;
                // Both attachment buttons share one path, and the pressed id picks photos or
                // documents. addAttachment returns early when there is no invoice.
                case R.id.add_photo:
                case R.id.add_Doc:
                    addAttachment(v.getId() == R.id.add_photo);
                    break;

            }
        }

    /**
     * Runs before onCreate, so context is already set when init uses it for the error toast.
     */
    public EditInvoiceActivity() {
        context=this;
    }

    /**
     * Inflates the form without attaching it to a parent, then looks up each view the binding
     * needs, each step nested inside the previous one's non-null check. If every view is found,
     * the binding is built, set as the content and init runs. Otherwise the first missing view is
     * named in the exception.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is cast to LinearLayoutCompat further down, so the layout's top element must be
        // of that type.
        View _root = getLayoutInflater().inflate(R.layout.activity_edit_invoice, null, false);
        String _id;
        // The checks run in a fixed order and stop at the first view that is missing. For example,
        // if txt_date is missing, _id becomes "txtDate" and nothing after it is looked up.
        View _ftrActionBarCreateLead = _root.findViewById(R.id.action_bar_create_lead);
        if (_ftrActionBarCreateLead != null) {
            TitleBarBinding _ftr_action_bar_create_lead = TitleBarBinding.bind(_ftrActionBarCreateLead);
            final androidx.appcompat.widget.AppCompatTextView _ftrAddDoc = _root.findViewById(R.id.add_Doc);
            if (_ftrAddDoc != null) {
                final androidx.appcompat.widget.AppCompatTextView _ftrAddPhoto = _root.findViewById(R.id.add_photo);
                if (_ftrAddPhoto != null) {
                    final androidx.appcompat.widget.AppCompatTextView _ftrAppCompatTextView4 = _root.findViewById(R.id.appCompatTextView4);
                    if (_ftrAppCompatTextView4 != null) {
                        final androidx.appcompat.widget.AppCompatTextView _ftrAppCompatTextView5 = _root.findViewById(R.id.appCompatTextView5);
                        if (_ftrAppCompatTextView5 != null) {
                            final androidx.appcompat.widget.AppCompatTextView _ftrAppCompatTextView7 = _root.findViewById(R.id.appCompatTextView7);
                            if (_ftrAppCompatTextView7 != null) {
                                final androidx.constraintlayout.widget.ConstraintLayout _ftrClAddClient = _root.findViewById(R.id.cl_addClient);
                                if (_ftrClAddClient != null) {
                                    final androidx.constraintlayout.widget.ConstraintLayout _ftrClJobDetails = _root.findViewById(R.id.cl_job_details);
                                    if (_ftrClJobDetails != null) {
                                        final androidx.constraintlayout.widget.ConstraintLayout _ftrClPropertyDetails = _root.findViewById(R.id.cl_property_details);
                                        if (_ftrClPropertyDetails != null) {
                                            final androidx.constraintlayout.widget.ConstraintLayout _ftrConstraintLayout4 = _root.findViewById(R.id.constraintLayout4);
                                            if (_ftrConstraintLayout4 != null) {
                                                final androidx.appcompat.widget.AppCompatTextView _ftrDocHead = _root.findViewById(R.id.doc_head);
                                                if (_ftrDocHead != null) {
                                                    final com.google.android.material.textfield.TextInputEditText _ftrEdtAdminNote = _root.findViewById(R.id.edt_adminNote);
                                                    if (_ftrEdtAdminNote != null) {
                                                        final com.google.android.material.textfield.TextInputEditText _ftrEdtClientNote = _root.findViewById(R.id.edt_clientNote);
                                                        if (_ftrEdtClientNote != null) {
                                                            final com.google.android.material.textfield.TextInputEditText _ftrEdtPoNumber = _root.findViewById(R.id.edt_po_number);
                                                            if (_ftrEdtPoNumber != null) {
                                                                final com.google.android.material.textfield.TextInputEditText _ftrEdtTermsCondition = _root.findViewById(R.id.edt_termsCondition);
                                                                if (_ftrEdtTermsCondition != null) {
                                                                    final androidx.appcompat.widget.AppCompatTextView _ftrJobHead = _root.findViewById(R.id.job_head);
                                                                    if (_ftrJobHead != null) {
                                                                        final android.widget.LinearLayout _ftrLinearLayout6 = _root.findViewById(R.id.linearLayout6);
                                                                        if (_ftrLinearLayout6 != null) {
                                                                            final androidx.appcompat.widget.LinearLayoutCompat _ftrLinearLayoutCompatTax2 = _root.findViewById(R.id.linearLayoutCompatTax2);
                                                                            if (_ftrLinearLayoutCompatTax2 != null) {
                                                                                final android.widget.LinearLayout _ftrLlExpiryDate = _root.findViewById(R.id.ll_expiryDate);
                                                                                if (_ftrLlExpiryDate != null) {
                                                                                    final android.widget.RelativeLayout _ftrLlJobHead = _root.findViewById(R.id.ll_job_head);
                                                                                    if (_ftrLlJobHead != null) {
                                                                                        final androidx.appcompat.widget.LinearLayoutCompat _ftrLlNote = _root.findViewById(R.id.ll_note);
                                                                                        if (_ftrLlNote != null) {
                                                                                            final android.widget.RelativeLayout _ftrLlPropertyHead = _root.findViewById(R.id.ll_property_head);
                                                                                            if (_ftrLlPropertyHead != null) {
                                                                                                final androidx.appcompat.widget.AppCompatTextView _ftrPhotosHead = _root.findViewById(R.id.photos_head);
                                                                                                if (_ftrPhotosHead != null) {
                                                                                                    final android.widget.LinearLayout _ftrPoHead = _root.findViewById(R.id.po_head);
                                                                                                    if (_ftrPoHead != null) {
                                                                                                        final View _ftrProFeatureContract = _root.findViewById(R.id.pro_feature_contract);
                                                                                                        if (_ftrProFeatureContract != null) {
                                                                                                            final ContractBinding _ftr_pro_feature_contract = ContractBinding.bind(_ftrProFeatureContract);
                                                                                                            final View _ftrSignatureView = _root.findViewById(R.id.signature_view);
                                                                                                            if (_ftrSignatureView != null) {
                                                                                                                final SignatureBinding _ftr_signature_view = SignatureBinding.bind(_ftrSignatureView);
                                                                                                                final androidx.appcompat.widget.AppCompatTextView _ftrTxtAddClient = _root.findViewById(R.id.txt_add_client);
                                                                                                                if (_ftrTxtAddClient != null) {
                                                                                                                    final androidx.appcompat.widget.AppCompatTextView _ftrTxtAddProperty = _root.findViewById(R.id.txt_add_property);
                                                                                                                    if (_ftrTxtAddProperty != null) {
                                                                                                                        final androidx.appcompat.widget.AppCompatTextView _ftrTxtChangeClient = _root.findViewById(R.id.txt_change_client);
                                                                                                                        if (_ftrTxtChangeClient != null) {
                                                                                                                            final androidx.appcompat.widget.AppCompatTextView _ftrTxtClientName = _root.findViewById(R.id.txt_client_name);
                                                                                                                            if (_ftrTxtClientName != null) {
                                                                                                                                final androidx.appcompat.widget.AppCompatTextView _ftrTxtDate = _root.findViewById(R.id.txt_date);
                                                                                                                                if (_ftrTxtDate != null) {
                                                                                                                                    final androidx.appcompat.widget.AppCompatTextView _ftrTxtExpirydate = _root.findViewById(R.id.txt_expirydate);
                                                                                                                                    if (_ftrTxtExpirydate != null) {
                                                                                                                                        final androidx.appcompat.widget.AppCompatTextView _ftrTxtJobName = _root.findViewById(R.id.txt_job_name);
                                                                                                                                        if (_ftrTxtJobName != null) {
                                                                                                                                            final androidx.appcompat.widget.AppCompatTextView _ftrTxtProperty = _root.findViewById(R.id.txt_property);
                                                                                                                                            if (_ftrTxtProperty != null) {
                                                                                                                                                final androidx.appcompat.widget.AppCompatTextView _ftrTxtPropertyChange = _root.findViewById(R.id.txt_property_change);
                                                                                                                                                if (_ftrTxtPropertyChange != null) {
                                                                                                                                                    // The constructor takes the root followed by every
                                                                                                                                                    // view found above, in this order. Adding a required
                                                                                                                                                    // view therefore means adding one more nested check
                                                                                                                                                    // and one more argument.
                                                                                                                                                    binding = new BigFormBinding((androidx.appcompat.widget.LinearLayoutCompat) _root, _ftr_action_bar_create_lead, _ftrAddDoc, _ftrAddPhoto, _ftrAppCompatTextView4, _ftrAppCompatTextView5, _ftrAppCompatTextView7, _ftrClAddClient, _ftrClJobDetails, _ftrClPropertyDetails, _ftrConstraintLayout4, _ftrDocHead, _ftrEdtAdminNote, _ftrEdtClientNote, _ftrEdtPoNumber, _ftrEdtTermsCondition, _ftrJobHead, _ftrLinearLayout6, _ftrLinearLayoutCompatTax2, _ftrLlExpiryDate, _ftrLlJobHead, _ftrLlNote, _ftrLlPropertyHead, _ftrPhotosHead, _ftrPoHead, _ftr_pro_feature_contract, _ftr_signature_view, _ftrTxtAddClient, _ftrTxtAddProperty, _ftrTxtChangeClient, _ftrTxtClientName, _ftrTxtDate, _ftrTxtExpirydate, _ftrTxtJobName, _ftrTxtProperty, _ftrTxtPropertyChange);
                                                                                                                                                    setContentView(binding.rootView);
                                                                                                                                                    // init has to follow setContentView, because it
                                                                                                                                                    // looks up views with findViewById on the activity.
                                                                                                                                                    init();
                                                                                                                                                    return;
                                                                                                                                                } else {
                                                                                                                                                    _id = "txtPropertyChange";
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                _id = "txtProperty";
                                                                                                                                            }
                                                                                                                                        } else {
                                                                                                                                            _id = "txtJobName";
                                                                                                                                        }
                                                                                                                                    } else {
                                                                                                                                        _id = "txtExpirydate";
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    _id = "txtDate";
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                _id = "txtClientName";
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            _id = "txtChangeClient";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        _id = "txtAddProperty";
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    _id = "txtAddClient";
                                                                                                                }
                                                                                                            } else {
                                                                                                                _id = "signatureView";
                                                                                                            }
                                                                                                        } else {
                                                                                                            _id = "proFeatureContract";
                                                                                                        }
                                                                                                    } else {
                                                                                                        _id = "poHead";
                                                                                                    }
                                                                                                } else {
                                                                                                    _id = "photosHead";
                                                                                                }
                                                                                            } else {
                                                                                                _id = "llPropertyHead";
                                                                                            }
                                                                                        } else {
                                                                                            _id = "llNote";
                                                                                        }
                                                                                    } else {
                                                                                        _id = "llJobHead";
                                                                                    }
                                                                                } else {
                                                                                    _id = "llExpiryDate";
                                                                                }
                                                                            } else {
                                                                                _id = "linearLayoutCompatTax2";
                                                                            }
                                                                        } else {
                                                                            _id = "linearLayout6";
                                                                        }
                                                                    } else {
                                                                        _id = "jobHead";
                                                                    }
                                                                } else {
                                                                    _id = "edtTermsCondition";
                                                                }
                                                            } else {
                                                                _id = "edtPoNumber";
                                                            }
                                                        } else {
                                                            _id = "edtClientNote";
                                                        }
                                                    } else {
                                                        _id = "edtAdminNote";
                                                    }
                                                } else {
                                                    _id = "docHead";
                                                }
                                            } else {
                                                _id = "constraintLayout4";
                                            }
                                        } else {
                                            _id = "clPropertyDetails";
                                        }
                                    } else {
                                        _id = "clJobDetails";
                                    }
                                } else {
                                    _id = "clAddClient";
                                }
                            } else {
                                _id = "appCompatTextView7";
                            }
                        } else {
                            _id = "appCompatTextView5";
                        }
                    } else {
                        _id = "appCompatTextView4";
                    }
                } else {
                    _id = "addPhoto";
                }
            } else {
                _id = "addDoc";
            }
        } else {
            _id = "actionBarCreateLead";
        }
        // Only reached when some lookup failed. With the example above the message reads "Missing
        // required view with ID: txtDate".
        throw new NullPointerException("Missing required view with ID: ".concat(_id));
    }

    /**
     * Order matters here. The views are bound before the default dates are written, the default
     * contract is chosen before the invoice's own contract may replace it, and the invoice's
     * values are applied last, so they win over every default.
     */
    private void init() {
        // Without the extra, invoiceDetails stays null. The fields then keep their defaults, and
        // the whole invoice block at the end is skipped.
        if (getIntent().hasExtra("invoice_detail")) {

            invoiceDetails = (InvoiceDetailsResponse) getIntent().getParcelableExtra("invoice_detail");

            // finish only schedules the activity to close. The rest of init still runs during this
            // call.
            if (invoiceDetails == null) {
                Toast.makeText(context, "something wrong with the Edit details", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
        cancelButton = findViewById(R.id.txt_cancel);
        saveButton = findViewById(R.id.txt_save);
        headerText = findViewById(R.id.txt_header);
        // The header text is fixed in code, not taken from a string resource.
        headerText.setText("Edit Invoice");
        dateView = findViewById(R.id.txt_date);
        // Defaults are today for the invoice date and seven days ahead for the due date.
        // Calendar.add rolls over month ends, so day 28 of a 30-day month plus 7 gives day 5 of
        // the next month.
        setDateWithOffset(dateView, 0);
        expiryDateView = findViewById(R.id.txt_expirydate);
        setDateWithOffset(expiryDateView, 7);
        addClientView = findViewById(R.id.txt_add_client);
        changeClientView = findViewById(R.id.txt_change_client);
        clientNameView = findViewById(R.id.txt_client_name);

        propertyDetailsView = findViewById(R.id.cl_property_details);
        changePropertyView = findViewById(R.id.txt_property_change);
        propertyView = findViewById(R.id.txt_property);
        addPropertyView = findViewById(R.id.txt_add_property);
        poNumberInput = findViewById(R.id.edt_po_number);
        photosHeaderView = findViewById(R.id.photos_head);
        docsHeaderView = findViewById(R.id.doc_head);

        addPhotoView = findViewById(R.id.add_photo);
        addDocView = findViewById(R.id.add_Doc);
        adminNoteInput = findViewById(R.id.edt_adminNote);
        clientNoteInput = findViewById(R.id.edt_clientNote);
        termsConditionInput = findViewById(R.id.edt_termsCondition);
        // Every listener points to this activity's onClick, which tells the views apart by id.
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        dateView.setOnClickListener(this);
        expiryDateView.setOnClickListener(this);
        addClientView.setOnClickListener(this);
        changeClientView.setOnClickListener(this);
        addPropertyView.setOnClickListener(this);
        changePropertyView.setOnClickListener(this);
        addPhotoView.setOnClickListener(this);
        addDocView.setOnClickListener(this);

        binding.summary.contractTooltip.setOnClickListener(this);
        // Created before the network objects, and read again on each Save for the tenant and staff
        // ids.
        preferences = new AppPreferences(this);
        // Both objects are built here, before any click can reach save, which passes apiService and
        // invoiceRequester to addInvoice.
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        invoiceRequester = new InvoiceNetworkCaller(this, this);

        // The user's default contract (the one stored for estimates) is only a fallback. If
        // invoice details are present, the block at the end replaces it.
        if (selectedContract == null && AppConfig.getInstance().isPro) {
            selectedContract = new AppPreferences(this).getUserDetails().getDefaultContract_for_estimate();

        }

        // Looks up the pro item for "contract" with an empty second key. Its tag title, colours
        // and message drive the pro tag below.
        ProItemModel proItem = ProItemResolver.ourInstance.getProItem("contract", "", this);
        // The tag shows only for users who are not pro and only when the item has a title. When
        // both conditions fail, its visibility is left as the layout set it.
        if (!AppConfig.getInstance().isPro && !TextUtils.isEmpty(proItem.getTagTitle())) {
            binding.summary.proTag.setVisibility(View.VISIBLE);
            binding.summary.proTag.setText(proItem.getTagTitle());
            // Color.parseColor throws on a colour string it cannot read. The catch logs it, and
            // the tag keeps its title with whatever colours were already applied.
            try {
                int tagColor = Color.parseColor(proItem.getTagColor());
                binding.summary.proTag.setBackgroundColor(tagColor);
                binding.summary.proTag.setTextColor(ColorStateList.valueOf(Color.parseColor(proItem.getText_color())));
            } catch (Exception e) {
                Log.e("Color", "" + e.getMessage());
            }
            // This listener is what the contract click in onClick reaches through performClick for
            // users who are not pro.
            binding.summary.proTag.setOnClickListener(v -> {
                CommonUtils.showUpgradeDialog(this, proItem.getOutsideMessage(), new EditInvoiceUpgradeCallback(this));
            });
        } else if (AppConfig.getInstance().isPro) {
            binding.summary.proTag.setVisibility(View.GONE);
        }

        // Both contract views go to the same onClick case, which opens the contract list or the
        // upgrade path.
        binding.summary.selectedContractText.setOnClickListener(this);
        binding.summary.forwardArrow.setOnClickListener(this);
        // Shows the default contract, or the "no contract" text, before the invoice's own contract
        // is considered below.
        showContract(selectedContract);
        // Everything below copies the invoice into the form, replacing the defaults set above.
        if (invoiceDetails != null) {
            // The job section appears only when the invoice has both a job id and a job display
            // name. If either is missing, it is hidden.
            if (!CommonUtils.nullToEmpty(invoiceDetails.getJobId()).isEmpty() && !CommonUtils.nullToEmpty(invoiceDetails.getJobDisplayName()).isEmpty()) {
                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.titleText.setText(CommonUtils.nullToEmpty(invoiceDetails.getJobDisplayName()));
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
            // The server's date text is shown exactly as received, and an empty value falls back
            // to today. Save later passes whatever text this view holds through reformatDate.
            dateView.setText(!TextUtils.isEmpty(invoiceDetails.getInvoiceDate()) ? invoiceDetails.getInvoiceDate() : "");
            if (dateView.getText().toString().trim().isEmpty()) {
                setDateWithOffset(dateView, 0);
            }
            // The same rule applies to the due date, which falls back to seven days ahead.
            expiryDateView.setText(!TextUtils.isEmpty(invoiceDetails.getDueDate()) ? invoiceDetails.getDueDate() : "");
            if (expiryDateView.getText().toString().trim().isEmpty()) {
                setDateWithOffset(expiryDateView, 7);
            }

            // Each text field gets the invoice value or an empty string, so a missing value clears
            // the field rather than leaving it unchanged.
            poNumberInput.setText(!TextUtils.isEmpty(invoiceDetails.getPoNumber()) ? invoiceDetails.getPoNumber() : "");
            adminNoteInput.setText(!TextUtils.isEmpty(invoiceDetails.getAdminNote()) ? invoiceDetails.getAdminNote() : "");
            termsConditionInput.setText(!TextUtils.isEmpty(invoiceDetails.getTermsCondition()) ? invoiceDetails.getTermsCondition() : "");
            clientNoteInput.setText(!TextUtils.isEmpty(invoiceDetails.getClientNote()) ? invoiceDetails.getClientNote() : "");

            // set client and properties
            selectedClient = new ClientListModel();
            // Only the id and first name are copied. showClient needs both of them, so an invoice
            // missing either shows the add-client state instead.
            selectedClient.setId(invoiceDetails.getClientId());
            selectedClient.setFirstname(invoiceDetails.getClientName());
            // The checkboxes start from the server's flags. Save compares against these same
            // flags, so unchanged boxes skip the confirmation dialog.
            if (invoiceDetails.getSignatureDetails() != null) {
                this.signatureDetails = invoiceDetails.getSignatureDetails();
                boolean showAuthorizedSignature = !TextUtils.isEmpty(signatureDetails.getShowAuthorizeSignature()) && signatureDetails.getShowAuthorizeSignature().equalsIgnoreCase("1");
                boolean showClientSignature = !TextUtils.isEmpty(signatureDetails.getShowClientSignature()) && signatureDetails.getShowClientSignature().equalsIgnoreCase("1");
                binding.footer.authorizeSignatureCheck.setChecked(showAuthorizedSignature);
                binding.footer.clientSignatureCheck.setChecked(showClientSignature);
            }

            // The invoice's address is packed into the client's property, so that showClient sets
            // selectedProperty from it. That is how Save gets the property id and address.
            PropertiesList propertiesList = new PropertiesList();
            propertiesList.setProperty_id(invoiceDetails.getPropertyId());
            propertiesList.setStreet1(invoiceDetails.getStreet1());
            propertiesList.setStreet_2(invoiceDetails.getStreet_2());
            propertiesList.setCity(invoiceDetails.getCity());
            propertiesList.setState(invoiceDetails.getState());
            propertiesList.setZip(invoiceDetails.getZip());
            propertiesList.setCountry(invoiceDetails.getCountryName());
            propertiesList.setCountry_id(invoiceDetails.getCountryId());
            selectedClient.setProperty(propertiesList);
            // Also shows the property and makes the property section visible when the client has
            // both an id and a name.
            showClient(selectedClient);

            // If all three contract fields are empty, the invoice is treated as having no
            // contract, and any default picked above is cleared. If any one of them is set, a
            // contract is built from all three.
            if (TextUtils.isEmpty(invoiceDetails.getTerm_contracts_id())
                    && TextUtils.isEmpty(invoiceDetails.getTerm_contracts_title())
                    && TextUtils.isEmpty(invoiceDetails.getTerm_contracts_description())) {
                selectedContract = null;
                showContract(selectedContract);
            } else {
                selectedContract = new ContractModel();
                selectedContract.setId(invoiceDetails.getTerm_contracts_id());
                selectedContract.setTitle(invoiceDetails.getTerm_contracts_title());
                selectedContract.setDescription(invoiceDetails.getTerm_contracts_description());
                showContract(selectedContract);
            }


        }
    }

    /**
     * The picker's month is zero-based like Calendar.MONTH, so it is set unchanged. The time of
     * day stays at the current time and only the date is shown.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The tag was put on the picker in showDatePicker. It decides which view gets the picked
        // date, and any other tag changes nothing.
        String tag = (String) datePicker.getTag();
        Calendar cal = Calendar.getInstance();

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        // The fields are set one by one onto a calendar for now. Only the formatted date is used,
        // so the leftover time fields never appear.
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        if (tag == "FromDate") {
            dateView.setText(sdf.format(cal.getTime()));
        } else if (tag == "ToDate") {
            expiryDateView.setText(sdf.format(cal.getTime()));
        }

    }

    /**
     * Runs again whenever the user comes back from the photo or document screens, so the headers
     * show the current counts in the attachment cache.
     */
    @Override
    public void onResume() {
        super.onResume();
        // For example, three cached photos show "Photos (3)".
        photosHeaderView.setText(String.format("Photos (%s)", AttachmentCache.INSTANCE.attachments.size()));
        docsHeaderView.setText(String.format("Documents (%s)", AttachmentCache.INSTANCE.commonAttachments.size()));

    }

    /**
     * Assigned in the constructor and used only in init for the toast when the invoice extra
     * cannot be read.
     */
    public Context context;



    /**
     * Opens the invoice's photo or document screen while the plan's limit ("photo" or file pro item
     * of "invoice") leaves room; at the limit it offers the upgrade.
     */
    public final void addAttachment(boolean photo) {
        // Without invoice details there is no invoice id to attach to, so the tap does nothing.
        if (invoiceDetails == null) return;
        // The limit is looked up under "invoice" with "photo" or "attachment", so photos and
        // documents each have their own limit.
        ProItemModel limit = ProItemResolver.ourInstance.getProItem("invoice", photo ? "photo" : "attachment", this);
        // The count comes from the invoice as it was received, not from AttachmentCache, so
        // attachments added during this visit do not count toward the limit.
        ArrayList<CommonAttachmentModel> stored = photo ? invoiceDetails.getPhotos() : invoiceDetails.getAttachments();
        int count = stored == null ? 0 : stored.size();
        // A plan without this pro item sets no limit.
        if (TextUtils.isEmpty(limit.getCount()) || count < Integer.parseInt(limit.getCount())) {
            // With a limit of "5": four stored photos pass because 4 < 5, and five stored photos
            // go to the upgrade dialog. A count that is not a number makes Integer.parseInt throw.
            if (photo) {
                CommonImageAttachmentActivity.start(this, "invoice", invoiceDetails.getInvoiceId());
            } else {
                CommonDocumentAttachmentActivity.start(this, "invoice", invoiceDetails.getInvoiceId());
            }
        } else {
            // The upgrade dialog gets the pro item's message and a callback bound to this
            // activity.
            CommonUtils.showUpgradeDialog(this, limit.getOutsideMessage(), new EditInvoiceUpgradeCallback(this));
        }
    }

    /**
     * Writes the date offsetDays from now into the given view in the display format. A negative
     * offset gives a past date.
     */
    public final void setDateWithOffset(AppCompatTextView textView, int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offsetDays);
        textView.setText(displayDateFormat.format(calendar.getTime()));
    }

    public final void showDatePicker(String tag) {
        // The picker opens on today's date. For the due date the minimum set below lies 24 hours
        // ahead, so today itself cannot be picked there.
        pickerCalendar = Calendar.getInstance();
        int year = pickerCalendar.get(Calendar.YEAR);
        int month = pickerCalendar.get(Calendar.MONTH);
        int day = pickerCalendar.get(Calendar.DAY_OF_MONTH);
        // The activity itself receives the picked date through onDateSet.
        final DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, day);
        // The same string passed to this method comes back out of the picker in onDateSet.
        dialog.getDatePicker().setTag(tag);
        // earliest selectable due date is one day from now; the invoice date has no minimum
        if (!"FromDate".equals(tag)) {
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() + 86400000);
        }
        dialog.show();
    }

    /**
     * Shows the client only when the model has both an id and a first name. A client that is shown
     * also replaces selectedProperty with the client's property, which may be null.
     */
    public final void showClient(ClientListModel selectedClient) {

        // In the add state the property section is left as it was, and selectedProperty is not
        // touched.
        if (selectedClient == null || TextUtils.isEmpty(selectedClient.getId()) || TextUtils.isEmpty(selectedClient.getFirstname())) {
            addClientView.setVisibility(View.VISIBLE);
            changeClientView.setVisibility(View.GONE);
            clientNameView.setVisibility(View.GONE);
        } else {
            addClientView.setVisibility(View.GONE);
            clientNameView.setVisibility(View.VISIBLE);

            // The first and last names are joined with a space, so a missing last name gives "Ann
            // " with a trailing space. The result always holds at least the space, so the check
            // below always chooses fullName.
            String fullName = String.format("%s %s", !TextUtils.isEmpty(selectedClient.getFirstname()) ? selectedClient.getFirstname() : "", !TextUtils.isEmpty(selectedClient.getLastname()) ? selectedClient.getLastname() : "");
            clientNameView.setText(!TextUtils.isEmpty(fullName) ? fullName : "");
            changeClientView.setVisibility(View.VISIBLE);
            // This assignment is the only link between the client and the address Save sends. A
            // newly picked client without a property clears the address.
            selectedProperty = selectedClient.getProperty();
            showProperty(selectedProperty);
            propertyDetailsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An address that formats to only spaces is treated like no property, and the add-property
     * button is shown.
     */
    public final void showProperty(PropertiesList selectedProperty) {
        // The address is formatted once here for the check and again below for display.
        if (selectedProperty == null || TextUtils.isEmpty(CommonUtils.formatAddress(selectedProperty).trim())) {
            changePropertyView.setVisibility(View.GONE);
            addPropertyView.setVisibility(View.VISIBLE);
            propertyView.setVisibility(View.GONE);
        } else {
            addPropertyView.setVisibility(View.GONE);
            changePropertyView.setVisibility(View.VISIBLE);
            propertyView.setVisibility(View.VISIBLE);
            String address = CommonUtils.formatAddress(selectedProperty);
            propertyView.setText(address);
        }

    }

    /**
     * A contract without an id or a title shows the "no contract" resource text, even if the
     * object exists and has a description.
     */
    public final void showContract(ContractModel selectedContract) {
        // Only the summary text changes here. selectedContract itself is not cleared, so Save
        // still sends whatever fields the contract has.
        if (selectedContract == null || TextUtils.isEmpty(selectedContract.getId()) || TextUtils.isEmpty(selectedContract.getTitle())) {
            binding.summary.selectedContractText.setText(R.string.no_contract);
        } else {
            binding.summary.selectedContractText.setText(selectedContract.getTitle());
        }
    }

    /**
     * Handles the server reply, and only replies with the save's request code are acted on.
     * Replies for any other code are ignored.
     */
    @Override
    public void onMessage(String response, int codes) {
        // 4444452 is the request code of the invoice update call
        if (codes == 4444452) {
            // A reply that is not valid JSON ends in the catch. The screen stays open and shows no
            // toast.
            try {
                Log.e(Tag, "deleteExpense: " + response);
                JSONObject jsonResponse = new JSONObject(response);
                // optString returns an empty string when "success" is absent, so a reply without
                // it counts as a failure and only its message is shown.
                if (jsonResponse.optString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(this, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
                    // Flags the app state for a refresh, empties the attachment cache and closes
                    // the screen. After a failed save the screen stays open with the form
                    // unchanged.
                    AppState.getInstance().refreshRequired = true;
                    AttachmentCache.INSTANCE.clear();
                    finish();
                } else {
                    Toast.makeText(this, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // The stack trace is only printed; the user sees nothing.
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failures reach this method, whatever their code. Nothing is shown to the user, and
     * the form stays as it was.
     */
    @Override
    public void onError(Throwable t, int codes) {

    }




}
