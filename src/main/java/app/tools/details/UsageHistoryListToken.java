/*
 * Subclassing TypeToken keeps the full generic type ArrayList<ToolsUsageHistoryModel> at runtime,
 * so Gson can deserialize a JSON array into that list type.
 */
package app.tools.details;

import norrizo.app.Models.ToolsManagement.ToolsUsageHistoryModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class UsageHistoryListToken extends TypeToken<ArrayList<ToolsUsageHistoryModel>> {

    public UsageHistoryListToken(ToolUsageHistoryFragment toolUsageHistoryFragment) {

    }
}
