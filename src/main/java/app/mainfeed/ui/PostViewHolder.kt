/*
 * Binds a video post row; once playback is ready it reports the post id to its PostInteractor
 * under the action post.
 */
package app.mainfeed.ui

import com.selrevel.databinding.MainFeedVideoPostViewHolderBinding
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel
import com.selrevel.ui.base.ApplicationState
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

class PostViewHolder(
    val binding: MainFeedVideoPostViewHolderBinding,
    val postInteractor: PostInteractor,
    private val requestManager: RequestManager
) : BaseMisabexViewHolder(binding.root) {

    lateinit var item: FeedVideoPostModel

    /**
     * item is lateinit, so it must be set before playback is ready or this throws
     * UninitializedPropertyAccessException; the id is narrowed with toInt.
     */
    override fun onPlaybackReady() {
        postInteractor.onItemAction("post", item.id.toInt())
    }

    private val trackSelector = DefaultHttpDataSource.Factory()

    /**
     * Built lazily on first use, sharing the app-wide database provider and download cache, with
     * up to three parallel downloads.
     */
    private val player4 by lazy { DownloadManager(
        binding.postVideo.context,
        ApplicationState.databaseProvider,
        ApplicationState.downloadCache,
        trackSelector,
        DirectFeedExecutor.INSTANCE
    ).apply {
        maxParallelDownloads = 3
    } }

    init {
        ApplicationState.downloadCache
    }

    companion object {
        private const val INITIAL_PREVIEW = 0
    }

}
