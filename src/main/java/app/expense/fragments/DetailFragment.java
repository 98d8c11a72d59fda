/*
 * Shows the descriptive fields of an expense, such as reimbursement, description, client, project,
 * reference, billable flag and payment mode. onViewCreated finds the text views and two buttons
 * and registers the fragment as their click listener. For each field it then shows either the
 * value with data_available_style or placeholder text with no_data_available_style. When the
 * fragment was built without a model, the fields are left as the layout defines them. onClick
 * dispatches on the view ID, opening ClientProfileActivity with the model's client ID for the
 * client views.
 */
package app.expense.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import norrizo.app.Activities.Client.ClientProfileActivity;
import norrizo.app.Models.Expense.ExpenseDetailModel;
import norrizo.app.R;
import norrizo.app.Utils.SquareImageView;

public class DetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Stays null for the no-argument constructor, in which case onViewCreated fills no field;
     * onClick reads the client ID from it.
     */
    public ExpenseDetailModel expenseDetail = null;
    public Context context;
    public TextView reimburseText;
    public TextView projectText;
    public TextView clientNameText;
    public TextView descriptionText;
    public TextView billableText;
    public ImageView seeClientButton;
    public ImageView seeProjectButton;
    public TextView referenceText;
    public TextView paymentModeText;
    public View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_detail, container, false);
    }

    /**
     * Public no-argument constructor used when the framework re-creates the fragment.
     */
    public DetailFragment() {

    }

    public DetailFragment(ExpenseDetailModel expenseDetail) {
        this.expenseDetail = expenseDetail;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.rootView = view;
        context = rootView.getContext();
        billableText = this.rootView.findViewById(R.id.txt_is_billable);
        paymentModeText = this.rootView.findViewById(R.id.txt_payment_mode);
        descriptionText = this.rootView.findViewById(R.id.txt_expense_details);
        reimburseText = this.rootView.findViewById(R.id.txt_reimburse_name);
        clientNameText = this.rootView.findViewById(R.id.txt_client_name);
        projectText = this.rootView.findViewById(R.id.txt_project);
        referenceText = this.rootView.findViewById(R.id.text_reference);
        SquareImageView squareImageView = this.rootView.findViewById(R.id.image_receipt);
        seeClientButton = this.rootView.findViewById(R.id.see_client);
        seeProjectButton = this.rootView.findViewById(R.id.see_project);
        // Both listeners are registered before the null check, so the buttons respond even when no
        // model was set.
        seeClientButton.setOnClickListener(this);
        seeProjectButton.setOnClickListener(this);
        Log.d("DetailFragment", "getData: expenceDetails " + expenseDetail);
        if (expenseDetail != null) {
            // Each optional text field follows the same pattern: isEmpty treats null and "" alike,
            // and either gives the placeholder text with the no-data style.
            if (!TextUtils.isEmpty(expenseDetail.getReimburseToName())) {
                reimburseText.setTextAppearance(context, R.style.data_available_style);
                reimburseText.setText(expenseDetail.getReimburseToName());
            } else {
                reimburseText.setTextAppearance(context, R.style.no_data_available_style);
                reimburseText.setText("Not reimbursable.");
            }

            if (!TextUtils.isEmpty(expenseDetail.getDescription())) {
                descriptionText.setTextAppearance(context, R.style.data_available_style);
                // The description is parsed as HTML, so markup such as <b> renders as formatting
                // rather than appearing as literal text.
                descriptionText.setText(Html.fromHtml(expenseDetail.getDescription()));
            } else {
                descriptionText.setTextAppearance(context, R.style.no_data_available_style);
                descriptionText.setText("There's no description for this expense.");
            }

            if (!TextUtils.isEmpty(expenseDetail.getClientName())) {
                clientNameText.setTextAppearance(context, R.style.data_available_style);
                clientNameText.setText(expenseDetail.getClientName());
                // The see-client button appears only when a client name exists; the client ID is
                // also stored as the name view's tag, though onClick reads it from the model.
                seeClientButton.setVisibility(View.VISIBLE);
                clientNameText.setTag(expenseDetail.getClientId());
            } else {
                seeClientButton.setVisibility(View.GONE);
                clientNameText.setTextAppearance(context, R.style.no_data_available_style);
                // The therisNo string resource is formatted with "client" and "expense" as its two
                // arguments.
                clientNameText.setText(String.format(getString(R.string.therisNo), "client", "expense"));
            }


            if (!TextUtils.isEmpty(expenseDetail.getProjectName())) {
                projectText.setTextAppearance(context, R.style.data_available_style);
                projectText.setText(expenseDetail.getProjectName());
                seeProjectButton.setVisibility(View.VISIBLE);
                clientNameText.setOnClickListener(this);
            } else {
                projectText.setTextAppearance(context, R.style.no_data_available_style);
                projectText.setText("There's no project for this expense.");
            }
            if (!TextUtils.isEmpty(expenseDetail.getReferenceNo())) {
                referenceText.setTextAppearance(context, R.style.data_available_style);
                referenceText.setText(expenseDetail.getReferenceNo());
            } else {
                referenceText.setTextAppearance(context, R.style.no_data_available_style);
                referenceText.setText("There's no reference for this expense.");
            }

            // Billable always has a value, so it always gets the data style and shows "Yes" for
            // true and "No" for false.
            billableText.setTextAppearance(context, R.style.data_available_style);
            billableText.setText((expenseDetail.getIsBillable() ? "Yes" : "No"));

            if (!TextUtils.isEmpty(expenseDetail.getPaymentModeName())) {
                paymentModeText.setTextAppearance(context, R.style.data_available_style);
                paymentModeText.setText(expenseDetail.getPaymentModeName());
            } else {
                paymentModeText.setTextAppearance(context, R.style.no_data_available_style);
                paymentModeText.setText("No payment method defined.");
            }

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The client name view and the see-client button share one case by fall-through, so both
        // open ClientProfileActivity with the "client_id" extra.
        switch (id) {
            case R.id.txt_client_name:
            case R.id.see_client:
                Intent intent = new Intent(context, ClientProfileActivity.class);
                intent.putExtra("client_id", expenseDetail.getClientId());
                startActivity(intent);
                break;
            // The see-project button only shows a short toast.
            case R.id.see_project:
                Toast.makeText(context, "pproject", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
