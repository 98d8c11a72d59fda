/*
 * Gathers every view of the estimate's areas-and-totals screen into typed fields: the area list
 * and its empty placeholder, the add-area action, the discount spinner and value field, two tax
 * containers with a tax list, and amount views for labour, supply, sub, discount, tax and final
 * totals, each paired with a currency view. bind() finds every child under a given root in a fixed
 * order and builds the binding, or throws naming the first one that is absent. getRoot() hands
 * back that same root.
 */
package app.core.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Utils.VerticalTextView;

/**
 * Views of fragment_areas_tasks_manager: the areas of a detailed estimate and, below them, the
 * discount and tax totals.
 */
public final class FragmentAreasTasksManagerBinding {
    /**
     * bind() casts the view it is given to this type, so the binding works only while the layout's
     * root is a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText editDiscountValue;

    /**
     * forItemTaxView and globalTaxView are two separate containers found under different ids, and
     * the binding holds both. Choosing which one to show is left to the code that uses them.
     */
    @NonNull
    public final RelativeLayout forItemTaxView;

    @NonNull
    public final LinearLayout globalTaxView;

    @NonNull
    public final AppCompatImageView imgEditTotal;

    @NonNull
    public final LinearLayout llNoAreas;

    @NonNull
    public final RecyclerView recyclerArea;

    @NonNull
    public final Spinner spinnDiscountType;

    @NonNull
    public final AppCompatTextView taxForLable;

    @NonNull
    public final RecyclerView taxesRecyclerView;

    @NonNull
    public final AppCompatTextView txtAddArea;

    /**
     * Each total has a currency view next to its amount view, for example txtCurrencyFinalTotal
     * beside txtFinalTotal. They are separate views, so setting an amount does not change its
     * currency text.
     */
    @NonNull
    public final AppCompatTextView txtCurrencyDiscountTotal;

    @NonNull
    public final AppCompatTextView txtCurrencyFinalTotal;

    @NonNull
    public final AppCompatTextView txtCurrencyLabourTotal;

    @NonNull
    public final AppCompatTextView txtCurrencySubTotal;

    @NonNull
    public final AppCompatTextView txtCurrencySupplyTotal;

    @NonNull
    public final AppCompatTextView txtDiscountTotal;

    @NonNull
    public final AppCompatTextView txtFinalTotal;

    /**
     * Separate from txtTotalTax. The two are found under the different ids txt_item_total_tax and
     * txt_total_tax.
     */
    @NonNull
    public final AppCompatTextView txtItemTotalTax;

    @NonNull
    public final AppCompatTextView txtLabourTotal;

    @NonNull
    public final AppCompatTextView txtSubTotal;

    @NonNull
    public final AppCompatTextView txtSupplyTotal;

    @NonNull
    public final AppCompatTextView txtTotalTax;

    @NonNull
    public final AppCompatTextView txtViewDiscount;

    /**
     * A VerticalTextView from the app's own code rather than a platform widget. bind() assigns the
     * found view to this type, so a layout that declares a different class here fails with
     * ClassCastException.
     */
    @NonNull
    public final VerticalTextView verticalLabel;

    public FragmentAreasTasksManagerBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText editDiscountValue, @NonNull RelativeLayout forItemTaxView,
            @NonNull LinearLayout globalTaxView, @NonNull AppCompatImageView imgEditTotal,
            @NonNull LinearLayout llNoAreas, @NonNull RecyclerView recyclerArea,
            @NonNull Spinner spinnDiscountType, @NonNull AppCompatTextView taxForLable,
            @NonNull RecyclerView taxesRecyclerView, @NonNull AppCompatTextView txtAddArea,
            @NonNull AppCompatTextView txtCurrencyDiscountTotal,
            @NonNull AppCompatTextView txtCurrencyFinalTotal,
            @NonNull AppCompatTextView txtCurrencyLabourTotal,
            @NonNull AppCompatTextView txtCurrencySubTotal,
            @NonNull AppCompatTextView txtCurrencySupplyTotal,
            @NonNull AppCompatTextView txtDiscountTotal, @NonNull AppCompatTextView txtFinalTotal,
            @NonNull AppCompatTextView txtItemTotalTax, @NonNull AppCompatTextView txtLabourTotal,
            @NonNull AppCompatTextView txtSubTotal, @NonNull AppCompatTextView txtSupplyTotal,
            @NonNull AppCompatTextView txtTotalTax, @NonNull AppCompatTextView txtViewDiscount,
            @NonNull VerticalTextView verticalLabel) {
        this.rootView = rootView;
        this.editDiscountValue = editDiscountValue;
        this.forItemTaxView = forItemTaxView;
        this.globalTaxView = globalTaxView;
        this.imgEditTotal = imgEditTotal;
        this.llNoAreas = llNoAreas;
        this.recyclerArea = recyclerArea;
        this.spinnDiscountType = spinnDiscountType;
        this.taxForLable = taxForLable;
        this.taxesRecyclerView = taxesRecyclerView;
        this.txtAddArea = txtAddArea;
        this.txtCurrencyDiscountTotal = txtCurrencyDiscountTotal;
        this.txtCurrencyFinalTotal = txtCurrencyFinalTotal;
        this.txtCurrencyLabourTotal = txtCurrencyLabourTotal;
        this.txtCurrencySubTotal = txtCurrencySubTotal;
        this.txtCurrencySupplyTotal = txtCurrencySupplyTotal;
        this.txtDiscountTotal = txtDiscountTotal;
        this.txtFinalTotal = txtFinalTotal;
        this.txtItemTotalTax = txtItemTotalTax;
        this.txtLabourTotal = txtLabourTotal;
        this.txtSubTotal = txtSubTotal;
        this.txtSupplyTotal = txtSupplyTotal;
        this.txtTotalTax = txtTotalTax;
        this.txtViewDiscount = txtViewDiscount;
        this.verticalLabel = verticalLabel;
    }

    /**
     * Returns the view bind() was given, already cast to LinearLayout.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is the layout's root; the first view not found is named in the exception.
     */
    @NonNull
    public static FragmentAreasTasksManagerBinding bind(@NonNull View rootView) {
        // missingId is set before each lookup, so a break on a null view leaves the block carrying
        // that view's name. For example, if ll_no_areas is absent, the first four lookups succeed,
        // missingId is "llNoAreas", and the message reads "Missing required view with ID:
        // llNoAreas".
        String missingId;
        missingId: {
            missingId = "editDiscountValue";
            // Lookups run in this fixed order and stop at the first null, so a layout missing
            // several views reports only the earliest of them.
            AppCompatEditText editDiscountValue = rootView.findViewById(R.id.edit_discount_value);
            if (editDiscountValue == null) {
                break missingId;
            }

            missingId = "forItemTaxView";
            RelativeLayout forItemTaxView = rootView.findViewById(R.id.forItemTaxView);
            if (forItemTaxView == null) {
                break missingId;
            }

            missingId = "globalTaxView";
            // The id is spelled GlobalTaxView with a capital G, while the field starts with a
            // lower-case g. Ids are matched exactly, so the layout has to keep that spelling.
            LinearLayout globalTaxView = rootView.findViewById(R.id.GlobalTaxView);
            if (globalTaxView == null) {
                break missingId;
            }

            missingId = "imgEditTotal";
            AppCompatImageView imgEditTotal = rootView.findViewById(R.id.img_edit_total);
            if (imgEditTotal == null) {
                break missingId;
            }

            missingId = "llNoAreas";
            LinearLayout llNoAreas = rootView.findViewById(R.id.ll_no_areas);
            if (llNoAreas == null) {
                break missingId;
            }

            missingId = "recyclerArea";
            RecyclerView recyclerArea = rootView.findViewById(R.id.recycler_area);
            if (recyclerArea == null) {
                break missingId;
            }

            missingId = "spinnDiscountType";
            Spinner spinnDiscountType = rootView.findViewById(R.id.spinn_discount_type);
            if (spinnDiscountType == null) {
                break missingId;
            }

            missingId = "taxForLable";
            // The field is spelled taxForLable but the id it is found under is taxForLabel, so a
            // text search for one spelling will not find the other.
            AppCompatTextView taxForLable = rootView.findViewById(R.id.taxForLabel);
            if (taxForLable == null) {
                break missingId;
            }

            missingId = "taxesRecyclerView";
            RecyclerView taxesRecyclerView = rootView.findViewById(R.id.taxes_recycler_view);
            if (taxesRecyclerView == null) {
                break missingId;
            }

            missingId = "txtAddArea";
            AppCompatTextView txtAddArea = rootView.findViewById(R.id.txt_add_area);
            if (txtAddArea == null) {
                break missingId;
            }

            missingId = "txtCurrencyDiscountTotal";
            AppCompatTextView txtCurrencyDiscountTotal = rootView.findViewById(R.id.txt_currency_discount_total);
            if (txtCurrencyDiscountTotal == null) {
                break missingId;
            }

            missingId = "txtCurrencyFinalTotal";
            AppCompatTextView txtCurrencyFinalTotal = rootView.findViewById(R.id.txt_currency_final_total);
            if (txtCurrencyFinalTotal == null) {
                break missingId;
            }

            missingId = "txtCurrencyLabourTotal";
            AppCompatTextView txtCurrencyLabourTotal = rootView.findViewById(R.id.txt_currency_labour_total);
            if (txtCurrencyLabourTotal == null) {
                break missingId;
            }

            missingId = "txtCurrencySubTotal";
            AppCompatTextView txtCurrencySubTotal = rootView.findViewById(R.id.txt_currency_sub_total);
            if (txtCurrencySubTotal == null) {
                break missingId;
            }

            missingId = "txtCurrencySupplyTotal";
            AppCompatTextView txtCurrencySupplyTotal = rootView.findViewById(R.id.txt_currency_supply_total);
            if (txtCurrencySupplyTotal == null) {
                break missingId;
            }

            missingId = "txtDiscountTotal";
            AppCompatTextView txtDiscountTotal = rootView.findViewById(R.id.txt_discount_total);
            if (txtDiscountTotal == null) {
                break missingId;
            }

            missingId = "txtFinalTotal";
            AppCompatTextView txtFinalTotal = rootView.findViewById(R.id.txt_final_total);
            if (txtFinalTotal == null) {
                break missingId;
            }

            missingId = "txtItemTotalTax";
            AppCompatTextView txtItemTotalTax = rootView.findViewById(R.id.txt_item_total_tax);
            if (txtItemTotalTax == null) {
                break missingId;
            }

            missingId = "txtLabourTotal";
            AppCompatTextView txtLabourTotal = rootView.findViewById(R.id.txt_labour_total);
            if (txtLabourTotal == null) {
                break missingId;
            }

            missingId = "txtSubTotal";
            AppCompatTextView txtSubTotal = rootView.findViewById(R.id.txt_sub_total);
            if (txtSubTotal == null) {
                break missingId;
            }

            missingId = "txtSupplyTotal";
            AppCompatTextView txtSupplyTotal = rootView.findViewById(R.id.txt_supply_total);
            if (txtSupplyTotal == null) {
                break missingId;
            }

            missingId = "txtTotalTax";
            AppCompatTextView txtTotalTax = rootView.findViewById(R.id.txt_total_tax);
            if (txtTotalTax == null) {
                break missingId;
            }

            missingId = "txtViewDiscount";
            AppCompatTextView txtViewDiscount = rootView.findViewById(R.id.txt_view_discount);
            if (txtViewDiscount == null) {
                break missingId;
            }

            missingId = "verticalLabel";
            // The result is assigned to VerticalTextView, so a view of another class under this id
            // throws ClassCastException here rather than being reported as missing.
            VerticalTextView verticalLabel = rootView.findViewById(R.id.verticalLabel);
            if (verticalLabel == null) {
                break missingId;
            }

            // Reached only when all 24 child lookups returned a view. The cast of the root is the
            // one step left that can still fail, with ClassCastException.
            return new FragmentAreasTasksManagerBinding((LinearLayout) rootView, editDiscountValue,
                    forItemTaxView, globalTaxView, imgEditTotal, llNoAreas, recyclerArea,
                    spinnDiscountType, taxForLable, taxesRecyclerView, txtAddArea,
                    txtCurrencyDiscountTotal, txtCurrencyFinalTotal, txtCurrencyLabourTotal,
                    txtCurrencySubTotal, txtCurrencySupplyTotal, txtDiscountTotal, txtFinalTotal,
                    txtItemTotalTax, txtLabourTotal, txtSubTotal, txtSupplyTotal, txtTotalTax,
                    txtViewDiscount, verticalLabel);
        }
        // The message names the field, not the resource id. For example, a missing taxForLabel id
        // is reported as taxForLable.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
