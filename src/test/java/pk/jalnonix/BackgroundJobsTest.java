/*
 * Tests that delivered pushes, the reminder alarm and the install referrer reach the app as the
 * device would deliver them. Each test sends a broadcast to the Robolectric application and idles
 * the main looper so the receiver runs. It then reads what the app left behind: notifications from
 * the shadow NotificationManager, alarms, started intents or preferences. Tapping is simulated by
 * reading a notification's saved intent and building the named activity with it through AppHost.
 * Tests that need an open home call homeOfAsad from WalletJobsTest first.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pk.jalnonix.WalletJobsTest.homeOfAsad;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import pk.jalnonix.activities.MainActivityMaterial;

/**
 * A push delivered to the app's receiver, the monthly reminder alarm, and the install
 * referrer, each arriving the way the device hands it over.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * The stub backend is started fresh before every test, so no data carries over from the
     * previous test.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
    }

    /**
     * Stopping also closes open windows and waits for the AsyncTask queue, so the next test's app
     * starts without this test's leftovers.
     */
    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    @Test
    public void aPushShowsANotificationWhoseTapOpensItsScreen() {
        homeOfAsad();
        push("promotionListing", "New offers", "Three new offers this week.");
        // The receiver does not build the notification itself; it hands the message to
        // GcmMessageHandler as a started service, and this checks which class got the hand-off.
        assertEquals(GcmMessageHandler.class.getName(),
                shadowOf(app()).getNextStartedService().getComponent().getClassName());

        Notification n = onlyNotification();
        assertEquals("New offers", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Three new offers this week.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = tap(n);
        assertEquals(MainActivityMaterial.class.getName(), tap.getComponent().getClassName());
        MainActivityMaterial home = AppHost.openHome(tap);
        // A promotionListing push opening home leads home to start GetOffersActivity straight
        // away.
        assertEquals(GetOffersActivity.class.getName(), AppHost.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void theOlderOfTwoPushesOpensItsOwnMessage() {
        homeOfAsad();
        push("message", "Eid timings", "Cinemas open at 3 pm on Eid.");
        push("message", "New offers", "Three new offers this week.");
        // The loop keeps the last notification titled "Eid timings", so the tap below follows the
        // first push rather than the newer one.
        Notification older = null;
        for (Notification n : notifications()) {
            if ("Eid timings".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                older = n;
            }
        }
        AppHost.openHome(tap(older));
        // The latest dialog must show the older message, which proves each notification's intent
        // carries its own title and text.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Eid timings", ((TextView) shown.findViewById(R.id.customDialog_titleText)).getText().toString());
        assertEquals("Cinemas open at 3 pm on Eid.", ((TextView) shown.findViewById(R.id.movie_name)).getText().toString());
    }

    @Test
    public void aGuestsPushWhileTheAppIsClosedOpensThroughTheSplash() throws Exception {
        // No screen is open, so a rating push produces no notification at all, while a message
        // push does.
        appClosed();
        push("rating", "Rate Monsoon Letters", "How was the movie?");
        assertEquals(0, notifications().size());

        push("message", "Eid timings", "Cinemas open at 3 pm on Eid.");
        Intent tap = tap(onlyNotification());
        // With no home running, the tap goes to SplashActivity rather than straight to
        // MainActivityMaterial.
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // The splash must pass the push's extras on to the home it starts; otherwise the dialog
        // checked below would not show the message.
        AppHost.openHome(AppHost.nextStarted(splash));
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Eid timings", ((TextView) shown.findViewById(R.id.customDialog_titleText)).getText().toString());
        assertEquals("Cinemas open at 3 pm on Eid.", ((TextView) shown.findViewById(R.id.movie_name)).getText().toString());
    }

    @Test
    public void aDownloadPushOpensItsPageAndANewVersionPushShowsTheMessageScreen() throws Exception {
        homeOfAsad();
        // The trailing pair adds the url extra that the download page is opened from.
        push("download", "Update", "A new version is out.", "url", "https://www.tickets.example/app.apk");
        Notification n = onlyNotification();
        assertEquals("Download", n.actions[0].title.toString());
        // Sending the content intent and idling runs the tap, which starts an ACTION_VIEW intent
        // for the pushed url.
        n.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.tickets.example/app.apk", view.getDataString());

        push("message", "Update", "Version 6.3 is here.", "isNewVersion", "true");
        // The queue of started services still holds the earlier download push's hand-off, so it is
        // drained to keep only the newest one.
        Intent handOff = null; // the last hand-off to the service
        for (Intent i; (i = shadowOf(app()).getNextStartedService()) != null; ) {
            handOff = i;
        }
        // The shadow only records startService calls, so the service is built here and its
        // onHandleIntent is called directly with that intent.
        Robolectric.buildIntentService(GcmMessageHandler.class, handOff).create().get().onHandleIntent(handOff);
        Intent message = shadowOf(app()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        Robolectric.buildActivity(MessageActivity.class, message).setup();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Version 6.3 is here.", ((TextView) shown.findViewById(R.id.movie_name)).getText().toString());
    }

    @Test
    public void theComeBackReminderIsSetForEveryThirtyDaysAtLaunchAndBootAndShowsANotification() {
        // The alarm is in place once the splash has handed over to its next screen.
        AppHost.nextStarted(AppHost.launch());
        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        // a reboot drops the alarm; the boot broadcast sets it again
        app().getSystemService(AlarmManager.class).cancel(alarms.peekNextScheduledAlarm().operation);
        assertEquals(0, alarms.getScheduledAlarms().size());
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        // the next launch replaces it
        AppHost.nextStarted(AppHost.launch());
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 30 days at AlarmManager.INTERVAL_DAY (86,400,000 ms each) is 2,592,000,000 ms.
        assertEquals(30 * AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger time is read in the default time zone and must fall at 17:48.
        assertEquals(17, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(48, at.get(Calendar.MINUTE));

        // Firing the alarm and idling lets its receiver post the come-back notification.
        alarms.fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = onlyNotification();
        assertEquals(app().getString(R.string.come_back), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), tap(n).getComponent().getClassName());
    }

    @Test
    public void theInstallReferrerIsKeptByItsCampaignKeys() {
        // No screen is launched in this test, but the library providers are still created first,
        // as they would be on a device.
        AppHost.installProviders();
        Intent install = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=movie_blog&utm_medium=banner&utm_campaign=eid%20offer&gclid=x1");
        List<String> receivers = new ArrayList<>();
        // Both receivers must be declared for the INSTALL_REFERRER action, or the broadcast would
        // reach only one of them.
        for (ResolveInfo r : app().getPackageManager().queryBroadcastReceivers(install, 0)) {
            receivers.add(r.activityInfo.name);
        }
        assertTrue(receivers.toString(), receivers.contains(Broadcastreceiver.class.getName()));
        assertTrue(receivers.toString(), receivers.contains(BroadcastreceiverCampaign.class.getName()));

        app().sendBroadcast(install);
        shadowOf(Looper.getMainLooper()).idle();
        // The raw referrer is stored unchanged, and utm_campaign is stored decoded, so
        // "eid%20offer" becomes "eid offer".
        assertEquals("utm_source=movie_blog&utm_medium=banner&utm_campaign=eid%20offer&gclid=x1",
                Navigator.userInfoPrefs.getString("referrer", ""));
        assertEquals("movie_blog", Navigator.userInfoPrefs.getString("utm_source", ""));
        assertEquals("eid offer", Navigator.userInfoPrefs.getString("utm_campaign", ""));
        // gclid is not stored as its own key, so the lookup falls back to the empty default.
        assertEquals("", Navigator.userInfoPrefs.getString("gclid", ""));
    }

    /** A fresh process: no screen is open. */
    private static void appClosed() throws Exception {
        AppHost.installProviders();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A GCM message as the Play services deliver it to the app's manifest receiver (Robolectric
     * registers it without its sender permission); extra pairs follow.
     */
    private static void push(String type, String title, String msg, String... extras) {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory("pk.jalnonix")
                .putExtra("type", type).putExtra("title", title).putExtra("msg", msg);
        // Extras must come in key/value pairs; an odd count reads past the end of the array and
        // throws.
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        app().sendBroadcast(push);
        // Idling runs whatever the receiver posted to the main thread before the caller checks the
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Notification> notifications() {
        return shadowOf(app().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    private static Notification onlyNotification() {
        List<Notification> all = notifications();
        // Fails unless exactly one notification is posted, which also catches duplicates from a
        // single push.
        assertEquals(1, all.size());
        return all.get(0);
    }

    /** The intent the notification's tap starts. */
    private static Intent tap(Notification n) {
        // This reads the intent the PendingIntent wraps without sending it, so the activity it
        // names can be built by the test.
        return shadowOf(n.contentIntent).getSavedIntent();
    }
}
