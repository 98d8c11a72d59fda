/*
 * Gson type token for ArrayList<ExpenseListModel>, used by onMessage to parse the all_expenses
 * array.
 */
package app.expense.list;

import norrizo.app.Models.Expense.ExpenseListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AllExpensesListType extends TypeToken<ArrayList<ExpenseListModel>> {
    public AllExpensesListType(AllExpensesFragment fragment) {
    }
}
