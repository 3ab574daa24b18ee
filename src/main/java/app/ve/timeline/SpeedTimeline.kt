package app.ve.timeline

import app.timeline.SpeedTimedEffect

/**
 * Maps a position on the recorded timeline to the position it plays at once the speed effects are
 * applied: each part of [0, positionMs) that a speed effect covers lasts its length divided by the
 * effect's speed (0.5 plays twice as long, 2.0 half as long); the rest plays as recorded. Effect
 * bounds are their timeline totals, in the same unit as the position.
 */
fun interpolateSpeedTimeUs(effects: Iterable<SpeedTimedEffect>, positionMs: Long): Long {
    var adjusted = positionMs.toDouble()
    for (effect in effects) {
        val speed = effect.getSpeed()
        if (speed <= 0f) continue
        val covered = minOf(positionMs, effect.endTotal.toLong()) - effect.startTotal.toLong()
        if (covered > 0) adjusted += covered / speed.toDouble() - covered
    }
    return Math.round(adjusted)
}
