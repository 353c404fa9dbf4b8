// Stand-in for the YouTube Android Player API's YouTubePlayer: the one player call, its listener and provider
// types; no player is ever made here.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    /**
     * Both methods default to doing nothing here; in the real listener they are abstract.
     */
    interface OnInitializedListener {
        default void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored) {
        }

        default void onInitializationFailure(Provider provider, YouTubeInitializationResult result) {
        }
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }
}
