/*
 * Fills a lead profile screen from a GetLeadDetails object: onCreateView builds the binding from
 * the layout, then onViewCreated reads the lead from the arguments and writes each field. Each
 * field shows the lead's value in one text style, or a fixed message in another when the value is
 * null or empty. The phone text and its icon share one DialClickListener, which reads lead and
 * context straight from this fragment at click time, and the email text and icon share one handler
 * that opens a mail composer.
 */
package leads.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import norrizo.app.R;
import norrizo.app.ResponseModels.LeadDetails.GetLeadDetails.GetLeadDetails;

import app.ui.binding.FragmentProfileLeadBinding;

/**
 * Displays the lead's contact, address, company, website and description. The lead is kept in
 * the arguments, so a fragment the system rebuilds through the no-arg constructor reads it back.
 */
public class LeadProfileFragment extends Fragment {
    /**
     * Looked up by id in onViewCreated although the binding holds the same view as txtMobile.
     */
    public AppCompatTextView phoneText;
    public Context context;
    public View rootView;
    /**
     * DialClickListener reads this at click time, so it has to stay set while the view is shown.
     */
    public GetLeadDetails lead;
    public FragmentProfileLeadBinding binding;

    /**
     * Used when the system recreates the fragment; lead then comes only from the "lead" argument.
     */
    public LeadProfileFragment() {

    }

    /**
     * putParcelable requires the lead to be Parcelable; onViewCreated reads it back under the same
     * key.
     */
    public LeadProfileFragment(GetLeadDetails lead) {
        this.lead = lead;
        Bundle arguments = new Bundle();
        arguments.putParcelable("lead", lead);
        setArguments(arguments);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // DialClickListener also uses this context to reach the package manager.
        context = view.getContext();
        rootView = view;
        // The argument copy replaces the constructor's value, so a recreated fragment gets its
        // lead back; with no arguments, lead keeps whatever the constructor set.
        if (getArguments() != null) {
            lead = getArguments().getParcelable("lead");
        }
        phoneText = view.findViewById(R.id.txt_mobile);
        // Trimming makes a number of only spaces count as absent.
        if (!TextUtils.isEmpty(lead.getPhonenumber().trim())) {
            phoneText.setTextAppearance(context, R.style.data_available_style);
            // The watcher is added before setText, so the number is formatted in US style as it is
            // set.
            phoneText.addTextChangedListener(new PhoneNumberFormattingTextWatcher("US"));
            phoneText.setText(lead.getPhonenumber());

            // One listener serves the number and its icon, and it checks the number again when
            // clicked.
            DialClickListener dialClickListener = new DialClickListener(this);

            phoneText.setOnClickListener(dialClickListener);

            // The icon comes from the binding while the text came from findViewById; both end in
            // the same dial handler.
            binding.imgMobile.setOnClickListener(dialClickListener);
        } else {
            phoneText.setTextAppearance(context, R.style.no_data_available_style);
            // The format string is filled with two arguments, the missing item and the owner
            // label.
            phoneText.setText(String.format(getString(R.string.therisNo), "phone number", "Client"));
        }

        // Null and empty both count as missing; equalsIgnoreCase("") is only an emptiness test.
        if (lead.getEmail() != null && !lead.getEmail().equalsIgnoreCase("")) {
            binding.txtEmail.setTextAppearance(context, R.style.normal);
            binding.txtEmail.setText(lead.getEmail());

            View.OnClickListener emailOnClickListener = v -> {
                // The address goes in EXTRA_EMAIL as a one-element array, with empty subject, body
                // and CC and a text/html type.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{lead.getEmail()});
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                i.putExtra(Intent.EXTRA_CC, "");
                i.setType("text/html");
                // setPackage pins the intent to one app package, so the chooser lists only that
                // package's matching activities.
                i.setPackage("com.google.android.gm");
                startActivity(Intent.createChooser(i, "Send mail"));

            };
            binding.txtEmail.setOnClickListener(emailOnClickListener);
            binding.imgEmail.setOnClickListener(emailOnClickListener);

        } else {
            // Missing values use the semibold style and real values the normal style, here and in
            // the fields below.
            binding.txtEmail.setTextAppearance(context, R.style.semibold);
            binding.txtEmail.setText("There's no email address for this lead.");
        }


        // Both address lines must be non-empty; a lead with address "12 High St" and an empty
        // address2 shows the no-address message instead of the first line.
        if (lead.getAddress() != null && !lead.getAddress().equalsIgnoreCase("") && lead.getAddress2() != null && !lead.getAddress2().equalsIgnoreCase("")) {
            binding.txtAddress.setTextAppearance(context, R.style.normal);
            // The two lines are joined with a newline so each shows on its own row.
            binding.txtAddress.setText(lead.getAddress() + "\n" + lead.getAddress2());
        } else {
            binding.txtAddress.setTextAppearance(context, R.style.semibold);
            binding.txtAddress.setText("There's no Address for this lead.");
        }

        // Company, website and description follow the same pattern: the value in normal style, or
        // a fixed message in semibold.
        if (lead.getCompany() != null && !lead.getCompany().equalsIgnoreCase("")) {
            binding.txtCompanyName.setTextAppearance(context, R.style.normal);
            binding.txtCompanyName.setText(lead.getCompany());
        } else {
            binding.txtCompanyName.setTextAppearance(context, R.style.semibold);
            binding.txtCompanyName.setText("There's no company details for this lead.");
        }

        if (lead.getWebsite() != null && !lead.getWebsite().equalsIgnoreCase("")) {
            binding.txtWebsite.setTextAppearance(context, R.style.normal);
            // The website is shown as plain text, and the handler attached below does nothing on
            // click.
            binding.txtWebsite.setText(lead.getWebsite());

            // Clicking the website does nothing yet
            View.OnClickListener webOnClickListener = v -> {

            };

            binding.txtWebsite.setOnClickListener(webOnClickListener);

        } else {
            binding.txtWebsite.setTextAppearance(context, R.style.semibold);
            binding.txtWebsite.setText("There's no website details for this lead.");
        }

        if (lead.getDescription() != null && !lead.getDescription().equalsIgnoreCase("")) {
            binding.txtLeadDesc.setTextAppearance(context, R.style.normal);
            binding.txtLeadDesc.setText(lead.getDescription());
        } else {
            binding.txtLeadDesc.setTextAppearance(context, R.style.semibold);
            binding.txtLeadDesc.setText("There's no description details for this lead.");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root itself must be the ScrollView cast below.
        View root = getLayoutInflater().inflate(R.layout.fragment_profile_lead, null, false);
        // Name of the first required view that is missing from the layout
        String missingId;
        // Required views are checked one by one in a fixed order; the first one missing names
        // itself in missingId and ends the chain, and the binding is built only when all are
        // found.
        AppCompatImageView appCompatImageView7 = root.findViewById(R.id.appCompatImageView7);
        if (appCompatImageView7 != null) {
            AppCompatImageView imgAddress = root.findViewById(R.id.img_address);
            if (imgAddress != null) {
                AppCompatImageView imgEmail = root.findViewById(R.id.img_email);
                if (imgEmail != null) {
                    // imgMobile is the icon that onViewCreated wires to dialing, next to the phone
                    // text.
                    AppCompatImageView imgMobile = root.findViewById(R.id.img_mobile);
                    if (imgMobile != null) {
                        LinearLayoutCompat linearLayoutCompat6 = root.findViewById(R.id.linearLayoutCompat6);
                        if (linearLayoutCompat6 != null) {
                            LinearLayoutCompat llCompantDetails = root.findViewById(R.id.ll_compantDetails);
                            if (llCompantDetails != null) {
                                LinearLayoutCompat llCompanyInfo = root.findViewById(R.id.ll_companyInfo);
                                if (llCompanyInfo != null) {
                                    LinearLayoutCompat llContactDetails = root.findViewById(R.id.ll_contactDetails);
                                    if (llContactDetails != null) {
                                        LinearLayoutCompat llContactInfo = root.findViewById(R.id.ll_contactInfo);
                                        if (llContactInfo != null) {
                                            AppCompatTextView txtAddress = root.findViewById(R.id.txt_address);
                                            if (txtAddress != null) {
                                                AppCompatTextView txtCompanyName = root.findViewById(R.id.txt_company_name);
                                                if (txtCompanyName != null) {
                                                    AppCompatTextView txtEmail = root.findViewById(R.id.txt_email);
                                                    if (txtEmail != null) {
                                                        AppCompatTextView txtLeadDesc = root.findViewById(R.id.txt_lead_desc);
                                                        if (txtLeadDesc != null) {
                                                            // txt_mobile is required here even though
                                                            // onViewCreated also fetches it separately into
                                                            // phoneText.
                                                            AppCompatTextView txtMobile = root.findViewById(R.id.txt_mobile);
                                                            if (txtMobile != null) {
                                                                AppCompatTextView txtNoBillingAddress = root.findViewById(R.id.txt_noBillingAddress);
                                                                if (txtNoBillingAddress != null) {
                                                                    AppCompatTextView txtNoDataCompanyDetails = root.findViewById(R.id.txt_noDataCompanyDetails);
                                                                    if (txtNoDataCompanyDetails != null) {
                                                                        AppCompatTextView txtWebsite = root.findViewById(R.id.txt_website);
                                                                        if (txtWebsite != null) {
                                                                            // Plain View entries are checked only for presence,
                                                                            // with no subtype.
                                                                            View view = root.findViewById(R.id.view);
                                                                            if (view != null) {
                                                                                View view1 = root.findViewById(R.id.view1);
                                                                                if (view1 != null) {
                                                                                    AppCompatImageView webSite = root.findViewById(R.id.web_site);
                                                                                    if (webSite != null) {
                                                                                        // Several views passed here, such as
                                                                                        // txtNoBillingAddress and webSite, are only checked
                                                                                        // for presence; onViewCreated does not touch them.
                                                                                        binding = new FragmentProfileLeadBinding((ScrollView) root, appCompatImageView7, imgAddress, imgEmail, imgMobile, linearLayoutCompat6, llCompantDetails, llCompanyInfo, llContactDetails, llContactInfo, txtAddress, txtCompanyName, txtEmail, txtLeadDesc, txtMobile, txtNoBillingAddress, txtNoDataCompanyDetails, txtWebsite, view, view1, webSite);
                                                                                        return binding.rootView;
                                                                                    }
                                                                                    // Reached only when every earlier view was found but
                                                                                    // web_site was not.
                                                                                    missingId = "webSite";
                                                                                } else {
                                                                                    missingId = "view1";
                                                                                }
                                                                            } else {
                                                                                missingId = "view";
                                                                            }
                                                                        } else {
                                                                            missingId = "txtWebsite";
                                                                        }
                                                                    } else {
                                                                        missingId = "txtNoDataCompanyDetails";
                                                                    }
                                                                } else {
                                                                    missingId = "txtNoBillingAddress";
                                                                }
                                                            } else {
                                                                missingId = "txtMobile";
                                                            }
                                                        } else {
                                                            missingId = "txtLeadDesc";
                                                        }
                                                    } else {
                                                        missingId = "txtEmail";
                                                    }
                                                } else {
                                                    missingId = "txtCompanyName";
                                                }
                                            } else {
                                                missingId = "txtAddress";
                                            }
                                        } else {
                                            missingId = "llContactInfo";
                                        }
                                    } else {
                                        missingId = "llContactDetails";
                                    }
                                } else {
                                    missingId = "llCompanyInfo";
                                }
                            } else {
                                missingId = "llCompantDetails";
                            }
                        } else {
                            missingId = "linearLayoutCompat6";
                        }
                    } else {
                        missingId = "imgMobile";
                    }
                } else {
                    missingId = "imgEmail";
                }
            } else {
                missingId = "imgAddress";
            }
        } else {
            missingId = "appCompatImageView7";
        }
        // A layout missing only R.id.view1 ends here with the message "Missing required view with
        // ID: view1".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
