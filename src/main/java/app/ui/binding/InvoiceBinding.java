/*
 * Inflates the invoice list layout without a parent and binds its views: an add button, a no-data
 * panel, a RecyclerView, a status Spinner and a trial-expiry panel. inflate checks each view in
 * turn, wraps the two panel views in their own bindings as soon as they are found, and either
 * builds the binding or throws a NullPointerException naming the first view that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;

public final class InvoiceBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView addButton;

  @NonNull
  public final EmptyScreenBinding noData;

  @NonNull
  public final TrialExpiryBinding trialExpiry;

  public InvoiceBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView imgStatus,
      @NonNull EmptyScreenBinding noData, @NonNull RecyclerView linearLayoutManager,
      @NonNull Spinner paymentRequestDetailSection,
      @NonNull TrialExpiryBinding trialExpiry) {
    this.rootView = rootView;
    this.addButton = imgStatus;
    this.noData = noData;
    this.trialExpiry = trialExpiry;
  }

  @NonNull
  public static InvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the layout's own root view
    // unattached, so the caller must add it to a hierarchy itself.
    View rootView = inflater.inflate(R.layout.fragment_invoice, null, false);
    // Each lookup records its name first so the exception can report the missing view.
    String missingId;
    missingId: {
      missingId = "btnAddNew";
      AppCompatTextView btn_add_new = rootView.findViewById(R.id.btn_add_new);
      if (btn_add_new == null) {
        break missingId;
      }

      missingId = "noDataView";
      View no_data_View = rootView.findViewById(R.id.no_data_View);
      if (no_data_View == null) {
        break missingId;
      }
      // The no-data binding is built here, before the RecyclerView lookup, so its own work runs
      // even if a later view then turns out to be absent.
      EmptyScreenBinding binding_noDataView = EmptyScreenBinding.bind(no_data_View);

      missingId = "recyclerClientInvoice";
      RecyclerView recycler_client_invoice = rootView.findViewById(R.id.recycler_client_invoice);
      if (recycler_client_invoice == null) {
        break missingId;
      }

      missingId = "spinnStatus";
      Spinner spinn_status = rootView.findViewById(R.id.spinn_status);
      if (spinn_status == null) {
        break missingId;
      }

      missingId = "trialExpiryPatchHolder";
      View trialExpiryPatchHolder = rootView.findViewById(R.id.trialExpiryPatchHolder);
      if (trialExpiryPatchHolder == null) {
        break missingId;
      }
      TrialExpiryBinding trialExpiry = TrialExpiryBinding.bind(trialExpiryPatchHolder);
      // The cast assumes the inflated root is a FrameLayout.
      return new InvoiceBinding((FrameLayout) rootView, btn_add_new, binding_noDataView,
          recycler_client_invoice, spinn_status, trialExpiry);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FrameLayout getRoot() {
    return rootView;
  }
}
