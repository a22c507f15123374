/*
 * Plays a YouTube video whose code comes in the launching intent, and offers a switch to
 * PlayTrailerSource2Activity when a direct "video_url" extra is also present. Each of onCreate,
 * onStart and onResume points Navigator.myContext at this activity and, if
 * Navigator.isMemoryCleared is null, starts the splash screen and finishes instead of going on.
 * onCreate builds the screen through intilization() and then addEvents(). intilization() starts
 * player setup, and the result comes back through onInitializationSuccess or
 * onInitializationFailure.
 */
package pk.jalnonix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayTrailerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    public String video_code;
    private String video_url;
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    private Button source, source1;
    private PlayTrailerActivity mActivity;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so that the equals("") check in intilization() hides the source buttons
        // when the intent carries no "video_url" extra.
        this.video_url = "";
        Navigator.myContext = PlayTrailerActivity.this;
        // A null isMemoryCleared sends the user to the splash screen, and this activity closes
        // without building its layout.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {

            // requestWindowFeature has to come before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_play_video);
            // intilization() must run first, because addEvents() uses the source button it finds
            // and the click listener relies on the mActivity it sets.
            intilization();
            addEvents();
        }
    }

    protected void onStart() {
        super.onStart();
        Navigator.myContext = PlayTrailerActivity.this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
            GoogleAnalytics.getInstance(this).reportActivityStart(this);
        }
    }

    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    private void addEvents() {
        this.source.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Passes both extras so the second player can play video_url and still offer a way
                // back here with video_code. Finishing this activity keeps only one player open at
                // a time.
                Intent intent = new Intent(PlayTrailerActivity.this.mActivity, PlayTrailerSource2Activity.class);
                intent.putExtra("video_url", PlayTrailerActivity.this.video_url);
                intent.putExtra("video_code", PlayTrailerActivity.this.video_code);
                PlayTrailerActivity.this.mActivity.startActivity(intent);
                PlayTrailerActivity.this.mActivity.finish();
            }
        });
    }

    private void intilization() {
        this.youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // "video_code" is read without a check, while "video_url" is optional and keeps its empty
        // default when absent.
        this.video_code = getIntent().getExtras().getString("video_code");
        if (getIntent().getExtras().containsKey("video_url")) {
            this.video_url = getIntent().getExtras().getString("video_url");
        }
        // Setup is asynchronous, and its outcome arrives through this activity's
        // onInitializationSuccess or onInitializationFailure callbacks.
        this.youTubeView.initialize("YOUR_YOUTUBE_API_KEY", this);
        this.source = (Button) findViewById(R.id.source);
        this.source1 = (Button) findViewById(R.id.source1);
        // With no direct URL, both alternate-source buttons are removed from the layout, since
        // there is no other source to switch to.
        if (this.video_url.equals("")) {
            runOnUiThread(new Runnable() {
                public void run() {
                    PlayTrailerActivity.this.source1.setVisibility(View.GONE);
                    PlayTrailerActivity.this.source.setVisibility(View.GONE);
                }
            });
        }
        this.mActivity = this;
    }

    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Recoverable errors show the library's dialog, whose result returns to onActivityResult
        // with RECOVERY_DIALOG_REQUEST and retries setup. Any other error shows a long toast with
        // the result's text formatted into the server_unreachable string.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            Toast.makeText(this, String.format(getString(R.string.server_unreachable), new Object[]{result.toString()}), Toast.LENGTH_LONG).show();
        }
    }

    protected void onResume() {
        super.onResume();
        Navigator.myContext = PlayTrailerActivity.this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        // Runs on each resume that passes the state check, once myContext has been set to this
        // activity.
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // When the player has restored its own state, the video is not loaded again, so playback
        // is not restarted.
        if (!wasRestored) {
            player.loadVideo(this.video_code);
        }
    }

    // Retry player initialization after the user returns from the recovery dialog.
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        // Finds the same view as youTubeView again by its id.
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }
}
