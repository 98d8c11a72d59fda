/*
 * Bottom sheet that edits an estimate's discount and shows the subtotal, discount, taxes and final
 * total that result. onCreate reads the estimate from the arguments and fixes taxType and
 * discountType, which pick every later branch. onViewCreated binds the views, fills them from the
 * estimate and, for global tax, builds the tax list. updateTotals recomputes the figures when the
 * input changes and hands global taxes to setupTaxList, whose one-shot layout listener writes the
 * tax and final totals. Save posts the figures as they are displayed, and onMessage handles the
 * reply tagged 53253 by passing the updated estimate to listener and closing the sheet.
 */
package app.estimate.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import norrizo.app.R;
import norrizo.app.Activities.Tax.GetTaxActivity;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.TaxModel;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import app.ui.adapters.TaxAmountAdapter;
import app.session.AppPreferences;
import app.ui.binding.EditDiscountDialogBinding;
import app.callbacks.ConfirmCallback;
import app.callbacks.DetailsCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.EstimateNetworkCaller;
import app.network2.EstimateDiscountCallback;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

@SuppressWarnings({"StringConcatenationMissingWhitespace", "SuspiciousMethodCalls"})
public class EstimateDiscountFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener, ErrorListener {
    public final String logTag = EstimateDiscountFragment.class.getName();

    // The order fixes spinner positions: the indexOf lookups in onViewCreated rely on "%" and "$"
    // being entries of this array.
    public String[] arraySpinner = new String[]{"%", "$"};
    public AppCompatTextView cancelView, saveView, subTotalText, discountAmountText, finalTotalText;
    public AppCompatEditText discountInput;
    public Spinner spinner;
    public EditDiscountDialogBinding mBinding;
    public TaxAmountAdapter taxAdapter;
    public AppPreferences sessionManager;
    public Context context;
    public EstimateNetworkCaller presenter;
    public ApiService apiClient;
    public EstimateDetailsResponse estimateDetails = new EstimateDetailsResponse();
    public DetailsCallback listener;
    // taxType is compared against "for_item" and "global", and discountType against "before_tax"
    // and "after_tax". An unrecognised value matches none of the branches, so the related views
    // are left as they were.
    public String taxType = "", discountType = "";
    // Global taxes shared by updateTotals, the layout listener in setupTaxList, the save request
    // and onActivityResult. It is filled in onViewCreated and grows when a tax is picked.
    public ArrayList<TaxModel> appliedTaxes = new ArrayList<>();

    // Used by the input watcher and the spinner listener to recalculate the totals
    public static void refreshTotals(EstimateDiscountFragment fragment) {
        fragment.updateTotals();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When arguments exist they must hold an estimate under this key, because the next
            // lines call methods on it. Without arguments, estimateDetails stays an empty instance
            // and both type fields stay "".
            estimateDetails = getArguments().getParcelable("EDIT_DISCOUNT_DATA");
            taxType = CommonUtils.defaultIfEmpty(estimateDetails.getTaxType(), "for_item");
            discountType = CommonUtils.defaultIfEmpty(estimateDetails.getDiscountType(), "after_tax");
        }
    }

    public final void updateTotals() {
        double subTotal;
        // With per-item tax and the discount after tax, the base is each item plus its own taxes,
        // from sumItemTotals. In every other case it is the stored subtotal.
        if (taxType.equalsIgnoreCase("for_item") && discountType.equalsIgnoreCase("after_tax")) {
            subTotal = sumItemTotals();
        } else
            subTotal = CommonUtils.parseRoundedDouble(estimateDetails.getSubtotal());

        double discountValue = CommonUtils.parseRoundedDouble(discountInput.getText().toString());

        double discount = 0;
        // A negative entry leaves the discount at 0. A spinner value other than "%" or "$" does
        // the same.
        if (discountValue >= 0) {
            if (UiHelper.isSpinnerValue(spinner, "%")) {
                discount = CommonUtils.percentOf(discountValue, subTotal);
            } else if (UiHelper.isSpinnerValue(spinner, "$")) {
                discount = discountValue;
            }
        }
        discountAmountText.setText(String.format("-%s%s", getString(R.string.currency_symbols), CommonUtils.roundToTwoDecimals(discount)));

        // If the subtotal is negative, only the discount label is updated and the tax and total
        // views keep their old text.
        if (subTotal >= 0) {
            double subTotalAfterDiscount = CommonUtils.roundToTwoDecimals(subTotal - discount);

            ArrayList<TaxModel> taxes = appliedTaxes;
            // Non-empty global taxes go to setupTaxList. Before-tax discounting passes the
            // discounted subtotal so the taxes apply to the reduced amount. After-tax discounting
            // passes the full subtotal and lets the layout listener subtract the discount.
            if (CommonUtils.isNotEmptyList(taxes)) {
                if (discountType.equalsIgnoreCase("before_tax")) {
                    setupTaxList(taxes, subTotalAfterDiscount);
                } else if (discountType.equalsIgnoreCase("after_tax")) {
                    setupTaxList(taxes, subTotal);
                }
            } else {

                // Per-item taxes with the discount taken before tax. Each item gets its share of
                // the discount, and its taxes are recomputed on what remains. setCalculatedAmount
                // writes the new amounts into the estimate's own TaxModel objects.
                if (discountType.equalsIgnoreCase("before_tax")) {
                    double totalTaxSum = 0D;
                    double totalFinalSum = 0D;
                    for (ProductServiceLineItem item : estimateDetails.getItemList()) {
                        double newPrice = 0.0;
                        if (discountValue >= 0) {
                            if (UiHelper.isSpinnerValue(spinner, "%")) {
                                newPrice = CommonUtils.parseRoundedDouble(String.valueOf(CommonUtils.percentOf(discountValue, item.getSubTotal())));
                            } else if (UiHelper.isSpinnerValue(spinner, "$")) {
                                // Turns a fixed discount into a percentage of the whole subtotal
                                // so it can be spread in proportion. For example, $20 off a 200
                                // subtotal gives per = 10, and an item with a 50 subtotal then
                                // goes through the same percentOf call the "%" branch uses, with
                                // 10 as the rate.
                                double per = CommonUtils.roundToTwoDecimalsText(discountValue) * 100 / CommonUtils.roundToTwoDecimalsText(subTotal);

                                newPrice = CommonUtils.parseRoundedDouble(String.valueOf(CommonUtils.percentOf(per, item.getSubTotal())));
                            }
                        }

                        double newSubTotalAfterDiscount = item.getSubTotal() - newPrice;
                        for (TaxModel tax : item.getItemTax()) {
                            double value = CommonUtils.taxAmount(tax, CommonUtils.roundToTwoDecimalsText(newSubTotalAfterDiscount));
                            tax.setCalculatedAmount(String.valueOf(CommonUtils.parseRoundedDouble(String.valueOf(value))));
                            totalTaxSum += value;
                        }

                        totalFinalSum += newSubTotalAfterDiscount;
                    }
                    // Item amounts and the tax sum are each rounded before being added, so the
                    // total matches the two rounded figures a reader sees.
                    totalFinalSum = CommonUtils.roundToTwoDecimalsText(totalFinalSum);

                    totalFinalSum = CommonUtils.roundToTwoDecimalsText(totalTaxSum) + totalFinalSum;

                    mBinding.itemTotalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalTaxSum)));
                    // No global taxes apply on this path, so the global tax line shows 0.
                    mBinding.totalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), "0"));
                    finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalFinalSum)));
                } else if (discountType.equalsIgnoreCase("after_tax")) {
                    double taxSum = 0D;
                    for (ProductServiceLineItem item : estimateDetails.getItemList()) {
                        taxSum += item.getTaxTotal();
                    }

                    mBinding.itemTotalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(taxSum)));
                    mBinding.totalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), "0"));
                    finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(subTotalAfterDiscount)));
                }
            }
        }
    }

    // Called on every recalculation. It installs a fresh adapter built for the given subtotal, and
    // that adapter's confirm callback runs updateTotals again.
    public final void setupTaxList(ArrayList<TaxModel> taxes, double subtotal) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.taxesRecyclerView.setLayoutManager(layoutManager);
        taxAdapter = new TaxAmountAdapter(context, taxes, String.valueOf(CommonUtils.roundToTwoDecimals(subtotal)), new ConfirmCallback() {
            @Override
            public void onConfirm() {
                updateTotals();
            }
        });
        mBinding.taxesRecyclerView.setAdapter(taxAdapter);

        // The totals are written only after the list has laid out. The listener removes itself at
        // the end, so each setupTaxList call updates the totals once.
        mBinding.taxesRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Sums appliedTaxes rather than the taxes parameter. Every call shown passes
                // appliedTaxes, so the two are the same list.
                double tax_amount = 0;
                for (TaxModel tax : appliedTaxes) {
                    tax_amount = app.ui.helpers.UiHelper.addTaxToAmount(tax, tax_amount);
                }

                double roundedSubtotal = CommonUtils.roundToTwoDecimals(subtotal);

                double totalAmountWithTax = CommonUtils.parseRoundedDouble(String.valueOf(tax_amount)) + roundedSubtotal;

                // Before tax, the subtotal passed in is already discounted, so the final total is
                // that subtotal plus tax.
                if (discountType.equalsIgnoreCase("before_tax")) {
                    mBinding.totalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(tax_amount)));
                    finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalAmountWithTax)));
                } else if (discountType.equalsIgnoreCase("after_tax")) {
                    double dAmount = CommonUtils.parseRoundedDouble(discountInput.getText().toString());
                    if (dAmount >= 0) {
                        if (UiHelper.isSpinnerValue(spinner, "%")) {
                            dAmount = CommonUtils.parseRoundedDouble(String.valueOf(CommonUtils.percentOf(dAmount, totalAmountWithTax)));
                        } else if (!UiHelper.isSpinnerValue(spinner, "$")) {
                            dAmount = 0.0;
                        }
                    } else {
                        dAmount = 0.0;
                    }
                    discountAmountText.setText(String.format("-%s%s", getString(R.string.currency_symbols), dAmount));

                    mBinding.totalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(tax_amount)));
                    finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalAmountWithTax - dAmount)));
                }

                mBinding.taxesRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_save_calculation:

                JsonObject params = new JsonObject();
                // Every value below is built from the current inputs and displayed labels, so the
                // request carries whatever the last recalculation showed.
                UiHelper.putTenantId(sessionManager, params, "tenant_id");
                params.addProperty("estimate_id", estimateDetails.getEstimateId());
                params.addProperty("is_percent", UiHelper.isSpinnerValue(spinner, "%") ? "1" : "0");
                params.addProperty("percent_value", UiHelper.isSpinnerValue(spinner, "%") ? discountInput.getText().toString() : "0");
                params.addProperty("fixed_value", UiHelper.isSpinnerValue(spinner, "$") ? discountInput.getText().toString() : "0");
                // Strips the "-$" prefix from the displayed discount. The key is spelled
                // "dicount_amount" in the request body, exactly as written here.
                params.addProperty("dicount_amount", discountAmountText.getText().toString().replace("-$", "").trim());

                // Only global-tax estimates send the tax list, converted to a JSON array through
                // Gson, together with the displayed total tax.
                if (taxType.equalsIgnoreCase("global")) {
                    String json = new Gson().toJson(appliedTaxes);
                    JsonArray taxList = new Gson().fromJson(json, JsonArray.class);

                    params.add("global_tax", taxList);
                    params.addProperty("total_tax", mBinding.totalTaxView.getText().toString().replace("$", "").trim());
                }

                params.addProperty("tax_type", taxType);

                // Uses the same rule as updateTotals for choosing the subtotal, so the saved
                // subtotal matches the base the discount was computed on.
                if (taxType.equalsIgnoreCase("for_item") && discountType.equalsIgnoreCase("after_tax")) {

                    params.addProperty("subtotal", String.valueOf(sumItemTotals()));
                } else
                    params.addProperty("subtotal", estimateDetails.getSubtotal());

                params.addProperty("final_total", finalTotalText.getText().toString().replace("$", ""));

                CommonUtils.showLoader(presenter.context);
                // The request is tagged with 53253, the same code onMessage checks for before it
                // parses a reply.
                apiClient.editEstimateDiscount(ApiClient.getHeaders(presenter.context, true), params)
                        .enqueue(new EstimateDiscountCallback(presenter, 53253));
                break;
            case R.id.txt_add_tax:

                // A tax can be picked only when the displayed subtotal, with "$" removed, is
                // non-empty and greater than zero. Otherwise the code falls through to the toast.
                if (!TextUtils.isEmpty(subTotalText.getText().toString().replace("$", "").trim())) {
                    if (CommonUtils.parseRoundedDouble(subTotalText.getText().toString().replace("$", "")) > 0) {
                        // Request code 513 is the one onActivityResult matches.
                        startActivityForResult(new Intent(context, GetTaxActivity.class), 513);
                        return;
                    }
                }

                Toast.makeText(context, "invalid amount", Toast.LENGTH_SHORT).show();

                break;
        }
    }

    // Returns the sum of each item's subtotal plus its taxes, each item rounded separately. An
    // item of 50 with taxes worth 4.125 adds the rounded value of 54.125. As a side effect, each
    // item's TaxModel gets its calculated amount rewritten.
    public final double sumItemTotals() {
        double total = 0D;

        for (ProductServiceLineItem item : estimateDetails.getItemList()) {
            double item_tax_amount = 0D;

            for (TaxModel tax : item.getItemTax()) {
                double value = CommonUtils.taxAmount(tax, CommonUtils.roundToTwoDecimalsText(item.getSubTotal()));
                tax.setCalculatedAmount(String.valueOf(CommonUtils.parseRoundedDouble(String.valueOf(value))));
                item_tax_amount += value;
            }

            double totalFinalSum = CommonUtils.roundToTwoDecimalsText(item.getSubTotal() + item_tax_amount);

            total += totalFinalSum;
        }
        return total;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = EditDiscountDialogBinding.inflate(getLayoutInflater());

        return mBinding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        context = view.getContext();
        // The sheet cannot be closed by back press or an outside tap, so Cancel or a successful
        // save are the only ways out.
        setCancelable(false);

        cancelView = view.findViewById(R.id.txt_cancel);
        saveView = view.findViewById(R.id.txt_save_calculation);
        subTotalText = view.findViewById(R.id.txt_sub_total);
        discountAmountText = view.findViewById(R.id.txt_discount_amount);
        discountInput = view.findViewById(R.id.edit_discount_percent);
        finalTotalText = view.findViewById(R.id.txt_final_total);
        spinner = view.findViewById(R.id.discountSpinner);

        cancelView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        discountInput.addTextChangedListener(new DecimalTextWatcher(this));
        mBinding.addTaxButton.setOnClickListener(this);

        sessionManager = new AppPreferences(context);

        apiClient = ApiClient.getRetrofit(context).create(ApiService.class);

        // This assumes the view's context is a ContextWrapper whose base context is the hosting
        // Activity. Any other context makes these casts throw.
        presenter = new EstimateNetworkCaller((Activity) ((ContextWrapper) context).getBaseContext(), this);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.layout_spinner_tax, arraySpinner);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new ItemSelectedListener(this));


        if (taxType.equalsIgnoreCase("for_item") && discountType.equalsIgnoreCase("after_tax")) {

            // The per-item, after-tax case shows the stored subtotal minus the stored total tax.
            double itemTot = CommonUtils.parseRoundedDouble(estimateDetails.getSubtotal()) - CommonUtils.parseRoundedDouble(estimateDetails.getTotalTax());

            subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), itemTot));
        } else
            subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), estimateDetails.getSubtotal()));
        // A null isPercent leaves the spinner on its first entry, "%".
        if (estimateDetails.getIsPercent() != null) {
            if (estimateDetails.getIsPercent() == 1) {
                spinner.setSelection(Arrays.asList(arraySpinner).indexOf("%"));
            } else {
                spinner.setSelection(Arrays.asList(arraySpinner).indexOf("$"));
            }
        }
        discountAmountText.setText(!TextUtils.isEmpty(estimateDetails.getDicountAmount()) ? estimateDetails.getDicountAmount() : "");
        // Shows the percent value when isPercent is 1 and the fixed value otherwise, including
        // when isPercent is null, because Integer.valueOf(1).equals handles null.
        discountInput.setText(Integer.valueOf(1).equals(estimateDetails.getIsPercent()) ? !TextUtils.isEmpty(estimateDetails.getPercentValue()) ? estimateDetails.getPercentValue() : "" : !TextUtils.isEmpty(estimateDetails.getFixedValue()) ? estimateDetails.getFixedValue() : "");

        // Global taxes must be loaded before the global branch below, which builds its list from
        // them.
        appliedTaxes = CommonUtils.isNotEmptyList(estimateDetails.getGlobalTax()) ? estimateDetails.getGlobalTax() : new ArrayList<>();
        if (taxType.equalsIgnoreCase("global")) {

            mBinding.verticalLabel.setText(getString(R.string.total_with_taxes));
            mBinding.globalTaxView.setVisibility(View.VISIBLE);
            mBinding.forItemTaxView.setVisibility(View.GONE);

            // This text is replaced once the layout listener from setupTaxList runs.
            mBinding.totalTaxView.setText(String.format("$%s", CommonUtils.defaultIfEmpty(estimateDetails.getTotalTax(), "0")));
            mBinding.taxesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            ArrayList<TaxModel> taxes = appliedTaxes;

            // Computes the base for the initial tax list using the same discount rules as
            // updateTotals. Any exception is ignored, and subTotal then stays at 0 unless it was
            // already assigned.
            double subTotal = 0;
            try {
                double estimateSubTotal = CommonUtils.parseRoundedDouble(estimateDetails.getSubtotal());
                double discount = CommonUtils.parseRoundedDouble(discountInput.getText().toString());

                if (discount >= 0) {
                    if (spinner.getSelectedItem().toString().equalsIgnoreCase("%")) {
                        discount = CommonUtils.percentOf(discount, estimateSubTotal);
                    } else if (!spinner.getSelectedItem().toString().equalsIgnoreCase("$")) {
                        discount = 0;
                    }
                } else {
                    discount = 0;
                }

                if (discountType.equalsIgnoreCase("before_tax")) {
                    subTotal = CommonUtils.roundToTwoDecimalsText(estimateSubTotal - discount);
                } else if (discountType.equalsIgnoreCase("after_tax")) {
                    subTotal = estimateSubTotal;
                }
            } catch (Exception ex) {
            }

            setupTaxList(taxes, subTotal);
            // This keeps the adapter installed by setupTaxList, with its subtotal and callback.
            // The layout listener registered there still fires on the next pass.
            mBinding.taxesRecyclerView.setAdapter(taxAdapter);
        } else {
            mBinding.forItemTaxView.setVisibility(View.VISIBLE);
            mBinding.globalTaxView.setVisibility(View.GONE);
            mBinding.verticalLabel.setText(getString(R.string.total_without_taxes));
        }

        // Shows the stored total. In the global case, the layout listener from setupTaxList
        // replaces it after the list lays out.
        finalTotalText.setText(!TextUtils.isEmpty(estimateDetails.getTotal()) ? estimateDetails.getTotal() : "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 513) {
            if (resultCode == Activity.RESULT_OK) {

                TaxModel tax = GetTaxActivity.getSelectedTax(data);
                if (tax != null) {
                    boolean isFound = false;

                    // Duplicates are detected by case-insensitive name, so a tax named the same as
                    // one already applied is rejected even if its rate differs.
                    for (TaxModel t : appliedTaxes) {
                        if (t.getName().equalsIgnoreCase(tax.getName())) {
                            isFound = true;
                        }
                    }

                    if (isFound) {
                        Toast.makeText(context, UiHelper.newBuilder("already added tax:")
                                .append(tax.getName()).toString(), Toast.LENGTH_SHORT).show();
                    }

                    if (!isFound) {
                        appliedTaxes.add(tax);
                        // Recalculating rebuilds the tax list through setupTaxList, so the new tax
                        // appears and the totals include it.
                        updateTotals();
                    }
                } else {
                    Toast.makeText(context, "invalid tax selected", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onMessage(String message, int message_type) {
        if (message_type == 53253) {

            try {
                Log.e(logTag, "Update area: " + message);

                JSONObject obj = new JSONObject(message);
                // A reply counts as successful only when "success" equals "true", compared
                // case-insensitively. Otherwise, or when "data" is missing, the server's message
                // is shown and the sheet stays open.
                if (obj.optString("success").equalsIgnoreCase("true")) {
                    JSONObject data = obj.optJSONObject("data");
                    if (data != null) {
                        // The updated estimate is read from the "estimate" string inside "data"
                        // and handed to listener before the sheet closes.
                        EstimateDetailsResponse details = new Gson().fromJson(data.optString("estimate"), EstimateDetailsResponse.class);
                        listener.onEstimateDetails(details);
                        dismiss();
                    } else Toast.makeText(context, obj.optString("message"), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, obj.optString("message"), Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e, int message_type) {
    }
}
