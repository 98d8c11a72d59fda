/*
 * Radio-group listener for the check-out dialog that switches the staff selection section on the
 * chosen tool type. Choosing "other" hides the section. Choosing "staff" shows it and calls the
 * dialog's loadStaffList with true and an empty string.
 */
package app.tools;

import android.view.View;
import android.widget.RadioGroup;

public class ToolTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final CheckOutConfirmDialog fragment;

    public ToolTypeCheckListener(CheckOutConfirmDialog checkOutConfirmDialog) {
        this.fragment = checkOutConfirmDialog;
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any checked id other than these two buttons leaves the layout unchanged.
        if (id == fragment.binding.radioOther.getId()) {
            fragment.binding.staffSelectionLayout.setVisibility(View.GONE);
        } else if(id == fragment.binding.radioStaff.getId()) {
            fragment.binding.staffSelectionLayout.setVisibility(View.VISIBLE);
           fragment. loadStaffList(true,"");
        }
    }
}
