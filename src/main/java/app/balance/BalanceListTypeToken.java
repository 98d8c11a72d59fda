package app.balance;

import norrizo.app.Activities.CpBalance.CPBalanceActivity;
import norrizo.app.Models.CpBalance.BalanceListModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Activity argument unused; the class only fixes the ArrayList<BalanceListModel> type argument.
 */
public class BalanceListTypeToken extends a<ArrayList<BalanceListModel>> { // NOPMD
    public BalanceListTypeToken(CPBalanceActivity activity) {
    }
}
