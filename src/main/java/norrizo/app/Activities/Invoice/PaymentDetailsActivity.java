/*
 * Shows the details of one payment picked by the invoice_id and payment_id intent extras, and lets
 * the user email a receipt, open the linked invoice, or delete or edit the payment from a popup
 * menu. The order of work is fixed: onCreate binds the views and reads the ids and the session,
 * and onResume posts a get-payment-details request. onMessage then parses the reply into the
 * payment field and calls populateViews. onConfirm posts a delete-payment request whose reply also
 * comes back through onMessage, told apart by its request code. The ids, the session and the
 * loaded payment are shared by all of these callbacks.
 */
package norrizo.app.Activities.Invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import norrizo.app.Activities.Email.EmailActivity;
import norrizo.app.Models.Invoice.PaymentListItem;
import norrizo.app.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.invoice.listeners.PaymentDetailsMenuListener;
import app.invoice.listeners.ResetPaymentFlagRunnable;
import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppConfig;
import app.session.AppState;
import app.session.AppPreferences;
import app.ui.binding.ToolbarLayoutBinding;
import app.util.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentDetailsActivity extends AppCompatActivity implements View.OnClickListener, ConfirmCallback, ErrorListener {

    /**
     * Holds the same text as the literal extra key that onCreate reads for the invoice id.
     */
    public static String INVOICE_ID_KEY = "invoice_id";
    /**
     * Holds the same text as the literal extra key that onCreate reads for the payment id.
     */
    public static String PAYMENT_ID_KEY = "payment_id";
    public final String TAG = PaymentDetailsActivity.class.getName();
    public View emailReceiptBtn;
    public View backBtn;
    public AppCompatTextView amountTxt;
    public Context context = this;
    public AppCompatTextView dateTxt;
    public AppCompatTextView expiryDate;
    public TextView paymentModeTxt;
    public TextView invoiceNumberTxt;
    public PopupMenu optionsMenu;
    public TextView transactionTxt;
    public TextView notesTxt;
    /**
     * Comes from the FROM_DETAIL extra and defaults to false; it decides whether the go-to-invoice
     * button opens the invoice screen or just goes back.
     */
    public boolean fromDetail;
    /**
     * Guards the receipt button so a fast second tap does not open the email screen again; it is
     * set to true when the email screen opens.
     */
    public boolean emailSent = false;
    public String invoiceId = "";

    public String paymentId = "";
    /**
     * Stays null until the first details reply is parsed, so every use of it before then must
     * check for null.
     */
    public PaymentListItem payment;
    public ToolbarLayoutBinding binding;

    /**
     * Is set only when both id extras are present, so onResume sends no request while it is null.
     */
    public AppPreferences session;

    /**
     * Sends the delete request using the tenant and staff from the session plus the current ids.
     * The reply arrives in onMessage under code 4564.
     */
    @Override
    public void onConfirm() {
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", session.getTenantId());
        params.addProperty("staff_id", session.getStaffId());
        params.addProperty("invoice_id", invoiceId);
        params.addProperty("payment_id", paymentId);

        LeadNetworkCaller networkCaller = LeadNetworkCaller.INSTANCE;
        networkCaller.loggingEnabled = true;
        networkCaller.postLead(this, this, "delete-payment", params, 4564);
    }

    @Override
    public void onClick(View view) {
        // Sends clicks on the receipt button, the back arrow and the settings icon to their own
        // case; any other view id is ignored.
        switch (view.getId()) {
            case R.id.btn_email_receipt:
                // Does nothing until the payment has loaded, and does nothing while a previous tap
                // is still marked as sent.
                if (!emailSent && payment != null) {
                    EmailActivity.start(this, "Payment Receipt",
                            "invoice_payment_recorded_to_customer", payment.getPaymentId());
                    emailSent = true;
                    // After 2000 ms, hands this activity to ResetPaymentFlagRunnable on the main
                    // thread's Handler.
                    new Handler().postDelayed(new ResetPaymentFlagRunnable(this), 2000);
                }
                break;
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_setting:
                // Builds a new popup on every tap, anchored to the binding's imageView.
                optionsMenu = new PopupMenu(this, binding.imageView);
                optionsMenu.getMenuInflater().inflate(R.menu.client_option_menu, optionsMenu.getMenu());
                // Hides delete and edit according to the AppConfig permissions. If anything here
                // throws, the items keep the visibility set in the menu resource.
                try {
                    optionsMenu.getMenu().findItem(R.id.action_delete).setVisible(AppConfig.getInstance().canDeletePayment);
                    optionsMenu.getMenu().findItem(R.id.action_edit).setVisible(AppConfig.getInstance().canEditPayment);
                } catch (Exception e) {
                }
                // The listener gets this activity, so menu actions can reach its state and
                // callbacks.
                PaymentDetailsMenuListener listener = new PaymentDetailsMenuListener(this);

                optionsMenu.setOnMenuItemClickListener(
                        listener);
                optionsMenu.show();
                break;
        }
    }

    /**
     * Builds the exception that onCreate throws when a required view id is not in the inflated
     * layout; its message names the missing view.
     */
    private static NullPointerException missingView(String name) {
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Each lookup below throws at once if its view is absent, so a broken layout fails when
        // the screen opens rather than later on a null view.
        super.onCreate(savedInstanceState);

        // Every view of the layout must be present before the binding is built
        View root = getLayoutInflater().inflate(R.layout.activity_payment_details, null, false);
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) root.findViewById(R.id.appCompatTextView7);
        if (appCompatTextView7 == null) {
            throw missingView("appCompatTextView7");
        }
        AppCompatButton btnEmailReceipt = (AppCompatButton) root.findViewById(R.id.btn_email_receipt);
        if (btnEmailReceipt == null) {
            throw missingView("btnEmailReceipt");
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) root.findViewById(R.id.constraintLayout);
        if (constraintLayout == null) {
            throw missingView("constraintLayout");
        }
        AppCompatImageButton goToInvoice = (AppCompatImageButton) root.findViewById(R.id.go_to_invoice);
        if (goToInvoice == null) {
            throw missingView("goToInvoice");
        }
        AppCompatImageView imgBack = (AppCompatImageView) root.findViewById(R.id.img_back);
        if (imgBack == null) {
            throw missingView("imgBack");
        }
        AppCompatImageView imgSetting = (AppCompatImageView) root.findViewById(R.id.img_setting);
        if (imgSetting == null) {
            throw missingView("imgSetting");
        }
        RelativeLayout linearLayout2 = (RelativeLayout) root.findViewById(R.id.linearLayout2);
        if (linearLayout2 == null) {
            throw missingView("linearLayout2");
        }
        LinearLayout linearLayout6 = (LinearLayout) root.findViewById(R.id.linearLayout6);
        if (linearLayout6 == null) {
            throw missingView("linearLayout6");
        }
        RelativeLayout rlActionbar = (RelativeLayout) root.findViewById(R.id.rl_actionbar);
        if (rlActionbar == null) {
            throw missingView("rlActionbar");
        }
        RelativeLayout rlProperty = (RelativeLayout) root.findViewById(R.id.rl_property);
        if (rlProperty == null) {
            throw missingView("rlProperty");
        }
        RelativeLayout rlTransaction = (RelativeLayout) root.findViewById(R.id.rl_transaction);
        if (rlTransaction == null) {
            throw missingView("rlTransaction");
        }
        RelativeLayout rlType = (RelativeLayout) root.findViewById(R.id.rl_type);
        if (rlType == null) {
            throw missingView("rlType");
        }
        TextView titlePoNumber = (TextView) root.findViewById(R.id.titlePoNumber);
        if (titlePoNumber == null) {
            throw missingView("titlePoNumber");
        }
        TextView titleTransaction = (TextView) root.findViewById(R.id.titleTransaction);
        if (titleTransaction == null) {
            throw missingView("titleTransaction");
        }
        TextView titleproperty = (TextView) root.findViewById(R.id.titleproperty);
        if (titleproperty == null) {
            throw missingView("titleproperty");
        }
        AppCompatTextView txtAmount = (AppCompatTextView) root.findViewById(R.id.txt_amount);
        if (txtAmount == null) {
            throw missingView("txtAmount");
        }
        AppCompatTextView txtDate = (AppCompatTextView) root.findViewById(R.id.txt_date);
        if (txtDate == null) {
            throw missingView("txtDate");
        }
        AppCompatTextView txtExpirydate = (AppCompatTextView) root.findViewById(R.id.txt_expirydate);
        if (txtExpirydate == null) {
            throw missingView("txtExpirydate");
        }
        TextView txtInvoiceNumber = (TextView) root.findViewById(R.id.txt_invoice_number);
        if (txtInvoiceNumber == null) {
            throw missingView("txtInvoiceNumber");
        }
        AppCompatTextView txtName = (AppCompatTextView) root.findViewById(R.id.txt_name);
        if (txtName == null) {
            throw missingView("txtName");
        }
        TextView txtNotes = (TextView) root.findViewById(R.id.txt_notes);
        if (txtNotes == null) {
            throw missingView("txtNotes");
        }
        TextView txtPaymentMode = (TextView) root.findViewById(R.id.txt_payment_mode);
        if (txtPaymentMode == null) {
            throw missingView("txtPaymentMode");
        }
        TextView txtTitle = (TextView) root.findViewById(R.id.txt_title);
        if (txtTitle == null) {
            throw missingView("txtTitle");
        }
        TextView txtTransaction = (TextView) root.findViewById(R.id.txt_Transaction);
        if (txtTransaction == null) {
            throw missingView("txtTransaction");
        }

        // The root is cast to ConstraintLayout, so the layout's top-level element must be one.
        binding = new ToolbarLayoutBinding((ConstraintLayout) root,
                appCompatTextView7, btnEmailReceipt, constraintLayout, goToInvoice, imgBack,
                imgSetting, linearLayout2, linearLayout6, rlActionbar,
                rlProperty, rlTransaction, rlType, titlePoNumber, titleTransaction,
                titleproperty, txtAmount, txtDate, txtExpirydate, txtInvoiceNumber,
                txtName, txtNotes, txtPaymentMode, txtTitle, txtTransaction);
        // Both extras must be present before the ids and session are read. Otherwise invoiceId and
        // paymentId keep their empty defaults, and session stays null.
        setContentView(binding.root);
        if (getIntent().hasExtra("invoice_id") && getIntent().hasExtra("payment_id")) {

            session = new AppPreferences(this);
            fromDetail = getIntent().getBooleanExtra("FROM_DETAIL", false);
            invoiceId = getIntent().getStringExtra("invoice_id");
            paymentId = getIntent().getStringExtra("payment_id");

            // An extra that is present but empty or null closes the screen with a toast.
            if (TextUtils.isEmpty(invoiceId) || TextUtils.isEmpty(paymentId)) {
                Toast.makeText(this, "Invalid payment details", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
        binding.imageView.setOnClickListener(this);
        // Hides the settings icon when the user may neither delete nor edit payments, since the
        // popup would then show neither action.
        binding.imageView.setVisibility(!AppConfig.getInstance().canDeletePayment && !AppConfig.getInstance().canEditPayment ? View.GONE : View.VISIBLE);
        // These lookups run after setContentView, so they find the same views the binding holds.
        backBtn = findViewById(R.id.img_back);
        amountTxt = (AppCompatTextView) findViewById(R.id.txt_amount);
        dateTxt = (AppCompatTextView) findViewById(R.id.txt_date);
        expiryDate = (AppCompatTextView) findViewById(R.id.txt_expirydate);
        emailReceiptBtn = findViewById(R.id.btn_email_receipt);
        paymentModeTxt = (TextView) findViewById(R.id.txt_payment_mode);
        invoiceNumberTxt = (TextView) findViewById(R.id.txt_invoice_number);
        transactionTxt = (TextView) findViewById(R.id.txt_Transaction);
        notesTxt = (TextView) findViewById(R.id.txt_notes);
        // Coming from the invoice detail screen, this goes back to it; otherwise it opens
        // InvoiceDetailsActivity with the payment's invoice id as invoice_item. Before the payment
        // loads, the tap does nothing.
        binding.imageButton.setOnClickListener(view -> {
                    if (!fromDetail) {
                        if (payment != null)
                            startActivity(new Intent(PaymentDetailsActivity.this, InvoiceDetailsActivity.class).putExtra("invoice_item", payment.getInvoiceId()));
                    } else {
                        onBackPressed();
                    }

                }
        );
        emailReceiptBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
    }

    /**
     * Runs on every resume, so the payment is fetched again each time the screen returns to the
     * foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Skips the request when the session was never set up or the device is offline, which
        // leaves the views empty.
        if (session != null && CommonUtils.isNetworkConnected((Context) this)) {

            JsonObject params = new JsonObject();
            params.addProperty("tenant_id", session.getTenantId());
            params.addProperty("invoice_id", invoiceId);
            params.addProperty("payment_id", paymentId);
            LeadNetworkCaller networkCaller = LeadNetworkCaller.INSTANCE;
            networkCaller.loggingEnabled = true;
            // Code 2505 routes the reply to the details branch of onMessage.
            networkCaller.postLead(this, this, "get-payment-details", params, 2505);
        }
    }

    /**
     * Requires payment to be non-null. It is called only from onMessage, right after a successful
     * parse.
     */
    public final void populateViews() {

        // An empty amount shows as "$0"; an amount of "150" shows as "$150".
        amountTxt.setText(String.format("$%s", !TextUtils.isEmpty(payment.getAmount()) ? payment.getAmount() : "0"));
        dateTxt.setText(String.format("%s", !TextUtils.isEmpty(payment.getDate()) ? payment.getDate() : ""));
        // An empty due date shows as "0", while an empty payment date above shows as blank.
        expiryDate.setText(String.format("%s", !TextUtils.isEmpty(payment.getDue_date()) ? payment.getDue_date() : "0"));

        // Each optional field switches between two text styles. When the field is missing, it is
        // filled in through the therisNoAdded string with the field's label and "Payment".
        if (!TextUtils.isEmpty(payment.getPaymentModeName())) {
            paymentModeTxt.setTextAppearance(context, R.style.data_available_style);
            paymentModeTxt.setText(payment.getPaymentModeName());
        } else {
            paymentModeTxt.setTextAppearance(context, R.style.no_data_available_style);
            paymentModeTxt.setText(String.format(getString(R.string.therisNoAdded), "payment Mode ", "Payment"));
        }

        if (!TextUtils.isEmpty(payment.getInvoiceNumber())) {
            invoiceNumberTxt.setTextAppearance(context, R.style.data_available_style);
            invoiceNumberTxt.setText(payment.getInvoiceNumber());
        } else {
            invoiceNumberTxt.setTextAppearance(context, R.style.no_data_available_style);
            invoiceNumberTxt.setText(String.format(getString(R.string.therisNoAdded), "Invoice Number ", "Payment"));
        }

        if (!TextUtils.isEmpty(payment.getTransactionId())) {
            transactionTxt.setTextAppearance(context, R.style.data_available_style);
            transactionTxt.setText(payment.getTransactionId());
        } else {
            transactionTxt.setTextAppearance(context, R.style.no_data_available_style);
            transactionTxt.setText(String.format(getString(R.string.therisNoAdded), "Transaction Id ", "Payment"));
        }

        if (!TextUtils.isEmpty(payment.getNote())) {
            notesTxt.setTextAppearance(context, R.style.data_available_style);
            notesTxt.setText(payment.getNote());
        } else {
            notesTxt.setTextAppearance(context, R.style.no_data_available_style);
            notesTxt.setText(String.format(getString(R.string.therisNoAdded), "note ", "Payment"));
        }
    }

    @Override
    public void onError(Throwable error, int requestType) {
    }

    @Override
    public void onMessage(String response, int requestType) {
        // Picks the branch by the request code that was given to postLead.
        switch (requestType) {
            // payment details request
            case 2505:
                try {
                    Log.e(TAG, "PaymentConfigResponse: " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a reply with a data object replaces the payment. Any other reply shows
                    // its message field as a toast, which is empty when there is no message.
                    if (jsonObject.has("data")) {
                        JSONObject data = jsonObject.getJSONObject("data");

                        // Gson maps the data object onto PaymentListItem by field names, so keys
                        // it does not match are left at their defaults.
                        payment = new Gson().fromJson(String.valueOf(data), PaymentListItem.class);

                        populateViews();
                    } else {
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Text that is not valid JSON is only printed, and the views keep what they
                    // showed before.
                    e.printStackTrace();
                }

                break;
            // delete payment request
            case 4564:
                try {
                    Log.e(TAG, "deleteExpense: " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    // optString gives an empty string when success is missing, so only "true" in
                    // any letter case counts as a deleted payment.
                    if (jsonObject.optString("success").equalsIgnoreCase("true")) {
                        Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                        // Marks the shared app state as changed before closing, so other screens
                        // can see that this payment is gone.
                        AppState.getInstance().dataChanged = true;
                        finish();
                    } else {
                        // On a failed delete the screen stays open and shows the server's message.
                        Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
