/*
 * Shows an invoice's line items, discount, tax summary, totals and collected payments inside the
 * invoice screen, and sends line item adds, edits and deletes to the server. The invoice arrives
 * as a fragment argument in onCreate, onCreateView checks and binds the layout's views, and
 * onViewCreated fills the texts and builds the line item and payment lists. Adds and edits come
 * back from AddLineActivity through onActivityResult, and deletes start from the line item
 * adapter; both go out through InvoiceNetworkCaller.updateLineItem with response tags 1133 and
 * 3335. onMessage parses each reply, rebinds the invoice through bindInvoiceDetails, which also
 * updates the host InvoiceDetailsActivity, and then rebuilds the list. The actionInProgress flag
 * is shared by the adapter callback and payment clicks, and blocks repeated taps while it is set.
 */
package norrizo.app.Fragments.Invoices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;
import norrizo.app.Activities.Estimate.AddLineActivity;
import norrizo.app.Activities.Invoice.InvoiceDetailsActivity;
import norrizo.app.Activities.Invoice.PaymentDetailsActivity;
import norrizo.app.ListAdapters.ListCollectedPaymentsAdapter;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.Invoice.PaymentListItem;
import norrizo.app.Models.Invoice.UpdateInvoiceLineItemRequest;
import norrizo.app.Models.TaxModel;
import norrizo.app.Utils.VerticalTextView;

import app.ui.helpers.UiHelper;
import com.google.gson.Gson;
import app.util.CommonUtils;

import app.invoice.ui.DiscountDialog;
import app.invoice.ui.LineLimitsFlagResetter;
import app.callbacks.DetailsCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.InvoiceNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;
import app.ui.adapters.EditableLineItemsAdapter;
import app.ui.adapters.TaxAmountAdapter;
import app.ui.binding.TaxSummaryBinding;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own buttons, the receiver of network replies (onMessage,
 * onInvoiceDetails), the error listener and the collected payment row listener, so all of these
 * events arrive on this one instance.
 */
public class LineLimitsInvoiceFragment extends Fragment implements View.OnClickListener, DetailsCallback, ErrorListener, ListCollectedPaymentsAdapter.onCollectedPaymentListiner {

    /**
     * Set in onAttach and replaced by the view's context in onViewCreated; used for intents,
     * adapters, layout managers and toasts.
     */
    public Context context;

    public RecyclerView lineItemsRecycler;
    public EditableLineItemsAdapter lineItemsAdapter;
    public RecyclerView paymentRecycler;
    public LinearLayoutManager lineItemsLayoutManager;
    public View noItemsLayout;
    public View addItemView;
    public View editImageView;

    public InvoiceNetworkCaller invoiceNetworkCaller;
    public ApiService apiService;
    public AppPreferences appPreferences;

    public AppCompatTextView subTotalText;
    public AppCompatTextView discountTypeText;
    public AppCompatTextView discountAmountText;
    public AppCompatTextView finalTotalText;
    public AppCompatTextView balancePaymentText;
    public TextInputEditText discountPercentInput;
    public TaxSummaryBinding taxSummaryBinding;

    /**
     * The line item last sent for delete, add or edit; the delete reply in onMessage uses its item
     * id to drop the row from lineItems.
     */
    public ProductServiceLineItem selectedLineItem;

    /**
     * Log tag; recalculateTotals appends 'calculation error' to it.
     */
    public final String TAG = LineLimitsInvoiceFragment.class.getName();
    public View rootView;
    /**
     * Sum of getFinalTotal over the current line items; recomputed in onViewCreated,
     * bindInvoiceDetails and the delete reply, and read by recalculateTotals.
     */
    public double finalTotal = 0d;
    /**
     * Sum of getSubTotal over the line items; only onViewCreated and the delete reply update it,
     * bindInvoiceDetails does not.
     */
    public double subTotal = 0d;
    /**
     * Starts as an empty object so reads have a target; onCreate replaces it with the argument,
     * and bindInvoiceDetails replaces it with each server reply.
     */
    public InvoiceDetailsResponse invoiceDetails = new InvoiceDetailsResponse();
    /**
     * True while a tap is being handled; adapter actions and payment clicks do nothing while it is
     * set.
     */
    public boolean actionInProgress = false;
    /**
     * Backing list of the line item adapter; onCreate may make it the very list held by the
     * argument invoice, and the add/edit reply refills it in place.
     */
    public ArrayList<ProductServiceLineItem> lineItems = new ArrayList<>();
    /**
     * Every check below tests only for 'global', ignoring case, so any other value takes the
     * per-item tax branch. That includes the empty default and the 'for_item' fallback set in
     * onCreate.
     */
    public String taxType = "";

    /**
     * Rebuilds the line item list UI from lineItems: toggles the empty placeholder, makes a fresh
     * layout manager and adapter, and schedules one totals pass after the next layout. Each call
     * replaces the adapter and layout manager set by the previous call.
     */
    public final void setupLineItems() {
        if (CommonUtils.isNotEmptyList(lineItems)) {
            noItemsLayout.setVisibility(View.GONE);
        } else {
            noItemsLayout.setVisibility(View.VISIBLE);
        }
        lineItemsLayoutManager = new LinearLayoutManager(context);
        lineItemsRecycler.setLayoutManager(lineItemsLayoutManager);
        lineItemsRecycler.setHasFixedSize(true);
        // The adapter reports taps as an action string plus the tapped item; only 'edit_line_item'
        // and 'delete_line_item' are handled.
        lineItemsAdapter = new EditableLineItemsAdapter(context, lineItems, (action, lineItem) -> {
            if (!actionInProgress) {
                switch (action) {
                    case "edit_line_item":
                        // Editing uses request code 12121, the same code as adding, so
                        // onActivityResult tells the two apart by whether the returned item has an
                        // id.
                        startActivityForResult(new Intent(context, AddLineActivity.class).putExtra("lineItem", lineItem).putExtra("previousTaxType", taxType), 12121);
                        break;
                    case "delete_line_item":
                        // Remembered so the 3335 reply can remove this item from the local list.
                        this.selectedLineItem = lineItem;
                        // Only items that already have a server id are marked 'delete'; an item
                        // without an id is sent with whatever type it already carries.
                        if (!TextUtils.isEmpty(lineItem.getItemId())) {
                            lineItem.setType("delete");
                        }

                        UpdateInvoiceLineItemRequest request = new UpdateInvoiceLineItemRequest();
                        request.setTenantId(appPreferences.getUserDetails().getTenant_id());
                        request.setInvoice_id(invoiceDetails.getInvoiceId());
                        request.setItem(lineItem);
                        // Tag 3335 routes the reply to the delete branch of onMessage.
                        invoiceNetworkCaller.updateLineItem(apiService, 3335, request);
                        break;
                }

                // Set after any action string, handled or not. A LineLimitsFlagResetter for this
                // fragment is posted to run 2000 ms later on the current thread's looper.
                actionInProgress = true;
                new Handler().postDelayed(new LineLimitsFlagResetter(LineLimitsInvoiceFragment.this), 2000);
            }
        });

        lineItemsRecycler.setAdapter(lineItemsAdapter);

        // The listener runs once, after the recycler's next layout pass, and then removes itself
        // so later layouts do not call recalculateTotals again.
        ViewTreeObserver vto = lineItemsRecycler.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recalculateTotals(LineLimitsInvoiceFragment.this);
                lineItemsRecycler.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent; the fragment host attaches the returned view. This local
        // rootView shadows the field, which is set only in onViewCreated.
        View rootView = getLayoutInflater().inflate(R.layout.fragment_line_items_invoice, null, false);
        LinearLayout GlobalTaxView = rootView.findViewById(R.id.GlobalTaxView);
        // Every view the binding needs is looked up and checked in turn; a missing one throws a
        // NullPointerException naming it, so a layout change fails here at inflation time.
        if (GlobalTaxView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("GlobalTaxView"));
        }
        AppCompatTextView balancePayment = rootView.findViewById(R.id.balance_payment);
        if (balancePayment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("balancePayment"));
        }
        ConstraintLayout constraintLayout6 = rootView.findViewById(R.id.constraintLayout6);
        if (constraintLayout6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("constraintLayout6"));
        }
        AppCompatTextView discountLable = rootView.findViewById(R.id.discount_lable);
        if (discountLable == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("discountLable"));
        }
        AppCompatTextView discountType = rootView.findViewById(R.id.discount_type);
        if (discountType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("discountType"));
        }
        TextInputEditText editDiscountPercent = rootView.findViewById(R.id.edit_discount_percent);
        if (editDiscountPercent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("editDiscountPercent"));
        }
        RelativeLayout forItemTaxView = rootView.findViewById(R.id.forItemTaxView);
        if (forItemTaxView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("forItemTaxView"));
        }
        FrameLayout frameLayout3 = rootView.findViewById(R.id.frameLayout3);
        if (frameLayout3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("frameLayout3"));
        }
        AppCompatImageView imgEdit = rootView.findViewById(R.id.img_edit);
        if (imgEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgEdit"));
        }
        LinearLayoutCompat linearLayoutCompat10 = rootView.findViewById(R.id.linearLayoutCompat10);
        if (linearLayoutCompat10 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("linearLayoutCompat10"));
        }
        LinearLayout llCollectPayment = rootView.findViewById(R.id.ll_collect_payment);
        if (llCollectPayment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("llCollectPayment"));
        }
        LinearLayoutCompat llNoItems = rootView.findViewById(R.id.ll_no_items);
        if (llNoItems == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("llNoItems"));
        }
        NestedScrollView nestedScrollView3 = rootView.findViewById(R.id.nestedScrollView3);
        if (nestedScrollView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("nestedScrollView3"));
        }
        RecyclerView recyclerLineItems = rootView.findViewById(R.id.recycler_lineItems);
        if (recyclerLineItems == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("recyclerLineItems"));
        }
        RecyclerView recyclerPayment = rootView.findViewById(R.id.recycler_payment);
        if (recyclerPayment == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("recyclerPayment"));
        }
        Spinner spinnerTax1 = rootView.findViewById(R.id.spinner_tax1);
        if (spinnerTax1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("spinnerTax1"));
        }
        RecyclerView taxesRecyclerView = rootView.findViewById(R.id.taxes_recycler_view);
        if (taxesRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("taxesRecyclerView"));
        }
        AppCompatTextView txtAddItem = rootView.findViewById(R.id.txt_add_item);
        if (txtAddItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtAddItem"));
        }
        AppCompatTextView txtDiscountAmount = rootView.findViewById(R.id.txt_discount_amount);
        if (txtDiscountAmount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtDiscountAmount"));
        }
        AppCompatTextView txtFinalTotal = rootView.findViewById(R.id.txt_final_total);
        if (txtFinalTotal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtFinalTotal"));
        }
        AppCompatTextView txtItemTotalTax = rootView.findViewById(R.id.txt_item_total_tax);
        if (txtItemTotalTax == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtItemTotalTax"));
        }
        AppCompatTextView txtSubTotal = rootView.findViewById(R.id.txt_sub_total);
        if (txtSubTotal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtSubTotal"));
        }
        AppCompatTextView txtTotalTax = rootView.findViewById(R.id.txt_total_tax);
        if (txtTotalTax == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtTotalTax"));
        }
        VerticalTextView verticalLabel = rootView.findViewById(R.id.verticalLabel);
        if (verticalLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("verticalLabel"));
        }
        // The binding receives the root cast to ConstraintLayout, so the layout's root must be
        // one. The tax summary code below reads its named views.
        taxSummaryBinding = new TaxSummaryBinding((ConstraintLayout) rootView, GlobalTaxView, balancePayment, constraintLayout6, discountLable, discountType, editDiscountPercent, forItemTaxView, frameLayout3, imgEdit, linearLayoutCompat10, llCollectPayment, llNoItems, nestedScrollView3, recyclerLineItems, recyclerPayment, spinnerTax1, taxesRecyclerView, txtAddItem, txtDiscountAmount, txtFinalTotal, txtItemTotalTax, txtSubTotal, txtTotalTax, verticalLabel);
        return taxSummaryBinding.rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument must hold an invoice under 'estimate_details'; the reads below dereference
        // it without a null check.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            invoiceDetails = bundle.getParcelable("estimate_details");
            // lineItems and taxType are taken only when the invoice has items. With no items both
            // keep their defaults, so taxType stays empty and the view takes the non-global
            // branch.
            if (CommonUtils.isNotEmptyList(invoiceDetails.getItemList())) {
                // The field now refers to the invoice's own list, not a copy.
                lineItems = invoiceDetails.getItemList();
                taxType = CommonUtils.defaultIfEmpty(invoiceDetails.getTaxType(), "for_item");
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This is where the view fields used by the rest of the class are bound, so methods that
        // write to these views depend on this having run.
        rootView = view;
        context = view.getContext();
        rootView.findViewById(R.id.ll_lineItem_container);
        noItemsLayout = rootView.findViewById(R.id.ll_no_items);
        addItemView = rootView.findViewById(R.id.txt_add_item);
        editImageView = rootView.findViewById(R.id.img_edit);
        subTotalText = rootView.findViewById(R.id.txt_sub_total);
        discountTypeText = rootView.findViewById(R.id.discount_type);
        discountPercentInput = rootView.findViewById(R.id.edit_discount_percent);
        discountAmountText = rootView.findViewById(R.id.txt_discount_amount);
        finalTotalText = rootView.findViewById(R.id.txt_final_total);
        lineItemsRecycler = rootView.findViewById(R.id.recycler_lineItems);
        paymentRecycler = rootView.findViewById(R.id.recycler_payment);
        balancePaymentText = rootView.findViewById(R.id.balance_payment);

        // The network helpers are built here, so line item requests can be sent only after the
        // view exists; replies come back to this fragment as the caller's listener.
        appPreferences = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        invoiceNetworkCaller = new InvoiceNetworkCaller(context, this);

        // edit image click
        editImageView.setOnClickListener(this);
        // add item on click
        addItemView.setOnClickListener(this);

        // prepare all line items data
        ArrayList<ProductServiceLineItem> lineItems = this.lineItems;
        // Totals are reset before summing, so a second call does not add onto old values. Example:
        // items with subtotals 10.5 and 4.5 give subTotal 15.0.
        finalTotal = 0d;
        subTotal = 0d;

        for (ProductServiceLineItem lineItem : lineItems) {
            finalTotal += lineItem.getFinalTotal();
            subTotal += lineItem.getSubTotal();
        }

        // The subtotal shows the locally summed value, while the final total below shows the
        // server's total string as it is.
        subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(subTotal)));

        if (invoiceDetails.getIsPercent() != null) {
            // With isPercent 1 and percent value '10', the label reads ' (10%) '; otherwise it
            // shows the currency symbol and the fixed value. Empty values become 0, and nothing is
            // set when isPercent is null.
            discountTypeText.setText(invoiceDetails.getIsPercent().equals(1) ? String.format(" (%s%s) ", !TextUtils.isEmpty(invoiceDetails.getPercentValue()) ? invoiceDetails.getPercentValue() : "0", "%") : String.format(" (%s%s) ", getString(R.string.currency_symbols), !TextUtils.isEmpty(invoiceDetails.getFixedValue()) ? invoiceDetails.getFixedValue() : "0"));
        }
        // An empty discount amount shows as '-', the currency symbol and '0'.
        discountAmountText.setText(String.format("-%s%s", getString(R.string.currency_symbols), !TextUtils.isEmpty(invoiceDetails.getDicountAmount()) ? invoiceDetails.getDicountAmount() : "0"));
        finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), TextUtils.isEmpty(invoiceDetails.getTotal()) ? "" : invoiceDetails.getTotal()));
        // The input shows the percent value only when isPercent is exactly 1. Otherwise, including
        // null, it shows the fixed value, or empty text when that is missing.
        discountPercentInput.setText(invoiceDetails.getIsPercent() != null && invoiceDetails.getIsPercent().equals(1) ? (!TextUtils.isEmpty(invoiceDetails.getPercentValue()) ? invoiceDetails.getPercentValue() : "") : (!TextUtils.isEmpty(invoiceDetails.getFixedValue()) ? invoiceDetails.getFixedValue() : ""));

        // Global tax shows a header with the total tax and one row per global tax, and hides the
        // per-item summary; any other tax type does the reverse. The header total uses a literal
        // dollar sign rather than the currency string.
        if (taxType.equalsIgnoreCase("global")) {
            taxSummaryBinding.verticalLabel.setText(getString(R.string.total_with_taxes));
            taxSummaryBinding.headerLayout.setVisibility(View.VISIBLE);
            taxSummaryBinding.totalText.setText(String.format("$%s", CommonUtils.defaultIfEmpty(invoiceDetails.getTotalTax(), "0")));
            taxSummaryBinding.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
            taxSummaryBinding.itemsRecycler.setAdapter(new TaxAmountAdapter(context, CommonUtils.isNotEmptyList(invoiceDetails.getGlobalTax()) ? invoiceDetails.getGlobalTax() : new ArrayList<>()));
            taxSummaryBinding.summaryLayout.setVisibility(View.GONE);
        } else {
            taxSummaryBinding.headerLayout.setVisibility(View.GONE);
            taxSummaryBinding.verticalLabel.setText(getString(R.string.total_without_taxes));
            taxSummaryBinding.summaryLayout.setVisibility(View.VISIBLE);
            // The total tax is turned into a string and rounded by parseRoundedDouble before
            // display.
            taxSummaryBinding.subtotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), CommonUtils.parseRoundedDouble(String.valueOf(invoiceDetails.getTotalTax()))));
        }

        // Runs after the discount input has its text, because the layout callback set up here
        // reads that input in recalculateTotals.
        setupLineItems();
        paymentRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Payment rows report clicks back to this fragment through onPaymentListItemClick.
        paymentRecycler.setAdapter(new ListCollectedPaymentsAdapter(context, this, invoiceDetails.getPayments()));

        // The balance uses a literal dollar sign and shows 0 when the server value is empty.
        balancePaymentText.setText(String.format("$%s", !TextUtils.isEmpty(invoiceDetails.getTotalLeftToPay()) ? invoiceDetails.getTotalLeftToPay() : "0"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here so context is available before onViewCreated, which later overwrites it with
        // the view's context.
        this.context = context;
    }

    /**
     * Static, so the layout listener passes the fragment in explicitly. Reads finalTotal, the
     * discount input, the invoice's discount mode and its global taxes, converting each value
     * through parseRoundedDouble and percentOf.
     */
    public static void recalculateTotals(LineLimitsInvoiceFragment fragment) {
        try {
            // total amount
            double totalAmount = fragment.finalTotal;

            // Rounds the typed discount; the branches below run only for values of zero or more.
            double discountPercent = CommonUtils.parseRoundedDouble(fragment.discountPercentInput.getText().toString());

            if (discountPercent >= 0) {
                // isPercent 1 selects a percentage discount of totalAmount, and 0 selects a fixed
                // one.
                if (fragment.invoiceDetails.getIsPercent().equals(1)) {
                    CommonUtils.parseRoundedDouble(String.valueOf(CommonUtils.percentOf(discountPercent, totalAmount)));
                } else if (fragment.invoiceDetails.getIsPercent().equals(0)) {
                    // discount amount is fixed
                }
            }

            // tax calculation
            if (totalAmount >= 0) {
                // For global tax, each tax's calculated amount is rounded in turn.
                if (fragment.taxType.equalsIgnoreCase("global")) {
                    ArrayList<TaxModel> taxes = fragment.invoiceDetails.getGlobalTax();

                    for (TaxModel taxModel : taxes) {
                        CommonUtils.parseRoundedDouble(taxModel.getCalculatedAmount());
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception, such as one from a null isPercent or a null tax list, is logged at
            // debug level under the tag plus 'calculation error' and does not escape into the
            // layout pass.
            Log.d(fragment.TAG.concat("calculation error"), exception.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in onViewCreated send clicks here; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.txt_add_item:
                // Shares request code 12121 with editing; the 'ActivityLaunchFrom' extra and the
                // current taxType are passed to the add screen.
                startActivityForResult(new Intent(context, AddLineActivity.class).putExtra("ActivityLaunchFrom", "detailsScreen").putExtra("previousTaxType", taxType), 12121);
                break;
            case R.id.img_edit:
                Bundle bundle = new Bundle();
                // The dialog receives the whole invoice under 'EDIT_DISCOUNT_DATA', and this
                // fragment is set as its invoiceListener. Showing it through the child fragment
                // manager ties it to this fragment.
                bundle.putParcelable("EDIT_DISCOUNT_DATA", invoiceDetails);
                DiscountDialog discountDialog = new DiscountDialog();
                discountDialog.setArguments(bundle);
                discountDialog.invoiceListener = LineLimitsInvoiceFragment.this;
                discountDialog.show(getChildFragmentManager(), TAG);
                break;
        }
    }

    @Override
    public void onPaymentListItemClick(PaymentListItem paymentItem) {
        // Uses the same guard as the adapter actions: a second tap while the flag is set is
        // dropped, so one click opens one PaymentDetailsActivity.
        if (!actionInProgress) {
            Intent intent = new Intent(getActivity(), PaymentDetailsActivity.class);
            intent.putExtra(PaymentDetailsActivity.INVOICE_ID_KEY, paymentItem.getInvoiceId());
            intent.putExtra(PaymentDetailsActivity.PAYMENT_ID_KEY, paymentItem.getPaymentId());
            intent.putExtra("FROM_DETAIL", true);

            startActivity(intent);
            actionInProgress = true;
            new Handler().postDelayed(new LineLimitsFlagResetter(this), 2000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles both add and edit results; other request codes and results that are not
        // RESULT_OK are ignored.
        if (requestCode == 12121 && resultCode == Activity.RESULT_OK) {
            ProductServiceLineItem item = AddLineActivity.getLineItemFromResult(data);

            this.selectedLineItem = item;

            // An item without a server id is new and goes out as 'add'; one with an id goes out as
            // 'edit'.
            if (TextUtils.isEmpty(item.getItemId())) {
                item.setType("add");
            } else {
                item.setType("edit");
            }

            UpdateInvoiceLineItemRequest request = new UpdateInvoiceLineItemRequest();
            request.setTenantId(appPreferences.getUserDetails().getTenant_id());
            request.setInvoice_id(invoiceDetails.getInvoiceId());
            request.setItem(item);
            // Tag 1133 routes the reply to the add/edit branch of onMessage, which replaces the
            // whole line item list.
            invoiceNetworkCaller.updateLineItem(apiService, 1133, request);
        }
    }

    @Override
    public void onInvoiceDetails(InvoiceDetailsResponse details) {
        // Server details go through the same binding as the onMessage replies.
        bindInvoiceDetails(details);
    }

    /**
     * Copies a server invoice into the field and the visible totals, then mirrors it into the host
     * InvoiceDetailsActivity; a null argument does nothing. Unlike onViewCreated, it shows the
     * server's subtotal string, rounds the discount and total, and leaves subTotal and the line
     * item list alone, so callers that change items refresh the list themselves.
     */
    public final void bindInvoiceDetails(InvoiceDetailsResponse details) {
        if (details != null) {
            this.invoiceDetails = details;

            finalTotal = 0d;
            // finalTotal is recomputed from the new items, so recalculateTotals sees the server's
            // values.
            for (ProductServiceLineItem lineItem : details.getItemList()) {
                finalTotal += lineItem.getFinalTotal();
            }
            subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), details.getSubtotal()));

            if (details.getIsPercent() != null) {
                // Same discount label as in onViewCreated, but without the surrounding spaces,
                // e.g. '(10%)'.
                discountTypeText.setText(details.getIsPercent().equals(1) ? String.format("(%s%s)", !TextUtils.isEmpty(details.getPercentValue()) ? details.getPercentValue() : "0", "%") : String.format("(%s%s)", getString(R.string.currency_symbols), !TextUtils.isEmpty(details.getFixedValue()) ? details.getFixedValue() : "0"));
            }
            discountAmountText.setText(String.format("-%s%s", getString(R.string.currency_symbols), !TextUtils.isEmpty(details.getDicountAmount()) ? CommonUtils.parseRoundedDouble(details.getDicountAmount()) : "0"));

            // taxType is not refreshed from details, so the branch follows the type read in
            // onCreate. summaryLayout keeps the visibility onViewCreated gave it.
            if (taxType.equalsIgnoreCase("global")) {
                taxSummaryBinding.verticalLabel.setText(getString(R.string.total_with_taxes));
                taxSummaryBinding.headerLayout.setVisibility(View.VISIBLE);
                taxSummaryBinding.totalText.setText(String.format("$%s", CommonUtils.defaultIfEmpty(invoiceDetails.getTotalTax(), "0")));
                taxSummaryBinding.itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
                taxSummaryBinding.itemsRecycler.setAdapter(new TaxAmountAdapter(context, CommonUtils.isNotEmptyList(invoiceDetails.getGlobalTax()) ? invoiceDetails.getGlobalTax() : new ArrayList<>()));
            } else {
                taxSummaryBinding.headerLayout.setVisibility(View.GONE);
                taxSummaryBinding.verticalLabel.setText(getString(R.string.total_without_taxes));
                taxSummaryBinding.subtotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), CommonUtils.parseRoundedDouble(String.valueOf(details.getTotalTax()))));
            }

            // An empty total is replaced by '0' before rounding.
            finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), CommonUtils.parseRoundedDouble(String.valueOf(TextUtils.isEmpty(details.getTotal()) ? "0" : details.getTotal()))));
            balancePaymentText.setText(String.format("$%s", !TextUtils.isEmpty(details.getTotalLeftToPay()) ? details.getTotalLeftToPay() : "0"));

            // The host must be an InvoiceDetailsActivity, or the cast throws ClassCastException.
            // When getActivity returns null, the mirror step is skipped.
            InvoiceDetailsActivity activity = (InvoiceDetailsActivity) getActivity();

            if (activity != null) {
                activity.invoiceDetails = details;
                // The header total is the currency followed by the total, each one empty when
                // missing.
                activity.totalText.setText(String.format("%s%s", TextUtils.isEmpty(details.getCurrency()) ? "" : details.getCurrency(), TextUtils.isEmpty(details.getTotal()) ? "" : details.getTotal()));

                if (details.getTagProps() != null) {
                    activity.statusText.setText(!TextUtils.isEmpty(details.getInvoiceStatus()) ? details.getInvoiceStatus() : "");
                    // Tag colours are stored without '#', so one is prefixed; Color.parseColor
                    // throws IllegalArgumentException if the result is not a valid colour.
                    activity.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#" + details.getTagProps().getBackground())));
                    activity.statusText.setTextColor(ColorStateList.valueOf(Color.parseColor("#" + details.getTagProps().getText())));
                    // The status chip is hidden, keeping its space, when its text is empty.
                    activity.statusText.setVisibility(UiHelper.isViewEmpty((AppCompatTextView) activity.statusText) ? View.INVISIBLE : View.VISIBLE);
                    // Sets the shared invoiceUpdated flag and calls the activity's onResume
                    // directly; this happens only when tag props are present.
                    AppState.getInstance().invoiceUpdated = true;
                    activity.onResume();
                }
            }
        }
    }

    @Override
    public void onEstimateDetails(EstimateDetailsResponse details) {

    }

    @Override
    public void onMessage(String message, int responseTag) {

        // Only the two tags this fragment sends, 1133 and 3335, are handled; any other tag is
        // ignored.
        switch (responseTag) {
            case 1133: {
                try {
                    Log.e(TAG, "Update area: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    // success is compared as text, so both a JSON true and the string 'true' pass.
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            // The invoice is a JSON string nested inside data and is decoded with
                            // Gson.
                            InvoiceDetailsResponse response = new Gson().fromJson(data.optString("invoice"), InvoiceDetailsResponse.class);
                            // Binding comes first, so invoiceDetails holds the new invoice.
                            // lineItems is then cleared and refilled in place, and setupLineItems
                            // builds a new adapter over it.
                            bindInvoiceDetails(response);
                            lineItems.clear();
                            lineItems.addAll(response.getItemList());
                            setupLineItems();
                        } else {
                            // A success without data, or a failure, shows the server's message as
                            // a short toast.
                            Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed; the UI keeps its previous state.
                    e.printStackTrace();
                }
            }
            break;
            case 3335: {
                try {
                    Log.e(TAG, "Update area: " + message);
                    JSONObject jsonObject = new JSONObject(message);
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data != null) {
                            // Delete reply: the server invoice is bound, and the deleted row is
                            // then removed from the local list instead of the list being replaced.
                            bindInvoiceDetails(new Gson().fromJson(data.optString("invoice"), InvoiceDetailsResponse.class));
                            finalTotal = 0d;
                            subTotal = 0d;

                            // Rows whose id matches the deleted item's id, ignoring case, are
                            // removed, and the rest are summed. If the deleted item had no id,
                            // nothing is removed and all rows are summed. Example: rows of 10.5,
                            // 4.5 and 3.0 with the 3.0 row deleted give subTotal 15.0.
                            if (selectedLineItem != null) {
                                Iterator<ProductServiceLineItem> iterator = lineItems.iterator();
                                while (iterator.hasNext()) {
                                    ProductServiceLineItem lineItem = iterator.next();
                                    if (!TextUtils.isEmpty(selectedLineItem.getItemId()) && lineItem.getItemId().equalsIgnoreCase(selectedLineItem.getItemId())) {
                                        iterator.remove();
                                    } else {
                                        finalTotal += lineItem.getFinalTotal();
                                        subTotal += lineItem.getSubTotal();
                                    }
                                }

                                // The subtotal is written as the raw double, e.g. the symbol plus
                                // '15.0', without formatDouble.
                                subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), (subTotal)));
                            }

                            Log.d(TAG, "SaveBtnCLick: " + selectedLineItem);
                            Log.d(TAG, "SaveBtnCLick: " + lineItems.size());
                            // Rebuilding the list lets the placeholder show when the last item was
                            // deleted.
                            setupLineItems();
                        } else {
                            Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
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
    public void onError(Throwable throwable, int responseTag) {

    }
}
