/*
 * Checks that the deep-link screen, given a parsed notification payload for an internal
 * job-details link, starts JobDetailsActivity and passes the link's parameter as that screen's job
 * id extra.
 */
package norrizo.app.Activities.CommonNavigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;

import norrizo.app.Activities.CpJobSchedule.Activities.JobDetailsActivity;
import norrizo.app.Models.NotificationModules.NavigatorData;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A link to a record opened through the deep-link screen (as a web page's link is): the record's
 * screen starts with the link's params as its extras.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkingActivityTest extends ServerSession.WithServer {

    @Test
    public void aRecordLinkStartsItsScreenWithTheRecordsId() throws Exception {
        server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
        // The payload names its target by nav_graph_key and lists each parameter with its name,
        // value and type; here the single job_id parameter has the value "7".
        NavigatorData link = new Gson().fromJson("{\"link_type\": \"internal_activity\", \"link_data\": {\"android\": {\"internal_activity\": "
                + "{\"nav_graph_key\": \"nav_job_details\", \"data\": [{\"paramname\": \"job_id\", \"paramvalue\": \"7\", \"paramtype\": \"string\"}]}}}}", NavigatorData.class);
        // The parsed link goes in under the extra name "notificationData", where
        // DeepLinkingActivity reads it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeepLinkingActivity.class).putExtra("notificationData", link);
        DeepLinkingActivity activity = Robolectric.buildActivity(DeepLinkingActivity.class, intent).setup().get();

        // The target screen is started while the deep-link screen is being set up, so its intent
        // is already recorded here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));
    }
}
