/*
 * Bottom sheet for entering or editing one area name. onCreate takes an optional AreaRequestModel
 * from the arguments, and onViewCreated wires both buttons and pre-fills the input from that
 * model. A save tap writes the text back into the same model, hands it to onAreaSavedListener and
 * closes the sheet, while cancel only closes it.
 */
package app.inspection;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;
import norrizo.app.Models.TorraBex.Request.AreaRequestModel;

import app.callbacks.AreaRequestCallback;
import app.session.ErrorToast;

public class AddAreaDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Never assigned in this class, so whoever shows the dialog must set it before save can be
     * tapped.
     */
    public AreaRequestCallback onAreaSavedListener;
    public TextInputEditText areaInput;
    public AppCompatTextView saveButton, cancelButton;
    public AreaRequestModel areaModel = new AreaRequestModel();

    public AddAreaDialogFragment() {
        // Required empty public constructor
    }

    public static AddAreaDialogFragment newInstance(Bundle bundle) {
        AddAreaDialogFragment fragment = new AddAreaDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Left empty, so dismissing by back press or an outside tap sends nothing to
     * onAreaSavedListener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate( R.layout.add_area_dialg, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(2, R.style.MyBottomSheetDialogTheme);

        // A model passed under "AreaTitle" replaces the blank default, so an edit returns the
        // caller's own object with its area changed.
        if (getArguments() != null)
            if(getArguments().getSerializable("AreaTitle")!=null)
                if((areaModel = (AreaRequestModel) getArguments().getSerializable("AreaTitle"))==null)
                    areaModel =new AreaRequestModel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case  R.id.txt_save:{
                // Empty input keeps the sheet open and shows an error toast. Text made only of
                // spaces does not count as empty here and is saved as typed.
                if (!(TextUtils.isEmpty(areaInput.getText()))){
                    areaModel.setArea(areaInput.getText().toString());
                    onAreaSavedListener.onAreaRequest(areaModel);
                    dismiss();
                }

                else{
                    ErrorToast.showErrorToast(getActivity(),
                            getActivity().getResources().getString( R.string.area_field_required));
                }
                break;
            }
            case  R.id.txt_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        areaInput = view.findViewById( R.id.edit_supply_price);
        saveButton= view.findViewById( R.id.txt_save);
        saveButton.setOnClickListener(this);
        cancelButton=view.findViewById( R.id.txt_cancel);
        cancelButton.setOnClickListener(this);

        // A null or empty area leaves the field blank.
        areaInput.setText(!(TextUtils.isEmpty(areaModel.getArea())) ? areaModel.getArea() : "");
    }
}
