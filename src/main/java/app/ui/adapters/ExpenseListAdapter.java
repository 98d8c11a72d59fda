/*
 * Shows expenses as RecyclerView cards and reports a tapped expense through ExpenseItemListener.
 * Neither constructor takes a list, so callers fill or replace the public expenses field and then
 * notify the adapter; clearExpenses empties the list in place. Each bind attaches a fresh
 * ExpenseClickListener that holds that row's model, so a click reports the expense most recently
 * bound to that card. The showAuthor flag decides whether the creator line can appear.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Expense.ExpenseListModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class ExpenseListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ExpenseItemListener listener;
    public ArrayList<ExpenseListModel> expenses = new ArrayList<>();
    /**
     * The creator line is shown only when this is false and the expense has an author, so the
     * two-argument constructor, which leaves it true, keeps that line hidden.
     */
    public boolean showAuthor = true;

    /**
     * Receives the model of a tapped card, passed on by ExpenseClickListener.
     */
    public interface ExpenseItemListener {

        void onExpenseSelected(ExpenseListModel expenseModel);

    }

    public ExpenseListAdapter(Context context, ExpenseItemListener listener) {
        this.context = context;
        this.listener = listener;

    }

    public ExpenseListAdapter(Context context, ExpenseItemListener listener, boolean showAuthor) {
        this.context=context;
        this.listener=listener;
        this.showAuthor = showAuthor;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExpenseViewHolder(LayoutInflater.from(context).inflate(R.layout.expense_item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExpenseViewHolder holders = (ExpenseViewHolder) holder;
        ExpenseListModel expense = expenses.get(position);

        holders.nameText.setText(!TextUtils.isEmpty(expense.getExpenseName()) ? expense.getExpenseName() : "");
        holders.categoryText.setText(!TextUtils.isEmpty(expense.getCategoryName()) ? expense.getCategoryName() : "");

        // With showAuthor false and an addedBy of "Client A", the line reads "Created by: Client
        // A"; in every other case it is set to GONE.
        if (!TextUtils.isEmpty(expense.getAddedBy()) && !showAuthor) {
            holders.clientNameText.setVisibility(View.VISIBLE);
            holders.clientNameText.setText(UiHelper.newBuilder("Created by: ").append(expense.getAddedBy()).toString());
        } else {
            holders.clientNameText.setVisibility(View.GONE);
        }

        // The amount is prefixed with the currency, or with "$" when the currency is blank:
        // currency "€" and amount "12.50" give "€12.50", and a blank amount leaves only the
        // symbol.
        holders.amountText.setText(String.format("%s%s", !TextUtils.isEmpty(expense.getCurrency()) ? expense.getCurrency() : "$", !TextUtils.isEmpty(expense.getAmount()) ? expense.getAmount() : ""));
        holders.durationText.setText(!TextUtils.isEmpty(expense.getDuration()) ? expense.getDuration() : "");
        // When there is no date, the view gets empty text instead of being hidden; a date of "2
        // Mar" shows "Expense Date: 2 Mar".
        holders.createdDateText.setText(!TextUtils.isEmpty(expense.getDate()) ? UiHelper.newBuilder("Expense Date: ").append(expense.getDate()).toString() : "");

        // A new listener on each bind replaces the old one, so a recycled card reports the expense
        // now bound to it.
        holders.container.setOnClickListener(new ExpenseClickListener(this, expense));

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows here, but clearExpenses needs the list to be non-null.
        return expenses != null ? expenses.size() : 0;
    }

    public class ExpenseViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView categoryText;
        public TextView clientNameText;
        public TextView amountText;
        public TextView durationText;
        public TextView createdDateText;
        public View container;

        public ExpenseViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_expence_name);
            categoryText = itemView.findViewById(R.id.txt_catgory);
            clientNameText = itemView.findViewById(R.id.txt_client_name);
            amountText = itemView.findViewById(R.id.txt_amount);
            durationText = itemView.findViewById(R.id.txt_duration);
            createdDateText = itemView.findViewById(R.id.txt_created_date);
            container = itemView.findViewById(R.id.mainView);
        }
    }

    public void clearExpenses() {
        // The list object itself is emptied, so any other holder of the same reference sees it
        // empty; the full refresh then redraws with no rows.
        expenses.clear();
        notifyDataSetChanged();
    }
}
