/*
 * Lists a module's photo attachments and lets the user add, edit or delete them. Arguments read in
 * onCreate give the module id, type and request kind; onViewCreated binds views and the session,
 * and each onResume posts request 4565, whose reply onMessage turns into a fresh adapter through
 * populateList. Deletes post request 122 to a PhotoDeleteCallback, which calls fetchPhotos again
 * when the reply carries data. The clickLocked flag, shared with PhotoRefreshRunnable, blocks
 * further row actions for two seconds after each one.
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
import norrizo.app.Activities.commonAttachments.CommonImageAttachmentActivity;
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
import app.events.ErrorListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotoAttachmentFragment extends Fragment implements View.OnClickListener, ErrorListener {
    public String tag = PhotoAttachmentFragment.class.getName();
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
     * True from a handled row click until PhotoRefreshRunnable runs or onResume resets it; row
     * clicks are ignored meanwhile.
     */
    public boolean clickLocked = false;
    public AttachmentListAdapter adapter;
    public String moduleId = "";
    /**
     * onCreate overwrites these defaults with whatever the arguments hold, which is null for a
     * missing key.
     */
    public String moduleType = "", requestFor = "";
    public FragmentAttachmentsBinding binding;

    /**
     * Holds the photos of the latest successful fetch; onClick uses its size both for the limit
     * check and as the count passed to the add activity.
     */
    public ArrayList<CommonAttachmentModel> attachments = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        clickLocked = false;
        fetchPhotos();
    }

    /**
     * Needs progressBar, context and sessionManager from onViewCreated(View, Bundle). The spinner is hidden
     * in the finally block of onMessage for request 4565 and in onError.
     */
    public final void fetchPhotos() {
        progressBar.setVisibility(View.VISIBLE);
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("module_id", moduleId);
        requestParams.addProperty("module_name", moduleType);
        UiHelper.putTenantId(sessionManager, requestParams, "tenant_id");
        // This flag lives on the shared LeadNetworkCaller instance, so the change is not limited
        // to this request.
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        LeadNetworkCaller.INSTANCE.postLead(context, this, "https://backend.example/api/get-photos-attachments", requestParams, 4565);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAttachmentsBinding.inflate(getLayoutInflater());
        return binding.rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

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
                // The limit is looked up for photos in the current module type, while the document
                // screen asks for the attachment item.
                ProItemModel proItemModel = ProItemResolver.ourInstance.getProItem (moduleType, "photo", context);
                // With a limit of "10", nine photos open the add screen and ten open the upgrade
                // dialog; a limit that isn't a decimal integer makes parseInt throw
                // NumberFormatException.
                if (attachments.size() < Integer.parseInt(proItemModel.getCount())) {
                    // Values reach the image activity through static fields, so they are assigned
                    // before it starts.
                    CommonImageAttachmentActivity.moduleType = moduleType;
                    CommonImageAttachmentActivity.moduleId = moduleId;
                    CommonImageAttachmentActivity.attachmentCount = attachments.size();
                    context.startActivity(new Intent(context, CommonImageAttachmentActivity.class));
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
    public void onViewCreated(View view, Bundle savedInstanceState) {

        rootView = view;
        context = rootView.getContext();
        progressBar = rootView.findViewById(R.id.loading_progress);
        noDataView = rootView.findViewById(R.id.no_data_View);
        addButton = rootView.findViewById(R.id.txt_btn_add);
        addButton.setText("Add Photos");
        addButton.setOnClickListener(this);
        recyclerView = rootView.findViewById(R.id.attachment_rv);
        emptyView = rootView.findViewById(R.id.no_data);
        emptyView.setVisibility(View.GONE);
        statusText = rootView.findViewById(R.id.tvStatus);
        statusText.setText("No Photos Found ");

        // Created here rather than in onCreate, so fetchPhotos and the upgrade dialog depend on
        // onViewCreated having run first.
        sessionManager = new AppPreferences(context);
    }

    @Override
    public void onMessage(String message, int REQUEST) {
        // Delete replies go to PhotoDeleteCallback, so only the list fetch is expected here.
        if (REQUEST == 4565) {
            try {
                Log.e(tag, ": " + message);
                JSONObject jsonObject = new JSONObject(message);
                // A missing "success" reads as an empty string and fails the check; "True" or
                // "TRUE" pass because the match ignores case.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    AppState.getInstance().needsRefresh = false;
                    Gson mJsonParser = new Gson();

                    // The "data" value is taken as a string and decoded with Gson into the
                    // response type, whose photo list and photo empty-screen data are used here.
                    ProPhotosAttachmentResponse response = mJsonParser.fromJson(jsonObject.optString("data"), ProPhotosAttachmentResponse.class);
                    if (response != null) {
                        Log.d(tag, response.getPhotos().toString());
                        attachments = response.getPhotos();
                        populateList(attachments);
                        emptyScreenData = response.getEmptyDataForPhotos();
                    }
                    // Shown after any successful reply, including one whose data decoded to null.
                    addButton.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Reached after success, failure or a JSONException, so the spinner always clears.
                // The retry action calls onResume().
                progressBar.setVisibility(View.GONE);
                CommonUtils.bindEmptyScreenIfEmpty(context, emptyScreenData, binding.noDataBinding, adapter, view -> {
                }, view -> {
                    onResume();
                });
            }
        }
    }

    public final void populateList(ArrayList<CommonAttachmentModel> expenseArrayList) {
        // An input list rejected by isNotEmptyList is swapped for a fresh empty list; a non-empty
        // one is handed to the adapter as the same object the attachments field holds.
        ArrayList<CommonAttachmentModel> attachmentModelArrayList = new ArrayList<>();
        if (CommonUtils.isNotEmptyList(expenseArrayList)) {
            attachmentModelArrayList = expenseArrayList;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new AttachmentListAdapter(context, attachmentModelArrayList, (type, attachment) -> {
            if (clickLocked)
                return;
            switch (type) {
                case "edit_line_item":
                    ArrayList<CommonAttachmentModel> commonAttachmentModels = new ArrayList<>();
                    commonAttachmentModels.add(attachment);
                    // Photos go to the cache's attachments list, while the document screen uses
                    // commonAttachments; the row is appended and existing entries stay.
                    AttachmentCache.INSTANCE.attachments.addAll(commonAttachmentModels);
                    CommonImageAttachmentActivity.start(context, moduleType, moduleId);
                    break;
                case "delete_line_item":
                    JsonObject params = new JsonObject();
                    params.addProperty("file_id", attachment.getId());
                    params.addProperty("is_photo_or_attachment", requestFor);
                    UiHelper.putTenantId(sessionManager, params, "tenant_id");
                    // A null moduleType would make this switch throw NullPointerException; module
                    // types other than estimate and invoice send no module id.
                    switch (moduleType) {
                        case "estimate":
                            params.addProperty("estimate_id", !TextUtils.isEmpty(moduleId) ? moduleId : "");
                            break;
                        case "invoice":
                            params.addProperty("invoice_id", !TextUtils.isEmpty(moduleId) ? moduleId : "");
                            break;
                    }

                    // The delete address comes from ProItemResolver for the module type, and the
                    // reply goes to a new PhotoDeleteCallback under request code 122.
                    LeadNetworkCaller.INSTANCE.postLead(context, new PhotoDeleteCallback(this), ProItemResolver.getDeleteFileUrl(moduleType), params, 122);
                    break;
            }
            //disabling click for 2 sec after each click
            clickLocked = true;
            // Each click that got past the lock sets it again, including ones whose type matched
            // neither case; the Handler is bound to the current thread's Looper.
            new Handler().postDelayed(new PhotoRefreshRunnable(this), 2000);
        });
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onError(Throwable e, int REQUEST) {
        progressBar.setVisibility(View.GONE);
        // Only when no server empty-screen data has been received does the fragment fall back to
        // the plain empty view.
        if (!(emptyScreenData != null)) {
            noDataView.setVisibility(View.GONE);
            // For example, a failed first load leaves adapter null, so the empty view is shown; a
            // list with items hides it.
            emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }


}
