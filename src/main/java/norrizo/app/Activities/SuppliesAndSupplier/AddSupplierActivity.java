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

import g.b.k.h_2;

import h.h.a.d;
import h.h.a.g_2;
import h.j.c.j_2;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

import app.supplies.listeners.CountriesTypeToken;
import app.supplies.listeners.CountrySpinnerListener;
import app.supplies.listeners.SupplierAddedCallback;
import app.core.RewardDialogHelper;
import app.ui.adapters.CountrySpinnerAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.TimeLogNetworkCaller2;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.session.StatePickerDialog;
import app.events.ErrorListener;
import app.core.callbacks.ConfirmCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import s.d0;
import s.x_2;
import s.y;

/**
 * Screen for creating or editing a supplier. An empty supplierId means add mode. It switches to
 * edit mode when the launching intent carries a "supplier_model" extra.
 */
public class AddSupplierActivity extends h_2 implements View.OnClickListener,
        ErrorListener, StatePickerDialog.StateSelectListener {
    public AppCompatTextView cancelButton, saveButton, headerText, provinceText, countryText;
    public AppCompatImageView logoImage, deleteImageButton;
    public TextInputEditText nameInput, phoneInput, emailInput, streetOneInput,
            streetTwoInput, cityInput, postalCodeInput;
    public Spinner countrySpinner;
    public CountrySpinnerAdapter countryAdapter;
    public ArrayList<CountriesList> countries = new ArrayList<CountriesList>();
    public AppPreferences appSession;
    public String imagePath, countryId, pendingText;
    public File imageFile = new File("");
    public CountriesList defaultCountry;
    public SupplierModel supplierModel;
    public String supplierId = "";
    public TimeLogNetworkCaller2 apiClient;
    public ApiService viewModel;
    public String stateId = "";
    public ShowCaseState showCaseState;
    public String addSource = "";

    @Override
    public void onError2(Throwable t, int id) {
    }

    /**
     * Responses are routed by request id: 1001 carries the country list and 1002 carries the
     * result of the save sent from txt_save.
     */
    @Override
    public void onMessage(String message, int id) {
        if (id == 1001) {
            try {
                JSONObject response = new JSONObject(message);
                // optString turns a JSON boolean true into "true", so both a boolean and a string
                // flag pass this check.
                if (response.optString("success").equalsIgnoreCase("true")) {
                    // The whole list is replaced, not merged. The adapter is rebuilt against the
                    // new list.
                    countries = new j_2().a(response.optString("data"),
                            new CountriesTypeToken(this).b);
                    countryAdapter = new CountrySpinnerAdapter(AddSupplierActivity.this,
                            android.R.layout.simple_list_item_1, countries);
                    countrySpinner.setAdapter(countryAdapter);
                    countrySpinner.setOnItemSelectedListener(new CountrySpinnerListener(this));
                    // Selects the entry whose id matches countryId, ignoring case. If nothing
                    // matches, the spinner keeps its default selection. If several match, the last
                    // one wins.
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
                    // A missing "data" or "supplier" key yields an empty string, which org.json
                    // rejects with a JSONException. That exception is caught below, and no reward
                    // or navigation happens.
                    JSONObject data = new JSONObject(responseData.optString("data"));
                    JSONObject supplierModelItem = new JSONObject(data.optString("supplier"));
                    SupplierModel model = new j_2().a(data.optString("supplier"), SupplierModel.class);
                    // From here on supplierId holds the id returned by the server, so the check
                    // inside the callback sees this value, not the one from the intent.
                    supplierId = supplierModelItem.optString("id");
                    // The reward is parsed from the same "data" object as the supplier. getString
                    // throws if "data" is absent.
                    RewardModule rewardModule = new j_2().a(responseData.getString("data"), RewardModule.class);
                    // Navigation and finish() wait until the reward animation calls back. The
                    // toast below is shown straight away.
                    RewardDialogHelper.showRewardAnimation(this, l(), rewardModule, () -> {
                        if (addSource.equalsIgnoreCase("from_search_activity")) {
                            Intent intent = new Intent(this, AddSupplyActivity.class);
                            intent.putExtra("SupplierModels", model);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // Only an empty id in the response leads to opening the details
                            // screen. Any other id returns the model to the caller as the result.
                            if (supplierId.equalsIgnoreCase("")) {
                                startActivity(new Intent(this, SupplierDetailsActivity.class).putExtra("supplier_model", model).putExtra("supply_type", "my_supply"));
                            } else {
                                setResult(RESULT_OK, new Intent().putExtra("supplier_model", model).putExtra("supply_type", "my_supply"));
                            }
                        }
                        finish();


                    });
                    // Shown at once, while the reward animation may still be running.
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
        // Every RESULT_OK is treated as an image pick, whatever the requestCode.
        if (resultCode == RESULT_OK) {
            imagePath = h.i.a.a.b.b(data);
            imageFile = new File(imagePath);
            h.e.a.c.a(this).a(imageFile)
                    .a(logoImage);
            deleteImageButton.setVisibility(View.VISIBLE);
        } else if (resultCode == 64) {
            Toast.makeText(this, h.i.a.a.b.a(data), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_province:
                // The current countryId is passed so the picker works against the selected
                // country. The picked name is written into provinceText.
                new StatePickerDialog(this, 111, this, provinceText, countryId);
                break;
            case R.id.txt_cancel:
                CommonUtils.showCancelDialog(this, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        AddSupplierActivity.this.e_2.a();
                    }
                });
                break;
            case R.id.img_delete:

                // An empty path gives imageFile an empty name, which the save branch treats as no
                // image to upload.
                imagePath = "";
                imageFile = new File(imagePath);
                h.e.a.c.a(this)
                        .d(getResources().getDrawable(R.drawable.img_add_photo))
                        .a(logoImage);
                deleteImageButton.setVisibility(View.GONE);
                break;
            case R.id.img_supplier:
                h.i.a.a.b.a picker = h.i.a.a.b.a(this);
                picker.a(1024);                    //Final image size will be less than 1 MB(Optional)
                picker.f = 1080;  //Final image resolution will be less than 1080 x 1080(Optional)
                picker.g = 1080;
                picker.b();
                break;
            case R.id.txt_save:
                // Name is the only required field. isEmpty does not trim, so a name made only of
                // spaces is accepted.
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    ErrorToast.showErrorToast(this, "Supplier Name Required");
                } else {
                    String type;
                    // An empty supplierId means create. Otherwise the same id is sent back with
                    // type "edit".
                    if (supplierId.equalsIgnoreCase("")) {
                        type = "add";
                    } else {
                        type = "edit";
                    }
                    HashMap<String, d0> map = new HashMap<>();
                    // Sent in add mode too, as an empty value.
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
                    // The state is sent as the text shown on screen. state_Id stays empty until a
                    // state is picked, including in edit mode, where it is not loaded from the
                    // model.
                    map.put("state", CommonUtils.createTextRequestBody(provinceText.getText().toString()));
                    map.put("state_Id", CommonUtils.createTextRequestBody(stateId));
                    UiHelper.putParsedText(postalCodeInput, map, "zip");
                    // This can be the default country from app config, because that assignment in
                    // onCreate runs after the edit-mode block.
                    map.put("country", CommonUtils.createTextRequestBody(countryId));
                    // The body is always built. It is attached only when imageFile has a non-empty
                    // name.
                    d0 fileBody = d0.a(x_2.b("image/png"), imageFile);
                    if (imageFile.getName().equalsIgnoreCase("")) {
                        apiClient.sendMapped(viewModel, 1002, map, null);
                    } else {
                        apiClient.sendMapped(viewModel, 1002, map, y.c.a("image", imageFile.getName(), fileBody));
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
        setContentView(R.layout.activity_add_supplier);
        cancelButton = findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);
        headerText = findViewById(R.id.txt_header);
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
        viewModel = ApiClient.getRetrofit(this).a(ApiService.class);
        apiClient = new TimeLogNetworkCaller2(this, this);
        logoImage.setOnClickListener(this);
        deleteImageButton.setOnClickListener(this);
        provinceText.setOnClickListener(this);


        // add_supplier_from decides whether a successful save returns to AddSupplyActivity or goes
        // through the details/result branch.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("add_supplier_from") != null) {
                addSource = getIntent().getStringExtra("add_supplier_from");
            }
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
                // getImage_url must not be null here. The existing logo is only displayed, and
                // imageFile stays empty, so saving without picking a new image sends no image
                // part.
                if (!supplierModel.getImage_url().equalsIgnoreCase("")) {
                    h.e.a.c.a(this).a(supplierModel.getImage_url())
                            .a(logoImage);
                    imageFile = new File("");
                }
                countryId = supplierModel.getCountry();
                supplierModel.getCountry_name();
            }
        }
        // This runs after the edit-mode block. When a default country is configured, it replaces
        // the supplier's own countryId.
        defaultCountry = appSession.getAppConfig().getDefault_country();
        if (defaultCountry != null) {
            countryId = defaultCountry.getId();
            defaultCountry.getName();
            countryText.setText(!TextUtils.isEmpty(defaultCountry.getName()) ? defaultCountry.getName() : "Select Country");

        }

        /**
         *
         * Coachmark Start
         *
         */

        showCaseState = appSession.getShowCaseState();
        // The walkthrough runs only while the add_suppliers flag is false. Its four targets run in
        // array order: name, logo, contact section, save. The array size must match the number of
        // targets assigned.
        if (!showCaseState.getAdd_suppliers()) {
            d sequence = new d(this);
            h.h.a.c[] targets = new h.h.a.c[4];
            h.h.a.c nameTarget = new g_2(nameInput, "Supplier Name", "First, enter the name of the supplier..");
            nameTarget.w = 3;
            nameTarget.k = R.color.grey_80;
            nameTarget.i = R.color.red;
            nameTarget.x = true;
            nameTarget.d = 50;
            nameTarget.l = android.R.color.white;
            nameTarget.m = android.R.color.white;
            nameTarget.A = true;
            nameTarget.y = true;
            targets[0] = nameTarget;
            h.h.a.c logoTarget = new g_2(logoImage, "Supplier Logo", "Optionally, upload the suppliers logo,.");
            logoTarget.w = 3;
            logoTarget.k = R.color.grey_80;
            logoTarget.i = R.color.red;
            logoTarget.x = true;
            logoTarget.d = 50;
            logoTarget.l = android.R.color.white;
            logoTarget.m = android.R.color.white;
            logoTarget.A = true;
            logoTarget.y = true;
            targets[1] = logoTarget;
            h.h.a.c contactTarget = new g_2(findViewById(R.id.contact_head), "Contact Information", "Now, add any contact information for the supplier.");
            contactTarget.w = 3;
            contactTarget.k = R.color.grey_80;
            contactTarget.i = R.color.red;
            contactTarget.x = true;
            contactTarget.d = 50;
            contactTarget.l = android.R.color.white;
            contactTarget.m = android.R.color.white;
            contactTarget.A = true;
            contactTarget.y = true;
            targets[2] = contactTarget;
            h.h.a.c saveTarget = new g_2(saveButton, "Save", "Once completed, tap save.");
            saveTarget.w = 3;
            saveTarget.k = R.color.grey_80;
            saveTarget.i = R.color.red;
            saveTarget.x = true;
            saveTarget.d = 50;
            saveTarget.l = android.R.color.white;
            saveTarget.m = android.R.color.white;
            saveTarget.A = true;
            saveTarget.y = true;
            targets[3] = saveTarget;
            Collections.addAll(sequence.c, targets);
            sequence.e_2 = new SupplierAddedCallback(this);
            sequence.b();

        }

    }

    /**
     * A null intent throws a NullPointerException. An intent without "supplier_model" returns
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
        // Only the id is kept. The state name shown to the user comes from the picker writing into
        // provinceText.
        stateId = Item.getId();
    }



}
