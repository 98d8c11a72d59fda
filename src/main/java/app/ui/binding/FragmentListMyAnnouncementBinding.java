/*
 * Inflates the announcement list layout and wraps it in a binding. inflate checks five child ids
 * in order and throws on the first missing one. Only the root and the empty-screen binding are
 * stored, and getRoot hands back the root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class FragmentListMyAnnouncementBinding {
  public final ConstraintLayout rootView;

  public final EmptyScreenBinding noDataBinding;

  public FragmentListMyAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull EmptyScreenBinding noDataBinding,
      @NonNull ConstraintLayout noInvoiceView, @NonNull RecyclerView recyclerMyInvoice,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.noDataBinding = noDataBinding;
  }

  @NonNull
  public static FragmentListMyAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is returned detached and its layout_
    // attributes are not applied.
    View rootView = inflater.inflate(R.layout.fragment_list_my_announcement, null, false);
    // Holds the name of the first required view that is missing.
    String missingId;
    // Any failed lookup records its name and breaks out of the block, so the throw after it is
    // reached only when a view is missing.
    missing: {
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        missingId = "imageView2";
        break missing;
      }

      View noDataView = rootView.findViewById(R.id.no_data_View);
      if (noDataView == null) {
        missingId = "noDataView";
        break missing;
      }
      // Binding happens only after noDataView has passed its null check.
      EmptyScreenBinding noDataBinding = EmptyScreenBinding.bind(noDataView);

      // Checked even though the constructor does not store it, so a layout without no_invoice_View
      // still throws.
      ConstraintLayout noInvoiceView = rootView.findViewById(R.id.no_invoice_View);
      if (noInvoiceView == null) {
        missingId = "noInvoiceView";
        break missing;
      }

      RecyclerView recyclerMyInvoice = rootView.findViewById(R.id.recycler_my_invoice);
      if (recyclerMyInvoice == null) {
        missingId = "recyclerMyInvoice";
        break missing;
      }

      // The order of checks decides the message. If both no_invoice_View and textView2 are absent,
      // only noInvoiceView is reported.
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        missingId = "textView2";
        break missing;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentListMyAnnouncementBinding((ConstraintLayout) rootView, imageView2,
          noDataBinding, noInvoiceView, recyclerMyInvoice, textView2);
    }
    // Produces, for example, Missing required view with ID: recyclerMyInvoice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as rootView.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
