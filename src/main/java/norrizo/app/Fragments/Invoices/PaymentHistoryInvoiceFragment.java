/*
 * Shows the payments recorded on one invoice and the amount still owed on it. onCreate reads an
 * InvoiceDetailsResponse from the arguments and takes its payment list and empty-screen data.
 * onViewCreated then shows the payment list, a plain no-data layout or the server-described empty
 * screen, and writes the balance. Tapping a payment opens PaymentDetailsActivity, and the
 * isNavigating flag ignores further taps.
 */
package norrizo.app.Fragments.Invoices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.Activities.Invoice.PaymentDetailsActivity;
import norrizo.app.ListAdapters.ListCollectedPaymentsAdapter;
import norrizo.app.Models.Emptyscreen.EmptyScreenData;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.Invoice.PaymentListItem;
import norrizo.app.R;

import app.util.CommonUtils;

import app.invoice.ui.PaymentHistoryFlagResetter;
import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppPreferences;
import app.ui.binding.ScrollNoDataBinding;
import app.ui.binding.EmptyScreenBinding;

import java.util.ArrayList;

import retrofit2.Retrofit;

public class PaymentHistoryInvoiceFragment extends Fragment implements View.OnClickListener , ListCollectedPaymentsAdapter.onCollectedPaymentListiner {
    public View rootView;
    public Context context;
    public AppCompatTextView balanceText;
    public RecyclerView paymentsRecycler;
    /**
     * Kept so that onViewCreated can pass binding.noDataView to the empty-screen helper.
     */
    public ScrollNoDataBinding binding;
    public ListCollectedPaymentsAdapter paymentsAdapter;
    public View noDataLayout;
    /**
     * Starts as an empty response, so the balance line still has an object to read when no
     * arguments were given.
     */
    public InvoiceDetailsResponse invoiceDetails = new InvoiceDetailsResponse();
    /**
     * Stays an empty list unless the invoice carries at least one payment, so onViewCreated never
     * sees null here.
     */
    public ArrayList<PaymentListItem>payments = new ArrayList<>();
    public EmptyScreenData emptyScreenData;
    /**
     * Set when a payment is opened; while it is true, further taps on payments are ignored.
     */
    public boolean isNavigating = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The root must be a NestedScrollView because it is cast for
        // the binding.
        View view = getLayoutInflater().inflate(R.layout.fragment_payment_history_invoice, null, false);
        AppCompatTextView balancePayment = view.findViewById(R.id.balance_payment);
        // Children are checked in the order balance_payment, container, divider, ll_no_data,
        // no_data_View, recycler_payment, relativeLayout4. The first one missing throws a
        // NullPointerException naming it.
        if (balancePayment != null) {
            FrameLayout container2 = view.findViewById(R.id.container);
            if (container2 != null) {
                View divider = view.findViewById(R.id.divider);
                if (divider != null) {
                    LinearLayout llNoData = view.findViewById(R.id.ll_no_data);
                    if (llNoData != null) {
                        View noDataView = view.findViewById(R.id.no_data_View);
                        if (noDataView != null) {
                            EmptyScreenBinding noDataBinding = EmptyScreenBinding.bind(noDataView);
                            RecyclerView recyclerPayments = view.findViewById(R.id.recycler_payment);
                            if (recyclerPayments != null) {
                                RelativeLayout relativeLayout4 = view.findViewById(R.id.relativeLayout4);
                                if (relativeLayout4 != null) {
                                    binding = new ScrollNoDataBinding((NestedScrollView) view, balancePayment, container2, divider, llNoData, noDataBinding, recyclerPayments, relativeLayout4);
                                    return binding.getRoot();
                                } else {
                                    throw new NullPointerException("Missing required view with ID: ".concat("relativeLayout4"));
                                }
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat("recyclerPayment"));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat("noDataView"));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat("llNoData"));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat("divider"));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat("container"));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat("balancePayment"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The invoice is expected under the key estimate_details.
            invoiceDetails = args.getParcelable("estimate_details");
            // A null or empty payment list keeps the default empty list.
            if (CommonUtils.isNotEmptyList(invoiceDetails.getPayments())) {
                payments = invoiceDetails.getPayments();
            }
            emptyScreenData = invoiceDetails.getEmptyScreenForLinePayments();

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        context = rootView.getContext();
        rootView.findViewById(R.id.ll_lineItem_container);
        noDataLayout = rootView.findViewById(R.id.ll_no_data);
        balanceText = rootView.findViewById(R.id.balance_payment);
        paymentsRecycler = rootView.findViewById(R.id.recycler_payment);
        AppPreferences appPreferences = new AppPreferences(context);
        Retrofit retrofit = ApiClient.getRetrofit(context);
        ApiService apiService = retrofit.create(ApiService.class);

        // There are three outcomes. With payments, the list is shown with a new adapter and the
        // no-data layout is hidden. With no payments and no emptyScreenData, the plain no-data
        // layout is shown. With no payments but emptyScreenData present, display is left to the
        // helper below, and the adapter stays null.
        if (CommonUtils.isNotEmptyList(payments)) {
            noDataLayout.setVisibility(View.GONE);
            paymentsRecycler.setLayoutManager(new LinearLayoutManager(context));
            paymentsAdapter = new ListCollectedPaymentsAdapter(context, this, payments);
            paymentsRecycler.setAdapter(paymentsAdapter);
        } else if (emptyScreenData == null) {
            noDataLayout.setVisibility(View.VISIBLE);
        }
        // Both click handlers are empty, so actions on the empty screen do nothing here.
        CommonUtils.bindEmptyScreenIfEmpty(context,
                emptyScreenData,
                binding.noDataView,
                paymentsAdapter,
                v -> {
                },
                v -> {
                });
        // A null or blank amount shows as "$0"; otherwise the text gets a dollar prefix as is, so
        // "125.50" becomes "$125.50".
        balanceText.setText(String.format("$%s", !TextUtils.isEmpty(invoiceDetails.getTotalLeftToPay()) ? invoiceDetails.getTotalLeftToPay() : "0"));
    }

    @Override
    public void onPaymentListItemClick(PaymentListItem paymentItem) {
        if (!isNavigating) {
            Intent intent = new Intent(getActivity(), PaymentDetailsActivity.class);
            intent.putExtra(PaymentDetailsActivity.INVOICE_ID_KEY, paymentItem.getInvoiceId());
            intent.putExtra(PaymentDetailsActivity.PAYMENT_ID_KEY, paymentItem.getPaymentId());
            // FROM_DETAIL is always passed as true alongside the invoice and payment ids.
            intent.putExtra("FROM_DETAIL", true);
            startActivity(intent);

            // The flag is set once the activity has been started. 2000 ms later, a
            // PaymentHistoryFlagResetter built with this fragment is run on this thread's looper.
            isNavigating = true;
            new Handler().postDelayed(new PaymentHistoryFlagResetter(this), 2000L);
        }
    }
}
