/*
 * Runs after a QR scan to act on the first detected barcode through the scanner activity's state.
 * In lookup mode it requests tool details for the code; otherwise it removes itself from the
 * activity's handler and asks whether the code is available. In both modes the isProcessing flag
 * lets only one request start until it is cleared, and the camera is stopped before posting.
 */
package app.session;

import android.util.SparseArray;

import norrizo.app.Utils.QrScannerActivity;

import com.google.android.gms.vision.barcode.Barcode;

import app.network2.LeadNetworkCaller;

import app.ui.helpers.UiHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class QrScanResultRunnable implements Runnable {

    public final SparseArray detections;
    public final QrScannerActivity.ScanResultTask owner;

    public QrScanResultRunnable(QrScannerActivity.ScanResultTask owner, SparseArray detections) {
        this.owner = owner;
        this.detections = detections;
    }

    @Override
    public void run() {
        if (owner.outerActivity.lookupTool) {
            // Requires at least one detection; only the first barcode's display value is used.
            owner.outerActivity.scannedCode = ((Barcode) detections.valueAt(0)).displayValue;

            // isProcessing stops repeated scans from sending duplicate requests while one is in
            // flight.
            if (!owner.outerActivity.isProcessing) {
                owner.outerActivity.isProcessing = true;
                String tagCode = owner.outerActivity.scannedCode;
                owner.outerActivity.scanner.camera.stop();
                JsonObject params = new JsonObject();
                UiHelper.putTenantId(owner.outerActivity.sessionManager, params, "tenant_id");
                // Uses the selected staff member's id when one was chosen, else the logged-in
                // user's id.
                params.addProperty("staff_id", owner.outerActivity.hasSelectedStaff ? owner.outerActivity.selectedStaffId : owner.outerActivity.sessionManager.getUserDetails().getUser_id());
                JsonArray toolIds = new JsonArray();
                // tool_id is sent as an empty array; the code travels as the single entry of the
                // tag_code array.
                params.add("tool_id", toolIds);
                JsonArray tagCodes = new JsonArray();
                tagCodes.add(tagCode);
                params.add("tag_code", tagCodes);
                params.addProperty("operation_type", owner.outerActivity.operationType);
                // Logging is turned off on the shared caller before each request; both branches do
                // this.
                LeadNetworkCaller.INSTANCE.loggingEnabled = false;
                LeadNetworkCaller.INSTANCE.postLead(owner.outerActivity, new QrScanResultHandler(owner.outerActivity), "get-tool-details", params, 7);
            }
        } else {
            // Removing this runnable first stops any further queued runs of it on the handler.
            owner.outerActivity.handler.removeCallbacks(this);
            owner.outerActivity.scannedCode = ((Barcode) detections.valueAt(0)).displayValue;

            if (!owner.outerActivity.isProcessing) {
                owner.outerActivity.isProcessing = true;
                String tagCode = owner.outerActivity.scannedCode;
                owner.outerActivity.scanner.camera.stop();

                JsonObject params = new JsonObject();
                UiHelper.putTenantId(owner.outerActivity.sessionManager, params, "tenant_id");
                UiHelper.putUserIdAndPair(owner.outerActivity.sessionManager, params, "staff_id", "tag_code", tagCode);
                LeadNetworkCaller.INSTANCE.loggingEnabled = false;
                // The result goes to SingleToolResultHandler, which also receives the scanned
                // code.
                LeadNetworkCaller.INSTANCE.postLead(owner.outerActivity, new SingleToolResultHandler(owner.outerActivity, tagCode), "is-qr-code-available", params, 7);
            }
        }
    }
}
