// Stand-in for ExoPlayer 2.x (com.google.android.exoplayer2, not served by Maven at 2.x): a media
// player's controls and states. Only the members the learning SDK calls.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3, STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }
    }

    void addListener(EventListener listener);

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    long getCurrentPosition();

    long getContentPosition();

    long getDuration();

    int getCurrentWindowIndex();

    void seekTo(long positionMs);

    void seekTo(int windowIndex, long positionMs);

    void release();
}
