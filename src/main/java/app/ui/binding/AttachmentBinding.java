/*
 * Inflates the attachment screen and looks up its required views in a fixed order, wrapping them
 * in one binding object. The first missing view stops inflation with a NullPointerException that
 * names it. The included header is bound through CancelHeaderBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import norrizo.app.R;

public final class AttachmentBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FloatingActionButton addFab;

    @NonNull
    public final RecyclerView attachmentList;

    @NonNull
    public final ConstraintLayout emptyLayout;

    /**
     * Built by CancelHeaderBinding.bind from the include5 view, so its cancel image and header
     * text were already checked.
     */
    @NonNull
    public final CancelHeaderBinding includedHeader;

    @NonNull
    public final TextView internalMsg;

    public AttachmentBinding(@NonNull ConstraintLayout root,
                              @NonNull FloatingActionButton floatingActionButton,
                              @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout emptyScreenMsg,
                              @NonNull CancelHeaderBinding include5,
                              @NonNull TextView internalMsg, @NonNull TextView textView3) {
        this.root = root;
        this.addFab = floatingActionButton;
        this.attachmentList = recyclerView;
        this.emptyLayout = emptyScreenMsg;
        this.includedHeader = include5;
        this.internalMsg = internalMsg;
    }

    @NonNull
    public static AttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout_ attributes are not applied; the caller
        // attaches the returned root.
        View rootView = inflater.inflate(R.layout.activity_common_attachment, null, false);
        String missingId;
        // missingId is set before each lookup, so a break leaves it naming the view not found;
        // e.g. if add_fab exists but attachment_rv does not, the message ends in "attachmentRv".
        missingId: {
            missingId = "addFab";
            FloatingActionButton floatingActionButton = rootView.findViewById(R.id.add_fab);
            if (floatingActionButton == null) {
                break missingId;
            }

            missingId = "attachmentRv";
            RecyclerView recyclerView = rootView.findViewById(R.id.attachment_rv);
            if (recyclerView == null) {
                break missingId;
            }

            missingId = "emptyScreenMsg";
            ConstraintLayout emptyScreenMsg = rootView.findViewById(R.id.empty_screen_msg);
            if (emptyScreenMsg == null) {
                break missingId;
            }

            missingId = "include5";
            View include5 = rootView.findViewById(R.id.include5);
            if (include5 == null) {
                break missingId;
            }
            // bind throws its own NullPointerException if the header's inner views are missing,
            // before the later lookups run.
            CancelHeaderBinding includedHeader = CancelHeaderBinding.bind(include5);

            missingId = "internalMsg";
            TextView internalMsg = rootView.findViewById(R.id.internal_msg);
            if (internalMsg == null) {
                break missingId;
            }

            missingId = "textView3";
            TextView textView3 = rootView.findViewById(R.id.textView3);
            if (textView3 == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout; otherwise a
            // ClassCastException is thrown.
            return new AttachmentBinding((ConstraintLayout) rootView, floatingActionButton,
                    recyclerView, emptyScreenMsg, includedHeader, internalMsg, textView3);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
