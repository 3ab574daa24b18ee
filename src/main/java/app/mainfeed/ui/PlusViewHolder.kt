/*
 * Binds a Plus feed entry whose video plays as a one-minute preview. A ProgressTicker fills
 * position with the remaining milliseconds and a ProgressUpdater shows it; once the preview has
 * played, updatePreviewLabel switches the view to the keep-watching state. item must be assigned
 * before any callback runs.
 */
package app.mainfeed.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import com.selrevel.databinding.MainFeedPlusViewHolderBinding
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.feed.FeedPlusModel
import com.selrevel.ui.base.ApplicationState
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PlusViewHolder(
    val binding: MainFeedPlusViewHolderBinding,
    val plusInteractor: PlusInteractor,
    private val requestManager: RequestManager
) : BaseMisabexViewHolder(binding.root) {

    /**
     * Remaining playback in milliseconds, formatted as mm:ss for display.
     */
    var position = 0L
    lateinit var item: FeedPlusModel

    /**
     * Bound to the main looper, so runnables posted here update views on the UI thread.
     */
    val handler: Handler

    val tag: String = "PlusViewHolder"
    override fun onPlaybackReady() {
        plusInteractor.onItemAction("plus", item.id.toInt())
    }

    private val trackSelector = DefaultHttpDataSource.Factory()

    /**
     * Created on first access, sharing the app-wide database provider and download cache, with at
     * most three downloads at a time.
     */
    private val player3 by lazy { DownloadManager(
        binding.postVideo.context,
        ApplicationState.databaseProvider,
        ApplicationState.downloadCache,
        trackSelector,
        DirectMainExecutor.INSTANCE
    ).apply {
        maxParallelDownloads = 3
    } }

    init {
        handler = Handler(Looper.getMainLooper())
        ApplicationState.downloadCache
    }

    companion object {
        private const val INITIAL_PREVIEW = 0
    }

    fun updatePreviewLabel() {
        val label = binding.videoDuration
        if (item.previewWasPlayed) {

            binding.run {
                watchFull.visibility = View.GONE
                keepWatchingIcon.visibility = View.VISIBLE
                keepWatching.visibility = View.VISIBLE
                watchFullText.visibility = View.GONE
            }

            // item.duration is taken as seconds less the one-minute preview: 150 gives 150000 -
            // 60000 = 90000 ms, shown as 01:30; a null duration shows 00:00. The UTC zone keeps
            // the local offset out of the minutes.
            label.text = binding.videoDuration.context.resources.getString(
                R.string.remaining, SimpleDateFormat(
                    "mm:ss",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(item.duration?.let { it * 1000 - 60000L } ?: 0L))
            )
        } else {
            binding.run {
                watchFull.visibility = View.VISIBLE
                keepWatchingIcon.visibility = View.GONE
                keepWatching.visibility = View.GONE
                watchFullText.visibility = View.VISIBLE
            }

            // Before the preview has played, the label starts at 00:00.
            label.text = binding.videoDuration.context.resources.getString(
                R.string.remaining, SimpleDateFormat(
                    "mm:ss",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Date(INITIAL_PREVIEW.toLong()))
            )
        }
    }
}
