/*
 * Bottom-sheet dialog for editing an invoice discount: it reads the invoice from its arguments,
 * shows subtotal, discount, tax and final total, and recalculates them through updateTotals
 * whenever the discount text or the %/$ spinner changes. When taxType is "global" it keeps an
 * editable tax list, extended through GetTaxActivity, whose totals are drawn after the list is
 * laid out; otherwise per-item taxes are summed. Saving posts the displayed values to
 * editInvoiceDiscount, and a successful reply matched by request id passes the returned invoice to
 * invoiceListener and closes the dialog. taxType and discountType come from onCreate, so the
 * fragment lifecycle must run it before onViewCreated fills the views.
 */
package app.invoice.ui;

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

import app.callbacks.ConfirmCallback;
import app.callbacks.DetailsCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.InvoiceDiscountCallback;
import app.network2.InvoiceNetworkCaller;
import app.session.AppPreferences;
import app.ui.adapters.TaxAmountAdapter;
import app.ui.binding.EditDiscountDialogBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import norrizo.app.Activities.Tax.GetTaxActivity;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscountDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener, ErrorListener {
    public EditDiscountDialogBinding binding;
    public Context context;
    /**
     * Replaced in onCreate by the parcelable argument; its item list, subtotal and tax fields feed
     * every total below.
     */
    public InvoiceDetailsResponse invoice = new InvoiceDetailsResponse();
    /**
     * The spinner shows these in this order, and setSelection finds positions by indexOf, so the
     * labels must match the "%" and "$" strings compared throughout.
     */
    public String[] discountOptions = {"%", "$"};
    public AppCompatTextView cancelButton, saveButton, subTotalText, discountText, finalTotalText;
    public AppCompatEditText percentInput;
    public DetailsCallback invoiceListener;
    public Spinner discountSpinner;
    public final String TAG = DiscountDialog.class.getName();
    public ApiService apiService;
    public InvoiceNetworkCaller presenter;
    public AppPreferences session;
    /**
     * If no arguments are given, both stay empty, which matches none of the "for_item", "global",
     * "before_tax" or "after_tax" branches.
     */
    public String taxType = "", discountType = "";
    /**
     * Global tax list, replaced in onViewCreated, appended to by onActivityResult and read by the
     * layout listener, updateTotals and the save request.
     */
    public ArrayList<TaxModel> taxes = new ArrayList<>();
    /**
     * A new adapter is created on every setupTaxList call.
     */
    public TaxAmountAdapter taxAdapter;

    // Used by the input watcher and the spinner listener to recalculate the totals
    public static void refreshTotals(DiscountDialog dialog) {
        dialog.updateTotals();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
        if (getArguments() != null) {
            // The argument under "EDIT_DISCOUNT_DATA" must be a parcelable InvoiceDetailsResponse;
            // an empty tax or discount type falls back to "for_item" and "after_tax".
            invoice = getArguments().getParcelable("EDIT_DISCOUNT_DATA");
            taxType = CommonUtils.defaultIfEmpty(invoice.getTaxType(), "for_item");
            discountType = CommonUtils.defaultIfEmpty(invoice.getDiscountType(), "after_tax");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_add_tax: {
                // The tax picker opens only if the subtotal text, with "$" removed, is non-empty
                // and parses above 0; "$" or "$0" shows the toast instead.
                if (!TextUtils.isEmpty(subTotalText.getText().toString().replace("$", "").trim()) && CommonUtils.parseRoundedDouble(subTotalText.getText().toString().replace("$", "")) > 0) {
                    // The picked tax comes back in onActivityResult under the same request code
                    // 513.
                    startActivityForResult(new Intent(context, GetTaxActivity.class), 513);
                } else {
                    Toast.makeText(context, "invalid amount", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.txt_save_calculation: {
                // The request body is built from the current view text, so it sends what the last
                // recalculation displayed.
                com.google.gson.JsonObject params = new com.google.gson.JsonObject();
                UiHelper.putTenantId(session, params, "tenant_id");
                params.addProperty("invoice_id", invoice.getInvoiceId());
                // Example: spinner "$" with input "15" sends is_percent "0", percent_value "0" and
                // fixed_value "15".
                params.addProperty("is_percent", UiHelper.isSpinnerValue(discountSpinner, "%") ? "1" : "0");
                params.addProperty("percent_value", UiHelper.isSpinnerValue(discountSpinner, "%") ? percentInput.getText().toString() : "0");
                params.addProperty("fixed_value", UiHelper.isSpinnerValue(discountSpinner, "$") ? percentInput.getText().toString() : "0");
                // The amount is the discount label without its "-$" prefix, e.g. "-$12.5" becomes
                // "12.5".
                params.addProperty("dicount_amount", discountText.getText().toString().replace("-$", "").trim());
                if (taxType.equalsIgnoreCase("global")) {
                    // If the tax list converts to null, JsonNull.INSTANCE is sent instead.
                    com.google.gson.JsonElement globalTax = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(taxes), com.google.gson.JsonArray.class);
                    params.add("global_tax", globalTax == null ? com.google.gson.JsonNull.INSTANCE : globalTax);
                    // total_tax is the sum built by addTaxToAmount over every global tax, rounded
                    // to two decimals.
                    double totalTax = 0;
                    for (TaxModel model : taxes) {
                        totalTax = UiHelper.addTaxToAmount(model, totalTax);
                    }
                    params.addProperty("total_tax", String.valueOf(CommonUtils.roundToTwoDecimals(totalTax)));
                }
                params.addProperty("tax_type", taxType);
                // For per-item tax with discount after tax, the subtotal sent includes item taxes:
                // each tax is computed on the rounded item subtotal and stored on the model, then
                // item subtotal plus tax is rounded and summed, e.g. 100 plus a 10 tax adds 110.
                if (taxType.equalsIgnoreCase("for_item") && discountType.equalsIgnoreCase("after_tax")) {
                    double subTotal = 0;
                    for (ProductServiceLineItem item : invoice.getItemList()) {
                        double tax = 0;
                        for (TaxModel model : item.getItemTax()) {
                            double taxAmount = CommonUtils.taxAmount(model, CommonUtils.roundToTwoDecimalsText(item.getSubTotal()));
                            model.setCalculatedAmount(CommonUtils.parseRoundedDouble(taxAmount + "") + "");
                            tax = tax + taxAmount;
                        }
                        subTotal = subTotal + CommonUtils.roundToTwoDecimalsText(item.getSubTotal() + tax);
                    }

                    params.addProperty("subtotal", String.valueOf(subTotal));
                } else {
                    // Otherwise the invoice's own subtotal string is sent unchanged.
                    params.addProperty("subtotal", invoice.getSubtotal());
                }
                // The final total is the label text with the currency-symbol string removed.
                params.addProperty("final_total", finalTotalText.getText().toString().replace(getString(R.string.currency_symbols), "").trim());
                // The reply reaches onMessage through the presenter built in onViewCreated.
                CommonUtils.showProgress(presenter.context);
                // 53253 identifies this request in onMessage
                apiService.editInvoiceDiscount(ApiClient.getHeaders(presenter.context, true), params).enqueue(new InvoiceDiscountCallback(presenter, 53253));
                break;
            }

            case R.id.txt_cancel: {
                // Closes without saving; with setCancelable(false) this and a successful save are
                // the dialog's ways to close.
                dismiss();
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditDiscountDialogBinding.inflate(getLayoutInflater());
        // The binding's root becomes the dialog content; the binding is kept for views not stored
        // in fields.
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        // Back press and outside touches do not dismiss the sheet.
        setCancelable(false);
        cancelButton = view.findViewById(R.id.txt_cancel);
        saveButton = view.findViewById(R.id.txt_save_calculation);
        subTotalText = view.findViewById(R.id.txt_sub_total);
        discountText = view.findViewById(R.id.txt_discount_amount);
        percentInput = view.findViewById(R.id.edit_discount_percent);
        finalTotalText = view.findViewById(R.id.txt_final_total);
        discountSpinner = view.findViewById(R.id.discountSpinner);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The watcher is attached before percentInput.setText below, so restoring the saved value
        // already triggers a recalculation.
        percentInput.addTextChangedListener(new DecimalInputWatcher(this));
        binding.addTaxButton.setOnClickListener(this);
        session = new AppPreferences(context);
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        // Requires the view context to be a ContextWrapper whose base context is an Activity; any
        // other context throws ClassCastException.
        Activity activity = (Activity) ((ContextWrapper) context).getBaseContext();
        // The caller reports responses back to this dialog through onMessage and onError.
        presenter = new InvoiceNetworkCaller(activity, this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.layout_spinner_tax, discountOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        discountSpinner.setAdapter(adapter);
        // Selection changes, including the restored one below, reach refreshTotals through this
        // listener.
        discountSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        // Example: subtotal "110" with total tax "10" shows "$100.0", since the double is
        // formatted with %s.
        if (taxType.equalsIgnoreCase("for_item") && discountType.equalsIgnoreCase("after_tax")) {
            double total = CommonUtils.parseRoundedDouble(invoice.getSubtotal()) - CommonUtils.parseRoundedDouble(invoice.getTotalTax());
            subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), total));
        } else {
            subTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), invoice.getSubtotal()));
        }
        // A null flag leaves the spinner on its first entry, "%".
        if (invoice.getIsPercent() != null) {
            if (invoice.getIsPercent() == 1) {
                discountSpinner.setSelection(Arrays.asList(discountOptions).indexOf("%"));
            } else {
                discountSpinner.setSelection(Arrays.asList(discountOptions).indexOf("$"));
            }
        }
        discountText.setText(!TextUtils.isEmpty(invoice.getDicountAmount()) ? invoice.getDicountAmount() : "");
        // Integer.valueOf(1).equals also handles a null flag, which falls to the fixed value.
        percentInput.setText(Integer.valueOf(1).equals(invoice.getIsPercent()) ? (!TextUtils.isEmpty(invoice.getPercentValue()) ? invoice.getPercentValue() : "") : (!TextUtils.isEmpty(invoice.getFixedValue()) ? invoice.getFixedValue() : ""));
        taxes = CommonUtils.isNotEmptyList(invoice.getGlobalTax()) ? invoice.getGlobalTax() : new ArrayList<>();
        // Global taxes show the tax list and total tax instead of the per-item tax view.
        if (taxType.equalsIgnoreCase("global")) {
            binding.verticalLabel.setText(getString(R.string.total_with_taxes));
            binding.forItemTaxView.setVisibility(View.GONE);
            binding.globalTaxView.setVisibility(View.VISIBLE);
            binding.totalTaxView.setText(String.format("$%s", CommonUtils.defaultIfEmpty(invoice.getTotalTax(), "0")));
            binding.taxesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The starting amount is subtotal minus discount, e.g. subtotal 200 with "$" and input
            // 15 gives 185; a negative input or another spinner value counts as 0.
            double amount = 0;
            try {
                double subTotal = CommonUtils.parseRoundedDouble(invoice.getSubtotal());
                double discountAmount = CommonUtils.parseRoundedDouble(percentInput.getText().toString());
                if (discountAmount >= 0) {
                    if (discountSpinner.getSelectedItem().toString().equalsIgnoreCase("%")) {
                        discountAmount = CommonUtils.percentOf(discountAmount, subTotal);
                    } else if (!discountSpinner.getSelectedItem().toString().equalsIgnoreCase("$")) {
                        discountAmount = 0;
                    }

                } else {
                    discountAmount = 0;
                }
                amount = CommonUtils.roundToTwoDecimals(subTotal - discountAmount);
            } catch (Exception e) {
                // the amount stays 0 when the discount can't be calculated
            }
            // The adapter receives this discounted amount as the base for its tax lines.
            setupTaxList(taxes, amount);
            binding.taxesRecyclerView.setAdapter(taxAdapter);
        } else {
            binding.forItemTaxView.setVisibility(View.VISIBLE);
            binding.globalTaxView.setVisibility(View.GONE);
            binding.verticalLabel.setText(getString(R.string.total_without_taxes));
        }
        // The saved total replaces whatever the watcher's recalculation wrote; with a global tax
        // list the layout listener may overwrite it again.
        finalTotalText.setText(!TextUtils.isEmpty(invoice.getTotal()) ? invoice.getTotal() : "");
    }

    /**
     * Builds a new adapter over the given taxes, whose confirm callback reruns updateTotals, and
     * registers a layout listener that computes totals from the current taxes once the list has
     * been laid out.
     */
    public final void setupTaxList(ArrayList<TaxModel> taxes, double amount) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.taxesRecyclerView.setLayoutManager(layoutManager);
        // The base amount is passed rounded to two decimals as text.
        taxAdapter = new TaxAmountAdapter(context, taxes, String.valueOf(CommonUtils.roundToTwoDecimals(amount)), new ConfirmCallback() {
            @Override
            public void onConfirm() {
                updateTotals();
            }
        });
        binding.taxesRecyclerView.setAdapter(taxAdapter);
        // Totals are computed once the tax list has been laid out
        binding.taxesRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Total tax starts at 0 and each tax is added by addTaxToAmount; the total with
                // tax is the rounded amount plus that tax.
                double amountValue = amount;
                double tax = 0;
                for (TaxModel model : DiscountDialog.this.taxes) {
                    tax = UiHelper.addTaxToAmount(model, tax);
                }
                double totalWithTax = CommonUtils.roundToTwoDecimals(amountValue) + CommonUtils.parseRoundedDouble(tax + "");
                // Before tax the caller has already subtracted the discount from amount, so the
                // final total is amount plus tax.
                if (discountType.equalsIgnoreCase("before_tax")) {
                    binding.totalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(tax)));
                    finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalWithTax)));
                } else if (discountType.equalsIgnoreCase("after_tax")) {
                    double discountAmount = CommonUtils.parseRoundedDouble(percentInput.getText().toString());
                    if (discountAmount >= 0) {
                        if (UiHelper.isSpinnerValue(discountSpinner, "%")) {
                            discountAmount = CommonUtils.parseRoundedDouble(CommonUtils.percentOf(discountAmount, totalWithTax) + "");
                        } else if (!UiHelper.isSpinnerValue(discountSpinner, "$")) {
                            discountAmount = 0;
                        }
                    } else {
                        discountAmount = 0;
                    }
                    discountText.setText(String.format("-%s%s", getString(R.string.currency_symbols), discountAmount));
                    binding.totalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(tax)));
                    finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalWithTax - discountAmount)));
                }
                // Removing itself makes each registration run once; otherwise every later layout
                // pass would rewrite the totals.
                binding.taxesRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    /**
     * Computes the base subtotal and discount, then hands global taxes to setupTaxList or works
     * out per-item taxes and totals itself.
     */
    public final void updateTotals() {
        double subTotal;
        // Same per-item sum as the save request: taxes on rounded item subtotals are stored on
        // each model, and rounded item totals with tax are added up.
        if (taxType.equalsIgnoreCase("for_item") && discountType.equalsIgnoreCase("after_tax")) {
            double total = 0;
            for (ProductServiceLineItem item : invoice.getItemList()) {
                double tax = 0;
                for (TaxModel model : item.getItemTax()) {
                    double taxAmount = CommonUtils.taxAmount(model, CommonUtils.roundToTwoDecimalsText(item.getSubTotal()));
                    model.setCalculatedAmount(CommonUtils.parseRoundedDouble(taxAmount + "") + "");
                    tax = tax + taxAmount;
                }
                total = total + CommonUtils.roundToTwoDecimalsText(item.getSubTotal() + tax);
            }

            subTotal = total;
        } else {
            subTotal = CommonUtils.parseRoundedDouble(invoice.getSubtotal());
        }
        double totalWithTax = subTotal;
        double discountValue = CommonUtils.parseRoundedDouble(percentInput.getText().toString());
        double discountAmount;
        // A negative value, or a spinner value other than "%" or "$", makes the discount 0; "$" 10
        // is taken as 10.
        if (discountValue >= 0) {
            if (UiHelper.isSpinnerValue(discountSpinner, "%")) {
                discountAmount = CommonUtils.percentOf(discountValue, totalWithTax);
            } else if (UiHelper.isSpinnerValue(discountSpinner, "$")) {
                discountAmount = discountValue;
            } else {
                discountAmount = 0;
            }
        } else {
            discountAmount = 0;
        }
        // The label shows the discount rounded to two decimals, which the save request later reads
        // back.
        discountText.setText(String.format("-%s%s", getString(R.string.currency_symbols), CommonUtils.roundToTwoDecimals(discountAmount)));
        // A negative subtotal skips the rest, so tax and final total labels keep their previous
        // text.
        if (totalWithTax >= 0) {
            totalWithTax = CommonUtils.roundToTwoDecimals(totalWithTax - discountAmount);
            if (CommonUtils.isNotEmptyList(taxes)) {
                if (discountType.equalsIgnoreCase("before_tax")) {
                    // Before tax, global taxes are computed on the discounted amount.
                    setupTaxList(taxes, totalWithTax);
                } else if (discountType.equalsIgnoreCase("after_tax")) {
                    // After tax, taxes use the undiscounted subtotal and the layout listener
                    // subtracts the discount afterwards.
                    setupTaxList(taxes, subTotal);
                }
            } else if (discountType.equalsIgnoreCase("before_tax")) {
                double totalAmount = 0;
                double tax = 0;
                for (ProductServiceLineItem item : invoice.getItemList()) {
                    double itemDiscountAmount = 0;
                    if (discountValue >= 0) {
                        if (UiHelper.isSpinnerValue(discountSpinner, "%")) {
                            // A percent discount is taken from each item's own subtotal.
                            itemDiscountAmount = CommonUtils.parseRoundedDouble(CommonUtils.percentOf(discountValue, item.getSubTotal()) + "");
                        } else if (UiHelper.isSpinnerValue(discountSpinner, "$")) {
                            // A fixed discount is spread over the items in proportion to their subtotal
                            double percentage = (CommonUtils.roundToTwoDecimalsText(discountValue) * 100) / (CommonUtils.roundToTwoDecimalsText(subTotal));
                            itemDiscountAmount = CommonUtils.parseRoundedDouble(CommonUtils.percentOf(percentage, item.getSubTotal()) + "");
                        } else {
                            itemDiscountAmount = 0;
                        }
                    } else {
                        itemDiscountAmount = 0;
                    }
                    // Item taxes use this discounted amount, and their computed values are stored
                    // on the models.
                    double itemAmount = item.getSubTotal() - itemDiscountAmount;
                    for (TaxModel model : item.getItemTax()) {
                        double taxAmount = CommonUtils.taxAmount(model, CommonUtils.roundToTwoDecimalsText(itemAmount));
                        model.setCalculatedAmount(CommonUtils.parseRoundedDouble(taxAmount + "") + "");
                        tax = tax + taxAmount;
                    }
                    totalAmount = totalAmount + itemAmount;
                }
                // Final total is the rounded sum of discounted items plus rounded item tax; the
                // global tax label is set to 0.
                totalAmount = CommonUtils.roundToTwoDecimalsText(totalAmount);
                totalWithTax = totalAmount + (CommonUtils.roundToTwoDecimalsText(tax));
                binding.itemTotalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(tax)));
                binding.totalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), "0"));
                finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalWithTax)));
            } else if (discountType.equalsIgnoreCase("after_tax")) {
                double taxTotal = 0;
                for (ProductServiceLineItem item : invoice.getItemList()) {
                    taxTotal += item.getTaxTotal();
                }
                binding.itemTotalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(taxTotal)));
                binding.totalTaxView.setText(String.format("%s%s", getString(R.string.currency_symbols), "0"));
                finalTotalText.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalWithTax)));
            }
        }
    }

    /**
     * Errors from any request are ignored, so nothing is shown to the user.
     */
    @Override
    public void onError(Throwable throwable, int request_id) {

    }

    @Override
    public void onMessage(String msg, int request_id) {
        // Only the save request's id is handled; other messages are ignored.
        if (request_id == 53253) {
            try {
                // The raw response is logged at error level.
                Log.e(TAG, "Update area: " + msg);
                JSONObject obj = new JSONObject(msg);
                // optString turns a boolean or string success field into text, so both compare
                // equal to "true".
                if (obj.optString("success").equalsIgnoreCase("true")) {
                    JSONObject data = obj.optJSONObject("data");
                    if (data != null) {
                        // optString returns an object's JSON text, which Gson then parses into the
                        // invoice.
                        InvoiceDetailsResponse response = new com.google.gson.Gson().fromJson(data.optString("invoice"), InvoiceDetailsResponse.class);
                        // invoiceListener must be set before a save succeeds. The parsed invoice
                        // is passed on before dismiss() is called.
                        invoiceListener.onInvoiceDetails(response);
                        dismiss();
                    } else {
                        // A success without data shows the server message and keeps the dialog
                        // open.
                        Toast.makeText(context, obj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, obj.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A malformed response is only printed and the dialog stays open.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the tax picker's request code with RESULT_OK is handled.
        if (requestCode == 513 && resultCode == Activity.RESULT_OK) {
            TaxModel taxModel = GetTaxActivity.getSelectedTax(data);
            if (taxModel != null) {
                boolean isExist = false;
                // Duplicates are found by case-insensitive name, so "VAT" and "vat" count as the
                // same tax.
                for (TaxModel model : taxes) {
                    if (model.getName().equalsIgnoreCase(taxModel.getName())) {
                        isExist = true;
                    }
                }
                if (isExist) {
                    Toast.makeText(context, "already added tax:".concat(taxModel.getName()), Toast.LENGTH_SHORT).show();
                }
                if (!isExist) {
                    // The new tax is added, then totals are recalculated, which rebuilds the tax
                    // list adapter.
                    taxes.add(taxModel);
                    updateTotals();
                }
            } else {
                // A result with no readable tax only shows a toast.
                Toast.makeText(context, "invalid tax selected", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
