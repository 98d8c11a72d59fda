/*
 * Exercises HomeActivity's surrounding features against the server from ServerSession.WithServer:
 * drawer items that open web pages, the web view's JavaScript bridge, login-time dialogs and the
 * drawer header's uploaded images. Tests set fields of the Store.Account, such as paid,
 * packageExpiry or signedUp, before logging in, because the server's answers at login and on the
 * dashboard depend on them. Most tests call dismissIntroVideo right after home opens, since a new
 * account's first log-in shows that dialog fragment. The helper shown finds an open dialog by a
 * view it holds, and shownPage replays the web view's last load with OkHttp to read the HTML the
 * server returns.
 */
package norrizo.app.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.material.navigation.NavigationView;
import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;

import app.session.AppPreferences;

import norrizo.app.Activities.WebCallableActivity.UploadLogoActivity;
import norrizo.app.Activities.WebCallableActivity.UploadProfileActivity;
import norrizo.app.Models.LoginModel.LoginResponseData;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

/**
 * The main screen's shell against the stand-in server: the web pages that the login details name,
 * and the prompts that come up when the server's store says so (update, intro video, package
 * expiry, review), and the drawer header's uploaded logo and profile picture.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest extends ServerSession.WithServer {

    /**
     * Registered in setup; tests change its plan, expiry or sign-up date before logging in.
     */
    private Store.Account account;

    @Before
    public void registered() {
        // The company name set here is what the profile page's HTML must later contain.
        account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("company_name", "Reyes Roofing");
    }

    @Test
    public void drawerWebItemsOpenTheServersPages() throws Exception {
        // Mileage log, buy leads and QuickBooks sync come with a paid plan.
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        dismissIntroVideo(home);
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Only one of the two directory items is visible for an account; whichever it is maps to
        // the same "directory" page.
        int directory = menu.findItem(R.id.nav_directory).isVisible() ? R.id.nav_directory : R.id.nav_unclamed_directory;
        // Item id to page path under server.url() + "pages/"; Map.of has no fixed order, which
        // does not matter because each click's intent is read right after it.
        Map<Integer, String> pages = Map.of(R.id.nav_settings, "settings", R.id.nav_cp_updates, "updates",
                R.id.nav_mileage_log, "mileage-log", R.id.nav_manage_staff, "staff", R.id.nav_leads_free_paid, "buy-leads",
                R.id.nav_quick_book_sync, "quickbooks-sync", directory, "directory");
        for (Map.Entry<Integer, String> page : pages.entrySet()) {
            assertTrue(page.getValue(), menu.findItem(page.getKey()).isVisible());
            ServerSession.openDrawerItem(home, page.getKey());
            // Each click starts one web screen; getNextStartedActivity takes its intent off the
            // queue, so the next round sees only its own.
            assertEquals(server.url() + "pages/" + page.getValue(), shadowOf(home).getNextStartedActivity().getStringExtra("URL"));
        }
        home.findViewById(R.id.txt_user_name).performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(server.url() + "pages/profile", profile.getStringExtra("URL"));

        // The page opens under its title, and the server answers it for the logged-in user.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, profile).setup().get();
        ServerSession.layOut(web);
        assertEquals("My profile", web.getSupportActionBar().getTitle().toString());
        WebView view = web.findViewById(R.id.internal_web_view);
        assertEquals(server.url() + "pages/profile", shadowOf(view).getLastLoadedUrl());
        // The shadow web view only records the URL and headers it was asked to load, so the test
        // sends the same request with the same headers to see the server's answer for this user.
        Request.Builder request = new Request.Builder().url(shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getLastAdditionalHttpHeaders().forEach(request::header);
        String page = new OkHttpClient().newCall(request.build()).execute().body().string();
        assertTrue(page, page.contains("Reyes Roofing") && page.contains("dana@example.com"));
        // The paid plan holds the PRO pages.
        ServerSession.openDrawerItem(home, R.id.nav_mileage_log);
        // With the paid plan, the mileage item's page is the real page, not the membership page.
        assertTrue(shownPage(shadowOf(home).getNextStartedActivity()).contains("<h1>Mileage log</h1>"));
    }

    @Test
    public void theProfilePageOpensAppScreensButAPageItLinksToElsewhereDoesNot() throws Exception {
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        dismissIntroVideo(home);
        home.findViewById(R.id.txt_user_name).performClick();
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        WebView view = web.findViewById(R.id.internal_web_view);
        // The client and the bridge registered as "AndroidBridge" are taken from the shadow, so
        // the test can play the page's part itself.
        WebViewClient client = shadowOf(view).getWebViewClient();
        CommonWebViewActivity.JsBridge bridge = (CommonWebViewActivity.JsBridge) shadowOf(view).getJavascriptInterface("AndroidBridge");
        // The web view tells its client as each page starts; the profile page's script opens the logo upload.
        client.onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
        bridge.goToActivity("UploadLogoActivity");
        assertEquals(UploadLogoActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        // A link to another site opens in the same view; that site's script opens nothing.
        client.onPageStarted(view, "https://elsewhere.example/", null);
        bridge.goToActivity("UploadLogoActivity");
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    @Test
    public void anUnpaidAccountGetsTheMembershipPageForThePROItems() throws Exception {
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        dismissIntroVideo(home);
        // For an unpaid account both PRO items open the membership page showing the free plan.
        for (int item : new int[]{R.id.nav_mileage_log, R.id.nav_unclamed_directory}) {
            ServerSession.openDrawerItem(home, item);
            String page = shownPage(shadowOf(home).getNextStartedActivity());
            assertTrue(page, page.contains("<h1>Membership</h1>") && page.contains("Free plan"));
        }
    }

    @Test
    public void buyToolTagOpensItsPage() throws Exception {
        // Tools come with a paid plan.
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        dismissIntroVideo(home);
        ServerSession.openDrawerItem(home, R.id.nav_tools);
        // The tools screen must be laid out before the speed dial opens, and again before its
        // option's view exists to click.
        ServerSession.layOut(home);
        ((SpeedDialView) home.findViewById(R.id.speedDial)).open();
        ServerSession.layOut(home);
        ((FabWithLabelView) home.findViewById(R.id.buy_tools_tags_option)).getFab().performClick();
        // Idling the main looper lets the click's start of the page go through before the queue is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals(server.url() + "pages/buy-tool-tags", shadowOf(home).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void aNewerVersionIsOfferedUntilDeclinedAndTheIntroVideoOnlyAtTheFirstLogin() throws Exception {
        // Another device logs in with a newer app: that is the server's current version now.
        server.store.register("sam@example.com", "secret123");
        // The App-Version header on this second account's login is what makes 1.1 the server's
        // current version.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/login/auth").header("App-Version", "1.1")
                .post(new FormBody.Builder().add("email", "sam@example.com").add("password", "secret123").build()).build()).execute();

        HomeActivity home = ServerSession.logInFromLoginScreen("dana@example.com", "secret123");
        Dialog update = shown(R.id.version_name);
        assertEquals("1.1", ((TextView) update.findViewById(R.id.version_name)).getText().toString());
        // Cancelling the update dialog sends deny_app_update, which the wait below confirms.
        update.findViewById(R.id.btn_cancel).performClick();
        ServerSession.waitFor(() -> ServerSession.received(server, "deny_app_update") != null);
        // Declining moves on to the intro video, offered at the account's first log-in.
        dismissIntroVideo(home);

        // Clearing the preferences drops the local session, and ShadowDialog.reset forgets earlier
        // dialogs so shown sees only the second log-in's; that log-in gets neither the intro video
        // nor the update offer.
        new app.session.AppPreferences(home).editor.clear().commit();
        ShadowDialog.reset();
        HomeActivity again = ServerSession.logInFromLoginScreen("dana@example.com", "secret123");
        assertNull(again.getSupportFragmentManager().findFragmentByTag("intro Video"));
        assertNull(shown(R.id.version_name));
    }

    @Test
    public void anExpiredPackageAsksTheOwnerToRenew() throws Exception {
        // Only test code sets a past expiry date.
        account.packageExpiry = LocalDate.now().minusDays(1);
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        dismissIntroVideo(home);

        Dialog expiry = shown(R.id.renew_button);
        ServerSession.layOut(home);
        // The title greets the logged-in user by the first name from setup.
        assertEquals("Hey Dana", ((TextView) expiry.findViewById(R.id.title)).getText().toString());
        expiry.findViewById(R.id.renew_button).performClick();
        // Renew opens the server's renew page.
        assertEquals(server.url() + "pages/renew", shadowOf(home).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void aStaffMemberOfAnExpiredCompanyIsToldWhoManagesTheAccount() throws Exception {
        // The package is the owner's; only test code sets a past expiry date.
        account.packageExpiry = LocalDate.now().minusDays(1);
        // Sam is added as staff under the owner's account, so the expired package is the owner's;
        // the dialog greets Sam and names the owner's first name.
        server.store.addStaff(account, "sam@example.com", "secret123").profile.addProperty("first_name", "Sam");
        ServerSession.logIn(server, "sam@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        dismissIntroVideo(home);

        Dialog expiry = shown(R.id.sub_head);
        ServerSession.layOut(home);
        assertEquals("Hey Sam", ((TextView) expiry.findViewById(R.id.title)).getText().toString());
        assertEquals("Dana manages your account.", ((TextView) expiry.findViewById(R.id.txt_desc)).getText().toString());
    }

    @Test
    public void theDashboardAsksForAReviewUntilTheUserAnswers() throws Exception {
        // A sign-up one week back makes the dashboard offer the review dialog.
        account.signedUp = java.time.LocalDate.now().minusWeeks(1);
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = ServerSession.openHome();
        dismissIntroVideo(home);
        ServerSession.waitFor(() -> shown(R.id.btn_yes) != null);
        Dialog review = shown(R.id.btn_yes);
        ServerSession.layOut(home);
        review.findViewById(R.id.btn_yes).performClick();
        ServerSession.waitFor(() -> !server.store.list("review_answers", account).isEmpty());
        // Answering yes stores one review answer whose request_value is "1".
        assertEquals("1", server.store.list("review_answers", account).get(0).get("request_value").getAsString());

        ShadowDialog.reset();
        HomeActivity later = ServerSession.openHome();
        // The count reaches 2 once the second home has made its own dashboard request, so the
        // answered review is checked after that load.
        ServerSession.waitFor(() -> server.received.stream().filter(r -> r.endpoint.equals("get-dashboard-other-data")).count() == 2);
        ServerSession.layOut(later);
        assertNull(shown(R.id.btn_yes));
    }

    @Test
    public void theDrawerHeaderShowsTheUploadedLogoAndProfilePicture() throws Exception {
        ServerSession.logIn(server, "dana@example.com", "secret123");
        // The controller is kept so home can be paused and resumed after both uploads.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        dismissIntroVideo(home);
        // Without a logo the logo itself opens its upload screen; the profile picture opens its own.
        for (int header : new int[]{R.id.company_Logo, R.id.profileImage}) {
            home.findViewById(header).performClick();
            Class<? extends Activity> screen = header == R.id.company_Logo ? UploadLogoActivity.class : UploadProfileActivity.class;
            Activity upload = Robolectric.buildActivity(screen, shadowOf(home).getNextStartedActivity()).setup().get();
            // The gallery button starts an activity for result; the test answers it below with the
            // file's Uri.
            upload.findViewById(R.id.btn_gallary).performClick();
            File picture = new File(upload.getCacheDir(), "header" + header + ".png");
            // A 4 by 3 RGB PNG written under a name per header view; the later byte check reads
            // the same name from home's cache dir.
            ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", picture);
            shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picture)));
            // Each upload screen finishes once its upload is done, before the next header is
            // tried.
            ServerSession.waitFor(upload::isFinishing);
        }
        controller.pause().resume();

        // Each picture loads into the header from the address that its upload answered, which serves the picked bytes.
        LoginResponseData user = new AppPreferences(home).getUserDetails();
        for (int header : new int[]{R.id.company_Logo, R.id.profileImage}) {
            String url = header == R.id.company_Logo ? user.getCompany_logo() : user.getProfile_picture();
            // DrawableImageViewTarget reads the image request attached to the header's ImageView.
            com.bumptech.glide.request.Request load = new DrawableImageViewTarget(home.findViewById(header)).getRequest();
            ServerSession.waitFor(load::isComplete);
            // Cutting off server.url() leaves the path under which the server recorded the image
            // request.
            assertNotNull(ServerSession.received(server, url.substring(server.url().length())));
            assertArrayEquals(Files.readAllBytes(new File(home.getCacheDir(), "header" + header + ".png").toPath()),
                    new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes());
        }
    }

    /** The page that the web view screen, opened by the intent, shows: the server's answer to its request. */
    private static String shownPage(Intent intent) throws Exception {
        // Same replay as in the profile test: the shadow only records the load, so the request is
        // sent again with its headers.
        CommonWebViewActivity web = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.internal_web_view);
        Request.Builder request = new Request.Builder().url(shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getLastAdditionalHttpHeaders().forEach(request::header);
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** The dialog on screen that holds the view, or null. */
    private static Dialog shown(int viewId) {
        // isShowing is checked because getShownDialogs keeps dialogs that were shown earlier until
        // ShadowDialog.reset.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        return null;
    }

    /** Closes the intro video that a new account's first log-in offers. */
    private static void dismissIntroVideo(HomeActivity home) {
        // Idling first lets the fragment transaction that adds the intro run; assertNotNull fails
        // the test if the intro never came. The second idle lets the close take effect.
        ShadowLooper.idleMainLooper();
        DialogFragment intro = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("intro Video");
        assertNotNull(intro);
        intro.getView().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
    }
}
