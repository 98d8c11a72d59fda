/*
 * Gson type token for ArrayList<ExpenseListModel>, used by onMessage to parse the my_expenses
 * array.
 */
package app.expense.list;

import norrizo.app.Models.Expense.ExpenseListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MyExpensesListType extends TypeToken<ArrayList<ExpenseListModel>> {
    public MyExpensesListType(MyExpensesFragment fragment) {
    }
}
