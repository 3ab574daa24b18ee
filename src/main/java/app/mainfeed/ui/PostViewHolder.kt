package app.mainfeed.ui

import app.databinding.FeedItemBinding
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel
import com.selrevel.ui.base.ApplicationState
import app.ui.builder.g_2
import t.q.a.c.n3.h
import t.q.a.c.t3.w_2

class PostViewHolder(
    val binding: FeedItemBinding,
    private val postInteractor: PostInteractor,
    private val requestManager: g_2
) : BaseMisabexViewHolder(binding.root) {

    /**
     * Must be set before onPlaybackReady, or access throws.
     */
    lateinit var item: FeedVideoPostModel

    override fun onPlaybackReady() {
        postInteractor.onItemAction("post", item.id.toInt())
    }

    private val trackSelector = w_2.b()

    /**
     * Built like PlusViewHolder's player, but with DirectFeedExecutor in place of
     * DirectMainExecutor.
     */
    private val player4 = h(
        binding.videoPlayer.context,
        ApplicationState.databaseProvider,
        ApplicationState.downloadCache,
        trackSelector,
        DirectFeedExecutor
    ).apply {
        c(3)
    }

    init {
        ApplicationState.downloadCache
    }

    companion object {
        private const val INITIAL_PREVIEW = 0
    }

}
