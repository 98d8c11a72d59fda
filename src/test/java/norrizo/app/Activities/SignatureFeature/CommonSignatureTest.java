/*
 * Stores a PRO+ estimate for the account, logs in, and opens the estimate's details screen from
 * the first row of the estimates list. From that screen's actions sheet the test starts the
 * signature screen. It draws one stroke on the client pad with synthetic touch events and saves.
 * Finally it reads the estimate back from the store to check that a client signature URL was
 * recorded and no authorizer URL.
 */
package norrizo.app.Activities.SignatureFeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Activities.Estimate.DetailEstimate.ShowDetailsOfDEstimate;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * Collecting the client's signature on a stored PRO+ estimate: the details screen's actions sheet
 * opens the signature screen, the client draws on their pad and save stores it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonSignatureTest extends ServerSession.WithServer {

    @Test
    public void clientSignatureIsSavedOnTheEstimate() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject estimate = new JsonObject();
        estimate.addProperty("estimate_no", "EST-21");
        estimate.addProperty("job_title", "Kitchen refresh");
        estimate.addProperty("client_name", "Sam Lee");
        estimate.addProperty("estimate_type", "PRO+ Estimate");
        estimate.addProperty("estimate_status", "Draft");
        estimate.addProperty("total", "0.00");
        // As detail-estimate-store writes them: global tax, on labour and supplies.
        estimate.addProperty("tax_type", "global");
        estimate.addProperty("global_tax_for", "");
        estimate.add("global_tax", new JsonArray());
        estimate.add("areas", new JsonArray());
        String id = server.store.insert("estimates", account, estimate).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ShowDetailsOfDEstimate details = Robolectric.buildActivity(ShowDetailsOfDEstimate.class,
                ServerSession.openFirstRow(home, R.id.nav_estimate, R.id.recycler_expense)).setup().get();
        // The actions sheet is used only after the details screen has loaded its estimate from the
        // server.
        ServerSession.waitFor(() -> details.estimate != null);

        details.findViewById(R.id.btn_moreAction).performClick();
        // Idling the looper lets the sheet's fragment transaction commit, so it can be found by
        // its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment sheet = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("ShowDetailsOfDEstimate");
        sheet.requireView().findViewById(R.id.signature).performClick();
        Intent started = shadowOf(details).getNextStartedActivity();
        assertEquals(CommonSignature.class.getName(), started.getComponent().getClassName());

        CommonSignature signature = Robolectric.buildActivity(CommonSignature.class, started).setup().get();
        // Only the client option is selected, so the save below is expected to send the client pad
        // alone.
        signature.findViewById(R.id.client_signature_radio).performClick();
        // Laying out first gives the pad a size, so the touch coordinates fall inside it.
        ServerSession.layOut(signature);
        // All three events share one down time and form a single gesture: down at (100,100), a
        // move to (300,200), up at (500,150), which yields one path.
        long now = SystemClock.uptimeMillis();
        signature.clientSignaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        signature.clientSignaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 300, 200, 0));
        signature.clientSignaturePad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 500, 150, 0));
        assertEquals(1, signature.clientSignaturePad.getPathCount(false));
        signature.findViewById(R.id.btn_save).performClick();
        // The signature screen finishes after saving, so the store is read only after that.
        ServerSession.waitFor(signature::isFinishing);

        JsonObject stored = server.store.find("estimates", account, id).getAsJsonObject("signature_details");
        // The stored URL names the client signature, and no authorizer URL is written because only
        // the client pad was drawn on.
        assertTrue(stored.get("client_signature_url").getAsString().contains("client_signature"));
        assertTrue(!stored.has("authorize_signature_url"));
    }
}
