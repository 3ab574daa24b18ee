/*
 * Binds a header row at adapter position 0 and one post row per entry of posts after it, and plays
 * post videos through two shared players. Even adapter positions always use player1 and odd
 * positions player2, so two neighbouring rows never share a player. A row's player gets a cached
 * media source and starts when the row attaches to the window, is muted, paused and unhooked when
 * it detaches, and is stopped and rewound when the row is recycled. LiveData observers and love
 * animation managers are stored per holder, so rebinding a holder replaces its earlier entries.
 * actionsListener must be set before any bind, and recyclerView is only set once the adapter is
 * attached.
 */
package app.player.ui

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.selrevel.R
import app.main.post.getTextWithHashtagsAndUsernames
import app.discover.click.BaseViewHolder
import app.discover.click.PostViewHolder
import app.discover.click.StorySectionViewHolder
import com.selrevel.model.Post
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.utils.TimeUtils
import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp
import com.selrevel.utils.LovesAnimation.LovesAnimationManager
import com.selrevel.refactor.selrevel.searchpost.SearchPostHashtagClickHandler
import com.selrevel.refactor.selrevel.searchpost.SearchPostLoveController
import com.selrevel.refactor.selrevel.searchpost.SearchPostUserClickHandler
import app.loves.animation.FeatureConfig
import app.loves.animation.LovesEvent
import app.gesture.TouchState
import com.selrevel.utils.popup.builder.PopupBuilder
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.Executor

/**
 * Both constructor values are JvmField so the listener and handler objects built here, which all
 * receive this adapter, can read them directly; requestManager loads every avatar and thumbnail.
 */
class SearchPostAdapter(
        @JvmField val activity: AppCompatActivity,
        @JvmField val requestManager: RequestManager
) : RecyclerView.Adapter<BaseViewHolder>() {


    /**
     * Host callbacks for the feed; within this file only getInteractions, likePost, unlikePost and
     * loadMoreRecommendations are called directly, and the adapter itself is passed to each
     * listener object it builds.
     */
    interface ActionsListener {
        fun openComments(postId: Int, postAvatar: String, postUsername: String, postUserId: Int, postComment: String, commentsCount: Int)
        fun getInteractions(postOrVideoId: Int): LiveData<InteractionsModel>
        fun likePost(postId: Int)
        fun addMisabexViewer(postId: Int)
        fun unlikePost(postId: Int)
        fun loadMoreRecommendations()
        fun onWatchFBPlus(galreBexId: Int, width: Long, height: Int)
        fun onShareClicked(postId: Int, isMisabex: Boolean, authorUsername: String?, avatar: String?, shareUrl: String, authorId: Int)
        fun sendVideoViewCounter(type: Int)
        fun openUserByName(username: String)
        fun openProfile(userId: Int)
        fun isPostOwner(userId: Int): Boolean
        fun addFbPlusViewer(postId: Int)
        fun onUnlockClicked(postId: Int, userName: String, avatar: String, contentId: Int, amount: Int)
        /**
         * amountViewed defaults to 0, so callers may pass only feedId and postType.
         */
        fun updateViewers(amountViewed: Int = 0, feedId: Int, postType: String)
        fun addPostVideoViewer(postOrVideoId: Int)
        fun onLoveClicked(videoId: Int, loveCount: Int, internet: () -> Unit)
        fun hasEnoughLoves(loveCount: Int): Boolean
        fun openLikes(postId: Int, isVideo: Boolean, isOwner: Boolean, userPostId: Int, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean)
        fun onViewCounted(position: Int)
        fun openSubscription(postId: Int, userName: String, image: String, count: Int)
        fun unsubscribe(postId: Int, onSuccess: (fromUserId: Int, isSubscribed: Boolean) -> Unit)
        fun subscribe(postId: Int, onSuccess: (fromUserId: Int, isSubscribed: Boolean) -> Unit)
        fun openLoves(postId: Int, isVideo: Boolean, isOwner: Boolean, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean)
        fun onHashtagClicked(tagName: String)
        fun onDeletePost(postId: Int)
        fun onReportPost(accountId: Int)
        fun onEditPost(postId: Int, caption: String, image: String, scheduledPostTime: String?, scheduled: Boolean)
        fun openViews(postOrVideoId: Int, isVideo: Boolean, showDelete: Boolean, videoHasZeroViews: Boolean, videoHasZeroLikes: Boolean, videoHasZeroLoves: Boolean)
    }


    /**
     * Every player log line uses this tag, with a trailing "1" or "2" naming the player.
     */
    val logTag: String = "FeedAdapter"

    /**
     * Entry i of this list is shown at adapter position i + 1, because position 0 is the header
     * row.
     */
    var posts: ArrayList<Post> = ArrayList()
    /**
     * Set in onAttachedToRecyclerView; reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Replaced on every bind, so it holds the manager of the most recently bound holder;
     * toggleLike updates the one bound to its holder.
     */
    lateinit var loveAnimationManager: LovesAnimationManager
    /**
     * Keyed by holder so toggleLike can refresh the manager made for that holder's latest bind; a
     * rebind overwrites the holder's entry.
     */
    private val loveAnimationManagers = HashMap<PostViewHolder, LovesAnimationManager>()
    /**
     * Assigned in init from the app color resource and used for hashtag and username spans in
     * captions.
     */
    @JvmField var linkColor: Int
    var cachedItems: HashMap<Int, LovesEvent> = HashMap()
    lateinit var actionsListener: ActionsListener
    private var playbackPosition = HashMap<Int, Long>()
    /**
     * For each holder, the LiveData it observes and the observer added to it, kept so a rebind can
     * detach the old observer before adding the new one.
     */
    private val interactionsObservers = HashMap<PostViewHolder, Pair<LiveData<InteractionsModel>, Observer<in InteractionsModel>>>()

    /**
     * player1 stays the same instance for the adapter's life; player2 is a var because init
     * replaces the instance built here.
     */
    val player1: SimpleExoPlayer = SimpleExoPlayer.Builder(activity).build()
    var player2: SimpleExoPlayer = SimpleExoPlayer.Builder(activity).build()
    /**
     * Assigned in init; every media source created on attach reads through it.
     */
    private var dataSourceFactory: CacheDataSource.Factory
    /**
     * Remaining playback time of player1 in milliseconds, written each second by
     * Player1PositionUpdater once the player is ready; for example a duration of 60000 and a
     * position of 15000 store 45000.
     */
    var player1Position = 0L
    /**
     * Same value for player2, written by Player2PositionUpdater.
     */
    var player2Position = 0L
    /**
     * Handler on the main looper; the position updaters and the per-row tickers are all posted
     * here, so they run on the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    var pendingIndex = 0
    /**
     * Holds the ticker last posted for player2, so it can be removed before a new one is posted or
     * when its row detaches.
     */
    private lateinit var player2Runnable: Runnable
    /**
     * Holds the ticker last posted for player1, used the same way.
     */
    private lateinit var player1Runnable: Runnable

    /**
     * HTTP data source factory used both as the download upstream and as the upstream of the cache
     * reads below.
     */
    private var bandwidthMeter: DefaultHttpDataSource.Factory = DefaultHttpDataSource.Factory()
    /**
     * Despite its name this is the DownloadManager that queues each attached video into the shared
     * download cache.
     */
    private var trackSelector: DownloadManager

    /**
     * Order matters: both players are configured and get listeners first, then the link color,
     * then the download manager and cache factory; downloadCache!! throws NullPointerException if
     * the application cache is not yet set.
     */
    init {
        // Each player loops its single item and starts muted; bind and recycle later set the
        // volume from the sound preference.
        player1.setRepeatMode(Player.REPEAT_MODE_ONE)
        player1.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        player1.setVolume(0F)
        val updater1 = Player1PositionUpdater(this@SearchPostAdapter)

        // Only READY does work here; the other states and errors are logged only.
        player1.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_IDLE -> Log.d(logTag, "IDLE 1")
                    Player.STATE_BUFFERING -> Log.d(logTag, "BUFFERING 1")
                    Player.STATE_ENDED -> Log.d(logTag, "ENDED 1")
                    Player.STATE_READY -> {
                        Log.d(logTag, "READY 1")
                        // Each READY transition restarts the updater for player1.
                        mainHandler.removeCallbacks(updater1)
                        // Posting at once computes the first value immediately; because the
                        // updater reposts itself every 1000 ms, removing it first keeps a single
                        // chain even when READY fires again after buffering.
                        mainHandler.post(updater1)
                    }
                }
            }

            // Playback errors are only logged; the player is neither reset nor replaced.
            override fun onPlayerError(error: PlaybackException) {
                Log.d(logTag, error.message + "1")
            }
        })

        // The player2 built by its initializer is released and replaced, so the fresh instance
        // configured below is the one every odd row uses.
        player2.release()
        player2 = SimpleExoPlayer.Builder(activity).build()
        player2.setRepeatMode(Player.REPEAT_MODE_ONE)
        player2.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        player2.setVolume(0F)
        val updater2 = Player2PositionUpdater(this@SearchPostAdapter)
        player2.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_IDLE -> Log.d(logTag, "IDLE 2")
                    Player.STATE_BUFFERING -> Log.d(logTag, "BUFFERING 2")
                    Player.STATE_ENDED -> Log.d(logTag, "ENDED 2")
                    Player.STATE_READY -> {
                        Log.d(logTag, "READY 2")
                        // Same restart rule as player1: one self-reposting updater chain per
                        // player.
                        mainHandler.removeCallbacks(updater2)
                        mainHandler.post(updater2)
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Log.d(logTag, error.message + "2")
            }
        })


        linkColor = activity.application.getColor(R.color.color_links_mentions)

        // Downloads use the shared database provider and cache; Executor(Runnable::run) runs each
        // submitted task directly on the thread that submits it rather than on a pool.
        trackSelector = DownloadManager(
            activity,
            ApplicationState.databaseProvider,
            ApplicationState.downloadCache!!,
            bandwidthMeter,
            Executor(Runnable::run)
        )
        // At most 3 videos download at the same time; further requests wait in the queue.
        trackSelector.maxParallelDownloads = 3
        // Playback reads from the download cache and falls back to HTTP on a miss; a null write
        // sink means bytes fetched during playback are not written back, so only the
        // DownloadManager fills the cache.
        dataSourceFactory = CacheDataSource.Factory()
            .setCache(ApplicationState.downloadCache!!)
            .setUpstreamDataSourceFactory(bandwidthMeter)
            .setCacheWriteDataSinkFactory(null)

    }

    /**
     * Updates the row before any server reply, deriving the new count from the shown text, which
     * must parse as an Int or toInt() throws; an empty count is liked as 0. Example: "1" unliked
     * becomes "0" and the count and icon are hidden.
     */
    fun toggleLike(holder: PostViewHolder, position: Int) {
        // isExpanded serves as the liked flag for the row: true means the post is currently shown
        // as liked.
        if (holder.isExpanded) {
            holder.isExpanded = false
            actionsListener.unlikePost(position)
            // Unlike path, for example "3" becomes "2" and the icon switches back to the outline
            // image.
            holder.likeQtyView.text = (holder.likeQtyView.text.toString().toInt() - 1).toString()
            holder.likeIcon.setImageResource(R.drawable.ic_post_like)
            if (holder.likeQtyView.text.toString().toInt() == 0) {
                holder.likesLabelView.visibility = View.GONE
                holder.likeQtyView.visibility = View.GONE
            }
        } else {
            holder.isExpanded = true
            actionsListener.likePost(position)
            // Like path: toIntOrNull lets an empty or non-numeric count start from 0, so the first
            // like always shows "1".
            holder.likeQtyView.text = ((holder.likeQtyView.text.toString().toIntOrNull() ?: 0) + 1).toString()
            holder.likeIcon.setImageResource(R.drawable.ic_liked)
            // Going from 0 to 1 is the only case that reveals the label and count that the unlike
            // path hides at 0.
            if (holder.likeQtyView.text.toString().toInt() == 1) {
                holder.likesLabelView.visibility = View.VISIBLE
                holder.likeQtyView.visibility = View.VISIBLE
            }
        }
        (loveAnimationManagers[holder] ?: loveAnimationManager).refreshView()
    }


    /**
     * Scans posts in order comparing getPostId() with userId; only the first match is updated and
     * redrawn on the UI thread, and no match changes nothing.
     */
    fun updateIndexedStatus(userId: Int, status: Boolean) {
        for (item in posts.withIndex()) {
            if (item.value.getPostId() == userId)
            {
                item.value.updateIndexedStatus(status)
                activity.runOnUiThread(NotifyItemRunnable(this, item))
                return
            }
        }
    }

    /**
     * The postId passed here reaches likePost or unlikePost unchanged through toggleLike's
     * position parameter.
     */
    fun handlePostClick(holder: PostViewHolder, postId: Int) {
        toggleLike(holder, postId)
    }

    /**
     * Keeps the RecyclerView for later use and installs the scroll listener once, when the adapter
     * is attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        this.recyclerView.setOnScrollChangeListener(PostScrollChangeListener(this))
    }

    /**
     * Only post rows are bound here; the header row at position 0 gets no data from this method.
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        if (viewHolder is PostViewHolder) {
            // Position 0 holds the header row, so posts are shifted by one
            val post = posts[position - 1]
            val postsId = post.id
            // isVideo is passed to InteractionsBinder; the later visibility and thumbnail checks
            // compare post.type directly.
            val isVideo = post.type.equals("video")
            val params = viewHolder.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
            val featureConfig = FeatureConfig.FeaturePosts()

            // A new manager is built on every bind, tied to this holder's love views and keyed by
            // the post id through loveIndex.
            loveAnimationManager = LovesAnimationManagerImp(
                viewHolder.loveIcon,
                viewHolder.love100Container,
                viewHolder.love1000Container,
                viewHolder.love500Container,
                viewHolder.lottieLoveMultilove, arrayListOf(
                    viewHolder.lottieLove,
                    viewHolder.lottieLove1,
                    viewHolder.lottieLove2,
                    viewHolder.lottieLove3,
                    viewHolder.lottieLove4
                ),
                featureConfig,
                SearchPostLoveController(this, post, viewHolder),
                AnimationStateAdapter(position, this),
                loveIndex = postsId
            )
            loveAnimationManagers[viewHolder] = loveAnimationManager
            // Gestures on the video view go to a detector whose listener gets the post and holder
            // bound now, so a rebind replaces it.
            val detector = GestureDetector(
                viewHolder.itemView.context,
                UnlockDoubleTapListener(post, this, viewHolder)
            )
            viewHolder.postVideo.setOnTouchListener(GestureTouchListener(detector))

            // GalreBex videos get a 16:9 frame and the watch-full controls; every other post gets
            // a square 1:1 frame.
            if (post.isGalreBexVideo()) {
                params.dimensionRatio = "H,16:9"
                viewHolder.watchFullLayout.visibility = View.VISIBLE
                viewHolder.watchFullText.visibility = View.VISIBLE
                viewHolder.videoDuration.visibility = View.GONE
                viewHolder.keepWatchingLayout.visibility = View.GONE

                // Parity picks the shared player, for example position 4 uses player1 and position
                // 5 uses player2.
                val mPlayer: SimpleExoPlayer = if (position and 1 == 0) player1 else player2

                viewHolder.keepWatchingLayout.setOnClickListener(PostPlaybackClickListener(this, post, mPlayer))

                viewHolder.watchFullText.setOnClickListener(PlayVideoClickListener(this, post, mPlayer))

            } else {
                viewHolder.watchFullLayout.visibility = View.GONE
                viewHolder.watchFullText.visibility = View.GONE
                params.dimensionRatio = "H,1:1"
            }
            // Reassigning the layout params is what makes the changed dimensionRatio take effect.
            viewHolder.mediaContainer.layoutParams = params

            // The overlay and keep-watching layout are hidden on every bind, including the
            // GalreBex case above.
            viewHolder.videoOverlay.visibility = View.GONE
            viewHolder.keepWatchingLayout.visibility = View.GONE

            // The sound preference is applied to the shared player, so it also changes every other
            // row of the same parity.
            val playerx: SimpleExoPlayer = if (position and 1 == 0) player1 else player2
            val volume =
                if (ApplicationState.instance.preferences.isMediaSoundEnabled) 1F else 0F
            playerx.setVolume(volume)

            updateVolumeIcon(viewHolder.postSound)

            // The video view and sound button appear only for unlocked videos; locked videos show
            // the thumbnail alone.
            if (post.type == "video" && post.isUnlocked) {
                viewHolder.postVideo.visibility = View.VISIBLE
                viewHolder.postSound.visibility = View.VISIBLE
            } else {
                viewHolder.postVideo.visibility = View.GONE
                viewHolder.postSound.visibility = View.GONE

            }
            // verifyState is called before each property is set; a missing touch state is created,
            // and touch handling is then disabled before the view is built.
            val popupBuilder = PopupBuilder(activity)
            popupBuilder.verifyState()
            if (popupBuilder.touchState == null) {
                popupBuilder.touchState = TouchState()
            }
            val touchState = popupBuilder.touchState!!
            touchState.enabled = false
            popupBuilder.targetView = viewHolder.postImage
            val tapListener = LoveClickListener(this)
            popupBuilder.verifyState()
            popupBuilder.tapListener = tapListener
            val doubleTapListener = UnlockClickListener(post, this, viewHolder)
            popupBuilder.verifyState()
            popupBuilder.doubleTapListener = doubleTapListener
            popupBuilder.withView()


            val interactions = actionsListener.getInteractions(post.id)
            val binder = InteractionsBinder(viewHolder, this, post, position, isVideo)
            // put returns the previous pair for this holder, and its observer is removed so a
            // recycled holder is no longer updated by the post it showed before; observing with
            // the activity removes the observer when the activity is destroyed.
            interactionsObservers.put(viewHolder, interactions to binder)?.let { (data, old) -> data.removeObserver(old) }
            interactions.observe(
                activity,
                binder
            )

            // Shows the creation time as a relative "time ago" string.
            viewHolder.postTimeText.text = TimeUtils.timeAgoFromString(post.createdAt, false, activity.applicationContext)
            requestManager.load(post.userProfileImage).circleCrop().placeholder(R.drawable.image_placeholder).into(viewHolder.userImage)

            // Videos show imageThumb and other posts feedImage; feedImage is also the URL that is
            // downloaded and played on attach.
            val thumbUri = if (post.type == "video") post.imageThumb else post.feedImage
            requestManager.load(thumbUri).placeholder(R.drawable.image_placeholder).into(viewHolder.postImage)

            viewHolder.usernameText.text = post.username

            if (post.verified)
                viewHolder.verifiedImage.setImageResource(R.drawable.ic_verified_user)

            // Set after the verified icon, so a post that is both shows the investor icon.
            if (post.investor)
                viewHolder.verifiedImage.setImageResource(R.drawable.ic_investor_user)

            viewHolder.verifiedImage.visibility =
                if (post.verified || post.investor) View.VISIBLE else View.GONE

            viewHolder.captionText.text = getTextWithHashtagsAndUsernames(
                post.caption,
                linkColor,
                SearchPostHashtagClickHandler(this),
                SearchPostUserClickHandler(this)
            )
            // Without LinkMovementMethod the clickable spans in the caption would not receive
            // taps.
            viewHolder.captionText.movementMethod = LinkMovementMethod.getInstance()
            viewHolder.usernameText.setOnClickListener(PostLoveAnimationClickListener(this, post))
            viewHolder.userImage.setOnClickListener(PostLikeClickListener(this, post))

            viewHolder.exclusiveFlag.visibility = if (post.isExclusive) View.VISIBLE else View.INVISIBLE

            // Unlocked posts hide the subscribe and unlock buttons and get working like and
            // comment actions; locked posts show both buttons, get love icon listeners, and get
            // fixed listeners on like and comments.
            if (post.isUnlocked) {
                viewHolder.subscribeButton.visibility = View.INVISIBLE
                viewHolder.unlockButton.visibility = View.INVISIBLE
                viewHolder.likeIcon.setOnClickListener(
                        PostHolderClickListener(this, viewHolder, post)
                )
                viewHolder.commentsIcon.setOnClickListener(PostShareClickListener(this, post,position))
            } else {
                viewHolder.subscribeButton.visibility = View.VISIBLE
                viewHolder.unlockButton.visibility = View.VISIBLE
                viewHolder.loveIcon.setOnClickListener(LoveRequestClickListener(this, post))
                viewHolder.loveIcon.setOnLongClickListener(PostLongClickListener(this, post))
                viewHolder.likeIcon.setOnClickListener(DefaultClickListener.INSTANCE)
                viewHolder.commentsIcon.setOnClickListener(NoOpClickListener.INSTANCE)
            }

            viewHolder.subscribeButton.setOnClickListener(PostReportClickListener(this, post))
            viewHolder.unlockButton.setOnClickListener(PostPlusClickListener(this, post))

            // position equal to posts.size is the last post row, for example with 10 posts the row
            // at position 10; feeds shorter than 9 posts never request more, and each rebind of
            // that row requests again.
            if (position == posts.size && posts.size >= 9) {
                actionsListener.loadMoreRecommendations()
            }

            viewHolder.navigateIcon.setOnClickListener(PostLinkClickListener(post, this))

            viewHolder.optionsButton.setOnClickListener(PostMenuClickListener(this, viewHolder, post))

            viewHolder.locationText.text = post.location

            // The location row is shown only for a non-null, non-empty value; equals on a null
            // String returns false instead of throwing.
            if (!post.location.equals("") && post.location != null)
                viewHolder.locationText.visibility = View.VISIBLE
            else
                viewHolder.locationText.visibility = View.GONE
        }

    }

    /**
     * viewType 0 is the header and 1 a post, matching getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                StorySectionViewHolder.create(
                        parent
                )
            }
            1 -> {
                PostViewHolder.create(
                        parent
                )
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition above 0 skips the header and NO_POSITION (-1), and the cast relies on
        // every such position holding a post row.
        if (posts.isNotEmpty() && holder.adapterPosition > 0) {
            holder as PostViewHolder
            val index = holder.adapterPosition
            val post = posts[holder.adapterPosition - 1]
            // Only unlocked videos get a player, a download and a media source.
            if (post.type.equals("video") && post.isUnlocked) {
                Log.d(logTag, "Attached $index")
                val localPlayer: SimpleExoPlayer =
                    if (index and 1 == 0) player1 else player2

                holder.postSound.setOnClickListener(VolumeToggleClickListener(localPlayer, this, holder))

                // The download id is the post id as a string and its URI is feedImage; the same
                // request supplies the media item played below.
                val downloadRequest = DownloadRequest.Builder(post.id.toString(), Uri.parse(post.feedImage)).build()
                trackSelector.addDownload(downloadRequest)

                // The row's view now renders the shared player of its parity.
                holder.postVideo.player = localPlayer

                // GalreBex videos are read as HLS and all others as progressive files, both
                // through the cache-backed factory.
                val mediaSource = if (post.isGalreBexVideo()) {
                    HlsMediaSource.Factory(dataSourceFactory).createMediaSource(downloadRequest.toMediaItem())
                } else {
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(downloadRequest.toMediaItem())
                }



                // Only GalreBex rows get a ticker: even rows a CountdownTicker and odd rows a
                // PlaybackTicker, each replacing the one last posted for that player.
                if (post.isGalreBexVideo()) {

                    if (index and 1 == 0) {
                        if (::player1Runnable.isInitialized) mainHandler.removeCallbacks(player1Runnable)
                        player1Runnable = CountdownTicker(localPlayer, holder, this)
                        mainHandler.post(player1Runnable)
                        Log.d(logTag, "Added Runnable 1")

                    } else {
                        if (::player2Runnable.isInitialized) mainHandler.removeCallbacks(player2Runnable)
                        player2Runnable = PlaybackTicker(localPlayer, holder, this)
                        mainHandler.post(player2Runnable)
                        Log.d(logTag, "Added Runnable 2")

                    }

                }

                // Clearing the old items before setting the new source makes the shared player
                // drop the previous row's video before it prepares and starts this one.
                localPlayer.clearMediaItems()
                localPlayer.setMediaSource(mediaSource)
                localPlayer.prepare()
                localPlayer.setPlayWhenReady(true)

                val playerListener =
                    PostDeleteCallback(
                        this,
                        post
                    )
                // The message is delivered once on the main looper when playback of window 0
                // reaches 3000 ms, and is then discarded.
                localPlayer.createMessage(playerListener)
                    .setLooper(Looper.getMainLooper())
                    .setPosition(0, 3000L)
                    .setDeleteAfterDelivery(true)
                    .send()
            }

        }
    }

    /**
     * Mirrors attach for video rows: the shared player is muted and paused, the sound icon set to
     * off, and the view unhooked from the player.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (posts.isNotEmpty() && holder.adapterPosition > 0) {
            holder as PostViewHolder
            val index = holder.adapterPosition
            val post = posts[holder.adapterPosition - 1]
            if (post.type.equals("video")) {
                Log.d(logTag, "Detached $index")
                val localPlayer: SimpleExoPlayer =
                    getPlayerForPosition(index)
                localPlayer.setVolume(0F)
                if (localPlayer.isPlaying) {
                    localPlayer.setPlayWhenReady(false)
                }
                holder.postSound.setImageResource(R.drawable.ic_sound_off)
               holder.postVideo.player = null

               // Only unlocked GalreBex rows posted a ticker on attach, so only they remove one
               // here.
               if (post.isGalreBexVideo() && post.isUnlocked) {
                    if (index and 1 == 0) {
                        mainHandler.removeCallbacks(player1Runnable)
                        Log.d(logTag, "Removed Runnable 1")

                    } else {
                        mainHandler.removeCallbacks(player2Runnable)
                        Log.d(logTag, "Removed Runnable 2")
                    }
                }

            }

        }

    }

    /**
     * When a video row is recycled its shared player gets the preference volume back and is
     * stopped and rewound.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (posts.isNotEmpty() && holder.adapterPosition > 0) {
            holder as PostViewHolder
            val index = holder.adapterPosition
            val post = posts[holder.adapterPosition - 1]
            if (post.type.equals("video")) {
                Log.d(logTag, "Detached $index")

                val localPlayer: SimpleExoPlayer =
                    getPlayerForPosition(index)
                localPlayer.setVolume(
                    if (ApplicationState.instance.preferences.isMediaSoundEnabled) {
                        1F
                    } else {
                        0F
                    }
                )
                updateVolumeIcon(holder.postSound)
                if (localPlayer.isPlaying) {
                    localPlayer.stop()
                }
                // Seeking to 0 makes the next row using this player start from the beginning.
                localPlayer.seekTo(0)
            }

        }

    }

    // Even positions share player1, odd positions share player2
    fun getPlayerForPosition(position: Int): SimpleExoPlayer =
        if (position and 1 == 0) player1 else player2

    /**
     * One extra row for the header, so an empty posts list still gives a count of 1.
     */
    override fun getItemCount(): Int {
        return posts.size.plus(1)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    /**
     * The icon follows the stored sound preference, not the current volume of any player.
     */
    fun updateVolumeIcon(imageView: ImageView) {
        if (ApplicationState.instance.preferences.isMediaSoundEnabled) {
            imageView.setImageResource(R.drawable.ic_sound_on)
        } else {
            imageView.setImageResource(R.drawable.ic_sound_off)
        }
    }


}
