/*
 * Gson type token for ArrayList<ProjectListModel>, read from the superclass type argument. The
 * activity passed to the constructor is ignored.
 */
package app.expense.listeners;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;
import norrizo.app.Models.ClientModel.ProjectListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ProjectListTypeToken extends TypeToken<ArrayList<ProjectListModel>> {
    public ProjectListTypeToken(AddEditExpenseActivity addEditExpenseActivity) {
    }
}
