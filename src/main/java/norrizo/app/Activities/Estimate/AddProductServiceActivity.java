/*
 * Shows a form for one product or service and posts it to the server. onCreate chooses between add
 * and edit from the intent. Only a "type" of "edit" together with a ProductServiceModel under
 * "product" fills the form and makes save send that item's id; anything else opens an empty form.
 * save checks the name and the price, builds the JSON body and sends it behind a progress dialog,
 * and closes the screen once the reply is accepted.
 */
package norrizo.app.Activities.Estimate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import norrizo.app.Models.Supplies.ProductServiceModel;
import norrizo.app.R;

import app.estimate.listeners.AddProductServiceAmountWatcher;
import app.estimate.listeners.AddProductServiceCheckedListener;
import app.network.ApiClient;
import app.session.AppPreferences;
import app.ui.binding.TitleBarBinding;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

/**
 * Creates a product or service ("type" extra "add") or changes the one given in the "product" extra
 * ("type" "edit"). Save sends the form to "add-products-services"; an edit carries the item's id.
 */
public class AddProductServiceActivity extends AppCompatActivity implements View.OnClickListener {

    public AppPreferences session;
    public TitleBarBinding titleBar;
    public EditText nameInput;
    public EditText descriptionInput;
    public EditText priceInput;
    public RadioGroup typeGroup;
    /**
     * Read once at start from the group's checked button; save sends its text in lower case, or
     * "product" when it is null.
     */
    public RadioButton selectedRadioButton;
    /**
     * Non-null only in edit mode; whether it is set decides the title, the prefilled fields and
     * whether save sends an id.
     */
    public ProductServiceModel product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product_service);
        session = new AppPreferences(this);
        titleBar = TitleBarBinding.bind(findViewById(R.id.include));
        titleBar.txtCancel.setOnClickListener(this);
        titleBar.txtSave.setOnClickListener(this);
        nameInput = findViewById(R.id.edt_name);
        descriptionInput = findViewById(R.id.edt_description);
        priceInput = findViewById(R.id.edt_price);
        typeGroup = findViewById(R.id.radioGroup);
        // getCheckedRadioButtonId gives -1 when nothing is checked, and findViewById(-1) then
        // returns null, a case save covers.
        selectedRadioButton = typeGroup.findViewById(typeGroup.getCheckedRadioButtonId());
        // Registered before the edit branch calls check, so the selection made from the product's
        // type also reaches this listener.
        typeGroup.setOnCheckedChangeListener(new AddProductServiceCheckedListener(this));

        // The product extra is read only for "edit"; an "edit" intent with no product falls
        // through to the add form.
        if ("edit".equalsIgnoreCase(getIntent().getStringExtra("type"))) {
            product = (ProductServiceModel) getIntent().getSerializableExtra("product");
        }
        if (product != null) {
            titleBar.titleText.setText("Edit Product/Service");
            nameInput.setText(product.getName());
            descriptionInput.setText(product.getDescription());
            // The price field always carries a leading "$"; save strips every "$" before sending,
            // so "$12.50" goes out as "12.50".
            priceInput.setText("$" + CommonUtils.nullToEmpty(product.getRate()));
            // Any type other than "service", including null, checks the product button.
            typeGroup.check("service".equalsIgnoreCase(product.getType()) ? R.id.rb_service : R.id.rb_product);
        } else {
            titleBar.titleText.setText("Add Product/Service");
            priceInput.setText("$");
        }
        // Added after the text is set, so filling the form does not fire the watcher.
        priceInput.addTextChangedListener(new AddProductServiceAmountWatcher(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_cancel) {
            finish();
        } else if (view.getId() == R.id.txt_save) {
            save();
        }
    }

    public final void save() {
        String name = nameInput.getText().toString().trim();
        String rate = priceInput.getText().toString().replace("$", "").trim();
        if (TextUtils.isEmpty(name)) {
            nameInput.setError("Enter name");
            return;
        }
        // A field holding only "$" counts as empty here, because the sign is removed first.
        if (TextUtils.isEmpty(rate)) {
            priceInput.setError("Enter price");
            return;
        }
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(session, params, "tenant_id");
        if (product != null) {
            // An add sends no id; only an edit carries the product's id.
            params.addProperty("id", product.getId());
        }
        params.addProperty("name", name);
        params.addProperty("description", descriptionInput.getText().toString().trim());
        params.addProperty("rate", rate);
        params.addProperty("type", selectedRadioButton != null ? selectedRadioButton.getText().toString().toLowerCase() : "product");
        CommonUtils.showProgressDialog(this);
        ApiClient.createService(this).addProductsServices(ApiClient.getHeaders(this, true), params)
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                        // The dialog is dismissed before the reply is checked, so it closes on
                        // every reply; the screen stays open unless the body is present and
                        // handleCommonResponse accepts it.
                        CommonUtils.dismissProgressDialog();
                        if (response.body() != null && CommonUtils.handleCommonResponse(AddProductServiceActivity.this, response.body(), true)) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        CommonUtils.dismissProgressDialog();
                        // A failed call keeps the form as typed, so the user can tap save again.
                        Toast.makeText(AddProductServiceActivity.this, "Request can't proceed now. Try again later!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
