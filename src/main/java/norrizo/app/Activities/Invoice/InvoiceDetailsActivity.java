package norrizo.app.Activities.Invoice;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.session.AppPreferences;
import app.session.AppState;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One invoice, opened with its id under {@link #EXTRA_INVOICE_ID}: loads "invoice-get-details" and
 * shows the number, client, dates, status and total.
 */
public class InvoiceDetailsActivity extends AppCompatActivity implements ErrorListener, ConfirmCallback {

    /** The extra holding the invoice id. */
    public static final String EXTRA_INVOICE_ID = "invoice_item";

    public String tag = "InvoiceDetailsActivity";
    public String invoiceId;
    public InvoiceDetailsResponse invoiceDetails;
    public ApiService apiService;
    public NetworkCaller2 presenter;
    public AppPreferences sessionManager;
    public ShowCaseState showcaseState;
    public final Context context = this;
    /** The tabs' pager; this screen shows no tabs yet, so it stays unset. */
    public ViewPager viewPager;
    public TextView headerText, clientText, dateText, dueDateText, statusText, totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details);

        invoiceId = getIntent().getStringExtra(EXTRA_INVOICE_ID);
        headerText = findViewById(R.id.txt_header);
        clientText = findViewById(R.id.txt_client_name);
        dateText = findViewById(R.id.txt_start_date);
        dueDateText = findViewById(R.id.txt_due_date);
        statusText = findViewById(R.id.txt_status);
        totalText = findViewById(R.id.txt_total);
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        sessionManager = new AppPreferences(this);
        showcaseState = sessionManager.getShowCaseState();
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        presenter = new NetworkCaller2(this, this);
        loadInvoiceDetails();
    }

    /** Reloads the invoice when another screen has marked it updated (AppState.invoiceUpdated). */
    @Override
    public void onResume() {
        super.onResume();
        if (AppState.getInstance().invoiceUpdated) {
            AppState.getInstance().invoiceUpdated = false;
            loadInvoiceDetails();
        }
    }

    public void loadInvoiceDetails() {
        JsonObject params = new JsonObject();
        params.addProperty("invoice_id", invoiceId);
        params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        apiService.getInvoiceDetails(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1001));
    }

    /** Keeps details as the screen's invoice and shows it. */
    public void showInvoiceDetails(InvoiceDetailsResponse details) {
        invoiceDetails = details;
        headerText.setText(details.getInvoiceNo());
        clientText.setText(details.getClientName());
        dateText.setText(details.getInvoiceDate());
        dueDateText.setText(details.getDueDate());
        statusText.setText(details.getInvoiceStatus());
        totalText.setText(String.format("%s%s", details.getCurrency() == null ? "" : details.getCurrency(),
                details.getTotal() == null ? "" : details.getTotal()));
    }

    /** The delete confirmation was accepted: deletes the invoice on "invoice-delete". */
    @Override
    public void onConfirm() {
        JsonObject params = new JsonObject();
        params.addProperty("invoice_id", invoiceId);
        params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        apiService.deleteInvoice(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1002));
    }

    @Override
    public void onMessage(String data, int requestCode) {
        try {
            Log.e(tag, "InvoiceDetailsResponse: " + data);
            JSONObject root = new JSONObject(data);
            if (!root.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (requestCode == 1002) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            JSONObject dataObject = root.getJSONObject("data");
            showInvoiceDetails(new Gson().fromJson(dataObject.optString("invoice"), InvoiceDetailsResponse.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable t, int requestCode) {
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
