/*
 * Binds the views of the detailed-estimate screen as typed fields. inflate builds the layout
 * detached, and the public constructor looks up each view by id under the given root, so the
 * constructor can also wrap a view inflated elsewhere. getRoot returns that root unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.R;

/**
 * Views of the detailed-estimate create screen (activity_create_detail_estimate).
 */
public final class CreateDetailEstimateBinding {
    @NonNull public final View rootLayout;
    @NonNull public final ScrollView scrollView;
    /**
     * Several fields share one declaration. Each is still assigned exactly once in the
     * constructor, as final requires.
     */
    @NonNull public final AppCompatTextView headerText, cancelText, saveText, dateText;
    @NonNull public final TextInputEditText titleInput, clientNoteInput, adminNoteInput, priceInput;
    @NonNull public final AppCompatTextView addClientText, clientNameText, propertyText, addTaxText;
    @NonNull public final AppCompatSpinner discountTypeSpinner;
    @NonNull public final RadioGroup taxRadio;
    @NonNull public final AppCompatTextView subTotalText, discountText, taxText, totalText;

    public CreateDetailEstimateBinding(@NonNull View rootView) {
        rootLayout = rootView;
        scrollView = rootView.findViewById(R.id.scrollView);
        headerText = rootView.findViewById(R.id.txt_header);
        cancelText = rootView.findViewById(R.id.txt_cancel);
        saveText = rootView.findViewById(R.id.txt_save);
        // dateText comes from txt_estimate_title and priceInput from edit_discount_value, so the
        // field names do not follow the ids. Check the id before moving or renaming a view in the
        // layout.
        dateText = rootView.findViewById(R.id.txt_estimate_title);
        titleInput = rootView.findViewById(R.id.edt_job_title);
        addClientText = rootView.findViewById(R.id.txt_add_client);
        clientNameText = rootView.findViewById(R.id.txt_client_name);
        propertyText = rootView.findViewById(R.id.txt_property);
        priceInput = rootView.findViewById(R.id.edit_discount_value);
        discountTypeSpinner = rootView.findViewById(R.id.spinn_discount_type);
        taxRadio = rootView.findViewById(R.id.radio_taxes);
        addTaxText = rootView.findViewById(R.id.txt_add_tax);
        subTotalText = rootView.findViewById(R.id.txt_sub_total);
        discountText = rootView.findViewById(R.id.txt_discount_total);
        taxText = rootView.findViewById(R.id.txt_total_tax);
        totalText = rootView.findViewById(R.id.txt_total);
        clientNoteInput = rootView.findViewById(R.id.edt_clientNote);
        adminNoteInput = rootView.findViewById(R.id.edt_adminNote);
    }

    @NonNull
    public static CreateDetailEstimateBinding inflate(@NonNull LayoutInflater inflater) {
        return new CreateDetailEstimateBinding(inflater.inflate(R.layout.activity_create_detail_estimate, null, false));
    }

    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
