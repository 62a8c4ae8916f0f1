// Stand-in for ExoPlayer 2.x (not served by Maven): a seek bar showing the position in the media.
package com.google.android.exoplayer2.ui;

public interface TimeBar {
    interface OnScrubListener {
        void onScrubStart(TimeBar timeBar, long position);

        void onScrubMove(TimeBar timeBar, long position);

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }

    void addListener(OnScrubListener listener);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    void setPosition(long position);

    void setDuration(long duration);
}
