package norrizo.app.Activities.Estimate;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import norrizo.app.Models.EstimateModels.ProductServiceLineItem;
import norrizo.app.R;

import app.network.ApiClient;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;
import stubserver.StubServer;

/**
 * The add-line screen as the estimate's line items open it: searching shows the company's stored
 * product, picking it fills the line, and save hands the line back with its total.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLineActivityTest {

    private StubServer server;

    @Before
    public void loggedIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject product = new JsonObject();
        product.addProperty("name", "Gutter cleaning");
        product.addProperty("description", "Per storey");
        product.addProperty("rate", "45.00");
        product.addProperty("type", "service");
        server.store.insert("products_services", account, product);
        ServerSession.logIn(server, "dana@example.com", "secret123");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
        if (server != null) server.stop();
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
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);

        RecyclerView results = activity.findViewById(R.id.recycler_search_results);
        ServerSession.waitFor(() -> {
            layOut(activity);
            return results.getChildCount() == 1;
        });
        assertEquals("Gutter cleaning", ((TextView) results.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());

        results.getChildAt(0).findViewById(R.id.cl_main).performClick();
        EditText quantity = activity.findViewById(R.id.edt_quantity);
        quantity.requestFocus();
        quantity.setText("2");
        activity.findViewById(R.id.txt_save).performClick();

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        ProductServiceLineItem line = AddLineActivity.getLineItemFromResult(Shadows.shadowOf(activity).getResultIntent());
        assertEquals("Gutter cleaning", line.getName());
        assertEquals(90.0, line.getFinalTotal(), 0.001);
    }

    private static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
