/*
 * Shows tax lines as "name (rate%)" with a currency amount, in one of two modes set by the
 * constructor. With a ConfirmCallback and a subtotal string, each bind computes the tax from the
 * subtotal through CommonUtils.taxAmount and stores the rounded result back in the TaxModel. In
 * that mode rows can be deleted, and the callback runs after each deletion. Without a callback,
 * the stored calculated amount is shown and the delete icon is hidden. The divider views are
 * hidden on the last row only.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import app.util.CommonUtils;
import app.callbacks.ConfirmCallback;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;

public class TaxAmountAdapter extends RecyclerView.Adapter {

    public Context               context;
    public ArrayList<TaxModel>   taxes;
    /**
     * Set only by the four-argument constructor, and read during bind when a listener is present.
     */
    public String                subtotalText;
    public ConfirmCallback listener;

    public TaxAmountAdapter(Context context, ArrayList<TaxModel> taxes, String s,
      ConfirmCallback  listener) {
        this.context = context;
        this.taxes = taxes;
        this.subtotalText = s;
        this.listener = listener;
    }

    /**
     * Read-only mode: listener and subtotalText stay null, and onBindViewHolder relies on that to
     * hide deletion and show stored amounts.
     */
    public TaxAmountAdapter(Context context, ArrayList<TaxModel> taxes) {
        this.context = context;
        this.taxes = taxes;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaxViewHolder viewHolder = (TaxViewHolder) holder;
        TaxModel          taxModel = taxes.get(position);
        String            name = !TextUtils.isEmpty(taxModel.getName()) ? taxModel.getName() : "";
        // A missing rate shows as 0.0; e.g. a name "VAT" with rate 7.5 gives the label "VAT
        // (7.5%)".
        String            rate = String.valueOf(taxModel.getTaxRate() != null ? taxModel.getTaxRate().floatValue() : 0.0F);

        viewHolder.taxNameView.setText(String.format("%s (%s%s)",name,rate,"%"));

        if (this.listener != null) {
            // Binding changes the model: the computed amount is rounded and saved as its
            // calculated amount, so later readers see the value shown.
            double   taxAmount = CommonUtils.taxAmount(taxModel,CommonUtils.parseRoundedDouble(subtotalText));
            taxModel.setCalculatedAmount(String.valueOf(CommonUtils.parseRoundedDouble(String.valueOf(taxAmount))));
            viewHolder.calculatedTaxView.setText(String.format("%s%s",context.getString(R.string.currency_symbols),UiHelper.formatDouble(taxAmount)));
        } else {
            viewHolder.deleteIcon.setVisibility(View.GONE);
            viewHolder.calculatedTaxView.setText(String.format("%s%s",context.getString(R.string.currency_symbols),CommonUtils.parseRoundedDouble(taxModel.getCalculatedAmount())));
        }

        // Dividers separate rows, so the last row hides both, and every other row must make them
        // visible again because holders are recycled.
        if (position == taxes.size() - 1) {
            viewHolder.underAmountView.setVisibility(View.GONE);
            viewHolder.underNameView.setVisibility(View.GONE);
        } else {
            viewHolder.underAmountView.setVisibility(View.VISIBLE);
            viewHolder.underNameView.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaxViewHolder(LayoutInflater.from(context).inflate(R.layout.product_tax_cell, parent, false));
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(taxes) ? taxes.size() : 0;
    }

    public class TaxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView taxNameView;
        public AppCompatTextView calculatedTaxView;
        public AppCompatImageView deleteIcon;
        public View        underAmountView;
        public View        underNameView;

        public TaxViewHolder(View itemView) {
            super(itemView);
            taxNameView = itemView.findViewById(R.id.tax_name);
            calculatedTaxView = itemView.findViewById(R.id.calculated_tax);
            deleteIcon = itemView.findViewById(R.id.img_delete);
            underAmountView = itemView.findViewById(R.id.under_amount);
            underNameView = itemView.findViewById(R.id.under_name);
            deleteIcon.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_delete:
                    this.removeTax();
                    break;
            }
        }

        private void removeTax() {
            int position = this.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Removes the tax from the shared list and rebinds every row, which also updates which
            // row is last and so which dividers show.
            taxes.remove(position);
            TaxAmountAdapter.this.notifyDataSetChanged();
            if (listener != null) {
                // Lets the host recompute totals after a tax is removed.
                listener.onConfirm();
            }

        }
    }
}
