/*
 * Bottom sheet of invoice actions that reports the chosen action to its host as a numeric code
 * through actionHandler, then closes itself. onCreate reads the invoice passed under
 * invoice_detail, and onCreateView inflates the layout and checks that each required row exists.
 * onViewCreated decides which rows are visible from the invoice status, the record-payment
 * permission and the QuickBooks sync state. onClick maps the tapped row's ID to a code and adds
 * QuickBooks details in a Bundle where needed. The host must assign actionHandler before any row
 * can be tapped.
 */
package app.invoice.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.callbacks.BundleCallback;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.ui.binding.LinearContainerBinding;
import app.ui.binding.StopSyncBinding;

import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.Models.QbDetails;
import norrizo.app.R;

public class InvoiceMoreActionsSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener {

    public BundleCallback actionHandler;
    public Context context;
    public LinearContainerBinding bindings;
    public QbDetails qbDetails;

    public View signatureButton;
    public View markCancelButton;
    public View unmarkCancelButton;
    public View recordPaymentButton;
    public View downloadPdfButton;
    public View sendViaSmsButton;

    public InvoiceDetailsResponse invoiceDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.invoice_more_action_layout, null, false);

        // Holds the name of the first missing required view, checked in the order below; the throw
        // at the end is reached only when one is absent.
        String missingId;

        LinearLayout downloadPdf = v.findViewById(R.id.download_pdf);
        if (downloadPdf == null) {
            missingId = "downloadPdf";
        }
        else {

            LinearLayout inSyncWIthQB = v.findViewById(R.id.inSync_with_QB);
            if (inSyncWIthQB == null) {
                missingId = "inSyncWithQB";
            }
            else {

                LinearLayout markCancel = v.findViewById(R.id.mark_cancel);
                if (markCancel == null) {
                    missingId = "markCancel";
                }
                else {

                    LinearLayout pushToQB = v.findViewById(R.id.push_to_QB);
                    if (pushToQB == null) {
                        missingId = "pushToQB";
                    }
                    else {

                        LinearLayout recordPayment = v.findViewById(R.id.record_payment);
                        if (recordPayment == null) {
                            missingId = "recordPayment";
                        }
                        else {

                            LinearLayout sendEmail = v.findViewById(R.id.send_email);
                            if (sendEmail == null) {
                                missingId = "sendEmail";
                            }
                            else {

                                LinearLayout signature = v.findViewById(R.id.signature);
                                if (signature == null) {
                                    missingId = "signature";
                                }
                                else {

                                    View stopSyncWithQB = v.findViewById(R.id.stop_Sync_with_QB);
                                    if (stopSyncWithQB == null) {
                                        missingId = "stopSyncWithQB";
                                    }
                                    else {

                                        // The stop-sync row is a nested layout, so it gets its own
                                        // binding before it is wrapped into the container binding.
                                        StopSyncBinding stop_sync_binding = StopSyncBinding.bind(stopSyncWithQB);

                                        LinearLayout unMarkCancel = v.findViewById(R.id.unmark_cancel);
                                        if (unMarkCancel == null) {
                                            missingId = "unmarkCancel";
                                        }
                                        else {
                                            // The root view is cast to LinearLayoutCompat, so the
                                            // layout's top element must be of that type.
                                            bindings = new LinearContainerBinding((LinearLayoutCompat) v, downloadPdf, inSyncWIthQB, markCancel, pushToQB, recordPayment, sendEmail, signature, stop_sync_binding, unMarkCancel);
                                            return bindings.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Fails with the missing view's name, for example "Missing required view with ID:
        // signature".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the app's bottom-sheet theme. DialogFragment requires setStyle to
        // run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, invoiceDetails stays null. onViewCreated then hides the payment
            // and QuickBooks rows and leaves both cancel rows as the layout defines them.
            invoiceDetails = arguments.getParcelable("invoice_detail");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        signatureButton = view.findViewById(R.id.signature);
        context = view.getContext();
        markCancelButton = view.findViewById(R.id.mark_cancel);
        unmarkCancelButton = view.findViewById(R.id.unmark_cancel);
        recordPaymentButton = view.findViewById(R.id.record_payment);
        downloadPdfButton = view.findViewById(R.id.download_pdf);
        sendViaSmsButton = view.findViewById(R.id.sendViaSMS);

        if (invoiceDetails != null) {
            // Status id "5" shows unmark-cancel in place of mark-cancel; any other status shows
            // mark-cancel.
            if (invoiceDetails.getInvoice_status_id().equalsIgnoreCase("5")) {
                markCancelButton.setVisibility(View.GONE);
                unmarkCancelButton.setVisibility(View.VISIBLE);
            } else {
                markCancelButton.setVisibility(View.VISIBLE);
                unmarkCancelButton.setVisibility(View.GONE);
            }
        }

        // Payment is offered only with the canRecordPayment permission and for statuses other than
        // "5" and "2". For example, status "3" with the permission shows it, while status "2"
        // hides it.
        if (AppConfig.getInstance().canRecordPayment && invoiceDetails != null && !invoiceDetails.getInvoice_status_id().equalsIgnoreCase("5") && !invoiceDetails.getInvoice_status_id().equalsIgnoreCase("2")) {
            recordPaymentButton.setVisibility(View.VISIBLE);
        } else {
            recordPaymentButton.setVisibility(View.GONE);
        }

        // Each branch below leaves at most one of rowOne, rowTwo and stopSyncLayout visible.
        qbDetails = invoiceDetails != null ? invoiceDetails.getQbDetails() : null;
        if (qbDetails != null) {
            AppPreferences appPreferences = new AppPreferences(context);
            LoginResponseData user = appPreferences.getUserDetails();
            // Read for every user, but only the staff branch uses it; that path requires the value
            // to equal "1".
            boolean isQuickBookEnabled = user.getOtherPermission().getQuickBookSync().equalsIgnoreCase("1");

            String qbstatus = qbDetails.getQbSyncStatus();
            // Tenants skip the permission and configuration checks. An empty sync status shows
            // rowTwo, "failed" or "pending" shows the stop-sync row, and any other status shows
            // rowOne. The comparisons ignore case, so "PENDING" also counts.
            if (user.isTenant()) {
                // TextUtils.isEmpty treats null as empty, so a null status never reaches
                // equalsIgnoreCase.
                if (TextUtils.isEmpty(qbstatus)) {
                    bindings.rowTwo.setVisibility(View.VISIBLE);
                    bindings.rowOne.setVisibility(View.GONE);
                    bindings.footerBinding.stopSyncLayout.setVisibility(View.GONE);
                } else if (qbstatus.equalsIgnoreCase("failed") || qbstatus.equalsIgnoreCase("pending")) {
                    bindings.rowTwo.setVisibility(View.GONE);
                    bindings.rowOne.setVisibility(View.GONE);
                    bindings.footerBinding.stopSyncLayout.setVisibility(View.VISIBLE);
                } else {
                    bindings.rowTwo.setVisibility(View.GONE);
                    bindings.footerBinding.stopSyncLayout.setVisibility(View.GONE);
                    bindings.rowOne.setVisibility(View.VISIBLE);
                }
            } else {
                // Staff need both the quickBookSync permission and canSyncQuickBooks; if either is
                // missing, all three rows are hidden.
                if (isQuickBookEnabled) { //for Staff
                    if(AppConfig.getInstance().canSyncQuickBooks) {
                        // rowTwo and the stop-sync row appear only when QuickBooks is configured.
                        // An unconfigured account, or a configured one with any other status,
                        // falls through to rowOne.
                        if (qbDetails.isQuickBooksConfigured() && TextUtils.isEmpty(qbstatus)) {
                            bindings.rowTwo.setVisibility(View.VISIBLE);
                            bindings.rowOne.setVisibility(View.GONE);
                            bindings.footerBinding.stopSyncLayout.setVisibility(View.GONE);

                        } else if (qbDetails.isQuickBooksConfigured() && (qbstatus.equalsIgnoreCase("failed") || qbstatus.equalsIgnoreCase("pending"))) {
                            bindings.rowTwo.setVisibility(View.GONE);
                            bindings.rowOne.setVisibility(View.GONE);
                            bindings.footerBinding.stopSyncLayout.setVisibility(View.VISIBLE);
                        } else {
                            bindings.rowTwo.setVisibility(View.GONE);
                            bindings.footerBinding.stopSyncLayout.setVisibility(View.GONE);
                            bindings.rowOne.setVisibility(View.VISIBLE);
                        }
                    } else {
                        bindings.rowTwo.setVisibility(View.GONE);
                        bindings.rowOne.setVisibility(View.GONE);
                        bindings.footerBinding.stopSyncLayout.setVisibility(View.GONE);
                    }
                } else {
                    bindings.rowTwo.setVisibility(View.GONE);
                    bindings.rowOne.setVisibility(View.GONE);
                    bindings.footerBinding.stopSyncLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Without QuickBooks details, none of the three rows is shown.
            bindings.rowTwo.setVisibility(View.GONE);
            bindings.rowOne.setVisibility(View.GONE);
            bindings.footerBinding.stopSyncLayout.setVisibility(View.GONE);
        }

        // Every row routes to onClick, which tells them apart by view ID.
        signatureButton.setOnClickListener(this);
        markCancelButton.setOnClickListener(this);
        unmarkCancelButton.setOnClickListener(this);
        sendViaSmsButton.setOnClickListener(this);
        recordPaymentButton.setOnClickListener(this);
        downloadPdfButton.setOnClickListener(this);
        bindings.rowTwo.setOnClickListener(this);
        bindings.rowOne.setOnClickListener(this);
        bindings.footerBinding.stopSyncLayout.setOnClickListener(this);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // One Bundle is created per click but filled only in the QuickBooks cases; every other
        // action passes null.
        Bundle bundle = new Bundle();
        // An ID with no matching case still reaches dismiss() below, so any tap closes the sheet.
        switch (id) {
            case R.id.record_payment:
                // Each case hands actionHandler a fixed code that the host matches against the
                // action.
                actionHandler.onBundle(3231, null);
                break;
            case R.id.download_pdf:
                actionHandler.onBundle(4343, null);
                break;
            case R.id.sendViaSMS:
                actionHandler.onBundle(5454, null);
                break;
            case R.id.mark_cancel:
                actionHandler.onBundle(1010, null);
                break;
            case R.id.unmark_cancel:
                actionHandler.onBundle(2121, null);
                break;
            case R.id.signature:
                actionHandler.onBundle(1089, null);
                break;
            case R.id.push_to_QB:
                // Push and stop-sync send the current sync status under qbstatus and the
                // configured flag under qbconfig. These rows are hidden when qbDetails is null, so
                // a tap here implies it was set.
                bundle.putString("qbstatus", qbDetails.getQbSyncStatus());
                bundle.putBoolean("qbconfig", qbDetails.isQuickBooksConfigured());

                actionHandler.onBundle(5252, bundle);
                break;
            case R.id.stop_Sync_with_QB:
                bundle.putString("qbstatus", qbDetails.getQbSyncStatus());
                bundle.putBoolean("qbconfig", qbDetails.isQuickBooksConfigured());

                actionHandler.onBundle(8484, bundle);
                break;
            case R.id.inSync_with_QB:
                // The in-sync row sends navigation data as a Parcelable under qbstatus, the same
                // key the other QuickBooks actions use for a String.
                bundle.putParcelable("qbstatus", qbDetails.getQbLinkNavigationData());

                actionHandler.onBundle(6363, bundle);
                break;
        }

        // close sheet
        dismiss();
    }
}
