package app.expense.listeners;

import norrizo.app.Activities.Expense.ExpenseSearchActivity;
import norrizo.app.Models.Expense.ExpenseListModel;

import h.j.c.a0.a;

import java.util.ArrayList;

public class ExpenseListTypeToken extends a<ArrayList<ExpenseListModel>> {
    public ExpenseListTypeToken(ExpenseSearchActivity expenseSearchActivity) {
    }
}
