/*
 * Seeds one stored service and logs in, then opens AddLineActivity directly with the extras a
 * details screen sends. The test types a search term, picks the single result, sets a quantity and
 * saves. The result intent is decoded with AddLineActivity.getLineItemFromResult, so the line is
 * checked exactly as a caller would receive it.
 */
package norrizo.app.Activities.Estimate;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.R;


import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * The add-line screen as the estimate's line items open it: searching shows the company's stored
 * product, picking it fills the line, and save hands the line back with its total.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLineActivityTest extends ServerSession.WithServer {


    /**
     * Runs before the test, so the product is in the account's store and the session is logged in
     * when the screen first loads.
     */
    @Before
    public void loggedIn() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject product = new JsonObject();
        product.addProperty("name", "Gutter cleaning");
        product.addProperty("description", "Per storey");
        product.addProperty("rate", "45.00");
        product.addProperty("type", "service");
        server.store.insert("products_services", account, product);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @Test
    public void searchedProductBecomesTheReturnedLine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddLineActivity.class)
                .putExtra("ActivityLaunchFrom", "detailsScreen").putExtra("previousTaxType", "for_item");
        AddLineActivity activity = Robolectric.buildActivity(AddLineActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        EditText search = activity.findViewById(R.id.edit_search_line);
        search.requestFocus();
        search.setText("gutter");
        // Advances the main looper's clock by 1.1 seconds, so any search queued after the text
        // change has run before the results are read.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);

        RecyclerView results = activity.findViewById(R.id.recycler_search_results);
        // Rows appear only after a layout pass, so each poll lays the activity out before counting
        // them.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return results.getChildCount() == 1;
        });
        assertEquals("Gutter cleaning", ((TextView) results.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());

        results.getChildAt(0).findViewById(R.id.cl_main).performClick();
        EditText quantity = activity.findViewById(R.id.edt_quantity);
        // The field gets focus before its text changes, the order typing gives it.
        quantity.requestFocus();
        quantity.setText("2");
        activity.findViewById(R.id.txt_save).performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        ProductServiceLineItem line = AddLineActivity.getLineItemFromResult(Shadows.shadowOf(activity).getResultIntent());
        assertEquals("Gutter cleaning", line.getName());
        // The line total is quantity times the stored rate: 2 × 45.00 = 90.0.
        assertEquals(90.0, line.getFinalTotal(), 0.001);
    }
}
