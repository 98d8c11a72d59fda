/*
 * Shows supplies with name, supplier, price and an image loaded through Glide, and shows edit and
 * remove buttons only for entries whose type is "my_supply". Taps on those buttons reach a
 * SupplyActionListener as the row's adapter position plus an action string; the listener must look
 * up the supply itself from the position.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SupplyAdapter extends RecyclerView.Adapter {
    public Context context;
    public SupplyActionListener listener;
    public ArrayList<SuppliesModel> supplies;

    public SupplyAdapter(Context context, ArrayList<SuppliesModel> supplies, SupplyActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.supplies = supplies;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SupplyHolder supplyHolder = (SupplyHolder) holder;
        SuppliesModel suppliesModel = supplies.get(position);
        supplyHolder.nameText.setText(suppliesModel.getName());
        supplyHolder.supplierText.setText(suppliesModel.getSupplier_name());
        // The price is the currency_symbols string resource joined directly to the price value,
        // with no space or formatting in between.
        supplyHolder.priceText.setText(context.getResources().getString(R.string.currency_symbols) + suppliesModel.getPrice());
        Glide.with(context)
                .load(suppliesModel.getImage_url())
                .into(supplyHolder.imageView);

        // Matching ignores case; every other type hides both buttons, so only the user's own
        // supplies can be edited or removed from this list.
        if (suppliesModel.getType().equalsIgnoreCase("my_supply")) {
            supplyHolder.editButton.setVisibility(View.VISIBLE);
            supplyHolder.removeButton.setVisibility(View.VISIBLE);
        } else {
            supplyHolder.editButton.setVisibility(View.GONE);
            supplyHolder.removeButton.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SupplyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_supplies_category_cell, parent, false));
    }

    @Override
    public int getItemCount() {
        return supplies.size();
    }

    public class SupplyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatTextView nameText;
        public AppCompatTextView supplierText, priceText;
        public AppCompatImageView imageView;
        public AppCompatTextView editButton, removeButton;

        public SupplyHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_name);
            supplierText = itemView.findViewById(R.id.txt_supplier_name);
            priceText = itemView.findViewById(R.id.txt_price);
            imageView = itemView.findViewById(R.id.img_supply);
            editButton = itemView.findViewById(R.id.txt_edit);
            // Click listeners are set once per holder; on rows where the buttons are hidden, they
            // cannot be tapped.
            editButton.setOnClickListener(this);
            removeButton = itemView.findViewById(R.id.txt_remove);
            removeButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Ignores taps on a row that has no adapter position, such as one being removed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Edit sends "property_edit" and remove sends "property_delete"; the listener has to
            // match these strings.
            switch (view.getId()) {
                case R.id.txt_edit:
                    listener.onSupplyAction(getAdapterPosition(), "property_edit");
                    break;
                case R.id.txt_remove:
                    listener.onSupplyAction(getAdapterPosition(), "property_delete");
                    break;
            }
        }
    }

    public interface SupplyActionListener {
        void onSupplyAction(int position, String action);
    }
}
