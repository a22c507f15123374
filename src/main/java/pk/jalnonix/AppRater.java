/*
 * Shows a "rate this app" dialog once the app has been launched enough times over enough days,
 * keeping its counters in the "apprater" preferences. app_launched counts each launch, records the
 * first-launch time, and calls showRateDialog once there have been at least 5 launches and 3 days
 * have passed. The same preferences editor is passed to the dialog, whose buttons either stop
 * future prompts (rate or cancel) or reset the launch count to 0 (remind later or back). Once
 * "dontshowagain" is set, app_launched returns at once.
 */
package pk.jalnonix;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class AppRater {
    private final static int DAYS_UNTIL_PROMPT = 3;
    private final static int LAUNCHES_UNTIL_PROMPT = 5;
    private static final String APP_TITLE = "ShowPass";
    /**
     * Read when the class is first loaded, so Navigator.myContext must already be set before any
     * AppRater method is called.
     */
    private final static String APP_PNAME = Navigator.myContext.getApplicationContext().getPackageName();// Package Name

    public static void app_launched(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // Increment launch counter
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);
        // Get date of first launch
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 means no first launch has been recorded, so the current time is stored.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }
        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // 3 days is 3*24*60*60*1000 = 259,200,000 ms, computed in int; up to 24 days fits, but
            // 25 (2,160,000,000) would overflow int.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
            }
        }
        // The dialog does not block, so this commit saves the count and date before any dialog
        // button is pressed.
        editor.commit();
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog customDialog = new Dialog(mContext);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.rateme_dialog);
        // Taps outside cannot close the dialog, so only the back key reaches the cancel listener,
        // which starts the launch count again from 0.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                editor.putLong("launch_count", 0).commit();
            }
        });
        ((TextView) customDialog.findViewById(R.id.customDialog_titleText)).
                setText("Enjoying ShowPass?");
        TextView movieName = ((TextView) customDialog.findViewById(R.id.movie_name));
        movieName.setText("If you enjoy using ShowPass, please take a moment to rate it. Thanks for your support!");

        // rate me
        ((Button) customDialog.findViewById(R.id.customDialog_okBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putBoolean("dontshowagain", true).commit();
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                customDialog.dismiss();
            }
        });
        // remind later
        ((Button) customDialog.findViewById(R.id.remindMe)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                editor.putLong("launch_count", 0).commit();

            }
        });
        ((Button) customDialog.findViewById(R.id.customDialog_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                customDialog.dismiss();
            }
        });

        // Only shows the dialog if it is not already on screen.
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }
}
