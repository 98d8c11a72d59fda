/*
 * Shows the secondary details of an estimate in a scrolling view: type, dates, client, property
 * address, admin and client notes, and terms. onCreateView inflates the layout and wraps its views
 * in a DetailScrollBinding, and throws if any view is missing. onViewCreated then reads the
 * estimate from the "estimate_details" argument, gives every field a no-data message, and
 * overwrites each field the estimate supplies. The client, property and terms rows get this
 * fragment as their click listener only when they have content, and onClick then opens the client
 * profile or the contract preview. Order matters: onViewCreated needs the binding from
 * onCreateView, and onClick needs the context and estimate set in onViewCreated.
 */
package app.estimate.areas;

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

import app.ui.binding.DetailScrollBinding;
import app.util.CommonUtils;

import norrizo.app.R;
import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.SignatureFeature.ContractPreviewActivity;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimate;

/**
 * Implements View.OnClickListener itself, so onViewCreated can register the fragment directly on
 * each clickable row.
 */
public class EstimateDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the estimate parsed from the arguments bundle, and stays null when that bundle or key
     * is absent. onClick dereferences it without a check, which works because click listeners are
     * registered only inside the non-null branch of onViewCreated.
     */
    public DetailsOfDetailsEstimate estimate;
    /**
     * Assigned in onCreateView just before the root view is returned; onViewCreated reads it with
     * no null check, so it relies on onCreateView having completed.
     */
    public DetailScrollBinding binding;

    /**
     * Taken from the created view and used for starting activities, showing toasts and applying
     * text appearances.
     */
    public Context context;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so the
     * estimate travels in the arguments bundle rather than through constructor parameters.
     */
    public EstimateDetailsFragment() {
    }

    @Override
    public void onClick(View view) {
        // Any id other than the three cases below falls through the switch and does nothing.
        switch (view.getId()) {
            // The client row and the property row share one branch, so a tap on either opens the
            // same client profile.
            case R.id.rl_client:
            case R.id.rl_property:
                Intent clientIntent = new Intent(context, ClientProfileActivity.class);
                // Only the client id is passed; the profile screen receives nothing about the
                // selected property.
                clientIntent.putExtra("client_id",estimate.getClientId());
                startActivity(clientIntent);
                break;
            case R.id.ll_term_condition:
                // The terms row is clickable whenever a title or a description exists, but the
                // preview opens only when a description is present. For example, a title
                // "Standard" with an empty description shows the arrow, and tapping it shows this
                // toast instead.
                if (!TextUtils.isEmpty(estimate.getTerm_contracts_description())) {
                    ContractPreviewActivity.start(context,estimate.getTerm_contracts_description());
                }else {
                    Toast.makeText(context, "something wrong with contract details", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing the container with attachToRoot false gives the root its layout parameters and
        // leaves attaching the view to the fragment manager.
        View rootView = inflater.inflate(R.layout.fragment_other_details_of_detail_estimate, container, false);
        // Look up every view in turn; the name of the first missing one is reported
        String missingId = "llAdminNote";
        // The reported names are the binding's field names rather than the resource ids; for
        // example, a missing ll_AdminNote is reported as "llAdminNote".
        View llAdminNote = rootView.findViewById(R.id.ll_AdminNote);
        if (llAdminNote != null) {
            missingId = "llClientNote";
            View llClientNote = rootView.findViewById(R.id.ll_clientNote);
            if (llClientNote != null) {
                missingId = "llEstimateDate";
                View llEstimateDate = rootView.findViewById(R.id.ll_estimateDate);
                if (llEstimateDate != null) {
                    missingId = "llEstimateExpriryDate";
                    View llEstimateExpriryDate = rootView.findViewById(R.id.ll_estimate_expriry_Date);
                    if (llEstimateExpriryDate != null) {
                        missingId = "llEstimateType";
                        View llEstimateType = rootView.findViewById(R.id.ll_estimate_Type);
                        if (llEstimateType != null) {
                            missingId = "llTermCondition";
                            View llTermCondition = rootView.findViewById(R.id.ll_term_condition);
                            if (llTermCondition != null) {
                                missingId = "rlClient";
                                View rlClient = rootView.findViewById(R.id.rl_client);
                                if (rlClient != null) {
                                    missingId = "rlProperty";
                                    View rlProperty = rootView.findViewById(R.id.rl_property);
                                    if (rlProperty != null) {
                                        missingId = "rlReference";
                                        View rlReference = rootView.findViewById(R.id.rl_reference);
                                        if (rlReference != null) {
                                            missingId = "seeClientArrow";
                                            View seeClientArrow = rootView.findViewById(R.id.see_client_arrow);
                                            if (seeClientArrow != null) {
                                                missingId = "seeContractArrow";
                                                View seeContractArrow = rootView.findViewById(R.id.see_contract_arrow);
                                                if (seeContractArrow != null) {
                                                    missingId = "seePropertyArrow";
                                                    View seePropertyArrow = rootView.findViewById(R.id.see_property_arrow);
                                                    if (seePropertyArrow != null) {
                                                        missingId = "titleClient";
                                                        View titleClient = rootView.findViewById(R.id.titleClient);
                                                        if (titleClient != null) {
                                                            missingId = "titleRefrance";
                                                            View titleRefrance = rootView.findViewById(R.id.titleRefrance);
                                                            if (titleRefrance != null) {
                                                                missingId = "titleproperty";
                                                                View titleproperty = rootView.findViewById(R.id.titleproperty);
                                                                if (titleproperty != null) {
                                                                    missingId = "txtAdminNote";
                                                                    View txtAdminNote = rootView.findViewById(R.id.txt_adminNote);
                                                                    if (txtAdminNote != null) {
                                                                        missingId = "txtClient";
                                                                        View txtClient = rootView.findViewById(R.id.txtClient);
                                                                        if (txtClient != null) {
                                                                            missingId = "txtClientNote";
                                                                            View txtClientNote = rootView.findViewById(R.id.txt_clientNote);
                                                                            if (txtClientNote != null) {
                                                                                missingId = "txtEstimatedDate";
                                                                                View txtEstimatedDate = rootView.findViewById(R.id.txt_estimated_date);
                                                                                if (txtEstimatedDate != null) {
                                                                                    missingId = "txtExpiryDate";
                                                                                    View txtExpiryDate = rootView.findViewById(R.id.txtExpiryDate);
                                                                                    if (txtExpiryDate != null) {
                                                                                        missingId = "txtRefrance";
                                                                                        View txtRefrance = rootView.findViewById(R.id.txtRefrance);
                                                                                        if (txtRefrance != null) {
                                                                                            missingId = "txtTermsCondition";
                                                                                            View txtTermsCondition = rootView.findViewById(R.id.txt_terms_condition);
                                                                                            if (txtTermsCondition != null) {
                                                                                                missingId = "txtTermsTitle";
                                                                                                View txtTermsTitle= rootView.findViewById(R.id.txt_terms_title);
                                                                                                if (txtTermsTitle != null) {
                                                                                                    missingId = "txtTypeEstimate";
                                                                                                    View txtTypeEstimate = rootView.findViewById(R.id.txt_type_estimate);
                                                                                                    if (txtTypeEstimate != null) {
                                                                                                        missingId = "txtproperty";
                                                                                                        View txtproperty= rootView.findViewById(R.id.txtproperty);
                                                                                                        if (txtproperty != null) {
                                                                                                            // Every lookup succeeded, so each view is cast to
                                                                                                            // the type the binding expects. The root must be a
                                                                                                            // NestedScrollView, and a view of another type
                                                                                                            // causes a ClassCastException rather than the
                                                                                                            // missing-view error. The binding is stored in the
                                                                                                            // field before its root is returned.
                                                                                                            return (binding = new DetailScrollBinding((NestedScrollView) rootView, (LinearLayout) llAdminNote, (LinearLayout) llClientNote, (LinearLayout) llEstimateDate, (LinearLayout) llEstimateExpriryDate, (LinearLayout) llEstimateType, (LinearLayout) llTermCondition, (RelativeLayout) rlClient, (RelativeLayout) rlProperty, (RelativeLayout) rlReference, (AppCompatImageButton) seeClientArrow, (AppCompatImageButton) seeContractArrow, (AppCompatImageButton) seePropertyArrow, (TextView) titleClient, (TextView) titleRefrance, (TextView) titleproperty, (TextView) txtAdminNote, (TextView) txtClient, (TextView) txtClientNote, (TextView) txtEstimatedDate, (TextView) txtExpiryDate, (TextView) txtRefrance, (TextView) txtTermsCondition, (TextView) txtTermsTitle, (TextView) txtTypeEstimate, (TextView) txtproperty)).rootView;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and missingId still holds the name set just
        // before that lookup. If ll_estimate_Type is absent, for example, the message ends in
        // "llEstimateType" and no later view is searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Captured here rather than in onAttach; onClick and the text-appearance calls below use
        // this value.
        context = view.getContext();
        Bundle bundle = getArguments();
        // Without the bundle or the key, estimate stays null, so only the placeholders below are
        // shown and no row becomes clickable.
        if (bundle != null && bundle.containsKey("estimate_details")) {
            estimate = bundle.getParcelable("estimate_details");
        }

        // All eight text fields get their no-data string first. Each branch below calls
        // setAvailableText only for a non-empty value, so a field the estimate lacks keeps the
        // result of this first call.
        CommonUtils.setNoDataText(binding.txtTypeEstimate,getResources().getString(R.string.d_no_type_for_estimate));
        CommonUtils.setNoDataText(binding.txtEstimatedDate,getResources().getString(R.string.d_no_start_date_for_estimate));
        CommonUtils.setNoDataText(binding.txtExpiryDate,getResources().getString(R.string.d_no_end_date_for_estimate));
        CommonUtils.setNoDataText(binding.txtClient,getResources().getString(R.string.d_no_client_for_estimate));
        CommonUtils.setNoDataText(binding.txtproperty,getResources().getString(R.string.d_no_property_for_client));
        CommonUtils.setNoDataText(binding.txtAdminNote,getResources().getString(R.string.d_admin_note_for_estimate));
        CommonUtils.setNoDataText(binding.txtClientNote,getResources().getString(R.string.d_no_client_note_estimate));
        CommonUtils.setNoDataText(binding.txtTermsCondition,getResources().getString(R.string.d_no_terms_for_estimate));

        // With no estimate, the arrows keep their layout visibility and no click listener is
        // registered.
        if (estimate != null) {

            if (CommonUtils.isNotEmptyString(estimate.getEstimateType())) {
                CommonUtils.setAvailableText(binding.txtTypeEstimate,estimate.getEstimateType());
            }

            if (CommonUtils.isNotEmptyString(estimate.getEstimateDate())) {
                CommonUtils.setAvailableText(binding.txtEstimatedDate,estimate.getEstimateDate());
            }

            if (CommonUtils.isNotEmptyString(estimate.getExpiryDate())) {
                CommonUtils.setAvailableText(binding.txtExpiryDate,estimate.getExpiryDate());
            }

            // The client arrow and the click listener depend only on the client name, not the
            // client id. A missing name hides the arrow and leaves the row without this listener.
            if (CommonUtils.isNotEmptyString(estimate.getClientName())) {
                CommonUtils.setAvailableText(binding.txtClient,estimate.getClientName());
                binding.seeClientArrow.setVisibility(View.VISIBLE);
                binding.rlClient.setOnClickListener(this);
            }else
                binding.seeClientArrow.setVisibility(View.GONE);

            // The test is on the formatted address rather than on the individual parts. The
            // address is built twice, once for the check and once for display, from the same
            // estimate fields.
            if (CommonUtils.isNotEmptyString(formatPropertyAddress(estimate))){
                CommonUtils.setAvailableText(binding.txtproperty,formatPropertyAddress(estimate));
                binding.seePropertyArrow.setVisibility(View.VISIBLE);
                // The property row uses the same onClick branch as the client row, so tapping it
                // also opens the client profile.
                binding.rlProperty.setOnClickListener(this);
            }else
                binding.seePropertyArrow.setVisibility(View.GONE);

            // The two notes have no arrow or click handling; they only switch from their
            // placeholder to the estimate's text.
            if (CommonUtils.isNotEmptyString(estimate.getAdminNote())) {
                CommonUtils.setAvailableText(binding.txtAdminNote,estimate.getAdminNote());
            }

            if (CommonUtils.isNotEmptyString(estimate.getClientNote())) {
                CommonUtils.setAvailableText(binding.txtClientNote,estimate.getClientNote());
            }

            // The terms block falls back to its empty state only when both the title and the
            // description are empty. If either one exists, the else branch shows both and makes
            // the row clickable.
            if (TextUtils.isEmpty(estimate.getTerm_contracts_title()) && TextUtils.isEmpty(estimate.getTerm_contracts_description())) {
                binding.txtTermsTitle.setVisibility(View.GONE);
                binding.txtTermsCondition.setTextAppearance(context, R.style.no_data_available_style);
                // The shared therisNoAdded format string is filled with the two literals "No
                // Contract" and "Estimate" to build the empty-state sentence.
                binding.txtTermsCondition.setText(String.format(getString(R.string.therisNoAdded),"No Contract","Estimate"));
                binding.seeContractArrow.setVisibility(View.GONE);
            }else{
                // The style is switched back from the no-data appearance so the terms text looks
                // like real data, even when only the title is present.
                binding.txtTermsCondition.setTextAppearance(context, R.style.data_available_style);
                // An empty or null title becomes "" through the ternary, so the view shows blank
                // text rather than "null".
                binding.txtTermsTitle.setText(String.format("%s", TextUtils.isEmpty(estimate.getTerm_contracts_title()) ? "" :estimate.getTerm_contracts_title()));
                binding.txtTermsCondition.setText(String.format("%s", TextUtils.isEmpty(estimate.getTerm_contracts_description()) ? "" : estimate.getTerm_contracts_description()));
                // Registered for a title alone too; onClick then checks the description again
                // before opening the preview.
                binding.llTermCondition.setOnClickListener(this);
                binding.seeContractArrow.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Wraps the estimate's street1, street2, city, state, zip and country name, in that order,
     * into a PropertiesList and lets CommonUtils.formatAddress build the display string;
     * onViewCreated tests this result for emptiness.
     */
    public final String formatPropertyAddress(DetailsOfDetailsEstimate estimate) {
        return CommonUtils.formatAddress(new PropertiesList(
                estimate.getStreet1(), estimate.getStreet2(), estimate.getCity()
                , estimate.getState(), estimate.getZip(), estimate.getCountryName()));
    }

}
