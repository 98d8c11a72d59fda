package norrizo.app.Activities.Expense;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import norrizo.app.Models.Expense.ExpenseListModel;
import norrizo.app.R;

import app.events.ErrorListener;
import app.expense.listeners.ExpenseListTypeToken;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller4;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.adapters.ExpenseListAdapter;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches the expenses by the typed text through "expense-list" (its "search" field): all
 * expenses when the user may view them, else the user's own. A result opens its details.
 */
public class ExpenseSearchActivity extends AppCompatActivity implements TextWatcher, ErrorListener, ExpenseListAdapter.ExpenseItemListener {

    public static final int REQUEST_SEARCH = 201;

    public AppPreferences session;
    public EditText searchField;
    public TextView notFoundText;
    public RecyclerView recyclerView;
    public ExpenseListAdapter adapter;
    public ApiService apiService;
    public NetworkCaller4 requestManager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExpenseSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        session = new AppPreferences(this);
        searchField = findViewById(R.id.search_field);
        searchField.setHint("Search expenses");
        searchField.addTextChangedListener(this);
        notFoundText = findViewById(R.id.notfound_alert);
        notFoundText.setVisibility(View.GONE);
        findViewById(R.id.no_data_View).setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        recyclerView = findViewById(R.id.searchResult_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExpenseListAdapter(this, this);
        recyclerView.setAdapter(adapter);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        requestManager = new NetworkCaller4(this, this);
    }

    public final void search(String text) {
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(session, params, "tenant_id");
        UiHelper.putUserIdToMap(session, params, "user_id");
        params.put("page_number", "1");
        params.put("search", text);
        requestManager.execute(apiService, REQUEST_SEARCH, params);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString().trim());
    }

    @Override
    public void onMessage(String message, int request) {
        if (request != REQUEST_SEARCH) return;
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                JSONObject data = new JSONObject(jsonObject.optString("data"));
                String key = AppConfig.getInstance().canViewAllExpenses ? "all_expenses" : "my_expenses";
                ArrayList<ExpenseListModel> found = new Gson().fromJson(data.optString(key), new ExpenseListTypeToken(this).getType());
                adapter.clearExpenses();
                if (found != null) adapter.expenses.addAll(found);
                adapter.notifyDataSetChanged();
                notFoundText.setText("No expense found");
                notFoundText.setVisibility(adapter.expenses.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                notFoundText.setText(jsonObject.optString("message"));
                notFoundText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError2(Throwable throwable, int request) {
        notFoundText.setText("Request can't proceed now. Try again later!");
        notFoundText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExpenseSelected(ExpenseListModel expenseModel) {
        Intent intent = new Intent(this, ExpenseDetailsActivity.class);
        intent.putExtra(ExpenseDetailsActivity.EXTRA_EXPENSE_ID, expenseModel.getExpenseId());
        startActivity(intent);
    }
}
