/*
 * Callback that passes a ToolSetItemModel to its listener when it is chosen.
 */
package app.callbacks;

import norrizo.app.Models.ToolsManagement.ToolSetItemModel;

public interface ToolSetItemCallback {
    void onToolSetItem(ToolSetItemModel toolSetItemModel);
}
