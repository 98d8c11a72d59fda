/*
 * Drives AddTaskEstimateActivity directly from hand-built intents. The first test seeds an
 * estimate with one area, fills in a task and saves. It then reads the task back from that area in
 * the server store and compares its task_id with the one in the returned TaskModel extra. The
 * second test, on a paid account, picks a searched supply, raises its quantity and sets a dollar
 * markup. It checks only the running total line and never saves.
 */
package norrizo.app.Activities.Estimate.DetailEstimate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import norrizo.app.Models.CreateDetailEstimateRequestModel.AreaEstimateTaskModel;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * Adding a task to an area of a stored detailed estimate, with the intent the areas screen sends:
 * save stores the task in the area on the server and hands it back with its server id.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTaskEstimateActivityTest extends ServerSession.WithServer {

    @Test
    public void taskIsSavedInTheAreaOnTheServer() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        JsonObject estimate = new JsonObject();
        JsonArray areas = new JsonArray();
        JsonObject area = new JsonObject();
        area.addProperty("area_id", "a1");
        area.addProperty("name", "Kitchen");
        areas.add(area);
        estimate.add("areas", areas);
        // The area id "a1" matches the intent's area_id, so the saved task is expected in this
        // area.
        String id = server.store.insert("estimates", account, estimate).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        // These are the extras the details view's areas screen sends: position 0 of the area list,
        // the estimate's store id and an empty previous tax type.
        Intent intent = new Intent().putExtra("position", 0).putExtra("isFromDetails", true)
                .putExtra("estimate_id", id).putExtra("previousTaxType", "")
                .putExtra("ActivityLaunchFrom", "detailsScreen").putExtra("area_id", "a1");
        AddTaskEstimateActivity activity = Robolectric.buildActivity(AddTaskEstimateActivity.class, intent).setup().get();
        activity.binding.edtTitle.setText("Paint");
        activity.binding.edtTimeEstimate.setText("2");
        activity.binding.edtLabourRate.setText("30");
        // Labour is hours times rate: 2 × 30 = 60, stored as "60.0".
        activity.binding.txtSave.performClick();

        ServerSession.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The task sits in tasks[0] of areas[0] of the stored estimate, since there is only one
        // area and one task.
        JsonObject stored = server.store.find("estimates", account, id).getAsJsonArray("areas").get(0).getAsJsonObject()
                .getAsJsonArray("tasks").get(0).getAsJsonObject();
        assertEquals("Paint", stored.get("title").getAsString());
        assertEquals("60.0", stored.get("task_labour_cost").getAsString());
        AreaEstimateTaskModel returned = (AreaEstimateTaskModel) shadowOf(activity).getResultIntent().getSerializableExtra("TaskModel");
        // The id in the returned model must match the one the server assigned to the stored task.
        assertEquals(stored.get("task_id").getAsString(), returned.getTask_id());
    }

    @Test
    public void dollarMarkupIsAddedPerUnitOfEachSupply() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        // The supply search in this test runs on a paid account.
        account.paid = true;
        JsonObject supply = new JsonObject();
        supply.addProperty("name", "Primer");
        supply.addProperty("price", "20");
        server.store.insert("supplies", account, supply);
        ServerSession.logIn(server, "dana@example.com", "secret123");
        // Nothing is saved in this test, so the estimate and area ids are only carried in the
        // intent.
        AddTaskEstimateActivity activity = Robolectric.buildActivity(AddTaskEstimateActivity.class,
                new Intent().putExtra("isFromDetails", true).putExtra("estimate_id", "1").putExtra("area_id", "a1")).setup().get();

        ((EditText) activity.findViewById(R.id.edt_search_supply)).setText("primer");
        RecyclerView found = activity.findViewById(R.id.recycler_searched_supplies);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(activity);
            return found.getChildCount() == 1;
        });
        // A finger on the found supply's name picks it: it joins the task's supplies.
        ServerSession.touchLaidOut(activity, found.getChildAt(0).findViewById(R.id.txt_name));
        ServerSession.layOut(activity);
        RecyclerView chosen = activity.findViewById(R.id.recycler_supplies);
        assertEquals("Primer", ((TextView) chosen.getChildAt(0).findViewById(R.id.txt_prd_name)).getText().toString());
        // One tap on the chosen supply's add control brings its quantity to two, as the total
        // below requires.
        chosen.getChildAt(0).findViewById(R.id.add_quantity).performClick();
        // Spinner position 1 is the per-unit dollar markup the test is named for.
        activity.markupTypeSpinner.setSelection(1);
        activity.markupInput.setText("1.5");
        ShadowLooper.idleMainLooper();
        // With no hours entered, labour is $0.00. Supplies come to 2 × (20 + 1.50) = 43.00, which
        // is also the total.
        ServerSession.layOut(activity);
        // Two at $20, each marked up $1.50.
        assertEquals("Labor: $0.00  Supplies: $43.00  Total: $43.00", activity.totalText.getText().toString());
    }
}
