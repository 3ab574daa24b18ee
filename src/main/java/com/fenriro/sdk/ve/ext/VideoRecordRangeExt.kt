package com.fenriro.sdk.ve.ext

import app.media.audio.MediaSourceInfo
import com.fenriro.sdk.ve.domain.VideoRecordRange

/**
 * Length of the ranges one after another: the sum of each range's kept (trimmed) length.
 */
fun List<VideoRecordRange>.totalDuration(): Long = sumOf { it.trimmedDurationMs }

/**
 * The record range for a stored media source: a range is returned as it is, any other source is
 * copied field by field (trim, rotation, audio settings) into a new range.
 */
fun MediaSourceInfo.toVideoRecordRange(): VideoRecordRange = this as? VideoRecordRange ?: VideoRecordRange(
    durationMs = durationMs,
    speed = speed,
    sourceUri = sourceUri,
    mimeType = mimeType,
    playFromMs = playFromMs,
    playToMs = playToMs,
    rotation = rotation,
    type = type,
    imageSourceUri = imageSourceUri,
    pipApplied = pipApplied,
    additionalAudioSourceUri = additionalAudioSourceUri,
    additionalAudioSourceVolume = additionalAudioSourceVolume,
    containsAudio = containsAudio
)
