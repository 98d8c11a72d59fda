/*
 * Holds the views of the lead profile screen so callers can read them without repeated lookups.
 * The constructor takes all twenty-one views of the layout in one call and keeps eight of them in
 * final fields, dropping the rest. Nothing is looked up or checked here, so each field is exactly
 * the argument passed, null included.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of fragment_profile_lead: the lead's contact and company details.
 */
public final class FragmentProfileLeadBinding {
    public final ScrollView rootView;

    public final AppCompatImageView imgEmail;

    public final AppCompatImageView imgMobile;

    public final AppCompatTextView txtAddress;

    public final AppCompatTextView txtCompanyName;

    public final AppCompatTextView txtEmail;

    public final AppCompatTextView txtLeadDesc;

    public final AppCompatTextView txtWebsite;

    public FragmentProfileLeadBinding(ScrollView rootView, AppCompatImageView appCompatImageView7,
            AppCompatImageView imgAddress, AppCompatImageView imgEmail,
            AppCompatImageView imgMobile, LinearLayoutCompat linearLayoutCompat6,
            LinearLayoutCompat llCompantDetails, LinearLayoutCompat llCompanyInfo,
            LinearLayoutCompat llContactDetails, LinearLayoutCompat llContactInfo,
            AppCompatTextView txtAddress, AppCompatTextView txtCompanyName,
            AppCompatTextView txtEmail, AppCompatTextView txtLeadDesc, AppCompatTextView txtMobile,
            AppCompatTextView txtNoBillingAddress, AppCompatTextView txtNoDataCompanyDetails,
            AppCompatTextView txtWebsite, View view, View view1, AppCompatImageView webSite) {
        // Only the root and the seven views below are kept; imgAddress, webSite, txtMobile and the
        // two empty-state texts must be found again from rootView when needed.
        this.rootView = rootView;
        this.imgEmail = imgEmail;
        this.imgMobile = imgMobile;
        this.txtAddress = txtAddress;
        this.txtCompanyName = txtCompanyName;
        this.txtEmail = txtEmail;
        this.txtLeadDesc = txtLeadDesc;
        this.txtWebsite = txtWebsite;
    }
}

