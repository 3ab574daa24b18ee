/*
 * Runs the main feed screen. It inflates a data-bound layout, builds a MainFeedAdapter that takes
 * this fragment for each of its listener slots, and connects LiveData from the activity-scoped
 * MainFeedViewModel to observer classes that hold the fragment. Row actions arrive through the
 * interface overrides and become either view-model calls (likes, loves, view reports, item
 * refreshes) or navigation to other activities and nav destinations. Video playback follows the
 * lifecycle: onViewCreated creates the VideoPlayerManager, onResume restarts visibility tracking
 * and resumes players, onPause pauses them and onDestroy releases them. onViewCreated relies on
 * onCreateView having already set the binding and the Glide RequestManager, which is the order the
 * framework calls them in.
 */
package com.selrevel.refactor.mainfeed

import app.anim.hide
import app.anim.show
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.selrevel.R
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.model.StoryThumbnailAction
import com.selrevel.refactor.comments.CommentsActivity
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.selrevel.interactions.InteractionSource
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.refactor.fanbaseplusdetail.view.GalreBexDetailActivity
import com.selrevel.refactor.misabex.edit.EditMisabexActivity
import com.selrevel.refactor.misabex.publish.MisabexPublishViewModel
import com.selrevel.refactor.hashtag.HashtagExplorerActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.model.data.api.dto.feed.FeedMisabexModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedImagePostModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedPlusModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedRoomModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedStoriesListModel
import com.selrevel.refactor.model.data.api.dto.feed.FeedVideoPostModel
import com.selrevel.refactor.stories.view.StoriesViewerActivity
import com.selrevel.refactor.stream.activities.LandingStreamActivity
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.camerax.SelrevelCameraActivity
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.ui.aldatro.editpost.view.EditPostActivity
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import app.common.actionsheet.ActionSheetItem
import app.gallery.model2.Topic
import app.gallery.model2.UserActivityModel
import androidx.databinding.DataBindingUtil
import app.databinding.MisabexPublishBinding2
import app.dialog.Dialogs
import app.ixnenor.profile.LantaRenDialogsKt
import app.discover.feed2.FeedItemActionListener
import app.discover.feed2.FeedItemMenuListener
import app.stream.control.StreamPolicyAlerts
import app.thumbnail.StoriesInteractor
import app.mainfeed.ui.BaseMisabexViewHolder
import app.mainfeed.ui.DeleteItemDialogListener
import app.mainfeed.ui.FeedPreloadObserver
import app.mainfeed.ui.FeedScrollListener
import app.mainfeed.ui.FeedSelectionCallbacks
import app.mainfeed.ui.MisabexInteractor
import app.mainfeed.ui.MisabexViewHolder
import app.mainfeed.ui.LoveResultObserver
import app.mainfeed.ui.MainFeedAdapter
import app.mainfeed.ui.MainFeedNavigationCallbacks
import app.mainfeed.ui.MainFeedProgressObserver
import app.mainfeed.ui.MainFeedRefreshClickListener
import app.mainfeed.ui.MainFeedRefreshListener
import app.mainfeed.ui.MainFeedRefreshingObserver
import app.mainfeed.ui.MainFeedShareCallbacks
import app.mainfeed.ui.MainFeedStateObserver
import app.mainfeed.ui.NoOpDialogClickListener
import app.mainfeed.ui.PlusInteractor
import app.mainfeed.ui.PlusViewHolder
import app.mainfeed.ui.PostInteractor
import app.mainfeed.ui.PostViewHolder
import app.mainfeed.ui.ShowDialogResultCallback
import app.mainfeed.ui.SubscribeResultCallback
import app.feed.ui.interactor.FeedRoomViewHolder
import app.ui.support.ThrottleState

/**
 * Implements seven listener and interactor interfaces so that one fragment instance can be passed
 * to the adapter for each of them, which is why the adapter constructor gets this seven times.
 */
class MainFeedFragment : Hilt_MainFeedFragment(),
    FeedItemMenuListener,
    FeedItemActionListener,
    PostInteractor,
    MisabexInteractor,
    PlusInteractor,
    StoriesInteractor,
    FeedRoomViewHolder.RoomInteractor
{

    // Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var binding: MisabexPublishBinding2

    // Obtained in onViewCreated with the fragment lifecycle and handed to the adapter, so rows and
    // the visibility callbacks in manageVideoPlayback act on the same manager.
    lateinit var videoPlayerManager: VideoPlayerManager
    lateinit var adapter: MainFeedAdapter
    private lateinit var requestManager: RequestManager
    // Used by the OpenLive branch of onThumbnailSelected; as a lateinit it must be assigned before
    // that branch runs, or launch throws.
    lateinit var onStreamResultContracts: ActivityResultLauncher<Intent>

    // Gets navigation callbacks and registers its activity result in onViewCreated.
    private val audioRoomHelper = StreamPolicyAlerts()

    // Attached in onCreateView together with the next three helpers, before any view work happens.
    val shareContent = ShareContentImp()
    private val subscribersHelper = UserSubscribersAndSubscriptionsInterfaceImp()
    private val eventBusMediator = EventBusMediatorInterfaceImp()
    private val broadcastChecker = CheckBroadcastInterfaceImp()

    // activityViewModels shares these instances with the host activity and its other fragments, so
    // feed state outlives this fragment's view.
    val mainFeedViewModel: MainFeedViewModel by activityViewModels()
    val shareContentViewModel: ShareContentViewModel by activityViewModels()
    val subscribersViewModel: SubscribersAndSubscriptionsViewModel by activityViewModels()
    private val misabexPublishViewModel: MisabexPublishViewModel by activityViewModels()

    // Tracks which list positions enter and leave the visible area; started from
    // manageVideoPlayback on each resume.
    private val visibilityTracker = ThrottleState()

    // Registered in a field initializer because registerForActivityResult has to be called before
    // the fragment reaches STARTED, and a later call throws.
    private val subscribeResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SubscribeResultCallback(this))

    val galreBexResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShowDialogResultCallback(this))

    // Restarts visibility tracking on the current list, then flags the publish view model for a
    // reload and resumes all players.
    override fun onResume() {
        super.onResume()
        manageVideoPlayback(binding.feedList)
        misabexPublishViewModel.isMainFeedToBeReloaded = true
        videoPlayerManager.playAll()
    }

    // Needs binding and requestManager from onCreateView; it builds the adapter and registers all
    // observers and listeners.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        audioRoomHelper.attachCallbacks(MainFeedNavigationCallbacks(this))
        audioRoomHelper.registerActivityResult(this)

        // Created here, not in onCreateView, so onResume and onPause rely on this method having
        // run; onDestroy checks isInitialized because the view may never have been created.
        videoPlayerManager = VideoPlayerManager.getInstance(requireContext(), lifecycle)
        // requestManager must already be set, which onCreateView does before this method runs.
        adapter = MainFeedAdapter(this, this, this, this, this, this, this, requestManager, videoPlayerManager)

        binding.feedList.adapter = adapter
        binding.feedList.layoutManager = LinearLayoutManager(requireContext())
        binding.feedList.addOnScrollListener(FeedScrollListener(this))

        // Observers use viewLifecycleOwner so they detach when the view is destroyed and are not
        // added twice when it is recreated.
        mainFeedViewModel.feedItems.observe(viewLifecycleOwner, FeedPreloadObserver(this))
        mainFeedViewModel.isFeedLoading.observe(viewLifecycleOwner, MainFeedProgressObserver(this))
        mainFeedViewModel.canLoadMore.observe(viewLifecycleOwner, MainFeedRefreshingObserver(this))
        mainFeedViewModel.showPlusPrompt.observe(viewLifecycleOwner, MainFeedStateObserver(this))

        // Pull-to-refresh and the close icon both hand the fragment to their listener classes.
        binding.refreshLayout.setOnRefreshListener(MainFeedRefreshListener(this))

        binding.closeIcon.setOnClickListener(MainFeedRefreshClickListener(this))

        // A finished misabex upload reloads the feed through this callback.
        misabexPublishViewModel.onUploadFinished = { mainFeedViewModel.reloadFeed(false) }
    }

    override fun onPause() {
        super.onPause()
        videoPlayerManager.pauseAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::videoPlayerManager.isInitialized) {
            videoPlayerManager.releaseAll()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Setting lifecycleOwner to viewLifecycleOwner lets LiveData bound in the layout follow
        // the view's lifecycle, and the publish view model becomes the layout's variable.
        binding = DataBindingUtil.inflate<MisabexPublishBinding2>(inflater, R.layout.fragment_feed, container, false).apply {
            this.lifecycleOwner = viewLifecycleOwner
            setViewModel(misabexPublishViewModel)
        }

        // Glide.with(this) ties image loads to this fragment's lifecycle, so requests pause and
        // clear with it.
        requestManager = Glide.with(this)

        // The subscription, share and broadcast helpers get the fragment and their callbacks here,
        // before onViewCreated runs.
        subscribersHelper.attach(this, FeedSelectionCallbacks(this))
        shareContent.attach(this, MainFeedShareCallbacks(this))
        broadcastChecker.attach(this, requireContext())

        return binding.root
    }

    // Builds bottom sheet options from ownership and type. A misabex owner gets edit caption and
    // delete, a post or plus owner gets edit and delete, an owner of any other type gets an empty
    // sheet, and everyone else gets report. The action of the chosen option selects a branch in
    // actionListener.
    override fun onFeedItemSelected(feedItemModel: FeedItemModel) {

        val bottomSheetOptions: MutableList<ActionSheetItem> = mutableListOf()
        val userLoggedInId = ApplicationState.instance.preferences.user.userId
        val selectedItemOwnerId = feedItemModel.user.id
        // Red marks the delete and report options.
        val redColor = R.color.color_alert_red

        if (userLoggedInId == selectedItemOwnerId) {
            // give user option to edit or delete post
            when (feedItemModel.type) {
                "misabex" -> {
                    bottomSheetOptions.add(ActionSheetItem(action = R.string.edit_caption, icon = R.drawable.ic_action_edit))
                    bottomSheetOptions.add(ActionSheetItem(action = R.string.post_option_delete, icon = R.drawable.ic_action_delete, color = redColor))
                }
                "post", "plus" -> {
                    bottomSheetOptions.add(ActionSheetItem(action = R.string.post_option_edit, icon = R.drawable.ic_action_edit))
                    bottomSheetOptions.add(ActionSheetItem(action = R.string.post_option_delete, icon = R.drawable.ic_action_delete, color = redColor))
                }
                else -> {}
            }
        }
        else {
            // give user option to report post
            bottomSheetOptions.add(ActionSheetItem(action = R.string.post_option_report, icon = R.drawable.ic_action_report, color = redColor))
        }

        // String resource ids serve as action keys, so each action added above must be a distinct
        // resource.
        val actionListener: (ActionSheetItem) -> Unit = { selectedItem ->

            when(selectedItem.action) {
                R.string.post_option_delete -> {
                    // context is null if the fragment was detached before the sheet called back;
                    // the confirm dialog is then skipped.
                    val currentContext = context
                    if (currentContext != null) {
                        // Confirming passes the item to DeleteItemDialogListener; cancelling does
                        // nothing.
                        Dialogs.createConfirmDialog(
                            currentContext,
                            currentContext.getString(R.string.please_confirm),
                            currentContext.getString(R.string.delete_post_confirmation_message),
                            currentContext.getString(R.string.alert_dialog_ok),
                            currentContext.getString(R.string.cancel),
                            listener = DeleteItemDialogListener(this, feedItemModel),
                            listenerNegative = NoOpDialogClickListener.INSTANCE
                        ).show()
                    }
                }
                R.string.edit_caption -> {
                    if (feedItemModel.type == "misabex") {

                        // Relies on type "misabex" always being a FeedMisabexModel. Otherwise the
                        // cast throws.
                        val item = feedItemModel as FeedMisabexModel

                        val intent = Intent(requireContext(), EditMisabexActivity::class.java)
                        intent.putExtra("preview", item.firstFrame)
                        intent.putExtra("caption", item.interactions.caption)
                        // The request code separates this result from the plus edit, which uses
                        // CREATE_SELREVEL_PLUS.
                        intent.putExtra("currentMisabexId", item.id.toInt())
                        // The request code lets the result be told apart from CREATE_SELREVEL_PLUS.
                        startActivityForResult(intent, EDIT_MISABEX_CAPTION)
                    }
                }
                R.string.post_option_edit -> {

                    when(feedItemModel.type) {
                        "plus" -> {

                            // Null thumb, title and caption become empty strings before they reach
                            // the creation intent.
                            val item = feedItemModel as FeedPlusModel

                            startActivityForResult(
                                GalreBexCreationActivity.createIntentWithExtras(
                                    requireContext(),
                                    feedItemModel.id.toInt(),
                                    item.thumb ?: "",
                                    item.title ?: "",
                                    item.interactions.caption ?: ""
                                ),
                                CREATE_SELREVEL_PLUS
                            )
                        }
                        "misabex" -> { }
                        "post" -> {

                            // Image and video posts keep their media link on different types. Any
                            // post that is not a FeedImagePostModel is cast to FeedVideoPostModel,
                            // so another subtype throws ClassCastException. A null link becomes an
                            // empty string.
                            val mediaLink = when (feedItemModel) {
                                is FeedImagePostModel -> feedItemModel.media
                                else -> (feedItemModel as FeedVideoPostModel).media
                            } ?: ""

                            EditPostActivity.createEditPostIntent(
                                requireContext(),
                                feedItemModel.id.toInt(),
                                feedItemModel.interactions.caption ?: "",
                                mediaLink,
                                true,
                                resources.getString(R.string.edit_post_save_button),
                                feedItemModel.interactions.isExclusive).also {
                                // Started without a request code, unlike the plus and caption
                                // edits.
                                startActivity(it)
                            }
                        }
                        else -> {}
                    }
                }
                R.string.post_option_report -> {
                    val itemId = feedItemModel.id.toInt()
                    // Maps feed types to report types: plus becomes episodes and unknown types
                    // fall back to post. For example, a plus item opens ReportActivity with its id
                    // and episodes.
                    val feedItemType = when(feedItemModel.type) {
                        "misabex" -> "misabex"
                        "post" -> "post"
                        "plus" -> "episodes"
                        else -> "post"
                    }

                    startActivity(ReportActivity.createIntent(requireContext(), itemId, feedItemType))
                }
            }
        }

        // Shown on the activity's fragment manager and not on childFragmentManager.
        val bottomSheet = ModalBottomSheet()
        bottomSheet.itemList = bottomSheetOptions
        bottomSheet.clickListener = actionListener
        bottomSheet.show(requireActivity().supportFragmentManager, "ModalBottomSheet")
    }

    // Each thumbnail action opens a different destination; only OpenLive uses the result launcher.
    override fun onThumbnailSelected(storyThumbnailAction: StoryThumbnailAction) {

        when(storyThumbnailAction) {
            is StoryThumbnailAction.OpenLivestreamFeed -> {
                Intent(requireContext(), LandingStreamActivity::class.java).also {
                    startActivity(it)
                }
            }
            is StoryThumbnailAction.OpenStory -> {

                // Requires loaded feed items whose first entry is a FeedStoriesListModel. A null
                // list, an empty list or a different first item makes this line throw.
                val stories = (mainFeedViewModel.feedItems.value?.first() as FeedStoriesListModel).list

                StoriesViewerActivity.createIntent(requireContext(), stories, storyThumbnailAction.position).also {
                    startActivity(it)
                }
            }
            is StoryThumbnailAction.OpenLive -> {
                val intent = Intent(context, ScrollStreamsActivity::class.java)
                intent.putExtra("id", storyThumbnailAction.liveId)
                // onStreamResultContracts must be initialized by this point, as noted on the
                // field.
                onStreamResultContracts.launch(intent)
            }
            is StoryThumbnailAction.OpenStoryCreator -> {
               // Opens the camera in STORY mode.
               SelrevelCameraActivity.createIntent(requireContext(), "STORY").also {
                   startActivity(it)
               }
            }
        }
    }

    // Opens CommentsActivity with numeric ids and an upper-case content type.
    override fun onReportItem(postId: String, postUserId: String,  type: String) {

        // Both ids arrive as strings; toInt throws NumberFormatException on non-numeric text.
        val postIdValue = postId.toInt()
        val postUserIdValue = postUserId.toInt()

        // For example, plus becomes FBPLUS and an unknown type sends an empty CONTENT_TYPE.
        val contentType = when(type) {
            "misabex" -> { "MISABEX" }
            "plus" -> { "FBPLUS" }
            "post" -> { "POST" }
            else -> { "" }
        }

        val intent = Intent(requireContext(), CommentsActivity::class.java)
        intent.putExtra("POST_ID", postIdValue)
        intent.putExtra("USER_POST_ID", postUserIdValue)
        intent.putExtra("CONTENT_TYPE", contentType)
        startActivity(intent)
    }

    override fun onShareRequested(type: ShareContentElementType?) {
        // A null type is ignored and nothing is sent.
        type?.let { shareContent.sendElement(it) }
    }

    // Compares the wallet badge count with the requested loves. If there are enough loves, it
    // sends them to an unlocked item or opens the unlock dialog for a locked one. Otherwise it
    // opens the purchase screen.
    override fun onActionConfirmed(type: String?, item: FeedItemModel, loveQuantity: Int, couldGiveLoves: () -> Unit) {

        // Success callback for loveItem. It refreshes the item when the item is locked and either
        // this amount alone or this amount plus the loves already given reaches requiredLoves.
        // Example: requiredLoves 10, givenLoves 4, loveQuantity 6. The first test fails (6 < 10)
        // and the second passes (10 >= 10), so the item is refreshed.
        val playLove: () -> Unit = {
            couldGiveLoves()
            val becameUnlocked = !item.interactions.isUnlocked && loveQuantity >= item.interactions.requiredLoves
            val becameUnlockedAfterLove = !item.interactions.isUnlocked && (loveQuantity + item.interactions.givenLoves >= item.interactions.requiredLoves)
            if (becameUnlocked || becameUnlockedAfterLove) {
                mainFeedViewModel.refreshItem(item.uuid)
            }
        }

        // The failure callback does nothing here.
        val error: () -> Unit = {}

        // Reads the count from the host's header binding, so a host that is not a LandingContainer
        // throws ClassCastException.
        val walletLoves = (requireActivity() as LandingContainer).landingView.getBinding().headerBinding.badgeCount

        // A null count counts as not enough. Example: 5 in the wallet and loveQuantity 8 give
        // false, which opens LovesAndSubscriptionsActivity.
        val isEnoughLoves = (walletLoves != null && walletLoves >= loveQuantity)

        when (isEnoughLoves) {
            true -> {
                when (item.interactions.isUnlocked) {
                    true -> loveItem(type, item, loveQuantity, playLove, error)
                    // A locked item goes through the unlock dialog, which charges requiredLoves
                    // instead of loveQuantity; a null type becomes an empty string.
                    false -> onPostAction(type ?: "", item, item.user, item.interactions.requiredLoves)
                }
            }
            false -> {
                val intent = LovesAndSubscriptionsActivity.createIntent(requireContext())
                startActivity(intent)
            }
        }
    }

    override fun onItemAction(type: String, position: Int) {
        // Forwards the view event straight to the view model.
        mainFeedViewModel.addView(type, position)
    }

    override fun onPositionChanged(type: String?, id: Int, isLiked: Boolean) {
        // When isLiked is true, likeItem gets the nullable type; when it is false, postLike gets
        // null replaced by an empty string.
        if (isLiked) mainFeedViewModel.likeItem(id, type) else mainFeedViewModel.postLike(id, type ?: "")
    }

    override fun onItemDiscontinued(id: Int, lastMilliseconds: Long) {
        // Sends the watch time in milliseconds as a single view event for this misabex id.
        mainFeedViewModel.sendMisabexViewData(arrayListOf(UserActivityModel("misabex", id, "view", 0L, lastMilliseconds)))
    }

    // Does nothing unless the host is a LandingContainer. Unlocking sends amount loves: on success
    // the dialog finishes through onUnlockDone and the item is refreshed, and on failure the
    // dialog is dismissed.
    override fun onPostAction(type: String, item: FeedItemModel, userModelShort: Topic, amount: Int) {

        if (requireActivity() is LandingContainer) {

            // The amount is passed as text for display.
            UnlockDialog(userModelShort.id, userModelShort.displayName, userModelShort.image, amount.toString()).also { dialog ->

                val closeDialog: () -> Unit = {
                    dialog.onUnlockDone()
                    mainFeedViewModel.refreshItem(item.uuid)
                }

                val dismissDialog: () -> Unit = {
                    dialog.dismiss()
                }

                dialog.onUnlock = {
                    loveItem(type, item, amount, closeDialog, dismissDialog)
                }
            }.show(requireActivity().supportFragmentManager, null)
        }
    }

    override fun onPostMenu(user: Topic, sourceType: String?) {
        // With at least one known subscription id, the in-place SubscribeDialog is shown. With
        // none, SubscribeToUserActivity is launched and its result goes to
        // SubscribeResultCallback.
        if (subscribersViewModel.subscriptionIds.isNotEmpty()) {
            SubscribeDialog(user.id, user.name, user.image).show(childFragmentManager, null)
        } else {
            subscribeResultLauncher.launch(
                SubscribeToUserActivity.newIntent(requireActivity(), user.id))
        }
    }

    override fun onPlaybackProgress(id: Int, currentPosition: Long, postId: Int) {
        // Opens the detail screen at the reported playback position.
        GalreBexDetailActivity.createIntent(requireContext(), id, currentPosition, postId).also {
            startActivity(it)
        }
    }

    override fun onMenuAction(user: Topic) {
        val args = bundleOf("id" to user.id, "source" to "post")
        // view is null before onCreateView returns and after the view is destroyed, and
        // requireView would throw then, so navigation is skipped.
        if (view != null) {
            Navigation.findNavController(requireView()).navigate(R.id.action_global_navigation_profile, args, null, null)
        }
    }

    override fun onNavigate(username: String, sourceType: String?) {

        // getUserByName calls this with the resolved id. sourceType selects the source key: post
        // gives interactions_post, and a null or unknown type gives an empty string.
        val startMyProfileFragment: (id: Int) -> Unit = { id ->

            val sourceKey = when(sourceType) {
                "misabex" -> { "interactions_flicks" }
                "post" -> { "interactions_post" }
                "plus" -> { "interactions_plus" }
                else -> ""
            }

            startActivity(
                LandingContainer.createProfileIntent(
                    context = requireContext(),
                    forceHelpProfile = true,
                    userId = id,
                    source = sourceKey
                )
            )
        }

        mainFeedViewModel.getUserByName(username, startMyProfileFragment)
    }

    override fun onItemInteraction(item: FeedItemModel, interactionType: InteractionSource) {

        val intent = Intent(requireContext(), InteractionsActivity::class.java)
        // Ownership is checked the same way as in onFeedItemSelected, by comparing the logged-in
        // user id with the item's user id.
        intent.putExtra("isOwner", ApplicationState.instance.preferences.user.userId == item.user.id)
        intent.putExtra("source", interactionType)
        intent.putExtra("UserPostId", item.user.id)
        // Each empty flag is true only when its count is exactly zero.
        intent.putExtra("isViewsEmpty", item.interactions.viewCount == 0)
        intent.putExtra("isLikesEmpty", item.interactions.likesCount == 0)
        intent.putExtra("isLovesEmpty", item.interactions.lovesCount == 0)

        // Plus items carry their id as galreBexId and not postId. Other types get no item id at
        // all.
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

        // Loves and views lists are only opened for the item's owner
        if ((interactionType != InteractionSource.LOVES && interactionType != InteractionSource.VIEWS)
            || ApplicationState.instance.preferences.user.userId == item.user.id) {
            startActivity(intent)
        }
    }

    // Rooms are loved by uuid and every other type by id. Each call creates a new MutableLiveData
    // as the result channel and observes it with the fragment as owner, so the observer follows
    // the fragment lifecycle and not the view's.
    private fun loveItem(type: String?, item: FeedItemModel, loveQuantity: Int, successCallBack: () -> Unit, failureCallBack: () -> Unit) {

        val itemOrRoomId = when(type) {
            "room" -> item.uuid
            else -> item.id
        }

        MutableLiveData<Boolean>().also { mainFeedViewModel.loveItem(itemOrRoomId, type, loveQuantity, it) }.observe(
            this,
            LoveResultObserver(successCallBack, this, loveQuantity, failureCallBack))
    }

    // Sends the adapter position as a string under EXTRA_FLICKZID; the null check on view avoids
    // requireView throwing when there is no view.
    override fun onItemTapped(position: Int) {

        val bundle = bundleOf("EXTRA_FLICKZID" to position.toString())

        val view = view
        if (null != view) {
            val navController = Navigation.findNavController(requireView())
            navController.navigate(R.id.action_global_misabex_slide_in_right, bundle, null, null)
        }
    }

    override fun onRoomClicked(feedRoomModel: FeedRoomModel) {
        // Room rows and onAudioResult both go through enterAudioRoom.
        enterAudioRoom(feedRoomModel.uuid)
    }

    override fun onTagSelected(hashtag: String) {
        startActivity(HashtagExplorerActivity.createIntent(requireContext(), hashtag))
    }

    // Public entry that takes the same path as tapping a room row.
    fun onAudioResult(roomId: String) {
        enterAudioRoom(roomId)
    }

    // Runs inside the callback of showForceUpdateDialog. After sendCheck, if test(null) is true
    // and the checker's room name equals roomId, it posts a return-to-room ping and calls
    // test(false). Otherwise a leave-room dialog offers joining or returning, and both open
    // IxneNorActivity for roomId.
    private fun enterAudioRoom(roomId: String) {

        LantaRenDialogsKt.showForceUpdateDialog(childFragmentManager, false, "selrevelAudio") {

            broadcastChecker.sendCheck()

            // Because of &&, room is read only when test(null) is true; room!! throws if it is
            // null at that point.
            if (broadcastChecker.test(null) && roomId == broadcastChecker.room!!.name) {
                eventBusMediator.postDvServicePingReturnToRoom(false, false)
                broadcastChecker.test(false)
            } else {
                // Joining first pushes the checker's current room to the event bus; room!! throws
                // if no room is set.
                val directToJoin: () -> Unit = {
                    val room = broadcastChecker.room!!
                    eventBusMediator.onRoomUpdated(room)
                    startActivity(IxneNorActivity.createIntent(requireContext(), roomId, false))
                }

                val directToReturn: () -> Unit = {
                    startActivity(IxneNorActivity.createIntent(requireContext(), roomId, false))
                }

                // The middle action is an empty lambda, so that choice only closes the dialog.
                LantaRenDialogsKt.showLeaveRoomDialog(
                    requireActivity(),
                    broadcastChecker.test(null),
                    directToJoin,
                    {},
                    directToReturn
                )
            }
        }
    }

    // When show is true, it fills the modal title with the days left from preferences and shows
    // the modal. When it is false, it marks the view model initialized and hides the modal. If
    // there is no activity, activity?.resources sets the title to null.
    fun showTrialDialog(show: Boolean) {
        if (show) {
            val days = ApplicationState.instance.preferences.emailValidationDaysLeft.toString()
            binding.trialDialog.findViewById<TextView>(R.id.verified_modal_title).text = activity?.resources?.getString(R.string.verify_email_days_modal, days)
            binding.trialDialog.show()
        } else {
            mainFeedViewModel.isInitialized = true
            binding.trialDialog.hide()
        }
    }

    // Starts the throttled tracker on the list with enter, exit and one-minute callbacks, each
    // keyed by adapter position.
    fun manageVideoPlayback(view: RecyclerView) {

        visibilityTracker.start(
            recyclerView = view,
            enterArea = { position: Int ->

                when (val currentViewHolder = view.findViewHolderForAdapterPosition(position)) {
                    is PostViewHolder -> {
                        // getByPosition gives the player key for the row; !! throws if there is
                        // none.
                        videoPlayerManager.playById(adapter.getByPosition(position)!!)
                        // Entering sets userMuted to true on post, plus and misabex rows, and
                        // exiting sets it back to false.
                        currentViewHolder.userMuted = true
                    }
                    is PlusViewHolder -> {
                        // A plus preview plays only once; after previewWasPlayed is set, the row
                        // is not restarted.
                        if (!currentViewHolder.item.previewWasPlayed) {
                            videoPlayerManager.playById(adapter.getByPosition(position)!!)
                            currentViewHolder.userMuted = true
                        }
                    }
                    is MisabexViewHolder -> {
                        videoPlayerManager.playById(adapter.getByPosition(position)!!)
                        currentViewHolder.userMuted = true
                    }
                }
            },
            exitArea = { position: Int ->

                val feedViewHolder = view.findViewHolderForAdapterPosition(position)
                if (feedViewHolder is BaseMisabexViewHolder) {
                    // Resets the flag only on holders of the BaseMisabexViewHolder type.
                    feedViewHolder.userMuted = false
                }

                val itemId = adapter.getByPosition(position)
                if (itemId != null) {
                    // Unlike the enter path, pausing skips rows with no player key instead of
                    // throwing.
                    videoPlayerManager.pauseById(itemId)
                }
            },
            oneMinuteVisible = { position: Int ->
                val viewModel = mainFeedViewModel
                if (viewModel.feedItems.value != null) {
                    // Skips position 0 and any position at or past the list size. Example: with 5
                    // items, position 3 refreshes item 3 if its type is post, plus or misabex,
                    // while positions 0 and 5 do nothing.
                    if (!viewModel.feedItems.value.isNullOrEmpty() && position > 0) {
                        if (position < viewModel.feedItems.value!!.size) {
                            // The cast throws if the element at this position is not a
                            // FeedItemModel.
                            val item = viewModel.feedItems.value?.get(position) as FeedItemModel
                            when (item.type) {
                                "post", "plus", "misabex" -> viewModel.refreshItem(item.uuid)
                            }
                        }
                    }
                }
            })
    }

    // Request codes for startActivityForResult; the two values differ so that the edit results can
    // be told apart.
    private companion object {
        private const val CREATE_SELREVEL_PLUS: Int = 1
        private const val EDIT_MISABEX_CAPTION: Int = 1001
    }
}
