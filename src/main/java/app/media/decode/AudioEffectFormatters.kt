package app.media.decode

import android.os.ParcelUuid
import app.playback.audio.EffectInfo2
import app.timeline.SpeedTimedEffect
import com.fenriro.sdk.core.domain.Rational

/*
 * The audio formatter builders of the export, as the Kotlin callers name them. The first commit
 * holds them only in the Java facade app/ve/flow/observers/MediaHelpers (with the editor's
 * fragment lookups, which keep it out of the build); these are the same rules.
 */

/** Groups the formatters by effect uuid, in first-seen order; each group becomes a pipeline sorted by start. */
fun groupByUuid(formatters: List<FormatterInfo>): Map<ParcelUuid, AudioFormatterPipeline> =
    formatters.groupBy { it.uuid }
        .filterValues { it.isNotEmpty() }
        .mapValues { (_, group) -> AudioFormatterPipeline(group.sortedWith(EntryConverter())) }

/**
 * Each effect yields up to two afade formatters (times in seconds over 1000), so an effect with
 * both fades at 0 gets no entry. The fade-out ends at the normal-speed duration.
 */
fun buildFadeEffects(effects: List<EffectInfo2>): Map<ParcelUuid, EffectGroupBase> =
    groupByUuid(effects.flatMap { effect ->
        buildList {
            val fadeInMs = effect.fadeEffect!!.fadeInDurationMs
            if (fadeInMs != 0L) {
                add(FormatterInfo(effect.uuid!!, Rational(0), Rational(fadeInMs, 1000), "afade=t=in:d=${fadeInMs}ms"))
            }
            val fadeOutMs = effect.fadeEffect!!.fadeOutDurationMs
            if (fadeOutMs != 0L) {
                val fadeStartMs = effect.normalSpeedEffectDurationMs - fadeOutMs
                add(
                    FormatterInfo(
                        effect.uuid!!, Rational(fadeStartMs, 1000), Rational(Long.MAX_VALUE),
                        "afade=t=out:st=${fadeStartMs}ms:d=${fadeOutMs}ms"
                    )
                )
            }
        }
    })

/**
 * One atempo formatter per speed range and overlapping effect, visited in SpeedComparator order;
 * start is relative to the effect (at least 0), end is capped at the effect's duration.
 */
fun buildTempoEffects(effects: List<EffectInfo2>, speed: Iterable<SpeedTimedEffect>): Map<ParcelUuid, EffectGroupBase> =
    groupByUuid(speed.sortedWith(SpeedComparator()).flatMap { speedEffect ->
        effects.mapNotNull { effect ->
            val effectEndMs = effect.startOnTimelineMs + effect.normalSpeedEffectDurationMs
            if (speedEffect.endTotal < effect.startOnTimelineMs || effectEndMs < speedEffect.startTotal) {
                null
            } else {
                FormatterInfo(
                    effect.uuid!!,
                    Rational((speedEffect.startTotal - effect.startOnTimelineMs).coerceAtLeast(0L), 1000),
                    Rational(
                        (speedEffect.endTotal - effect.startOnTimelineMs).coerceAtMost(effect.normalSpeedEffectDurationMs),
                        1000
                    ),
                    "atempo=${speedEffect.getSpeed()}"
                )
            }
        }
    })
