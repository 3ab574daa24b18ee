/*
 * Binds a list of Post items into PostViewHolder rows and plays unlocked video posts through just
 * two ExoPlayer instances, one for even positions and one for odd positions. Binding fills text,
 * images, badges and click listeners, builds a loves animation manager for each holder and
 * subscribes the holder to interaction LiveData supplied through ActionsListener. Playback starts
 * only when a row is attached to the window: the video is queued on the download manager, read
 * through the cache data source and prepared on that row's player. Detaching pauses and unhooks
 * the player, and recycling stops it and seeks to the start. A main-thread handler drives
 * repeating runnables that track remaining playback time and, for isGalreBexVideo posts, a ticker
 * tied to each player. actionsListener must be set before the first bind, because binding calls
 * it.
 */
package app.post.adapter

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
import app.anim.setThrottledClick
import app.loves.animation.FeatureConfig
import com.selrevel.utils.LovesAnimation.LovesAnimationManager
import app.loves.animation.LovesEvent
import app.gesture.TouchState
import com.selrevel.utils.popup.builder.PopupBuilder
import app.discover.click.PostViewHolder
import app.main.post.getTextWithHashtagsAndUsernames
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.model.Post
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.utils.TimeUtils
import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import java.util.concurrent.Executor

/**
 * The activity is the context for the players, Glide and PopupBuilder, and the LifecycleOwner for
 * the interaction observers.
 */
class FeedAdapter(@JvmField val activity: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ticker for the even-position player while an unlocked isGalreBexVideo row is attached. Each
     * attach removes the previous instance's pending posts from mainHandler before posting a new
     * one.
     */
    lateinit var player1Runnable: Runnable
    /**
     * Same as player1Runnable but for odd positions, where the ticker is a CountdownTicker instead
     * of a ProgressTicker.
     */
    lateinit var player2Runnable: Runnable
    /**
     * Positions index this list directly in bind, attach, detach, recycle and trackPostView, so it
     * must stay in step with the change notifications the adapter receives.
     */
    var posts = arrayListOf<Post>()

    /**
     * Player for even positions; playerAt and the inline parity checks choose between the two.
     */
    var player1: ExoPlayer
    /**
     * Player for odd positions; initializePlayers replaces the instance built in init.
     */
    var player2: ExoPlayer

    val logTag = "FeedAdapter"
    /**
     * Bound to the main looper, so every updater and ticker it posts runs on the UI thread, the
     * same thread the players are driven from.
     */
    val mainHandler: Handler

    /**
     * Resolved once in init and passed to getTextWithHashtagsAndUsernames to colour hashtags and
     * mentions in captions.
     */
    @JvmField var linkColor: Int
    /**
     * Milliseconds left in player 1's current item, written every second by
     * PlaybackProgressUpdater1; it stays 0 until player 1 first reaches READY.
     */
    var player1Progress: Long = 0
    var player2Progress: Long = 0

    var playbackStates: HashMap<Int, LovesEvent> = hashMapOf()

    /**
     * Reassigned on every bind, so it holds the manager of the most recently bound item;
     * toggleLike refreshes the one bound to its holder.
     */
    lateinit var loveAnimationManager: LovesAnimationManager

    /**
     * Keyed by holder, so toggleLike refreshes the manager built for that row; rebinding the same
     * holder overwrites its entry.
     */
    private val loveAnimationManagers = HashMap<PostViewHolder, LovesAnimationManager>()

    /**
     * For each holder, the LiveData it observes and its observer. On rebind the old pair is taken
     * out and its observer removed, so a recycled holder stops receiving updates for the post it
     * showed before.
     */
    private val interactionsObservers = HashMap<PostViewHolder, Pair<LiveData<InteractionsModel>, Observer<in InteractionsModel>>>()

    // Keeps the remaining playback time of player 1 updated every second
    class PlaybackProgressUpdater1(private val adapter: FeedAdapter) : Runnable {
        // Example: duration 30000 and currentPosition 12000 give 18000 ms remaining.
        override fun run() {
            adapter.player1Progress = (adapter.player1.duration - adapter.player1.currentPosition)
            // Re-posts itself every second on the main handler. Each transition to READY restarts
            // the updater.
            adapter.mainHandler.postDelayed(this, 1000)
        }
    }

    // Keeps the remaining playback time of player 2 updated every second
    class PlaybackProgressUpdater2(private val adapter: FeedAdapter) : Runnable {
        /**
         * Same one-second loop as PlaybackProgressUpdater1, but it reads player 2 and writes
         * player2Progress.
         */
        override fun run() {
            adapter.player2Progress = (adapter.player2.duration - adapter.player2.currentPosition)
            adapter.mainHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Must precede the second init block, because initializePlayers uses player1, player2 and
     * mainHandler, and Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        player1 = ExoPlayer.Builder(activity).build()
        player2 = ExoPlayer.Builder(activity).build()

        val looper = Looper.getMainLooper()
        mainHandler = Handler(looper)

        linkColor = activity.application.getColor(R.color.color_links_mentions)
    }

    lateinit var recyclerView: RecyclerView

    lateinit var actionsListener: ActionsListener

    var selectedIndex = 0

    /**
     * Shared HTTP upstream for both the download manager and cache misses during playback.
     */
    var httpDataSourceFactory = DefaultHttpDataSource.Factory()
    var downloadManager: DownloadManager

    var cacheDataSourceFactory = CacheDataSource.Factory()

    /**
     * Requires ApplicationState.downloadCache to be set already; the !! throws
     * NullPointerException otherwise. The executor runs each download task directly on the thread
     * that submits it instead of on a pool.
     */
    init {
        downloadManager =
            DownloadManager(
                activity,
                ApplicationState.databaseProvider,
                ApplicationState.downloadCache!!,
                httpDataSourceFactory,
                Executor { it.run() }
            )
        // At most three downloads run at once; further requests wait in the manager's queue.
        downloadManager.maxParallelDownloads = 3

        // Playback reads from the download cache and falls back to HTTP on a miss. The null write
        // sink stops streamed data from being written into the cache, so only the download manager
        // fills it.
        cacheDataSourceFactory.setCache(ApplicationState.downloadCache!!)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setCacheWriteDataSinkFactory(null)

        // Runs last so that the handler and factories exist before the players are configured.
        initializePlayers(activity)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for later use; the scroll listener receives the adapter itself.
        this.recyclerView = recyclerView
        recyclerView.setOnScrollChangeListener(
            LoveScrollListener(
                this
            )
        )
    }

    /**
     * Gives each player looping, cropped scaling, zero volume and a state listener. player2 is
     * released and rebuilt here but player1 is not, so the listener for player 2 attaches to the
     * new instance.
     */
    private fun initializePlayers(activity: AppCompatActivity) {
        // REPEAT_MODE_ONE loops the current item. The scaling mode crops the
        // video to fill the view. Players start muted until a bind applies the sound setting.
        player1.setRepeatMode(Player.REPEAT_MODE_ONE)
        player1.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        player1.setVolume(0f)
        // Created once and captured by the listener, so removeCallbacks on READY matches the exact
        // instance that was posted earlier.
        val updater1 = PlaybackProgressUpdater1(this@FeedAdapter)
        player1.addListener(object : Player.Listener  {
            override fun onPlaybackStateChanged(state: Int) {
                when (state)
                {
                    Player.STATE_IDLE -> Log.d(logTag, "IDLE 1")
                    Player.STATE_BUFFERING -> Log.d(logTag, "BUFFERING 1")
                    Player.STATE_READY -> {
                        Log.d(logTag, "READY 1")
                        // Removing before posting means repeated READY transitions, for example
                        // after a rebuffer, restart a single one-second loop instead of stacking a
                        // second one.
                        mainHandler.removeCallbacks(updater1)
                        mainHandler.post(updater1)
                    }
                    Player.STATE_ENDED -> Log.d(logTag, "ENDED 1")
                }
            }

            // Errors are only logged, with the player number appended to the message; nothing
            // retries playback.
            override fun onPlayerError(error: PlaybackException) {
                Log.d(logTag, "${error.message}1")
            }

        })

        player2.release()
        player2 = ExoPlayer.Builder(activity).build()
        player2.setRepeatMode(Player.REPEAT_MODE_ONE)
        player2.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        player2.setVolume(0f)
        val updater2 = PlaybackProgressUpdater2(this@FeedAdapter)
        player2.addListener(object : Player.Listener  {
            override fun onPlaybackStateChanged(state: Int) {
                when (state)
                {
                    Player.STATE_IDLE -> Log.d(logTag, "IDLE 2")
                    Player.STATE_BUFFERING -> Log.d(logTag, "BUFFERING 2")
                    Player.STATE_READY -> {
                        Log.d(logTag, "READY 2")
                        mainHandler.removeCallbacks(updater2)
                        mainHandler.post(updater2)
                    }
                    Player.STATE_ENDED -> Log.d(logTag, "ENDED 2")
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Log.d(logTag, "${error.message}2")
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PostViewHolder.create(parent)
    }

    /**
     * The cast relies on onCreateViewHolder returning only PostViewHolder instances.
     */
    override fun onBindViewHolder(
        bholder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = bholder as PostViewHolder

        val post = posts[position]

        val videoViewParams = holder.mediaContainer.layoutParams as ConstraintLayout.LayoutParams
        val currentPost = posts[position]
        val postId = currentPost.id

        val loveLottieView = holder.loveIcon
        val love100Container = holder.love100Container
        val love1000Container = holder.love1000Container
        val love500Container = holder.love500Container
        val lottieLoveMultilove = holder.lottieLoveMultilove
        val lottieLoves = arrayListOf(
            holder.lottieLove,
            holder.lottieLove1,
            holder.lottieLove2,
            holder.lottieLove3,
            holder.lottieLove4
        )

        val featurePosts = FeatureConfig.FeaturePosts()

        val lovesClickListener = LoveClickListener2(this, currentPost, holder)

        // The state store receives this bind's position and the adapter.
        val stateStore = AnimationStateStore(position, this@FeedAdapter)

        // A fresh manager is built on every bind, with the post id as its loveIndex; it is stored
        // per holder on the next line.
        loveAnimationManager = LovesAnimationManagerImp(loveLottieView, love100Container, love1000Container, love500Container, lottieLoveMultilove, lottieLoves, featurePosts, lovesClickListener, stateStore, loveIndex = postId)
        loveAnimationManagers[holder] = loveAnimationManager

        // Touches on the video view pass through a GestureDetector, so DoubleTapLikeListener sees
        // taps and double taps on this post.
        val gestureListener = DoubleTapLikeListener(post, holder, this)
        val gestureDetector = GestureDetector(holder.itemView.context, gestureListener)

        holder.postVideo.setOnTouchListener(GestureTouchListener(gestureDetector))
        holder.mediaContainer.layoutParams = videoViewParams
        holder.videoOverlay.visibility = View.GONE
        holder.keepWatchingLayout.visibility = View.GONE
        // Set initial volume
        playerAt(position).setVolume(if (ApplicationState.instance.preferences.isMediaSoundEnabled) 1f else 0f)

        // Update volume icon based on sound setting
        updateVolumeIcon(holder.postSound)

        // Video controls appear only for unlocked video posts. Locked videos show just postImage,
        // which holds the thumbnail. watchFullLayout additionally requires isGalreBexVideo.
        if ((post.type == "video") && (post.isUnlocked)) {
            holder.postVideo.visibility = View.VISIBLE
            holder.postSound.visibility = View.VISIBLE
            holder.watchFullLayout.visibility = if (post.isGalreBexVideo()) View.VISIBLE else View.GONE
        } else {
            holder.watchFullLayout.visibility = View.GONE
            holder.postVideo.visibility = View.GONE
            holder.postSound.visibility = View.GONE
        }

        // Configures a popup on postImage with touch tracking disabled: single taps go to
        // LoveAnimationClickListener and double taps to UnlockClickListener. verifyState is called
        // before each listener assignment.
        val popup = PopupBuilder(activity)
        popup.verifyState()
        if (popup.touchState == null) popup.touchState = TouchState()
        popup.touchState!!.enabled = false
        popup.targetView = holder.postImage

        val loveAnimationClickListener = LoveAnimationClickListener(this)

        popup.verifyState()
        popup.tapListener = loveAnimationClickListener
        val clickHandler = UnlockClickListener(post, holder, this)
        popup.verifyState()
        popup.doubleTapListener = clickHandler

        popup.withView()

        val interactionsPost = posts[position]
        // The callback may run after this method returns; its observer captures this holder, post
        // and position. put returns the previous pair, whose observer is detached from its own
        // LiveData. Observing with the activity as owner ends delivery when the activity is
        // destroyed.
        actionsListener.onInteractionsRequested(interactionsPost.id) { interactions ->
            val observer = InteractionsObserver(holder, interactionsPost, this, position)
            interactionsObservers.put(holder, interactions to observer)?.let { (data, old) -> data.removeObserver(old) }
            interactions.observe(activity, observer)
        }

        holder.postTimeText.text =
            TimeUtils.timeAgoFromString(post.createdAt, false, activity.applicationContext)
        Glide.with(activity).load(post.userProfileImage).circleCrop()
            .placeholder(R.drawable.image_placeholder).into(holder.userImage)
        // Video posts show their thumbnail in postImage, and other posts show feedImage.
        Glide.with(activity).load(if (post.type == "video") post.imageThumb else post.feedImage).placeholder(
            R.drawable.image_placeholder
        ).into(holder.postImage)

        holder.usernameText.text = post.username
        // When a post is both verified and investor, the investor icon wins because it is set
        // second.
        if (post.verified) {
            holder.verifiedImage.setImageResource(R.drawable.ic_verified_user)
        }
        if (post.investor) {
            holder.verifiedImage.setImageResource(R.drawable.ic_investor_user)
        }
        holder.verifiedImage.visibility =
            if (post.verified || post.investor) View.VISIBLE else View.GONE
        holder.captionText.text = getTextWithHashtagsAndUsernames(
            post.caption,
            linkColor,
            { hashtag -> actionsListener.onLinkClicked(hashtag) },
            { mention -> actionsListener.onHashtagClicked(mention) }
        )
        holder.captionText.movementMethod =
            LinkMovementMethod.getInstance() // make both hashtags and link work
        // Same element as post; the listeners below all capture it together with this position.
        val listenerPost = posts[position]
        holder.usernameText.setOnClickListener(
            UsernameLoveTapListener(this, listenerPost)
        )

        holder.userImage.setOnClickListener(
            UsernameLoveClickListener(this, listenerPost)
        )

        holder.unlockButton.setOnClickListener(
            PostLoveClickListener(
        this, listenerPost, position
            )
        )

        holder.subscribeButton.setOnClickListener(
            PostUserClickListener(
        this, listenerPost, position
            )
        )

        holder.navigateIcon.setOnClickListener(
            PostLinkShareClickListener(
                listenerPost,
                this
            )
        )

        holder.optionsButton.let {
            it.setOnClickListener(PostMenuClickListener(this, it, listenerPost))
        }

        holder.misabexOptionsButton.let {
            it.setOnClickListener(PostMenuClickListener(this, it, listenerPost))
        }

        // INVISIBLE, not GONE, so the flag keeps its space in the layout.
        if (post.isExclusive) {
            holder.exclusiveFlag.visibility = View.VISIBLE
        } else {
            holder.exclusiveFlag.visibility = View.INVISIBLE
        }
        // Unlocked posts get like and comment actions with the buy buttons hidden. Locked posts
        // show the subscribe and unlock buttons and wire the love icon's click and long click.
        if (post.isUnlocked) {
            holder.subscribeButton.visibility = View.INVISIBLE
            holder.unlockButton.visibility = View.INVISIBLE

            // Throttled so that rapid taps do not toggle the like several times.
            holder.likeIcon.setThrottledClick {
                toggleLike(holder, post.id)
            }

            holder.commentsIcon.setOnClickListener(
                PostLikeClickListener(
                this, post, position
                )
            )
        } else {
            holder.subscribeButton.visibility = View.VISIBLE
            holder.unlockButton.visibility = View.VISIBLE

            holder.loveIcon.setOnClickListener(
                LoveClickListener(
                    holder,
                    this,
                    post,
                    position
                )
            )

            holder.loveIcon.setOnLongClickListener(
                PostLoveLongClickListener(
                    holder,
                    this,
                    post,
                    position
                )
            )
        }
        holder.misabexHeader.visibility = View.GONE
        
        holder.locationText.text = post.location
        
        // Shown only when getPostLocation is non-empty and location is non-null.
        if (post.getPostLocation().isNotEmpty() && (post.location != null)) {
            holder.locationText.visibility = View.VISIBLE
        } else {
            holder.locationText.visibility = View.GONE
        }
    }

    /**
     * Starts playback for unlocked video rows. Example: the row at position 3 has 3 and 1 = 1, so
     * it uses player2.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (posts.isNotEmpty()) {
            val vh = holder as PostViewHolder
            val itemIndex = vh.adapterPosition
            val curPost = posts[vh.adapterPosition]
            if (curPost.type.equals("video") && curPost.isUnlocked) {
                Log.d(logTag, "Attached $itemIndex")
                val player = if ((itemIndex and 1) == 0) player1 else player2
                vh.postSound.setOnClickListener (
                    VideoMuteClickListener(player, this, vh)
                )
                // The post id doubles as the download id and the media item id, so the playback
                // source reads the same cache entries the download manager writes.
                val downloadId = curPost.id.toString()
                val downloadUri = Uri.parse(curPost.feedImage)

                val downloadRequest = DownloadRequest.Builder(downloadId, downloadUri).build()

                downloadManager.addDownload(downloadRequest)
                vh.postVideo.setPlayer(player)
                // isGalreBexVideo posts are read as HLS, and all other videos as progressive
                // media, both through the cache factory.
                val mediaSource =
                    if (curPost.isGalreBexVideo()) {
                        HlsMediaSource.Factory(cacheDataSourceFactory).createMediaSource(downloadRequest.toMediaItem())
                    } else {
                        ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(downloadRequest.toMediaItem())
                    }

                // Even rows get a ProgressTicker and odd rows get a CountdownTicker. Each replaces
                // the earlier ticker for that player only after removing its pending posts.
                if (curPost.isGalreBexVideo()) {
                    if ((itemIndex and 1) == 0) {
                        if (::player1Runnable.isInitialized) mainHandler.removeCallbacks(player1Runnable)
                        player1Runnable = ProgressTicker(player, vh, this)
                        mainHandler.post(player1Runnable)
                        Log.d(logTag, "Added Runnable 1")
                    } else {
                        if (::player2Runnable.isInitialized) mainHandler.removeCallbacks(player2Runnable)
                        player2Runnable = CountdownTicker(player, vh, this)
                        mainHandler.post(player2Runnable)
                        Log.d(logTag, "Added Runnable 2")
                    }
                }

                // Set media source
                player.clearMediaItems()
                // clearMediaItems discards whatever the shared player last played for another row
                // of the same parity, so the new source becomes window 0.
                player.setMediaSource(mediaSource)
                // Prepare the player
                player.prepare()
                // Playback begins as soon as preparation finishes.
                player.playWhenReady = true

                // Deliver a message to the listener once playback reaches 3 seconds
                val listener = PostActionClickListener(this, curPost)
                player.createMessage(listener)
                    .setLooper(Looper.getMainLooper())
                    .setPosition(0, 3000)
                    .setDeleteAfterDelivery(true)
                    .send()
            }
        }
    }

    /**
     * Pauses the row's player and unhooks it from the view, keeping its media so that a later
     * attach can reset it.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (posts.isNotEmpty()) {
            val vh = holder as PostViewHolder
            val itemIndex = vh.adapterPosition
            // A holder that has already been removed reports NO_POSITION, and indexing posts with
            // it would throw.
            if (itemIndex == RecyclerView.NO_POSITION) return
            val curPost = posts[vh.adapterPosition]
            if (curPost.type.equals("video")) {
                Log.d(logTag, "Detached $itemIndex")
                val player = playerAt(itemIndex)
                player.setVolume(if (ApplicationState.instance.preferences.isMediaSoundEnabled) 1f else 0f)
                // Only a playing player is paused. Volume and the sound icon are reapplied from
                // the current preference.
                if (player.isPlaying) player.playWhenReady = false
                updateVolumeIcon(vh.postSound)
                // Clear the player from the PlayerView to stop rendering
                vh.postVideo.setPlayer(null)

                // Stops the ticker for this parity, matching the condition under which attach
                // started it.
                if (curPost.isGalreBexVideo() && curPost.isUnlocked) {
                    if ((itemIndex and 1) == 0) {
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
     * Unlike detach, this stops the player and rewinds it to 0. The player is shared by every row
     * of the same parity, so this also affects that other row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (posts.isNotEmpty()) {
            val vh = holder as PostViewHolder
            val itemIndex = vh.adapterPosition
            if (itemIndex == RecyclerView.NO_POSITION) return
            val curPost = posts[vh.adapterPosition]
            if (curPost.type.equals("video")) {
                Log.d(logTag, "Detached $itemIndex")
                val player = playerAt(itemIndex)
                player.setVolume(if (ApplicationState.instance.preferences.isMediaSoundEnabled) 1f else 0f)
                updateVolumeIcon(vh.postSound)
                if (player.isPlaying) player.stop()
                player.seekTo(0)
            }
        }
    }

    override fun getItemCount(): Int {
        return posts.size
    }
    /**
     * Even indexes use player1 and odd ones use player2. Example: 4 maps to player1 and 7 to
     * player2, so neighbouring rows never share a player while scrolling between them.
     */
    fun playerAt(index: Int): ExoPlayer {
        return if ((index and 1) == 0) player1 else player2
    }
    /**
     * holder.isExpanded serves as the liked flag. Unliking turns "5" into "4", and liking turns
     * "5" into "6". The text must be digits, or toInt throws NumberFormatException. A missing tag
     * reads as -1, so it never hides the count. The tag is read here but never updated. Afterwards
     * the holder's own animation manager is refreshed, or the last bound one when the holder has
     * none.
     */
    fun toggleLike(holder: PostViewHolder, postId: Int) {
        if (holder.isExpanded) {
            holder.isExpanded = false
            actionsListener.onPostUnliked(postId)
            holder.likeQtyView.text =
                (if (holder.likeQtyView.text.isNullOrEmpty()) 0 else (holder.likeQtyView.text.toString()
                    .toInt() - 1)).toString()
            holder.likeIcon.setImageResource(R.drawable.ic_post_like)
            val tag = holder.likeQtyView.tag?.toString() ?: "-1"
            if (tag.toInt() == 0) {
                holder.likesLabelView.visibility = View.GONE
                holder.likeQtyView.visibility = View.GONE
            }
        } else {
            holder.isExpanded = true
            actionsListener.onPostLiked(postId)
            // Increments the shown count, for example "5" becomes "6". The text is "0" when it
            // was empty.
            holder.likeQtyView.text = holder.likeQtyView.text?.takeIf { it.isNotEmpty() }?.run {
              (this.toString().toInt() + 1).toString()
            } ?: "0"
            holder.likeIcon.setImageResource(R.drawable.ic_liked)
            if (((holder.likeQtyView.tag != null) && (holder.likeQtyView.tag.toString().toInt() >= 1))) {
                holder.likesLabelView.visibility = View.VISIBLE
                holder.likeQtyView.visibility = View.VISIBLE
            }
        }
        (loveAnimationManagers[holder] ?: loveAnimationManager).refreshView()
    }

    /**
     * Reads the preference on every call, so icons follow the setting without being rebound.
     */
    fun updateVolumeIcon(postSoundImageView: ImageView) {
        val isSoundOn = ApplicationState.instance.preferences.isMediaSoundEnabled
        postSoundImageView.setImageResource(if (isSoundOn) R.drawable.ic_sound_on else R.drawable.ic_sound_off)
    }

    /**
     * Reports a view for the post at this position. Example: an isGalreBexVideo post maps to
     * "plus", which calls onPlusPostViewed and then onTipSent with the item id, 0 and "plus".
     * Image posts report nothing.
     */
    fun trackPostView(position: Int) {
        // Rows whose view type is not 0 are left untracked.
        if (getItemViewType(position) != 0) {
            return // not a standard post view
        }

        val post = posts[position]
        val postType: String
        val itemId: Int

        if (post.isGalreBexVideo()) {
            postType = "plus"
            itemId = post.getPostId()
            post.views
        } else {
            postType = if (post.type == "video") "postVideo" else "postImage"
            post.views
            itemId = post.getPostId()
        }

        when (postType) {
            "postVideo" -> {
                actionsListener.onVideoPostViewed(itemId)
                val viewType = "post"
                actionsListener.onTipSent(itemId, 0, viewType)
            }
            "postImage" -> {
                return // early return for image posts
            }
            "plus" -> {
                actionsListener.onPlusPostViewed(itemId)
                val viewType = "plus"
                actionsListener.onTipSent(itemId, 0, viewType)
            }
            "misabex" -> {
                actionsListener.onMisabexViewed(itemId)
                val viewType = "misabex"
                actionsListener.onTipSent(itemId, 0, viewType)
            }
            else -> {
                return
            }
        }
    }

    /**
     * Implemented by the host screen. The adapter calls it from binding, toggleLike, trackPostView
     * and the listeners it creates.
     */
    interface ActionsListener {
        fun updatePostFlags(postId: Int, isVideo: Boolean, isOwner: Boolean, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean)

        fun updatePostSettings(postId: Int, isVideo: Boolean, isOwner: Boolean, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean)

        fun updatePostState(postId: Int, isVideo: Boolean, isOwner: Boolean, userPostId: Int, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean)

        fun confirmAction(plus: Int, price: Int, onConfirm: (() -> Unit)?)

        fun onProfileOpened(userId: Int)

        fun onLinkClicked(tagName: String)

        fun onHashtagClicked(username: String)

        /**
         * trackPostView passes the item id first, then 0, then the view type string.
         */
        fun onTipSent(amount: Int, postType: Int, interactionType: String)

        /**
         * The callback hands over the LiveData that onBindViewHolder observes for one holder, and
         * it may be invoked asynchronously.
         */
        fun onInteractionsRequested(postId: Int, callback: (LiveData<InteractionsModel>) -> Unit)

        fun submitComment(postId: Int, isVideo: Boolean, content: String?, message: String?, shareUrl: String, messageId: Int)

        fun canEditPost(userId: Int, id: Int): Boolean

        fun onPostEdited(userId: Int, username: String, avatar: String, postId: Int, price: Int, percentOff: Int)

        fun canSharePost(postId: Int): Boolean

        /**
         * Called by toggleLike when a post moves from not liked to liked.
         */
        fun onPostLiked(id: Int)

        fun onVideoPostViewed(postId: Int)

        fun onShareRequested(id: Int, caption: String, image: String, isUnlocked: Boolean, text: String?, hasAwards: Boolean)

        fun onMisabexViewed(id: Int)

        fun onPlusPostViewed(id: Int)

        fun onPostDeleted(postId: Int)

        fun onCommentPosted(commentId: Int, userName: String, userImage: String, hashtag: Int)

        fun onCommentsOpened(userId: Int)

        fun onPostPinned(value: Int)

        fun onPostSaved(actualUserId: Int)

        /**
         * Called by toggleLike when a liked post is unliked.
         */
        fun onPostUnliked(id: Int)

        fun onPostHidden(postId: Int)

        fun onPostClicked(postId: Int)

        fun onPostReported(postId: Int, postAvatar: String, postUsername: String, userPostId: Int, postComment: String, itemId: Int)

        fun onTagSearch(url: String)
    }
}
