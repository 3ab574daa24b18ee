/*
 * Formats timed effects as one-line debug strings, and joins a list of them one per line, for
 * logging.
 */
@file:JvmName("TimedEffectKt")

package com.fenriro.sdk.ve.effects

import unnamed.SpeedEffect
import com.fenriro.sdk.ve.effects.TimedEffect
import unnamed.VisualEffect

fun TimedEffect.debugString(): String {
    // The middle field is start-->duration, not an end time: index 2, start 1000 and duration 500
    // give (2:1000-->500)ms.
    return if (this is VisualEffect) {
        // Types 0, 1 and 8 show the label and 4 shows mask; any other type shows its number, e.g.
        // type=3.
        val type = when (info.type) {
            0 -> label
            1 -> label
            4 -> "mask"
            8 -> label
            else -> "type=${info.type}"
        }
        "$type/${uuid.uuid}/($timelineIndex:${startOnTimelineMs}-->${effectDurationMs})ms/show=$attachToTimeline"
    } else if (this is SpeedEffect) {
        "time/${uuid.uuid}/($timelineIndex:${startOnTimelineMs}-->${effectDurationMs})ms/show=$attachToTimeline"
    } else {
        val name = javaClass.simpleName
        "$name/${uuid.uuid}/($timelineIndex:${startOnTimelineMs}-->${effectDurationMs})ms/show=$attachToTimeline"
    }
}

fun List<TimedEffect>.debugPretty(): String {
    return joinToString("\n") { it.debugString() }
}
