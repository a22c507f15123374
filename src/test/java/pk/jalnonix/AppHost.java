package pk.jalnonix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.db.DatabaseHelperORMLITE;
import com.facebook.internal.FacebookInitProvider;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import pk.jalnonix.activities.MainActivityMaterial;
import stubs.server.StubServer;

/**
 * The host's part of a run under Robolectric: the stub backend the app's clients are pointed at,
 * what a device does when it starts the app (the content providers of the libraries), and waiting
 * on the app's background work.
 */
public final class AppHost {
    private static final long TIMEOUT_MS = 60000;

    private AppHost() {
    }

    /** Starts the stub backend with a fresh state from its seed and points every client at it. */
    public static void startBackend() throws Exception {
        StubServer.start(0);
        System.setProperty("jalnonix.host", StubServer.baseUrl());
    }

    public static void stopBackend() {
        closeWindows(Activity.class);
        awaitBackgroundWork();
        // ORMLite keeps its helper in a static field: the next test's app must open its own database.
        OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), DatabaseHelperORMLITE.class).close();
        OpenHelperManager.setHelper(null);
        StubServer.stop();
        System.clearProperty("jalnonix.host");
    }

    /**
     * Lets the app's queued background tasks (AsyncTask's serial executor) of this test end, so
     * that none of them reaches the database or the static data of the next test's app.
     */
    private static void awaitBackgroundWork() {
        CountDownLatch queueDone = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(queueDone::countDown);
        try {
            queueDone.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Takes the test's screens off the display: the app's home data is static, and a screen left
     * on would be laid out again in the next test while that test's splash reloads the data.
     */
    private static void closeWindows(Class<?> only) {
        for (Stage stage : Stage.values()) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                View decor = a.getWindow().peekDecorView();
                if (only.isInstance(a) && decor != null && decor.isAttachedToWindow()) {
                    a.getWindowManager().removeViewImmediate(decor);
                }
            }
        }
    }

    /** The providers a device creates before the Application (from the libraries' manifests). */
    public static void installProviders() {
        Robolectric.buildContentProvider(FacebookInitProvider.class).create("pk.jalnonix.FacebookInitProvider");
        // FileProvider keeps the storage roots it read in a static cache: an earlier test's device had others.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Robolectric.buildContentProvider(FileProvider.class).create();
    }

    /**
     * The device's camera app, for the capture the screen started (earlier screens it started are
     * passed over): it writes a 300x200 red photo to the address the screen hands it and answers
     * RESULT_OK.
     */
    public static void takePhoto(Activity screen) throws Exception {
        // Both lists of started screens, all and those started for a result, hold the capture.
        Intent capture;
        do {
            capture = nextStarted(screen);
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()));
        ShadowActivity.IntentForResult shot;
        do {
            shot = shadowOf(screen).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.intent.getAction()));
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (OutputStream out = screen.getContentResolver().openOutputStream(
                (Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /** Runs the main looper until the condition holds; background replies arrive meanwhile. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another screen and returns that intent. */
    public static Intent nextStarted(Activity from) {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Launches the app from its launcher screen and returns the splash, with the home data loaded. */
    public static SplashActivity launch() {
        installProviders();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Launches the app and opens the screen the splash hands over to. An earlier home of the test
     * leaves the display first: the splash reloads the static lists its pager shows.
     */
    public static MainActivityMaterial startHome() {
        closeWindows(MainActivityMaterial.class);
        MainActivityMaterial main = openHome(nextStarted(launch()));
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Opens a home screen. The app keeps one (it is opened with CLEAR_TOP); an earlier home of the
     * test leaves the display first, since its grids show the static lists the new home reloads
     * on a background thread.
     */
    public static MainActivityMaterial openHome(Intent intent) {
        closeWindows(MainActivityMaterial.class);
        return Robolectric.buildActivity(MainActivityMaterial.class, intent).setup().get();
    }
}
