/*
 * Shows an estimate's or invoice's attachments, each with an editable title and description, and
 * uploads any item that has no file URL yet. Binding an item either loads its server thumbnail or
 * starts a multipart upload of its local file. The upload observer records the result in
 * uploadFailed and updates the row's images. When a title or description field loses focus, the
 * edited text goes to an update-details endpoint. Confirming a delete posts a delete request and
 * removes the item at once. estimateId and invoiceId are taken from bound items and later decide
 * whether an upload is sent as an add or an edit.
 */
package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.callbacks.ConfirmCallback;
import app.core.ProItemResolver;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.util.CommonUtils;

import norrizo.app.Models.Attachments.CommonAttachmentModel;
import norrizo.app.Models.NotesModel.AttachedFileModel;
import norrizo.app.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * onBindViewHolder casts every holder to AttachmentViewHolder, which holds because
 * onCreateViewHolder only ever returns that type.
 */
public class AttachmentAdapter extends RecyclerView.Adapter{
    public Context context;
    /**
     * The constructor replaces this default with the caller's list object, so a removal in
     * onConfirm also changes the caller's list.
     */
    public ArrayList<CommonAttachmentModel> attachments = new ArrayList<>();
    /**
     * The constructor does not set this; while it is null, a confirmed delete notifies nobody.
     */
    public AttachmentChangeListener changeListener;
    public ApiService uploadService;
    public AppPreferences session;
    /**
     * parentType is "estimate" or "invoice" and picks the endpoints and the parent-id key; any
     * other value leaves the upload and update URLs empty and adds no parent id. attachmentKind is
     * sent as is_photo_or_attachment on every request.
     */
    public String parentType = "";
    public String attachmentKind = "";
    /**
     * estimateId and invoiceId are copied from bound items and never cleared, so once either is
     * set, every later upload from this adapter is sent with type "edit".
     */
    public String estimateId;
    public String invoiceId;
    public String logTag = AttachmentAdapter.class.getName();
    /** Items whose upload has started, each with whether it failed. */
    public HashMap<CommonAttachmentModel, Boolean> uploadFailed = new HashMap<>();

    /**
     * Builds the Retrofit service and the preferences object once, so all rows share them.
     */
    public AttachmentAdapter(Context context, ArrayList<CommonAttachmentModel> attachments, String parentType, String attachmentKind) {
        this.context = context;
        this.attachments = attachments;
        this.uploadService = ApiClient.getRetrofit(context).create(ApiService.class);
        this.session = new AppPreferences(context);
        this.parentType = parentType;
        this.attachmentKind = attachmentKind;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.pro_attachment_ayout, viewGroup, false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int pos) {
        AttachmentViewHolder holder = (AttachmentViewHolder) viewHolder;
        CommonAttachmentModel attachedFileModel = attachments.get(pos);
        // The ids are captured before the upload check below, so an upload started by this same
        // bind already carries them. An item that has both ids only sets estimateId.
        if (!TextUtils.isEmpty(attachedFileModel.getEstimateId())) {
            this.estimateId = attachedFileModel.getEstimateId();
        } else if (!TextUtils.isEmpty(attachedFileModel.getInvoiceId())) {
            this.invoiceId = attachedFileModel.getInvoiceId();
        }
        holder.nameEdit.setText(!TextUtils.isEmpty(attachedFileModel.getTitle()) ? attachedFileModel.getTitle() : "");
        holder.descriptionEdit.setText(!TextUtils.isEmpty(attachedFileModel.getDesc()) ? attachedFileModel.getDesc() : "");
        // isUploaded is recomputed on every bind from file_url alone, so a file_url stored by a
        // successful upload in onNext is what marks the item as uploaded.
        attachedFileModel.setIsUploaded(!TextUtils.isEmpty(attachedFileModel.getFile_url()));

        if (attachedFileModel.getIsUploaded()) {
            Glide.with(context).load(attachedFileModel.getThumb_url()).into(holder.attachImage);
            // A finished item shows progressImage and hides the upload animation.
            holder.progressImage.setVisibility(View.VISIBLE);
            holder.uploadProgress.setVisibility(View.GONE);
        } else {
            // A recycled holder may still show another item's failed marker. It is hidden here and
            // shown again below only if this item's upload failed.
            if (holder.failedImage.getVisibility() == View.VISIBLE)
                holder.failedImage.setVisibility(View.GONE);
            // Until the upload succeeds, the preview comes from the local file path.
            Glide.with(context).load(attachedFileModel.getRealPath()).into(holder.attachImage);
            // The first bind of an item lacking file_url starts its upload. A later bind while it
            // runs starts none, and after it failed shows the failed marker, whose tap retries.
            if (!uploadFailed.containsKey(attachedFileModel))
                uploadAttachment(attachedFileModel, holder);
            else if (uploadFailed.get(attachedFileModel))
                holder.failedImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 when CommonUtils.isNotEmptyList rejects the list, otherwise its size.
        return CommonUtils.isNotEmptyList(attachments) ? attachments.size() : 0;
    }

    /**
     * The holder is the listener for its own views and the ConfirmCallback of its delete dialog.
     * Each handler reads getAdapterPosition when it fires, so it acts on whichever item the holder
     * shows at that moment.
     */
    public class AttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, View.OnKeyListener, ConfirmCallback {
        public ImageView attachImage, progressImage;
        public LottieAnimationView uploadProgress;
        public TextInputEditText nameEdit, descriptionEdit;
        public View deleteButton, failedImage;

        public AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            attachImage = itemView.findViewById(R.id.attach_image);
            progressImage = itemView.findViewById(R.id.progress_image);
            uploadProgress = itemView.findViewById(R.id.uploading_progress);
            nameEdit = itemView.findViewById(R.id.edt_name);
            descriptionEdit = itemView.findViewById(R.id.edt_description);
            deleteButton = itemView.findViewById(R.id.img_delete);
            failedImage = itemView.findViewById(R.id.uploadFailed_image);

            // Listeners are attached once per holder, not on each bind, because they find their
            // item through the adapter position.
            deleteButton.setOnClickListener(this);
            nameEdit.setOnFocusChangeListener(this);
            descriptionEdit.setOnFocusChangeListener(this);
            nameEdit.setOnKeyListener(this);
            descriptionEdit.setOnKeyListener(this);
            nameEdit.setOnEditorActionListener(this);
            descriptionEdit.setOnEditorActionListener(this);
            failedImage.setOnClickListener(this);
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onClick(View v) {
            // The delete button only opens the confirmation dialog; the deletion itself happens in
            // onConfirm.
            switch (v.getId()) {
                case R.id.img_delete:
                    CommonUtils.showConfirmationDialog(context, "Are you sure want delete attachments ?", this);
                    break;
                case R.id.uploadFailed_image:
                    // NO_POSITION is -1, and using it as an index would throw from
                    // attachments.get.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Switches the row to its in-progress look before the request starts.
                    failedImage.setVisibility(View.GONE);
                    progressImage.setVisibility(View.GONE);
                    uploadProgress.setVisibility(View.VISIBLE);
                    // The retry reuses the same model. Its onStart puts false back into
                    // uploadFailed, so a rebind during the retry neither shows the failed marker
                    // nor starts a second upload.
                    uploadAttachment(attachments.get(getAdapterPosition()), this);
                    break;
            }
        }

        @SuppressLint("LongLogTag")
        @Override
        public void onConfirm() {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            String fileUrl = "";
            JsonObject body = new JsonObject();
            // file_id is the server id, either loaded with the item or stored by a successful
            // upload's onNext.
            body.addProperty("file_id", attachments.get(getAdapterPosition()).getId());
            body.addProperty("is_photo_or_attachment", attachmentKind);
            body.addProperty("tenant_id", session.getUserDetails().getTenant_id());
            // Matching here is exact, while uploadAttachment ignores case. A missing parent id is
            // sent as "".
            switch (parentType) {
                case "estimate":
                    body.addProperty("estimate_id", !TextUtils.isEmpty(attachments.get(getAdapterPosition()).getEstimateId()) ? attachments.get(getAdapterPosition()).getEstimateId() : "");
                    break;
                case "invoice":
                    body.addProperty("invoice_id", !TextUtils.isEmpty(attachments.get(getAdapterPosition()).getInvoiceId()) ? attachments.get(getAdapterPosition()).getInvoiceId() : "");
                    break;
            }
            fileUrl = ProItemResolver.getDeleteFileUrl(parentType);
            LeadNetworkCaller leadNetworkCaller = LeadNetworkCaller.INSTANCE;
            // The request is posted with request code 122, and its response goes to
            // DeleteAttachmentCallback for this adapter.
            leadNetworkCaller.postLead(context, new DeleteAttachmentCallback(AttachmentAdapter.this), fileUrl, body, 122);
            
            // The item is removed right after the request is posted, without waiting for the
            // response. notifyDataSetChanged then rebinds all rows, and uploadFailed keeps any
            // unfinished upload from starting again.
            attachments.remove(getAdapterPosition());
            AttachmentAdapter.this.notifyDataSetChanged();
            if (changeListener != null) changeListener.onAttachmentRemoved();
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The body is built on every focus change but is only sent when focus is lost. The
            // catch absorbs errors such as the IndexOutOfBoundsException from get(-1) when the
            // holder has no position.
            try {
                String description = "";
                final JsonObject body = new JsonObject();
                body.addProperty("file_id", attachments.get(getAdapterPosition()).getId());

                switch (parentType) {
                    case "estimate":
                        body.addProperty("estimate_id", !TextUtils.isEmpty(attachments.get(getAdapterPosition()).getEstimateId()) ? attachments.get(getAdapterPosition()).getEstimateId() : "");
                        break;
                    case "invoice":
                        body.addProperty("invoice_id", !TextUtils.isEmpty(attachments.get(getAdapterPosition()).getInvoiceId()) ? attachments.get(getAdapterPosition()).getInvoiceId() : "");
                        break;
                }
                body.addProperty("tenant_id", session.getUserDetails().getTenant_id());
                // The edited field is copied into the model first. Then both title and description
                // are sent together, so saving one field never blanks the other.
                if (!hasFocus) {
                    switch (v.getId()) {
                        case R.id.edt_description:
                            description = ((EditText) v).getText().toString();
                            attachments.get(getAdapterPosition()).setDesc(description);
                            body.addProperty("title", !TextUtils.isEmpty(attachments.get(getAdapterPosition()).getTitle()) ? attachments.get(getAdapterPosition()).getTitle() : "");
                            body.addProperty("description", !TextUtils.isEmpty(attachments.get(getAdapterPosition()).getDesc()) ? attachments.get(getAdapterPosition()).getDesc() : "");
                            body.addProperty("is_photo_or_attachment", attachmentKind);
                            // The model argument is passed along, but the request body already
                            // carries everything that is sent.
                            updateFileDetails(AttachmentAdapter.this, body, attachments.get(getAdapterPosition()));
                            break;
                        case R.id.edt_name:
                            String name = ((EditText) v).getText().toString();
                            attachments.get(getAdapterPosition()).setTitle(name);
                            body.addProperty("title", !TextUtils.isEmpty(attachments.get(getAdapterPosition()).getTitle()) ? attachments.get(getAdapterPosition()).getTitle() : "");
                            body.addProperty("description", !TextUtils.isEmpty(attachments.get(getAdapterPosition()).getDesc()) ? attachments.get(getAdapterPosition()).getDesc() : "");
                            body.addProperty("is_photo_or_attachment", attachmentKind);
                            updateFileDetails(AttachmentAdapter.this, body, attachments.get(getAdapterPosition()));
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Masking with IME_MASK_ACTION drops the IME flag bits, so only the action id is
            // compared. On Done, clearing both fields' focus makes the focused one fire
            // onFocusChange(false) and save.
            switch (actionId & EditorInfo.IME_MASK_ACTION){
                case EditorInfo.IME_ACTION_DONE:
                    nameEdit.clearFocus();
                    descriptionEdit.clearFocus();
                    break;
            }
            // Returning false leaves the default editor-action handling in place.
            return false;
        }

        @SuppressLint("LongLogTag")
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter on key-down clears focus from the field, and the save then runs in
            // onFocusChange. Returning false lets the field still receive the key.
            if((event.getAction()==KeyEvent.ACTION_DOWN) && (keyCode==KeyEvent.KEYCODE_ENTER)) {
                switch (v.getId()) {
                    case R.id.edt_name:
                        nameEdit.clearFocus();
                        break;
                    case R.id.edt_description:
                        descriptionEdit.clearFocus();
                        break;
                }
            }
            return false;
        }
    }

    @SuppressLint("LongLogTag")
    public final void uploadAttachment(CommonAttachmentModel attachment, AttachmentViewHolder holder) {
        try {
            HashMap<String, RequestBody> paramsMap = new HashMap<>();

            // If either id has been captured, the type is "edit", otherwise "add". For example,
            // after binding an item with estimate id E1 the params are type "edit", estimate_id
            // E1.
            paramsMap.put("type", CommonUtils.createTextRequestBody(!TextUtils.isEmpty(estimateId) || !TextUtils.isEmpty(invoiceId) ? "edit" : "add"));
            paramsMap.put("is_photo_or_attachment", CommonUtils.createTextRequestBody(attachmentKind));
            if (!TextUtils.isEmpty(estimateId))
                paramsMap.put("estimate_id", CommonUtils.createTextRequestBody(estimateId));
            if (!TextUtils.isEmpty(invoiceId))
                paramsMap.put("invoice_id", CommonUtils.createTextRequestBody(invoiceId));
            // For any parentType other than estimate or invoice, the URL stays empty.
            String url = "";
            if (parentType.equalsIgnoreCase("estimate"))
                url = "https://api.estimates.example/api/estimate-file-upload";
            else if (parentType.equalsIgnoreCase("invoice"))
                url = "https://api.estimates.example/api/invoice-file-upload";
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // they can change views. The file part is named "file" and is read from the item's
            // real path.
            uploadService.postMultipartToUrl(url, ApiClient.getHeaders(context, true), paramsMap, CommonUtils.createImagePart("file", new File(attachment.getRealPath())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Object>() {
                        @Override
                        protected void onStart() {
                            System.out.println("Start!");
                            // DisposableObserver calls onStart when the subscription starts,
                            // before any response arrives. The entry added here is what makes
                            // later binds skip starting a new upload.
                            uploadFailed.put(attachment, false);
                            holder.uploadProgress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onComplete() {
                            Log.d(logTag, "onComplete");
                            // The observer disposes itself after its terminal event.
                            if (!isDisposed()) {
                                dispose();
                            }

                            // onNext stores true when the response has success false, so that case
                            // ends here with the failed marker shown and progressImage hidden.
                            holder.failedImage.setVisibility(uploadFailed.get(attachment) ? View.VISIBLE : View.GONE);
                            holder.progressImage.setVisibility(uploadFailed.get(attachment) ? View.GONE : View.VISIBLE);
                            holder.uploadProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d(logTag, "onError");
                            // Marks the item as failed, so a later bind shows the marker instead
                            // of uploading again.
                            uploadFailed.put(attachment, true);
                            if (!isDisposed()) {
                                dispose();
                            }
                            holder.failedImage.setVisibility(View.VISIBLE);
                            holder.progressImage.setVisibility(View.GONE);
                            holder.uploadProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(@NonNull Object response) {
                            // The cast expects the service to emit a ResponseBody. string()
                            // consumes the body, so it can only be read once.
                            ResponseBody fileResponse = (ResponseBody) response;
                            Log.d(logTag, "server contacted and has file");
                            try {
                                String json = fileResponse.string();

                                JsonObject jsonObjec = new Gson().fromJson(json, JsonObject.class);

                                // Only success true updates the model: file URL, id, thumbnail and
                                // type. Any other response marks the item as failed.
                                if (jsonObjec.get("success").getAsBoolean()) {
                                    // The "data" object is turned back into JSON text and parsed
                                    // as AttachedFileModel.
                                    String jsonObject = jsonObjec.get("data").toString();
                                    AttachedFileModel attachedFileModel = new Gson().fromJson(jsonObject, AttachedFileModel.class);
                                    attachment.setIsUploaded(true);
                                    attachment.setFile_url(attachedFileModel.getFileUrl());
                                    // The server id is stored so that later update and delete
                                    // requests can send it as file_id.
                                    attachment.setId(attachedFileModel.getFile_id());
                                    attachment.setThumb_url(attachedFileModel.getThumbUrl());
                                    attachment.setMobile_filetype(attachedFileModel.getMobileFiletype());

                                    // The server thumbnail replaces the local preview in the row.
                                    Glide.with(context).load(attachment.getThumb_url()).into(holder.attachImage);
                                } else {
                                    uploadFailed.put(attachment, true);
                                }
                            } catch (Exception e) {
                                // A parse error, such as a missing "success" field, only shows a
                                // toast. uploadFailed keeps the false set in onStart, so
                                // onComplete shows the row as not failed.
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
        } catch (Exception e) {
            // If building the request throws before subscribing, only the progress dialog is
            // dismissed. An item with no uploadFailed entry yet will try again on its next bind.
            CommonUtils.dismissProgressDialog();
        }
    }

    /**
     * Picks the update endpoint from parentType, ignoring case, or leaves it empty. It then posts
     * the body through the shared LeadNetworkCaller with request code 111, and
     * UpdateDetailsCallback handles the response.
     */
    public static void updateFileDetails(AttachmentAdapter adapter, JsonObject body, final CommonAttachmentModel model) {
        String fileUrl = "";
        if (adapter.parentType.equalsIgnoreCase("estimate")) {
            fileUrl = "https://api.estimates.example/api/update-estimate-file-details";
        } else if (adapter.parentType.equalsIgnoreCase("invoice")) {
            fileUrl = "https://api.estimates.example/api/update-invoice-file-details";
        }
        LeadNetworkCaller leadNetworkCaller = LeadNetworkCaller.INSTANCE;
        leadNetworkCaller.postLead(adapter.context, new UpdateDetailsCallback(adapter), fileUrl, body, 111);
    }

    /**
     * Called after a confirmed delete has removed an item from the list.
     */
    public interface AttachmentChangeListener {
        void onAttachmentRemoved();
    }
}
