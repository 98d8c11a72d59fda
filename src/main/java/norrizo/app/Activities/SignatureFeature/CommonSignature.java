/*
 * Collects up to two signatures on FreeDrawView pads and posts them in one multipart request.
 * onCreate reads the record's id, type, texts and terms from the extras and wires the radio group
 * and both pads to listeners built with this activity. save counts the pads that hold paths into
 * pendingPads and asks each of them for a screenshot. Every capture callback, success or error,
 * goes through padDone, and only the last one calls upload, so the list of parts is complete
 * before it is sent. upload adds the id fields as text parts, and onSaved reads the reply.
 */
package norrizo.app.Activities.SignatureFeature;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.rm.freedrawview.FreeDrawView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.session.AppPreferences;
import app.session.AppState;
import app.signature.listeners.ClearSignatureClickListener;
import app.signature.listeners.ClientSignatureCountVisibilityListener;
import app.signature.listeners.DismissDialogClickListener;
import app.signature.listeners.EmptyClientSignatureListener;
import app.signature.listeners.EmptySignatureListener;
import app.signature.listeners.RadioModeListener;
import app.signature.listeners.SignatureCountVisibilityListener;
import app.util.CommonUtils;

import lib.image.storage.BitmapFileUtils;

import norrizo.app.Models.SignatureDetails;
import norrizo.app.R;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Signs a record (an estimate, an invoice, ...): the user's own (authorizing) signature and the
 * client's, each on its own pad chosen with the radio buttons. Save uploads the pads that hold a
 * drawing as "authorize_signature" and "client_signature" with the record's id and type, and a
 * success reply closes the screen and marks the record for reload.
 */
public class CommonSignature extends AppCompatActivity {

    /** The screen's views that the signature listeners reach. */
    public static final class Binding {
        public RadioGroup signatureMode;
        public FrameLayout mySignatureLayout;
        public FrameLayout clientSignatureLayout;
        public TextView mySignatureHint;
        public TextView clientSignatureHint;
        public TextView termsText;
    }

    public Binding binding;
    public FreeDrawView mySignaturePad;
    public FreeDrawView clientSignaturePad;
    /** The record's signature texts (alerts, current signature URLs); may be null. */
    public SignatureDetails languageModel;
    /**
     * Sent unchanged as the "rel_id" and "rel_type" text parts.
     */
    public String relId;
    public String relType;
    public AppPreferences session;
    /**
     * Number of pad captures still outstanding for the current save; padDone counts it down to
     * zero.
     */
    private int pendingPads;
    /**
     * Set by any capture that fails; it stops the upload for the whole save.
     */
    private boolean padFailed;

    public static void start(Context context, String id, String type, SignatureDetails details, String terms) {
        Intent intent = new Intent(context, CommonSignature.class);
        intent.putExtra("rel_id", id);
        intent.putExtra("rel_type", type);
        intent.putExtra("signature_details", details);
        intent.putExtra("terms", terms);
        context.startActivity(intent);
    }

    /** Empties the pads whose switch was on in the clear dialog and shows their hints again. */
    public static void clearSignatures(CommonSignature signature, boolean mine, boolean client) {
        if (mine) {
            // Removes both the strokes and the undo history, so getPathCount reports 0 afterwards
            // and save skips this pad.
            signature.mySignaturePad.clearDrawAndHistory();
            signature.binding.mySignatureHint.setVisibility(View.VISIBLE);
        }
        if (client) {
            signature.clientSignaturePad.clearDrawAndHistory();
            signature.binding.clientSignatureHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_signature);
        relId = getIntent().getStringExtra("rel_id");
        relType = getIntent().getStringExtra("rel_type");
        languageModel = getIntent().getParcelableExtra("signature_details");
        session = new AppPreferences(this);

        binding = new Binding();
        binding.signatureMode = findViewById(R.id.signature_mode);
        binding.mySignatureLayout = findViewById(R.id.my_signature_layout);
        binding.clientSignatureLayout = findViewById(R.id.client_signature_layout);
        binding.mySignatureHint = findViewById(R.id.my_signature_hint);
        binding.clientSignatureHint = findViewById(R.id.client_signature_hint);
        binding.termsText = findViewById(R.id.terms_text);
        mySignaturePad = findViewById(R.id.my_signature_pad);
        clientSignaturePad = findViewById(R.id.client_signature_pad);

        String terms = getIntent().getStringExtra("terms");
        // A null terms extra becomes an empty text, and an empty one hides the view.
        binding.termsText.setText(terms == null ? "" : terms);
        binding.termsText.setVisibility(TextUtils.isEmpty(terms) ? View.GONE : View.VISIBLE);

        // The radio group and pad listeners each get this activity, so they can reach binding and
        // both pads.
        binding.signatureMode.setOnCheckedChangeListener(new RadioModeListener(this));
        mySignaturePad.setOnPathDrawnListener(new EmptySignatureListener(this));
        mySignaturePad.setPathRedoUndoCountChangeListener(new SignatureCountVisibilityListener(this));
        clientSignaturePad.setOnPathDrawnListener(new EmptyClientSignatureListener(this));
        clientSignaturePad.setPathRedoUndoCountChangeListener(new ClientSignatureCountVisibilityListener(this));

        findViewById(R.id.btn_clear).setOnClickListener(v -> showClearDialog());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void showClearDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_clear_signature);
        SwitchCompat myToggle = dialog.findViewById(R.id.my_sign_switch);
        SwitchCompat clientToggle = dialog.findViewById(R.id.client_sign_switch);
        dialog.findViewById(R.id.btn_clear).setOnClickListener(new ClearSignatureClickListener(this, myToggle, clientToggle, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    private void save() {
        List<MultipartBody.Part> files = new ArrayList<>();
        // Counted before any capture starts, as a capture may report back at once.
        pendingPads = (mySignaturePad.getPathCount(false) > 0 ? 1 : 0) + (clientSignaturePad.getPathCount(false) > 0 ? 1 : 0);
        // Reset on every save, so a failure in an earlier attempt does not block this one.
        padFailed = false;
        // With no drawing on either pad, nothing is uploaded. The record's own alert is shown when
        // there is one, otherwise a default text.
        if (pendingPads == 0) {
            String alert = languageModel == null ? null : languageModel.getNoSignatureAlert();
            Toast.makeText(this, TextUtils.isEmpty(alert) ? "Please sign first" : alert, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            addPad(files, mySignaturePad, "authorize_signature");
            addPad(files, clientSignaturePad, "client_signature");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed To save", Toast.LENGTH_SHORT).show();
        }
    }

    /** Called once per captured pad; uploads the parts when the last capture is done. */
    private void padDone(List<MultipartBody.Part> files) {
        // Worked through with both pads drawn: the first capture brings the count from 2 to 1 and
        // returns, and the second brings it to 0 and goes on.
        if (--pendingPads > 0) return;
        // One failed pad drops the whole save, including a pad that was captured fine.
        if (padFailed) {
            Toast.makeText(this, "Failed To save", Toast.LENGTH_SHORT).show();
            return;
        }
        upload(files);
    }

    private void upload(List<MultipartBody.Part> files) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("rel_id", CommonUtils.createTextRequestBody(relId));
        params.put("rel_type", CommonUtils.createTextRequestBody(relType));
        // The tenant and staff ids come from the stored user at the moment of upload.
        params.put("tenant_id", CommonUtils.createTextRequestBody(session.getUserDetails().getTenant_id()));
        params.put("staff_id", CommonUtils.createTextRequestBody(session.getUserDetails().getUser_id()));
        // The dialog is dismissed in both callbacks below, whatever the outcome.
        CommonUtils.showProgressDialog(this);
        ApiClient.getRetrofit(this).create(ApiService.class)
                .saveSignatures(ApiClient.getHeaders(this, true), params, files)
                .enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        CommonUtils.dismissProgressDialog();
                        // Retrofit gives a null body for an unsuccessful HTTP response. In that
                        // case only the dialog closes and no message is shown.
                        if (response.body() != null) onSaved(response.body());
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        CommonUtils.dismissProgressDialog();
                        Toast.makeText(CommonSignature.this, "Failed To save", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** Adds the pad's drawing as a PNG part named name, when the pad holds one. */
    private void addPad(List<MultipartBody.Part> files, FreeDrawView pad, String name) {
        // Pads without paths are skipped, which matches how save counted pendingPads.
        if (pad.getPathCount(false) == 0) return;
        pad.getDrawScreenshot(new FreeDrawView.DrawCreatorListener() {
            @Override
            public void onDrawCreated(Bitmap draw) {
                try {
                    // The PNG file is named after the part name, so each pad writes its own file.
                    File file = BitmapFileUtils.Companion.saveBitmap(CommonSignature.this, draw, name);
                    // The part is added to the list shared by both captures, inside the capture
                    // callback.
                    files.add(CommonUtils.createImagePart(name, file));
                } catch (Exception e) {
                    e.printStackTrace();
                    padFailed = true;
                }
                // padDone is called after a success and after a failed save alike, so the count
                // always goes down.
                padDone(files);
            }

            @Override
            public void onDrawCreationError() {
                // A failed screenshot counts as done as well, so the last capture still ends the
                // save with the failure toast.
                padFailed = true;
                padDone(files);
            }
        });
    }

    private void onSaved(String body) {
        try {
            JSONObject root = new JSONObject(body);
            // The server's message is shown whether the save succeeded or not.
            Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
            if (root.optString("success").equalsIgnoreCase("true")) {
                // Sets the shared refresh flag before the screen closes.
                AppState.getInstance().needsRefresh = true;
                finish();
            }
        } catch (JSONException e) {
            // A reply that is not JSON is only logged, and the screen stays open.
            e.printStackTrace();
        }
    }
}
