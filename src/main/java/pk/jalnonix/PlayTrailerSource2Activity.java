/*
 * Plays the video at the intent's "video_url" in a VideoView with media controls, as an
 * alternative to the YouTube player in PlayTrailerActivity. onCreate, onStart and onResume each
 * set Navigator.myContext and, if Navigator.isMemoryCleared is null, open the splash screen and
 * finish. onCreate runs intilization(), which binds views, reads the extras and saves the video
 * holder's layout params, and then addEvents(), which starts playback and wires the listeners.
 * onConfigurationChanged switches between a full-screen video layout and the saved portrait
 * layout.
 */
package pk.jalnonix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.analytics.GoogleAnalytics;

public class PlayTrailerSource2Activity extends Activity {

    private Button source, source2;
    private RelativeLayout videoHolder;
    private RelativeLayout buttonHolder;
    private RelativeLayout viewHoldesr;
    /**
     * Set only when the intent carries "video_code". Otherwise it stays null and the buttons that
     * lead back to the YouTube player are hidden.
     */
    public String video_code;
    private ProgressBar progressBar;
    private Uri vidUri;
    private VideoView vidView;
    private String vidAddress;
    /**
     * Holds the video holder's params as the layout file created them, and portrait mode reapplies
     * them.
     */
    private ViewGroup.LayoutParams oldLayoutParams;
    private PlayTrailerSource2Activity mActivity;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigator.myContext = PlayTrailerSource2Activity.this;
        // A null isMemoryCleared sends the user to the splash screen, and this activity closes
        // before any view is bound or playback starts.
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
        } else {
            // requestWindowFeature has to come before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.activity_play_video_source2);
            // Order matters here: addEvents() uses vidAddress, vidView, progressBar, source and
            // mActivity, which intilization() assigns.
            intilization();
            addEvents();
        }
    }

    protected void onStart() {
        super.onStart();
        Navigator.myContext = PlayTrailerSource2Activity.this;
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

    protected void onResume() {
        super.onResume();
        Navigator.myContext = PlayTrailerSource2Activity.this;
        if (Navigator.isMemoryCleared == null) {
            Navigator.startSplash(Navigator.myContext);
            finish();
            return;
        }
        Navigator.crawlLatestDataIfTimeOver(this);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the button and view holders and widens the video holder. Portrait
        // restores them, using the params captured in intilization(). Other values leave the
        // layout unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            runOnUiThread(new Runnable() {
                public void run() {
                    PlayTrailerSource2Activity.this.buttonHolder.setVisibility(View.GONE);
                    PlayTrailerSource2Activity.this.viewHoldesr.setVisibility(View.GONE);
                    // MATCH_PARENT in both directions lets the video holder fill the space its
                    // parent gives it once the other two holders are gone.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    PlayTrailerSource2Activity.this.videoHolder.setLayoutParams(params);
                }
            });
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            runOnUiThread(new Runnable() {
                public void run() {
                    PlayTrailerSource2Activity.this.buttonHolder.setVisibility(View.VISIBLE);
                    PlayTrailerSource2Activity.this.viewHoldesr.setVisibility(View.VISIBLE);
                    PlayTrailerSource2Activity.this.videoHolder.setLayoutParams(PlayTrailerSource2Activity.this.oldLayoutParams);
                }
            });
        }
    }

    private void addEvents() {
        // vidAddress comes from the "video_url" extra read in intilization().
        this.vidUri = Uri.parse(this.vidAddress);
        this.vidView.setVideoURI(this.vidUri);
        // Calling start() right after setting the URI is allowed, because VideoView keeps the
        // request and begins playback once the media is prepared.
        this.vidView.start();
        // The progress bar stays visible while the media loads and is hidden as soon as
        // preparation finishes.
        this.vidView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                if (mp.isPlaying()) {
                    PlayTrailerSource2Activity.this.progressBar.setVisibility(View.GONE);
                } else {
                    PlayTrailerSource2Activity.this.progressBar.setVisibility(View.GONE);
                }
            }
        });
        // Anchoring the controller to the video view places its play, pause and seek controls over
        // that view.
        MediaController control = new MediaController(this);
        control.setAnchorView(this.vidView);
        this.vidView.setMediaController(control);
        // Any playback error shows a short toast and closes this activity, so the user returns to
        // the previous screen.
        this.vidView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Toast.makeText(PlayTrailerSource2Activity.this.mActivity, "Sorry, something went wrong. Please try again later", Toast.LENGTH_SHORT).show();
                PlayTrailerSource2Activity.this.mActivity.finish();
                return false;
            }
        });
        this.source.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Returns to the YouTube player with both extras, so that activity can offer this
                // source again. Finishing here keeps only one player open.
                Intent intent = new Intent(PlayTrailerSource2Activity.this.mActivity, PlayTrailerActivity.class);
                intent.putExtra("video_code", PlayTrailerSource2Activity.this.video_code);
                intent.putExtra("video_url", PlayTrailerSource2Activity.this.vidAddress);
                PlayTrailerSource2Activity.this.mActivity.startActivity(intent);
                PlayTrailerSource2Activity.this.mActivity.finish();
            }
        });
    }

    private void intilization() {
        this.source = (Button) findViewById(R.id.source);
        this.source2 = (Button) findViewById(R.id.source2);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBarS);
        // addEvents() parses this value into the video URI, so the intent must carry "video_url".
        this.vidAddress = getIntent().getExtras().getString("video_url");
        // Without "video_code" there is no YouTube video to go back to, so both switching buttons
        // are hidden.
        if (getIntent().getExtras().containsKey("video_code")) {
            this.video_code = getIntent().getExtras().getString("video_code");
        } else {
            this.source.setVisibility(View.GONE);
            this.source2.setVisibility(View.GONE);
        }
        this.vidView = (VideoView) findViewById(R.id.myVideo);
        // The toast, finish() and startActivity() calls inside the listeners from addEvents() use
        // this reference.
        this.mActivity = this;
        this.videoHolder = (RelativeLayout) findViewById(R.id.videoHolder);
        this.buttonHolder = (RelativeLayout) findViewById(R.id.buttonHolder);
        this.viewHoldesr = (RelativeLayout) findViewById(R.id.viewHolder);
        // Saved before any orientation change replaces them, so switching back to portrait can
        // reapply the layout's original params.
        this.oldLayoutParams = this.videoHolder.getLayoutParams();
    }
}
