/*
 * Inflates a search dialog layout and binds its views, keeping the root ConstraintLayout, the
 * no-data panel as an EmptyScreenBinding and a WP7ProgressBar. inflate performs fourteen lookups
 * in a fixed sequence inside a labelled block; the first absent view breaks out to a throw whose
 * message carries its name, and only when all are present does it build the binding. The
 * constructor stores the two kept views twice each, so noData and noDataView, and progressBar and
 * wp7progressBar, refer to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import ir.alirezabdn.wp7progress.WP7ProgressBar;

import norrizo.app.R;

public final class ProgressPanelBinding {
    @NonNull public final ConstraintLayout rootView;

    @NonNull public final EmptyScreenBinding noData;

    @NonNull public final WP7ProgressBar progressBar;

    @NonNull public final EmptyScreenBinding noDataView;

    @NonNull public final WP7ProgressBar wp7progressBar;

    /**
     * Arguments are matched by position to the values inflate collects, so this parameter list and
     * the argument list in inflate's return must change together.
     */
    public ProgressPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextInputEditText inputText,
            @NonNull AppCompatImageView icon,
            @NonNull ImageView image,
            @NonNull LinearLayout firstPanel,
            @NonNull LinearLayout secondPanel,
            @NonNull LinearLayoutCompat firstLayout,
            @NonNull LinearLayoutCompat secondLayout,
            @NonNull EmptyScreenBinding noData,
            @NonNull ConstraintLayout list,
            @NonNull RecyclerView listView,
            @NonNull TextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull WP7ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.noData = noData;
        this.progressBar = progressBar;
        // The alias fields take the same arguments as noData and progressBar, so code using either
        // name sees the same binding and progress bar.
        this.noDataView = noData;
        this.wp7progressBar = progressBar;
    }

    /**
     * Returns the same object as rootView, which is the top-level view of the inflated layout when
     * the binding comes from inflate.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates search_estimate_layout_dialog with no parent. The views are looked up in the same
     * order as EstimateSearchDialog does, and the first one missing is named in the exception.
     */
    @NonNull
    public static ProgressPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's root is returned unattached, and
        // its layout parameters are not resolved against any parent.
        View rootView = inflater.inflate(R.layout.search_estimate_layout_dialog, null, false);
        String missingId;
        // Each step sets missingId before its lookup, so a break leaves the name of the view just
        // not found; for example, if image_close is absent, missingId is imageClose and the later
        // lookups never run.
        missingId: {
            missingId = "constraintLayout12";
            ConstraintLayout constraintLayout12 = rootView.findViewById(R.id.constraintLayout12);
            if (constraintLayout12 == null) {
                break missingId;
            }

            missingId = "edtTitle";
            TextInputEditText edtTitle = rootView.findViewById(R.id.edt_title);
            if (edtTitle == null) {
                break missingId;
            }

            missingId = "imageClose";
            AppCompatImageView imageClose = rootView.findViewById(R.id.image_close);
            if (imageClose == null) {
                break missingId;
            }

            missingId = "imageView2";
            ImageView imageView2 = rootView.findViewById(R.id.imageView2);
            if (imageView2 == null) {
                break missingId;
            }

            missingId = "linearLayout16";
            LinearLayout linearLayout16 = rootView.findViewById(R.id.linearLayout16);
            if (linearLayout16 == null) {
                break missingId;
            }

            missingId = "linearLayout22";
            LinearLayout linearLayout22 = rootView.findViewById(R.id.linearLayout22);
            if (linearLayout22 == null) {
                break missingId;
            }

            missingId = "linearLayoutCompatTax2";
            LinearLayoutCompat linearLayoutCompatTax2 = rootView.findViewById(R.id.linearLayoutCompatTax2);
            if (linearLayoutCompatTax2 == null) {
                break missingId;
            }

            missingId = "llSearchResult";
            LinearLayoutCompat llSearchResult = rootView.findViewById(R.id.ll_search_result);
            if (llSearchResult == null) {
                break missingId;
            }

            missingId = "noDataView";
            View noDataView = rootView.findViewById(R.id.no_data_View);
            if (noDataView == null) {
                break missingId;
            }
            // The no-data view is wrapped at once, before noEstimateView and the rest are
            // searched, so its binding is built even if a later view is absent and the whole call
            // then throws.
            EmptyScreenBinding noData = EmptyScreenBinding.bind(noDataView);

            missingId = "noEstimateView";
            ConstraintLayout noEstimateView = rootView.findViewById(R.id.no_estimate_View);
            if (noEstimateView == null) {
                break missingId;
            }

            missingId = "recyclerProductService";
            RecyclerView recyclerProductService = rootView.findViewById(R.id.recycler_productService);
            if (recyclerProductService == null) {
                break missingId;
            }

            missingId = "textView2";
            TextView textView2 = rootView.findViewById(R.id.textView2);
            if (textView2 == null) {
                break missingId;
            }

            missingId = "txtHeader";
            AppCompatTextView txtHeader = rootView.findViewById(R.id.txt_header);
            if (txtHeader == null) {
                break missingId;
            }

            missingId = "wp7progressBar";
            WP7ProgressBar wp7progressBar = rootView.findViewById(R.id.wp7progressBar);
            if (wp7progressBar == null) {
                break missingId;
            }

            // Reaching this return means all fourteen lookups succeeded; the cast requires the
            // inflated root to be a ConstraintLayout, or a ClassCastException is thrown here
            // instead of the missing-view error.
            return new ProgressPanelBinding((ConstraintLayout) rootView, constraintLayout12,
                    edtTitle, imageClose, imageView2, linearLayout16, linearLayout22,
                    linearLayoutCompatTax2, llSearchResult, noData, noEstimateView,
                    recyclerProductService, textView2, txtHeader, wp7progressBar);
        }
        // Reached only by a break, because the block ends in a return; the message is the fixed
        // prefix followed by the recorded name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
