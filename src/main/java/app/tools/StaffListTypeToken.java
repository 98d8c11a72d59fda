/*
 * Gson type token for ArrayList<StaffListDataItem>, so a JSON array can be deserialized into typed
 * staff items.
 */
package app.tools;

import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StaffListTypeToken extends TypeToken<ArrayList<StaffListDataItem>> {

    public StaffListTypeToken(CheckOutConfirmDialog checkOutConfirmDialog) {

    }
}
