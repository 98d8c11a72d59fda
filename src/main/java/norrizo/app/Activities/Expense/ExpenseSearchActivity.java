/*
 * Searches expenses by filling in the hooks of BaseSearchActivity. The constructor passes the
 * request code, title and empty-state text, createAdapter supplies the list adapter and keeps it
 * in a field, search sends one query, and showResults fills that same adapter from a response and
 * reports whether it is empty. Picking a row opens ExpenseDetailsActivity with the expense id.
 */
package norrizo.app.Activities.Expense;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import norrizo.app.Activities.BaseSearchActivity;
import norrizo.app.Models.Expense.ExpenseListModel;

import app.expense.listeners.ExpenseListTypeToken;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.ExpenseNetworkCaller;
import app.session.AppConfig;
import app.ui.adapters.ExpenseListAdapter;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Searches the expenses by the typed text through "expense-list" (its "search" field): all
 * expenses when the user may view them, else the user's own. A result opens its details.
 */
public class ExpenseSearchActivity extends BaseSearchActivity implements ExpenseListAdapter.ExpenseItemListener {

    /**
     * Passed both to the base class and with each search request.
     */
    public static final int REQUEST_SEARCH = 201;

    public ExpenseListAdapter adapter;
    public ApiService apiService;
    public ExpenseNetworkCaller requestManager;

    public ExpenseSearchActivity() {
        super(REQUEST_SEARCH, "Search expenses", "No expense found");
    }

    /**
     * Starts the search screen with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ExpenseSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        requestManager = new ExpenseNetworkCaller(this, this);
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        // Kept in a field so showResults can refill it.
        adapter = new ExpenseListAdapter(this, this);
        return adapter;
    }

    @Override
    public final void search(String text) {
        HashMap<String, String> params = new HashMap<>();
        UiHelper.putTenantIdToMap(session, params, "tenant_id");
        UiHelper.putUserIdToMap(session, params, "user_id");
        // Only the first page is requested, so a search shows first-page results only.
        params.put("page_number", "1");
        params.put("search", text);
        requestManager.execute(apiService, REQUEST_SEARCH, params);
    }

    @Override
    protected boolean showResults(JSONObject data) {
        // The response key follows the permission: without view-all rights the list is read from
        // "my_expenses".
        String key = AppConfig.getInstance().canViewAllExpenses ? "all_expenses" : "my_expenses";
        // A missing key gives "" and Gson then returns null, which the null check below handles.
        ArrayList<ExpenseListModel> found = new Gson().fromJson(data.optString(key), new ExpenseListTypeToken(this).getType());
        // The old results are cleared first, so an empty answer empties the list.
        adapter.clearExpenses();
        if (found != null) adapter.expenses.addAll(found);
        adapter.notifyDataSetChanged();
        // True means nothing was found.
        return adapter.expenses.isEmpty();
    }

    @Override
    public void onExpenseSelected(ExpenseListModel expenseModel) {
        Intent intent = new Intent(this, ExpenseDetailsActivity.class);
        intent.putExtra(ExpenseDetailsActivity.EXTRA_EXPENSE_ID, expenseModel.getExpenseId());
        startActivity(intent);
    }
}
