/*
 * Cuts the source video from the view model's trim start to its playhead by running FFmpeg, then
 * publishes the output URI. codeVideo builds the argument list, runs FFmpeg on the IO dispatcher,
 * and on success posts videoUri for its observers. launchCodeVideo runs it in viewModelScope, so
 * the work is cancelled with the view model.
 */
package com.selrevel.refactor.stories.edit

import app.stories.edit.SongTrimViewModel
import android.net.Uri
import android.util.Log
import com.arthenica.mobileffmpeg.FFmpeg
import com.selrevel.ui.utils.TimeUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedList

internal suspend fun codeVideo(viewModel: SongTrimViewModel, inputPath: String, outputUri: Uri) {
    val input = LinkedList<String>().apply {
        add("-y")
        add("-i")
        add(inputPath)
        add("-ss")
        // trimStart is scaled by 1000 before formatting, the same scaling ExoPlayer's millisecond
        // seek uses elsewhere, so 5 becomes 5000 ms.
        add(TimeUtils.formatElapsedHms(viewModel.trimStart.value!!*1000))
        add("-t")
        // -t takes a length, not an end point, so it is playhead minus trimStart; playhead 20 and
        // start 5 give 15000 ms.
        add(TimeUtils.formatElapsedHms(viewModel.playhead.value!!*1000-viewModel.trimStart.value!!*1000))
        add("-vcodec")
        // Copying the video stream skips re-encoding.
        add("copy")
        add(outputUri.toString())
    }
    val result = withContext(Dispatchers.IO) {
        FFmpeg.execute(input.toTypedArray())
    }
    if (result != 0) {
        // 255 is the return code of a cancelled run
        val error = if (result == 255) "Cancel" else "Error"
        // Failures are only logged and videoUri is left unchanged.
        Log.e(viewModel.tag, error)
    } else {
        viewModel.videoUri.postValue(outputUri)
    }
}

/** Starts codeVideo in the view model's scope (VideoCodeObserver). */
fun launchCodeVideo(viewModel: SongTrimViewModel, inputPath: String, outputUri: Uri) = viewModel.viewModelScope.launch { codeVideo(viewModel, inputPath, outputUri) }
