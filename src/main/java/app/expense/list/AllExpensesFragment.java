/*
 * Shows a paged list of expenses taken from the all_expenses field of the server's reply, behind
 * the canViewAllExpenses permission. onViewCreated builds the views, adapter, network caller and
 * AllExpensesScrollListener. onResume restarts at page 1 and calls fetchExpenses, and the network
 * caller, which is given this fragment, delivers results to onMessage or onError. The scroll
 * listener reads and writes pageNumber, pageCount and isLoading to request later pages, and
 * updateEmptyState switches between the rows and the empty screen after each reply.
 */
package app.expense.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Expense.ExpenseDetailsActivity;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Expense.ExpenseListModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import app.ui.adapters.ExpenseListAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.ExpenseNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.events.ErrorListener;
import app.ui.binding.ExpenseListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

public class AllExpensesFragment extends Fragment implements ErrorListener,
        ExpenseListAdapter.ExpenseItemListener {

    //--------------------------------------- VARIABLES --------------------------------------------
    public RecyclerView recyclerView;
    /**
     * Empty-state view; it is shown when the adapter holds no rows and hidden once it holds some.
     */
    public View no_data_layout;
    /**
     * Permission notice; hidden in onViewCreated and then toggled by onResume from
     * canViewAllExpenses.
     */
    public View no_enough_permission;
    public View rootView;
    public String TAG = AllExpensesFragment.class.getName();


    public Context context;
    public ExpenseNetworkCaller apiHelper;

    public ApiService apiService;
    public AppPreferences sessionManager;
    public LinearLayoutManager layoutManager;
    public ExpenseListAdapter expenseAdapter;
    /**
     * Server page count, read only from a page-1 reply; while it stays at the default 1,
     * loadNextPage requests nothing because 1 > 1 is false.
     */
    public int pageCount = 1;
    /**
     * One-based page for the next request; onResume sets it to 1 and the scroll listener raises it
     * by one before each further fetch.
     */
    public int pageNumber = 1;
    /**
     * Set by the scroll listener before a next-page fetch, and cleared by onError or by onMessage
     * after a successful parse.
     */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    /**
     * Kept between fetches; each fetchExpenses writes page_number and search again, so every
     * request carries the current page.
     */
    public HashMap<String, String> requestParams = new HashMap<>();
    /**
     * Empty-screen content from the latest successful reply; it is still null if the empty screen
     * is bound before any reply has parsed.
     */
    public EmptyScreenData emptyScreenData;
    public ExpenseListBinding binding;


    //----------------------------------------------------------------------------------------------
    //------------------------------------- EVENTS -------------------------------------------------
    //----------------------------------------------------------------------------------------------
    public boolean isNavigating = false;

    /**
     * Reloads from page 1 only when AppState.shouldRefresh is set; otherwise the rows already held
     * stay. Clearing isNavigating first lets an expense be opened again after coming back from the
     * details screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        isNavigating = false;
        if (AppState.getInstance().shouldRefresh) {
            // With pageNumber at 1, onMessage treats the reply as a fresh load: it clears the
            // adapter and reads page_count again.
            pageNumber = 1;
            if (AppConfig.getInstance().canViewAllExpenses) {
                fetchExpenses();
                no_enough_permission.setVisibility(View.GONE);
            }else{
                no_enough_permission.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates through the binding with the fragment's own inflater and no container;
     * binding.noData is later filled by updateEmptyState.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ExpenseListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs before onResume in the fragment lifecycle, so the views and helpers that onResume and
     * fetchExpenses use are ready by then.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set here so the next onResume() reloads from page 1.
        AppState.getInstance().shouldRefresh = true;
        rootView = view;
        context = view.getContext();

        recyclerView =  rootView.findViewById(R.id.recycler_expense);
        no_data_layout = rootView.findViewById(R.id.no_data_View);
        no_enough_permission = rootView.findViewById(R.id.no_permission);
        no_enough_permission.setVisibility(View.GONE);
        TextView tvAlert = rootView.findViewById(R.id.tvAlert);
        String acessmsg = getString(R.string.accesAlertText);
        // accesAlertText is used as a format string whose single argument is the screen name.
        acessmsg = String.format(acessmsg, "All Expenses");
        tvAlert.setText(acessmsg);
        sessionManager = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        apiHelper = new ExpenseNetworkCaller(context, this);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        expenseAdapter = new ExpenseListAdapter(context, this, false);
        recyclerView.setAdapter(expenseAdapter);
        // The listener shares this fragment's public paging fields instead of keeping its own
        // count.
        recyclerView.addOnScrollListener(new AllExpensesScrollListener(this, layoutManager));
    }

    /**
     * Clears isLoading so later scrolling can fetch again; with rows present only the empty view
     * is hidden, otherwise updateEmptyState shows and binds it.
     */
    @Override
    public void onError(Throwable e, int requestCode) {
        isLoading = false;
        if (expenseAdapter.getItemCount() != 0) {
            no_data_layout.setVisibility(View.GONE);
        }
        else{
            View.OnClickListener onClickListener = view -> {
                onResume();
            };
            updateEmptyState();
        }
    }

    @Override
    public void onMessage(String resultJson, int requestCode) {

        // Only request code 222, the one fetchExpenses sends, is handled; replies with any other
        // code are ignored.
        if (requestCode == 222) {
            try {
                Log.e(TAG, "RegistrationConfigResponse: " + resultJson);
                JSONObject jsonObject = new JSONObject(resultJson);
                String status = jsonObject.optString("success");
                // success is read as text, so a JSON true and the string "true" both pass, in any
                // letter case.
                if (status.equalsIgnoreCase("true")) {
                    // data is parsed from its string form; when it is missing, optString gives an
                    // empty string and the JSONObject constructor throws, landing in the catch.
                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                    // Example: a page-1 reply with page_count 3 replaces the rows, then the scroll
                    // listener fetches pages 2 and 3, whose replies only append.
                    if (pageNumber == 1) {
                        expenseAdapter.clearExpenses();
                        pageCount = data.optInt("page_count");
                    }
                    // A missing all_expenses key gives an empty string, which Gson turns into
                    // null, so the check below skips the append.
                    ArrayList<ExpenseListModel> expenseListModelArrayList = new Gson()
                            .fromJson(data.optString("all_expenses"),
                                    new AllExpensesListType(this).getType());
                    if (expenseListModelArrayList != null) {
                        expenseAdapter.expenses.addAll(expenseListModelArrayList);
                        expenseAdapter.notifyDataSetChanged();
                    }
                    // isLoading is cleared only on this success path; a false status or a parse
                    // error leaves it unchanged.
                    isLoading = false;
                    emptyScreenData = new Gson().fromJson(data.optString("empty_data_details"),
                            EmptyScreenData.class);
                    if (expenseAdapter.getItemCount() != 0) {
                        no_data_layout.setVisibility(View.GONE);
                    }
                } else {
                    // On a non-success status the server's message is shown and the rows stay as
                    // they were.
                    Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Being in finally, the empty-state check also runs after a JSONException or a
                // non-success status.
                updateEmptyState();
            }
        }
    }

    @Override
    public void onExpenseSelected(ExpenseListModel expenseListModel) {
        // Stops a second tap from opening the details screen twice until onResume() clears the flag.
        if (isNavigating) {
            return;
        }
        isNavigating = true;
        Intent intent = new Intent(context, ExpenseDetailsActivity.class);
        intent.putExtra(ExpenseDetailsActivity.EXTRA_EXPENSE_ID, expenseListModel.getExpenseId());
        startActivity(intent);
    }


    //----------------------------------------------------------------------------------------------
    //--------------------------------------- METHODS ----------------------------------------------
    //----------------------------------------------------------------------------------------------

    public final void fetchExpenses() {
        // Builds the request from the stored tenant and user ids, the current pageNumber and an
        // empty search, then sends it under code 222, the code onMessage checks.
        UiHelper.putTenantIdToMap(sessionManager, requestParams, "tenant_id");
        UiHelper.putUserIdToMap(sessionManager, requestParams, "user_id");
        requestParams.put("page_number", String.valueOf(pageNumber));
        requestParams.put("search", "");


        apiHelper.execute(apiService, 222, requestParams);
    }

    /**
     * Decides from the adapter's row count alone; when the list is empty it also binds
     * emptyScreenData and the two click actions into binding.noData.
     */
    public final void updateEmptyState() {
        if (expenseAdapter.getItemCount() != 0) {
            no_data_layout.setVisibility(View.GONE);

        } else {
            no_data_layout.setVisibility(View.VISIBLE);

            // The first callback navigates using emptyScreenData. The second re-runs onResume(), which
            // reloads only if shouldRefresh is still set.
            app.util.CommonUtils.bindEmptyScreen(context, emptyScreenData, binding.noData, v -> {
                Context context = this.context;
                // Navigation.findNavController looks up nav_host_fragment in the hosting activity,
                // so that activity must contain the host for this callback to navigate.
                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                UiHelper.navigateToLinkData(emptyScreenData, context, navController);
            }, v -> {
                onResume();
            });
        }
    }
}
