package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The rules the screens take from Navigator: form checks, amounts, movie show times, lost session. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorRulesTest {

    @Test
    public void formChecksAcceptWhatTheScreensSendAndRefuseTheRest() {
        // Phone: registration, confirm phone, top-ups and orders send an 11-digit mobile number.
        assertTrue(Navigator.isValidPhone("03001234567"));
        assertTrue(Navigator.isValidPhone("+923001234567"));
        assertFalse(Navigator.isValidPhone("0300123456"));
        assertFalse(Navigator.isValidPhone("030012345678"));
        assertFalse(Navigator.isValidPhone("0300abc4567"));
        assertFalse(Navigator.isValidPhone(""));
        // Transfer takes an email or a phone in one field: each check refuses the other kind.
        assertFalse(Navigator.isValidPhone("ali@example.com"));
        assertFalse(Navigator.isEmailValid("03001234567"));

        // Email: login, register, forgot password and the order forms.
        assertTrue(Navigator.isValidEmail("ali.raza@example.com"));
        assertTrue(Navigator.isEmailValid("ali.raza@example.com"));
        assertFalse(Navigator.isValidEmail("ali.raza@"));
        assertFalse(Navigator.isValidEmail("ali raza@example.com"));
        assertFalse(Navigator.isValidEmail(""));

        // Numbers: OTP codes and card digits, and top-up amounts whose minimum the screen checks
        // itself with parseFloat (QuickAddEasypayActivity: "0.5" reaches that check).
        assertTrue(Navigator.isNumeric("4821"));
        assertTrue(Navigator.isNumeric("0.5"));
        assertTrue(Navigator.isNumeric("1500.75"));
        assertFalse(Navigator.isNumeric("12a4"));
        assertFalse(Navigator.isNumeric("4821 Thanks"));
        assertFalse(Navigator.isNumeric(""));

        // City header: a stored name of letters and spaces is sent; the home data's
        // "Islamabad/Rawalpindi" has its own branch in the clients, anything else becomes Lahore.
        assertTrue(Navigator.validateCity("Lahore"));
        assertTrue(Navigator.validateCity("Rahim Yar Khan"));
        assertFalse(Navigator.validateCity("Islamabad/Rawalpindi"));
        assertFalse(Navigator.validateCity("\u0644\u0627\u06c1\u0648\u0631"));
        assertFalse(Navigator.validateCity("  "));
    }

    @Test
    public void amountsShowThousandsSeparatorsAndTheWalletBalanceFromPrefs() {
        assertEquals("1,250", Navigator.priceWithDecimal(1250d));
        assertEquals("1,234,567.89", Navigator.priceWithDecimal(1234567.891));
        assertEquals("0", Navigator.priceWithDecimal(0d));

        // The balance the replies store under "balance" is what the wallet screens show.
        Navigator.userInfoPrefs.edit().putString("balance", "12500.5").commit();
        assertEquals("12,500.5", Navigator.getFromattedAmount());
        Navigator.userInfoPrefs.edit().remove("balance").commit();
        assertEquals("0", Navigator.getFromattedAmount());
    }

    @Test
    public void showTimesDecideBetweenOrderCutOffAndRestrictionDialog() throws Exception {
        // As the home data's companyData sets them: "minMovieTime": "30", "time_limit": "N".
        Navigator.minMovieTime = 30;
        Navigator.timmingRestriction = "N";

        // True blocks the purchase: the show starts within minMovieTime or has started.
        String[] soon = showInMinutes(29);
        String[] later = showInMinutes(31);
        String[] started = showInMinutes(-90);
        assertTrue(Navigator.isTimeValidForMoviePurchase(soon[0], soon[1], Navigator.minMovieTime));
        assertFalse(Navigator.isTimeValidForMoviePurchase(later[0], later[1], Navigator.minMovieTime));
        assertTrue(Navigator.isTimeValidForMoviePurchase(started[0], started[1], Navigator.minMovieTime));

        // No restriction time set: no dialog (the screens call this before their own null check).
        assertFalse(Navigator.isShowTimmingDialog("16 Aug 2024", "12:30 AM", Navigator.timmingRestriction));
        assertFalse(Navigator.isShowTimmingDialog("16 Aug 2024", "12:30 AM", ""));
        assertFalse(Navigator.isShowTimmingDialog("16 Aug 2024", "12:30 AM", null));
        // A restriction time: shows before it that day (after midnight) ask the user to confirm.
        Navigator.timmingRestriction = "03:00 AM";
        assertTrue(Navigator.isShowTimmingDialog("16 Aug 2024", "12:30 AM", Navigator.timmingRestriction));
        assertTrue(Navigator.isShowTimmingDialog("16 Aug 2024", "02:59 AM", Navigator.timmingRestriction));
        assertFalse(Navigator.isShowTimmingDialog("16 Aug 2024", "03:00 AM", Navigator.timmingRestriction));
        assertFalse(Navigator.isShowTimmingDialog("16 Aug 2024", "10:00 PM", Navigator.timmingRestriction));
    }

    @Test
    public void lostSessionOpensLoginAndLostHomeDataRestartsTheSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // A logged-in user, as login and the replies leave the prefs.
        Navigator.userInfoPrefs.edit().putInt("loginType", 3).putString("ChaloUserId", "77")
                .putString("email", "ali@example.com").putString("balance", "900")
                .putString("securityDataOwnPrivate", "key").commit();

        // Code 51 routes through Navigator.myContext, which is the Application before any screen.
        Navigator.showLoginScreen(app);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivityMain.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Every screen reads loginType 1-3 as logged in; the user id and email go out as headers.
        assertEquals(0, Navigator.userInfoPrefs.getInt("loginType", 0));
        assertEquals("", Navigator.userInfoPrefs.getString("ChaloUserId", ""));
        assertEquals("", Navigator.userInfoPrefs.getString("email", ""));
        assertEquals("0", Navigator.getFromattedAmount());
        assertEquals("", Navigator.userInfoPrefs.getString("securityDataOwnPrivate", ""));

        Navigator.startSplash(app);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The process was killed: the home data is gone, so the wallet screen hands over to the splash.
        Navigator.isMemoryCleared = null;
        AppHost.installProviders();
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).create().get();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(balance.isFinishing());
    }

    /** Date and time of a show the given minutes from now, as the home data writes them. */
    private static String[] showInMinutes(int minutes) {
        Calendar show = Calendar.getInstance();
        show.add(Calendar.MINUTE, minutes);
        return new String[]{new SimpleDateFormat("dd MMM yyyy", Locale.US).format(show.getTime()),
                new SimpleDateFormat("hh:mm a", Locale.US).format(show.getTime())};
    }
}
