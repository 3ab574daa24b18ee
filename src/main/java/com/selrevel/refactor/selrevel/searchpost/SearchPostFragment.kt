/*
 * Shows a vertical list of posts in a RecyclerView for a post opened from the landing screen, from
 * a hashtag explorer or from a post detail screen, and handles every action the list's adapter
 * reports. onCreate reads the starting post id in a way that depends on the host activity and asks
 * the view model to load posts. onCreateView builds a new adapter, sets this fragment as its
 * actions listener and subscribes observer objects to the view model's LiveData. Most actions are
 * forwarded to SearchPostViewModel; the others start activities, show dialogs or navigate. The
 * adapter and focusedPosition are shared with autoCheckTimer, which counts a view for the focused
 * item when it finishes.
 */
package com.selrevel.refactor.selrevel.searchpost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selrevel.R
import app.imaging.callback.ItemSelection
import app.ixnenor.profile.LantaRenDialogsKt
import app.player.ui.DeletePostConfirmListener
import app.player.ui.NoOpDialogListener
import app.player.ui.SearchPostAdapter
import app.player.ui.SearchPostAppendObserver
import app.player.ui.SearchPostCountObserver
import app.player.ui.SearchPostDialogObserver
import app.player.ui.SearchPostExtrasResultListener
import app.player.ui.SearchPostFragmentArgs
import app.player.ui.SearchPostLoadingObserver
import app.player.ui.SearchPostPositionResultListener
import app.player.ui.SearchPostRefreshObserver
import app.player.ui.SearchPostRemoveObserver
import app.player.ui.SearchPostResultListener
import app.player.ui.SearchPostScrollListener
import app.player.ui.SearchPostUnlockObserver
import app.player.ui.SearchPostViewsObserver
import app.player.ui.SearchPostTotalLovesObserver
import app.share.sheet.ShareContentSheetView
import androidx.lifecycle.MutableLiveData
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.core.models.User
import app.chat.model.ConversationItem
import app.chat.listeners.JsonParser
import com.selrevel.databinding.FragmentSearchPostBinding
import app.dialog.Dialogs
import com.selrevel.model.ItemConversation
import com.selrevel.datasource.api.base.ApiService
import com.selrevel.refactor.comments.CommentsActivity
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.discover.discoverfeed.DiscoverViewModel
import com.selrevel.refactor.selrevel.interactions.InteractionSource
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.hashtag.HashtagExplorerActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.ui.aldatro.editpost.view.EditPostActivity
import com.selrevel.ui.postdetails.view.PostDetailContainer
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchPostFragment :
    Hilt_SearchPostFragment(),
    SearchPostAdapter.ActionsListener {

    /**
     * Helper objects are created with the fragment: shareContent and
     * userSubscribersAndSubscriptions are attached in onCreate, broadcastChecker in onViewCreated.
     */
    val shareContent = ShareContentImp()

    val broadcastChecker = CheckBroadcastInterfaceImp()

    val eventBusMediator = EventBusMediatorInterfaceImp()

    val userSubscribersAndSubscriptions = UserSubscribersAndSubscriptionsInterfaceImp()

    lateinit var binding: FragmentSearchPostBinding

    /**
     * Activity-scoped, so the same instance is shared with other fragments of the host activity
     * and outlives this fragment.
     */
    private val shareViewModel: ShareContentViewModel by activityViewModels()

    /**
     * Fragment-scoped; it survives view re-creation, so posts and positions stored here are still
     * there when the view is rebuilt.
     */
    val viewModel: SearchPostViewModel by viewModels()

    private val subscribersViewModel: SubscribersAndSubscriptionsViewModel by viewModels()

    /**
     * Activity-scoped, and it receives the media played here through onUnlockedPostResource.
     */
    private val discoverViewModel by activityViewModels<DiscoverViewModel>()

    /**
     * Set in onCreateView; callbacks that read it, such as onStop, the timer and the unlock flow,
     * need the view to have been created first.
     */
    lateinit var adapter: SearchPostAdapter

    /**
     * Holds the delete confirmation dialog that onDeletePost created most recently.
     */
    var dialog: AlertDialog? = null

    var loadingDialog: AlertDialog? = null

    /**
     * Adapter position that autoCheckTimer checks when it finishes; it starts as
     * RecyclerView.NO_POSITION.
     */
    var focusedPosition = RecyclerView.NO_POSITION

    /**
     * When started, finishes after 1000 ms; the 500 ms ticks do nothing, so only onFinish matters.
     */
    val autoCheckTimer = object : CountDownTimer(1000, 500) {
        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        override fun onTick(millisUntilFinished: Long) {

        }

        /**
         * Callback fired when the time is up.
         */
        override fun onFinish() {
            // Reads the adapter and position once, so the whole check uses the same pair of
            // values.
            val safeAdapter = adapter
            val position = focusedPosition
            // Only items of view type 1 are counted, and position must not go past posts.size
            // because item positions are one higher than post indexes.
            if (safeAdapter.getItemViewType(position) == 1 && position <= safeAdapter.posts.size) {
                var type = "other"
                var childPostId = -1
                // Position minus one maps the adapter position to its post, for example
                // focusedPosition 3 reads posts[2]; with no post there, type stays "other" and the
                // when returns early.
                safeAdapter.posts.getOrNull(position - 1)?.let {
                    if (it.isGalreBexVideo()) {
                        type = "plus"
                        childPostId = it.getPostId()
                        it.views
                    } else {
                        type = if (it.type == "video")
                            "postVideo"
                        else
                            "postImage"
                        it.views
                        childPostId = it.getPostId()
                    }
                }

                // Looks the post up again by id so that its exclusive and unlocked flags can be
                // checked.
                val safePost = safeAdapter.posts.firstOrNull { it.id == childPostId }
                // True when the post was found and is either not exclusive or already unlocked;
                // exclusive posts that are still locked get no view counted.
                val canSeeExclusivePost =
                    safePost != null && (!safePost.isExclusive || safePost.isUnlocked)
                // Each counted type adds a viewer and updates the viewers for that post type;
                // images and unknown types return without counting.
                when (type) {
                    "misabex" -> {
                        safeAdapter.actionsListener.addMisabexViewer(childPostId)
                        safeAdapter.actionsListener.updateViewers(feedId = childPostId, postType = "misabex")
                    }
                    "plus" -> if (canSeeExclusivePost) {
                        safeAdapter.actionsListener.addFbPlusViewer(childPostId)
                        safeAdapter.actionsListener.updateViewers(feedId = childPostId, postType = "plus")
                    } else {
                        return
                    }
                    "postImage" -> return
                    "postVideo" -> if (canSeeExclusivePost) {
                        safeAdapter.actionsListener.addPostVideoViewer(childPostId)
                        safeAdapter.actionsListener.updateViewers(feedId = childPostId, postType = "post")
                    } else {
                        return
                    }
                    else -> return
                }
                // Reached only after a viewer was added, so onViewCounted fires once for each view
                // counted.
                safeAdapter.actionsListener.onViewCounted(position)
            }
        }
    }

    /**
     * The launchers are registered as property initializers, that is, while the fragment is
     * constructed, because the Activity Result API rejects registration once the fragment has
     * reached STARTED.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SearchPostResultListener(this))

    private var commentsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SearchPostPositionResultListener(this))

    private val subscribeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SearchPostExtrasResultListener(this))

    /**
     * Set by openSubscription before it shows the subscribe dialog or starts the subscribe screen.
     */
    var pendingSubscriptionCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ItemSelection here returns user data from the app's preferences and from
        // subscribersViewModel, not selection state of the list.
        userSubscribersAndSubscriptions.attach(
            this,
            object : ItemSelection {
                override fun getCount(): Int {
                    // Reads the stored user as JSON from the "selrevel_preferences" file and
                    // returns its userId.
                    val context = ApplicationState.instance.baseContext
                    EventBusMediatorInterfaceImp()
                    val preferences =
                        context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    val user = JsonParser.fromJson(
                        preferences.getString("user", "") ?: "",
                        User::class.java,
                        "AndroidServiceManager.User()"
                    )
                    // When parsing yields null, a default User is built, so this returns that
                    // default's userId and does not throw.
                    return (user ?: User()).userId
                }

                override fun getSelectedIds(): Set<Int> {
                    return subscribersViewModel.subscriptionIds
                }

                override fun getCheckedPositions(): Set<Int> {
                    return subscribersViewModel.followerIds
                }

                override fun clearSelection() {
                    // Clearing the selection reloads the subscribers from the database.
                    subscribersViewModel.getSubscribersFromDb()
                }
            }
        )
        // The sheet view passes share intents to shareLauncher and sends direct-message shares
        // through the activity-scoped shareViewModel.
        shareContent.attach(
            this,
            object : ShareContentSheetView {
                override fun startIntent(intent: Intent) {
                    shareLauncher.launch(intent)
                }

                override fun dismiss() {

                }

                override fun showShareItems(
                    conversations: Array<ItemConversation>,
                    id: Int,
                    type: String,
                    songId: String?,
                    uniqueId: String?,
                    searchText: String?
                ) {
                    shareViewModel.shareByDmSingleMessage(
                        conversations,
                        id,
                        type,
                        uniqueId = uniqueId,
                        songId = songId,
                        message = searchText
                    )
                }

                // Reports the sheet as showing when the view model holds a selected item.
                override fun isShowing(): Boolean = shareViewModel.hasSelectedItem()

                override fun setSelected(
                    shareContentElementType: ShareContentElementType,
                    conversationsSelected: Set<ItemConversation>
                ) = shareViewModel.saveSelection(shareContentElementType, conversationsSelected)

                // Falls back to requireContext() when there is no activity; that call throws if
                // the fragment is not attached.
                override fun getContext(): Context = activity?.applicationContext ?: requireContext()

                override fun getSelectedItems(): Set<ItemConversation> = shareViewModel.loadCheckedConversations()

                override fun refresh() = shareViewModel.reset()

                override fun getConversationsLiveData(): LiveData<List<ConversationItem>> = shareViewModel.conversationList

                // The child fragment manager ties the share UI to this fragment's lifecycle.
                override fun getFragmentManager(): FragmentManager = childFragmentManager

                override fun getElementType(): ShareContentElementType = shareViewModel.loadItemType()

                override fun getActivity(): FragmentActivity? = activity
            }

        )

        // The way the starting post is read depends on the host activity; each branch must set
        // postId before the loadPosts check below.
        if (activity is LandingContainer) {
            // Each argument is a string parsed with toInt, so an absent key gives null, while text
            // that is not a number throws NumberFormatException.
            viewModel.postId.value = arguments?.getString("postId")?.toInt()
            viewModel.userPostId = arguments?.getString("userPostId")?.toInt()
            viewModel.filterId.value = arguments?.getString("filterId")?.toInt()
            viewModel.backToSearch.value = arguments?.getBoolean("backToSearch")
            // A filter id of 0 selects the "discovery" feed; any other value, null included,
            // selects "category".
            if (viewModel.filterId.value == 0) {
                viewModel.feedType.value = "discovery"
            } else {
                viewModel.feedType.value = "category"
            }
        } else if (activity is HashtagExplorerActivity) {
            // Under the hashtag explorer the post id comes from Safe Args instead of the raw
            // bundle.
            val args: SearchPostFragmentArgs by navArgs()
            viewModel.postId.value = args.postId.toInt()
        } else {
            (activity as PostDetailContainer).let {
                viewModel.postId.value = it.postId
            }
        }

        // With backToSearch set, the back button goes to discoverFragment instead of using the
        // default back behavior.
        if (viewModel.backToSearch.value == true) {
            // This callback is tied to this fragment's lifecycle, so it is removed from the
            // activity's dispatcher when this fragment is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        findNavController().navigate(R.id.discoverFragment)
                    }
                }
            )

        }

        // The global api service is replaced with one built from this context before posts are
        // loaded.
        ApplicationState.instance.apiService = ApiService.createInstance(requireContext())
        // Posts are loaded only when a post id was found; without one the list stays empty.
        viewModel.postId.value?.let {
            viewModel.loadPosts()
        }

        /* Passes the media played in this feed on to the discover view model. */
        viewModel.onUnlockedPostResource = { postId: Int?, url: String?, mediaType: String ->
            discoverViewModel.setPlayedMedia(postId, url, mediaType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter is rebuilt each time the view is created. The previous adapter's players are
        // released here, and the last adapter's players are released in onDestroy.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_post, container, false)

        // The host must be an AppCompatActivity, which the adapter receives.
        val activity = activity as AppCompatActivity

        if (::adapter.isInitialized) {
            adapter.player1.release()
            adapter.player2.release()
        }

        adapter = SearchPostAdapter(activity, Glide.with(this))

        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        with(binding) {
            postList.layoutManager = layoutManager
            postList.adapter = adapter
        }

        // A new scroll listener is added to each new RecyclerView, since the old one was dropped
        // with the old view.
        binding.postList.addOnScrollListener(
            SearchPostScrollListener(
                this
            )
        )

        binding.setViewModel(viewModel)

        // Must be set before any item is bound, because the adapter and the timer route every
        // action through it.
        adapter.actionsListener = this

        // User stats are requested on every view creation, so values such as totalLoves are
        // fetched again after the view is rebuilt.
        viewModel.getUserStats()

        // The observers use viewLifecycleOwner, so they are removed in onDestroyView and added
        // again with the next view instead of piling up.
        viewModel.recommendationsEmpty.observe(
            viewLifecycleOwner,
            SearchPostRefreshObserver(this)
        )

        viewModel.moreRecommendationsLoaded.observe(
            viewLifecycleOwner,
            SearchPostAppendObserver(this)
        )

        viewModel.totalLoves.observe(
            viewLifecycleOwner,
            SearchPostTotalLovesObserver(this)
        )

        viewModel.postCount.observe(
            viewLifecycleOwner,
            SearchPostCountObserver(this)
        )

        viewModel.removedPost.observe(
            viewLifecycleOwner,
            SearchPostRemoveObserver(this)
        )

        viewModel.unlockPostId.observe(
            viewLifecycleOwner,
            SearchPostUnlockObserver(this)
        )


        // When the view model finds the user id for a username, openProfile navigates to that
        // profile.
        viewModel.onUserIdFetched = { userId: Int -> openProfile(userId) }

        viewModel.isUpdating.observe(
            viewLifecycleOwner,
            SearchPostLoadingObserver(this)
        )

        viewModel.viewedVideoId.observe(
            viewLifecycleOwner,
            SearchPostViewsObserver(this)
        )

        viewModel.errors.observe(
            viewLifecycleOwner,
            SearchPostDialogObserver(this)
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releases the players of the last adapter, the one the next onCreateView will never
        // replace.
        if (::adapter.isInitialized) {
            adapter.player1.release()
            adapter.player2.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        // Saves the first visible row in the view model, which outlives the view, so the position
        // is kept across view re-creation.
        viewModel.firstVisiblePosition = (binding.postList.layoutManager
                as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun onStop() {
        super.onStop()

        // Both players are stopped when the fragment stops and released only in onCreateView or
        // onDestroy, so a stopped adapter can be used again.
        adapter.player1.stop()
        adapter.player2.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached once the view exists; onWatchFBPlus depends on this checker.
        broadcastChecker.attach(
            this, context ?: requireContext()
        )

    }

    override fun openComments(
        postId: Int,
        postAvatar: String,
        postUsername: String,
        postUserId: Int,
        postComment: String, commentsCount: Int
    ) {
        // Only the post id, the author's user id and the "POST" content type go to the comments
        // screen.
        val i = Intent(requireContext(), CommentsActivity::class.java)
        i.putExtra(
            "POST_ID",
            postId
        )
        i.putExtra(
            "USER_POST_ID",
            postUserId
        )
        i.putExtra(
            "CONTENT_TYPE",
            "POST"
        )

        // Launched for a result, which SearchPostPositionResultListener handles when the comments
        // screen closes.
        commentsLauncher.launch(i)
    }

    override fun getInteractions(postOrVideoId: Int): LiveData<InteractionsModel> {
        // Each call makes a new LiveData that the view model fills, so callers observe only the
        // result for this id.
        val interactions = MutableLiveData<InteractionsModel>()
        viewModel.getPostInteractions(
            postOrVideoId,
            "POST",
            interactions
        )
        return interactions
    }

    override fun likePost(postId: Int) {
        viewModel.setPostLike(postId)
    }

    override fun addMisabexViewer(postId: Int) {
        viewModel.addMisabexViewer(postId)
    }

    override fun unlikePost(postId: Int) {
        viewModel.removeLikedPost(postId)
    }

    override fun loadMoreRecommendations() {
        viewModel.getMoreRecommendations()
    }

    override fun onWatchFBPlus(galreBexId: Int, width: Long, height: Int) {
        broadcastChecker.sendCheck()
        // broadcastChecker.sendCheck runs before the dialog is built; the three lambdas are the
        // dialog's callbacks, and two of them open the GalreBex detail screen.
        LantaRenDialogsKt.showLeaveRoomDialog(requireActivity(), broadcastChecker.test(null), {
            broadcastChecker.test(false)

            // This callback needs broadcastChecker.room to be set, because the non-null assertion
            // throws otherwise.
            eventBusMediator.onRoomUpdated(broadcastChecker.room!!)

            startActivity(
                GalreBexDetailActivity.createIntent(
                    requireContext(),
                    galreBexId,
                    width,
                    height
                )
            )
        }, {

        }, {
            // This callback opens the detail screen directly, without updating the room state
            // first.
            startActivity(
                GalreBexDetailActivity.createIntent(
                    requireContext(),
                    galreBexId,
                    width,
                    height
                )
            )
        })
    }

    override fun onShareClicked(
        postId: Int,
        isMisabex: Boolean,
        authorUsername: String?,
        avatar: String?,
        shareUrl: String,
        authorId: Int
    ) {

        // Misabex shares also carry the author's name and avatar. Post shares carry only the ids
        // and the URL.
        val type =
            if (isMisabex) {
                ShareContentElementType.Misabex(
                    id = postId,
                    idUserOwner = authorId,
                    shareUrl = shareUrl
                )
            } else {
                ShareContentElementType.Post(
                    id = postId,
                    idUserOwner = authorId,
                    shareUrl = shareUrl
                )
            }

        // Misabex items become ShareContentElementType.Misabex and all others become Post, both
        // built from the post id, author id and share URL.
        shareContent.sendElement(type)
    }

    override fun sendVideoViewCounter(type: Int) {
        viewModel.sendVideoViewCounter(type)
    }

    override fun openUserByName(username: String) {
        // Navigation happens later: the view model calls onUserIdFetched, which opens the profile.
        viewModel.getUserId(username)
    }

    override fun openProfile(userId: Int) {
        val bundle = bundleOf(
            "id" to userId
        )

        // Navigates only while the view exists, so a call after onDestroyView is ignored.
        view?.let {
            it.findNavController().navigate(
                R.id.action_global_navigation_profile,
                bundle
            )
        }
    }

    override fun isPostOwner(userId: Int): Boolean {
        // Without a userPostId the user id is compared with -1.
        return userSubscribersAndSubscriptions.isSameItem(userId, viewModel.userPostId ?: -1)
    }

    override fun addFbPlusViewer(postId: Int) {
        viewModel.addFbPlusViewer(postId)
    }

    override fun onUnlockClicked(
        postId: Int,
        userName: String,
        avatar: String,
        contentId: Int,
        amount: Int
    ) {
        // A null balance counts as 0, so the unlock dialog shows only when the cost is 0.
        val userLoves = viewModel.totalLoves.value
            ?: 0

        // For example, with 10 loves and a cost of 10 the dialog is shown; with 9 the loves screen
        // opens instead.
        if (userLoves >= amount) {
            val d = UnlockDialog(
                postId,
                userName,
                avatar,
                amount.toString()
            )
            // After asking to spend the loves, the matching post's row is redrawn and the list is
            // reloaded from page 1.
            d.onUnlock = {
                viewModel.postLovesToUnlock(
                    contentId,
                    amount,
                    d.onUnlockDone
                )

                (binding.postList.adapter as SearchPostAdapter).let {
                    // The loop stops at the first post whose id matches contentId; when none
                    // matches, no row is redrawn.
                    for ((index, post) in it.posts.withIndex()) {
                        if (post.id == contentId) {
                            post.addedLoves
                            // The +1 turns the post index into its adapter position, the same
                            // offset the timer uses.
                            it.notifyItemChanged(index + 1, Unit)
                            break
                        }
                    }
                }
                viewModel.pageNumber = 1
                viewModel.loadPosts()
            }
            d.show(
                childFragmentManager,
                null
            )
        } else {
            // Opens LovesAndSubscriptionsActivity when the balance is below the cost.
            startActivity(
                LovesAndSubscriptionsActivity.createIntent(
                    requireContext()
                )
            )
        }
    }

    override fun updateViewers(amountViewed: Int, feedId: Int, postType: String) {
        viewModel.updateViewers(amountViewed, feedId, postType)
    }

    override fun addPostVideoViewer(postOrVideoId: Int) {
        viewModel.addPostVideoViewer(postOrVideoId)
    }

    override fun onLoveClicked(videoId: Int, loveCount: Int, internet: () -> Unit) {
        val userLoves = viewModel.totalLoves.value
            ?: 0

        if (userLoves >= loveCount) {
            // Same balance check as onUnlockClicked: a null balance counts as 0, and an equal
            // balance is enough.
            viewModel.postLoves(
                videoId,
                loveCount
            )
            // The callback runs right after postLoves returns and only on the enough-loves branch.
            internet()
        } else {
            startActivity(
                LovesAndSubscriptionsActivity.createIntent(requireContext())
            )
        }
    }

    override fun hasEnoughLoves(loveCount: Int): Boolean {
        val value = viewModel.totalLoves.value ?: 0
        // True when the balance covers the count, for example 5 loves and a count of 5 gives 0,
        // which is true; a null balance counts as 0.
        return value - loveCount >= 0
    }

    override fun openLikes(
        postId: Int,
        isVideo: Boolean,
        isOwner: Boolean,
        userPostId: Int,
        isViewsEmpty: Boolean,
        isLikesEmpty: Boolean,
        isLovesEmpty: Boolean
    ) {
        // openLikes, openLoves and openViews use the same extras and differ in the source, with
        // only this one adding UserPostId.
        val i = Intent(requireContext(), InteractionsActivity::class.java)
        i.putExtra(
            "isOwner",
            isOwner
        )
        i.putExtra(
            "isVideo",
            isVideo
        )
        i.putExtra(
            "postId",
            postId
        )
        i.putExtra(
            "UserPostId",
            userPostId
        )
        i.putExtra(
            "source",
            InteractionSource.LIKES
        )
        i.putExtra(
            "isViewsEmpty",
            isViewsEmpty
        )
        i.putExtra(
            "isLikesEmpty",
            isLikesEmpty
        )
        i.putExtra(
            "isLovesEmpty",
            isLovesEmpty
        )

        // Started through the activity rather than a launcher, so no result comes back to this
        // fragment.
        activity?.startActivity(i)
    }

    override fun onViewCounted(position: Int) {}

    override fun openSubscription(
        postId: Int,
        userName: String,
        image: String,
        count: Int
    ) {
        // The count is stored before branching, so it is set whether the dialog or the subscribe
        // screen follows.
        pendingSubscriptionCount = count
        // Logged-in users get a dialog in place; all other users get SubscribeToUserActivity.
        if (ApplicationState.instance.preferences.isLoggedIn) {
            SubscribeDialog(
                postId,
                userName,
                image
            ).show(
                childFragmentManager,
                null
            )
        } else {
            val intent = SubscribeToUserActivity.newIntent(
                requireContext(),
                postId
            )
            // SearchPostExtrasResultListener handles the result of the subscribe screen.
            subscribeLauncher.launch(intent)
        }
    }

    override fun unsubscribe(postId: Int, onSuccess: (fromUserId: Int, isSubscribed: Boolean) -> Unit) {
        // Subscribe and unsubscribe share one view model call and differ only in the flag, which
        // is true for subscribe.
        viewModel.changePostIndexedStatus(postId, false, onSuccess)
    }

    override fun subscribe(postId: Int, onSuccess: (fromUserId: Int, isSubscribed: Boolean) -> Unit) {
        viewModel.changePostIndexedStatus(postId, true, onSuccess)
    }

    override fun openLoves(
        postId: Int,
        isVideo: Boolean,
        isOwner: Boolean,
        isViewsEmpty: Boolean,
        isLikesEmpty: Boolean,
        isLovesEmpty: Boolean
    ) {
        val i = Intent(requireContext(), InteractionsActivity::class.java)
        i.putExtra(
            "isOwner",
            isOwner
        )
        i.putExtra(
            "isVideo",
            isVideo
        )
        i.putExtra(
            "postId",
            postId
        )
        i.putExtra(
            "source",
            InteractionSource.LOVES
        )
        i.putExtra(
            "isViewsEmpty",
            isViewsEmpty
        )
        i.putExtra(
            "isLikesEmpty",
            isLikesEmpty
        )
        i.putExtra(
            "isLovesEmpty",
            isLovesEmpty
        )

        activity?.startActivity(i)
    }

    override fun onHashtagClicked(tagName: String) {
        startActivity(HashtagExplorerActivity.createIntent(requireContext(), tagName))
    }

    override fun onDeletePost(postId: Int) {
        // Confirming deletes through DeletePostConfirmListener with this post id, and Cancel only
        // closes the dialog.
        dialog = Dialogs.createConfirmDialog(
            requireContext(),
            "Confirm please",
            "Are you sure you want to delete this post?",
            "Yes",
            "Cancel",
            listener = DeletePostConfirmListener(this, postId),
            listenerNegative = NoOpDialogListener.INSTANCE
        )

        dialog?.show()
    }

    override fun onReportPost(accountId: Int) {
        // Opens the report screen for the given account with the "post" report type.
        startActivity(
            ReportActivity.createIntent(
                requireContext(),
                accountId,
                "post"
            )
        )
    }

    override fun onEditPost(
        postId: Int,
        caption: String,
        image: String,
        scheduledPostTime: String?,
        scheduled: Boolean
    ) {
        // Forwards the post's caption, image and schedule data to EditPostActivity.
        val intent = EditPostActivity.createEditPostIntent(
            requireContext(),
            postId,
            caption,
            image,
            false,
            scheduledPostTime,
            scheduled
        )

        startActivity(intent)
    }

    override fun openViews(
        postOrVideoId: Int,
        isVideo: Boolean,
        showDelete: Boolean,
        videoHasZeroViews: Boolean,
        videoHasZeroLikes: Boolean,
        videoHasZeroLoves: Boolean
    ) {
        val i = Intent(requireContext(), InteractionsActivity::class.java)
        // showDelete goes to the isOwner extra that the other interaction screens fill from
        // isOwner.
        i.putExtra(
            "isOwner",
            showDelete
        )
        i.putExtra(
            "isVideo",
            isVideo
        )
        i.putExtra(
            "postId",
            postOrVideoId
        )
        i.putExtra(
            "source",
            InteractionSource.VIEWS
        )
        // The zero-count flags go to the same isViewsEmpty, isLikesEmpty and isLovesEmpty keys
        // that openLikes and openLoves use.
        i.putExtra(
            "isViewsEmpty",
            videoHasZeroViews
        )
        i.putExtra(
            "isLikesEmpty",
            videoHasZeroLikes
        )
        i.putExtra(
            "isLovesEmpty",
            videoHasZeroLoves
        )

        // Like the other interaction screens, started without a launcher, so nothing is returned
        // here.
        activity?.startActivity(i)
    }
}
