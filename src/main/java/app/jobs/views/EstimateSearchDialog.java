/*
 * Shows a full-screen dialog that loads estimates from a backend search and returns the one the
 * user taps through listener. onCreateView builds the ProgressPanelBinding from the inflated
 * layout. onViewCreated wires the close button and the search field, then starts an empty search,
 * and searchEstimates posts the request through LeadNetworkCaller. The reply arrives at onMessage
 * or onError, matched by request code 23446. onMessage refills the estimates list in place,
 * setupRecycler creates or refreshes the adapter, and updateEmptyState chooses between the
 * server's empty-screen details and the plain empty view. searchEstimates and updateEmptyState
 * both read binding, so onCreateView must have run before either is called.
 */
package app.jobs.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import norrizo.app.R;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.EstimateModels.EstimateListItem;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.ui.adapters.EstimateSearchAdapter;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.binding.ProgressPanelBinding;
import app.ui.binding.EmptyScreenBinding;
import app.callbacks.EstimateItemCallback;
import app.callbacks.GenericCallback;
import app.events.ErrorListener;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this is passed to postLead as the receiver of network replies and to EstimateSearchAdapter as
 * the receiver of row taps, which arrive at onEstimateItem.
 */
public class EstimateSearchDialog extends DialogFragment implements ErrorListener, EstimateItemCallback {

    public RecyclerView recyclerView;
    public EstimateSearchAdapter adapter;
    public AppPreferences sessionManager;
    public Context context;
    public TextInputEditText searchInput;
    public String tag = EstimateSearchDialog.class.getName();
    /**
     * Holds the current results. setupRecycler hands this same list object to the adapter, and
     * onMessage clears and refills it in place rather than assigning a new list.
     */
    public ArrayList<EstimateListItem> estimates=new ArrayList<>();
    /**
     * Assigned in onCreateView and null before that; searchEstimates, onError, onMessage and
     * updateEmptyState all dereference it.
     */
    public ProgressPanelBinding binding;
    /**
     * Empty-screen details from the latest successful reply. It stays null until such a reply is
     * parsed, which keeps updateEmptyState on its plain fallback.
     */
    public EmptyScreenData emptyData; // Store the empty data if needed
    public View emptyView;
    /**
     * Receives the tapped estimate in onEstimateItem. It may be null, in which case a tap only
     * closes the dialog.
     */
    public GenericCallback listener;
    public View rootView, closeButton;

    /**
     * Decides what shows when there are no results. When emptyData is present, the plain emptyView
     * is hidden and CommonUtils.bindEmptyScreenIfEmpty receives the data, binding.noData and the
     * adapter. Otherwise emptyView is visible exactly when there is no adapter yet or it holds
     * zero items. For example, an error before the first reply leaves adapter null, so emptyView
     * shows.
     */
    public final void updateEmptyState() {
        if (emptyData != null) {
            emptyView.setVisibility(View.GONE);
            // Both casts are unchecked, so context must be a ContextWrapper whose base context is
            // an Activity. The two click handlers passed here do nothing.
            CommonUtils.bindEmptyScreenIfEmpty((Activity) ((ContextWrapper) context).getBaseContext(), emptyData, binding.noData, adapter, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            if (adapter == null || adapter.getItemCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first call sets a vertical LinearLayoutManager and creates the adapter over estimates,
     * with this as the tap receiver. Later calls only notifyDataSetChanged, after onMessage has
     * refilled estimates.
     */
    public void setupRecycler() {
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);
            adapter = new EstimateSearchAdapter(context, estimates,this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Returns the root of a ProgressPanelBinding built from fourteen looked-up views, or throws if
     * any of them is absent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with no parent, so the root's layout_ attributes are not resolved against a
        // container. The root must be a ConstraintLayout because it is cast at the binding step.
        View view = getLayoutInflater().inflate(R.layout.search_estimate_layout_dialog, null, false);

        // Records the variable name of the first view that was not found. The checks nest in a
        // fixed order, so only the earliest gap is reported. For example, a layout lacking both
        // edt_title and image_close reports "edtTitle".
        String missingId;
        ConstraintLayout constraintLayout12 = view.findViewById(R.id.constraintLayout12);
        if (constraintLayout12 != null) {
            TextInputEditText edtTitle = view.findViewById(R.id.edt_title);
            if (edtTitle != null) {
                AppCompatImageView imageClose = view.findViewById(R.id.image_close);
                if (imageClose != null) {
                    ImageView imageView2 = view.findViewById(R.id.imageView2);
                    if (imageView2 != null) {
                        LinearLayout linearLayout16 = view.findViewById(R.id.linearLayout16);
                        if (linearLayout16 != null) {
                            LinearLayout linearLayout22 = view.findViewById(R.id.linearLayout22);
                            if (linearLayout22 != null) {
                                LinearLayoutCompat linearLayoutCompatTax2 = view.findViewById(R.id.linearLayoutCompatTax2);
                                if (linearLayoutCompatTax2 != null) {
                                    LinearLayoutCompat llSearchResult = view.findViewById(R.id.ll_search_result);
                                    if (llSearchResult != null) {
                                        View noDataView = view.findViewById(R.id.no_data_View);
                                        if (noDataView != null) {
                                            EmptyScreenBinding noData = EmptyScreenBinding.bind(noDataView);
                                            ConstraintLayout noEstimateView = view.findViewById(R.id.no_estimate_View);
                                            if (noEstimateView != null) {
                                                RecyclerView recyclerProductService = view.findViewById(R.id.recycler_productService);
                                                if (recyclerProductService != null) {
                                                    TextView textView2 = view.findViewById(R.id.textView2);
                                                    if (textView2 != null) {
                                                        AppCompatTextView txtHeader = view.findViewById(R.id.txt_header);
                                                        if (txtHeader != null) {
                                                            WP7ProgressBar wp7progressBar = view.findViewById(R.id.wp7progressBar);
                                                            if (wp7progressBar != null) {
                                                                // binding has to be assigned here, before
                                                                // onViewCreated runs, because searchEstimates shows
                                                                // its progress bar straight after the first request.
                                                                binding = new ProgressPanelBinding((ConstraintLayout) view, constraintLayout12, edtTitle, imageClose, imageView2, linearLayout16, linearLayout22, linearLayoutCompatTax2, llSearchResult, noData, noEstimateView, recyclerProductService, textView2, txtHeader, wp7progressBar);
                                                                return binding.rootView;
                                                            }
                                                            missingId = "wp7progressBar";
                                                        } else {
                                                            missingId = "txtHeader";
                                                        }
                                                    } else {
                                                        missingId = "textView2";
                                                    }
                                                } else {
                                                    missingId = "recyclerProductService";
                                                }
                                            } else {
                                                missingId = "noEstimateView";
                                            }
                                        } else {
                                            missingId = "noDataView";
                                        }
                                    } else {
                                        missingId = "llSearchResult";
                                    }
                                } else {
                                    missingId = "linearLayoutCompatTax2";
                                }
                            } else {
                                missingId = "linearLayout22";
                            }
                        } else {
                            missingId = "linearLayout16";
                        }
                    } else {
                        missingId = "imageView2";
                    }
                } else {
                    missingId = "imageClose";
                }
            } else {
                missingId = "edtTitle";
            }
        } else {
            missingId = "constraintLayout12";
        }

        // Reached only when a lookup failed. The message names the Java variable, not the layout
        // ID; for example, a missing no_data_View gives "Missing required view with ID:
        // noDataView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate; it applies the full-screen theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Every field that searchEstimates uses is assigned before the call at the end: context
        // and sessionManager feed the request, and recyclerView is used once results arrive.
        rootView = view;
        context = rootView.getContext();
        closeButton = rootView.findViewById(R.id.image_close);
        emptyView = rootView.findViewById(R.id.no_estimate_View);
        // The close icon dismisses the dialog without calling listener.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        searchInput = rootView.findViewById(R.id.edt_title);
        recyclerView = rootView.findViewById(R.id.recycler_productService);
        sessionManager = new AppPreferences(context);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no-op
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // no-op
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit posts its own run 500 ms later. A TextWatcher runs on the UI thread,
                // so the Handler posts there. editable is read when a run fires, not when it is
                // posted. For example, typing "ab" within 500 ms gives two runs that both search
                // for "ab".
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The search is dropped if the field no longer has focus when the delay
                        // ends.
                        if (!searchInput.isFocused()) {
                            return;
                        }

                        // Trimmed, so "  roof " and "roof" send the same search text.
                        String query = editable.toString().trim();

                        searchEstimates(query);
                    }
                }, 500); // 500ms delay
            }
        });
        // Loads the unfiltered list as soon as the dialog opens, using an empty search string.
        searchEstimates("");
    }

    /**
     * Builds the request body: the tenant and user IDs taken from sessionManager via UiHelper, a
     * fixed view pair, the page number and the trimmed query. It then shows the progress bar until
     * a reply comes back.
     */
    public final void searchEstimates(String query) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        UiHelper.putUserIdAndPair(sessionManager, params, "staff_id", "view", "all_estimates");
        params.addProperty("page_number", "");
        params.addProperty("search", query.trim());
        // loggingEnabled is a field on the shared INSTANCE, so setting it here leaves it false for
        // any later use of that instance.
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        // onMessage and onError compare against request code 23446 to recognise the reply to this
        // request.
        LeadNetworkCaller.INSTANCE.postLead(context, this, "https://backend.example/api/estimate-list", params, 23446);
        // Hidden again by onError or by onMessage's finally block for this request code.
        binding.progressBar.showProgressBar();
    }

    @Override
    public void onError(@NonNull Throwable throwable, int requestCode) {
        // Replies with any other request code are ignored. On an error the current results stay as
        // they are; only the progress bar and the empty state change.
        if (requestCode == 23446) {
            binding.progressBar.hideProgressBar();
            updateEmptyState();
        }
    }

    @Override
    public void onMessage(String response, int requestCode) {
        if (requestCode == 23446) {
            try {
                Log.e(tag, "PropertyResponse: " + response);
                JSONObject jsonObject = new JSONObject(response);
                // optString turns a boolean true into "true", so both {"success":true} and
                // {"success":"true"} pass. A missing success field yields "" and falls through to
                // the message toast.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    // data is read as a string and parsed again, which accepts it either as a
                    // nested object or as a string holding JSON. If data is missing, "" makes this
                    // constructor throw JSONException before estimates is cleared, so the earlier
                    // results stay.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                    estimates.clear();
                    // Reassigned on each successful reply that reaches this line, so
                    // updateEmptyState sees the latest details.
                    emptyData = new Gson().fromJson(jsonObject1.optString("empty_data_details"), EmptyScreenData.class);

                    ArrayList<EstimateListItem> estimateList = new Gson().fromJson(
                            jsonObject1.optString("estimates"),
                            new TypeToken<ArrayList<EstimateListItem>>() {
                            }.getType()
                    );
                    // When CommonUtils.isNotEmptyList is false for the parsed value, a fresh empty
                    // list takes its place. addAll then adds nothing, and the list stays cleared.
                    if (!CommonUtils.isNotEmptyList(estimateList)) {
                        estimateList = new ArrayList<>();
                    }
                    estimates.addAll(estimateList);
                    // Creates the adapter on the first successful reply and only refreshes it
                    // after that.
                    setupRecycler();

                } else {
                    // On an unsuccessful reply the server's message field is shown and the current
                    // list is left unchanged.
                    Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                binding.progressBar.hideProgressBar();
                updateEmptyState();
            }
        }
    }

    /**
     * Called by the adapter for a tapped row. The dialog closes whether or not a listener is set.
     */
    @Override
    public void onEstimateItem(EstimateListItem model) {
        if (listener != null) {
            listener.onValue(model);
        }
        dismiss();
    }
}
