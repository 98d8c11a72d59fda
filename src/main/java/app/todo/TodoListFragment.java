package app.todo;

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
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Todo.ToDoListModel;
import norrizo.app.R;

import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.TodoNetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.EndlessRecyclerScrollListener;
import app.ui.adapters.ToDoListAdapter;
import app.ui.binding.FragmentListUnfinishedBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TodoListFragment extends Fragment implements View.OnClickListener, ErrorListener,
        ToDoListAdapter.ToDoActionListener, AddEditTodoDialogFragment.OnTodoSavedListener {
    private View rootView;
    private Context context;
    private RecyclerView todoRecycler;
    private ToDoListAdapter todoAdapter;
    private ArrayList<ToDoListModel> todos = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    /**
     * currentPage counts from 1 and is sent as page_number; totalPages comes from the server's
     * page_count and bounds loadNextPage.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * isLoading is set when a next page is requested and cleared when that request's reply or
     * error arrives.
     */
    boolean isLoading = false, isLastPage = false;
    /* empty */
    private LinearLayout noDataLayout;
    private AppCompatTextView noDataText;
    private FloatingActionButton addTodoButton;
    /**
     * Recorded on every action; only the remove branch reads it, right after setting it.
     */
    private int selectedPosition;
    // Rows whose status (1002) or delete (1003) reply is awaited, oldest first.
    private final ArrayList<ToDoListModel> pendingStatusTodos = new ArrayList<>();
    private final ArrayList<ToDoListModel> pendingRemoveTodos = new ArrayList<>();

    private AppPreferences sessionPrefs;
    private ApiService apiService;
    private TodoNetworkCaller todoApiRequest;
    private FragmentListUnfinishedBinding binding;
    private EmptyScreenData emptyScreenData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding's root becomes rootView, and its noDataViewBinding is the empty screen shown
        // from refreshTodoList.
        binding = FragmentListUnfinishedBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        this.rootView = view;
        context = this.rootView.getContext();

        addTodoButton = rootView.findViewById(R.id.fab_create_TODO);
        // The add button shows only when AppConfig enables to-dos.
        addTodoButton.setVisibility(AppConfig.getInstance().todoEnabled ? View.VISIBLE : View.GONE);
        addTodoButton.setOnClickListener(this);
        todoRecycler = this.rootView.findViewById(R.id.recycler_unfinished);
        noDataLayout = this.rootView.findViewById(R.id.ll_no_data);
        noDataText = this.rootView.findViewById(R.id.txt_nodata);
        noDataText.setText("No Completed item found for this user");
        noDataLayout.setVisibility(View.GONE);

        sessionPrefs = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        todoApiRequest = new TodoNetworkCaller(getActivity(), this);

        // The first load uses page 1, the initial value of currentPage.
        loadTodos();
        Log.d("ListUnpurchasedFragment", "onViewCreated: ");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_create_TODO:
                Bundle args = new Bundle();
                args.putString("type", "add");
                args.putString("todo_id", "");
                args.putString("description", "");
                AddEditTodoDialogFragment addEditTodoDialogFragment = AddEditTodoDialogFragment.newInstance(args, this);
                addEditTodoDialogFragment.show(getActivity().getSupportFragmentManager(), "AddEditPripertiesDialogFragment");
                break;
        }
    }

    @Override
    public void onItemAction(int position, String action) {
        // "edit" only records the position; the status actions and "remove" send requests.
        switch (action) {
            case "unfinished":
                // The row itself is queued, so each reply removes its own row even after the
                // list has changed.
                selectedPosition = position;
                pendingStatusTodos.add(todos.get(position));
                updateTodoStatus(todos.get(position).getTodo_id(), "unfinished");
                break;
            case "completed":
                selectedPosition = position;
                pendingStatusTodos.add(todos.get(position));
                updateTodoStatus(todos.get(position).getTodo_id(), "completed");
                break;
            case "edit":
                selectedPosition = position;
                break;
            case "remove":
                selectedPosition = position;
                pendingRemoveTodos.add(todos.get(position));
                JsonObject requestParams = new JsonObject();
                UiHelper.putTenantId(sessionPrefs, requestParams, "tenant_id");
                UiHelper.putUserId(sessionPrefs, requestParams, "staff_id");
                // selectedPosition equals position here, so the id is that of the row just queued.
                requestParams.addProperty("todo_id", todos.get(selectedPosition).getTodo_id());
                todoApiRequest.deleteTodo(apiService, 1003, requestParams);
                break;
        }
    }


    private void updateTodoStatus(String todoId, String status) {
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(sessionPrefs, requestParams, "tenant_id");
        UiHelper.putUserIdAndPair(sessionPrefs, requestParams, "staff_id", "todo_id", todoId);
        // The status is "completed" or "unfinished", passed through from onItemAction.
        requestParams.addProperty("status", status);
        todoApiRequest.changeTodoStatus(apiService, 1002, requestParams);
    }

    private void loadTodos() {
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(sessionPrefs, requestParams, "tenant_id");
        UiHelper.putUserId(sessionPrefs, requestParams, "staff_id");
        // The page number is sent as a string.
        requestParams.addProperty("page_number", String.valueOf(currentPage));
        todoApiRequest.listTodos(apiService, 1001, requestParams);
    }

    private void refreshTodoList() {
        // Without server-provided empty-screen data a plain no-data message is shown. Otherwise
        // the empty screen is bound, and its retry action reloads page 1.
        if (todos.isEmpty()) {
            if (emptyScreenData == null) {
                noDataLayout.setVisibility(View.VISIBLE);
                todoRecycler.setVisibility(View.GONE);
            } else {
                noDataLayout.setVisibility(View.GONE);
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.noDataViewBinding, todoAdapter, view -> {

                }, view -> {
                    currentPage = 1;
                    loadTodos();
                });
            }
        } else {
            todoRecycler.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            binding.noDataViewBinding.getRoot().setVisibility(View.GONE);
        }
        if (todoAdapter == null) {
            layoutManager = new LinearLayoutManager(getActivity());
            todoRecycler.setLayoutManager(layoutManager);
            todoRecycler.setHasFixedSize(true);
            todoAdapter = new ToDoListAdapter(context, todos, "completed", this);
            todoRecycler.setAdapter(todoAdapter);
        } else {
            todoAdapter.notifyDataSetChanged();
        }
        // Clearing first stops a new scroll listener from piling up on every refresh.
        todoRecycler.clearOnScrollListeners();
        todoRecycler.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public boolean isLoading() {
                return isLastPage;
            }

            @Override
            public boolean isLastPage() {
                return isLoading;
            }

            @Override
            public void loadNextPage() {
                // The next page is requested only while pages remain, e.g. with page_count 3
                // loading stops once currentPage reaches 3.
                if (totalPages > currentPage) {
                    isLoading = true;
                    currentPage = currentPage + 1;
                    loadTodos();
                }
            }
        });
    }

    @Override
    public void onMessage(String message, int status) {
        switch (status) {
            case 1001:
                try {
                    Log.e("ListUnpurchasedFragment", "RegistrationConfigResponse: " + message);
                    JSONObject jsonobject = new JSONObject(message);
                    if (jsonobject.optString("success").equalsIgnoreCase("true")) {
                        JSONObject jsonObject = new JSONObject(jsonobject.optString("data"));

                        // Page 1 replaces the list; later pages append to it.
                        if (currentPage == 1) {
                            todos.clear();
                        }
                        Gson jsonParser = new Gson();
                        // The empty-screen data is replaced on every successful page reply.
                        emptyScreenData = jsonParser.fromJson(jsonObject.optString("empty_data_details"), EmptyScreenData.class);
                        ArrayList<ToDoListModel> todoListModels =
                                jsonParser.fromJson(jsonObject.optString("todo_list"),
                                        new TodoListTypeToken(this).getType());
                        for (ToDoListModel toDoListModel : todoListModels) {
                            // The status match ignores case; other items on the page are dropped,
                            // so a page can add fewer rows than the server sent.
                            if (toDoListModel.getStatus().equalsIgnoreCase("completed")) {
                                todos.add(toDoListModel);
                            }
                        }
                        // optInt gives 0 when page_count is missing, which stops any further
                        // paging.
                        totalPages = jsonObject.optInt("page_count");
                        if (todos != null) {
                            refreshTodoList();
                        }
                        // isLoading is cleared once the page request finishes.
                        isLoading = false;
                    } else {
                        isLoading = false;
                        // Rolling the page back means the next scroll requests the same page
                        // again; page 1 is never rolled back.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        Toast.makeText(getActivity(), jsonobject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1002:
                // The oldest queued row is popped before parsing, so even an unreadable reply uses
                // up its slot.
                ToDoListModel changedTodo = pendingStatusTodos.remove(0);
                try {
                    Log.e("ListUnpurchasedFragment", "TODOStatusResponse: " + message);
                    JSONObject jsonobject = new JSONObject(message);
                    if (jsonobject.optString("success").equalsIgnoreCase("true")) {
                        // The row is marked unfinished and dropped from this completed list.
                        changedTodo.setStatus("unfinished");
                        todos.remove(changedTodo);
                        refreshTodoList();
                        // The flag makes the next onResume reload from page 1.
                        AppState.getInstance().todoChanged = true;
                        Toast.makeText(getActivity(), jsonobject.optString("message"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), jsonobject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 1003:
                // Like the status reply, the oldest queued delete is popped first so the queue
                // stays matched to outstanding requests.
                ToDoListModel removedTodo = pendingRemoveTodos.remove(0);
                try {
                    Log.e("ListUnpurchasedFragment", "TODOStatusResponse: " + message);
                    JSONObject jsonobject = new JSONObject(message);
                    if (jsonobject.optString("success").equalsIgnoreCase("true")) {
                        removedTodo.setStatus("completed");
                        todos.remove(removedTodo);
                        refreshTodoList();
                    } else {
                        Toast.makeText(getActivity(), jsonobject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(Throwable error, int errorCode) {
        // A failed page request resets loading and rolls the page back as in onMessage; failed
        // status or delete requests only drop their queued row and leave the list unchanged.
        switch (errorCode) {
            case 1001:
                isLoading = false;
                if (currentPage > 1) {
                    currentPage--;
                }
                Toast.makeText(context, "Request can't proceed now. Try again later!",
                        Toast.LENGTH_SHORT).show();
                break;
            case 1002:
                pendingStatusTodos.remove(0);
                break;
            case 1003:
                pendingRemoveTodos.remove(0);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag after the reload request means later resumes skip reloading until the
        // next change sets it again.
        if (AppState.getInstance().todoChanged) {
            currentPage = 1;
            loadTodos();
            AppState.getInstance().todoChanged = false;
        }
    }

    @Override
    public void onTodoSaved() {

    }
}
