/*
 * Shows the actions for one estimate as a bottom sheet and reports the chosen action to the host
 * by request code. onCreate reads the estimate from the arguments. onViewCreated routes each row's
 * tap to onClick, hides the PDF row when there is no link, and picks which QuickBooks row to show.
 * onClick reads qbDetails, which onViewCreated sets, and then closes the sheet.
 */
package app.estimate.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.callbacks.BundleCallback;
import app.session.AppConfig;
import app.session.AppPreferences;

import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.QbDetails;
import norrizo.app.R;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimate;

/**
 * Bottom sheet of the actions on an estimate (argument "estimate_detail_detail"). Each tap sends
 * one fixed request code to listener, which must be set before the sheet is shown, and closes the
 * sheet: 1010 accept with signature, 1089 signature, 2121 decline, 3232 convert to invoice, 4343
 * PDF, 5454 SMS, and for QuickBooks 5252 push, 8484 stop syncing, 6363 open the synced record.
 */
public class EstimateActionsSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public BundleCallback listener;
    public DetailsOfDetailsEstimate estimate;
    /**
     * Set in onViewCreated. The push and stop rows only become visible when it is non-null, so
     * onClick can read it for those two rows.
     */
    public QbDetails qbDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        if (getArguments() != null) {
            // Without arguments the estimate stays null, so the PDF row stays visible and every
            // QuickBooks row stays hidden.
            estimate = getArguments().getParcelable("estimate_detail_detail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.estimate_more_action_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int[] rows = {R.id.accept_estimate, R.id.signature, R.id.decline_estimate, R.id.convert_to_invoice,
                R.id.download_pdf, R.id.sendViaSMS, R.id.push_to_QB, R.id.inSync_with_QB, R.id.stop_Sync_with_QB};
        // If the layout lacks any of these ids, findViewById returns null and this line throws
        // NullPointerException.
        for (int row : rows) view.findViewById(row).setOnClickListener(this);

        // The row is hidden only when the estimate is known and its link is empty. A null estimate
        // keeps the row.
        if (estimate != null && TextUtils.isEmpty(estimate.getPdf_download())) {
            view.findViewById(R.id.download_pdf).setVisibility(View.GONE);
        }

        // One QuickBooks row at most: push when not synced yet, stop while failed or pending, and
        // the link once synced. Staff also need the sync permission and the plan's sync feature.
        View push = view.findViewById(R.id.push_to_QB);
        View inSync = view.findViewById(R.id.inSync_with_QB);
        View stop = view.findViewById(R.id.stop_Sync_with_QB);
        // All three rows are hidden first, so each early return below leaves none of them showing.
        push.setVisibility(View.GONE);
        inSync.setVisibility(View.GONE);
        stop.setVisibility(View.GONE);
        qbDetails = estimate == null ? null : estimate.getQbDetails();
        if (qbDetails == null) return;
        LoginResponseData user = new AppPreferences(view.getContext()).getUserDetails();
        // Tenants skip both checks. Staff need the permission "1", compared ignoring case, and the
        // app-wide sync flag.
        boolean allowed = user.isTenant()
                || (user.getOtherPermission().getQuickBookSync().equalsIgnoreCase("1") && AppConfig.getInstance().canSyncQuickBooks);
        if (!allowed) return;
        String status = qbDetails.getQbSyncStatus();
        // For example, a null or "" status shows push, "Pending" shows stop, and any other value,
        // such as "synced", shows the link.
        if (TextUtils.isEmpty(status)) {
            push.setVisibility(View.VISIBLE);
        } else if (status.equalsIgnoreCase("failed") || status.equalsIgnoreCase("pending")) {
            stop.setVisibility(View.VISIBLE);
        } else {
            inSync.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The bundle goes out empty for 6363 and filled for 5252 and 8484. The other codes pass
        // null instead.
        Bundle bundle = new Bundle();
        if (id == R.id.accept_estimate) {
            listener.onBundle(1010, null);
        } else if (id == R.id.signature) {
            listener.onBundle(1089, null);
        } else if (id == R.id.decline_estimate) {
            listener.onBundle(2121, null);
        } else if (id == R.id.convert_to_invoice) {
            listener.onBundle(3232, null);
        } else if (id == R.id.download_pdf) {
            listener.onBundle(4343, null);
        } else if (id == R.id.sendViaSMS) {
            listener.onBundle(5454, null);
        } else if (id == R.id.push_to_QB || id == R.id.stop_Sync_with_QB) {
            // Sends the current status and whether QuickBooks is configured, so the listener can
            // act without reading the estimate again.
            bundle.putString("qbstatus", qbDetails.getQbSyncStatus());
            bundle.putBoolean("qbconfig", qbDetails.isQuickBooksConfigured());
            listener.onBundle(id == R.id.push_to_QB ? 5252 : 8484, bundle);
        } else if (id == R.id.inSync_with_QB) {
            listener.onBundle(6363, bundle);
        }
        // Runs after every tap, including one whose id matches no branch.
        dismiss();
    }
}
