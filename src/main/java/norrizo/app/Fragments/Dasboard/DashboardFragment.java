/*
 * Shows a dashboard screen that loads its content through a fixed chain of requests and fills
 * sliders, tabs, invoice and estimate lists, a time-booked figure and a marketing image from the
 * replies. onResume starts the chain with request 1001 when the device is online. onMessage
 * handles each reply by request code, and both its 1001 branch and onError then start request
 * 1002; handling the 1002 reply hides the loading layout and refreshes module statuses. A review
 * prompt stores the user's answer and navigation target in fields, and the 1003 reply later reads
 * them to choose between rating the app and offering a support route. Connectivity changes reach
 * onResult while the fragment is started, which either retries the load or shows a retry snackbar.
 */
package norrizo.app.Fragments.Dasboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.R;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Controller.DataController;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.Dashboard.DashboardBottomCardData;
import norrizo.app.Models.Dashboard.DashboardSliderList;
import norrizo.app.Models.Dashboard.MarketingData;
import norrizo.app.Models.MaintenanceMode;
import norrizo.app.Models.ModuleStatus;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.Utils.NorriZoApplication;

import androidx.navigation.Navigation;
import app.util.CommonUtils;

import app.dashboard.AnnouncementFragment;
import app.dashboard.DashboardActivityLogFragment;
import app.dashboard.DashboardEstimateCardTypeToken;
import app.dashboard.DashboardBottomCardTypeToken;
import app.dashboard.DashboardSliderTypeToken;
import app.dashboard.MyTasksFragment;
import app.dashboard.MyTodoFragment;
import app.dashboard.RewardDialogFragment;
import app.callbacks.SequenceCallback;
import app.callbacks.TextCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.core.ProItemResolver;
import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.BooleanResultCallback;
import app.session.ColoredLinkSpan;
import app.session.ConfirmYesClickListener;
import app.session.NetworkStateReceiver;
import app.session.NoDismissListener;
import app.tab.TabItem;
import app.ui.binding.FragmentDashboardBinding;
import app.ui.binding.LottieStateBinding;
import app.ui.dashboard.DashboardSliderAdapter;
import app.ui.dashboard.TimeLogAdapter;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

/**
 * Acts as its own listener in four roles: view clicks, network replies by request code, slider
 * taps and connectivity results. Every callback it starts therefore comes back to this same
 * instance.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, ErrorListener, DashboardSliderAdapter.SliderListener,
        BooleanResultCallback {

    /**
     * Slider entries decoded from the headers array of the 1001 reply. Each reply replaces the
     * whole list, and onSliderClick indexes into it by adapter position.
     */
    public ArrayList<DashboardSliderList> sliderList = new ArrayList<>();
    /**
     * Pages for the view pager. The list is cleared and rebuilt on every 1001 reply, so repeated
     * loads don't stack duplicate tabs.
     */
    public List<TabItem> tabs = new ArrayList<>();
    /**
     * Passed to every tab fragment as the client_id argument. It stays empty unless something
     * assigns it from outside this class.
     */
    public String clientId = "";
    public Context context;
    /**
     * Shared by the three setup methods. Each of them builds a fresh manager, so this field only
     * holds the last one created.
     */
    public LinearLayoutManager layoutManager;
    public TabLayout dashboardTabs;
    public ViewPager viewPager;
    public RecyclerView sliderRecycler, invoiceRecycler, estimateRecycler;
    public TimeLogAdapter estimateAdapter, invoiceAdapter;
    /**
     * Estimate rows from the 1002 reply, replaced by the newly parsed list on each reply.
     */
    public ArrayList<DashboardBottomCardData> estimateCards = new ArrayList<>();
    public ConstraintLayout timeBookedCard;
    /**
     * Invoice rows from the 1002 reply, replaced by the newly parsed list on each reply.
     */
    public ArrayList<DashboardBottomCardData> invoiceCards = new ArrayList<>();
    public DashboardSliderAdapter sliderAdapter;
    public AppCompatTextView timeBookedToday;
    public View rootView;
    /**
     * Created in onViewCreated. onResume and the request builders read tenant and user ids from
     * it, so they depend on the view having been created first.
     */
    public AppPreferences userSession;
    /**
     * Captured in onCreateOptionsMenu so that onResume can hide the filter item later. It is null
     * until the menu has been created.
     */
    public Menu menu;
    /**
     * Last button result from the review dialog. The 1003 branch compares it with Yes to choose
     * between the rating flow and the improvement prompt.
     */
    public String reviewAnswer = "";
    /**
     * Request type of the most recent review-status update. It is set before that request is sent,
     * so the 1003 reply can tell which kind of update it answers.
     */
    public String requestType;
    /**
     * Support navigation target saved when the review dialog is answered. It is used if the user
     * later accepts the improvement prompt.
     */
    public NavigatorData pendingNavigatorData;
    /**
     * Sent as request_type and compared case-insensitively with requestType in the 1003 branch.
     */
    public String enjoyingCpRequestType = "enjoying_cp";
    /**
     * Second request type compared in the 1003 branch; a match there starts no follow-up.
     */
    public String reviewSubmittedRequestType = "review_submitted";
    /**
     * Holds the last retry snackbar so that onPause and onResume can dismiss it.
     */
    public Snackbar snackbar;
    /**
     * Built in onCreateView. onViewCreated, onMessage and onError reach the loading layout, the
     * cards and the marketing image through it.
     */
    public FragmentDashboardBinding binding;

    /**
     * Attaches an empty arguments bundle; this class reads nothing back from its arguments.
     */
    public static DashboardFragment newInstance() {
        Bundle args = new Bundle();
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        // The retry snackbar is indefinite and stays until dismissed, so leaving the screen clears
        // it here, including one that is queued but not yet shown.
        super.onPause();
        // Check if the snackbar is showing
        if (snackbar != null) {
            if (snackbar.isShownOrQueued())
                // Dismiss the snackbar if it is showing
                snackbar.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume checks the logout flag first, including resumes triggered by Retry and by
        // connectivity returning.
        NorriZoApplication norriZoApplication = NorriZoApplication.getInstance();
        if (norriZoApplication.isLogout()) {
            // On logout, HomeActivity is started and finishAffinity closes this activity and those
            // below it. The early return skips the dashboard request.
            startActivity(new Intent(context, HomeActivity.class));
            requireActivity().finishAffinity();
            return;
        }

        // The 1001 chain starts only when the device is connected. When offline, the retry
        // snackbar lets the user rerun onResume by hand.
        if (CommonUtils.isNetworkConnected(context)) {
            if (snackbar != null) {
                if (snackbar.isShownOrQueued())
                    // Dismiss the snackbar if it is showing
                    snackbar.dismiss();
            }

            // The request body carries tenant_id and staff_id, both taken from userSession.
            JsonObject requestParams = new JsonObject();

            UiHelper.putTenantId(userSession, requestParams, "tenant_id");
            UiHelper.putUserId(userSession, requestParams, "staff_id");

            LeadNetworkCaller leadNetworkCaller = LeadNetworkCaller.INSTANCE;
            // The caller is a shared singleton, so this flag is set on the one instance used for
            // every request from this class.
            leadNetworkCaller.loggingEnabled = false;
            // The loading layout shown here is hidden only by the 1002 handling or by a 1002
            // error, so it covers the whole chain.
            binding.loadingLayout.setVisibility(View.VISIBLE);
            // Code 1001 sends the reply to the first case of onMessage, or to onError; both
            // continue with loadOtherData.
            leadNetworkCaller.postLead(context, this, "https://api.builder.example/api/get-dashboard-data",
                    requestParams, 1001);
        } else {
            showRetrySnackbar();
        }

        try {
            // findItem returns null when the menu lacks the item, and the resulting exception is
            // swallowed. The filter item is kept hidden while this screen is shown.
            if (menu != null && menu.findItem(R.id.action_filter).isVisible()) {
                menu.findItem(R.id.action_filter).setVisible(false);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for connectivity results through onResult, only for the span between onStart
        // and onStop.
        NetworkStateReceiver.INSTANCE.receiverListener = this;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters this fragment; onStart registers it again.
        if (NetworkStateReceiver.INSTANCE.receiverListener == this) {
            // The listener is cleared only while it is still this fragment, so a listener set by
            // another screen since onStart stays in place.
            NetworkStateReceiver.INSTANCE.receiverListener = null;
        }
    }

    /**
     * Requests module statuses with only tenant_id and stores the parsed ModuleStatus in
     * userSession. It runs from onViewCreated and again after each 1002 reply that onMessage
     * handles. It uses its own listener, so code 0 never reaches the fragment's onMessage.
     */
    public final void loadModuleStatuses() {
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(userSession, requestParams, "tenant_id");

        LeadNetworkCaller.INSTANCE.postLeadWithCallback(context, new ErrorListener() {
            @Override
            public void onMessage(String message, int requestType) {
                try {
                    Log.e("DashboardFragment", "status: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    // success is compared as text ignoring case, so both a JSON true and the
                    // string True pass. Anything else, including a missing field that optString
                    // turns into an empty string, leaves the stored status as it was.
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        ModuleStatus moduleStatus;
                        if (jsonObject.has("data")) {
                            // The data value is read back as text and decoded by Gson into
                            // ModuleStatus.
                            moduleStatus = new Gson().fromJson(jsonObject.optString("data"), ModuleStatus.class);
                            Log.d("DashboardFragment", "Module status" + moduleStatus);
                            userSession.setModuleStatus(moduleStatus);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored, which keeps whatever status was stored before.
            @Override
            public void onError(Throwable th, int requestType) {
            }
        }, "get-module-statuses", requestParams, 0);
    }

    /**
     * Called only after a 1001 response has been handled or has failed. Its result comes back to
     * onMessage under code 1002.
     */
    public final void loadOtherData() {
        // Sends the same tenant_id and staff_id pair as the 1001 request.
        JsonObject requestParams = new JsonObject();

        UiHelper.putTenantId(userSession, requestParams, "tenant_id");
        UiHelper.putUserId(userSession, requestParams, "staff_id");

        LeadNetworkCaller leadNetworkCaller = LeadNetworkCaller.INSTANCE;
        leadNetworkCaller.loggingEnabled = false;

        leadNetworkCaller.postLead(context, this, "https://api.builder.example/api/get-dashboard-other-data",
                requestParams, 1002);
    }

    /**
     * Binds rows only when CommonUtils.isNotEmptyList accepts the list. Otherwise the recycler
     * keeps its previous visibility and adapter.
     */
    public final void setupEstimates() {
        if (CommonUtils.isNotEmptyList(estimateCards)) {
            estimateRecycler.setVisibility(View.VISIBLE);
            // A new manager is made for each recycler because a LinearLayoutManager can be
            // attached to only one RecyclerView; the shared field is simply overwritten.
            layoutManager = new LinearLayoutManager(context);
            estimateRecycler.setLayoutManager(layoutManager);
            // setHasFixedSize tells the recycler that adapter changes don't alter its own size,
            // which lets it skip a full relayout on item updates.
            estimateRecycler.setHasFixedSize(true);
            // A fresh TimeLogAdapter is built over the current list on each reply instead of
            // updating the old adapter.
            estimateAdapter = new TimeLogAdapter(context, estimateCards);
            estimateRecycler.setAdapter(estimateAdapter);
        }
    }

    public final void setupInvoices() {
        // Null and empty lists both skip binding, so a reply without invoices leaves the recycler
        // as it was.
        if (invoiceCards != null && invoiceCards.size() > 0) {
            invoiceRecycler.setVisibility(View.VISIBLE);
            layoutManager = new LinearLayoutManager(context);
            invoiceRecycler.setLayoutManager(layoutManager);
            invoiceRecycler.setHasFixedSize(true);
            invoiceAdapter = new TimeLogAdapter(context, invoiceCards);
            invoiceRecycler.setAdapter(invoiceAdapter);
        }
    }

    public final void setupSliders() {
        if (sliderList != null && sliderList.size() > 0) {
            sliderRecycler.setVisibility(View.VISIBLE);
            // Slider cards scroll horizontally, in normal rather than reversed order.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            sliderRecycler.setLayoutManager(layoutManager);
            sliderRecycler.setHasFixedSize(true);
            // The fragment is passed as SliderListener, so taps come back to onSliderClick with
            // the item's position.
            sliderAdapter = new DashboardSliderAdapter(context, sliderList, this);
            sliderRecycler.setAdapter(sliderAdapter);
        }
    }

    public final void setupTabs() {
        try {
            // Pages come from the tabs list built in the 1001 branch. getChildFragmentManager ties
            // the tab fragments to this fragment's lifecycle.
            ViewPagerItemAdapter adapter = new ViewPagerItemAdapter(getChildFragmentManager(), tabs);

            // Set the View Pager Adapter into ViewPager
            viewPager.setAdapter(adapter);
            // setupWithViewPager creates the tabs from the adapter's page titles and keeps tab
            // selection and swiping in step.
            dashboardTabs.setupWithViewPager(viewPager);

        } catch (Exception e) {
            Log.d("DashboardFragment", Objects.requireNonNull(e.getMessage()));
        }
    }

    public final void showRetrySnackbar() {
        // Any exception is swallowed and no snackbar is shown in that case, for example when
        // getString fails after the fragment has detached.
        try {
            // Create the Snackbar
            snackbar = Snackbar.make(rootView, getString(R.string.Nointernet), Snackbar.LENGTH_INDEFINITE);
            // Set an action on it, and a handler
            snackbar.setAction("Retry", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry reruns onResume. That checks logout and connectivity again and, when
                    // online, dismisses this snackbar and restarts the 1001 request.
                    onResume();
                }
            });

            snackbar.setActionTextColor(Color.GREEN);

            snackbar.show();
        } catch (Exception ignored) {
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent and then looks up each required view in a fixed order. The
        // first missing view ends the chain and its name is recorded in missingId.
        View view = getLayoutInflater().inflate(R.layout.fragment_dashboard, null, false);
        String missingId;
        AppCompatImageView appCompatImageView16 = (AppCompatImageView) view.findViewById(R.id.appCompatImageView16);
        if (appCompatImageView16 != null) {
            AppCompatImageView appCompatImageView17 = (AppCompatImageView) view.findViewById(R.id.appCompatImageView17);
            if (appCompatImageView17 != null) {
                ConstraintLayout clEstimate = (ConstraintLayout) view.findViewById(R.id.cl_estimate);
                if (clEstimate != null) {
                    ConstraintLayout clInvoice = (ConstraintLayout) view.findViewById(R.id.cl_Invoice);
                    if (clInvoice != null) {
                        ConstraintLayout clTimeBooked = (ConstraintLayout) view.findViewById(R.id.cl_time_booked);
                        if (clTimeBooked != null) {
                            TabLayout dashboardTabs = (TabLayout) view.findViewById(R.id.dashboard_tabs);
                            if (dashboardTabs != null) {
                                View layoutNoData = view.findViewById(R.id.layout_noData);
                                if (layoutNoData != null) {
                                    // The animation and status text are looked up inside the
                                    // no-data layout rather than the root, and then combined with
                                    // it in a LottieStateBinding.
                                    LottieAnimationView lavprogressBar = (LottieAnimationView) layoutNoData.findViewById(R.id.progressBar);
                                    if (lavprogressBar != null) {
                                        TextView tvStatus = (TextView) layoutNoData.findViewById(R.id.tvStatus);
                                        if (tvStatus != null) {
                                            LottieStateBinding lottieStateBinding = new LottieStateBinding((LinearLayout) layoutNoData,
                                                    lavprogressBar, tvStatus);
                                            ImageView marketingImage = (ImageView) view.findViewById(R.id.marketing_image);
                                            if (marketingImage != null) {
                                                NestedScrollView nestedScrollView2 = (NestedScrollView) view.findViewById(R.id.nestedScrollView2);
                                                if (nestedScrollView2 != null) {
                                                    ProgressBar progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
                                                    if (progressbar != null) {
                                                        RecyclerView recycleSlider = (RecyclerView) view.findViewById(R.id.recycle_slider);
                                                        if (recycleSlider != null) {
                                                            RecyclerView recyclerEstimate = (RecyclerView) view.findViewById(R.id.recycler_estimate);
                                                            if (recyclerEstimate != null) {
                                                                RecyclerView recyclerInvoice = (RecyclerView) view.findViewById(R.id.recycler_invoice);
                                                                if (recyclerInvoice != null) {
                                                                    RelativeLayout rlSlider = (RelativeLayout) view.findViewById(R.id.rl_slider);
                                                                    if (rlSlider != null) {
                                                                        AppCompatTextView timeBookedToday = (AppCompatTextView) view.findViewById(R.id.time_booked_today);
                                                                        if (timeBookedToday != null) {
                                                                            AppCompatTextView txtEstimateTitle = (AppCompatTextView) view.findViewById(R.id.txt_estimate_title);
                                                                            if (txtEstimateTitle != null) {
                                                                                AppCompatTextView txtInvoiceTitle = (AppCompatTextView) view.findViewById(R.id.txt_invoice_title);
                                                                                if (txtInvoiceTitle != null) {
                                                                                    AppCompatTextView txtTimeTitle = (AppCompatTextView) view.findViewById(R.id.txt_time_title);
                                                                                    if (txtTimeTitle != null) {
                                                                                        ViewPager viewPagerProfile = (ViewPager) view.findViewById(R.id.view_pager_profile);
                                                                                        if (viewPagerProfile != null) {
                                                                                            WP7ProgressBar wp7progressBar = (WP7ProgressBar) view.findViewById(R.id.wp7progressBar);
                                                                                            if (wp7progressBar != null) {
                                                                                                // The binding is built only when every looked-up
                                                                                                // view has been found.
                                                                                                binding = new FragmentDashboardBinding((ConstraintLayout) view,
                                                                                                        appCompatImageView16,
                                                                                                        appCompatImageView17,
                                                                                                        clEstimate,
                                                                                                        clInvoice, clTimeBooked,
                                                                                                        dashboardTabs,
                                                                                                        lottieStateBinding,
                                                                                                        marketingImage,
                                                                                                        nestedScrollView2,
                                                                                                        progressbar, recycleSlider,
                                                                                                        recyclerEstimate, recyclerInvoice,
                                                                                                        rlSlider,
                                                                                                        timeBookedToday, txtEstimateTitle, txtInvoiceTitle,
                                                                                                        txtTimeTitle, viewPagerProfile,
                                                                                                        wp7progressBar);
                                                                                                // Opting into the options menu makes
                                                                                                // onCreateOptionsMenu and onPrepareOptionsMenu run
                                                                                                // for this fragment.
                                                                                                setHasOptionsMenu(true);
                                                                                                return binding.getRoot();
                                                                                            } else {
                                                                                                missingId = "wp7progressBar";
                                                                                            }
                                                                                        } else {
                                                                                            missingId = "viewPagerProfile";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "txtTimeTitle";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "txtInvoiceTitle";
                                                                                }
                                                                            } else {
                                                                                missingId = "txtEstimateTitle";
                                                                            }
                                                                        } else {
                                                                            missingId = "timeBookedToday";
                                                                        }
                                                                    } else {
                                                                        missingId = "rlSlider";
                                                                    }
                                                                } else {
                                                                    missingId = "recyclerInvoice";
                                                                }
                                                            } else {
                                                                missingId = "recyclerEstimate";
                                                            }
                                                        } else {
                                                            missingId = "recycleSlider";
                                                        }
                                                    } else {
                                                        missingId = "progressbar";
                                                    }
                                                } else {
                                                    missingId = "nestedScrollView2";
                                                }
                                            } else {
                                                missingId = "marketingImage";
                                            }
                                        } else {
                                            missingId = "tvStatus";
                                        }
                                    } else {
                                        missingId = "progressBar";
                                    }
                                    // A view missing inside the no-data layout is reported from
                                    // here under its own name. For example, a missing status text
                                    // gives a message ending in tvStatus.
                                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                                }
                                // A missing no-data layout falls through to the shared throw below
                                // instead.
                                missingId = "layoutNoData";
                            } else {
                                missingId = "dashboardTabs";
                            }
                        } else {
                            missingId = "clTimeBooked";
                        }
                    } else {
                        missingId = "clInvoice";
                    }
                } else {
                    missingId = "clEstimate";
                }
            } else {
                missingId = "appCompatImageView17";
            }
        } else {
            missingId = "appCompatImageView16";
        }
        // Every path that doesn't return reaches a throw that names the first missing view, so
        // this method never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        boolean isHandled = false;
        // Only the notification item is handled. Navigation needs an attached activity to find the
        // nav host, but the item is reported as handled even when there is no activity.
        if (item.getItemId() == R.id.action_Notification) {
            if (getActivity() != null)
                Navigation.findNavController(getActivity(), R.id.nav_host_fragment).navigate(R.id.nav_activity_log, null, null);
            isHandled = true;
        }

        // Returning false leaves every other item to the activity or to other fragments.
        return isHandled;
    }

    @Override
    public void onClick(View v) {
        // Only the time-booked card is wired to this listener, in onViewCreated.
        if (v.getId() == R.id.cl_time_booked) {
            NavController navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);
            // The time log opens only when the config both has time logs and grants staff access;
            // otherwise an upgrade dialog is shown.
            if (AppConfig.getInstance().hasTimeLogs && AppConfig.getInstance().staffAccess)
                navController.navigate(R.id.nav_time_log, null, null);
            else {
                // The upgrade dialog's text comes from the pro item registered under time_log.
                ProItemModel proItemModel = ProItemResolver.ourInstance.getProItem("time_log", "", context);
                CommonUtils.showUpgradeDialog(context, proItemModel.getOutsideMessage(), new SequenceCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        // When the upgrade dialog ends, the user is sent to the membership
                        // navigation target stored in their details.
                        DataController.navigate(context, navController,
                                userSession.getUserDetails().getMemberShipNavigationData());
                    }
                });

            }
        }
    }

    @Override
    public void onSliderClick(int position) {
        // Looks up the tapped entry's link data by its adapter position.
        NavigatorData navigatorData = sliderList.get(position).getLink_data();
        // An entry without link data, or with an empty link type, is ignored, so a slide with no
        // target does nothing when tapped.
        if (navigatorData != null && !TextUtils.isEmpty(navigatorData.getLinkType())) {
            DataController.navigate(context, Navigation.findNavController(getActivity(),
                    R.id.nav_host_fragment), navigatorData);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // rootView anchors the retry snackbar. context is taken from the view, and every later
        // request and dialog uses it.
        rootView = view;
        this.context = view.getContext();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Reports this screen to analytics using the class's simple name as both the screen name
        // and the class override.
        mFirebaseAnalytics.setCurrentScreen(getActivity(),
                DashboardFragment.class.getSimpleName(),
                /*class name override*/ DashboardFragment.class.getSimpleName());

        sliderRecycler = rootView.findViewById(R.id.recycle_slider);
        dashboardTabs = rootView.findViewById(R.id.dashboard_tabs);

        viewPager = rootView.findViewById(R.id.view_pager_profile);
        // Keeps up to three pages on each side of the current one alive, so nearby tab fragments
        // aren't torn down while swiping.
        viewPager.setOffscreenPageLimit(3);

        timeBookedToday = rootView.findViewById(R.id.time_booked_today);
        invoiceRecycler = rootView.findViewById(R.id.recycler_invoice);
        estimateRecycler = rootView.findViewById(R.id.recycler_estimate);
        timeBookedCard = rootView.findViewById(R.id.cl_time_booked);

        WP7ProgressBar wp7progressBar = rootView.findViewById(R.id.wp7progressBar);
        // userSession must exist before onResume builds its first request; the Fragment lifecycle
        // runs onViewCreated before onResume.
        userSession = new AppPreferences(context);

        ApiService apiClient = ApiClient.getRetrofit(context).create(ApiService.class);


        Bundle bundle = new Bundle();
        RewardDialogFragment dialogFragment = new RewardDialogFragment();
        dialogFragment.setArguments(bundle);
        // A reward dialog with empty arguments is shown on every view creation, under a fixed tag
        // in the child fragment manager.
        dialogFragment.show(getChildFragmentManager(), "PointsAddedDialogFragment");


        // Only the time-booked card uses this fragment as its click listener.
        timeBookedCard.setOnClickListener(this);


        // Card visibility follows flags in the shared AppConfig and is read once per view
        // creation.
        binding.summaryCard.setVisibility(AppConfig.getInstance().showSummaryCard ? View.VISIBLE : View.GONE);
        binding.cpClubCard.setVisibility(AppConfig.getInstance().showCpClubCard ? View.VISIBLE : View.GONE);

        // Tenants see the tasks card whenever its flag is on; other users also need staff access.
        if (userSession.getUserDetails().isTenant()) {
            binding.tasksCard.setVisibility(AppConfig.getInstance().showTasksCard ? View.VISIBLE : View.GONE);
        } else {
            binding.tasksCard.setVisibility(AppConfig.getInstance().showTasksCard && AppConfig.getInstance().staffAccess ?
                    View.VISIBLE : View.GONE);
        }

        // Fetches module statuses as soon as the view exists; they are fetched again after the
        // 1002 reply.
        loadModuleStatuses();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        // Only keeps the menu reference; item visibility is set in onPrepareOptionsMenu.
        this.menu = menu;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        try {
            // On this screen only the notification action stays visible. A missing item makes
            // findItem return null, and the exception that follows is swallowed, leaving any later
            // items unchanged.
            menu.findItem(R.id.action_search).setVisible(false);
            menu.findItem(R.id.action_save).setVisible(false);
            menu.findItem(R.id.action_Notification).setVisible(true);
            menu.findItem(R.id.action_filter).setVisible(false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onResult(boolean isOnline) {
        // Going offline shows the retry snackbar. Coming back online reruns onResume and, with it,
        // the whole load chain.
        if (!isOnline) {
            showRetrySnackbar();
        } else {
            onResume();
        }
    }

    public final void showReviewDialog(NavigatorData navigatorData) {
        // Asks whether the user enjoys the app, and sends the chosen answer as a review-status
        // update of type enjoying_cp.
        FragmentActivity activity = getActivity();
        // The answer and the support target are stored in fields before the request goes out,
        // because the 1003 reply is handled later in onMessage.
        TextCallback textCallback = result -> {
            reviewAnswer = result;
            pendingNavigatorData = navigatorData;
            // Only the exact strings Yes and No send a request; any other result is stored but
            // sends nothing.
            switch (result) {
                case "Yes":
                    updateReviewStatus(enjoyingCpRequestType, true);
                    break;
                case "No":
                    updateReviewStatus(enjoyingCpRequestType, false);
                    break;
            }
        };

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // UiHelper prepares the window with a transparent background and the review layout, and
        // returns layout params that are then sized to wrap content.
        WindowManager.LayoutParams layoutParams = UiHelper.configureDialogWindow(dialog, android.R.color.transparent, R.layout.dialog_ask_for_review);
        UiHelper.copyWindowAttributes(dialog, layoutParams);
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatTextView txtTitle = dialog.findViewById(R.id.title);
        String messageTxt = "Are You Enjoying \nCrewbook+?";
        txtTitle.setText(messageTxt);
        // Turns the closing part of the title into a coloured span.
        CommonUtils.setClickableSpan(txtTitle, messageTxt, "Crewbook+?", new ColoredLinkSpan(activity));

        AppCompatButton btnYes = dialog.findViewById(R.id.btn_yes);
        // Both buttons report through the same textCallback and are given the dialog through their
        // listener types.
        btnYes.setOnClickListener(new ConfirmYesClickListener(textCallback, dialog));
        AppCompatButton btnNo = dialog.findViewById(R.id.btn_cancel);
        btnNo.setOnClickListener(new NoDismissListener(textCallback, dialog));

        // Not cancelable, so back presses and outside taps leave the dialog open.
        dialog.setCancelable(false);
        dialog.show();
        // The prepared params are applied to the window after show.
        dialog.getWindow().setAttributes(layoutParams);
    }

    public final void updateReviewStatus(String request_type, boolean accepted) {
        // Saved for the 1003 branch, which reads it to choose its follow-up.
        requestType = request_type;
        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(userSession, requestParams, "tenant_id");
        // Adds staff_id together with a request_type pair. request_value then follows as 1 when
        // accepted and 0 otherwise, so a Yes answer sends request_type enjoying_cp with
        // request_value 1.
        UiHelper.putUserIdAndPair(userSession, requestParams, "staff_id", "request_type", request_type);
        // Put parameters in request
        requestParams.addProperty("request_value", accepted ? "1" : "0");
        // Call method to update review status
        LeadNetworkCaller.INSTANCE.postLead(context, this,
                "update-review-status", requestParams, 1003);
    }

    @Override
    public void onMessage(String message, int requestCode) {
        // Dispatches replies by the code given to postLead: 1001 for the main dashboard data, 1002
        // for invoices, estimates and marketing, and 1003 for review-status updates.
        switch (requestCode) {
            case 1001:
                try {
                    Log.e("DashboardFragment", "RegistrationConfigResponse: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    // A reply whose success isn't true shows its message as a toast, but the
                    // finally block still continues with request 1002.
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {

                        // data arrives as a nested object that optString returns as text, so it is
                        // parsed again into its own JSONObject.
                        String data = jsonObject.optString("data");
                        JSONObject jsonObject1 = new JSONObject(data);

                        // headers are decoded into slider entries through a Gson type token, and
                        // the sliders are rebuilt before the tabs.
                        sliderList = new Gson().fromJson(jsonObject1.optString("headers"),
                                new DashboardSliderTypeToken(this).getType());
                        setupSliders();
                        // time_booked_today is shown exactly as returned, with no formatting.
                        timeBookedToday.setText(jsonObject1.optString("time_booked_today"));

                        String tabList = jsonObject1.optString("tab_list");
                        JSONArray tabJSONList = new JSONArray(tabList);
                        Bundle bundle = new Bundle();
                        // One bundle instance is shared as the arguments of every tab fragment
                        // created below.
                        bundle.putString("client_id", clientId);

                        // Clearing first makes a reload replace the tabs instead of appending to
                        // them.
                        tabs.clear();

                        // Each tab_list entry is matched by codename, ignoring case. An unknown
                        // codename adds nothing and a repeated codename adds a page each time; for
                        // example, announcements, my_todo and an unknown entry give two pages in
                        // that order.
                        for (int i = 0; tabJSONList.length() > i; i++) {
                            String tabDataString = tabJSONList.get(i).toString();
                            JSONObject tabObject = new JSONObject(tabDataString);
                            if (tabObject.optString("codename").equalsIgnoreCase("announcements")) {
                                Fragment fragment = new AnnouncementFragment();
                                fragment.setArguments(bundle);
                                String title = tabObject.optString("title");
                                tabs.add(new TabItem(fragment, title));
                            }

                            if (tabObject.optString("codename").equalsIgnoreCase("my_task")) {
                                Fragment fragment = new MyTasksFragment();
                                fragment.setArguments(bundle);
                                String title = tabObject.optString("title");
                                tabs.add(new TabItem(fragment, title));
                            }

                            if (tabObject.optString("codename").equalsIgnoreCase("my_todo")) {
                                Fragment fragment = new MyTodoFragment();
                                fragment.setArguments(bundle);
                                String title = tabObject.optString("title");
                                tabs.add(new TabItem(fragment, title));
                            }

                            if (tabObject.optString("codename").equalsIgnoreCase("latest_activity")) {
                                Fragment fragment = new DashboardActivityLogFragment();
                                fragment.setArguments(bundle);
                                String title = tabObject.optString("title");
                                tabs.add(new TabItem(fragment, title));
                            }
                        }
                        // Runs even when no entry matched, which gives the pager an adapter with
                        // no pages.
                        setupTabs();

                        // The review prompt appears only when show_review_popup is true; its
                        // support target is decoded from support_ticket_navigation_data.
                        if (jsonObject1.optBoolean("show_review_popup")) {
                            NavigatorData navigatorData = new Gson().fromJson(jsonObject1.optString("support_ticket_navigation_data"), NavigatorData.class);
                            showReviewDialog(navigatorData);
                        }

                        // A missing maintenance_mode key gives an empty string, which Gson decodes
                        // to null, so no dialog is shown.
                        MaintenanceMode maintenanceMode = new Gson().fromJson(jsonObject1.optString("maintenance_mode"),
                                MaintenanceMode.class);

                        if (maintenanceMode != null && maintenanceMode.getActive()) {

                            String defaultTitle = getString(R.string.maintancedefault_title);
                            String defaultMessage = getString(R.string.maintancemode_message);

                            // An empty title or message from the server falls back to the string
                            // resources.
                            String title = CommonUtils.defaultIfEmpty(maintenanceMode.getTitle(), defaultTitle);
                            String maintenanceMessage = CommonUtils.defaultIfEmpty(maintenanceMode.getMessage(), defaultMessage);

                            // Yes follows the maintenance link; No calls finishAffinity, closing
                            // this activity and those beneath it.
                            TextCallback textCallback = result -> {
                                switch (result) {
                                    case "Yes":
                                        DataController.navigate(context,
                                                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment), maintenanceMode.getLinkNavigationData());
                                        break;
                                    case "No":
                                        requireActivity().finishAffinity();
                                        break;
                                }
                            };

                            CommonUtils.showMaintenanceDialog(context, title, maintenanceMessage, textCallback);

                        }

                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows a toast with the exception message.
                    Toast.makeText(context, " First Api call" + e.getMessage(), Toast.LENGTH_SHORT).show();
                } finally {
                    // Runs whatever happened above, so request 1002 always follows a 1001 reply
                    // that reaches onMessage.
                    loadOtherData();
                }
                break;
            case 1002:
                try {
                    Log.e("DashboardFragment", "ExtractDashboardOtherData: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        String data = jsonObject.optString("data");
                        JSONObject jsonObject1 = new JSONObject(data);

                        // invoices and estimates are objects whose data field holds the card
                        // array. If invoices is missing, building a JSONObject from the empty
                        // string throws, which also skips estimates and marketing.
                        JSONObject invoicesObject = new JSONObject(jsonObject1.optString("invoices"));
                        // Decoded through a type token into a card list, which the matching setup
                        // method then binds.
                        invoiceCards = new Gson().fromJson(invoicesObject.optString("data"), new DashboardBottomCardTypeToken(this).getType());
                        setupInvoices();

                        JSONObject estimatesObject = new JSONObject(jsonObject1.optString("estimates"));
                        estimateCards = new Gson().fromJson(estimatesObject.optString("data"), new DashboardEstimateCardTypeToken(this).getType());
                        setupEstimates();

                        // A missing cpclub_marketing key decodes to null and hides the image.
                        // Otherwise the image is shown, loaded, and linked to the item's
                        // navigation data.
                        MarketingData marketingData = new Gson().fromJson(jsonObject1.optString("cpclub_marketing"),
                                MarketingData.class);
                        if (marketingData != null) {
                            binding.marketingImage.setVisibility(View.VISIBLE);
                            // Glide is bound to the application context, so the load follows the
                            // application's lifecycle rather than this fragment's.
                            Glide.with(NorriZoApplication.appContext)
                                    .load(marketingData.getImageUrl())
                                    .into(binding.marketingImage);
                            binding.marketingImage.setOnClickListener(v -> DataController.navigate(context,
                                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment), marketingData.getLinkNavigationData()));
                        } else {
                            binding.marketingImage.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // Hides the loading layout shown by onResume and refreshes module statuses,
                    // whether or not the reply parsed.
                    binding.loadingLayout.setVisibility(View.GONE);
                    loadModuleStatuses();
                }
                break;
            case 1003: {
                try {
                    Log.e("DashboardFragment", "ExtractDashboardOtherData: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        String data = jsonObject.optString("data");
                        // If the reply has no data object, parsing throws here and no follow-up
                        // runs, even when success is true.
                        JSONObject jsonObject1 = new JSONObject(data);

                        // updateReviewStatus set requestType before sending, so it names the
                        // update this reply answers.
                        if (requestType.equalsIgnoreCase(enjoyingCpRequestType)) {
                            if (reviewAnswer.equalsIgnoreCase("Yes")) {
                                // A Yes answer leads to the app rating flow.
                                CommonUtils.rateApp(context);
                            } else {
                                // A No answer offers an improvement prompt addressed by the user's
                                // first name. sure opens the saved support target, and No_thanks
                                // does nothing.
                                TextCallback textCallback = result -> {
                                    switch (result) {
                                        case "sure"://Yes
                                            if (pendingNavigatorData == null) {
                                                Log.d("DashboardFragment", "Support Ticket data null");
                                            }
                                            DataController.navigate(context,
                                                    Navigation.findNavController(getActivity(), R.id.nav_host_fragment), pendingNavigatorData);
                                            break;
                                        case "No_thanks"://No
                                            break;
                                    }
                                };

                                CommonUtils.showAskImprovementDialog(context, userSession.getUserDetails().getFirst_name(),
                                        textCallback);
                            }
                        } else if (requestType.equalsIgnoreCase(reviewSubmittedRequestType)) {
                        }
                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void onError(Throwable th, int requestCode) {
        // A 1001 failure still moves on to request 1002 so the rest of the dashboard loads. A 1002
        // failure only hides the loading layout, and failures with other codes are ignored.
        if (requestCode == 1001) {
            loadOtherData();
        } else if (requestCode == 1002) {
            binding.loadingLayout.setVisibility(View.GONE);
        }
    }
}
