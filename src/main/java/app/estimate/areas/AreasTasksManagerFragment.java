/*
 * Shows one estimate's areas with their tasks, and the estimate's labour, supply, discount, tax
 * and final totals. When the view is created, the estimate parcel from the arguments is turned
 * into local area and task models. These are held in the shared AreaEstimateStore list, and the
 * area adapter is built on that list. Adding or editing an area goes through a dialog whose
 * callback posts the area under request code 19294. onMessage then stores the returned area id and
 * appends or replaces the area in the shared list. Supply-list changes and discount edits ask the
 * hosting details activity to reload.
 */
package app.estimate.areas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import norrizo.app.R;
import norrizo.app.Activities.Estimate.DetailEstimate.AddTaskEstimateActivity;
import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Models.CommonResponse;
import norrizo.app.Models.CreateDetailEstimateRequestModel.AreaEstimateTaskModel;
import norrizo.app.Models.CreateDetailEstimateRequestModel.LocalRequest.AreaEstimateRequestModel;
import norrizo.app.Models.EstimateModels.EstimateDetailsResponse;
import norrizo.app.Models.Invoice.InvoiceDetailsResponse;
import norrizo.app.Models.TorraBex.TaskImageModel;
import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.Models.TaxModel;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimate;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimateAreasItem;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimateSuppliesItem;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimateTaskTaxItem;
import norrizo.app.ResponseModels.DetailEstimate.DetailsOfDetailsEstimate.DetailsOfDetailsEstimateTasksItem;

import app.ui.adapters.EstimateAreaAdapter;
import app.ui.adapters.SuppliesAdapter;
import app.ui.adapters.TaxAmountAdapter;
import app.core.binding.FragmentAreasTasksManagerBinding;
import app.callbacks.AreaEstimateCallback;
import app.callbacks.DetailsCallback;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.estimate.details.AreaEstimateDialog;
import app.session.AppPreferences;
import app.shopping.AreaEstimateStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.util.CommonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the supply-list listener, click listener and network-reply target for the areas screen;
 * the network reply arrives in onMessage.
 */
public class AreasTasksManagerFragment extends Fragment implements SuppliesAdapter.SupplyListListener, ErrorListener, View.OnClickListener {

    /**
     * Assigned in onCreateView and read by onViewCreated, the adapter callbacks and the reply
     * handler.
     */
    public FragmentAreasTasksManagerBinding binding;

    /**
     * context, apiRequester and prefs are all assigned in onViewCreated, so they are unset until
     * the view exists.
     */
    public Context context;
    public LeadNetworkCaller apiRequester;
    public AppPreferences prefs;

    /**
     * Read from the "estimate_details" argument; when that key is absent it stays null and
     * onViewCreated only attaches the click listeners.
     */
    public DetailsOfDetailsEstimate estimate;
    /**
     * Holds the estimate's tax type, defaulting to "global"; it picks between the global and
     * per-item tax views and the locally summed totals branch.
     */
    public String taxMode = "";
    public EstimateAreaAdapter areasAdapter;

    /**
     * Index recorded when an area's add-task or edit action starts; onMessage uses it to replace
     * an edited area in place.
     */
    public int editingPosition;

    /**
     * Area returned by the dialog, held until the server reply supplies its id.
     */
    public AreaEstimateRequestModel pendingArea;

    public AreasTasksManagerFragment() {
        new DelegateHolder(this);
    }

    @Override
    public void onDestroy() {
        // Emptying the singleton store here means the next screen that uses AreaEstimateStore does
        // not inherit this estimate's areas.
        super.onDestroy();
        AreaEstimateStore.INSTANCE.areas.clear();
    }

    /**
     * Static entry point so the anonymous DetailsCallback can trigger a reload of this fragment's
     * host.
     */
    public static void requestDetailsRefresh(AreasTasksManagerFragment fragment) {
        fragment.refreshDetailsScreen();
    }

    /**
     * Reloads only when the host is ShowDetailsOfDEstimate, via loadDetails(false); under any
     * other host nothing happens, and exceptions are logged rather than rethrown.
     */
    public final void refreshDetailsScreen() {
        try {
            if (getActivity() instanceof ShowDetailsOfDEstimate) {
                ShowDetailsOfDEstimate activity = (ShowDetailsOfDEstimate) getActivity();
                activity.loadDetails(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(AreasTasksManagerFragment.class.getName(), e.getMessage());
        }
    }


    /**
     * Each call builds a fresh layout manager and adapter over the shared store list. It passes
     * areaActionListener for area actions, this fragment for supply-list events, and the
     * estimate's tax type.
     */
    public final void rebuildAreaList() {
        binding.recyclerArea.removeAllViews();
        binding.recyclerArea.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        areasAdapter = new EstimateAreaAdapter(context, requireActivity(), areaActionListener, AreaEstimateStore.INSTANCE.areas, this, true, estimate.getTaxType());
        binding.recyclerArea.setAdapter(areasAdapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Called when a supply list changes: redraws the areas from the store, then asks the host to
     * reload the estimate details.
     */
    @Override
    public void onListChanged() {
        rebuildAreaList();
        Log.d("AreasTasksManagerFr", "SomthingChanged: " + AreaEstimateStore.INSTANCE.areas);
        refreshDetailsScreen();
    }

    /**
     * Given to the discount dialog; an estimate update reloads the host screen, while invoice
     * updates are ignored here.
     */
    private DetailsCallback detailsCallback = new DetailsCallback() {
        @Override
        public void onEstimateDetails(EstimateDetailsResponse estimateDetailsResponse) {
            requestDetailsRefresh(AreasTasksManagerFragment.this);
        }

        @Override
        public void onInvoiceDetails(InvoiceDetailsResponse invoiceDetailsResponse) {

        }
    };

    /**
     * Handles the two views registered at the end of onViewCreated. The total editor gets the
     * whole estimate parcel under "EDIT_DISCOUNT_DATA" and is shown on the child fragment manager.
     * The add-area dialog gets an empty bundle, so no existing area is passed and its save arrives
     * in areaSaveListener.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_edit_total) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("EDIT_DISCOUNT_DATA", estimate);
            DetailEstimateDiscountDialog discountDialog = new DetailEstimateDiscountDialog();
            discountDialog.setArguments(bundle);
            discountDialog.estimateUpdateListener = detailsCallback;
            discountDialog.show(getChildFragmentManager(), "AreasTasksManagerFr");
        } else if (id == R.id.txt_add_area) {
            AreaEstimateDialog addDialog = AreaEstimateDialog.newInstance(new Bundle());
            addDialog.listener = areaSaveListener;
            addDialog.show(requireActivity().getSupportFragmentManager(), "AddEditPripertiesDialogFragment");
        }
    }

    /**
     * A null area is ignored. The area is kept in pendingArea before posting so the reply handler
     * can set its id. Request code 19294 is the one onMessage matches for this reply.
     */
    public AreaEstimateCallback areaSaveListener = areaEstimate -> {
        if (areaEstimate != null) {
            pendingArea = areaEstimate;
            apiRequester.loggingEnabled = false;
            apiRequester.postLead(context, this, "https://api.example/api/detail-estimate-add-area", createAddAreaParam(areaEstimate), 19294);
        }
    };

    @Override
    public void onError(Throwable e, int requestCode) {

    }

    public EstimateAreaAdapter.AreaActionListener areaActionListener = new EstimateAreaAdapter.AreaActionListener() {

        // Only ever shows the no-areas placeholder; hiding it happens in onMessage after an area
        // is stored.
        @Override
        public void onAreasEmpty(int adapterSize) {
            if (adapterSize <= 0) {
                binding.llNoAreas.setVisibility(View.VISIBLE);
            }
        }

        // The position indexes the shared store list. Any exception, such as a stale position, is
        // printed and swallowed. Actions other than "AreaAdd" and "AreaEdit", including
        // "AreaView", do nothing.
        @Override
        public void onAreaAction(int pos, String action) {
            try {
                if (action.equalsIgnoreCase("AreaAdd")) {
                    editingPosition = pos;
                    Intent addEditTask = new Intent(context, AddTaskEstimateActivity.class);
                    addEditTask.putExtra("position", pos);
                    addEditTask.putExtra("isFromDetails", true);
                    addEditTask.putExtra("estimate_id", estimate.getEstimateId());
                    addEditTask.putExtra("previousTaxType", estimate.getTaxType());
                    addEditTask.putExtra("ActivityLaunchFrom", "detailsScreen");
                    addEditTask.putExtra("area_id", AreaEstimateStore.INSTANCE.areas.get(pos).getAreaId());
                    // Started from the activity with request code 9999, so the result is delivered
                    // to the activity, not to this fragment.
                    requireActivity().startActivityForResult(addEditTask, 9999);
                } else if (!action.equalsIgnoreCase("AreaView") && action.equalsIgnoreCase("AreaEdit")) {

                    editingPosition = pos;
                    Bundle bundle = new Bundle();
                    AreaEstimateRequestModel areaEstimateRequestModel = AreaEstimateStore.INSTANCE.areas.get(pos);
                    // The existing area goes to the dialog under "AreaTitle"; because it carries
                    // an area id, createAddAreaParam later marks the request as "edit".
                    bundle.putSerializable("AreaTitle", areaEstimateRequestModel);
                    AreaEstimateDialog dialog = AreaEstimateDialog.newInstance(bundle);
                    dialog.listener = areaSaveListener;
                    dialog.show(requireActivity().getSupportFragmentManager(), "AddEditPripertiesDialogFragment");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and keeps the binding in the field before returning its root view.
        return (this.binding = FragmentAreasTasksManagerBinding.bind(inflater.inflate(R.layout.fragment_areas_tasks_manager, container, false))).rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        this.context = view.getContext();
        this.apiRequester = LeadNetworkCaller.INSTANCE;
        this.prefs = new AppPreferences(context);

        // The estimate is read only when the arguments exist and contain the key.
        if (getArguments() != null && getArguments().containsKey("estimate_details")) {
            estimate = getArguments().getParcelable("estimate_details");
        }

        if (estimate != null) {
            taxMode = CommonUtils.defaultIfEmpty(estimate.getTaxType(), "global");
            binding.spinnDiscountType.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, CommonUtils.getDiscountTypes()));

            // Cleared before copying so that recreating the view does not duplicate the areas.
            AreaEstimateStore.INSTANCE.areas.clear();

            // Copy the areas of the response into the local request models
            final String estimateId = estimate.getEstimateId();
            // A null or empty area list leaves the store empty; otherwise every area, task, supply
            // and tax is copied into the request models used by the adapter and the dialogs.
            List<DetailsOfDetailsEstimateAreasItem> areasItem = estimate.getAreas();
            List<AreaEstimateRequestModel> areas = new ArrayList<>();
            if (areasItem != null && areasItem.size() > 0) {

                for (DetailsOfDetailsEstimateAreasItem area : areasItem) {
                    String areaId = area.getAreaId();
                    String areaName = area.getName();
                    List<DetailsOfDetailsEstimateTasksItem> tasksItems = area.getTasks();
                    ArrayList<AreaEstimateTaskModel> tasks = new ArrayList<>();

                    for (DetailsOfDetailsEstimateTasksItem task : tasksItems) {
                        String taskId = task.getTaskId();
                        String taskTitle = task.getTitle();
                        String taskDescription = task.getDescription();
                        String taskTimeEstimate = task.getTimeEstimate();
                        String laborRate = task.getLabourRate();

                        List<DetailsOfDetailsEstimateSuppliesItem> getSuppliesFromResponse = task.getSupplies();
                        ArrayList<SuppliesModel> taskSupplies = new ArrayList<>();

                        for (DetailsOfDetailsEstimateSuppliesItem supply : getSuppliesFromResponse) {
                            String supplyName = supply.getName();
                            String supplyImage = supply.getImage();
                            String supplyImageUrl = supply.getImageUrl();
                            String supplyPrice = supply.getPrice();
                            String supplyStoreName = supply.getSupplierName();
                            String supplyCategoryName = supply.getCategoryName();
                            String supplyType = supply.getSupplyType();
                            String supplyTag = supply.getTag();
                            String supplyId = supply.getSupplyId();
                            String supplyUid = supply.getUid();
                            String supplyTagColor = supply.getTagColor();
                            // The quantity and the supply total arrive as strings and must be
                            // numeric; for example "2" and "15.50" become 2 and 15.5, and a
                            // non-numeric value throws out of onViewCreated.
                            int quantity = Integer.parseInt(supply.getQuantity());
                            double totalPrice = Double.parseDouble(supply.getSupplyTotalPrice());
                            String supplyMarkupCharge = supply.getMarkup();
                            String taskItemId = supply.getTaskItemId();

                            taskSupplies.add(new SuppliesModel(supplyName, supplyImage, supplyImageUrl, supplyPrice, supplyStoreName, supplyCategoryName, supplyType, supplyTag, supplyId, supplyUid, supplyTagColor, quantity, totalPrice, supplyMarkupCharge, taskItemId));
                        }

                        ArrayList<TaskImageModel> taskImages = task.getPrePhotos();
                        String taskMarkupCharge = task.getMarkupCharge();
                        String taskMarkupType = task.getMarkupType();
                        List<DetailsOfDetailsEstimateTaskTaxItem> taxRates = task.getTaskTax();
                        ArrayList<TaxModel> taxes = new ArrayList<>();
                        for (DetailsOfDetailsEstimateTaskTaxItem taxData : taxRates) {
                            // Each tax rate string is parsed to a float, so "8.25" becomes 8.25f.
                            taxes.add(new TaxModel(taxData.getName(), Float.valueOf(taxData.getTaxRate())));
                        }

                        String notes = task.getNote();
                        String taskLabourCost = task.getTaskLabourCost();
                        String taskSupplyCost = task.getTaskSupplyCost();
                        String taxOn = task.getTaxOn();
                        String taskTotal = task.getTaskFinalTotal();

                        // Every task is stamped with the same estimate id as its area.
                        tasks.add(new AreaEstimateTaskModel(estimateId, taskId, taskTitle, taskDescription, taskTimeEstimate, laborRate, taskSupplies, taskImages, taskMarkupCharge, taskMarkupType, taxes, notes, taskLabourCost, taskSupplyCost, taxOn, taskTotal));
                    }

                    areas.add(new AreaEstimateRequestModel(estimateId, areaId, areaName, tasks));
                }
            }

            // The whole converted list is added at once, and only then is the adapter built over
            // it.
            AreaEstimateStore.INSTANCE.areas.addAll(areas);
            rebuildAreaList();

            // Stores the estimate's currency in preferences; commit writes it synchronously.
            prefs.editor.putString("currency", estimate.getCurrency());
            prefs.editor.commit();
            binding.txtCurrencyLabourTotal.setText(estimate.getCurrency());
            binding.txtCurrencySupplyTotal.setText(estimate.getCurrency());
            binding.txtCurrencySubTotal.setText(estimate.getCurrency());
            binding.txtCurrencyDiscountTotal.setText("- " + estimate.getCurrency());
            binding.txtCurrencyFinalTotal.setText(estimate.getCurrency());


            // Labour and supply totals
            if (taxMode.equalsIgnoreCase("for_item") && estimate.getDiscountType().equalsIgnoreCase("after_tax")) {
                double totalLabourApplicabe = 0;
                double totalSubTotal = 0;
                for (AreaEstimateRequestModel myArea : areas) {
                    for (AreaEstimateTaskModel myTask : myArea.getTasks()) {
                        totalLabourApplicabe += CommonUtils.parseRoundedDouble(myTask.getTaskLabourCost());
                        totalSubTotal += CommonUtils.parseRoundedDouble(myTask.getTaskSupplyCost());
                    }
                }

                binding.txtLabourTotal.setText(String.format("%s", CommonUtils.roundToTwoDecimals(totalLabourApplicabe)));
                binding.txtSupplyTotal.setText(String.format("%s", CommonUtils.roundToTwoDecimals(totalSubTotal)));
                binding.txtSubTotal.setText(String.format("%s", CommonUtils.roundToTwoDecimals(totalLabourApplicabe + totalSubTotal)));
            } else {
                binding.txtLabourTotal.setText(estimate.getFinalLabourCharges());
                binding.txtSupplyTotal.setText(estimate.getFinalSupplyCharges());
                binding.txtSubTotal.setText(estimate.getSubtotal());
            }

            // Discount type and value
            if (String.valueOf(estimate.getIsPercent()).equalsIgnoreCase("1")) {
                binding.spinnDiscountType.setSelection(0);
                binding.editDiscountValue.setText(estimate.getPercentValue());
            } else {
                binding.spinnDiscountType.setSelection(1);
                binding.editDiscountValue.setText(estimate.getFixedValue());
            }

            // Reads back the value just placed in the discount field. A percent discount of 10
            // shows "(10%)", a fixed one shows the currency symbol string followed by the value,
            // and an empty field shows 0.
            binding.txtViewDiscount.setText(String.valueOf(estimate.getIsPercent()).equalsIgnoreCase("1") ? String.format("(%s%s)", !TextUtils.isEmpty(CommonUtils.getEditTextValue(binding.editDiscountValue)) ? CommonUtils.getEditTextValue(binding.editDiscountValue) : "0", "%") : String.format("(%s%s)", getString(R.string.currency_symbols), !TextUtils.isEmpty(CommonUtils.getEditTextValue(binding.editDiscountValue)) ? CommonUtils.getEditTextValue(binding.editDiscountValue) : "0"));
            binding.txtDiscountTotal.setText(estimate.getDicountAmount());

            // Final total
            binding.txtFinalTotal.setText(estimate.getTotal());

            // Global tax shows the summed tax block with its list of taxes and a label for what is
            // taxed. Any other mode shows only the per-item tax total, and the label switches to
            // the without-taxes text.
            if (taxMode.equalsIgnoreCase("global")) {
                binding.verticalLabel.setText(getString(R.string.total_with_taxes));

                binding.globalTaxView.setVisibility(View.VISIBLE);
                binding.forItemTaxView.setVisibility(View.GONE);

                // The total tax is prefixed with the currency, and an empty tax value shows "0".
                binding.txtTotalTax.setText(String.format("%s%s", estimate.getCurrency(), CommonUtils.defaultIfEmpty(estimate.getTotalTax(), "0")));

                binding.taxesRecyclerView.setLayoutManager(new LinearLayoutManager(context));

                ArrayList taxes;
                // Uses an empty list when the estimate has no global taxes, so the adapter always
                // gets a list.
                if (CommonUtils.isNotEmptyList(estimate.getGlobalTax())) {
                    taxes = estimate.getGlobalTax();
                } else {
                    taxes = new ArrayList<>();
                }
                binding.taxesRecyclerView.setAdapter(new TaxAmountAdapter(context, taxes));

                // Maps taxOn to a label: "on_supply" gives Supply, "on_labour" gives Labor, and
                // any other value gives both.
                if (estimate != null && estimate.getTaxOn().equalsIgnoreCase("on_supply")) {
                    binding.taxForLable.setText("(Supply)");
                } else if (estimate != null && estimate.getTaxOn().equalsIgnoreCase("on_labour")) {
                    binding.taxForLable.setText("(Labor)");
                } else {
                    binding.taxForLable.setText("(Labor +Supplies)");
                }

            } else {
                binding.globalTaxView.setVisibility(View.GONE);
                binding.verticalLabel.setText(getString(R.string.total_without_taxes));
                binding.forItemTaxView.setVisibility(View.VISIBLE);
                binding.txtItemTotalTax.setText(String.format("%s%s", estimate.getCurrency(), CommonUtils.defaultIfEmpty(estimate.getTotalTax(), "0")));
            }

        }

        // Click listeners are attached even when no estimate was passed.
        binding.txtAddArea.setOnClickListener(this);
        binding.imgEditTotal.setOnClickListener(this);
    }

    /**
     * Builds the body for the add/edit area request from the tenant id, the estimate id, the
     * area's id and its name under "area".
     */
    private JsonObject createAddAreaParam(AreaEstimateRequestModel areaEstimate) {

        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", prefs.getTenantId());
        params.addProperty("estimate_id", estimate.getEstimateId());
        params.addProperty("area_id", areaEstimate.getAreaId());

        // An area that already has an id is sent as "edit", and one without an id is sent as
        // "add". For example, a new area from the add dialog has no id, so it becomes "add".
        if (CommonUtils.isNotEmptyString(areaEstimate.getAreaId())) {
            params.addProperty("type", "edit");
        } else {
            params.addProperty("type", "add");
        }
        params.addProperty("area", areaEstimate.getArea());

        return params;

    }

    @Override
    public void onListEmpty() {

    }

    /**
     * Replies are routed by the request code given when posting.
     */
    @Override
    public void onMessage(String data, int flag) {
        switch (flag) {
            case 19294:
                try {
                    Gson parser = new Gson();
                    CommonResponse object1 = (CommonResponse) parser.fromJson(data, (Type) CommonResponse.class);
                    // Success is checked through CommonResponse; the same text is then parsed
                    // again as a raw JsonObject to read data.area_id.
                    if (object1 != null && object1.isSuccess()) {
                        Gson parser1 = new Gson();
                        JsonObject jsonObject = (JsonObject) parser1.fromJson(data, (Type) JsonObject.class);
                        JsonObject areaData = (JsonObject) jsonObject.get("data");
                        String areaId = areaData.get("area_id").getAsString();
                        Log.d("AreasTasksManagerFr", "ExtractAddEditAreaResponse:areaid " + areaId);

                        // Both ids are set before the store lookup, so the area saved in the list
                        // carries the server's area id.
                        pendingArea.setEstimate_id(estimate.getEstimateId());
                        pendingArea.setAreaId(areaId);

                        // The lookup uses the area model's equals. An area not yet in the list is
                        // appended; otherwise the entry at editingPosition is replaced by the
                        // returned area.
                        if (!AreaEstimateStore.INSTANCE.areas.contains(pendingArea)) {
                            AreaEstimateStore.INSTANCE.areas.add(pendingArea);
                        } else {
                            // Replace the edited area at its position
                            AreaEstimateStore.INSTANCE.areas.remove(editingPosition);
                            AreaEstimateStore.INSTANCE.areas.add(editingPosition, pendingArea);
                        }

                        if (AreaEstimateStore.INSTANCE.areas.size() <= 0) {
                            binding.llNoAreas.setVisibility(View.VISIBLE);
                        } else {
                            binding.llNoAreas.setVisibility(View.GONE);
                            // The list is redrawn only in this branch, after the placeholder is
                            // hidden.
                            rebuildAreaList();
                        }

                    } else {
                        Toast.makeText(context, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any parsing or lookup failure is only logged; the store and the view are
                    // left as they were.
                    Log.d("AreasTasksManagerFr", "ExtractAddEditAreaResponse: Error Extracting ExtractAddEditAreaResponse " + e.getLocalizedMessage());
                }
                break;

            case 19394:
                try {
                    Log.e("AreasTasksManagerFr", ": " + data);
                    JSONObject job = new JSONObject(data);
                    // A reply whose "success" is the string "true" reloads the host details and
                    // shows the server's message; any other reply is ignored.
                    if (job.optString("success").equalsIgnoreCase("true")) {
                        refreshDetailsScreen();
                        Toast.makeText(context, job.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
