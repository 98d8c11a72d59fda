/*
 * Exercises the support sign-in screen, where the user searches tenants by text, picks one,
 * chooses a staff member and logs in as that person, all against the server's store. The server
 * answers the tenant search only when the store's secretKeyAccepted flag is set. The first test
 * sets the flag and ends on the home screen holding the owner's token; the second leaves it unset
 * and checks that no tenants appear.
 */
package norrizo.app.Activities.LoginRegistration;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;
import norrizo.app.Utils.Dev.SecretLoginActivity;

import app.session.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Store;

/**
 * The support sign-in behind the secret key. The stand-in accepts no key, so the test opens the
 * server's side itself.
 */
@RunWith(RobolectricTestRunner.class)
public class SecretLoginActivityTest extends ServerSession.WithServer {



    @Test
    public void findsACompanyAndLogsInAsItsStaff() throws Exception {
        Store.Account owner = server.store.register("carl@example.com", "password1");
        owner.profile.addProperty("first_name", "Carl");
        owner.profile.addProperty("company_name", "Carl Cleaning");
        // Without this flag the tenant search is refused, as the second test shows.
        server.store.secretKeyAccepted = true;

        SecretLoginActivity activity = Robolectric.buildActivity(SecretLoginActivity.class).setup().get();
        activity.binding.searchField.requestFocus();
        activity.binding.searchField.setText("cleaning");
        // Advancing the main looper's clock by a second runs any work the text change posted with
        // a delay of up to that long, such as the search request.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerSession.waitFor(() -> activity.tenants.size() == 1);
        ShadowLooper.idleMainLooper();
        // The RecyclerView gets no view holders until it is measured and laid out, and without
        // them findViewHolderForAdapterPosition would return null.
        activity.binding.tenantList.measure(0, 0);
        activity.binding.tenantList.layout(0, 0, 500, 1000);
        activity.binding.tenantList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_main).performClick();
        // The tenant is expected to list two staff entries; selecting position 1 then logs in with
        // the owner's token, as the final assertion checks.
        ServerSession.waitFor(() -> activity.staff.size() == 2);
        activity.binding.staffSpinner.setSelection(1);
        activity.binding.loginAsButton.performClick();
        ServerSession.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(owner.token, new AppPreferences(activity).getUserDetails().getApi_token());
    }

    @Test
    public void withoutAnAcceptedKeyTheServerRefuses() throws Exception {
        server.store.register("dora@example.com", "password1");
        SecretLoginActivity activity = Robolectric.buildActivity(SecretLoginActivity.class).setup().get();
        activity.binding.searchField.requestFocus();
        activity.binding.searchField.setText("dora");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the refusal is shown as a toast: wait for it, so the answer can't come after the check below
        ServerSession.waitFor(() -> server.received.stream().anyMatch(r -> r.endpoint.equals("search-tenants"))
                && ShadowToast.getLatestToast() != null);
        // Keeps pumping the looper for about 400 ms, so any late tenant results would already be
        // delivered when the empty-list check runs.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(activity.tenants.isEmpty());
    }
}
