package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageListBinding {

    public final ConstraintLayout root;

    public final EmptyStateBinding2 noDataViewBinding;

    /**
     * Exposes the root and the empty-state binding from emptyViewBindingVal, stored without a null
     * check.
     */
    public ImageListBinding(ConstraintLayout rootVal, TextView bookingStatusPaidVal, ImageView transactionIdImageVal, EmptyStateBinding2 emptyViewBindingVal, ConstraintLayout dropOffAdressCardVal, TextView orderDescrVal, RecyclerView listVal) {
        root = rootVal;
        noDataViewBinding = emptyViewBindingVal;
    }

    

    public ConstraintLayout getRoot() {
        return root;
    }
}
