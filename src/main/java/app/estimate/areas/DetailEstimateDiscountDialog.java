/*
 * Provides a bottom-sheet dialog for editing an estimate's discount, either as a percentage or as
 * a fixed "$" amount, and for managing the estimate's tax list; it previews the resulting totals
 * and posts the edit to the server. The estimate arrives as a parcelable argument in onCreate.
 * onCreateView binds the views, and onViewCreated fills them and wires the listeners.
 * recalculateTotals, setupTaxList, computeFinalTotal and the discount helpers then rewrite the
 * displayed totals whenever the input changes. All of these share estimate, taxType, discountType,
 * taxes and viewBinding, so viewBinding must already be set before any total is computed. Save
 * sends a JSON request through LeadNetworkCaller, and onMessage hands the updated estimate to
 * estimateUpdateListener before closing the dialog.
 */
package app.estimate.areas;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ConfirmCallback;
import app.callbacks.DetailsCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.shopping.AreaEstimateStore;
import app.ui.adapters.TaxAmountAdapter;
import app.ui.binding.DiscountBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Tax.GetTaxActivity;
import norrizo.app.Models.CreateDetailEstimateRequestModel.AreaEstimateTaskModel;
import norrizo.app.Models.CreateDetailEstimateRequestModel.LocalRequest.AreaEstimateRequestModel;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.TorraBex.TaskImageModel;
import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimate;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimateAreasItem;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimateSuppliesItem;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimateTaskTaxItem;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimateTasksItem;
import norrizo.app.Utils.VerticalTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import static app.ui.helpers.UiHelper.addTaxToAmount;
import static app.ui.helpers.UiHelper.formatDouble;
import static app.ui.helpers.UiHelper.isSpinnerValue;
import static app.util.CommonUtils.defaultIfEmpty;
import static app.util.CommonUtils.dismissProgressDialog;
import static app.util.CommonUtils.getEditTextValue;
import static app.util.CommonUtils.getEditTextValueOrZero;
import static app.util.CommonUtils.isNotEmptyList;
import static app.util.CommonUtils.isNotEmptyString;
import static app.util.CommonUtils.parseRoundedDouble;
import static app.util.CommonUtils.percentOf;
import static app.util.CommonUtils.roundToTwoDecimals;
import static app.util.CommonUtils.roundToTwoDecimalsText;
import static app.util.CommonUtils.taxAmount;

/**
 * Acts as the click handler for the add-tax, save and cancel views, and as the ErrorListener that
 * receives the server reply of the save request.
 */
public class DetailEstimateDiscountDialog extends BottomSheetDialogFragment implements View.OnClickListener, ErrorListener {

    /**
     * Tag under which onMessage logs the raw server reply.
     */
    public final String logTag = DetailEstimateDiscountDialog.class.getName();
    /**
     * Receives the updated estimate after a successful save; onMessage dereferences it, so the
     * caller must set it before the user saves.
     */
    public DetailsCallback estimateUpdateListener;
    /**
     * Estimate being edited, read from the fragment arguments in onCreate; nearly every method
     * reads its charges, subtotal and tax settings.
     */
    public DetailsOfDetailsEstimate estimate;
    /**
     * Either "global", which shows the global tax list and sends it on save, or any other value
     * such as the default "for_item", which shows the per-item tax view.
     */
    public String taxType = "";
    /**
     * Either "before_tax" or "after_tax", defaulting to "after_tax"; any other value makes the
     * discount branches in recalculateTotals and setupTaxList do nothing.
     */
    public String discountType = "";
    /**
     * Items of the discount-type spinner; isSpinnerValue checks compare against these two symbols,
     * and onViewCreated selects by indexOf, so the order can change without breaking selection.
     */
    public String[] spinnerValues = new String[]{"%", "$"};
    /**
     * Captured in onViewCreated and used for toasts, adapters and the network call; it is null
     * before that.
     */
    public Context context;

    /**
     * The "more than subtotal" and "total is 0" toasts appear only when this is above 0; this
     * class never assigns it, so it stays 0 unless other code sets it.
     */
    public int validation = 0;
    /**
     * Replaced with a new adapter on every setupTaxList call.
     */
    public TaxAmountAdapter adapter;
    /**
     * Global taxes of the estimate: onViewCreated replaces the list with the estimate's own,
     * onActivityResult appends to it, and save serializes it as "global_tax".
     */
    public ArrayList<TaxModel> taxes = new ArrayList<TaxModel>();
    /**
     * Created in onViewCreated; supplies the tenant id for the save request.
     */
    public AppPreferences tenantSession;

    // Entry point for the dialog's listeners to refresh every total
    public static void refresh(DetailEstimateDiscountDialog dialog) {
        dialog.recalculateTotals();
    }

    /**
     * Null until onCreateView has found every required view; all later methods read views through
     * it.
     */
    public DiscountBinding viewBinding;

    /**
     * Reads the estimate from the arguments and fills in defaults for the two type fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // estimate is read from the "EDIT_DISCOUNT_DATA" entry. If getArguments() is null, estimate stays
            // null and the view setup later dereferences it.
            DetailsOfDetailsEstimate proposalModel = getArguments().getParcelable("EDIT_DISCOUNT_DATA");
            // When the argument is missing, getParcelable returns null and the next line throws on
            // estimate.getTaxType().
            estimate = proposalModel;
            // Example: an estimate with an empty tax type gets "for_item", so onViewCreated shows
            // the per-item tax view.
            taxType = defaultIfEmpty(estimate.getTaxType(), "for_item");
            discountType = defaultIfEmpty(estimate.getDiscountType(), "after_tax");
        }
    }

    /**
     * Inflates the discount layout without a parent and binds each view by ID. The root must be a
     * LinearLayoutCompat, or the cast in the binding constructor throws.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.discount_layout, null, false);
        // every view of the layout is required; the first missing one is reported
        String missingId;
        // Each failed lookup leaves this labelled block with the name of the missing view,
        // skipping the return, so control only reaches the throw below after a break.
        bind:
        {
            LinearLayout globalTaxView = (LinearLayout) view.findViewById(R.id.GlobalTaxView);
            if (globalTaxView == null) {
                missingId = "GlobalTaxView";
                break bind;
            }
            AppCompatTextView addTax = (AppCompatTextView) view.findViewById(R.id.add_tax);
            if (addTax == null) {
                missingId = "addTax";
                break bind;
            }
            AppCompatEditText editDiscountValue = (AppCompatEditText) view.findViewById(R.id.edit_discount_value);
            if (editDiscountValue == null) {
                missingId = "editDiscountValue";
                break bind;
            }
            RelativeLayout forItemTaxView = (RelativeLayout) view.findViewById(R.id.forItemTaxView);
            if (forItemTaxView == null) {
                missingId = "forItemTaxView";
                break bind;
            }
            LinearLayoutCompat linearLayoutCompat10 = (LinearLayoutCompat) view.findViewById(R.id.linearLayoutCompat10);
            if (linearLayoutCompat10 == null) {
                missingId = "linearLayoutCompat10";
                break bind;
            }
            RadioButton radioBoth = (RadioButton) view.findViewById(R.id.radio_both);
            if (radioBoth == null) {
                missingId = "radioBoth";
                break bind;
            }
            RadioButton radioLabour = (RadioButton) view.findViewById(R.id.radio_labour);
            if (radioLabour == null) {
                missingId = "radioLabour";
                break bind;
            }
            RadioButton radioSupplies = (RadioButton) view.findViewById(R.id.radio_supplies);
            if (radioSupplies == null) {
                missingId = "radioSupplies";
                break bind;
            }
            RadioGroup radioTaxes = (RadioGroup) view.findViewById(R.id.radio_taxes);
            if (radioTaxes == null) {
                missingId = "radioTaxes";
                break bind;
            }
            RecyclerView recyclerTaxes = (RecyclerView) view.findViewById(R.id.recycler_taxes);
            if (recyclerTaxes == null) {
                missingId = "recyclerTaxes";
                break bind;
            }
            Spinner spinnDiscountType = (Spinner) view.findViewById(R.id.spinn_discount_type);
            if (spinnDiscountType == null) {
                missingId = "spinnDiscountType";
                break bind;
            }
            RecyclerView taxesRecyclerView = (RecyclerView) view.findViewById(R.id.taxes_recycler_view);
            if (taxesRecyclerView == null) {
                missingId = "taxesRecyclerView";
                break bind;
            }
            AppCompatTextView txtAddTax = (AppCompatTextView) view.findViewById(R.id.txt_add_tax);
            if (txtAddTax == null) {
                missingId = "txtAddTax";
                break bind;
            }
            AppCompatTextView txtCancel = (AppCompatTextView) view.findViewById(R.id.txt_cancel);
            if (txtCancel == null) {
                missingId = "txtCancel";
                break bind;
            }
            AppCompatTextView txtCurrencyDiscountTotal = (AppCompatTextView) view.findViewById(R.id.txt_currency_discount_total);
            if (txtCurrencyDiscountTotal == null) {
                missingId = "txtCurrencyDiscountTotal";
                break bind;
            }
            AppCompatTextView txtCurrencyFinalTotal = (AppCompatTextView) view.findViewById(R.id.txt_currency_final_total);
            if (txtCurrencyFinalTotal == null) {
                missingId = "txtCurrencyFinalTotal";
                break bind;
            }
            AppCompatTextView txtCurrencyLabourTotal = (AppCompatTextView) view.findViewById(R.id.txt_currency_labour_total);
            if (txtCurrencyLabourTotal == null) {
                missingId = "txtCurrencyLabourTotal";
                break bind;
            }
            AppCompatTextView txtCurrencySubTotal = (AppCompatTextView) view.findViewById(R.id.txt_currency_sub_total);
            if (txtCurrencySubTotal == null) {
                missingId = "txtCurrencySubTotal";
                break bind;
            }
            AppCompatTextView txtCurrencySupplyTotal = (AppCompatTextView) view.findViewById(R.id.txt_currency_supply_total);
            if (txtCurrencySupplyTotal == null) {
                missingId = "txtCurrencySupplyTotal";
                break bind;
            }
            AppCompatTextView txtDiscountLabel = (AppCompatTextView) view.findViewById(R.id.txt_discount_label);
            if (txtDiscountLabel == null) {
                missingId = "txtDiscountLabel";
                break bind;
            }
            AppCompatTextView txtDiscountTotal = (AppCompatTextView) view.findViewById(R.id.txt_discount_total);
            if (txtDiscountTotal == null) {
                missingId = "txtDiscountTotal";
                break bind;
            }
            AppCompatTextView txtFinalTotal = (AppCompatTextView) view.findViewById(R.id.txt_final_total);
            if (txtFinalTotal == null) {
                missingId = "txtFinalTotal";
                break bind;
            }
            AppCompatTextView txtItemTotalTax = (AppCompatTextView) view.findViewById(R.id.txt_item_total_tax);
            if (txtItemTotalTax == null) {
                missingId = "txtItemTotalTax";
                break bind;
            }
            AppCompatTextView txtLabourTotal = (AppCompatTextView) view.findViewById(R.id.txt_labour_total);
            if (txtLabourTotal == null) {
                missingId = "txtLabourTotal";
                break bind;
            }
            AppCompatTextView txtSave = (AppCompatTextView) view.findViewById(R.id.txt_save);
            if (txtSave == null) {
                missingId = "txtSave";
                break bind;
            }
            AppCompatTextView txtSubTotal = (AppCompatTextView) view.findViewById(R.id.txt_sub_total);
            if (txtSubTotal == null) {
                missingId = "txtSubTotal";
                break bind;
            }
            AppCompatTextView txtSupplyTotal = (AppCompatTextView) view.findViewById(R.id.txt_supply_total);
            if (txtSupplyTotal == null) {
                missingId = "txtSupplyTotal";
                break bind;
            }
            AppCompatTextView txtTotalTax = (AppCompatTextView) view.findViewById(R.id.txt_total_tax);
            if (txtTotalTax == null) {
                missingId = "txtTotalTax";
                break bind;
            }
            AppCompatTextView txtViewDiscount = (AppCompatTextView) view.findViewById(R.id.txt_view_discount);
            if (txtViewDiscount == null) {
                missingId = "txtViewDiscount";
                break bind;
            }
            VerticalTextView verticalLabel = (VerticalTextView) view.findViewById(R.id.verticalLabel);
            if (verticalLabel == null) {
                missingId = "verticalLabel";
                break bind;
            }
            // The root view itself is cast to LinearLayoutCompat and becomes rootView, which save
            // later searches for the checked radio button.
            viewBinding = new DiscountBinding((LinearLayoutCompat) view, globalTaxView, addTax, editDiscountValue,
                    forItemTaxView, linearLayoutCompat10, radioBoth, radioLabour, radioSupplies, radioTaxes,
                    recyclerTaxes, spinnDiscountType, taxesRecyclerView, txtAddTax, txtCancel,
                    txtCurrencyDiscountTotal, txtCurrencyFinalTotal, txtCurrencyLabourTotal, txtCurrencySubTotal,
                    txtCurrencySupplyTotal, txtDiscountLabel, txtDiscountTotal, txtFinalTotal, txtItemTotalTax,
                    txtLabourTotal, txtSave, txtSubTotal, txtSupplyTotal, txtTotalTax, txtViewDiscount,
                    verticalLabel);
            return viewBinding.rootView;
        }
        // Example: if the layout lacks txt_save, the exception reads "Missing required view with
        // ID: txtSave".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Recomputes every displayed total in three stages. First it shows a discount based on the
     * estimate subtotal. Next it either rebuilds the tax list or writes the final total directly.
     * Last it handles the tax mode: global tax goes through setupTaxList, while per-item tax walks
     * the tasks in AreaEstimateStore. Later stages overwrite views written by earlier ones, so
     * txtDiscountTotal and txtFinalTotal end up holding whatever the last stage that ran wrote.
     */
    public final void recalculateTotals() {
        double labourTotal;
        double supplyTotal;
        double subTotal;
        double totalTax;

        double discountVal = 0.0;
        double tax = 0.0;
        // Charges and subtotal come from the estimate's strings as stored by the server, not from
        // the views.
        labourTotal = parseRoundedDouble(estimate.getFinalLabourCharges());
        supplyTotal = parseRoundedDouble(estimate.getFinalSupplyCharges());
        subTotal = parseRoundedDouble(estimate.getSubtotal());

        // The rate is whatever the user typed, read before any other input is checked.
        double rate = parseRoundedDouble(viewBinding.editDiscountValue.getText().toString());
        // A negative rate skips both spinner branches, so the discount shown stays 0.
        if (rate >= 0.0) {
            if (isSpinnerValue(viewBinding.spinnDiscountType, "%")) {
                // A percentage of 100 or more marks the field with an error and returns at once,
                // leaving every other total as it was; for example, typing 150 with "%" selected
                // changes nothing but the error.
                if (rate >= 100.0) {
                    viewBinding.editDiscountValue.setError("discount cannot be greater than 100%");
                    return;
                }
                discountVal = percentOf(rate, subTotal);
            } else if (isSpinnerValue(viewBinding.spinnDiscountType, "$")) {
                // A fixed amount is taken as typed; no upper bound is checked at this stage.
                viewBinding.editDiscountValue.setError(null);
                discountVal = rate;
            }
        }
        // This first discount figure is overwritten later whenever the before_tax or setupTaxList
        // paths write txtDiscountTotal.
        viewBinding.txtDiscountTotal.setText(String.format("%s", roundToTwoDecimals(discountVal)));


        if (subTotal >= 0.0) {
            try {
                // Any exception thrown inside this block, such as a null spinner selection, is
                // swallowed so that the tax-list and tax-mode stages below still run.
                labourTotal = parseRoundedDouble(estimate.getSubtotal());
                rate = parseRoundedDouble(viewBinding.editDiscountValue.getText().toString());
                discountVal = 0.0;
                if (viewBinding.radioSupplies.isChecked()) {
                    totalTax = parseRoundedDouble(estimate.getFinalSupplyCharges());
                } else if (viewBinding.radioLabour.isChecked()) {
                    totalTax = parseRoundedDouble(estimate.getFinalLabourCharges());
                } else {
                    tax = parseRoundedDouble(estimate.getFinalSupplyCharges());
                    tax = roundToTwoDecimals(tax);
                    labourTotal = parseRoundedDouble(estimate.getFinalLabourCharges());
                    totalTax = roundToTwoDecimals(roundToTwoDecimals(labourTotal) + tax);
                }
                if (rate >= 0.0) {
                    if (viewBinding.spinnDiscountType.getSelectedItem().toString().equalsIgnoreCase("%")) {
                        discountVal = percentOf(rate, totalTax);
                    } else if (viewBinding.spinnDiscountType.getSelectedItem().toString().equalsIgnoreCase("$")) {
                        discountVal = rate;
                    }
                }
                subTotal = totalTax - discountVal;
                subTotal = roundToTwoDecimals(subTotal);
            } catch (Exception ignored) {
            }

            // With global taxes present, setupTaxList rewrites the totals after its next layout
            // pass; with none, the final total and discount label are written here straight away.
            if (isNotEmptyList(taxes)) {
                setupTaxList(taxes);
            } else {
                viewBinding.txtFinalTotal.setText(computeFinalTotal());
                String symbol = viewBinding.spinnDiscountType.getSelectedItem().toString();
                if ("$".equalsIgnoreCase(symbol)) {
                    // The label shows the symbol before a fixed amount and after a percentage: "$"
                    // with 25 gives "($25)", and "%" with 10 gives "(10%)".
                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", symbol, getEditTextValueOrZero(viewBinding.editDiscountValue)));
                } else {
                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", getEditTextValueOrZero(viewBinding.editDiscountValue), symbol));
                }
            }
        }

        // Global mode calls setupTaxList even when taxes is empty, so a new adapter and layout
        // listener are created on every recalculation.
        if (taxType.equalsIgnoreCase("global")) {
            setupTaxList(taxes);
        } else {
            double workingTotal;
            labourTotal = 0;
            supplyTotal = 0;
            totalTax = 0;
            double labDiscountTotal = 0;

            // Shared area list held by the AreaEstimateStore singleton; the loops below write
            // calculated amounts into its TaxModel entries. The list onViewCreated builds is local
            // and is not this one.
            ArrayList<AreaEstimateRequestModel> areaList = AreaEstimateStore.INSTANCE.areas;
            if (discountType.equalsIgnoreCase("before_tax")) {
                double discountPercent;
                // With no areas in the store, the labour, supply, tax and discount totals stay at
                // 0 and are shown as such.
                if (isNotEmptyList(areaList)) {
                    // A "$" discount is turned into a percent of labour plus supply charges.
                    // Example: $30 on 200 + 100 is 10%. When those charges sum to 0, the percent
                    // is taken as 0.
                    if (isSpinnerValue(viewBinding.spinnDiscountType, "$")) {
                        // capDiscount ignores this value whenever the field has text, and it
                        // returns the typed text either way.
                        discountVal = 0.0;
                        double estDolAmount = parseRoundedDouble(estimate.getFinalLabourCharges());

                        double estPercAmount = parseRoundedDouble(estimate.getFinalSupplyCharges());

                        double tmpValue = estDolAmount + estPercAmount;

                        // capDiscount returns the typed amount, so totalAmount is the dollar
                        // discount itself; when that exceeds the labour plus supply sum, it also
                        // shows a warning, but only if validation is above 0.
                        double totalAmount = parseRoundedDouble(capDiscount(discountVal, tmpValue));
                        discountPercent = totalAmount * 100;
                        discountPercent = tmpValue != 0 ? discountPercent / tmpValue : 0;
                    } else {
                        // Text that is not a complete number, such as ".", is read leniently,
                        // because this stage has no catch.
                        discountPercent = parseRoundedDouble(defaultIfEmpty(getEditTextValue(viewBinding.editDiscountValue),
                                "0"));
                    }
                    // the discount is spread as a percentage over every task's labour and supply cost
                    Iterator<AreaEstimateRequestModel> i = areaList.iterator();
                    // Every task of every area gets the same percentage, so one discount spreads
                    // across all tasks in proportion to their costs.
                    while (i.hasNext()) {
                        AreaEstimateRequestModel areaEstimateRequestModel = i.next();
                        Iterator<AreaEstimateTaskModel> j = areaEstimateRequestModel.getTasks().iterator();
                        while (j.hasNext()) {
                            AreaEstimateTaskModel areaTaskEditModel = j.next();
                            // Each task's labour and supply costs are reduced by the same
                            // percentage, and both reductions are added to labDiscountTotal, which
                            // is later shown as the discount total.
                            double labourDiscount = percentOf(discountPercent, parseRoundedDouble(areaTaskEditModel.getTaskLabourCost()));
                            double tlc = parseRoundedDouble(areaTaskEditModel.getTaskLabourCost()) - labourDiscount;
                            double supplyDiscount = percentOf(discountPercent, parseRoundedDouble(areaTaskEditModel.getTaskSupplyCost()));
                            double tsc = parseRoundedDouble(areaTaskEditModel.getTaskSupplyCost()) - supplyDiscount;
                            labDiscountTotal += labourDiscount + supplyDiscount;
                            // taxOn decides which discounted cost each task tax is charged on.
                            // With "on_supply", tax is computed on the discounted supply cost and
                            // added to supplyTotal, while labour is added without tax.
                            if (areaTaskEditModel.getTaxOn().equalsIgnoreCase("on_supply")) {
                                labourTotal += tlc;
                                double lwAreaTotalTax = 0.0;
                                for (TaxModel taxModel : areaTaskEditModel.getTaskTax()) {
                                    double formattedCalculatedAmount = roundToTwoDecimalsText(taxAmount(taxModel, tsc));
                                    // The calculated amount is written back into the shared
                                    // TaxModel, so the store's models keep the latest per-tax
                                    // amounts.
                                    taxModel.setCalculatedAmount(String.valueOf(formattedCalculatedAmount));
                                    lwAreaTotalTax += formattedCalculatedAmount;
                                }
                                totalTax += lwAreaTotalTax;
                                supplyTotal = tsc + lwAreaTotalTax + supplyTotal;
                            } else if (areaTaskEditModel.getTaxOn().equalsIgnoreCase("on_labour")) {
                                // "on_labour" mirrors the supply case: tax is charged on the
                                // discounted labour cost and added to labourTotal, while supply is
                                // added untaxed.
                                double lwAreaTotalTax = 0.0;
                                for (TaxModel taxModel : areaTaskEditModel.getTaskTax()) {
                                    double formattedCalculatedAmount = roundToTwoDecimalsText(taxAmount(taxModel, tlc));
                                    taxModel.setCalculatedAmount(String.valueOf(formattedCalculatedAmount));
                                    lwAreaTotalTax += formattedCalculatedAmount;
                                }
                                supplyTotal += tsc;
                                totalTax += lwAreaTotalTax;
                                labourTotal = tlc + lwAreaTotalTax + labourTotal;
                            } else {// for both
                                // Any other taxOn value taxes both costs with every task tax. The
                                // supply pass runs second, so each TaxModel's calculatedAmount
                                // ends up holding the supply-side amount.
                                double lwAreaTotalTax = 0.0;
                                for (TaxModel taxModel : areaTaskEditModel.getTaskTax()) {
                                    double formattedCalculatedAmount = roundToTwoDecimalsText(taxAmount(taxModel, tlc));
                                    taxModel.setCalculatedAmount(String.valueOf(formattedCalculatedAmount));
                                    lwAreaTotalTax += formattedCalculatedAmount;
                                }
                                labourTotal = tlc + lwAreaTotalTax + labourTotal;
                                double supplyAreaTotalTax = 0.0;
                                // The second loop applies the same taxes to the discounted supply
                                // cost; both tax sums go into totalTax.
                                for (TaxModel taxModel : areaTaskEditModel.getTaskTax()) {
                                    double formattedCalculatedAmount = roundToTwoDecimalsText(taxAmount(taxModel, tsc));
                                    taxModel.setCalculatedAmount(String.valueOf(formattedCalculatedAmount));
                                    supplyAreaTotalTax += formattedCalculatedAmount;
                                }
                                totalTax = lwAreaTotalTax + supplyAreaTotalTax + totalTax;
                                supplyTotal = tsc + supplyAreaTotalTax + supplyTotal;
                            }
                        }
                    }
                }
                // Labour and supply totals already include their taxes, so their sum is the final
                // total shown for per-item tax with the discount applied before tax.
                workingTotal = labourTotal + supplyTotal;
                workingTotal = roundToTwoDecimalsText(workingTotal);
                totalTax = roundToTwoDecimalsText(totalTax);
                labDiscountTotal = roundToTwoDecimalsText(labDiscountTotal);
                viewBinding.txtFinalTotal.setText(String.format("%s", workingTotal));
                // The per-item tax total is prefixed with the currency_symbols string resource.
                viewBinding.txtItemTotalTax.setText(String.format("%s%s", getString(R.string.currency_symbols), totalTax));
                viewBinding.txtDiscountTotal.setText(String.format("%s", labDiscountTotal));
                String symbol = viewBinding.spinnDiscountType.getSelectedItem().toString();
                if ("$".equalsIgnoreCase(symbol)) {
                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", symbol, getEditTextValueOrZero(viewBinding.editDiscountValue)));
                } else {
                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", getEditTextValueOrZero(viewBinding.editDiscountValue), symbol));
                }
                // Called after the totals are written, in both the before_tax and after_tax
                // branches.
                dismissProgressDialog();
            } else if (discountType.equalsIgnoreCase("after_tax")) {
                // After tax: each task tax is charged on the undiscounted task costs, and this
                // figure only feeds the item tax label; the final total comes from
                // computeFinalTotal.
                if (isNotEmptyList(areaList)) {
                    Iterator<AreaEstimateRequestModel> i = areaList.iterator();
                    while (i.hasNext()) {
                        AreaEstimateRequestModel areaEstimateRequestModel = i.next();
                        Iterator<AreaEstimateTaskModel> j = areaEstimateRequestModel.getTasks().iterator();
                        while (j.hasNext()) {
                            AreaEstimateTaskModel areaTaskEditModel = j.next();
                            for (TaxModel taxModel : areaTaskEditModel.getTaskTax()) {
                                if (areaTaskEditModel.getTaxOn().equalsIgnoreCase("on_labour")) {
                                    totalTax = totalTax + taxAmount(taxModel, parseRoundedDouble(areaTaskEditModel.getTaskLabourCost()));
                                } else if (areaTaskEditModel.getTaxOn().equalsIgnoreCase("on_supply")) {
                                    totalTax = totalTax + taxAmount(taxModel, parseRoundedDouble(areaTaskEditModel.getTaskSupplyCost()));
                                } else {
                                    // For a tax charged on both costs, the labour and supply
                                    // amounts are rounded as a pair before being added, while the
                                    // single-cost branches add unrounded amounts.
                                    double labourTax = taxAmount(taxModel, parseRoundedDouble(areaTaskEditModel.getTaskLabourCost()));
                                    totalTax = roundToTwoDecimalsText(taxAmount(taxModel, parseRoundedDouble(areaTaskEditModel.getTaskSupplyCost())) + labourTax)
                                            + totalTax;
                                }
                            }
                        }
                    }
                }
                viewBinding.txtItemTotalTax.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalTax)));
                // computeFinalTotal returns text, and it is parsed and reformatted here, so the
                // shown value follows Double's string form, such as "450.0".
                viewBinding.txtFinalTotal.setText(String.format("%s", parseRoundedDouble(computeFinalTotal())));
                String symbol = viewBinding.spinnDiscountType.getSelectedItem().toString();
                if ("$".equalsIgnoreCase(symbol)) {
                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", symbol, getEditTextValueOrZero(viewBinding.editDiscountValue)));
                } else {
                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", getEditTextValueOrZero(viewBinding.editDiscountValue), symbol));
                }
                dismissProgressDialog();
            }
        }
    }

    /**
     * Returns the typed discount text via getEditTextValueOrZero, whatever the arguments are.
     * discountVal is only the comparison value when the field is empty, and amt is only the limit
     * for the warning toast. Example: field "250" against amt 200 returns "250", with a toast only
     * if validation is above 0.
     */
    public final String capDiscount(double discountVal, double amt) {
        // Text that isn't a complete number, such as ".", is read leniently.
        double rate = isNotEmptyString(CommonUtils.getEditTextValue(viewBinding.editDiscountValue)) ? parseRoundedDouble(CommonUtils.getEditTextValueOrZero(viewBinding.editDiscountValue)) : discountVal;
        // The check only warns; an amount above amt is still returned unchanged.
        if (rate > amt) {
            if (validation > 0)
                Toast.makeText(context, "Discount value is  more than subtotal", Toast.LENGTH_SHORT).show();
        }
        return CommonUtils.getEditTextValueOrZero(viewBinding.editDiscountValue);
    }

    /**
     * Captures the context and wires the listeners, fills the spinner, then shows the estimate's
     * stored values. The labour, supply and subtotal figures are either summed from task data or
     * copied from the server strings, depending on the tax and discount types.
     */
    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        context = v.getContext();
        // With cancelling turned off, the dialog closes only through the Cancel view or a
        // successful save.
        setCancelable(false);

        viewBinding.txtCancel.setOnClickListener(this);
        viewBinding.txtSave.setOnClickListener(this);
        // These three listeners receive the dialog itself, so they can reach its views and totals.
        viewBinding.editDiscountValue.addTextChangedListener(new DecimalTextWatcher(this));
        viewBinding.radioTaxes.setOnCheckedChangeListener(new RadioCheckListener(this));
        viewBinding.txtAddTax.setOnClickListener(this);
        tenantSession = new AppPreferences(context);
        // The spinner uses layout_spinner_tax for the closed view and the platform
        // simple_list_item_1 for the dropdown rows.
        ArrayAdapter<String> spinnAdapter = new ArrayAdapter<>(context, R.layout.layout_spinner_tax, spinnerValues);
        spinnAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        viewBinding.spinnDiscountType.setAdapter(spinnAdapter);
        viewBinding.spinnDiscountType.setOnItemSelectedListener(new SpinnerSelectionListener(this));

        // Tests the estimate's own discount type, not the defaulted discountType field, so an
        // empty discount type from the server does not count as "after_tax" here.
        if (taxType.equalsIgnoreCase("for_item") && estimate.getDiscountType().equalsIgnoreCase("after_tax")) {
            String estimateId = estimate.getEstimateId();
            List<DetailsOfDetailsEstimateAreasItem> estimateAreas = estimate.getAreas();
            ArrayList<AreaEstimateRequestModel> areaList = new ArrayList<>();

            // Copies each area, task, supply and task tax from the response models into request
            // models, carrying over their fields.
            if (estimateAreas != null && estimateAreas.size() > 0) {
                for (DetailsOfDetailsEstimateAreasItem areaItem : estimateAreas) {
                    String areaId = areaItem.getAreaId();
                    String title = areaItem.getName();
                    List<DetailsOfDetailsEstimateTasksItem> tasksItem = areaItem.getTasks();
                    ArrayList<AreaEstimateTaskModel> taskList = new ArrayList<>();
                    for (DetailsOfDetailsEstimateTasksItem taskItem : tasksItem) {
                        String taskId = taskItem.getTaskId();
                        String taskTitle = taskItem.getTitle();
                        String description = taskItem.getDescription();
                        String timeEstimate = taskItem.getTimeEstimate();

                        String labrate = taskItem.getLabourRate();
                        List<DetailsOfDetailsEstimateSuppliesItem> assSupplies = taskItem.getSupplies();
                        ArrayList<SuppliesModel> supplyList = new ArrayList<>();
                        for (DetailsOfDetailsEstimateSuppliesItem assSupply : assSupplies) {
                            String name = assSupply.getName();
                            String image = assSupply.getImage();
                            String imageUrl = assSupply.getImageUrl();
                            String price = assSupply.getPrice();
                            String supplierName = assSupply.getSupplierName();
                            String categoryName = assSupply.getCategoryName();
                            String supplyType = assSupply.getSupplyType();
                            String tag = assSupply.getTag();
                            String supplyId = assSupply.getSupplyId();

                            String uid = assSupply.getUid();
                            String tagColor = assSupply.getTagColor();
                            // Integer.parseInt and Double.parseDouble throw NumberFormatException
                            // on empty or non-numeric quantity and price strings, which aborts the
                            // rest of the view setup.
                            int quantity = Integer.parseInt(assSupply.getQuantity());
                            double supplyTotalPrice = Double.parseDouble(assSupply.getSupplyTotalPrice());
                            String markup = assSupply.getMarkup();
                            String taskItemId = assSupply.getTaskItemId();
                            SuppliesModel taskModel = new SuppliesModel(name, image, imageUrl, price, supplierName, categoryName, supplyType, tag, supplyId, uid, tagColor, quantity, supplyTotalPrice, markup, taskItemId);
                            supplyList.add(taskModel);
                        }


                        ArrayList<TaskImageModel> taskImages = taskItem.getPrePhotos();
                        String taskMarkupCharge = taskItem.getMarkupCharge();
                        String taskMarkupType = taskItem.getMarkupType();
                        List<DetailsOfDetailsEstimateTaskTaxItem> taskTaxes = taskItem.getTaskTax();
                        ArrayList<TaxModel> taxList = new ArrayList<>();
                        for (DetailsOfDetailsEstimateTaskTaxItem taskTax : taskTaxes) {
                            String taxName = taskTax.getName();
                            // Float.valueOf throws on an empty or non-numeric tax rate string in
                            // the same way.
                            Float taxRate = Float.valueOf(taskTax.getTaxRate());
                            TaxModel taxModel = new TaxModel(taxName, taxRate);
                            taxList.add(taxModel);
                        }

                        String note = taskItem.getNote();
                        String taskLabrCost = taskItem.getTaskLabourCost();
                        String taskSupplyCost = taskItem.getTaskSupplyCost();
                        String taskTaxOn = taskItem.getTaxOn();
                        String taskFinalCost = taskItem.getTaskFinalTotal();
                        AreaEstimateTaskModel taskModel = new AreaEstimateTaskModel(estimateId, taskId, taskTitle, description,
                                timeEstimate, labrate, supplyList, taskImages, taskMarkupCharge, taskMarkupType,
                                taxList, note, taskLabrCost, taskSupplyCost, taskTaxOn, taskFinalCost);
                        taskList.add(taskModel);
                    }
                    AreaEstimateRequestModel areaModel = new AreaEstimateRequestModel(estimateId, areaId, title, taskList);
                    areaList.add(areaModel);
                }
            }

            // Labour and supply totals are summed from the parsed task costs. Example: tasks with
            // labour 120 and 80 and supply 50 and 0 give 200, 50 and a subtotal of 250.
            double tlt = 0.0;
            double tst = 0.0;
            Iterator<AreaEstimateRequestModel> i = areaList.iterator();
            while (i.hasNext()) {
                AreaEstimateRequestModel areaEstimateRequestModel = i.next();
                Iterator<AreaEstimateTaskModel> j = areaEstimateRequestModel.getTasks().iterator();
                while (j.hasNext()) {
                    AreaEstimateTaskModel areaTaskEditModel = j.next();
                    tlt += parseRoundedDouble(areaTaskEditModel.getTaskLabourCost());
                    tst += parseRoundedDouble(areaTaskEditModel.getTaskSupplyCost());
                }
            }

            // Formatting a double with "%s" uses Double's string form, so 200 is shown as "200.0".
            viewBinding.txtLabourTotal.setText(String.format("%s", tlt));
            viewBinding.txtSupplyTotal.setText(String.format("%s", tst));
            viewBinding.txtSubTotal.setText(String.format("%s", tlt + tst));
        } else {
            // For every other combination, the server's own strings are shown unchanged.
            viewBinding.txtLabourTotal.setText(estimate.getFinalLabourCharges());
            viewBinding.txtSupplyTotal.setText(estimate.getFinalSupplyCharges());
            viewBinding.txtSubTotal.setText(estimate.getSubtotal());
        }

        // Shows the stored discount amount, or an empty field when the server sent none.
        viewBinding.txtDiscountTotal.setText(TextUtils.isEmpty(estimate.getDicountAmount()) ? "" : estimate.getDicountAmount());
        // An is-percent flag of 1 selects "%", and any other value selects "$".
        if (estimate.getIsPercent() == 1) {
            viewBinding.spinnDiscountType.setSelection(Arrays.asList(spinnerValues).indexOf("%"));
        } else {
            viewBinding.spinnDiscountType.setSelection(Arrays.asList(spinnerValues).indexOf("$"));
        }
        // The edit field gets the percent value or the fixed value, matching the flag; an empty
        // stored value leaves the field blank.
        String discountText = "";
        if (String.valueOf(estimate.getIsPercent()).equalsIgnoreCase("1")) {
            if (!TextUtils.isEmpty(estimate.getPercentValue())) {
                discountText = estimate.getPercentValue();
            }
        } else {
            if (!TextUtils.isEmpty(estimate.getFixedValue())) {
                discountText = estimate.getFixedValue();
            }
        }
        // setText also fires the text watcher added above, so the field's listener runs with the
        // stored value.
        viewBinding.editDiscountValue.setText(discountText);
        // taxes becomes the estimate's global tax list itself when it is non-empty, otherwise a
        // new empty list; later additions go into whichever list this is.
        taxes = isNotEmptyList(estimate.getGlobalTax()) ? estimate.getGlobalTax() : new ArrayList<>();
        // In global mode, one tax radio button is always checked: supply or labour when taxOn
        // names it, and both for any other value.
        if (taxType.equalsIgnoreCase("global")) {
            if (estimate != null && estimate.getTaxOn().equalsIgnoreCase("on_supply")) {
                viewBinding.radioSupplies.setChecked(true);
            } else if (estimate != null && estimate.getTaxOn().equalsIgnoreCase("on_labour")) {
                viewBinding.radioLabour.setChecked(true);
            } else {
                viewBinding.radioBoth.setChecked(true);
            }
            viewBinding.verticalLabel.setText(getString(R.string.total_with_taxes));
            viewBinding.globalTaxView.setVisibility(View.VISIBLE);
            viewBinding.forItemTaxView.setVisibility(View.GONE);

            // The global tax total uses a literal "$", while the computed totals use the
            // currency_symbols resource.
            viewBinding.txtTotalTax.setText(String.format("$%s", defaultIfEmpty(estimate.getTotalTax(), "0")));
            viewBinding.taxesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            setupTaxList(taxes);
        } else {
            // Per-item mode hides the global tax section and shows the item tax view with the
            // stored total tax.
            viewBinding.verticalLabel.setText(getString(R.string.total_without_taxes));
            viewBinding.globalTaxView.setVisibility(View.GONE);
            viewBinding.forItemTaxView.setVisibility(View.VISIBLE);
            viewBinding.txtItemTotalTax.setText(String.format("$%s", defaultIfEmpty(estimate.getTotalTax(), "0")));
        }
        // The final total starts as the server's value until a recalculation rewrites it.
        viewBinding.txtFinalTotal.setText(!TextUtils.isEmpty(estimate.getTotal()) ? estimate.getTotal() : "");
    }

    /**
     * Returns the subtotal minus the discount plus all global taxes, rounded, and as a side effect
     * writes the global tax total to txtTotalTax. Example: subtotal 500, a discount of "50" and
     * taxes adding 45 give 495.0.
     */
    public final String computeFinalTotal() {
        double totalWithTax;
        double finalTotal;
        // An empty subtotal counts as 0 here, as it does in getDiscountValue.
        finalTotal = Double.parseDouble(defaultIfEmpty(estimate.getSubtotal(), "0")) - parseRoundedDouble(getDiscountValue());

        // Despite its name, this running value starts at 0 and collects only the tax amounts.
        double subTotal = 0.0;
        // addTaxToAmount folds each tax into the running sum, so an empty tax list leaves the tax
        // at 0.
        for (TaxModel t : taxes) {
            subTotal = addTaxToAmount(t, subTotal);
        }
        viewBinding.txtTotalTax.setText(String.format("%s%s", getString(R.string.currency_symbols), formatDouble(subTotal)));
        // The discounted subtotal is rounded before the tax is added, and the sum is rounded
        // again.
        totalWithTax = roundToTwoDecimals(finalTotal);
        subTotal = CommonUtils.parseRoundedDouble(String.valueOf(subTotal));
        totalWithTax = subTotal + totalWithTax;
        totalWithTax = roundToTwoDecimals(totalWithTax);
        return String.valueOf(totalWithTax);
    }

    public final String getDiscountValue() {
        String discountVal;
        // Double.parseDouble throws on a non-numeric subtotal; an empty one counts as 0 and takes
        // the else branch.
        double total = Double.parseDouble(defaultIfEmpty(estimate.getSubtotal(), "0"));

        double rate = 0.0;
        // A fixed discount returns the typed amount through capDiscount, and a percentage returns
        // the computed amount through calcDiscount; both check against the subtotal.
        if (total > 0.0) {
            if (isSpinnerValue(viewBinding.spinnDiscountType, "$")) {
                discountVal = capDiscount(rate, total);
            } else {
                discountVal = calcDiscount(rate, total);
            }
        } else {
            // With a subtotal of 0 or less, the typed text is returned as it stands, percent or
            // not, and the toast shows only if validation is above 0.
            if (validation > 0)
                Toast.makeText(context, "Cannot Add Discount when Total is 0", Toast.LENGTH_SHORT).show();
            discountVal = CommonUtils.getEditTextValueOrZero(viewBinding.editDiscountValue);
        }
        return discountVal;
    }

    /**
     * Turns the typed percentage into an amount of total, rounded, and warns when it exceeds
     * total. An empty field gives "0" without touching total.
     */
    public final String calcDiscount(double rate, double total) {
        String discountText;
        if (isNotEmptyString(CommonUtils.getEditTextValue(viewBinding.editDiscountValue))) {
            double perValue = percentOf(parseRoundedDouble(CommonUtils.getEditTextValue(viewBinding.editDiscountValue)), total);
            perValue = roundToTwoDecimals(perValue);

            // This only warns; an amount above total is still returned unchanged.
            if (perValue > total) {
                if (validation > 0)
                    Toast.makeText(context, "Discount value is  more than subtotal", Toast.LENGTH_SHORT).show();
            }

            discountText = String.valueOf(perValue);
        } else {
            discountText = String.valueOf(0);
        }
        return discountText;
    }

    /**
     * Dispatches the three clickable views by ID: add tax opens the tax picker, save posts the
     * discount, and cancel closes the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txt_add_tax) {
            // Adding a tax needs the shown subtotal, stripped of "$", to be non-empty and above 0;
            // otherwise an "invalid amount" toast appears and the picker does not open.
            if (!TextUtils.isEmpty(viewBinding.txtSubTotal.getText().toString().replace("$", "").trim())) {
                double total = parseRoundedDouble(viewBinding.txtSubTotal.getText().toString().replace("$", ""));
                // Request code 513 is the one onActivityResult checks for the picked tax.
                if (total > 0)
                    startActivityForResult(new Intent(context, GetTaxActivity.class), 513);
                else Toast.makeText(context, "invalid amount", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "invalid amount", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.txt_save) {
            Toast.makeText(context, "Saving Discount.!", Toast.LENGTH_SHORT).show();
            JsonObject request = new JsonObject();
            // The request carries the tenant id from the session, the estimate id and the discount
            // fields; the tax fields are added below.
            UiHelper.putTenantId(tenantSession, request, "tenant_id");
            request.addProperty("estimate_id", estimate.getEstimateId());
            // "is_percent" is "1" when "%" is selected and "0" otherwise.
            request.addProperty("is_percent", (UiHelper.isSpinnerValue(viewBinding.spinnDiscountType, "%")) ? "1" : "0");
            // The typed value is sent under "percent_value" in both modes; "is_percent" says how
            // to read it.
            request.addProperty("percent_value", CommonUtils.getEditTextValueOrZero(viewBinding.editDiscountValue));
            // The shown discount total is sent as the discount amount, or "0" when that view is
            // empty.
            AppCompatTextView discAmt = viewBinding.txtDiscountTotal;
            String discValue = "0";
            if (discAmt != null && discAmt.getText() != null && !discAmt.getText().toString().equalsIgnoreCase(""))
                discValue = discAmt.getText().toString();
            request.addProperty("dicount_amount", discValue);

            // Only in global mode is the tax list sent: Gson serializes taxes and parses the
            // result back into a JsonArray, so it can be added as a JSON element.
            if (taxType.equalsIgnoreCase("global")) {
                Gson parser = new Gson();
                Gson gson = new Gson();
                String array = gson.toJson(taxes);
                JsonElement globalTax = parser.fromJson(array, JsonArray.class);
                request.add("global_tax", globalTax);

                // onViewCreated checks one of the three radio buttons in global mode, and that
                // button's tag supplies the "global_tax_for" value.
                String taxfor = ((RadioButton) viewBinding.rootView.findViewById(viewBinding.radioTaxes.getCheckedRadioButtonId())).getTag().toString();
                request.addProperty("global_tax_for", taxfor);
            }

            request.addProperty("tax_type", taxType);

            // The shared caller has logging turned off before posting; the reply comes back
            // through onMessage under service code 53253.
            LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
            caller.loggingEnabled = false;
            // The dialog's context must be a ContextWrapper whose base context is an Activity, or
            // these casts throw ClassCastException.
            caller.postLead((Activity) ((ContextWrapper) context).getBaseContext(), this, "detail-estimate-edit-discount", request, 53253);
        } else if (id == R.id.txt_cancel) {
            dismiss();
        }
    }

    /**
     * Handles the tax picker's result. A tax whose name matches an existing one, ignoring case, is
     * rejected with a toast; a new tax is appended to taxes and all totals are recomputed. A null
     * tax shows "invalid tax selected".
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        if (requestCode == 513) {
            if (responseCode == Activity.RESULT_OK) {
                TaxModel tax = GetTaxActivity.getSelectedTax(data);
                if (tax != null) {
                    boolean isExists = false;
                    // The whole list is scanned without stopping early; one match is enough to
                    // mark the tax as a duplicate.
                    for (TaxModel t : taxes) {
                        if (t.getName().equalsIgnoreCase(tax.getName())) {
                            isExists = true;
                        }
                    }

                    if (isExists) Toast.makeText(context, "already added tax:" + tax.getName(), Toast.LENGTH_SHORT).show();
                    if (!isExists) {
                        taxes.add(tax);
                        recalculateTotals();
                    }
                } else Toast.makeText(context, "invalid tax selected", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Throwable apiError, int serviceCode) {

    }

    /**
     * Handles only service code 53253, the save reply; other codes are ignored.
     */
    @Override
    public void onMessage(String message, int serviceCode) {
        switch (serviceCode) {
            case 53253: {
                try {
                    Log.e(logTag, "Update area: " + message);
                    JSONObject jObj = new JSONObject(message);
                    // Success means the "success" field reads "true", ignoring case. In that case
                    // a "data" object is expected, and its absence shows the server message
                    // instead.
                    if (jObj.optString("success").equalsIgnoreCase("true")) {
                        JSONObject jsData = jObj.optJSONObject("data");
                        if (jsData != null) {
                            Gson parser = new Gson();
                            // optString returns the nested "estimate" object as JSON text, which
                            // Gson then parses into the response model.
                            EstimateDetailsResponse response = parser.fromJson(jsData.optString("estimate"), EstimateDetailsResponse.class);
                            // The listener gets the updated estimate before the dialog closes.
                            estimateUpdateListener.onEstimateDetails(response);
                            dismiss();
                        } else {
                            Toast.makeText(context, jObj.optString("message"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, jObj.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply only prints the stack trace, and the dialog stays open.
                    e.printStackTrace();
                }
            }
            break;


        }

    }

    /**
     * Works out the base amount the taxes apply to, from the discount type and the checked tax
     * radio button. It installs a new TaxAmountAdapter on that base and, after the next layout,
     * writes the tax, discount and final totals once.
     */
    public final void setupTaxList(ArrayList<TaxModel> taxList) {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(RecyclerView.VERTICAL);
        viewBinding.taxesRecyclerView.setLayoutManager(llm);
        // Stays "0" when discountType is neither "before_tax" nor "after_tax".
        String baseTotal = "0";
        // Before tax, the base is the chosen charge after its share of the discount has been taken
        // off.
        if (discountType.equalsIgnoreCase("before_tax")) {
            if (viewBinding.radioSupplies.isChecked()) {
                double subtotal;
                // A "$" amount is turned into a percent of the whole subtotal and then applied to
                // the supply charges. Example: $30 on a subtotal of 300 is 30 × 100 / 300 = 10
                // percent.
                if (UiHelper.isSpinnerValue(viewBinding.spinnDiscountType, "$")) {
                    double discountPercent;
                    double discountVal = 0.0;
                    discountPercent = parseRoundedDouble(capDiscount(discountVal, parseRoundedDouble(estimate.getFinalSupplyCharges())));
                    // Dividing by a zero subtotal yields an infinite or NaN percent in double
                    // arithmetic rather than an exception.
                    discountPercent = (discountPercent * 100) / (parseRoundedDouble(estimate.getSubtotal()));
                    discountVal = percentOf(discountPercent, parseRoundedDouble(estimate.getFinalSupplyCharges()));
                    subtotal = parseRoundedDouble(estimate.getFinalSupplyCharges()) - discountVal;
                } else {
                    // A percentage is applied directly to the supply charges through calcDiscount.
                    double discountVal = 0.0;
                    String discountText = calcDiscount(discountVal, parseRoundedDouble(estimate.getFinalSupplyCharges()));
                    subtotal = parseRoundedDouble(estimate.getFinalSupplyCharges()) - parseRoundedDouble(discountText);
                }

                baseTotal = String.valueOf(subtotal);
            } else if (viewBinding.radioLabour.isChecked()) {
                // The labour case mirrors the supply case, with the labour charges in place of the
                // supply charges.
                double subtotal;
                if (UiHelper.isSpinnerValue(viewBinding.spinnDiscountType, "$")) {
                    double discountPercent;
                    double discountVal = 0.0;
                    discountPercent = parseRoundedDouble(capDiscount(discountVal, parseRoundedDouble(estimate.getFinalLabourCharges())));
                    discountPercent = (discountPercent * 100) / (parseRoundedDouble(estimate.getSubtotal()));
                    discountVal = percentOf(discountPercent, parseRoundedDouble(estimate.getFinalLabourCharges()));
                    subtotal = parseRoundedDouble(estimate.getFinalLabourCharges()) - discountVal;
                } else {
                    double discountVal = 0.0;
                    String discountText = calcDiscount(discountVal, parseRoundedDouble(estimate.getFinalLabourCharges()));
                    subtotal = parseRoundedDouble(estimate.getFinalLabourCharges()) - parseRoundedDouble(discountText);
                }
                baseTotal = String.valueOf(subtotal);
            } else {
                // With both selected, the base is the subtotal minus the discount from
                // getDiscountValue; the two charge values read here do not enter the result.
                double labourCharges, supplyCharges, subTotal, discount;
                supplyCharges = parseRoundedDouble(estimate.getFinalSupplyCharges());
                labourCharges = parseRoundedDouble(estimate.getFinalLabourCharges());
                subTotal = parseRoundedDouble(estimate.getSubtotal());
                discount = parseRoundedDouble(getDiscountValue());
                double net = subTotal - discount;
                baseTotal = String.valueOf(net);
            }
        } else if (discountType.equalsIgnoreCase("after_tax")) {
            // After tax, the base is the undiscounted supply charges, labour charges or subtotal,
            // following the checked radio button.
            if (viewBinding.radioSupplies.isChecked()) {
                baseTotal = estimate.getFinalSupplyCharges();
            } else if (viewBinding.radioLabour.isChecked()) {
                baseTotal = estimate.getFinalLabourCharges();
            } else {
                baseTotal = estimate.getSubtotal();
            }
        }
        // Normalizes the base to a double string, so "100" becomes "100.0", before the adapter
        // gets it.
        baseTotal = String.valueOf(parseRoundedDouble(baseTotal));
        // When the adapter confirms a change, the totals are recomputed, which calls setupTaxList
        // again and replaces this adapter.
        adapter = new TaxAmountAdapter(context, taxList, baseTotal, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                recalculateTotals();
            }
        });
        viewBinding.taxesRecyclerView.setAdapter(adapter);
        // The listener removes itself at the end of its first run, so each setupTaxList call
        // writes the totals exactly once.
        viewBinding.taxesRecyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Runs once after the recycler's next layout, so the totals are written after
                    // the adapter is in place.
                    @Override
                    public void onGlobalLayout() {
                        double totalTax = 0.0;
                        // Before tax, the final total comes from computeFinalTotal, which
                        // subtracts the discount and adds all taxes.
                        if (discountType.equalsIgnoreCase("before_tax")) {
                            viewBinding.txtFinalTotal.setText(computeFinalTotal());
                            String symbol = viewBinding.spinnDiscountType.getSelectedItem().toString();
                            if ("$".equalsIgnoreCase(symbol)) {
                                viewBinding.txtViewDiscount.setText(String.format("(%s%s)", symbol, getEditTextValueOrZero(viewBinding.editDiscountValue)));
                            } else {
                                viewBinding.txtViewDiscount.setText(String.format("(%s%s)", getEditTextValueOrZero(viewBinding.editDiscountValue), symbol));
                            }
                        } else if (discountType.equalsIgnoreCase("after_tax")) {
                            // After tax, all taxes are first summed and shown, and then the
                            // discount is split between the taxed part and the untaxed part.
                            for (TaxModel taxModel : taxes) {
                                totalTax = UiHelper.addTaxToAmount(taxModel, totalTax);
                            }

                            viewBinding.txtTotalTax.setText(String.format("%s%s", getString(R.string.currency_symbols), UiHelper.formatDouble(totalTax)));
                            if (viewBinding.radioSupplies.isChecked()) {
                                // With supply taxes, the taxed part tot is supply charges plus
                                // taxes, and labour is the untaxed part.
                                double tot = parseRoundedDouble(estimate.getFinalSupplyCharges()) + totalTax;
                                double discountVal;
                                double t, st;
                                if (UiHelper.isSpinnerValue(viewBinding.spinnDiscountType, "$")) {
                                    double sub = parseRoundedDouble(estimate.getFinalLabourCharges()) + tot;
                                    // A "$" amount becomes a percent of the full taxed total.
                                    // Example: labour 200, supply 100 and taxes 10 give sub = 310,
                                    // and $31 typed is 31 × 100 / 310 = 10 percent.
                                    double discountPercent = parseRoundedDouble(capDiscount(0.0, roundToTwoDecimalsText(sub))) * 100.0
                                            / roundToTwoDecimalsText(sub);

                                    // The same percent is taken off the taxed part as discountVal
                                    // and off labour as t.
                                    discountVal = percentOf(discountPercent, tot);
                                    st = tot - discountVal;
                                    t = percentOf(discountPercent, parseRoundedDouble(estimate.getFinalLabourCharges()));
                                } else {
                                    // A percentage is applied separately to the taxed part and to
                                    // labour through calcDiscount.
                                    discountVal = parseRoundedDouble(calcDiscount(0.0, tot));
                                    st = tot - discountVal;
                                    t = parseRoundedDouble(calcDiscount(0.0, parseRoundedDouble(estimate.getFinalLabourCharges())));
                                }

                                // The final total is labour minus its discount plus the discounted
                                // taxed part, and the discount shown is the sum of both discounts.
                                double finalAmount = parseRoundedDouble(estimate.getFinalLabourCharges()) - t + st;
                                viewBinding.txtDiscountTotal.setText(String.format("%s", roundToTwoDecimalsText(discountVal + t)));
                                viewBinding.txtFinalTotal.setText(String.format("%s", roundToTwoDecimalsText(finalAmount)));

                                String symbol = viewBinding.spinnDiscountType.getSelectedItem().toString();
                                if ("$".equalsIgnoreCase(symbol)) {
                                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", symbol, getEditTextValueOrZero(viewBinding.editDiscountValue)));
                                } else {
                                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", getEditTextValueOrZero(viewBinding.editDiscountValue), symbol));
                                }
                            } else if (viewBinding.radioLabour.isChecked()) {
                                // Mirrors the supply case, with labour plus taxes as the taxed
                                // part and supply as the untaxed part.
                                double tot = parseRoundedDouble(estimate.getFinalLabourCharges()) + totalTax;
                                double discountVal;
                                double t, st;
                                if (UiHelper.isSpinnerValue(viewBinding.spinnDiscountType, "$")) {
                                    double sub = parseRoundedDouble(estimate.getFinalSupplyCharges()) + tot;
                                    double discountPercent = parseRoundedDouble(capDiscount(0.0, roundToTwoDecimalsText(sub))) * 100.0
                                            / roundToTwoDecimalsText(sub);

                                    discountVal = percentOf(discountPercent, tot);
                                    st = tot - discountVal;
                                    t = percentOf(discountPercent, parseRoundedDouble(estimate.getFinalSupplyCharges()));
                                } else {
                                    discountVal = parseRoundedDouble(calcDiscount(0.0, tot));
                                    st = tot - discountVal;
                                    t = parseRoundedDouble(calcDiscount(0.0, parseRoundedDouble(estimate.getFinalSupplyCharges())));
                                }

                                // Here the untaxed part's discount is rounded before it is
                                // subtracted.
                                double finalAmount = parseRoundedDouble(estimate.getFinalSupplyCharges()) - roundToTwoDecimalsText(t) + st;
                                viewBinding.txtDiscountTotal.setText(String.format("%s", roundToTwoDecimalsText(t + discountVal)));
                                viewBinding.txtFinalTotal.setText(String.format("%s", roundToTwoDecimalsText(finalAmount)));

                                String symbol = viewBinding.spinnDiscountType.getSelectedItem().toString();
                                if ("$".equalsIgnoreCase(symbol)) {
                                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", symbol, getEditTextValueOrZero(viewBinding.editDiscountValue)));
                                } else {
                                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", getEditTextValueOrZero(viewBinding.editDiscountValue), symbol));
                                }

                            } else {
                                // With both selected, the taxes are added to the whole subtotal
                                // and one discount is taken off it. Example: subtotal 300, taxes
                                // 30 and $33 typed give 330 − 33 = 297.
                                double labChar, supCharges, subTotal, tot, discVal, finAmt;
                                supCharges = parseRoundedDouble(estimate.getFinalSupplyCharges());
                                labChar = parseRoundedDouble(estimate.getFinalLabourCharges());
                                subTotal = parseRoundedDouble(estimate.getSubtotal()) + totalTax;
                                tot = 0;
                                // A "$" amount is used as typed through capDiscount; a percentage
                                // is computed on the taxed subtotal through calcDiscount.
                                if (UiHelper.isSpinnerValue(viewBinding.spinnDiscountType, "$")) {
                                    tot = parseRoundedDouble(capDiscount(tot, subTotal));
                                } else {
                                    tot = parseRoundedDouble(calcDiscount(tot, subTotal));
                                }

                                finAmt = subTotal - tot;
                                discVal = tot;
                                viewBinding.txtDiscountTotal.setText(String.format("%s", discVal));
                                finAmt = roundToTwoDecimalsText(finAmt);
                                viewBinding.txtFinalTotal.setText(String.format("%s", finAmt));

                                String symbol = viewBinding.spinnDiscountType.getSelectedItem().toString();
                                if ("$".equalsIgnoreCase(symbol)) {
                                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", symbol, getEditTextValueOrZero(viewBinding.editDiscountValue)));
                                } else {
                                    viewBinding.txtViewDiscount.setText(String.format("(%s%s)", getEditTextValueOrZero(viewBinding.editDiscountValue), symbol));
                                }
                            }
                        }
                        // Unregistering here stops the totals from being rewritten on every later
                        // layout pass.
                        viewBinding.taxesRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }


}
