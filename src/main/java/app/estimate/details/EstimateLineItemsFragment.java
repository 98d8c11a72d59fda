/*
 * Shows an estimate's line items with subtotal, discount, tax and total, and sends add, edit and
 * delete changes for single items to the server. Arguments supply the first estimate and item list
 * in onCreate. onViewCreated fills the labels from that data, lays out the tax section by taxType,
 * and builds the list through refreshLineItems. Adding or editing goes through AddLineActivity
 * with request code 12121 and comes back in onActivityResult, which posts the item with response
 * code 1133; deleting posts straight from the list callback with code 3335. onMessage parses the
 * reply for either code, redraws the totals through showEstimateDetails and rebuilds the list.
 */
package app.estimate.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import norrizo.app.Activities.Estimate.AddLineActivity;
import norrizo.app.Activities.Estimate.EstimateDetailsActivity;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.EstimateModels.UpdateEstimateLineItemRequest;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;
import norrizo.app.Utils.VerticalTextView;

import app.util.CommonUtils;

import app.ui.adapters.TaxAmountAdapter;
import app.ui.adapters.EditableLineItemsAdapter;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.EstimateNetworkCaller;
import app.session.AppPreferences;
import app.ui.binding.ContractorListBinding;
import app.ui.helpers.UiHelper;
import app.callbacks.DetailsCallback;
import app.events.ErrorListener;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for the add and edit-discount views, and as the network caller's callback
 * for estimate replies, messages and errors.
 */
public class EstimateLineItemsFragment extends Fragment implements View.OnClickListener, DetailsCallback, ErrorListener {

    /**
     * Intent extra key under which the current tax type is passed to AddLineActivity, used by both
     * the add launch and the edit launch.
     */
    private static final String previousTaxType = "previousTaxType";

    public View rootView;
    public Context context;
    public View noItemsView;
    public LinearLayoutManager layoutManager;
    /**
     * Sum of each line item's final total. It is rebuilt in onViewCreated, in showEstimateDetails
     * and after a delete, and recalculateTotals reads it.
     */
    public double itemsTotal = 0.0;
    public double itemsSubTotal = 0.0;
    public View editButton;
    public TextInputEditText discountPercentInput;
    public AppCompatTextView subTotalText;
    public AppCompatTextView discountTypeText;
    public AppCompatTextView discountAmountText;
    public AppCompatTextView finalTotalText;
    public AppCompatTextView addItemText;
    public EstimateDetailsResponse estimateDetails = new EstimateDetailsResponse();
    /**
     * Set to true after any list action and cleared by ResetBusyRunnable two seconds later. While
     * it is true, the adapter callback ignores taps, so no second edit or delete can start in that
     * window.
     */
    public boolean busy = false;
    public ArrayList<ProductServiceLineItem> lineItems = new ArrayList<>();
    public RecyclerView lineItemsRecycler;
    public EditableLineItemsAdapter lineItemAdapter;
    public AppPreferences session;
    public ApiService apiService;
    public final String logTag = EstimateLineItemsFragment.class.getName();
    public EstimateNetworkCaller presenter;
    public ContractorListBinding binding;
    /**
     * Compared to "global" ignoring case; any other value means per-item tax. It is set once in
     * onCreate and defaults to "for_item" when the estimate gives none. It stays empty when there
     * are no arguments or no items.
     */
    public String taxType = "";
    /**
     * Holds the item of the last delete or the last AddLineActivity result. The delete reply uses
     * its id to drop the matching row from lineItems.
     */
    public ProductServiceLineItem selectedLineItem;

    /**
     * Shows the empty view when lineItems is empty. On every call it builds a new layout manager
     * and adapter over lineItems, so it needs noItemsView and lineItemsRecycler already found in
     * onViewCreated.
     */
    public void refreshLineItems() {
        if (CommonUtils.isNotEmptyList(lineItems)) {
            noItemsView.setVisibility(View.GONE);
        } else {
            noItemsView.setVisibility(View.VISIBLE);
        }


        layoutManager = new LinearLayoutManager(context);
        lineItemsRecycler.setLayoutManager(layoutManager);
        lineItemsRecycler.setHasFixedSize(true);
        lineItemsRecycler.setNestedScrollingEnabled(false);
        // The adapter reports actions as strings. An unrecognised action sends nothing but still
        // starts the two-second busy window below.
        lineItemAdapter = new EditableLineItemsAdapter(context, lineItems, (action, lineItem) -> {
            if (!busy) {
                switch (action) {
                    case "edit_line_item":
                        // Passes the chosen item and the tax type. Its request code matches the
                        // add launch, so the result comes back through the same onActivityResult
                        // path.
                        startActivityForResult(
                                new Intent(context, AddLineActivity.class)
                                        .putExtra("lineItem", lineItem)
                                        .putExtra(previousTaxType, taxType),
                                12121);
                        break;
                    case "delete_line_item":
                        selectedLineItem = lineItem;
                        // Only an item that already has a server id is marked "delete"; an item
                        // without one is sent with its type unchanged.
                        if (!TextUtils.isEmpty(lineItem.getItemId())) {
                            lineItem.setType("delete");
                        }
                        UpdateEstimateLineItemRequest deleteRequest = new UpdateEstimateLineItemRequest();
                        // The tenant id comes from the stored user session and the estimate id
                        // from the currently shown estimate.
                        deleteRequest.setTenantId(session.getUserDetails().getTenant_id());
                        deleteRequest.setEstimateId(estimateDetails.getEstimateId());
                        deleteRequest.setItem(lineItem);

                        // Code 3335 tags the reply so that onMessage runs its delete branch.
                        presenter.updateLineItem(apiService, 3335, deleteRequest);

                        break;
                }
                busy = true;
                // Clears busy 2000 ms later, which ends the window in which list taps are ignored.
                new Handler().postDelayed(new ResetBusyRunnable(EstimateLineItemsFragment.this), 2000);
            }
        });
        lineItemsRecycler.setAdapter(lineItemAdapter);

        // Runs recalculateTotals once, after the list has been laid out. It then unregisters
        // itself so that later layout passes do not call it again.
        lineItemsRecycler.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recalculateTotals();
                lineItemsRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes are not resolved against a
        // container; the root is returned below as the fragment's view.
        View view = inflater.inflate(R.layout.fragment_line_item_estimate, null, false);
        // missingId always names the view looked up next. If any lookup returns null, the
        // exception at the end reports that first missing view.
        String missingId = "GlobalTaxView";
        LinearLayout GlobalTaxView = view.findViewById(R.id.GlobalTaxView);
        if (GlobalTaxView != null) {
            missingId = "constraintLayout2";
            ConstraintLayout constraintLayout2 = view.findViewById(R.id.constraintLayout2);
            if (constraintLayout2 != null) {
                missingId = "discountLable";
                AppCompatTextView discountLable = view.findViewById(R.id.discount_lable);
                if (discountLable != null) {
                    missingId = "discountType";
                    AppCompatTextView discountType = view.findViewById(R.id.discount_type);
                    if (discountType != null) {
                        missingId = "editDiscountPercent";
                        TextInputEditText editDiscountPercent = view.findViewById(R.id.edit_discount_percent);
                        if (editDiscountPercent != null) {
                            missingId = "forItemTaxView";
                            RelativeLayout forItemTaxView = view.findViewById(R.id.forItemTaxView);
                            if (forItemTaxView != null) {
                                missingId = "imgEdit";
                                AppCompatImageView imgEdit = view.findViewById(R.id.img_edit);
                                if (imgEdit != null) {
                                    missingId = "linearLayoutCompat10";
                                    LinearLayoutCompat linearLayoutCompat10 = view.findViewById(R.id.linearLayoutCompat10);
                                    if (linearLayoutCompat10 != null) {
                                        missingId = "llNoItems";
                                        LinearLayoutCompat llNoItems = view.findViewById(R.id.ll_no_items);
                                        if (llNoItems != null) {
                                            missingId = "llTask";
                                            ConstraintLayout llTask = view.findViewById(R.id.ll_task);
                                            if (llTask != null) {
                                                missingId = "recyclerLineItems";
                                                RecyclerView recyclerLineItems = view.findViewById(R.id.recycler_lineItems);
                                                if (recyclerLineItems != null) {
                                                    missingId = "spinnerTax1";
                                                    Spinner spinnerTax1 = view.findViewById(R.id.spinner_tax1);
                                                    if (spinnerTax1 != null) {
                                                        missingId = "taxesRecyclerView";
                                                        RecyclerView taxesRecyclerView = view.findViewById(R.id.taxes_recycler_view);
                                                        if (taxesRecyclerView != null) {
                                                            missingId = "txtAddItem";
                                                            AppCompatTextView txtAddItem = view.findViewById(R.id.txt_add_item);
                                                            if (txtAddItem != null) {
                                                                missingId = "txtDiscountAmount";
                                                                AppCompatTextView txtDiscountAmount = view.findViewById(R.id.txt_discount_amount);
                                                                if (txtDiscountAmount != null) {
                                                                    missingId = "txtFinalTotal";
                                                                    AppCompatTextView txtFinalTotal = view.findViewById(R.id.txt_final_total);
                                                                    if (txtFinalTotal != null) {
                                                                        missingId = "txtItemTotalTax";
                                                                        AppCompatTextView txtItemTotalTax = view.findViewById(R.id.txt_item_total_tax);
                                                                        if (txtItemTotalTax != null) {
                                                                            missingId = "txtSubTotal";
                                                                            AppCompatTextView txtSubTotal = view.findViewById(R.id.txt_sub_total);
                                                                            if (txtSubTotal != null) {
                                                                                missingId = "txtTotalTax";
                                                                                AppCompatTextView txtTotalTax = view.findViewById(R.id.txt_total_tax);
                                                                                if (txtTotalTax != null) {
                                                                                    missingId = "verticalLabel";
                                                                                    VerticalTextView verticalLabel = view.findViewById(R.id.verticalLabel);
                                                                                    if (verticalLabel != null) {
                                                                                        // Reached only when every lookup succeeded. The
                                                                                        // binding is kept because onViewCreated and
                                                                                        // showEstimateDetails set the tax views through it.
                                                                                        binding = new ContractorListBinding((ConstraintLayout)view, GlobalTaxView, constraintLayout2, discountLable, discountType, editDiscountPercent, forItemTaxView, imgEdit, linearLayoutCompat10, llNoItems, llTask, recyclerLineItems, spinnerTax1, taxesRecyclerView, txtAddItem, txtDiscountAmount, txtFinalTotal, txtItemTotalTax, txtSubTotal, txtTotalTax, verticalLabel);
                                                                                        return binding.rootLayout;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so the fragment gets no view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The estimate comes from the "estimate_details" parcelable argument. The item list
            // and tax type are taken only when that list has items; otherwise lineItems and
            // taxType stay empty, and an empty taxType means per-item tax.
            estimateDetails = getArguments().getParcelable("estimate_details");
            if (CommonUtils.isNotEmptyList(estimateDetails.getItemList())) {
                lineItems = estimateDetails.getItemList();
                taxType = CommonUtils.defaultIfEmpty(estimateDetails.getTaxType(), "for_item");
            }
        }
    }


    /**
     * Redraws the totals from a server estimate; a null argument is ignored. Any exception is
     * logged and dropped, so labels set before the failure keep their new text.
     */
    public void showEstimateDetails(EstimateDetailsResponse details) {
        if (details != null) {
            try {
                estimateDetails = details;

                // Recomputed from the reply's items, so it follows the server list rather than the
                // local one.
                itemsTotal = 0.0;
                for (ProductServiceLineItem lineItem : details.getItemList()) {
                    itemsTotal += lineItem.getFinalTotal();
                }
                String updatedSubCartValue = details.getSubtotal();
                // The subtotal here is the server's string, rounded. onViewCreated sums it locally
                // instead.
                subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), CommonUtils.parseRoundedDouble(updatedSubCartValue)));
                // With isPercent 1 and percentValue "10", the label reads "(10%)"; otherwise it
                // shows the currency symbol and the fixed value, for example "(<symbol>5)". A
                // missing value shows 0. When isPercent is null the old label stays.
                if (details.getIsPercent() != null)
                    discountTypeText.setText(
                            details.getIsPercent().equals(1)
                                    ? String.format("(%s%s)", !TextUtils.isEmpty(details.getPercentValue()) ? CommonUtils.parseRoundedDouble(details.getPercentValue()) : "0", "%")
                                    : String.format("(%s%s)", getString(R.string.currency_symbols), !TextUtils.isEmpty(details.getFixedValue()) ? CommonUtils.parseRoundedDouble(details.getFixedValue()) : "0")
                    );
                // The discount is shown as a negative, with a minus before the currency symbol; an
                // empty amount shows 0.
                discountAmountText.setText(String.format("-%s%s", getString(R.string.currency_symbols), !TextUtils.isEmpty(details.getDicountAmount()) ? CommonUtils.parseRoundedDouble(details.getDicountAmount()) : "0"));
                // The tax goes where the first load put it: the Taxes line and list for a global tax.
                if (taxType.equalsIgnoreCase("global")) {
                    binding.subtitleText.setText(String.format("%s%s", getString(R.string.currency_symbols), CommonUtils.defaultIfEmpty(details.getTotalTax(), "0")));
                    // An empty or missing global tax list gives the adapter a new empty list, so
                    // no rows are drawn.
                    binding.itemList.setAdapter(new TaxAmountAdapter(context, CommonUtils.isNotEmptyList(details.getGlobalTax()) ? details.getGlobalTax() : new ArrayList<>()));
                } else {
                    binding.titleText.setText(String.format("%s%s", getString(R.string.currency_symbols), CommonUtils.parseRoundedDouble(String.valueOf(details.getTotalTax()))));
                }
                // An empty total is shown as 0.
                finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), CommonUtils.parseRoundedDouble(String.valueOf(!TextUtils.isEmpty(details.getTotal()) ? details.getTotal() : "0"))));
                // Hands the new details to the hosting EstimateDetailsActivity as well.
                if ((EstimateDetailsActivity) getActivity() != null) {
                    ((EstimateDetailsActivity) getActivity()).updateEstimateDetails(details);
                }
            } catch (Exception e) {
                Log.d("Error", e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_add_item:
                // Uses request code 12121, the same as editing, but sends no lineItem extra, so
                // onActivityResult handles the item as new unless it comes back with an id.
                startActivityForResult(new Intent(context, AddLineActivity.class).putExtra("ActivityLaunchFrom", "detailsScreen").putExtra(previousTaxType, taxType), 12121);
                break;
            case R.id.img_edit:
                // Opens EstimateDiscountFragment as a dialog on the child fragment manager, with
                // the current estimate under "EDIT_DISCOUNT_DATA" and this fragment as its
                // listener.
                Bundle result = new Bundle();
                result.putParcelable("EDIT_DISCOUNT_DATA", estimateDetails);
                EstimateDiscountFragment fragment = new EstimateDiscountFragment();
                fragment.setArguments(result);
                fragment.listener = EstimateLineItemsFragment.this;
                fragment.show(getChildFragmentManager(), logTag);
                break;
        }
    }

    /**
     * Reads the discount input as a rounded number. For a percent or fixed discount it derives an
     * amount from itemsTotal, then reads each global tax's calculated amount. Any exception is
     * logged under logTag.
     */
    private void recalculateTotals() {
        try {
            //Calculating total of item level
            double calculatedTotal = itemsTotal;
            double percentOfValue = CommonUtils.parseRoundedDouble(discountPercentInput.getText().toString());

            //Calculating Discount
            double discountAmount;
            if (percentOfValue >= 0.0) {
                // A null isPercent throws here, and the catch below logs it.
                boolean isPercent = estimateDetails.getIsPercent().equals(1);
                if (isPercent) {
                    discountAmount = CommonUtils.calculatePercentage(percentOfValue, calculatedTotal);
                    discountAmount = CommonUtils.parseRoundedDouble(String.valueOf(discountAmount));
                } else {
                    boolean isFixed = estimateDetails.getIsPercent().equals(0);
                    if (isFixed) {
                        discountAmount = percentOfValue;
                    }
                }
            }

            if (calculatedTotal >= 0.0) {
                //Calculation of tax
                double taxAmount;
                if (taxType.equalsIgnoreCase("global")) {
                    for (TaxModel tax : estimateDetails.getGlobalTax()) {
                        taxAmount = CommonUtils.parseRoundedDouble(tax.getCalculatedAmount());
                        taxAmount = CommonUtils.parseRoundedDouble(tax.getCalculatedAmount());
                    }
                }
            }
        } catch (Exception e) {
            Log.d(logTag + "calculation error", e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only successful results for request 12121, which the add and edit launches
        // share.
        if (requestCode == 12121 && resultCode == Activity.RESULT_OK) {
            selectedLineItem = AddLineActivity.getLineItemFromResult(data);
            // An item with no id is new and is typed "add"; one with an id is typed "edit".
            if (TextUtils.isEmpty(selectedLineItem.getItemId())) {
                selectedLineItem.setType("add");
            } else {
                selectedLineItem.setType("edit");
            }
            UpdateEstimateLineItemRequest addRequest = new UpdateEstimateLineItemRequest();
            addRequest.setTenantId(session.getUserDetails().getTenant_id());
            addRequest.setEstimateId(estimateDetails.getEstimateId());
            addRequest.setItem(selectedLineItem);

            // Code 1133 routes the reply to the add and edit branch of onMessage.
            presenter.updateLineItem(apiService, 1133, addRequest);
        }
    }

    @Override
    public void onEstimateDetails(EstimateDetailsResponse response) {
        showEstimateDetails(response);
    }

    @Override
    public void onInvoiceDetails(InvoiceDetailsResponse response) {

    }

    @Override
    public void onError(Throwable e, int responseCode) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs once the view exists. It caches the views, creates the session, the API service and
        // the network caller with this fragment as callback, fills the labels from the argument
        // data, sets up the tax section and builds the list.
        rootView = view;
        context = view.getContext();
        View detailsContainer = rootView.findViewById(R.id.ll_lineItem_container);
        noItemsView = rootView.findViewById(R.id.ll_no_items);
        addItemText = (AppCompatTextView) rootView.findViewById(R.id.txt_add_item);
        editButton = rootView.findViewById(R.id.img_edit);
        subTotalText = (AppCompatTextView) rootView.findViewById(R.id.txt_sub_total);
        discountTypeText = (AppCompatTextView) rootView.findViewById(R.id.discount_type);
        discountPercentInput = (TextInputEditText) rootView.findViewById(R.id.edit_discount_percent);
        discountAmountText = (AppCompatTextView) rootView.findViewById(R.id.txt_discount_amount);
        finalTotalText = (AppCompatTextView) rootView.findViewById(R.id.txt_final_total);
        lineItemsRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_lineItems);
        session = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        // Replies from the caller come back to this fragment through onMessage and
        // onEstimateDetails.
        presenter = new EstimateNetworkCaller(context, this);

        editButton.setOnClickListener(this);
        addItemText.setOnClickListener(this);

        // These totals are summed locally from the argument items, not taken from the estimate;
        // for example, items with subtotals 40 and 60 show 100.
        itemsTotal = 0.0;
        itemsSubTotal = 0.0;
        for (ProductServiceLineItem lineItem : lineItems) {
            itemsTotal += lineItem.getFinalTotal();
            itemsSubTotal += lineItem.getSubTotal();
        }
        subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(itemsSubTotal)));
        // Unlike showEstimateDetails, these values are shown as stored, without rounding.
        if (estimateDetails.getIsPercent() != null)
            discountTypeText.setText(
                    estimateDetails.getIsPercent().equals(1)
                            ? String.format("(%s%s)", !TextUtils.isEmpty(estimateDetails.getPercentValue()) ? estimateDetails.getPercentValue() : "0", "%")
                            : String.format("(%s%s)", getString(R.string.currency_symbols), !TextUtils.isEmpty(estimateDetails.getFixedValue()) ? estimateDetails.getFixedValue() : "0")
            );
        discountAmountText.setText(String.format("-%s%s", getString(R.string.currency_symbols), !TextUtils.isEmpty(estimateDetails.getDicountAmount()) ? estimateDetails.getDicountAmount() : "0"));
        // An empty total shows only the currency symbol here, whereas showEstimateDetails shows 0.
        finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), !TextUtils.isEmpty(estimateDetails.getTotal()) ? estimateDetails.getTotal() : ""));
        // The input gets the percent value when isPercent is 1 and the fixed value otherwise. A
        // null isPercent also takes the fixed branch, because Integer.valueOf(1).equals(null) is
        // false. A missing value leaves the field empty.
        discountPercentInput.setText(Integer.valueOf(1).equals(estimateDetails.getIsPercent()) ? !TextUtils.isEmpty(estimateDetails.getPercentValue()) ? estimateDetails.getPercentValue() : "" : !TextUtils.isEmpty(estimateDetails.getFixedValue()) ? estimateDetails.getFixedValue() : "");

        /*
         * Tax type logic
         * */
        if (taxType.equalsIgnoreCase("global")) {
            // A global tax shows the "with taxes" label, the list header and the per-tax amounts,
            // and hides the side panel; per-item tax does the reverse and shows one total tax
            // figure.
            binding.verticalLabel.setText(getString(R.string.total_with_taxes));
            binding.listHeader.setVisibility(View.VISIBLE);

            binding.subtitleText.setText(String.format("%s%s", getString(R.string.currency_symbols), CommonUtils.defaultIfEmpty(estimateDetails.getTotalTax(),"0")));

            binding.itemList.setLayoutManager(new LinearLayoutManager(context));
            // The tax list gets its layout manager only in this branch, which showEstimateDetails
            // relies on when it replaces the adapter for a global tax.
            binding.itemList.setAdapter(new TaxAmountAdapter(context, CommonUtils.isNotEmptyList(estimateDetails.getGlobalTax()) ? estimateDetails.getGlobalTax() : new ArrayList<>()));
            binding.sidePanel.setVisibility(View.GONE);
        } else {
            binding.listHeader.setVisibility(View.GONE);
            binding.verticalLabel.setText(getString(R.string.total_without_taxes));
            binding.sidePanel.setVisibility(View.VISIBLE);
            binding.titleText.setText(String.format("%s%s", getString(R.string.currency_symbols), CommonUtils.parseRoundedDouble(String.valueOf(estimateDetails.getTotalTax()))));
        }
        /*
         * Tax type logic End
         * */

        refreshLineItems();
    }

    @Override
    public void onMessage(String message, int responseCode) {
        // Code 1133 is an add or edit reply and 3335 is a delete reply. In both branches the
        // estimate is read only when "success" equals "true" ignoring case and a "data" object
        // exists; otherwise the server's "message" is toasted. JSON parse errors are only printed.
        if (responseCode == 1133) {
            try {
                Log.e(logTag, "Update area: " + message);
                JSONObject object = new JSONObject(message);

                if (object.optString("success").equalsIgnoreCase("true")) {
                    JSONObject dataObject = object.optJSONObject("data");
                    if (dataObject != null) {
                        Gson gson = new Gson();

                        // The "estimate" value is taken as a string and parsed by Gson into a full
                        // estimate.
                        EstimateDetailsResponse details = gson.fromJson(dataObject.optString("estimate"), EstimateDetailsResponse.class);
                        showEstimateDetails(details);
                        String estimateId = null;
                        if (dataObject.has("estimate_id")) {
                            estimateId = dataObject.optString("estimate_id");
                        }

                        // The same list object is kept and refilled with the server's items, then
                        // the adapter is rebuilt over it.
                        lineItems.clear();
                        lineItems.addAll(details.getItemList());
                        refreshLineItems();
                    } else {
                        Toast.makeText(context, object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, object.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (responseCode == 3335) {
            try {
                Log.e(logTag, "Update area: " + message);
                JSONObject object = new JSONObject(message);

                if (object.optString("success").equalsIgnoreCase("true")) {
                    JSONObject dataObject = object.optJSONObject("data");
                    if (dataObject != null) {
                        Gson gson = new Gson();
                        EstimateDetailsResponse details = gson.fromJson(dataObject.optString("estimate"), EstimateDetailsResponse.class);
                        showEstimateDetails(details);

                        String estimateId = null;
                        if (dataObject.has("estimate_id")) {
                            estimateId = dataObject.optString("estimate_id");
                        }

                        // This replaces the itemsTotal that showEstimateDetails just computed from
                        // the server list; both totals are rebuilt from the local list without the
                        // deleted item. For example, with subtotals 60 and 40, deleting the first
                        // leaves itemsSubTotal 40.
                        itemsTotal = 0.0;
                        itemsSubTotal = 0.0;
                        if (selectedLineItem != null) {
                            // When the deleted item had no id, nothing is removed and every row is
                            // counted.
                            for (Iterator<ProductServiceLineItem> iterator = lineItems.iterator(); iterator.hasNext();) {
                                ProductServiceLineItem item = iterator.next();
                                // Remove the current element from the iterator and the list.
                                if (!TextUtils.isEmpty(selectedLineItem.getItemId()) && item.getItemId().equalsIgnoreCase(selectedLineItem.getItemId())) {
                                    iterator.remove();
                                } else {
                                    itemsTotal += item.getFinalTotal();
                                    itemsSubTotal += item.getSubTotal();
                                }
                            }
                            // Formatted the same way as the subtotal shown in onViewCreated.
                            subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(itemsSubTotal)));

                        }
                        Log.d(logTag, "SaveBtnCLick: " + selectedLineItem);
                        Log.d(logTag, "SaveBtnCLick: " + lineItems.size());

                        // Rebuilds the adapter over the trimmed list and toggles the empty view.
                        refreshLineItems();
                    } else {
                        Toast.makeText(context, object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, object.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
