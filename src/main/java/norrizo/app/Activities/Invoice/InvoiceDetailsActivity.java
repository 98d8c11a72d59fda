/*
 * Shows one invoice and runs the actions on it. onCreate sets the shared invoiceUpdated flag so
 * the first onResume loads the invoice, and later resumes reload only when another screen has set
 * one of four AppState flags. The load (1001), delete (1002) and status change (1003) are enqueued
 * with NetworkCallerCallbackB and a request code, and onMessage handles each by that code. A load
 * or status change redraws the header and rebuilds the tabs from the returned invoice, while a
 * delete closes the screen. The options menu and the action sheet do nothing until a load has
 * filled invoiceDetails.
 */
package norrizo.app.Activities.Invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import attachments.ui.DocumentAttachmentFragment;
import attachments.ui.PhotoAttachmentFragment;

import norrizo.app.Activities.CommonNavigator.DeepLinkingActivity;
import norrizo.app.Activities.CommonWebViewActivity;
import norrizo.app.Activities.Email.SmsActivity;
import norrizo.app.Activities.SignatureFeature.CommonSignature;
import norrizo.app.Fragments.Invoices.LineLimitsInvoiceFragment;
import norrizo.app.Fragments.Invoices.PaymentHistoryInvoiceFragment;
import norrizo.app.Models.Attachments.ProItemModel;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.WebdataModel;
import norrizo.app.R;

import app.callbacks.BundleCallback;
import app.callbacks.ConfirmCallback;
import app.callbacks.SequenceCallback;
import app.core.ProItemResolver;
import app.events.ErrorListener;
import app.invoice.listeners.InvoiceDetailsDialogListener;
import app.invoice.listeners.InvoiceDetailsMenuListener;
import app.invoice.ui.InvoiceDetailsFragment;
import app.invoice.ui.InvoiceMoreActionsSheet;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NetworkCaller2;
import app.network2.NetworkCallerCallbackB;
import app.pager.ViewPagerItemAdapter;
import app.session.AppConfig;
import app.session.AppPreferences;
import app.session.AppState;
import app.tab.TabItem;
import app.util.CommonUtils;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One invoice, opened with its id under {@link #EXTRA_INVOICE_ID}: loads "invoice-get-details" and
 * shows the number, client, dates, status and total over the Details, Items, Payments, Photos and
 * Documents tabs. The options menu edits, duplicates or deletes it; the more-actions sheet records a
 * payment, opens the PDF, sends an SMS, marks or unmarks it cancelled, signs it and syncs it with
 * QuickBooks. It reloads on resume once a screen it opened has changed the invoice.
 */
public class InvoiceDetailsActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, ConfirmCallback, BundleCallback {

    /** The extra holding the invoice id. */
    public static final String EXTRA_INVOICE_ID = "invoice_item";

    /**
     * Log tag used when onMessage logs each raw reply.
     */
    public String tag = "InvoiceDetailsActivity";
    public String invoiceId;
    public InvoiceDetailsResponse invoiceDetails;
    public ApiService apiService;
    /**
     * Created with this screen as both arguments. Every request here hands it to
     * NetworkCallerCallbackB together with a request code.
     */
    public NetworkCaller2 presenter;
    public AppPreferences sessionManager;
    /**
     * May be null, and the tutorial runs only when it is not.
     */
    public ShowCaseState showcaseState;
    /**
     * Limits the tutorial to one run per screen instance, since showInvoiceDetails runs after
     * every reload.
     */
    public boolean tutorialShown;
    /**
     * This activity, for use inside the anonymous callback in syncQuickBooks, where this would
     * mean the callback.
     */
    public final Context context = this;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public View settingsButton, moreActionsButton;
    public TextView headerText, clientText, dateText, dueDateText, statusText, totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_details);

        invoiceId = getIntent().getStringExtra(EXTRA_INVOICE_ID);
        headerText = findViewById(R.id.txt_header);
        clientText = findViewById(R.id.txt_client_name);
        dateText = findViewById(R.id.txt_start_date);
        dueDateText = findViewById(R.id.txt_due_date);
        statusText = findViewById(R.id.txt_status);
        totalText = findViewById(R.id.txt_total);
        viewPager = findViewById(R.id.view_pager_invoice);
        tabLayout = findViewById(R.id.invoice_tabs);
        settingsButton = findViewById(R.id.img_setting);
        moreActionsButton = findViewById(R.id.btn_moreAction);
        findViewById(R.id.img_back).setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        moreActionsButton.setOnClickListener(this);

        sessionManager = new AppPreferences(this);
        showcaseState = sessionManager.getShowCaseState();
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        presenter = new NetworkCaller2(this, this);
        // The first onResume loads the invoice.
        AppState.getInstance().invoiceUpdated = true;
    }

    /**
     * Reloads the invoice when it was marked updated: by this screen, its line items and discount
     * (invoiceUpdated), a recorded payment or signature (needsRefresh), the edit screen
     * (refreshRequired) or a deleted payment (dataChanged).
     */
    @Override
    public void onResume() {
        super.onResume();
        AppState state = AppState.getInstance();
        // All four flags are cleared together before the load, so one reload covers them all. A
        // flag set later triggers another load on the next resume.
        if (state.invoiceUpdated || state.needsRefresh || state.refreshRequired || state.dataChanged) {
            state.invoiceUpdated = false;
            state.needsRefresh = false;
            state.refreshRequired = false;
            state.dataChanged = false;
            loadInvoiceDetails();
        }
    }

    public void loadInvoiceDetails() {
        JsonObject params = new JsonObject();
        params.addProperty("invoice_id", invoiceId);
        params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        apiService.getInvoiceDetails(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1001));
    }

    /** Keeps details as the screen's invoice, shows it and rebuilds the tabs on the page that was open. */
    public void showInvoiceDetails(InvoiceDetailsResponse details) {
        invoiceDetails = details;
        headerText.setText(details.getInvoiceNo());
        clientText.setText(details.getClientName());
        dateText.setText(details.getInvoiceDate());
        dueDateText.setText(details.getDueDate());
        statusText.setText(details.getInvoiceStatus());
        // Currency and total are joined with no space, and either one becomes empty when null.
        totalText.setText(String.format("%s%s", details.getCurrency() == null ? "" : details.getCurrency(),
                details.getTotal() == null ? "" : details.getTotal()));
        // The open page is read before the new adapter replaces the old one and restored
        // afterwards, so a reload keeps the user on the same tab.
        int page = viewPager.getCurrentItem();
        List<TabItem> tabs = buildTabs(details);
        // With five tabs the limit is four, so every page stays alive off screen.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), tabs));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(page);

        if (!tutorialShown && showcaseState != null && !Boolean.TRUE.equals(showcaseState.getInvoice_details())) {
            tutorialShown = true;
            new TapTargetSequence(this).targets(
                    TapTarget.forView(totalText, "Total", "What the client owes for this invoice.").id(1),
                    TapTarget.forView(moreActionsButton, getString(R.string.more_actions), "Record a payment, download the PDF, send it by SMS or sign it.").id(2),
                    TapTarget.forView(settingsButton, "Options", "Edit, duplicate or delete the invoice.").id(3),
                    TapTarget.forView(tabLayout, "Items", "The line items, discount and taxes.").id(4),
                    TapTarget.forView(tabLayout, "Payments", "The payments recorded against this invoice.").id(5))
                    .listener(new InvoiceDetailsDialogListener(this)).start();
        }
    }

    /** Details, Items, Payments, Photos and Documents; the first three are given the invoice itself. */
    public final List<TabItem> buildTabs(InvoiceDetailsResponse details) {
        Bundle bundle = new Bundle();
        // The same bundle goes to the first three fragments under the key "estimate_details".
        bundle.putParcelable("estimate_details", details);
        List<TabItem> tabs = new ArrayList<>();
        InvoiceDetailsFragment detailsFragment = new InvoiceDetailsFragment();
        detailsFragment.setArguments(bundle);
        tabs.add(new TabItem(detailsFragment, "Details"));
        LineLimitsInvoiceFragment itemsFragment = new LineLimitsInvoiceFragment();
        itemsFragment.setArguments(bundle);
        tabs.add(new TabItem(itemsFragment, "Items"));
        PaymentHistoryInvoiceFragment paymentsFragment = new PaymentHistoryInvoiceFragment();
        paymentsFragment.setArguments(bundle);
        tabs.add(new TabItem(paymentsFragment, "Payments"));
        PhotoAttachmentFragment photos = new PhotoAttachmentFragment();
        // Photos and documents each get their own arguments, built from the invoice's lists with
        // the invoice id and the kind of attachment.
        photos.setArguments(DocumentAttachmentFragment.createArguments(details.getPhotos(), invoiceId, "invoice", "photo"));
        tabs.add(new TabItem(photos, "Photos"));
        DocumentAttachmentFragment documents = new DocumentAttachmentFragment();
        documents.setArguments(DocumentAttachmentFragment.createArguments(details.getAttachments(), invoiceId, "invoice", "attachment"));
        tabs.add(new TabItem(documents, "Documents"));
        return tabs;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.img_setting:
                // The menu needs the loaded invoice.
                if (invoiceDetails == null) return;
                PopupMenu popup = new PopupMenu(this, settingsButton);
                popup.getMenuInflater().inflate(R.menu.client_option_menu, popup.getMenu());
                // Delete and duplicate show only when the config allows them. Taps on the menu go
                // to InvoiceDetailsMenuListener.
                popup.getMenu().findItem(R.id.action_delete).setVisible(AppConfig.getInstance().invoiceDelete);
                popup.getMenu().findItem(R.id.action_duplicate).setVisible(AppConfig.getInstance().canAddInvoice);
                popup.setOnMenuItemClickListener(new InvoiceDetailsMenuListener(this));
                popup.show();
                break;
            case R.id.btn_moreAction:
                if (invoiceDetails == null) return;
                Bundle bundle = new Bundle();
                bundle.putParcelable("invoice_detail", invoiceDetails);
                InvoiceMoreActionsSheet sheet = new InvoiceMoreActionsSheet();
                sheet.setArguments(bundle);
                // This screen receives the sheet's choice through onBundle.
                sheet.actionHandler = this;
                sheet.show(getSupportFragmentManager(), "InvoiceMoreActionsSheet");
                break;
        }
    }

    /** The more-actions sheet's choice, by the codes InvoiceMoreActionsSheet sends. */
    @Override
    public void onBundle(int requestCode, Bundle bundle) {
        // Every action needs the loaded invoice, so each code is ignored before the first load.
        if (invoiceDetails == null) return;
        switch (requestCode) {
            case 3231:
                startActivity(new Intent(this, CreateCollectPaymentActivity.class).putExtra("invoice_detail", invoiceDetails));
                break;
            case 4343:
                CommonUtils.openGoogleDoc(this, invoiceDetails.getPdf_download());
                break;
            case 5454:
                SmsActivity.start(this, "Invoice", "invoice", invoiceId);
                break;
            case 1010:
                // The status is sent only when the dialog is confirmed.
                CommonUtils.showConfirmationDialog(this, "Are you sure you want to mark this invoice as cancelled?", () -> changeStatus("mark_cancelled"));
                break;
            case 2121:
                CommonUtils.showConfirmationDialog(this, "Are you sure you want to unmark this invoice as cancelled?", () -> changeStatus("unmark_cancelled"));
                break;
            case 1089:
                CommonSignature.start(this, invoiceId, "invoice", invoiceDetails.getSignatureDetails(), invoiceDetails.getTerm_contracts_description());
                break;
            case 6363:
                DeepLinkingActivity.start(this, invoiceDetails.getQbDetails().getQbLinkNavigationData());
                break;
            case 5252:
                // "qbconfig" tells whether the sync is already linked. It defaults to false when
                // absent, which leads to the setup page.
                syncQuickBooks(bundle.getBoolean("qbconfig", false), "push_to_quickbook");
                break;
            case 8484:
                syncQuickBooks(bundle.getBoolean("qbconfig", false), "stop_pushing_to_quickbook");
                break;
        }
    }

    /**
     * Sends the QuickBooks status once the plan holds the sync and QuickBooks is linked; an unlinked
     * company gets the QuickBooks setup page, a plan without the sync the upgrade offer.
     */
    public final void syncQuickBooks(boolean configured, String status) {
        // The permission must be the string "1". Any other value shows the upgrade offer, and when
        // that offer ends the membership page opens.
        if (!sessionManager.getUserDetails().getOtherPermission().getQuickBookSync().equalsIgnoreCase("1")) {
            ProItemModel quickBookSync = ProItemResolver.ourInstance.getProItem("quickBook_sync", "", this);
            CommonUtils.showUpgradeDialog(this, quickBookSync.getOutsideMessage(), new SequenceCallback() {
                @Override
                public void onEnd() {
                    DeepLinkingActivity.start(context, sessionManager.getUserDetails().getMemberShipNavigationData());
                }

                @Override
                public void onStart() {
                }
            });
        } else if (configured) {
            changeStatus(status);
        } else {
            WebdataModel quickBooksSync = sessionManager.getUserDetails().getWeb_view_urls().getQuickBooksSync();
            Intent webView = new Intent(this, CommonWebViewActivity.class);
            webView.putExtra("URL", quickBooksSync.getLink());
            // A header flag of "0" gives an empty title, and any other value uses the header title
            // text.
            webView.putExtra("title", quickBooksSync.getWebviewShowNativeHeader().equalsIgnoreCase("0") ? ""
                    : CommonUtils.nullToEmpty(quickBooksSync.getWebviewNativeHeaderTitle()));
            // The page is reloadable only when the refresh flag is "1".
            webView.putExtra("reloadable", quickBooksSync.getContrefresh().equalsIgnoreCase("1"));
            startActivity(webView);
        }
    }

    /** Posts the status ("mark_cancelled", "unmark_cancelled", a QuickBooks one) on "invoice-change-status". */
    public final void changeStatus(String status) {
        JsonObject params = new JsonObject();
        params.addProperty("invoice_id", invoiceId);
        params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        params.addProperty("status", status);
        // The reply comes back under 1003, which shows the server message and redraws from the
        // invoice it returns.
        apiService.changeInvoiceStatus(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1003));
    }

    /** The delete confirmation was accepted: deletes the invoice on "invoice-delete". */
    @Override
    public void onConfirm() {
        JsonObject params = new JsonObject();
        params.addProperty("invoice_id", invoiceId);
        params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
        params.addProperty("staff_id", sessionManager.getUserDetails().getUser_id());
        // The reply comes back under 1002, which closes the screen on success.
        apiService.deleteInvoice(ApiClient.getHeaders(this, true), params)
                .enqueue(new NetworkCallerCallbackB(presenter, 1002));
    }

    /** 1001 the invoice loaded, 1002 it was deleted, 1003 its status changed. */
    @Override
    public void onMessage(String data, int requestCode) {
        try {
            // The whole raw reply is logged at error level for every request code.
            Log.e(tag, "InvoiceDetailsResponse: " + data);
            JSONObject root = new JSONObject(data);
            if (!root.optString("success").equalsIgnoreCase("true")) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            // A delete returns no invoice to show, so this branch sets the refresh flag and closes
            // before "data" is read.
            if (requestCode == 1002) {
                Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
                AppState.getInstance().refreshRequired = true;
                finish();
                return;
            }
            // getJSONObject throws when "data" is missing, and the catch only prints it, so the
            // screen keeps its old contents.
            JSONObject dataObject = root.getJSONObject("data");
            if (requestCode == 1003) Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
            // The invoice arrives as a string field inside "data". It is read with optString and
            // parsed by Gson.
            showInvoiceDetails(new Gson().fromJson(dataObject.optString("invoice"), InvoiceDetailsResponse.class));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // String.valueOf turns a null message into the text "null".
        Toast.makeText(this, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
    }
}
