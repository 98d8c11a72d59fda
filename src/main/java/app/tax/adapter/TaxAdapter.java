/*
 * Lists taxes applied to one base amount, showing each tax's name and rate, its computed amount
 * and the stored currency. A row can be deleted. The row is then removed from the shared list and
 * OnTaxListChangedListener receives the updated list. The highlighted flag decides whether names
 * are red with delete buttons visible, or black with delete hidden.
 */
package app.tax.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import app.session.AppPreferences;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class TaxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the list passed to the constructor. Deletes remove entries from that caller's
     * list.
     */
    public ArrayList<TaxModel> taxes = new ArrayList<>();
    public Context context;
    public OnTaxListChangedListener listener;
    /**
     * true shows red names and delete buttons; false shows black names and hides deletion. It
     * applies on the next bind.
     */
    public boolean highlighted = true;
    public AppPreferences currencyFormatter;
    /**
     * Parsed with Double.parseDouble on every bind, so it must hold a numeric string.
     */
    public String baseAmount;

    public TaxAdapter(ArrayList<TaxModel> taxes, Context context, OnTaxListChangedListener listener, String baseAmount) {
        this.taxes = taxes;
        this.context = context;
        this.listener = listener;
        this.baseAmount = baseAmount;
        currencyFormatter = new AppPreferences(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaxViewHolder viewHolder = (TaxViewHolder) holder;
        TaxModel taxModel = taxes.get(position);
        String taxName = taxModel.getName();
        String taxRate = String.valueOf(taxModel.getTaxRate());
        // For example, the name "GST" with rate 5.0 becomes "GST (5.0 % )".
        String name = taxName + " (" + taxRate + " " + "%" + " " + ")";
        viewHolder.nameText.setText(name);

        // The amount is computed from the rate and the parsed base amount, then rounded to two
        // decimals for display.
        double taxaGetTaxAmountForRate = CommonUtils.taxAmountForRate(taxModel.getTaxRate().floatValue(), Double.parseDouble(baseAmount));
        double taxAmount = CommonUtils.roundToTwoDecimals(taxaGetTaxAmountForRate);

        viewHolder.valueText.setText(String.valueOf(taxAmount));

        viewHolder.currencyText.setText(currencyFormatter.getCurrency());

        // Both branches set both colour and visibility, so a recycled row never keeps the previous
        // state.
        if (!highlighted) {
            UiHelper.setTextColorFromResource(context, R.color.black, viewHolder.nameText);
            viewHolder.deleteButton.setVisibility(View.GONE);
        } else {
            UiHelper.setTextColorFromResource(context, R.color.red, viewHolder.nameText);
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        TaxViewHolder viewHolder = (TaxViewHolder) holder;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = UiHelper.inflateLayout(parent, R.layout.recycler_cell_tax_itm, parent, false);
        return new TaxViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return taxes.size();
    }

    public class TaxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView currencyText, valueText;
        public AppCompatImageView deleteButton;
        public TextView nameText;

        public TaxViewHolder(@NonNull View itemView) {
            super(itemView);
            currencyText = itemView.findViewById(R.id.txt_tax_currency);
            valueText = itemView.findViewById(R.id.txt_tax_value);
            deleteButton = itemView.findViewById(R.id.img_delete);
            nameText = itemView.findViewById(R.id.txt_tax_name);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.img_delete:
                    // The position check skips taps on a row that is already being removed, which
                    // would otherwise remove index -1.
                    if (taxes.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        int position = getAdapterPosition();
                        taxes.remove(position);
                        // Only the removed row is animated. Rows below shift up without a full
                        // rebind.
                        TaxAdapter.this.notifyItemRemoved(position);
                        // The listener gets the same list object the adapter holds, after the
                        // removal.
                        listener.onTaxListChanged(taxes);
                    }
                    break;
            }
        }
    }

    /**
     * Receives the tax list after each deletion so the owner can react to the change.
     */
    public interface OnTaxListChangedListener {
        void onTaxListChanged(ArrayList<TaxModel> taxes);
    }

}
