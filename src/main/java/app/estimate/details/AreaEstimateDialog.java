/*
 * Shows a bottom sheet where the user edits a single area value and returns it through a callback.
 * An AreaEstimateRequestModel can be passed in the arguments under "AreaTitle". onCreate reads it,
 * onViewCreated fills the text field from it, and on save the typed text is written into that
 * model before it is handed to the listener. The listener is a public field that must be assigned
 * before save is tapped, because with a null listener the dialog stays open and shows a toast.
 */
package app.estimate.details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;
import norrizo.app.Models.CreateDetailEstimateRequestModel.LocalRequest.AreaEstimateRequestModel;

import app.callbacks.AreaEstimateCallback;
import app.session.ErrorToast;

public class AreaEstimateDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    public TextInputEditText areaEdit;
    /**
     * Starts as a blank model so the dialog still works when no arguments are given. onCreate may
     * replace it with the model that was passed in.
     */
    public AreaEstimateRequestModel area=new AreaEstimateRequestModel();
    public AppCompatTextView cancelButton;
    public AppCompatTextView saveButton;
    public AreaEstimateCallback listener;

    public AreaEstimateDialog() {
        // Required empty public constructor
    }

    public static AreaEstimateDialog newInstance(Bundle args) {
        AreaEstimateDialog fragment = new AreaEstimateDialog();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_area_dialg, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.MyBottomSheetDialogTheme);
        // Keeps the default blank model unless a non-null model was stored under "AreaTitle".
        if (getArguments() != null && getArguments().getSerializable("AreaTitle") != null)
            area = (AreaEstimateRequestModel) getArguments().getSerializable("AreaTitle");
        if (area==null){
            area= new AreaEstimateRequestModel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        areaEdit = view.findViewById(R.id.edit_supply_price);
        saveButton = view.findViewById(R.id.txt_save);
        saveButton.setOnClickListener(this);
        cancelButton = view.findViewById(R.id.txt_cancel);
        cancelButton.setOnClickListener(this);
        // A null or empty area leaves the field empty.
        areaEdit.setText(!TextUtils.isEmpty(area.getArea()) ? area.getArea() : "");
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_save:
                // An empty field shows the required-field toast and keeps the dialog open, and
                // nothing is written to the model.
                if (TextUtils.isEmpty(areaEdit.getText())) {
                    ErrorToast.showErrorToast(getActivity(),getContext().getResources().getString(R.string.area_field_required));
                } else {
                    if(listener!=null){
                        // The text is stored on area, the model set up in onCreate, and that
                        // object is what the listener receives. Dismissal follows only after the
                        // callback returns.
                        area.setArea(areaEdit.getText().toString());
                        listener.onAreaEstimate(area);
                        dismiss();
                    }else {
                        me.drakeet.support.toast.ToastCompat.makeText(v.getContext(),"Something is wrong! please close the dilaog and Try again ",android.widget.Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
