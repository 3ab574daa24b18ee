/*
 * Placement of one audio clip: source range and play start, normal and current timeline bounds,
 * volume, and whether speed effects apply.
 */
package app.playback.timeline.audio

import com.fenriro.sdk.core.domain.Rational

data class SingleAudioParams(
    val sourceStartSec: Rational,
    val playStartSec: Rational,
    val sourceEndSec: Rational,
    val timelineNormalStartSec: Rational,
    val timelineStartSec: Rational,
    val timelineEndSec: Rational,
    val volume: Float,
    val isSpeedAffected: Boolean,
)
