/*
 * Describes one music clip on a timeline: its source, play and initial URIs, offset into the
 * source, start and length on the timeline, volume, fade and optional equalizer filter.
 */
package com.fenriro.sdk.veui.domain

import android.net.Uri
import android.os.ParcelUuid
import androidx.annotation.Keep
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import gl.render.FadeEffect

/**
 * effectDurationMs and startOnTimelineMs override SerializableEffectParams members; only
 * sourceArtist has a default, null, so callers may omit it.
 */
@Keep
data class SerializableMusicEffectParams(
    val uuid: ParcelUuid,
    val sourceUri: Uri,
    val playUri: Uri,
    val equalizerEffectFilter: String?,
    override val effectDurationMs: Long,
    val startOnSourceMs: Long,
    override val startOnTimelineMs: Long,
    val volume: Float,
    val timelineIndex: Int,
    val sourceTitle: String,
    val sourceDurationMs: Long,
    val type: MusicEffectType,
    val normalSpeedEffectDurationMs: Long,
    val initialUri: Uri,
    val sourceArtist: String? = null,
    val fadeEffect: FadeEffect
): SerializableEffectParams
