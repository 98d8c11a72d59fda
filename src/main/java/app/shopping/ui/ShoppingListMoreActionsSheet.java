/*
 * Bottom sheet offering two actions for a shopping list: download PDF and start shopping. It reads
 * ShoppingListDetails from the "Shopping_list_data" argument in onCreate, builds a
 * DualPanelBinding in onCreateView, and in onViewCreated hides the right panel when AppConfig
 * disables start shopping. A tap is reported to actionListener as a code with a null bundle, and
 * then the sheet dismisses.
 */
package app.shopping.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import norrizo.app.Models.ShoppingList.ShoppingListDetails.ShoppingListDetails;
import norrizo.app.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.callbacks.BundleCallback;
import app.session.AppConfig;
import app.ui.binding.DualPanelBinding;

public class ShoppingListMoreActionsSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Not set by this class; it must be assigned before a panel is tapped, since onClick calls it
     * without a check.
     */
    public BundleCallback actionListener;
    /**
     * Stays null when no arguments are supplied.
     */
    public ShoppingListDetails shoppingList;
    public DualPanelBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.shopping_list_more_action_layout, null, false);

        String missingId;
        // Both panels are required, and the first missing one is named in the thrown
        // NullPointerException.
        LinearLayout downloadPdf = view.findViewById(R.id.download_pdf);
        if (downloadPdf != null) {
            LinearLayout startShopping = view.findViewById(R.id.start_shopping);
            if (startShopping != null) {
                // The layout root must be a LinearLayoutCompat for this cast.
                binding = new DualPanelBinding((LinearLayoutCompat) view, downloadPdf, startShopping);
                return binding.rootLayout;
            }

            missingId = "startShopping";
        } else {
            missingId = "downloadPdf";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the dialog's own frame, leaving the layout and theme to draw the
        // sheet.
        setStyle(STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
        Bundle arguments = getArguments();
        if(arguments != null){
            shoppingList = arguments.getParcelable("Shopping_list_data");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Hiding changes only visibility; the click listeners below are attached either way.
        if(!AppConfig.getInstance().startShoppingEnabled)
            binding.rightPanel.setVisibility(View.GONE);
        binding.rightPanel.setOnClickListener(this);
        binding.leftPanel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // start_shopping reports 2564 and download_pdf reports 4864; any other id reports nothing
        // but still dismisses the sheet.
        switch (v.getId()) {
            case R.id.start_shopping:
                actionListener.onBundle(2564, null);
                break;
            case R.id.download_pdf:
                actionListener.onBundle(4864,null);
                break;
        }
        // dismiss() follows every click, whichever panel was tapped.
        dismiss();
    }
}
