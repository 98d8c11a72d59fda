/*
 * Shows a dialog for adding a supply by name and price and sends it to the server. The
 * three-argument constructor supplies the result bundle, the callback and a position. onCreateView
 * builds the binding, onViewCreated copies its views into fields and sets up the "$" prefix, and
 * the confirm button validates both fields before addSupply posts a multipart add request. The
 * reply comes back through SupplyCallback to handleAddSupplyResponse, which stores the returned
 * supply in the bundle under "ADDED_SUPPLY" and reports it with the position before closing.
 * Cancel reports false with an empty bundle.
 */
package app.estimate.details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import norrizo.app.R;
import norrizo.app.Models.CommonResponse;
import norrizo.app.ResponseModels.DetailEstimate.AddSupply.SupplyResponse;

import app.util.CommonUtils;

import app.network.ApiClient;
import app.network.ApiService;
import app.network2.SupplierNetworkCaller;
import app.session.AppPreferences;
import app.session.ErrorToast;
import app.ui.binding.OwnSupplyDialogBinding;
import app.callbacks.BundleFlagCallback;

import java.util.HashMap;

import okhttp3.RequestBody;

public class OwnSupplyDialogFragment extends DialogFragment implements View.OnClickListener {

    public OwnSupplyDialogBinding binding;
    public View cancelButton;
    public View yesButton;
    public AppCompatEditText nameEdit;
    public AppCompatEditText priceEdit;
    public Context context;
    /**
     * Filled with the added supply on success and handed back to the listener. It is set only by
     * the three-argument constructor.
     */
    public Bundle resultBundle;
    public BundleFlagCallback listener;
    /**
     * Passed back unchanged in each listener callback.
     */
    public int position;
    public AppPreferences session;

    public OwnSupplyDialogFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.dialog_add_own_supply, null, false);
        AppCompatButton btnCancel = root.findViewById(R.id.btn_cancel);
        String missingId;
        // Each view is checked in order, and the first one missing is named in the thrown
        // exception. All four must exist before the binding is built.
        if (btnCancel != null) {
            AppCompatButton btnYes = root.findViewById(R.id.btn_yes);
            if (btnYes != null) {
                TextInputEditText editSupplyName = root.findViewById(R.id.edit_supply_name);
                if (editSupplyName != null) {
                    TextInputEditText editSupplyPrice = root.findViewById(R.id.edit_supply_price);
                    if (editSupplyPrice != null) {
                        binding = new OwnSupplyDialogBinding((CardView) root, btnCancel, btnYes, editSupplyName, editSupplyPrice);
                        return binding.root;
                    }
                    missingId = "editSupplyPrice";
                } else {
                    missingId = "editSupplyName";
                }
            } else {
                missingId = "btnYes";
            }
        } else {
            missingId = "btnCancel";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        context = getContext();
        cancelButton = binding.cancelButton;
        yesButton = binding.yesButton;
        priceEdit = binding.priceEdit;
        nameEdit = binding.nameEdit;
        // The field starts as "$0". The watcher added next keeps the "$" in place, and the confirm
        // check treats "0" as no price.
        priceEdit.setText("$0");
        priceEdit.addTextChangedListener(new DollarPrefixWatcher(OwnSupplyDialogFragment.this));
        session = new AppPreferences(context);
        cancelButton.setOnClickListener(this);
        yesButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // Without a listener, cancel neither reports anything nor closes the dialog.
                if (listener != null) {
                    listener.onBundleFlag(new Bundle(), false, position);
                    dismiss();
                }
                break;

            case R.id.btn_yes:
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ErrorToast.showErrorToast(getActivity(), "Supplier Name Required");
                } else {
                    // Example: "$ 12.50" loses the "$" to become " 12.50", then trims to "12.50",
                    // which is accepted. "$0" becomes "0" and is rejected, as is "$" alone, which
                    // becomes empty.
                    String price = priceEdit.getText().toString().replace("$", "").trim();
                    if (TextUtils.isEmpty(price) || price.equalsIgnoreCase("0")) {
                        ErrorToast.showErrorToast(getActivity(), "Supplier Cost Required");
                    } else {
                        addSupply(priceEdit, nameEdit);
                    }
                }

                break;
        }
    }

    private void addSupply(AppCompatEditText priceEdit, AppCompatEditText nameEdit) {
        SupplierNetworkCaller caller = new SupplierNetworkCaller(context, new SupplyCallback(this));
        HashMap<String, RequestBody> params = new HashMap<>();

        // Every field is sent as a text part. The name is trimmed, and the price is stripped of
        // "$" the same way as in validation. supply_id and supplier_id are sent empty, type is
        // "add", and tenant and staff ids come from the stored user details.
        params.put("name", CommonUtils.createTextRequestBody(nameEdit.getText().toString().trim()));
        params.put("price", CommonUtils.createTextRequestBody(priceEdit.getText().toString().replace("$", "").trim()));
        params.put("supply_id", CommonUtils.createTextRequestBody(""));
        params.put("supplier_id", CommonUtils.createTextRequestBody(""));
        params.put("type", CommonUtils.createTextRequestBody("add"));
        params.put("tenant_id", CommonUtils.createTextRequestBody(session.getUserDetails().getTenant_id()));
        params.put("staff_id", CommonUtils.createTextRequestBody(session.getUserDetails().getUser_id()));

        // The reply arrives asynchronously through SupplyCallback, so the dialog stays open until
        // handleAddSupplyResponse runs.
        caller.addSupplierSupply(ApiClient.getRetrofit(context).create(ApiService.class), 123,
                params, null);

    }

    /**
     * Parses the raw reply twice: first as CommonResponse to read the success flag, then as
     * SupplyResponse to reach the added supply. A false success flag shows nothing and leaves the
     * dialog open. A success without a supply object shows the generic error toast. Any exception
     * is only printed.
     */
    public static void handleAddSupplyResponse(OwnSupplyDialogFragment fragment, String message) {
        try {
            Log.e("OwnSupplyFragment", "Add supply: " + message);
            CommonResponse response = new Gson().fromJson(message, CommonResponse.class);
            if (message != null) {
                if (response.isSuccess()) {
                    SupplyResponse supplyResponse = new Gson().fromJson(message, SupplyResponse.class);
                    if (supplyResponse != null && supplyResponse.getData() != null && supplyResponse.getData().getSupply() != null) {
                        Toast.makeText(fragment.context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        fragment.resultBundle.putParcelable("ADDED_SUPPLY", supplyResponse.getData().getSupply());
                        if (fragment.listener != null) {
                            fragment.listener.onBundleFlag(fragment.resultBundle, true, fragment.position);
                            // Dismissal happens only when a listener is set. Otherwise the supply
                            // is still stored in resultBundle and the toast is shown, but the
                            // dialog stays open.
                            fragment.dismiss();
                        }
                    } else {
                        Toast.makeText(fragment.context, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(fragment.context, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the bundle, callback and position used by the result paths. The no-argument constructor
     * leaves them at their defaults.
     */
    public OwnSupplyDialogFragment(Bundle resultBundle, BundleFlagCallback listener, int position) {
        this.resultBundle = resultBundle;
        this.listener = listener;
        this.position = position;
    }
}
