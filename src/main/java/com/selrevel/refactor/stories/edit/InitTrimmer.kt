/*
 * Reads a media file's duration and sets up the trimmer from it. The view model turns the duration
 * into a segment, which becomes the trim range; the playhead moves to the segment end and timeText
 * shows the segment length. duration is set last, so its observers run only after the range is
 * ready. launchInitTrimmer runs this in viewModelScope.
 */
package com.selrevel.refactor.stories.edit

import app.stories.edit.SongTrimViewModel
import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal suspend fun initTrimmer(viewModel: SongTrimViewModel, path: String) {
    val metaRetriever = MediaMetadataRetriever()
    try {
        metaRetriever.setDataSource(path)
        // Get duration
        val durationText = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // A missing duration makes time!! throw, and text that is not a number throws in toLong;
        // both land in the catch below.
        val time = durationText?.toLong()
        val trim = viewModel.calculateSegment(time!!)
        viewModel.setTrimRange(trim.first, trim.second)
        Log.d(viewModel.tag, durationText.toString())
        viewModel.playhead.postValue(trim.second)
        // The segment bounds are scaled by 1000 to milliseconds: bounds 10 and 40 give 30000 ms.
        val segmentMs = (trim.second - trim.first) * 1000
        // Taking minutes modulo 60 drops whole hours, so 30000 ms shows as "0:30".
        viewModel.timeText.postValue(String.format("%01d:%02d", TimeUnit.MILLISECONDS.toMinutes(segmentMs) % TimeUnit.HOURS.toMinutes(1), (TimeUnit.MILLISECONDS.toSeconds(segmentMs) % TimeUnit.MINUTES.toSeconds(1))))
        // value is set directly rather than posted, which needs the main thread that
        // viewModelScope uses.
        viewModel.duration.value = time
    } catch (t: Exception) {
        // a missing or unreadable duration leaves the trimmer unchanged
    } finally {
        // The retriever is released on success and on failure alike.
        metaRetriever.release()
    }
}

/** Starts initTrimmer in the view model's scope (TrimmerStartObserver). */
fun launchInitTrimmer(viewModel: SongTrimViewModel, path: String) = viewModel.viewModelScope.launch { initTrimmer(viewModel, path) }
