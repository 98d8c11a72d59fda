package app.expense.listeners;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;
import norrizo.app.Models.ClientModel.ProjectListModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * The constructor argument is ignored. The class exists only so the type argument
 * ArrayList<ProjectListModel> is fixed in its superclass declaration, where reflection can read
 * it.
 */
public class ProjectListTypeToken extends a<ArrayList<ProjectListModel>> {
    public ProjectListTypeToken(AddEditExpenseActivity addEditExpenseActivity) {
    }
}
