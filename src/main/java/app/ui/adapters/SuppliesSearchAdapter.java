/*
 * Shows supply search results as cards with an image, a name, a supplier name and a price, and
 * hands a tapped supply to the ParcelableFlagCallback. A tap sends the supply with the flag false
 * and removes it from the shared supplies list. A marker object is sent with the flag true when
 * that removal empties the list or when the list was already empty. Glide loads each card's image
 * on bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.R;

import com.bumptech.glide.Glide;

import app.callbacks.ParcelableFlagCallback;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.util.ArrayList;

public class SuppliesSearchAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Stored as given and changed in place by card taps, so the owner's list shrinks with each
     * pick.
     */
    public ArrayList<SuppliesModel> supplies;
    public ParcelableFlagCallback listener;

    public SuppliesSearchAdapter(Context context, ParcelableFlagCallback callback, ArrayList<SuppliesModel> supplies) {
        this.context=context;
        this.supplies = supplies;
        listener = callback;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SuppliesViewHolder holders = (SuppliesViewHolder) holder;
        SuppliesModel model = supplies.get(position);
        Glide.with(context).load(model.getImage_url()).into(holders.itemImage);
        holders.nameText.setText(model.getName());
        holders.storeNameText.setText(model.getSupplier_name());
        // The price is appended to the currency_symbols string resource: a symbol "$" and a price
        // of 4.5 show "$4.5".
        holders.priceText.setText(context.getResources().getString(R.string.currency_symbols) +model.getPrice());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = UiHelper.inflateLayout(parent, R.layout.list_supplies_searched_items_cell, parent, false);
        return new SuppliesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Any list that CommonUtils.isNotEmptyList rejects, including the list after its last item
        // is removed, counts as zero rows.
        return CommonUtils.isNotEmptyList(supplies) ? supplies.size() : 0;
    }

    public class SuppliesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardView cardView;
        public AppCompatImageView itemImage;
        public AppCompatTextView nameText, storeNameText, priceText;

        public SuppliesViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_item);
            itemImage = itemView.findViewById(R.id.appCompatImageView11);
            nameText = itemView.findViewById(R.id.txt_name);
            storeNameText = itemView.findViewById(R.id.txt_storeName);
            priceText = itemView.findViewById(R.id.txt_price);

            // picking an item hands it to the listener and drops it from the list
            cardView.setOnClickListener(view -> {
                try {
                    // Read at tap time; a holder with no row gives NO_POSITION (-1), get then
                    // throws, and the catch below absorbs the exception.
                    int position = getAdapterPosition();
                    if (supplies.size() > 0) {
                        SuppliesModel supply = supplies.get(position);
                        // The supply is handed over before it is removed, while it is still in the
                        // list.
                        listener.onParcelableFlag(supply, false);
                        supplies.remove(position);

                        // With one result left, that supply is sent with false and removed, and
                        // then a ZeroStringParcelable follows with true.
                        if (supplies.size() <= 0) {
                            ZeroStringParcelable string = new ZeroStringParcelable(this);
                            listener.onParcelableFlag(string, true);
                        }

                        // A full refresh rebinds every visible card, which keeps the positions the
                        // other holders read in step with the shortened list.
                        notifyDataSetChanged();
                    } else {
                        // Reached only when a tap arrives on a list that is already empty; in that
                        // case a PlaceholderParcelable is sent with true.
                        PlaceholderParcelable string = new PlaceholderParcelable(this);
                        listener.onParcelableFlag(string, true);

                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }


}
