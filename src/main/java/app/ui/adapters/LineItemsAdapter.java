/*
 * Shows estimate line items with edit and delete buttons and, unlike EditableLineItemsAdapter,
 * removes deleted rows from its own list. Each row shows the name, the description, a rate times
 * quantity breakdown with unit and stored subtotal, the item's taxes in a nested list, and the
 * subtotal as its price. Binding is wrapped so that any exception leaves the row with blank
 * amounts and an empty tax list instead of crashing. Delete always keeps at least one item and
 * calls onDelete before removal, while edit only reports the item through onEdit.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppPreferences;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;
import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.R;

import java.util.ArrayList;

public class LineItemsAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<ProductServiceLineItem> lineItems;
    public LineItemActionListener actionListener;

    public LineItemsAdapter(Context context, ArrayList<ProductServiceLineItem> items, LineItemActionListener listener) {
        this.context = context;
        this.lineItems = items;
        this.actionListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LineItemViewHolder cellHolder = (LineItemViewHolder) holder;
        try {
            ProductServiceLineItem mProductServiceLineItem = lineItems.get(position);
            cellHolder.titleText.setText(!TextUtils.isEmpty(mProductServiceLineItem.getName()) ? mProductServiceLineItem.getName() : "");
            cellHolder.descriptionText.setText(!TextUtils.isEmpty(mProductServiceLineItem.getDescription()) ? mProductServiceLineItem.getDescription() : "");

            if(mProductServiceLineItem.getUnitType()==null){
                // A missing unit type is filled in on the model from the estimate settings in
                // AppPreferences, so the unit stays on the item after this bind.
                mProductServiceLineItem.setUnitType(new AppPreferences(context).getUserDetails().getEstimateSettings().getUnitType());
            }


            String qty = "";



            // Quantities above 1 take the plural unit name, and anything else takes the singular.
            if(mProductServiceLineItem.getQuantity() > 1){
                qty = CommonUtils.defaultIfEmpty(mProductServiceLineItem.getUnitType().getPluralName(), "");
            }else {
                qty = CommonUtils.defaultIfEmpty(mProductServiceLineItem.getUnitType().getName(), "");
            }
            // Unlike the editable adapter, the subtotal is taken as stored, with no fallback to
            // final total minus taxes. The unit label is dropped when the unit id equals "none"
            // ignoring case.
            String subTotalString = String.format("%s%s %s %s %s =%s%s",
                    context.getString(R.string.currency_symbols),
                    CommonUtils.roundToTwoDecimals(mProductServiceLineItem.getRate()),
                    context.getString(R.string.mutiply_symbol),
                    mProductServiceLineItem.getQuantity(),
                    mProductServiceLineItem.getUnitType().getId().equalsIgnoreCase("none") ? "": qty,
                    context.getString(R.string.currency_symbols),
                    CommonUtils.roundToTwoDecimals(mProductServiceLineItem.getSubTotal()));

            cellHolder.subTotalText.setText(subTotalString);

            // A non-null but empty tax list still gets an adapter and simply shows no rows.
            if (mProductServiceLineItem.getItemTax() != null) {
                    TaxAdapter mTaxListAdapter = new TaxAdapter(context,mProductServiceLineItem.getItemTax());
                    cellHolder.taxesList.setAdapter(mTaxListAdapter);
            } else {
                cellHolder.taxesList.setAdapter(null);
            }

            cellHolder.priceText.setText(String.format("%s%s",context.getString(R.string.currency_symbols), CommonUtils.roundToTwoDecimals(mProductServiceLineItem.getSubTotal())));

        }catch (Exception e){
            // Any failure while reading the item, its unit or the stored settings lands here.
            // Clearing the amounts and tax list stops a recycled row from showing another item's
            // values.
            Log.e("LineItemsAdapter", "Failed to bind line item", e);
            cellHolder.subTotalText.setText("");
            cellHolder.priceText.setText("");
            cellHolder.taxesList.setAdapter(null);
            Toast.makeText(context,"",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = UiHelper.inflateLayout(parent, R.layout.list_line_items_cell, parent, false);
        return new LineItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return CommonUtils.isNotEmptyList(lineItems) ? lineItems.size() : 0;
    }

    public class LineItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public View editButton, deleteButton;
        public AppCompatTextView titleText, descriptionText, subTotalText, priceText;
        public RecyclerView taxesList;

        public LineItemViewHolder(View itemView) {
            super(itemView);

            itemView.findViewById(R.id.cl_main);
            editButton = itemView.findViewById(R.id.img_edit);
            deleteButton = itemView.findViewById(R.id.img_delete);

            // Only the edit button is forced visible here, so the delete button keeps whatever
            // visibility the layout gives it.
            editButton.setVisibility(View.VISIBLE);

            titleText = itemView.findViewById(R.id.txt_product_title);
            priceText = itemView.findViewById(R.id.txt_product_price);

            descriptionText = itemView.findViewById(R.id.txt_product_desc);
            subTotalText = itemView.findViewById(R.id.txt_iteamSubTotal);
            taxesList = itemView.findViewById(R.id.taxes_rv);

            taxesList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));


            editButton.setOnClickListener(this);
            deleteButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Taps on a row that is being removed or is not yet laid out are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            int id = view.getId();
            if (id == R.id.img_delete) {
                // Example: with two items, deleting one calls onDelete with it and removes it.
                // Deleting the single remaining item then only shows a toast.
                if (lineItems.size() > 1) {
                    if (actionListener != null) {
                        // onDelete sees the item while it is still in lineItems, and the item is
                        // removed right after.
                        actionListener.onDelete(lineItems.get(getAdapterPosition()));
                    }
                    lineItems.remove(getAdapterPosition());

                } else {
                    Toast.makeText(context, "At least one line item Should be there ", Toast.LENGTH_SHORT).show();
                }
                // The whole list is redrawn even when nothing was removed.
                notifyDataSetChanged();

            } else if (id == R.id.img_edit) {
                if (actionListener != null) {
                    actionListener.onEdit(lineItems.get(getAdapterPosition()));
                }
            }

        }
    }


    public interface LineItemActionListener {
        void onEdit(ProductServiceLineItem model);

        void onDelete(ProductServiceLineItem model);
    }
}
