/*
 * Shows one tool, loaded from get-tool-details with request code 7, and rebuilds its tabs from the
 * first record returned. The status and more-actions buttons stay hidden, and confirmCheckInOut
 * and showMoreActions do nothing, until toolDetails is set. Check in or out goes through
 * CheckOutConfirmDialog, and handleToolResponse posts it; status changes post with code 44660. On
 * success, codes 44658, 44659 and 44660 all reload the details, code 46546 closes the screen, and
 * every other code is parsed as details.
 */
package norrizo.app.Activities.Tools;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Models.ToolsManagement.ToolCheckInOutCondition;
import norrizo.app.Models.ToolsManagement.ToolDetailModel;
import norrizo.app.R;

import app.checkin.tools.ToolDetailsLoadListener;
import app.checkin.tools.ToolDetailsMenuListener;
import app.checkin.tools.ToolDetailsRefreshListener;
import app.checkin.tools.ToolDetailsTypeToken;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.pager.ViewPagerItemAdapter;
import app.session.AppPreferences;
import app.session.AppState;
import app.tools.CheckOutConfirmDialog;
import app.tab.TabItem;
import app.tools.details.ToolDetailsFragment;
import app.tools.details.ToolMoreActionsSheet;
import app.tools.details.ToolSetItemsFragment;
import app.tools.details.ToolUsageHistoryFragment;
import app.ui.binding.TitleBarBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Details of the tool whose id comes in "tool_id": loads it from get-tool-details and shows it in
 * tabs (ToolDetailsFragment, a toolset's ToolSetItemsFragment, ToolUsageHistoryFragment), which
 * read the "Tool_details" parcelable. ToolMoreActionsSheet marks the tool available, damaged or lost.
 */
public class ToolDetailsActivity extends AppCompatActivity implements ErrorListener {

    public String logTag = ToolDetailsActivity.class.getName();
    public AppPreferences userSession;
    public TitleBarBinding titleBar;
    public String toolId = "";
    /**
     * Null until the first successful load; every action and the onResume reload wait for it.
     */
    public ToolDetailModel toolDetails;
    public TextView statusButton;
    public View moreActionsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_details);
        userSession = new AppPreferences(this);
        titleBar = TitleBarBinding.bind(findViewById(R.id.include));
        titleBar.headerText.setText("Tool Details");
        titleBar.cancelText.setOnClickListener(v -> finish());
        // Edit and delete sit in the popup menu behind "More".
        titleBar.saveText.setText("More");
        titleBar.saveText.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.client_option_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new ToolDetailsMenuListener(this));
            popupMenu.show();
        });
        statusButton = findViewById(R.id.btn_update_status);
        statusButton.setVisibility(View.GONE);
        statusButton.setOnClickListener(v -> confirmCheckInOut());
        moreActionsButton = findViewById(R.id.btn_moreAction);
        moreActionsButton.setVisibility(View.GONE);
        moreActionsButton.setOnClickListener(v -> showMoreActions());
        toolId = CommonUtils.nullToEmpty(getIntent().getStringExtra("tool_id"));
        loadToolDetails();
    }

    /** Back from the edit screen, whose save sets refreshRequired, the details load again. */
    @Override
    public void onResume() {
        super.onResume();
        // Only after a first load; the flag is reset before reloading so a later resume does not
        // load again.
        if (AppState.getInstance().refreshRequired && toolDetails != null) {
            AppState.getInstance().refreshRequired = false;
            loadToolDetails();
        }
    }

    public void showMoreActions() {
        if (toolDetails == null) return;
        Bundle args = new Bundle();
        args.putParcelable("Tool_details", toolDetails);
        ToolMoreActionsSheet sheet = new ToolMoreActionsSheet();
        sheet.setArguments(args);
        // Code 4654 sets in_stock, 13556 sets damaged, and any other code sets lost.
        sheet.listener = (code, bundle) -> changeStatus(code == 4654 ? "in_stock" : code == 13556 ? "damaged" : "lost");
        sheet.show(getSupportFragmentManager(), "ToolMoreActionsSheet");
    }

    /** Posts the tool's new availability status code (in_stock, damaged or lost). */
    public void changeStatus(String statusCode) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(userSession, params, "tenant_id");
        UiHelper.putUserId(userSession, params, "staff_id");
        params.addProperty("tool_id", toolId);
        params.addProperty("availability_status_code", statusCode);
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        // On success, 44660 makes onMessage reload the details so the buttons follow the new
        // status.
        LeadNetworkCaller.INSTANCE.postLead(this, this, "tool-change-status", params, 44660);
    }

    public void loadToolDetails() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(userSession, params, "tenant_id");
        UiHelper.putUserId(userSession, params, "staff_id");
        JsonArray toolIds = new JsonArray();
        toolIds.add(toolId);
        // One id in tool_id and an empty tag_code; the checkout scan uses the same endpoint the
        // other way round.
        params.add("tool_id", toolIds);
        params.add("tag_code", new JsonArray());
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        // Request code 7 falls through to the details parsing in onMessage.
        LeadNetworkCaller.INSTANCE.postLead(this, this, "get-tool-details", params, 7);
    }

    /**
     * An available tool is offered for check out, any other for check in; the confirm dialog's
     * bundle (is_for_staff, staff_id) comes back through the load or refresh listener.
     */
    public void confirmCheckInOut() {
        if (toolDetails == null) return;
        // True for any status but in_stock; the button shows only for in_stock or in_use, so here
        // that means an in_use tool.
        boolean checkIn = !"in_stock".equalsIgnoreCase(toolDetails.getAvailabilityStatusCode());
        ToolCheckInOutCondition condition = new ToolCheckInOutCondition();
        condition.setButtonTitle("confirm");
        condition.setHasForStaffPermission(true);
        // For example, a tool named Drill that is in use gets "Check in Drill for".
        condition.setTitle(String.format(checkIn ? "Check in %s for" : "Check out %s for", toolDetails.getName()));
        Bundle bundle = new Bundle();
        bundle.putParcelable("INSTRUCTION_DATA", condition);
        // A check in passes ToolDetailsRefreshListener and a check out ToolDetailsLoadListener.
        CheckOutConfirmDialog dialog = new CheckOutConfirmDialog(bundle, checkIn
                ? new ToolDetailsRefreshListener(this) : new ToolDetailsLoadListener(this));
        dialog.show(getSupportFragmentManager(), dialog.logTag);
    }

    /**
     * Checks this tool in (checkIn) or out, for the staff member the bundle names when
     * is_for_staff is set, else for the signed-in user.
     */
    public static void handleToolResponse(ToolDetailsActivity activity, Bundle bundle, boolean checkIn) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(activity.userSession, params, "tenant_id");
        UiHelper.putUserId(activity.userSession, params, "staff_id");
        boolean forStaff = bundle != null && bundle.getBoolean("is_for_staff", false);
        // With no bundle, or is_for_staff unset, an empty for_staff_id is sent.
        params.addProperty("for_staff_id", forStaff ? CommonUtils.nullToEmpty(bundle.getString("staff_id")) : "");
        JsonArray toolIds = new JsonArray();
        toolIds.add(activity.toolId);
        params.add("tool_ids", toolIds);
        LeadNetworkCaller.INSTANCE.loggingEnabled = true;
        // tools-checkin pairs with 44658 and tools-checkout with 44659; onMessage reloads after
        // either.
        LeadNetworkCaller.INSTANCE.postLead(activity, activity, checkIn ? "tools-checkin" : "tools-checkout", params, checkIn ? 44658 : 44659);
    }

    /** Loads the tool's details again; the bundle carries nothing it needs. */
    public static void handleToolDetails(ToolDetailsActivity activity, Bundle bundle) {
        activity.loadToolDetails();
    }

    @Override
    public void onMessage(String message, int tag) {
        try {
            JSONObject object = new JSONObject(message);
            // A failure of any request shows the server message and changes nothing on screen.
            if (!object.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (tag == 46546) {
                // The tool was deleted: nothing is left to show.
                Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // Shows the result, then reloads so the buttons and tabs reflect the new status.
            if (tag == 44658 || tag == 44659 || tag == 44660) {
                Toast.makeText(this, object.optString("message"), Toast.LENGTH_SHORT).show();
                handleToolDetails(this, null);
                return;
            }
            JSONObject data = new JSONObject(object.optString("data"));
            ArrayList<ToolDetailModel> details = new Gson().fromJson(data.optString("tool_details"), new ToolDetailsTypeToken(this).getType());
            // An empty or missing list leaves the previous details and views as they are.
            if (CommonUtils.isNotEmptyList(details)) {
                toolDetails = details.get(0);
                // Only a tool in stock can be checked out and only one in use checked in; a lost
                // or damaged tool offers neither.
                String code = CommonUtils.nullToEmpty(toolDetails.getAvailabilityStatusCode());
                statusButton.setText(code.equalsIgnoreCase("in_stock") ? "Check Out" : "Check In");
                // For example, in_use shows "Check In", and damaged or lost hides the button.
                statusButton.setVisibility(code.equalsIgnoreCase("in_stock") || code.equalsIgnoreCase("in_use") ? View.VISIBLE : View.GONE);
                // More actions is offered for any status once details have loaded.
                moreActionsButton.setVisibility(View.VISIBLE);
                showTabs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One tab per view of the tool; the items tab only for a toolset. The open tab stays open. */
    public void showTabs() {
        List<TabItem> tabs = new ArrayList<>();
        tabs.add(new TabItem(withDetails(new ToolDetailsFragment()), "DETAILS"));
        if ("tool_set".equalsIgnoreCase(toolDetails.getToolType())) {
            tabs.add(new TabItem(withDetails(new ToolSetItemsFragment()), "ITEMS"));
        }
        tabs.add(new TabItem(withDetails(new ToolUsageHistoryFragment()), "USAGE HISTORY"));
        ViewPager pager = findViewById(R.id.view_pager_tool);
        int open = pager.getCurrentItem();
        pager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), tabs));
        // The old index is kept but bounded: on tab 2 of 3 when the items tab goes away, min(2, 1)
        // opens tab 1.
        pager.setCurrentItem(Math.min(open, tabs.size() - 1));
        ((TabLayout) findViewById(R.id.tool_tabs)).setupWithViewPager(pager);
    }

    private androidx.fragment.app.Fragment withDetails(androidx.fragment.app.Fragment fragment) {
        // Each fragment gets its own bundle holding the same toolDetails under "Tool_details".
        Bundle args = new Bundle();
        args.putParcelable("Tool_details", toolDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onError(Throwable e, int tag) {
    }
}
