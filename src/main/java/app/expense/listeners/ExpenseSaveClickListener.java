/*
 * Handles a click on the receipt control of the add/edit expense screen. If a receipt image is
 * present, it asks the server to delete the receipt for expenseId. Otherwise it shows the
 * add-receipt layout and hides the receipt layout.
 */
package app.expense.listeners;

import android.view.View;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;

import app.network.ApiClient;
import app.network.ApiService;
import app.network2.ExpenseNetworkCaller;
import app.network2.AddEditExpenseCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.HashMap;

public class ExpenseSaveClickListener implements View.OnClickListener {

    public final AddEditExpenseActivity activity;

    public ExpenseSaveClickListener(AddEditExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.receiptImage != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("expense_id", activity.expenseId);
            UiHelper.putTenantIdToMap(activity.sessionManager, params, "tenant_id");
            ExpenseNetworkCaller networkCaller = activity.networkCaller;
            ApiService apiService = activity.apiService;
            // The progress dialog opens before the request is queued. enqueue returns at once, and
            // the result goes to an AddEditExpenseCallback built with networkCaller and 300.
            CommonUtils.showProgressDialog(networkCaller.context);
            apiService.deleteExpenseReceipt(ApiClient.getHeaders(networkCaller.context, true), params)
                    .enqueue(new AddEditExpenseCallback(networkCaller, 300));
        } else {
            activity.addReceiptLayout.setVisibility(View.VISIBLE);
            activity.receiptLayout.setVisibility(View.GONE);
        }
    }
}
