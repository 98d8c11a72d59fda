/*
 * Loads one expense from the server, fills the header and two tabs, and lets the user delete it or
 * turn it into an invoice. Each request is sent with a request code (1001 load, 1002 delete, 1003
 * convert), and onMessage branches on that code to redraw the screen, close it or open the
 * invoice. expenseDetails stays null until the first load succeeds, and both the options menu and
 * the more-actions sheet do nothing before then. Deletion starts from onConfirm and conversion
 * from onBundle; both send the same tenant and staff fields as a JSON body.
 */
package norrizo.app.Activities.Expense;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.Models.Expense.ExpenseDetailModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.callbacks.BundleCallback;
import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.expense.fragments.AmountFragment;
import app.expense.fragments.DetailFragment;
import app.expense.list.ExpenseMoreActionsSheet;
import app.expense.listeners.ExpenseDetailsCallback;
import app.expense.listeners.ExpenseMenuListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.tab.TabItem;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One expense, opened with its id under {@link #EXTRA_EXPENSE_ID}: loads "expense-details" on each
 * resume and shows the name, date and total over the Details and Amount tabs. The options menu
 * edits, duplicates or deletes it; the more-actions sheet converts a billable one into an invoice,
 * or opens the invoice it became.
 */
public class ExpenseDetailsActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, ConfirmCallback, BundleCallback {

    /** The extra holding the expense id. */
    public static final String EXTRA_EXPENSE_ID = "expense_id";

    /**
     * Log tag used by onMessage when it logs each raw response.
     */
    public String tag = "ExpenseDetailsActivity";
    public String expenseId;
    /**
     * Null until the first 1001 response is parsed; onClick and onBundle use that null to ignore
     * taps while loading.
     */
    public ExpenseDetailModel expenseDetails;
    public ApiService apiService;
    /**
     * Built with this activity as both arguments; NetworkCallerCallbackB gets it together with the
     * request code that onMessage later branches on.
     */
    public NetworkCaller2 presenter;
    public AppPreferences sessionManager;
    /**
     * Read once in onCreate; when it is null the tap-target tour is never started.
     */
    public ShowCaseState tutorialStatus;
    /**
     * Guards the tour because showExpenseDetails runs after every onResume load; without it the
     * tour would restart on each return to the screen.
     */
    public boolean tutorialShown;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View settingsButton, moreActionsButton;
    public TextView headerText, nameText, dateText, totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_details);

        // Null when the extra is missing, and it is then sent as is in every request.
        expenseId = getIntent().getStringExtra(EXTRA_EXPENSE_ID);
        headerText = findViewById(R.id.txt_header);
        nameText = findViewById(R.id.txt_name);
        dateText = findViewById(R.id.txt_date);
        totalText = findViewById(R.id.txt_total);
        viewPager = findViewById(R.id.view_pager_expense);
        tabLayout = findViewById(R.id.expense_tabs);
        settingsButton = findViewById(R.id.img_setting);
        moreActionsButton = findViewById(R.id.btn_moreAction);
        findViewById(R.id.img_back).setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        moreActionsButton.setOnClickListener(this);

        sessionManager = new AppPreferences(this);
        tutorialStatus = sessionManager.getShowCaseState();
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        presenter = new NetworkCaller2(this, this);
    }

    /** The expense is loaded again each time the screen shows, so an edit or a conversion shows too. */
    @Override
    public void onResume() {
        super.onResume();
        loadExpenseDetails();
    }

    public void loadExpenseDetails() {
        HashMap<String, String> params = new HashMap<>();
        // The load sends tenant_id, staff_id and expense_id as a map, while delete and convert
        // send the same ids in a JSON object.
        UiHelper.putTenantIdToMap(sessionManager, params, "tenant_id");
        UiHelper.putUserIdToMap(sessionManager, params, "staff_id");
        params.put("expense_id", expenseId);
        // Asynchronous; the answer comes back to onMessage with code 1001.
        apiService.getExpenseDetails(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1001));
    }

    /** Keeps details as the screen's expense, shows it and rebuilds the tabs on the page that was open. */
    public void showExpenseDetails(ExpenseDetailModel details) {
        expenseDetails = details;
        headerText.setText(details.getExpenseCategory());
        nameText.setText(details.getExpenseName());
        dateText.setText(details.getExpenseDate());
        // Currency and amount are joined with no separator, so "$" and "12.50" give "$12.50"; a
        // null part becomes empty, never the text "null".
        totalText.setText(String.format("%s%s", CommonUtils.nullToEmpty(details.getCurrency()), CommonUtils.nullToEmpty(details.getTotal_amount())));
        // Setting a new adapter returns the pager to its first page, so the open page is saved
        // here and restored below; a reload while on Amount then stays on Amount.
        int page = viewPager.getCurrentItem();
        List<TabItem> tabs = new ArrayList<>();
        // Fresh fragments are built on each load so both tabs show the newest data.
        tabs.add(new TabItem(new DetailFragment(details), "Details"));
        tabs.add(new TabItem(new AmountFragment(details), "Amount"));
        viewPager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), tabs));
        // Takes the tab titles "Details" and "Amount" from the adapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(page);

        // Runs at most once per activity instance, and only when the saved tutorial state is known
        // and its expense-details flag is not TRUE; Boolean.TRUE.equals treats a null flag as not
        // yet seen.
        if (!tutorialShown && tutorialStatus != null && !Boolean.TRUE.equals(tutorialStatus.getExpense_details())) {
            tutorialShown = true;
            new TapTargetSequence(this).targets(
                    TapTarget.forView(moreActionsButton, getString(R.string.more_actions), "Turn a billable expense into an invoice.").id(1),
                    TapTarget.forView(settingsButton, "Options", "Edit, duplicate or delete the expense.").id(2))
                    .listener(new ExpenseDetailsCallback(this)).start();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Routed through the dispatcher so that any registered back callbacks run before
                // the screen closes.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.img_setting:
                if (expenseDetails == null) return;
                PopupMenu popup = new PopupMenu(this, settingsButton);
                popup.getMenuInflater().inflate(R.menu.client_option_menu, popup.getMenu());
                // Each item appears only when its AppConfig permission flag is set; duplicate
                // depends on the permission to add an expense.
                popup.getMenu().findItem(R.id.action_edit).setVisible(AppConfig.getInstance().expenseEdit);
                popup.getMenu().findItem(R.id.action_delete).setVisible(AppConfig.getInstance().expenseDelete);
                popup.getMenu().findItem(R.id.action_duplicate).setVisible(AppConfig.getInstance().canAddExpense);
                popup.setOnMenuItemClickListener(new ExpenseMenuListener(this));
                popup.show();
                break;
            case R.id.btn_moreAction:
                if (expenseDetails == null) return;
                Bundle bundle = new Bundle();
                // The sheet receives the loaded model under "expense_details".
                bundle.putParcelable("expense_details", expenseDetails);
                ExpenseMoreActionsSheet sheet = new ExpenseMoreActionsSheet();
                sheet.setArguments(bundle);
                // The sheet reports the user's choice back through onBundle.
                sheet.actionListener = this;
                sheet.show(getSupportFragmentManager(), "ExpenseMoreActionsSheet");
                break;
        }
    }

    /**
     * The more-actions sheet's choice: 655656 converts the expense into an invoice, or opens the
     * invoice it already became.
     */
    @Override
    public void onBundle(int requestCode, Bundle bundle) {
        // Other request codes, and any choice made before the expense has loaded, are ignored.
        if (requestCode != 655656 || expenseDetails == null) return;
        // A non-empty invoice id means the expense was already converted, so its invoice opens
        // instead of converting a second time; a null id counts as not converted.
        if (!CommonUtils.nullToEmpty(expenseDetails.getInvoice_id()).isEmpty()) {
            openInvoice(expenseDetails.getInvoice_id());
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("expense_id", expenseId);
        params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        // The answer arrives in onMessage as 1003.
        apiService.convertExpenseToInvoice(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1003));
    }

    public final void openInvoice(String invoiceId) {
        startActivity(new Intent(this, InvoiceDetailsActivity.class).putExtra(InvoiceDetailsActivity.EXTRA_INVOICE_ID, invoiceId));
    }

    /** The delete confirmation was accepted: deletes the expense on "expense-delete". */
    @Override
    public void onConfirm() {
        // Uses expenseId, not expenseDetails, so it does not depend on the load having finished.
        JsonObject params = new JsonObject();
        params.addProperty("expense_id", expenseId);
        params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        // The answer arrives in onMessage as 1002.
        apiService.deleteExpense(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1002));
    }

    /** 1001 the expense loaded, 1002 it was deleted, 1003 it became an invoice. */
    @Override
    public void onMessage(String data, int requestCode) {
        try {
            // Logs the whole raw response.
            Log.e(tag, "ExpenseDetailsResponse: " + data);
            JSONObject root = new JSONObject(data);
            // Success is compared as text ignoring case, so both a JSON true and the string "true"
            // pass. A missing field reads as "" and counts as failure, and the server message is
            // shown instead.
            if (!root.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // Handled before "data" is read, so a delete answer needs no data object.
            if (requestCode == 1002) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                // The expense lists reload when they show again.
                AppState.getInstance().shouldRefresh = true;
                // Closes the screen because the expense no longer exists.
                finish();
                return;
            }
            // Throws when "data" is missing or is not an object; the catch below then leaves the
            // screen as it was.
            JSONObject dataObject = root.getJSONObject("data");
            if (requestCode == 1003) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                AppState.getInstance().shouldRefresh = true;
                // optString yields "" when the id is absent, and that empty id is what gets
                // opened.
                openInvoice(dataObject.optString("invoice_id"));
                return;
            }
            // Only code 1001 reaches this line: the "expense" field is parsed into the model and
            // the screen is redrawn.
            showExpenseDetails(new Gson().fromJson(dataObject.optString("expense"), ExpenseDetailModel.class));
        } catch (JSONException e) {
            // A parse failure is only printed; no toast appears and the earlier content stays.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // String.valueOf shows a null message as "null" instead of throwing.
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
