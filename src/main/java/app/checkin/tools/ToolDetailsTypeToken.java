/*
 * TypeToken subclass that captures ArrayList<ToolDetailModel>, so Gson can read a JSON array into
 * that generic list; the constructor argument is unused.
 */
package app.checkin.tools;

import norrizo.app.Activities.Tools.ToolDetailsActivity;
import norrizo.app.Models.ToolsManagement.ToolDetailModel;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ToolDetailsTypeToken extends TypeToken<ArrayList<ToolDetailModel>> {
    public ToolDetailsTypeToken(ToolDetailsActivity toolDetailsActivity) {
    }
}
