package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API (its jar is not on any registry): the player handed
 * to OnInitializedListener, with the members the app calls.
 */
public interface YouTubePlayer {
    /** Loads and starts the video with this YouTube video id. */
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
