package app.ui.todo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.Todo.ToDoListModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

import app.todo.AddEditTodoDialogFragment;
import app.todo.ToDoShowcaseListener;
import app.ui.adapters.ToDoListAdapter;
import app.network2.TodoNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;
import app.ui.binding.FragmentListUnfinishedBinding;
import app.network.ApiClient;
import app.network.ApiService;
import app.events.ErrorListener;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the current user's unfinished to-dos, fetched page by page. Request codes route the
 * responses in onMessage and onError: 1001 is the list, 1002 a status change and 1003 a delete.
 */
public class UnfinishedToDoFragment extends Fragment implements View.OnClickListener, ErrorListener, ToDoListAdapter.ToDoActionListener,AddEditTodoDialogFragment.OnTodoSavedListener {

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public ToDoListAdapter adapter;
    /**
     * The adapter is built on this same list instance, so rows are changed here and then shown
     * through renderList. It holds only items whose status is unfinished, gathered from page 1 up
     * to currentPage.
     */
    public ArrayList<ToDoListModel> todoList = new ArrayList<>();
    public FloatingActionButton fabCreate;
    public Context context;
    public View rootView;

    public ApiService apiService;
    public TodoNetworkCaller requestManager;
    /**
     * pageCount is taken from the last list response. currentPage is the page last requested and
     * starts at 1.
     */
    public int pageCount = 1;
    /**
     * Set only by loadNextPage and cleared by a list reply, whether it succeeds or fails. While it
     * is true, a failed reply also steps currentPage back.
     */
    public boolean loadingMore = false;
    public int currentPage = 1;
    public boolean lastPage = false;
    public LinearLayout emptyLayout;
    public AppCompatTextView emptyText;

    public AppPreferences appPreferences;

    /**
     * Index of the row whose action is waiting for a reply. The status and delete reply handlers
     * remove the row at this index, so it must be set before each such request.
     */
    public int selectedPosition;

    public ShowCaseState showCaseState;
    /**
     * Filled from each successful list reply. Null makes renderList fall back to the local empty
     * layout.
     */
    public EmptyScreenData emptyScreenData;
    public FragmentListUnfinishedBinding binding;

    @Override
    public void onResume() {
        // Refetches from page 1 only while the shared todoChanged flag is set. Clearing the flag
        // afterwards stops later calls from fetching again.
        super.onResume();
        if (AppState.getInstance().todoChanged){
            currentPage = 1;
            requestToDoList();
            AppState.getInstance().todoChanged = false;
        }
    }

    /**
     * Asks for page currentPage, sent as a string. The reply comes back in onMessage under code
     * 1001.
     */
    public final void requestToDoList() {
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(appPreferences, requestParams, "tenant_id");
        UiHelper.putUserId(appPreferences, requestParams, "staff_id");
        // Callers set currentPage before calling: refreshes reset it to 1 and loadNextPage
        // increments it.
        requestParams.addProperty("page_number", String.valueOf(currentPage));
        requestManager.listTodos(apiService, 1001, requestParams);
    }

    /**
     * Picks between the list and an empty state. It creates the adapter on the first call and
     * refreshes the existing one on later calls.
     */
    public final void renderList() {
        if (todoList.isEmpty()) {
            // If the server sent no empty-screen details, the plain local empty layout is shown
            // instead.
            if (emptyScreenData==null){
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }else {
                emptyLayout.setVisibility(View.GONE);
                // bindEmptyScreenIfEmpty treats a null adapter like one with no rows, so the panel
                // is still shown on the very first render, before the adapter exists. Without a
                // connection its button reads Retry and runs the second callback. With a
                // connection the panel's own button runs the first callback, which does nothing
                // here.
                CommonUtils.bindEmptyScreenIfEmpty(context,emptyScreenData,binding.noDataViewBinding,adapter, v -> {

                },v ->{
                    // This callback refetches the list from page 1.
                    currentPage = 1;
                    requestToDoList();
                });
            }

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // Hides the server-driven empty panel that an earlier empty reply may have shown.
            binding.noDataViewBinding.getRoot().setVisibility(View.GONE);
        }
        // The layout manager is created in the same branch as the adapter, so it exists before the
        // scroll listener below uses it.
        boolean firstRender = adapter == null;
        if (adapter == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            adapter = new ToDoListAdapter(context, todoList, "unfinished",this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Added only on the first render. Adding it on every call would stack listeners, each
        // calling loadNextPage on the same scroll.
        if (firstRender) recyclerView.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {


            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public void loadNextPage() {
                // Pages past pageCount are never requested. loadingMore stays true until the
                // list response or its failure resets it, which keeps a second page request from
                // starting meanwhile.
                if (pageCount > currentPage) {
                    loadingMore = true;
                    // With pageCount 3 the requests go to page 2 and then page 3. At currentPage 3
                    // the check fails and no further request is made.
                    currentPage++;
                    requestToDoList();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because renderList reaches the server empty panel through
        // binding.noDataViewBinding.
        binding  = FragmentListUnfinishedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.fab_create_TODO) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "add");
            bundle.putString("todo_id", "");
            bundle.putString("description", "");
            AddEditTodoDialogFragment.newInstance(bundle,this).show(getActivity().getSupportFragmentManager(), "AddEditPripertiesDialogFragment");
        }
    }

    @Override
    public void onItemAction(int position, String action) {
        // Action names come from the adapter. An action that matches no case is ignored.
        switch (action){
            case "unfinished" :
                selectedPosition = position;
                sendStatusUpdate(todoList.get(position).getTodo_id(),"unfinished");
                break;
            case "completed" :
                selectedPosition = position;
                sendStatusUpdate(todoList.get(position).getTodo_id(),"completed");
                break;
            case "edit" :
                selectedPosition = position;
                Bundle bundle =UiHelper.createBundle("type","edit");
                bundle.putString("todo_id",todoList.get(position).getTodo_id());
                bundle.putString("description",todoList.get(position).getDescription());
                AddEditTodoDialogFragment.newInstance(bundle,this).show(getActivity().getSupportFragmentManager(), "AddEditPripertiesDialogFragment");
                break;
            case "remove" :
                selectedPosition = position;
                JsonObject requestParams = new JsonObject();
                UiHelper.putTenantId(appPreferences, requestParams, "tenant_id");
                UiHelper.putUserId(appPreferences, requestParams, "staff_id");
                // selectedPosition equals position at this point, so this reads the same row.
                requestParams.addProperty("todo_id",todoList.get(selectedPosition).getTodo_id());
                requestManager.deleteTodo(apiService,1003, requestParams);
                break;
        }
    }

    /**
     * The preferences, API service and request manager are set up before requestToDoList(),
     * because it needs all three.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = view.getContext();

        fabCreate = rootView.findViewById(R.id.fab_create_TODO);
        // When to-dos are disabled, the create button is hidden and the showcase below is skipped
        // as well.
        fabCreate.setVisibility(AppConfig.getInstance().todoEnabled? View.VISIBLE : View.GONE);
        fabCreate.setOnClickListener(this);

        recyclerView = rootView.findViewById(R.id.recycler_unfinished);

        emptyLayout = rootView.findViewById(R.id.ll_no_data);
        emptyText = rootView.findViewById(R.id.txt_nodata);
        emptyText.setText("No Unfinished item found for this user");
        emptyLayout.setVisibility(View.GONE);

        appPreferences =new AppPreferences(getActivity());
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        requestManager = new TodoNetworkCaller(getActivity(),this);

        // The first page is requested here, with currentPage at its initial value of 1.
        requestToDoList();
        Log.d("ListUnpurchasedFragment","onViewCreated: ");
        if (appPreferences == null){
            appPreferences = new AppPreferences(context);
        }
        showCaseState = appPreferences.getShowCaseState();

        // First-run showcase that points at the create button
        if (AppConfig.getInstance().todoEnabled) {
            if (!showCaseState.getCreate_todo()){
                View[] views = new View[]{fabCreate, recyclerView};
                TapTargetSequence showcaseSequence = new TapTargetSequence(getActivity());
                TapTarget[] targets = new TapTarget[1];
                TapTarget target = TapTarget.forView(views[0], "Add A To-Do", "To stay organized, and remember everything you need to do, add your to-do list items by tapping the plus icon.");
                target.dimColor(R.color.grey_80);
                target.outerCircleColor(R.color.red);
                target.drawShadow(true);
                target.targetRadius(50);
                target.titleTextColor(android.R.color.white);
                target.descriptionTextColor(android.R.color.white);
                target.transparentTarget(true);
                target.cancelable(true);
                targets[0] = target;
                showcaseSequence.targets(targets);

                showcaseSequence.listener(new ToDoShowcaseListener(this,views));

                showcaseSequence.start();
            }
        }
        // Leaving the flag set means the onResume that follows in the lifecycle requests page 1
        // again and then clears the flag.
        AppState.getInstance().todoChanged = true;
    }

    @Override
    public void onTodoSaved() {
        if (AppState.getInstance().todoChanged){
            currentPage = 1;
            requestToDoList();
            AppState.getInstance().todoChanged = false;
        }
    }

    @Override
    public void onError(Throwable throwable, int requestCode) {
        // Only list failures show a toast. Failed status changes and deletes show nothing.
        if (requestCode == 1001){
            // The step back undoes loadNextPage's increment. If page 2 fails, currentPage returns
            // to 1 and the next scroll asks for page 2 again. A failed refresh leaves currentPage
            // unchanged, because loadingMore is false at that point.
            if (loadingMore) {
                loadingMore = false;
                currentPage--;
            }
            Toast.makeText(context, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void sendStatusUpdate(String todoId, String stauts ) {
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(appPreferences, requestParams, "tenant_id");
        UiHelper.putUserIdAndPair(appPreferences, requestParams, "staff_id", "todo_id",todoId);
        requestParams.addProperty("status", stauts);
        requestManager.changeTodoStatus(apiService,1002, requestParams);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // These codes match those passed to listTodos, changeTodoStatus and deleteTodo. Any other
        // code is ignored.
        switch (requestCode) {
            case 1001:
                try {
                    Log.e("ListUnpurchasedFragment", "RegistrationConfigResponse: " + message);
                    JSONObject mainObject = new JSONObject(message);
                    // success is compared as text, so both a JSON boolean true and the string
                    // "true" pass.
                    if (mainObject.optString("success").equalsIgnoreCase("true")) {
                        // A successful list reply also clears the reload flag, as onResume does
                        // after making its request.
                        AppState.getInstance().todoChanged = false;
                        // optString returns a nested object as its JSON text, so data parses
                        // whether the server sends an object or a string holding one.
                        JSONObject dataObject = new JSONObject(mainObject.optString("data"));
                        // Page 1 replaces the list and later pages append to it.
                        if (currentPage ==1){
                            todoList.clear();
                        }
                        // When empty_data_details is absent, optString gives "" and Gson returns
                        // null for that, so renderList then shows the local empty layout.
                        emptyScreenData = new Gson().fromJson(dataObject.optString("empty_data_details"), EmptyScreenData.class);

                        ArrayList<ToDoListModel> tempList = new Gson()
                                .fromJson(dataObject.optString("todo_list") , new ToDoListTypeToken(this).getType());

                        // Only items with status "unfinished" are kept, so a page may add fewer
                        // rows than it returned.
                        for (ToDoListModel toDoListModel : tempList) {
                            if (toDoListModel.getStatus().equalsIgnoreCase("unfinished")){
                                todoList.add(toDoListModel);
                            }
                        }

                        // optInt gives 0 when page_count is missing. 0 > currentPage is then
                        // false, so paging stops.
                        pageCount = dataObject.optInt("page_count");

                        if (todoList != null) {
                            renderList();
                        }
                        // Cleared once the rows are added, which lets the scroll listener ask for
                        // the next page.
                        this.loadingMore = false;
                    } else {
                        // Same rollback as in onError, for a reply that arrives but reports
                        // failure.
                        if (loadingMore) {
                            loadingMore = false;
                            currentPage--;
                        }
                        Toast.makeText(getActivity(), mainObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1002:
                try {
                    Log.e("ListUnpurchasedFragment", "TODOStatusResponse: " + message);
                    JSONObject mainObject = new JSONObject(message);
                    if (mainObject.optString("success").equalsIgnoreCase("true")) {
                        // The removed row is the one at the position stored when the action was
                        // chosen.
                        todoList.get(selectedPosition).setStatus("completed");
                        todoList.remove(selectedPosition);
                        renderList();
                        // A status change sets the flag, unlike a delete, so the next onResume or
                        // onTodoSaved reloads page 1.
                        AppState.getInstance().todoChanged = true;
                    } else {
                        Toast.makeText(getActivity(), mainObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1003:
                try {
                    Log.e("ListUnpurchasedFragment", "TODOStatusResponse: " + message);
                    JSONObject mainObject = new JSONObject(message);
                    if (mainObject.optString("success").equalsIgnoreCase("true")) {
                        todoList.get(selectedPosition).setStatus("completed");
                        todoList.remove(selectedPosition);
                        renderList();
                    } else {
                        Toast.makeText(getActivity(), mainObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

        }
    }
}
