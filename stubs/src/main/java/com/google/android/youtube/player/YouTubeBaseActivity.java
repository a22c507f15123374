package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Stand-in for the YouTube Android Player API (its jar is not on any registry): the Activity base
 * class that screens hosting a YouTubePlayerView extend.
 */
public class YouTubeBaseActivity extends Activity {
}
