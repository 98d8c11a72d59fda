package app.ui.tools.list;

import norrizo.app.Models.ToolsManagement.ToolsListItem;

import h.j.c.a0.a;

import java.util.ArrayList;

/**
 * Type token for parsing the list of tools from JSON response
 */
public class ToolsListTypeToken extends a<ArrayList<ToolsListItem>> {
    /**
     * The fragment argument is not used by this constructor.
     */
    public ToolsListTypeToken(ToolsListFragment fragment) {
    }
}
