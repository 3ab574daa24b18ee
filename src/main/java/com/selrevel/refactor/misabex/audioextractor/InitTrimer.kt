/*
 * Reads the millisecond duration of the file named by the model's getFilePath callback and asks
 * the model for trim handles. It stores those handles, the trim end and an m:ss label for the
 * selected span, and posts the full duration as clip start.
 */
package com.selrevel.refactor.misabex.audioextractor

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import app.main.feature.clips.audio.TrimmerViewModel2
import com.selrevel.ui.base.ApplicationState
import java.util.concurrent.TimeUnit

fun initTrimer(model: TrimmerViewModel2) {
        val uri = Uri.parse(model.getFilePath?.invoke())
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
        mediaMetadataRetriever.setDataSource(ApplicationState.instance.getBaseContext(), uri)
        val resDuration: String? =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val duration = resDuration?.toLong()
        // If the duration key is absent, !! throws here, and the finally block still releases the
        // retriever.
        val pair = model.computeHandles(duration!!)
        model.updateTrim(pair.first, pair.second)
        Log.d(model.tag, resDuration.toString())
        model.trimEnd.value = pair.second
        val timeInMilliseconds = (pair.second - pair.first) * 1000
        // Minutes and seconds are each taken modulo 60, so handles 0 and 95 give 95000 ms, shown
        // as "1:35".
        val hms = String.format(
            "%01d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) % TimeUnit.HOURS
                .toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) % TimeUnit.MINUTES
                .toSeconds(1)
        )
        model.durationText.value = hms
        model.clipStart.postValue(duration)
        } finally {
            mediaMetadataRetriever.release()
        }
    }
