/*
 * Shows a supplier's name, contact and supply count, then fetches the supplier's categories and
 * builds one SupplierSuppliesFragment tab per category. onResume repeats the category request on
 * every return, onActivityResult swaps in an edited supplier before that reload, and onConfirm
 * sends the delete request. Replies to the category load (1001) and to the delete (1002) both go
 * through onMessage, which branches on the request code. Binding holds the header views, found
 * once in onCreate.
 */
package norrizo.app.Activities.SuppliesAndSupplier;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.Supplies.SupplierCategoriesModel;
import norrizo.app.Models.Supplies.SupplierModel;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.pager.ViewPagerItemAdapter;
import app.session.AppPreferences;
import app.supplies.listeners.SupplierCategoriesTypeToken;
import app.supplies.listeners.SupplierDetailsAddedCallback;
import app.supplies.listeners.SupplierMenuItemListener;
import app.supplies.ui.SupplierSuppliesFragment;
import app.tab.TabItem;
import app.ui.helpers.UiHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One supplier (extra "supplier_model") and its supply categories, one tab each listing the supplier's
 * supplies in it (SupplierSuppliesFragment). "supply_type" is "my_supply" for
 * the account's own suppliers, which alone get the edit/delete menu; the edit screen answers with
 * request code 22 and the updated supplier under "supplier_model".
 */
public class SupplierDetailsActivity extends AppCompatActivity implements ConfirmCallback, ErrorListener {

    /**
     * The supplier on display; it is replaced after an edit and read by every later request and by
     * each tab's arguments.
     */
    public SupplierModel supplierModel;
    public String supplyType;
    public AppPreferences appSession;
    public ShowCaseState showCaseState;
    public Binding binding;

    /** The views the supplier's supplies screen writes to. */
    public static final class Binding {
        public final TextView tvName;
        public final TextView tvContact;
        public final TextView tvSupplyCount;
        public final TextView tvCategories;
        public final AppCompatImageView imgMenu;

        /**
         * Looks the views up on the given activity, so it must be built after setContentView.
         */
        Binding(AppCompatActivity activity) {
            tvName = activity.findViewById(R.id.txt_supplier_name);
            tvContact = activity.findViewById(R.id.txt_supplier_contact);
            tvSupplyCount = activity.findViewById(R.id.tv_supply_count);
            tvCategories = activity.findViewById(R.id.txt_categories);
            imgMenu = activity.findViewById(R.id.img_menu);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_details);
        binding = new Binding(this);
        appSession = new AppPreferences(this);
        supplierModel = getIntent().getParcelableExtra("supplier_model");
        supplyType = getIntent().getStringExtra("supply_type");
        findViewById(R.id.txt_back).setOnClickListener(v -> finish());

        // Only my_supply turns on the menu and its hint; a missing supply_type counts as not own.
        boolean own = "my_supply".equals(supplyType);
        binding.imgMenu.setVisibility(own ? android.view.View.VISIBLE : android.view.View.GONE);
        // The popup inflates client_option_menu and passes item clicks to
        // SupplierMenuItemListener, which is given this activity.
        binding.imgMenu.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            popup.getMenuInflater().inflate(R.menu.client_option_menu, popup.getMenu());
            popup.setOnMenuItemClickListener(new SupplierMenuItemListener(this));
            popup.show();
        });
        showSupplier();

        showCaseState = appSession.getShowCaseState();
        // For own suppliers the hint shows until the saved flag reads true; a null flag counts as
        // not yet shown.
        if (own && !Boolean.TRUE.equals(showCaseState.getSupplier_details())) {
            TapTarget target = TapTarget.forView(binding.imgMenu, "Supplier", "To edit or delete this supplier, tap the menu.");
            target.cancelable(true);
            new TapTargetSequence(this).targets(target).listener(new SupplierDetailsAddedCallback(this)).start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a supplier there is no id to send, so no tabs are loaded.
        if (supplierModel == null) return;
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(appSession, params, "tenant_id");
        params.addProperty("supplier_id", supplierModel.getId());
        ApiService service = ApiClient.getRetrofit(this).create(ApiService.class);
        // Own suppliers and provided suppliers read their categories from different endpoints with
        // the same parameters.
        retrofit2.Call<String> call = "my_supply".equals(supplyType)
                ? service.listSupplierCategories(ApiClient.getHeaders(this, true), params)
                : service.listCpSupplierCategories(ApiClient.getHeaders(this, true), params);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> c, retrofit2.Response<String> response) {
                // A null body, which Retrofit gives for non-success HTTP codes, is dropped without
                // a message.
                if (response.body() != null) onMessage(response.body(), 1001);
            }

            @Override
            public void onFailure(retrofit2.Call<String> c, Throwable t) {
                onError(t, 1001);
            }
        });
    }

    private void showSupplier() {
        if (supplierModel == null) return;
        binding.tvName.setText(supplierModel.getName());
        // The contact line shows the email, or the phone when the email is null or empty.
        binding.tvContact.setText(TextUtils.isEmpty(supplierModel.getEmail()) ? supplierModel.getPhone() : supplierModel.getEmail());
        binding.tvSupplyCount.setText(supplierModel.getSupply_count_text());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 22 with a supplier parcel replaces the model and redraws the header. onResume
        // runs after this and reloads the categories for the updated supplier.
        if (requestCode == 22 && resultCode == RESULT_OK && data != null && data.getParcelableExtra("supplier_model") != null) {
            supplierModel = data.getParcelableExtra("supplier_model");
            showSupplier();
        }
    }

    /** The delete confirmation was accepted. */
    @Override
    public void onConfirm() {
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(appSession, params, "tenant_id");
        // The request goes out with code 1002, so onMessage treats the reply as the delete result.
        params.addProperty("supplier_id", supplierModel.getId());
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.backend.example/api/my-supplier-delete", params, 1002);
    }

    @Override
    public void onMessage(String response, int requestCode) {
        try {
            JSONObject body = new JSONObject(response);
            boolean ok = body.optString("success").equalsIgnoreCase("true");
            // A delete reply always shows its message and closes the screen only on success. A
            // failed category reply is ignored without a message.
            if (requestCode == 1002) {
                Toast.makeText(this, body.optString("message"), Toast.LENGTH_SHORT).show();
                if (ok) finish();
                return;
            }
            if (!ok) return;
            JSONObject data = new JSONObject(body.optString("data"));
            ArrayList<SupplierCategoriesModel> categories = new Gson().fromJson(data.optString("category_list"), new SupplierCategoriesTypeToken(this).getType());
            // One tab per category, each listing the supplier's supplies in it.
            List<TabItem> tabs = new ArrayList<>();
            if (categories != null) {
                for (SupplierCategoriesModel category : categories) {
                    Bundle args = new Bundle();
                    args.putString("category_id", category.getId());
                    args.putString("category_name", category.getName());
                    args.putString("supplier_id", supplierModel.getId());
                    args.putString("supplier_type", supplyType);
                    // Each tab's arguments carry the category, the supplier id, the type and the
                    // whole supplier parcel.
                    args.putParcelable("supplier_model", supplierModel);
                    SupplierSuppliesFragment fragment = new SupplierSuppliesFragment();
                    fragment.setArguments(args);
                    tabs.add(new TabItem(fragment, category.getName()));
                }
            }
            // The categories text shows only when there are no tabs.
            binding.tvCategories.setVisibility(tabs.isEmpty() ? View.VISIBLE : View.GONE);
            ViewPager pager = findViewById(R.id.view_pager_categories);
            // The open tab index is kept across reloads and clamped to the new count: tab 3 with 2
            // tabs becomes min(3, 1) = 1, and 0 tabs gives 0.
            int open = pager.getCurrentItem();
            // Each reply sets a new adapter, which replaces all the tabs built for the previous
            // reply.
            pager.setAdapter(new ViewPagerItemAdapter(getSupportFragmentManager(), tabs));
            pager.setCurrentItem(Math.min(open, Math.max(0, tabs.size() - 1)));
            ((TabLayout) findViewById(R.id.category_tabs)).setupWithViewPager(pager);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable t, int requestCode) {
        // A failure of either the category load or the delete just shows the throwable's message.
        Toast.makeText(this, t.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
