/*
 * Shows the line items of an estimate with edit and delete controls on each row. Each row shows
 * the name, the description, a breakdown of rate times quantity with unit and subtotal, the item's
 * taxes in a nested TaxAdapter list, and the subtotal as its price. Edit and delete taps do not
 * change lineItems here. They go to EditableLineItemListener as "edit_line_item" or
 * "delete_line_item" with the row's item, and delete first passes through a confirmation dialog
 * whose confirm callback is the view holder.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ConfirmCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import norrizo.app.Models.AppConfig.UnitObj;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import java.util.ArrayList;

public class EditableLineItemsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * This is the caller's list, not a copy. After the listener changes it, the caller has to
     * notify this adapter.
     */
    public ArrayList<ProductServiceLineItem> lineItems;
    public EditableLineItemListener listener;

    public EditableLineItemsAdapter(Context context, ArrayList<ProductServiceLineItem> items, EditableLineItemListener listener) {
        this.context = context;
        this.lineItems = items;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EditableLineItemViewHolder cellHolder = (EditableLineItemViewHolder) holder;
        ProductServiceLineItem mProductServiceLineItem = lineItems.get(position);
        cellHolder.titleText.setText(!TextUtils.isEmpty(mProductServiceLineItem.getName()) ? mProductServiceLineItem.getName() : "");
        cellHolder.descriptionText.setText(!TextUtils.isEmpty(mProductServiceLineItem.getDescription()) ? mProductServiceLineItem.getDescription() : "");

        // A missing unit type is replaced on the model itself with an empty UnitObj, so the unit
        // reads below never see null.
        if (mProductServiceLineItem.getUnitType() == null) {
            mProductServiceLineItem.setUnitType(new UnitObj());
        }

        String qty = "";

        // Quantities above 1 use the plural unit name, and 1 or less uses the singular. For
        // example, quantity 2 with plural "hours" gives "hours".
        if (mProductServiceLineItem.getQuantity() > 1) {
            qty = CommonUtils.defaultIfEmpty(mProductServiceLineItem.getUnitType().getPluralName(), "");
        } else {
            qty = CommonUtils.defaultIfEmpty(mProductServiceLineItem.getUnitType().getName(), "");
        }

        double subTotal = 0;
        // A stored subtotal is used only when it is positive. Zero or a negative value falls back
        // to deriving it.
        if (mProductServiceLineItem.getSubTotal() > 0) {
            subTotal = mProductServiceLineItem.getSubTotal();
        } else {
            // No stored subtotal: derive it from the final total minus the item's taxes
            subTotal = mProductServiceLineItem.getFinalTotal();
            double taxesAmount = 0;
            for (TaxModel tax : mProductServiceLineItem.getItemTax()) {
                // Each tax is folded into the running amount by UiHelper.addTaxToAmount. Example:
                // a final total of 110 with taxes adding up to 10 gives a subtotal of 100, which
                // is then rounded to two decimals.
                taxesAmount = UiHelper.addTaxToAmount(tax, taxesAmount);
            }

            subTotal = subTotal - taxesAmount;
            subTotal = CommonUtils.roundToTwoDecimals(subTotal);
        }


        // The subtotal at the end is formatted with roundToTwoDecimalsText, like the price column
        // below.
        String subTotalString = String.format("%s%s %s %s %s =%s%s",
                context.getString(R.string.currency_symbols),
                CommonUtils.roundToTwoDecimals(mProductServiceLineItem.getRate()),
                context.getString(R.string.mutiply_symbol),
                mProductServiceLineItem.getQuantity(),
                "none".equalsIgnoreCase(mProductServiceLineItem.getUnitType().getId()) ? "" : qty,
                context.getString(R.string.currency_symbols),
                CommonUtils.roundToTwoDecimalsText(subTotal));

        // The breakdown reads currency and rounded rate, multiply sign, quantity and unit label,
        // then "=" with currency and subtotal. A unit whose id is "none", in any case, contributes
        // an empty label.
        cellHolder.subTotalText.setText(subTotalString);

        // A null or empty tax list clears the nested tax list's adapter.
        if (CommonUtils.isNotEmptyList(mProductServiceLineItem.getItemTax())) {
            // A fresh TaxAdapter is built on every bind because the holder may be recycled from
            // another item.
            TaxAdapter mTaxListAdapter = new TaxAdapter(context, mProductServiceLineItem.getItemTax());
            cellHolder.taxesList.setAdapter(mTaxListAdapter);
        } else {
            cellHolder.taxesList.setAdapter(null);
        }
        cellHolder.priceText.setText(String.format("%s%s", context.getString(R.string.currency_symbols), CommonUtils.roundToTwoDecimalsText(subTotal)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UiHelper.inflateLayout(parent, R.layout.list_line_items_cell, parent, false);
        return new EditableLineItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A missing list counts as zero rows, so the adapter can be created before items exist.
        return CommonUtils.isNotEmptyList(lineItems) ? lineItems.size() : 0;
    }

    public class EditableLineItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ConfirmCallback {

        public View editDeleteLayout;
        public AppCompatTextView titleText, descriptionText, subTotalText, priceText;
        public RecyclerView taxesList;
        public View editButton, deleteButton;

        public EditableLineItemViewHolder(View itemView) {
            super(itemView);

            editDeleteLayout = itemView.findViewById(R.id.Rl_edit_delet);

            // This row layout is shared with LineItemsAdapter, and this adapter is the one that
            // forces the edit and delete container visible.
            editDeleteLayout.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.cl_main);

            editButton = itemView.findViewById(R.id.img_edit);
            deleteButton = itemView.findViewById(R.id.img_delete);

            titleText = itemView.findViewById(R.id.txt_product_title);
            priceText = itemView.findViewById(R.id.txt_product_price);

            descriptionText = itemView.findViewById(R.id.txt_product_desc);
            subTotalText = itemView.findViewById(R.id.txt_iteamSubTotal);
            taxesList = itemView.findViewById(R.id.taxes_rv);

            // The nested tax list needs its own layout manager before onBindViewHolder gives it an
            // adapter.
            taxesList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            editButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void
        onConfirm() {
            // The position is read again at confirm time, since the item may have moved or been
            // removed while the dialog was open. NO_POSITION skips the callback.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onLineItemAction("delete_line_item", lineItems.get(getAdapterPosition()));
            }

        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.img_delete) {
                // Passing the holder as the callback routes the dialog's confirm action to
                // onConfirm above.
                CommonUtils.showConfirmationDialog(context, "Are you sure want delete LineItem", this);


            } else if (id == R.id.img_edit) {
                // Edit needs no confirmation, but it still skips rows without a position and skips
                // the call when no listener is set.
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onLineItemAction("edit_line_item", lineItems.get(getAdapterPosition()));
                }
            }

        }
    }


    public interface EditableLineItemListener {
        void onLineItemAction(String type, ProductServiceLineItem lineItem);
    }
}
