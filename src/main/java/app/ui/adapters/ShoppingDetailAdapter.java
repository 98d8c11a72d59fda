/*
 * Lists the items of one shopping list, each with its category, name, price, total, quantity and a
 * product image loaded by Glide. The adapter keeps the list it was given and reads it on every
 * bind. Tapping a row passes only its adapter position to OnItemClickListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetailsItemsItem;
import norrizo.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ui.helpers.UiHelper;

import java.util.List;

public class ShoppingDetailAdapter extends RecyclerView.Adapter {

    public List<ShoppingListDetailsItemsItem> items;
    public Context context;
    public OnItemClickListener listener;


    /**
     * Keeps a reference to items, not a copy, so later changes to that list show once the adapter
     * is notified.
     */
    public ShoppingDetailAdapter(Context context, OnItemClickListener listener, List<ShoppingListDetailsItemsItem> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ShoppingDetailViewHolder myViewHolder = (ShoppingDetailViewHolder) holder;
        ShoppingListDetailsItemsItem item = items.get(position);

        // The category name fills both companyNameText and typeText.
        myViewHolder.companyNameText.setText(item.getCategoryName());
        myViewHolder.productNameText.setText(item.getName());
        // Labels are prefixed to the raw values, e.g. a price of 12.5 reads "Price: $12.5"; no
        // rounding or currency formatting is applied here.
        myViewHolder.itemText.setText(UiHelper.newBuilder("Price: $").append(item.getPrice()).toString());
        myViewHolder.totalPriceText.setText(UiHelper.newBuilder("Total : $").append(item.getSupplyTotalPrice()).toString());
        myViewHolder.quantityText.setText(UiHelper.newBuilder("Qty : ").append(item.getQuantity()).toString());
        myViewHolder.typeText.setText(item.getCategoryName());

        // load the product image, falling back to the supply icon
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(item.getImageUrl())
                .placeholder(context.getResources().getDrawable(R.drawable.ic_supply)))
                .error(context.getResources().getDrawable(R.drawable.ic_supply)))
                .into(myViewHolder.productImage);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = UiHelper.inflateLayout(parent, R.layout.list_shopping_detail_cell, parent, false);
        return new ShoppingDetailViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the list's size directly, so items must not be null.
        return items.size();
    }

    /**
     * Receives only the adapter position of the tapped row, not the item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * Holds the views of one row; only container reacts to taps.
     */
    public class ShoppingDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout container;
        public AppCompatTextView productNameText, companyNameText, typeText, quantityText, totalPriceText,
                itemText;

        public AppCompatImageView productImage;

        public ShoppingDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_main);
            productNameText = itemView.findViewById(R.id.txt_prod_name);
            companyNameText = itemView.findViewById(R.id.txt_company_name);
            typeText = itemView.findViewById(R.id.txt_type);
            quantityText = itemView.findViewById(R.id.txt_prod_quantity);
            totalPriceText = itemView.findViewById(R.id.txt_total_price);
            itemText = itemView.findViewById(R.id.txt_prd_item);
            productImage = itemView.findViewById(R.id.img_prd_img);




            container.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.cl_main:
                    // A holder with no position, for example during removal, does not forward the
                    // tap.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // listener is called without a null check, so one must be supplied whenever
                    // rows can be tapped.
                    listener.onItemClick(getAdapterPosition());
                    break;


            }
        }
    }
}
