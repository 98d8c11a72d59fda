/*
 * Read-only detail view of one post inspection, passed as a Parcelable under "pi_details".
 * onViewCreated looks up every row, then for each field picks either the data-available style with
 * the value or the no-data style with a formatted placeholder. Client, property and estimate rows
 * get this fragment as click listener only when their displayed value is present. onClick then
 * checks the matching id before opening the client profile or estimate screen.
 */
package app.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import norrizo.app.R;
import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Activities.Estimate.EstimateDetailsActivity;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.TorraBex.PostInspDetailsResponseModel;

import app.util.CommonUtils;

public class TorraBexDetailsFragment extends Fragment implements View.OnClickListener {
    public View rootView;
    public Context context;
    /**
     * Starts as an empty model, but onCreate overwrites it with whatever the arguments hold under
     * "pi_details", which is null if that key is absent.
     */
    public PostInspDetailsResponseModel inspectionDetails = new PostInspDetailsResponseModel();

    public TextView typeText, clientText, propertyText, estimateText;
    public TextView clientNoteText, adminNoteText;
    public View clientLayout, estimateLayout;
    /**
     * Each arrow is made visible only on a row that is given a click listener.
     */
    public View clientArrow, propertyArrow, estimateArrow;

    public TorraBexDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate( R.layout.fragment_details_post_inspection, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            inspectionDetails = getArguments().getParcelable("pi_details");
    }

    @Override
    public void onClick(View v) {
        // A branch can fire only for rows whose listener was set in onViewCreated. That depends on
        // the displayed text, not on the id checked here, so a row can show a value yet only toast
        // on tap.
        int id = v.getId();
        // The id, not the displayed number, decides whether the estimate screen opens. The id is
        // passed under EstimateDetailsActivity.EXTRA_ESTIMATE_ID.
        if (id == R.id.rl_estimate) {
            if (!TextUtils.isEmpty(inspectionDetails.getEstimateId())) {
                // The estimate details open in ShowDetailsOfDEstimate, although the extra key
                // comes from EstimateDetailsActivity.
                Intent intent = new Intent(context, ShowDetailsOfDEstimate.class);
                intent.putExtra(EstimateDetailsActivity.EXTRA_ESTIMATE_ID, inspectionDetails.getEstimateId());
                startActivity(intent);
            } else
                Toast.makeText(context, "something wrong with Estimate details", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.rl_client) {
            // The client row is tappable once a client name exists, but the profile opens only if
            // the client id is also non-empty; the id is passed under "client_id".
            if (!TextUtils.isEmpty(inspectionDetails.getClientid())) {
                Intent intent = new Intent(context, ClientProfileActivity.class);
                intent.putExtra("client_id", inspectionDetails.getClientid());
                startActivity(intent);
            } else
                Toast.makeText(context, "something wrong with client details", Toast.LENGTH_SHORT).show();

        } else if (id == R.id.rl_property) {
            if (TextUtils.isEmpty(inspectionDetails.getPropertyId()))
                Toast.makeText(context, "something wrong with property details", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        rootView = view;
        // context is taken from the view here and reused by onClick for intents and toasts.
        context = view.getContext();
        estimateLayout = rootView.findViewById( R.id.rl_estimate);

        typeText = rootView.findViewById( R.id.txt_type_torraBex);
        clientText = rootView.findViewById( R.id.txtClient);
        propertyText = rootView.findViewById( R.id.txtproperty);
        estimateText = rootView.findViewById( R.id.txtEstimate);
        clientNoteText = rootView.findViewById( R.id.txt_clientNote);
        adminNoteText = rootView.findViewById( R.id.txt_adminNote);
        estimateLayout = rootView.findViewById( R.id.rl_estimate);
        clientLayout = rootView.findViewById( R.id.rl_client);
        rootView.findViewById( R.id.rl_property);

        clientArrow = rootView.findViewById( R.id.see_client_arrow);
        propertyArrow = rootView.findViewById( R.id.see_property_arrow);
        estimateArrow = rootView.findViewById( R.id.see_estimate_arrow);

        // When no details arrived, every row keeps its layout defaults and no row gets a click
        // listener.
        if (inspectionDetails != null) {
            // Hide estimate section for normal post inspections
            if (inspectionDetails.getTorraBexType().equalsIgnoreCase("normal"))
                estimateLayout.setVisibility(View.GONE);

            // With a type name the name is shown as is; otherwise R.string.therisNo is filled with
            // "Type" and "Post Inspection" as its two format arguments, in that order.
            if (!TextUtils.isEmpty(inspectionDetails.getPost_inspection_type_name())) {
                typeText.setTextAppearance(context, R.style.data_available_style);
                typeText.setText(inspectionDetails.getPost_inspection_type_name());
            } else {
                typeText.setTextAppearance(context, R.style.no_data_available_style);
                typeText.setText(String.format(getString(R.string.therisNo), "Type", "Post Inspection"));
            }

            // Client present: styled text, a listener on the row and a visible arrow. Client
            // absent: arrow gone and a placeholder built from therisNoAdded.
            if (!TextUtils.isEmpty(inspectionDetails.getClientName())) {
                clientText.setTextAppearance(context, R.style.data_available_style);
                clientText.setText(inspectionDetails.getClientName());
                clientLayout.setOnClickListener(this);
                clientArrow.setVisibility(View.VISIBLE);
            } else {
                clientArrow.setVisibility(View.GONE);
                clientText.setTextAppearance(context, R.style.no_data_available_style);
                clientText.setText(String.format(getString(R.string.therisNoAdded), "Client", "Post Inspection"));
            }

            // Only the street decides whether an address is shown. The second street line, city,
            // state, zip and country short name are passed on as they are, in that order, through
            // a PropertiesList that CommonUtils.formatAddress turns into the shown text.
            if (!TextUtils.isEmpty(inspectionDetails.getPropertyStreet())) {
                propertyText.setTextAppearance(context, R.style.data_available_style);
                propertyText.setText(CommonUtils.formatAddress(
                        new PropertiesList(
                                inspectionDetails.getPropertyStreet(),
                                inspectionDetails.getProperty_street_2(),
                                inspectionDetails.getPropertyCity(),
                                inspectionDetails.getPropertyState(),
                                inspectionDetails.getPropertyZip(),
                                inspectionDetails.getCountryShortName()
                        )));

                // The property row is looked up again here because its view is not kept in a
                // field.
                rootView.findViewById( R.id.rl_property).setOnClickListener(this);
                propertyArrow.setVisibility(View.VISIBLE);
            } else {
                propertyText.setTextAppearance(context, R.style.no_data_available_style);
                propertyText.setText(String.format(getString(R.string.therisNoAdded), "Property", "Post Inspection"));
                propertyArrow.setVisibility(View.GONE);
            }

            // The estimate row is judged by its number, so a number with no id still gets a
            // listener and an arrow, and a tap then reaches the toast branch in onClick.
            if (!TextUtils.isEmpty(inspectionDetails.getEstiamteNumber())) {
                estimateText.setTextAppearance(context, R.style.data_available_style);
                estimateText.setText(inspectionDetails.getEstiamteNumber());
                estimateLayout.setOnClickListener(this);
                estimateArrow.setVisibility(View.VISIBLE);
            } else {
                estimateText.setTextAppearance(context, R.style.no_data_available_style);
                estimateText.setText(String.format(getString(R.string.therisNo), "Estimate ", "Post Inspection"));
                estimateArrow.setVisibility(View.GONE);
            }

            // Client note
            if (!TextUtils.isEmpty(inspectionDetails.getClientnote())) {
                clientNoteText.setTextAppearance(context, R.style.data_available_style);
                clientNoteText.setText(inspectionDetails.getClientnote());
            } else {
                clientNoteText.setTextAppearance(context, R.style.no_data_available_style);
                clientNoteText.setText(String.format(getString(R.string.therisNoAdded), "client note", "Post Inspection"));
            }

            // Admin note
            if (!TextUtils.isEmpty(inspectionDetails.getAdminnote())) {
                // The notes follow the same pattern with no click handling; for example, an empty
                // admin note shows therisNoAdded filled with "admin note" and "Post Inspection".
                adminNoteText.setTextAppearance(context, R.style.data_available_style);
                adminNoteText.setText(inspectionDetails.getAdminnote());
            } else {
                adminNoteText.setTextAppearance(context, R.style.no_data_available_style);
                adminNoteText.setText(String.format(getString(R.string.therisNoAdded), "admin note", "Post Inspection"));
            }
        }
    }
}
