package norrizo.app.Activities.CpJobSchedule.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.savvi.rangedatepicker.CalendarPickerView;

import norrizo.app.Activities.GetClientActivity;
import norrizo.app.Activities.GetPropertyActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Models.ClientModel.ClientListModel;
import norrizo.app.Models.ClientModel.PropertiesList;
import norrizo.app.Models.TaksModels.AddEditTasks.StaffList.StaffListDataItem;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.Date;

import stubserver.Store;

/**
 * Creating a job from the drawer's Jobs list against the stand-in server: the plus button opens the
 * add-job form, and saving it stores the job and opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class AddJobActivityTest extends ServerSession.WithServer {

    @Test
    public void savedJobIsStoredAndItsDetailsOpen() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        // The job schedule is a paid module.
        account.paid = true;
        JsonObject clientRow = new JsonObject();
        clientRow.addProperty("firstname", "Sam");
        clientRow.addProperty("lastname", "Lee");
        String clientId = server.store.insert("clients", account, clientRow).get("id").getAsString();
        ServerSession.logIn(server, "dana@example.com", "secret123");

        HomeActivity home = ServerSession.openHome();
        ServerSession.openDrawerItem(home, R.id.nav_JobSchedule);
        home.findViewById(R.id.fab_create_Jobs).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AddJobActivity.class.getName(), started.getComponent().getClassName());
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, started).setup().get();

        ((EditText) form.findViewById(R.id.edt_job_title)).setText("Gutter cleaning");
        form.findViewById(R.id.radioNo).performClick();
        ClientListModel client = new ClientListModel();
        client.setId(clientId);
        client.setFirstname("Sam");
        client.setLastname("Lee");
        pick(form, R.id.txt_add_client, GetClientActivity.intentGetClientResult, client);
        PropertiesList property = new PropertiesList();
        property.setProperty_id("5");
        property.setStreet1("12 Elm St");
        property.setCity("Springfield");
        pick(form, R.id.txt_add_property, GetPropertyActivity.EXTRA_SELECTED_PROPERTY, property);
        form.findViewById(R.id.txt_add_Team_member).performClick();
        ArrayList<StaffListDataItem> team = new ArrayList<>();
        team.add(new StaffListDataItem("Dana", String.valueOf(account.userId)));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("Staffs", team));
        ((CalendarPickerView) form.findViewById(R.id.calendar_view)).selectDate(new Date());
        form.findViewById(R.id.onceRadio).performClick();
        form.findViewById(R.id.txt_save).performClick();

        ServerSession.waitFor(() -> form.isFinishing());
        JsonObject job = server.store.list("jobs", account).get(0);
        assertEquals("Gutter cleaning", job.get("title").getAsString());
        assertEquals("Sam Lee", job.get("client_name").getAsString());
        Intent details = shadowOf(form).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(job.get("id").getAsString(), details.getStringExtra(JobDetailsActivity.EXTRA_JOB_ID));
    }

    /** Taps the picker row and answers it as the picker screen does when an item is chosen. */
    private static void pick(AddJobActivity form, int button, String key, android.os.Parcelable chosen) {
        form.findViewById(button).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(key, chosen));
    }
}
