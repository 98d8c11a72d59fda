/*
 * Full-screen dialog that lists a job's completed visits and hands the ids the user selects back
 * through selectionCallback. onCreate reads the job id from the JOB_ID argument. onCreateView
 * builds the binding by looking up each required view, and onViewCreated wires the title bar and
 * posts a list-visits-of-job request with code 23446. The reply arrives in onMessage, which
 * replaces visits and installs a new VisitListAdapter. The Next button passes that adapter's
 * selectedIds to selectionCallback and closes the dialog only when the selection is non-empty.
 */
package app.jobs.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Models.JobSchedule.VisitListItemModel;

import app.callbacks.GenericValueCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.VisitListAdapter;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.TitleBarBinding;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util.CommonUtils;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitToInvoiceDialog extends DialogFragment implements ErrorListener, View.OnClickListener {
    /**
     * Replaced by each successful list-visits-of-job reply, and a new adapter is built around the
     * new list.
     */
    public ArrayList<VisitListItemModel> visits = new ArrayList<>();
    /**
     * Set from the JOB_ID argument in onCreate and sent as job_id in the request.
     */
    public String jobId = "";
    /**
     * Null until the first successful reply, which is why onClick falls back to an empty list.
     */
    public VisitListAdapter visitsAdapter;
    public Context context;
    public AppPreferences apiClient;
    public RecyclerListBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated without a parent, so the layout's root is not attached to viewGroup; it becomes
        // the dialog's content through the binding.
        View view = getLayoutInflater().inflate(R.layout.visit_to_invoice, null, false);
        // missingId always names the lookup about to run, so the exception at the end reports the
        // first required view that was absent.
        String missingId = "imageView2";
        ImageView imageView = view.findViewById(R.id.imageView2);
        if (imageView != null) {
            missingId = "include";
            View include = view.findViewById(R.id.include);
            if (include != null) {
                TitleBarBinding includeBinding = TitleBarBinding.bind(include);
                missingId = "linearLayout16";
                LinearLayout linearLayout16 = view.findViewById(R.id.linearLayout16);
                if (linearLayout16 != null) {
                    missingId = "linearLayoutCompatTax2";
                    LinearLayoutCompat linearLayoutCompatTax2 = view.findViewById(R.id.linearLayoutCompatTax2);
                    if (linearLayoutCompatTax2 != null) {
                        missingId = "noEstimateView";
                        ConstraintLayout constraintLayout = view.findViewById(R.id.no_estimate_View);
                        if (constraintLayout != null) {
                            missingId = "textView2";
                            TextView textView2 = view.findViewById(R.id.textView2);
                            if (textView2 != null) {
                                missingId = "titleHead";
                                AppCompatTextView titleHead = view.findViewById(R.id.title_head);
                                if (titleHead != null) {
                                    missingId = "visitList";
                                    RecyclerView visitList = view.findViewById(R.id.visit_List);
                                    if (visitList != null) {
                                        // The inflated root is cast to ConstraintLayout, so the
                                        // layout's top element must be one.
                                        binding = new RecyclerListBinding((ConstraintLayout) view, imageView, includeBinding, linearLayout16, linearLayoutCompatTax2, constraintLayout, textView2, titleHead, visitList);
                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog window is created, for the full-screen
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);

        if (getArguments() != null) {
            // Bundle.getString returns null when JOB_ID is absent, which would replace the empty
            // default.
            jobId = getArguments().getString("JOB_ID");
        } else {
            dismiss();
        }
    }

    public View includeRoot;

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        context = view.getContext();
        includeRoot = binding.includedBinding.getRoot();
        binding.includedBinding.cancelText.setOnClickListener(this);
        // The title bar's save button serves as the Next action and is routed through onClick with
        // id txt_save.
        binding.includedBinding.saveText.setText("Next");
        binding.includedBinding.headerText.setText("Visit To Invoice");
        binding.includedBinding.saveText.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        apiClient = new AppPreferences(context);


        JsonObject requestParams = new JsonObject();
        UiHelper.putTenantId(apiClient, requestParams, "tenant_id");
        UiHelper.putUserIdAndPair(apiClient, requestParams, "staff_id", "job_id", jobId);
        requestParams.addProperty("status", "completed");
        LeadNetworkCaller networkCaller = LeadNetworkCaller.INSTANCE;
        // INSTANCE is a shared object, so this flag also stays in effect for later calls made
        // through it elsewhere.
        networkCaller.loggingEnabled = false;
        // The view's context must be a ContextWrapper whose base context is an Activity; any other
        // context fails the casts. Code 23446 is what onMessage checks for.
        networkCaller.postLeadWithCallback((Activity) ((ContextWrapper) context).getBaseContext(), this, "list-visits-of-job", requestParams, 23446);
    }

    @Override
    public void onError(Throwable error, int requestCode) {
    }

    /**
     * Must be set by whoever shows the dialog before Next is tapped with a selection, because
     * onClick calls it directly.
     */
    public GenericValueCallback<ArrayList<String>> selectionCallback;

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.txt_save: {
                ArrayList<String> ids = new ArrayList<>();
                // Before any reply the adapter is null and an empty list is checked, so Next does
                // nothing until at least one visit is selected.
                if (CommonUtils.isNotEmptyList(ids = visitsAdapter != null ? visitsAdapter.selectedIds : new ArrayList<>())) {
                    // Passes the adapter's own selectedIds list, not a copy, to the callback.
                    selectionCallback.onValue(visitsAdapter != null ? visitsAdapter.selectedIds : new ArrayList<>());
                    dismiss();
                }
                break;
            }
            case R.id.txt_cancel: {
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onMessage(final String response, final int request_Code) {

        // Only the reply to the request posted in onViewCreated is handled.
        if (request_Code == 23446) {

            try {

                JSONObject json = new JSONObject(response);


                // optString turns a boolean true into "true", so both a JSON boolean and the
                // string "true" count as success.
                if (json.optString("success").equalsIgnoreCase("true")) {
                    // Parsing data through its string form accepts either a nested object or a
                    // string that holds JSON.
                    JSONObject data = new JSONObject(json.optString("data"));
                    // Empties the old list, which the previous adapter still holds, before the
                    // field is pointed at the new one.
                    visits.clear();

                    // If the visits key is missing, optString yields an empty string and Gson
                    // returns null for it.
                    visits = new Gson().fromJson(data.optString("visits"), new CompletedVisitListTypeToken().getType());

                    visitsAdapter = new VisitListAdapter(context, visits);
                    binding.recyclerView.setAdapter(visitsAdapter);
                } else {
                    // On failure the server's message is shown and the current list is kept.
                    Toast.makeText(getActivity(), json.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A malformed reply is only logged, and the list on screen stays as it was.
                e.printStackTrace();
            }


        }
    }
}
