/*
 * Launches the activity that the app's manifest marks as its launcher under Robolectric, with the
 * API URL property pointed at a freshly started StubServer. It then draws the window into a
 * 720x1280 bitmap and saves both the image and the visible texts to target/start. collectTexts
 * walks the view tree to gather those texts, and the test passes only if one of them equals the
 * log_in string. The server is stopped in finally, so a failed launch still shuts it down.
 */
package norrizo.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The start (README): runs the stand-in server and the manifest's launcher activity under
 * Robolectric, then writes what the screen shows to target/start/screen.png and screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        // Integer.getInteger falls back to 0 when the norrizo.stub.port property is unset or not a
        // number.
        StubServer server = StubServer.start(Integer.getInteger("norrizo.stub.port", 0));
        // Set before the launcher is built, so anything that reads the property during startup
        // sees this server.
        System.setProperty("norrizo.api.url", server.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // Null when the manifest declares no launcher activity, in which case the next line
            // throws.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs tasks posted to the main looper during setup, so their effects are on screen
            // before drawing.
            ShadowLooper.idleMainLooper();

            View root = activity.getWindow().getDecorView();
            // EXACTLY specs force a 720x1280 size. Without measure and layout before draw, the
            // views could have no size and the PNG would be blank.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            File out = new File("target/start");
            out.mkdirs();
            try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                screen.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            Files.write(new File(out, "screen.txt").toPath(), texts, StandardCharsets.UTF_8);

            // The failure message is the whole list, so a failed run shows what the screen did
            // contain.
            assertTrue(texts.toString(), texts.contains(activity.getString(R.string.log_in)));
        } finally {
            server.stop();
        }
    }

    /** The visible texts and hints, in layout order. */
    private static void collectTexts(View view, List<String> texts) {
        // Returning here also skips every child of an invisible or gone group.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over hint. An empty field with a hint contributes its hint, and an empty
            // field without one contributes nothing.
            if (text.getText().length() > 0) texts.add(text.getText().toString());
            else if (text.getHint() != null) texts.add(text.getHint().toString());
        }
        if (view instanceof ViewGroup) {
            // Depth-first, with children in index order, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
