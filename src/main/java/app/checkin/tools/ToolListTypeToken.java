/*
 * Captures the generic type ArrayList<ToolsListItem> for Gson deserialization of a JSON array; the
 * constructor's activity argument is unused.
 */
package app.checkin.tools;

import norrizo.app.Activities.Tools.SearchAndAddTools;
import norrizo.app.Models.ToolsManagement.ToolsListItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ToolListTypeToken extends TypeToken<ArrayList<ToolsListItem>> {
    public ToolListTypeToken(SearchAndAddTools searchAndAddTools) {
    }
}
