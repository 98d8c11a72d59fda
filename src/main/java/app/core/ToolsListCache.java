/*
 * Keeps one shared list of tool items and answers whether an id is already present.
 */
package app.core;

import norrizo.app.Models.ToolsManagement.ToolsListItem;

import java.util.ArrayList;

public class ToolsListCache {
    public static final ToolsListCache INSTANCE = new ToolsListCache();

    public ArrayList<ToolsListItem> items = new ArrayList<>();

    public boolean containsId(String id) {

        boolean containsItemID = false;

        // Scans linearly with a case-insensitive match and stops at the first hit; every item's id
        // must be non-null.
        for (ToolsListItem item : items) {
            if(item.getId().equalsIgnoreCase(id)){
                containsItemID = true;
                break;
            }
        }

        return containsItemID;
    }
}
