/*
 * Binds an empty-state layout by finding its no-data container, progress animation and status
 * text. It exposes the status text and root under several names: statusText, messageText,
 * txtMessage and message all refer to one TextView, and rootView equals root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;

import norrizo.app.R;

public final class EmptyStateBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView statusText;

    public final TextView messageText;

    public final TextView txtMessage;

    public final LinearLayout rootView;

    public final TextView message;

    /**
     * Only root and tvStatus are kept; noData and progressBar are checked in bind but not stored.
     */
    public EmptyStateBinding(@NonNull LinearLayout root, @NonNull LinearLayout noData,
                              @NonNull LottieAnimationView progressBar, @NonNull TextView tvStatus) {
        this.root = root;
        this.statusText = tvStatus;
        this.messageText = tvStatus;
        this.txtMessage = tvStatus;
        this.rootView = root;
        this.message = tvStatus;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in the order noData, progressBar, tvStatus; the first null ends the block,
        // and its name goes into the exception.
        missingId: {
            missingId = "noData";
            LinearLayout noData = rootView.findViewById(R.id.no_data);
            if (noData == null) {
                break missingId;
            }

            missingId = "progressBar";
            LottieAnimationView progressBar = rootView.findViewById(R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            missingId = "tvStatus";
            TextView tvStatus = rootView.findViewById(R.id.tvStatus);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the bound view itself to be a LinearLayout.
            return new EmptyStateBinding((LinearLayout) rootView, noData, progressBar, tvStatus);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same object as the rootView field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
