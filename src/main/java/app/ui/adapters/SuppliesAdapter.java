/*
 * Lists chosen supplies and lets the user raise or lower quantities, remove a supply or open an
 * edit dialog for it. Binding a row works out its total from price, quantity and the supply markup
 * in AppPreferences, then writes that total and the markup amount back into the supply object.
 * Each change edits the shared supplies list in place and calls notifyDataSetChanged, which
 * rebinds rows and recomputes their totals. The SupplyListListener hears when the last row is
 * bound, when a supply is removed and when the list becomes empty.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.R;

import com.bumptech.glide.Glide;
import app.util.CommonUtils;
import app.estimate.details.SupplyEditDialog;
import app.callbacks.BundleFlagCallback;
import app.session.AppPreferences;

import java.util.ArrayList;

public class SuppliesAdapter extends RecyclerView.Adapter {

    public String logTag = "ClientAdapter";

    public Context context;

    public ArrayList<SuppliesModel> supplies;
    public SupplyListListener listener;
    public androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Read on every bind for the currency symbol, markup type and markup value, so a changed
     * setting takes effect the next time rows are bound.
     */
    public AppPreferences pricing;

    public SuppliesAdapter(Context context, ArrayList<SuppliesModel> supplies, SupplyListListener listener, androidx.fragment.app.FragmentManager fragmentManager) {
        this.context = context;
        this.supplies = supplies;
        this.listener = listener;
        this.fragmentManager = fragmentManager;
        this.pricing = new AppPreferences(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SupplyViewHolder supplyViewHolder = (SupplyViewHolder) holder;
        final SuppliesModel supply = supplies.get(position);

        Glide.with(context)
                .load(supply.getImage_url())
                .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder))
                .into(supplyViewHolder.imageView);
        supplyViewHolder.typeView.setText(!TextUtils.isEmpty(supply.getCategory_name()) ? supply.getCategory_name().trim(): "");
        supplyViewHolder.unitPriceView.setText(pricing.getCurrency() + supply.getPrice());
        supplyViewHolder.companyView.setText(supply.getSupplier_name());
        supplyViewHolder.nameView.setText(supply.getName());
        // Price is stored as text and parsed here; Double.parseDouble throws NumberFormatException
        // for non-numeric text and NullPointerException for null.
        double totalPrice = CommonUtils.roundToTwoDecimals(Double.parseDouble(supply.getPrice()) * supply.getQuantity());
        // A markup type of "$" adds a fixed amount per unit; any other type is treated as a
        // percentage. Example for "$": price "10", quantity 3 and markup "2" give totalPrice 30
        // after rounding and valueToAddInPrice 3 × 2 = 6. The stored total is therefore the
        // two-decimal text of 36, and the markup is "6.0".
        if (pricing.getSupplyMarkUpType().equalsIgnoreCase("$")) {
            double markUpPrice = Double.parseDouble(pricing.getSupplyMarkUp());
            double valueToAddInPrice = supply.getQuantity() * CommonUtils.roundToTwoDecimals(markUpPrice);
            Log.d(logTag, "onBindViewHolder:markup " + markUpPrice);
            Log.d(logTag, "onBindViewHolder:valueToAddInPrice " + valueToAddInPrice);
            supplies.get(position).setTotal_price(CommonUtils.roundToTwoDecimalsText(totalPrice + valueToAddInPrice));
            supplies.get(position).setMarkup(String.valueOf(valueToAddInPrice));
            supplyViewHolder.totalView.setText(String.format("Total : %s%s", pricing.getCurrency(), supplies.get(position).getTotal_price()));
        } else {
            double markUpPricePercentage = Double.parseDouble(pricing.getSupplyMarkUp());
            Log.d(logTag, "onBindViewHolder: ");
            // Takes CommonUtils.percentOf of the markup value and the rounded unit price, then
            // scales it by quantity and rounds again, so rounding happens per unit before
            // multiplying.
            double percentageAmount = CommonUtils.percentOf(markUpPricePercentage, CommonUtils.roundToTwoDecimals(Double.parseDouble(supply.getPrice())));
            double percentageValueToAdd = CommonUtils.roundToTwoDecimals(supply.getQuantity() * percentageAmount);
            supplies.get(position).setTotal_price(CommonUtils.roundToTwoDecimals(totalPrice + percentageValueToAdd));
            supplies.get(position).setMarkup(String.valueOf(percentageValueToAdd));
            supplyViewHolder.totalView.setText(String.format("Total : %s%s", pricing.getCurrency(), supplies.get(position).getTotal_price()));
        }
        supplyViewHolder.quantityView.setText(String.valueOf(supply.getQuantity()));
        // Binding the last row fires onListChanged so the owner can read the totals just written;
        // rows not yet bound keep whatever total they held before.
        if (position == supplies.size() - 1) listener.onListChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_supplies_list_items_cell, parent, false);
        return new SupplyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return supplies.size();
    }

    /**
     * Callbacks to the list's owner. onListChanged fires after the last row binds and after any
     * remove tap. onListEmpty fires when a removal leaves no supplies, or when remove is tapped on
     * an already empty list.
     */
    public interface SupplyListListener {
        void onListChanged();
        void onListEmpty();
    }

    public class SupplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, BundleFlagCallback {

        public AppCompatImageView addView, subtractView, editPriceView;
        public AppCompatTextView nameView, companyView, typeView, unitPriceView, quantityView, totalView, removeView, editSupplyView;

        public AppCompatImageView imageView;

        public SupplyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.appCompatImageView11);
            nameView = itemView.findViewById(R.id.txt_prd_name);
            companyView = itemView.findViewById(R.id.txt_prd_company);
            typeView = itemView.findViewById(R.id.txt_prd_type);
            removeView = itemView.findViewById(R.id.txt_remove_supply);
            totalView = itemView.findViewById(R.id.txt_total_price);
            unitPriceView = itemView.findViewById(R.id.txt_pr_item_price);
            quantityView = itemView.findViewById(R.id.txt_quantity);
            addView = itemView.findViewById(R.id.add_quantity);
            subtractView = itemView.findViewById(R.id.subtract_quantity);
            editPriceView = itemView.findViewById(R.id.edit_per_qty_price);
            editSupplyView = itemView.findViewById(R.id.edit_supply);
            removeView.setOnClickListener(this::onClick);
            addView.setOnClickListener(this::onClick);
            subtractView.setOnClickListener(this::onClick);
            editPriceView.setOnClickListener(this::onClick);
            editSupplyView.setOnClickListener(this::onClick);
        }

        @Override
        public void onBundleFlag(Bundle bundle, boolean ok, int requestCode) {
            // 872 is the request code passed to the edit dialog below
            if (872 == requestCode) if (ok) {
                // The edited supply replaces the entry at the position saved in the bundle when
                // the dialog opened, and the redraw recomputes its total.
                SuppliesModel editedSupply = bundle.getParcelable("SUPPLY");
                int position = bundle.getInt("ADAPTER_POSITION");
                supplies.remove(position);
                supplies.add(position, editedSupply);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onClick(View view) {
            // Taps while the row has no adapter position, for example during removal, are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            int qty;

            switch (view.getId()) {
                case R.id.add_quantity:
                    qty = supplies.get(getAdapterPosition()).getQuantity();
                    qty += 1;
                    supplies.get(getAdapterPosition()).setQuantity(qty);
                    notifyDataSetChanged();
                    break;
                case R.id.edit_per_qty_price:
                case R.id.edit_supply:
                    // The supply and its position travel in the bundle, and the dialog answers
                    // through onBundleFlag on this holder.
                    int position = getAdapterPosition();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("SUPPLY", supplies.get(position));
                    bundle.putInt("ADAPTER_POSITION", position);
                    SupplyEditDialog dialog = new SupplyEditDialog(bundle, this, 872);
                    dialog.show(fragmentManager, dialog.getTag());
                    break;
                case R.id.subtract_quantity:
                    qty = supplies.get(getAdapterPosition()).getQuantity();
                    // This button never takes quantity below 1; removing the supply is the only
                    // way to drop it.
                    if (qty > 1) {
                        qty -= 1;
                        supplies.get(getAdapterPosition()).setQuantity(qty);
                        notifyDataSetChanged();
                    }
                    break;
                case R.id.txt_remove_supply:
                    if (supplies.size() > 0) {
                        supplies.remove(getAdapterPosition());
                        // When the last supply goes, the owner is told through onListEmpty instead
                        // of getting a redraw. onListChanged follows in every remove case.
                        if (supplies.size() > 0) notifyDataSetChanged();
                        else listener.onListEmpty();
                    } else listener.onListEmpty();
                    listener.onListChanged();
                    break;
            }
        }
    }
}
