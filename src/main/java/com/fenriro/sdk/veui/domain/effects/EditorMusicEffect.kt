/*
 * Holds one music clip on the editor timeline as an immutable value: its source, timing on source
 * and timeline, volume, fade, and optional equalizer and waveform data.
 */
package com.fenriro.sdk.veui.domain.effects

import android.net.Uri
import android.os.ParcelUuid
import androidx.annotation.Keep
import app.playback.audio.EffectInfo2
import app.jallalio.timeline.TimelineEffect
import com.fenriro.sdk.core.domain.SoundRawData
import gl.render.FadeEffect
import gl.render.FilterGraphProvider

@Keep
data class EditorMusicEffect(
    override val uuid: ParcelUuid,
    override val sourceUri: Uri,
    override val effectDurationMs: Long,
    override val startOnSourceMs: Long,
    override val startOnTimelineMs: Long,
    override val volume: Float,
    override val timelineIndex: Int,
    override val playUri: Uri,
    override val normalSpeedEffectDurationMs: Long,
    val equalizerEffect: FilterGraphProvider?,
    override val fadeEffect: FadeEffect,
    val sourceTitle: String,
    val sourceDurationMs: Long,
    val waveData: SoundRawData?,
    val type: MusicEffectType,
    val sourceArtist: String? = null,
    val initialUri: Uri = sourceUri
) : EffectInfo2, TimelineEffect
