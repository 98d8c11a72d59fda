/*
 * A bottom sheet that reads a tax name and rate, checks them, and hands the filled TaxModel to
 * taxSaver before it closes. onViewCreated finds the two inputs and both buttons and registers the
 * dialog as the buttons' click listener. onClick then either dismisses the sheet or validates the
 * input and saves it. taxSaver is not set here, so whoever shows the dialog must assign it before
 * the save button can be used.
 */
package app.tax2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.TaxModel;
import norrizo.app.R;

import app.callbacks.TaxSummaryCallback;
import app.session.ErrorToast;

public class AddTaxDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    public TextInputEditText taxNameInput;
    public TextInputEditText taxRateInput;
    public AppCompatTextView editButton, cancelButton;
    public TaxSummaryCallback taxSaver;
    /**
     * Created once per dialog and reused: each save overwrites its name and rate and passes the
     * same object to the callback.
     */
    public TaxModel taxModel =new TaxModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_tax_dialog, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.MyBottomSheetDialogTheme);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_edit_tax:
                // Every failed check adds to one message, so a blank name with rate 0 gives "Enter
                // tax name,Enter valid tax rate".
                boolean isValidForm = true;
                try {
                    StringBuffer sb = new StringBuffer();
                    if (TextUtils.isEmpty(taxNameInput.getText().toString().trim())) {
                        isValidForm = false;
                        sb.append("Enter tax name,");
                    }

                    if (TextUtils.isEmpty(taxRateInput.getText().toString().trim())) {
                        isValidForm = false;
                        sb.append("Enter tax rate");
                    }else {
                        // Text that is not a number, such as "12a", throws here and ends in the
                        // catch below, which shows Unexpected error.
                        float rate = Float.valueOf(taxRateInput.getText().toString().trim());
                        // Zero and negative rates are refused; 0.5 passes.
                        if(rate<=0) {
                            isValidForm = false;
                            sb.append("Enter valid tax rate");
                        }
                    }

                    if (!isValidForm) {
                        ErrorToast.showErrorToast(getActivity(), "" + sb);
                    }
                } catch (Exception e) {
                    isValidForm = false;
                    ErrorToast.showErrorToast(getActivity(), "Unexpected error");
                }

                // This is reached only when every check passed, so the rate text parses here as it
                // did above.
                if (isValidForm) {
                    taxModel.setName(taxNameInput.getText().toString().trim());
                    float rate = Float.valueOf(taxRateInput.getText().toString().trim());
                    taxModel.setTaxRate(rate);
                    taxSaver.onTaxSummary(taxModel);
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        taxNameInput = view.findViewById(R.id.edit_tax_name);
        taxRateInput = view.findViewById(R.id.edit_percent);
        editButton = view.findViewById(R.id.txt_edit_tax);
        editButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);
    }

}
