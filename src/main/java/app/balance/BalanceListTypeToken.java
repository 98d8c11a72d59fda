/*
 * Captures the generic type ArrayList<BalanceListModel> for Gson; the activity argument is
 * accepted but neither stored nor used.
 */
package app.balance;

import norrizo.app.Activities.CpBalance.MyCoinsActivity;
import norrizo.app.Models.CpBalance.BalanceListModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class BalanceListTypeToken extends TypeToken<ArrayList<BalanceListModel>> { // NOPMD
    public BalanceListTypeToken(MyCoinsActivity activity) {
    }
}
