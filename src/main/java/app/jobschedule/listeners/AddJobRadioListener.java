/*
 * Switches the add-job form between linking an existing client and entering a client and property
 * directly, whenever the client radio group changes.
 */
package app.jobschedule.listeners;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.R;

public class AddJobRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final AddJobActivity activity;

    public AddJobRadioListener(AddJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button is looked up from the activity's own radio group instead of using
        // checkedId. Ids other than radioYes and radioNo change nothing.
        RadioButton radioButton = (RadioButton) activity.findViewById(activity.binding.clientRadioGroup
                .getCheckedRadioButtonId());
        if (radioButton.getId() == R.id.radioYes) {
            activity.binding.rowSix.setVisibility(View.VISIBLE);
            activity.binding.linearClientProperty.setVisibility(View.GONE);
        } else if (radioButton.getId() == R.id.radioNo) {
            // The related document is cleared only while the estimate/invoice view is showing, and
            // this happens before the client selection is reset.
            if (activity.binding.showEstInvoiceView.getVisibility() == View.VISIBLE) {
                activity.clearRelatedDocument();
            }
            // The cast selects the ClientListModel overload of showClientSelection, which is then
            // called with no client.
            activity.showClientSelection((ClientListModel) null);
            activity.binding.linearClientProperty.setVisibility(View.VISIBLE);
            activity.binding.rowSix.setVisibility(View.GONE);
            activity.binding.proFeatureContract.contractLayout.setVisibility(View.GONE);
        }
    }
}
