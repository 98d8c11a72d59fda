/*
 * Lists supplies in a RecyclerView with name, supplier, category, a colored tag, price and image.
 * Edit and remove actions appear for the user's own supplies, according to the edit and delete
 * permissions in AppConfig. Each SupplyViewHolder records the tag view's default text colors and
 * background when it is created, and onBindViewHolder either recolors the tag or restores those
 * defaults, since holders are reused. A tap on edit or remove goes to the SupplyActionListener
 * with the row position and an action string.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.R;

import app.session.AppConfig;
import app.ui.helpers.UiHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SuppliesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<SuppliesModel> supplies;
    public Context context;
    public SupplyActionListener listener;

    public interface SupplyActionListener {
        void onSupplyAction(int position, String type);
    }

    public SuppliesListAdapter(Context context, ArrayList<SuppliesModel> supplies, SupplyActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.supplies = supplies;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SupplyViewHolder(UiHelper.inflateLayout(parent, R.layout.list_supplies_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SupplyViewHolder viewHolder = (SupplyViewHolder) holder;
        SuppliesModel supply = supplies.get(position);
        viewHolder.nameView.setText(supply.getName());
        viewHolder.supplierView.setText(supply.getSupplier_name());
        viewHolder.categoryView.setText(supply.getCategory_name());
        viewHolder.typeView.setText(supply.getTag());
        // The tag color arrives as hex without a leading '#', so "FF8800" becomes "#FF8800"; a
        // value Color.parseColor cannot read throws IllegalArgumentException.
        if(!TextUtils.isEmpty(supply.getTag_color())){
            viewHolder.typeView.setTextColor(Color.parseColor("#" + supply.getTag_color()));
            // mutate() gives this view its own drawable state, so setting the stroke does not
            // recolor other rows that share the same background resource. The cast requires the
            // background to be a GradientDrawable.
            GradientDrawable bgShape = (GradientDrawable)viewHolder.typeView.getBackground().mutate();
            bgShape.setStroke(2, Color.parseColor("#" + supply.getTag_color()));
        } else {
            // A recycled holder may still carry another row's tag color, so the saved text colors
            // are put back, along with a fresh background built from the saved constant state.
            viewHolder.typeView.setTextColor(viewHolder.typeDefaultTextColors);
            viewHolder.typeView.setBackground(viewHolder.typeDefaultBackground != null ? viewHolder.typeDefaultBackground.newDrawable() : null);
        }
        viewHolder.priceView.setText(context.getResources().getString(R.string.currency_symbols) + supply.getPrice());

        // Glide loads the image asynchronously and replaces any earlier request made for this
        // reused view.
        Glide.with(context).load(supply.getImage_url()).into(viewHolder.imageView);

        // getType must be non-null; the comparison ignores case.
        if(supply.getType().equalsIgnoreCase("my_supply")){
            // With only edit allowed, for example, the details area shows, the divider is gone,
            // edit shows and remove is gone. With neither allowed, the area is INVISIBLE and keeps
            // its space in the row.
            viewHolder.detailsLayout.setVisibility(AppConfig.getInstance().canEditSupply || AppConfig.getInstance().canDeleteSupply ? View.VISIBLE : View.INVISIBLE);
            viewHolder.divider.setVisibility(AppConfig.getInstance().canEditSupply && AppConfig.getInstance().canDeleteSupply ? View.VISIBLE : View.GONE);
            viewHolder.editView.setVisibility(AppConfig.getInstance().canEditSupply ? View.VISIBLE : View.GONE);
            viewHolder.removeView.setVisibility(AppConfig.getInstance().canDeleteSupply ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.detailsLayout.setVisibility(View.INVISIBLE);
            viewHolder.editView.setVisibility(View.GONE);
            viewHolder.removeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return supplies.size();
    }

    public class SupplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatTextView nameView, categoryView, priceView, typeView, supplierView, editView, removeView;
        public AppCompatImageView imageView;
        public View detailsLayout, divider;
        /**
         * These are captured before any bind changes the tag view, so they hold the layout's
         * original look.
         */
        private ColorStateList typeDefaultTextColors;
        private Drawable.ConstantState typeDefaultBackground;

        public SupplyViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.txt_name);
            supplierView = view.findViewById(R.id.txt_supplier_name);
            categoryView = view.findViewById(R.id.txt_category_name);
            typeView = view.findViewById(R.id.txt_type);
            typeDefaultTextColors = typeView.getTextColors();
            typeDefaultBackground = typeView.getBackground() != null ? typeView.getBackground().getConstantState() : null;
            priceView = view.findViewById(R.id.txt_price);
            imageView = view.findViewById(R.id.img_supply);
            detailsLayout = view.findViewById(R.id.linearLayoutCompat2);

            divider = view.findViewById(R.id.divider);
            editView = view.findViewById(R.id.txt_edit);
            editView.setOnClickListener(this);
            removeView = view.findViewById(R.id.txt_remove);
            removeView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // A click during removal or layout has no valid adapter position and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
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

}
