/*
 * Shows ProductServiceModel items in list_product_service_cell rows with name, description, price
 * and a Glide-loaded image, and turns taps into ProductServiceCallback calls tagged "View", "Edit"
 * or "Delete". Which action controls appear depends on the showActions flag and on the canEdit and
 * canDelete flags of the AppConfig singleton. The two action texts and their divider are set once
 * when a holder is created, while the layout around them is shown or hidden on every bind.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ProductServiceCallback;
import app.util.CommonUtils;
import norrizo.app.Models.Supplies.ProductServiceModel;
import norrizo.app.R;

import com.bumptech.glide.Glide;

import app.session.AppConfig;

import java.util.ArrayList;

public class ProductServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ProductServiceModel> products = new ArrayList<>();
    public Context context;
    public ProductServiceCallback listener;
    public boolean showActions;

    public ProductServiceAdapter(Context context, ArrayList<ProductServiceModel> products, ProductServiceCallback listener, boolean showActions) {
        this.context = context;
        this.products = products;
        this.listener = listener;
        this.showActions = showActions;
    }

    /**
     * This method called when a view holder is created.
     *
     * @param parent   The parent {@link View} that holds a view holder.
     * @param viewType The view type {@link int} of the view holder
     * @return Returns a view holder of type {@link RecyclerView.ViewHolder}.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_service_cell, parent, false);
        return new ProductServiceViewHolder(view);
    }

    /**
     * This method called when a view holder is binded.
     *
     * @param holder         The {@link RecyclerView.ViewHolder} to bind.
     * @param position The item position {@link int} to bind the view holder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductServiceViewHolder viewHolder = (ProductServiceViewHolder) holder;
        ProductServiceModel model = products.get(position);

        viewHolder.titleText.setText(model.getName());
        viewHolder.descriptionText.setText(model.getDescription());
        // The price is the currency_symbols string with the rate's string form appended directly,
        // with no separator or number formatting added here.
        viewHolder.priceText.setText(context.getResources().getString(R.string.currency_symbols) + model.getRate());
        // With showActions false the edit/delete row is always hidden; with it true the row shows
        // if either permission is granted.
        if(showActions)
            viewHolder.editDeleteLayout.setVisibility(AppConfig.getInstance().canEdit || AppConfig.getInstance().canDelete ? View.VISIBLE : View.GONE);
        else
            viewHolder.editDeleteLayout.setVisibility(View.GONE);

        // Glide replaces any earlier request on this view, so a recycled holder gets this item's
        // image.
        Glide.with(context).load(model.getImageUrl()).into(viewHolder.imageView);
    }

    /**
     * This method called when the data set is binded to the adapter.
     *
     * @return Returns number of items {@link int}.
     */
    @Override
    public int getItemCount() {
        // Zero when CommonUtils.isNotEmptyList reports false, so RecyclerView never binds from
        // such a list.
        return CommonUtils.isNotEmptyList(products) ? products.size() : 0;
    }

    public class ProductServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout mainLayout;
        public AppCompatImageView imageView;
        public AppCompatTextView titleText;
        public AppCompatTextView descriptionText;
        public AppCompatTextView priceText;
        public LinearLayoutCompat editDeleteLayout;
        public AppCompatTextView editText;
        public AppCompatTextView deleteText;
        public View divider;

        public ProductServiceViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.appCompatImageView6);
            titleText = itemView.findViewById(R.id.txt_title);
            descriptionText = itemView.findViewById(R.id.txt_description);
            priceText = itemView.findViewById(R.id.txt_price);
            mainLayout = itemView.findViewById(R.id.cl_main);
            editDeleteLayout = itemView.findViewById(R.id.ll_edit_delete);
            editText = itemView.findViewById(R.id.txt_edit);
            // Permission flags are read once per holder here, not per bind, so a holder keeps the
            // visibility it got at creation even if AppConfig changes later.
            editText.setVisibility(AppConfig.getInstance().canEdit ? View.VISIBLE : View.GONE);
            deleteText = itemView.findViewById(R.id.txt_delete);
            deleteText.setVisibility(AppConfig.getInstance().canDelete ? View.VISIBLE : View.GONE);
            divider = itemView.findViewById(R.id.divider);
            // The divider sits between the two action texts, so it is shown only when both edit
            // and delete are allowed.
            divider.setVisibility(AppConfig.getInstance().canEdit && AppConfig.getInstance().canDelete ? View.VISIBLE : View.GONE);

            // All three views share this holder as listener, and onClick tells them apart by view
            // id.
            mainLayout.setOnClickListener(this);
            editText.setOnClickListener(this);
            deleteText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored when getAdapterPosition() returns -1, so no list lookup happens for that value.
            if (getAdapterPosition() != -1) {
                // The action string is the only difference between the three calls; each passes
                // the item at the holder's current adapter position, not the position it was bound
                // at.
                switch (v.getId()) {
                    case R.id.cl_main:
                        listener.onProductService(products.get(getAdapterPosition()), "View");
                        break;

                    case R.id.txt_edit:
                        listener.onProductService(products.get(getAdapterPosition()), "Edit");
                        break;

                    case R.id.txt_delete:
                        listener.onProductService(products.get(getAdapterPosition()), "Delete");
                        break;
                }
            }
        }
    }
}
