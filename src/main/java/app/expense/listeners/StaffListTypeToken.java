/*
 * Gson type token for ArrayList<StaffModel>, carried by the superclass type argument. The
 * constructor argument is not used.
 */
package app.expense.listeners;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;
import norrizo.app.Models.Expense.StaffModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StaffListTypeToken extends TypeToken<ArrayList<StaffModel>> {
    public StaffListTypeToken(AddEditExpenseActivity addEditExpenseActivity) {
    }
}
