package com.fenriro.android.sdk.ve.timeline.music

import android.annotation.SuppressLint
import androidx.core.net.toUri
import com.fenriro.sdk.veui.domain.effects.EditorMusicEffect
import com.fenriro.sdk.veui.domain.effects.MusicEffectType
import kotlinx.coroutines.withContext
import app.media.Dispatchers
import gl.render.FadeEffect
import app.editor.drafts.VoiceRecord
import app.editor.util.withSpeedEffects
import java.io.File

/**
 * String.format below uses the default locale, which this annotation permits.
 */
@SuppressLint("DefaultLocale")
internal suspend fun MusicEditorViewModel.addVoiceRecordToTrackListCoroutine(voiceRecord: VoiceRecord) {
    // Determine min segment duration in milliseconds
    val minEffectDurationMs = musicEditorConfig.minVoiceRecordingMs

    // Filter effects to include only voice recordings
    val voiceRecordsEffects = getEffects().filter {
        // Voice recordings are recognised only by "voice_record" in their source path.
        it.sourceUri.path?.contains("voice_record") == true
    }

    // Find the voice record with the greatest title (the format includes a number at the end)
    val lastVoiceRecord =
        voiceRecordsEffects.maxByOrNull { it.sourceTitle!! }


    // Extract the number from the last voice record title or default to 1
    val startNumber =
        lastVoiceRecord?.sourceTitle?.removePrefix("vr-")?.toInt()?.plus(1) ?: 1

    // Generate the title for the new voice record
    val generatedTitle = with(StringBuilder()) {
        append("vr-")
        // The number is zero-padded to two digits, so after "vr-07" the next title is "vr-08";
        // with no earlier recording it is "vr-01".
        append(String.format("%02d", startNumber))
    }.toString()


    // Create a file from the voice recording file path
    val file = File(voiceRecord.voiceRecordingFilepath)
    // A missing recording file is skipped silently, without reporting an error.
    if (!file.exists()) {
        // If the file doesn't exist, exit the function
        return
    }

    val uri = file.toUri()

    // When the sound data cannot be loaded, nothing is added to the timeline.
    val audioData = musicDataExtractor.loadSoundData(uri, true)
    if (audioData == null) {
        // If failed to load sound data, exit the function
        return
    }

    // Get the total duration of the audio file in milliseconds
    val durationMs = musicDataExtractor.getDurationMs(uri)

    // The starting position for the new voice record on the timeline
    val startPositionMs = voiceRecord.startPositionMs

    // Find an available slot on the timeline based on the start position
    val searchIndex = findFreeTimelineIndex(getEffects(), startPositionMs, minEffectDurationMs)
        ?: // If no slot found, exit the function
        return

    // Determine the available duration for the new voice record
    val availableDurationMs = getAvailableDurationMs(searchIndex, startPositionMs, durationMs)
    // The recording is clipped to the free space; it is dropped when that space is under
    // minSegmentMs, which is not the minDurationMs used for tracks.
    if (availableDurationMs < minEffectDurationMs) {
        // If available duration is less than minimum, exit the function
        return
    }

    // Create the EditorMusicEffect object for the voice record
    val addEffectCandidate = EditorMusicEffect(
        voiceRecord.id,
        uri,
        availableDurationMs,
        0L,
        startPositionMs,
        1f,
        searchIndex,
        uri,
        availableDurationMs,
        null,
        FadeEffect.NONE,
        generatedTitle,
        durationMs,
        audioData,
        MusicEffectType.VOICE,
    ).withSpeedEffects(effectsRepository.getEffects()?.speedStack.orEmpty())

    // Update the timeline with the new voice record effect on the main thread
    withContext(Dispatchers.mainDispatcher()) {
        // The loaded audio data travels with the effect here, and only updateEffectInTimeline is
        // called.
        MusicEditorViewModel.updateEffectInTimeline(this@addVoiceRecordToTrackListCoroutine, addEffectCandidate)
    }
}
