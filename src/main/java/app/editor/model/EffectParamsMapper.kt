/*
 * Converts the editor's effect objects into serializable parameter records for text, sticker and
 * blur overlays, for timed visual and speed effects, and for music effects. Object effects go
 * through toObjectEffectParam, which saves the text or blur bitmap through EditorSessionHelper
 * first and drops the effect when that save gives no URI. Timed effects become a class name,
 * start, duration, type code and, for named sources, a URI string. Music effects are filtered by
 * class and then copied field by field.
 */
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
 * The result can be shorter than the input. An effect is left out when its subtype is unsupported
 * or its image could not be saved, and the others keep their source order.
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
    // Any ObjectEffect subtype other than text, sticker or blur maps to null, so its caller skips
    // it.
    return when (effect) {
        is ObjectEffect.TextEffect -> {
            // The rendered text bitmap is stored as a cover image keyed by the effect's uuid. A
            // null URI ends the whole conversion with null instead of producing a Text record
            // without an image.
            val uri = sessionHelper
                .saveCoverImage(
                    id = effect.uuid,
                    coverImage = effect.bitmap,
                    false
                ) ?: return null

            SerializableObjectEffectParams.Text(
                effect.uuid,
                effect.coordinatesParams,
                effect.startOnTimelineMs,
                effect.effectDurationMs,
                effect.timelineIndex,
                effect.creationTimestampMs,
                uri,
                effect.appearanceParams
            )
        }
        is ObjectEffect.StickerEffect -> {
            // Stickers need no file written here. Their existing uri and hiResUrl are passed
            // through unchanged.
            SerializableObjectEffectParams.Sticker(
                effect.uuid,
                effect.coordinatesParams,
                effect.startOnTimelineMs,
                effect.effectDurationMs,
                effect.timelineIndex,
                effect.creationTimestampMs,
                effect.uri,
                effect.title,
                effect.isHiRes,
                effect.hiResUrl
            )
        }
        is ObjectEffect.BlurEffect -> {
            // The blur mask is written through saveThumbnailImage rather than saveCoverImage. As
            // with text, a failed save drops the effect.
            val uri = sessionHelper.saveThumbnailImage(effect.uuid, effect.maskBitmap, true)
                ?: return null

            // The blur type is serialized as its toString() text, not as the object itself.
            SerializableObjectEffectParams.Blur(
                effect.uuid,
                effect.coordinatesParams,
                effect.startOnTimelineMs,
                effect.effectDurationMs,
                effect.timelineIndex,
                effect.creationTimestampMs,
                effect.title,
                effect.titleIndex,
                effect.type.toString(),
                uri,
                effect.squareSize
            )
        }
        else -> null
    }
}

/**
 * The duration is subtracted before the conversion to Long. For example, a start of 1000 and an
 * end of 3500 give a duration of 2500. Sources that are not NamedEffectSource get an empty URI
 * string.
 */
fun toTimedEffectParams(effects: List<TimedEffect<*>>): List<SerializableTimedEffectParams> {
    return effects.map { timedEffect ->
        val effect = timedEffect.drawable

        SerializableTimedEffectParams(
            effect.javaClass.simpleName,
            timedEffect.startTotal.toLong(),
            (timedEffect.endTotal - timedEffect.startTotal).toLong(),
            effect.getType(),
            if (effect is NamedEffectSource) effect.uri.toString() else ""
        )
    }
}

/**
 * Builds the same params as toTimedEffectParams. The type filter applies only to the visual
 * effects; the speed effects are appended unfiltered.
 */
fun effectsToTimedEffectParams(effects: Effects): List<SerializableTimedEffectParams> {
    // The result lists the visual effects that pass the filter first, then every speed effect in
    // speedStack order.
    return effects.visualStack.toList()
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
        .let { it + effects.speedStack }
        .map { timedEffect ->
            val effect = timedEffect.drawable

            SerializableTimedEffectParams(
                effect.javaClass.simpleName,
                timedEffect.startTotal.toLong(),
                (timedEffect.endTotal - timedEffect.startTotal).toLong(),
                effect.getType(),
                if (effect is NamedEffectSource) effect.uri.toString() else ""
            )
        }
}

/**
 * Only elements that are EditorMusicEffect are kept, and any other EffectInfo2 is dropped. The
 * filter graph is null when the effect has no equalizer.
 */
fun toMusicEffectParams(sourceEffects: Iterable<EffectInfo2>): List<SerializableMusicEffectParams> {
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
