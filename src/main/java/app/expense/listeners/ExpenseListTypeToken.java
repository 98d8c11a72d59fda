/*
 * Gson type token for ArrayList<ExpenseListModel>. The generic type lives in the superclass
 * declaration, and the constructor argument is ignored.
 */
package app.expense.listeners;

import norrizo.app.Activities.Expense.ExpenseSearchActivity;
import norrizo.app.Models.Expense.ExpenseListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ExpenseListTypeToken extends TypeToken<ArrayList<ExpenseListModel>> {
    public ExpenseListTypeToken(ExpenseSearchActivity expenseSearchActivity) {
    }
}
