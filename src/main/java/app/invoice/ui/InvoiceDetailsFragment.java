/*
 * Shows one invoice's details as read-only rows, each styled either as present data or as a "none
 * added" placeholder. onCreate reads the invoice from the fragment arguments. onCreateView
 * inflates the layout and checks that every required child view exists before wrapping them in a
 * binding. onViewCreated fills each row from the invoice and makes the client and contract rows
 * clickable when they have data. onClick then opens the client profile or the contract preview
 * from that same invoice, relying on the binding set in onCreateView and the context captured in
 * onViewCreated.
 */
package app.invoice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import norrizo.app.R;
import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.SignatureFeature.ContractPreviewActivity;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;

import app.util.CommonUtils;

import app.ui.binding.InvoiceScrollBinding;

/**
 * InvoiceDetailsFragment display Invoice data
 */
public class InvoiceDetailsFragment extends Fragment implements View.OnClickListener {
    /**
     * Starts as an empty response, so rows get placeholders when no arguments are supplied.
     * onCreate replaces it with the parcelable under "estimate_details", which is null when that
     * key is absent.
     */
    public InvoiceDetailsResponse invoiceDetails = new InvoiceDetailsResponse();
    /**
     * Assigned only in onViewCreated from the root view, so onClick and every setTextAppearance
     * call depend on that step having run first.
     */
    public Context context;
    public View rootView;

    /**
     * Looked up again by ID in onViewCreated; since they come from the same inflated root, they
     * refer to the same views the binding holds.
     */
    public TextView clientTextView, poNumberTextView, clientNoteTextView, adminNoteTextView;

    /**
     * The client row gets this fragment as click listener only when a client name exists, and the
     * arrow is shown or hidden to match.
     */
    public View clientRow, clientArrow;

    /**
     * Set in onCreateView only after all required views are found. onViewCreated dereferences its
     * fields without a null check, so it must be built before that call.
     */
    public InvoiceScrollBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached, so the returned root is the layout's own root
        // view, which is later cast to NestedScrollView for the binding; a different root type
        // throws ClassCastException there.
        View nestedScrollView = getLayoutInflater()
                .inflate(R.layout.fragment_details_invoice, null, false);
        // id is reassigned before every lookup so it always holds the ID being checked; the casts
        // mean a view of the wrong type fails with ClassCastException rather than being reported
        // as missing.
        int id = R.id.ll_AdminNote;
        LinearLayout admin = (LinearLayout) nestedScrollView.findViewById(id);
        String missingViewName;
        // The checks are nested in a fixed order and stop at the first null view. Only when all
        // twenty-two child views are found does control reach the binding and return.
        if (admin != null) {
            id = R.id.ll_billing_address;
            LinearLayout billing = (LinearLayout) nestedScrollView
                    .findViewById(id);
            if (billing != null) {
                id = R.id.ll_clientNote;
                LinearLayout client = (LinearLayout) nestedScrollView
                        .findViewById(id);
                if (client != null) {
                    id = R.id.ll_property_address;
                    LinearLayout property = (LinearLayout) nestedScrollView
                            .findViewById(id);
                    if (property != null) {
                        id = R.id.ll_term_condition;
                        LinearLayout termcondn = (LinearLayout) nestedScrollView
                                .findViewById(id);
                        if (termcondn != null) {
                            id = R.id.rl_client;
                            RelativeLayout rl_client = (RelativeLayout) nestedScrollView.findViewById(id);
                            if (rl_client != null) {
                                id = R.id.rl_expirydate;
                                RelativeLayout rl_expirydate = (RelativeLayout) nestedScrollView
                                        .findViewById(id);
                                if (rl_expirydate != null) {
                                    id = R.id.rl_jobView;
                                    RelativeLayout rl_jobView = (RelativeLayout) nestedScrollView
                                            .findViewById(id);
                                    if (rl_jobView != null) {
                                        id = R.id.see_client_arrow;
                                        AppCompatImageButton see_client_arrow = (AppCompatImageButton) nestedScrollView
                                                .findViewById(id);
                                        if (see_client_arrow != null) {
                                            id = R.id.see_contract_arrow;
                                            AppCompatImageButton see_contract_arrow = (AppCompatImageButton) nestedScrollView
                                                    .findViewById(id);
                                            if (see_contract_arrow != null) {
                                                id = R.id.titleClient;
                                                TextView titleClient = (TextView) nestedScrollView.findViewById(id);
                                                if (titleClient != null) {
                                                    id = R.id.titleJob;
                                                    TextView titleJob = (TextView) nestedScrollView.findViewById(id);
                                                    if (titleJob != null) {
                                                        id = R.id.titlePoNumber;
                                                        TextView titlePoNumber = (TextView) nestedScrollView
                                                                .findViewById(id);
                                                        if (titlePoNumber != null) {
                                                            id = R.id.txt_adminNote;
                                                            TextView adminNote = (TextView) nestedScrollView
                                                                    .findViewById(id);
                                                            if (adminNote != null) {
                                                                id = R.id.txt_billing_address;
                                                                TextView billingAddress = (TextView) nestedScrollView
                                                                        .findViewById(id);
                                                                if (billingAddress != null) {
                                                                    id = R.id.txtClient;
                                                                    TextView txtClient = (TextView) nestedScrollView
                                                                            .findViewById(id);
                                                                    if (txtClient != null) {
                                                                        id = R.id.txt_clientNote;
                                                                        TextView clientNote = (TextView) nestedScrollView
                                                                                .findViewById(id);
                                                                        if (clientNote != null) {
                                                                            id = R.id.txt_job_number;
                                                                            TextView job_number = (TextView) nestedScrollView
                                                                                    .findViewById(id);
                                                                            if (job_number != null) {
                                                                                id = R.id.txt_po_Numeber;
                                                                                TextView po_Numeber = (TextView) nestedScrollView
                                                                                        .findViewById(id);
                                                                                if (po_Numeber != null) {
                                                                                    id = R.id.txt_property_address;
                                                                                    TextView propertyAddress = (TextView) nestedScrollView
                                                                                            .findViewById(id);
                                                                                    if (propertyAddress != null) {
                                                                                        id = R.id.txt_terms_condition;
                                                                                        TextView termsCondition = (TextView) nestedScrollView
                                                                                                .findViewById(id);
                                                                                        if (termsCondition != null) {
                                                                                            id = R.id.txt_terms_title;
                                                                                            TextView termsTitle = (TextView) nestedScrollView
                                                                                                    .findViewById(id);
                                                                                            if (termsTitle != null) {
                                                                                                // The binding takes the root and every checked view
                                                                                                // in the lookup order. onViewCreated later reads the
                                                                                                // billing, property, job, terms and contract-arrow
                                                                                                // views from it rather than looking them up again.
                                                                                                binding = new InvoiceScrollBinding(
                                                                                                        (NestedScrollView) nestedScrollView,
                                                                                                        admin,
                                                                                                        billing,
                                                                                                        client,
                                                                                                        property,
                                                                                                        termcondn,
                                                                                                        rl_client, rl_expirydate,
                                                                                                        rl_jobView,
                                                                                                        see_client_arrow,
                                                                                                        see_contract_arrow, titleClient, titleJob,
                                                                                                        titlePoNumber,
                                                                                                        adminNote,
                                                                                                        billingAddress,
                                                                                                        txtClient,
                                                                                                        clientNote,
                                                                                                        job_number,
                                                                                                        po_Numeber,
                                                                                                        propertyAddress,
                                                                                                        termsCondition,
                                                                                                        termsTitle
                                                                                                );
                                                                                                // Returns the inflated root itself, so the view
                                                                                                // passed to onViewCreated is the same hierarchy the
                                                                                                // binding wraps.
                                                                                                return binding
                                                                                                        .rootView;
                                                                                            }
                                                                                            // Reached only when every earlier view was found but
                                                                                            // the terms title was null, because the success path
                                                                                            // returns just above.
                                                                                            missingViewName = "txtTermsTitle";
                                                                                        } else {
                                                                                            missingViewName = "txtTermsCondition";
                                                                                        }
                                                                                    } else {
                                                                                        missingViewName = "txtPropertyAddress";
                                                                                    }
                                                                                } else {
                                                                                    missingViewName = "txtPoNumeber";
                                                                                }
                                                                            } else {
                                                                                missingViewName = "txtJobNumber";
                                                                            }
                                                                        } else {
                                                                            missingViewName = "txtClientNote";
                                                                        }
                                                                    } else {
                                                                        missingViewName = "txtClient";
                                                                    }
                                                                } else {
                                                                    missingViewName = "txtBillingAddress";
                                                                }
                                                            } else {
                                                                missingViewName = "txtAdminNote";
                                                            }
                                                        } else {
                                                            missingViewName = "titlePoNumber";
                                                        }
                                                    } else {
                                                        missingViewName = "titleJob";
                                                    }
                                                } else {
                                                    missingViewName = "titleClient";
                                                }
                                            } else {
                                                missingViewName = "seeContractArrow";
                                            }
                                        } else {
                                            missingViewName = "seeClientArrow";
                                        }
                                    } else {
                                        missingViewName = "rlJobView";
                                    }
                                } else {
                                    missingViewName = "rlExpirydate";
                                }
                            } else {
                                missingViewName = "rlClient";
                            }
                        } else {
                            missingViewName = "llTermCondition";
                        }
                    } else {
                        missingViewName = "llPropertyAddress";
                    }
                } else {
                    missingViewName = "llClientNote";
                }
            } else {
                missingViewName = "llBillingAddress";
            }
        } else {
            // The outermost else covers the first lookup. Recorded names are camel-case forms, not
            // the raw IDs: a missing ll_AdminNote is reported as llAdminNote.
            missingViewName = "llAdminNote";
        }

        // Any missing view aborts creation instead of returning a partly bound layout. For
        // example, a layout without rl_client ends here with the message "Missing required view
        // with ID: rlClient".
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingViewName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, as the fragment lifecycle requires, before the arguments are
        // read.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Runs only when arguments exist. If they lack this key, invoiceDetails becomes null
            // and onViewCreated then fills no rows.
            invoiceDetails = args.getParcelable("estimate_details");
        }
    }


    @Override
    public void onClick(View view) {
        // Only the client row and the contract row register this listener, each only when
        // onViewCreated found data for it. Any other view ID matches no case and does nothing.
        switch (view.getId()) {
            case R.id.rl_client:
                // Guards on the client ID, not the name that enabled the row. A client with a name
                // but an empty ID shows the toast instead of opening the profile.
                if (!TextUtils.isEmpty(invoiceDetails.getClientId())) {
                    // context was set in onViewCreated before the listener was attached, so it is
                    // available whenever a click reaches here.
                    Intent i = new Intent(context, ClientProfileActivity.class);
                    i.putExtra("client_id", invoiceDetails.getClientId());
                    startActivity(i);
                } else {
                    Toast.makeText(context, "something wrong with client details", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_term_condition:
                // The contract row becomes clickable when either the title or the description is
                // present. A contract with only a title therefore lands on this toast.
                if (!TextUtils.isEmpty(invoiceDetails.getTerm_contracts_description())) {
                    ContractPreviewActivity.start(context, invoiceDetails.getTerm_contracts_description());
                } else {
                    Toast.makeText(context, "something wrong with contract details", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Keeps the view returned by onCreateView and its context for onClick, the string
        // formatting and the style calls below.
        rootView = view;
        context = view.getContext();
        // These lookups find the same views the binding holds, because onViewCreated receives the
        // root returned from onCreateView.
        clientTextView = rootView.findViewById(R.id.txtClient);
        poNumberTextView = (TextView) rootView.findViewById(R.id.txt_po_Numeber);

        clientNoteTextView = (TextView) rootView.findViewById(R.id.txt_clientNote);
        adminNoteTextView = (TextView) rootView.findViewById(R.id.txt_adminNote);


        TextView termsConditionTextView = (TextView) rootView.findViewById(R.id.txt_terms_condition);
        // The client row and arrow are kept as fields so their listener and visibility can follow
        // whether a client name exists.
        clientRow = rootView.findViewById(R.id.rl_client);
        clientArrow = rootView.findViewById(R.id.see_client_arrow);

        // Null when the arguments carried no "estimate_details" parcelable. Every row then keeps
        // its layout defaults and no click listener is attached.
        if (invoiceDetails != null) {
            if (!TextUtils.isEmpty(invoiceDetails.getClientName())) {
                // Each field follows the same pattern. When data is present it gets the data style
                // and its value; otherwise it gets the no-data style and the therisNoAdded string
                // formatted with a field label and "Invoice".
                clientTextView.setTextAppearance(context, R.style.data_available_style);
                clientTextView.setText(invoiceDetails.getClientName());
                clientRow.setOnClickListener(this);
                clientArrow.setVisibility(View.VISIBLE);
            } else {
                // With the arrow hidden and no listener attached, the client row stays inert when
                // there is no name.
                clientArrow.setVisibility(View.GONE);
                clientTextView.setTextAppearance(context, R.style.no_data_available_style);
                String value = String
                        .format(getString(R.string.therisNoAdded), "Client",
                                "Invoice");
                clientTextView.setText(value);
            }

            // The billing address counts as absent when it is null or when its formatted text is
            // blank after trimming. An address object with every part empty still shows the
            // placeholder, and the address is formatted again for display.
            if (invoiceDetails.getBilling_address() == null || TextUtils.isEmpty(CommonUtils.formatAddress(invoiceDetails.getBilling_address()).trim())) {
                binding.txtBillingAddress.setTextAppearance(context, R.style.no_data_available_style);
                String value = String
                        .format(getString(R.string.therisNoAdded), "billing address",
                                "Invoice");
                binding.txtBillingAddress.setText(value);
            } else {
                binding.txtBillingAddress.setTextAppearance(context, R.style.data_available_style);
                binding.txtBillingAddress.setText(CommonUtils.formatAddress(invoiceDetails.getBilling_address()));
            }


            //Property address
            if (!TextUtils.isEmpty(invoiceDetails.getStreet1())) {
                // Only street1 decides whether the property address is shown. The remaining parts
                // go into a PropertiesList and are formatted together even if some are empty.
                binding.txtPropertyAddress.setTextAppearance(context, R.style.data_available_style);
                binding.txtPropertyAddress.setText(CommonUtils.formatAddress(new PropertiesList(invoiceDetails.getStreet1(), invoiceDetails.getStreet_2(), invoiceDetails.getCity(), invoiceDetails.getState(), invoiceDetails.getZip(), invoiceDetails.getCountryName())));
            } else {
                binding.txtPropertyAddress.setTextAppearance(context, R.style.no_data_available_style);
                String value = String
                        .format(getString(R.string.therisNoAdded), "Property Address",
                                "Invoice");
                binding.txtPropertyAddress.setText(value);
            }


            //Purchase order number
            if (!TextUtils.isEmpty(invoiceDetails.getPoNumber())) {
                // The PO number is shown exactly as received.
                poNumberTextView.setTextAppearance(context, R.style.data_available_style);
                poNumberTextView.setText(invoiceDetails.getPoNumber());
            } else {
                poNumberTextView.setTextAppearance(context, R.style.no_data_available_style);
                String value = String
                        .format(getString(R.string.therisNoAdded), "PO number ",
                                "Invoice");
                poNumberTextView.setText(value);
            }

            //Job View
            if (!CommonUtils.nullToEmpty(invoiceDetails.getJobId()).isEmpty() &&
                    !CommonUtils.nullToEmpty(invoiceDetails.getJobDisplayName()).isEmpty()) {
                // The job row appears only when both the job ID and the display name are
                // non-empty. A job with an ID but no display name hides the whole row.
                binding.rlJobView.setVisibility(View.VISIBLE);
                binding.txtJobNumber.setTextAppearance(context, R.style.data_available_style);
                binding.txtJobNumber.setText(invoiceDetails.getJobDisplayName());
            } else {
                // GONE removes the job row from the layout entirely, so no placeholder text is
                // shown for a missing job.
                binding.rlJobView.setVisibility(View.GONE);
            }


            //Client Note
            if (!TextUtils.isEmpty(invoiceDetails.getClientNote())) {
                // The client note is shown as received, with the data style.
                clientNoteTextView.setTextAppearance(context, R.style.data_available_style);
                clientNoteTextView.setText(invoiceDetails.getClientNote());
            } else {
                clientNoteTextView.setTextAppearance(context, R.style.no_data_available_style);
                String value = String
                        .format(getString(R.string.therisNoAdded), "client note",
                                "Invoice");
                clientNoteTextView.setText(value);
            }

            //Admin Note
            if (!TextUtils.isEmpty(invoiceDetails.getAdminNote())) {
                // The admin note is shown as received, with the data style.
                adminNoteTextView.setTextAppearance(context, R.style.data_available_style);
                adminNoteTextView.setText(invoiceDetails.getAdminNote());
            } else {
                adminNoteTextView.setTextAppearance(context, R.style.no_data_available_style);
                String value = String
                        .format(getString(R.string.therisNoAdded), "admin note",
                                "Invoice");
                adminNoteTextView.setText(value);
            }


            //Contract Details
            if (TextUtils.isEmpty(invoiceDetails.getTerm_contracts_title()) &&
                    TextUtils.isEmpty(invoiceDetails.getTerm_contracts_description())) {

                // Reached only when both title and description are empty. The title view is
                // removed, the placeholder goes into the description view, and with no listener
                // the contract row is not clickable.
                binding.txtTermsTitle.setVisibility(View.GONE);
                binding.txtTermsCondition.setTextAppearance(context, R.style.no_data_available_style);
                String value = String
                        .format(getString(R.string.therisNoAdded), "No Contract",
                                "Invoice");
                binding.txtTermsCondition.setText(value);
                binding.seeContractArrow.setVisibility(View.GONE);
            } else {
                // Either part present takes this branch. The missing part is set to an empty
                // string, so a title with no description shows the title above an empty text.
                binding.txtTermsCondition.setTextAppearance(context, R.style.data_available_style);
                if (!TextUtils.isEmpty(invoiceDetails.getTerm_contracts_title())) {
                    // Formatting with "%s" passes the title text through unchanged.
                    binding.txtTermsTitle.setText(String
                            .format("%s", invoiceDetails.getTerm_contracts_title()));
                } else {
                    binding.txtTermsTitle.setText(String
                            .format("%s", ""));
                }

                if (!TextUtils.isEmpty(invoiceDetails.getTerm_contracts_description())) {
                    binding.txtTermsCondition.setText(String
                            .format("%s", invoiceDetails.getTerm_contracts_description()));
                } else {
                    binding.txtTermsCondition.setText(String
                            .format("%s", ""));
                }


                // Attaching the listener lets onClick open the contract preview, which still
                // requires a non-empty description.
                binding.llTermCondition.setOnClickListener(this);
                binding.seeContractArrow.setVisibility(View.VISIBLE);
            }
        }

    }
}
