/*
 * Handles the server reply to a tool check-in request by parsing the returned tool details and
 * pairing them with the scanned tags in pendingTools by tag code. On a successful reply, each
 * pending tag is recorded on the activity as finalized, either found with its tool or not found.
 * Every reply, successful or not, ends by asking the activity to show the scan result.
 */
package app.checkin.tools;

import android.util.Log;
import android.widget.Toast;

import norrizo.app.Activities.Tools.CheckInToolsActivityList;
import norrizo.app.Models.CommonResponse;
import norrizo.app.Models.ToolsManagement.ToolsListItem;

import app.beacon.frame.ProtocolContext;
import app.util.CommonUtils;
import app.events.ErrorListener;
import app.session.AppState;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class ToolCheckInCallback implements ErrorListener {

    public final CheckInToolsActivityList activity;
    /**
     * Raw list whose entries are cast to ProtocolContext below. Matched entries are removed from
     * it here, so the list the caller passed in is changed.
     */
    public final ArrayList pendingTools;

    public ToolCheckInCallback(CheckInToolsActivityList activity, ArrayList pendingTools) {
        this.activity = activity;
        this.pendingTools = pendingTools;
    }

    @Override
    public void onError(Throwable t, int statusCode) {
        // The tags stay unfinalized: without a reply nothing is known of their tools.
        activity.showScanResult();
    }

    @Override
    public void onMessage(String s, int statusCode) {
        try {
            Log.e(activity.logTag, "single qr: "+s);
            CommonResponse message = new Gson().fromJson(s, CommonResponse.class);
            if (message != null) {
                if (message.isSuccess()) {
                    AppState.getInstance().refreshRequired = false;
                    JSONObject json = new JSONObject(s);
                    // The data field is read as text and parsed again as an object. A missing
                    // field gives an empty string, and the resulting JSONException is caught
                    // below.
                    JSONObject data = new JSONObject(json.optString("data"));
                    // An anonymous TypeToken keeps the generic element type, so Gson builds
                    // ToolsListItem objects instead of plain maps.
                    ArrayList<ToolsListItem> toolDetails = new Gson().fromJson(data.optString("tool_details"), new TypeToken<ArrayList<ToolsListItem>>() {
                    }.getType());
                    if (CommonUtils.isNotEmptyList(toolDetails)) {
                        Log.d(activity.logTag, toolDetails.toString());
                        // pair each returned tool with its scanned tag; matched tags leave the pending list
                        for (ToolsListItem i : toolDetails) {
                            Iterator iterator = pendingTools.iterator();
                            ProtocolContext pt;
                            while (iterator.hasNext()) {
                                pt = (ProtocolContext) iterator.next();
                                // Matching ignores case, and every pending tag with that code is
                                // paired and removed, not just the first. For example, pending
                                // [A1, B2, c3] with returned tags C3 and A1 finalizes A1 and c3 as
                                // found and leaves B2.
                                if (pt.frameDispatcher.tagCode.equalsIgnoreCase(i.getTagCode())) {
                                    CheckInToolsActivityList.addFinalizedTool(activity, true, i, pt);
                                    iterator.remove();
                                }
                            }
                        }
                    }
                    // Tags still pending had no returned tool and are recorded as not found with a
                    // null tool. If tool_details was empty, every pending tag ends up here.
                    for (Object o : pendingTools) {
                        CheckInToolsActivityList.addFinalizedTool(activity, false, null, (ProtocolContext) o);
                    }
                }
            } else {
                Toast.makeText(activity, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every outcome, including an unsuccessful reply and a caught exception, so the
        // result screen is refreshed each time.
        activity.showScanResult();
    }
}
