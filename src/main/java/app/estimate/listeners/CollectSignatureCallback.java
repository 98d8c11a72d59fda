/*
 * Turns a finished signature drawing into an upload that marks an estimate as accepted. The
 * delivered bitmap is rotated, saved to a file, and sent to changeEstimateStatus. It is sent
 * together with the estimate, tenant and staff ids and the status "accepted". Any exception along
 * the way is printed and reported with a short toast.
 */
package app.estimate.listeners;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.rm.freedrawview.FreeDrawView;

import norrizo.app.Activities.Estimate.CollectSignature;

import app.util.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import lib.image.storage.BitmapFileUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CollectSignatureCallback implements FreeDrawView.DrawCreatorListener{
    public final CollectSignature signature;

    public CollectSignatureCallback(CollectSignature signature) {
        this.signature = signature;
    }

    @Override
    public void onDrawCreated(Bitmap bitmap) {
        try {

            Bitmap selectedBitmap = CollectSignature.rotateBitmap(bitmap, -90.0f);
            String fileName = "my_screenshot_filename";
            File f = BitmapFileUtils.Companion.saveBitmap(signature, selectedBitmap, fileName);

            // Text fields are wrapped as request bodies and keyed by form field name. The tenant
            // and staff ids both come from the session's user details.
            HashMap<String, RequestBody> txts = new HashMap<>();
            txts.put("estimate_id", CommonUtils.createTextRequestBody(signature.estimateId));
            txts.put("tenant_id", CommonUtils.createTextRequestBody(signature.session.getUserDetails().getTenant_id()));
            txts.put("staff_id", CommonUtils.createTextRequestBody(signature.session.getUserDetails().getUser_id()));
            txts.put("status", CommonUtils.createTextRequestBody("accepted"));

            ArrayList<MultipartBody.Part> arrayList = new ArrayList<>();

            // The image part is built from the saved file under the form field name "signature".
            if (!TextUtils.isEmpty(f.getAbsolutePath()))
                arrayList.add(CommonUtils.createImagePart("signature", new File(f.getAbsolutePath())));

            // The image part at index 0 is passed as the single file part of the status change.
            signature.requestManager.changeEstimateStatus(signature.apiService, 14053, txts, arrayList.get(0));

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(signature.getApplicationContext(), "Failed To save", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drawing-creation errors are ignored, and no message is shown.
     */
    @Override
    public void onDrawCreationError() {

    }
}
