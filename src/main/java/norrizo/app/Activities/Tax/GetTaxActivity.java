/*
 * Lets the user pick a tax from the list stored with the user details, or add a new one first.
 * onCreate copies that stored list into taxes, hands it to the adapter and reruns the adapter's
 * filter whenever the search text changes. Tapping a row calls onTax, which returns the tax to the
 * caller and closes the screen. The add dialog calls back into onTaxSummary, which posts the tax
 * with request code 1301. onMessage then appends the server's copy to taxes, writes the list back
 * to the stored user details and reruns the filter so the new tax can show.
 */
package norrizo.app.Activities.Tax;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import app.callbacks.TaxCallback;
import app.callbacks.TaxSummaryCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.StatusErrorCallback;
import app.network2.NetworkCaller;
import app.session.AppPreferences;
import app.tax2.AddTaxDialog;
import app.ui.adapters.TaxListAdapter;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picker for one of the account's taxes (the list that came with the user details at login). The
 * chosen tax goes back to the caller as RESULT_OK, read with {@link #getSelectedTax(Intent)}. A new
 * tax can be added on the spot through add-tax; it joins the list and the stored user details.
 */
public class GetTaxActivity extends AppCompatActivity implements TaxCallback, TaxSummaryCallback, ErrorListener, View.OnClickListener {
    /**
     * onTax stores the chosen tax under this key and getSelectedTax reads it back, so both must
     * use the same key.
     */
    public static final String EXTRA_TAX = "selected_tax";

    public AppPreferences userSession;
    public ShowCaseState showCaseState;
    /**
     * Passed to the adapter in onCreate. onMessage appends new taxes here and then reruns the
     * filter so they can appear.
     */
    public ArrayList<TaxModel> taxes = new ArrayList<>();
    public TaxListAdapter adapter;
    public TextInputEditText searchInput;
    public AppCompatTextView addTaxText;
    /**
     * Built in onCreate before any request can be sent. The add-tax reply callback is given this
     * caller with code 1301, and onMessage here handles that code.
     */
    public NetworkCaller caller;

    /**
     * The tax the user picked, or null when the result carries none.
     */
    public static TaxModel getSelectedTax(Intent data) {
        // A null Intent gives null instead of throwing, so a caller can pass its result data
        // straight in.
        return data != null ? (TaxModel) data.getParcelableExtra(EXTRA_TAX) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_tax);

        userSession = new AppPreferences(this);
        caller = new NetworkCaller(this, this);
        // When there are no user details, or they hold no taxes, the list starts empty and only
        // taxes added on this screen appear.
        LoginResponseData user = userSession.getUserDetails();
        if (user != null && CommonUtils.isNotEmptyList(user.getTaxes()))
            taxes.addAll(user.getTaxes());

        findViewById(R.id.image_close).setOnClickListener(this);
        addTaxText = findViewById(R.id.txt_add_tax);
        addTaxText.setOnClickListener(this);
        searchInput = findViewById(R.id.edit_search);
        RecyclerView recycler = findViewById(R.id.recycler_taxes);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaxListAdapter(this, taxes, this);
        recycler.setAdapter(adapter);
        // The adapter shows nothing until a filter has run; "" shows every tax.
        adapter.getFilter().filter("");
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //just to implement
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //just to implement
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit reruns the filter over the whole list with the full current text, not
                // only the typed change.
                adapter.getFilter().filter(s.toString());
            }
        });

        showCaseState = userSession.getShowCaseState();
        // Boolean.TRUE.equals treats a null flag as not yet seen, so the tour also shows when no
        // state was ever stored.
        if (!Boolean.TRUE.equals(showCaseState.getGet_tax())) {
            new TapTargetSequence(this)
                    .targets(
                            TapTarget.forView(addTaxText, "Add tax", "Add a new tax here, or tap one in the list to use it.").id(1)
                                    .dimColor(R.color.grey_80)
                                    .outerCircleColor(R.color.red)
                                    .drawShadow(true)
                                    .targetRadius(50)
                                    .titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white)
                                    .transparentTarget(true)
                                    .cancelable(true))
                    .listener(new app.tax.TaxCallback(this))
                    .start();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.image_close) {
            // No result is set on this path, so the caller gets RESULT_CANCELED with no data and
            // getSelectedTax returns null.
            onBackPressed();
        } else if (id == R.id.txt_add_tax) {
            AddTaxDialog dialog = new AddTaxDialog();
            // Makes this activity the receiver of the tax filled in the dialog, which arrives
            // through onTaxSummary.
            dialog.taxSaver = this;
            dialog.show(getSupportFragmentManager(), "add_tax");
        }
    }

    /**
     * A tapped row: hand it back to the caller.
     */
    @Override
    public void onTax(TaxModel taxModel) {
        Intent data = new Intent();
        data.putExtra(EXTRA_TAX, taxModel);
        // Nothing is saved here; the caller gets the picked tax and decides what to do with it.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * A tax filled in the add dialog: saved on the server first.
     */
    @Override
    public void onTaxSummary(TaxModel model) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(userSession, params, "tenant_id");
        params.addProperty("name", model.getName());
        params.addProperty("tax_rate", model.getTaxRate());
        // The progress indicator is shown before the request is queued; the reply comes back with
        // request code 1301.
        CommonUtils.showProgress(this);
        ApiClient.getRetrofit(this).create(ApiService.class)
                .addTax(ApiClient.getHeaders(this, true), params)
                .enqueue(new StatusErrorCallback(caller, 1301));
    }

    @Override
    public void onMessage(String apiResponse, int requestCode) {
        if (requestCode == 1301) {
            try {
                JSONObject root = new JSONObject(apiResponse);
                // The server's message is shown whether the add succeeded or not.
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                // optString turns a JSON boolean true into "true", so a boolean and a string
                // success flag both pass the check.
                if (root.optString("success").equalsIgnoreCase("true") && root.optJSONObject("data") != null) {
                    // The tax is built from the server's data object, not from the dialog's model,
                    // so it carries whatever the server filled in.
                    TaxModel tax = new Gson().fromJson(root.getJSONObject("data").toString(), TaxModel.class);
                    taxes.add(tax);
                    LoginResponseData user = userSession.getUserDetails();
                    if (user != null) {
                        // A copy of the list is stored, so the next opening of this picker, which
                        // reads the user details in onCreate, includes the new tax.
                        user.setTaxes(new ArrayList<>(taxes));
                        userSession.setUserDetails(user);
                    }
                    // The filter reruns with the current search text, so the new tax shows only if
                    // it matches that text. A null text counts as "", which shows every tax.
                    adapter.getFilter().filter(searchInput.getText() != null ? searchInput.getText().toString() : "");
                }
            } catch (JSONException e) {
                // A malformed reply is only logged, and the list and stored details stay
                // unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
