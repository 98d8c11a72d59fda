package app.tools.details;

import norrizo.app.Models.ToolsManagement.ToolsUsageHistoryModel;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Holds only the type argument ArrayList<ToolsUsageHistoryModel>. The constructor ignores its
 * argument.
 */
public class UsageHistoryListToken extends a<ArrayList<ToolsUsageHistoryModel>> {

    public UsageHistoryListToken(ToolUsageHistoryFragment toolUsageHistoryFragment) {

    }
}
