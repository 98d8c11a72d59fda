/*
 * Confirm button of the estimate-type dialog. It opens one of two create-estimate screens with the
 * client held in EstimateListFragment.clientData, then closes the dialog.
 */
package app.client.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import norrizo.app.Activities.Estimate.CreateEstimateActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.CreateDetailEstimateActivity;
import norrizo.app.R;

public final class EstimateTypeClickListener implements View.OnClickListener {
    public final RadioGroup radioGroup;
    public final Context context;
    public final Dialog dialog;

    public EstimateTypeClickListener(RadioGroup radioGroup, Context context, Dialog dialog) {
        this.radioGroup = radioGroup;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only normal_check opens CreateEstimateActivity; any other choice, including none
        // checked, opens CreateDetailEstimateActivity. The static client is read at click time.
        if (radioGroup.getCheckedRadioButtonId() == R.id.normal_check) {
            Intent intent = new Intent(context, CreateEstimateActivity.class);
            intent.putExtra("client_data", EstimateListFragment.clientData);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, CreateDetailEstimateActivity.class);
            intent.putExtra("client_data", EstimateListFragment.clientData);
            context.startActivity(intent);
        }

        // Dismissed after starting either screen.
        dialog.dismiss();
    }
}
