/*
 * Shows either the purchased or the unpurchased shopping-list items held by the
 * ShoppingListItemsHolder singleton, chosen by the status string given to the constructor, and
 * lets the user flip an item's status. A tap on a mark button stores the row in selectedPosition
 * and posts the new status through LeadNetworkCaller, with this adapter as the ErrorListener. The
 * reply, tagged 1023, arrives in onMessage or onError. On an accepted reply, moveItem shifts the
 * item from this adapter's list to the other holder list and every row is rebound.
 * selectedPosition is what ties the reply back to the tapped row.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetailsItemsItem;
import norrizo.app.R;

import app.events.ErrorListener;
import app.shopping.ui.ShoppingListItemsHolder;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;

public class ShoppingPurchaseAdapter extends RecyclerView.Adapter implements ErrorListener {

    public Context context;
    public List<ShoppingListDetailsItemsItem> items;
    public LeadNetworkCaller apiRequester;
    public AppPreferences sessionManager;

    /**
     * Either "purchased" or any other value, which is treated as unpurchased; it must be non-null
     * because the constructor, onMessage and moveItem call equals on it.
     */
    public String purchaseStatus;
    public View.OnClickListener clickListener;

    /**
     * Stays -1 until a mark button is tapped; it is set before each request and read when that
     * request's reply arrives.
     */
    public int selectedPosition = -1;


    public ShoppingPurchaseAdapter(Context context, String purchaseStatus, View.OnClickListener clickListener) {
        this.context = context;
        this.purchaseStatus = purchaseStatus;
        this.apiRequester = LeadNetworkCaller.INSTANCE;
        this.sessionManager = new AppPreferences(context);
        this.clickListener = clickListener;

        // items is the holder's own list object, not a copy, so moveItem's removal from the holder
        // list also removes the row from this adapter.
        if(purchaseStatus.equals("purchased"))
            this.items = ShoppingListItemsHolder.INSTANCE.purchasedItems;
        else
            this.items = ShoppingListItemsHolder.INSTANCE.unpurchasedItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PurchaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_shopping_purchased_unpurcased_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PurchaseViewHolder viewHolder = (PurchaseViewHolder) holder;
        ShoppingListDetailsItemsItem item = items.get(position);

        // Only rows whose status matches this adapter's status are filled; any other row is left
        // as the recycled holder last showed it.
        if(Objects.equals(purchaseStatus, item.getPurchaseStatus())) {
            viewHolder.companyView.setText(item.getSupplierName());
            viewHolder.priceView.setText("Price: $" + item.getPrice());
            viewHolder.quantityView.setText("Qty : " + item.getQuantity());
            viewHolder.totalPriceView.setText("Total : $" + item.getSupplyTotalPrice());
            viewHolder.productNameView.setText(item.getName());

            Glide.with(context).load(item.getImageUrl())
                    .placeholder(context.getResources().getDrawable(R.drawable.glide_error_image))
                    .error(context.getResources().getDrawable(R.drawable.glide_error_image)).into(viewHolder.productImage);

            // A purchased item offers the yellow button, which sends "unpurchased"; any other
            // status offers the green one, which sends "purchased".
            if (Objects.equals(item.getPurchaseStatus(), "purchased")) {
                viewHolder.markAsLabel.setText("Mark as Pending");
                viewHolder.markYellowView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.markAsLabel.setText("Mark as Purchased");
                viewHolder.markGreenView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PurchaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView markYellowView, markGreenView, markAsLabel;
        public AppCompatImageView productImage;
        public AppCompatTextView totalPriceView, quantityView, priceView, companyView, productNameView;

        public PurchaseViewHolder(View itemView) {
            super(itemView);

            ConstraintLayout parent = itemView.findViewById(R.id.cl_main);
            markYellowView = itemView.findViewById(R.id.txt_mark_yellow);
            markGreenView = itemView.findViewById(R.id.txt_mark_green);
            markAsLabel = itemView.findViewById(R.id.txt_mark_as);
            productImage = itemView.findViewById(R.id.img_prd_img);
            totalPriceView = itemView.findViewById(R.id.txt_total);
            quantityView = itemView.findViewById(R.id.txt_prd_qty);
            priceView = itemView.findViewById(R.id.txt_prd_price);
            companyView = itemView.findViewById(R.id.txt_prd_company);
            productNameView = itemView.findViewById(R.id.txt_prd_name);

            markYellowView.setOnClickListener(this);
            markGreenView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps while the holder has no current position are ignored, so -1 never reaches
            // items.get.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.txt_mark_yellow: {
                    // Mark as unpurchased
                    selectedPosition = getAdapterPosition();
                    updatePurchaseStatus(items.get(selectedPosition).getShoppingListItemId(), "unpurchased");
                    break;
                }

                case R.id.txt_mark_green: {
                    // Mark as purchased
                    selectedPosition = getAdapterPosition();
                    updatePurchaseStatus(items.get(selectedPosition).getShoppingListItemId(), "purchased");

                    break;
                }

            }
        }
    }

    @Override
    public void onMessage(String message, int APIType) {
        if (APIType == 1023) {
            // The list changes only when CommonUtils.handleCommonResponse returns true for the
            // reply. On the purchased list the clickListener is also called with a null view, so
            // that listener must not read the view; the unpurchased list does not call it.
            if(CommonUtils.handleCommonResponse(context, message, false)) {
                if(purchaseStatus.equals("purchased")) {
                    moveItem(selectedPosition, "unpurchased");
                    notifyDataSetChanged();
                    clickListener.onClick(null);
                } else {
                    moveItem(selectedPosition, "purchased");
                    notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onError(Throwable error, int APIType) {
        if (APIType == 1023) {
            // A failure for this request only shows a toast; the item and selectedPosition are
            // left unchanged.
            Toast.makeText(context, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets the item's new status, removes it by index from the holder list this adapter shows, and
     * appends it to the end of the other list. For example, with purchased items [A, B, C] and
     * position 1, B becomes "unpurchased", the purchased list becomes [A, C] and B goes last in
     * the unpurchased list. The caller rebinds afterwards.
     */
    public final void moveItem(int position, String status) {
        ShoppingListDetailsItemsItem item = items.get(position);
        item.setPurchaseStatus(status);

        if (purchaseStatus.equals("purchased")) {
            ShoppingListItemsHolder.INSTANCE.purchasedItems.remove(position);
            ShoppingListItemsHolder.INSTANCE.unpurchasedItems.add(item);
        } else {
            ShoppingListItemsHolder.INSTANCE.unpurchasedItems.remove(position);
            ShoppingListItemsHolder.INSTANCE.purchasedItems.add(item);
        }
    }

    /**
     * Posts the tenant id, item id and target status. This adapter is passed as the listener, so
     * the result arrives in onMessage or onError under code 1023.
     */
    public void updatePurchaseStatus(String eventId, String status) {
        // The eventId argument carries the shopping-list item id taken from the tapped row.
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
        params.addProperty("shopping_list_item_id", eventId);
        params.addProperty("status", status);

        // 1023 identifies this request in onMessage / onError
        apiRequester.postLead(
                context,
                this,
                "https://backend.example/api/shopping-list-item-purchased-status",
                params,
                1023
        );
    }

}
