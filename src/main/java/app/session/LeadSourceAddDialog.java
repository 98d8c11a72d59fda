/*
 * Shows a shared dialog for adding an entry by name, optionally with last name, email and phone.
 * show inflates the layout, stores the callback and request code, and wires both buttons to this
 * object; onClick then closes the dialog, or validates the fields and passes a DialogParcelModel
 * with the request code to the callback. Dismiss and cancel events both route through dismiss,
 * which clears the dialog reference.
 */
package app.session;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.DialogParcelModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import app.util.CommonUtils;

import app.callbacks.ParcelableIndexCallback;

import java.util.ArrayList;

public class LeadSourceAddDialog implements View.OnClickListener {
    /**
     * One shared instance holds the views and callback of the last shown dialog, so each call to
     * show replaces the previous state.
     */
    public static final LeadSourceAddDialog INSTANCE = new LeadSourceAddDialog();
    public Context context;
    public TextInputEditText nameInput;
    public TextInputEditText lastNameInput;
    public TextInputEditText emailInput;
    public TextInputEditText phoneInput;
    public AppCompatTextView titleView;
    public AppCompatButton createButton;
    public AppCompatButton cancelButton;
    public ParcelableIndexCallback listener;
    public Dialog dialog;
    public int requestCode;
    public boolean additionalInfoVisible;
    public LinearLayoutCompat additionalInfoLayout;

    public void show(Context context, String title, ParcelableIndexCallback listener, int requestCode, boolean additionalInfoVisible) {
        this.context = context;
        this.listener = listener;
        this.requestCode = requestCode;
        this.additionalInfoVisible = additionalInfoVisible;
        dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.dialog_lead_source_add);

        titleView = dialog.findViewById(R.id.title);
        additionalInfoLayout = dialog.findViewById(R.id.additional_info);
        createButton = dialog.findViewById(R.id.txt_create_new);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        emailInput = dialog.findViewById(R.id.edit_add_email);
        phoneInput = dialog.findViewById(R.id.edit_add_phone);
        lastNameInput = dialog.findViewById(R.id.edit_add_lastname);
        nameInput = dialog.findViewById(R.id.edit_add_name);

        dialog.setCancelable(true);
        // Both routes call dismiss, whose null check makes a second call do nothing once the
        // reference is cleared.
        dialog.setOnDismissListener((dialogInterface) -> dismiss());
        dialog.setOnCancelListener((dialogInterface) -> dismiss());

        // Only a true flag changes visibility here; a false flag leaves the layout's own setting.
        if(this.additionalInfoVisible)
            additionalInfoLayout.setVisibility(View.VISIBLE);

        titleView.setText(title);
        // An empty title hides the title view rather than showing it blank.
        titleView.setVisibility(UiHelper.isViewEmpty(titleView) ? View.GONE : View.VISIBLE);

        createButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;

            case R.id.txt_create_new:
                ArrayList<TextInputEditText> fieldsList = new ArrayList<>();
                boolean namesValidated = false;
                boolean emailValidated = false;

                // With the extra section shown, name, last name and email must be non-blank;
                // otherwise only the name is checked.
                if(additionalInfoVisible) {
                    fieldsList.add(nameInput);
                    fieldsList.add(lastNameInput);
                    fieldsList.add(emailInput);
                }else
                    fieldsList.add(nameInput);

                namesValidated = CommonUtils.validateFieldsNotBlank(context, fieldsList);

                if (namesValidated) {
                    // The email format is checked whenever the names pass, but its result affects
                    // the outcome only when the extra section is shown.
                    emailValidated = CommonUtils.isValidEmail(emailInput.getText().toString().trim());

                    if (!emailValidated)
                        emailInput.setError("Email Address Format is wrong!");
                }

                // Example: extra section shown, all three fields filled, email "abc" fails the
                // format check, so namesValidated becomes false and no callback is made.
                if(additionalInfoVisible)
                    namesValidated = (namesValidated && emailValidated);

                // The dialog stays open after a successful callback; only the cancel button or a
                // dismiss or cancel event closes it.
                if (namesValidated) {
                    // The four-argument model takes name, last name, phone and email in that
                    // order; phone is passed without any check.
                    if(additionalInfoVisible)
                        listener.onParcelable(new DialogParcelModel(UiHelper.getTrimmedText(nameInput), UiHelper.getTrimmedText(lastNameInput),
                                UiHelper.getTrimmedText(phoneInput), UiHelper.getTrimmedText(emailInput)), requestCode);
                    else
                        listener.onParcelable(new DialogParcelModel(UiHelper.getTrimmedText(nameInput)), requestCode);

                }
                break;
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
