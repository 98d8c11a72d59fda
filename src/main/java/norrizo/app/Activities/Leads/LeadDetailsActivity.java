/*
 * Shows one lead and lets the user change its status, source or assigned team member, or delete
 * it. Every server call goes through postWithProgress with a request code that onMessage switches
 * on: 101 details, 102 delete, 103 status and source lists, 104 team members, 105 to 107
 * creations, and 108 update. pickerType, set by openPicker, is shared state read when the 103
 * reply arrives and when the picker's add link is tapped. A new item from the add dialog chains
 * three calls: create (105 to 107), then update-lead (108), then a details reload (101). The
 * picker dialog is built once, reused across reloads, and reset to null on dismiss.
 */
package norrizo.app.Activities.Leads;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.DialogParcelModel;
import norrizo.app.R;
import norrizo.app.ResponseModels.LeadDetails.AddLeadDetailsSource.AddSourceData;
import norrizo.app.ResponseModels.LeadDetails.AddLeadDetailsState.AddStateData;
import norrizo.app.ResponseModels.LeadDetails.AddTeamMember.AddTeamMemberData;
import norrizo.app.ResponseModels.LeadDetails.GetLeadDetails.GetLeadDetails;
import norrizo.app.ResponseModels.LeadDetails.GetLeadDetails.GetLeadDetailsData;
import norrizo.app.ResponseModels.LeadDetails.GetStatusSource.GetStatusSourceDataItem;
import norrizo.app.ResponseModels.LeadDetails.GetStatusSource.GetStatusSourceResponse;
import norrizo.app.ResponseModels.LeadDetails.GetTeamMembersResponse.GetTeamMemberDataItem;
import norrizo.app.ResponseModels.LeadDetails.GetTeamMembersResponse.GetTeamMemberResponse;

import app.callbacks.ConfirmCallback;
import app.callbacks.ParcelableIndexCallback;
import app.events.ErrorListener;
import app.leads.LeadMenuListener;
import app.leads.adapter.StatusSourceAdapter;
import app.leads.adapter.TeamMemberAdapter;
import app.leads.adapter.TextSourceAdapter;
import app.network2.FormPostNetworkCaller;
import app.session.AppPreferences;
import app.session.LeadSourceAddDialog;
import app.ui.helpers.UiHelper;

import com.google.gson.Gson;

import java.util.HashMap;

import leads.ui.LeadProfileFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One lead, opened with its id under "lead_id" (sent as an int or a String): loads
 * "get-lead-details" and shows the lead's name in the header and its profile in LeadProfileFragment.
 * The menu deletes the lead (LeadMenuListener); the status, source and team member open a picker
 * (StatusSourceAdapter, TextSourceAdapter, TeamMemberAdapter) whose "add" opens LeadSourceAddDialog.
 */
public class LeadDetailsActivity extends AppCompatActivity implements ErrorListener, ConfirmCallback, ParcelableIndexCallback {
    /** The picker's kinds, handed back as the index of onParcelable. */
    public static final int PICK_STATUS = 1, PICK_SOURCE = 2, PICK_TEAM_MEMBER = 3;

    /**
     * Log tag for the response bodies written in onMessage.
     */
    public String tag = "LeadDetailsActivity";
    public String leadId;
    /**
     * Set by showLeadDetails each time a details reply is shown.
     */
    public GetLeadDetails leadDetails;
    public AppPreferences userSession;
    public TextView headerText;
    /** The open picker and its kind. */
    public Dialog picker;
    public int pickerType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_details);

        // The task screen puts the id as an int, the lead list as a String.
        Bundle extras = getIntent().getExtras();
        // An int extra of 42 becomes "42", and a missing extra becomes "", which is then sent as
        // the lead id.
        leadId = extras != null && extras.get("lead_id") != null ? String.valueOf(extras.get("lead_id")) : "";
        headerText = findViewById(R.id.txt_header);
        findViewById(R.id.img_back).setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());

        userSession = new AppPreferences(this);
        findViewById(R.id.img_menu).setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.getMenuInflater().inflate(R.menu.client_option_menu, popup.getMenu());
            // The shared client menu's edit item is hidden, so only the remaining items reach
            // LeadMenuListener.
            popup.getMenu().findItem(R.id.action_edit).setVisible(false);
            popup.setOnMenuItemClickListener(new LeadMenuListener(this));
            popup.show();
        });
        // An empty search loads every entry; typing narrows the list afterwards.
        findViewById(R.id.txt_lead_status).setOnClickListener(v -> openPicker(PICK_STATUS, ""));
        findViewById(R.id.txt_lead_source).setOnClickListener(v -> openPicker(PICK_SOURCE, ""));
        findViewById(R.id.txt_lead_assigned).setOnClickListener(v -> openPicker(PICK_TEAM_MEMBER, ""));
        loadLeadDetails();
    }

    /** Loads the statuses and sources (103) or the team members matching search (104) for the picker. */
    public void openPicker(int type, String search) {
        // Must be set before the reply arrives, since the 103 branch uses it to decide whether to
        // build a status or a source list.
        pickerType = type;
        HashMap<String, String> map = new HashMap<>();
        UiHelper.putTenantIdToMap(userSession, map, "tenant_id");
        UiHelper.putUserIdToMap(userSession, map, "user_id");
        map.put("search", search);
        // Status and source share one request and code 103, and the reply holds both lists, so the
        // two pickers differ only by pickerType.
        FormPostNetworkCaller.instance.postWithProgress(this, this, type == PICK_TEAM_MEMBER
                ? "https://api.fieldwork.example/api/get-lead-team-members"
                : "https://api.fieldwork.example/api/get-lead-status-source", map, type == PICK_TEAM_MEMBER ? 104 : 103);
    }

    /** The picker dialog over the adapter; statuses and sources filter as one types, team members reload. */
    public void showPicker(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, String title, String addText) {
        // Later replies, such as each team-member search, reach the code after this block and only
        // swap the title, add link and adapter in the open dialog.
        if (picker == null) {
            picker = new Dialog(this);
            picker.setContentView(R.layout.dialog_lead_picker);
            // Clearing the field makes the next openPicker reply build a fresh dialog, and makes
            // showPickerEmpty do nothing while none is open.
            picker.setOnDismissListener(d -> picker = null);
            ((RecyclerView) picker.findViewById(R.id.recycler_picker)).setLayoutManager(new LinearLayoutManager(this));
            ((EditText) picker.findViewById(R.id.edit_search_picker)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The adapter is read from the list on each change, because every reply
                    // installs a new one.
                    RecyclerView.Adapter<?> shown = ((RecyclerView) picker.findViewById(R.id.recycler_picker)).getAdapter();
                    // Statuses and sources filter in memory; team members go back to the server
                    // with the typed text, and the 104 reply replaces the adapter.
                    if (shown instanceof StatusSourceAdapter) ((StatusSourceAdapter) shown).getFilter().filter(s);
                    else if (shown instanceof TextSourceAdapter) ((TextSourceAdapter) shown).getFilter().filter(s);
                    else openPicker(PICK_TEAM_MEMBER, s.toString());
                }
            });
            picker.show();
        }
        ((TextView) picker.findViewById(R.id.txt_picker_title)).setText(title);
        TextView add = picker.findViewById(R.id.txt_add_new);
        add.setText(addText);
        // pickerType is read when tapped, so the add dialog reports the kind currently open; the
        // last argument is true only for team members.
        add.setOnClickListener(v -> LeadSourceAddDialog.INSTANCE.show(this, addText, this, pickerType, pickerType == PICK_TEAM_MEMBER));
        ((RecyclerView) picker.findViewById(R.id.recycler_picker)).setAdapter(adapter);
        // Shows the empty notice when the new adapter has no items.
        showPickerEmpty(adapter.getItemCount() == 0);
    }

    public void showPickerEmpty(boolean empty) {
        if (picker != null) picker.findViewById(R.id.txt_picker_empty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * A status or source (GetStatusSourceDataItem) or a team member (GetTeamMemberDataItem) picked
     * for the lead, or a new one typed into LeadSourceAddDialog (DialogParcelModel), which is created first.
     */
    @Override
    public void onParcelable(Parcelable picked, int type) {
        HashMap<String, String> map = new HashMap<>();
        UiHelper.putTenantIdToMap(userSession, map, "tenant_id");
        UiHelper.putUserIdToMap(userSession, map, "user_id");
        // A typed entry is created first; its request code is 104 + type, so status gives 105,
        // source 106 and team member 107, which onMessage maps back.
        if (picked instanceof DialogParcelModel) {
            DialogParcelModel typed = (DialogParcelModel) picked;
            map.put("name", typed.getName());
            if (type == PICK_TEAM_MEMBER) {
                // Team members send the typed name both as "name" and "first_name", along with the
                // last name, e-mail and mobile number.
                map.put("first_name", typed.getName());
                map.put("last_name", typed.getLName());
                map.put("email", typed.getEmail());
                map.put("phonenumber", typed.getMobile());
            }
            // Any type other than status or source posts to the team-member endpoint.
            String endpoint = type == PICK_STATUS ? "add-lead-status" : type == PICK_SOURCE ? "add-lead-source" : "add-team-member";
            FormPostNetworkCaller.instance.postWithProgress(this, this, "https://api.fieldwork.example/api/" + endpoint, map, 104 + type);
            return;
        }
        String field = type == PICK_STATUS ? "status" : type == PICK_SOURCE ? "source" : "assigned";
        map.put("lead_id", leadId);
        // Here picked must be a GetTeamMemberDataItem, which sends its user id, or a
        // GetStatusSourceDataItem, which sends its id; any other type fails the cast.
        map.put(field, picked instanceof GetTeamMemberDataItem ? ((GetTeamMemberDataItem) picked).getUserId()
                : ((GetStatusSourceDataItem) picked).getId());
        // Its 108 reply closes the picker and reloads the details, so the header labels show the
        // new value.
        FormPostNetworkCaller.instance.postWithProgress(this, this, "https://api.fieldwork.example/api/update-lead", map, 108);
    }

    public void loadLeadDetails() {
        HashMap<String, String> map = new HashMap<>();
        UiHelper.putTenantIdToMap(userSession, map, "tenant_id");
        UiHelper.putUserIdToMap(userSession, map, "user_id");
        map.put("lead_id", leadId);
        FormPostNetworkCaller.instance.postWithProgress(this, this, "https://api.fieldwork.example/api/get-lead-details", map, 101);
    }

    /** Keeps lead as the screen's lead and shows it. */
    public void showLeadDetails(GetLeadDetails lead) {
        leadDetails = lead;
        headerText.setText(lead.getName());
        ((TextView) findViewById(R.id.txt_lead_status)).setText(TextUtils.isEmpty(lead.getStatusName()) ? "Set status" : lead.getStatusName());
        ((TextView) findViewById(R.id.txt_lead_source)).setText(TextUtils.isEmpty(lead.getSourceName()) ? "Set source" : lead.getSourceName());
        ((TextView) findViewById(R.id.txt_lead_assigned)).setText(TextUtils.isEmpty(lead.getAssignedName()) ? "Assign" : lead.getAssignedName());
        // Both fragments are replaced on every details load, so after an update the profile and
        // conversations are rebuilt from fresh data; commitAllowingStateLoss lets this run even
        // when the reply arrives after the state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new LeadProfileFragment(lead)).replace(R.id.conversation_container, new leads.ui.ConversationFragment(leadId)).commitAllowingStateLoss();
    }

    /** The delete confirmation was accepted: deletes the lead on "delete-lead". */
    @Override
    public void onConfirm() {
        HashMap<String, String> map = new HashMap<>();
        UiHelper.putTenantIdToMap(userSession, map, "tenant_id");
        UiHelper.putUserIdToMap(userSession, map, "user_id");
        map.put("lead_id", leadId);
        // A successful 102 reply shows the server message and closes the screen.
        FormPostNetworkCaller.instance.postWithProgress(this, this, "https://api.fieldwork.example/api/delete-lead", map, 102);
    }

    @Override
    public void onMessage(String data, int requestCode) {
        try {
            // Every reply body is logged, whichever request it answers.
            Log.e(tag, "LeadDetailsResponse: " + data);
            JSONObject root = new JSONObject(data);
            // A failed reply of any kind stops here with the server message, so a failed update
            // leaves the picker open.
            if (!root.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            if (requestCode == 102) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            if (requestCode == 103) {
                GetStatusSourceResponse lists = new Gson().fromJson(data, GetStatusSourceResponse.class);
                if (pickerType == PICK_STATUS) {
                    StatusSourceAdapter adapter = new StatusSourceAdapter(this, this, lists.getData().getLead_statuse(), PICK_STATUS);
                    // Re-checks the item count so the empty notice follows the adapter's current
                    // contents.
                    adapter.clickListener = v -> showPickerEmpty(adapter.getItemCount() == 0);
                    // An empty filter starts the picker on the full list.
                    adapter.getFilter().filter("");
                    showPicker(adapter, "Status", "+ Add status");
                } else {
                    TextSourceAdapter adapter = new TextSourceAdapter(this, this, lists.getData().getLead_sources(), PICK_SOURCE);
                    adapter.getFilter().filter("");
                    showPicker(adapter, "Source", "+ Add source");
                }
                return;
            }
            if (requestCode == 104) {
                GetTeamMemberResponse team = new Gson().fromJson(data, GetTeamMemberResponse.class);
                showPicker(new TeamMemberAdapter(this, this, team.getData().getStaffList(), PICK_TEAM_MEMBER), "Team member", "+ Add team member");
                return;
            }
            if (requestCode >= 105 && requestCode <= 107) {
                // The one just created is picked for the lead.
                LeadSourceAddDialog.INSTANCE.dismiss();
                // getJSONObject throws when "data" is missing or not an object; the catch below
                // only prints it, so the add dialog is already closed and nothing is picked.
                JSONObject created = root.getJSONObject("data");
                if (requestCode == 105) {
                    AddStateData status = new Gson().fromJson(created.toString(), AddStateData.class);
                    // The created status is wrapped as a list item and passed to onParcelable,
                    // which posts update-lead (108) to assign it to this lead.
                    onParcelable(new GetStatusSourceDataItem(status.getStatus().getTenantId(), status.getStatus().getName(), status.getStatus().getId()), PICK_STATUS);
                } else if (requestCode == 106) {
                    AddSourceData source = new Gson().fromJson(created.toString(), AddSourceData.class);
                    onParcelable(new GetStatusSourceDataItem(source.getSource().getTenantId(), source.getSource().getName(), source.getSource().getId()), PICK_SOURCE);
                } else {
                    // The created member's user details go straight to onParcelable, which sends
                    // their user id as "assigned".
                    onParcelable(new Gson().fromJson(created.toString(), AddTeamMemberData.class).getUserDetails(), PICK_TEAM_MEMBER);
                }
                return;
            }
            if (requestCode == 108) {
                // The picker may already be closed, so it is dismissed only if still open.
                if (picker != null) picker.dismiss();
                loadLeadDetails();
                return;
            }
            // Every remaining code, in practice 101, lands here; a missing "data" gives "", Gson
            // returns null, and the guard below skips display.
            GetLeadDetailsData details = new Gson().fromJson(root.optString("data"), GetLeadDetailsData.class);
            if (details != null && details.getLeadDetails() != null) showLeadDetails(details.getLeadDetails());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // Shows the throwable's message for any request; String.valueOf turns a missing message
        // into the text "null".
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
