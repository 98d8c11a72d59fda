/*
 * Captures ArrayList<ToolsListItem> as a Gson type for the tools search results; the activity
 * argument is ignored.
 */
package app.checkin.tools;

import norrizo.app.Activities.Tools.ToolsSearchActivity;
import norrizo.app.Models.ToolsManagement.ToolsListItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ToolsSearchTypeToken extends TypeToken<ArrayList<ToolsListItem>> {
    public ToolsSearchTypeToken(ToolsSearchActivity toolsSearchActivity) {
    }
}
