/*
 * Screen for creating a new tool or editing an existing one; the edit path is taken when the
 * launching Intent carries a non-null "Tool_details" parcelable. onCreate wires the controls to
 * onClick, fills the fields in edit mode, and shows the toolset section only while radioButton2 is
 * checked. Toolset items come back from AddToolDialogFragment through toolSetItemChangeListener,
 * which merges them into toolSetItems and rebuilds the list, while picked photos and scanned codes
 * return through onActivityResult. Save checks the form, builds a multipart map and posts it to
 * "store-tools"; onMessage handles the reply, shows the reward animation and then finishes,
 * opening ToolDetailsActivity for a newly created tool.
 */
package norrizo.app.Activities.Tools;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import norrizo.app.Models.RewardResponse;
import norrizo.app.Models.ToolsManagement.ToolDetailModel;
import norrizo.app.Models.ToolsManagement.ToolSetItemModel;
import norrizo.app.R;
import norrizo.app.Utils.QrScannerActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.util.CommonUtils;

import app.checkin.tools.AddToolPriceWatcher;
import app.checkin.tools.AddToolRadioListener;
import app.ui.adapters.ToolSetAdapter;
import app.ui.binding.AddToolBinding;
import app.callbacks.ConfirmCallback;
import app.callbacks.ToolSetItemCallback;
import app.tools.AddToolDialogFragment;
import app.events.ErrorListener;
import app.network2.LeadNetworkCaller;
import app.core.RewardDialogHelper;
import app.session.AppPreferences;
import app.session.AppState;
import app.session.ErrorToast;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Acts as the click listener for its own controls and as the ErrorListener that LeadNetworkCaller
 * reports back to, so the save reply lands in onMessage.
 */
public class AddToolActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener {


    public AddToolBinding binding;
    public final String tag = AddToolActivity.class.getName();
    /**
     * Empty means add mode. Edit mode sets it from toolDetails, and it decides "type",
     * "remove_photo" and whether a details screen opens after a successful save.
     */
    public String toolId = "";
    public File photoFile;
    /**
     * Only the scanner result is stored here, and the same text is copied into editCode.
     */
    public String selectedPhotoUrl = null;
    /**
     * File path of a newly picked image. A non-empty value is uploaded as the "photo" part. In
     * edit mode it stays null while the existing remote photo is shown, so no file part is sent
     * unless a new image is picked.
     */
    public String photoPath;

    public ArrayList<ToolSetItemModel> toolSetItems = new ArrayList<>();
    public ToolSetAdapter toolSetAdapter;
    public ToolDetailModel toolDetails;
    public boolean isEditMode = false;
    /**
     * Used only at save time, to read the tenant and user ids from the stored user details.
     */
    public AppPreferences progressHelper;
    /**
     * Set by the delete confirmation and cleared whenever a non-empty image is loaded; it reaches
     * the server only in edit mode.
     */
    public boolean photoRemoved = false;

    /**
     * Merges an item returned by the add/edit dialog. An existing entry matches when the incoming
     * local_id is non-empty and equal ignoring case, or the incoming id is non-empty and equal,
     * and every match has all four fields overwritten. Example: with [{local_id "a", qty 1}], an
     * incoming {local_id "a", qty 3} updates in place and the size stays 1, while {local_id "b"}
     * is appended and the size becomes 2. A null item skips the merge but still refreshes.
     */
    public ToolSetItemCallback toolSetItemChangeListener = toolSetItem -> {
        if (toolSetItem != null) {
            boolean isExist = false;
            for (ToolSetItemModel item : toolSetItems
            ) {
                if ((!TextUtils.isEmpty(toolSetItem.getLocal_id()) && item.getLocal_id().equalsIgnoreCase(toolSetItem.getLocal_id()))
                        || (!TextUtils.isEmpty(toolSetItem.getId()) && item.getId().equalsIgnoreCase(toolSetItem.getId()))) {
                    item.setLocal_id(toolSetItem.getLocal_id());
                    item.setId(toolSetItem.getId());
                    item.setName(toolSetItem.getName());
                    item.setQuantity(toolSetItem.getQuantity());
                    isExist = true;
                }

            }
            if (!isExist) {
                toolSetItems.add(toolSetItem);
            }
        }

        Log.d(tag, "SaveBtnCLick: " + toolSetItem);
        Log.d(tag, "SaveBtnCLick: " + toolSetItems.size());
        // The adapter is rebuilt from scratch, so the merged or appended item appears at once.
        refreshToolSetItems();
    };

    // Called from the tool type radio group listener
    public static void onToolTypeChanged(AddToolActivity activity, int checkedId) {
        // Routes radio changes to the same visibility logic that onCreate uses for the initial
        // state.
        activity.updateToolsetVisibility(checkedId);
    }

    /**
     * A non-empty path shows the edit and delete icons and loads the image through Glide. An empty
     * or null path shows the add-photo placeholder and hides both icons but leaves photoRemoved
     * unchanged.
     */
    public final void loadToolImage(String imagePath) {
        if (!TextUtils.isEmpty(imagePath)) {
            binding.imgEdit.setVisibility(View.VISIBLE);
            binding.imgDelete.setVisibility(View.VISIBLE);
            Glide.with(AddToolActivity.this).load(imagePath).into(binding.toolImage);
            photoRemoved = false;
        } else {
            binding.imgEdit.setVisibility(View.GONE);
            binding.imgDelete.setVisibility(View.GONE);
            Glide.with(AddToolActivity.this).load(Integer.valueOf(R.drawable.img_add_photo)).into(binding.toolImage);
        }
    }

    /**
     * Two result sources share this method: the scanner's request code is checked first, and any
     * other code is treated as an ImagePicker result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 46646: result from the barcode / QR scanner
        if (requestCode == 46646) {
            if (resultCode == RESULT_OK) {
                selectedPhotoUrl = QrScannerActivity.getScanResult(data);
                binding.editCode.setText(selectedPhotoUrl);
                // The clear button is visible only while the code field has text.
                binding.clearCode.setVisibility(TextUtils.isEmpty(binding.editCode.getText().toString()) ? View.GONE : View.VISIBLE);
            }
        } else {
            if (resultCode == RESULT_OK) {
                // The URI is shown immediately, then loadToolImage reloads the same file from its
                // path and reveals the edit and delete icons.
                Uri uri = data.getData();
                binding.toolImage.setImageURI(uri);
                File photoFile1 = null;
                String path = ImagePicker.getFilePath(data);
                if (path != null)
                    photoFile1 = new File(path);

                photoPath = ImagePicker.getFilePath(data);
                loadToolImage(photoPath);
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Only radioButton2 (the toolset type) shows layoutCompat. Inside it, textView3 serves as the
     * empty hint and is shown only while toolSetItems has no entries.
     */
    public final void updateToolsetVisibility(int checkedId) {
        if (checkedId == binding.radioButton2.getId()) {
            binding.layoutCompat.setVisibility(View.VISIBLE);
            if (toolSetItems.isEmpty()) {
                binding.textView3.setVisibility(View.VISIBLE);
            } else {
                binding.textView3.setVisibility(View.GONE);
            }
        } else {
            binding.layoutCompat.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =AddToolBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Edit mode needs both the extra and a non-null parcelable, so an extra holding null still
        // opens the add form.
        if(getIntent().hasExtra("Tool_details")) {
            toolDetails = getIntent().getParcelableExtra("Tool_details");
            if (toolDetails != null) {
                isEditMode = true;
            }
        }
        progressHelper = new AppPreferences(this);

        binding.includedBinding.cancelText.setOnClickListener(this);
        binding.includedBinding.saveText.setOnClickListener(this);
        binding.txtAddTool.setOnClickListener(this);
        binding.imgBarcode.setOnClickListener(this);
        binding.toolsetTooltip.setOnClickListener(this);
        binding.editCode.setOnClickListener(this);
        binding.toolImage.setOnClickListener(this);
        binding.imgEdit.setOnClickListener(this);
        binding.imgDelete.setOnClickListener(this);
        binding.clearCode.setOnClickListener(this);
        // Run once before the listener is attached so the initial section visibility matches
        // whichever button the layout checks by default.
        updateToolsetVisibility(binding.radioGroup.getCheckedRadioButtonId());

        // Attached before the edit-mode prefill, so the setChecked calls below go through this
        // listener as a normal type change would.
        binding.radioGroup.setOnCheckedChangeListener(new AddToolRadioListener(this));
        binding.editText.addTextChangedListener(new AddToolPriceWatcher(this));
        binding.includedBinding.headerText.setText("Add Tool");
        if (isEditMode && toolDetails != null) {
            toolId = toolDetails.getId();
            binding.includedBinding.headerText.setText("Edit Tool");
            binding.textInput1.setText(TextUtils.isEmpty(toolDetails.getName())?"":toolDetails.getName());
            if(!TextUtils.isEmpty(toolDetails.getPhoto()))
                loadToolImage(toolDetails.getPhoto());
            // The price is shown with the currency_symbols prefix; the save path removes "$"
            // characters and trims before sending.
            binding.editText.setText(TextUtils.isEmpty(toolDetails.getPrice())?"":getString(R.string.currency_symbols)+toolDetails.getPrice());
            binding.editCode.setText(TextUtils.isEmpty(toolDetails.getTagCode())?"":toolDetails.getTagCode());
            // The radio button's tag holds the tool-type string, the same value
            // getSelectedToolType later sends as "tool_type".
            if(toolDetails.getToolType().equalsIgnoreCase(binding.radioButton2.getTag().toString())){
                binding.radioButton2.setChecked(true);
                if(CommonUtils.isNotEmptyList(toolDetails.getToolSetItems())){
                 toolSetItems = toolDetails.getToolSetItems();
                    refreshToolSetItems();
                }
            }else {
                binding.radioButton1.setChecked(true);
            }
            binding.textInput2.setText(TextUtils.isEmpty(toolDetails.getNote())?"":toolDetails.getNote());



        }

        // Evaluated after the prefill so an existing tag code shows its clear button.
        binding.clearCode.setVisibility(TextUtils.isEmpty(binding.editCode.getText().toString()) ? View.GONE : View.VISIBLE);


    }



    /**
     * Back does not leave immediately. The discard dialog decides, and only its confirm action
     * calls dismissConfirmation to go back.
     */
    @Override
    public void onBackPressed() {
        CommonUtils.showDiscardDialog(AddToolActivity.this, new ConfirmCallback() {
            @Override
            public void onConfirm() {
                dismissConfirmation(AddToolActivity.this);
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // An empty bundle opens the dialog for a new item; the edit path in
            // refreshToolSetItems passes the item under "ToolSetTool" instead. Both hand back
            // through toolSetItemChangeListener.
            case R.id.txt_add_tool:
                Bundle bundle = new Bundle();
                AddToolDialogFragment addToolDialog = new AddToolDialogFragment();
                addToolDialog.setArguments(bundle);
                addToolDialog.callback = toolSetItemChangeListener;
                addToolDialog.show(getSupportFragmentManager(), "AddEditPripertiesDialogFragment");
                break;
            case R.id.img_edit:
            case R.id.toolImage:
                // The picker crops, compresses to the 1024 limit and caps the result at 512x512
                // pixels; its result comes back through onActivityResult.
                ImagePicker.Builder pickerBuilder = ImagePicker.with(this);
                pickerBuilder.crop();
                pickerBuilder.compress(1024);
                pickerBuilder.maxResultSize(512, 512);
                pickerBuilder.start();
                break;
            case R.id.img_delete:
                CommonUtils.showSaveConfirmationDialog(AddToolActivity.this, getString(R.string.remove_photo), "delete", new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        // Clearing photoPath keeps the "photo" part out of the upload, and
                        // photoRemoved makes an edit save send remove_photo "1".
                        photoPath = "";
                        photoFile = new File(photoPath);
                        Glide.with(AddToolActivity.this).load(getResources().getDrawable(R.drawable.img_add_photo)).into(binding.toolImage);

                        binding.imgEdit.setVisibility(View.GONE);
                        binding.imgDelete.setVisibility(View.GONE);
                        photoRemoved = true;
                    }
                }, true);
                break;
            case R.id.img_barcode:
            case R.id.edit_code:
                // The scanned value comes back through onActivityResult and fills editCode.
                QrScannerActivity.start(this, false, null);
                break;
            case R.id.toolset_tooltip:
                CommonUtils.showTooltip(v, Gravity.BOTTOM, "A toolset is perfect for assigning multiple smaller tools to one Tool Tag. This could be a tool box, bag or belt.\n\n Note: It's a good idea to manually verify inventory after tools are returned.");
                break;
            // Cancel takes the same discard confirmation as the system back button.
            case R.id.txt_cancel:
                onBackPressed();
                break;
            case R.id.clear_Code:
                binding.editCode.setText("");
                binding.clearCode.setVisibility(TextUtils.isEmpty(binding.editCode.getText().toString()) ? View.GONE : View.VISIBLE);
                break;
            case R.id.txt_save:

                CommonUtils.hideKeyboard(AddToolActivity.this);
                // Each failed check appends a message ending in a comma. Example: a missing name
                // plus an empty toolset gives "Enter tool name,Enter at least 1 tool in a
                // Toolset," and the final comma is cut before display.
                boolean validated = true;
                StringBuffer buffer = new StringBuffer();
                if (TextUtils.isEmpty(binding.textInput1.getText().toString())) {
                    validated = false;
                    buffer.append("Enter tool name,");
                }

                String price = binding.editText.getText().toString().replace("$", "");




                // Only the toolset type requires at least one item; a single tool saves with an
                // empty list.
                if (getSelectedToolType().equalsIgnoreCase((binding.radioButton2.getTag().toString()))) {
                    if (toolSetItems.isEmpty()) {
                        validated = false;
                        buffer.append("Enter at least 1 tool in a Toolset,");
                    }
                }

                if (!validated) {
                    // Reached only when a check failed, so the buffer holds at least one message
                    // and cutting one character cannot go below zero length.
                    ErrorToast.showErrorToast(this, buffer.toString().substring(0, buffer.toString().length() - 1));
                }

                if (validated) {

                    ArrayList<MultipartBody.Part> params = new ArrayList<>();

                    // Keys become multipart field names, and each value is converted to a request
                    // body by CommonUtils.
                    HashMap requestBodyMap = new HashMap<>();
                    requestBodyMap.put("tenant_id", CommonUtils.toRequestBody(progressHelper.getUserDetails().getTenant_id()));
                    requestBodyMap.put("staff_id", CommonUtils.toRequestBody(progressHelper.getUserDetails().getUser_id()));
                    requestBodyMap.put("type", CommonUtils.toRequestBody(TextUtils.isEmpty(toolId)?"add":"edit"));
                    // Adding always sends "0". Editing sends "1" only after the user confirmed
                    // removing the photo.
                    requestBodyMap.put("remove_photo", CommonUtils.toRequestBody(TextUtils.isEmpty(toolId)?"0":photoRemoved?"1":"0"));
                    // Sent even in add mode, where it is the empty string.
                    requestBodyMap.put("tool_id", CommonUtils.toRequestBody(toolId));
                    requestBodyMap.put("name", CommonUtils.toRequestBody(binding.textInput1.getText().toString().trim()));
                    if (!TextUtils.isEmpty(photoPath)) {
                        params.add(CommonUtils.createFilePart("photo", new File(photoPath)));
                    }

                    requestBodyMap.put("price", CommonUtils.toRequestBody(binding.editText.getText().toString().replace("$", "").trim()));
                    requestBodyMap.put("tag_code", CommonUtils.toRequestBody(binding.editCode.getText().toString().trim()));
                    requestBodyMap.put("tool_type", CommonUtils.toRequestBody(getSelectedToolType()));
                    requestBodyMap.put("note", CommonUtils.toRequestBody(binding.textInput2.getText().toString().trim()));


                    // ADD ToolSet Items
                    for (int i = 0; i < toolSetItems.size(); i++) {
                        ToolSetItemModel item = toolSetItems.get(i);
                        requestBodyMap.put("tool_set_items[" + i + "][id]", CommonUtils.toRequestBody(TextUtils.isEmpty(item.getId())?"":item.getId()));
                        requestBodyMap.put("tool_set_items[" + i + "][name]", CommonUtils.toRequestBody(item.getName()));
                        requestBodyMap.put("tool_set_items[" + i + "][quantity]", CommonUtils.toRequestBody(item.getQuantity()));
                    }

                    // 6545: request id handled in onMessage
                    LeadNetworkCaller.INSTANCE.loggingEnabled = true;
                    LeadNetworkCaller.INSTANCE.postLeadWithData(this, this, "store-tools", requestBodyMap, params, 6545);

                }

                break;
            default:
                break;
        }
    }



    /**
     * Reads the tag of the checked button, so a button in radioGroup must be checked when this
     * runs.
     */
    public final String getSelectedToolType() {
        RadioButton radioButton = findViewById(binding.radioGroup.getCheckedRadioButtonId());
        return radioButton.getTag().toString();
    }

    /**
     * Each call builds a new layout manager and adapter over the same toolSetItems list, then
     * toggles between the list and the empty hint.
     */
    public final void refreshToolSetItems() {
        if (CommonUtils.isNotEmptyList(toolSetItems)) {
            binding.textView3.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The adapter reports actions by string id. Edit reopens the dialog with the item, so
            // its result is merged by id or local_id rather than appended.
            toolSetAdapter = new ToolSetAdapter(this, toolSetItems, (resourceId, toolSetItem) -> {
                switch (resourceId) {
                    case "edit_ToolSet_Item":
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("ToolSetTool", toolSetItem);
                        AddToolDialogFragment addToolDialog = new AddToolDialogFragment();
                        addToolDialog.setArguments(bundle);
                        addToolDialog.callback = toolSetItemChangeListener;
                        addToolDialog.show(getSupportFragmentManager(), "AddEditPripertiesDialogFragment");
                        break;

                    case "delete_ToolSet_Item":
                        // This branch does not remove anything itself; it only swaps in the empty
                        // hint once toolSetItems has no entries left.
                        if (!CommonUtils.isNotEmptyList(toolSetItems)) {
                            binding.textView3.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        }
                        break;
                }
            });
            binding.recyclerView.setAdapter(toolSetAdapter);

        } else {
            binding.textView3.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }


    public static void dismissConfirmation(AddToolActivity mContext) {
        // Sends back through the dispatcher and does not call the overridden onBackPressed, so the
        // discard dialog is not shown a second time.
        mContext.getOnBackPressedDispatcher().onBackPressed();
    }


    @Override
    public void onMessage(String message, int id) {
        // Only the save request's reply is handled; replies with any other id are ignored.
        if (id == 6545) {
            try {
                Log.e(tag, "expense add_edit: " + message);
                // Parse failures are caught below and end in the generic error toast.
                RewardResponse model = new Gson().fromJson(message, RewardResponse.class);
                if (message != null) {
                    if (model.isSuccess()) {
                        // Leaving the screen waits until the reward animation finishes. The raw
                        // message is then parsed again as a JsonObject to read data.tool_id, and a
                        // non-object "data" is treated as an empty object.
                        RewardDialogHelper.showRewardAnimation(this, getSupportFragmentManager(), model.getData(),() -> {
                            JsonObject cast = new Gson().fromJson(message, JsonObject.class);
                            JsonObject data = cast.get("data") instanceof JsonObject ? (JsonObject) cast.get("data") : new JsonObject();
                            // A details screen opens only for a newly added tool; after an edit
                            // the activity simply finishes.
                            if (data.has("tool_id") && TextUtils.isEmpty(toolId)) {
                                Intent intent = new Intent(this, ToolDetailsActivity.class);
                                intent.putExtra("tool_id", data.get("tool_id").getAsString());
                                startActivity(intent);
                            }
                            // Flags shared app state so other screens know to reload their data
                            // after this save.
                            AppState.getInstance().refreshRequired = true;
                            finish();
                        });
                    }
                    // The server message is shown for both success and failure, and a failure
                    // leaves the form open for another attempt.
                    Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(Throwable throwable, int id) {

    }
}
