/*
 * Shows one estimate's details. onCreate binds the views, and onStart, while the shared
 * AppState.needsRefresh flag is set, posts a details request. Its reply, handled in onMessage
 * under code 10284, fills the header, builds the Areas, Details, optional Requested Changes and
 * NOTES tabs, and may run a first-time guided tour. The estimate saved by bindEstimate is what the
 * mail button, the actions sheet (which calls back into onBundle) and the settings menu act on.
 * Status changes, delete and invoice conversion are posted under their own request codes and
 * handled again in onMessage. A successful status change sets the flag and reloads the screen.
 */
package norrizo.app.Activities.Estimate.DetailEstimate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.CommonWebViewActivity;
import norrizo.app.Activities.Email.EmailActivity;
import norrizo.app.Activities.Email.SmsActivity;
import norrizo.app.Activities.Estimate.CollectSignature;
import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.Activities.SignatureFeature.CommonSignature;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.WebdataModel;
import norrizo.app.R;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimate;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimateResponse;

import app.util.CommonUtils;

import app.estimate.detail.listeners.ShowDetailsEstimateRefreshListener;
import app.estimate.detail.listeners.ShowDetailsEstimateMenuListener;
import app.estimate.details.ChangeRequestFragment;
import app.estimate.details.EstimateActionsSheet;
import app.estimate.areas.AreasTasksManagerFragment;
import app.estimate.areas.EstimateDetailsFragment;
import app.notes.NotesFragment;
import app.callbacks.SequenceCallback;
import app.callbacks.BundleCallback;
import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.EstimateNetworkCaller;
import app.network2.LeadNetworkCaller;
import app.core.ProItemResolver;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.pager.ViewPagerItemAdapter;
import app.tab.TabItem;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.ActivityShowDetailsOfDEstimateBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;

@SuppressLint({"NonConstantResourceId", "SetTextI18n"})
public class ShowDetailsOfDEstimate
        extends AppCompatActivity
        implements ErrorListener, ConfirmCallback, View.OnClickListener, BundleCallback {
    // Built by hand in onCreate from views found one by one, so it is null only if onCreate threw.
    public ActivityShowDetailsOfDEstimateBinding binding;
    // Comes from the "estimate_id" intent extra, so it is null when the extra is absent.
    // onActivityResult can replace it. refreshData treats null and "" alike and shows the empty
    // state instead of loading.
    public String estimateId = "";
    public ApiService apiService;
    public Context context;
    // Sends the status-change and estimate-to-invoice requests. Both replies come back to this
    // activity's onMessage, because it is passed as the listener in onCreate.
    public EstimateNetworkCaller presenter;
    public AppPreferences session;
    // Holds the shared LeadNetworkCaller.INSTANCE, so loggingEnabled set in loadDetails is set for
    // every user of that instance. It carries the details request and the delete request.
    public LeadNetworkCaller requestHelper;
    // Null until the first details reply binds. Every handler that reads it must guard against
    // null or be reached only after binding; onBundle and onConfirm check it, and the mail button
    // checks it too.
    public DetailsOfDetailsEstimate estimate;
    // Read from preferences on each bind. It decides whether the guided tour runs.
    public ShowCaseState showCaseState;

    @Override
    public void onCreate(
            Bundle savedInstanceState
    ) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent. Its root is cast to FrameLayout when the
        // binding is built, so the layout's root element must stay a FrameLayout or the cast
        // throws.
        View view = this.getLayoutInflater().inflate(R.layout.activity_show_details_of_d_estimate, null, false);
        // Every required view must exist; otherwise the name of the first missing one is reported.
        String missingId;
        // id is reassigned before each lookup. Each else branch below names the view whose lookup
        // returned null, so only the first missing view is ever reported.
        int id = R.id.btn_mail;
        AppCompatButton btn = (AppCompatButton) view.findViewById(id);
        if (btn != null) {
            id = R.id.btn_moreAction;
            AppCompatButton btn1 = (AppCompatButton) view.findViewById(id);
            if (btn1 != null) {
                id = R.id.constraint_has_details;
                ConstraintLayout cstr = (ConstraintLayout) view.findViewById(id);
                if (cstr != null) {
                    id = R.id.constraintLayout;
                    ConstraintLayout cstr1 = (ConstraintLayout) view.findViewById(id);
                    if (cstr1 != null) {
                        id = R.id.estimate_tabs;
                        TabLayout tb = (TabLayout) view.findViewById(id);
                        if (tb != null) {
                            id = R.id.img_back;
                            AppCompatImageView image = (AppCompatImageView) view.findViewById(id);
                            if (image != null) {
                                id = R.id.img_setting;
                                AppCompatImageView image1 = (AppCompatImageView) view.findViewById(id);
                                if (image1 != null) {
                                    id = R.id.linearLayout5;
                                    LinearLayout ll = (LinearLayout) view.findViewById(id);
                                    if (ll != null) {
                                        id = R.id.linearLayoutCompat8;
                                        LinearLayoutCompat llc = (LinearLayoutCompat) view.findViewById(id);
                                        if (llc != null) {
                                            id = R.id.ll_estimateDetails;
                                            ConstraintLayout cstr2 = (ConstraintLayout) view.findViewById(id);
                                            if (cstr2 != null) {
                                                id = R.id.ll_expiryDate;
                                                LinearLayoutCompat llc2 = (LinearLayoutCompat) view.findViewById(id);
                                                if (llc2 != null) {
                                                    id = R.id.ll_invoice_number;
                                                    LinearLayout ll2 = (LinearLayout) view.findViewById(id);
                                                    if (ll2 != null) {
                                                        id = R.id.no_data;
                                                        View vk = view.findViewById(id);
                                                        if (vk != null) {
                                                            // no_data is an included layout. It is wrapped in
                                                            // its own binding so that showNoData can reach its
                                                            // message text and root.
                                                            EmptyStateBinding emsb = EmptyStateBinding.bind(vk);
                                                            id = R.id.rl_actionbar;
                                                            RelativeLayout rl = (RelativeLayout) view.findViewById(id);
                                                            if (rl != null) {
                                                                id = R.id.sync_status;
                                                                ImageView im = (ImageView) view.findViewById(id);
                                                                if (im != null) {
                                                                    id = R.id.txt_amount;
                                                                    AppCompatTextView txt = (AppCompatTextView) view.findViewById(id);
                                                                    if (txt != null) {
                                                                        id = R.id.txt_estimate_title;
                                                                        AppCompatTextView txt1 = (AppCompatTextView) view.findViewById(id);
                                                                        if (txt1 != null) {
                                                                            id = R.id.txt_expriy_date;
                                                                            AppCompatTextView txt2 = (AppCompatTextView) view.findViewById(id);
                                                                            if (txt2 != null) {
                                                                                id = R.id.txt_name;
                                                                                AppCompatTextView txt3 = (AppCompatTextView) view.findViewById(id);
                                                                                if (txt3 != null) {
                                                                                    id = R.id.txt_start_date;
                                                                                    AppCompatTextView txt4 = (AppCompatTextView) view.findViewById(id);
                                                                                    if (txt4 != null) {
                                                                                        id = R.id.txt_status;
                                                                                        AppCompatTextView txt5 = (AppCompatTextView) view.findViewById(id);
                                                                                        if (txt5 != null) {
                                                                                            id = R.id.view_pager_estimate;
                                                                                            ViewPager vp = (ViewPager) view.findViewById(id);
                                                                                            if (vp != null) {
                                                                                                // The arguments must follow the binding
                                                                                                // constructor's parameter order exactly. A swapped
                                                                                                // pair of views of the same type would compile but
                                                                                                // wire the wrong view.
                                                                                                binding = new ActivityShowDetailsOfDEstimateBinding((FrameLayout) view, btn, btn1, cstr, cstr1, tb, image, image1, ll, llc, cstr2, llc2, ll2, emsb, rl, im, txt, txt1, txt2, txt3, txt4, txt5, vp);
                                                                                                setContentView(binding.rootView);
                                                                                                // The flag is set here because onStart runs after
                                                                                                // onCreate and loads the details only while the flag
                                                                                                // is true.
                                                                                                AppState.getInstance().needsRefresh = true;
                                                                                                estimateId = getIntent().getStringExtra("estimate_id");
                                                                                                // The settings icon opens the edit/delete/duplicate
                                                                                                // menu. It is hidden when neither delete nor edit is
                                                                                                // allowed, so that menu is reachable only when one
                                                                                                // of those two holds.
                                                                                                binding.imgSetting.setVisibility(AppConfig.getInstance().canDeleteEstimate || AppConfig.getInstance().canEditEstimate ? View.VISIBLE : View.GONE);
                                                                                                context = this;
                                                                                                session = new AppPreferences(context);
                                                                                                requestHelper = LeadNetworkCaller.INSTANCE;
                                                                                                apiService =
                                                                                                        ApiClient.getRetrofit(context).create(ApiService.class);
                                                                                                // The activity is passed twice, once for each
                                                                                                // callback interface the caller takes. Its replies
                                                                                                // therefore land in onMessage and onError here.
                                                                                                presenter = new EstimateNetworkCaller(this, this);
                                                                                                // One shared onClick handles all four views and
                                                                                                // dispatches on the view id.
                                                                                                binding.imgSetting.setOnClickListener(this);
                                                                                                binding.btnMail.setOnClickListener(this);
                                                                                                binding.btnMoreAction.setOnClickListener(this);
                                                                                                binding.imgBack.setOnClickListener(this);
                                                                                                // Returning here skips the throw below, which is
                                                                                                // reached only when some lookup failed.
                                                                                                return;
                                                                                            }
                                                                                            missingId = "viewPagerEstimate";
                                                                                        } else {
                                                                                            missingId = "txtStatus";
                                                                                        }
                                                                                    } else {
                                                                                        missingId = "txtStartDate";
                                                                                    }
                                                                                } else {
                                                                                    missingId = "txtName";
                                                                                }
                                                                            } else {
                                                                                missingId = "txtExpriyDate";
                                                                            }
                                                                        } else {
                                                                            missingId = "txtEstimateTitle";
                                                                        }
                                                                    } else {
                                                                        missingId = "txtAmount";
                                                                    }
                                                                } else {
                                                                    missingId = "syncStatus";
                                                                }
                                                            } else {
                                                                missingId = "rlActionbar";
                                                            }
                                                        } else {
                                                            missingId = "noData";
                                                        }
                                                    } else {
                                                        missingId = "llInvoiceNumber";
                                                    }
                                                } else {
                                                    missingId = "llExpiryDate";
                                                }
                                            } else {
                                                missingId = "llEstimateDetails";
                                            }
                                        } else {
                                            missingId = "linearLayoutCompat8";
                                        }
                                    } else {
                                        missingId = "linearLayout5";
                                    }
                                } else {
                                    missingId = "imgSetting";
                                }
                            } else {
                                missingId = "imgBack";
                            }
                        } else {
                            missingId = "estimateTabs";
                        }
                    } else {
                        missingId = "constraintLayout";
                    }
                } else {
                    missingId = "constraintHasDetails";
                }
            } else {
                missingId = "btnMoreAction";
            }
        } else {
            missingId = "btnMail";
        }
        // Failing at once stops the activity from running with a half-built binding. The message
        // names the missing view, for example "Missing required view with ID: txtStatus".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    // Swaps the details block for the empty-state view. It is used for no network, a missing id, a
    // failed request, an unusable reply, and any exception thrown while binding.
    public final void showNoData() {
        binding.noData.txtMessage.setText("No Estimate Details Found!");
        binding.noData.rootView.setVisibility(View.VISIBLE);
        binding.constraintHasDetails.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared only after a successful load. A return from another screen therefore
        // reloads only if something has set the flag again, for example a successful status change
        // handled below.
        if (AppState.getInstance().needsRefresh) {
            refreshData();
        }
    }


    public void refreshData() {
        // Both a connection and a non-empty id are needed. With estimateId null or "", or offline,
        // no request is sent and the empty state is shown.
        if ((CommonUtils.isNetworkConnected(this) && !TextUtils.isEmpty(estimateId))) {
            loadDetails(true);
        } else {
            showNoData();
        }
    }

    // The boolean is copied onto the shared caller before the request goes out, so it applies to
    // this request and to any later ones until it is changed again.
    public final void loadDetails(boolean loggingEnabled) {
        requestHelper.loggingEnabled = loggingEnabled;
        JsonObject requestParam = new JsonObject();
        // Tenant and user ids come from the stored session user. The body is sent as a JSON object
        // with these three fields.
        requestParam.addProperty("tenant_id", session.getUserDetails().getTenant_id());
        requestParam.addProperty("staff_id", session.getUserDetails().getUser_id());
        requestParam.addProperty("estimate_id", estimateId);
        // The reply comes back through onMessage with request code 10284. Failures come back
        // through onError with the same code.
        requestHelper.postLead(context, this, "https://api.service.example/api/detail-estimate-details", requestParam, 10284);
    }

    @Override
    public void onMessage(
            String message,
            int request_code
    ) {
        // Each request code belongs to one request sent from this activity: 10284 details, 54584
        // status change, 64846 delete, 40753 convert to invoice. Any other code is ignored.
        switch (request_code) {
            case 10284:
                // bindEstimate runs inside this try. Any exception it throws, such as a bad colour
                // string, ends in the empty state even after some fields were already set.
                try {
                    Gson parser = new Gson();
                    DetailsOfDetailsEstimateResponse model =
                            parser.fromJson(message, DetailsOfDetailsEstimateResponse.class);
                    // The reply is used only when every link of model, success, data and estimate
                    // is present. Otherwise the screen shows the empty state.
                    if ((model != null
                            && model.isSuccess()
                            && model.getData() != null
                            && model.getData().getEstimate() != null)) {
                        // Clearing the flag stops onStart from reloading on every return to this
                        // screen.
                        AppState.getInstance().needsRefresh = false;
                        // The empty state is hidden again here, since an earlier failed load may
                        // have shown it.
                        binding.noData.rootView.setVisibility(View.GONE);
                        binding.constraintHasDetails.setVisibility(View.VISIBLE);
                        bindEstimate(model.getData().getEstimate());
                    } else {
                        showNoData();
                    }
                } catch (Exception e) {
                    Log.d(
                            "ShowDetailsOfDEstimate",
                            "ExtractDataForDetailsEstimate: Error Extracting Data for PRO+ Estimate " +
                                    e.getLocalizedMessage()
                    );
                    showNoData();
                }
                break;
            case 54584:
                try {
                    Log.e("ShowDetailsOfDEstimate", ": " + message);
                    JSONObject root = new JSONObject(message);
                    // optString turns both a boolean true and the string "true" into "true", so
                    // either form of the success field is accepted. A missing field gives "" and
                    // is treated as failure.
                    if (root.optString("success").equalsIgnoreCase("true")) {
                        // Setting the flag and calling onStart directly runs the same refresh path
                        // as a normal start, so the new status is fetched again at once.
                        AppState.getInstance().needsRefresh = true;
                        onStart();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 64846:
                try {
                    Log.e("ShowDetailsOfDEstimate", ": " + message);
                    JSONObject root = new JSONObject(message);
                    // On success the activity finishes and the flag stays set for whichever screen
                    // resumes next. The toast below is shown in both outcomes, using the server's
                    // message.
                    if (root.optString("success").equalsIgnoreCase("true")) {
                        AppState.getInstance().needsRefresh = true;
                        finish();
                    }
                    Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 40753:
                try {
                    Log.e("ShowDetailsOfDEstimate", ": " + message);
                    JSONObject root = new JSONObject(message);
                    if (root.optString("success").equalsIgnoreCase("true")) {
                        // getJSONObject and getString throw when "data" or "invoice_id" is
                        // missing. The catch then swallows the error, so neither the invoice
                        // screen nor the toast appears.
                        JSONObject iData = root.getJSONObject("data");
                        String invoice_id = iData.getString("invoice_id");
                        Intent iInvoiceDetails = new Intent(context, InvoiceDetailsActivity.class);
                        // The invoice screen takes the id under the "invoice_item" key, the same
                        // key used when an existing invoice is opened from onBundle.
                        iInvoiceDetails.putExtra("invoice_item", invoice_id);
                        startActivity(iInvoiceDetails);
                    }
                    Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // Saves the estimate for the click and bundle handlers, fills the header, styles the status
    // tag, shows the sync badge, rebuilds the tab pager and starts the guided tour when it has not
    // been seen.
    public final void bindEstimate(DetailsOfDetailsEstimate estimate) {
        this.estimate = estimate;
        binding.txtName.setText(estimate.getEstimateNo());
        // Currency and total are joined with no separator. For example, "$" and "120.00" give
        // "$120.00".
        binding.txtAmount.setText(estimate.getCurrency() + estimate.getTotal());
        binding.txtEstimateTitle.setText(estimate.getJobTitle());
        binding.txtStartDate.setText(estimate.getEstimateDate());
        binding.txtExpriyDate.setText(estimate.getExpiryDate());
        binding.txtStatus.setText(estimate.getEstimateStatus());
        if (estimate.getTagProps() != null && CommonUtils.isNotEmptyString(estimate.getTagProps().getBackground())) {
            // The colour comes without a leading "#", so one is added. For example, "FF5722"
            // becomes "#FF5722". parseColor throws on a malformed value, and the caller's catch
            // then shows the empty state.
            binding.txtStatus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + estimate.getTagProps().getBackground())));
        }
        if (estimate.getTagProps() != null && CommonUtils.isNotEmptyString(estimate.getTagProps().getText())) {
            binding.txtStatus.setTextColor(ColorStateList.valueOf(Color.parseColor("#" + estimate.getTagProps().getText())));
        }
        // The badge needs all three: the user's sync permission equal to "1", a qb details object,
        // and a non-empty sync status. Otherwise it is hidden, so a stale badge from an earlier
        // bind does not stay visible.
        if (session.getUserDetails().getOtherPermission().getQuickBookSync().equalsIgnoreCase("1")
                && estimate.getQbDetails() != null && !TextUtils.isEmpty(estimate.getQbDetails().getQbSyncStatus())) {
            binding.syncStatus.setVisibility(View.VISIBLE);
            // The style object is looked up by the status text. Its "background" entry is read as
            // an int colour for the badge tint.
            JsonObject map = CommonUtils.getStatusStyle(estimate.getQbDetails().getQbSyncStatus());
            binding.syncStatus
                    .setBackgroundTintList(
                            ColorStateList.valueOf(map.get("background").getAsInt())
                    );
            binding.syncStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tooltip text is read when the badge is tapped, from the estimate passed
                    // to this bind.
                    CommonUtils.showTooltip(view, Gravity.BOTTOM, estimate.getQbDetails().getQbSyncMessage());
                }
            });
        } else {
            binding.syncStatus.setVisibility(View.GONE);
        }
        // buildTabs gives three tabs, or four when requested changes exist. Four tabs switch the
        // strip to scrollable, and three stay fixed.
        if (buildTabs(estimate).size() >= 4) {
            binding.estimateTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            binding.estimateTabs.setTabMode(TabLayout.MODE_FIXED);
        }
        // A limit of one less than the tab count keeps every page alive. For example, four tabs
        // give a limit of 3, so switching tabs never recreates a page.
        binding.viewPagerEstimate.setOffscreenPageLimit(buildTabs(estimate).size() - 1);
        // buildTabs makes new fragment instances on each call. Only the list built here is handed
        // to the adapter and shown.
        binding.viewPagerEstimate.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), buildTabs(estimate)));
        // Linking the pager after its adapter is set lets the tab strip take its titles from the
        // adapter's items.
        binding.estimateTabs.setupWithViewPager(binding.viewPagerEstimate);
        showCaseState = session.getShowCaseState();
        // The tour runs only while the saved flag for this screen is false.
        if (!showCaseState.getDetail_estimate_details()) {
            View firstTabChild =
                    (((ViewGroup) binding.estimateTabs.getChildAt(0)).getChildAt(0));
            // The last child of the tab strip is always the NOTES tab, whether or not a Requested
            // Changes tab precedes it. buildTabs always yields at least three tabs, so the last
            // index always exists.
            View thirdTabChild =
                    (((ViewGroup) binding.estimateTabs.getChildAt(0)).getChildAt(((ViewGroup) binding.estimateTabs.getChildAt(0)).getChildCount() - 1));

            // The five targets run in array order: details block, more-actions button, Areas tab,
            // settings icon, then NOTES tab.
            TapTargetSequence taskDialog = new TapTargetSequence(this);
            TapTarget[] tasks = new TapTarget[5];
            {
                TapTarget task1 = TapTarget.forView(
                        binding.llEstimateDetails, "Send Estimate", "Now that an estimate has been created, you can send it to the client."
                );
                task1.id(1);
                task1.dimColor(R.color.grey_80);
                task1.outerCircleColor(R.color.red);
                task1.drawShadow(true);
                // Every target shares the same dim colour, outer circle colour, radius and white
                // text, and each can be dismissed by a tap outside.
                task1.targetRadius(50);
                task1.titleTextColor(android.R.color.white);
                task1.descriptionTextColor(android.R.color.white);
                task1.transparentTarget(true);
                task1.cancelable(true);
                tasks[0] = task1;
            }
            {
                TapTarget task2 = TapTarget.forView(
                        binding.btnMoreAction, getString(R.string.more_actions), "You can also approve, decline, generate invoice and download as PDF."
                );
                task2.id(2);
                task2.dimColor(R.color.grey_80);
                task2.outerCircleColor(R.color.red);
                task2.drawShadow(true);
                task2.targetRadius(50);
                task2.titleTextColor(android.R.color.white);
                task2.descriptionTextColor(android.R.color.white);
                task2.transparentTarget(true);
                task2.cancelable(true);
                tasks[1] = task2;
            }
            {
                TapTarget task3 = TapTarget.forView(
                        firstTabChild, "Area", "If any changes are needed, you can edit each line item before sending to client."
                );
                task3.id(3);
                task3.dimColor(R.color.grey_80);
                task3.outerCircleColor(R.color.red);
                task3.drawShadow(true);
                task3.targetRadius(50);
                task3.titleTextColor(android.R.color.white);
                task3.descriptionTextColor(android.R.color.white);
                task3.transparentTarget(true);
                task3.cancelable(true);
                tasks[2] = task3;
            }
            {
                TapTarget task4 = TapTarget.forView(
                        binding.imgSetting, "Edit/Delete Estimate", "You can also delete or edit an estimate here."
                );
                task4.id(4);
                task4.dimColor(R.color.grey_80);
                task4.outerCircleColor(R.color.red);
                task4.drawShadow(true);
                task4.targetRadius(50);
                task4.titleTextColor(android.R.color.white);
                task4.descriptionTextColor(android.R.color.white);
                task4.transparentTarget(true);
                task4.cancelable(true);
                tasks[3] = task4;
            }
            {
                TapTarget task5 = TapTarget.forView(
                        thirdTabChild, "Notes", "You can also add any internal notes and attachments related to the estimate for your team."
                );
                task5.id(5);
                task5.dimColor(R.color.grey_80);
                task5.outerCircleColor(R.color.red);
                task5.drawShadow(true);
                task5.targetRadius(50);
                task5.titleTextColor(android.R.color.white);
                task5.descriptionTextColor(android.R.color.white);
                task5.transparentTarget(true);
                task5.cancelable(true);
                tasks[4] = task5;
            }
            taskDialog.targets(tasks);
            // Tour events go to a listener that is given this activity.
            taskDialog.listener(new ShowDetailsEstimateRefreshListener(this));
            taskDialog.start();
        }
    }

    // The Areas and Details fragments share one Bundle. When requested changes exist, the same
    // Bundle also gets the "Change_request" list before it is passed to the Requested Changes tab.
    // Order is Areas, Details, optional Requested Changes, then NOTES, which the tour's last-child
    // lookup relies on.
    public final List<TabItem> buildTabs(DetailsOfDetailsEstimate estimate) {
        ArrayList<TabItem> items = new ArrayList<>();
        Fragment fragment1, fragment2, fragment3, fragment4;
        Bundle requestChangesBundle = new Bundle();
        requestChangesBundle.putParcelable("estimate_details", estimate);
        fragment1 = new AreasTasksManagerFragment();
        fragment1.setArguments(requestChangesBundle);
        items.add(new TabItem(fragment1, "Areas"));

        fragment2 = new EstimateDetailsFragment();
        fragment2.setArguments(requestChangesBundle);
        items.add(new TabItem(fragment2, "Details"));

        // The Requested Changes tab is added only for a non-empty list, which is why the tab count
        // is three or four.
        if (CommonUtils.isNotEmptyList(estimate.getRequestChanges())) {
            requestChangesBundle.putParcelableArrayList("Change_request", estimate.getRequestChanges());
            fragment3 = ChangeRequestFragment.newInstance(requestChangesBundle);
            items.add(new TabItem(fragment3, "Requested Changes"));
        }
        // Notes are keyed by estimateId with the type "estimate", not by the estimate object.
        fragment4 = NotesFragment.newInstance(NotesFragment.createArguments(estimateId, "estimate"));
        items.add(new TabItem(fragment4, "NOTES"));

        return items;
    }

    @Override
    public void onError(
            Throwable message,
            int request_code
    ) {
        // Only the details request shows a failure. Errors for the status, delete and invoice
        // requests are ignored here.
        switch (request_code) {
            case 10284:
                showNoData();
                break;
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mail:
                // The mail button is clickable before the details reply arrives.
                if (estimate == null) break;
                // The estimate id is taken from the bound estimate, not from the intent extra.
                EmailActivity.start(this, "Estimate", "estimate", estimate.getEstimateId());
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_moreAction:
                // The sheet is given the estimate under "estimate_detail_detail". Its choices come
                // back through onBundle, which returns early while the estimate is still null.
                Bundle bundle = new Bundle();
                bundle.putParcelable("estimate_detail_detail", estimate);
                EstimateActionsSheet bottomSheet = new EstimateActionsSheet();
                bottomSheet.setArguments(bundle);
                bottomSheet.listener = this;
                bottomSheet.show(getSupportFragmentManager(), "ShowDetailsOfDEstimate");
                break;
            case R.id.img_setting:
                // The popup is anchored to the tapped settings icon.
                PopupMenu popup = new PopupMenu(this, view);
                popup.getMenuInflater().inflate(R.menu.client_option_menu, popup.getMenu());
                new AppPreferences(context);
                try {
                    // Each item's visibility follows the matching config permission. If an item is
                    // missing from the menu, findItem returns null and the exception is ignored,
                    // so later items in this block are left at their defaults.
                    popup.getMenu().findItem(R.id.action_delete).setVisible(AppConfig.getInstance().canDeleteEstimate);
                    popup.getMenu().findItem(R.id.action_edit).setVisible(AppConfig.getInstance().canEditEstimate);
                    popup.getMenu().findItem(R.id.action_duplicate).setVisible(AppConfig.getInstance().canDuplicate);
                } catch (Exception ignored) {
                }
                // Menu choices are handled by a listener that is given this activity.
                popup.setOnMenuItemClickListener(new ShowDetailsEstimateMenuListener(this));
                popup.show();
                break;
        }
    }

    // The caller must ensure estimate is set, because its id is read directly. The fields go as
    // multipart text parts, and the reply returns under 54584, where success reloads the screen.
    // It is used for "declined" and for both sync actions.
    public final void postStatusUpdate(String status) {
        HashMap<String, RequestBody> parameters = new HashMap<>();
        parameters.put("estimate_id", CommonUtils.createTextRequestBody(estimate.getEstimateId()));
        parameters.put("tenant_id", CommonUtils.createTextRequestBody(session.getUserDetails().getTenant_id()));
        parameters.put("staff_id", CommonUtils.createTextRequestBody(session.getUserDetails().getUser_id()));
        parameters.put("status", CommonUtils.createTextRequestBody(status));
        presenter.changeEstimateStatus(apiService, 54584, parameters, null);
    }


    @Override
    public void onBundle(
            int request_code,
            Bundle bundle
    ) {
        // Every action below reads the bound estimate, so a callback that arrives before the
        // details load does nothing.
        if (estimate == null) return;

        switch (request_code) {
            case 1010:
                // Code 1010 opens signature collection for this estimate.
                CollectSignature.start(context, estimate.getEstimateId());
                break;
            case 1089:
                // Code 1089 opens the shared signature screen with the estimate's signature
                // details and contract terms.
                CommonSignature.start(context, estimate.getEstimateId(), "estimate", estimate.getSignatureDetails(), estimate.getTerm_contracts_description());
                break;
            case 2121:
                // Code 2121 declines only after the user confirms in the dialog.
                CommonUtils.showConfirmationDialog(this, getResources().getString(R.string.decline_todo_conformation), new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        postStatusUpdate("declined");
                    }
                });
                break;
            case 3232:
                // Code 3232 opens the existing invoice when both its id and number are present.
                // Otherwise it asks the server to convert the estimate, and the reply under 40753
                // opens the new invoice.
                if (!TextUtils.isEmpty(estimate.getInvoice_id()) && !TextUtils.isEmpty(estimate.getInvoice_no())) {
                    Intent invoice = new Intent(context, InvoiceDetailsActivity.class);
                    invoice.putExtra("invoice_item", estimate.getInvoice_id());
                    startActivity(invoice);
                } else {
                    JsonObject requestParams = new JsonObject();
                    requestParams.addProperty("estimate_id", estimate.getEstimateId());
                    requestParams.addProperty("tenant_id", session.getUserDetails().getTenant_id());
                    requestParams.addProperty("staff_id", session.getUserDetails().getUser_id());
                    presenter.convertEstimateToInvoice(apiService, 40753, requestParams);
                }
                break;
            case 4343:
                // Code 4343 opens the estimate's PDF link.
                CommonUtils.openGoogleDoc(this, estimate.getPdf_download());
                break;
            case 6363:
                // Code 6363 follows the navigation data stored in the estimate's qb details.
                DeepLinkingActivity.start(context, estimate.getQbDetails().getQbLinkNavigationData());
                break;
            case 5252:
                // Codes 5252 and 8484 differ only in the action passed on: 5252 starts pushing and
                // 8484 stops. Both read the config flag, defaulting to false, and the status from
                // the bundle sent by the sheet.
                boolean menuPermission = session.getUserDetails().getOtherPermission().getQuickBookSync().equalsIgnoreCase("1");
                boolean config = bundle.getBoolean("qbconfig", false);
                setupViews(config, bundle.getString("qbstatus"), menuPermission, "push_to_quickbook", "quickBook_sync");
                break;
            case 8484:
                boolean syncPermission = session.getUserDetails().getOtherPermission().getQuickBookSync().equalsIgnoreCase("1");
                boolean syncConfig = bundle.getBoolean("qbconfig", false);
                setupViews(syncConfig, bundle.getString("qbstatus"), syncPermission, "stop_pushing_to_quickbook", "quickBook_sync");
                break;
            case 5454:
                SmsActivity.start(this, "Estimate", "estimate", estimate.getEstimateId());
                break;
        }
    }

    // Pushes or stops the QuickBooks sync, opens the QuickBooks setup page when not configured,
    // or offers an upgrade when the plan lacks the permission.
    private void setupViews(
            boolean config,
            String quickBookStatus,
            boolean menuPermission,
            String stopPushingToQuickbook,
            String quickBook_sync
    ) {
        // The setup page settings are read before the branches, but they are only used when the
        // user has permission and the sync is not configured.
        WebdataModel quickBooksSync = session.getUserDetails().getWeb_view_urls().getQuickBooksSync();
        if (menuPermission) {
            if (config) {
                // Pushing is sent only when no sync status exists yet. Any existing status means a
                // toast instead of a second request.
                if (stopPushingToQuickbook.equals("push_to_quickbook")) {
                    if (TextUtils.isEmpty(quickBookStatus)) {
                        postStatusUpdate(stopPushingToQuickbook);
                    } else {
                        Toast.makeText(context, "Already Queued for QuickBooks Sync", Toast.LENGTH_SHORT).show();
                    }
                } else if (quickBookStatus.equalsIgnoreCase("failed") || quickBookStatus.equalsIgnoreCase("pending")) {
                    postStatusUpdate(stopPushingToQuickbook);
                }
            } else {
                Intent quickBooksWebView = new Intent(this, CommonWebViewActivity.class);
                quickBooksWebView.putExtra("URL", quickBooksSync.getLink());
                // A header flag of "0" sends an empty title. Otherwise the configured title is
                // sent, or "" when that title is empty.
                if (quickBooksSync.getWebviewShowNativeHeader().equalsIgnoreCase("0")) {
                    quickBooksWebView.putExtra("title", "");
                } else {
                    quickBooksWebView.putExtra("title", !TextUtils.isEmpty(quickBooksSync.getWebviewNativeHeaderTitle()) ? quickBooksSync.getWebviewNativeHeaderTitle() : "");
                }
                // The page can be reloaded only when the refresh flag is exactly "1", in any
                // letter case.
                quickBooksWebView.putExtra("reloadable", (quickBooksSync.getContrefresh().equalsIgnoreCase("1")));
                startActivity(quickBooksWebView);
            }
        } else {
            // Without permission, the upgrade dialog shows the message stored for the given pro
            // item key. Its end callback opens the membership screen from the user's navigation
            // data.
            ProItemModel quickBookSync = ProItemResolver.ourInstance.getProItem(quickBook_sync, "", this);
            CommonUtils.showUpgradeDialog(context, quickBookSync.getOutsideMessage(), new SequenceCallback() {
                @Override
                public void onEnd() {
                    DeepLinkingActivity.start(context, session.getUserDetails().getMemberShipNavigationData());
                }

                @Override
                public void onStart() {
                }
            });
        }
    }

    // Sends the delete request for the bound estimate under 64846. Its reply finishes this screen
    // on success. With no estimate loaded, only a toast is shown.
    @Override
    public void onConfirm() {
        if (estimate != null) {
            JsonObject requestParam = new JsonObject();
            requestParam.addProperty("tenant_id", session.getUserDetails().getTenant_id());
            requestParam.addProperty("staff_id", session.getUserDetails().getUser_id());
            requestParam.addProperty("estimate_id", estimate.getEstimateId());
            requestHelper.postLead(this, this, "https://api.service.example/api/estimate-delete", requestParam, 64846);
        } else {
            Toast.makeText(context, "Insufficient data to process the operation", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored, including cancelled results that carry no intent.
        if (data != null) {
            switch (requestCode) {
                case 8138:
                    // Code 8138 replaces the shown estimate with the id returned, and then
                    // reloads. If that extra is missing, the id becomes null and refreshData shows
                    // the empty state.
                    estimateId = data.getStringExtra("estimate_id");
                    refreshData();
                    break;
                case 9999:
                    Log.d("ShowDetailsOfDEstimate", "onActivityResult: Reached here");
                    // Code 9999 reloads the same estimate. The reload runs whether or not the flag
                    // is set, because refreshData does not read it.
                    refreshData();
                    break;
            }
        }
    }

}
