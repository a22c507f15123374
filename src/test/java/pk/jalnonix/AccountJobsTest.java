/*
 * Drives the app's account screens end to end under Robolectric against the backend AppHost
 * starts, then checks the screens, the shared preferences in Navigator.userInfoPrefs and the
 * server records read through StubServer.state(). Each test opens screens the way a user would,
 * taking each next screen's intent from the one before and building it with
 * Robolectric.buildActivity. The GraphServer and GoogleTokens shadows answer the two calls made to
 * Facebook and Google directly, and GraphServer reads the static facebookUser a test sets.
 * openProfile leaves the home screen and its profile request in instance fields so the profile
 * test can answer that request at the end.
 */
package pk.jalnonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.security.SecurityET;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pk.jalnonix.activities.MainActivityMaterial;
import stubs.server.StubServer;

/**
 * Log in, Facebook / Google sign-in, sign up, password reset, phone confirmation and
 * profile edit, each from the home screen's side menu. The Facebook and Google services answer
 * the way the device would: their sign-in screens' results, the Graph "me" reply and the Google
 * token (the two calls the app makes to them directly, stood in for by the shadows below).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AccountJobsTest.GraphServer.class, AccountJobsTest.GoogleTokens.class},
        instrumentedPackages = {"com.facebook.GraphRequest", "com.google.android.gms.auth.GoogleAuthUtil"})
public class AccountJobsTest {

    /** The Facebook account signing in, as the Graph API describes it. */
    static JSONObject facebookUser;

    // Starts the backend before each test and clears facebookUser, so the Graph shadow answers
    // nothing unless the test names an account; tearDown stops the backend again.
    @Before
    public void setUp() throws Exception {
        AppHost.startBackend();
        facebookUser = null;
    }

    @After
    public void tearDown() {
        AppHost.stopBackend();
    }

    // Two attempts on one login screen: the refused one must leave the screen open and open no
    // session, the second must reach home. loginType 3 marks a password login, against 1 for
    // Facebook and 2 for Google in the tests below.
    @Test
    public void passwordLoginRefusesAWrongPasswordThenSignsInExchangesKeysAndOpensHome() throws Exception {
        LoginActivityMain login = openLogin();
        submit(login, "sara@example.com", "wrong-pass");
        // Without waiting, the toast check would run before the server's answer has arrived.
        awaitReply();
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(StubServer.state().hasSession("1002"));

        submit(login, "sara@example.com", "pass4567");
        Intent home = AppHost.nextStarted(login);
        assertEquals(MainActivityMaterial.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // ChaloUserId, name and loginType are read back with defaults that can never match, so a
        // missing key fails the check.
        assertEquals("1002", Navigator.userInfoPrefs.getString("ChaloUserId", ""));
        assertEquals("Sara Khan", Navigator.userInfoPrefs.getString("name", ""));
        assertEquals(3, Navigator.userInfoPrefs.getInt("loginType", 0));
        assertTrue(StubServer.state().hasSession("1002"));
        // Each side now holds the other's public key.
        String appKey = new JSONObject(StubServer.state().userJson("1002")).getString("publicKey");
        // The key the app sent is checked by its PEM header only, and SecurityET must report a key
        // stored on the app's side.
        assertTrue(appKey.startsWith("-----BEGIN PUBLIC KEY-----"));
        assertTrue(SecurityET.isPublicOrPrivateKeyAvailable());
    }

    @Test
    public void facebookSignInRegistersTheFacebookAccountAndOpensHome() throws Exception {
        // facebookUser is set before the click, because the Graph shadow reads it when the app
        // asks for "me" after the sign-in result arrives.
        facebookUser = new JSONObject().put("id", "10220001").put("name", "Omar Farooq")
                .put("first_name", "Omar").put("last_name", "Farooq").put("email", "omar@example.com")
                .put("gender", "male");
        LoginActivityMain login = openLogin();
        login.findViewById(R.id.fb_loginButtonLayout).performClick();
        ShadowActivity.IntentForResult facebook = startedForResult(login);
        // The Facebook button opens the SDK's FacebookActivity for a result rather than a screen
        // of the app.
        assertEquals(FacebookActivity.class.getName(), facebook.intent.getComponent().getClassName());

        // Delivering the grant built by facebookGrants completes the sign-in as if the user had
        // accepted on Facebook's screen.
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, facebookGrants(facebook.intent, "10220001"));
        Intent home = AppHost.nextStarted(login);
        assertEquals(MainActivityMaterial.class.getName(), home.getComponent().getClassName());
        // A new server account carries source facebook and the Facebook id as providerId, and the
        // app keeps that id under facebookid with loginType 1.
        JSONObject user = serverUser("omar@example.com");
        assertEquals("facebook", user.getString("source"));
        assertEquals("10220001", user.getString("providerId"));
        assertEquals("Omar Farooq", user.getString("name"));
        assertEquals(user.getString("id"), Navigator.userInfoPrefs.getString("ChaloUserId", ""));
        assertEquals(1, Navigator.userInfoPrefs.getInt("loginType", 0));
        assertEquals("10220001", Navigator.userInfoPrefs.getString("facebookid", ""));
    }

    @Test
    public void googleSignInWithTheEmailOfAnAccountSignsIntoThatAccount() throws Exception {
        // The user count taken before signing in lets the check below show that no account was
        // created for an email the server already holds.
        int users = new JSONArray(StubServer.state().get("users")).length();
        LoginActivityMain login = openLogin();
        login.findViewById(R.id.googleLoginButton).performClick();
        ShadowActivity.IntentForResult google = startedForResult(login);
        // 101 is the request code the app uses for the Google sign-in screen.
        assertEquals(101, google.requestCode);

        // The account is built from a JSON description through GoogleSignInAccount.zaa, with the
        // email of the existing account 1002 so the server matches on it.
        GoogleSignInAccount account = GoogleSignInAccount.zaa(new JSONObject().put("id", "118000000000000000042")
                .put("email", "sara@example.com").put("displayName", "Sara Khan").put("expirationTime", "9999999999")
                .put("obfuscatedIdentifier", "sara").put("grantedScopes", new JSONArray().put("email")).toString());
        // The sign-in result carries the account under the googleSignInAccount extra.
        shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        Intent home = AppHost.nextStarted(login);
        assertEquals(MainActivityMaterial.class.getName(), home.getComponent().getClassName());
        assertEquals(users, new JSONArray(StubServer.state().get("users")).length());
        assertEquals("1002", Navigator.userInfoPrefs.getString("ChaloUserId", ""));
        assertEquals(2, Navigator.userInfoPrefs.getInt("loginType", 0));
        assertTrue(StubServer.state().hasSession("1002"));
    }

    @Test
    public void signUpRefusesATakenEmailThenCreatesTheAccountAndOpensHome() throws Exception {
        LoginActivityMain login = openLogin();
        login.findViewById(R.id.btnRegister).performClick();
        ShadowActivity.IntentForResult started = startedForResult(login);
        // The registration screen is built from the intent the login screen started for a result.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, started.intent).setup().get();
        // All four fields and the gender are filled, so the refusal can only come from the email
        // already on the server.
        type(register, R.id.signup_name, "Hina Aslam");
        type(register, R.id.signup_email, "sara@example.com");
        type(register, R.id.signup_password, "hina12345");
        type(register, R.id.signup_phone, "03331234567");
        register.findViewById(R.id.radioFemale).performClick();
        register.findViewById(R.id.btnSignUp).performClick();
        awaitReply();
        assertEquals("An account with this email already exists.", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());

        // Only the email is retyped; the name, password, phone and gender stay from the refused
        // attempt.
        type(register, R.id.signup_email, "hina@example.com");
        register.findViewById(R.id.btnSignUp).performClick();
        Intent home = AppHost.nextStarted(register);
        assertEquals(MainActivityMaterial.class.getName(), home.getComponent().getClassName());
        JSONObject user = serverUser("hina@example.com");
        // The server record holds each field as typed, with the radio choice sent as female.
        assertEquals("hina12345", user.getString("password"));
        assertEquals("female", user.getString("gender"));
        assertEquals("03331234567", user.getString("phone"));
        assertEquals(user.getString("id"), Navigator.userInfoPrefs.getString("ChaloUserId", ""));
        assertEquals(3, Navigator.userInfoPrefs.getInt("loginType", 0));
        assertTrue(StubServer.state().hasSession(user.getString("id")));
    }

    @Test
    public void passwordResetRefusesAnUnknownEmailThenMailsTheAccount() throws Exception {
        LoginActivityMain login = openLogin();
        login.findViewById(R.id.fpTV).performClick();
        // The reset screen is started plainly, not for a result, so it comes off
        // AppHost.nextStarted.
        ForgotPassword reset = Robolectric.buildActivity(ForgotPassword.class, AppHost.nextStarted(login)).setup().get();
        type(reset, R.id.email, "nobody@example.com");
        reset.findViewById(R.id.btnResetPassword).performClick();
        awaitReply();
        assertEquals("No account was found for this email.", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        type(reset, R.id.email, "asad@example.com");
        reset.findViewById(R.id.btnResetPassword).performClick();
        awaitReply();
        assertTrue(reset.isFinishing());
        assertEquals("Password reset instructions have been sent to asad@example.com.", ShadowToast.getTextOfLatestToast());
        // Exactly one mail shows the refused address sent nothing and the accepted one sent one
        // mail to its own address.
        JSONArray mails = new JSONArray(StubServer.state().get("mails"));
        assertEquals(1, mails.length());
        assertEquals("asad@example.com", mails.getJSONObject(0).getString("to"));
    }

    @Test
    public void confirmingAPhoneFromTheProfileRefusesAWrongCodeThenConfirmsTheNumber() throws Exception {
        EditActivity edit = openProfile("sara@example.com", "pass4567");
        edit.findViewById(R.id.signup_phone).performClick();
        ShadowActivity.IntentForResult started = startedForResult(edit);
        ConfirmPhoneActivity confirm = Robolectric.buildActivity(ConfirmPhoneActivity.class, started.intent).setup().get();
        type(confirm, R.id.confirm_phone_number, "03211234567");
        confirm.findViewById(R.id.btnSendCode).performClick();
        awaitReply();
        // The code is read from the last SMS the server recorded for that number, so the test
        // never depends on how codes are made.
        String code = StubServer.state().lastSmsCode("03211234567");
        assertEquals("Enter the code sent to 03211234567", ((TextView) confirm.findViewById(R.id.codeHint)).getText().toString());

        // Adding one and wrapping at 10000 gives a four-digit code that always differs: 4821
        // becomes 4822, 9999 becomes 0000.
        type(confirm, R.id.confirm_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        confirm.findViewById(R.id.btnConfirm).performClick();
        awaitReply();
        assertEquals("The confirmation code is not correct.", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());

        type(confirm, R.id.confirm_code, code);
        confirm.findViewById(R.id.btnConfirm).performClick();
        // Success closes the screen with RESULT_OK, so the test waits on isFinishing instead of on
        // the dialog.
        AppHost.idleUntil(confirm::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        JSONObject user = new JSONObject(StubServer.state().userJson("1002"));
        assertEquals("03211234567", user.getString("phone"));
        assertEquals("yes", user.getString("phoneConfirmed"));
        // The shared Navigator.is_phone_confirmed flag is updated as well as the server record.
        assertEquals("yes", Navigator.is_phone_confirmed);

        // The confirm screen's result is passed back to the profile by hand, which then shows the
        // new number in its phone field.
        shadowOf(edit).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        assertEquals("03211234567", ((TextView) edit.findViewById(R.id.signup_phone)).getText().toString());
    }

    @Test
    public void profileEditSavesTheNewNameAndTheGalleryPhoto() throws Exception {
        EditActivity edit = openProfile("asad@example.com", "secret123");
        // The profile opens filled from the signed-in account 1001: its name and the male gender.
        assertEquals("Asad Karim", ((EditText) edit.findViewById(R.id.signup_name)).getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.radioMale)).isChecked());
        edit.findViewById(R.id.image).performClick();
        // The positive button of the photo dialog picks from the gallery, as the ACTION_PICK check
        // below shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The system asks for the storage permission and the user allows it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric shows no system prompt, so the grant is made first and the result for
        // request code 922 is then passed to the screen directly.
        edit.onRequestPermissionsResult(922, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = startedForResult(edit);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picker's result points at the media store entry galleryPhoto registers.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(galleryPhoto()));
        // The user takes another photo with the camera instead; the screen shows it.
        Drawable fromGallery = ((ImageView) edit.findViewById(R.id.image)).getDrawable();
        // The camera feature and permission are set up before the negative button, which takes the
        // camera path.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        edit.findViewById(R.id.image).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHost.takePhoto(edit);
        assertNotSame(fromGallery, ((ImageView) edit.findViewById(R.id.image)).getDrawable());

        // A one-letter name is refused, and its progress dialog does not stay over the screen.
        type(edit, R.id.signup_name, "A");
        edit.findViewById(R.id.signup_sendLayout).performClick();
        // The dialog must already be closed once the refusal is shown, without any waiting.
        assertFalse(Navigator.customProgressDialog.isShowing());
        assertEquals("Enter Full Name", ((EditText) edit.findViewById(R.id.signup_name)).getError().toString());

        type(edit, R.id.signup_name, "Asad Karim Khan");
        type(edit, R.id.signup_email, "asad.khan@example.com");
        ((RadioButton) edit.findViewById(R.id.radioFemale)).setChecked(true);
        edit.findViewById(R.id.signup_sendLayout).performClick();
        AppHost.idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Your profile has been updated.", ShadowToast.getTextOfLatestToast());
        JSONObject user = new JSONObject(StubServer.state().userJson("1001"));
        assertEquals("Asad Karim Khan", user.getString("name"));
        assertEquals("asad.khan@example.com", user.getString("email"));
        // profilePic ends in the account's id and _1, and the photo sent is 300x200, the camera's,
        // not the 320x240 gallery one: the last photo chosen is the one saved.
        assertTrue(user.getString("profilePic").endsWith("/media/profile/1001_1.jpg"));
        assertEquals("300x200", size(user.getString("photo")));

        // The home takes in the saved profile: its side menu and the reopened profile show it.
        shadowOf(profileHome).receiveResult(profileOpened.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Waits until the side menu shows the new name before reading the email beside it.
        AppHost.idleUntil(() -> ((TextView) profileHome.findViewById(R.id.name)).getText().toString().equals("Asad Karim Khan"));
        assertEquals("asad.khan@example.com", ((TextView) profileHome.findViewById(R.id.emailID)).getText().toString());
        assertTrue(Navigator.userInfoPrefs.getString("user_picture", "").endsWith("/media/profile/1001_1.jpg"));
        // Reopening the profile from the same home must show the saved name, email and gender, not
        // the values it first opened with.
        profileHome.findViewById(R.id.name).performClick();
        EditActivity again = Robolectric.buildActivity(EditActivity.class, startedForResult(profileHome).intent).setup().get();
        assertEquals("Asad Karim Khan", ((EditText) again.findViewById(R.id.signup_name)).getText().toString());
        assertEquals("asad.khan@example.com", ((EditText) again.findViewById(R.id.signup_email)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.radioFemale)).isChecked());
    }

    // ---- helpers -------------------------------------------------------------------------

    /** Opens the login screen as a guest does: home, side menu, Login. */
    private static LoginActivityMain openLogin() {
        // The login screen is built from the intent the home screen started when the menu option
        // was clicked.
        MainActivityMaterial home = AppHost.startHome();
        home.findViewById(R.id.loginMenuOption).performClick();
        return Robolectric.buildActivity(LoginActivityMain.class, AppHost.nextStarted(home)).setup().get();
    }

    /** Types the email and password and presses Done on the keyboard. */
    private static void submit(LoginActivityMain login, String email, String password) {
        // Done on the password field's keyboard submits the form; no button is pressed.
        type(login, R.id.chalo_username, email);
        type(login, R.id.chalo_password, password);
        ((EditText) login.findViewById(R.id.chalo_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    // Instance fields, set by openProfile, so a test can later answer the profile request the home
    // screen made.
    private MainActivityMaterial profileHome;
    private ShadowActivity.IntentForResult profileOpened;

    /** Signs in, then opens the profile from the side menu of the home screen the login opens. */
    private EditActivity openProfile(String email, String password) {
        LoginActivityMain login = openLogin();
        submit(login, email, password);
        // AppHost.openHome builds the home screen the login started, so its side menu can open the
        // profile.
        profileHome = AppHost.openHome(AppHost.nextStarted(login));
        profileHome.findViewById(R.id.name).performClick();
        profileOpened = startedForResult(profileHome);
        return Robolectric.buildActivity(EditActivity.class, profileOpened.intent).setup().get();
    }

    /** The screen the activity started for a result (taken off the list of started screens too). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from) {
        // The started intent is also popped from the plain started list, so a later
        // AppHost.nextStarted returns the next screen and not this one.
        AppHost.nextStarted(from);
        return shadowOf(from).getNextStartedActivityForResult();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Waits until the screen's request is answered and its progress dialog closed. */
    private static void awaitReply() {
        // The dialog is null until a first request creates it, so the check needs it to exist and
        // be closed; idleUntil keeps going until both hold.
        AppHost.idleUntil(() -> Navigator.customProgressDialog != null && !Navigator.customProgressDialog.isShowing());
    }

    private static JSONObject serverUser(String email) throws Exception {
        // Scans the server's user list in order and returns the first record with that email; no
        // match fails the test with an AssertionError.
        JSONArray users = new JSONArray(StubServer.state().get("users"));
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("email").equals(email)) {
                return users.getJSONObject(i);
            }
        }
        throw new AssertionError("no account for " + email + " on the server");
    }

    /** The result Facebook's login screen returns when the user grants the app's request. */
    private static Intent facebookGrants(Intent started, String facebookId) throws Exception {
        // The login request is read back from the bundle the SDK put in the started intent.
        Parcelable request = started.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // The token grants public_profile and email for the given Facebook id under the app's
        // Facebook application id.
        AccessToken token = new AccessToken("EAAB" + facebookId, FacebookSdk.getApplicationId(), facebookId,
                Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                null, null, null);
        // createTokenResult is not public, so it is found by reflection and opened with
        // setAccessible; it is static, so it is invoked with a null target.
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        return new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
    }

    /** The size of a Base64 JPEG as sent: the stand-in camera's photo is 300x200, the gallery's 320x240. */
    static String size(String sent) {
        // Decodes the Base64 text to JPEG bytes and then to a bitmap; text that is not an image
        // gives a null bitmap and the size call throws.
        byte[] jpeg = Base64.decode(sent, Base64.DEFAULT);
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        return photo.getWidth() + "x" + photo.getHeight();
    }

    /** A photo in the device's gallery: the JPEG file and the media store entry the picker returns. */
    private static Uri galleryPhoto() throws Exception {
        // Writes a 320x240 solid-colour JPEG at quality 90 into the app's external files folder,
        // so the picked photo has a size of its own to tell apart from the camera's.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IMG_0001.jpg");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The path goes into the static field before the provider is built, so its query can
        // return it.
        MediaStoreProvider.photo = file.getAbsolutePath();
        // Registering the provider under MediaStore.AUTHORITY makes media store URIs resolve to
        // it; the returned id 1 is the only one its query answers.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
        return Uri.parse("content://media/external/images/media/1");
    }

    /** The device's media store, holding one photo. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the value set by galleryPhoto reaches the instance Robolectric builds.
         */
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Whatever projection is asked for, the cursor has just the DATA column; only the
            // entry whose last segment is 1 gets a row, any other id an empty cursor.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (uri.getLastPathSegment().equals("1")) {
                cursor.addRow(new Object[]{photo});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Facebook's Graph API answering "me" for the account signing in, with the fields asked for. */
    @Implements(GraphRequest.class)
    public static class GraphServer {
        /**
         * The GraphRequest whose executeAsync is being replaced.
         */
        @RealObject
        private GraphRequest request;

        @Implementation
        protected GraphRequestAsyncTask executeAsync() throws Exception {
            // Only a "me" request while a test has set facebookUser is answered; any other request
            // gets no callback at all, and every call returns null instead of a task.
            if (facebookUser != null && request.getGraphPath().equals("me")) {
                JSONObject me = new JSONObject();
                // The fields parameter, default id, is split on commas and trimmed; each field the
                // account has is copied and others are left out, so "id, name,birthday" gives id
                // and name.
                for (String field : request.getParameters().getString("fields", "id").split(",")) {
                    if (facebookUser.has(field.trim())) {
                        me.put(field.trim(), facebookUser.get(field.trim()));
                    }
                }
                // The callback is posted to the main looper rather than called here, so it runs
                // after executeAsync returns, as a network answer would.
                new Handler(Looper.getMainLooper()).post(() ->
                        request.getCallback().onCompleted(new GraphResponse(request, null, me.toString(), me)));
            }
            return null;
        }
    }

    /** Google's token service: an OAuth token for the signed-in account. */
    @Implements(GoogleAuthUtil.class)
    public static class GoogleTokens {
        @Implementation
        protected static String getToken(Context context, String accountName, String scope) {
            // The token is derived from the hash of account name plus scope, so the same account
            // and scope always get the same token.
            return "ya29." + Integer.toHexString((accountName + scope).hashCode());
        }
    }
}
