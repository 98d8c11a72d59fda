/*
 * Builds a new post inspection and sends it to the server. onCreate takes at most one of the three
 * extras, checked in order, turns the source's flat client and property fields into a
 * ClientListModel, and copies its areas. setClientDetails is the only place that sets property,
 * deriving it from the chosen client; save rejects a missing property. Areas live in one list
 * shared with the adapter: AddAreaDialogFragment results come back through onAreaRequest, with
 * editedAreaIndex telling an edit from an add. Save checks date, client and property, then sends
 * one addTorraBex request whose reply comes back under code 1002.
 */
package norrizo.app.Activities.TorraBex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.TorraBex.AreaTaskModel;
import norrizo.app.Models.TorraBex.PostInspDetailsResponseModel;
import norrizo.app.Models.TorraBex.Request.AreaRequestModel;
import norrizo.app.Models.TorraBex.Request.TorraBexRequest;
import norrizo.app.R;

import app.callbacks.AreaRequestCallback;
import app.callbacks.ConfirmCallback;
import app.callbacks.DateSelectedCallback;
import app.events.ErrorListener;
import app.inspection.AddAreaDialogFragment;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.StatusErrorCallback;
import app.network2.NetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.DatePickerHelper;
import app.session.ErrorToast;
import app.torrabex.listeners.CreateTorraBexCallback;
import app.ui.adapters.CreateTorraBexAreaAdapter;
import app.ui.binding.CreatePostInspectionBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for creating a post inspection, saved through addTorraBex. It starts blank, or prefilled
 * from one of three extras: "client_data" (a ClientListModel, from a client's profile), "data_via
 * details" (a PostInspDetailsResponseModel loaded from a detailed estimate, with its areas) or
 * "duplicate_PI_bundle" (the details of an existing inspection to copy).
 */
public class CreateTorraBex extends AppCompatActivity implements View.OnClickListener, ErrorListener,
        DateSelectedCallback, CreateTorraBexAreaAdapter.AreaActionListener, AreaRequestCallback {
    public CreatePostInspectionBinding binding;
    public Context context = this;
    public AppPreferences session;
    public ShowCaseState showCaseState;
    /**
     * Passed to StatusErrorCallback, so replies to the save come back to this activity's onMessage
     * and onError.
     */
    public NetworkCaller inspectionPresenter;
    public ApiService apiService;
    public ClientListModel client;
    /**
     * Set only by setClientDetails, from the chosen client's property. It is null whenever no
     * valid client is shown.
     */
    public PropertiesList property;
    /**
     * The estimate this inspection is made from; null for a normal inspection.
     */
    public PostInspDetailsResponseModel viaEstimate;
    /**
     * The same list object goes to the adapter and, at save time, into the request, so every edit
     * made here is what gets sent.
     */
    public ArrayList<AreaRequestModel> areas = new ArrayList<>();
    public CreateTorraBexAreaAdapter areaAdapter;
    /**
     * Index of the area being edited through the area dialog, or -1 while a new area is added.
     */
    public int editedAreaIndex = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreatePostInspectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headerText.setText("Create Post Inspection");

        session = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        inspectionPresenter = new NetworkCaller(this, this);

        binding.cancelText.setOnClickListener(this);
        binding.saveText.setOnClickListener(this);
        binding.dateText.setOnClickListener(this);
        binding.addClientText.setOnClickListener(this);
        binding.changeClientText.setOnClickListener(this);
        binding.addAreaText.setOnClickListener(this);
        // The date starts as today, in the same day, short month, year pattern that onDateSelected
        // writes later.
        binding.dateText.setText(CommonUtils.formatToday(new SimpleDateFormat("dd MMM yyyy", Locale.US)));

        // A blank client makes setClientDetails show the add-client prompt when no extra supplies
        // one.
        client = new ClientListModel();
        PostInspDetailsResponseModel source = null;
        // The branches are exclusive: if several extras are present, only the first in this order
        // is used.
        if (getIntent().hasExtra("client_data")) {
            ClientListModel clientData = getIntent().getParcelableExtra("client_data");
            // A null "client_data" value keeps the blank client.
            if (clientData != null)
                client = clientData;
        } else if (getIntent().hasExtra("data_via details")) {
            viaEstimate = getIntent().getParcelableExtra("data_via details");
            // Data from an estimate both prefills the form and marks the inspection as
            // estimate-based through viaEstimate.
            source = viaEstimate;
        } else if (getIntent().hasExtra("duplicate_PI_bundle")) {
            source = getIntent().getParcelableExtra("duplicate_PI_bundle");
            // A copy of an estimate-based inspection still belongs to that estimate.
            if (source != null && !TextUtils.isEmpty(source.getTorraBexType())
                    && !source.getTorraBexType().equalsIgnoreCase("normal"))
                viaEstimate = source;
        }
        if (source != null) {
            // Null or empty source values become "" in the inputs.
            binding.titleInput.setText(!TextUtils.isEmpty(source.getTorraBexTitle()) ? source.getTorraBexTitle() : "");
            binding.adminNoteInput.setText(!TextUtils.isEmpty(source.getAdminnote()) ? source.getAdminnote() : "");
            binding.clientNoteInput.setText(!TextUtils.isEmpty(source.getClientnote()) ? source.getClientnote() : "");
            // The client and property come as flat fields, as on the edit screen.
            client = new ClientListModel();
            client.setId(source.getClientid());
            client.setFirstname(source.getClientName());
            PropertiesList sourceProperty = new PropertiesList();
            sourceProperty.setProperty_id(source.getPropertyId());
            sourceProperty.setStreet1(source.getPropertyStreet());
            sourceProperty.setStreet_2(source.getProperty_street_2());
            sourceProperty.setCity(source.getPropertyCity());
            sourceProperty.setState(source.getPropertyState());
            sourceProperty.setZip(source.getPropertyZip());
            sourceProperty.setCountry_id(source.getPropertyCountryId());
            sourceProperty.setCountry(source.getCountryShortName());
            client.setProperty(sourceProperty);
            // Areas are copied only from a non-empty item list; otherwise the list stays empty and
            // the no-areas layout shows.
            if (CommonUtils.isNotEmptyList(source.getItems()))
                areas.addAll(source.getItems());
        }
        // Runs on every path, so property is set from the client built above, or cleared for a
        // client with no id or first name.
        setClientDetails(client);

        binding.areaRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reports edits and taps back to this activity through its AreaActionListener
        // methods.
        areaAdapter = new CreateTorraBexAreaAdapter(this, this, areas);
        binding.areaRecycler.setAdapter(areaAdapter);
        // Shows the empty-state layout or the recycler, depending on whether any areas were
        // copied.
        updateAreaState();

        showCaseState = session.getShowCaseState();
        // A null flag counts as not yet shown, so the tutorial also runs when the flag was never
        // stored.
        if (!Boolean.TRUE.equals(showCaseState.getCreate_post_inspection())) {
            // Step 2 (add area) makes CreateTorraBexCallback scroll down, so the save step and the
            // notes below it are in view.
            new TapTargetSequence(this)
                    .targets(
                            TapTarget.forView(binding.addClientText, "Client", "Pick the client this post inspection is for.").id(1)
                                    .dimColor(R.color.grey_80)
                                    .outerCircleColor(R.color.red)
                                    .drawShadow(true)
                                    .targetRadius(50)
                                    .titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white)
                                    .transparentTarget(true)
                                    .cancelable(true),
                            TapTarget.forView(binding.addAreaText, "Areas", "Add the areas you inspected here.").id(2)
                                    .dimColor(R.color.grey_80)
                                    .outerCircleColor(R.color.red)
                                    .drawShadow(true)
                                    .targetRadius(50)
                                    .titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white)
                                    .transparentTarget(true)
                                    .cancelable(true),
                            TapTarget.forView(binding.saveText, "Save", "Tap here to save the post inspection.").id(3)
                                    .dimColor(R.color.grey_80)
                                    .outerCircleColor(R.color.red)
                                    .drawShadow(true)
                                    .targetRadius(50)
                                    .titleTextColor(android.R.color.white)
                                    .descriptionTextColor(android.R.color.white)
                                    .transparentTarget(true)
                                    .cancelable(true))
                    .listener(new CreateTorraBexCallback(this))
                    .start();
        }
    }

    /**
     * Shows the client block only for a client with id and first name; the property shown is the
     * one the client carries.
     */
    public final void setClientDetails(ClientListModel clientDetail) {
        if (clientDetail != null && !TextUtils.isEmpty(clientDetail.getId()) && !TextUtils.isEmpty(clientDetail.getFirstname())) {
            binding.addClientText.setVisibility(View.GONE);
            binding.clientDetailsLayout.setVisibility(View.VISIBLE);
            binding.clientNameText.setText(clientDetail.getFirstname());
            // A client without a property leaves property null, and save then asks for "Add
            // Property".
            property = clientDetail.getProperty();
            binding.propertyText.setText(property != null ? CommonUtils.formatAddress(property) : "");
        } else {
            // Clearing property here means an incomplete client can never be saved with a stale
            // property.
            property = null;
            binding.addClientText.setVisibility(View.VISIBLE);
            binding.clientDetailsLayout.setVisibility(View.GONE);
        }
    }

    public final void updateAreaState() {
        // Visibility follows the list itself, so it is right after any add, edit or copy that
        // changes areas.
        binding.noAreasLayout.setVisibility(areas.isEmpty() ? View.VISIBLE : View.GONE);
        binding.areaRecycler.setVisibility(areas.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void openAreaDialog(AreaRequestModel area) {
        Bundle bundle = new Bundle();
        // Only an edit passes the area, under "AreaTitle"; a new area opens the dialog with an
        // empty bundle.
        if (area != null)
            bundle.putSerializable("AreaTitle", area);
        AddAreaDialogFragment dialog = AddAreaDialogFragment.newInstance(bundle);
        // The listener is set before show, so the dialog's result arrives in onAreaRequest.
        dialog.onAreaSavedListener = this;
        dialog.show(getSupportFragmentManager(), AddAreaDialogFragment.class.getName());
    }

    @Override
    public void onAreaRequest(AreaRequestModel request) {
        // An index inside the list replaces that area; anything else appends. For example, with 3
        // areas and editedAreaIndex 2 the third area is replaced, while -1 adds a fourth.
        if (editedAreaIndex >= 0 && editedAreaIndex < areas.size()) {
            areas.set(editedAreaIndex, request);
        } else {
            // A new area always gets a task list, so onTaskDelete can call getTasks() on it.
            if (request.getTasks() == null)
                request.setTasks(new ArrayList<AreaTaskModel>());
            areas.add(request);
        }
        // Reset so the next dialog result is treated as an add unless an edit sets the index
        // again.
        editedAreaIndex = -1;
        areaAdapter.notifyDataSetChanged();
        updateAreaState();
    }

    @Override
    public void onTaskAction(int position, AreaTaskModel task) {
        // The task list screen receives the whole area at that position, not the tapped task.
        startActivity(new Intent(this, TaskListActivity.class).putExtra("AreaModel", (Serializable) areas.get(position)));
    }

    @Override
    public void onTaskDelete(int position, AreaTaskModel task) {
        // The task is removed from that area's own list by equality, and the adapter is refreshed
        // to match.
        areas.get(position).getTasks().remove(task);
        areaAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAreaAction(int position, String action) {
        // The case-insensitive "AreaEdit" stores the position before the dialog opens, so
        // onAreaRequest replaces that area.
        if (action.equalsIgnoreCase("AreaEdit")) {
            editedAreaIndex = position;
            openAreaDialog(areas.get(position));
        } else {
            // "AreaView" and "AreaAdd" open the area's task list.
            startActivity(new Intent(this, TaskListActivity.class).putExtra("AreaModel", (Serializable) areas.get(position)));
        }
    }

    @Override
    public void onAreaCountChanged(int count) {
        // The count argument is not used; visibility is recomputed from areas.
        updateAreaState();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 702 is the client picker; its result key is GetClientActivity.intentGetClientResult.
        if (requestCode == 702 && resultCode == RESULT_OK && data != null) {
            // The picked client comes under "selected_Client". A null value keeps the current
            // client and its property.
            ClientListModel picked = data.getParcelableExtra("selected_Client");
            if (picked != null) {
                client = picked;
                setClientDetails(client);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_cancel:
                // Leaving asks for confirmation first; only onConfirm goes back.
                CommonUtils.showLogoutDialog(CreateTorraBex.this, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        CreateTorraBex.this.onBackPressed();
                    }
                });
                break;
            case R.id.txt_save:
                save();
                break;
            case R.id.txt_estimate_title:
                // The picked date comes back through onDateSelected, which writes it into dateText
                // whatever the request code.
                DatePickerHelper.INSTANCE.open(this, R.id.txt_estimate_title, this, false);
                break;
            case R.id.txt_add_client:
            case R.id.txt_change_client:
                // The client picker is started by name (GetClientActivity), as on the other create
                // screens it answers with request code 702.
                startActivityForResult(new Intent().setClassName(this, "norrizo.app.Activities.GetClientActivity"), 702);
                break;
            case R.id.txt_add_area:
                // Reset before opening, so the dialog's result is added as a new area.
                editedAreaIndex = -1;
                openAreaDialog(null);
                break;
            default:
                break;
        }
    }

    public final void save() {
        // Each failed check appends " Name," to the alert. For example, a missing client and
        // property give " Add Client, Add Property,", and the substring below trims the last
        // comma.
        StringBuffer alert = new StringBuffer();
        boolean isValid = true;
        if (UiHelper.isViewEmpty(binding.dateText)) {
            isValid = false;
            alert.append(" Select Date,");
        }
        if (client == null || TextUtils.isEmpty(client.getId())) {
            isValid = false;
            alert.append(" Add Client,");
        }
        // Property is checked on its own because a client can have an id but no property.
        if (property == null) {
            isValid = false;
            alert.append(" Add Property,");
        }
        if (!isValid) {
            // This is reached only after at least one append, so the alert is never empty when its
            // last character is cut.
            ErrorToast.showErrorToast(CreateTorraBex.this, alert.toString().substring(0, alert.toString().length() - 1));
            return;
        }
        TorraBexRequest request = new TorraBexRequest();
        request.setType("add");
        request.setTenantId(session.getUserDetails().getTenant_id());
        request.setStaffId(session.getUserDetails().getUser_id());
        request.setClientId(client.getId());
        // The shown date is reformatted by CommonUtils.reformatDate before it goes into the
        // request.
        request.setTorraBexDate(CommonUtils.reformatDate(binding.dateText.getText().toString().trim()));
        request.setTorraBexTitle(binding.titleInput.getText().toString().trim());
        request.setTorraBexStatus("Draft");
        // Only estimate-based inspections carry the estimate and project ids; a normal one leaves
        // them unset.
        request.setTorraBexType(viaEstimate != null ? "via_detailed_estimate" : "normal");
        if (viaEstimate != null) {
            request.setEstimateId(viaEstimate.getEstimateId());
            request.setProjectId(viaEstimate.getProjectId());
        }
        // Null or empty address parts are sent as "".
        request.setStreet1(!TextUtils.isEmpty(property.getStreet1()) ? property.getStreet1() : "");
        request.setStreet2(!TextUtils.isEmpty(property.getStreet_2()) ? property.getStreet_2() : "");
        request.setCity(!TextUtils.isEmpty(property.getCity()) ? property.getCity() : "");
        request.setState(!TextUtils.isEmpty(property.getState()) ? property.getState() : "");
        request.setZip(!TextUtils.isEmpty(property.getZip()) ? property.getZip() : "");
        request.setCountryId(!TextUtils.isEmpty(property.getCountry_id()) ? property.getCountry_id() : "");
        request.setClientnote(binding.clientNoteInput.getText().toString().trim());
        request.setAdminnote(binding.adminNoteInput.getText().toString().trim());
        request.setItemList(areas);

        CommonUtils.showProgress(inspectionPresenter.context);
        // The reply comes back through NetworkCaller to onMessage or onError with request code 1002.
        apiService.addTorraBex(ApiClient.getHeaders(inspectionPresenter.context, true), request)
                .enqueue(new StatusErrorCallback(inspectionPresenter, 1002));
    }

    @Override
    public void onDateSelected(Calendar calendar, int requestCode) {
        UiHelper.setFormattedDate(calendar, new SimpleDateFormat("dd MMM yyyy", Locale.US), binding.dateText);
    }

    @Override
    public void onMessage(String apiResponse, int requestCode) {
        // Only the save's code 1002 is handled; other codes are ignored.
        if (requestCode == 1002) {
            try {
                Log.e("CreateTorraBex", "addTorraBex: " + apiResponse);
                JSONObject jsonObject = new JSONObject(apiResponse);
                // The server's message is shown whether or not the save succeeded.
                Toast.makeText(CreateTorraBex.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    // The shared AppState flag is raised before finishing, for screens that check
                    // refreshNeeded. On failure the screen stays open so the user can retry.
                    AppState.getInstance().refreshNeeded = true;
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(CreateTorraBex.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Any error shows the throwable's message, whatever the request code.
        Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
