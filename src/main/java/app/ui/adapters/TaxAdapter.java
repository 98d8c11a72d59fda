/*
 * Lists taxes as rows holding a "Tax: name" label and a percentage. onCreateViewHolder inflates
 * tax_detail_cell with the stored context, and TaxViewHolder keeps its two text views.
 * onBindViewHolder fills those views from the TaxModel at each position.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class TaxAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<TaxModel> taxes;


    public TaxAdapter(Context context, ArrayList<TaxModel> taxes) {
        this.context = context;
        this.taxes = taxes;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaxViewHolder holder1 = (TaxViewHolder) holder;
        TaxModel taxModel = taxes.get(position);
        String taxName = "";
        String taxAmount = "0";
        if (!TextUtils.isEmpty(taxModel.getName())) taxName = taxModel.getName();
        // A null rate counts as 0. The float is printed with String.valueOf, so a rate of 5 shows
        // "5.0%", 8.25 shows "8.25%" and a null rate shows "0.0%".
        float taxRate = taxModel.getTaxRate() != null ? taxModel.getTaxRate().floatValue() : 0.0F;
        taxAmount = String.valueOf(taxRate);
        // The trailing space in the format is kept, and a missing name gives "Tax:  ".
        holder1.aboutText.setText(String.format("Tax: %s ", taxName));
        holder1.amountText.setText(String.format("%s%s", taxAmount, "%"));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the view, since RecyclerView adds it itself.
        return new TaxViewHolder(LayoutInflater.from(context).inflate(R.layout.tax_detail_cell, parent, false));
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(taxes) ? taxes.size() : 0;
    }

    public class TaxViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView aboutText, amountText;

        public TaxViewHolder(View itemView) {

            super(itemView);

            aboutText = itemView.findViewById(R.id.txt_about_tax);
            amountText = itemView.findViewById(R.id.txt_tax_amount);
        }
    }
}
