// Stand-in for ExoPlayer 2.x's SimpleExoPlayer (not served by Maven): a Player over
// android.media.MediaPlayer, one window, streaming the media source's URI with its request headers.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays a single window through android.media.MediaPlayer instead of ExoPlayer's renderers, so the
 * window index is always 0. Errors are reported only as a return to STATE_IDLE.
 */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final MediaPlayer media = new MediaPlayer();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean playWhenReady, prepared;
    private int state = STATE_IDLE;
    private long pendingSeek;

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
        media.setOnPreparedListener(mp -> {
            prepared = true;
            if (pendingSeek > 0) mp.seekTo((int) pendingSeek);
            if (playWhenReady) mp.start();
            setState(STATE_READY);
        });
        media.setOnCompletionListener(mp -> setState(STATE_ENDED));
        // The library also reports the failure through onPlayerError; here listeners only see the
        // state change to STATE_IDLE.
        media.setOnErrorListener((mp, what, extra) -> { setState(STATE_IDLE); return true; });
    }

    /** Prepares the source; without resetPosition the position set by seekTo is kept. */
    public void prepare(MediaSource source, boolean resetPosition, boolean resetState) {
        try {
            if (resetPosition) pendingSeek = 0;
            media.reset();
            prepared = false;
            // resetState is ignored here.
            media.setDataSource(context, source.getUri(), source.getRequestHeaders());
            setState(STATE_BUFFERING);
            media.prepareAsync();
        } catch (Exception e) {
            setState(STATE_IDLE);
        }
    }

    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        media.setDisplay(holder);
    }

    private void setState(int state) {
        this.state = state;
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    public int getPlaybackState() {
        return state;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady && state == STATE_READY) media.start();
            else if (!playWhenReady && media.isPlaying()) media.pause();
        }
        for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public long getCurrentPosition() {
        return prepared ? media.getCurrentPosition() : pendingSeek;
    }

    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // Before preparation this gives 0, where the library gives C.TIME_UNSET for an unknown
        // duration.
        return prepared ? media.getDuration() : 0;
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public void seekTo(long positionMs) {
        pendingSeek = positionMs;
        if (prepared) media.seekTo((int) positionMs);
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        seekTo(positionMs);
    }

    @Override
    public void release() {
        prepared = false;
        media.release();
    }
}
