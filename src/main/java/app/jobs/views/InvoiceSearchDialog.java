/*
 * Runs a full-screen invoice picker: it fetches invoices from the "invoice-list" endpoint and
 * returns the chosen one through listener. onCreateView wraps the inflated layout in a
 * ProgressListBinding. onViewCreated attaches InvoiceCloseListener and InvoiceTextWatcher and
 * starts an empty search, and searchInvoices sends the request through LeadNetworkCaller. Replies
 * reach onMessage or onError under request code 23446. onMessage refills invoices in place,
 * setupRecycler creates or refreshes the adapter, and updateEmptyState picks between the server's
 * empty screen and the local no-results view. Fragment lifecycle order ensures binding exists
 * before the first search.
 */
package app.jobs.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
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

import norrizo.app.R;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Invoice.InvoiceListItemModel;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.ui.adapters.InvoiceListAdapter;
import app.ui.adapters.InvoiceSearchAdapter;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.ui.binding.ProgressListBinding;
import app.ui.binding.EmptyScreenBinding;
import app.callbacks.GenericCallback;
import app.events.ErrorListener;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * this is passed to postLead as the ErrorListener and to InvoiceSearchAdapter as the click
 * receiver whose taps reach onInvoiceClick.
 */
public class InvoiceSearchDialog extends DialogFragment implements ErrorListener, InvoiceListAdapter.OnInvoiceClickListener {

    public RecyclerView recyclerView;
    public InvoiceSearchAdapter adapter;
    public AppPreferences sessionManager;
    public Context context;
    /**
     * InvoiceTextWatcher reads this field for its focus check, so it must be assigned before the
     * first edit arrives.
     */
    public TextInputEditText searchInput;
    public String tag = InvoiceSearchDialog.class.getName();
    /**
     * Result list. setupRecycler gives this object to the adapter, and onMessage clears and
     * refills it rather than assigning a new list.
     */
    public ArrayList<InvoiceListItemModel> invoices=new ArrayList<>();
    /**
     * ProgressListBinding built in onCreateView. searchInvoices, both reply handlers and
     * updateEmptyState all dereference it.
     */
    public ProgressListBinding binding;
    /**
     * Null until a successful reply has been parsed; while it is null, updateEmptyState falls back
     * to emptyView.
     */
    public EmptyScreenData emptyData; // Store the empty data if needed
    public View emptyView;
    /**
     * Optional receiver of the picked invoice; onInvoiceClick skips it when it is null.
     */
    public GenericCallback listener;
    public View rootView, closeButton;

    /**
     * With server empty-screen details, passes them, binding.noData and the adapter to
     * CommonUtils.bindEmptyScreenIfEmpty and keeps emptyView hidden. Without details, emptyView is
     * visible only when the adapter is still null or has no items. For example, an error before
     * any reply shows it.
     */
    public final void updateEmptyState() {
        if (emptyData != null) {
            emptyView.setVisibility(View.GONE);
            // The casts are unchecked, so context must be a ContextWrapper whose base is an
            // Activity. Both click handlers passed here are empty.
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
     * Creates the layout manager and the adapter over invoices on the first call. Any later call
     * only signals a full data change, after onMessage has refilled the list.
     */
    public void setupRecycler() {
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setHasFixedSize(true);
            adapter = new InvoiceSearchAdapter(context, invoices,this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Looks up each required view in a fixed order. When all are found it builds binding and
     * returns its root; otherwise it throws naming the first one missing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated with the fragment's own inflater and no parent. The root must be a
        // ConstraintLayout, since it is cast when binding is built.
        View view = getLayoutInflater().inflate(R.layout.search_invoice_layout_dialog, null, false);

        // Set to the Java variable name of the first absent view. For example, a layout with every
        // earlier view but no no_estimate_View yields "noEstimateView".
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
                                            // Bound over the included no_data_View and passed into
                                            // the binding; updateEmptyState later reads it as
                                            // binding.noData.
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
                                                                // Assigned before returning, because the
                                                                // searchInvoices call at the end of onViewCreated
                                                                // immediately uses the progress bar.
                                                                binding = new ProgressListBinding((ConstraintLayout) view, constraintLayout12, edtTitle, imageClose, imageView2, linearLayout16, linearLayout22, linearLayoutCompatTax2, llSearchResult, noData, noEstimateView, recyclerProductService, textView2, txtHeader, wp7progressBar);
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

        // Reached only after a failed lookup, e.g. "Missing required view with ID: wp7progressBar"
        // when the progress bar is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before the dialog is built, which is required for setStyle to apply the
        // full-screen theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The fields are filled before the final searchInvoices call, so context, sessionManager
        // and recyclerView are ready when the request and its reply need them.
        rootView = view;
        context = rootView.getContext();
        closeButton = rootView.findViewById(R.id.image_close);
        // This no_estimate_View is the plain no-results view that updateEmptyState shows or hides.
        emptyView = rootView.findViewById(R.id.no_estimate_View);
        // Closing through this listener dismisses the dialog without calling listener.
        closeButton.setOnClickListener(new InvoiceCloseListener(this));
        searchInput = rootView.findViewById(R.id.edt_title);
        recyclerView = rootView.findViewById(R.id.recycler_productService);
        sessionManager = new AppPreferences(context);

        // The watcher calls back into searchInvoices with trimmed text 500 ms after each edit, as
        // long as the field still has focus.
        searchInput.addTextChangedListener(new InvoiceTextWatcher(this));
        // Loads the unfiltered list when the dialog opens.
        searchInvoices("");
    }

    /**
     * The query is sent as given, with no trimming here; InvoiceTextWatcher trims before calling.
     * The progress bar is shown once the request has been handed off.
     */
    public final void searchInvoices(String query) {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(sessionManager, params, "tenant_id");
        UiHelper.putUserIdAndPair(sessionManager, params, "staff_id", "view", "all_invoices");
        // page_number is sent as the number 0.
        params.addProperty("page_number", 0);
        params.addProperty("search", query);
        // Writes the flag on the shared INSTANCE, so it stays false for any later caller of that
        // instance.
        LeadNetworkCaller.INSTANCE.loggingEnabled = false;
        // "invoice-list" is passed as the endpoint. The reply is tagged 23446, which onMessage and
        // onError check for.
        LeadNetworkCaller.INSTANCE.postLead(context, this, "invoice-list", params, 23446);
        binding.progressBar.showProgressBar();
    }

    @Override
    public void onError(@NonNull Throwable throwable, int requestCode) {
        // Only replies with this request code are handled. The list keeps its current content on
        // error.
        if (requestCode == 23446) {
            Log.e(tag, "InvoiceListError: " + throwable);
            binding.progressBar.hideProgressBar();
            updateEmptyState();
            // Shows a toast only when the throwable carries a localized message.
            if (throwable.getLocalizedMessage() != null) {
                Toast.makeText(context, throwable.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onMessage(String response, int requestCode) {
        if (requestCode == 23446) {
            try {
                Log.e(tag, "PropertyResponse: " + response);
                JSONObject jsonObject = new JSONObject(response);
                // optString converts a boolean true to "true", so both forms of success pass. An
                // absent field gives "" and leads to the message toast.
                if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                    // Parses data from its string form. When data is absent, "" throws
                    // JSONException here, before invoices is cleared, so the previous results
                    // remain.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.optString("data"));
                    invoices.clear();
                    // Refreshed on every successful reply that gets this far, replacing the
                    // earlier details.
                    emptyData = new Gson().fromJson(jsonObject1.optString("empty_data_details"), EmptyScreenData.class);

                    // InvoiceTypeToken carries the full generic type, so Gson builds
                    // InvoiceListItemModel elements instead of generic maps.
                    ArrayList<InvoiceListItemModel> invoiceList = new Gson().fromJson(
                            jsonObject1.optString("invoices"),
                            new InvoiceTypeToken(this).getType()
                    );
                    // If CommonUtils.isNotEmptyList rejects the parsed value, an empty list is
                    // used. invoices then stays empty after the clear above.
                    if (!CommonUtils.isNotEmptyList(invoiceList)) {
                        invoiceList = new ArrayList<>();
                    }
                    invoices.addAll(invoiceList);
                    setupRecycler();

                } else {
                    // On an unsuccessful reply the server's message is shown and invoices is not
                    // touched.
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
     * Receives the tapped invoice from the adapter, forwards it when listener is set, then closes
     * the dialog either way.
     */
    @Override
    public void onInvoiceClick(InvoiceListItemModel invoiceListItemModel) {
        if (listener != null) {
            listener.onValue(invoiceListItemModel);
        }
        dismiss();
    }
}
