/*
 * Base activity that gives subclasses a shared full-screen progress dialog, keyboard hiding,
 * Facebook or chooser sharing, routing of push-notification intents to screens, message and
 * download dialogs, and a session countdown. The countdown reads and writes its remaining time in
 * the SessionTime singleton, so it carries over between activities. intializeGlobalVariables must
 * be called with the timer TextView before startTimerSession or startSession, because ticks and
 * the finish write to it. onCreate colours the status bar and creates the Gson and ShareDialog
 * used later; onDestroy stops this activity's countdown.
 */
package pk.jalnonix.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.db.DatabaseHelperORMLITE;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.prisavex.SessionTime;

import dagger.android.support.DaggerAppCompatActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pk.jalnonix.Navigator;
import pk.jalnonix.R;

public class BaseActivity extends DaggerAppCompatActivity {

    private static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Static, so one reference is shared by all activities. Each show dismisses and replaces
     * the previous one, and hideProgressBar dismisses the current one.
     */
    private static Dialog progressDialog;
    private Dialog dialogMessageDownload, dialogMessage;
    public boolean is_from_deep_link;

    private ShareDialog shareDialog;
    private CallbackManager callbackManager;

    private LoginManager loginManager;

    private String etType;
    public Gson gson;

    private static final String FORMAT = "%02d:%02d";

    /**
     * Countdown behind the on-screen session clock; null before the first start and after every
     * pause or stop.
     */
    private CountDownTimer sessiontimer = null;
    public TextView timerCounterG;
    public Activity contextG;
    private CountDownTimer sessiontimer2;
    private boolean onceUpdated;
    private boolean isRunning2;
    private long tempTimer2;
    public String movie_id = "";

    /**
     * When false, startTimerSession does nothing, so a screen can opt out of the session clock.
     */
    public boolean isSessionActiveBaseActivity = true;

    /**
     * Checked on each tick: once false, the next tick cancels the countdown through
     * pauseSessionTimer.
     */
    private boolean isRunning;
    private long tempTimer;
    private long globalTime;

    /**
     * After the normal setup, reads the Toolbar's private mTitleTextView by reflection to give the
     * title a serif typeface; if the field is absent or unreadable the exception is swallowed and
     * only a log line notes the null title.
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        TextView titleTextView = null;

        try {
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(toolbar);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }

        if (titleTextView != null) {
            titleTextView.setTypeface(Typeface.SERIF);
            Log.i(TAG, "ActionBar title typeface set to serif");
        } else {
            Log.i(TAG, "ActionBar title is null");
        }
    }

    /**
     * Marks the shared session active and resets it to defaults before starting the countdown;
     * startTimerSession calls this when it finds the session inactive.
     */
    public void startSession() {
        SessionTime.getInstance().setActive(true);
        SessionTime.getInstance().setDefaults();
        startTimerSession();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Dismisses only a dialog still showing, but clears the shared reference either way so the
     * next show starts fresh.
     */
    public void hideProgressBar() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Shows the translucent waitlayout dialog owned by act after dismissing any earlier one.
     * cancelable governs both back press and outside touch; if the dialog is cancelled and
     * finishActivity is true, act is finished too, while a dismiss through hideProgressBar never
     * finishes it.
     */
    public void showCustomProgressCancelable(final Activity act, boolean cancelable, final boolean finishActivity) {

        hideProgressBar();
        progressDialog = new Dialog(act, android.R.style.Theme_Translucent);
        // The recorded owner lets onDestroy tell whether the showing dialog belongs to the
        // activity being destroyed.
        progressDialog.setOwnerActivity(act);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // On API 21 and above the dialog window gets the same status bar colour that onCreate
        // gives the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = progressDialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(act.getResources().getColor(R.color.status_bar));
        }

        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                if (finishActivity) {
                    act.finish();
                }
            }
        });

        progressDialog.setContentView(R.layout.waitlayout);

        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(cancelable);
        progressDialog.show();

    }

    /**
     * Uses the focused view's window token; with no focused view the keyboard is left as it is.
     */
    public void hideKeyBoard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Above API 23 it sends msg as plain text, straight into the Facebook app when installed, else
     * through a "Share Ticket!" chooser. At API 23 and below it shows the SDK ShareDialog with a
     * link post: msg as content URL, url as image and title as title, or nothing when the dialog
     * cannot show link content.
     */
    public void processFacebookSharing(String url, String title, String msg, String description) {

        if (Build.VERSION.SDK_INT > 23) {
            boolean fbappInstalled = isPackageInstalled(BaseActivity.this, "com.facebook.katana");
            if (fbappInstalled) {
                Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                facebookIntent.setType("text/plain");
                facebookIntent.putExtra(Intent.EXTRA_TEXT, msg);
                PackageManager pm = getPackageManager();
                List<ResolveInfo> activityList = pm.queryIntentActivities(facebookIntent, 0);
                // The first resolved activity whose class name contains "facebook" is launched; if
                // none matches, nothing starts.
                for (final ResolveInfo app : activityList) {
                    if ((app.activityInfo.name).contains("facebook")) {
                        final ActivityInfo activity = app.activityInfo;
                        final ComponentName name = new ComponentName(activity.applicationInfo.packageName,
                                activity.name);
                        facebookIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        facebookIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                        facebookIntent.setComponent(name);
                        startActivity(facebookIntent);
                        break;
                    }
                }
            } else {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                startActivity(Intent.createChooser(sendIntent, "Share Ticket!"));
            }
        } else {
            if (ShareDialog.canShow(ShareLinkContent.class)) {

                ShareLinkContent linkContent;
                // description must not be null here; an empty one drops both the description and
                // the hashtag.
                if (!description.equalsIgnoreCase("")) {
                    linkContent = new ShareLinkContent.Builder()
                            .setContentTitle(title)
                            .setImageUrl(Uri.parse(url))
                            .setContentDescription(description)
                            .setShareHashtag(new ShareHashtag.Builder()
                                    .setHashtag("#JalnoNix")
                                    .build())
                            .setContentUrl(Uri.parse(msg))
                            .build();
                } else {
                    linkContent = new ShareLinkContent.Builder()
                            .setContentTitle(title)
                            .setImageUrl(Uri.parse(url))
                            .setContentUrl(Uri.parse(msg))
                            .build();
                }

                shareDialog.show(linkContent);
            }
        }
    }

    /**
     * Presence is tested by asking for package info: NameNotFoundException means not installed.
     */
    public boolean isPackageInstalled(Context ctx, String packageName) {

        PackageManager pm = ctx.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * Needs a started countdown, since it cancels sessiontimer directly; the new one resumes from
     * the time SessionTime last stored on a tick.
     */
    public void restartTimer(){
        sessiontimer.cancel();
        startTimerSession();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Acts only when the extras hold "type", reading shared extras into fields and then opening
     * the matching screen or dialog. "refferFriend", "movieTiming" and "Feedback" ignore case,
     * every other type compares exactly, and an unknown type opens nothing. The intent is cleared
     * afterwards so the same notification is not handled again.
     */
    public void checkIfFromPushNotification(Intent intent) {

        if (intent != null) {
            if (intent.getExtras() != null && intent.getExtras().containsKey("type")) {
                String type = intent.getExtras().getString("type");
                etType = intent.getExtras().getString("etType");
                String url = intent.getExtras().getString("url");
                is_from_deep_link = intent.getExtras().getBoolean("isFromDeepLinks");
                // movie_id falls back to an empty string, which "rating" and "newsDetail" then
                // pass on as is.
                movie_id = intent.getExtras().containsKey("movie_id") ? intent.getExtras().getString("movie_id") : "";
                String heading = intent.getExtras().getString("heading");

                if (type.equals("movie")) {
                    if (intent.getExtras().containsKey("movie_id")) {
                        // The trailer opens after a 500 ms delay and only when the extras carry
                        // movie_id.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Navigator.openMovieTrailer(BaseActivity.this, "ticket_screen", movie_id, etType, false);
                            }
                        }, 500);
                    }
                } else if (type.equalsIgnoreCase("refferFriend")) {
                    Navigator.openReferYourFriend(this);
                } else if (type.equals("message")) {
                    if (intent.getExtras().containsKey("message")) {
                        showDialogMaterial(intent.getExtras().getString("message"), intent.getExtras().getString("title"));
                    }
                } else if (type.equalsIgnoreCase("movieTiming")) {
                    Navigator.openMovieTimings(this);
                } else if (type.equalsIgnoreCase("Feedback")) {
                    Navigator.openFeedback(this);
                }
                else if (type.equals("download")) {
                    showDownloadDialog(intent.getExtras().getString("message"), intent.getExtras().getString("title"), intent.getExtras().getString("url"));
                    setIntent(null);
                } else if (type.equals("promotionDetail")) {
                    Navigator.openPromotionDetail(this, heading, url);
                } else if (type.equals("rating")) {
                    Navigator.openMovieTrailer(this, "ticket_screen", movie_id, etType, true);
                } else if (type.equals("promotionListing")) {
                    Navigator.openGetOffers(this);
                } else if (type.equals("newsListing")) {
                    Navigator.openNews(this);
                } else if (type.equals("newsDetail")) {
                    Navigator.openNewsDetail(this, movie_id);
                }

                setIntent(null);
            }
        }

    }

    /**
     * Must run before the countdown starts: ticks write to timerCounterG and the finish passes
     * contextG to stopSessionTimer.
     */
    public void intializeGlobalVariables(TextView timerCounter, Activity contextG) {
        this.timerCounterG = timerCounter;
        this.contextG = contextG;
    }

    /**
     * Resumes the clock from SessionTime's stored remaining time with one-second ticks; an
     * inactive session goes through startSession first, which resets it and calls back here.
     */
    public void startTimerSession() {
        if (isSessionActiveBaseActivity) {
            if (SessionTime.getInstance().isActive()) {
                timerCounterG.setVisibility(View.VISIBLE);
                tempTimer = SessionTime.getInstance().getSessionTime();

                isRunning = true;

                sessiontimer = new CountDownTimer(tempTimer, 1000) {

                    public void onTick(long millisUntilFinished) {
                        if (isRunning) {
                            // If another screen deactivated the session, this tick cancels the
                            // countdown instead of updating it.
                            if (!SessionTime.getInstance().isActive()) {
                                pauseSessionTimer();
                            } else {
                                isRunning = true;
                                // Each tick writes the remaining time back to SessionTime so
                                // another activity, or restartTimer, can resume from it.
                                SessionTime.getInstance().setSessionTime(millisUntilFinished);
                                // Shows minutes within the hour and seconds within the minute as
                                // mm:ss; e.g. 125000 ms gives 2 minutes and 125 - 120 = 5 seconds,
                                // "02:05". Hours are dropped, so 3725000 ms also shows "02:05".
                                timerCounterG.setText("" + String.format(FORMAT,
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                            }
                        } else {
                            pauseSessionTimer();
                        }

                    }

                    // At zero the clock reads 00:00 and the session is reset and marked expired
                    // through stopSessionTimer.
                    public void onFinish() {
                        isRunning = false;
                        timerCounterG.setText("00:00");
                        stopSessionTimer(contextG);
                    }
                }.start();
            } else {
                startSession();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops only this activity's countdown; the remaining time stays stored in SessionTime.
        pauseSessionTimer();
        // The dialog reference is static, so a newer one may belong to another activity; only a
        // dialog this activity owns is dismissed.
        if (progressDialog != null && progressDialog.getOwnerActivity() == this) {
            hideProgressBar();
        }
    }

    /**
     * Resets the shared session and reports its expiry for act before cancelling the local
     * countdown; resetAndPauseSessionTimer is the same without the expiry step.
     */
    public void stopSessionTimer(Activity act) {
        SessionTime.getInstance().resetSession(act);
        SessionTime.getInstance().expiredBy(act);
        pauseSessionTimer();
    }

    public void resetAndPauseSessionTimer(Activity act) {
        SessionTime.getInstance().resetSession(act);
        pauseSessionTimer();
    }

    /**
     * Works whether or not a countdown exists; any exception from cancel is ignored, and the
     * running flag and local time are cleared in every case.
     */
    public void pauseSessionTimer() {
        try {
            if (sessiontimer != null) {
                sessiontimer.cancel();
                sessiontimer = null;
            }

        } catch (Exception ex) {

        }

        isRunning = false;
        tempTimer = 0L;
    }

    /**
     * Returns the ORMLite database helper for this activity from OpenHelperManager.
     */
    public DatabaseHelperORMLITE getHelper() {
        return OpenHelperManager.getHelper(this, DatabaseHelperORMLITE.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // On API 21 and above the status bar gets the app colour, as the progress dialog's window
        // does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar));
        }

        gson = new Gson();
        shareDialog = new ShareDialog(this);
    }

    /**
     * Builds a new dialog on each call, showing the cancel button and relabelling OK as Download.
     * Download opens url with ACTION_VIEW only when Patterns.WEB_URL matches it; otherwise a toast
     * is shown. The dialog is not dismissed in either case.
     */
    protected void showDownloadDialog(String message, String title, final String url) {
        // Dialog
        dialogMessageDownload = new Dialog(this);
        dialogMessageDownload.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMessageDownload.setContentView(R.layout.custom_dialog_message_material);
        dialogMessageDownload.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationrtr;

        // Dialog Details/ Views
        TextView tv_title = (TextView) dialogMessageDownload.findViewById(R.id.customDialog_titleText);
        TextView tv_message = (TextView) dialogMessageDownload.findViewById(R.id.movie_name);
        Button btn_ok = (Button) dialogMessageDownload.findViewById(R.id.customDialog_okBtn);
        Button btn_cancel = (Button) dialogMessageDownload.findViewById(R.id.customDialog_cancel);

        // Text Set
        tv_title.setText(title);
        tv_message.setText(message);
        btn_ok.setText("Download");

        // Cancel Button
        btn_cancel.setVisibility(View.VISIBLE);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMessageDownload.dismiss();
            }
        });

        // Download Button
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Patterns.WEB_URL.matcher(url).matches()) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                } else {
                    Toast.makeText(contextG, "Sorry, url is not valid for this download", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialogMessageDownload.show();
    }

    /**
     * Uses the same layout as the download dialog, wiring only the OK button, which dismisses it.
     */
    protected void showDialogMaterial(String message, String title) {
        // Dialog
        dialogMessage = new Dialog(this);
        dialogMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMessage.setContentView(R.layout.custom_dialog_message_material);
        dialogMessage.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimationrtr;

        // Dialog Details/ Views
        TextView tv_title = (TextView) dialogMessage.findViewById(R.id.customDialog_titleText);
        TextView tv_message = (TextView) dialogMessage.findViewById(R.id.movie_name);
        Button btn_ok = (Button) dialogMessage.findViewById(R.id.customDialog_okBtn);

        // Text Set
        tv_title.setText(title);
        tv_message.setText(message);

        // OK Button
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMessage.dismiss();
            }
        });

        dialogMessage.show();
    }

    /**
     * Both setTitle overloads mirror the title into the support action bar when one is set.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(titleId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Returns this activity typed as BaseActivity.
     */
    public BaseActivity getActivity() {
        return this;
    }
}
