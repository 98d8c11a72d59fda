/*
 * Handles the server reply to a lookup of scanned tags during tool check-out. It parses the JSON,
 * matches each returned tool to a pending scanned tag by tag code, and reports tags to the
 * activity as matched or unmatched. Matched tags are removed from pendingTools as they are
 * reported, so whatever remains afterwards is reported as not found. The reply and error paths
 * both end with activity.onScanHandled, and it runs even when parsing throws.
 */
package app.checkin.tools;

import android.util.Log;
import android.widget.Toast;

import norrizo.app.Activities.Tools.CheckOutToolsActivityList;
import norrizo.app.Models.CommonResponse;
import norrizo.app.Models.ToolsManagement.ToolsListItem;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.beacon.frame.ProtocolContext;

import app.events.ErrorListener;
import app.session.AppState;
import app.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class CheckOutScanCallback implements ErrorListener {
    public final CheckOutToolsActivityList activity;
    /**
     * Scanned tags still waiting for a server match. The constructor keeps the caller's list
     * reference, so the removals below change that same list.
     */
    public final ArrayList pendingTools;

    public CheckOutScanCallback(CheckOutToolsActivityList activity, ArrayList pendingTools) {
        this.activity = activity;
        this.pendingTools = pendingTools;
    }

    @Override
    public void onMessage(String s, int i) {
        try {
            Log.e(activity.logTag, "single qr: " + s);
            // Parsed into CommonResponse only to read the success flag; the toast branch runs only
            // when Gson yields null.
            Object lead = new Gson().fromJson(s, (Type) CommonResponse.class);
            CommonResponse lead_basic_data = (CommonResponse) lead;
            if (null != lead_basic_data) {
                if (lead_basic_data.isSuccess()) {
                    // Clears the shared processing flag only when the reply reports success.
                    AppState.getInstance().processing = false;
                    JSONObject jsonobj = new JSONObject(s);
                    // The data field is read as a string and parsed again, so it must itself hold
                    // a JSON object. Otherwise the JSONException is caught below and no tag is
                    // reported.
                    JSONObject data = new JSONObject(jsonobj.optString("data"));
                    Type toolType = new TypeToken<ArrayList<ToolsListItem>>(){}.getType();

                    final ArrayList listData;
                    listData = new Gson().fromJson(data.optString("tool_details"), toolType);
                    if (CommonUtils.isNotEmptyList(listData)) {
                        Log.d(activity.logTag, listData.toString());
                        for (ToolsListItem tool : (ArrayList<ToolsListItem>) listData) {
                            // An explicit iterator lets matched tags be removed during the loop;
                            // removing through the list itself would throw
                            // ConcurrentModificationException. One tool can match, and remove,
                            // several tags that share its code, compared case-insensitively.
                            for (Iterator<ProtocolContext> iterator = pendingTools.iterator(); iterator.hasNext();) {
                                ProtocolContext context = iterator.next();
                                if (context.frameDispatcher.tagCode.equalsIgnoreCase(tool.getTagCode())) {
                                    activity.addToolResult(true, tool, context);
                                    iterator.remove();
                                }
                            }

                        }

                    }
                    // Tags left over did not match any tool returned by the server
                    for (ProtocolContext context : (ArrayList<ProtocolContext>) pendingTools) {
                        // This also runs when tool_details is empty or missing, and then every
                        // pending tag is reported as not found.
                        activity.addToolResult(false, null, context);

                    }
                }

            } else {
                Toast.makeText(activity, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs after a success, an unsuccessful reply, a null response or an exception. After an
        // unsuccessful reply no tag is reported before this call.
        activity.onScanHandled();
    }

    @Override
    public void onError(Throwable throwable, int i) {
        activity.onScanHandled();
    }
}
