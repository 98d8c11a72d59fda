/*
 * Binds gallery files to editable rows and keeps each row in step with the server. A file with a
 * link loads from that link. A file without one loads from its local path and is uploaded as a
 * multipart request. The uploadingFiles map ties each running upload to whichever holder shows the
 * file now, so the result lands on the right row. Title and description edits are sent when a
 * field loses focus, and a confirmed delete posts the file id, removes the row and notifies the
 * GalleryChangeListener.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;

import norrizo.app.Models.BusinessGallery.GalleryFile;
import norrizo.app.R;

import app.callbacks.ConfirmCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.LeadNetworkCaller;
import app.session.AppPreferences;
import app.util.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.internal.disposables.DisposableHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class GalleryAdapter extends RecyclerView.Adapter {


    /**
     * Tag for Log calls here and in DeleteExpenseCallback.
     */
    public String logTag = GalleryAdapter.class.getName();
    public Context context;
    /**
     * Not set by the constructor; callers assign it, and onConfirm skips the call while it is
     * null.
     */
    public GalleryChangeListener changeListener;
    /**
     * Replaced by the constructor's argument, so the adapter works on the caller's own list and
     * removals here change it there too.
     */
    public ArrayList<GalleryFile> images = new ArrayList<>();

    /**
     * Supplies the tenant id sent with every upload, edit and delete request.
     */
    public AppPreferences sessionManager;

    /**
     * Retrofit service built once in the constructor from ApiClient; only the multipart upload
     * uses it.
     */
    public ApiService apiService;

    /**
     * Identity keys keep two equal GalleryFile objects apart. The value is the holder that
     * currently shows the file: it is replaced on rebind and removed when the upload completes or
     * fails. An entry means an upload is in flight, so a second uploadImage call for the same file
     * only updates the holder.
     */
    private final Map<GalleryFile, GalleryViewHolder> uploadingFiles = new IdentityHashMap<>();

    public GalleryAdapter(Context context, ArrayList<GalleryFile> images) {
        this.context = context;
        this.images = images;
        apiService = ApiClient.getRetrofit(context).create(ApiService.class);
        sessionManager = new AppPreferences(context);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryViewHolder(LayoutInflater.from(context).inflate(R.layout.pro_attachment_gallery, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GalleryFile galleryFile = images.get(position);
        GalleryViewHolder galleryViewHolder = (GalleryViewHolder) holder;

        // Null or empty title and description become "", so a recycled holder never keeps the
        // previous file's text.
        galleryViewHolder.titleEdit.setText(!TextUtils.isEmpty(galleryFile.getTitle()) ? galleryFile.getTitle() :"");
        galleryViewHolder.descriptionEdit.setText(!TextUtils.isEmpty(galleryFile.getDesc()) ? galleryFile.getDesc() :"");
         /* if present in our server and have valid path*/
        boolean isUploaded = !TextUtils.isEmpty(galleryFile.getLink());
        // The uploaded flag is recomputed from the link on every bind, so it follows whatever link
        // the file holds at that moment.
        galleryFile.setUploaded(isUploaded);

        if (galleryFile.isUploaded()) {
            com.bumptech.glide.Glide.with(context).load(galleryFile.getLink()).into(galleryViewHolder.image);
            // A file already on the server shows progressImage as its status icon, and the Lottie
            // spinner is hidden.
            galleryViewHolder.progressImage.setVisibility(View.VISIBLE);
            galleryViewHolder.uploadingProgress.setVisibility(View.GONE);
        } else {
            // Local files load from their real path and are uploaded. This happens on every bind
            // while the link is still empty and no upload of the file is running, since only a
            // successful upload fills it in.
            com.bumptech.glide.Glide.with(context).load(galleryFile.getRealPath()).into(galleryViewHolder.image);
            uploadImage(galleryFile, galleryViewHolder);
        }

    }

    @Override
    public int getItemCount() {
        // The count is 0 unless CommonUtils.isNotEmptyList accepts the list.
        return CommonUtils.isNotEmptyList(images) ? images.size() : 0;
    }


    /**
     * Holds the views of one gallery row and handles its clicks, focus changes, editor actions,
     * Enter keys and the delete confirmation. Each handler looks the file up by getAdapterPosition
     * at the time of the event, not at bind time.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, View.OnKeyListener, ConfirmCallback {
        public ImageView image, progressImage;
        public TextInputEditText titleEdit, descriptionEdit;
        public View deleteButton, editButton, okayButton, uploadFailedImage;
        public LottieAnimationView uploadingProgress;

        public GalleryViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.attach_image);
            progressImage = itemView.findViewById(R.id.progress_image);
            uploadingProgress = itemView.findViewById(R.id.uploading_progress);
            titleEdit = itemView.findViewById(R.id.edt_name);
            descriptionEdit = itemView.findViewById(R.id.edt_description);
            deleteButton = itemView.findViewById(R.id.img_delete);
            editButton = itemView.findViewById(R.id.img_edit);
            okayButton = itemView.findViewById(R.id.img_okay);
            uploadFailedImage = itemView.findViewById(R.id.uploadFailed_image);

            // Listeners are attached once, when the holder is created, so rebinding a recycled
            // holder never adds them twice.
            deleteButton.setOnClickListener(this);
            titleEdit.setOnFocusChangeListener(this);
            descriptionEdit.setOnFocusChangeListener(this);
            titleEdit.setOnKeyListener(this);
            descriptionEdit.setOnKeyListener(this);
            titleEdit.setOnEditorActionListener(this);
            descriptionEdit.setOnEditorActionListener(this);
            uploadFailedImage.setOnClickListener(this);
            editButton.setOnClickListener(this);
            okayButton.setOnClickListener(this);



        }

        @Override
        public void onConfirm() {
            // -1 is RecyclerView.NO_POSITION, so a confirmation that arrives after the row has
            // left the list does nothing.
            if (getAdapterPosition() != -1) {
                JsonObject params = new JsonObject();
                // The file id is read before the row is removed below; after removal the same
                // position would point at the next file.
                params.addProperty("file_id", images.get(getAdapterPosition()).getId());
                params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());
                // Request code 122 goes with the call. The delete request is sent before the local
                // removal, and the row goes away without waiting for the reply.
                LeadNetworkCaller.INSTANCE.postLead(context, new ExpenseDeleteCallback(GalleryAdapter.this), "https://api.appservice.example/api/my-business-gallery/delete-image", params, 122);
                images.remove(getAdapterPosition());
                // This rebinds every row. Files without a link go through uploadImage again, and
                // its map check stops a second upload of any file already in flight.
                notifyDataSetChanged();
                if (changeListener != null) {
                    changeListener.onChanged();
                }
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_delete:

                    // The dialog calls onConfirm on this holder, and that method does the actual
                    // delete.
                    CommonUtils.showConfirmationDialog(context, "Are you sure want delete attachments ?", this);
                    break;
                case R.id.uploadFailed_image:
                    // A retry is ignored while the row has no position, because the file can't be
                    // looked up.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // The icons switch to the spinner at once; uploadImage's callbacks set the
                    // final state.
                    uploadFailedImage.setVisibility(View.GONE);
                    progressImage.setVisibility(View.GONE);
                    uploadingProgress.setVisibility(View.VISIBLE);
                    // A retry goes through uploadImage, so if this file's first upload is still
                    // running only the holder is updated and no new request starts.
                    uploadImage(images.get(getAdapterPosition()),this);
                    break;
                case R.id.img_edit:
                    // Editing is enabled by making both fields focusable and enabled; the check
                    // icon replaces the edit icon until it is tapped.
                    titleEdit.setFocusable(true);
                    titleEdit.setEnabled(true);
                    descriptionEdit.setFocusable(true);
                    descriptionEdit.setEnabled(true);
                    editButton.setVisibility(View.INVISIBLE);
                    okayButton.setVisibility(View.VISIBLE);
                    break;
                case R.id.img_okay:
                    // Removing focusability from a focused field clears its focus, and
                    // onFocusChange then sends the edit.
                    titleEdit.setFocusable(false);
                    titleEdit.setEnabled(false);
                    descriptionEdit.setFocusable(false);
                    descriptionEdit.setEnabled(false);
                    // The keyboard is hidden using the window token of the tapped check icon.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    editButton.setVisibility(View.VISIBLE);
                    okayButton.setVisibility(View.GONE);
                    break;

            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Masking with IME_MASK_ACTION keeps only the action bits, so Done still matches when
            // extra IME flags are set. Clearing both fields makes onFocusChange save whichever one
            // had focus.
            if ((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_DONE) {
                titleEdit.clearFocus();
                descriptionEdit.clearFocus();
            }
            // Returning false lets the framework's default handling of the action run as well.
            return false;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // An exception here is swallowed and nothing is sent. One example is images.get(-1)
            // when the row no longer has a position.
            try {
                JsonObject params = new JsonObject();
                // The params are also built when a field gains focus, but they are sent only when
                // focus is lost.
                params.addProperty("id", images.get(getAdapterPosition()).getId());
                params.addProperty("tenant_id", sessionManager.getUserDetails().getTenant_id());

                if (!hasFocus) {
                    switch (v.getId()) {
                        case R.id.edt_name:
                            // The text is written into the model first, so a rebind shows the
                            // edited title before the server replies.
                            @SuppressLint("NonConstantResourceId") String editTextContent = ((EditText) v).getText().toString();
                            images.get(getAdapterPosition()).setTitle(editTextContent);
                            // Title and description are sent together every time, with null or
                            // empty values as "". For example, editing the title to "Front" with
                            // no description sends title "Front" and description "".
                            params.addProperty("title", !TextUtils.isEmpty(images.get(getAdapterPosition()).getTitle()) ? images.get(getAdapterPosition()).getTitle() :"");
                            params.addProperty("description", !TextUtils.isEmpty(images.get(getAdapterPosition()).getDesc()) ? images.get(getAdapterPosition()).getDesc() :"");
                            updateImageDetails(GalleryAdapter.this, params, images.get(getAdapterPosition()));
                            break;

                        // Same as the title case, except the field's text goes into the model's
                        // description.
                        case R.id.edt_description:
                            @SuppressLint("NonConstantResourceId") String editTextContent1 = ((EditText) v).getText().toString();
                            images.get(getAdapterPosition()).setDesc(editTextContent1);
                            params.addProperty("title", !TextUtils.isEmpty(images.get(getAdapterPosition()).getTitle()) ? images.get(getAdapterPosition()).getTitle() :"");
                            params.addProperty("description", !TextUtils.isEmpty(images.get(getAdapterPosition()).getDesc()) ? images.get(getAdapterPosition()).getDesc() :"");
                            updateImageDetails(GalleryAdapter.this, params, images.get(getAdapterPosition()));
                            break;

                    }

                }
            } catch (Exception e) {

            }
        }



        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Enter is handled, so the key-up of the same press does nothing.
            // Clearing focus sends the edit through onFocusChange.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (v.getId() == R.id.edt_name) {
                    titleEdit.clearFocus();
                } else if (v.getId() == R.id.edt_description) {
                    descriptionEdit.clearFocus();
                }
            }
            // Returning false leaves the key event to the field's own handling.
            return false;
        }
    }



    /**
     * Starts the multipart upload of a local file and routes its progress and result to the holder
     * that shows the file when each callback runs. On success, onNext copies the server's id,
     * link, title and description into the same GalleryFile object. onComplete then shows the done
     * icon or the failed icon, depending on whether that link is set.
     */
    @SuppressLint("CheckResult")
    public final void uploadImage(GalleryFile galleryFile, GalleryViewHolder galleryViewHolder) {
        try {
            // A running upload of the file reports to the holder that shows it now.
            if (uploadingFiles.put(galleryFile, galleryViewHolder) != null) {
                // put has already swapped in the new holder, so only the spinner is shown here and
                // the running upload's callbacks do the rest.
                galleryViewHolder.uploadingProgress.setVisibility(View.VISIBLE);
                return;
            }
            HashMap<String, okhttp3.RequestBody> partMap = new HashMap<>();
            // The tenant id goes as a text part, and the file goes as the part named "file", built
            // from the file's real path.
            partMap.put("tenant_id", CommonUtils.createTextRequestBody(sessionManager.getUserDetails().getTenant_id()));

            // upload on the io scheduler, deliver the result on the main thread
            apiService.postMultipartToUrl("https://api.appservice.example/api/my-business-gallery/add-image", ApiClient.getHeaders(context, true), partMap, CommonUtils.createImagePart("file", new File(galleryFile.getRealPath())))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver() {

                        @Override
                        public void onStart() {
                            System.out.println("Start!");
                            // Runs during subscribe, before the request goes out, and acts on the
                            // holder passed in rather than the one in the map.
                            galleryViewHolder.uploadingProgress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onComplete() {
                            if (!isDisposed()) {
                                // release the upstream subscription
                                dispose();
                            }
                            Log.d(logTag, "onComplete");
                            // The map entry is removed before the bound check, so the upload stops
                            // counting as running even when no holder shows the file any more.
                            GalleryViewHolder holder = uploadingFiles.remove(galleryFile);
                            // isBound rejects a null holder, a holder now at another position, and
                            // a file no longer in the list; in those cases no view is touched.
                            if (!isBound(holder, galleryFile)) {
                                return;
                            }

                            // An empty link means onNext stored no server link: the reply had
                            // success false, failed to parse, or never arrived.
                            if (TextUtils.isEmpty(galleryFile.getLink())) {
                                holder.uploadFailedImage.setVisibility(View.VISIBLE);
                                holder.progressImage.setVisibility(View.GONE);
                            } else {
                                holder.progressImage.setVisibility(View.VISIBLE);
                            }
                            holder.uploadingProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable t) {
                            if (!isDisposed()) {
                                dispose();
                            }
                            Log.d(logTag, "onError");
                            // Removing the entry on failure lets a later bind or a retry start a
                            // fresh upload.
                            GalleryViewHolder holder = uploadingFiles.remove(galleryFile);
                            if (!isBound(holder, galleryFile)) {
                                return;
                            }
                            // Failed state: the retry icon is shown, and the done icon and spinner
                            // are hidden.
                            holder.uploadFailedImage.setVisibility(View.VISIBLE);
                            holder.progressImage.setVisibility(View.GONE);
                            holder.uploadingProgress.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(Object value) {
                            // string() reads the whole body once; the cast relies on the service
                            // emitting a ResponseBody.
                            okhttp3.ResponseBody responseBody = (okhttp3.ResponseBody) value;
                            Log.d(logTag, "server contacted and has file");
                            try {
                                String jsonString = responseBody.string();
                                JsonObject requestParams = new Gson().fromJson(jsonString, JsonObject.class);
                                // A reply without "success" makes get return null, and the
                                // resulting NullPointerException is shown as a toast by the catch
                                // below.
                                boolean success = requestParams.get("success").getAsBoolean();
                                if (success) {
                                    // The data element is turned back into JSON text and parsed as
                                    // a GalleryFile. Its id, link, title and description replace
                                    // the local ones, while the local real path is kept.
                                    String dataString = requestParams.get("data").toString();
                                    GalleryFile uploadGalleryFile = new Gson().fromJson(dataString, GalleryFile.class);
                                    galleryFile.setUploaded(true);
                                    galleryFile.setId(uploadGalleryFile.getId());
                                    galleryFile.setLink(uploadGalleryFile.getLink());
                                    galleryFile.setTitle(uploadGalleryFile.getTitle());
                                    galleryFile.setDesc(uploadGalleryFile.getDesc());
                                    // This uses get, not remove, because onComplete still needs
                                    // the entry to set the final icons.
                                    GalleryViewHolder holder = uploadingFiles.get(galleryFile);
                                    if (isBound(holder, galleryFile)) {
                                        com.bumptech.glide.Glide.with(context).load(galleryFile.getLink()).into(holder.image);
                                    }
                                } else {
                                    // The server's message is shown; the link stays empty, so
                                    // onComplete then shows the failed icon.
                                    Toast.makeText(context, requestParams.get("message").getAsString(), Toast.LENGTH_SHORT).show();

                                }
                            } catch (Exception e) {
                                // Parse failures end here: a toast shows the exception message,
                                // and onComplete then shows the failed icon since no link is set.
                                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            // If building the request throws, for example new File on a null real path, the file
            // is no longer marked as uploading, the progress dialog is dismissed and the row's
            // icons stay as they were.
            uploadingFiles.remove(galleryFile);
            CommonUtils.dismissProgressDialog();
        }
    }

    /**
     * Checks that a holder still shows the given file: it needs a position, that position must be
     * inside the list, and the item there must be the same object. For example, after the list
     * shrinks from 3 items to 2, a holder still reporting position 2 fails the size check and gets
     * no update.
     */
    private boolean isBound(GalleryViewHolder holder, GalleryFile file) {
        if (holder == null) return false;
        int position = holder.getAdapterPosition();
        // Reference comparison matches the identity keys used by uploadingFiles.
        return position != RecyclerView.NO_POSITION && position < images.size() && images.get(position) == file;
    }


    /**
     * Notified after a confirmed delete has removed a row from the list.
     */
    public interface GalleryChangeListener {
        void onChanged();
    }

    /**
     * Posts the edited title and description with request code 111, and a DeleteExpenseCallback
     * shows the server's reply. The galleryFile argument is not read here.
     */
    public static void updateImageDetails(GalleryAdapter galleryAdapter, JsonObject params, GalleryFile galleryFile) {
        LeadNetworkCaller.INSTANCE
                .postLead(galleryAdapter.context, new DeleteExpenseCallback(galleryAdapter), "https://api.appservice.example/api/my-business-gallery/edit-image-details", params, 111);
    }

}
