/*
 * Shows the areas of one post-inspection record, passed in as arguments, in a RecyclerView and
 * keeps that list in step with the server. The add/edit dialog, the adapter callbacks and activity
 * results each store what they act on (selectedArea, selectedTask, selectedAreaIndex) and then
 * send a request through NetworkCaller. The reply arrives in onMessage, which edits areas, or the
 * tasks of one area, in place and redraws the list. Replies are applied to whatever those stored
 * fields hold when the reply arrives. Views and network helpers are created in onViewCreated, so
 * no action that sends a request can run before it.
 */
package app.inspection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.TorraBex.AddTaskTorraBex;
import norrizo.app.Activities.TorraBex.TaskListActivity;
import norrizo.app.Models.TorraBex.AreaTaskModel;
import norrizo.app.Models.TorraBex.PostInspDetailsResponseModel;
import norrizo.app.Models.TorraBex.Request.AreaRequestModel;
import norrizo.app.Models.TorraBex.TaskImageModel;

import app.callbacks.AreaRequestCallback;
import app.util.CommonUtils;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller;
import app.ui.adapters.AreaAdapter;
import app.ui.helpers.UiHelper;
import app.session.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * NetworkCaller is built with this fragment as its listener, so replies to its requests come back
 * through onMessage and onError here.
 */
public class AreaListFragment extends Fragment implements View.OnClickListener, AreaAdapter.AreaActionListener, ErrorListener {

    public View rootView;
    public Context context;
    public AppCompatTextView addAreaText;
    public LinearLayoutCompat noAreasLayout;
    /**
     * Task acted on by the last delete, edit or activity result; the task branches of onMessage
     * match replies against its id.
     */
    public AreaTaskModel selectedTask;
    public RecyclerView areaRecycler;
    public AreaAdapter areaAdapter;
    public NetworkCaller requestHelper;
    public ApiService apiService;
    /**
     * Index into areas whose task list task requests and replies use; it must be a valid index
     * when onActivityResult or a task reply runs.
     */
    public int selectedAreaIndex;
    public String tag = AreaListFragment.class.getName();
    /**
     * Replaced in onCreate by the pi_details argument; its TorraBex id is sent as
     * post_inspection_id when an area is saved.
     */
    public PostInspDetailsResponseModel details = new PostInspDetailsResponseModel();
    /**
     * Backing list handed to AreaAdapter; it is changed in place so that notifyDataSetChanged can
     * redraw it.
     */
    public ArrayList<AreaRequestModel> areas = new ArrayList<>();
    /**
     * Position of the last area acted on, set in onAreaAction; it is copied to the adapter's
     * expandedPosition only when a new adapter is built.
     */
    public int areaPosition = 0;
    /**
     * Area being saved or deleted; the area replies in onMessage match on its area id.
     */
    public AreaRequestModel selectedArea;
    public AppPreferences sessionManager;
    /**
     * Handed to each AddAreaDialogFragment by showFragmentResult.
     */
    public AreaRequestCallback areaSavedListener;

    /**
     * Shows the recycler when areas has items and the empty layout otherwise. The adapter is built
     * once, with a LinearLayoutManager, on the first non-empty call; later calls only notify it,
     * so a caller that needs a rebuild sets areaAdapter to null first. An empty list keeps any
     * existing adapter and notifies it so that old rows are cleared.
     */
    public final void updateAreaList() {
        if (CommonUtils.isNotEmptyList(areas)) {
            noAreasLayout.setVisibility(View.GONE);
            areaRecycler.setVisibility(View.VISIBLE);
            if (areaAdapter == null) {
                areaRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                areaAdapter = new AreaAdapter(getActivity(), this, areas);
                areaAdapter.expandedPosition = areaPosition;
                areaRecycler.setAdapter(areaAdapter);
            } else {
                areaAdapter.notifyDataSetChanged();
            }
        }

        if(!CommonUtils.isNotEmptyList(areas)) {
            noAreasLayout.setVisibility(View.VISIBLE);
            areaRecycler.setVisibility(View.GONE);
            if (areaAdapter != null) {
                areaAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The listener is built here, but its body reads sessionManager, details and requestHelper
     * only when the dialog calls it, so it works only after onCreate and onViewCreated have run.
     */
    public AreaListFragment() {
        // Saves the area entered in the add/edit dialog
        areaSavedListener = areaRequest -> {
            selectedArea = areaRequest;
            HashMap<String, String> requestMap = new HashMap<>();
            // A null or empty area id is sent as an empty string and makes the type "add" below;
            // any other id makes it "edit". For example, a new area with id null sends area_id ""
            // and type add.
            requestMap.put("area_id", !TextUtils.isEmpty(areaRequest.getAreaId()) ? areaRequest.getAreaId() : "");
            UiHelper.putTenantIdToMap(sessionManager, requestMap, "tenant_id");
            requestMap.put("post_inspection_id", details.getTorraBexId());
            requestMap.put("area", !TextUtils.isEmpty(areaRequest.getArea()) ? areaRequest.getArea() : "");
            requestMap.put("type", TextUtils.isEmpty(areaRequest.getAreaId()) ? "add" : "edit");
            requestHelper.addTorraBexArea(apiService, requestMap);
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspection_post_inspection, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the default empty details and areas stay in place.
        Bundle bundle = getArguments();
        if (bundle != null) {
            details = bundle.getParcelable("pi_details");
            // areas is replaced only when the parcel holds a non-empty item list, so an empty or
            // null list leaves areas as its own empty ArrayList.
            if(CommonUtils.isNotEmptyList(details.getItems())){
                areas = details.getItems();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_add_area: {
                // Opens the dialog with an empty bundle, unlike the edit path in onAreaAction,
                // which puts the area under AreaTitle.
                showFragmentResult(AddAreaDialogFragment.newInstance(new Bundle()));
            }
            break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views and helpers are set up here, after onCreate has loaded areas, because the save
        // listener and the adapter callbacks depend on them; updateAreaList then draws what
        // onCreate loaded.
        rootView = view;
        context = rootView.getContext();
        noAreasLayout = rootView.findViewById(R.id.ll_no_areas);
        addAreaText = rootView.findViewById(R.id.txt_add_area);
        areaRecycler = rootView.findViewById(R.id.recycler_area);
        sessionManager = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        requestHelper = new NetworkCaller(context, this);

        addAreaText.setOnClickListener(this);
        updateAreaList();
    }

    private void showFragmentResult(AddAreaDialogFragment dialogFragment) {
        // The listener is set on the instance before show so the dialog can hand the saved area
        // back; using the child fragment manager ties the dialog to this fragment.
        dialogFragment.onAreaSavedListener = areaSavedListener;
        dialogFragment.show(getChildFragmentManager(), "AddEditPripertiesDialogFragment");
    }

    @Override
    public void onTaskDelete(int parentPosition, AreaTaskModel aTask) {
        // Index and task are kept for the delete reply, which removes the task with the matching
        // id from areas at selectedAreaIndex.
        selectedAreaIndex = parentPosition;
        selectedTask = aTask;
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("tenant_id", sessionManager.getUserDetails().getTenant_id());
        requestMap.put("task_id", !TextUtils.isEmpty(aTask.getTask_id()) ? aTask.getTask_id() : "");
        requestHelper.deleteTorraBexTask(apiService, requestMap);
    }

    @Override
    public void onAreaAction(int position, String type, AreaRequestModel areaModel) {
        // Recorded for every action type, so a later adapter rebuild reopens this position as its
        // expandedPosition.
        areaPosition = position;
        switch (type) {
            case "AreaEdit":
                Bundle bundle = new Bundle();
                // The area is passed as a Serializable under AreaTitle; if the area handed back to
                // areaSavedListener keeps its id, the save is sent as an edit.
                bundle.putSerializable("AreaTitle", areaModel);
                showFragmentResult(AddAreaDialogFragment.newInstance(bundle));
                break;
            case "AreaDelete":
                // Stored so the delete reply knows which area id to drop from areas.
                selectedArea = areaModel;
                HashMap<String, String> requestMap = new HashMap<>();
                requestMap.put("area_id", !TextUtils.isEmpty(areaModel.getAreaId()) ? areaModel.getAreaId() : "");
                UiHelper.putTenantIdToMap(sessionManager, requestMap, "tenant_id");
                requestHelper.deleteTorraBexArea(apiService, requestMap);
                break;
            case "AreaView":
                // Both task screens use request code 9999, so an OK result from either one is sent
                // to the server as a task save in onActivityResult.
                startActivityForResult(new Intent(context, TaskListActivity.class).putExtra("AreaModel", (Serializable) areaModel), 9999);
                break;
            case "addTask":
                // Of the cases in this switch, only addTask updates selectedAreaIndex.
                selectedAreaIndex = position;
                startActivityForResult(new Intent(context, AddTaskTorraBex.class), 9999);
                break;
        }
    }

    @Override
    public void onTaskEdit(int position, AreaTaskModel aTask) {
        // Stores the area index so the save in onActivityResult, and its reply, use that area's id
        // and task list.
        selectedAreaIndex = position;
        startActivityForResult(new Intent(context, AddTaskTorraBex.class).putExtra("EditTask", (Serializable) aTask), 9999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The returned task is read from the AreaModel extra; any other request code, or a
        // cancelled result, is ignored.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            AreaTaskModel aTask = (AreaTaskModel) data.getSerializableExtra("AreaModel");
            // Kept for the reply, which updates the task with the same id or appends this one.
            selectedTask = aTask;
            HashMap<String, String> requestMap = new HashMap<>();
            requestMap.put("task_id", !TextUtils.isEmpty(aTask.getTask_id()) ? aTask.getTask_id() : "");
            UiHelper.putTenantIdToMap(sessionManager, requestMap, "tenant_id");
            // The area id comes from areas at selectedAreaIndex, not from the task itself.
            requestMap.put("area_id", areas.get(selectedAreaIndex).getAreaId());
            // Same add/edit rule as for areas: task_id "" gives type add, and after the reply the
            // task takes the id returned by the server; a non-empty id gives edit.
            requestMap.put("type", TextUtils.isEmpty(aTask.getTask_id()) ? "add" : "edit");
            requestMap.put("title", !TextUtils.isEmpty(aTask.getTask_title()) ? aTask.getTask_title() : "");
            requestMap.put("description", !TextUtils.isEmpty(aTask.getTask_description()) ? aTask.getTask_description() : "");
            requestMap.put("status", !TextUtils.isEmpty(aTask.getStatus()) ? aTask.getStatus() : "");
            requestMap.put("comment", !TextUtils.isEmpty(aTask.getStatus_comment()) ? aTask.getStatus_comment() : "");
            // Image ids are collected before-images first, then after-images, and sent alongside
            // the map; for example, two before images and one after image give three ids in that
            // order.
            ArrayList<String> imageIds = new ArrayList<>();
            for (TaskImageModel beforeImage : aTask.getBeforeImages()) {
                imageIds.add(beforeImage.getId());
            }
            for (TaskImageModel afterImage : aTask.getAfterImages()) {
                imageIds.add(afterImage.getId());
            }

            requestHelper.addTorraBexTask(apiService, requestMap, imageIds);
        }
    }

    // 2000: area saved, 2111: area deleted, 3000: task saved, 3111: task deleted
    @Override
    public void onMessage(String response, int requestType) {
        switch (requestType) {
            case 2000:
                try {
                    Log.e(tag, "Update area: " + response);
                    JSONObject jsonResponse = new JSONObject(response);
                    // success is read as a string and compared ignoring case, so true, "true" and
                    // "TRUE" all count; any other value shows the server's message instead.
                    if (jsonResponse.optString("success").equalsIgnoreCase("true")) {
                        JSONObject jsonData = jsonResponse.optJSONObject("data");
                        // Stays empty when the reply's data has no area_id.
                        String areaId = "";
                        if (jsonData.has("area_id")) {
                            areaId = jsonData.optString("area_id");
                        }
                        boolean isPresent = false;
                        if (selectedArea != null) {
                            // An edit is matched by area id, ignoring case, and only renames the
                            // matching entries. When the stored area has no id, or nothing
                            // matches, it is appended with the server's id and an empty task list;
                            // for example, a new area named Kitchen with no id is appended with
                            // the returned area_id.
                            for (AreaRequestModel model : areas) {
                                if (!TextUtils.isEmpty(selectedArea.getAreaId()))
                                    if (model.getAreaId().equalsIgnoreCase(selectedArea.getAreaId())) {
                                        model.setArea(selectedArea.getArea());
                                        isPresent = true;
                                    }
                            }
                            if (!isPresent) {
                                selectedArea.setAreaId(areaId);
                                selectedArea.setTasks(new ArrayList<AreaTaskModel>());
                                areas.add(selectedArea);
                            }
                        }
                        Log.d(tag, "SaveBtnCLick: " + selectedArea);
                        Log.d(tag, "SaveBtnCLick: " + areas.size());
                        updateAreaList();
                    } else {
                        Toast.makeText(context, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2111:
                try {
                    Log.e(tag, "deleteArea: " + response);
                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.optString("success").equalsIgnoreCase("true")) {
                        if (selectedArea != null) {
                            // Entries are removed through the iterator so the list can shrink
                            // during the walk without a ConcurrentModificationException. Every
                            // entry with the same id, ignoring case, is dropped, and an area
                            // without an id removes nothing.
                            Iterator<AreaRequestModel> iter = areas.iterator();
                            while (iter.hasNext()) {
                                AreaRequestModel model = iter.next();
                                if (!TextUtils.isEmpty(selectedArea.getAreaId()))
                                    if (model.getAreaId().equalsIgnoreCase(selectedArea.getAreaId())) {
                                        iter.remove();
                                    }
                            }
                        }
                        Log.d(tag, "SaveBtnCLick: " + selectedArea);
                        Log.d(tag, "SaveBtnCLick: " + areas.size());
                        updateAreaList();
                    } else {
                        Toast.makeText(context, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3000:
                try {
                    Log.e(tag, "Update area: " + response);
                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.optString("success").equalsIgnoreCase("true")) {
                        Gson parser = new Gson();
                        JsonObject parms = parser.fromJson(jsonResponse.optString("data"), JsonObject.class);
                        // The server's task_id is used only when the saved task is not already in
                        // the list.
                        String taskId = parms.get("task_id").getAsString();
                        boolean isPresent = false;
                        if (selectedTask != null) {
                            // Searches only the tasks of the area at selectedAreaIndex. A task
                            // with the same id, ignoring case, gets every field copied from
                            // selectedTask; with no match, selectedTask is appended under the
                            // server's id.
                            for (AreaTaskModel model : areas.get(selectedAreaIndex).getTasks()) {
                                if (!TextUtils.isEmpty(selectedTask.getTask_id()))
                                    if (model.getTask_id().equalsIgnoreCase(selectedTask.getTask_id())) {
                                        model.setTask_id(selectedTask.getTask_id());
                                        model.setType(selectedTask.getType());
                                        model.setTask_title(selectedTask.getTask_title());
                                        model.setTask_description(selectedTask.getTask_description());
                                        model.setStatus(selectedTask.getStatus());
                                        model.setStatus_comment(selectedTask.getStatus_comment());
                                        model.setImageIds(selectedTask.getImageIds());
                                        model.setTotal_task(selectedTask.getTotal_task());
                                        model.setBeforeImages(selectedTask.getBeforeImages());
                                        model.setAfterImages(selectedTask.getAfterImages());
                                        model.setStatus_id(selectedTask.getStatus_id());
                                        isPresent = true;
                                    }
                            }
                            if (!isPresent) {
                                selectedTask.setTask_id(taskId);
                                areas.get(selectedAreaIndex).getTasks().add(selectedTask);
                            }
                        }
                        Log.e("onActivityResult: ", "" + areas);
                        // The adapter is dropped and the recycler's views are removed so that
                        // updateAreaList builds a new adapter, which also reapplies areaPosition
                        // as the expanded row.
                        areaRecycler.removeAllViews();
                        areaAdapter = null;
                        updateAreaList();
                    } else {
                        Toast.makeText(context, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 3111:
                try {
                    Log.e(tag, "Update area: " + response);
                    JSONObject jsonResponse = new JSONObject(response);
                    if (jsonResponse.optString("success").equalsIgnoreCase("true")) {
                        if (selectedTask != null) {
                            // Removes every task in the selected area whose id matches, ignoring
                            // case, then rebuilds the adapter the same way as after a save.
                            Iterator<AreaTaskModel> iter = areas.get(selectedAreaIndex).getTasks().iterator();
                            while (iter.hasNext()) {
                                AreaTaskModel model = iter.next();
                                if (!TextUtils.isEmpty(selectedTask.getTask_id()))
                                    if (model.getTask_id().equalsIgnoreCase(selectedTask.getTask_id())) {
                                        iter.remove();
                                    }
                            }
                        }
                        Log.e("onActivityResult: ", "" + areas);
                        areaRecycler.removeAllViews();
                        areaAdapter = null;
                        updateAreaList();
                    } else {
                        Toast.makeText(context, jsonResponse.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Request failures are not handled here, so the list stays as it was.
     */
    @Override
    public void onError(Throwable throwable, int errorCode) {

    }
}
