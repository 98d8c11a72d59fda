/*
 * Dialog that lets the user change a supply's quantity and price and reports the outcome to a
 * BundleFlagCallback. The caller passes the three-argument constructor a bundle with the supply
 * under "SUPPLY", the callback and a position. onViewCreated fills the inputs from that supply.
 * onClick either reports false with the bundle untouched or validates the input, writes the edited
 * supply back into the same bundle and reports true with the same position.
 */
package app.estimate.details;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;
import norrizo.app.Models.Supplies.SuppliesModel;

import app.util.CommonUtils;
import app.ui.binding.EditSupplyCostDialogBinding;
import app.callbacks.BundleFlagCallback;

@SuppressWarnings("ConstantConditions")
public class SupplyEditDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    public BundleFlagCallback listener;
    public Bundle args;
    public int position;

    public View cancelButton, confirmButton;
    public EditSupplyCostDialogBinding binding;
    public SuppliesModel supply;
    public Context context;

    public TextInputEditText priceInput;

    public SupplyEditDialog() {
        // Required empty public constructor
    }

    /**
     * position is not used here except to be passed back unchanged in every callback.
     */
    public SupplyEditDialog(Bundle args, BundleFlagCallback listener, int position) {
        this.args = args;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EditSupplyCostDialogBinding.inflate(inflater);
        return binding.rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the app's dialog theme.
        setStyle(0, R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        // A dialog built with the empty constructor has no bundle or callback, so it closes at
        // once.
        if (args == null || listener == null) {
            dismiss();
            return;
        }
        supply = args.getParcelable("SUPPLY");
        if (supply == null) {
            dismiss();
            Toast.makeText(context, getResources().getText(R.string.txt_not_supply_instance), Toast.LENGTH_SHORT).show();
            return;
        }

        cancelButton = binding.cancelButton;
        confirmButton = binding.confirmButton;
        priceInput = binding.priceInput;

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        binding.quantityInput.setText(String.valueOf(supply.getQuantity()));
        priceInput.setText(supply.getPrice());
        if (priceInput.getText() != null) {
            // Moves the cursor to the end of the prefilled price.
            priceInput.setSelection(priceInput.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                // Cancel reports false with the original bundle.
                listener.onBundleFlag(args, false, position);
                break;
            case R.id.btn_yes:
                int amount = 0;
                // Only a plain digit string counts, so "-3" or "2.5" leave amount at 0. A digit
                // string beyond int range makes parseInt throw.
                if (!TextUtils.isEmpty(binding.quantityInput.getText().toString().trim()) && TextUtils.isDigitsOnly(binding.quantityInput.getText().toString().trim())) {
                    amount = Integer.parseInt(binding.quantityInput.getText().toString().trim());
                }

                // A zero or unparsable quantity marks the field with an error and keeps the dialog
                // open.
                if (amount == 0) {
                    binding.quantityInput.setError("Enter valid quantity");
                    return;
                }

                // The price must be non-empty before the supply is changed. An empty price only
                // shows a toast.
                if (priceInput != null && priceInput.getText() != null && !priceInput.getText().toString().isEmpty()) {
                    dismiss();

                    supply.setPrice(CommonUtils.getEditTextValueOrZero(priceInput));
                    supply.setQuantity(amount);
                    // Replaces the supply in the caller's own bundle, so the same bundle object
                    // comes back through the callback.
                    args.remove("SUPPLY");
                    args.putParcelable("SUPPLY", supply);
                    listener.onBundleFlag(args, true, position);

                } else {
                    Toast.makeText(context, getResources().getText(R.string.cost_cannot_null), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


}
