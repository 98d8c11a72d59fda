/*
 * Shows the details of one estimate as read-only rows, with a placeholder in place of each missing
 * value. The framework runs onCreate, which reads the estimate from the fragment arguments. It
 * then runs onCreateView, which inflates the layout, checks that every required view exists and
 * builds a DetailScrollBinding from them. Last it runs onViewCreated, which fills the rows from
 * the estimate and attaches click handlers. onClick opens the contract preview or the client
 * profile, or shows a toast when the needed id or text is empty. The estimate, binding and context
 * fields carry state between these callbacks.
 */
package app.estimate.details;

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

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.SignatureFeature.ContractPreviewActivity;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.R;

import app.util.CommonUtils;

import app.ui.binding.DetailScrollBinding;

/**
 * The client, property and terms rows get this fragment as click listener only inside the estimate
 * != null block, and only when their value is present. So onClick is reached for a row only after
 * that row was filled from a non-null estimate.
 */
public class EstimateDetailsFragment extends Fragment implements View.OnClickListener {
    public Context context ;
    /**
     * Starts as an empty response so the fragment has an object even without arguments. onCreate
     * may still replace it with null if the arguments lack the "estimate_details" key.
     */
    public EstimateDetailsResponse estimate = new EstimateDetailsResponse();
    /**
     * Assigned in onCreateView before the view is returned. onViewCreated reads the terms views
     * through it, so it relies on onCreateView having completed first.
     */
    public DetailScrollBinding binding;
    public View rootView;
    /**
     * These are found again by id in onViewCreated. They use the same ids the binding was built
     * from, so they refer to the same views.
     */
    public TextView txt_type_estimate,clientName,address,clientNote,adminNote,txt_estimated_date,expiryDate;
    public View see_client_arrow,see_property_arrow;
    public View rl_client;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This is the view onCreateView returned, the binding's scroll view, so every lookup below
        // searches that layout.
        rootView = view;
        // Taken from the view, not the host, and used both for text appearances and for starting
        // activities in onClick.
        context = view.getContext();

        txt_type_estimate = rootView.findViewById(R.id.txt_type_estimate);
        txt_estimated_date = rootView.findViewById(R.id.txt_estimated_date);
        expiryDate = rootView.findViewById(R.id.txtExpiryDate);
        clientName = rootView.findViewById(R.id.txtClient);
        address = rootView.findViewById(R.id.txtproperty);
        clientNote = rootView.findViewById(R.id.txt_clientNote);
        adminNote = rootView.findViewById(R.id.txt_adminNote);
        TextView terms_condition = rootView.findViewById(R.id.txt_terms_condition);

        rl_client = rootView.findViewById(R.id.rl_client);
        rootView.findViewById(R.id.rl_property);
        see_client_arrow = rootView.findViewById(R.id.see_client_arrow);
         see_property_arrow = rootView.findViewById(R.id.see_property_arrow);

        // Guards against the null that getParcelable returns when the argument key is missing. In
        // that case all rows keep their layout defaults and no click listeners are set.
        if(estimate!=null){
            // Each row follows one pattern. A non-empty value gets data_available_style and is
            // shown as is. An empty or null value gets no_data_available_style and a placeholder
            // formatted from a string resource with a field label and "Estimate".
            if (!TextUtils.isEmpty(estimate.getEstimateType())) {
                txt_type_estimate.setTextAppearance(context, R.style.data_available_style);
                txt_type_estimate.setText(estimate.getEstimateType());
            }else {
                txt_type_estimate.setTextAppearance(context, R.style.no_data_available_style);
                // Only the type row uses therisNo; the other rows use therisNoAdded with the same
                // two format arguments.
                txt_type_estimate.setText(String.format(getString(R.string.therisNo),"Type","Estimate"));
            }

            if (!TextUtils.isEmpty(estimate.getEstimateDate())) {
                txt_estimated_date.setTextAppearance(context, R.style.data_available_style);
                txt_estimated_date.setText(estimate.getEstimateDate());
            }else {
                txt_estimated_date.setTextAppearance(context, R.style.no_data_available_style);
                txt_estimated_date.setText(String.format(getString(R.string.therisNoAdded),"Start Date","Estimate"));
            }

            if (!TextUtils.isEmpty(estimate.getExpiryDate())) {
                expiryDate.setTextAppearance(context, R.style.data_available_style);
                expiryDate.setText(estimate.getExpiryDate());
            }else {
                expiryDate.setTextAppearance(context, R.style.no_data_available_style);
                expiryDate.setText(String.format(getString(R.string.therisNoAdded),"Expiry Date","Estimate"));
            }
            // The client name decides whether the row is tappable and whether its arrow shows.
            // onClick then checks the client id on its own, so a name without an id leads to a
            // toast rather than the profile.
            if (!TextUtils.isEmpty(estimate.getClientName())) {
                clientName.setTextAppearance(context, R.style.data_available_style);
                clientName.setText(estimate.getClientName());
                rl_client.setOnClickListener(this);
                    see_client_arrow.setVisibility(View.VISIBLE);
            }else {
                see_client_arrow.setVisibility(View.GONE);
                clientName.setTextAppearance(context, R.style.no_data_available_style);
                clientName.setText(String.format(getString(R.string.therisNoAdded),"Client","Estimate"));
            }
            // The property id, not the address parts, decides this branch. With an id but empty
            // street, city and other fields, the row still gets data style and whatever
            // formatAddress builds from them.
            if (!TextUtils.isEmpty(estimate.getPropertyId())) {

                address.setTextAppearance(context, R.style.data_available_style);
                // The address parts are copied into a PropertiesList only so
                // CommonUtils.formatAddress can build one display string from them.
                address.setText(CommonUtils.formatAddress(new PropertiesList(estimate.getStreet1(),estimate.getStreet2(),estimate.getCity(),estimate.getState(),estimate.getZip(),estimate.getCountryName())));
                // The property row is looked up again here rather than kept in a field. The
                // listener is set only in this branch, so rows with no property id do not react to
                // taps.
                rootView.findViewById(R.id.rl_property).setOnClickListener(this);
                see_property_arrow.setVisibility(View.VISIBLE);

            }else {
                address.setTextAppearance(context, R.style.no_data_available_style);
                address.setText(String.format(getString(R.string.therisNoAdded),"Property","Estimate"));
                see_property_arrow.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(estimate.getClientNote())) {
                clientNote.setTextAppearance(context, R.style.data_available_style);
                clientNote.setText(estimate.getClientNote());
            }else {
                clientNote.setTextAppearance(context, R.style.no_data_available_style);
                clientNote.setText(String.format(getString(R.string.therisNoAdded),"client note","Estimate"));
            }

            if (!TextUtils.isEmpty(estimate.getAdminNote())) {
                adminNote.setTextAppearance(context, R.style.data_available_style);
                adminNote.setText(estimate.getAdminNote());
            }else {
                adminNote.setTextAppearance(context, R.style.no_data_available_style);
                adminNote.setText(String.format(getString(R.string.therisNoAdded),"admin note","Estimate"));
            }

            // The placeholder appears only when both title and description are empty. If just one
            // is present, the row uses data style and the missing part is shown as "". For
            // example, title "Warranty" with no description shows the title, an empty body, and a
            // tappable row whose onClick then toasts.
            if(TextUtils.isEmpty(estimate.getTerm_contracts_title()) && TextUtils.isEmpty(estimate.getTerm_contracts_description())){
                // Hiding the title leaves only the placeholder text in the terms row.
                this.binding.txtTermsTitle.setVisibility(View.GONE);
                this.binding.txtTermsCondition.setTextAppearance(context, R.style.no_data_available_style);
                this.binding.txtTermsCondition.setText(String.format(getString(R.string.therisNoAdded),"No Contract","Estimate"));
                this.binding.seeContractArrow.setVisibility(View.GONE);
            }else {
                this.binding.txtTermsCondition.setTextAppearance(context, R.style.data_available_style);
                // The ternary turns null into "" before formatting. "%s" on a null argument would
                // print the word "null", while on a string it returns that string unchanged.
                this.binding.txtTermsTitle.setText(String.format("%s", TextUtils.isEmpty(estimate.getTerm_contracts_title()) ? "" : estimate.getTerm_contracts_title()));
                this.binding.txtTermsCondition.setText(String.format("%s", !TextUtils.isEmpty(estimate.getTerm_contracts_description()) ? estimate.getTerm_contracts_description() : ""));
                // The whole terms container is the tap target, matching the R.id.ll_term_condition
                // case in onClick.
                this.binding.llTermCondition.setOnClickListener(this);
                this.binding.seeContractArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the estimate from getArguments() under the key "estimate_details" when getArguments() is non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without a Bundle, and then the
        // empty default estimate is kept.
        if (getArguments() != null) {
            // The estimate arrives as a Parcelable under "estimate_details". A missing key yields
            // null, which onViewCreated checks for.
            estimate = getArguments().getParcelable("estimate_details");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root. That root is cast to NestedScrollView when the binding is built, which throws
        // ClassCastException if the layout root is another type.
        View viewService = inflater.inflate(R.layout.fragment_details_estimate, null, false);
        // name reported when the next required view is missing
        String missingId = "llAdminNote";
        // The lookups run one per level in a fixed order, and each deeper level runs only if the
        // previous view was found. The first null stops the chain and falls through to the throw.
        LinearLayout llAdminNote = viewService.findViewById(R.id.ll_AdminNote);
        if (llAdminNote != null) {
            missingId = "llClientNote";
            LinearLayout llClientNote = viewService.findViewById(R.id.ll_clientNote);
            if (llClientNote != null) {
                missingId = "llEstimateDate";
                LinearLayout llEstimateDate = viewService.findViewById(R.id.ll_estimateDate);
                if (llEstimateDate != null) {
                    missingId = "llEstimateExpriryDate";
                    LinearLayout llEstimateExpriryDate = viewService.findViewById(R.id.ll_estimate_expriry_Date);
                    if (llEstimateExpriryDate != null) {
                        missingId = "llEstimateType";
                        LinearLayout llEstimateType = viewService.findViewById(R.id.ll_estimate_Type);
                        if (llEstimateType != null) {
                            missingId = "llTermCondition";
                            LinearLayout llTermCondition = viewService.findViewById(R.id.ll_term_condition);
                            if (llTermCondition != null) {
                                missingId = "rlClient";
                                RelativeLayout rlClient = viewService.findViewById(R.id.rl_client);
                                if (rlClient != null) {
                                    missingId = "rlProperty";
                                    RelativeLayout rlProperty = viewService.findViewById(R.id.rl_property);
                                    if (rlProperty != null) {
                                        missingId = "rlReference";
                                        RelativeLayout rlReference = viewService.findViewById(R.id.rl_reference);
                                        if (rlReference != null) {
                                            missingId = "seeClientArrow";
                                            AppCompatImageButton seeClientArrow = viewService.findViewById(R.id.see_client_arrow);
                                            if (seeClientArrow != null) {
                                                missingId = "seeContractArrow";
                                                AppCompatImageButton seeContractArrow = viewService.findViewById(R.id.see_contract_arrow);
                                                if (seeContractArrow != null) {
                                                    missingId = "seePropertyArrow";
                                                    AppCompatImageButton seePropertyArrow = viewService.findViewById(R.id.see_property_arrow);
                                                    if (seePropertyArrow != null) {
                                                        missingId = "titleClient";
                                                        TextView titleClient = viewService.findViewById(R.id.titleClient);
                                                        if (titleClient != null) {
                                                            missingId = "titleRefrance";
                                                            TextView titleRefrance = viewService.findViewById(R.id.titleRefrance);
                                                            if (titleRefrance != null) {
                                                                missingId = "titleproperty";
                                                                TextView titleproperty = viewService.findViewById(R.id.titleproperty);
                                                                if (titleproperty != null) {
                                                                    missingId = "txtAdminNote";
                                                                    TextView txtAdminNote = viewService.findViewById(R.id.txt_adminNote);
                                                                    if (txtAdminNote != null) {
                                                                        missingId = "txtClient";
                                                                        TextView txtClient = viewService.findViewById(R.id.txtClient);
                                                                        if (txtClient != null) {
                                                                            missingId = "txtClientNote";
                                                                            TextView txtClientNote = viewService.findViewById(R.id.txt_clientNote);
                                                                            if (txtClientNote != null) {
                                                                                missingId = "txtEstimatedDate";
                                                                                TextView txtEstimatedDate = viewService.findViewById(R.id.txt_estimated_date);
                                                                                if (txtEstimatedDate != null) {
                                                                                    missingId = "txtExpiryDate";
                                                                                    TextView txtExpiryDate = viewService.findViewById(R.id.txtExpiryDate);
                                                                                    if (txtExpiryDate != null) {
                                                                                        missingId = "txtRefrance";
                                                                                        TextView txtRefrance = viewService.findViewById(R.id.txtRefrance);
                                                                                        if (txtRefrance != null) {
                                                                                            missingId = "txtTermsCondition";
                                                                                            TextView txtTermsCondition = viewService.findViewById(R.id.txt_terms_condition);
                                                                                            if (txtTermsCondition != null) {
                                                                                                missingId = "txtTermsTitle";
                                                                                                TextView txtTermsTitle = viewService.findViewById(R.id.txt_terms_title);
                                                                                                if (txtTermsTitle != null) {
                                                                                                    missingId = "txtTypeEstimate";
                                                                                                    TextView txtTypeEstimate = viewService.findViewById(R.id.txt_type_estimate);
                                                                                                    if (txtTypeEstimate != null) {
                                                                                                        missingId = "txtproperty";
                                                                                                        TextView txtproperty = viewService.findViewById(R.id.txtproperty);
                                                                                                        if (txtproperty != null) {
                                                                                                            // All 25 views are known to be non-null here, so the
                                                                                                            // binding is built with the root plus every view in
                                                                                                            // the order the DetailScrollBinding constructor
                                                                                                            // takes them.
                                                                                                            binding = new DetailScrollBinding((NestedScrollView) viewService, llAdminNote, llClientNote, llEstimateDate, llEstimateExpriryDate, llEstimateType, llTermCondition, rlClient, rlProperty, rlReference, seeClientArrow, seeContractArrow, seePropertyArrow, titleClient, titleRefrance, titleproperty, txtAdminNote, txtClient, txtClientNote, txtEstimatedDate, txtExpiryDate, txtRefrance, txtTermsCondition, txtTermsTitle, txtTypeEstimate, txtproperty);
                                                                                                            // This is the only normal return; the binding field
                                                                                                            // is already set when the framework receives the
                                                                                                            // view and calls onViewCreated.
                                                                                                            return binding.scrollView;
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
        // Reached only when some lookup returned null. For example, if the layout lacks
        // ll_term_condition, the six outer checks end there with missingId "llTermCondition", and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onClick(View view) {
        // Only three rows register this fragment as listener, so only these three ids can arrive
        // here.
        switch (view.getId()) {
            case R.id.ll_term_condition:
                // The preview receives just the description text, so a title without a description
                // cannot be opened and shows a toast instead.
                if (!TextUtils.isEmpty(estimate.getTerm_contracts_description())) {
                    ContractPreviewActivity.start(context, estimate.getTerm_contracts_description());
                } else
                    Toast.makeText(context, "something wrong with contract details", Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_client:
                // The client id is checked apart from the client name that made the row tappable.
                // A blank id gives a toast instead of an empty profile lookup.
                if (!TextUtils.isEmpty(estimate.getClientId())) {
                    Intent clientProfileIntent = new Intent(context, ClientProfileActivity.class);
                    // ClientProfileActivity receives the id under the "client_id" extra.
                    clientProfileIntent.putExtra("client_id", estimate.getClientId());
                    startActivity(clientProfileIntent);
                } else {
                    Toast.makeText(context, "something wrong with client details", Toast.LENGTH_SHORT).show();

                }
                break;
                case R.id.rl_property:
                // For the property row the only action is a toast when the property id is empty; a
                // non-empty id leaves this case without any effect.
                if (TextUtils.isEmpty(estimate.getPropertyId()))
                    Toast.makeText(context, "something wrong with property details", Toast.LENGTH_SHORT).show();
                break;


        }
    }

  }
