/*
 * Shows one user's profile feed, either exclusive or non-exclusive posts, as a RecyclerView driven
 * by ProfileFeedViewModel. It handles every callback from the feed's item types and turns each
 * into a ViewModel call, a dialog, a bottom sheet or a new screen. onCreateView inflates the
 * binding, and onViewCreated then builds the Glide request manager, the video player and the
 * adapter, wires the LiveData observers and starts the first fetch for the profile. Love counts
 * read from the user resource gate the love and unlock flows. A VisibilityTracker keeps the
 * visible positions and their entry times from one scroll pass to the next.
 */
package com.selrevel.ui.profileFeed

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.chat.newmessage.NewMessageViewModel
import com.selrevel.databinding.FragmentProfileFeedBinding
import com.selrevel.model.StoryThumbnailAction
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentHandler
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.selrevel.interactions.InteractionSource
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.hashtag.HashtagExplorerActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.mainfeed.FeedAdapter
import com.selrevel.refactor.mainfeed.PollPostViewHolder
import com.selrevel.refactor.mainfeed.VideoPlayerManager
import com.selrevel.refactor.model.data.api.dto.feed.FeedMisabexModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedPlusModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedRoomModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.allcontent.AllContentPagesData
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.base.notifyObserver
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.ui.postcomments.CommentsBottomSheet
import com.selrevel.ui.utils.NumericConversionUtils
import com.selrevel.utils.CustomDialog
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActionSheetItem
import unnamed.ActionSheetSelectionHandler
import unnamed.AudioRoomItemListener
import unnamed.DisplayNameInitializer
import unnamed.EmptyFeedObserver
import unnamed.EventBusCallbacks
import unnamed.EventBusDelegate
import unnamed.EventBusOwner
import unnamed.ExclusiveFeedInitializer
import unnamed.FanbasePlusListener
import unnamed.FeedEventsHelper
import unnamed.FeedRecommendationsListener
import unnamed.FlickzListener
import unnamed.FlickzResultCallback
import unnamed.FriendItemAdapter
import unnamed.JoinAudioRoomAction
import unnamed.LifecycleEventsBinder
import unnamed.LifecycleEventsCallback
import unnamed.LikeableContent
import unnamed.LivestreamPostListener
import unnamed.LoadingObserver
import unnamed.LogoClickListener
import unnamed.LoveResultObserver
import unnamed.LovesClickListener
import unnamed.MentionedUserCallback
import unnamed.MostVisibleItemCallback
import unnamed.PostListener
import unnamed.ProfileFeedFragmentArgs
import unnamed.ProfileTagInitializer
import unnamed.ProfileUserIdInitializer
import unnamed.ScreenEventCallback
import unnamed.ScreenEventHandler
import unnamed.ShareContentCallback
import unnamed.ShareOwnItemAction
import unnamed.SharedItemsInitializer
import unnamed.SimpleAction
import unnamed.StoryItemListener
import unnamed.SubscriberCountInitializer
import unnamed.UnlockDialogCallback
import unnamed.UserDataObserver
import unnamed.UserItemListener
import unnamed.UserModelShort
import unnamed.UserResource
import unnamed.UserResourceObserver
import unnamed.UserViewModel
import unnamed.UsernameInitializer
import unnamed.VisibilityTimeoutRunnable
import unnamed.VisibilityTracker
import unnamed.launchTargetFragment

/**
 * Hilt entry point; the fragment itself is passed to FeedAdapter as every listener, so each
 * interface here is one callback group of the feed rows.
 */
@AndroidEntryPoint
class ProfileFeedFragment :
    Hilt_ProfileFeedFragment(),
    FanbasePlusListener,
    FlickzListener,
    LivestreamPostListener,
    PostListener,
    AudioRoomItemListener,
    StoryItemListener,
    UserItemListener,
    FeedRecommendationsListener,
    FriendItemAdapter.Listener,
    PollPostViewHolder.Listener,
    EventBusOwner {

    /**
     * Helpers created with the fragment; onViewCreated attaches them to this fragment before the
     * feed starts producing events.
     */
    private val screenEventHandler = ScreenEventHandler()
    private val shareContentHandler = ShareContentHandler()
    private val lifecycleEventsBinder = LifecycleEventsBinder()
    /**
     * Receives the EventBusOwner calls at the end of the class, which are passed straight to it.
     */
    private val eventBus = EventBusDelegate()
    private val feedEventsHelper = FeedEventsHelper()

    /**
     * Activity-scoped ViewModels are shared with other fragments of the host activity, while
     * viewModels() ones live and die with this fragment.
     */
    val shareContentViewModel: ShareContentViewModel by activityViewModels()
    val userViewModel: UserViewModel by activityViewModels()
    private val subscribersViewModel: SubscribersAndSubscriptionsViewModel by activityViewModels()
    private val newMessageViewModel: NewMessageViewModel by viewModels()
    val feedViewModel: ProfileFeedViewModel by viewModels()
    /**
     * Holds the state that trackVisibleItems keeps between calls: the last visible positions,
     * their entry times, a handler and the delay before an item counts as viewed.
     */
    private val visibilityTracker = VisibilityTracker()
    val navArgs: ProfileFeedFragmentArgs by navArgs()

    /**
     * Lazy profile values are computed once, on first access, by their initializer objects;
     * onViewCreated reads them all before the first fetch.
     */
    val profileUserId: Int by lazy(ProfileUserIdInitializer(this, 7))
    private val subscriberCount: Int by lazy(SubscriberCountInitializer(this, 6))
    private val profileUsername: String by lazy(UsernameInitializer(this, 3))
    private val profileDisplayName: String by lazy(DisplayNameInitializer(this, 5))
    private val profileTag: String by lazy(ProfileTagInitializer(this, 11))
    val isExclusiveFeed: Boolean by lazy(ExclusiveFeedInitializer(this, 4))
    private val sharedItems: ArrayList<Any> by lazy(SharedItemsInitializer(this, 8))

    /**
     * Reference to the open comments sheet, so that a new comments request can dismiss the
     * previous one first.
     */
    var commentsSheet: CommentsBottomSheet? = null
    /**
     * Must be assigned before onStreamClick runs, otherwise launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onStreamResultContracts: ActivityResultLauncher<Intent>
    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: FragmentProfileFeedBinding
    /**
     * Assigned in onViewCreated, so adapter and player calls are valid only once the view exists.
     */
    lateinit var adapter: FeedAdapter
    lateinit var videoPlayerManager: VideoPlayerManager
    lateinit var requestManager: RequestManager

    /**
     * Launchers are registered as field initializers because the Activity Result API needs
     * registration before the fragment is created; results go to the callback objects passed here.
     */
    private val subscribeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SubscribeResultCallback(this),
        )

    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FlickzResultCallback(this),
        )

    /**
     * Passes the chosen share target to the share handler registered in onViewCreated.
     */
    override fun onShareContentSelected(type: ShareContentElementType?) {
        shareContent(type)
    }

    /**
     * Selrevel Plus unlocks use the fixed content type "plus" in the shared unlock dialog.
     */
    override fun onUnlockPlus(
        model: FeedItemModel?,
        userModelShort: UserModelShort,
        loveCount: Int,
    ) {
        showUnlockDialog("plus", model, userModelShort, loveCount)
    }

    override fun onPostViewed(
        postItem: FeedItemModel,
        l: Long,
    ) {
    }

    override fun onUnlockContent(
        s: String?,
        item: FeedItemModel,
        userModelShort: UserModelShort,
        loveCount: Int,
    ) {
        showUnlockDialog(s, item, userModelShort, loveCount)
    }

    override fun onNotInterestedInUser(model: FeedItemModel) {
        // Feedback is sent to the server first, then the item is marked locally so the row can
        // reflect it without a refetch.
        feedViewModel.sendFeedback(model, type = "user")
        model.interactions.isFeedbackWasGiven = true
    }

    override fun onInteractionsClick(
        item: FeedItemModel,
        source: InteractionSource?,
    ) {
        // The flags added here let the interactions screen know the item's owner and which of its
        // lists are empty, without loading them first.
        val intent = Intent(requireContext(), InteractionsActivity::class.java)
        intent.putExtra("isOwner", ApplicationState.currentUserId() == item.user.id)
        intent.putExtra("source", source)
        intent.putExtra("UserPostId", item.user.id)
        intent.putExtra("isViewsEmpty", item.interactions.viewCount == 0)
        intent.putExtra("isLikesEmpty", item.interactions.likesCount == 0)
        intent.putExtra("isLovesEmpty", item.interactions.lovesCount == 0)
        // Only "post", "plus" and "misabex" add type-specific extras; any other type opens with
        // just the common extras above.
        when (item.type) {
            "post" -> {
                intent.putExtra("postId", item.id.toInt())
                intent.putExtra("isVideo", item is FeedVideoPostModel)
            }

            "plus" -> {
                intent.putExtra("isVideo", true)
                intent.putExtra("isGalreBex", true)
                intent.putExtra("galreBexId", item.id.toInt())
            }

            "misabex" -> {
                intent.putExtra("postId", item.id.toInt())
                intent.putExtra("isMisabex", true)
            }
        }
        // Loves and views lists are only opened for the owner of the item
        if (source != InteractionSource.LOVES && source != InteractionSource.VIEWS ||
            ApplicationState.currentUserId() == item.user.id
        ) {
            startActivity(intent)
        }
    }

    /**
     * Outcomes in order: the owner gets a dialog offering to share the item, a user without enough
     * loves is sent to the purchase screen, a locked item opens the unlock dialog, and only an
     * unlocked item is loved.
     */
    override fun onLoveClick(
        s: String?,
        item: FeedItemModel,
        loveCount: Int,
        dv: LikeableContent?,
    ) {
        if (item.user.id == ApplicationState.currentUserId()) {
            CustomDialog(
                getString(R.string.cant_love_self_title),
                getString(R.string.cant_love_self_description),
                getString(R.string.share),
                getString(R.string.onboarding_maybe_later),
                ShareOwnItemAction(2, item, this),
            ).show(childFragmentManager, null)
        } else {
            val loveState = LoveAnimationAction(dv, item, loveCount, this)
            val unlockAction = SimpleAction(16)
            // availableLoves comes from bindUserResource. With 5 loves and loveCount 10, the
            // purchase screen opens; with 10 or more, the lock state decides.
            if (feedViewModel.availableLoves >= loveCount) {
                if (!item.interactions.isUnlocked) {
                    // The unlock dialog asks for the item's own requiredLoves, not the loveCount
                    // passed in.
                    onUnlockRequired(s, item, item.user, item.interactions.requiredLoves)
                } else {
                    loveItem(s, item, loveCount, loveState, unlockAction)
                }
            } else {
                startActivity(LovesAndSubscriptionsActivity.newIntent(requireContext()))
            }
        }
    }

    override fun onStreamClick(
        position: Int,
        uuid: String,
    ) {
        feedViewModel
        // The stream screen gets the list position as "id"; its result goes to
        // onStreamResultContracts.
        val intent = Intent(context, ScrollStreamsActivity::class.java)
        intent.putExtra("id", position)
        onStreamResultContracts.launch(intent)
    }

    override fun onToggleUninteresting(model: FeedItemModel) {
        // The flag is flipped in place on the shared model, then the model is written back into
        // the LiveData list so observers see the change.
        model.interactions.isLabeledAsUninteresting = !model.interactions.isLabeledAsUninteresting
        val feedItems = feedViewModel.feedItems
        val position =
            feedItems.value
                ?.indexOfFirst { it is FeedItemModel && it.uuid == model.uuid }
        if (position != null && position >= 0) {
            feedItems.value?.set(position, model)
            // notifyObserver re-emits the same list so that LiveData observers run even though the
            // list reference has not changed.
            feedItems.notifyObserver()
        }
        // The index is looked up again after the observers have run, and the matching row is
        // redrawn through the adapter.
        val changedPosition =
            feedViewModel.feedItems.value
                ?.indexOfFirst { it is FeedItemModel && it.uuid == model.uuid }
        if (changedPosition != null) {
            adapter.notifyItemChanged(changedPosition)
        }
        // Feedback reflects the new flag value, so toggling twice sends two opposite updates.
        feedViewModel.sendFeedback(model, true)
    }

    override fun onMoreOptionsClick(feedItemModel: FeedItemModel) {
        // Actions depend on ownership: the owner gets edit and delete options chosen by item type,
        // everyone else gets only report.
        val list = ArrayList<ActionSheetItem>()
        val alertColor: Int = R.color.color_alert_red
        if (ApplicationState.currentUserId() == feedItemModel.user.id) {
            when (feedItemModel.type) {
                "misabex" -> {
                    list.add(ActionSheetItem(R.string.edit_caption, R.drawable.ic_action_edit, null))
                    list.add(ActionSheetItem(R.string.post_option_delete, R.drawable.ic_action_delete, alertColor))
                }

                "plus", "post" -> {
                    list.add(ActionSheetItem(R.string.post_option_edit, R.drawable.ic_action_edit, null))
                    list.add(ActionSheetItem(R.string.post_option_delete, R.drawable.ic_action_delete, alertColor))
                }

                "livestream" -> {
                    // A livestream's delete option appears only when the current plan allows it;
                    // otherwise the owner's sheet is empty.
                    if (feedViewModel.userPlan.canDeleteLivestream) {
                        list.add(ActionSheetItem(R.string.post_option_delete, R.drawable.ic_action_delete, alertColor))
                    }
                }
            }
        } else {
            list.add(ActionSheetItem(R.string.post_option_report, R.drawable.ic_action_report, alertColor))
        }
        // The sheet goes on the activity's fragment manager, and the chosen action is handled
        // together with the item it was opened for.
        val supportFragmentManager = requireActivity().supportFragmentManager
        val sheet = ModalBottomSheet()
        sheet.actions = list
        sheet.onActionSelected = ActionSheetSelectionHandler(2, this, feedItemModel)
        sheet.show(supportFragmentManager, "ModalBottomSheet")
    }

    override fun onStoryThumbnailAction(storyThumbnailAction: StoryThumbnailAction) {
    }

    /**
     * Opens the profile screen built for this feed's profileUserId.
     */
    override fun onUserClick(user: UserModelShort) {
        startActivity(
            LandingContainer.profileIntent(requireContext(), true, profileUserId, source = ""),
        )
    }

    override fun onCommentsClick(
        postId: String,
        postUserId: String,
        s: String?,
    ) {
        postUserId.toIntOrNull()
        // A postId that is not numeric falls back to 0 as the likeable id.
        val likeableId = postId.toIntOrNull() ?: 0
        var isSubscribed = false
        // Subscription state is read only when postUserId parses as an integer; otherwise the
        // sheet opens as not subscribed.
        val userId = postUserId.toIntOrNull()
        if (userId != null) {
            isSubscribed =
                ApplicationState
                    .instance()
                    .sessionManager()
                    .subscriptionStore()
                    .isSubscribedTo(userId)
        }
        val sheet = commentsSheet
        // Any sheet still open is dismissed first, so at most one comments sheet is referenced at
        // a time.
        if (sheet != null) {
            sheet.dismiss()
            commentsSheet = null
        }
        val newSheet = CommentsBottomSheet(s, likeableId, isSubscribed)
        commentsSheet = newSheet
        newSheet.show(childFragmentManager, "ModalBottomSheet")
    }

    override fun onAudioRoomClick(model: FeedRoomModel) {
        val uuid = model.uuid
        // Joining the audio room runs through the fragment launcher with the room uuid captured in
        // the action.
        childFragmentManager.launchTargetFragment(false, "selrevelAudio", JoinAudioRoomAction(this, uuid))
    }

    override fun onUnlockLivestream(
        model: FeedItemModel?,
        userModelShort: UserModelShort,
        loveCount: Int,
    ) {
        showUnlockDialog("livestream", model, userModelShort, loveCount)
    }

    override fun onMisabexClick(misabexId: Int) {
        feedViewModel
        // The misabex id travels as a String under "EXTRA_FLICKZID" in the navigation bundle.
        val bundle = bundleOf("EXTRA_FLICKZID" to misabexId.toString())
        findNavController().navigate(
            R.id.action_navigation_profileFeedFragment2_to_misabexFeedFragment,
            bundle,
            null,
            null,
        )
    }

    /**
     * All three subscribe entry points share handleSubscribe; only the comment passed along
     * differs.
     */
    override fun onSubscribeClick(user: UserModelShort) {
        handleSubscribe(user, null)
    }

    override fun onSubscribeFromPost(
        user: UserModelShort,
        comment: String?,
    ) {
        handleSubscribe(user, comment)
    }

    override fun onSubscribeFromUser(
        user: UserModelShort,
        comment: String?,
    ) {
        handleSubscribe(user, comment)
    }

    override fun onLikeClick(
        itemId: Int,
        contentType: String?,
        likeState: Boolean,
    ) {
        // Likes go straight to the ViewModel with the state the row reports, and no love or unlock
        // check applies.
        feedViewModel.likeItem(itemId, contentType, likeState)
    }

    override fun onMisabexViewed(
        misabexItem: FeedMisabexModel,
        l: Long,
    ) {
        feedViewModel.sendMisabexViewData(misabexItem.id.toInt(), l)
    }

    override fun onMentionClick(
        tag: String?,
        source: String?,
    ) {
        // Finding the user by name runs asynchronously; the callback receives the original source
        // along with the result.
        feedViewModel.getUserByName(tag, MentionedUserCallback(this, source))
    }

    override fun onItemViewed(
        itemId: Int,
        contentType: String?,
    ) {
        feedViewModel.addView(itemId, contentType)
    }

    /**
     * The two callbacks are handed to the result observer; onLoveClick passes the love animation
     * action and a SimpleAction.
     */
    fun loveItem(
        s: String?,
        model: FeedItemModel,
        loveCount: Int,
        function: () -> Unit,
        function1: () -> Unit,
    ) {
        // Rooms and livestreams are identified by uuid, all other types by id.
        val id =
            if (s == "room") {
                model.uuid
            } else if (s == "livestream") {
                model.uuid
            } else {
                model.id
            }
        // The result LiveData is observed with the fragment itself as owner, so the observer stays
        // active after the view is destroyed, until the fragment is.
        feedViewModel
            .loveItem(id, s, loveCount)
            .observe(this, Observer(LoveResultObserver(function, this, loveCount, function1)))
    }

    /**
     * Runs on resume and from the scroll listener. It compares the current visible range with the
     * previous pass, starts a delayed view timer for each item that newly appears, and reports the
     * item with the largest visible share.
     */
    private fun trackVisibleItems(recyclerView: RecyclerView) {
        val onItemVisible = ItemVisibleCallback(recyclerView, this)
        val onMostVisible = MostVisibleItemCallback(recyclerView, this)
        val tracker = visibilityTracker
        // The cast assumes the LinearLayoutManager installed in onViewCreated.
        val manager = recyclerView.layoutManager as LinearLayoutManager
        var position = manager.findFirstVisibleItemPosition()
        val lastPosition = manager.findLastVisibleItemPosition()
        manager.findFirstCompletelyVisibleItemPosition()
        manager.findLastCompletelyVisibleItemPosition()
        val currentlyVisible = LinkedHashMap<Int, Boolean>()
        val enterTimes = tracker.enterTimes
        val previouslyVisible = tracker.visiblePositions
        var mostVisiblePosition: Int? = null
        var maxPercentage = 0
        if (position <= lastPosition) {
            while (true) {
                currentlyVisible[position] = true
                // Only items absent from the last pass get an entry time and a timer, so items
                // that stay visible across scrolls are not timed again.
                if (previouslyVisible[position] == null || previouslyVisible[position] == false) {
                    Log.d("VisibilityTracker", "Position $position Entered Viewable Area")
                    enterTimes[position] = System.currentTimeMillis()
                    // After visibilityDelay the runnable checks this position against the tracker
                    // and may report it through onItemVisible.
                    tracker.handler.postDelayed(
                        VisibilityTimeoutRunnable(tracker, position, onItemVisible),
                        tracker.visibilityDelay,
                    )
                }
                val itemView = manager.findViewByPosition(position)
                // Views not yet laid out, or with zero height, are skipped, which also avoids
                // dividing by zero below.
                if (itemView != null && itemView.height > 0) {
                    val top = itemView.top
                    var bottom = itemView.bottom
                    val height = itemView.height
                    // Visible height of the item inside the list bounds
                    if (top < 0 && bottom > recyclerView.height) {
                        bottom = recyclerView.height
                    } else if (top >= 0) {
                        // Example with a list 300 high: top 100, bottom 500, height 400 gives 300
                        // - 100 = 200, so 50%. An item fully inside keeps its full height, so
                        // 100%.
                        bottom =
                            if (bottom > recyclerView.height) {
                                recyclerView.height - top
                            } else {
                                height
                            }
                    }
                    // When top is negative and bottom fits the list, bottom itself is the visible
                    // part: top -100, bottom 300, height 400 gives 75%.
                    val percentage = bottom * 100 / height
                    Log.d("VisibilityTracker", "Position $position Is $percentage % Visible")
                    // Strict comparison: on a tie the earlier position stays the most visible one.
                    if (percentage > maxPercentage) {
                        mostVisiblePosition = position
                        maxPercentage = percentage
                    }
                }
                if (position == lastPosition) {
                    break
                }
                position++
            }
        }
        // Nothing is reported if no item measured above 0%.
        mostVisiblePosition?.let { onMostVisible.invoke(it, maxPercentage) }
        for ((key, value) in previouslyVisible) {
            // Items seen in the last pass but gone from this one lose their entry time, so a later
            // return counts as a fresh entry.
            if (value && currentlyVisible[key] != true) {
                Log.d("VisibilityTracker", "Position $key Exited Viewable Area")
                enterTimes.remove(key)
            }
        }
        // The current pass replaces the previous one and becomes the baseline for the next call.
        previouslyVisible.clear()
        previouslyVisible.putAll(currentlyVisible)
    }

    fun shareContent(type: ShareContentElementType?) {
        shareContentHandler.share(type)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding must exist before onViewCreated and onResume read it.
        binding = FragmentProfileFeedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check is needed because the player is created only in onViewCreated, which may never
        // have run.
        if (::videoPlayerManager.isInitialized) {
            videoPlayerManager.release()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback while the fragment is not in the foreground; onResume resumes it.
        videoPlayerManager.pause()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the plan on every resume because it decides the livestream delete option.
        feedViewModel.getUserPlan()
        // Re-scans the visible items so that items already on screen get view timers again after a
        // pause.
        trackVisibleItems(binding.feedList)
        videoPlayerManager.resume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The Glide manager and the video player must exist before the adapter, which receives
        // both.
        requestManager = Glide.with(this)
        // Binds the lifecycle, share and screen event helpers to this fragment before any feed
        // events can arrive.
        lifecycleEventsBinder.bind(this, LifecycleEventsCallback(this))
        shareContentHandler.register(this, ShareContentCallback(this))
        screenEventHandler.listener = ScreenEventCallback(this)
        screenEventHandler.attach(this)
        // The player is tied to the fragment lifecycle, not the view lifecycle; onDestroy releases
        // it.
        if (::videoPlayerManager.isInitialized) {
            videoPlayerManager.release()
        }
        videoPlayerManager = VideoPlayerManager.create(requireContext(), lifecycle)
        adapter =
            FeedAdapter(
                this,
                this,
                this,
                this,
                this,
                this,
                this,
                this,
                this,
                this,
                requestManager,
                videoPlayerManager,
            )
        binding.feedList.adapter = adapter
        binding.feedList.layoutManager = LinearLayoutManager(requireContext())
        // Scroll events feed the scroll listener, which ties scrolling to this fragment's handling
        // such as visibility tracking.
        binding.feedList.addOnScrollListener(FeedScrollListener(this))

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again if it is rebuilt.
        userViewModel.userData().observe(viewLifecycleOwner, Observer(UserDataObserver(this, 10)))
        feedViewModel.userResource.observe(viewLifecycleOwner, Observer(UserResourceObserver(this, 8)))
        feedViewModel.feedItems.observe(viewLifecycleOwner, Observer(FeedItemsObserver(this)))
        feedViewModel.emptyFeed.observe(viewLifecycleOwner, Observer(EmptyFeedObserver(this, 7)))
        feedViewModel.loading.observe(viewLifecycleOwner, Observer(LoadingObserver(this, 11)))

        // The toolbar title is chosen by isExclusiveFeed and matches the feed requested below.
        binding.profileToolbar.textTitle.text =
            if (isExclusiveFeed) {
                ContextCompat.getString(context ?: requireContext(), R.string.profile_feed_post_exclusive_title)
            } else {
                ContextCompat.getString(context ?: requireContext(), R.string.profile_feed_post_non_exclusive_title)
            }

        // The current user id must be set before any fetch, because the ViewModel uses it while
        // loading.
        feedViewModel.currentUserId = ApplicationState.currentUserId()
        feedViewModel.getUserResource(profileUserId)
        // Shared items are handed over before fetchInitialData so that the first load can include
        // them.
        feedViewModel.setSharedItems(sharedItems)

        // AllContentPagesData is built from the profile values only to derive the type passed to
        // the fetch.
        val data = AllContentPagesData(profileUsername, profileDisplayName, profileTag)
        feedViewModel.fetchInitialData(
            isExclusiveFeed,
            profileUserId,
            profileUsername,
            data.type,
            subscriberCount.toString(),
        )
    }

    override fun onNotInterestedInContent(model: FeedItemModel) {
        // Same flow as onNotInterestedInUser, with feedback type "interest".
        feedViewModel.sendFeedback(model, type = "interest")
        model.interactions.isFeedbackWasGiven = true
    }

    private fun handleSubscribe(
        user: UserModelShort,
        comment: String?,
    ) {
        // A session preference chooses between an in-place dialog and the full subscribe screen.
        if (ApplicationState.instance.preferences.isSubscribeDialogPreferred()) {
            SubscribeDialog(
                user.id,
                user.username,
                user.profilePicture,
            ).show(childFragmentManager, null)
        } else {
            val activity = requireActivity()
            val intent =
                SubscribeToUserActivity.newIntent(
                    activity = activity,
                    userId = user.id,
                    comment = comment,
                )
            // The subscribe screen is launched for a result, which SubscribeResultCallback
            // handles.
            subscribeLauncher.launch(intent)
        }
    }

    override fun onPlusViewed(
        plusItem: FeedPlusModel,
        l: Long,
    ) {
    }

    private fun showUnlockDialog(
        s: String?,
        model: FeedItemModel?,
        userModelShort: UserModelShort,
        loveCount: Int,
    ) {
        // Every unlock path ends here; loveCount is shown as the price and is also passed to the
        // callback that does the unlock.
        val dialog =
            UnlockDialog(
                userModelShort.id,
                userModelShort.name,
                userModelShort.profilePicture,
                loveCount.toString(),
                null,
            )
        // The callback gets the dialog itself, together with the content type and model it
        // unlocks.
        dialog.onUnlockListener = UnlockDialogCallback(this, loveCount, s, model, dialog)
        // Shown on the activity's fragment manager, not childFragmentManager.
        dialog.show(requireActivity().supportFragmentManager, null)
    }

    fun bindUserResource(userResource: UserResource) {
        // The love balance set here is what onLoveClick checks before loving or unlocking.
        val loves = userResource.lovesCount
        feedViewModel.availableLoves = loves
        val subscriptions = userResource.subscriptionsCount
        val subscribers = userResource.subscribersCount
        // The subscriber count is shown as text, while the view's tag holds the subscriptions
        // count.
        binding.profileToolbar.textSubscribers.text = subscribers.toString()
        binding.profileToolbar.textSubscribers.tag = subscriptions
        binding.profileToolbar.textLove.text =
            NumericConversionUtils.formatNumber(loves, NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE)
        // The love label shows the formatted count, and its tag keeps the raw number as a String.
        binding.profileToolbar.textLove.tag = loves.toString()
        // Click handlers are set again on each update, so the last one wins.
        binding.profileToolbar.toolBarLoveContainer.setOnClickListener(LovesClickListener(this, 7))
        binding.profileToolbar.logoConstrain.setOnClickListener(LogoClickListener(this, 5))
    }

    override fun registerLifecycleOwnerEventBus(
        owner: LifecycleOwner?,
        callbacksInterface: EventBusCallbacks,
        z: Boolean,
    ) {
        // Event bus registration is passed to the shared delegate unchanged.
        eventBus.registerLifecycleOwnerEventBus(owner, callbacksInterface, z)
    }

    override fun onLoadMore() {
    }

    override fun onHashtagClick(hashtag: String?) {
        startActivity(HashtagExplorerActivity.newIntent(requireContext(), hashtag))
    }

    /**
     * Same dialog as the other unlock callbacks, with the caller's content type and love count.
     */
    override fun onUnlockRequired(
        s: String?,
        item: FeedItemModel,
        userModelShort: UserModelShort,
        loveCount: Int,
    ) {
        showUnlockDialog(s, item, userModelShort, loveCount)
    }

    override fun onPlusClick(
        feedId: Long,
        feedType: Int,
        uuid: String,
        position: Int,
    ) {
        feedViewModel
        // Opens the Plus detail screen with the feed type, id and list position; the uuid is not
        // passed along.
        startActivity(
            GalreBexDetailActivity.newIntent(requireContext(), feedType, feedId, position),
        )
    }

    override fun postDvEventGhostOut(
        p1: Boolean,
        p2: Boolean,
        p3: Boolean,
    ) {
        // Both event posts go straight to the event bus delegate.
        eventBus.postDvEventGhostOut(p1, p2, p3)
    }

    override fun postDvServicePingReturnToRoom(
        p1: Boolean,
        p2: Boolean,
    ) {
        eventBus.postDvServicePingReturnToRoom(p1, p2)
    }
}
