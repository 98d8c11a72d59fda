package norrizo.app.Activities.Estimate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.estimate.listeners.CreateEstimateCallback;
import app.estimate.listeners.CreateEstimateDecimalWatcher;
import app.estimate.listeners.CreateEstimateFlagResetTask;
import app.estimate.listeners.CreateEstimateSpinnerListener;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;
import app.ui.binding.CreateDetailEstimateBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for creating a basic estimate: client, job title, notes and a discount (percent or fixed,
 * chosen in the spinner). It starts blank, for the client under "client_data", or as a copy of the
 * EstimateDetailsResponse under "duplicate_estimate_bundle". Saved through estimate-store, then the
 * new estimate's details open.
 */
public class CreateEstimateActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {
    public CreateDetailEstimateBinding binding;
    public Context context = this;
    public AppPreferences session;
    public AppPreferences presenter;
    /** The tutorial flags; create_normal_estimate is set once the tutorial has been seen. */
    public ShowCaseState showCaseState;
    /** The discount value; a leading "." becomes "0.". */
    public TextInputEditText decimalInput;
    /** Set while a save is on its way, so a second tap does not send it twice. */
    public boolean isProcessing = false;
    public ClientListModel client;
    public EstimateDetailsResponse duplicate;
    public double subtotal = 0;
    public double discountAmount = 0;
    public double total = 0;

    /** Works the discount (a percent of the subtotal or a fixed amount) and the total out again. */
    public static void onSpinnerItemSelected(CreateEstimateActivity activity) {
        double value = CommonUtils.parseRoundedDouble(CommonUtils.getEditTextValueOrZero(activity.decimalInput));
        boolean percent = UiHelper.isSpinnerValue(activity.binding.discountTypeSpinner, "%");
        activity.discountAmount = CommonUtils.roundToTwoDecimals(percent ? CommonUtils.percentOf(value, activity.subtotal) : value);
        activity.total = CommonUtils.roundToTwoDecimals(activity.subtotal - activity.discountAmount);
        activity.binding.subTotalText.setText("Subtotal: " + String.format(Locale.US, "%.2f", activity.subtotal));
        activity.binding.discountText.setText("Discount: " + String.format(Locale.US, "%.2f", activity.discountAmount));
        activity.binding.totalText.setText("Total: " + String.format(Locale.US, "%.2f", activity.total));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreateDetailEstimateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new AppPreferences(this);
        presenter = session;
        showCaseState = session.getShowCaseState();
        decimalInput = binding.priceInput;

        binding.headerText.setText("Create Estimate");
        binding.cancelText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        binding.addClientText.setOnClickListener(this);
        binding.addTaxText.setVisibility(View.GONE);
        binding.taxRadio.setVisibility(View.GONE);
        binding.taxText.setVisibility(View.GONE);
        binding.dateText.setText(CommonUtils.formatToday(new SimpleDateFormat("dd MMM yyyy", Locale.US)));
        binding.discountTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"%", "$"}));

        if (getIntent().hasExtra("client_data")) {
            client = getIntent().getParcelableExtra("client_data");
        } else if (getIntent().hasExtra("duplicate_estimate_bundle")) {
            duplicate = getIntent().getParcelableExtra("duplicate_estimate_bundle");
        }
        if (duplicate != null) {
            binding.headerText.setText("Duplicate Estimate");
            binding.titleInput.setText(defaultText(duplicate.getJobTitle()));
            binding.clientNoteInput.setText(defaultText(duplicate.getClientNote()));
            binding.adminNoteInput.setText(defaultText(duplicate.getAdminNote()));
            client = new ClientListModel();
            client.setId(duplicate.getClientId());
            client.setFirstname(duplicate.getClientName());
            subtotal = CommonUtils.parseRoundedDouble(defaultText(duplicate.getSubtotal()));
        }
        showClient(client);

        decimalInput.addTextChangedListener(new CreateEstimateDecimalWatcher(this));
        binding.discountTypeSpinner.setOnItemSelectedListener(new CreateEstimateSpinnerListener(this));
        onSpinnerItemSelected(this);

        // Walk the user through the form until the tutorial has been seen.
        if (!Boolean.TRUE.equals(showCaseState.getCreate_normal_estimate())) {
            new TapTargetSequence(this)
                    .targets(
                            TapTarget.forView(binding.addClientText, "Client", "Pick the client this estimate is for.").id(1)
                                    .dimColor(R.color.grey_80).outerCircleColor(R.color.red).drawShadow(true)
                                    .targetRadius(50).titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white).transparentTarget(true).cancelable(true),
                            TapTarget.forView(decimalInput, "Discount", "Give a discount on the whole estimate here.").id(2)
                                    .dimColor(R.color.grey_80).outerCircleColor(R.color.red).drawShadow(true)
                                    .targetRadius(50).titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white).transparentTarget(true).cancelable(true),
                            TapTarget.forView(binding.saveText, "Save", "Save the estimate.").id(3)
                                    .dimColor(R.color.grey_80).outerCircleColor(R.color.red).drawShadow(true)
                                    .targetRadius(50).titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white).transparentTarget(true).cancelable(true))
                    .listener(new CreateEstimateCallback(this))
                    .start();
        }
    }

    public static String defaultText(String value) {
        return !TextUtils.isEmpty(value) ? value : "";
    }

    public final void showClient(ClientListModel selected) {
        client = selected;
        if (selected == null || TextUtils.isEmpty(selected.getId())) {
            binding.addClientText.setText("Add client");
            binding.clientNameText.setText("");
            return;
        }
        binding.addClientText.setText("Change client");
        binding.clientNameText.setText((defaultText(selected.getFirstname()) + " " + defaultText(selected.getLastname())).trim());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 702 && resultCode == RESULT_OK) {
            showClient(GetClientActivity.getSelectedClient(data));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_cancel) {
            finish();
        } else if (id == R.id.txt_add_client) {
            startActivityForResult(new Intent(this, GetClientActivity.class), 702);
        } else if (id == R.id.txt_save) {
            save();
        }
    }

    public final void save() {
        if (isProcessing)
            return;
        StringBuilder problems = new StringBuilder();
        if (client == null || TextUtils.isEmpty(client.getId()))
            problems.append("Select client,");
        if (TextUtils.isEmpty(binding.titleInput.getText().toString().trim()))
            problems.append("Enter job title");
        if (problems.length() > 0) {
            ErrorToast.showErrorToast(this, problems.toString());
            return;
        }
        isProcessing = true;
        binding.saveText.postDelayed(new CreateEstimateFlagResetTask(this), 1000);
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        params.addProperty("staff_id", session.getStaffId());
        params.addProperty("type", "normal");
        params.addProperty("client_id", client.getId());
        params.addProperty("job_title", binding.titleInput.getText().toString().trim());
        params.addProperty("estimate_date", CommonUtils.formatToday(new SimpleDateFormat("yyyy-MM-dd", Locale.US)));
        params.addProperty("client_note", binding.clientNoteInput.getText().toString());
        params.addProperty("admin_note", binding.adminNoteInput.getText().toString());
        params.addProperty("is_percent", UiHelper.isSpinnerValue(binding.discountTypeSpinner, "%") ? "1" : "0");
        params.addProperty("percent_value", CommonUtils.getEditTextValueOrZero(decimalInput));
        params.addProperty("dicount_amount", String.valueOf(discountAmount));
        params.addProperty("subtotal", String.valueOf(subtotal));
        params.addProperty("total", String.valueOf(total));

        LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
        caller.loggingEnabled = true;
        // The reply comes back to onMessage under request code 7301.
        caller.postLead(this, this, "estimate-store", params, 7301);
    }

    @Override
    public void onMessage(String apiResponse, int requestCode) {
        if (requestCode == 7301) {
            try {
                JSONObject root = new JSONObject(apiResponse);
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                if (root.optString("success").equalsIgnoreCase("true")) {
                    AppState.getInstance().refreshNeeded = true;
                    JSONObject data = root.optJSONObject("data");
                    if (data != null && !TextUtils.isEmpty(data.optString("estimate_id"))) {
                        Intent details = new Intent(this, EstimateDetailsActivity.class);
                        details.putExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID, data.optString("estimate_id"));
                        startActivity(details);
                    }
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError2(Throwable throwable, int requestCode) {
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
