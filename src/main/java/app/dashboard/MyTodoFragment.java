package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Todo.ToDoListModel;

import app.ui.helpers.UiHelper;
import androidx.navigation.Navigation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util.CommonUtils;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.network2.TodoNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.ListWithStatusBinding;
import app.ui.dashboard.ToDoAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTodoFragment extends Fragment implements ErrorListener, ToDoAdapter.ToDoListener {

    public View mainView;
    public Context context;

    public RecyclerView recyclerView;
    public ToDoAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Replaced rather than cleared on each list reply; the adapter is then rebuilt over the new
     * list.
     */
    public ArrayList<ToDoListModel> todoList = new ArrayList<>();
    /**
     * Nothing in this class changes it, so every list request asks for page 1.
     */
    public int pageNumber = 1;
    public int selectedPosition;
    // Rows whose status (1002) reply is awaited, oldest first.
    public final ArrayList<ToDoListModel> pendingStatusTodos = new ArrayList<>();

    public LeadNetworkCaller requestHelper;
    public AppPreferences session;
    /**
     * Status changes use this caller and the Retrofit service, not the shared requestHelper that
     * loads the list.
     */
    public TodoNetworkCaller apiHelper;
    public ApiService service;
    public View noDataView;
    public ProgressBar progressBar;
    public EmptyScreenData emptyScreenData;
    public ListWithStatusBinding binding;

    public AppCompatTextView viewMoreButton;


    @Override
    public void onResume() {
        super.onResume();
        JsonObject parama = new JsonObject();
        UiHelper.putTenantId(session, parama, "tenant_id");
        UiHelper.putUserId(session, parama, "staff_id");
        parama.addProperty("page_number", String.valueOf(pageNumber));

        requestHelper.loggingEnabled = false;
        requestHelper.postLead(context, this, "https://api.backend.example/api/todos-list", parama, 1001);
    }

    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new ToDoAdapter(context, todoList, this, 3);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same lookup chain as the tasks card but with recycler_unfinished, so a missing
        // view throws with its binding name, such as recyclerUnfinished.
        View view = getLayoutInflater().inflate(R.layout.fragment_dashboard_my_todo, null, false);
        int viewId = R.id.no_data_View;
        View noDataRoot;
        String missingId;
        if ((noDataRoot = view.findViewById(viewId)) != null) {
            ActionCardBinding noDataBinding = ActionCardBinding.bind(noDataRoot);
            viewId = R.id.progress_bar_load_tasks;
            ProgressBar loadingBar;
            if ((loadingBar = (ProgressBar) view.findViewById(viewId)) != null) {
                viewId = R.id.recycler_unfinished;
                RecyclerView todoRecycler;
                if ((todoRecycler = (RecyclerView) view.findViewById(viewId)) != null) {
                    viewId = R.id.viewMore;
                    AppCompatTextView moreText;
                    if ((moreText = (AppCompatTextView) view.findViewById(viewId)) != null) {
                        binding = new ListWithStatusBinding((ConstraintLayout) view, noDataBinding, loadingBar, todoRecycler, moreText);
                        return binding.root;
                    }

                    missingId = "viewMore";
                } else {
                    missingId = "recyclerUnfinished";
                }
            } else {
                missingId = "progressBarLoadTasks";
            }
        } else {
            missingId = "noDataView";
        }

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onToDoAction(int position, String value) {
        switch (value) {
            case "unfinished":
                selectedPosition = position;
                // The row itself is queued before sending, because the reply carries only the
                // request code and not the item.
                pendingStatusTodos.add(todoList.get(position));
                // The action name is sent as the new status.
                updateStatus(todoList.get(position).getTodo_id(), "unfinished");
                break;
            case "completed":
                selectedPosition = position;
                pendingStatusTodos.add(todoList.get(position));
                updateStatus(todoList.get(position).getTodo_id(), "completed");
                break;
            default:
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.mainView = view;
        this.context = view.getContext();
        this.recyclerView = this.mainView.findViewById(R.id.recycler_unfinished);
        noDataView = mainView.findViewById(R.id.no_data_View);
        progressBar = mainView.findViewById(R.id.progress_bar_load_tasks);
        viewMoreButton = mainView.findViewById(R.id.viewMore);
        // Stays hidden until a list reply holds more than 3 rows.
        viewMoreButton.setVisibility(View.GONE);
        viewMoreButton.setOnClickListener(new ToDoNavigationListener(this));
        session = new AppPreferences(context);
        // Created with this fragment; status replies are handled in onMessage and onError with
        // code 1002.
        apiHelper = new TodoNetworkCaller(getActivity(),this);
        service = ApiClient.getRetrofit(context).create(ApiService.class);
        requestHelper = LeadNetworkCaller.INSTANCE;
    }

    @Override
    public void onMessage(String responseBody, int requestCode) {
        switch (requestCode) {
            case 1001: {
                try {
                    Log.e("DashboardFragment", "RegistrationConfigResponse: " + responseBody);
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // optString turns a JSON true into "true", so a boolean and a string both
                    // pass; any other value shows the server message and keeps the old list.
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        AppState.getInstance().setLoading(false);

                        // data is parsed again from its string form; a missing key gives an empty
                        // string, which makes this throw JSONException.
                        JSONObject jsonObjectData = new JSONObject(jsonObject.optString("data"));

                        ArrayList<ToDoListModel> parsedList = new Gson().fromJson(jsonObjectData.optString("todo_list"), new ToDoListTypeToken(MyTodoFragment.this).getType());
                        // A null or empty parsed list clears the previous entries.
                        if(CommonUtils.isNotEmptyList(parsedList)){
                            todoList = parsedList;
                        } else {
                            todoList = new ArrayList<>();
                        }
                        setupRecyclerView();

                        // A missing empty_data_details also comes through as an empty string,
                        // which Gson turns into null.
                        this.emptyScreenData =  new Gson().fromJson( jsonObjectData.optString("empty_data_details"), EmptyScreenData.class);
                    } else {
                        Toast toast = Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught here; other exceptions, such as a Gson
                    // JsonSyntaxException, propagate after the finally block runs.
                    e.printStackTrace();
                } finally {
                    progressBar.setVisibility(View.GONE);
                    // Runs after every list reply, including a failed one. Example: 4 rows show
                    // view-more, and 3 rows or none hide it.
                    viewMoreButton.setVisibility(todoList.size() > 3 ? View.VISIBLE : View.GONE);
                    // adapter is still null if no list reply has succeeded yet.
                    CommonUtils.bindEmptyScreenView(context, emptyScreenData, binding.listLayout, adapter, noDataView,
                            (view -> openTODOList()), (view -> onResume()));
                }
                break;
            }

            case 1002: {
                // The oldest queued row is removed before parsing, so each reply matches its row
                // only if replies arrive in the order the requests were sent; an empty queue
                // throws IndexOutOfBoundsException.
                ToDoListModel changedTodo = pendingStatusTodos.remove(0);
                try {
                    Log.e("DashboardFragment", "TODOStatusResponse: " + responseBody);
                    JSONObject jsonObject = new JSONObject(responseBody);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        // Flip the local status once the server accepted the change
                        if (changedTodo.getStatus().equalsIgnoreCase("unfinished")) {
                            // Example: a row that was unfinished becomes completed, and a row with
                            // any other status becomes unfinished.
                            changedTodo.setStatus("completed");
                        } else {
                            changedTodo.setStatus("unfinished");
                        }
                        // The row is redrawn with its new status; a failed reply leaves the
                        // removed row unchanged.
                        setupRecyclerView();
                    } else {
                        Toast toast = Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }

    public void openTODOList() {
        // Opens the link from emptyScreenData of the last successful list reply, which is null
        // until such a reply sets it.
        UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment));
    }

    @Override
    public void onError(Throwable throwable, int requestReason) {
        // A failed status request still removes the oldest queued row, so later replies keep
        // matching their rows.
        if (requestReason == 1002) pendingStatusTodos.remove(0);
        progressBar.setVisibility(View.GONE);
        // Rows already on screen stay visible; otherwise the empty screen is shown and view-more
        // is hidden.
        if (adapter != null && adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            CommonUtils.bindEmptyScreenView(context, emptyScreenData, binding.listLayout, adapter, noDataView,
                    (view -> openTODOList()), (view -> onResume()));
            viewMoreButton.setVisibility(View.GONE);
        }
    }

    public final void updateStatus(String id, String status) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        UiHelper.putUserIdAndPair(session, params, "staff_id", "todo_id", id);
        params.addProperty("status", status);
        apiHelper.changeTodoStatus(service, 1002, params);
    }
}
