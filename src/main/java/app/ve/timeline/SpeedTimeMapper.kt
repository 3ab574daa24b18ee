package app.ve.timeline

import app.timeline.SpeedTimedEffect

/**
 * Maps lengths on the recorded timeline to the lengths they play at once speed effects apply.
 */
object SpeedTimeMapper {

    /**
     * The played length of the part of the timeline that starts at [startMs] and lasts
     * [durationMs] at normal speed: where it ends once the speed effects apply minus where it
     * starts.
     */
    fun mapDuration(speedEffects: List<SpeedTimedEffect>, durationMs: Long, startMs: Long): Long =
        interpolateSpeedTimeUs(speedEffects, startMs + durationMs) - interpolateSpeedTimeUs(speedEffects, startMs)
}
