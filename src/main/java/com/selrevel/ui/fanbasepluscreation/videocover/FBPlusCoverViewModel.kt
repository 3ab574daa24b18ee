/*
 * Builds a cover picker for a video: setting videoUri reads its duration and fills previewFrames
 * with six evenly spaced frames, and setting selectedIndex grabs a frame into selectedFrame. Both
 * LiveData fields are observed forever from init, so each new value launches work in
 * viewModelScope. updateSelectedFrame reads videoUri.value with !! and uses videoDurationMs, so it
 * depends on the video having been set and its duration loaded.
 */
package com.selrevel.ui.fanbasepluscreation.videocover

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class FBPlusCoverViewModel : BaseViewModel() {
    private val logTag = "FB+Cover"
    val selectedIndex = MutableLiveData(0)
    val selectedFrame: MutableLiveData<Bitmap> = MutableLiveData()


    val videoUri: MutableLiveData<Uri> = MutableLiveData()
    private val previewFrames: MutableLiveData<ArrayList<Bitmap?>> = MutableLiveData(ArrayList())

    /**
     * Duration in milliseconds of the last loaded video; 0 until one is loaded.
     */
    private var videoDurationMs: Long = 0

    init {
        videoUri.observeForever {
            viewModelScope.launch {
                loadVideoDuration(it!!)
            }
        }
        selectedIndex.observeForever {
            viewModelScope.launch {
                updateSelectedFrame(it!!)
            }
        }
    }

    private suspend fun loadVideoDuration(uri: Uri) {
        val metadataRetriever = MediaMetadataRetriever()
        val applicationContext = ApplicationState.instance.baseContext
        metadataRetriever.setDataSource(applicationContext, uri)

        // The duration metadata is a millisecond string; the !! makes the load fail when it is
        // absent.
        val durationText =
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
        val duration = durationText.toLong()

        videoDurationMs = duration
        metadataRetriever.release()
        Log.d(logTag, durationText)
        extractPreviewFrames(duration, uri)
    }

    private suspend fun extractPreviewFrames(duration: Long, uri: Uri) {
        withContext(Dispatchers.IO) {
            // For 6000 ms this samples 0, 1000, …, 5000 ms, converted to 0 … 5,000,000 µs, so the
            // last frame falls before the end.
            previewFrames.value?.clear()
            repeat(6) { index ->
                val timeMs = (duration / 6) * index
                previewFrames.value?.add(
                    getScreenshotFromVideo(
                        ApplicationState.instance.applicationContext,
                        uri,
                        TimeUnit.MICROSECONDS.convert(timeMs, TimeUnit.MILLISECONDS)
                    )
                )
            }
            // The list is mutated in place, so observers only see the new frames once it is
            // re-published here.
            notifyObserver(previewFrames)
        }
    }

    private fun updateSelectedFrame(position: Int) {
        // The result is passed as microseconds: position 2 with a 6000 ms duration gives 120000.
        val time = position.toLong() * (videoDurationMs) * 10
        val uri = videoUri.value ?: return
        selectedFrame.value = getScreenshotFromVideo(ApplicationState.instance.applicationContext, uri, time)
    }

    // Grabs the sync frame closest to the given time in microseconds
    private fun getScreenshotFromVideo(context: Context, uri: Uri, timeUs: Long): Bitmap? {
        val retriever = MediaMetadataRetriever()
        try {
            // From Android Q on, the retriever opens the Uri's path directly; earlier versions resolve
            // the Uri through the context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                retriever.setDataSource(uri.path)
            } else {
                retriever.setDataSource(context, uri)
            }
            return retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } finally {
            retriever.release()
        }
    }

}
