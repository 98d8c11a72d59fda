/*
 * Shows one client's contact details, company, billing address and sync status from a
 * ClientDetailsModel passed in the fragment arguments, and lets the user start a phone dial or an
 * email from the contact rows. onCreateView inflates the layout, checks that every required view
 * is present and wraps them in a SummaryPanelBinding. onViewCreated then runs, looks up its own
 * view references and fills each section, using the binding only for the sync row. Taps on the
 * contact and mail rows reach onClick, which reads the same clientDetails that onViewCreated
 * loaded, so those taps depend on onViewCreated having run first.
 */
package app.client.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import norrizo.app.Models.ClientModel.ClientDetailsModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.R;

import com.google.gson.JsonObject;
import app.util.CommonUtils;

import app.session.AppPreferences;
import app.ui.binding.SummaryPanelBinding;

/**
 * The fragment is its own click listener for both contact rows, so a single onClick switches on
 * the id of the view that was tapped.
 */
public class ClientProfileFragment extends Fragment implements View.OnClickListener
{
    /**
     * Set from the root view in onViewCreated and reused by onClick to look for a dialer; it is
     * null until onViewCreated has run.
     */
    public Context context;
    public View rootView;
    public AppCompatTextView mobileText, emailText, noCompanyText, websiteText, noBillingText, addressText, companyNameText;
    public ConstraintLayout contactLayout, mailLayout;
    /**
     * Starts as an empty model and is replaced by the argument parcel in onViewCreated. Every
     * section and both click actions read from it, so its getters must return non-null strings for
     * the trim and equalsIgnoreCase calls below.
     */
    public ClientDetailsModel clientDetails = new ClientDetailsModel();
    public LinearLayoutCompat companyDetailsLayout;
    /**
     * Assigned in onCreateView only when every required view is found. onViewCreated uses it for
     * the sync row and relies on the lifecycle calling onCreateView first.
     */
    public SummaryPanelBinding binding;

    /**
     * Wires the click listeners, reads the client and fills each panel in turn. Each section
     * chooses between real data and a placeholder on its own, so an empty field in one section
     * never hides another section.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        // The root view and its context are kept in fields because onClick needs the context later
        // to ask the package manager for a dialer.
        rootView = view;
        context = rootView.getContext();
        mobileText = rootView.findViewById(R.id.txt_mobile);
        emailText = rootView.findViewById(R.id.txt_email);
        noCompanyText = rootView.findViewById(R.id.txt_noDataCompanyDetails);
        companyNameText = rootView.findViewById(R.id.txt_company_name);
        websiteText = rootView.findViewById(R.id.txt_website);
        companyDetailsLayout = rootView.findViewById(R.id.ll_compantDetails);
        noBillingText = rootView.findViewById(R.id.txt_noBillingAddress);
        addressText = rootView.findViewById(R.id.txt_address);
        contactLayout = rootView.findViewById(R.id.cl_contact);
        // Both rows route to this fragment's onClick, which tells them apart by view id.
        contactLayout.setOnClickListener(this);
        mailLayout = rootView.findViewById(R.id.cl_mail);
        mailLayout.setOnClickListener(this);

        // Expects a ClientDetails parcelable in the arguments; without arguments or without that
        // key, the first getter call below fails.
        clientDetails = getArguments().getParcelable("ClientDetails");

        // The number is trimmed before the check, so a value made only of spaces counts as
        // missing; for example "  " trims to "" and the placeholder branch runs.
        if (!TextUtils.isEmpty(clientDetails.getPhonenumber().trim()))
        {
            mobileText.setTextAppearance(context, R.style.data_available_style);
            // The watcher is attached before setText so the number being set is formatted too,
            // using US rules; for example the digits 5551234567 are shown grouped as (555)
            // 123-4567.
            mobileText.addTextChangedListener(new PhoneNumberFormattingTextWatcher("US"));
            mobileText.setText(clientDetails.getPhonenumber());
        }
        else
        {
            mobileText.setTextAppearance(context, R.style.no_data_available_style);
            // Fills the therisNo format resource with the field label and the owner type, so one
            // resource serves every empty-field message on this screen.
            mobileText.setText(String.format(getString(R.string.therisNo), "mobile number", "Client"));
        }

        // Unlike the phone number, the email is not trimmed, so an address made only of spaces is
        // shown as it is.
        if (!TextUtils.isEmpty(clientDetails.getEmail()))
        {
            emailText.setTextAppearance(context, R.style.data_available_style);
            emailText.setText(clientDetails.getEmail());
        }
        else
        {
            emailText.setTextAppearance(context, R.style.no_data_available_style);
            emailText.setText(String.format(getString(R.string.therisNo), "email address", "Client"));
        }

        // The company panel is hidden only when both the company and the website are empty. If
        // either one has text, the panel shows and the empty one gets a dash.
        if (clientDetails.getCompany().equalsIgnoreCase("") && clientDetails.getWebsite().equalsIgnoreCase(""))
        {
            noCompanyText.setVisibility(View.VISIBLE);
            companyDetailsLayout.setVisibility(View.GONE);
        }
        else
        {
            noCompanyText.setVisibility(View.GONE);
            companyDetailsLayout.setVisibility(View.VISIBLE);
            // Example: a company name with an empty website shows the name and a dash in the
            // website row.
            if (clientDetails.getCompany().equalsIgnoreCase(""))
            {
                companyNameText.setText("-");
            }
            else
            {
                companyNameText.setText(clientDetails.getCompany());
            }

            // The website is filled on its own branch, so a website with no company still shows,
            // with a dash for the company name.
            if (clientDetails.getWebsite().equalsIgnoreCase(""))
            {
                websiteText.setText("-");
            }
            else
            {
                websiteText.setText(clientDetails.getWebsite());
            }
        }

        // Only the first street line decides: with an empty street the whole address is hidden,
        // even if city, state or zip are filled.
        if (clientDetails.getBilling_street().equalsIgnoreCase(""))
        {
            noBillingText.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.GONE);
        }
        else
        {
            noBillingText.setVisibility(View.GONE);
            addressText.setVisibility(View.VISIBLE);

            // Packs street, second street, city, state, zip and country name into a
            // PropertiesList, the form that CommonUtils.formatAddress takes to build the display
            // text.
            PropertiesList propertiesList = new PropertiesList(clientDetails.getBilling_street(),
                    clientDetails.getBilling_street2(),
                    clientDetails.getBilling_city(),
                    clientDetails.getBilling_state(),
                    clientDetails.getBilling_zip(),
                    clientDetails.getBilling_country_name());
            /* set address */
            addressText.setText(CommonUtils.formatAddress(propertiesList));
        }

        // The sync row shows only when the signed-in user's QuickBookSync permission is the string
        // "1" and the client has a non-empty sync status. Every other case hides it.
        AppPreferences appPreferences = new AppPreferences(context);
        if (appPreferences.getUserDetails().getOtherPermission().getQuickBookSync().equalsIgnoreCase("1"))
        {
            // Null sync details and an empty status both fall through to the hidden branch.
            if (clientDetails.getQbDetails() != null && !TextUtils.isEmpty(clientDetails.getQbDetails().getQbSyncStatus()))
            {
                binding.buttonRow.setVisibility(View.VISIBLE);
                // Maps the status to a JsonObject of colors. Only its background entry is used
                // here, read as an int color to tint the status icon.
                JsonObject status = CommonUtils.getStatusColors(clientDetails.getQbDetails().getQbSyncStatus());
                binding.statusIcon.setBackgroundTintList(ColorStateList.valueOf(status.get("background").getAsInt()));
                binding.statusText.setText(clientDetails.getQbDetails().getQbSyncMessage());
            }
            else
            {
                // The client has no sync status to show, so the row is removed from the layout
                // rather than left blank.
                binding.buttonRow.setVisibility(View.GONE);
            }
        }
        else
        {
            binding.buttonRow.setVisibility(View.GONE);
        }
    }

    /**
     * Handles both contact rows. Each action does nothing when its field is empty, so the
     * placeholder text is never dialed or mailed.
     */
    @Override
    public void onClick(View v)
    {
        // The ids match the two rows registered in onViewCreated; any other view falls to the
        // default branch and is ignored.
        switch (v.getId())
        {
            case R.id.cl_contact:
            {
                // Checked without trim, unlike in onViewCreated, so only a fully empty number
                // skips the dial.
                if (!TextUtils.isEmpty(clientDetails.getPhonenumber()))
                {
                    // A bare tel: intent checks whether any app can handle ACTION_DIAL; with no
                    // dialer installed, the tap does nothing.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
                    if (callIntent.resolveActivity(context.getPackageManager()) != null)
                    {
                        try
                        {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call.
                            Uri call = Uri.parse("tel:" + clientDetails.getPhonenumber());
                            Intent surf = new Intent(Intent.ACTION_DIAL, call);
                            startActivity(surf);
                        }
                        catch (SecurityException e)
                        {
                            // A SecurityException from starting the activity is shown to the user
                            // as a long toast instead of ending the app.
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
            }

            case R.id.cl_mail:
            {
                if (!TextUtils.isEmpty(clientDetails.getEmail()))
                {
                    // The recipient goes into EXTRA_EMAIL as a one-element String array, the form
                    // that extra takes; the subject and body are left empty.
                    Intent email = new Intent(Intent.ACTION_SEND);
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{clientDetails.getEmail()});
                    email.putExtra(Intent.EXTRA_SUBJECT, "");
                    email.putExtra(Intent.EXTRA_TEXT, "");
                    email.putExtra(Intent.EXTRA_CC, "");
                    email.setType("text/html");
                    // Setting the package limits the intent to the Gmail app, so the chooser
                    // offers only targets from that package.
                    email.setPackage("com.google.android.gm");
                    startActivity(Intent.createChooser(email, "Send mail"));
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Inflates the profile layout and checks, in a fixed order, that each view the binding needs
     * is present. The first missing view stops the method with a NullPointerException that names
     * it.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without a parent, so the root's own layout_ attributes are not applied here;
        // the lint warnings about this are suppressed for this line only.
        @SuppressLint(
                {"InflateParams", "LocalSuppress"}) View view = inflater.inflate(R.layout.fragment_profile, null, false);
        // id holds the view currently being looked up; missingId records the name of the first
        // view that is not found.
        int id;
        String missingId;
        id = R.id.appCompatImageView7;
        AppCompatImageView appCompatImageView7 = view.findViewById(id);
        if (appCompatImageView7 != null)
        {
            id = R.id.appCompatImageView8;
            AppCompatImageView appCompatImageView8 = view.findViewById(id);
            if (appCompatImageView8 != null)
            {
                id = R.id.cl_contact;
                ConstraintLayout clContact = view.findViewById(id);
                if (clContact != null)
                {
                    id = R.id.cl_mail;
                    ConstraintLayout clMail = view.findViewById(id);
                    if (clMail != null)
                    {
                        id = R.id.img_email;
                        AppCompatImageView imgEmail = view.findViewById(id);
                        if (imgEmail != null)
                        {
                            id = R.id.img_mail;
                            AppCompatImageView imgMail = view.findViewById(id);
                            if (imgMail != null)
                            {
                                id = R.id.linearLayoutCompat6;
                                LinearLayoutCompat linearLayoutCompat6 = view.findViewById(id);
                                if (linearLayoutCompat6 != null)
                                {
                                    id = R.id.ll_compantDetails;
                                    LinearLayoutCompat llCompantDetails = view.findViewById(id);
                                    if (llCompantDetails != null)
                                    {
                                        id = R.id.ll_companyInfo;
                                        LinearLayoutCompat llCompanyInfo = view.findViewById(id);
                                        if (llCompanyInfo != null)
                                        {
                                            id = R.id.ll_contactDetails;
                                            LinearLayoutCompat llContactDetails = view.findViewById(id);
                                            if (llContactDetails != null)
                                            {
                                                id = R.id.ll_contactInfo;
                                                LinearLayoutCompat llContactInfo = view.findViewById(id);
                                                if (llContactInfo != null)
                                                {
                                                    id = R.id.qbSync_ll;
                                                    LinearLayoutCompat qbSyncLl = view.findViewById(id);
                                                    if (qbSyncLl != null)
                                                    {
                                                        id = R.id.sync_msg;
                                                        TextView syncMsg = view.findViewById(id);
                                                        if (syncMsg != null)
                                                        {
                                                            id = R.id.sync_status;
                                                            ImageView syncStatus = view.findViewById(id);
                                                            if (syncStatus != null)
                                                            {
                                                                id = R.id.txt_address;
                                                                AppCompatTextView txtAddress = view.findViewById(id);
                                                                if (txtAddress != null)
                                                                {
                                                                    id = R.id.txt_company_name;
                                                                    AppCompatTextView txtCompanyName = view.findViewById(id);
                                                                    if (txtCompanyName != null)
                                                                    {
                                                                        id = R.id.txt_email;
                                                                        AppCompatTextView txtEmail = view.findViewById(id);
                                                                        if (txtEmail != null)
                                                                        {
                                                                            id = R.id.txt_mobile;
                                                                            AppCompatTextView txtMobile = view.findViewById(id);
                                                                            if (txtMobile != null)
                                                                            {
                                                                                id = R.id.txt_noBillingAddress;
                                                                                AppCompatTextView txtNoBillingAddress = view.findViewById(id);
                                                                                if (txtNoBillingAddress != null)
                                                                                {
                                                                                    id = R.id.txt_noDataCompanyDetails;
                                                                                    AppCompatTextView txtNoDataCompanyDetails = view.findViewById(id);
                                                                                    if (txtNoDataCompanyDetails != null)
                                                                                    {
                                                                                        id = R.id.txt_website;
                                                                                        AppCompatTextView txtWebsite = view.findViewById(id);
                                                                                        if (txtWebsite != null)
                                                                                        {
                                                                                            id = R.id.view;
                                                                                            View view1 = view.findViewById(id);
                                                                                            if (view1 != null)
                                                                                            {
                                                                                                id = R.id.view1;
                                                                                                View view2 = view.findViewById(id);
                                                                                                if (view2 != null)
                                                                                                {
                                                                                                    id = R.id.view3;
                                                                                                    View view3 = view.findViewById(id);
                                                                                                    if (view3 != null)
                                                                                                    {
                                                                                                        // Reached only when all twenty-four views were
                                                                                                        // found. The root is cast to ConstraintLayout, so
                                                                                                        // the layout's root element must be one.
                                                                                                        binding = new SummaryPanelBinding((ConstraintLayout)view, appCompatImageView7, appCompatImageView8, clContact, clMail, imgEmail, imgMail, linearLayoutCompat6, llCompantDetails, llCompanyInfo, llContactDetails, llContactInfo, qbSyncLl, syncMsg, syncStatus, txtAddress, txtCompanyName, txtEmail, txtMobile, txtNoBillingAddress, txtNoDataCompanyDetails, txtWebsite, view1, view2, view3);
                                                                                                        // The binding's root becomes the fragment view that
                                                                                                        // onViewCreated then receives.
                                                                                                        return binding.getRoot();
                                                                                                    }
                                                                                                    // Each else branch names the view whose lookup
                                                                                                    // failed. For example, if every view up to
                                                                                                    // txt_mobile exists but txt_mobile does not,
                                                                                                    // missingId becomes "txtMobile" and no later lookup
                                                                                                    // runs.
                                                                                                    missingId = "view3";
                                                                                                }
                                                                                                else
                                                                                                {
                                                                                                    missingId = "view1";
                                                                                                }
                                                                                            }
                                                                                            else
                                                                                            {
                                                                                                missingId = "view";
                                                                                            }
                                                                                        }
                                                                                        else
                                                                                        {
                                                                                            missingId = "txtWebsite";
                                                                                        }
                                                                                    }
                                                                                    else
                                                                                    {
                                                                                        missingId = "txtNoDataCompanyDetails";
                                                                                    }
                                                                                }
                                                                                else
                                                                                {
                                                                                    missingId = "txtNoBillingAddress";
                                                                                }
                                                                            }
                                                                            else
                                                                            {
                                                                                missingId = "txtMobile";
                                                                            }
                                                                        }
                                                                        else
                                                                        {
                                                                            missingId = "txtEmail";
                                                                        }
                                                                    }
                                                                    else
                                                                    {
                                                                        missingId = "txtCompanyName";
                                                                    }
                                                                }
                                                                else
                                                                {
                                                                    missingId = "txtAddress";
                                                                }
                                                            }
                                                            else
                                                            {
                                                                missingId = "syncStatus";
                                                            }
                                                        }
                                                        else
                                                        {
                                                            missingId = "syncMsg";
                                                        }
                                                    }
                                                    else
                                                    {
                                                        missingId = "qbSyncLl";
                                                    }
                                                }
                                                else
                                                {
                                                    missingId = "llContactInfo";
                                                }
                                            }
                                            else
                                            {
                                                missingId = "llContactDetails";
                                            }
                                        }
                                        else
                                        {
                                            missingId = "llCompanyInfo";
                                        }
                                    }
                                    else
                                    {
                                        missingId = "llCompantDetails";
                                    }
                                }
                                else
                                {
                                    missingId = "linearLayoutCompat6";
                                }
                            }
                            else
                            {
                                missingId = "imgMail";
                            }
                        }
                        else
                        {
                            missingId = "imgEmail";
                        }
                    }
                    else
                    {
                        missingId = "clMail";
                    }
                }
                else
                {
                    missingId = "clContact";
                }
            }
            else
            {
                missingId = "appCompatImageView8";
            }
        }
        else
        {
            missingId = "appCompatImageView7";
        }
        // Only reached after a failed lookup, so missingId is set on every path that gets here;
        // for example the message reads "Missing required view with ID: view3".
        String message = "Missing required view with ID: ";
        message += missingId;
        throw new NullPointerException(message);
    }
}
