/*
 * Drives a group of music effect players together, one SingleMusicEffectPlayer per effect. prepare
 * replaces the whole group, and start, stop, setSpeed and restart are passed on to every current
 * player. The last requested speed is kept so that players created later begin at it. Each call is
 * logged both to Android Log and to the optional app logger.
 */
package com.fenriro.sdk.playback.internal.exoplayer

import android.content.Context
import android.util.Log
import unnamed.AppLogHolder
import unnamed.MusicEffect
import unnamed.MusicEffectPlayer
import unnamed.SingleInstanceRegistrar

internal class MusicEffectChoreographer(
    private val context: Context,
    private val tagSuffix: String
) {
    /**
     * The tag is built on first use without locking.
     */
    private val logTag by lazy(LazyThreadSafetyMode.NONE) {
        SingleInstanceRegistrar.concat("ExoPlayerImpl", tagSuffix)
    }
    private val players = arrayListOf<MusicEffectPlayer>()
    private var speed = 1.0f

    fun prepare(effects: ArrayList<MusicEffect>) {
        Log.d(logTag, "prepare")
        AppLogHolder.logger?.debug(logTag, "prepare")
        // Drop old players
        Log.d(logTag, "release")
        AppLogHolder.logger?.debug(logTag, "release")
        // Old players are released before the list is cleared; an empty effects list leaves no
        // players, so later calls do nothing.
        players.forEach { it.release() }
        players.clear()

        players.addAll(effects.map { SingleMusicEffectPlayer(context, it).apply { setSpeed(speed) } })
    }

    fun start(startFrom: Long) {
        val message = "start from = $startFrom"
        Log.d(logTag, message)
        AppLogHolder.logger?.debug(logTag, message)
        players.forEach { it.start(startFrom) }
    }

    fun stop() {
        Log.d(logTag, "stop")
        AppLogHolder.logger?.debug(logTag, "stop")
        players.forEach { it.stop() }
    }

    fun setSpeed(speed: Float) {
        val message = "setSpeed = $speed"
        Log.d(logTag, message)
        AppLogHolder.logger?.debug(logTag, message)
        // Stored before fanning out so a later prepare gives its new players this speed.
        this.speed = speed
        players.forEach { it.setSpeed(speed) }
    }

    fun restart() {
        Log.d(logTag, "restart")
        AppLogHolder.logger?.debug(logTag, "restart")
        players.forEach { it.restart() }
    }
}
