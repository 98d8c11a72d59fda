package app.expense.listeners;

import norrizo.app.Activities.Expense.AddEditExpenseActivity;
import norrizo.app.Models.Expense.StaffModel;

import h.j.c.a0.a;

import java.util.ArrayList;

public class StaffListTypeToken extends a<ArrayList<StaffModel>> {
    public StaffListTypeToken(AddEditExpenseActivity addEditExpenseActivity) {
    }
}
