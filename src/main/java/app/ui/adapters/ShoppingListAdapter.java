/*
 * Shows shopping-list summaries as cards. Each card holds a client name, time-ago text, a "For
 * ..." line, a total with a currency prefix, an optional address, a status chip, a title and a
 * quantity. getAddressText packs the item's address fields into a PropertiesList and passes it to
 * CommonUtils.formatAddress. A tap on a card's root container sends the ShoppingListDetails at the
 * holder's current position to the OnItemClickListener. The items list is stored by reference, so
 * a caller's changes show once it calls notify.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.R;
import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetails;

import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.List;

public class ShoppingListAdapter extends RecyclerView.Adapter {

    public Context               context;
    public List<ShoppingListDetails> items;
    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ShoppingListDetails item);
    }

    public ShoppingListAdapter(Context context, List<ShoppingListDetails> items, OnItemClickListener listener) {
        this.context  = context;
        this.items    = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShoppingListViewHolder viewHolder = (ShoppingListViewHolder) holder;
        ShoppingListDetails       item       = items.get(position);

        viewHolder.clientNameView.setText(item.getClientName());
        // The estimate-title view shows the item's time-ago text.
        viewHolder.estimateTitleView.setText(item.getTimeAgo());
        viewHolder.forView.setText(String.format("For %s",item.getShopFor()));
        // The currency symbol comes from a string resource and is joined to the raw total, e.g. a
        // symbol "$" and a total "12.50" give "$12.50".
        viewHolder.priceView.setText(String.format("%s%s", context.getString(R.string.currency_symbols),item.getTotalPrice()));
        // A null formatted address hides the property line with GONE so it takes no space;
        // otherwise the formatted text is shown and the line made visible.
        if (getAddressText(item) != null) {
            viewHolder.propertyView.setText(getAddressText(item));
            viewHolder.propertyView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.propertyView.setVisibility(View.GONE);
        }
        viewHolder.statusView.setText(item.getStatus());
        // Tag colours arrive without a leading "#", so one is prepended before Color.parseColor,
        // e.g. "FF0000" becomes "#FF0000". Color.parseColor throws IllegalArgumentException on a
        // string it cannot parse.
        if (item.getTagProps() != null) {
            viewHolder.statusView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(UiHelper.newBuilder("#").append(item.getTagProps().getBackground()).toString())));
            viewHolder.statusView.setTextColor(ColorStateList.valueOf(Color.parseColor(UiHelper.newBuilder("#").append(item.getTagProps().getText()).toString())));
        }
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.totalItemView.setText(item.getTotalQuantity());

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShoppingListViewHolder(UiHelper.inflateLayout(parent, R.layout.list_shopping_cell, parent, false));
    }

    /**
     * Wraps street, city, state, zip and country in a PropertiesList and hands formatting to
     * CommonUtils; the bind step treats a null result as no address.
     */
    public final String getAddressText(ShoppingListDetails item) {

        return CommonUtils.formatAddress(new PropertiesList(item.getStreet1(), item.getStreet2(), item.getCity(),
          item.getState(), item.getZip(), item.getCountryName()));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ShoppingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout container;
        public AppCompatTextView titleView;
        public AppCompatTextView forView;
        public AppCompatTextView clientNameView;
        public AppCompatTextView propertyView;
        public AppCompatTextView totalItemView;
        public AppCompatTextView priceView;
        public AppCompatTextView estimateTitleView;
        public AppCompatTextView statusView;

        public ShoppingListViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cl_main);
            titleView = itemView.findViewById(R.id.txt_title);
            forView = itemView.findViewById(R.id.txt_for);
            clientNameView = itemView.findViewById(R.id.txt_client_name);
            propertyView = itemView.findViewById(R.id.txt_property);
            totalItemView = itemView.findViewById(R.id.txt_total_item);
            priceView = itemView.findViewById(R.id.txt_price);
            estimateTitleView = itemView.findViewById(R.id.txt_estimate_title);
            statusView = itemView.findViewById(R.id.txt_status);
            // Only the root container gets the click listener, so the whole card is one tap
            // target.
            container.setOnClickListener(this);

        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    // No callback is made when no listener was given or when the holder is no
                    // longer bound to a position.
                    if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onItemClick(items.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }
}
