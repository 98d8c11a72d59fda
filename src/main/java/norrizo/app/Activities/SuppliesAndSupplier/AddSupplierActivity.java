/*
 * Lets the user create a new supplier, or edit one passed in through the "supplier_model" extra,
 * and submits the form to the server as a multipart request. onCreate binds the views, asks for
 * the country list (its reply comes back under id 1001) and, in edit mode, fills the fields from
 * the model. Tapping save builds the request and sends it under id 1002. onMessage handles both
 * replies: it fills the country spinner, or it plays a reward animation and then leaves the
 * screen. The fields supplierId, countryId, stateId and imageFile carry the form's state between
 * the click, picker and network callbacks.
 */
package norrizo.app.Activities.SuppliesAndSupplier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.ClientModel.CountriesList;
import norrizo.app.Models.RewardModule.RewardModule;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.Supplies.SupplierModel;
import norrizo.app.R;

import androidx.appcompat.app.AppCompatActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.gson.Gson;
import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

import app.supplies.listeners.CountriesTypeToken;
import app.supplies.listeners.CountrySpinnerListener;
import app.supplies.listeners.SupplierAddedCallback;
import app.core.RewardDialogHelper;
import app.ui.adapters.CountrySpinnerAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.SupplierNetworkCaller;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.session.StatePickerDialog;
import app.events.ErrorListener;
import app.callbacks.ConfirmCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own click listener for every tappable view, as the ErrorListener that receives
 * network replies by request id, and as the listener the state picker reports its choice to.
 */
public class AddSupplierActivity extends AppCompatActivity implements View.OnClickListener,
        ErrorListener, StatePickerDialog.StateSelectListener {
    public AppCompatTextView cancelButton, saveButton, headerText, provinceText, countryText;
    public AppCompatImageView logoImage, deleteImageButton;
    public TextInputEditText nameInput, phoneInput, emailInput, streetOneInput,
            streetTwoInput, cityInput, postalCodeInput;
    public Spinner countrySpinner;
    public CountrySpinnerAdapter countryAdapter;
    /**
     * Starts empty and is replaced by the parsed list when the 1001 reply arrives.
     */
    public ArrayList<CountriesList> countries = new ArrayList<CountriesList>();
    public AppPreferences appSession;
    /**
     * imagePath is the picker's file path, or "" after the image is deleted. countryId is sent as
     * "country" and used to preselect the spinner.
     */
    public String imagePath, countryId, pendingText;
    /**
     * The save step reads an empty file name as "no image chosen" and sends no image part. Only a
     * picked file gives this a real name.
     */
    public File imageFile = new File("");
    public CountriesList defaultCountry;
    public SupplierModel supplierModel;
    /**
     * An empty value means add mode and a non-empty one means edit mode. It is set from the
     * incoming model in onCreate and replaced by the server's id after a successful save.
     */
    public String supplierId = "";
    public SupplierNetworkCaller apiClient;
    public ApiService apiService;
    /**
     * Stays "" until onStateSelected stores the id of a picked state, even in edit mode where
     * provinceText already shows the model's state.
     */
    public String stateId = "";
    public ShowCaseState showCaseState;
    /**
     * Copied from the "add_supplier_from" extra. The value "from_search_activity" makes a
     * successful save return the model as a result instead of navigating.
     */
    public String addSource = "";

    @Override
    public void onError(Throwable t, int id) {
    }

    @Override
    public void onMessage(String message, int id) {
        if (id == 1001) {
            try {
                JSONObject response = new JSONObject(message);
                if (response.optString("success").equalsIgnoreCase("true")) {
                    // The "data" field is a JSON string holding the array, deserialized with the
                    // list type supplied by CountriesTypeToken.
                    countries = new Gson().fromJson(response.optString("data"),
                            new CountriesTypeToken(this).getType());
                    countryAdapter = new CountrySpinnerAdapter(AddSupplierActivity.this,
                            android.R.layout.simple_list_item_1, countries);
                    countrySpinner.setAdapter(countryAdapter);
                    countrySpinner.setOnItemSelectedListener(new CountrySpinnerListener(this));
                    // Picks the entry whose id matches countryId, ignoring case. Example: with
                    // countryId "12" and ids ["5","12"], the selection becomes position 1. If
                    // nothing matches, for example when countryId is still null, the spinner keeps
                    // its default position. countryId is read when this reply is handled, not when
                    // the request was sent.
                    for (CountriesList countryItem : countries) {
                        if (countryItem.getId().equalsIgnoreCase(countryId)) {
                            countrySpinner.setSelection(countries.indexOf(countryItem));
                        }
                    }
                } else {
                    Toast.makeText(AddSupplierActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (id == 1002) {
            try {
                JSONObject responseData = new JSONObject(message);
                if (responseData.optString("success").equalsIgnoreCase("true")) {
                    // The supplier is parsed twice: once as a JSONObject to read its "id", and
                    // once through Gson into the model that is handed on.
                    JSONObject data = new JSONObject(responseData.optString("data"));
                    JSONObject supplierModelItem = new JSONObject(data.optString("supplier"));
                    SupplierModel model = new Gson().fromJson(data.optString("supplier"), SupplierModel.class);
                    // Whether this save was an add is read from supplierId before it is replaced
                    // by the id returned by the server.
                    final boolean wasAdd = supplierId.equalsIgnoreCase("");
                    supplierId = supplierModelItem.optString("id");
                    // The same "data" object is also read as a RewardModule. Navigation waits
                    // until the reward animation calls back.
                    RewardModule rewardModule = new Gson().fromJson(responseData.getString("data"), RewardModule.class);
                    RewardDialogHelper.showRewardAnimation(this, getSupportFragmentManager(), rewardModule, () -> {
                        // When opened from the search screen, the saved model goes back under the
                        // "SupplierModels" key with RESULT_OK.
                        if (addSource.equalsIgnoreCase("from_search_activity")) {
                            Intent intent = new Intent(this, AddSupplyActivity.class);
                            intent.putExtra("SupplierModels", model);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Only an add leads to opening the details screen. An edit returns
                            // the model to the caller as the result.
                            if (wasAdd) {
                                startActivity(new Intent(this, SupplierDetailsActivity.class).putExtra("supplier_model", model).putExtra("supply_type", "my_supply"));
                            } else {
                                setResult(RESULT_OK, new Intent().putExtra("supplier_model", model).putExtra("supply_type", "my_supply"));
                            }
                        }
                        // Reached on every branch, so the screen closes only after the animation
                        // callback has set a result or started the next screen.
                        finish();


                    });
                    // Shown at once, before the reward animation finishes.
                    Toast.makeText(this, responseData.optString("message"), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(this, responseData.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked, so any RESULT_OK result reaching this activity is read
        // as an image-picker file path.
        if (resultCode == RESULT_OK) {
            imagePath = ImagePicker.getFilePath(data);
            imageFile = new File(imagePath);
            Glide.with(this).load(imageFile)
                    .into(logoImage);
            // The delete control only becomes visible once a local image has been chosen.
            deleteImageButton.setVisibility(View.VISIBLE);
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_province:
                // Passes the current countryId and provinceText to the dialog. The chosen state's
                // id comes back through onStateSelected because this activity is given as the
                // listener.
                new StatePickerDialog(this, 111, this, provinceText, countryId);
                break;
            case R.id.txt_cancel:
                // Asks for confirmation first, and leaves through onBackPressed only on confirm.
                CommonUtils.showCancelDialog(this, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        AddSupplierActivity.this.onBackPressed();
                    }
                });
                break;
            case R.id.img_delete:

                // Resetting to an empty path and file makes the next save send no image part. The
                // placeholder drawable is loaded back into the logo view.
                imagePath = "";
                imageFile = new File(imagePath);
                Glide.with(this)
                        .load(getResources().getDrawable(R.drawable.img_add_photo))
                        .into(logoImage);
                deleteImageButton.setVisibility(View.GONE);
                break;
            case R.id.img_supplier:
                ImagePicker.Builder picker = ImagePicker.with(this);
                picker.compress(1024);                    //Final image size will be less than 1 MB(Optional)
                picker.maxResultSize(1080, 1080);  //Final image resolution will be less than 1080 x 1080(Optional)
                picker.start();
                break;
            case R.id.txt_save:
                // Only the name is required. Every other field is sent as typed, even when empty.
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    ErrorToast.showErrorToast(this, "Supplier Name Required");
                } else {
                    String type;
                    // The mode follows supplierId. For example, an edit-mode id of "45" gives
                    // "edit", and a new form with "" gives "add".
                    if (supplierId.equalsIgnoreCase("")) {
                        type = "add";
                    } else {
                        type = "edit";
                    }
                    HashMap<String, RequestBody> map = new HashMap<>();
                    // supplier_id is sent in both modes; in add mode it carries the empty string.
                    map.put("supplier_id", CommonUtils.createTextRequestBody(supplierId));
                    map.put("type", CommonUtils.createTextRequestBody(type));
                    map.put("tenant_id", CommonUtils.createTextRequestBody(appSession.getUserDetails().getTenant_id()));
                    map.put("staff_id", CommonUtils.createTextRequestBody(appSession.getUserDetails().getUser_id()));
                    UiHelper.putParsedText(nameInput, map, "name");
                    UiHelper.putParsedText(emailInput, map, "email");
                    UiHelper.putParsedText(phoneInput, map, "phone");
                    UiHelper.putParsedText(streetOneInput, map, "street_1");
                    UiHelper.putParsedText(streetTwoInput, map, "street_2");
                    UiHelper.putParsedText(cityInput, map, "city");
                    // The state name is taken from the province label's text, and its id from
                    // stateId, so the two can differ until a state is picked.
                    map.put("state", CommonUtils.createTextRequestBody(provinceText.getText().toString()));
                    map.put("state_Id", CommonUtils.createTextRequestBody(stateId));
                    UiHelper.putParsedText(postalCodeInput, map, "zip");
                    // In add mode this can be the default country from app config, set in
                    // onCreate.
                    map.put("country", CommonUtils.createTextRequestBody(countryId));
                    // The body is built before the check, but it is attached only when the file
                    // has a name.
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), imageFile);
                    if (imageFile.getName().equalsIgnoreCase("")) {
                        apiClient.addSupplier(apiService, 1002, map, null);
                    } else {
                        apiClient.addSupplier(apiService, 1002, map, MultipartBody.Part.createFormData("image", imageFile.getName(), fileBody));
                    }

                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, and every view lookup has to finish before
        // click listeners are attached or the country reply tries to use countrySpinner.
        setContentView(R.layout.activity_add_supplier);
        cancelButton = findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);
        headerText = findViewById(R.id.txt_header);
        // Starts as the add title and is switched to the edit title when a model arrives in the
        // extras.
        headerText.setText("Add Supplier");
        saveButton = findViewById(R.id.txt_save);
        saveButton.setOnClickListener(this);
        logoImage = findViewById(R.id.img_supplier);
        deleteImageButton = findViewById(R.id.img_delete);
        nameInput = findViewById(R.id.edit_name);
        phoneInput = findViewById(R.id.edit_phone_number);
        emailInput = findViewById(R.id.edit_email_add);
        streetOneInput = findViewById(R.id.edit_street_one);
        streetTwoInput = findViewById(R.id.edit_street_two);
        cityInput = findViewById(R.id.edit_city);
        provinceText = findViewById(R.id.edit_province);

        postalCodeInput = findViewById(R.id.edit_postal_code);
        countrySpinner = findViewById(R.id.spinn_country);
        countryText = findViewById(R.id.select_country);
        appSession = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        apiClient = new SupplierNetworkCaller(this, this);
        // The country spinner's list (get-countries) comes back under 1001.
        new NetworkCaller2(this, this).getCountries(apiService, 1001);
        logoImage.setOnClickListener(this);
        deleteImageButton.setOnClickListener(this);
        provinceText.setOnClickListener(this);


        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("add_supplier_from") != null) {
                addSource = getIntent().getStringExtra("add_supplier_from");
            }
            // A supplier model in the extras puts the screen into edit mode. It sets supplierId,
            // fills the fields and supplies the countryId used for spinner preselection.
            if (getIntent().getParcelableExtra("supplier_model") != null) {
                supplierModel = getIntent().getParcelableExtra("supplier_model");
                headerText.setText("Edit Supplier");
                supplierId = supplierModel.getId();
                nameInput.setText(supplierModel.getName());
                phoneInput.setText(supplierModel.getPhone());
                emailInput.setText(supplierModel.getEmail());
                emailInput.setText(supplierModel.getEmail());
                streetOneInput.setText(supplierModel.getStreet_1());
                streetTwoInput.setText(supplierModel.getStreet_2());
                streetTwoInput.setText(supplierModel.getStreet_2());
                cityInput.setText(supplierModel.getCity());
                cityInput.setText(supplierModel.getCity());
                provinceText.setText(supplierModel.getState());
                postalCodeInput.setText(supplierModel.getZip());
                // A remote logo is only displayed. imageFile stays unnamed, so saving without
                // picking a new image sends no image part.
                if (!supplierModel.getImage_url().equalsIgnoreCase("")) {
                    Glide.with(this).load(supplierModel.getImage_url())
                            .into(logoImage);
                    imageFile = new File("");
                }
                countryId = supplierModel.getCountry();
                supplierModel.getCountry_name();
            }
        }
        // This runs after the edit-mode block. When a default country is configured, it is used
        // only in add mode, so the supplier's own countryId is kept when editing.
        defaultCountry = appSession.getAppConfig().getDefault_country();
        if (defaultCountry != null && supplierModel == null) {
            countryId = defaultCountry.getId();
            defaultCountry.getName();
            // Falls back to the "Select Country" label when the default country has an empty name.
            countryText.setText(!TextUtils.isEmpty(defaultCountry.getName()) ? defaultCountry.getName() : "Select Country");

        }

        /**
         *
         * Coachmark Start
         *
         */

        showCaseState = appSession.getShowCaseState();
        // The guided tour runs only while the add_suppliers flag in the stored show-case state is
        // false. SupplierAddedCallback is given as the sequence listener.
        if (!showCaseState.getAdd_suppliers()) {
            TapTargetSequence sequence = new TapTargetSequence(this);
            // Four targets are shown in order: name field, logo, contact header, then save. They
            // are configured identically apart from the view and the text, and each gets id 3.
            TapTarget[] targets = new TapTarget[4];
            TapTarget nameTarget = TapTarget.forView(nameInput, "Supplier Name", "First, enter the name of the supplier..");
            nameTarget.id(3);
            nameTarget.dimColor(R.color.grey_80);
            nameTarget.outerCircleColor(R.color.red);
            nameTarget.drawShadow(true);
            nameTarget.targetRadius(50);
            nameTarget.titleTextColor(android.R.color.white);
            nameTarget.descriptionTextColor(android.R.color.white);
            nameTarget.transparentTarget(true);
            nameTarget.cancelable(true);
            targets[0] = nameTarget;
            TapTarget logoTarget = TapTarget.forView(logoImage, "Supplier Logo", "Optionally, upload the suppliers logo,.");
            logoTarget.id(3);
            logoTarget.dimColor(R.color.grey_80);
            logoTarget.outerCircleColor(R.color.red);
            logoTarget.drawShadow(true);
            logoTarget.targetRadius(50);
            logoTarget.titleTextColor(android.R.color.white);
            logoTarget.descriptionTextColor(android.R.color.white);
            logoTarget.transparentTarget(true);
            logoTarget.cancelable(true);
            targets[1] = logoTarget;
            TapTarget contactTarget = TapTarget.forView(findViewById(R.id.contact_head), "Contact Information", "Now, add any contact information for the supplier.");
            contactTarget.id(3);
            contactTarget.dimColor(R.color.grey_80);
            contactTarget.outerCircleColor(R.color.red);
            contactTarget.drawShadow(true);
            contactTarget.targetRadius(50);
            contactTarget.titleTextColor(android.R.color.white);
            contactTarget.descriptionTextColor(android.R.color.white);
            contactTarget.transparentTarget(true);
            contactTarget.cancelable(true);
            targets[2] = contactTarget;
            TapTarget saveTarget = TapTarget.forView(saveButton, "Save", "Once completed, tap save.");
            saveTarget.id(3);
            saveTarget.dimColor(R.color.grey_80);
            saveTarget.outerCircleColor(R.color.red);
            saveTarget.drawShadow(true);
            saveTarget.targetRadius(50);
            saveTarget.titleTextColor(android.R.color.white);
            saveTarget.descriptionTextColor(android.R.color.white);
            saveTarget.transparentTarget(true);
            saveTarget.cancelable(true);
            targets[3] = saveTarget;
            sequence.targets(targets);
            sequence.listener(new SupplierAddedCallback(this));
            sequence.start();

        }

    }

    /**
     * Returns the "supplier_model" parcelable when present, and null when the intent lacks that
     * extra. A null intent throws a NullPointerException with its own message instead of returning
     * null.
     */
    public static SupplierModel getSupplierFromIntent(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("supplier_model")) {
                return intent.getParcelableExtra("supplier_model");
            }
        }
        else
            throw new NullPointerException("empty intent for getting Supplies");
        return null;
    }

    @Override
    public void onStateSelected(CountriesList Item) {
        stateId = Item.getId();
    }



}
