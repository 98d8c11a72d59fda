package app.ui.tools.list;

import norrizo.app.Models.ToolsManagement.ToolsListItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Type token for parsing the list of tools from JSON response
 */
public class ToolsListTypeToken extends TypeToken<ArrayList<ToolsListItem>> {
    /**
     * The fragment argument is not used by this constructor.
     */
    public ToolsListTypeToken(ToolsListFragment fragment) {
    }
}
