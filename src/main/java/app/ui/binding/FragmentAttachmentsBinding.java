/*
 * Inflates the attachments layout and builds its binding. inflate looks up each required child by
 * id in a fixed order and either wraps the root in a binding or throws, naming the first id it
 * could not find. Only the root and the empty-screen binding are kept as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class FragmentAttachmentsBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final EmptyScreenBinding noDataBinding;

  public FragmentAttachmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attachmentRv, @NonNull ProgressBar loadingProgress,
      @Nullable EmptyScreenBinding noDataBinding, @NonNull AppCompatTextView txtBtnAdd) {
    this.rootView = rootView;
    this.noDataBinding = noDataBinding;
  }

  @NonNull
  public static FragmentAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater returns the layout's own root unattached and ignores the
    // root element's layout_ attributes; the caller must add it to a container.
    View rootView = inflater.inflate(R.layout.fragment_attachments, null, false);
    // Holds the name of the first required view that is missing.
    String missingId;
    // Each failed lookup sets missingId and breaks out of this block, skipping the return, so
    // reaching the throw below always means a view was missing.
    missing: {
      RecyclerView attachmentRv = rootView.findViewById(R.id.attachment_rv);
      if (attachmentRv == null) {
        missingId = "attachmentRv";
        break missing;
      }

      ProgressBar loadingProgress = rootView.findViewById(R.id.loading_progress);
      if (loadingProgress == null) {
        missingId = "loadingProgress";
        break missing;
      }

      View noDataView = rootView.findViewById(R.id.no_data_View);
      if (noDataView == null) {
        missingId = "noDataView";
        break missing;
      }
      // The no-data view is bound only after its null check has passed.
      EmptyScreenBinding noDataBinding = EmptyScreenBinding.bind(noDataView);

      AppCompatTextView txtBtnAdd = rootView.findViewById(R.id.txt_btn_add);
      if (txtBtnAdd == null) {
        missingId = "txtBtnAdd";
        break missing;
      }

      // Casts the root to ConstraintLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new FragmentAttachmentsBinding((ConstraintLayout) rootView, attachmentRv,
          loadingProgress, noDataBinding, txtBtnAdd);
    }
    // If loading_progress is absent, the message reads Missing required view with ID:
    // loadingProgress, and txt_btn_add is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
