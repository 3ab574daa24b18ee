package app.ui.creation.videocover

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import com.selrevel.ui.base.ApplicationState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class AccountViewModel : BaseViewModel() {

    val coverKey = "FB+Cover"
    val coverIndex = MutableLiveData(0)
    val coverBitmap = MutableLiveData<Bitmap>()
    val coverUri = MutableLiveData<Uri>()
    /**
     * Starts as an empty list rather than null.
     */
    val coverBitmaps = MutableLiveData<ArrayList<Bitmap>>(arrayListOf())
    var lastUpdate = 0L
    private var videoDurationMs = 0L

    /**
     * observeForever has no lifecycle owner, so these observers stay attached until removed
     * explicitly.
     */
    init {
        coverUri.observeForever(CoverVideoUriObserver(this))
        coverIndex.observeForever(CoverCountObserver(this))
    }

    /** Reads the new video's duration and publishes six evenly spaced frames for the strip. */
    fun loadCoverFrames(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(ApplicationState.instance.applicationContext, uri)
                videoDurationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                val frames = ArrayList<Bitmap>()
                repeat(6) { index ->
                    val timeUs = TimeUnit.MILLISECONDS.toMicros(videoDurationMs / 6 * index)
                    retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)?.let { frames.add(it) }
                }
                coverBitmaps.postValue(frames)
            } catch (e: Exception) {
                // The video could not be read; the current strip is kept.
            } finally {
                retriever.release()
            }
        }
    }

    /** Marks the moment a cover was picked from the gallery. */
    fun onCoverSelected() {
        lastUpdate = System.currentTimeMillis()
    }

    /** Grabs the frame at the seek bar's position (percent of the video) as the cover. */
    fun updateCoverFrame(position: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(ApplicationState.instance.applicationContext, coverUri.value!!)
                coverBitmap.postValue(retriever.getFrameAtTime(position * videoDurationMs * 10, MediaMetadataRetriever.OPTION_CLOSEST_SYNC))
            } finally {
                retriever.release()
            }
        }
    }
}
