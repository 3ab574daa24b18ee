/*
 * Renders a mixed feed list of stories, image posts, video posts, Misabex and Plus items, and
 * three kinds of room in a RecyclerView. getItemViewType maps each model class to an integer
 * constant, onCreateViewHolder inflates the matching holder for that constant, and
 * onBindViewHolder casts both the item and the holder by the same constant, so all three must stay
 * in step. The video-bearing types take their player from videoManager, keyed by the item uuid.
 * onViewRecycled looks up that same key to stop and release the player, and it clears any posted
 * progress callbacks.
 */
package app.mainfeed.ui

import android.net.Uri
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.show
import com.selrevel.databinding.MainFeedMisabexViewHolderBinding
import com.selrevel.databinding.MainFeedImagePostViewHolderBinding
import com.selrevel.databinding.MainFeedPlusViewHolderBinding
import com.selrevel.databinding.MainFeedVideoPostViewHolderBinding
import app.databinding.RoomPostItemBinding
import app.discover.feed2.FeedItemActionListener
import app.discover.feed2.FeedItemMenuListener
import app.feed.ui.interactor.PrivateRoomViewHolder
import app.feed.ui.interactor.PublicRoomViewHolder
import app.feed.ui.interactor.FeedRoomViewHolder.RoomInteractor
import app.post.adapter.StoriesAdapter
import app.discover.click.StorySectionViewHolder
import app.thumbnail.StoriesInteractor
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selrevel.R
import com.selrevel.refactor.mainfeed.VideoPlayerManager
import com.selrevel.refactor.mainfeed.audio.ExclusiveRoomViewHolder
import com.selrevel.refactor.model.data.api.dto.feed.FeedMisabexModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedImagePostModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedPlusModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedRoomModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedStoriesListModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel
import com.google.common.math.IntMath
import kotlin.math.abs

/**
 * Takes every listener and the shared Glide RequestManager from its owner and hands them to
 * holders at bind time. videoManager is a var, so whichever manager is set at bind or recycle time
 * is the one used. The list holds Any, and FeedItemDiffCallback decides item identity.
 */
class MainFeedAdapter(
    val headerInteractor: FeedItemMenuListener,
    val footerInteractor: FeedItemActionListener,
    val postInteractor: PostInteractor,
    val misabexInteractor: MisabexInteractor,
    val plusInteractor: PlusInteractor,
    val storiesInteractor: StoriesInteractor,
    val roomInteractor: RoomInteractor,
    val requestManager: RequestManager,
    var videoManager: VideoPlayerManager,
) : ListAdapter<Any, RecyclerView.ViewHolder>(FeedItemDiffCallback) {

    /**
     * Each view type gets its own binding class. The three room types share RoomPostItemBinding
     * and differ only in holder class. Any value not listed throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {

            STORIES_VIEW_TYPE -> StorySectionViewHolder.create(parent)
            // -1 is the value getItemViewType returns for an unrecognised item, so such an item
            // gets an image post holder here.
            IMAGE_POST_VIEW_TYPE, -1 -> ImagePostViewHolder(
                requestManager = requestManager,
                onPostInteractor = postInteractor,
                binding = MainFeedImagePostViewHolderBinding.inflate(inflater, parent, false)
            )
            VIDEO_POST_VIEW_TYPE -> PostViewHolder(
                requestManager = requestManager,
                postInteractor = postInteractor,
                binding = MainFeedVideoPostViewHolderBinding.inflate(inflater, parent, false)
            )
            MISABEX_VIEW_TYPE -> MisabexViewHolder(
                requestManager = requestManager,
                misabexInteractor = misabexInteractor,
                binding = MainFeedMisabexViewHolderBinding.inflate(inflater, parent, false)
            )
            PLUS_VIEW_TYPE -> PlusViewHolder(
                requestManager = requestManager,
                plusInteractor = plusInteractor,
                binding = MainFeedPlusViewHolderBinding.inflate(inflater, parent, false)
            )

            PUBLIC_ROOM_VIEW_TYPE -> PublicRoomViewHolder(
                RoomPostItemBinding.inflate(inflater, parent, false)
            )
            PRIVATE_ROOM_VIEW_TYPE -> PrivateRoomViewHolder(
                RoomPostItemBinding.inflate(inflater, parent, false)
            )
            EXCLUSIVE_ROOM_VIEW_TYPE -> ExclusiveRoomViewHolder(
                RoomPostItemBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Each branch casts getItem(position) to the model class that getItemViewType paired with that
     * view type. A list item whose class disagrees with its view type fails with
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            STORIES_VIEW_TYPE -> {
                val item = getItem(position) as FeedStoriesListModel

                with(holder as StorySectionViewHolder) {
                    // A new StoriesAdapter and a new horizontal layout manager are created on
                    // every bind, replacing whatever the recycled row held.
                    sectionList.adapter = StoriesAdapter(item.list, storiesInteractor, requestManager)
                    sectionList.layoutManager = LinearLayoutManager(sectionList.context, LinearLayoutManager.HORIZONTAL, false)
                }
            }
            IMAGE_POST_VIEW_TYPE -> {
                val item = getItem(position) as FeedImagePostModel
                (holder as ImagePostViewHolder).apply {
                    binding.header.bind(item, item.location, headerInteractor, requestManager)

                    // The placeholder is whatever drawable the ImageView shows at bind time. After
                    // onViewRecycled has cleared the view, that is the cleared state. Files are
                    // cached with DiskCacheStrategy.ALL.
                    requestManager
                        .load(item.media)
                        .placeholder(binding.postImage.drawable)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.postImage)
                }

                val itemWidth = item.width
                val itemHeight = item.height
                // The container ratio changes only when both dimensions are present. Otherwise the
                // container keeps whatever ratio it already had, which for a recycled holder is
                // the last item's.
                if (itemWidth != null && itemHeight != null) {
                    val layoutParams = holder.binding.mediaContainer.layoutParams as ConstraintLayout.LayoutParams

                    val width = itemWidth.toInt()
                    val height = itemHeight.toInt()

                    // Calculate the best fit ratio based on common aspect ratios
                    val ratios = listOf(
                        AspectRatio(1.0f, 1.0f),
                        AspectRatio(4.0f, 3.0f),
                        AspectRatio(3.0f, 4.0f),
                        AspectRatio(16.0f, 9.0f),
                        AspectRatio(9.0f, 16.0f)
                    )
                    // Example: 1080x1350 gives 0.8, and the differences are 0.2 for 1:1, 0.533 for
                    // 4:3, 0.05 for 3:4, 0.978 for 16:9 and 0.2375 for 9:16, so 3:4 wins. With a
                    // height of 0 the quotient is Infinity or NaN, no difference is below
                    // MAX_VALUE, and closestRatio stays null.
                    var smallestDifference = Float.MAX_VALUE
                    var closestRatio: AspectRatio? = null
                    for (ratio in ratios) {
                        val difference = abs(width.toFloat() / height.toFloat() - ratio.width / ratio.height)
                        // The comparison is strict, so on a tie the ratio listed earlier is kept.
                        if (difference < smallestDifference) {
                            smallestDifference = difference
                            closestRatio = ratio
                        }
                    }
                    // Falls back to 9:16 when no ratio could be compared
                    val bestRatio = closestRatio ?: ratios.last()

                    val ratioWidth = bestRatio.width.toInt()
                    val ratioHeight = bestRatio.height.toInt()
                    // Every listed ratio is already in lowest terms, so the divisor comes out as 1
                    // for them. It only matters if a non-reduced ratio is added to the list.
                    val divisor = IntMath.gcd(ratioWidth, ratioHeight)

                    // The "H," prefix tells ConstraintLayout to compute the height from the
                    // constrained width, for example "H,3:4" for the 1080x1350 case.
                    layoutParams.dimensionRatio = "H,${ratioWidth / divisor}:${ratioHeight / divisor}"
                    holder.binding.mediaContainer.layoutParams = layoutParams
                }

                // Marks the image as zoomable
                holder.binding.postImage.setTag(R.id.zoomable, Any())
                // A new detector and touch listener are built on every bind, so the listener
                // always refers to the item currently bound, not a recycled one.
                val gestureDetector = GestureDetector(holder.itemView.context, ImagePostGestureListener(item, holder))
                val gestureTouchListener = PlainGestureTouchListener(gestureDetector)

                holder.binding.postImage.setOnTouchListener(gestureTouchListener)
                holder.binding.footer.bind(item, footerInteractor)


                // Both states are set explicitly on every bind, because a recycled holder may
                // still show the buttons or the flag from its previous item.
                if (item.interactions.isUnlocked) {
                    holder.binding.unlockButton.hide()
                    holder.binding.subscribeButton.hide()
                } else {
                    holder.binding.unlockButton.show()
                    holder.binding.subscribeButton.show()
                }
                if (item.interactions.isExclusive) {
                    holder.binding.exclusiveFlag.show()
                } else {
                    holder.binding.exclusiveFlag.hide()
                }

                // Unlock and subscribe listeners are also replaced on every bind so that they
                // capture the current holder and item.
                holder.binding.unlockButton.setOnClickListener(ImagePostClickListener(holder, item))
                holder.binding.subscribeButton.setOnClickListener(ImagePostProfileClickListener(holder, item))
            }
            VIDEO_POST_VIEW_TYPE -> {
                val item = getItem(position) as FeedVideoPostModel
                (holder as PostViewHolder).apply {
                    // item.uuid!! throws when the uuid is null. The uuid is also the key
                    // onViewRecycled uses to find and release this player, so a player is reused
                    // per item rather than per holder.
                    bindItem(item, videoManager.getOrCreatePlayer(item.uuid!!, Uri.parse(item.media)))
                    // The holder keeps the item so that its own callbacks, such as the double-tap
                    // listener, can reach it later.
                    this.item = item
                    binding.header.bind(item, item.location, headerInteractor, requestManager)
                    binding.footer.bind(item, footerInteractor)

                    var gestureDetector = GestureDetector(itemView.context, DoubleTapListener(item, holder))
                    val gestureTouchListener = GestureTouchListener(gestureDetector)
                    binding.mediaContainer.setOnTouchListener(gestureTouchListener)

                    requestManager
                        .load(item.thumb)
                        .placeholder(R.drawable.image_placeholder)
                        .into(binding.postImage)
                    // The player is attached to the PlayerView only after onPlaybackReady has run
                    // on the holder, and the thumbnail load is started before either.
                    onPlaybackReady()
                    binding.postVideo.player = player


                    if (item.interactions.isUnlocked) {
                        holder.binding.unlockButton.hide()
                        holder.binding.subscribeButton.hide()
                    } else {
                        holder.binding.unlockButton.show()
                        holder.binding.subscribeButton.show()
                    }
                    if (item.interactions.isExclusive) {
                        holder.binding.exclusiveFlag.show()
                    } else {
                        holder.binding.exclusiveFlag.hide()
                    }

                    holder.binding.unlockButton.setOnClickListener(FeedVideoPostClickListener(holder, item))
                    holder.binding.subscribeButton.setOnClickListener(FeedVideoShareClickListener(holder, item))
                }
            }
            MISABEX_VIEW_TYPE -> {
                val item = getItem(position) as FeedMisabexModel
                // This local holder shadows the parameter with the MisabexViewHolder type for the
                // rest of the branch.
                val holder = (holder as MisabexViewHolder).apply {

                    bindItem(item, videoManager.getOrCreatePlayer(item.uuid!!, Uri.parse(item.media)))
                    // this.item must be assigned before the username is read from it a few lines
                    // below.
                    this.item = item

                    binding.userImageMisabex.let {
                        requestManager
                            .load(item.user.image)
                            .circleCrop()
                            .into(it)
                        // The avatar, the username and the options view each get their own header
                        // listener built from headerInteractor and this holder.
                        it.setOnClickListener(HeaderAvatarClickListener(headerInteractor, holder))
                    }
                    binding.postUsernameMisabex.let {
                        it.text = this.item.user.name
                        it.setOnClickListener(HeaderAuthorClickListener(headerInteractor, holder))
                    }

                    binding.misabexTextViewOptions.let {
                        it.setOnClickListener(HeaderMisabexClickListener(headerInteractor, holder))
                    }
                }
                with(holder) {
                    binding.footer.bind(item, footerInteractor)

                    val gestureDetector = GestureDetector(itemView.context, MisabexGestureListener(item, holder))
                    val gestureTouchListener = HeaderGestureTouchListener(gestureDetector)
                    binding.postImage.setOnTouchListener(gestureTouchListener)

                    requestManager
                        .load(item.thumb)
                        .placeholder(R.drawable.image_placeholder)
                        .into(binding.postImage)

                    onPlaybackReady()
                    // player is nullable here and the logger is attached only when one exists. A
                    // new logger is added on each bind.
                    player?.addAnalyticsListener(PlaybackEventLogger(holder))
                    binding.postVideo.player = player
                }

            }
            PLUS_VIEW_TYPE -> {
                val item = getItem(position) as FeedPlusModel
                (holder as PlusViewHolder).apply {
                    // The player is kept in a local so that the same instance goes to bindItem,
                    // the PlayerListener and both click listeners.
                    val player = videoManager.getOrCreatePlayer(item.uuid!!, Uri.parse(item.media))
                    bindItem(
                        item,
                        player
                    )
                    this.item = item
                    binding.header.bind(item, item.location, headerInteractor, requestManager)
                    binding.footer.bind(item, footerInteractor)
                    player.addListener(PlayerListener(holder, player))

                    onPlaybackReady()
                    // ProgressUpdater is posted to the holder's handler. onViewRecycled removes
                    // every callback and message from that handler, which stops the updates once
                    // the row leaves the screen.
                    handler.post(ProgressUpdater(holder))
                    Log.d(tag, "Added Runnable 1")
                    updatePreviewLabel()
                    binding.postVideo.player = this.player

                    // The overlay and the watch-full button receive the player directly instead of
                    // looking it up again through videoManager.
                    holder.binding.videoOverlay.setOnClickListener(FeedPlusPlayOverlayClickListener(holder, item, player))
                    holder.binding.watchFull.setOnClickListener(FeedPlusPlayClickListener(holder, item, player))
                }
            }

            // Each room holder binds itself from the shared interactors. The three branches differ
            // only in holder class.
            PUBLIC_ROOM_VIEW_TYPE -> (holder as PublicRoomViewHolder).bind(getItem(position) as FeedRoomModel, headerInteractor, postInteractor, roomInteractor)
            PRIVATE_ROOM_VIEW_TYPE -> (holder as PrivateRoomViewHolder).bind(getItem(position) as FeedRoomModel, headerInteractor, postInteractor, roomInteractor)
            EXCLUSIVE_ROOM_VIEW_TYPE -> (holder as ExclusiveRoomViewHolder).bind(getItem(position) as FeedRoomModel, headerInteractor, postInteractor, roomInteractor)
        }
    }


    /**
     * Image holders release their Glide request. The three video-bearing types are all cast to
     * BaseMisabexViewHolder, and the player stored under the item uuid is stopped and released. A
     * holder whose item has no uuid releases nothing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder.itemViewType) {
            IMAGE_POST_VIEW_TYPE -> requestManager.clear((holder as ImagePostViewHolder).binding.postImage)
            MISABEX_VIEW_TYPE, VIDEO_POST_VIEW_TYPE, PLUS_VIEW_TYPE -> {
                val holder = holder as BaseMisabexViewHolder
                (holder as? PlusViewHolder)?.handler?.removeCallbacksAndMessages(null)
                holder.feedItemModel.uuid?.let {
                    videoManager.players[it]?.apply {
                        stop()
                        release()
                    }
                }
            }
        }
    }

    /**
     * The uuid of the feed item at this position, which keys its player; null for the stories row.
     */
    fun getByPosition(position: Int): String? = (currentList.getOrNull(position) as? FeedItemModel)?.uuid

    /**
     * Item classes are tested in order, and anything not matched maps to -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is FeedImagePostModel -> IMAGE_POST_VIEW_TYPE
            is FeedVideoPostModel -> VIDEO_POST_VIEW_TYPE
            is FeedPlusModel -> PLUS_VIEW_TYPE
            is FeedMisabexModel -> MISABEX_VIEW_TYPE
            is FeedRoomModel -> {
                // typeRoom 4 gives the private type and 3 gives the exclusive type, and every
                // other value, including unexpected ones, falls back to public. The typeRoom
                // numbers are not the view type constants themselves.
                when ((getItem(position) as FeedRoomModel).typeRoom) {
                    4 -> PRIVATE_ROOM_VIEW_TYPE
                    3 -> EXCLUSIVE_ROOM_VIEW_TYPE
                    else -> PUBLIC_ROOM_VIEW_TYPE
                }
            }
            is FeedStoriesListModel -> STORIES_VIEW_TYPE

            else -> -1
        }
    }

    /**
     * Returns null for an empty list, a negative position or an item that is not a FeedItemModel.
     * Unlike getByPosition, it reads through getItem rather than currentList.getOrNull.
     */
    fun getUuidAt(position: Int): String? {
        return if (currentList.isNotEmpty()
            && position >= 0
            && getItem(position) is FeedItemModel
        )
            (getItem(position) as FeedItemModel).uuid
        else null
    }
}

/**
 * View type ids. Stories uses 99, apart from the run 0 to 6, and -1 marks an item with no known
 * type.
 */
private const val STORIES_VIEW_TYPE = 99
private const val IMAGE_POST_VIEW_TYPE = 0
private const val VIDEO_POST_VIEW_TYPE = 1
private const val MISABEX_VIEW_TYPE = 2
private const val PLUS_VIEW_TYPE = 3
private const val PUBLIC_ROOM_VIEW_TYPE = 4
private const val PRIVATE_ROOM_VIEW_TYPE = 5
private const val EXCLUSIVE_ROOM_VIEW_TYPE = 6

/**
 * Floats, so that the division in the ratio search is not truncated to an integer.
 */
private data class AspectRatio(val width: Float, val height: Float)
