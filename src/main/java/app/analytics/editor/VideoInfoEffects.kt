package app.analytics.editor

import app.editor.export.VideoInfo
import app.timeline.TimedEffect

/**
 * The visual and speed effects of every video, in order; the export mapper filters them by
 * drawable type (3 is speed).
 */
internal fun List<VideoInfo>.extractEffects(): List<TimedEffect<*>> =
    flatMap { info -> info.effects.visualStack + info.effects.speedStack }
