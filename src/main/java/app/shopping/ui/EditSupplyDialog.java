/*
 * Dialog for editing a supply item's quantity. It reads a GetSuppliesItem from the "SUPPLY" entry
 * of the bundle it is given and prefills the quantity and price inputs. On confirm it writes the
 * quantity, price and total back into the item, puts the item back into the same bundle and hands
 * that bundle to the BundleFlagCallback with true and the original position. Cancel hands the
 * bundle back with false.
 */
package app.shopping.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.ShoppingList.GetSuppliesResponse.GetSuppliesItem;
import norrizo.app.R;

import androidx.fragment.app.DialogFragment;

import app.callbacks.BundleFlagCallback;
import app.ui.binding.EditSupplyCostDialogBinding;
import app.util.CommonUtils;

public class EditSupplyDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Must hold a parcelable GetSuppliesItem under "SUPPLY"; this same bundle object is changed on
     * confirm and returned to the callback.
     */
    public Bundle arguments;
    public BundleFlagCallback callback;
    public EditSupplyCostDialogBinding binding;
    public GetSuppliesItem supplyItem;
    /**
     * Not read by the dialog itself; it is passed back unchanged in every callback call.
     */
    public int position;
    public View saveButton;
    public View cancelButton;
    public Context context;
    public TextInputEditText priceInput;

    /**
     * Leaves arguments and callback null, so a dialog built this way dismisses itself in
     * onViewCreated.
     */
    public EditSupplyDialog() {
    }

    public EditSupplyDialog(Bundle args, BundleFlagCallback callback, int position){
        this.arguments = args;
        this.callback = callback;
        this.position = position;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditSupplyCostDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        context = view.getContext();
        // Without both the bundle and the callback there is nothing to edit or report to, so the
        // dialog closes at once.
        if(arguments == null || callback == null){
            dismiss();
            return;
        }
        supplyItem = arguments.getParcelable("SUPPLY");
        if(supplyItem == null){
            dismiss();
            Toast.makeText(context, getResources().getText(R.string.txt_not_supply_instance),Toast.LENGTH_SHORT).show();
            return;
        }
        saveButton = binding.cancelButton;
        cancelButton = binding.confirmButton;
        priceInput = binding.priceInput;
        saveButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        binding.quantityInput.setText(String.valueOf(supplyItem.getQuantity()));
        priceInput.setText(supplyItem.getPrice());
        // Moves the cursor to the end of the prefilled price.
        if(priceInput.getText() != null)
            priceInput.setSelection(priceInput.getText().length());
        // The price row is hidden, but priceInput still holds the item's price and onClick reads
        // it from there.
        binding.priceLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_cancel:
                // Dismisses first, then reports false with the bundle untouched.
                dismiss();
                callback.onBundleFlag(arguments, false, position);
                break;
            case R.id.btn_yes:
                int quantity = 0;
                // Only non-empty, digit-only text is parsed: "12" gives 12, while "1.5" or "-3"
                // leave 0. Digits too long for an int, such as "9999999999", throw
                // NumberFormatException and also fall back to 0.
                if(!TextUtils.isEmpty(binding.quantityInput.getText().toString()) && TextUtils.isDigitsOnly(binding.quantityInput.getText().toString().trim())){
                    try {
                        quantity = Integer.parseInt(binding.quantityInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        quantity = 0;
                    }
                }
                // Zero, whether typed or left by a rejected input, keeps the dialog open with an
                // error on the quantity field.
                if(quantity == 0){
                    binding.quantityInput.setError("Enter valid quantity");
                    return;
                }

                // An empty price shows a toast and leaves the dialog open; the quantity alone is
                // not saved.
                if(priceInput != null && priceInput.getText()!= null && !priceInput.getText().toString().isEmpty()) {
                    dismiss();
                    supplyItem.setPrice(CommonUtils.getEditTextValueOrZero(priceInput));
                    supplyItem.setQuantity(String.valueOf(quantity));
                    // Total is price times quantity, parsed from the price just stored in the
                    // item: price "2.5" and quantity 4 give 10.0.
                    double total = Double.parseDouble(supplyItem.getPrice()) * quantity;
                    supplyItem.setTotal(Double.parseDouble(String.valueOf(total)));

                    // Puts the edited item back under "SUPPLY" so the caller reads the updated
                    // copy from the bundle.
                    arguments.remove("SUPPLY");
                    arguments.putParcelable("SUPPLY", supplyItem);
                    callback.onBundleFlag(arguments, true, position);
                }else {
                    Toast.makeText(context, getResources().getText(R.string.cost_cannot_null), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
