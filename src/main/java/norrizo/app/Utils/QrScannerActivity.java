/*
 * Builds a barcode detector fed by the back camera and starts the preview only once both a valid
 * preview surface and the camera permission exist. That can happen in either order, so startCamera
 * is called from surfaceCreated, from the permission result and again after an error dialog is
 * dismissed. Detections arrive on the detector's own thread and are posted through the main-looper
 * handler to QrScanResultRunnable. The handler, camera and detector are torn down in onDestroy.
 * The static helpers let callers launch the scanner for a result, read the scanned tag, and add a
 * found tool to ToolsListCache or open its details.
 */
package norrizo.app.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import norrizo.app.Activities.Tools.ToolDetailsActivity;
import norrizo.app.Models.ToolsManagement.ToolsListItem;

import app.core.ToolsListCache;
import app.session.AppPreferences;
import app.session.QrScanResultRunnable;
import app.session.QrTorchSwitchListener;
import app.ui.binding.QrScannerBinding;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Scans a tool's QR code with the camera (play-services-vision BarcodeDetector and CameraSource).
 * With lookupTool the code is looked up (get-tool-details, for operationType) and the tool is
 * added to the working list of that operation, or shown when there is none; otherwise the code is
 * checked (is-qr-code-available) and returned to the caller under "Single_Tool_TAG".
 */
public class QrScannerActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Request code passed by both start overloads; callers compare it in onActivityResult to
     * recognise the scanner's result.
     */
    public static final int REQUEST_CODE = 46646;
    /**
     * Kept distinct from REQUEST_CODE so onRequestPermissionsResult reacts only to the camera
     * request made in onCreate.
     */
    public static final int CAMERA_PERMISSION_CODE = 46647;

    /**
     * Log tag, the fully qualified class name.
     */
    public String tag = QrScannerActivity.class.getName();
    public QrScannerBinding binding;
    public AppPreferences sessionManager;
    /**
     * Created empty here; its detector and camera are built in onCreate, so they are null before
     * that call.
     */
    public Scanner scanner = new Scanner();
    /**
     * Bound to the main looper so runnables posted from the detection thread touch views on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These extras are read in onCreate; getStringExtra yields null for a missing string extra, so
     * selectedStaffId and operationType become null when a caller used the shorter start overload.
     */
    public boolean lookupTool = false;
    public String operationType;
    public boolean hasSelectedStaff = false;
    public String selectedStaffId = "";
    public String scannedCode = "";
    /**
     * Reset to false by the OK button of showMessage so that scanning resumes after a rejected
     * code.
     */
    public boolean isProcessing = false;

    /** The detector and the camera feeding it. */
    public static class Scanner {
        public BarcodeDetector detector;
        public CameraSource camera;
    }

    /** Hands each non-empty batch of detected codes to QrScanResultRunnable on the main thread. */
    public static class ScanResultTask implements Detector.Processor<Barcode> {
        public final QrScannerActivity outerActivity;

        public ScanResultTask(QrScannerActivity outerActivity) {
            this.outerActivity = outerActivity;
        }

        /**
         * Nothing of its own to free; the detector itself is released in onDestroy.
         */
        @Override
        public void release() {
        }

        @Override
        public void receiveDetections(Detector.Detections<Barcode> detections) {
            // The detector calls this for each processed frame, including frames with no codes.
            SparseArray<Barcode> items = detections.getDetectedItems();
            // Empty batches are dropped so no runnable is posted for frames without a code.
            if (items.size() > 0) {
                outerActivity.handler.post(new QrScanResultRunnable(this, items));
            }
        }
    }

    /**
     * Sends no staff extras, so onCreate reads hasSelectedStaff as false and selectedStaffId as
     * null.
     */
    public static void start(Activity activity, boolean lookupTool, String operationType) {
        activity.startActivityForResult(new Intent(activity, QrScannerActivity.class)
                .putExtra("lookup_tool", lookupTool)
                .putExtra("operation_type", operationType), REQUEST_CODE);
    }

    public static void start(Activity activity, boolean lookupTool, String operationType,
                             boolean hasSelectedStaff, String selectedStaffId) {
        activity.startActivityForResult(new Intent(activity, QrScannerActivity.class)
                .putExtra("lookup_tool", lookupTool)
                .putExtra("operation_type", operationType)
                .putExtra("has_selected_staff", hasSelectedStaff)
                .putExtra("selected_staff_id", selectedStaffId), REQUEST_CODE);
    }

    /** The tag code a scan returned, or null. */
    public static String getScanResult(Intent data) {
        // A null Intent, for example when the scanner was closed with back, yields null rather
        // than throwing.
        return data == null ? null : data.getStringExtra("Single_Tool_TAG");
    }

    /**
     * With an operation (check-in, check-out) the tool joins that operation's working list;
     * otherwise its details open. The scanner closes either way.
     */
    public static void showToolDetails(QrScannerActivity activity, ToolsListItem tool) {
        // A non-null operationType selects the list branch even when it is an empty string.
        if (activity.operationType != null) {
            // The id check keeps the cached list free of duplicates; scanning the same tool twice
            // still shows the toast but adds nothing.
            if (!ToolsListCache.INSTANCE.containsId(tool.getId())) {
                ToolsListCache.INSTANCE.items.add(tool);
            }
            // For example, a tool named Drill with operationType check-in shows "Drill added to
            // check-in list."
            Toast.makeText(activity, String.format("%s added to %s list.", tool.getName(), activity.operationType),
                    Toast.LENGTH_SHORT).show();
        } else {
            activity.startActivity(new Intent(activity, ToolDetailsActivity.class).putExtra("tool_id", tool.getId()));
        }
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = QrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = new AppPreferences(this);
        lookupTool = getIntent().getBooleanExtra("lookup_tool", false);
        operationType = getIntent().getStringExtra("operation_type");
        hasSelectedStaff = getIntent().getBooleanExtra("has_selected_staff", false);
        selectedStaffId = getIntent().getStringExtra("selected_staff_id");

        // Both QR and Code 128 symbols are accepted; the format flags are combined with a bitwise
        // OR.
        scanner.detector = new BarcodeDetector.Builder(this).setBarcodeFormats(Barcode.QR_CODE | Barcode.CODE_128).build();
        scanner.detector.setProcessor(new ScanResultTask(this));
        // The 1280x720 size is only a request; CameraSource picks the closest preview size the
        // device supports.
        scanner.camera = new CameraSource.Builder(this, scanner.detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedPreviewSize(1280, 720)
                .setAutoFocusEnabled(true)
                .build();
        // Preview starts from surfaceCreated, so the camera is never started here directly.
        binding.cameraPreview.getHolder().addCallback(this);
        binding.torchSwitch.setOnCheckedChangeListener(new QrTorchSwitchListener(this));

        // With the permission already held nothing else happens here; surfaceCreated will start
        // the camera when the surface appears.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
        }
    }

    /** Starts the preview when the surface and the camera permission are both there. */
    public void startCamera() {
        // CameraSource.start needs the camera permission, so without it the call is skipped
        // instead of failing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        // A surface that is not yet created or is already destroyed cannot show a preview;
        // surfaceCreated calls back once it is ready.
        if (!binding.cameraPreview.getHolder().getSurface().isValid()) return;
        try {
            // A start failure is only logged, which leaves the screen open with no preview.
            scanner.camera.start(binding.cameraPreview.getHolder());
        } catch (IOException e) {
            Log.e(tag, "camera start failed", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty grantResults array, which happens when the request is interrupted, is
            // treated as a denial and closes the scanner.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                Toast.makeText(this, "Camera permission is needed to scan a QR code.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview while the surface is gone, for example when the activity goes to the
        // background; surfaceCreated starts it again when the surface returns.
        scanner.camera.stop();
    }

    /** Shows the server's answer for a code that was not accepted, then scans again. */
    public void showMessage(String message) {
        // Not cancelable, so the only way out is OK, which guarantees isProcessing is cleared and
        // the camera restarted.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    isProcessing = false;
                    startCamera();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Switches the torch through the camera that CameraSource opened (it offers no call of its
     * own). Throws when no open camera is found.
     */
    public void setTorchEnabled(boolean enabled) throws IOException {
        // The first field of type android.hardware.Camera always ends the method: it returns,
        // breaks to the final throw, or throws.
        for (Field field : CameraSource.class.getDeclaredFields()) {
            if (field.getType() == Camera.class) {
                try {
                    field.setAccessible(true);
                    Camera camera = (Camera) field.get(scanner.camera);
                    // The field is null until the camera has been started, and again after it is
                    // stopped or released.
                    if (camera == null) break;
                    Camera.Parameters parameters = camera.getParameters();
                    parameters.setFlashMode(enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);
                    return;
                } catch (IllegalAccessException | RuntimeException e) {
                    throw new IOException("Torch not available", e);
                }
            }
        }
        throw new IOException("Torch not available: the camera is not open");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops result runnables that are still queued so none run against the destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // The camera feeds the detector, so it is released first and no frame reaches a released
        // detector.
        scanner.camera.release();
        scanner.detector.release();
    }
}
