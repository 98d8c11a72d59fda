/*
 * Shows the amount, tax and receipt part of an expense detail from the ExpenseDetailModel given to
 * the constructor. onCreateView inflates the layout, checks that every view the binding needs is
 * present, and keeps them in an ItemBinding field. onViewCreated looks up the same views again by
 * ID and fills them, and it also uses the binding to toggle the tax section, the receipt image and
 * the no-receipt message. It therefore depends on onCreateView having run first, which the
 * fragment lifecycle ensures. A receipt link loads the image and makes a tap open it in a
 * PrineRoDialog, and without a link the message is shown instead.
 */
package app.expense.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Expense.ExpenseDetailModel;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;
import norrizo.app.Utils.SquareImageView;

import app.util.CommonUtils;

import app.prinero.PrineRoDialog;
import app.ui.adapters.TaxAmountAdapter;
import app.ui.binding.ItemBinding;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class AmountFragment extends Fragment {
    /**
     * Set only by the one-argument constructor; onViewCreated leaves the views unfilled when it
     * is null.
     */
    public ExpenseDetailModel expenseDetail;
    /**
     * Taken from the root view in onViewCreated and used for the layout manager, the tax adapter
     * and the text appearances.
     */
    public Context context;
    public View rootView;

    public AppCompatTextView amountText;
    public AppCompatTextView totalText;
    public AppCompatTextView taxIncludedText;
    public RecyclerView taxesList;
    public SquareImageView receiptImage;
    /**
     * Built in onCreateView and null before it runs; onViewCreated reads its linearLayout,
     * textView and squareImageView members.
     */
    public ItemBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root's layout_ attributes have no parent to resolve against, and
        // the fragment manager adds the returned view to the container itself.
        View root = getLayoutInflater().inflate(R.layout.fragment_amount, null, false);
        // Each lookup reuses id and throws a NullPointerException naming the view if it is absent,
        // so a layout lacking any of these fourteen views fails here rather than on first use.
        int id = R.id.appCompatTextView11;
        AppCompatTextView appCompatTextView11 = (AppCompatTextView)root.findViewById(id);
        if (appCompatTextView11 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("appCompatTextView11"));
        }

        id = R.id.appCompatTextView12;
        AppCompatTextView appCompatTextView12 = (AppCompatTextView)root.findViewById(id);
        if (appCompatTextView12 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("appCompatTextView12"));
        }

        id = R.id.img_view;
        SquareImageView square33 = (SquareImageView)root.findViewById(id);
        if (square33 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("imgView"));
        }

        id = R.id.linearLayoutCompat9;
        LinearLayoutCompat linearLayoutCompat9 = (LinearLayoutCompat)root.findViewById(id);
        if (linearLayoutCompat9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("linearLayoutCompat9"));
        }

        id = R.id.linearLayoutCompatTax1;
        LinearLayoutCompat linearLayoutCompat10 = (LinearLayoutCompat)root.findViewById(id);
        if (linearLayoutCompat10 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("linearLayoutCompatTax1"));
        }

        id = R.id.lltax;
        LinearLayout lltax = (LinearLayout)root.findViewById(id);
        if (lltax == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("lltax"));
        }

        id = R.id.no_recepit_message;
        AppCompatTextView noRecepitMessage = (AppCompatTextView)root.findViewById(id);
        if (noRecepitMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("noRecepitMessage"));
        }

        id = R.id.taxes_array;
        RecyclerView recyclerView9 = (RecyclerView)root.findViewById(id);
        if (recyclerView9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("taxesArray"));
        }

        id = R.id.txt_amount;
        AppCompatTextView txtAmount = (AppCompatTextView)root.findViewById(id);
        if (txtAmount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtAmount"));
        }

        id = R.id.txt_tax_1_label;
        AppCompatTextView appCompatTextView13 = (AppCompatTextView)root.findViewById(id);
        if (appCompatTextView13 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtTax1Label"));
        }

        id = R.id.txt_tax_included;
        AppCompatTextView appCompatTextView14 = (AppCompatTextView)root.findViewById(id);
        if (appCompatTextView14 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtTaxIncluded"));
        }

        id = R.id.txt_total;
        AppCompatTextView txtTotal = (AppCompatTextView)root.findViewById(id);
        if (txtTotal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("txtTotal"));
        }

        id = R.id.view7;
        View view7 = root.findViewById(id);
        if (view7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("view7"));
        }

        id = R.id.view8;
        View view8 = root.findViewById(id);
        if (view8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("view8"));
        }

        // The root is cast to ConstraintLayout, so the layout's top element must be one or a
        // ClassCastException follows; the arguments must stay in the order of ItemBinding's
        // constructor.
        binding = new ItemBinding((ConstraintLayout)root, appCompatTextView11, appCompatTextView12, square33, linearLayoutCompat9, linearLayoutCompat10, lltax, noRecepitMessage, recyclerView9, txtAmount, appCompatTextView13, appCompatTextView14, txtTotal, view7, view8);
        return binding.rootView;
    }

    /**
     * The framework re-creates fragments through a public no-argument constructor; this one leaves
     * expenseDetail null.
     */
    public AmountFragment() {

    }

    /**
     * Stores the model that onViewCreated renders; no other code here sets it.
     */
    public AmountFragment(ExpenseDetailModel expenseDetail) {
        this.expenseDetail = expenseDetail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The layout manager is attached before the null check, so the RecyclerView has one even
        // when no model was supplied.
        this.rootView = view;
        context = rootView.getContext();
        amountText = this.rootView.findViewById(R.id.txt_amount);
        taxIncludedText = this.rootView.findViewById(R.id.txt_tax_included);
        taxesList = this.rootView.findViewById(R.id.taxes_array);
        taxesList.setLayoutManager(new LinearLayoutManager(context));
        totalText = this.rootView.findViewById(R.id.txt_total);
        receiptImage = this.rootView.findViewById(R.id.img_view);
        if (expenseDetail == null) {
            return;
        }

        // The currency is prefixed with no separator, e.g. currency "USD" and amount "40" display
        // as "USD40".
        amountText.setText(String.format("%s%s", expenseDetail.getCurrency(), expenseDetail.getExpenseAmount()));
        amountText.setVisibility(View.VISIBLE);
        // The tax-included label is shown only when the expense says tax is included, and it is
        // removed from layout otherwise.
        if (expenseDetail.getIsTaxIncluded()) {
            taxIncludedText.setVisibility(View.VISIBLE);
        } else
            taxIncludedText.setVisibility(View.GONE);

        // the tax section follows the check on the expense's tax list
        ArrayList<TaxModel> taxes = expenseDetail.getTaxes();
        if (CommonUtils.isNotEmptyList(taxes))
            binding.linearLayout.setVisibility(View.VISIBLE);
        else
            binding.linearLayout.setVisibility(View.GONE);

        // The adapter receives the same list whether or not the tax section was shown above,
        // including an empty or null list.
        TaxAmountAdapter taxAdapter = new TaxAmountAdapter(context, taxes);
        taxesList.setAdapter(taxAdapter);
        // The total uses the same currency-prefix format as the amount.
        totalText.setText(String.format("%s%s", expenseDetail.getCurrency(), expenseDetail.getTotal_amount()));
        // TextUtils.isEmpty is true for both null and "", so either one takes the no-receipt
        // branch.
        if (!TextUtils.isEmpty(expenseDetail.getReceiptLink())) {
            binding.textView.setVisibility(View.GONE);
            binding.squareImageView.setVisibility(View.VISIBLE);

            // load the receipt image from its link
            com.bumptech.glide.Glide.with(this)
                    .load(expenseDetail.getReceiptLink())
                    .into(receiptImage);

            // Builds a one-item list from the link at click time and opens it in PrineRoDialog
            // titled "Receipt".
            receiptImage.setOnClickListener(v -> {
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(expenseDetail.getReceiptLink());
                // The list holds exactly one link, and "Receipt" is passed along with it.
                PrineRoDialog newFragment = PrineRoDialog.newInstance(imageList, "Receipt");
                // Showing through the child fragment manager ties the dialog to this fragment
                // rather than to the activity.
                newFragment.show(getChildFragmentManager(), "PrineRoDialogFrament");
            });
        } else {
            // The image is hidden and the message view is styled with no_data_available_style
            // before it is made visible.
            binding.squareImageView.setVisibility(View.GONE);
            binding.textView.setTextAppearance(context, R.style.no_data_available_style);
            binding.textView.setVisibility(View.VISIBLE);
        }
    }
}
