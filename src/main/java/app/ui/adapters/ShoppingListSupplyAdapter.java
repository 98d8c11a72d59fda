/*
 * Lists the supplies on a shopping list, and each row can be incremented, decremented, removed or
 * edited. Quantity and price are strings in the model and are parsed to compute the row total,
 * both at bind time and on every quantity change. Each change is written into
 * ShoppingListStore.instance.supplies. The adapter's own supplies field is then pointed at that
 * store list, and changeListener.onAction is called so the host can refresh. Editing opens
 * EditSupplyDialog, which reports back to the holder through onBundleFlag with the updated supply
 * and its position in a Bundle.
 */
package app.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ShoppingList.GetSuppliesResponse.GetSuppliesItem;
import norrizo.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.shopping.ui.EditSupplyDialog;
import app.callbacks.BundleFlagCallback;
import app.events.ActionListener;
import app.shopping.ShoppingListStore;
import app.ui.helpers.UiHelper;

import java.util.List;

import androidx.fragment.app.FragmentManager;

public class ShoppingListSupplyAdapter extends RecyclerView.Adapter {

    public Context               context;
    public List<GetSuppliesItem> supplies;
    /**
     * Called after every quantity change, removal or confirmed edit.
     */
    public ActionListener changeListener;
    /**
     * Used to show EditSupplyDialog from a row.
     */
    public FragmentManager     fragmentManager;

    public ShoppingListSupplyAdapter(Context context, List<GetSuppliesItem> supplies, ActionListener
      changeListener,
      FragmentManager fm) {
        this.context        = context;
        this.supplies       = supplies;
        this.changeListener = changeListener;
        this.fragmentManager = fm;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SupplyViewHolder viewHolder = (SupplyViewHolder) holder;
        GetSuppliesItem              supply     = supplies.get(position);

        viewHolder.companyView.setText(supply.getSupplierName());
        viewHolder.nameView.setText(supply.getName());
        // The category name must be non-null here because it is trimmed of surrounding whitespace.
        viewHolder.typeView.setText(supply.getCategoryName().trim());
        viewHolder.priceView.setText(String.format("$%s",supply.getPrice()));
        viewHolder.quantityView.setText(String.valueOf(supply.getQuantity()));

        // Both strings must parse as numbers or parseDouble throws NumberFormatException; e.g.
        // quantity "3" and price "2.5" give a total of 7.5, formatted by UiHelper.formatDouble.
        double quantity = Double.parseDouble(supply.getQuantity());
        double price    = Double.parseDouble(supply.getPrice());
        double total    = price * quantity;
        viewHolder.totalView.setText(String.format("$%s",UiHelper.formatDouble(total)));

        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                     .load(supply.getImageUrl())
                     .placeholder(context.getResources().getDrawable(R.drawable.img_placeholder)))
                     .error(context.getResources().getDrawable(R.drawable.img_placeholder)))
                     .into(viewHolder.iconView);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflateLayout = UiHelper.inflateLayout(parent, R.layout.list_shopping_list_items_cell, parent, false);
        return new SupplyViewHolder(inflateLayout);
    }

    @Override
    public int getItemCount() {
        return supplies.size();
    }

    public class SupplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,BundleFlagCallback {

        public AppCompatTextView nameView;
        public AppCompatTextView companyView;
        public AppCompatTextView typeView;
        public AppCompatTextView quantityView;
        public AppCompatTextView priceView;
        public AppCompatTextView removeView;
        public AppCompatTextView totalView;
        public AppCompatImageView iconView;
        public AppCompatImageView minusButton;
        public AppCompatImageView addButton;
        public AppCompatTextView editView;

        public SupplyViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.txt_prd_name);
            companyView = itemView.findViewById(R.id.txt_prd_company);
            typeView = itemView.findViewById(R.id.txt_prd_type);
            quantityView = itemView.findViewById(R.id.txt_quantity);
            priceView = itemView.findViewById(R.id.txt_price);
            removeView = itemView.findViewById(R.id.txt_remove);
            totalView = itemView.findViewById(R.id.txt_total);
            iconView = itemView.findViewById(R.id.img_icon);
            minusButton = itemView.findViewById(R.id.img_minus);
            addButton = itemView.findViewById(R.id.img_add);
            editView = itemView.findViewById(R.id.edit_supply);
            addButton.setOnClickListener(this);
            minusButton.setOnClickListener(this);
            removeView.setOnClickListener(this);
            removeView.setOnClickListener(this);
            editView.setOnClickListener(this);
        }

        @Override
        public void onBundleFlag(Bundle bundle,
          boolean isChange,
          int flag) {
            // 872 is the flag the edit dialog is opened with
            if (872 == flag) {
                // The row is replaced only when the dialog reports isChange as true; otherwise the
                // list is left as it is.
                if (isChange) {
                    Parcelable supplyParcel = bundle.getParcelable("SUPPLY");
                    int adapterPosition = bundle.getInt("ADAPTER_POSITION");
                    // Removing and then adding at ADAPTER_POSITION keeps the edited supply at the
                    // same index, so that position must still exist in supplies.
                    supplies.remove(adapterPosition);
                    supplies.add(adapterPosition, (GetSuppliesItem) supplyParcel);
                    // From here on the adapter reads the store's list, so later binds show the
                    // store's contents.
                    supplies = ShoppingListStore.instance.supplies;
                    // Rebinds every row, which also recomputes each total from the updated items.
                    notifyDataSetChanged();
                    changeListener.onAction();
                }
            }
        }

        @Override
        public void onClick(View v) {
            // A click that arrives while the holder is detached is ignored for every control.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {

                case R.id.txt_remove:
                    int position = getAdapterPosition();
                    // Removes the object from the store list by equality, then animates the
                    // removal at the holder's position.
                    ShoppingListStore.instance.supplies.remove(supplies.get(position));
                    notifyItemRemoved(position);
                    changeListener.onAction();
                    break;

                case R.id.img_add:
                    int    currentPosition = getAdapterPosition();
                    GetSuppliesItem            model    = supplies.get(currentPosition);
                    // Here the quantity must be an integer string, because it goes through
                    // Integer.parseInt.
                    int                        quantity = Integer.parseInt(model.getQuantity());
                    double                     price    = Double.parseDouble(model.getPrice());
                    quantity = quantity + 1;
                    // The new total is shown first and then read back from the view to set the
                    // model's total; e.g. price 2.5 with quantity raised from 2 to 3 gives the
                    // text "7.5" and a total of 7.5.
                    totalView.setText(String.valueOf(price * (quantity)));
                    quantityView.setText(String.valueOf(quantity));
                    model.setQuantity(String.valueOf(quantity));
                    model.setTotal(Double.parseDouble(totalView.getText().toString()));
                    // The store entry at this index is replaced by the updated model, so it keeps
                    // its position.
                    ShoppingListStore.instance.supplies.remove(currentPosition);
                    ShoppingListStore.instance.supplies.add(currentPosition, model);
                    supplies = ShoppingListStore.instance.supplies;
                    notifyDataSetChanged();
                    changeListener.onAction();

                    break;


                case R.id.img_minus:
                    int    pos   = getAdapterPosition();
                    GetSuppliesItem     model2    = supplies.get(pos);
                    int                        quantity2 = Integer.parseInt(model2.getQuantity());
                    double                     price2    = Double.parseDouble(model2.getPrice());

                    // This button never takes the quantity below 1; at 1 the tap does nothing, and
                    // only the remove control takes the row away.
                    if (quantity2 > 1) {
                        quantity2 = quantity2 - 1;
                        totalView.setText(String.valueOf(price2 * (quantity2)));
                        quantityView.setText(String.valueOf(quantity2));

                        model2.setQuantity(String.valueOf(quantity2));
                        model2.setTotal(Double.parseDouble(totalView.getText().toString()));
                        ShoppingListStore.instance.supplies.remove(pos);
                        ShoppingListStore.instance.supplies.add(pos, model2);
                        supplies = ShoppingListStore.instance.supplies;
                        notifyDataSetChanged();
                        changeListener.onAction();
                    }
                    break;

                case R.id.edit_supply:
                    int position1 = getAdapterPosition();
                    Bundle supplyBundle = new Bundle();
                    // The supply and its position travel in the Bundle so onBundleFlag can put the
                    // edited supply back at the same index.
                    supplyBundle.putParcelable("SUPPLY", supplies.get(position1));
                    supplyBundle.putInt("ADAPTER_POSITION", position1);
                    // Flag 872 and this holder as the callback route the dialog's result back to
                    // onBundleFlag.
                    EditSupplyDialog editSupplyDialog = new EditSupplyDialog(supplyBundle, this, 872);
                    editSupplyDialog.show(fragmentManager, editSupplyDialog.getTag());
                    break;
            }
        }
    }
}
