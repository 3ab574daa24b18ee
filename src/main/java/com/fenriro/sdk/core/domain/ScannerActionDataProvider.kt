/*
 * Serves as an effect handler whose background, stop and interactive commands are all the same
 * one-item list holding "runScan()". The list ignores the params, is built on first use and is
 * shared across the three calls.
 */
package com.fenriro.sdk.core.domain

import app.media.effects.EffectHandler
import app.media.effects.EffectParams
import gl.render.ArEffectInfo
import kotlin.LazyThreadSafetyMode

class ScannerActionDataProvider(override val effectInfo: ArEffectInfo) : EffectHandler() {

    override fun backgroundCommands(params: EffectParams): List<String> {
        return scanAction
    }

    override fun stopCommands(params: EffectParams): List<String> {
        return scanAction
    }

    override fun interactiveCommands(params: EffectParams): List<String> {
        return scanAction
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the list should first be read from one thread.
     */
    private val scanAction: List<String> by lazy(LazyThreadSafetyMode.NONE) { listOf("runScan()") }
}
