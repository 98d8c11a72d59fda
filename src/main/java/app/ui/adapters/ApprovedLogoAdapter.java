/*
 * Shows approved logo designs, each row with its image, order number and order date, and hands the
 * design to the listener when that row's apply view is tapped. The caller owns the list, and the
 * adapter reads it only at bind time. Every row uses one layout and one holder type.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.LogoService.ApprovedLogoDesign;
import norrizo.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.callbacks.GenericItemCallback;

import java.util.ArrayList;

public class ApprovedLogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ApprovedLogoDesign> logos;
    public Context context;

    public GenericItemCallback<ApprovedLogoDesign> listener;

    public ApprovedLogoAdapter(Context context, ArrayList<ApprovedLogoDesign> logos, GenericItemCallback<ApprovedLogoDesign> listener) {
        this.context = context;
        this.logos = logos;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogoViewHolder(LayoutInflater.from(context).inflate(R.layout.past_order_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read into a final local so the click listener below delivers the design
        // bound to this row, not whatever sits at that position later.
        final ApprovedLogoDesign logo = logos.get(position);
        if (holder instanceof LogoViewHolder) {
            LogoViewHolder logoHolder = (LogoViewHolder) holder;
            // The placeholder also serves as the error image, so a failed or missing URL leaves
            // the placeholder in view.
            Glide.with(context).load(logo.getLogoUrl()).apply(new RequestOptions().placeholder(R.drawable.img_placeholder).error(R.drawable.img_placeholder)).into(logoHolder.logoView);
            logoHolder.orderNumberView.setText(String.format("Order No : %s", logo.getOrderNo()));
            logoHolder.orderDateView.setText(String.format("Order Date : %s", logo.getOrderDate()));
            logoHolder.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItem(logo);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set up before data arrives.
        return logos != null ? logos.size() : 0;
    }

    public class LogoViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView orderNumberView, orderDateView, applyButton;

        public LogoViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.past_logo);
            orderNumberView = itemView.findViewById(R.id.txt_order_number);
            orderDateView = itemView.findViewById(R.id.txt_order_date);
            applyButton = itemView.findViewById(R.id.applyBtn);
        }
    }
}
