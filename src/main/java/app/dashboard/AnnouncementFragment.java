/*
 * Shows the dashboard's announcement card. onCreateView inflates the layout and checks each
 * required child view, onViewCreated caches those views and wires the view-more link, and each
 * onResume posts a request with request id 1001. onMessage takes the reply for that id, parses the
 * announcements and the empty-screen details with Gson, builds a new adapter, and updates the
 * spinner, view-more link and empty card. onError hides the spinner and falls back to the empty
 * card when nothing is listed. Both retry callbacks call onResume, so a retry sends the same
 * request again.
 */
package app.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Dashboard.AnnouncementList;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.EmptyListBinding;
import app.ui.dashboard.AnnouncementAdapter;
import app.ui.helpers.UiHelper;
import androidx.navigation.Navigation;
import app.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the ErrorListener that receives network replies and as the AnnouncementHost
 * handed to AnnouncementAdapter.
 */
public class AnnouncementFragment extends Fragment implements ErrorListener, AnnouncementAdapter.AnnouncementHost {

    public static final String TAG = AnnouncementFragment.class.getName();
    /**
     * Set only in onCreateView. onMessage and onError read binding.noDataCard from it, so it must
     * exist before any reply arrives.
     */
    public EmptyListBinding binding;
    /**
     * These fields are filled in onViewCreated. The noDataView inside onCreateView is a separate
     * local that shadows the field.
     */
    public View rootView, noDataView;
    public LinearLayoutManager layoutManager;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public Context context;
    public AppPreferences helper;
    public AnnouncementAdapter adapter;
    public EmptyScreenData emptyScreenData;

    /**
     * Replaced rather than changed on each successful reply. setupRecycler hands whichever list is
     * current at that moment to a new adapter.
     */
    public ArrayList<AnnouncementList> announcements = new ArrayList<>();
    public AppCompatTextView viewMore;

    /**
     * The shared LeadNetworkCaller.INSTANCE. onResume sets loggingEnabled on this object, so every
     * holder of the same instance sees the change.
     */
    public LeadNetworkCaller loader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is cast to ConstraintLayout below, so the layout's top element must be one.
        View root = getLayoutInflater().inflate(R.layout.fragment_dashboard_announcement, null, false);
        // Names the first required view that was not found. Each failed check sets it and falls
        // through to the throw at the end.
        String missingId;
            AppCompatImageView appCompatImageView14 = root.findViewById(R.id.appCompatImageView14);
            // The checks run in a fixed order: appCompatImageView14, no_data_View,
            // progress_bar_load_tasks, recycler_announcement, then viewMore. The first missing one
            // names the exception.
            if (appCompatImageView14 != null) {
                    View noDataView = root.findViewById(R.id.no_data_View);
                    if (noDataView != null) {
                        ActionCardBinding actionCardBinding = ActionCardBinding.bind(noDataView);
                            ProgressBar progressBarLoadTasks = root.findViewById(R.id.progress_bar_load_tasks);
                            if (progressBarLoadTasks != null) {
                                    RecyclerView recyclerAnnouncement = root.findViewById(R.id.recycler_announcement);
                                    if (recyclerAnnouncement != null) {
                                            AppCompatTextView viewMore = root.findViewById(R.id.viewMore);
                                            if (viewMore != null) {

                                                    binding = new EmptyListBinding(
                                                            (ConstraintLayout) root, appCompatImageView14, actionCardBinding,
                                                            progressBarLoadTasks, recyclerAnnouncement, viewMore);
                                                    // onViewCreated later looks up the same IDs again on
                                                    // this returned view.
                                                    return binding.root;
                                                }
                                            missingId = "viewMore";
                                        } else {
                                            missingId = "recyclerAnnouncement";
                                        }
                                    } else {
                                        missingId = "progressBarLoadTasks";
                                    }
                                } else {
                                    missingId = "noDataView";
                                }
                            } else {
                                missingId = "appCompatImageView14";
                            }

        // Reached only after a failed check. For example, a layout without viewMore throws with a
        // message ending in viewMore.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        // Re-finds the views that onCreateView checked. onMessage and onError use these fields.
        recyclerView = rootView.findViewById(R.id.recycler_announcement);
        progressBar = rootView.findViewById(R.id.progress_bar_load_tasks);
        noDataView = rootView.findViewById(R.id.no_data_View);
        viewMore = rootView.findViewById(R.id.viewMore);
        // A tap on viewMore opens the nav_announcement destination through
        // AnnouncementNavClickListener.
        viewMore.setOnClickListener(new AnnouncementNavClickListener(this));


        // loader and helper are set here, and onViewCreated runs before onResume, which needs both
        // to build and send the request.
        loader = LeadNetworkCaller.INSTANCE;
        helper = new AppPreferences(context);
        ApiService apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        getActivity();

    }

    /**
     * Creates a new layout manager and a new adapter on every call instead of updating the old
     * adapter. It must run after announcements has been reassigned, and onMessage calls it on
     * every successful reply.
     */
    public final void setupRecycler() {

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that changes in the adapter's content do not change the
        // RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        adapter = new AnnouncementAdapter(context, this, announcements,3);
        recyclerView.setAdapter(adapter);


    }

    /**
     * Runs on every resume and on every retry tap, so each return to the fragment fetches the
     * first page again.
     */
    @Override
    public void onResume() {
        super.onResume();

        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(helper,requestParams,"tenant_id");
        UiHelper.putUserIdAndPair(helper,requestParams,"staff_id","page_number","1");
        loader.loggingEnabled = false;
        // Request id 1001 is what routes the reply to the matching case in onMessage and onError.
        loader.postLead(context, this,"https://api.service.example/api/get-announcements", requestParams, 1001);

    }

    /**
     * Only id 1001 is handled. Replies with any other id are ignored.
     */
    @Override
    public void onMessage(String msg, int id) {
        switch (id) {

            case 1001: {
                try {
                    Log.e(TAG, "Announcement: " + msg);
                    JSONObject Object = new JSONObject(msg);
                    // success is compared as a string. Both a JSON boolean true and the text
                    // "true" in any letter case pass.
                    if (Object.optString("success").equalsIgnoreCase("true")) {
                        // The shared AppState refresh flag is cleared only after a successful
                        // reply and stays set when the reply fails.
                        AppState.getInstance().needToRefreshPage = false;
                        Gson fp = new Gson();
                        // If data is absent or is not an object, the JSONObject constructor throws
                        // JSONException. Control then jumps to the finally block with the old list
                        // kept.
                        JSONObject Object2 = new JSONObject(Object.optString("data"));
                        // The token supplies the generic ArrayList<AnnouncementList> type that
                        // Gson needs, which a plain class literal cannot express.
                        Type founderType = new AnnouncementListTypeToken(this).getType();
                        ArrayList<AnnouncementList> statusLists = fp.fromJson(Object2.optString("announcements"), founderType);
                        // A null or empty result clears the previous announcements, so a refresh
                        // reflects items removed on the server.
                        if (CommonUtils.isNotEmptyList(statusLists)) {
                            announcements = statusLists;
                        } else {
                            announcements = new ArrayList<>();
                        }
                        setupRecycler();
                        // Refreshed only on a successful reply, so onError and later failures
                        // reuse the last parsed details for the empty card and its link.
                        emptyScreenData = fp.fromJson(Object2.optString("empty_data_details"), EmptyScreenData.class);

                    } else {
                        // A failed reply shows the server's message and leaves announcements and
                        // the adapter as they were.
                        Toast.makeText(getActivity(), Object.optString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    // A malformed reply is only printed. The finally block still updates the
                    // views.
                    e.printStackTrace();
                } finally {
                    // The finally block runs on success, on a server failure and on a parse error,
                    // so the spinner is hidden whenever a reply arrives.
                    progressBar.setVisibility(View.GONE);

                    // For example, 5 announcements show viewMore, while 3 or fewer hide it.
                    viewMore.setVisibility(announcements.size() > 3? View.VISIBLE: View.GONE);

                    // adapter may still be null if no response has reached setupRecycler. The
                    // second callback calls onResume() again to resend the request.
                    CommonUtils.bindEmptyScreenView(context, emptyScreenData, binding.noDataCard,
                            adapter, noDataView, v -> {
                                // The link target comes from emptyScreenData, as last parsed.
                                NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
                                UiHelper.navigateToLinkData(emptyScreenData, context, navController);
                            }, v -> {

                                onResume();
                            });

                }
            }
        }
    }

    @Override
    public void onError(Throwable e, int id) {
        // noDataView is shown, with its retry, only when adapter is null or getItemCount() returns
        // 0, and viewMore is hidden then.
        progressBar.setVisibility(View.GONE);
        // For example, if an earlier load filled the adapter, a failed refresh keeps those rows on
        // screen and only hides the empty card.
        if (adapter != null && adapter.getItemCount() != 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            CommonUtils.bindEmptyScreenView(context, emptyScreenData, binding.noDataCard, adapter, noDataView,
                    v -> UiHelper.navigateToLinkData(emptyScreenData, context, Navigation.findNavController(getActivity(), R.id.nav_host_fragment)),
                    v -> onResume());
            viewMore.setVisibility(View.GONE);
        }
    }

}
