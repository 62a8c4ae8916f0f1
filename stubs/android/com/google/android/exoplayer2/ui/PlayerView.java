// Stand-in for ExoPlayer 2.x's PlayerView (not served by Maven): a SurfaceView the player draws the
// video on, with the controls the layout nests in the view over it (shown when useController): a tap
// plays/pauses, a nested TimeBar follows the position and seeks, every play/pause and seek going
// through the control dispatcher.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ControlDispatcher;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The controls come from views nested in this layout instead of the library's own inflated
 * controller.
 */
public class PlayerView extends FrameLayout {
    private final SurfaceView surface;
    private Player player;
    private boolean useController = true;
    private ControlDispatcher controlDispatcher = new ControlDispatcher() {
        @Override
        public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) { player.setPlayWhenReady(playWhenReady); return true; }
        @Override
        public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) { player.seekTo(windowIndex, positionMs); return true; }
        // The anonymous default dispatcher here refuses repeat, shuffle and stop by returning
        // false; the library's DefaultControlDispatcher carries them out.
        @Override
        public boolean dispatchSetRepeatMode(Player player, int repeatMode) { return false; }
        @Override
        public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) { return false; }
        @Override
        public boolean dispatchStop(Player player, boolean reset) { return false; }
    };
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            TimeBar bar = timeBar();
            if (player != null && bar != null) {
                bar.setDuration(player.getDuration());
                bar.setPosition(player.getCurrentPosition());
            }
            if (player != null) postDelayed(this, 1000);
        }
    };

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The library's PlayerView uses a touch to show or hide the controller; here a tap toggles
        // play and pause through the dispatcher.
        setOnClickListener(v -> {
            if (player != null && useController)
                controlDispatcher.dispatchSetPlayWhenReady(player, !player.getPlayWhenReady());
        });
    }

    private TimeBar timeBar() {
        return find(this);
    }

    private static TimeBar find(View view) {
        if (view instanceof TimeBar) return (TimeBar) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TimeBar bar = find(((android.view.ViewGroup) view).getChildAt(i));
                if (bar != null) return bar;
            }
        return null;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (player instanceof SimpleExoPlayer) ((SimpleExoPlayer) player).setVideoSurfaceHolder(surface.getHolder());
        TimeBar bar = timeBar();
        if (bar != null) bar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) { }
            @Override
            public void onScrubMove(TimeBar timeBar, long position) { }
            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (!canceled && PlayerView.this.player != null) controlDispatcher.dispatchSeekTo(PlayerView.this.player, 0, position);
            }
        });
        removeCallbacks(progress);
        post(progress);
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        // Hides or shows every child except the video surface, since no separate controller view
        // exists here.
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) != surface) getChildAt(i).setVisibility(useController ? VISIBLE : GONE);
    }

    public ControlDispatcher getControlDispatcher() {
        return controlDispatcher;
    }

    public void setControlDispatcher(ControlDispatcher dispatcher) {
        controlDispatcher = dispatcher;
    }
}
