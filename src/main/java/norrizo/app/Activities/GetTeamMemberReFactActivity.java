/*
 * Picks staff members, either one at a time or several with checkboxes. onCreate sets up the views
 * and calls loadStaff, and onMessage fills allStaff from the answer, merges in the members the
 * caller passed, then calls showStaff. The search box calls showStaff after every edit, filtering
 * allStaff locally without a new request. In single-choice mode the adapter listener returns the
 * tapped member; in multi-choice mode Continue returns every checked member of allStaff.
 */
package norrizo.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListData;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.StaffListAdapter;
import app.ui.binding.ActivityGetTeamMemberBinding;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picks staff of the tenant from "staff-list". With "checkBoxVisible" true (the default) several
 * members are checked and Continue returns them under "Staffs"; the members passed in "Staffs"
 * start checked. With "checkBoxVisible" false a tap on one member returns it at once, read back
 * with getSelectedStaff. The search box narrows the loaded list by name.
 */
public class GetTeamMemberReFactActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {

    /** The result extra of the single-choice mode; getSelectedStaff reads the same key. */
    public static final String EXTRA_SELECTED_STAFF = "selected_staff";

    /**
     * onMessage ignores answers with any other request code.
     */
    public static final int REQUEST_STAFF_LIST = 7301;

    public ActivityGetTeamMemberBinding binding;
    public AppPreferences session;
    /**
     * Decides the title, whether Continue shows, the adapter's checkbox mode and whether passed
     * members start checked.
     */
    public boolean multiSelect;
    /** The members passed in by the caller; they start checked. */
    public ArrayList<StaffListDataItem> preselected;
    /** Every member loaded from the server; the adapter shows the part matching the search. */
    public ArrayList<StaffListDataItem> allStaff = new ArrayList<>();
    public StaffListAdapter adapter;

    /**
     * Returns the member chosen in single-choice mode, or null when the result carries none.
     */
    public static StaffListDataItem getSelectedStaff(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_SELECTED_STAFF)) {
            return null;
        }
        return data.getParcelableExtra(EXTRA_SELECTED_STAFF);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGetTeamMemberBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        session = new AppPreferences(this);

        multiSelect = getIntent().getBooleanExtra("checkBoxVisible", true);
        // Null when the caller passes no "Staffs".
        preselected = getIntent().getParcelableArrayListExtra("Staffs");
        // Only changes the button label from "Continue" to "Add".
        boolean wantAdd = getIntent().getBooleanExtra("WantAdd", false);

        binding.include.titleText.setText(multiSelect ? "Select Team Members" : "Select Staff");
        binding.include.txtCancel.setOnClickListener(this);
        binding.include.txtSave.setVisibility(View.GONE);
        binding.txtCreateNewUser.setVisibility(View.GONE);
        binding.btnContinue.setText(wantAdd ? "Add" : "Continue");
        binding.btnContinue.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
        binding.btnContinue.setOnClickListener(this);

        // Starts empty; showStaff gives it its rows once the answer arrives.
        adapter = new StaffListAdapter(this, multiSelect, new ArrayList<StaffListDataItem>());
        // The single-choice result: the tapped member goes back under EXTRA_SELECTED_STAFF and the
        // screen closes.
        adapter.listener = item -> {
            Intent data = new Intent();
            data.putExtra(EXTRA_SELECTED_STAFF, (Parcelable) item);
            setResult(RESULT_OK, data);
            finish();
        };
        binding.recylerSearchedResults.setLayoutManager(new LinearLayoutManager(this));
        binding.recylerSearchedResults.setAdapter(adapter);

        // Only afterTextChanged acts, refiltering the loaded list on each edit without a server
        // call.
        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showStaff(s.toString());
            }
        });

        loadStaff();
    }

    public final void loadStaff() {
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", session.getTenantId());
        params.addProperty("staff_id", session.getStaffId());
        // The spinner stays visible until onMessage or onError hides it.
        binding.progressResults.setVisibility(View.VISIBLE);
        LeadNetworkCaller.INSTANCE.postLead(this, this, "staff-list", params, REQUEST_STAFF_LIST);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        if (requestCode != REQUEST_STAFF_LIST) return;
        binding.progressResults.setVisibility(View.GONE);
        try {
            JSONObject jsonObject = new JSONObject(message);
            if (!jsonObject.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            StaffListData data = new Gson().fromJson(jsonObject.optString("data"), StaffListData.class);
            // A new list on each answer, so an earlier load leaves nothing behind.
            allStaff = new ArrayList<>();
            if (data != null && data.getStaffList() != null) {
                allStaff.addAll(data.getStaffList());
            }
            // Members passed in start checked; one the server no longer lists is kept as passed.
            if (CommonUtils.isNotEmptyList(preselected)) {
                for (StaffListDataItem chosen : preselected) {
                    StaffListDataItem match = null;
                    for (StaffListDataItem item : allStaff) {
                        // Matching is by staff id, and server rows with a null id never match. A
                        // passed member whose id has no match is appended as given, so it still
                        // shows and can be returned.
                        if (item.getStaffid() != null && item.getStaffid().equals(chosen.getStaffid())) {
                            match = item;
                            break;
                        }
                    }
                    if (match == null) {
                        match = chosen;
                        allStaff.add(match);
                    }
                    // Marks the member by mode: checked in multi-choice mode, and unchecked in
                    // single-choice mode, where multiSelect is false.
                    match.setChecked(multiSelect);
                }
            }
            // Reapplies whatever is already typed, so text entered during the load still filters;
            // String.valueOf copes with null text.
            showStaff(String.valueOf(binding.editSearch.getText()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Shows the loaded members whose name contains the search text, ignoring case. */
    public final void showStaff(String search) {
        // Trimmed and lowercased with the ROOT locale, so " ANN " matches "Joanna" the same way on
        // every device language.
        String query = search.trim().toLowerCase(Locale.ROOT);
        ArrayList<StaffListDataItem> shown = new ArrayList<>();
        for (StaffListDataItem item : allStaff) {
            // First name, last name and full name are joined with spaces, so a query can span
            // first and last names: "jo sm" matches first name "Jo" and last name "Smith".
            String name = CommonUtils.nullToEmpty(item.getFirstname()) + " " + CommonUtils.nullToEmpty(item.getLastname())
                    + " " + CommonUtils.nullToEmpty(item.getFullName());
            // An empty query shows every loaded member.
            if (TextUtils.isEmpty(query) || name.toLowerCase(Locale.ROOT).contains(query)) {
                shown.add(item);
            }
        }
        // The adapter gets the filtered list itself; allStaff keeps every member.
        adapter.staffList = shown;
        adapter.notifyDataSetChanged();
        // The empty view shows when no loaded member matches, or when none were loaded.
        binding.noData.root.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        binding.noData.messageText.setText("No staff found.");
    }

    @Override
    public void onError(Throwable error, int requestCode) {
        binding.progressResults.setVisibility(View.GONE);
        Toast.makeText(this, "Something went wrong please try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by object identity against the binding's views.
        if (v == binding.include.txtCancel) {
            finish();
        } else if (v == binding.btnContinue) {
            ArrayList<StaffListDataItem> checked = new ArrayList<>();
            // Walks allStaff rather than the filtered rows, so members checked but hidden by the
            // current search are still returned.
            for (StaffListDataItem item : allStaff) {
                if (item.isChecked()) checked.add(item);
            }
            Intent data = new Intent();
            // An empty list is still returned with RESULT_OK when nothing is checked.
            data.putParcelableArrayListExtra("Staffs", checked);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
