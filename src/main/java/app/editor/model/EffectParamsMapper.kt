package app.editor.model

import com.fenriro.sdk.ve.effects.Effects
import com.fenriro.sdk.veui.domain.SerializableMusicEffectParams
import com.fenriro.sdk.veui.domain.SerializableObjectEffectParams
import com.fenriro.sdk.veui.domain.SerializableTimedEffectParams
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import app.timeline.TimedEffect
import app.playback.audio.EffectInfo2
import gl.render.NamedEffectSource

/**
 * Effects of an unhandled subtype, or whose image save returns no uri, are dropped. The result can
 * be shorter than the input, and kept effects stay in input order.
 */
fun toObjectEffectParams(
    sourceEffects: Iterable<ObjectEffect>,
    sessionHelper: EditorSessionHelper
): List<SerializableObjectEffectParams> {
    val result = mutableListOf<SerializableObjectEffectParams>()

    sourceEffects.forEach { effect ->
        toObjectEffectParam(effect, sessionHelper)
            ?.let { result.add(it) }
    }

    return result
}

fun toObjectEffectParam(
    effect: ObjectEffect,
    sessionHelper: EditorSessionHelper
): SerializableObjectEffectParams? {
    // Returns null for any other subtype or when the image save yields no uri. Callers must treat
    // null as "skip".
    return when (effect) {
        is ObjectEffect.c -> {
            // The image is saved first because the params carry its uri.
            val uri = sessionHelper
                .saveCoverImage(
                    effectId = effect.uuid,
                    bitmap = effect.n,
                    false
                ) ?: return null

            SerializableObjectEffectParams.c(
                effect.uuid,
                effect.a(),
                effect.startOnTimelineMs,
                effect.effectDurationMs,
                effect.timelineIndex,
                effect.b(),
                uri,
                effect.m
            )
        }
        is ObjectEffect.b -> {
            SerializableObjectEffectParams.b(
                effect.uuid,
                effect.a(),
                effect.startOnTimelineMs,
                effect.effectDurationMs,
                effect.timelineIndex,
                effect.b(),
                effect.m,
                effect.o,
                effect.n,
                effect.p
            )
        }
        is ObjectEffect.BlurEffect -> {
            val uri = sessionHelper.saveThumbnailImage(effect.uuid, effect.q, true)
                ?: return null

            SerializableObjectEffectParams.a(
                effect.uuid,
                effect.a(),
                effect.startOnTimelineMs,
                effect.effectDurationMs,
                effect.timelineIndex,
                effect.b(),
                effect.n,
                effect.o,
                effect.p.toString(),
                uri,
                effect.r
            )
        }
        else -> null
    }
}

fun toTimedEffectParams(effects: List<TimedEffect<*>>): List<SerializableTimedEffectParams> {
    return effects.map { timedEffect ->
        val effect = timedEffect.drawable

        // Duration is end minus start, e.g. 1500 to 4000 gives 2500. It is not clamped, so an end
        // before the start gives a negative value. Effects that are not a NamedEffectSource get an
        // empty uri string.
        SerializableTimedEffectParams(
            effect.javaClass.simpleName,
            timedEffect.startTimeMs,
            timedEffect.endTimeMs - timedEffect.startTimeMs,
            effect.getType(),
            if (effect is NamedEffectSource) effect.uri.toString() else ""
        )
    }
}

/**
 * Builds the same params as toTimedEffectParams. The type filter applies only to what I0 yields
 * from effects.a, and effects.b goes into e0 unfiltered.
 */
fun effectsToTimedEffectParams(effects: Effects): List<SerializableTimedEffectParams> {
    return a0.f.j.I0(effects.a)
        .filterNot { visualEffect ->
            // skip effects of these render types
            when (visualEffect.drawable.getType()) {
                7,
                2,
                0,
                10 -> true
                else -> false
            }
        }
        .let { a0.f.j.e0(it, effects.b) }
        .map { timedEffect ->
            val effect = timedEffect.drawable

            SerializableTimedEffectParams(
                effect.javaClass.simpleName,
                timedEffect.startTimeMs,
                timedEffect.endTimeMs - timedEffect.startTimeMs,
                effect.getType(),
                if (effect is NamedEffectSource) effect.uri.toString() else ""
            )
        }
}

fun toMusicEffectParams(sourceEffects: Iterable<EffectInfo2>): List<SerializableMusicEffectParams> {
    // Only EditorMusicEffect entries are kept; any other EffectInfo2 is skipped without error. The
    // filter graph is null when no equalizer effect is set.
    return sourceEffects.filterIsInstance<EditorMusicEffect>()
        .map { effect ->
            SerializableMusicEffectParams(
                effect.uuid,
                effect.sourceUri,
                effect.playUri,
                effect.equalizerEffect?.filterGraph,
                effect.effectDurationMs,
                effect.startOnSourceMs,
                effect.startOnTimelineMs,
                effect.volume,
                effect.timelineIndex,
                effect.sourceTitle,
                effect.sourceDurationMs,
                effect.type,
                effect.normalSpeedEffectDurationMs,
                effect.initialUri,
                effect.sourceArtist,
                effect.fadeEffect
            )
        }
}
