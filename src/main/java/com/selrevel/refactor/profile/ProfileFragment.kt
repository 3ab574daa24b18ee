package com.selrevel.refactor.profile

import app.anim.hide
import app.anim.show
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.chat.newmessage.NewMessageViewModel
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.post.TrackVideoBody
import com.selrevel.datasource.api.data.profile.UserPostData
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.comments.CommentsActivity
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.selrevel.interactions.InteractionSource
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.refactor.hashtag.HashtagExplorerActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionAttributes
import com.selrevel.refactor.stories.view.StoriesViewerActivity
import com.selrevel.refactor.stream.activities.ScrollStreamsActivity
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.adapter.ProfileAdapter
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.ui.aldatro.editpost.view.EditPostActivity
import com.selrevel.ui.utils.NumericConversionUtils
import com.selrevel.utils.broadcastinterfaces.CheckBroadcastInterfaceImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.instabug.library.logging.InstabugLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.chat.listeners.JsonParser
import app.chat.model.ConversationItem
import app.common.actionsheet.ActionSheetItem
import app.databinding.ProfileBinding
import app.imaging.callback.ItemComparator
import app.imaging.callback.ItemSelection
import app.dialog.Dialogs
import app.ixnenor.listener.IxneNorListener
import app.post.adapter.FeedAdapter
import app.post.placeholder.PlaceholderHolder
import app.profile.ActionSheetClickListener
import app.profile.BlockUserConfirmAction
import app.profile.BlockedObserver
import app.profile.CancelDeleteAction
import app.profile.CategoriesObserver
import app.profile.CommentsResultCallback
import app.profile.DeletePostConfirmAction
import app.profile.DismissAction
import app.profile.EmptyClickListener
import app.profile.FollowClickListener
import app.profile.FollowResultObserver
import app.profile.FollowStatusObserver
import app.profile.FollowersNavClickListener
import app.profile.FollowingNavClickListener
import app.profile.InactiveClickListener
import app.profile.IsLikedObserver
import app.profile.LiveStreamObserver
import app.profile.LovesCountObserver
import app.profile.LovesObserver
import app.profile.LovesUpdateObserver
import app.profile.NoOpClickListener
import app.profile.PostDeleteObserver
import app.profile.PostIndexObserver
import app.profile.ProfileBottomSheetCallback
import app.profile.ProfileDialogClickListener2
import app.profile.ProfileDmClickListener
import app.profile.ProfileEventObserver
import app.profile.ProfileFragmentNavigator
import app.profile.ProfileOptionsClickListener
import app.profile.ProfileResourcesObserver
import app.profile.ProfileRetryClickListener
import app.profile.ProfileSetupClickListener
import app.profile.ProfileSheetCallback
import app.profile.ProfileStateObserver
import app.profile.ProfileStatusObserver
import app.profile.tabs.ProfileTabsCallback
import app.profile.ProfileTabsObserver
import app.profile.ProfileToggleClickListener
import app.profile.RevenueObserver
import app.profile.ShareResultCallback
import app.profile.SinglePostObserver
import app.profile.StoriesObserver
import app.profile.SubscribeResultCallback
import app.profile.SubscribersNavClickListener
import app.profile.SubscribersNavClickListener2
import app.profile.SubscriptionObserver
import app.profile.UnblockedObserver
import app.profile.UnfollowClickListener
import app.profile.UserLookupObserver
import app.profile.UserPlanObserver
import app.messaging.AppPreferences
import app.share.sheet.ShareContentInterface
import app.share.sheet.ShareSheetCallback
import app.stream.control.StreamPolicyAlerts
import app.predicate.BooleanPredicate
import app.ui.support.EventBusCallbacks

/**
 * Profile screen for a user given by the "id" or "user" argument. It handles feed item actions and
 * hands sharing, broadcasts, subscriptions and stream events to the delegates below.
 */
@AndroidEntryPoint
class ProfileFragment :
    Hilt_ProfileFragment(),
    FeedAdapter.ActionsListener,
    BooleanPredicate,
    ProfileTabsCallback,
    ShareContentInterface,
    ItemComparator {

    val eventBusMediator = EventBusMediatorInterfaceImp()
    val checkBroadcasterDelegate = CheckBroadcastInterfaceImp()
    val placeholderDelegate = PlaceholderHolder()
    val directMessageDelegate = ShareContentImp()
    val ixneNorDelegate = IxneNorListener()
    val subscribersAndSubscriptionsDelegate = UserSubscribersAndSubscriptionsInterfaceImp()
    val streamCallbackDelegate = StreamPolicyAlerts()
    val newMessageViewModel: NewMessageViewModel by viewModels()
    val dmViewModel: ShareContentViewModel by activityViewModels()

    lateinit var onStreamResultContracts: ActivityResultLauncher<Intent>
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var binding: ProfileBinding
    lateinit var postAdapter: FeedAdapter

    val viewModel: ProfileViewModel by viewModels()
    val subscribersAndSubscriptionsViewModel: SubscribersAndSubscriptionsViewModel by activityViewModels()

    lateinit var serviceManager: AppPreferences
    var alertDialog: AlertDialog? = null

    var currentUserName: String = ""
    var userWebsite: String = ""
    var userAvatar: String = ""
    lateinit var userName: String

    var isVerified: Boolean = false
    var isInvestor: Boolean = false

    var userId: Int = 0
    var postPosition: Int = 0
    var singlePostId: Int = 0

    lateinit var adapter: ProfileAdapter

    /**
     * Result launchers are registered at construction, since registration has to happen before the
     * fragment is created.
     */
    val shareResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ShareResultCallback(this))

    var selectedPosition: Int = -1

    /**
     * One second after start, the item at selectedPosition is refreshed. The 500 ms ticks do
     * nothing.
     */
    val refreshTimer = object : CountDownTimer(1000L, 500L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            postAdapter.refreshItem(selectedPosition)
        }
    }
    /**
     * Entries here are swapped between block and unblock by toggleBlockOption.
     */
    val profileOptions = mutableListOf<ActionSheetItem>()

    /**
     * The tracking loop runs on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())

    var pendingVideoIds = mutableListOf<String>()

    var commentsResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CommentsResultCallback(this))

    // Sends the collected video views every two seconds while the screen is visible.
    var trackingRunnable: Runnable = object : Runnable {
        override fun run() {
            try {
                if (pendingVideoIds.size > 0) {
                    // toString() on the list gives "[12, 40, 7]"; dropping the first and last
                    // character leaves "12, 40, 7", the comma-separated form TrackVideoBody is
                    // built from. This only runs when the list is non-empty.
                    val ids = pendingVideoIds.toString().substring(1, pendingVideoIds.toString().length - 1)
                    trackVideoPosts(TrackVideoBody(ids))
                }
            } finally {
                // The next run is rescheduled in finally, so an exception from trackVideoPosts
                // does not end the two-second loop. Only removeCallbacks in onPause stops it.
                handler.postDelayed(this, 2000L)
            }
        }
    }

    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            binding.pager.currentItem = tab.position
            // The chosen tab is kept in the view model so it outlives the fragment's views.
            viewModel.selectedTabPosition = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    val subscribeResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SubscribeResultCallback(this))

    companion object {
        val TAG: String = ProfileFragment::class.java.simpleName
    }

    /*
    *    Start profile override methods
    * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The callback is removed before the final flush so the loop cannot post again while
        // paused. Ids still queued are then sent in one request with the same "a, b, c" format.
        handler.removeCallbacks(trackingRunnable)
        if (pendingVideoIds.isNotEmpty()) {
            val listString = pendingVideoIds.toString()
            val ids = listString.substring(1, listString.length - 1)
            trackVideoPosts(TrackVideoBody(ids))
        }
        // trackVideoPosts already cleared the list. Replacing it leaves the next resume starting
        // with an empty queue either way.
        pendingVideoIds = mutableListOf()
    }

    override fun onResume() {
        super.onResume()
        // Calling run() directly sends anything already queued and starts the loop. onPause
        // removed the earlier callback, so only one chain of posts runs after each resume.
        trackingRunnable.run()

        when {
            viewModel.userId != 0 -> {
                showLoadingDialog()
                viewModel.getUserResources()
            }
            viewModel.userName.isNotEmpty() && viewModel.userName == serviceManager.user.attributes.userName -> {
                showLoadingDialog()
                viewLifecycleOwner.lifecycleScope.launch { viewModel.loadUserResourcesUserName() }
            }
        }
        viewModel.fetchAll()

        fetchSinglePost()
    }

    /**
     * The request code is not checked, so any result rebuilds the pager at tab 0 from the "id"
     * argument. Only your own profile is bound from the cached user; others are fetched again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        arguments?.let { bundle ->
            val bundleId = bundle.getInt("id")
            setupPagerAdapter(bundleId, viewModel.userName, 0)
            userId = bundleId

            if (bundleId == serviceManager.user.userId) {
                serviceManager.user.also { fbUser ->
                    currentUserName = fbUser.attributes.userName
                    userWebsite = fbUser.attributes.website ?: ""
                    userAvatar = fbUser.attributes.avatar
                    isVerified = fbUser.attributes.isVerified
                    isInvestor = fbUser.attributes.isInvestor

                    bindUserAttributes(
                        cover = fbUser.attributes.cover ?: "",
                        avatar = fbUser.attributes.avatar,
                        userName = fbUser.attributes.userName,
                        firstName = fbUser.attributes.firstName ?: "",
                        lastName = fbUser.attributes.lastName ?: "",
                        category = fbUser.attributes.category ?: "",
                        website = fbUser.attributes.website ?: "",
                        bio = fbUser.attributes.bio ?: "",
                        isVerified = fbUser.attributes.isVerified,
                        isInvestor = fbUser.attributes.isInvestor
                    )

                    serviceManager.setUser(fbUser)
                    viewModel.getUserCategories()
                }
            } else {
                viewModel.getUserResources()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subscribersAndSubscriptionsDelegate.attach(this, object : ItemSelection {
            override fun getCount(): Int {
                    val baseContext = ApplicationState.instance.baseContext
                    EventBusMediatorInterfaceImp()
                    val sharedPreferences = baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    val storedUser = sharedPreferences.getString("user", "")
                    // The user is re-read from the stored JSON on every access of count. A missing
                    // or unreadable entry falls back to a default User() and returns its id.
                    val user = JsonParser.fromJson(storedUser ?: "", User::class.java, "AndroidServiceManager.User()")
                    return (user ?: User()).userId
                }
            // checkedPositions returns the subscription ids and selectedIds returns the subscriber
            // ids. Both are read live from the activity-scoped view model on each access.
            override fun getCheckedPositions(): Set<Int> = subscribersAndSubscriptionsViewModel.subscriptionIds
            override fun getSelectedIds(): Set<Int> = subscribersAndSubscriptionsViewModel.followerIds

            override fun clearSelection() {
                subscribersAndSubscriptionsViewModel.getSubscribersFromDb()
            }
        })

        directMessageDelegate.attach(this, object : ShareSheetCallback {
            override fun dismiss() {}

            override fun onStateChanged(intent: Intent) {
                shareResultLauncher.launch(intent)
            }

            override fun showShareItems(conversationsId: Array<ItemConversation>, itemId: Int, type: String, elementType: String?, itemCustomType: String?, actionType: String?) {
                dmViewModel.shareByDmSingleMessage(conversationsId, itemId, type, uniqueId = itemCustomType, songId = elementType, message = actionType)
            }

            override fun isShowing(): Boolean = dmViewModel.hasSelectedItem()

            override fun setSelected(elementType: ShareContentElementType, conversationsSelected: Set<ItemConversation>) {
                dmViewModel.saveSelection(elementType, conversationsSelected)
            }

            // While attached, this returns the application context. With no activity,
            // requireContext() throws.
            override fun getContext(): Context =
                this@ProfileFragment.activity?.applicationContext ?: this@ProfileFragment.requireContext()

            override fun getSelectedItems(): Set<ItemConversation> = dmViewModel.getSelectedItems()

            override fun refresh() {
                dmViewModel.reset()
            }

            override fun getConversationsLiveData(): LiveData<List<ConversationItem>> = dmViewModel.getConversationList()

            // The child fragment manager ties sheets and dialogs shown by the share flow to this
            // fragment.
            override fun getFragmentManager(): FragmentManager = childFragmentManager

            override fun getElementType(): ShareContentElementType = dmViewModel.getItemType()

            override fun getActivity(): FragmentActivity? = this@ProfileFragment.activity
        })

        checkBroadcasterDelegate.attach(this, context ?: requireContext())

        binding.let {
            it.lifecycleOwner = this
            it.setViewModel(viewModel)
        }

        // serviceManager must be assigned before the argument handling below, since it reads
        // serviceManager.user. The lateinit property would throw if it were read first.
        serviceManager = ApplicationState.instance.preferences

        if (arguments != null) {
            // getInt returns 0 when "id" is absent, so 0 means no id was passed.
            val bundleId = requireArguments().getInt("id")

            if (bundleId != 0) {
                viewModel.userId = bundleId
                userId = bundleId
                // userId was just set above, which the null branch of serRevenueBatchBehavior
                // depends on.
                serRevenueBatchBehavior(null)

                if (activity is LandingContainer) {
                    (activity as LandingContainer).refreshAvatar(bundleId)
                }
            }
        }

        if (arguments != null) {
            // When both "id" and "user" are passed, both blocks run.
            val bundleUser = requireArguments().getString("user")

            if (bundleUser != null) {
                viewModel.userName = bundleUser
                currentUserName = bundleUser
                serRevenueBatchBehavior(bundleUser)

                currentUserName = bundleUser
                // Your own profile is bound straight from the cached signed-in user. Any other
                // username is fetched from the server.
                if (bundleUser == serviceManager.user.attributes.userName) {
                    serviceManager.user.also { fbUser ->
                        userAvatar = fbUser.attributes.avatar
                        userWebsite = fbUser.attributes.website ?: ""
                        currentUserName = fbUser.attributes.userName
                        isVerified = fbUser.attributes.isVerified
                        isInvestor = fbUser.attributes.isInvestor

                        bindUserAttributes(
                            cover = fbUser.attributes.cover ?: "",
                            avatar = fbUser.attributes.avatar,
                            userName = fbUser.attributes.userName,
                            firstName = fbUser.attributes.firstName ?: "",
                            lastName = fbUser.attributes.lastName ?: "",
                            category = fbUser.attributes.category ?: "",
                            website = fbUser.attributes.website ?: "",
                            bio = fbUser.attributes.bio ?: "",
                            isVerified = fbUser.attributes.isVerified,
                            isInvestor = fbUser.attributes.isInvestor
                        )

                        serviceManager.setUser(fbUser)
                        viewModel.getUserCategories()
                    }
                } else {
                    viewLifecycleOwner.lifecycleScope.launch { viewModel.loadUserResourcesUserName() }
                }

                if (activity is LandingContainer) {
                    // The navigation avatar always uses the signed-in user's own avatar. The flag
                    // only says whether this profile is theirs.
                    val isUserLoggedIn = bundleUser == ApplicationState.instance.preferences.user.attributes.userName
                    (activity as LandingContainer).let {
                        val deepLinkAvatar = ApplicationState.instance.preferences.user.attributes.avatar
                        it.landingView.showSocialButton(deepLinkAvatar, isUserLoggedIn, it.landingViewModel.isProfileSelected.get())
                    }
                }
            }
        }

        // Set source in case profile was open from.
        arguments?.getString("source")?.let { source ->
            viewModel.source = source
        }

        streamCallbackDelegate.attachCallbacks(ProfileFragmentNavigator(this))
        streamCallbackDelegate.registerActivityResult(this)

        // Swiping between pages is off, so pages change only through tabSelectedListener.
        // ViewPager2 does not restore its own state, because setupPagerAdapter rebuilds the
        // adapter.
        binding.pager.isUserInputEnabled = false
        binding.pager.isSaveEnabled = false

        updateShareToDmVisibility()

        binding.ivShareToDm.setOnClickListener(ActionSheetClickListener(this))
        binding.nameText.setOnClickListener(SubscribersNavClickListener(this))
        binding.iconSeven.setOnClickListener(ProfileRetryClickListener(this))
        binding.optionsSelection.setOnClickListener(ProfileSheetCallback(this))
        binding.headerLayout.firstStatusButton.setOnClickListener(ProfileDialogClickListener2(this))
        binding.statusText.setOnClickListener(ProfileSetupClickListener(this))

        binding.avatarImage.setOnClickListener(ProfileToggleClickListener(this))

        // BottomSheetBehavior.from reads the behavior from the view's layout params, so the
        // callback below is added to this same instance.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        BottomSheetBehavior.from(binding.bottomSheet).addBottomSheetCallback(ProfileBottomSheetCallback(this))

        binding.websiteText.setOnClickListener(ProfileOptionsClickListener(this))
        binding.buttonFollowers.setOnClickListener(FollowersNavClickListener(this))
        binding.buttonFollowing.setOnClickListener(FollowingNavClickListener(this))
        binding.buttonSubscribers.setOnClickListener(SubscribersNavClickListener2(this))
        binding.buttonFollow.setOnClickListener(FollowClickListener(this))
        binding.buttonUnfollow.setOnClickListener(UnfollowClickListener(this))
        binding.headerLayout.secondStatusButton.setOnClickListener(ProfileDmClickListener(this))

        viewModel.let {
            // The observers are bound to viewLifecycleOwner, so they detach when the view is
            // destroyed. Each new view registers them once.
            with(it) {
                isLiked.observe(viewLifecycleOwner, IsLikedObserver(this@ProfileFragment))
                profileState.observe(viewLifecycleOwner, ProfileStateObserver(this@ProfileFragment))
                isBlocked.observe(viewLifecycleOwner, BlockedObserver(this@ProfileFragment))
                isUnblocked.observe(viewLifecycleOwner, UnblockedObserver(this@ProfileFragment))
                profileStatus.observe(viewLifecycleOwner, ProfileStatusObserver(this@ProfileFragment))
                userPlan.observe(viewLifecycleOwner, UserPlanObserver(this@ProfileFragment))
                stories.observe(viewLifecycleOwner, StoriesObserver(this@ProfileFragment))
                categories.observe(viewLifecycleOwner, CategoriesObserver(this@ProfileFragment))
                liveStream.observe(viewLifecycleOwner, LiveStreamObserver(this@ProfileFragment))
                profileResources.observe(viewLifecycleOwner, ProfileResourcesObserver)
                followResult.observe(viewLifecycleOwner, FollowResultObserver(this@ProfileFragment))
                lovesUpdate.observe(viewLifecycleOwner, LovesUpdateObserver(this@ProfileFragment))
                postDelete.observe(viewLifecycleOwner, PostDeleteObserver(this@ProfileFragment))
                loves.observe(viewLifecycleOwner, LovesObserver(this@ProfileFragment))
                lovesCount.observe(viewLifecycleOwner, LovesCountObserver(this@ProfileFragment))
                postIndex.observe(viewLifecycleOwner, PostIndexObserver(this@ProfileFragment))
                followStatus.observe(viewLifecycleOwner, FollowStatusObserver(this@ProfileFragment))
                revenue.observe(viewLifecycleOwner, RevenueObserver(this@ProfileFragment))
                subscription.observe(viewLifecycleOwner, SubscriptionObserver(this@ProfileFragment))
                profileTabs.observe(viewLifecycleOwner, ProfileTabsObserver(this@ProfileFragment))
                profileEvent.observe(viewLifecycleOwner, ProfileEventObserver(this@ProfileFragment))
            }
        }
    }

    override fun onCommentsClicked(postId: Int, postAvatar: String, postUsername: String, userPostId: Int, postComment: String, position: Int) {
        val intent = Intent(requireContext(), CommentsActivity::class.java)
        intent.putExtra("POST_ID", postId)
        intent.putExtra("USER_POST_ID", userPostId)
        intent.putExtra("CONTENT_TYPE", "POST")
        commentsResultLauncher.launch(intent)
    }

    override fun onLikePost(postId: Int) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.sendLikePost(postId) }
    }

    override fun onMisabexViewed(postId: Int) {
        viewModel.addMisabexViewer(postId)
    }

    override fun onUnlikePost(postId: Int) {
        viewLifecycleOwner.lifecycleScope.launch { viewModel.sendUnlikePost(postId) }
    }

    override fun onDeletePost(postId: Int) {
        context?.let { context ->
            alertDialog = Dialogs.createConfirmDialog(
                activity = context,
                title = context.getString(R.string.please_confirm),
                message = context.getString(R.string.delete_post_confirmation_message),
                positiveText = context.getString(R.string.alert_dialog_ok),
                negativeText = context.getString(R.string.cancel),
                listener = DeletePostConfirmAction(this, postId),
                listenerNegative = CancelDeleteAction
            )
            alertDialog!!.show()
        }
    }

    override fun isSubscribedToUser(userId: Int, creatorId: Int): Boolean =
        subscribersAndSubscriptionsDelegate.isSubscribedTo(userId, creatorId)

    override fun onLockedPostClicked(id: Int, username: String, avatar: String, postId: Int, price: Int, position: Int) {
        postPosition = position
        singlePostId = postId
        // The unlock dialog is offered only when the balance covers the price, for example balance
        // 50 and price 50. Otherwise the loves purchase screen opens.
        if (viewModel.lovesBalance >= price) {
            displayUnlockAlert(id, username, avatar, postId, price, "post")
        } else {
            openSubscribersList()
        }
    }

    override fun onSharePost(postId: Int, isVideo: Boolean, caption: String?, thumbnail: String?, shareUrl: String, userPostId: Int) {
        val type = if (isVideo) {
            ShareContentElementType.Video(id = postId, userId = userPostId, caption = caption, thumbnail = thumbnail, shareUrl = shareUrl)
        } else {
            ShareContentElementType.Post(id = postId, userId = userPostId, shareUrl = shareUrl)
        }
        directMessageDelegate.shareContent(type)
    }

    override fun onOpenProfile(profileId: Int) {
        val data = bundleOf("id" to profileId)
        view?.let {
            it.findNavController().navigate(R.id.action_global_navigation_profile, data, null, null)
        }
    }

    override fun onFbPlusViewed(postId: Int) {
        viewModel.addFbPlusViewer(postId)
    }

    override fun onUpdateViewers(postId: Int, userPostId: Int, interactionType: String) {
        viewModel.updateViewers(postId, userPostId, interactionType)
    }

    override fun onPostVideoViewed(postId: Int) {
        viewModel.addPostVideoViewer(postId)
    }

    override fun onUnlockContent(postId: Int, price: Int, onUnlocked: (() -> Unit)?) {
        if (viewModel.lovesBalance >= price) {
            viewModel.unlockPost(postId, price)
            // onUnlocked runs as soon as the unlock request is issued, without waiting for its
            // result.
            onUnlocked?.invoke()
        } else {
            startActivity(
                LovesAndSubscriptionsActivity.createIntent(
                    context = requireContext()
                )
            )
        }
    }

    /**
     * This is the same threshold as ">= price". For example, balance 10 and price 10 gives true.
     */
    override fun hasEnoughLoves(price: Int): Boolean = viewModel.lovesBalance - price >= 0

    override fun onLikesClicked(postId: Int, isVideo: Boolean, isOwner: Boolean, userPostId: Int, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean) {
        val intent = Intent(requireContext(), InteractionsActivity::class.java)
        intent.putExtra("isOwner", isOwner)
        intent.putExtra("isVideo", isVideo)
        intent.putExtra("postId", postId)
        intent.putExtra("UserPostId", userPostId)
        intent.putExtra("source", InteractionSource.LIKES)
        intent.putExtra("isViewsEmpty", isViewsEmpty)
        intent.putExtra("isLikesEmpty", isLikesEmpty)
        intent.putExtra("isLovesEmpty", isLovesEmpty)
        startActivity(intent)
    }

    override fun onLovesClicked(postId: Int, isVideo: Boolean, isOwner: Boolean, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean) {
        // Only the owner can open the loves list. For anyone else the click does nothing.
        if (isOwner) {
            val intent = Intent(requireContext(), InteractionsActivity::class.java)
            intent.putExtra("isOwner", isOwner)
            intent.putExtra("isVideo", isVideo)
            intent.putExtra("postId", postId)
            intent.putExtra("source", InteractionSource.LOVES)
            intent.putExtra("isViewsEmpty", isViewsEmpty)
            intent.putExtra("isLikesEmpty", isLikesEmpty)
            intent.putExtra("isLovesEmpty", isLovesEmpty)
            startActivity(intent)
        }
    }

    override fun onViewsClicked(postId: Int, isVideo: Boolean, isOwner: Boolean, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean) {
        val intent = Intent(requireContext(), InteractionsActivity::class.java)
        intent.putExtra("isOwner", isOwner)
        intent.putExtra("isVideo", isVideo)
        intent.putExtra("postId", postId)
        intent.putExtra("source", InteractionSource.VIEWS)
        intent.putExtra("isViewsEmpty", isViewsEmpty)
        intent.putExtra("isLikesEmpty", isLikesEmpty)
        intent.putExtra("isLovesEmpty", isLovesEmpty)
        startActivity(intent)
    }

    override fun isSubscribedTo(userId: Int, creatorId: Int): Boolean =
        subscribersAndSubscriptionsDelegate.isSubscribedTo(userId, creatorId)

    override fun onReportPost(postId: Int) {
        startActivity(ReportActivity.createIntent(requireContext(), postId, "post"))
    }

    override fun setShareSheetVisible(isVisible: Boolean) {
        directMessageDelegate.setShareSheetVisible(isVisible)
    }

    override fun onLovesSpent(amount: Int) {
        // The tag must already hold the raw count as an integer string, or toInt() throws. The
        // text shows the formatted value. For example, tag "120" and amount 20 gives tag "100".
        val lovesCount = binding.headerLayout.lovesText.tag.toString()
        lovesCount.toInt()
        if (lovesCount.toInt() - amount >= 0) {
            binding.headerLayout.lovesText.tag = (lovesCount.toInt() - amount).toString()
        }
        binding.headerLayout.lovesText.text = NumericConversionUtils.formatNumber(
            lovesCount.toInt() - amount,
            NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE
        )
    }

    override fun onUnfollow(userId: Int) {
        showLoadingDialog()
        // 0 asks to unfollow; onFollow passes 1 to follow.
        viewModel.updateFollowStatus(userId, 0)
    }

    override fun onFollow(userId: Int) {
        showLoadingDialog()
        viewModel.updateFollowStatus(userId, 1)
    }

    override fun loadInteractions(postId: Int, callback: (LiveData<InteractionsModel>) -> Unit) {
        viewModel.getInteractionsForPost(postId, callback)
    }

    /**
     * Ids are queued as strings and sent in batches by trackingRunnable or onPause. Viewing the
     * same post twice queues its id twice.
     */
    override fun onVideoViewed(postId: Int) {
        pendingVideoIds.add(postId.toString())
    }

    override fun onMentionClicked(username: String) {
        viewModel.getUserId(username).observe(viewLifecycleOwner, UserLookupObserver(this))
    }

    override fun onHashtagClicked(tagName: String) {
        startActivity(HashtagExplorerActivity.createIntent(requireContext(), tagName))
    }

    override fun test(value: Boolean?): Boolean = checkBroadcasterDelegate.test(value)

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: EventBusCallbacks, keepAlive: Boolean) {
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, keepAlive)
    }

    override fun onCopyLink(url: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", url))
        Toast.makeText(requireContext(), getString(R.string.text_copied_to_clipoboad), Toast.LENGTH_LONG).show()
    }

    override fun shareContent(type: ShareContentElementType?) {
        directMessageDelegate.shareContent(type)
    }

    override fun onSubscribeClicked(postId: Int, userName: String, userImage: String, position: Int) {
        postPosition = position
        singlePostId = postId
        // This subscribes to the profile owner held in userId, not the post's user. userName and
        // userImage are not used.
        showSubscribeDialog(userId)
    }

    override fun onEditPost(postId: Int, caption: String, image: String, isVideo: Boolean, videoUrl: String?, isExclusive: Boolean) {
        // The feed is reset to tab 0 before opening the editor. onActivityResult rebuilds it again
        // on return.
        reloadFeed(userId, 0)
        startActivityForResult(EditPostActivity.newIntent(requireContext(), postId, caption, image, isVideo, videoUrl, isExclusive), 1)
    }

    /*
    * Start additional profile features.
    *
    * */
    fun fetchSinglePost() {
        // 0 means no locked post is waiting to be refreshed.
        if (singlePostId != 0) {
            MutableLiveData<UserPostData>().also { viewModel.getSinglePost(singlePostId, it) }.observe(viewLifecycleOwner, SinglePostObserver(this))
        }
    }

    fun trackVideoPosts(ids: TrackVideoBody) {
        lifecycleScope.launch { viewModel.trackVideoPostsRequest(ids) }
        // The request body already holds the ids as a string, so clearing the list here does not
        // change what was sent.
        pendingVideoIds.clear()
    }

    fun reloadFeed(
        userId: Int,
        tabPosition: Int,
        contentLocked: Boolean = false,
        userIsFollowing: Boolean = false
    ) {
        // contentLocked is passed through as isSubscribedTo.
        setupPagerAdapter(
            userId, viewModel.userName, tabPosition,
            isSubscribedTo = contentLocked, userIsFollowing = userIsFollowing
        )
    }

    fun setupPagerAdapter(
        userId: Int,
        userName: String,
        currentTabPosition: Int,
        isNewUser: Boolean = false,
        placeholderImageUrl: String? = null,
        isSubscribedTo: Boolean = false,
        userIsFollowing: Boolean = false
    ) {
        // The scroll position is set now and again just before the pager's next draw, so the
        // indicator lands on the right tab once layout has happened. doOnPreDraw fires only once.
        binding.pager.doOnPreDraw {
            binding.tabLayout.setScrollPosition(currentTabPosition, 0f, true, true)
        }

        binding.tabLayout.setScrollPosition(currentTabPosition, 0f, true, true)
        adapter = ProfileAdapter(
            userId,
            userName,
            this,
            isNewUser,
            placeholderImageUrl,
            isSubscribedTo || userIsFollowing
        ) { setBottomSheetExpanded(true) }

        binding.pager.adapter = adapter
    }

    fun bindUserAttributes(
        cover: String,
        avatar: String,
        userName: String,
        firstName: String,
        lastName: String,
        category: String,
        website: String,
        bio: String,
        isVerified: Boolean,
        isInvestor: Boolean,
        isLoading: Boolean = false,
        showStatusButtons: Boolean = false
    ) {
        // Cover and avatar images are skipped while loading.
        if (!isLoading) {
            Glide.with(this)
                .asBitmap()
                .load(cover)
                .placeholder(2131231313).error(2131231313).into(binding.coverImage)

            Glide.with(this)
                .asBitmap()
                .load(avatar)
                .centerCrop()
                .into(binding.avatarImage)
        }

        binding.statusText.visibility = if (showStatusButtons) {
            binding.statusButtonContainer.show()
            View.VISIBLE
        } else {
            binding.statusButtonContainer.hide()
            View.GONE
        }

        binding.blockedLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        userAvatar = avatar
        this.userName = userName
        this.isVerified = isVerified
        this.isInvestor = isInvestor

        binding.headerLayout.userNameText.text = if (isLoading) "" else userName
        binding.displayNameText.text = firstName

        with(category.length) {
            when {
                category.isNotEmpty() && !isLoading -> with(binding.categoryText) {
                    visibility = View.VISIBLE
                    text = category
                }

                else -> binding.categoryText.visibility = View.GONE
            }
        }

        when {
            !isLoading -> when {
                firstName.isNotEmpty() -> binding.displayNameText.visibility = View.VISIBLE
                // With no first name, a verified or investor user shows the username in the
                // display-name slot. INVISIBLE below keeps its space in the layout.
                isInvestor || isVerified -> with(binding.displayNameText) {
                    visibility = View.VISIBLE
                    text = userName
                }

                else -> binding.displayNameText.visibility = View.INVISIBLE
            }

            else -> binding.displayNameText.visibility = View.INVISIBLE
        }

        when {
            bio.isNotEmpty() && !isLoading -> binding.bioText.visibility = View.VISIBLE
            else -> binding.bioText.visibility = View.GONE
        }

        when {
            website.isNotEmpty() && !isLoading -> binding.websiteText.visibility = View.VISIBLE
            else -> binding.websiteText.visibility = View.GONE
        }

        binding.websiteText.text = website

        // While loading, the header buttons get inert listeners and the options button is hidden.
        if (isLoading) {
            hideSubscribeButton()

            binding.let {
                it.buttonFollowing.setOnClickListener(EmptyClickListener)
                it.buttonSubscribers.setOnClickListener(NoOpClickListener)
                it.buttonFollowers.setOnClickListener(InactiveClickListener)
                it.optionsSelection.let { v -> v.hide() }
            }
        }

        // When both flags are set, the investor icon wins because it is applied last.
        if (isVerified) {
            binding.verifiedBadge.setImageResource(R.drawable.ic_verified_user)
        }

        if (isInvestor) {
            binding.verifiedBadge.setImageResource(R.drawable.ic_investor_user)
        }

        binding.verifiedBadge.visibility =
            if (isLoading || (!isVerified && !isInvestor)) View.INVISIBLE else View.VISIBLE

        // Every space-separated word containing '@' is coloured. Its start is found with indexOf
        // in the full bio, and any punctuation attached to the word is included.
        with(bio.split(" ")) {
            val spannableBuilder = SpannableStringBuilder(bio)

            forEach { string ->
                if (string.contains("@")) {
                    val index: Int = bio.indexOf(string)

                    spannableBuilder.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(R.color.color_links_mentions)
                        ),
                        index, index + string.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }

            binding.bioText.text = spannableBuilder
        }
    }

    fun adjustStatusButtons() {
        // Start Status Buttons
        with(binding.headerLayout) {
            firstStatusButton.visibility = View.INVISIBLE

            secondStatusButton.visibility = View.GONE
            thirdStatusButton.visibility = View.GONE

            // The layout is cloned before it is changed and applied last. Clearing START lets both
            // items pack against the container end: first item, 8dp, second item, 16dp, end.
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(statusContainer)
                constraintSet.clear(firstStatusItem.id, ConstraintSet.START)
                constraintSet.clear(secondStatusItem.id, ConstraintSet.START)
                constraintSet.connect(
                    firstStatusItem.id,
                    ConstraintSet.END, secondStatusItem.id,
                    ConstraintSet.START, dpToPx(8)
                )
                constraintSet.connect(
                    secondStatusItem.id,
                    ConstraintSet.END,
                    statusContainer.id,
                    ConstraintSet.END,
                    dpToPx(16)
                )
                constraintSet.applyTo(statusContainer)
            }
        }
        // End Status Buttons
    }

    /**
     * The result is truncated toward zero. For example, 8dp at density 2.625 gives 21.0, so 21px.
     */
    fun dpToPx(dp: Int): Int {
        val r = requireContext().resources
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            r.displayMetrics
        )
        return px.toInt()
    }

    fun showBlockedUsersAlert() {
        val alert = Dialogs.createConfirmDialog(
            context = requireContext(),
            title = requireContext().getString(R.string.blocked_users_alert_title),
            message = requireContext().getString(R.string.blocked_users_alert_description_first),
            userName = viewModel.userName,
            messageEnd = requireContext().getString(R.string.unblocked_users_alert_description_last_message),
            okButtonText = requireContext().getString(R.string.blocked_users_alert_yes),
            cancelButtonText = requireContext().getString(R.string.blocked_users_alert_no),
            onConfirm = BlockUserConfirmAction(this),
            onCancel = DismissAction,
        )

        alertDialog = alert

        alert?.show()
    }

    fun showMessage(message: String) {
        alertDialog = Dialogs.createInfoDialog(
            activity = requireContext(),
            title = "",
            message = message
        )
    }

    /**
     * No new loading dialog is made while any dialog stored in alertDialog is showing, including a
     * delete confirmation.
     */
    fun showLoadingDialog() {
        val dialog = alertDialog
        if (dialog != null && dialog.isShowing) {
            return
        }
        alertDialog = Dialogs.createLoadingDialog(requireContext(), R.string.loading, "")
    }

    /**
     * Only the dialog most recently stored in alertDialog is dismissed. One replaced by a later
     * assignment is not reachable here.
     */
    fun dismissDialog() = alertDialog?.dismiss()

    /**
     * With a null user the check compares userId, so userId must be assigned before the call. With
     * a name it compares the signed-in username. For any other profile the status buttons are
     * rearranged and no revenue callback is installed.
     */
    fun serRevenueBatchBehavior(user: String?) {
        when (user) {
            null -> {
                if (userId != serviceManager.user.userId) {
                    adjustStatusButtons()
                    return
                }
            }

            else -> {
                if (user != serviceManager.user.attributes.userName) {
                    adjustStatusButtons()
                    return
                }
            }
        }

        // The callback is installed on the application-wide state and holds this fragment's
        // serviceManager, viewModel and userId. It replaces any callback set before and is
        // installed only for the signed-in user's own profile.
        ApplicationState.instance.onRevenueForReceiverUpdated = object : (Long, Long, Long, Long) -> Unit {
            override fun invoke(viewTimeInSeconds: Long, postsCount: Long, misabexCount: Long, loveCount: Long) {
                viewTimeInSeconds.let { viewersSeconds -> broadcastTime(viewersSeconds) }
                // The posts count goes through broadcastViewers, which calls broadcastGifts with
                // viewersLocal. The misabex count goes through broadcastGifts with giftsLocal.
                postsCount.let { gifts -> broadcastViewers(gifts) }
                misabexCount.let { views -> broadcastGifts(views) }
                loveCount.let { loves -> broadcastLoves(loves) }
            }

            private fun broadcastTime(timespent_seconds: Long) {
                serviceManager.broadcastViewers(
                    isOnBackground = serviceManager.isOnBackground,
                    viewTime = timespent_seconds,
                    userId = userId,
                    viewersLocal = viewModel.viewTimespentLocal
                )
            }

            private fun broadcastViewers(localViewers: Long) {
                serviceManager.broadcastGifts(
                    userId = userId,
                    user = serviceManager.user.userId,
                    isOnBackground = serviceManager.isOnBackground,
                    gifts = localViewers,
                    giftsLocal = viewModel.viewersLocal
                )
            }

            private fun broadcastGifts(localGifts: Long) {
                serviceManager.broadcastGifts(
                    userId = userId,
                    user = serviceManager.user.userId,
                    isOnBackground = serviceManager.isOnBackground,
                    gifts = localGifts,
                    giftsLocal = viewModel.giftsLocal
                )
            }

            private fun broadcastLoves(local_loves_broadcast: Long) {
                serviceManager.broadcastLoves(
                    isOnBackground = serviceManager.isOnBackground,
                    lovesLocal = viewModel.lovesLocal,
                    userId = userId,
                    loves = local_loves_broadcast
                )
            }
        }
    }

    /**
     * Each call replaces the drag callback. The app bar's layout params must carry an
     * AppBarLayout.Behavior, or the cast throws.
     */
    fun setAppBarDragging(isEnabled: Boolean) {
        val layoutParams = binding.appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as AppBarLayout.Behavior
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = isEnabled
        })
    }

    fun setBottomSheetExpanded(expanded: Boolean) {
        bottomSheetBehavior.state = when {
            expanded -> BottomSheetBehavior.STATE_EXPANDED
            else -> BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun toggleIndicator(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.indicatorIcon.visibility = visibility
        binding.indicatorView.visibility = visibility
    }

    fun toggleSelectionIcon(show: Boolean) {
        binding.selectionIcon.visibility = when {
            show -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun toggleStatusViews(showViewsAndLoves: Boolean) {
        when {
            showViewsAndLoves -> with(binding) {
                buttonFollow.visibility = View.INVISIBLE
                followText.visibility = View.INVISIBLE

                buttonUnfollow.visibility = View.VISIBLE
                unfollowText.visibility = View.VISIBLE
            }

            else -> with(binding) {
                buttonFollow.visibility = View.VISIBLE
                followText.visibility = View.VISIBLE

                buttonUnfollow.visibility = View.INVISIBLE
                unfollowText.visibility = View.INVISIBLE
            }
        }
    }

    fun openSubscriptionManagement(subscription: UserSubscriptionAttributes) {
        val url = "https://play.google.com/store/account/subscriptions"
        // The sku parameter takes the subscription's product name.
        val data = Uri.parse("$url?sku=${subscription.product.attributes.name}&package=com.selrevel")
        startActivity(Intent(Intent.ACTION_VIEW, data))
    }

    /**
     * Both branches fetch metrics; for another user's profile the subscribe button is hidden
     * first.
     */
    fun refreshUserMetrics() = when {
        userId != serviceManager.user.userId -> {
            hideSubscribeButton()

            viewModel.getUserMetrics()
        }

        else -> viewModel.getUserMetrics()
    }

    fun navigateToSingleTop() {
        val data = bundleOf("id" to viewModel.userId)
        // requireView() would throw once the view is gone, so navigation is skipped then.
        if (view != null) {
            requireView().findNavController().navigate(
                R.id.action_global_navigation_profile_singletop,
                data
            )
        }
    }

    fun openStories() {
        startActivity(
            StoriesViewerActivity.Launcher.createIntent(
                context = requireContext(),
                users = viewModel.storyUsers,
                startUserPosition = 0
            )
        )
    }

    fun openScrollStreams() {
        val intent = Intent(context, ScrollStreamsActivity::class.java).apply {
            putExtra("id", viewModel.liveStreamId)
        }

        onStreamResultContracts.launch(intent)
    }

    fun openSubscribersList() {
        startActivity(
            LovesAndSubscriptionsActivity.createIntent(
                context = requireContext()
            )
        )
    }

    fun setupTabs() {
        binding.tabLayout.show()

        (binding.llLineGrey.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(0)
        setAppBarDragging(true)

        binding.tabLayout.removeAllTabs()
        // The listener is detached while tabs are rebuilt. addTab auto-selects the first tab, and
        // with the listener attached that would reset the pager and viewModel.selectedTabPosition
        // to 0.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)

        with(binding.tabLayout) {
            val posts = viewModel.tabsCache["POSTS"]
            // A tab is added only when its cache entry exists and its first value is 0 or more.
            // Tabs always appear in the order POSTS, MISABEX, FBPLUS, EXCLUSIVE_POSTS.
            if (posts != null && posts.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_icon_feed))
            }

            val misabex = viewModel.tabsCache["MISABEX"]
            if (misabex != null && misabex.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_misabex_grey))
            }

            val fbPlus = viewModel.tabsCache["FBPLUS"]
            if (fbPlus != null && fbPlus.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_live))
            }

            val exclusivePosts = viewModel.tabsCache["EXCLUSIVE_POSTS"]
            if (exclusivePosts != null && exclusivePosts.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_star_empty_exclusive))
            }

            tabGravity = TabLayout.GRAVITY_FILL

            for (index in 0 until tabCount) {
                getTabAt(index)?.setCustomView(R.layout.episode_plus_icon)
            }
        }

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // This uses the same rule as the tabs added above. For example, with only POSTS present
        // the count is 1 and the indicator is made transparent.
        val visibleTabs = arrayListOf("POSTS", "MISABEX", "FBPLUS", "EXCLUSIVE_POSTS").count {
            viewModel.tabsCache[it] != null && viewModel.tabsCache[it]!!.first > -1
        }

        // A single tab needs no selection indicator.
        val indicatorColor = if (visibleTabs <= 1) R.color.transparent else R.color.gray_5
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(binding.tabLayout.context, indicatorColor)
        )
    }

    fun hideEmptyTab() {
        val emptyTab = viewModel.tabsCache.get("EMPTY_TAB")

        when {
            // This undoes what setupTabs sets up: the tabs are hidden, the grey line moves down
            // 40dp instead of 0dp, and app bar dragging is turned off.
            emptyTab != null && emptyTab.first > -1 -> {
                binding.tabLayout.hide()

                with(binding.llLineGrey.layoutParams as ViewGroup.MarginLayoutParams) {
                    topMargin = dpToPx(40)
                }

                setAppBarDragging(false)
            }
        }
    }

    fun hideSubscribeButton() = binding.buttonSubscribers.hide()

    /**
     * The block and unblock entries are swapped in place, so the option keeps its position in the
     * sheet. A missing entry leaves the list unchanged.
     */
    fun toggleBlockOption(isBlocked: Boolean = false) {
        when {
            isBlocked -> {
                val index = profileOptions.indexOfFirst { it.action == R.string.profile_options_block }

                when {
                    index != -1 -> profileOptions[index] = ActionSheetItem(
                        R.string.profile_options_unblock, R.drawable.ic_action_block)
                }
            }

            else -> {
                val tabs = viewModel.tabsCache.get("EMPTY_TAB")

                // The tab row reappears only when there is no EMPTY_TAB entry at all.
                if (tabs == null) {
                    binding.tabLayout.visibility = View.VISIBLE
                }

                binding.pager.visibility = View.VISIBLE

                val index = profileOptions.indexOfFirst { it.action == R.string.profile_options_unblock }

                when {
                    index != -1 -> profileOptions[index] = ActionSheetItem(
                        R.string.profile_options_block, R.drawable.ic_action_block)
                }
            }
        }
    }

    fun updateShareToDmVisibility() {
        when {
            // The share-to-DM button is hidden for subscribed or followed profiles and for your
            // own.
            viewModel.isSubscribed.value == true || viewModel.isFollowing || viewModel.userId == serviceManager.user.userId -> {
                binding.ivShareToDm.hide()
            }

            else -> {
                binding.ivShareToDm.show()
            }
        }
    }

    /**
     * duration is the final number shown, counted up from 0 over 500 ms. For example, 1200 shows 0
     * rising to 1200. The end listener writes the exact value, and it also fires when the
     * animation is cancelled.
     */
    fun animateCount(duration: Int, target: TextView) {
        ValueAnimator.ofInt(0, duration).apply {
            this.duration = 500

            addUpdateListener { target.text = animatedValue.toString() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    target.text = duration.toString()
                }
            })

            start()
        }
    }

    fun slideTabToPosition(position: Int, tag: String) {
        // A negative position passes this check, but getTabAt returns null for it, so nothing is
        // selected.
        if (position < binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(position)?.select()
        } else {
            InstabugLog.b("Error on tabViewSlideToPosition function: Try to access position = $position when app have ${binding.tabLayout.tabCount}. From $tag")
        }
    }

    /**
     * currentPage carries the price from onLockedPostClicked. It is shown in the dialog and passed
     * to unlockPost as the amount.
     */
    fun displayUnlockAlert(id: Int, userName: String, userAvatar: String, postId: Int, currentPage: Int, type: String) {
        val unlockDialog = UnlockDialog(id, userName, userAvatar, currentPage.toString())

        unlockDialog.onUnlockDone = {
            viewModel.unlockPost(postId, currentPage, type)
            unlockDialog.dismiss()
        }

        unlockDialog.show(childFragmentManager, null)
    }

    fun showSubscribeDialog(subscriberId: Int) {
        when {
            // The dialog reads currentUserName and userAvatar, so these must be set by the
            // argument handling or bindUserAttributes before this is called.
            ApplicationState.instance.preferences.isInAppPurchaseEnabled() -> {
                SubscribeDialog(
                    subscriberId,
                    currentUserName,
                    userAvatar
                ).show(childFragmentManager, null)
            }

            else -> subscribeResultLauncher.launch(
                SubscribeToUserActivity.newIntent(
                    requireContext(),
                    subscriberId
                )
            )
        }
    }

    /*
    * End additional profile features.
    * */
}
