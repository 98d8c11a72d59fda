/*
 * Collects the views of the discount and tax dialog for a detailed estimate. Nothing is looked up
 * here: the dialog code finds the views and passes them in constructor order, and the constructor
 * keeps a subset of them as final fields. The discount input is stored twice, so text set through
 * amountInput is read back through editDiscountValue and the other way round.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Utils.VerticalTextView;

/**
 * Views of discount_layout, the discount and tax dialog of a detailed estimate. amountInput is
 * the discount value input (edit_discount_value) under the name the input watcher reads.
 */
public final class DiscountBinding {
    public final LinearLayoutCompat rootView;

    /**
     * globalTaxView and forItemTaxView are kept as given. Nothing in this class sets their
     * visibility or links them to the radio buttons.
     */
    public final LinearLayout globalTaxView;

    public final AppCompatEditText amountInput;

    public final AppCompatEditText editDiscountValue;

    public final RelativeLayout forItemTaxView;

    public final RadioButton radioBoth;

    public final RadioButton radioLabour;

    public final RadioButton radioSupplies;

    /**
     * The three radio buttons are stored from their own arguments, not fetched through radioTaxes,
     * so each field is exactly the view the caller passed.
     */
    public final RadioGroup radioTaxes;

    public final Spinner spinnDiscountType;

    public final RecyclerView taxesRecyclerView;

    public final AppCompatTextView txtAddTax;

    public final AppCompatTextView txtCancel;

    public final AppCompatTextView txtDiscountTotal;

    public final AppCompatTextView txtFinalTotal;

    public final AppCompatTextView txtItemTotalTax;

    public final AppCompatTextView txtLabourTotal;

    public final AppCompatTextView txtSave;

    public final AppCompatTextView txtSubTotal;

    public final AppCompatTextView txtSupplyTotal;

    public final AppCompatTextView txtTotalTax;

    public final AppCompatTextView txtViewDiscount;

    public final VerticalTextView verticalLabel;

    /**
     * Arguments are matched by position, and many share a type, so a caller that reorders the
     * AppCompatTextView arguments still compiles but fills the wrong totals. Kept are: the root,
     * both tax panels, the discount input, the radio group and its three buttons,
     * spinnDiscountType, taxesRecyclerView, verticalLabel, and the text views from txtAddTax
     * onward except the currency labels and txtDiscountLabel.
     */
    public DiscountBinding(LinearLayoutCompat rootView, LinearLayout globalTaxView,
            AppCompatTextView addTax, AppCompatEditText editDiscountValue,
            RelativeLayout forItemTaxView, LinearLayoutCompat linearLayoutCompat10,
            RadioButton radioBoth, RadioButton radioLabour, RadioButton radioSupplies,
            RadioGroup radioTaxes, RecyclerView recyclerTaxes, Spinner spinnDiscountType,
            RecyclerView taxesRecyclerView, AppCompatTextView txtAddTax,
            AppCompatTextView txtCancel, AppCompatTextView txtCurrencyDiscountTotal,
            AppCompatTextView txtCurrencyFinalTotal, AppCompatTextView txtCurrencyLabourTotal,
            AppCompatTextView txtCurrencySubTotal, AppCompatTextView txtCurrencySupplyTotal,
            AppCompatTextView txtDiscountLabel, AppCompatTextView txtDiscountTotal,
            AppCompatTextView txtFinalTotal, AppCompatTextView txtItemTotalTax,
            AppCompatTextView txtLabourTotal, AppCompatTextView txtSave,
            AppCompatTextView txtSubTotal, AppCompatTextView txtSupplyTotal,
            AppCompatTextView txtTotalTax, AppCompatTextView txtViewDiscount,
            VerticalTextView verticalLabel) {
        this.rootView = rootView;
        this.globalTaxView = globalTaxView;
        this.amountInput = editDiscountValue;
        this.editDiscountValue = editDiscountValue;
        this.forItemTaxView = forItemTaxView;
        this.radioBoth = radioBoth;
        this.radioLabour = radioLabour;
        this.radioSupplies = radioSupplies;
        this.radioTaxes = radioTaxes;
        this.spinnDiscountType = spinnDiscountType;
        this.taxesRecyclerView = taxesRecyclerView;
        this.txtAddTax = txtAddTax;
        this.txtCancel = txtCancel;
        this.txtDiscountTotal = txtDiscountTotal;
        this.txtFinalTotal = txtFinalTotal;
        this.txtItemTotalTax = txtItemTotalTax;
        this.txtLabourTotal = txtLabourTotal;
        this.txtSave = txtSave;
        this.txtSubTotal = txtSubTotal;
        this.txtSupplyTotal = txtSupplyTotal;
        this.txtTotalTax = txtTotalTax;
        this.txtViewDiscount = txtViewDiscount;
        this.verticalLabel = verticalLabel;
    }
}

