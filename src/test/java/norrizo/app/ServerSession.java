package norrizo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.RippleDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.session.AppPreferences;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.LoginRegistration.LoginActivity;
import norrizo.app.Models.LoginModel.LoginResponse;
import norrizo.app.Models.LoginModel.LoginResponseData;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Test support: a logged-in session against the stand-in server, and waiting for its answers. */
public final class ServerSession {

    private ServerSession() {
    }

    /** Base of the tests that run against the stand-in server: started before each test, stopped after. */
    public abstract static class WithServer {

        protected StubServer server;

        @Before
        public void startStandInServer() throws IOException {
            server = StubServer.start(0);
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url());
        }

        @After
        public void stopStandInServer() {
            letTheAppsCallsFinish();
            System.clearProperty(ApiClient.BASE_URL_PROPERTY);
            if (server != null) server.stop();
        }
    }

    /**
     * Runs the main looper until the app has no call to the stand-in in flight and no answer waiting
     * for the main looper, seen twice in a row, for at most 10 s: a test that ends on a condition about
     * the stand-in's store would otherwise leave the answer to reach the main looper in the next test.
     */
    private static void letTheAppsCallsFinish() {
        Dispatcher calls = ((OkHttpClient) ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).callFactory()).dispatcher();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.nanoTime() + 10_000_000_000L;
        int quiet = 0;
        while (quiet < 2 && System.nanoTime() < deadline) {
            quiet = calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && main.isIdle() ? quiet + 1 : 0;
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // waits again until the deadline
            }
        }
        assertTrue("the app's calls to the stand-in did not finish", quiet == 2);
    }

    /** Logs in through login/auth and stores the answer as LoginActivity stores it. */
    public static void logIn(StubServer server, String email, String password) throws IOException {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "api/login/auth")
                .post(new FormBody.Builder().add("email", email).add("password", password).build()).build()).execute();
        LoginResponseData data = new Gson().fromJson(response.body().string(), LoginResponse.class).getLoginResponseData();
        AppPreferences preferences = new AppPreferences(RuntimeEnvironment.getApplication());
        preferences.setUserDetails(data);
        preferences.setApiToken(data.getApi_token());
        preferences.setLoggedIn(true);
    }

    /**
     * Logs in from the login screen, as a user does (it also loads the app configuration), and
     * builds the main screen from the intent that the login screen starts.
     */
    public static HomeActivity logInFromLoginScreen(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.emailInput.setText(email);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        AppPreferences preferences = new AppPreferences(login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null && !preferences.prefs.getString("app_config", "").isEmpty());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Runs the main looper until the condition holds, for at most 10 s; fails when it never does. */
    public static void waitFor(BooleanSupplier condition) {
        // A deadline, not a count of sleeps: a stray interrupt of the test thread (the app's
        // background work can leave one) ends a sleep at once and must not cut the wait short.
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < deadline) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // waits again until the deadline
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * The text of the PDF whose address the document-viewer intent carries (its "url"), fetched as
     * the viewer fetches it; fails unless the address answers a PDF.
     */
    public static String pdfText(Intent viewer) throws IOException {
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        String url = viewer.getData().getQueryParameter("url");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, response.code());
            return new PDFTextStripper().getText(Loader.loadPDF(response.body().bytes()));
        }
    }

    /**
     * Runs the main looper until every request the app has sent is answered and its answer handled
     * (answers that send further requests included), for at most 10 s; fails when they never are.
     */
    public static void settle() {
        OkHttpClient client = (OkHttpClient) ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).callFactory();
        // A call counts as running until its answer has been handed to the main looper.
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0;
        });
    }

    /** The first request the server received for the endpoint, or null. */
    public static StubServer.Request received(StubServer server, String endpoint) {
        for (StubServer.Request request : server.received) {
            if (request.endpoint.equals(endpoint)) return request;
        }
        return null;
    }

    /** Starts the main screen and lets it settle. */
    public static HomeActivity openHome() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Picks the drawer item, as a tap on it does. */
    public static void openDrawerItem(HomeActivity activity, int id) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Picks the drawer item, waits for its list to show a row and taps the first row, as a user does;
     * returns the intent of the screen that the tap started.
     */
    public static Intent openFirstRow(HomeActivity activity, int drawerItem, int listId) {
        openDrawerItem(activity, drawerItem);
        waitFor(() -> {
            layOut(activity);
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getChildCount() > 0;
        });
        ((RecyclerView) activity.findViewById(listId)).getChildAt(0).findViewById(R.id.cl_main).performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Taps the view as a user does, which needs it on screen with a size: a view of no height, or one
     * hidden, can't be tapped.
     */
    public static void tapShown(View view) {
        assertTrue("not on screen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        view.performClick();
    }

    /**
     * Touches the laid-out window at the centre of the view, as a finger does: the tap goes to
     * whatever takes taps at that spot, which need not be the view.
     */
    public static void touch(Activity activity, View view) {
        int[] at = bounds(view);
        float x = (at[0] + at[2]) / 2f, y = (at[1] + at[3]) / 2f;
        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Lays the window out without its tutorials and touches the view there as a finger does. */
    public static void touchLaidOut(Activity activity, View view) {
        dismissTutorials(activity);
        layOut(activity);
        touch(activity, view);
    }

    /** Touches the view on the laid-out window and returns the activity that the tap started; fails if none. */
    public static Intent openByTouch(Activity activity, View view) {
        touchLaidOut(activity, view);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue("the tap opened nothing: " + view, started != null);
        return started;
    }

    /** Asserts that the label shows at the start of the button, its middle level with the button. */
    public static void assertBeside(View label, View button) {
        int[] l = bounds(label), b = bounds(button);
        int middle = (l[1] + l[3]) / 2;
        assertTrue("not beside its button: " + label, label.isShown() && l[2] <= b[0] && middle > b[1] && middle < b[3]);
    }

    /**
     * Asserts that each view shows with a size and that no two of them overlap, as texts and controls
     * that show at once must not draw over each other.
     */
    public static void assertApart(View... views) {
        for (int i = 0; i < views.length; i++) {
            int[] a = bounds(views[i]);
            assertTrue("not shown with a size: " + views[i], views[i].isShown() && a[2] > a[0] && a[3] > a[1]);
            for (int j = 0; j < i; j++) {
                int[] b = bounds(views[j]);
                assertTrue("overlaps " + views[j] + ": " + views[i],
                        a[2] <= b[0] || b[2] <= a[0] || a[3] <= b[1] || b[3] <= a[1]);
            }
        }
    }

    /**
     * Asserts that a control that acts on a tap shows something to tap: on screen with a size, and
     * a word (TextView) or else an image (ImageView) or a background that draws (not only a ripple).
     */
    public static void assertShowsItsAction(View control) {
        int[] at = bounds(control);
        boolean drawn = control.getBackground() != null && !(control.getBackground() instanceof RippleDrawable);
        boolean shows = control instanceof TextView ? ((TextView) control).getText().length() > 0
                : drawn || control instanceof ImageView && ((ImageView) control).getDrawable() != null;
        assertTrue("shows nothing to tap: " + control, control.isShown() && at[2] > at[0] && at[3] > at[1] && shows);
    }

    /** Asserts that the control shows something to tap (assertShowsItsAction), then taps it. */
    public static void tapItsAction(View control) {
        assertShowsItsAction(control);
        control.performClick();
    }

    /** Takes the first-run tutorial overlays off the window, as a user who dismisses them. */
    public static void dismissTutorials(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof TapTargetView) decor.removeViewAt(i);
        }
    }

    /** The view's left, top, right and bottom in its window, once laid out. */
    public static int[] bounds(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight()};
    }

    /** Measures and lays the screen out, so that lists and pagers put up their rows and pages. */
    public static void layOut(Activity activity) {
        layOut(activity.getWindow().getDecorView());
    }

    /** Lays the screen out at the size of the default screen that Robolectric emulates (320x470 dp). */
    public static void onDefaultScreen(Activity activity) {
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /** Measures and lays out a window's view (a dialog's, say) at the screen's size. */
    public static void layOut(View decor) {
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }
}
