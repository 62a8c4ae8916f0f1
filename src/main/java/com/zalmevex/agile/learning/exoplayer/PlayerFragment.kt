/*
 * Plays one progressive media URL in an ExoPlayer view, sending the token as an "Authorization"
 * header on every HTTP request, and reports events to the host activity as PlayerInterface
 * bundles. onCreateView reads the arguments given to newInstance. The player is built in onStart
 * on API 24+ and in onResume on older versions, and released in onStop or onPause to match.
 * releasePlayer saves the position, window and play state so the next initializePlayer resumes
 * there. When forward seeking is disabled, a custom ControlDispatcher and scrub listener refuse
 * seeks past the current position.
 */
package com.zalmevex.agile.learning.exoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.View.SYSTEM_UI_FLAG_LOW_PROFILE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zalmevex.agile.learning.R
import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource

class PlayerFragment : Fragment(), Player.EventListener, TimeBar.OnScrubListener {
    /**
     * Window index saved by releasePlayer and restored by the seekTo in initializePlayer.
     */
    private var currentWindow: Int = 0

    /**
     * True after the fullscreen icon has requested landscape; only the icon's click listener flips
     * it.
     */
    var fullscreen = false

    private var playWhenReady = true

    /**
     * Start position in milliseconds: seeded from ARG_SEEK, then overwritten by releasePlayer so
     * that a restart resumes where playback stopped.
     */
    private var playBackPosition: Long = 0L

    /**
     * When true, the controller accepts only seeks to earlier positions.
     */
    private var isForwardSeekDisabled: Boolean = false

    /**
     * updateProgress, onScrubStart and onPlayerStateChanged read this directly, so they assume
     * initializePlayer has already run.
     */
    private lateinit var player: SimpleExoPlayer

    private lateinit var url: String

    private lateinit var token: String

    private lateinit var playerInterface: PlayerInterface

    companion object {

        @JvmStatic
        fun newInstance(bundle: Bundle) =
            PlayerFragment().apply {
                arguments = bundle
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement PlayerInterface, because every event this fragment
            // raises goes to it; a failed cast is rethrown as IllegalArgumentException.
            playerInterface = context as PlayerInterface
        } catch (e: Exception) {
            throw IllegalArgumentException(activity?.localClassName + " must implement onSomeEventListener")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both orientations set the same MATCH_PARENT size, so the player fills its parent either
        // way; the cast requires that parent to be a FrameLayout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val params = requireView().findViewById<PlayerView>(R.id.video_view).layoutParams as FrameLayout.LayoutParams
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            requireView().findViewById<PlayerView>(R.id.video_view).layoutParams = params
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val params = requireView().findViewById<PlayerView>(R.id.video_view).layoutParams as FrameLayout.LayoutParams
            params.width = FrameLayout.LayoutParams.MATCH_PARENT
            params.height = FrameLayout.LayoutParams.MATCH_PARENT
            requireView().findViewById<PlayerView>(R.id.video_view).layoutParams = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.lnd_activity_player, container, false)
        // Missing arguments fall back to an empty URL and token, position zero and seeking
        // allowed; with an empty URL, initializePlayer skips preparing any media.
        url = arguments?.getString(ARG_URL, "") ?: ""
        token = arguments?.getString(AUTHORIZATION, "") ?: ""
        playBackPosition = arguments?.getLong(ARG_SEEK, 0L) ?: 0L
        isForwardSeekDisabled = arguments?.getBoolean(IS_FORWARD_SEEK_DISABLED, false) ?: false
        // Asks the host to show its toolbar with the title passed under ARG_SCREEN_TITLE before
        // the view is returned.
        Bundle().apply {
            putString(ARG_ACTION, SHOW_TOOLBAR)
            putString(ARG_SCREEN_TITLE, arguments?.getString(ARG_SCREEN_TITLE, ""))
            playerInterface.onPlayerActionPerformed(this)
        }
        return view
    }

    private fun buildMediaSource(uri: Uri): MediaSource {

        // Each data source is a fresh DefaultHttpDataSource carrying the token in its default
        // request properties; the properties BaseFactory passes in are not used.
        val factory = object : HttpDataSource.BaseFactory() {
            override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties) : HttpDataSource {
                val dataSourceFactory =  DefaultHttpDataSourceFactory("exoplayer-codelab").apply {
                    // token is read when the data source is created, after onCreateView has filled
                    // it.
                    this.defaultRequestProperties.set(AUTHORIZATION, token)
                }
                return dataSourceFactory.createDataSource()
            }
        }

        return ProgressiveMediaSource.Factory(factory).createMediaSource(uri)
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // Runs on every onResume; with immersive sticky, swiping shows the bars only briefly
        // before they hide again.
        requireView().findViewById<PlayerView>(R.id.video_view).systemUiVisibility = (
                // Hide the nav bar, status bar, and into full screen mode
                SYSTEM_UI_FLAG_LOW_PROFILE
                        or SYSTEM_UI_FLAG_FULLSCREEN
                        or SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
    }

    private fun initializePlayer() {
        // Each call builds a new player; the lifecycle pairing releases the previous one first.
        player = SimpleExoPlayer.Builder(activity as Context).build()
        player.addListener(this)
        requireView().findViewById<PlayerView>(R.id.video_view).player = player
        // Toggles fullscreen by switching the icon and the requested orientation
        requireView().findViewById<PlayerView>(R.id.video_view).findViewById<ImageView>(R.id.fullscreen_icon).setOnClickListener {
            // The icon shows the next action: "enter" while in portrait, "exit" while in
            // landscape.
            if (fullscreen) {
                requireView().findViewById<ImageView>(R.id.fullscreen_icon).setImageDrawable(
                    activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.exo_icon_fullscreen_enter
                        )
                    }
                )
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                fullscreen = false
            } else {
                requireView().findViewById<ImageView>(R.id.fullscreen_icon).setImageDrawable(
                    activity?.let {
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.exo_icon_fullscreen_exit
                        )
                    }
                )
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                fullscreen = true
            }
        }
        // The scrub listener and this dispatcher together block seeking forward.
        if (this.isForwardSeekDisabled) {
            requireView().findViewById<DefaultTimeBar>(R.id.exo_progress).addListener(this)
            requireView().findViewById<PlayerView>(R.id.video_view).useController = true
            requireView().findViewById<PlayerView>(R.id.video_view).controlDispatcher =
                object : ControlDispatcher {
                    override fun dispatchSeekTo(
                        player: Player,
                        windowIndex: Int,
                        positionMs: Long
                    ): Boolean {
                        // Returning false drops the seek: at 30000 ms, a request for 45000 ms is
                        // ignored and one for 10000 ms is performed.
                        if (positionMs >= player.currentPosition) return false
                        player.seekTo(windowIndex, positionMs)
                        return true
                    }

                    override fun dispatchSetPlayWhenReady(
                        player: Player,
                        playWhenReady: Boolean
                    ): Boolean {
                        // Play and pause pass through, while repeat, shuffle and stop are refused
                        // by returning false.
                        player.playWhenReady = playWhenReady
                        return true
                    }

                    override fun dispatchSetRepeatMode(player: Player, repeatMode: Int): Boolean {
                        return false
                    }

                    override fun dispatchSetShuffleModeEnabled(
                        player: Player,
                        shuffleModeEnabled: Boolean
                    ): Boolean = false

                    override fun dispatchStop(player: Player, reset: Boolean): Boolean = false
                }
        }
        // The play state and start position are set before prepare is called with resetPosition
        // and resetState false, so the seek is kept instead of restarting at zero.
        if (url.isNotBlank()) {
            val uri = Uri.parse(url)
            val mediaSource = buildMediaSource(uri)
            player.playWhenReady = playWhenReady
            player.seekTo(currentWindow, playBackPosition)
            player.prepare(mediaSource, false, false)
        }
    }

    /**
     * Enables or disables the time bar, then moves both the bar and the player to currentPosition.
     */
    private fun seekController(timeBar: TimeBar, isEnabled: Boolean, currentPosition: Long) {
        timeBar.isEnabled = isEnabled
        timeBar.setPosition(currentPosition)
        player.seekTo(currentPosition)
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        // Before API 24, onPause released the player, so it is rebuilt on every resume; from API
        // 24 onStart builds it, and this only covers a player that was never built.
        if ((Build.VERSION.SDK_INT < 24 || !::player.isInitialized)) {
            initializePlayer()
        }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with the releasePlayer call in onStop.
        if (Build.VERSION.SDK_INT >= 24) {
            initializePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT >= 24) {
            releasePlayer()
        }
        try {
            // Leaving the screen while in landscape forces the activity back to portrait; any
            // exception here is ignored.
            if (resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE) (activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT < 24) {
            releasePlayer()
        }
    }

    fun releasePlayer() {
        if (::player.isInitialized) {
            // Saves the state that initializePlayer reapplies; the released player stays assigned,
            // so isInitialized remains true.
            playWhenReady = player.playWhenReady
            playBackPosition = player.currentPosition
            currentWindow = player.currentWindowIndex
            player.release()
        }
    }

    fun updateProgress() {
        Bundle().apply {
            putString(ARG_ACTION, UPDATE_PROGRESS)
            // The content position is read before releasePlayer runs, and the host receives it
            // under ARG_DATA with UPDATE_PROGRESS.
            putLong(ARG_DATA, player.contentPosition)
            releasePlayer()
            playerInterface.onPlayerActionPerformed(this)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) {
            Bundle().apply {
                putString(ARG_ACTION, MEDIA_COMPLETED)
                playerInterface.onPlayerActionPerformed(this)
            }
        } else if (playbackState == Player.STATE_READY) {
            // MEDIA_LOADED is sent only while playing with seeking unrestricted; READY can recur,
            // for example after buffering, so the host may receive it more than once.
            if (this.player.playWhenReady && !this.isForwardSeekDisabled) {
                Bundle().apply {
                    putString(ARG_ACTION, MEDIA_LOADED)
                    playerInterface.onPlayerActionPerformed(this)
                }
            }
        }
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {}

    override fun onScrubMove(timeBar: TimeBar, position: Long) {}

    /**
     * Only registered when forward seeking is disabled. Grabbing the bar ahead, say at 45000 ms
     * while playing at 30000 ms, disables the bar and snaps back to 30000; grabbing at or behind
     * the current position enables it and seeks there.
     */
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        if (player.currentPosition < position) {
            seekController(timeBar, false, player.currentPosition)
        } else {
            seekController(timeBar, true, position)
        }
    }
}
