/*
 * Describes a timed effect by a class-name string, an int type and text, plus its timeline start
 * and length.
 */
package com.fenriro.sdk.veui.domain

import androidx.annotation.Keep

@Keep
data class SerializableTimedEffectParams(
    val drawableClassName: String,
    override val startOnTimelineMs: Long,
    override val effectDurationMs: Long,
    val type: Int,
    val additionalInfo: String
) : SerializableEffectParams
