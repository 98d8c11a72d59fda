/*
 * Drives the login, registration, support-key and logout screens under Robolectric against the
 * server that the ServerSession.WithServer base provides as `server`. Each test checks both what
 * the screens show and what the server's store and the saved AppPreferences session end up
 * holding. Every screen after the first is built from the intent the previous one started, so
 * control moves from screen to screen as a user's would. ServerSession.waitFor polls until each
 * asynchronous server answer has landed. One test follows a single account from sign-up through a
 * second login, the home dashboard and logout; the others check validation messages and server
 * refusals.
 */
package norrizo.app.Activities.LoginRegistration;

import norrizo.app.ServerSession;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.google.android.material.tabs.TabLayout;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.R;

import app.session.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerSession.WithServer {



    /**
     * Reads the latest toast's text from the TextView with id R.id.text inside the toast's view,
     * so that toast must carry a view with that id; returns null before any toast has been shown.
     */
    private static String toastText() {
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void newUserRegistersLogsInAndHomeOpens() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // click listeners exist before performClick is called.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.registerLink.performClick();
        // getNextStartedActivity consumes the recorded intent, so it is taken once here and reused
        // to build the registration screen.
        Intent toRegister = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterWithApp.class.getName(), toRegister.getComponent().getClassName());

        RegisterWithApp register = Robolectric.buildActivity(RegisterWithApp.class, toRegister).setup().get();
        // the industries come from "registration-config"
        ServerSession.waitFor(() -> register.industrySpinner.getAdapter() != null && register.industrySpinner.getAdapter().getCount() > 1);

        register.firstNameInput.setText("Ann");
        register.lastNameInput.setText("Baker");
        register.emailInput.setText("ann@example.com");
        register.passwordInput.setText("secret12");
        // The first step is expected to create the account on the server before the second step
        // becomes visible, which the store lookup just below confirms.
        register.findViewById(R.id.btn_next).performClick();
        ServerSession.waitFor(() -> register.stepTwoLayout.getVisibility() == View.VISIBLE);
        assertNotNull(server.store.account("ann@example.com"));

        register.companyInput.setText("Baker Plumbing");
        register.phoneInput.setText("555-0100");
        // The count check above ensures the adapter is filled before position 7 is selected; the
        // assertions further down tie that position to the stored industry "plumbing".
        register.industrySpinner.setSelection(7);
        register.findViewById(R.id.btn_register).performClick();
        // peekNextStartedActivity leaves the intent in place, so the following
        // getNextStartedActivity can still take it.
        ServerSession.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);

        Intent home = shadowOf(register).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Baker Plumbing", server.store.account("ann@example.com").profile.get("company_name").getAsString());
        assertEquals("plumbing", server.store.account("ann@example.com").profile.get("industry").getAsString());
        // the session is the logged-in account: its token and its completed sign-up
        AppPreferences session = new AppPreferences(register);
        assertEquals(server.store.account("ann@example.com").token, session.getUserDetails().getApi_token());
        assertTrue(session.getUserDetails().isRegistered());
        assertEquals("Baker Plumbing", session.getUserDetails().getCompany_name());
        // an unpaid account: the plan-gated modules are refused
        assertEquals("0", session.getUserDetails().getUpdatedPermission().timelog_module.getIsAllowedInPlan());
        assertEquals("1", session.getUserDetails().getUpdatedPermission().client_module.getIsAllowedInPlan());

        // later, the same account logs in from the login screen
        session.editor.clear().commit();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.emailInput.setText("ann@example.com");
        again.passwordInput.setText("secret12");
        again.loginButton.performClick();
        ServerSession.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent toHome = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals(server.store.account("ann@example.com").token, new AppPreferences(again).getUserDetails().getApi_token());

        // the main screen: the dashboard's tabs come from the server, the drawer opens the clients
        // list, and logout ends the session
        HomeActivity main = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // layOut runs inside the poll so each check sees a measured tab layout; the dashboard's
        // tabs appear only after the server answers, and exactly four are expected.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(main);
            TabLayout tabs = main.findViewById(R.id.dashboard_tabs);
            return tabs != null && tabs.getTabCount() == 4;
        });
        ServerSession.openDrawerItem(main, R.id.nav_client);
        assertEquals(R.id.nav_client, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
        ServerSession.openDrawerItem(main, R.id.nav_logout);
        // Logout asks for confirmation first, and pressing the positive button is what sends
        // users-logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the request reaching the server and the activity finishing are awaited, so the
        // null-token check below runs only after the session has been cleared.
        ServerSession.waitFor(() -> ServerSession.received(server, "users-logout") != null && main.isFinishing());
        assertNull(new AppPreferences(main).getUserDetails().getApi_token());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndAnEmptyFieldTheFormsMessage() throws Exception {
        // The account exists, so the last attempt fails only on its password and the toast must
        // carry the server's own wording.
        server.store.register("bob@example.com", "right-password");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // With both fields empty the email is reported first; the password message appears only
        // once an email is filled in.
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.email_required), toastText());
        login.emailInput.setText("bob@example.com");
        login.loginButton.performClick();
        assertEquals(login.getString(R.string.password_required), toastText());
        // Neither empty-field attempt may have sent a login/auth request, so validation happens
        // before any call to the server.
        assertTrue(server.received.isEmpty() || server.received.stream().noneMatch(r -> r.endpoint.equals("login/auth")));

        login.passwordInput.setText("wrong-password");
        login.loginButton.performClick();
        ServerSession.waitFor(() -> "These credentials do not match our records.".equals(toastText()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty default means no user_details entry was written, so a refused login leaves no
        // session behind.
        assertEquals("", new AppPreferences(login).prefs.getString("user_details", ""));
    }

    @Test
    public void theSecretKeyDialogShowsTheServersRefusal() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A long press on the logo opens the dialog as a fragment tagged secret_key, and idling
        // the main looper lets that transaction commit before the lookup.
        login.findViewById(R.id.img_logo).performLongClick();
        ShadowLooper.idleMainLooper();
        app.login.secret.SecretKeyDialog dialog = (app.login.secret.SecretKeyDialog) login.getSupportFragmentManager().findFragmentByTag("secret_key");
        dialog.binding.inputField.setText("any-code");
        // With secretKeyAccepted left unset, the submitted code is expected to come back as the
        // server's refusal in a toast, and no screen is started.
        dialog.binding.negativeButton.performClick();
        ServerSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid secret key.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
