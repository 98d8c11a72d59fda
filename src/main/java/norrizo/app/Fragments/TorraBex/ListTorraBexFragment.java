/*
 * Shows post inspections in a two-tab pager ("MY" and "ALL") with a floating button menu for
 * starting a new one, and can open CreateTorraBex directly when launched with an estimate id.
 * onCreate reads that id from the arguments. onViewCreated wires the buttons, shows a one-time
 * TapTargetSequence tutorial, builds the tabs and the network clients, and then sends
 * loadTorraBexFromEstimate with flag 414151. onMessage parses the reply for that flag and starts
 * CreateTorraBex with the parsed model. onValue does the same launch for a model delivered through
 * GenericCallback.
 */
package norrizo.app.Fragments.TorraBex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.TorraBex.CreateTorraBex;
import norrizo.app.Activities.TorraBex.TorraBexSearchActivity;
import norrizo.app.Models.EstimateModels.EstimateListItem;
import norrizo.app.Models.TorraBex.PostInspDetailsResponseModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.R;

import app.inspection.MyTorraBexFragment;
import app.inspection.TorraBexListFragment;
import app.inspection.MenuToggleClickListener;
import app.inspection.CreateTorraBexClickListener;
import app.inspection.SearchEstimateClickListener;
import app.inspection.TutorialStepListener;
import app.callbacks.GenericCallback;
import app.events.ErrorListener;
import app.tab.TabItem;
import app.pager.ViewPagerItemAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller;
import app.session.AppConfig;
import app.session.AppPreferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public, and the click and tutorial listeners are each constructed with this fragment.
 * The network reply arrives in onMessage through ErrorListener.
 */
public class ListTorraBexFragment extends Fragment implements GenericCallback, ErrorListener {
    public View rootView;

    public TabLayout tabLayout;
        public ViewPager viewPager;
        public Context context;
public ShowCaseState showCaseState;
        public FloatingActionButton fabCreateInspection, fabCreateBlank, fabSelectEstimate;
        /**
         * Boxed flag that starts false; when it is true at onResume, the main button's click
         * listener is run again.
         */
        public Boolean pendingFabClick = false;
public Animation fabCloseAnim, fabOpenAnim, fabRotateAntiClockAnim, fabRotateClockAnim ;
        public TextView detailText, normalText;
        public String logTag = ListTorraBexFragment.class.getName();
        public NetworkCaller apiClient;
        public ApiService apiService;
        public AppPreferences userSession;
        /**
         * An empty value means no automatic fetch. It is filled only on a fresh onCreate and
         * cleared once the request is sent, so a later onViewCreated on the same instance does not
         * send the request again.
         */
        public String estimateId = "";
        /**
         * One empty Bundle built in onViewCreated and given as arguments to both tab fragments.
         */
        public Bundle args;

        @Override
        public void onValue(Object data) {
            // The cast assumes the callback always delivers a PostInspDetailsResponseModel; any
            // other type throws ClassCastException here.
            PostInspDetailsResponseModel postInspDetailsResponseModel = (PostInspDetailsResponseModel) data;

            Intent intent = new Intent(getActivity(), CreateTorraBex.class);
            // Uses the same extra key as the 414151 branch of onMessage, so CreateTorraBex
            // receives the model the same way from both paths.
            intent.putExtra("data_via details", postInspDetailsResponseModel);
            context.startActivity(intent);
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
            // A restored fragment has a non-null savedInstanceState and skips this, so a recreated
            // screen does not reopen CreateTorraBex. A missing key yields null, which
            // TextUtils.isEmpty treats as empty, so no fetch follows.
            if (savedInstanceState == null && getArguments() != null){
                estimateId = getArguments().getString("estimate_detail_id");
            }

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(R.layout.fragment_list_post_inspection, container, false);
        }

        @Override
        public boolean onOptionsItemSelected(final MenuItem item) {
            // Only the search item is handled here; returning false for other ids lets other menu
            // handlers process them.
            switch (item.getItemId()) {
                case R.id.action_search:
                    TorraBexSearchActivity.start(getActivity());
                    return true;
                default:
                    break;
            }
            return false;
        }

        @Override
        public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
            this.rootView = view;
           context = rootView.getContext();
            args = new Bundle();
            fabCreateInspection = rootView.findViewById(R.id.fab_create_post_inspection);
            // When creation is not allowed, the main button is hidden, and the tutorial below is
            // skipped by the same config check.
            fabCreateInspection.setVisibility(AppConfig.getInstance().canCreateTorraBex ? View.VISIBLE : View.GONE);
            fabCreateBlank = (FloatingActionButton) rootView.findViewById(R.id.fab1);
            fabSelectEstimate = (FloatingActionButton) rootView.findViewById(R.id.fab2);


            // The four animations are loaded with the application context each time the view is
            // created.
            fabCloseAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fab_close);
            fabOpenAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fab_open);
            fabRotateClockAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fab_rotate_clock);
            fabRotateAntiClockAnim = AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.fab_rotate_anticlock);
            detailText = (TextView) rootView.findViewById(R.id.textview_detail);
            normalText = (TextView) rootView.findViewById(R.id.textview_normal);


            // Each listener receives this fragment, giving it access to the public buttons, texts
            // and animations above.
            fabCreateInspection.setOnClickListener(new MenuToggleClickListener(this));
            fabCreateBlank.setOnClickListener(new CreateTorraBexClickListener(this));
            fabSelectEstimate.setOnClickListener(new SearchEstimateClickListener(this));

            userSession = new AppPreferences(context);
            showCaseState = userSession.getShowCaseState();
            // Runs only when creation is allowed and the stored showcase state says the
            // create-button tutorial has not been marked as shown. The views array holds the three
            // buttons in the same order as the tutorial targets.
            if (AppConfig.getInstance().canCreateTorraBex && !showCaseState.getCreate_post_inspect_btn()) {
                View[] views = {
                        fabCreateInspection,
                        fabCreateBlank,
                        fabSelectEstimate
                };
                // Highlights the main button, then the blank-creation button, then the estimate
                // button. Each target is cancelable, so the user can dismiss it.
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(fabCreateInspection, "Add Post Inspection", "To complete a post-inspection report, tap the plus icon.")
                                        .dimColor(R.color.grey_80)
                                        .outerCircleColor(R.color.red)
                                        .drawShadow(true)
                                        .targetRadius(50)
                                        .titleTextColor(android.R.color.white)
                                        .descriptionTextColor(android.R.color.white)
                                        .transparentTarget(true)
                                        .cancelable(true),
                                TapTarget.forView(fabCreateBlank, "Create Post Inspection", "If no estimate exists, you can start with a blank post inspection by tapping here.")
                                        .dimColor(R.color.grey_80)
                                        .outerCircleColor(R.color.red)
                                        .drawShadow(true)
                                        .targetRadius(50)
                                        .titleTextColor(android.R.color.white)
                                        .descriptionTextColor(android.R.color.white)
                                        .transparentTarget(true)
                                        .cancelable(true),
                                TapTarget.forView(fabSelectEstimate, "Select A Completed Estimate/Job", "If you're completing an inspection for an existing estimate, tap here.")
                                        .dimColor(R.color.grey_80)
                                        .outerCircleColor(R.color.red)
                                        .drawShadow(true)
                                        .targetRadius(50)
                                        .titleTextColor(android.R.color.white)
                                        .descriptionTextColor(android.R.color.white)
                                        .transparentTarget(true)
                                        .cancelable(true))
                        .listener(new TutorialStepListener(this, views))
                        .start();
            }

            tabLayout = rootView.findViewById(R.id.expense_type_tabs);
            viewPager = (rootView.findViewById(R.id.view_pager_expense));
            ArrayList<TabItem> tabs = new ArrayList<>();
            // Tab order is fixed: index 0 is "MY" and index 1 is "ALL". Both fragments share the
            // single args Bundle.
            Fragment myFragment = new MyTorraBexFragment();
            myFragment.setArguments(args);
            tabs.add(new TabItem(myFragment, "MY"));
            Fragment allFragment = new TorraBexListFragment();
            allFragment.setArguments(args);
            tabs.add(new TabItem(allFragment, "ALL"));
            // Uses the child fragment manager because the tab fragments are nested inside this
            // fragment.
            final ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(getChildFragmentManager(), tabs);

            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

            userSession = new AppPreferences(context);
            // Both clients must exist before the request below; creating them after the estimateId
            // check would make loadTorraBexFromEstimate fail on null.
            apiService = ApiClient.getRetrofit(context).create(ApiService.class);
            apiClient = new NetworkCaller(context,this);

            // A non-empty estimate id triggers an immediate fetch; a successful reply opens
            // CreateTorraBex on top of this screen.
            if (!TextUtils.isEmpty(estimateId)){
                // The raw id is wrapped in an EstimateListItem, and its getId is sent as
                // detail_estimate_id together with the session's tenant id.
                EstimateListItem estimate = new EstimateListItem(estimateId);

                JsonObject params = new JsonObject();
                params.addProperty("tenant_id", userSession.getUserDetails().getTenant_id());
                params.addProperty("detail_estimate_id", estimate.getId());
                // 414151 is the flag that the matching case in onMessage handles.
                apiClient.loadTorraBexFromEstimate(apiService, 414151, params);
                estimateId = "";
            }

        }

        @Override
        public void onResume() {
            super.onResume();
            if (pendingFabClick)
                fabCreateInspection.performClick();
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            // Only changes visibility. action_search must already be in the menu, because findItem
            // returns null otherwise and setVisible would throw.
            menu.findItem(R.id.action_search).setVisible(AppConfig.getInstance().canViewOwnTorraBex || AppConfig.getInstance().canViewAllTorraBex);
        }

        @Override
        public void onMessage(String message, int flag) {
            // Only flag 414151 is handled; replies carrying any other flag are ignored.
            switch (flag) {
                case 414151:
                    try {
                        Log.e(logTag, "PropertyResponse: " + message);
                        JSONObject jsonObject = new JSONObject(message);
                        // optString returns "" when success is missing, so that case falls into
                        // the toast branch; the message shown may then be empty too.
                        if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                            // data is read as text and parsed again. If it is absent, the empty
                            // string makes JSONObject throw, the exception is printed below and no
                            // screen opens.
                            JSONObject dataObject = new JSONObject(jsonObject.optString("data"));
                            String postInspectJsonStr = dataObject.optString("post_inspection_data");
                            Gson gson = new Gson();
                            // Gson returns null for an empty string, so a missing
                            // post_inspection_data starts CreateTorraBex with a null extra.
                            PostInspDetailsResponseModel postInspDetailsResponseModel = gson.fromJson(postInspectJsonStr, PostInspDetailsResponseModel.class);

                            Intent intent = new Intent(context, CreateTorraBex.class);
                            intent.putExtra("data_via details", postInspDetailsResponseModel);
                            context.startActivity(intent);

                        } else {
                            Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onError(Throwable t, int flag) {

        }
    }
