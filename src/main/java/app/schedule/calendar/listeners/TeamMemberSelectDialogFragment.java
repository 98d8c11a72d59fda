/*
 * Full-screen dialog for choosing team members for one date. It takes preselected staff and a date
 * from its arguments and shows the preselected staff at once. It then posts a request for that
 * date's calendar team data and rebuilds the list from the reply, checking members whose staff id
 * matches a preselected one. The cancel view dismisses the dialog, typing goes to a
 * ConfirmCallback watcher, and the action button hands the checked members to selectionCallback.
 * Network results come back through the ErrorListener methods and are matched by request code
 * 4565.
 */
package app.schedule.calendar.listeners;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.GenericValueCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.TeamMemberAdapter;
import app.ui.binding.ButtonPanelBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.JobSchedule.ScheduleResponse.ScheduleCalenderTeam;
import norrizo.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamMemberSelectDialogFragment extends DialogFragment implements ErrorListener {
    public String tag = TeamMemberSelectDialogFragment.class.getName();
    public ButtonPanelBinding binding;
    public Context context;
    public AppPreferences requestHelper;
    public TeamMemberAdapter adapter;
    public EmptyScreenData emptyScreenData;
    /**
     * Stays empty when no arguments are given, in which case the request is sent with an empty
     * date.
     */
    public String selectedDate = "";
    public String dateFormatPattern = "yyyy-MM-dd";
    public SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern, Locale.US);
    /**
     * staffs holds the preselected members from the arguments, and it is null without arguments.
     * displayedStaffs is what is shown before the reply arrives.
     */
    public ArrayList<ScheduleCalenderTeam> staffs;
    public ArrayList<ScheduleCalenderTeam> displayedStaffs;
    /**
     * The caller must set this before the action button is tapped, because the confirm listener
     * calls it directly.
     */
    public GenericValueCallback<ArrayList<ScheduleCalenderTeam>> selectionCallback;

    public TeamMemberSelectDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.team_member_select, null, false);
        // binding is null until this runs, and every later view access goes through it.
        binding = ButtonPanelBinding.bind(rootView);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            staffs = args.getParcelableArrayList("Staffs");

            // When the key is missing, the date defaults to today as yyyy-MM-dd.
            selectedDate = args.getString("SelectedDate", dateFormat.format(Calendar.getInstance().getTime()));
        }
        // Both fields refer to the same list object, not a copy.
        displayedStaffs=staffs;
        // setStyle is called in onCreate so the full-screen style applies before the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        context = view.getContext();
        binding.itemBinding.headerText.setText("Select Members");
        binding.itemBinding.cancelImage.setOnClickListener(new DismissClickListener(this));
        binding.toolbarBinding.statusText.setText("No result found!");
        // The preselected members are shown immediately so the list is not blank while the request
        // runs. populateList runs again with the reply.
        populateList(displayedStaffs);
        // requestHelper must exist before initData, which builds the request fields from it.
        requestHelper = new AppPreferences(context);
        binding.actionButton.setOnClickListener(new ConfirmSelectionClickListener(this));
        binding.inputField.addTextChangedListener(new ConfirmCallback(this));
        initData();
    }

    private void initData() {
        JsonObject params = new JsonObject();

        UiHelper.putTenantId(requestHelper, params, "tenant_id");

        // The request body is filled from preferences by UiHelper, and the selected date is added
        // after it.
        UiHelper.putUserIdAndPair(requestHelper, params, "staff_id", "only_count", "1");
        params.addProperty("date", selectedDate);

        // The flag is set on the shared singleton, so it stays off after this request.
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        // Code 4565 tags this request. onError and onMessage ignore results carrying any other
        // code.
        LeadNetworkCaller.INSTANCE.postLeadWithCallback(context, this, "get-visit-calendar-data-live",
                params, 4565);
        // Shown after the call is made, then hidden either in onError or in onMessage's finally
        // block.
        binding.progressBar.showProgressBar();

    }


    @Override

    public void onError(Throwable throwable, int requestCode) {
        if (requestCode == 4565) {
            Log.e(tag, "onError: ", throwable);
            binding.progressBar.hideProgressBar();
            Toast.makeText(context, "Unable to load team members", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onMessage(String message, int requestCode) {
        if (requestCode == 4565) {
            try {
                Log.e(tag, "PropertyResponse: " + message);
                JSONObject msgObject = new JSONObject(message);
                String success = msgObject.optString("success");
                // optString turns a boolean true into the text "true", so both a boolean and a
                // string pass this test.
                if (success.equalsIgnoreCase("true")) {
                    // optString followed by re-parsing accepts data sent either as a nested object
                    // or as a JSON string.
                    JSONObject data = new JSONObject(msgObject.optString("data"));
                    emptyScreenData = new Gson().fromJson(data.optString("empty_data_details"), EmptyScreenData.class);

                    Type listType1 = new ScheduleCalenderTeamListToken(this).getType();
                    // If calender_data is absent, optString yields an empty string, Gson returns
                    // null, and populateList treats that as no reply.
                    ArrayList<ScheduleCalenderTeam> data1 = new Gson().fromJson(data.optString("calender_data"), listType1);
                    populateList(data1);
                } else
                    Toast.makeText(context, msgObject.optString("message"), Toast.LENGTH_SHORT).show();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs even after a parse failure, so the progress bar never stays up on a bad
                // reply.
                binding.progressBar.hideProgressBar();
            }
        }


    }

    public final void populateList(ArrayList<ScheduleCalenderTeam> data) {
        // Four cases apply. With no reply and no preselection, the list is empty. With no reply
        // but a preselection, the preselected list itself is shown. With both, reply members are
        // checked when their staff id matches a preselected id, ignoring case. With a reply and no
        // preselection, every member is checked. For example, preselected id a1 with a reply of A1
        // and B2 checks A1 only.
        if(!CommonUtils.isNotEmptyList(data)&&!CommonUtils.isNotEmptyList(staffs)){
            data=new ArrayList<>();
        }else if(!CommonUtils.isNotEmptyList(data)&& CommonUtils.isNotEmptyList(staffs)){
            data=staffs;
        }else if(CommonUtils.isNotEmptyList(staffs)){
            // The loop only sets checks and never clears them, so a member already checked in the
            // reply stays checked.
            for(ScheduleCalenderTeam team:staffs){
                for (ScheduleCalenderTeam team1:data){
                    if(team1.getStaffId().equalsIgnoreCase(team.getStaffId()))
                        team1.setChecked(true);
                }
            }
        }else{
            for (ScheduleCalenderTeam team1:data){
                team1.setChecked(true);
            }
        }
        // A new layout manager and adapter are created on every call, replacing those from the
        // earlier call.
        binding.listView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TeamMemberAdapter(context, data);
        binding.listView.setAdapter(adapter);
        adapter.getFilter().filter("");

        RecyclerView.AdapterDataObserver observer;
        // A fresh observer is registered on each new adapter. It reads the adapter field, hiding
        // the empty-state view when items exist and showing it otherwise, and only reacts once the
        // adapter reports a change.
        binding.listView.getAdapter().registerAdapterDataObserver(observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter != null && adapter.getItemCount() > 0)
                    binding.toolbarBinding.root.setVisibility(View.GONE);
                else
                    binding.toolbarBinding.root.setVisibility(View.VISIBLE);
            }
        });
    }



}
