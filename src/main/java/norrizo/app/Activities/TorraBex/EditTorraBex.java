/*
 * Edit form for one post inspection: it fills its fields from the model passed in the intent, lets
 * the user change date, client and property, and posts the result as an "edit" request. onCreate
 * binds the views, then rebuilds a client with a nested property from the model's flat fields and
 * passes it to setClientDetails, which calls setPropertyDetails in turn. The two picker activities
 * return through onActivityResult, and the date dialog returns through onDateSelected. The client
 * and property fields are shared by the pickers, the save validation and the request parameters.
 * The save reply is handled by onMessage under request code 1003, or by onError.
 */
package norrizo.app.Activities.TorraBex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.GetPropertyActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.TorraBex.PostInspDetailsResponseModel;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.CommonUtils;

import app.callbacks.ConfirmCallback;
import app.network2.NetworkCaller;
import app.network2.StatusErrorCallback;
import app.session.AppState;
import app.session.DatePickerHelper;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.ui.helpers.UiHelper;
import app.network.ApiClient;
import app.network.ApiService;
import app.callbacks.DateSelectedCallback;
import app.events.ErrorListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for editing an existing post inspection. It is prefilled from the parcelable passed under
 * "post_inspection_id" and saved through editTorraBex.
 */
public class EditTorraBex extends AppCompatActivity implements View.OnClickListener, ErrorListener, DateSelectedCallback {
    public AppCompatTextView headerText, saveText, cancelText, dateText;
    public TextInputEditText titleInput, adminNoteInput, clientNoteInput;
    public AppCompatTextView addClientText, changeClientText, selectPropertyText, changePropertyText, clientNameText, propertyText;
    public LinearLayoutCompat clientDetailsLayout;
    public ConstraintLayout propertyDetailsLayout;
    /**
     * Passed to the date dialog as its targetId. onDateSelected ignores the code it gets back, so
     * the value only has to be consistent.
     */
    public int pendingRequestCode = 123;
    /**
     * Assigned while the activity object is constructed and used for toasts and the error
     * callback. It is the activity itself, not a separate context.
     */
    public Context context = this;
    public NetworkCaller inspectionPresenter;
    public ApiService apiService;
    public AppPreferences formHelper;
    /**
     * The inspection being edited, read from the intent. It stays null when the extra is absent,
     * and then the prefill block is skipped and the form keeps its defaults.
     */
    public PostInspDetailsResponseModel torraBex;
    /**
     * The client and property the save step validates and sends. property is overwritten by
     * setClientDetails whenever a client with an id and a name is shown.
     */
    public ClientListModel client;
    public PropertiesList property;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_post_inspection);
        if (getIntent().hasExtra("post_inspection_id")) {
            torraBex = getIntent().getParcelableExtra("post_inspection_id");
            if (torraBex == null) {
                Toast.makeText(context, "something wrong with the Edit details", Toast.LENGTH_SHORT).show();
                // finish() does not return from onCreate, so the views below are still set up. The
                // prefill block is skipped because torraBex stays null.
                finish();
            }
        }
        headerText = findViewById(R.id.txt_header);
        dateText = findViewById(R.id.txt_estimate_title);

        headerText.setText("Edit Post Inspection");

        saveText = findViewById(R.id.txt_save);
        cancelText = findViewById(R.id.txt_cancel);
        titleInput = findViewById(R.id.edt_torraBex_title);
        adminNoteInput = findViewById(R.id.edt_adminNote);
        clientNoteInput = findViewById(R.id.edt_clientNote);
        addClientText = findViewById(R.id.txt_add_client);
        clientDetailsLayout = findViewById(R.id.linear_client_details);
        changeClientText = findViewById(R.id.txt_change_client);
        clientNameText = findViewById(R.id.txt_client_name);
        propertyDetailsLayout = findViewById(R.id.cl_property_details);
        changePropertyText = findViewById(R.id.txt_property_change);
        propertyText = findViewById(R.id.txt_property);
        selectPropertyText = findViewById(R.id.txt_select_property);
        cancelText.setOnClickListener(this);
        saveText.setOnClickListener(this);
        dateText.setOnClickListener(this);
        addClientText.setOnClickListener(this);
        changeClientText.setOnClickListener(this);
        selectPropertyText.setOnClickListener(this);
        changePropertyText.setOnClickListener(this);
        formHelper = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        inspectionPresenter = new NetworkCaller(this, this);
        // An empty model has no id or name, so setClientDetails takes its else branch and shows
        // the add-client prompt until a real client is set.
        client = new ClientListModel();
        setClientDetails(client);
        // Three y letters still print the full year in SimpleDateFormat, so this default matches
        // the "dd MMM yyyy" text that onDateSelected writes.
        dateText.setText(CommonUtils.formatToday(new SimpleDateFormat("dd MMM yyy", Locale.US)));

            // Each empty model field falls back to a default: today's date for the date, and an
            // empty string for the title and the notes.
            if (torraBex != null) {
                dateText.setText(!TextUtils.isEmpty(torraBex.getTorraBexDate()) ?
                        torraBex.getTorraBexDate() : CommonUtils.formatToday(new SimpleDateFormat("dd MMM yyy", Locale.US)));

                titleInput.setText(!TextUtils.isEmpty(torraBex.getTorraBexTitle()) ?
                        torraBex.getTorraBexTitle() : "");

                adminNoteInput.setText(!TextUtils.isEmpty(torraBex.getAdminnote()) ?
                        torraBex.getAdminnote() : "");

                clientNoteInput.setText(!TextUtils.isEmpty(torraBex.getClientnote()) ?
                        torraBex.getClientnote() : "");
                // Only the id and first name are copied into the client. The address goes into a
                // nested property so that one setClientDetails call shows both client and
                // property.
                client = new ClientListModel();
                client.setId(torraBex.getClientid());
                client.setFirstname(torraBex.getClientName());
                PropertiesList property = new PropertiesList();
                property.setProperty_id(torraBex.getPropertyId());
                property.setStreet1(torraBex.getPropertyStreet());
                property.setStreet_2(torraBex.getProperty_street_2());
                property.setCity(torraBex.getPropertyCity());
                property.setState(torraBex.getPropertyState());
                property.setZip(torraBex.getPropertyZip());
                property.setCountry_id(torraBex.getPropertyCountryId());
                property.setCountry(torraBex.getCountryShortName());
                client.setProperty(property);
                setClientDetails(client);
        }
    }

    /**
     * The client is shown only when both its id and its first name are non-empty. It then replaces
     * the property field with the client's own property, so a client picked without one sets
     * property to null and the next save asks for "Add Property".
     */
    public final void setClientDetails(ClientListModel clientDetail) {
        if (clientDetail != null && !TextUtils.isEmpty(clientDetail.getId()) && !TextUtils.isEmpty(clientDetail.getFirstname())) {
            addClientText.setVisibility(View.GONE);
            clientDetailsLayout.setVisibility(View.VISIBLE);
            clientNameText.setText(!TextUtils.isEmpty(clientDetail.getFirstname()) ? clientDetail.getFirstname() : "");
            changeClientText.setVisibility(View.VISIBLE);
            property = clientDetail.getProperty();
            setPropertyDetails(property);
            // The property area becomes visible whenever a client is shown, whatever
            // setPropertyDetails decided. The else branch neither hides it nor clears the property
            // field.
            propertyDetailsLayout.setVisibility(View.VISIBLE);
        } else {
            addClientText.setVisibility(View.VISIBLE);
            changeClientText.setVisibility(View.GONE);
            clientDetailsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * An address counts as present only if formatAddress gives non-blank text after trimming. A
     * non-null property with all fields empty therefore shows the select prompt, yet it still
     * passes save's null check.
     */
    public final void setPropertyDetails(PropertiesList property) {
        if (property != null && !TextUtils.isEmpty(CommonUtils.formatAddress(property).trim())) {
            selectPropertyText.setVisibility(View.GONE);
            changePropertyText.setVisibility(View.VISIBLE);
            propertyText.setVisibility(View.VISIBLE);
            propertyText.setText(CommonUtils.formatAddress(property));
        } else {
            changePropertyText.setVisibility(View.GONE);
            selectPropertyText.setVisibility(View.VISIBLE);
            propertyText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 702 is the client picker and 888 is the property picker. A cancelled
        // pick leaves the current selection as it was.
        if (requestCode == 702) {
            if (resultCode == RESULT_OK) {
                // Picking a client also resets the property to that client's own property, through
                // setClientDetails.
                client = GetClientActivity.getSelectedClient(data);
                setClientDetails(client);
            }
        } else if (requestCode == 888 && resultCode == RESULT_OK) {
            property = GetPropertyActivity.getSelectedProperty(data);
            setPropertyDetails(property);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                CommonUtils.showLogoutDialog(EditTorraBex.this, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Runs only after the user confirms in the dialog, and leaves the screen
                        // without sending anything.
                        EditTorraBex.this.onBackPressed();
                    }
                });
                break;
            case R.id.txt_save:
                // Each failed check appends " Name,". The trailing comma is then cut off, so a
                // missing client and property gives " Add Client, Add Property".
                StringBuffer alert = new StringBuffer();
                boolean isValid = true;
                if (UiHelper.isViewEmpty(dateText)) {
                    isValid = false;
                    alert.append(" Select Date,");
                }
                if (client == null) {
                    isValid = false;
                    alert.append(" Add Client,");
                }
                if (property == null) {
                    isValid = false;
                    alert.append(" Add Property,");
                }
                if (!isValid) {
                    ErrorToast.showErrorToast(EditTorraBex.this, alert.toString().substring(0, alert.toString().length() - 1));
                }
                if (isValid) {
                    HashMap<String, String> params = new HashMap<>();
                    // Editing needs torraBex from the launching intent, and its id and
                    // status are sent back unchanged.
                    params.put("post_inspection_id", torraBex.getTorraBexId());
                    params.put("type", "edit");
                    UiHelper.putTenantIdToMap(formHelper, params, "tenant_id");
                    params.put("client_id", client.getId());
                    // The date is sent in whatever form reformatDate gives the displayed "dd MMM
                    // yyyy" text, not as it is shown.
                    params.put("post_inspection_date", CommonUtils.reformatDate(dateText.getText().toString().trim()));
                    params.put("post_inspection_status", torraBex.getTorraBexStatus());
                    UiHelper.putTrimmedTextField(titleInput, params, "post_inspection_title");
                    UiHelper.putUserIdToMap(formHelper, params, "staff_id");
                    // Any type other than "normal" (matched ignoring case) is sent as
                    // "via_detailed_estimate". For example, "NORMAL" becomes "normal" and
                    // "detailed" becomes "via_detailed_estimate".
                    params.put("post_inspection_type", torraBex.getTorraBexType().equalsIgnoreCase("normal") ? "normal" : "via_detailed_estimate");

                    // some extra details
                    if (property != null) {
                        params.put("project_id", torraBex.getProjectId());
                        params.put("estimate_id", torraBex.getEstimateId());
                        // A null or empty address part is sent as an empty string, so every
                        // address key is always present in the request.
                        params.put("street_1", !TextUtils.isEmpty(property.getStreet1()) ? property.getStreet1() : "");
                        params.put("street_2", !TextUtils.isEmpty(property.getStreet_2()) ? property.getStreet_2() : "");
                        params.put("city", !TextUtils.isEmpty(property.getCity()) ? property.getCity() : "");
                        params.put("state", !TextUtils.isEmpty(property.getState()) ? property.getState() : "");
                        params.put("zip", !TextUtils.isEmpty(property.getZip()) ? property.getZip() : "");
                        params.put("country_id", !TextUtils.isEmpty(property.getCountry_id()) ? property.getCountry_id() : "");
                        UiHelper.putTrimmedTextField(clientNoteInput, params, "clientnote");
                        UiHelper.putTrimmedTextField(adminNoteInput, params, "adminnote");
                    }

                    Log.d("ProjectRequest", params.toString());
                    // The progress indicator is shown before the request is queued. The reply is
                    // tagged 1003, which is the code onMessage checks.
                    CommonUtils.showProgress(inspectionPresenter.context);
                    apiService.updateTorraBex(ApiClient.getHeaders(inspectionPresenter.context, true), params)
                            .enqueue(new StatusErrorCallback(inspectionPresenter, 1003));
                }
                break;
            case R.id.txt_estimate_title:
                // The shared INSTANCE is reconfigured before each showDialog: context, target code
                // and listener all point back to this activity, so the chosen date reaches
                // onDateSelected here.
                DatePickerHelper datePicker = DatePickerHelper.INSTANCE;
                int requestCode = pendingRequestCode;
                datePicker.context = this;
                datePicker.targetId = requestCode;
                datePicker.listener = this;
                datePicker.minDateEnabled = false;
                datePicker.showDialog();
                break;
            case R.id.txt_add_client:
                Intent intent = new Intent(EditTorraBex.this, GetClientActivity.class);
                startActivityForResult(intent, 702);
                break;
            case R.id.txt_change_client:
                Intent clientIntent = new Intent(EditTorraBex.this, GetClientActivity.class);
                startActivityForResult(clientIntent, 702);
                break;
            case R.id.txt_select_property:
                Intent propertiesIntent = new Intent(EditTorraBex.this, GetPropertyActivity.class);
                // Sends whatever id the current client holds, so the property picker is tied to
                // the client most recently set by onCreate or the client picker.
                propertiesIntent.putExtra("client_id", client.getId());
                startActivityForResult(propertiesIntent, 888);
                break;
            case R.id.txt_property_change:
                Intent changeIntent = new Intent(EditTorraBex.this, GetPropertyActivity.class);
                changeIntent.putExtra("client_id", client.getId());
                startActivityForResult(changeIntent, 888);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, int requestCode) {
        Log.d("CreateTorraBex", "getDate: " + calendar.getTime());
        // Writes the picked date into dateText. Save later reads it back from there for both the
        // empty check and reformatDate.
        UiHelper.setFormattedDate(calendar, new SimpleDateFormat("dd MMM yyyy", Locale.US), dateText);
    }

    @Override
    public void onMessage(String apiResponse, int requestCode) {
        // Only the edit request's code is handled here; replies under any other code are ignored.
        if (requestCode == 1003) {
            try {
                Log.e("CreateTorraBex", "deleteExpense: " + apiResponse);
                JSONObject jsonObject = new JSONObject(apiResponse);
                // optString turns a JSON boolean into text, so both true and "TRUE" count as
                // success. On failure the server message is shown and the form stays open for
                // another try.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(EditTorraBex.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    // The flag is raised before the screen closes so the details screen, which
                    // reloads on reloadRequired, shows the edit when it resumes.
                    AppState.getInstance().reloadRequired = true;
                    finish();
                } else {
                    Toast.makeText(EditTorraBex.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A reply that is not valid JSON falls through to a generic toast. The screen
                // stays open and reloadRequired is left unchanged.
                e.printStackTrace();
                Toast.makeText(EditTorraBex.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Any failure, whatever its request code, shows only the throwable's message. The screen
        // stays open so the user can save again.
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
