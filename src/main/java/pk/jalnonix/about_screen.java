/*
 * Shows a full-screen, portrait about page with the app version from Navigator.getVersion.
 * onCreate requests no title bar and fullscreen before setContentView, since window features have
 * to be set before content is added. It then looks up the intro panel, the scroll view and the
 * version label. IntentLauncher is a thread that waits, then swaps the intro panel for the scroll
 * view on the UI thread, with slide animations. onStart and onStop report the activity's
 * visibility to Google Analytics.
 */
package pk.jalnonix;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;

import pk.jalnonix.activities.BaseActivity;

public class about_screen extends BaseActivity {
    private TextView about_appVersion;
    RelativeLayout page1;
    ScrollView mScrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.about_screen);
        page1 = (RelativeLayout) findViewById(R.id.about_page1);
        mScrollView = (ScrollView)findViewById(R.id.about_scrollView);
        about_appVersion = (TextView) findViewById(R.id.about_appVersion);


        Navigator.myContext = this;
        // If getVersion returns "2.1", for example, the label reads "Version 2.1".
        about_appVersion.setText("Version " + Navigator.getVersion());

        ((Navigator) this.getApplication()).getTracker(
                Navigator.TrackerName.APP_TRACKER);

    }

    private class IntentLauncher extends Thread {
        @Override
        /**
         * Sleep for some time and then swap the intro page for the scroll view.
         */
        public void run() {
            try {
                long ms = System.currentTimeMillis();
                // Sleeping

                Thread.sleep(1500);
            } catch(Exception e) {
            }

            long done = System.currentTimeMillis();
            // Views may only be changed on the UI thread, so the swap is posted there from this
            // background thread after the 1500 ms wait. An exception during the sleep is
            // swallowed, and the swap still happens.
            about_screen.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    page1.setVisibility(View.GONE);
                    mScrollView.setVisibility(View.VISIBLE);

                    // Each panel animates after its visibility is set: page1 slides out the top
                    // while the scroll view slides in from the bottom.
                    Animation slide_out_new = AnimationUtils.loadAnimation(about_screen.this, R.anim.slide_out_top);
                    page1.startAnimation(slide_out_new);

                    Animation slide_in_new = AnimationUtils.loadAnimation(about_screen.this, R.anim.slide_in_bottom);
                    mScrollView.startAnimation(slide_in_new);
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
}
