/*
 * Keeps a pool of ExoPlayer instances keyed by string ids, shared through one manager from
 * getInstance and driven by a Lifecycle. Callers build or reload a player with getOrCreatePlayer,
 * then start it with playById, which records its key in pos. The observer's pause and resume calls
 * reach only recorded keys, and onDestroy releases every player and drops the singleton.
 */
package com.selrevel.refactor.mainfeed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.MimeTypes

class VideoPlayerManager(private val context: Context, lifecycle: Lifecycle) {

    /**
     * Players stay in this map until releaseAll, which is the only place where they are released.
     */
    val players = mutableMapOf<String, ExoPlayer>()

    // ids of the players that have been started
    private val pos = mutableSetOf<String>()

    private val TAG = "PlayerManager"

    companion object {
        @Volatile
        private var INSTANCE: VideoPlayerManager? = null

        /**
         * The volatile read skips the lock once the manager is built, and the second check inside
         * synchronized stops two threads from each building one. The application context is stored
         * rather than the caller's context.
         */
        fun getInstance(context: Context, lifecycle: Lifecycle): VideoPlayerManager =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: VideoPlayerManager(context.applicationContext, lifecycle).also { INSTANCE = it }
            }
    }

    init {
        lifecycle.addObserver(MyLifecycleObserver())
    }

    fun createMediaItem(videoUrl: Uri): MediaItem {
        val url = videoUrl
        Log.d(TAG, "Video URL: $url")

        // The choice depends on the suffix of the full URI string. ".../clip.mp4" gets the MP4
        // type and ".../index.m3u8" the HLS type. ".../clip.mp4?t=1", or any other ending, goes to
        // fromUri with no MIME type set.
        return when {
            url.toString().endsWith(".mp4") -> MediaItem.Builder()
                .setUri(videoUrl)
                .setMimeType(MimeTypes.APPLICATION_MP4)
                .build()

            url.toString().endsWith(".m3u8") -> MediaItem.Builder()
                .setUri(videoUrl)
                .setMimeType(MimeTypes.APPLICATION_M3U8)
                .build()

            else -> MediaItem.fromUri(videoUrl)
        }

    }

    fun getOrCreatePlayer(key: String, videoUrl: Uri): ExoPlayer {

        // A reused player keeps its repeat, scaling and volume settings. Only its media is
        // replaced and prepared again, so a key can be pointed at a new URL.
        if (players.containsKey(key)) {
            val existingPlayer = players[key]
            existingPlayer!!.setMediaItem(createMediaItem(videoUrl))
            existingPlayer.prepare()
            return existingPlayer
        }

        val player = ExoPlayer.Builder(context).build()
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        player.volume = 0f // Ensures video starts muted

        val mediaItem = createMediaItem(videoUrl)

        player.setMediaItem(mediaItem)
        player.prepare() // Preloads the media


        players[key] = player
        Log.d(TAG, "PlayerPoolSize: ${players.size}")
        return player
    }

    fun playById(key: String) {
        players[key]?.let { existingPlayer ->
            existingPlayer.playWhenReady = true
            existingPlayer.play()
            // A key is recorded only when a player exists for it, so pauseAll and playAll never
            // touch ids that were never started.
            pos.add(key)
            Log.d(TAG, "Play Video by ID $key")
        }
    }

    fun pauseById(key: String) {
        players[key]?.pause()
    }

    fun pauseAll() {
        // Only releaseAll removes keys from pos, so a player paused through pauseById is still
        // resumed by playAll.
        pos.forEach { key ->
            players[key]?.let { existingPlayer ->
                Log.d(TAG, "Pause Video in $key")
                if (existingPlayer.playWhenReady)
                    existingPlayer.playWhenReady = false
            }
        }
    }

    fun releaseAll() {
        Log.d(TAG, "Release All Players")
        players.values.forEach { it.release() }
        players.clear()
        pos.clear()
    }

    fun playAll() {
        pos.forEach { key ->
            players[key]?.let { existingPlayer ->
                Log.d(TAG, "Play Video in $key")
                if (!existingPlayer.isPlaying)
                    existingPlayer.playWhenReady = true
            }
        }
    }

    inner class MyLifecycleObserver : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            Log.d(TAG, "onResume")
            playAll()
        }

        override fun onPause(owner: LifecycleOwner) {
            Log.d(TAG, "onPause")
            pauseAll()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            Log.d(TAG, "onDestroy")
            releaseAll()
            owner.lifecycle.removeObserver(this)
            // The singleton is cleared only when it is this manager, so the next getInstance
            // builds a fresh one and a newer manager is left alone.
            synchronized(VideoPlayerManager) {
                if (INSTANCE === this@VideoPlayerManager) INSTANCE = null
            }
        }
    }

}
