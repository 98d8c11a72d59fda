package app.estimate.detail.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.EditDetailEstimateFieldsActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.R;

import app.util.CommonUtils;

/**
 * Handles the options menu on the estimate details screen, choosing by item id among edit,
 * duplicate and delete. Edit copies the loaded estimate's client, address, attachment, note,
 * contract and signature fields into a new EstimateDetailsResponse and opens
 * EditDetailEstimateFieldsActivity for a result. Duplicate hands the whole estimate to
 * CreateDetailEstimateActivity. Delete shows a confirmation with the details screen as callback.
 * Every path returns true, so every click counts as handled.
 */
public class ShowDetailsEstimateMenuListener implements PopupMenu.OnMenuItemClickListener {
    private final ShowDetailsOfDEstimate estimate;

    public ShowDetailsEstimateMenuListener(ShowDetailsOfDEstimate estimate) {
        this.estimate = estimate;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                // If no estimate is loaded, the edit screen is not opened and a short toast
                // explains why.
                if (estimate.estimate != null) {
                    Intent editEstimate = new Intent(estimate.context, EditDetailEstimateFieldsActivity.class);
                    // Only the fields set below reach the edit screen; any other field keeps the
                    // default it has in a new response.
                    EstimateDetailsResponse response = new EstimateDetailsResponse();
                    response.setEstimateId(estimate.estimate.getEstimateId());
                    response.setClientName(estimate.estimate.getClientName());
                    response.setClientId(estimate.estimate.getClientId());
                    response.setPropertyId(estimate.estimate.getPropertyId());
                    response.setCountryId(estimate.estimate.getCountryId());
                    response.setCountryName(estimate.estimate.getCountryName());
                    response.setState(estimate.estimate.getState());
                    response.setCity(estimate.estimate.getCity());
                    response.setZip(estimate.estimate.getZip());
                    response.setStreet1(estimate.estimate.getStreet1());
                    // Street 2 is copied from the loaded estimate like the other address fields.
                    response.setStreet2(estimate.estimate.getStreet2());
                    response.setAttachments(estimate.estimate.getAttachments());
                    response.setJobTitle(estimate.estimate.getJobTitle());
                    response.setAdminNote(estimate.estimate.getAdminNote());
                    response.setTermsCondition(estimate.estimate.getTermsCondition());
                    response.setClientNote(estimate.estimate.getClientNote());
                    response.setTerm_contracts_id(estimate.estimate.getTerm_contracts_id());
                    response.setTerm_contracts_title(estimate.estimate.getTerm_contracts_title());
                    response.setTerm_contracts_description(estimate.estimate.getTerm_contracts_description());
                    response.setSignatureDetails(estimate.estimate.getSignatureDetails());
                    // putExtra with an object needs it to be Serializable or Parcelable; the
                    // receiving screen must read it under this same key.
                    editEstimate.putExtra("estimate_detail", response);
                    // Started from the details screen itself with request code 8138, so Android
                    // returns the result to that screen's onActivityResult.
                    estimate.startActivityForResult(editEstimate, 8138);
                } else {
                    Toast.makeText(estimate.context, "Insufficient data to process the operation", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.action_duplicate:
                // Duplicate has no null check, unlike edit, so a null estimate is stored under the
                // extra key as is and the create screen still opens.
                Intent duplicateEstimate = new Intent(estimate.context, CreateDetailEstimateActivity.class);
                duplicateEstimate.putExtra("duplicate_pro_estimate_bundle", estimate.estimate);
                // Started through context and not for a result, so no result comes back to the
                // details screen.
                estimate.context.startActivity(duplicateEstimate);
                return true;
            case R.id.action_delete:

                // The details screen is passed as the callback, so the user's answer goes back to
                // it. There is no return here, so control falls into default, which returns true.
                CommonUtils.showConfirmationDialog(estimate.context, estimate.getResources().getString(R.string.delete_Estimate_conformation), estimate);

            // Also reached for any item id not listed above, and that item is reported as handled
            // too.
            default:
                return true;
        }
    }
    }
