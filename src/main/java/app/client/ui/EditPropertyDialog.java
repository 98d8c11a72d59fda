/*
 * Bottom-sheet form that adds or edits a client's property address and sends it to the server.
 * onCreateView inflates the layout and builds a FormBinding, throwing at once if any expected view
 * is absent. onViewCreated then wires the listeners and fills the fields, first from the default
 * country and then, in edit mode, from the PropertiesList passed in the arguments. The country and
 * state pickers report back through onCountryPicked and onStateSelected, which keep only ids.
 * Tapping save validates the form, fills requestParams and enqueues storeProperty. The reply
 * arrives in onMessage, which calls PropertiesFragment.loadProperties, notifies saveListener and
 * dismisses on success.
 */
package app.client.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.ForwardingCallback;
import app.network2.NetworkCaller2;
import app.session.AppPreferences;
import app.session.CountryPickerDialog;
import app.session.StatePickerDialog;
import app.ui.binding.FormBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the buttons, pickers and help icons it wires up. It is also
 * the ErrorListener handed to NetworkCaller2, so the save reply comes back to onMessage here.
 */
public class EditPropertyDialog extends BottomSheetDialogFragment implements ErrorListener, View.OnClickListener, CountryPickerDialog.OnCountrySelectedListener, StatePickerDialog.StateSelectListener {

    /**
     * Taken from the view in onViewCreated and null before that; used for toasts, the pickers,
     * preferences and the network helper.
     */
    public Context context;
    /**
     * From the client_id argument; sent as client_id with every save.
     */
    public String clientId;
    public AppCompatTextView saveButton;
    public AppCompatTextView cancelButton;

    public TextInputEditText streetOneInput;
    public TextInputEditText streetTwoInput;
    public TextInputEditText cityInput;
    /**
     * Shows the chosen state's name. Save requires it to be non-empty, and tapping it opens the
     * state picker.
     */
    public AppCompatTextView provinceText;
    public TextInputEditText postalCodeInput;
    /**
     * Shows the country name; tapping it opens the country picker, which is handed this view.
     */
    public AppCompatTextView countryText;
    /**
     * stateId is sent as property_state_id and countryId as property_country. countryId starts
     * from the config's default country and is replaced by the edited property's country or the
     * picked one. stateId only comes from an edited property or the state picker.
     */
    public String stateId;
    public String countryId;

    /**
     * Default country from the saved app config; used only to seed countryText and countryId.
     */
    public CountriesList selectedCountry;
    private List<CountriesList> countriesLists = new ArrayList<>();
    /**
     * From the isEdit argument; it switches the title and adds property_id to the request.
     */
    public boolean isEdit;
    /**
     * Id of the edited property, sent as property_id; it stays null in add mode.
     */
    public String propertyId;

    /**
     * Form body for storeProperty. It is a field, so entries from an earlier save tap stay unless
     * a later tap puts the same key again.
     */
    public HashMap<String, String> requestParams = new HashMap<>();

    public AppPreferences sessionManager;
    public ApiService apiService;
    /**
     * Built in onViewCreated; its context is also the one the loader and request headers use.
     */
    public NetworkCaller2 requestHelper;
    public AppCompatTextView titleText;
    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated reads the code
     * fields and help icons through it.
     */
    public FormBinding binding;
    /**
     * From the From_Client argument; it controls whether the gate and lockbox code row is shown.
     */
    public boolean fromClient = false;

    /**
     * Present only in edit mode when the arguments carry a serialized property.
     */
    public PropertiesList property;
    /**
     * Set directly by the caller and optional; onMessage null-checks it before use.
     */
    public SaveListener saveListener;

    /**
     * Called once after a successful save, just before the dialog dismisses itself.
     */
    public interface SaveListener {
        public void onSaved();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {

    }

    /**
     * Runs after onCreateView, so binding is ready. The fields are filled in two passes: the
     * default country first, then, in edit mode, the stored property, whose country overrides the
     * default.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {

        context = v.getContext();

        streetOneInput = v.findViewById(R.id.edit_street_one);
        streetTwoInput = v.findViewById(R.id.edit_street_two);
        cityInput = v.findViewById(R.id.edit_city);
        provinceText = v.findViewById(R.id.edit_province);
        postalCodeInput = v.findViewById(R.id.edit_postal_code);
        titleText = v.findViewById(R.id.property_title);
        cancelButton = v.findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);
        saveButton = v.findViewById(R.id.txt_save);
        saveButton.setOnClickListener(this);
        countryText = v.findViewById(R.id.property_country);
        countryText.setOnClickListener(this);
        provinceText.setOnClickListener(this);
        Spinner countriesSpinner = v.findViewById(R.id.spinn_property_country);

        // The help icons and code fields are reached through binding rather than findViewById.
        binding.gateCodeHelp.setOnClickListener(this);
        binding.lockBoxHelp.setOnClickListener(this);
        sessionManager = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        // The view's context must be a ContextWrapper whose base context is an Activity, or this
        // cast throws. This dialog is passed as the listener, so the save reply reaches onMessage.
        requestHelper = new NetworkCaller2((Activity) ((ContextWrapper) context).getBaseContext(), this);

        selectedCountry = sessionManager.getAppConfig().getDefault_country();
        // With no default country in the config, countryId stays null until a country is picked or
        // an edited property supplies one. Until then the state picker refuses to open.
        if (null != selectedCountry) {
            countryText.setText(TextUtils.isEmpty(selectedCountry.getName()) ? "" : selectedCountry.getName());
            countryId = selectedCountry.getId();
        }
        // Arguments are required, because a null bundle would throw on the next line. The keys
        // read are From_Client, isEdit, client_id and propertiesListsItem.
        Bundle bundle = getArguments();
        fromClient = bundle.getBoolean("From_Client", false);
        // The gate and lockbox code row appears only when From_Client is true.
        binding.codeView.setVisibility(fromClient ? View.VISIBLE : View.GONE);
        isEdit = bundle.getBoolean("isEdit", false);
        // Produces "Edit Property" or "Add Property".
        titleText.setText(String.format("%s Property", isEdit ? "Edit" : "Add"));

        clientId = bundle.getString("client_id");
        // Edit mode without a serialized property leaves the form at its defaults, still titled
        // Edit, with propertyId null.
        if (isEdit && bundle.getSerializable("propertiesListsItem") != null) {
            property = (PropertiesList) bundle.getSerializable("propertiesListsItem");
            streetOneInput.setText(property.getStreet1());
            streetTwoInput.setText(property.getStreet_2());
            cityInput.setText(property.getCity());
            provinceText.setText(property.getState());
            postalCodeInput.setText(property.getZip());
            stateId = property.getState_id();
            // Overwrites the default country id set above, so an edited property keeps its own
            // country.
            countryId = property.getCountry_id();
            countryText.setText(TextUtils.isEmpty(property.getCountry()) ? "" : property.getCountry());
            propertyId = property.getProperty_id();
            // Empty or null codes show as blank text.
            binding.editGateCode.setText(TextUtils.isEmpty(property.getGate_code()) ? "" : property.getGate_code());
            binding.editLockboxCode.setText(TextUtils.isEmpty(property.getLockbox_code()) ? "" : property.getLockbox_code());
        }
    }

    /**
     * Only the id is kept. It is sent as property_country on save. Picking a different country
     * clears the state picked for the previous one.
     */
    @Override
    public void onCountryPicked(CountriesList country) {
        // TextUtils.equals accepts nulls. Re-picking the same country keeps the state (for example
        // id 5, then 5 again), while a first pick made with countryId null counts as a change.
        if (!TextUtils.equals(countryId, country.getId())) {
            stateId = null;
            provinceText.setText("");
        }
        countryId = country.getId();
    }

    /**
     * Only the id is stored. Save validation looks at provinceText, not at stateId.
     */
    @Override
    public void onStateSelected(CountriesList state) {
        stateId = state.getId();
    }

    /**
     * Looks up nineteen views in a fixed order. The first one missing names missingId, and the
     * method throws NullPointerException, so binding is only set when every one is present.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and without attaching. The root is later cast to
        // ConstraintLayout for the binding, so the layout's root must be one.
        View view = inflater.inflate(R.layout.edit_properties_dialog, null, false);
        String missingId;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.appCompatTextView);
        if (appCompatTextView != null) {
            AppCompatTextView appCompatTextView1 = (AppCompatTextView) view.findViewById(R.id.appCompatTextView1);
            if (appCompatTextView1 != null) {
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.code_view);
                if (linearLayout != null) {
                    TextInputEditText textInputEditText = (TextInputEditText) view.findViewById(R.id.edit_city);
                    if (textInputEditText != null) {
                        TextInputEditText textInputEditText2 = (TextInputEditText) view.findViewById(R.id.edit_gate_code);
                        if (textInputEditText2 != null) {
                            TextInputEditText textInputEditText3 = (TextInputEditText) view.findViewById(R.id.edit_lockbox_code);
                            if (textInputEditText3 != null) {
                                TextInputEditText textInputEditText4 = (TextInputEditText)
                                        view.findViewById(R.id.edit_postal_code);
                                if (textInputEditText4 != null) {
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView)
                                            view.findViewById(R.id.edit_province);
                                    if (appCompatTextView2 != null) {
                                        TextInputEditText textInputEditText5 = (TextInputEditText)
                                                view.findViewById(R.id.edit_street_one);
                                        if (textInputEditText5 != null) {
                                            TextInputEditText textInputEditText6 = (TextInputEditText)
                                                    view.findViewById(R.id.edit_street_two);
                                            if (textInputEditText6 != null) {
                                                AppCompatImageView appCompatImageView = (AppCompatImageView)
                                                        view.findViewById(R.id.gate_code_help);
                                                if (appCompatImageView != null) {
                                                    RelativeLayout relativeLayout = (RelativeLayout)
                                                            view.findViewById(R.id.include2);
                                                    if (relativeLayout != null) {
                                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView)
                                                                view.findViewById(R.id.lock_box_help);
                                                        if (appCompatImageView2 != null) {
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView)
                                                                    view.findViewById(R.id.propert_head);
                                                            if (appCompatTextView3 != null) {
                                                                AppCompatTextView appCompatTextView4 = (AppCompatTextView)
                                                                        view.findViewById(R.id.property_country);
                                                                if (appCompatTextView4 != null) {
                                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView)
                                                                            view.findViewById(R.id.property_title);
                                                                    if (appCompatTextView5 != null) {
                                                                        Spinner spinner = (Spinner)
                                                                                view.findViewById(R.id.spinn_property_country);
                                                                        if (spinner != null) {
                                                                            AppCompatTextView appCompatTextView6 = (AppCompatTextView)
                                                                                    view.findViewById(R.id.txt_cancel);
                                                                            if (appCompatTextView6 != null) {
                                                                                AppCompatTextView appCompatTextView7 = (AppCompatTextView)
                                                                                        view.findViewById(R.id.txt_save);
                                                                                if (appCompatTextView7 != null) {
                                                                                    binding = new FormBinding(
                                                                                            (ConstraintLayout) view,
                                                                                            appCompatTextView,
                                                                                            appCompatTextView1,
                                                                                            linearLayout,
                                                                                            textInputEditText,
                                                                                            textInputEditText2,
                                                                                            textInputEditText3,
                                                                                            textInputEditText4,
                                                                                            appCompatTextView2,
                                                                                            textInputEditText5,
                                                                                            textInputEditText6,
                                                                                            appCompatImageView,
                                                                                            relativeLayout,
                                                                                            appCompatImageView2,
                                                                                            appCompatTextView3,
                                                                                            appCompatTextView4,
                                                                                            appCompatTextView5,
                                                                                            spinner,
                                                                                            appCompatTextView6,
                                                                                            appCompatTextView7);
                                                                                    // This is the only path that returns a view; every
                                                                                    // other path ends in the throw below.
                                                                                    return binding.getRoot();
                                                                                }
                                                                                // Example: if every view except txt_save is found,
                                                                                // the checks fall through to here and the exception
                                                                                // message ends in txtSave.
                                                                                missingId = "txtSave";
                                                                            } else {
                                                                                missingId = "txtCancel";
                                                                            }
                                                                        } else {
                                                                            missingId = "spinnPropertyCountry";
                                                                        }
                                                                    } else {
                                                                        missingId = "propertyTitle";
                                                                    }
                                                                } else {
                                                                    missingId = "propertyCountry";
                                                                }
                                                            } else {
                                                                missingId = "propertHead";
                                                            }
                                                        } else {
                                                            missingId = "lockBoxHelp";
                                                        }
                                                    } else {
                                                        missingId = "include2";
                                                    }
                                                } else {
                                                    missingId = "gateCodeHelp";
                                                }
                                            } else {
                                                missingId = "editStreetTwo";
                                            }
                                        } else {
                                            missingId = "editStreetOne";
                                        }
                                    } else {
                                        missingId = "editProvince";
                                    }
                                } else {
                                    missingId = "editPostalCode";
                                }
                            } else {
                                missingId = "editLockboxCode";
                            }
                        } else {
                            missingId = "editGateCode";
                        }
                    } else {
                        missingId = "editCity";
                    }
                } else {
                    missingId = "codeView";
                }
            } else {
                missingId = "appCompatTextView1";
            }
        } else {
            missingId = "appCompatTextView";
        }
        // The message names the first missing view in lookup order, not every missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the bottom-sheet theme and the
        // style constant to take effect.
        setStyle(2, R.style.MyBottomSheetDialogTheme);
    }

    @Override
    public void onClick(final View v) {
        // Dispatches on the view id; only the ids wired in onViewCreated reach here.
        int id = v.getId();
        if (id == R.id.txt_save) {
            // Street two is left out of this list, so it may be blank.
            ArrayList<TextInputEditText> editTexts = new ArrayList<>();
            editTexts.add(streetOneInput);
            editTexts.add(cityInput);
            editTexts.add(postalCodeInput);

            boolean isValid = CommonUtils.validateFieldsNotBlank(context, editTexts);
            if (isValid) {
                // The province is a text view rather than an input, so it is checked separately,
                // and only once the inputs have passed.
                isValid = !UiHelper.isViewEmpty(provinceText);
            }

            if (isValid) {
                // tenant_id comes from the session through UiHelper; client_id comes from the
                // arguments.
                UiHelper.putTenantIdToMap(sessionManager, requestParams, "tenant_id");
                requestParams.put("client_id", clientId);
                if (isEdit)
                    requestParams.put("property_id", propertyId);
                UiHelper.putTextField(streetOneInput, requestParams, "property_street");
                UiHelper.putTextField(streetTwoInput, requestParams, "property_street2");
                UiHelper.putTextField(cityInput, requestParams, "property_city");
                UiHelper.putTextField(postalCodeInput, requestParams, "property_zip");
                // Either id may be null, for example with no default country and none picked.
                // HashMap keeps the null value.
                requestParams.put("property_state_id", stateId);
                requestParams.put("property_country", countryId);


                // These two fields are trimmed, unlike the address fields, and are read even when
                // the code row is hidden because fromClient is false.
                UiHelper.putTrimmedTextField(binding.editGateCode, requestParams, "gate_code");
                UiHelper.putTrimmedTextField(binding.editLockboxCode, requestParams, "lockbox_code");
                // the same request saves both new and edited properties
                CommonUtils.showLoader(requestHelper.context);
                apiService.storeProperty(ApiClient.getHeaders(requestHelper.context, true), requestParams)
                        .enqueue(new ForwardingCallback(requestHelper, 1003));
            }
        } else if (id == R.id.txt_cancel) {
            dismiss();
        } else if (id == R.id.lock_box_help) {
            // Shows the help text as a tooltip below the tapped icon.
            CommonUtils.showTooltip(v, Gravity.BOTTOM,
                    getString( R.string.lock_box_help));
        } else if (id == R.id.gate_code_help) {
            CommonUtils.showTooltip(v, Gravity.BOTTOM,
                    getString( R.string.gate_code_help));
        } else if (id == R.id.property_country) {
            // Constructing the picker is all this branch does. It gets this dialog as listener and
            // countryText, and picks come back through onCountryPicked.
            new CountryPickerDialog(context, 222, EditPropertyDialog.this, countryText);
        } else if (id == R.id.edit_province) {
            // The state picker is given countryId, so without one it is not opened and a short
            // toast explains why.
            if (TextUtils.isEmpty(countryId)) {
                Toast.makeText(context, "country details missing",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Picks come back through onStateSelected.
            StatePickerDialog stateDialog = new StatePickerDialog(context, 222, EditPropertyDialog.this, provinceText,
                    countryId);

        }
    }

    @Override
    public void onMessage(String response, int requestType) {
        // Only the save reply, tagged 1003, is handled; other request types are ignored.
        if (requestType == 1003)
            try {
                JSONObject jsonResponse = new JSONObject(response);
                // optString turns a boolean true or the string "true" into "true", so either form
                // counts as success. A missing key gives "" and counts as failure.
                if (jsonResponse.optString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(context, jsonResponse.optString("message"),
                            Toast.LENGTH_SHORT).show();
                    // A failure while refreshing the property list is only logged, so the listener
                    // and the dismissal below still run.
                    try {
                        PropertiesFragment.loadProperties();
                    } catch (Exception e) {
                        Log.d("error_extract", e.getMessage());
                    }
                    // The listener runs before dismiss, while the dialog is still attached.
                    if (saveListener!=null)
                        saveListener.onSaved();
                    dismiss();
                } else {
                    // On failure the dialog stays open with the entered values and shows the
                    // server message.
                    Toast.makeText(context, jsonResponse.optString("message"),
                            Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // An unparseable reply is printed, and the dialog stays open.
                e.printStackTrace();
            }
    }

    @Override
    public void onError(Throwable error, int requestType) {

    }
}
