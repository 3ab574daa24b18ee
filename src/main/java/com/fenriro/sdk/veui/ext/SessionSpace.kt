package com.fenriro.sdk.veui.ext

import android.os.StatFs
import app.editor.model.EditorSessionHelper
import app.media.audio.RecordingParams

/**
 * Whether half the free space of the session's storage holds [durationMs] of video at the
 * bitrate of a full-HD portrait recording with its sound, as the trimmer's result needs.
 */
fun EditorSessionHelper.hasEnoughSpace(durationMs: Long): Boolean {
    val availableBits = StatFs(getWorkingDir().path).availableBytes * 8.0 * 0.5
    val bitsPerSecond = RecordingParams.bitrateWithHeadroom(1080, 1920, 1f)
    return durationMs <= (availableBits / bitsPerSecond * 1000).toLong()
}
