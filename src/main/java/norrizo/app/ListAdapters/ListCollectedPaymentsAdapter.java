/*
 * Turns a list of payment items into RecyclerView rows that show an amount, a date and a
 * payment-mode title, and passes row taps to a listener. The adapter keeps the caller's list
 * reference, so changes the caller makes to that list show up after a notify call. A click looks
 * up the item at the holder's current adapter position.
 */
package norrizo.app.ListAdapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Models.Invoice.PaymentListItem;
import norrizo.app.R;

import app.util.CommonUtils;

import java.util.ArrayList;

public class ListCollectedPaymentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<PaymentListItem> items;
    public onCollectedPaymentListiner listener;

    /**
     * The context argument is not stored; rows get their inflater from the parent view instead.
     */
    public ListCollectedPaymentsAdapter(Context context, onCollectedPaymentListiner listener, ArrayList<PaymentListItem> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Returns zero rows whenever CommonUtils.isNotEmptyList rejects the list.
        return CommonUtils.isNotEmptyList(this.items) ? this.items.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CollectedPaymentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_collected_payment_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CollectedPaymentViewHolder holderIn = (CollectedPaymentViewHolder) holder;
        PaymentListItem model = items.get(position);
        // The amount is printed after a fixed prefix, so an amount of "25.00" is shown as
        // "-$25.00".
        holderIn.amountText.setText(String.format("-$%s", model.getAmount()));
        // An empty date is written as "" rather than skipped, so a recycled row never keeps the
        // previous item's date.
        holderIn.dateText.setText(!TextUtils.isEmpty(model.getDate()) ? model.getDate() : "");
        // Falls back to the title "Payment" when the item has no payment-mode name.
        holderIn.titleText.setText(!TextUtils.isEmpty(model.getPaymentModeName()) ? model.getPaymentModeName() : "Payment");

    }

    public class CollectedPaymentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout mainLayout;
        public TextView dateText, amountText, titleText;

        public CollectedPaymentViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.cl_main);
            dateText = itemView.findViewById(R.id.txt_date);
            amountText = itemView.findViewById(R.id.txt_amount);
            titleText = itemView.findViewById(R.id.txt_title);
            // Only the row's root layout reacts to taps; the text views do not have their own
            // click handlers.
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cl_main:
                    int position = getAdapterPosition();
                    // The position is NO_POSITION while the item is being removed or the layout is
                    // changing, and such taps are dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Requires a non-null listener, because the callback is invoked without a
                    // check.
                    listener.onPaymentListItemClick(items.get(position));
                    break;

            }
        }
    }

    /**
     * The callback through which the host receives the tapped payment item.
     */
    public interface onCollectedPaymentListiner {
        void onPaymentListItemClick(PaymentListItem model);
    }
}
