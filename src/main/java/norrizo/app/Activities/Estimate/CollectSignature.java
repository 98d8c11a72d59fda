/*
 * Collects a drawn signature for the estimate whose id start passes as "estimate_id". The Clear
 * button wipes the pad and its history. Done refuses a blank pad; otherwise it asks FreeDrawView
 * for a screenshot and hands it to a CollectSignatureCallback built with this activity. The
 * server's answer comes back through the ErrorListener methods: onMessage acts only on request
 * code 14053 and closes the screen when "success" is "true".
 */
package norrizo.app.Activities.Estimate;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.rm.freedrawview.FreeDrawView;

import org.json.JSONException;
import org.json.JSONObject;

import app.estimate.listeners.CollectSignatureCallback;
import app.events.ErrorListener;
import app.network.ApiClient;
import app.network.ApiService;
import app.network2.EstimateNetworkCaller;
import app.session.AppPreferences;
import app.session.AppState;

import norrizo.app.R;

/**
 * Lets the client sign to accept an estimate. Done uploads the drawing (see
 * CollectSignatureCallback) and a success reply closes the screen and marks the details for reload.
 */
public class CollectSignature extends AppCompatActivity implements ErrorListener {
    public String estimateId;
    public AppPreferences session;
    public EstimateNetworkCaller requestManager;
    public ApiService apiService;
    public FreeDrawView signaturePad;

    public static void start(Context context, String estimateId) {
        Intent intent = new Intent(context, CollectSignature.class);
        intent.putExtra("estimate_id", estimateId);
        context.startActivity(intent);
    }

    /** The bitmap turned by degrees about its centre. */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_signature);
        estimateId = getIntent().getStringExtra("estimate_id");
        session = new AppPreferences(this);
        apiService = ApiClient.getRetrofit(this).create(ApiService.class);
        requestManager = new EstimateNetworkCaller(this, this);
        signaturePad = findViewById(R.id.signature_pad);
        findViewById(R.id.btn_clear).setOnClickListener(v -> signaturePad.clearDrawAndHistory());
        findViewById(R.id.btn_done).setOnClickListener(this::onDone);
    }

    private void onDone(View view) {
        // A path count of zero means nothing has been drawn, so nothing is uploaded.
        if (signaturePad.getPathCount(false) == 0) {
            Toast.makeText(this, "Please sign first", Toast.LENGTH_SHORT).show();
            return;
        }
        signaturePad.getDrawScreenshot(new CollectSignatureCallback(this));
    }

    @Override
    public void onMessage(String message, int code) {
        // Replies under any other request code are ignored.
        if (code != 14053) return;
        try {
            JSONObject root = new JSONObject(message);
            Toast.makeText(this, root.optString("message"), Toast.LENGTH_SHORT).show();
            // Only a "success" of "true" (in any case) flags the details for reload and closes;
            // other replies just show their message.
            if (root.optString("success").equalsIgnoreCase("true")) {
                AppState.getInstance().needsRefresh = true;
                finish();
            }
        } catch (JSONException e) {
            // A reply that cannot be parsed is only logged, and the screen stays open for another
            // try.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable, int code) {
        // Shown for any request code.
        Toast.makeText(this, "Failed To save", Toast.LENGTH_SHORT).show();
    }
}
