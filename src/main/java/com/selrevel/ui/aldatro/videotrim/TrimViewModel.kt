/*
 * Holds the state of a video trim screen as LiveData: the input URI, the selected range, the trim
 * bounds, preview frames and the result URI. getDuration reads the clip's duration and height from
 * its metadata and grabs six preview frames on the IO dispatcher. It then sets trimEnd to the full
 * length. setRange feeds rangeStart and rangeEnd, whose observers (registered in init next to one
 * on inputUri) react to each change. codeVideo builds an FFmpeg command from trimStart, trimEnd
 * and height, runs it off the main thread and publishes outputUri on success.
 */
package com.selrevel.ui.aldatro.videotrim

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.messaging.MediaDefaults
import app.di2.BaseViewModel
import app.markers.TrimEndTimeObserver
import app.markers.TrimStartTimeObserver
import app.markers.TrimVideoUriObserver
import com.arthenica.mobileffmpeg.FFmpeg
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.utils.TimeUtils
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrimViewModel : BaseViewModel() {
    @JvmField
    var height = 0

    @JvmField
    var busy = false

    @JvmField
    val logTag = "VideoTrim"

    @JvmField
    val duration = MutableLiveData<Long>(0)

    @JvmField
    val previewFrames: MutableLiveData<ArrayList<Bitmap>>

    @JvmField
    val trimEnd: MutableLiveData<Long>

    @JvmField
    val rangeEnd: MutableLiveData<Long>

    @JvmField
    var outputUri = MutableLiveData<Uri>()

    @JvmField
    val inputUri: MutableLiveData<Uri?>

    @JvmField
    val isProcessing: MutableLiveData<Boolean>

    @JvmField
    val rangeStart: MutableLiveData<Long?>

    @JvmField
    val trimStart: MutableLiveData<Long?>

    init {
        previewFrames = MutableLiveData<ArrayList<Bitmap>>(ArrayList<Bitmap>())
        inputUri = MutableLiveData<Uri?>()

        trimStart = MutableLiveData<Long?>(0L)
        trimEnd = MutableLiveData<Long>(0L)

        rangeStart = MutableLiveData<Long?>()
        rangeEnd = MutableLiveData<Long>()

        isProcessing = MutableLiveData<Boolean>()

        // observeForever takes no lifecycle owner, so these observers get every change for as long
        // as they stay registered.
        inputUri.observeForever(TrimVideoUriObserver(this))
        rangeStart.observeForever(TrimStartTimeObserver(this))
        rangeEnd.observeForever(TrimEndTimeObserver(this))
    }

    /**
     * Uses setValue on duration and trimEnd, so it must be called on the main thread; only frame
     * extraction moves to IO.
     */
    suspend fun getDuration(uri: Uri) {
        val retriever = MediaMetadataRetriever()
        var time: String? = null
        try {
            retriever.setDataSource(ApplicationState.instance.baseContext, uri)
            time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            if (widthString != null) {
                widthString.toInt()
            }
            val heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            height = if (heightString != null) heightString.toInt() else 0

            // Throws if the file reports no duration; the finally block still releases the
            // retriever.
            val longTime = time!!.toLong()
            duration.value = longTime
        } finally {
            retriever.release()
        }
        Log.d(logTag, time)
        val currentDuration = duration.value!!
        withContext(Dispatchers.IO) {
            // Frames go into a copy, so the strip's observer never iterates a list that is still growing.
            val frames = previewFrames.value?.let { ArrayList(it) }
            for (i in 0..5) {
                // Divides before multiplying: a 60000 ms clip gives frames at 0, 10000, … 50000
                // ms, while a 5 ms clip gives 5/6 = 0, so all six frames come from time 0.
                val clipFromLength = currentDuration / 6 * i
                val list = frames
                if (list != null) {
                    //already offloaded to io dispatcher
                    val context = ApplicationState.instance.applicationContext
                    // getFrameAtTime takes microseconds, so 10000 ms becomes 10,000,000 µs;
                    // OPTION_CLOSEST_SYNC returns the nearest sync frame.
                    val timeUs = TimeUnit.MICROSECONDS.convert(clipFromLength, TimeUnit.MILLISECONDS)
                    val frameRetriever = MediaMetadataRetriever()
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Q and above the URI's path is opened as a plain file path; below
                            // Q the URI is resolved through the context.
                            frameRetriever.setDataSource(uri.path)
                        } else {
                            frameRetriever.setDataSource(context, uri)
                        }
                        list.add(frameRetriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC))
                    } finally {
                        frameRetriever.release()
                    }
                }
            }
            // postValue, because this runs on an IO thread.
            previewFrames.postValue(frames)
        }
        // Runs after withContext returns, so by default the trim covers the whole clip.
        trimEnd.value = duration.value!!
    }

    fun codeVideo(inputPath: String, outputPath: Uri) {
        viewModelScope.launch {
            isProcessing.postValue(true)
            val cmd: LinkedList<String> = LinkedList<String>()
            cmd.add("-y")
            cmd.add("-i")
            cmd.add(inputPath)
            cmd.add("-ss")
            cmd.add(TimeUtils.formatElapsedHms(trimStart.value!!))
            cmd.add("-t")
            // -t takes a length, not an end time: start 2000 ms and end 7000 ms give 5000 ms.
            cmd.add(TimeUtils.formatElapsedHms(trimEnd.value!! - trimStart.value!!))

            var codec = "copy"
            if (height > MediaDefaults.defaultMedia.post.maxVideoSize) {
                // scale video to 720
                cmd.add("-vf")
                // Width -2 keeps the aspect ratio and rounds the width to an even number, which
                // the encoder needs.
                cmd.add("scale=-2:720")
                cmd.add("-pix_fmt")
                cmd.add("yuv420p")
                cmd.add("-acodec")
                cmd.add("aac")
                cmd.add("-c:a")
                cmd.add("aac")
                cmd.add("-b:a")
                cmd.add("64k")
                cmd.add("-b:v")
                cmd.add("448k")
                cmd.add("-f")
                cmd.add("mp4")
                cmd.add("-c:v")
                cmd.add("libx264")
                cmd.add("-crf")
                cmd.add("23")
                cmd.add("-preset")
                codec = "ultrafast"
            } else {
                cmd.add("-c")
            }
            cmd.add(codec)
            cmd.add(outputPath.toString())
            val rc = withContext(Dispatchers.IO) {
                FFmpeg.execute(
                    cmd.toTypedArray()
                )
            }
            isProcessing.postValue(false)
            // Maps FFmpeg.execute return codes: 0 means success and 255 means cancelled.
            when (rc) {
                0 -> outputUri.setValue(outputPath)
                255 -> Log.e(logTag, "Cancel")
                else -> Log.e(logTag, "Error")
            }
        }
    }

    fun setRange(start: Long, end: Long) {
        // Assigns only when a value changes, so repeated identical ranges don't notify the range
        // observers again.
        if (rangeStart.value == null || start != rangeStart.value) {
            rangeStart.value = start
        }
        if (rangeEnd.value == null || end != rangeEnd.value) {
            rangeEnd.value = end
        }
    }
}
