/*
 * Shows a module's document attachments in a list and lets the user add, edit or delete them.
 * onCreate reads the module id, module type and request kind from the arguments, onViewCreated
 * binds the views and session, and each onResume posts request 4565, whose reply onMessage turns
 * into a new adapter through populateList before binding the empty screen. Row deletes post
 * request 122 to a DocumentDeleteCallback, which calls fetchDocuments again when the reply carries
 * data. The clickLocked flag is shared with DocumentRefreshRunnable, which clears it two seconds
 * after a row action.
 */
package attachments.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.commonAttachments.CommonDocumentAttachmentActivity;
import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.Attachments.ProPhotosAttachmentResponse;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;

import app.ui.helpers.UiHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util.CommonUtils;

import app.callbacks.SequenceCallback;
import app.ui.adapters.AttachmentListAdapter;
import app.network2.LeadNetworkCaller;
import app.session.AppState;
import app.session.AppPreferences;
import app.ui.binding.FragmentAttachmentsBinding;
import app.attachments.cache.AttachmentCache;
import app.core.ProItemResolver;
import app.network.ApiClient;
import app.network.ApiService;
import app.events.ErrorListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentAttachmentFragment extends Fragment implements View.OnClickListener, ErrorListener {
    public String tag = DocumentAttachmentFragment.class.getName();
    public View rootView;
    public View progressBar;
    public View noDataView;
    public TextView addButton;
    public RecyclerView recyclerView;
    public View emptyView;
    public TextView statusText;
    public AppPreferences sessionManager;
    public Context context;
    public EmptyScreenData emptyScreenData;
    /**
     * Set true after each handled row click and cleared by DocumentRefreshRunnable or onResume;
     * while true, row clicks are ignored.
     */
    public boolean clickLocked = false;
    /**
     * Rebuilt on every populateList call and null until the first successful fetch, which onError
     * checks before choosing the empty view.
     */
    public AttachmentListAdapter adapter;
    public FragmentAttachmentsBinding binding;
    /**
     * Replaced by the list from each successful fetch; onClick compares its size with the plan
     * limit and passes it on as the attachment count.
     */
    public ArrayList<CommonAttachmentModel> attachments = new ArrayList<>();
    /**
     * These start as empty strings but become null when onCreate finds arguments without the
     * matching key.
     */
    public String moduleId = "", moduleType = "", requestFor = "";

    /**
     * These keys must match the ones read back in onCreate(). A null argument is stored as is and comes
     * back as null.
     */
    public static Bundle createArguments(ArrayList<CommonAttachmentModel> attachmentNames, String moduleId, String moduleType, String Request) {
        Bundle arg = new Bundle();
        arg.putParcelableArrayList("attachments_list", attachmentNames);
        arg.putString("Module_id", moduleId);
        arg.putString("Module_type", moduleType);
        arg.putString("Request_for", Request);
        return arg;
    }

    @Override
    public void onResume() {
        super.onResume();
        clickLocked = false;
        fetchDocuments();
    }

    /**
     * Needs progressBar, context and sessionManager from onViewCreated(View, Bundle), so calling it earlier
     * throws NullPointerException. The spinner shown here is hidden in the finally block of
     * onMessage for request 4565, or in onError.
     */
    public final void fetchDocuments() {
        progressBar.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        params.addProperty("module_id", moduleId);
        params.addProperty("module_name", moduleType);
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        // The flag lives on the shared LeadNetworkCaller singleton, so it also applies to later
        // calls through INSTANCE.
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        // The reply comes back to this fragment's onMessage or onError with request code 4565.
        LeadNetworkCaller.INSTANCE.postLead(context, this, "https://backend.example/api/get-photos-attachments", params, 4565);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their empty-string defaults; with arguments, a missing
        // key yields null from getString.
        if (getArguments() != null) {
            moduleId = getArguments().getString("Module_id");
            moduleType = getArguments().getString("Module_type");
            requestFor = getArguments().getString("Request_for");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_btn_add:
                ProItemModel proItemModel = ProItemResolver.ourInstance.getProItem (moduleType, "attachment", context);
                // Adding is allowed only while the current count is below the limit parsed from
                // getCount(); with a limit of "5", four documents open the add screen and five
                // show the upgrade dialog. A count that isn't a decimal integer makes parseInt
                // throw NumberFormatException.
                if (attachments.size() < Integer.parseInt(proItemModel.getCount())) {
                    // The module and the current count reach the add activity through its static
                    // fields, so they are assigned before startActivity.
                    CommonDocumentAttachmentActivity.moduleType = moduleType;
                    CommonDocumentAttachmentActivity.moduleId = moduleId;
                    CommonDocumentAttachmentActivity.attachmentCount = attachments.size();
                    context.startActivity(new Intent(context, CommonDocumentAttachmentActivity.class));
                } else {
                    CommonUtils.showUpgradeDialog(context, proItemModel.getOutsideMessage(), new SequenceCallback() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onEnd() {
                            DeepLinkingActivity.start(context, sessionManager.getUserDetails().getMemberShipNavigationData());
                        }
                    });
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The passed inflater and container are not used; the binding is inflated from the
        // fragment's own LayoutInflater without a parent.
        binding = FragmentAttachmentsBinding.inflate(getLayoutInflater());
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        rootView = view;
        context = rootView.getContext();
        progressBar = rootView.findViewById(R.id.loading_progress);
        noDataView = rootView.findViewById(R.id.no_data_View);
        addButton = rootView.findViewById(R.id.txt_btn_add);
        addButton.setText("Add Documents");
        addButton.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.attachment_rv);
        emptyView = rootView.findViewById(R.id.no_data);
        emptyView.setVisibility(View.GONE);
        statusText = rootView.findViewById(R.id.tvStatus);
        statusText.setText("No Documents Found ");

        // fetchDocuments reads the tenant id from sessionManager, so it must not run before this
        // line; onResume follows onViewCreated, which keeps that order.
        sessionManager = new AppPreferences(context);
        ApiService apiService = ApiClient.getRetrofit(context).create(ApiService.class);

    }

    @Override
    public void onMessage(String message, int REQUEST) {

        // Delete replies go to DocumentDeleteCallback, so only the list fetch is handled here and
        // other codes are ignored.
        if (REQUEST == 4565) {
            try {
                Log.e(tag, ": " + message);
                JSONObject jsonObject = new JSONObject(message);
                // optString gives an empty string when "success" is missing, so only "true" in any
                // letter case, such as "TRUE", counts as success.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    AppState.getInstance().needsRefresh = false;
                    Gson mJsonParser = new Gson();

                    // A null response leaves attachments, the adapter and emptyScreenData as they
                    // were.
                    ProPhotosAttachmentResponse response = mJsonParser.fromJson(jsonObject.optString("data"), ProPhotosAttachmentResponse.class);
                    if (response != null) {
                        Log.d(tag, response.getAttachments().toString());
                        attachments = response.getAttachments();
                        populateList(attachments);
                        emptyScreenData = response.getEmptyDataForAttachments();
                    }
                    // Shown after any successful reply, even one whose data decoded to null.
                    addButton.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // This runs after success, after a "success" other than true, and after a
                // JSONException, so the spinner always clears. The empty screen is bound to the
                // current emptyScreenData and adapter, and its retry action calls onResume().
                progressBar.setVisibility(View.GONE);
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.noDataBinding, adapter, view -> {
                }, view -> {
                    onResume();
                });
            }
        }
    }

    public final void populateList(ArrayList<CommonAttachmentModel> expenseArrayList) {
        // When CommonUtils.isNotEmptyList rejects the input, the adapter gets this fresh empty
        // list; otherwise it gets the input list object itself, the same one the attachments field
        // holds.
        ArrayList<CommonAttachmentModel> attachmentModelArrayList = new ArrayList<>();
        if (CommonUtils.isNotEmptyList(expenseArrayList)) {
            attachmentModelArrayList = expenseArrayList;
        }
        // A new vertical layout manager and adapter are created on each call, replacing the
        // previous ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new AttachmentListAdapter(context, attachmentModelArrayList, (type, attachment) -> {
            if (clickLocked)
                return;
            switch (type) {
                case "edit_line_item":

                    ArrayList<CommonAttachmentModel> commonAttachmentModels = new ArrayList<>();
                    commonAttachmentModels.add(attachment);
                    // The row is appended to the shared cache's commonAttachments list before the
                    // edit activity starts; entries already in that list are not cleared here.
                    AttachmentCache.INSTANCE.commonAttachments.addAll(commonAttachmentModels);
                    CommonDocumentAttachmentActivity.start(context, moduleType, moduleId);
                    break;
                case "delete_line_item":
                    JsonObject params = new JsonObject();
                    params.addProperty("file_id", attachment.getId());
                    params.addProperty("is_photo_or_attachment", requestFor);
                    UiHelper.putTenantId(sessionManager, params, "tenant_id");
                    // moduleType must be non-null here, since a switch on a null String throws
                    // NullPointerException; types other than estimate and invoice send no module
                    // id field.
                    switch (moduleType) {
                        case "estimate":
                            // A null or empty moduleId is sent as an empty string.
                            params.addProperty("estimate_id", !TextUtils.isEmpty(moduleId) ? moduleId : "");
                            break;
                        case "invoice":
                            params.addProperty("invoice_id", !TextUtils.isEmpty(moduleId) ? moduleId : "");
                            break;
                    }
                    LeadNetworkCaller.INSTANCE.postLead(context, new DocumentDeleteCallback(this), "https://backend.example/api/delete-estimate-file", params, 122);
                    break;
            }

            //disabling click for 2 sec after each click
            clickLocked = true;
            // The lock is set after every click that got past the check, whatever its type; new
            // Handler() uses the current thread's Looper, so the unlock runs on that thread.
            new Handler().postDelayed(new DocumentRefreshRunnable(this), 2000);
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onError(Throwable e, int REQUEST) {
        progressBar.setVisibility(View.GONE);
        // When the server supplied empty-screen data, the views are left as they are; otherwise
        // the plain empty view stands in.
        if (!(emptyScreenData != null)) {
            noDataView.setVisibility(View.GONE);
            // Shown when no fetch has built an adapter yet or the last list was empty; for
            // example, a failed first load with adapter still null shows it.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

}
