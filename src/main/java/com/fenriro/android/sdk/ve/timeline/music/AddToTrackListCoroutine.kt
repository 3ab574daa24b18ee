/*
 * Adds a track to the music timeline at the current playback position. It finds a free timeline
 * index and works out the clip length from the track's end time or the room left there. It drops
 * the clip if that is below the configured minimum, and otherwise adjusts it for the current speed
 * effects. The clip is pushed to the timeline on the main dispatcher first, then rebuilt with wave
 * data and passed to addEffectIfAllowed on the main dispatcher.
 */
package com.fenriro.android.sdk.ve.timeline.music

import android.os.ParcelUuid
import com.fenriro.sdk.core.data.TrackData
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import kotlinx.coroutines.withContext
import app.media.Dispatchers
import gl.render.FadeEffect
import app.editor.util.withSpeedEffects
import java.util.UUID

internal suspend fun MusicEditorViewModel.addToTrackListCoroutine(trackData: TrackData) {
    // A null position is treated as 0 ms, so the clip goes at the timeline start.
    val positionMs = (positionData.value ?: 0).toLong()

    val fullTrackDurationMs = musicDataExtractor.getDurationMs(trackData.localUri)

    // With no free index, nothing is added and currentMusicEffect is left unchanged.
    val searchIndex = findFreeTimelineIndex(getEffects(), positionMs, musicEditorConfig.minAudioDurationMs)
        ?: return

    val lastTrack = getEffects().find { it.uuid.uuid == trackData.id }

    // A track that is already on the timeline gets a new id for the added copy
    val uuid = if (lastTrack != null) UUID.randomUUID() else trackData.id

    val durationTrackMs =
        if (trackData.hasEndTime()) trackData.getDurationMs() else getAvailableDurationMs(
            searchIndex,
            positionMs,
            fullTrackDurationMs
        )

    // For example, a minimum of 1000 ms and a duration of 800 ms returns here with nothing added.
    if (durationTrackMs < musicEditorConfig.minAudioDurationMs) {
        return
    }

    val addEffectCandidate = EditorMusicEffect(
        ParcelUuid(uuid),
        trackData.localUri,
        durationTrackMs,
        trackData.fromMs,
        positionMs,
        1f,
        searchIndex,
        trackData.localUri,
        durationTrackMs,
        null,
        FadeEffect.NONE,
        trackData.title,
        fullTrackDurationMs,
        null,
        MusicEffectType.TRACK,
        trackData.artist
    ).withSpeedEffects(effectsRepository.getEffects()?.speedStack.orEmpty())

    // A track that is already on the timeline keeps pointing at its existing effect, not the new
    // copy.
    currentMusicEffect = lastTrack ?: addEffectCandidate

    withContext(Dispatchers.mainDispatcher()) {
        MusicEditorViewModel.updateEffectInTimeline(this@addToTrackListCoroutine, addEffectCandidate)
    }

    // Wave data is loaded only after the candidate is shown, so the timeline updates before this
    // load finishes.
    val effect = MusicEditorViewModel.getMusicEffectWithWaveData(this, addEffectCandidate)

    withContext(Dispatchers.mainDispatcher()) {
        addEffectIfAllowed(effect)
    }
}
