/*
 * Shows supply search results and lets the user add any of them to the shared shopping list held
 * by ShoppingListStore.instance. Each row shows supplier, name, price, category and an image
 * loaded with Glide. The row's button reads "Added" when the store already holds a supply with the
 * same uid, and "Add" otherwise. Tapping "Add" fills in quantity, type and total on the result
 * item and appends that same object to the store's supplies, so the store and this list share it.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.shopping.ShoppingListStore;
import app.ui.helpers.UiHelper;
import com.bumptech.glide.Glide;
import norrizo.app.Models.ShoppingList.GetSuppliesResponse.GetSuppliesItem;
import norrizo.app.R;

import java.util.ArrayList;
import java.util.List;

public class SupplySearchAdapter  extends RecyclerView.Adapter{
    public Context context;
    /**
     * Starts empty. Callers fill or replace it and then notify the adapter.
     */
    public List<GetSuppliesItem> supplies = new ArrayList<>();

    public SupplySearchAdapter(Context context) {
        this.context = context;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SupplySearchViewHolder cellHolder = (SupplySearchViewHolder) holder;
        GetSuppliesItem mSupplie = supplies.get(position);

        // Text and colour are set on both branches because holders are recycled between results.
        if(ShoppingListStore.instance.hasSupply(mSupplie.getUid())){
            cellHolder.addButton.setText("Added");
            cellHolder.addButton.setTextColor(context.getResources().getColor(R.color.grey_desc));
        }else {
            cellHolder.addButton.setTextColor(context.getResources().getColor(R.color.red));
            cellHolder.addButton.setText("Add");
        }

        cellHolder.companyNameText.setText(mSupplie.getSupplierName());
        cellHolder.productNameText.setText(mSupplie.getName());
        // The price string is shown as is behind a dollar sign, so "12.50" becomes "$12.50".
        cellHolder.priceText.setText(String.format("$%s",mSupplie.getPrice()));
        cellHolder.typeText.setText(mSupplie.getCategoryName());


       // Glide loads the image URL into the icon asynchronously, after this method has returned.
       Glide.with(context).load(mSupplie.getImageUrl()).into(cellHolder.iconImage);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemVieww= UiHelper.inflateLayout(parent,R.layout.list_shopping_searched_items_cell, parent,false);
        return new SupplySearchViewHolder(itemVieww);
    }

    @Override
    public int getItemCount() {
        return supplies.size();
    }

    public class SupplySearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public AppCompatTextView productNameText,companyNameText,typeText,priceText,addButton;
        public AppCompatImageView iconImage;

        public SupplySearchViewHolder(View itemView) {
            super(itemView);
            productNameText = itemView.findViewById(R.id.txt_prd_name);
            companyNameText = itemView.findViewById(R.id.txt_company_name);
            typeText = itemView.findViewById(R.id.txt_type);
            priceText = itemView.findViewById(R.id.txt_price);
            addButton = itemView.findViewById(R.id.txt_add);
            iconImage = itemView.findViewById(R.id.img_icon);

            addButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(view.getId()==R.id.txt_add){
                int index = getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }

                // A supply already in the store by uid is not added again, so repeated taps cannot
                // create duplicates.
                if(ShoppingListStore.instance.hasSupply(supplies.get(index).getUid())){
                    return;
                }
                // A new entry starts at quantity "1", with total equal to its unit price. For
                // price "12.50" the total is 12.5, and the price string has to parse as a double.
                supplies.get(index).setQuantity(String.valueOf(1));
                supplies.get(index).setType("add");
                supplies.get(index).setTotal(Double.parseDouble(supplies.get(index).getPrice()));
                ShoppingListStore.instance.supplies.add(supplies.get(index));
                // The button is updated in place rather than by rebinding the row.
                if(ShoppingListStore.instance.supplies.contains(supplies.get(index))){
                    addButton.setText("Added");
                    addButton.setTextColor(context.getResources().getColor(R.color.grey_desc));
                }


            }
        }
    }
}
