/*
 * Edits one area task: title, description, hours, labour rate, note, markup, supplies and before
 * photos, all held in the task model the screen returns. onCreate loads that model or starts a new
 * one, makes sure its three lists exist, and binds adapters that share those lists, so adding or
 * removing items needs only a notify and showTotal. The markup is written to AppPreferences on
 * load and on each change, where the supplies adapter reads it. saveTask checks the form, copies
 * it into the task with its labour, supply and final totals, then posts it (reply under
 * REQUEST_SAVE_TASK) or writes it into AreaEstimateStore; finishWithTask returns the task. Photos
 * come from the camera through ImagePicker or from the file picker, and permissions are asked for
 * first.
 */
package norrizo.app.Activities.Estimate.DetailEstimate;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.CreateDetailEstimateRequestModel.AreaEstimateTaskModel;
import norrizo.app.Models.ShowCaseState;
import norrizo.app.Models.Supplies.SuppliesModel;
import norrizo.app.Models.TorraBex.TaskImageModel;
import norrizo.app.R;
import norrizo.app.Utils.ConstantVariables;

import app.core.binding.ActivityAddTaskEstimateBinding;
import app.callbacks.BundleFlagCallback;
import app.callbacks.ParcelableFlagCallback;
import app.estimate.detail.listeners.AddTaskEstimateDialogListener;
import app.estimate.detail.listeners.AddTaskEstimateGalleryClickListener;
import app.estimate.detail.listeners.AddTaskEstimatePhotosClickListener;
import app.estimate.detail.listeners.SuppliesListTypeToken;
import app.estimate.listeners.AfterTextWatcher;
import app.estimate.details.OwnSupplyDialogFragment;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.shopping.AreaEstimateStore;
import app.ui.adapters.BeforeImageAdapter;
import app.ui.adapters.SuppliesAdapter;
import app.ui.adapters.SuppliesSearchAdapter;
import app.ui.helpers.UiHelper;
import app.util.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Adds a task to an estimate area, or edits the one passed under "EditTask". Its supplies are found
 * through "get-supplies" (the search field) or added as the user's own supply
 * (OwnSupplyDialogFragment), and priced with the task's markup (an amount per unit or a percent). "position" is the
 * area's index in AreaEstimateStore and "TaskPosition" the task's index in that area.
 * From the details screen ("isFromDetails") the task is saved on the server under "estimate_id"
 * and "area_id" first; otherwise it goes straight into the store's area. Either way the screen
 * closes with RESULT_OK and the task under "TaskModel" (request code 9999 at the callers).
 */
public class AddTaskEstimateActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, BeforeImageAdapter.BeforeImageListener,
        ParcelableFlagCallback, BundleFlagCallback, SuppliesAdapter.SupplyListListener {

    /**
     * The file picker's request code; onActivityResult treats any other successful request as a
     * camera result.
     */
    public static final int REQUEST_CODE_PICKFILE = 7001;
    /**
     * Request codes under which onMessage tells the save reply from the search reply.
     */
    public static final int REQUEST_SAVE_TASK = 19494;
    public static final int REQUEST_SEARCH_SUPPLIES = 19595;

    public ActivityAddTaskEstimateBinding binding;
    /** The user's settings; saves the showcase state once the tour ends. */
    public AppPreferences presenter;
    /** The showcase state; create_detail_estimate_Task_add marks the tour as seen. */
    public ShowCaseState taskModel;
    /** Which photo option was picked last, so a permission answer opens the right picker. */
    public ConstantVariables.REQUEST_FOR_PERMITION pendingRequest;

    /** The task being edited, or a new one. Its id, supplies and taxes are kept as they came. */
    public AreaEstimateTaskModel task = new AreaEstimateTaskModel();
    /**
     * True when the task came in under "EditTask"; together with a task id it makes the server
     * request an edit.
     */
    public boolean editing = false;
    /**
     * -1 when the extra is absent; the store is written only when this falls inside
     * AreaEstimateStore's areas.
     */
    public int areaPosition = -1;
    public int taskPosition = -1;
    public boolean fromDetails = false;
    /**
     * Empty when the extras are missing; previousTaxType is sent on as the request's tax_type.
     */
    public String estimateId = "", areaId = "", previousTaxType = "";
    public BeforeImageAdapter imageAdapter;
    /**
     * Results of the last supply search; cleared when the query is emptied.
     */
    public ArrayList<SuppliesModel> searchedSupplies = new ArrayList<>();
    public SuppliesSearchAdapter searchAdapter;
    public SuppliesAdapter suppliesAdapter;
    public EditText markupInput;
    public Spinner markupTypeSpinner;
    public TextView totalText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddTaskEstimateBinding.bind(getLayoutInflater().inflate(R.layout.activity_add_task_estimate, null));
        setContentView(binding.rootView);
        presenter = new AppPreferences(this);

        Intent intent = getIntent();
        areaPosition = intent.getIntExtra("position", -1);
        taskPosition = intent.getIntExtra("TaskPosition", -1);
        fromDetails = intent.getBooleanExtra("isFromDetails", false);
        estimateId = CommonUtils.defaultIfEmpty(intent.getStringExtra("estimate_id"), "");
        areaId = CommonUtils.defaultIfEmpty(intent.getStringExtra("area_id"), "");
        previousTaxType = CommonUtils.defaultIfEmpty(intent.getStringExtra("previousTaxType"), "");

        // An "EditTask" extra switches to edit mode; its values fill the form, and the fields the
        // form does not show stay on the model.
        if (intent.getSerializableExtra("EditTask") != null) {
            task = (AreaEstimateTaskModel) intent.getSerializableExtra("EditTask");
            editing = true;
            binding.txtHeader.setText("Edit Task");
            binding.edtTitle.setText(task.getTask_title());
            binding.edtDescription.setText(task.getTask_description());
            binding.edtTimeEstimate.setText(task.getTime_estimate());
            binding.edtLabourRate.setText(task.getLabour_rate());
            binding.edtNote.setText(task.getNote());
        } else {
            binding.txtHeader.setText("Add Task");
            // A new task is tied to the estimate id from the intent.
            task.setEstimateId(estimateId);
        }
        // The lists are made non-null here because the adapters, the loops and the save below use
        // them directly.
        if (task.getSuppliesModels() == null) task.setSuppliesModels(new ArrayList<>());
        if (task.getBeforeImages() == null) task.setBeforeImages(new ArrayList<>());
        if (task.getTaskTax() == null) task.setTaskTax(new ArrayList<>());

        binding.recyclerImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter shares the task's photo list, so photos added to or removed from the task
        // show after a notify.
        imageAdapter = new BeforeImageAdapter(this, task.getBeforeImages(), this, "pre_photos", true);
        binding.recyclerImages.setAdapter(imageAdapter);

        binding.imgBack.setOnClickListener(this);
        binding.addPhoto.setOnClickListener(this);
        binding.txtSave.setOnClickListener(this);

        // The task's markup prices its supplies: SuppliesAdapter reads it from the settings.
        markupInput = findViewById(R.id.edt_markup);
        markupTypeSpinner = findViewById(R.id.spinner_markup_type);
        totalText = findViewById(R.id.txt_task_total);
        markupInput.setText(CommonUtils.defaultIfEmpty(task.getMarkupCharge(), ""));
        markupTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"%", "$"}));
        // Only "$" selects index 1; a null or any other markup type selects "%".
        markupTypeSpinner.setSelection("$".equals(task.getMarkupType()) ? 1 : 0);
        // Stored before SuppliesAdapter is built, so its rows are priced with this task's markup;
        // an empty markup is stored as "0".
        presenter.setSupplyMarkUp(CommonUtils.defaultIfEmpty(task.getMarkupCharge(), "0"), markupTypeSpinner.getSelectedItem().toString());
        RecyclerView searched = findViewById(R.id.recycler_searched_supplies);
        searched.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new SuppliesSearchAdapter(this, this, searchedSupplies);
        searched.setAdapter(searchAdapter);
        RecyclerView chosen = findViewById(R.id.recycler_supplies);
        chosen.setLayoutManager(new LinearLayoutManager(this));
        suppliesAdapter = new SuppliesAdapter(this, task.getSuppliesModels(), this, getSupportFragmentManager());
        chosen.setAdapter(suppliesAdapter);
        EditText search = findViewById(R.id.edt_search_supply);
        // Each text change searches again with the full text.
        search.addTextChangedListener(new AfterTextWatcher(() -> searchSupplies(search.getText().toString())));
        markupInput.addTextChangedListener(new AfterTextWatcher(this::onMarkupChanged));
        markupTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onMarkupChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.txt_add_own_supply).setOnClickListener(this);
        // Shows the starting totals, for example those of an edited task's saved supplies.
        showTotal();

        taskModel = presenter.getShowCaseState();
        // A null flag also starts the tour; AddTaskEstimateDialogListener gets the activity when
        // the sequence ends.
        if (!Boolean.TRUE.equals(taskModel.getCreate_detail_estimate_Task_add())) {
            new TapTargetSequence(this)
                    .targets(
                            coachmark(binding.edtTitle, "Task", "Name the work to be done in this area.", 1),
                            coachmark(binding.edtDescription, "Description", "Describe the task for the client.", 2),
                            coachmark(binding.edtTimeEstimate, "Hours", "How many hours the task takes.", 3),
                            coachmark(binding.edtLabourRate, "Labor Rate", "The rate charged per hour.", 4),
                            coachmark(binding.edtNote, "Note", "A note kept with the task.", 5),
                            coachmark(binding.addPhoto, "Photos", "Add photos of the area before the work.", 6),
                            coachmark(binding.txtSave, "Save", "Tap here to add the task to the area.", 7))
                    .listener(new AddTaskEstimateDialogListener(this))
                    .start();
        }
    }

    public final TapTarget coachmark(View view, String title, String description, int id) {
        // All seven targets share this look; only the view, the texts and the id differ.
        return TapTarget.forView(view, title, description).id(id)
                .dimColor(R.color.grey_80)
                .outerCircleColor(R.color.red)
                .drawShadow(true)
                .targetRadius(50)
                .titleTextColor(android.R.color.white)
                .descriptionTextColor(android.R.color.white)
                .transparentTarget(true)
                .cancelable(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.add_photo:
                // The sheet offers camera and gallery, and each listener also gets the sheet.
                BottomSheetDialog sheet = new BottomSheetDialog(this, R.style.SheetDialog);
                sheet.setCancelable(true);
                View contentView = getLayoutInflater().inflate(R.layout.attachment_picker_layout, null);
                TextView title = contentView.findViewById(R.id.title_Name);
                title.setText("CHOOSE AN ACTION");
                ImageView camera = contentView.findViewById(R.id.btn_camera);
                camera.setOnClickListener(new AddTaskEstimatePhotosClickListener(this, sheet));
                ImageView gallery = contentView.findViewById(R.id.btn_gallary);
                gallery.setOnClickListener(new AddTaskEstimateGalleryClickListener(this, sheet));
                sheet.setContentView(contentView);
                sheet.show();
                break;
            case R.id.txt_add_own_supply:
                // The supply added in this dialog comes back through onBundleFlag.
                new OwnSupplyDialogFragment(new Bundle(), this, 0).show(getSupportFragmentManager(), "OwnSupplyDialogFragment");
                break;
            case R.id.txt_save:
                saveTask();
                break;
        }
    }

    /** Looks the supplies up whose name holds the query; an empty query clears the results. */
    public final void searchSupplies(String query) {
        // Whitespace alone counts as an empty query.
        if (query.trim().isEmpty()) {
            searchedSupplies.clear();
            searchAdapter.notifyDataSetChanged();
            return;
        }
        JsonObject params = new JsonObject();
        UiHelper.putTenantId(presenter, params, "tenant_id");
        // Only the first page of matches is asked for.
        params.addProperty("page_number", "1");
        params.addProperty("search", query.trim());
        LeadNetworkCaller.INSTANCE.postLead(this, this, "https://api.example/api/get-supplies", params, REQUEST_SEARCH_SUPPLIES);
    }

    /** The markup typed or its type picked: the supplies are priced again. */
    public final void onMarkupChanged() {
        // An empty markup is stored as "0", and the type is the spinner's "%" or "$".
        presenter.setSupplyMarkUp(CommonUtils.defaultIfEmpty(CommonUtils.getEditTextValue(markupInput).trim(), "0"), markupTypeSpinner.getSelectedItem().toString());
        // Redraws every supply row so each one is priced with the new markup.
        suppliesAdapter.notifyDataSetChanged();
        showTotal();
    }

    /** Shows labour (hours times rate), the supplies with their markup, and their sum. */
    public final void showTotal() {
        // Example: 2.5 hours at a rate of 40 makes 100, supplies totalling 30 and 12.5 make 42.5,
        // and the line shows Total: $142.50.
        double labour = CommonUtils.roundToTwoDecimals(CommonUtils.parseRoundedDouble(CommonUtils.getEditTextValue(binding.edtLabourRate))
                * CommonUtils.parseRoundedDouble(CommonUtils.getEditTextValue(binding.edtTimeEstimate)));
        double supplies = 0.0;
        // Each supply's total price is summed as it is stored on the model.
        for (SuppliesModel supply : task.getSuppliesModels()) supplies += supply.getTotal_price();
        supplies = CommonUtils.roundToTwoDecimals(supplies);
        totalText.setText(String.format(java.util.Locale.US, "Labor: $%.2f  Supplies: $%.2f  Total: $%.2f", labour, supplies, labour + supplies));
    }

    /** A supply picked from the search results joins the task, one of it. */
    @Override
    public void onParcelableFlag(Parcelable parcelable, boolean isNew) {
        // A flag with isNew true is ignored, and so is any other kind of parcelable.
        if (!isNew && parcelable instanceof SuppliesModel) addSupply((SuppliesModel) parcelable);
    }

    /** The user's own supply, once OwnSupplyDialogFragment has stored it, joins the task. */
    @Override
    public void onBundleFlag(Bundle bundle, boolean added, int position) {
        if (added && bundle.getParcelable("ADDED_SUPPLY") != null) addSupply(bundle.getParcelable("ADDED_SUPPLY"));
    }

    public final void addSupply(SuppliesModel supply) {
        // A quantity under 1 becomes 1, so a newly picked supply counts once; adding the same
        // supply again gives a second row, since nothing merges them.
        if (supply.getQuantity() < 1) supply.setQuantity(1);
        task.getSuppliesModels().add(supply);
        suppliesAdapter.notifyDataSetChanged();
        showTotal();
    }

    @Override
    public void onListChanged() {
        showTotal();
    }

    @Override
    public void onListEmpty() {
        // An emptied list is redrawn before the totals fall back to labour alone.
        suppliesAdapter.notifyDataSetChanged();
        showTotal();
    }

    /**
     * Reads the form into the task and works out its totals: labour is hours times rate, supplies
     * the sum of the supplies' totals. The title, hours and rate are required.
     */
    public final void saveTask() {
        String title = CommonUtils.getEditTextValue(binding.edtTitle).trim();
        String hours = CommonUtils.getEditTextValue(binding.edtTimeEstimate).trim();
        String rate = CommonUtils.getEditTextValue(binding.edtLabourRate).trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "Please enter task title", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both hours and rate are required because labour is their product.
        if (TextUtils.isEmpty(hours) || TextUtils.isEmpty(rate)) {
            Toast.makeText(this, "Please enter the hours and the labor rate", Toast.LENGTH_SHORT).show();
            return;
        }
        task.setTask_title(title);
        task.setTask_description(CommonUtils.getEditTextValue(binding.edtDescription).trim());
        task.setTime_estimate(hours);
        task.setLabour_rate(rate);
        task.setNote(CommonUtils.getEditTextValue(binding.edtNote).trim());
        task.setMarkupCharge(CommonUtils.defaultIfEmpty(CommonUtils.getEditTextValue(markupInput).trim(), "0"));
        task.setMarkupType(markupTypeSpinner.getSelectedItem().toString());
        // The same sums as showTotal, now stored on the task as strings, such as labour "100.0",
        // supplies "42.5" and final "142.5".
        double labour = CommonUtils.roundToTwoDecimals(CommonUtils.parseRoundedDouble(rate) * CommonUtils.parseRoundedDouble(hours));
        double supplies = 0.0;
        for (SuppliesModel supply : task.getSuppliesModels()) {
            supplies += supply.getTotal_price();
        }
        supplies = CommonUtils.roundToTwoDecimals(supplies);
        task.setTaskLabourCost(String.valueOf(labour));
        task.setTaskSupplyCost(String.valueOf(supplies));
        task.setTaskFinalTotal(String.valueOf(CommonUtils.roundToTwoDecimals(labour + supplies)));

        // From the details screen the task goes to the server first, and finishWithTask runs only
        // after the reply is accepted.
        if (fromDetails) {
            LeadNetworkCaller caller = LeadNetworkCaller.INSTANCE;
            caller.loggingEnabled = false;
            caller.postLead(this, this, "https://api.example/api/detail-estimate-add-task", buildRequestParams(), REQUEST_SAVE_TASK);
        } else {
            // Without the details screen the area lives only in the store: the task goes there.
            if (areaPosition >= 0 && areaPosition < AreaEstimateStore.INSTANCE.areas.size()) {
                ArrayList<AreaEstimateTaskModel> tasks = AreaEstimateStore.INSTANCE.areas.get(areaPosition).getTasks();
                // An edit replaces the task at its index; an add, or an edit whose index is out of
                // range, appends it.
                if (editing && taskPosition >= 0 && taskPosition < tasks.size()) {
                    tasks.set(taskPosition, task);
                } else {
                    tasks.add(task);
                }
            }
            // Runs whether or not the store was written, so the caller always receives the task,
            // even when the area index was out of range.
            finishWithTask();
        }
    }

    /** The same endpoint adds and edits; "type" tells them apart as for areas. */
    public final JsonObject buildRequestParams() {
        Gson gson = new Gson();
        JsonObject params = new JsonObject();
        params.addProperty("tenant_id", presenter.getTenantId());
        params.addProperty("estimate_id", estimateId);
        params.addProperty("area_id", areaId);
        // An edited task that has no task id yet is sent as "add".
        params.addProperty("type", editing && CommonUtils.isNotEmptyString(task.getTask_id()) ? "edit" : "add");
        if (editing && CommonUtils.isNotEmptyString(task.getTask_id())) {
            params.addProperty("task_id", task.getTask_id());
        }
        params.addProperty("tax_type", previousTaxType);
        params.addProperty("title", task.getTask_title());
        params.addProperty("description", task.getTask_description());
        params.addProperty("time_estimate", task.getTime_estimate());
        params.addProperty("labour_rate", task.getLabour_rate());
        params.addProperty("note", task.getNote());
        params.addProperty("task_labour_cost", task.getTaskLabourCost());
        params.addProperty("task_supply_cost", task.getTaskSupplyCost());
        params.addProperty("task_final_total", task.getTaskFinalTotal());
        params.addProperty("markup_charge", task.getMarkupCharge());
        params.addProperty("markup_type", task.getMarkupType());
        // The type token lets Gson write the list together with its element type.
        params.add("supplies", gson.toJsonTree(task.getSuppliesModels(), new SuppliesListTypeToken(this).getType()));
        params.add("pre_photos", gson.toJsonTree(task.getBeforeImages()));
        return params;
    }

    public final void finishWithTask() {
        Intent result = new Intent();
        // The cast chooses the Serializable overload of putExtra; the two positions are sent back
        // so the caller knows which area and task this is.
        result.putExtra("TaskModel", (Serializable) task);
        result.putExtra("position", areaPosition);
        result.putExtra("TaskPosition", taskPosition);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onMessage(String response, int code) {
        if (code == REQUEST_SEARCH_SUPPLIES) {
            // A search reply fills the results only when handleCommonResponse accepts it and
            // "data" is an object.
            JsonObject answer = new Gson().fromJson(response, JsonObject.class);
            if (answer != null && CommonUtils.handleCommonResponse(this, response, false) && answer.get("data").isJsonObject()) {
                ArrayList<SuppliesModel> found = new Gson().fromJson(answer.getAsJsonObject("data").get("supplies"), new SuppliesListTypeToken(this).getType());
                searchedSupplies.clear();
                // A null supplies list leaves the results empty.
                if (found != null) searchedSupplies.addAll(found);
                searchAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Replies under any other request code are ignored.
        if (code != REQUEST_SAVE_TASK) return;
        try {
            JsonObject object = new Gson().fromJson(response, JsonObject.class);
            if (object != null && CommonUtils.handleCommonResponse(this, response, true)) {
                if (object.has("data") && object.get("data").isJsonObject()
                        && object.getAsJsonObject("data").has("task_id")) {
                    // The id the server gives the saved task is stored on it, so a later edit of
                    // this task sends that id.
                    task.setTask_id(object.getAsJsonObject("data").get("task_id").getAsString());
                }
                finishWithTask();
            }
        } catch (Exception e) {
            // A reply that cannot be read keeps the screen open for another save.
            Toast.makeText(this, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(Throwable throwable, int code) {
        // Shown for any request code, the search included.
        Toast.makeText(this, "Something went wrong, Try again later!", Toast.LENGTH_SHORT).show();
    }

    /** Removes the photo at the given position once its delete is confirmed. */
    @Override
    public void onItemAction(int position, String event) {
        // The event name is not checked; only the position decides which photo is removed.
        if (position >= 0 && position < task.getBeforeImages().size()) {
            task.getBeforeImages().remove(position);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onImagesSelected(ArrayList<String> images, String sourceKey) {
    }

    /** True when the picked files may be read; otherwise asks for it and answers false. */
    public static boolean hasStoragePermission(AddTaskEstimateActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Request code 1; onRequestPermissionsResult does not read the code and opens whatever
        // pendingRequest names.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /** Opens the camera when it may be used; otherwise asks for it first. */
    public static void requestCameraPermission(AddTaskEstimateActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.openCameraPicker();
        } else {
            // Request code 2; once it is granted, the camera opens from
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 2);
        }
    }

    public final void pickFiles(String... types) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Several files may be picked, and they come back as clip data.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("*/*");
        if (types.length != 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        startActivityForResult(intent, REQUEST_CODE_PICKFILE);
    }

    public final void openCameraPicker() {
        // The camera image is compressed and capped at 1080×1080 pixels; the result comes back to
        // onActivityResult.
        ImagePicker.with(this)
                .compress(1024)
                .provider(ImageProvider.CAMERA)
                .maxResultSize(1080, 1080)
                .start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and a denial does nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingRequest == ConstantVariables.REQUEST_FOR_PERMITION.PHOTOS) {
                openCameraPicker();
            } else if (pendingRequest == ConstantVariables.REQUEST_FOR_PERMITION.GAllERY) {
                pickFiles("image/jpeg", "image/png", "image/jpg");
            }
        }
    }

    /** Picked and taken photos join the task's photos by their file path. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_PICKFILE) {
                // A multiple pick arrives as clip data and a single pick through getData.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        addPhoto(data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    addPhoto(data.getData());
                }
            } else {
                // Any other successful request is taken as the camera result; its photo gets an
                // empty id and the file's path.
                task.getBeforeImages().add(new TaskImageModel("", ImagePicker.getFilePath(data)));
            }
            imageAdapter.notifyDataSetChanged();
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        }
    }

    public final void addPhoto(Uri uri) {
        // The content URI is turned into a file path, and the photo is stored with an empty id.
        task.getBeforeImages().add(new TaskImageModel("", CommonUtils.getFilePathFromUri(this, uri)));
    }
}
