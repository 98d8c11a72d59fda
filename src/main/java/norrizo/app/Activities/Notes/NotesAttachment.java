/*
 * Activity screen for writing a note's description and managing its attached files, either as a
 * new note tied to a relation or as an edit of an existing one. onCreate reads the launch extras
 * to set mode, noteId and the relation fields, wires the buttons and builds the file grid through
 * refreshAttachmentList. Files come from the camera or a document picker, pass a size check in
 * onActivityResult and go to the server one by one in uploadFile, whose reply adds the stored file
 * to attachedFiles. Saving, deleting the note and deleting one attached file are sent through
 * callbacks built on presenter, each tagged with a request code that onMessage branches on. The
 * fields mode, noteId, attachedFiles and selectedFile are shared state that these paths read and
 * change.
 */
package norrizo.app.Activities.Notes;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import norrizo.app.Models.RewardResponse;
import norrizo.app.Models.NotesModel.AttachedFileModel;
import norrizo.app.Models.NotesModel.NoteListModel;
import norrizo.app.R;
import norrizo.app.Utils.ConstantVariables;

import app.ui.adapters.NoteAttachmentAdapter;
import app.callbacks.ConfirmCallback;
import app.core.RewardDialogHelper;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.NoteFileDeleteCallback;
import app.network2.NoteDeleteCallback;
import app.network2.NotesCallerHolder;
import app.network2.NoteSaveCallback;
import app.session.AppPreferences;
import app.session.AppState;
import app.notes.attachment.NotesFileOptionListener;
import app.notes.attachment.NotesPhotoOptionListener;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NotesAttachment extends AppCompatActivity implements View.OnClickListener, ErrorListener {
    public String logTag = NotesAttachment.class.getName();
    /**
     * Request code for the document picker; onActivityResult uses it to tell picker results apart
     * from camera results returned by ImagePicker.
     */
    public static final int REQUEST_CODE_PICKFILE = 1001;
    public AppCompatTextView headerText;
    public RecyclerView recyclerView;
    /**
     * Files shown in the grid: replaced by the edited note's files in onCreate, appended to by
     * upload replies and shrunk by local or server deletions.
     */
    public ArrayList<AttachedFileModel> attachedFiles = new ArrayList<>();

    public TextInputEditText descriptionInput;
    public AppPreferences session;
    /**
     * File whose server-side deletion is in flight; onMessage removes this object from
     * attachedFiles when the delete succeeds.
     */
    public AttachedFileModel selectedFile;
    public View cancelButton, saveButton, addAttachmentButton, deleteButton, emptyAlertView;
    /**
     * Ids sent with the save request; rebuilt on every save press.
     */
    public ArrayList<String> attachedFileIds = new ArrayList<>();
    /**
     * Either "add" or "edit"; sent as "type" with both save and upload, and chooses between local
     * removal and server deletion of a file.
     */
    public String mode = "add";
    /**
     * Compared with PHOTOS after a permission grant to decide between the camera and the file
     * picker.
     */
    public ConstantVariables.REQUEST_FOR_PERMITION pendingPermission;
    /**
     * Built with this activity as both context and listener; every request callback in this class
     * is constructed with it.
     */
    public NotesCallerHolder presenter;
    public ApiService apiService;
    public NoteListModel editNote;
    /**
     * Empty by default, so a new note sends no note_id on save or upload.
     */
    public String noteId = "", relationId = "", relationType = "";
    public NoteAttachmentAdapter attachmentAdapter;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_attachment);

        // Edit launch: the parcelable note supplies the id and relation that save, upload and
        // delete requests send.
        if (getIntent().hasExtra("editNote")) {
            editNote = getIntent().getParcelableExtra("editNote");
            noteId = editNote.getNoteId();
            relationId = editNote.getRelId();
            relationType = editNote.getRelType();
            mode = "edit";
        } else {
            mode = "add";
        }

        // Checked after the edit extra, so if both extras are present the mode ends as "add" while
        // editNote and noteId stay set.
        if (getIntent().hasExtra("addNote")) {
            Bundle data = getIntent().getBundleExtra("addNote");
            relationId = data.getString("relation_id");
            relationType = data.getString("relation_type");
            mode = "add";
        }

        cancelButton = findViewById(R.id.txt_cancel);
        saveButton = findViewById(R.id.txt_save);
        addAttachmentButton = findViewById(R.id.add_attachment);
        emptyAlertView = findViewById(R.id.no_attachement_alert);
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        addAttachmentButton.setOnClickListener(this);

        headerText = findViewById(R.id.txt_header);
        recyclerView = findViewById(R.id.attachmet_recycler);
        // Grid column count comes from CommonUtils, so the layout adapts to the screen.
        int columnCount = CommonUtils.calculateGridColumns(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, columnCount, GridLayoutManager.VERTICAL, false));

        descriptionInput = findViewById(R.id.edit_note_desc);
        deleteButton = findViewById(R.id.ll_delete);

        deleteButton.setOnClickListener(this);

        session = new AppPreferences(this);
        // apiService and presenter must exist before any click handler or refreshAttachmentList
        // runs, since all of them use these.
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        presenter = new NotesCallerHolder(this, this);

        // Only an edited note shows the delete button; its file list is used when non-empty,
        // otherwise a new empty list replaces it.
        if (editNote != null) {
            headerText.setText(R.string.edit_note);
            deleteButton.setVisibility(View.VISIBLE);
            attachedFiles = CommonUtils.isNotEmptyList(editNote.getFiles()) ? editNote.getFiles() : new ArrayList<>();
            descriptionInput.setText(editNote.getDescription());
        } else {
            headerText.setText(R.string.add_note);
        }

        refreshAttachmentList();

    }

    /**
     * Toggles the empty-state view and builds a fresh adapter over attachedFiles; called at start,
     * after an upload completes and after a server file deletion, so the grid redraws each time.
     */
    public final void refreshAttachmentList() {

        if (CommonUtils.isNotEmptyList(attachedFiles)) {
            emptyAlertView.setVisibility(View.GONE);
        } else {
            emptyAlertView.setVisibility(View.VISIBLE);
        }
        attachmentAdapter = new NoteAttachmentAdapter(this, attachedFiles, true, item -> {
            // In add mode no note exists on the server yet, so a file is only dropped from the
            // list and its id is left out of the next save.
            if (mode == "add") {
                attachedFiles.remove(item);
                if (CommonUtils.isNotEmptyList(attachedFiles)) {
                    emptyAlertView.setVisibility(View.GONE);
                } else {
                    emptyAlertView.setVisibility(View.VISIBLE);
                }
                attachmentAdapter.notifyDataSetChanged();
            } else {
                // In edit mode the file is deleted on the server first; it leaves the list only
                // when onMessage receives code 54565 with success.
                selectedFile = item;
                HashMap<String, String> params = new HashMap<>();
                params.put("file_id", selectedFile.getId());
                params.put("tenant_id", session.getTenantId());
                params.put("note_id", noteId);
                CommonUtils.showProgressDialog(presenter.context);
                apiService.deleteNoteFile(ApiClient.getHeaders(presenter.context, true), params)
                        .enqueue(new NoteFileDeleteCallback(presenter, 54565));
            }
        });

        recyclerView.setAdapter(attachmentAdapter);


    }


    @Override

    public void onMessage(String message, int requestCode) {
        // 25252: note saved, 35225: note deleted, 54565: attached file deleted
        if (requestCode == 25252) {
            try {
                Log.e(logTag, "Notes Response: " + message);
                // Save reply is parsed as a RewardResponse; a JSON parse failure lands in the
                // catch below.
                RewardResponse response = new Gson().fromJson(message, RewardResponse.class);
                if (message != null) {
                    if (response.isSuccess()) {

                        // On success the reward animation plays and the screen closes only from
                        // its completion callback, after clearing refreshRequired.
                        RewardDialogHelper.showRewardAnimation(this, getSupportFragmentManager(), response.getData(), () -> {
                            AppState.getInstance().refreshRequired = false;
                            finish();
                        });

                    }
                    // Reached on success and failure alike, so the server's message is always
                    // shown when parsing works.
                    Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Somthing Issue Found Contact Admin For More Details!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Parse errors are only logged; the screen stays open.
                e.printStackTrace();
                Log.d(logTag, "ExtractAddLead:Error Extracting  ExtractAddLead");
            }
        } else if (requestCode == 35225) {
            try {
                Log.e(logTag, "Notes Response: " + message);
                JSONObject obj = new JSONObject(message);
                // optString turns a JSON boolean true into "true", so both a boolean and a string
                // success value pass this check.
                if (obj.optString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                    // Flags that the previous screen should reload, then closes, since the note no
                    // longer exists.
                    AppState.getInstance().refreshRequired = true;
                    finish();
                } else {
                    Toast.makeText(this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestCode == 54565) {
            try {
                Log.e(logTag, "Notes Response: " + message);
                JSONObject obj = new JSONObject(message);
                if (obj.optString("success").equalsIgnoreCase("true")) {
                    Toast.makeText(this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                    // Removes the same object picked in the adapter callback and rebuilds the
                    // grid.
                    attachedFiles.remove(selectedFile);
                    refreshAttachmentList();
                } else {
                    Toast.makeText(this, obj.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override

    public void onError(Throwable e, int requestCode) {

    }

    @Override

    public void onClick(View v) {
        // Dispatches on the clicked view's id for the four buttons wired in onCreate.
        switch (v.getId()) {
            case R.id.txt_cancel:
                // Cancel asks for confirmation first and finishes only if the user confirms;
                // nothing is saved.
                CommonUtils.showLogoutDialog(this, new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                break;
            case R.id.txt_save:
                HashMap<String, String> params = new HashMap<>();
                // note_id is sent only when a note is being edited; without it the request carries
                // no existing note.
                if (!TextUtils.isEmpty(noteId))
                    params.put("note_id", noteId);
                params.put("tenant_id", session.getTenantId());
                params.put("staff_id", session.getStaffId());
                params.put("rel_id", relationId);
                params.put("rel_type", relationType);
                // The mode string goes to the server as "type", e.g. "add" for a new note.
                params.put("type", mode);
                params.put("description", descriptionInput.getText().toString());
                // For a new note, the ids of every uploaded file are collected so the save links
                // them; in edit mode uploadFile already sent note_id with each file, and the save
                // sends an empty id list.
                if (TextUtils.isEmpty(mode) || mode.equalsIgnoreCase("add")) {
                    attachedFileIds.clear();
                    ArrayList<AttachedFileModel> models = attachedFiles;
                    ArrayList<String> ids = new ArrayList<>();
                    for (AttachedFileModel model : models) {
                        ids.add(model.getId());
                    }
                    // The field now points at the new list; the clear above only emptied the
                    // previous one.
                    attachedFileIds = ids;
                } else {
                    attachedFileIds.clear();
                }

                CommonUtils.showProgressDialog(presenter.context);
                // Tagged 25252 so onMessage runs the reward and finish path for this reply.
                apiService.createNote(ApiClient.getHeaders(presenter.context, true), params, attachedFileIds)
                        .enqueue(new NoteSaveCallback(presenter, 25252));

                break;
            case R.id.add_attachment:
                // Bottom sheet offering camera or gallery; each option listener gets the activity
                // and the sheet.
                BottomSheetDialog mAddImgSheetDialog = new BottomSheetDialog(NotesAttachment.this, R.style.SheetDialog);
                mAddImgSheetDialog.setCancelable(true);
                View contentView = getLayoutInflater().inflate(R.layout.attachment_picker_layout, null);
                TextView title = contentView.findViewById(R.id.title_Name);
                title.setText("CHOOSE AN ACTION");
                ImageView camera = contentView.findViewById(R.id.btn_camera);
                camera.setOnClickListener(new NotesPhotoOptionListener(NotesAttachment.this, mAddImgSheetDialog));

                ImageView gallery = contentView.findViewById(R.id.btn_gallary);
                gallery.setOnClickListener(new NotesFileOptionListener(NotesAttachment.this, mAddImgSheetDialog));
                mAddImgSheetDialog.setContentView(contentView);
                mAddImgSheetDialog.show();
                break;
            case R.id.ll_delete:
                // Note deletion runs only after the user confirms the dialog.
                CommonUtils.showConfirmationDialog(this, getResources().getString(R.string.delete_product_service_conformation), new ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        deleteNote(NotesAttachment.this);
                    }
                });
                break;


        }
    }

    /**
     * Returns true when storage write permission is held or the OS is older than M; otherwise it
     * starts a permission request with code 1 and returns false, so the caller must wait for
     * onRequestPermissionsResult before picking.
     */
    public static boolean checkStoragePermission(NotesAttachment attachment) {
        boolean isPermissionGranted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (attachment.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(attachment.logTag, "Permission is granted");
            } else {
                Log.v(attachment.logTag, "Permission is revoked");
                isPermissionGranted = false;
                ActivityCompat.requestPermissions(attachment, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        } else {
            Log.v(attachment.logTag, "Permission is granted");
        }
        return isPermissionGranted;
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets through every result whose request code is not the picker's, whatever its result
        // code, and picker results only when OK; a cancelled camera capture, for example, matches
        // neither inner branch and does nothing.
        if (resultCode == RESULT_OK || requestCode != REQUEST_CODE_PICKFILE) {
            if (requestCode == REQUEST_CODE_PICKFILE) {
                if (data != null) {
                    // Multi-select returns ClipData with one item per file; a single pick returns
                    // only getData.
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri uri = data.getClipData().getItemAt(i).getUri();
                            String type = CommonUtils.getMimeType(this, uri);
                            File file = new File(CommonUtils.getFilePathFromUri(this, uri));
                            // Default limit of 10000 stays in use when the config value is missing
                            // or not a number; it is passed as kilobytes to the size check.
                            long l = 10000;
                            try {
                                l = Long.parseLong(session.getAppConfig().getNotes().getAllowedFileSize());
                            } catch (Exception e) {
                            }
                            // Each file that passes is uploaded on its own with the current mode
                            // and noteId; e.g. with limit 10000 an oversize file shows "Max File
                            // size should be 9 MB", since 10000 / 1024 is 9 in integer division.
                            if (CommonUtils.isFileSmallerThanKb(file, l)) {
                                uploadFile(file, mode, noteId);
                                Log.d("files extension : ", type);
                            } else {
                                Toast.makeText(this, "Max File size should be " + (l / 1024) + " MB", Toast.LENGTH_SHORT).show();

                            }

                        }

                    } else {
                        Uri uri = data.getData();
                        File file = new File(CommonUtils.getFilePathFromUri(this, uri));
                        long l = 10000;
                        try {
                            l = Long.parseLong(session.getAppConfig().getNotes().getAllowedFileSize());
                        } catch (Exception e) {
                        }
                        if (CommonUtils.isFileSmallerThanKb(file, l)) {
                            uploadFile(file, mode, noteId);
                            Log.d("files extension : ", CommonUtils.getMimeType(this, uri));
                        } else {
                            Toast.makeText(this, "Max File size should be " + (l / 1024) + " MB", Toast.LENGTH_SHORT).show();

                        }


                    }
                }
            } else if (resultCode == RESULT_OK) {
                // Non-picker success is treated as an ImagePicker camera result, whose stored file
                // path is uploaded.
                String fileType = CommonUtils.getMimeType(this, data.getData());
                uploadFile(new File(ImagePicker.getFilePath(data)), mode, noteId);

                Log.d("files extension : ", fileType);
            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 means granted
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Log.v(logTag, "Permission: "
                    + permissions[0]
                    + "was "
                    + grantResults[0]);
            // After a grant, the action the user chose continues: the camera, or the picker
            // limited to the listed document, image and video types.
            if (pendingPermission == ConstantVariables.REQUEST_FOR_PERMITION.PHOTOS)
                openCameraPicker();
            else
                pickFiles("application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain", "image/jpeg", "image/png", "image/jpg", "video/mp4", "video/mov");

        } else {
            // When the system says no rationale should be shown, the user is offered a shortcut to
            // this app's settings page; the close button only dismisses.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                CommonUtils.showAlertDialog(this, "For getting files for an attachment you will need to allow the Storage permissions", "Settings", "close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:norrizo.app"));
                                startActivity(intent);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:

                                break;
                        }
                    }
                }, false);
            }
        }
    }

    /**
     * Static so it can be called with the activity from the confirm callback; it reads the
     * activity's noteId, session and presenter, and onMessage finishes the screen on a successful
     * 35225 reply.
     */
    public static void deleteNote(NotesAttachment attachment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("note_id", attachment.noteId);
        params.put("tenant_id", attachment.session.getTenantId());
        CommonUtils.showProgressDialog(attachment.presenter.context);
        attachment.apiService.deleteNote(ApiClient.getHeaders(attachment.presenter.context, true), params)
                .enqueue(new NoteDeleteCallback(attachment.presenter, 35225));
    }

    public final void pickFiles(String... strType) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.setType("*/*");
        if (strType.length != 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, strType);
        }
        startActivityForResult(intent, REQUEST_CODE_PICKFILE);
    }


    /**
     * Starts a camera-only capture through ImagePicker; its result comes back to onActivityResult
     * under ImagePicker's own request code, handled by the non-picker branch.
     */
    public final void openCameraPicker() {
        ImagePicker.with(this)
                .compress(1024)
                .provider(ImageProvider.CAMERA)   //  Camera only
                .maxResultSize(1080, 1080)    //  Final image resolution will be less than 1080 x 1080
                .start();
    }


    /**
     * Static wrapper so code holding only the activity reference can start the camera capture.
     */
    public static void requestCameraPicker(NotesAttachment n) {
        n.openCameraPicker();
    }

    /**
     * Sends one file as multipart with text fields; the request runs on the io scheduler and the
     * observer runs on the main thread, so list and toast changes happen on the UI thread. Each
     * file in a multi-select gets its own subscription and progress dialog calls.
     */
    public final void uploadFile(File file, String type, String noteID) {
        try {
            HashMap<String, RequestBody> data = new HashMap<>();
            data.put("image_for", CommonUtils.createTextRequestBody("notes"));
            data.put("type", CommonUtils.createTextRequestBody(type));
            // note_id is added only when editing, so a new note's uploads stay unlinked until the
            // save sends their ids.
            if (!TextUtils.isEmpty(noteID))
                data.put("note_id", CommonUtils.createTextRequestBody(noteID));

            apiService.uploadNoteFile(ApiClient.getHeaders(this, true), data, CommonUtils.createImagePart("file", file))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver() {

                            @Override
                            public void onStart() {
                                System.out.println("Start!");
                                // Progress is shown when the subscription starts and dismissed in
                                // onComplete or onError.
                                CommonUtils.showProgressDialog(NotesAttachment.this);
                            }

                            @Override
                            public void onComplete() {
                                Log.d(logTag, "onComplete");
                                // Disposes the observer after the stream ends so it holds no
                                // further reference.
                                if (!isDisposed())
                                    dispose();
                                // The new file was added in onNext; the grid only shows it after
                                // this rebuild.
                                refreshAttachmentList();
                                CommonUtils.dismissProgressDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d(logTag, "onError");
                                Toast.makeText(NotesAttachment.this, "its  onError", Toast.LENGTH_SHORT).show();
                                if (!isDisposed())
                                    dispose();
                                // A failed upload adds nothing to the list, so the grid is not
                                // rebuilt.
                                CommonUtils.dismissProgressDialog();
                            }

                            @Override
                            public void onNext(Object ob) {

                                ResponseBody response = (ResponseBody) ob;
                                Log.d(logTag, "server contacted and has file");

                                try {
                                    String resp = response.string();
                                    Gson parser = new Gson();
                                    JsonObject jsonResponse = parser.fromJson(resp, JsonObject.class);
                                    // A reply without "success" or "message" throws here and its
                                    // message is shown by the catch below.
                                    if (jsonResponse.get("success").getAsBoolean()) {
                                        String data = jsonResponse.get("data").toString();
                                        AttachedFileModel Tempile = new Gson().fromJson(data, AttachedFileModel.class);
                                        // The server reply carries the id as file_id; copying it
                                        // into id lets save and file deletion, which read getId(),
                                        // use the server's file id.
                                        Tempile.setId(Tempile.getFile_id());
                                        attachedFiles.add(Tempile);
                                    } else {
                                        Toast.makeText(NotesAttachment.this, jsonResponse.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception ex) {
                                    Toast.makeText(NotesAttachment.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
        } catch (Exception e) {
            // Covers exceptions thrown while building the request, such as creating the file part,
            // before any observer callback runs.
            CommonUtils.dismissProgressDialog();
        }
    }


}
