package norrizo.app.Activities.Tools;

import norrizo.app.ServerSession;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import norrizo.app.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/**
 * The tool details screen, opened the way the tools list opens it (only "tool_id"), shows the
 * stored tool, and checking it in through the confirm dialog reaches the stand-in server.
 * Tools are plan-gated, so the account is marked paid here (test code only).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolDetailsActivityTest extends ServerSession.WithServer {

    private JsonObject tool;

    @Before
    public void registered() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        JsonObject row = new JsonObject();
        row.addProperty("name", "Cordless drill");
        row.addProperty("tag_code", "TAG-0042");
        row.addProperty("availability_status", "In Use");
        row.addProperty("availability_status_code", "in_use");
        row.addProperty("in_use_by", String.valueOf(account.userId));
        tool = server.store.insert("tools", account, row);
    }

    @Test
    public void showsTheToolAndChecksItIn() throws Exception {
        ServerSession.logIn(server, "dana@example.com", "secret123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolDetailsActivity.class)
                .putExtra("tool_id", tool.get("id").getAsString());
        ActivityController<ToolDetailsActivity> controller = Robolectric.buildActivity(ToolDetailsActivity.class, intent).setup();
        ToolDetailsActivity activity = controller.get();

        ServerSession.waitFor(() -> {
            TextView name = activity.findViewById(R.id.tool_name);
            return name != null && "Cordless drill".contentEquals(name.getText());
        });
        TextView status = activity.findViewById(R.id.btn_update_status);
        assertEquals("Check In", status.getText().toString());

        status.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) dialog = (DialogFragment) fragment;
        }
        dialog.getView().findViewById(R.id.btn_yes).performClick();

        ServerSession.waitFor(() -> "Check Out".contentEquals(status.getText()));
        assertEquals("", server.store.find("tools", server.store.account("dana@example.com"), tool.get("id").getAsString())
                .get("in_use_by").getAsString());
    }
}
