/*
 * Bottom-sheet dialog for adding or editing one tool-set item. onCreate takes the item from the
 * "ToolSetTool" argument, and onViewCreated fills the name and quantity fields from it. When the
 * edit button is pressed, the input is checked and written back into that same model, which is
 * then handed to the callback before the sheet closes. Cancel only hides the keyboard and
 * dismisses.
 */
package app.tools;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.ToolsManagement.ToolSetItemModel;
import norrizo.app.R;

import app.ui.helpers.UiHelper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.callbacks.ToolSetItemCallback;
import app.session.ErrorToast;
import app.util.CommonUtils;

import java.util.UUID;

public class AddToolDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public TextInputEditText nameInput;
    public TextInputEditText quantityInput;
    public AppCompatTextView editButton, cancelButton;
    /**
     * Starts as a blank model, which gives add mode. onCreate may replace it with the argument,
     * and onClick changes this object in place before passing it on.
     */
    public ToolSetItemModel toolItem = new ToolSetItemModel();
    /**
     * Must be assigned before the edit button is pressed, because a valid submit calls it
     * directly.
     */
    public ToolSetItemCallback callback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_tool_dialog, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.MyBottomSheetDialogTheme);
        // The default model is replaced only when the bundle holds a non-null parcelable under
        // "ToolSetTool". Without one, the dialog starts empty.
        if (getArguments() != null && getArguments().getParcelable("ToolSetTool") != null) {
            toolItem = getArguments().getParcelable("ToolSetTool");
            if (toolItem == null)
                toolItem = new ToolSetItemModel();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // All checks run before any toast, so the messages add up. For example, an empty name with
        // a quantity of "0" shows "Enter tool name,Enter valid tool quantity".
        if (viewId == R.id.txt_edit_tool) {
            boolean result = true;
            try {
                StringBuffer msgBuffer = new StringBuffer();
                if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
                    msgBuffer.append("Enter tool name,");
                    result = false;
                }
                if (TextUtils.isEmpty(quantityInput.getText().toString().trim())) {
                    msgBuffer.append("Enter tool quantity");
                    result = false;
                } else if (Integer.valueOf(quantityInput.getText().toString().trim()) <= 0) {
                    msgBuffer.append("Enter valid tool quantity");
                    result = false;
                }
                if (!result)
                    ErrorToast.showErrorToast(getActivity(), msgBuffer.toString());

            } catch (Exception ex) {
                result = false;
                ErrorToast.showErrorToast(getActivity(), "Unexpected error");
            }

            if (result) {
                // An item with no id is treated as new. It gets a random 32-character local id,
                // which is a UUID with its dashes removed, and an id of "". An item that already
                // has an id gets its local id cleared.
                if (TextUtils.isEmpty(toolItem.getId())) {
                    toolItem.setLocal_id(UUID.randomUUID().toString().replaceAll("-", ""));
                    toolItem.setId("");
                } else {
                    toolItem.setLocal_id("");
                }
                toolItem.setName(nameInput.getText().toString().trim());
                // The quantity is stored as text rather than as the integer parsed during
                // validation.
                String quantity = UiHelper.getTrimmedText(quantityInput);
                toolItem.setQuantity(quantity);
                // The callback runs before dismiss, so the receiver gets the updated model while
                // the dialog is still attached.
                callback.onToolSetItem(toolItem);
                CommonUtils.hideKeyboard(getActivity());
                dismiss();
            }

        } else if (viewId == R.id.txt_cancel) {
            CommonUtils.hideKeyboard(getActivity());
            dismiss();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // onCreate has already run by this point, so toolItem holds either the argument or a blank
        // model when the fields are filled in below.
        nameInput = view.findViewById(R.id.edit_tool_name);
        quantityInput = view.findViewById(R.id.edit_quantity);

        editButton = view.findViewById(R.id.txt_edit_tool);
        editButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);

        nameInput.setText(TextUtils.isEmpty(toolItem.getName()) ? "" : toolItem.getName());
        quantityInput.setText(TextUtils.isEmpty(toolItem.getQuantity()) ? "" : toolItem.getQuantity());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
    }
}
