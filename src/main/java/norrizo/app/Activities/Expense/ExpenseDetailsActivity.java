package norrizo.app.Activities.Expense;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import norrizo.app.Models.Expense.ExpenseDetailModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.session.AppPreferences;
import app.ui.helpers.UiHelper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One expense, opened with its id under {@link #EXTRA_EXPENSE_ID}: loads "expense-details" and
 * shows the name, client, date, description and amount.
 */
public class ExpenseDetailsActivity extends AppCompatActivity implements ErrorListener, ConfirmCallback {

    /** The extra holding the expense id. */
    public static final String EXTRA_EXPENSE_ID = "expense_id";

    public String tag = "ExpenseDetailsActivity";
    public String expenseId;
    public ExpenseDetailModel expenseDetails;
    public ApiService apiService;
    public NetworkCaller2 presenter;
    public AppPreferences sessionManager;
    public ShowCaseState tutorialStatus;
    public TextView headerText, nameText, clientText, dateText, descriptionText, totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_details);

        expenseId = getIntent().getStringExtra(EXTRA_EXPENSE_ID);
        headerText = findViewById(R.id.txt_header);
        nameText = findViewById(R.id.txt_name);
        clientText = findViewById(R.id.txt_client_name);
        dateText = findViewById(R.id.txt_date);
        descriptionText = findViewById(R.id.txt_description);
        totalText = findViewById(R.id.txt_total);
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        sessionManager = new AppPreferences(this);
        tutorialStatus = sessionManager.getShowCaseState();
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        presenter = new NetworkCaller2(this, this);
        loadExpenseDetails();
    }

    public void loadExpenseDetails() {
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(sessionManager, params, "tenant_id");
        UiHelper.putUserIdToMap(sessionManager, params, "staff_id");
        params.put("expense_id", expenseId);
        apiService.getExpenseDetails(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1001));
    }

    /** Keeps details as the screen's expense and shows it. */
    public void showExpenseDetails(ExpenseDetailModel details) {
        expenseDetails = details;
        headerText.setText(details.getExpenseCategory());
        nameText.setText(details.getExpenseName());
        clientText.setText(details.getClientName());
        dateText.setText(details.getExpenseDate());
        descriptionText.setText(details.getDescription());
        totalText.setText(String.format("%s%s", details.getCurrency() == null ? "" : details.getCurrency(),
                details.getExpenseAmount() == null ? "" : details.getExpenseAmount()));
    }

    /** The delete confirmation was accepted: deletes the expense on "expense-delete". */
    @Override
    public void onConfirm() {
        JsonObject params = new JsonObject();
        params.addProperty("expense_id", expenseId);
        params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        apiService.deleteExpense(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1002));
    }

    @Override
    public void onMessage(String data, int requestCode) {
        try {
            Log.e(tag, "ExpenseDetailsResponse: " + data);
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
            showExpenseDetails(new Gson().fromJson(dataObject.optString("expense"), ExpenseDetailModel.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable t, int requestCode) {
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
