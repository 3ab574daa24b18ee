/*
 * Shows one user's profile screen: a header with cover, avatar, names, bio and badges, a tabbed
 * pager of posts, follow and subscribe controls, and a bottom sheet. It also reports viewed videos
 * to the server in batches. onViewCreated reads the "id" or "user" argument into profileViewModel,
 * attaches the helper delegates and click listeners, and observes the view model's LiveData. The
 * observer and listener classes receive this fragment and call back into its public methods, such
 * as setupTabs, setupPagerAdapter and bindUserAttributes. binding must exist (onCreateView) and
 * serviceManager must be assigned (early in onViewCreated) before any of these methods or onResume
 * run.
 */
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
import kotlin.jvm.internal.Ref
import app.chat.listeners.JsonParser
import app.chat.model.ConversationItem
import app.common.actionsheet.ActionSheetItem
import app.databinding.ProfileBinding
import app.imaging.callback.ItemSelection
import app.dialog.Dialogs
import app.ixnenor.listener.IxneNorListener
import app.post.adapter.FeedAdapter
import app.post.placeholder.PlaceholderHolder
import app.profile.ActionSheetClickListener
import app.profile.ActivityResultHandler
import app.profile.CategoriesObserver
import app.profile.DeletePostDialogClickListener
import app.profile.DeletePostObserver
import app.profile.EmptyClickListener
import app.profile.EmptyDialogClickListener
import app.profile.EmptyDialogClickListener2
import app.profile.EmptyViewClickListener
import app.profile.FollowClickListener
import app.profile.FollowStatusObserver
import app.profile.FollowStatusObserver2
import app.profile.FollowStatusUpdateObserver
import app.profile.FollowersNavClickListener
import app.profile.FollowingNavClickListener
import app.profile.ItemChangedResultHandler
import app.profile.LandingRedirectObserver
import app.profile.LeaveSelrevelClickListener
import app.profile.LiveStreamObserver
import app.profile.LoadingVisibilityObserver
import app.profile.NoOpClickListener
import app.profile.PostIndexObserver
import app.profile.ProfileDialogObserver
import app.profile.ProfileDmClickListener
import app.profile.ProfileFragmentNavigator
import app.profile.ProfileMetricsObserver
import app.profile.ProfilePostUpdateObserver
import app.profile.ProfilePostsListener
import app.profile.ProfileResourceObserver
import app.profile.ProfileRetryClickListener
import app.profile.ProfileRevenueClickListener
import app.profile.ProfileSetupClickListener
import app.profile.ProfileSheetCallback
import app.profile.ProfileStoriesObserver
import app.profile.ProfileToggleClickListener
import app.profile.RefreshObserver
import app.profile.SecondFlagObserver
import app.profile.SettingsClickListener
import app.profile.SubscribersNavClickListener
import app.profile.SubscriptionResultCallback
import app.profile.ThirdFlagObserver
import app.profile.ToggleFlagObserver
import app.profile.UnblockConfirmListener
import app.profile.UnblockedUsersObserver
import app.profile.UnfollowClickListener
import app.profile.UnlockPostObserver
import app.profile.UserPlanObserver
import app.messaging.AppPreferences
import app.share.sheet.ShareContentSheetView
import app.stream.control.StreamPolicyAlerts
import app.predicate.BooleanPredicate
import app.ixnenor.listener.IxneNorEventBridge

/**
 * The fragment is the post feed's action listener. The IxneNorEventBridge calls are passed
 * unchanged to eventBusMediator, and the BooleanPredicate test is answered by
 * checkBroadcasterDelegate.
 */
@AndroidEntryPoint
class ProfileFragment :
    Hilt_ProfileFragment(),
    FeedAdapter.ActionsListener,
    IxneNorEventBridge,
    BooleanPredicate {

    /**
     * Receives the three IxneNorEventBridge calls (ghost-out, return-to-room, lifecycle
     * registration) exactly as this fragment gets them.
     */
    val eventBusMediator = EventBusMediatorInterfaceImp()
    /**
     * Attached in onViewCreated with this fragment and a context; it answers test() for the
     * fragment.
     */
    val checkBroadcasterDelegate = CheckBroadcastInterfaceImp()
    val placeholderDelegate = PlaceholderHolder()
    /**
     * Attached in onViewCreated to a share sheet view backed by dmViewModel. submitComment and
     * shareContent send their elements through it, and setShareSheetVisible sets its sending
     * state.
     */
    val directMessageDelegate = ShareContentImp()
    /**
     * Attached in onViewCreated with an ItemSelection backed by
     * subscribersAndSubscriptionsViewModel. Its isSameItem answers both canEditPost and
     * isSubscribedTo.
     */
    val subscribersAndSubscriptionsDelegate = UserSubscribersAndSubscriptionsInterfaceImp()
    /**
     * In onViewCreated it receives a ProfileFragmentNavigator wrapping this fragment and registers
     * its own activity result on the fragment.
     */
    val streamCallbackDelegate = StreamPolicyAlerts()
    val newMessageViewModel: NewMessageViewModel by viewModels()
    /**
     * Activity-scoped, so the DM selection and conversation list are shared with other fragments
     * of the same activity and outlive this fragment's view.
     */
    val dmViewModel: ShareContentViewModel by activityViewModels()

    /**
     * openScrollStreams launches through this, so it has to be initialized before that method is
     * called.
     */
    lateinit var streamResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set in onViewCreated from binding.bottomSheet. setBottomSheetExpanded writes its state, so
     * it must not run before onViewCreated.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Assigned in onCreateView. Every view access in the class goes through it, so no method that
     * touches views may run before onCreateView.
     */
    lateinit var binding: ProfileBinding
    /**
     * Only refreshTimer reads it here, to redraw the row at selectedPosition.
     */
    lateinit var postAdapter: FeedAdapter

    /**
     * Fragment-scoped state for the shown profile: userId, userName, lovesCount, tabsCache,
     * isFollowing and every LiveData observed in onViewCreated.
     */
    val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Activity-scoped. It supplies the subscription and follower id sets handed to
     * subscribersAndSubscriptionsDelegate.
     */
    val subscribersAndSubscriptionsViewModel: SubscribersAndSubscriptionsViewModel by activityViewModels()

    /**
     * Assigned from ApplicationState in onViewCreated. It gives the signed-in user that onResume,
     * onActivityResult, serRevenueBatchBehavior, refreshUserMetrics and updateShareToDmVisibility
     * compare against.
     */
    lateinit var serviceManager: AppPreferences
    /**
     * A single slot for the current dialog. onPostHidden, showBlockedUsersAlert, showMessage and
     * showLoadingDialog overwrite it, and dismissDialog dismisses whatever it holds at that
     * moment.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Set from the "user" argument or from the signed-in user's name. showSubscribeDialog passes
     * it to SubscribeDialog.
     */
    var currentUserName: String = ""
    var userWebsite: String = ""
    var userAvatar: String = ""
    /**
     * Assigned only inside bindUserAttributes; reading it before the first bind throws.
     */
    lateinit var userName: String

    var isVerified: Boolean = false
    var isInvestor: Boolean = false

    /**
     * Copies profileViewModel.userId when a non-zero "id" argument arrives, and stays 0 when the
     * profile was opened by name. onCommentPosted, onShareRequested, refreshUserMetrics and
     * serRevenueBatchBehavior read it.
     */
    var userId: Int = 0
    /**
     * Both are written by onPostEdited and onCommentPosted. A non-zero singlePostId makes
     * fetchSinglePost, called from onResume, reload that post after the dialog or store screen
     * returns.
     */
    var postPosition: Int = 0
    var singlePostId: Int = 0

    /**
     * Replaced by a new ProfileAdapter on every setupPagerAdapter call.
     */
    lateinit var adapter: ProfileAdapter

    /**
     * Registered while the fragment is constructed, which registerForActivityResult requires. The
     * share sheet's startIntent launches through it, and ActivityResultHandler gets the result.
     */
    val shareResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    /**
     * -1 means no row is selected. refreshTimer notifies this position when it finishes.
     */
    var selectedPosition: Int = -1

    /**
     * Holds the callback this fragment put on ApplicationState, so onDestroyView can tell whether
     * that global slot still points at it.
     */
    private var revenueListener: RevenueStateListener? = null

    /**
     * Runs for 1000 ms with 500 ms ticks that do nothing. Only onFinish acts, redrawing the feed
     * row at selectedPosition.
     */
    val refreshTimer = object : CountDownTimer(1000L, 500L) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            postAdapter.notifyItemChanged(selectedPosition)
        }
    }
    /**
     * The profile action sheet entries. toggleBlockOption swaps the block and unblock entries in
     * place, keeping their position.
     */
    val profileOptions = mutableListOf<ActionSheetItem>()

    /**
     * Main-thread handler that schedules trackingRunnable. onPause removes its pending runs.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Post ids queued by onProfileOpened, as strings. They are flushed by trackingRunnable, by
     * onPause and by every trackVideoPosts call, and duplicates are kept.
     */
    var pendingVideoIds = mutableListOf<String>()

    /**
     * onPostReported opens the comments screen through this; ItemChangedResultHandler handles what
     * comes back.
     */
    var commentsResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ItemChangedResultHandler(this))

    // Sends the collected video views every two seconds while the screen is visible.
    var trackingRunnable: Runnable = object : Runnable {
        // The loop starts when onResume calls run() directly, and it keeps itself going by posting
        // again. Only handler.removeCallbacks in onPause stops it.
        override fun run() {
            try {
                if (pendingVideoIds.size > 0) {
                    // List.toString gives "[12, 34]", and dropping the first and last character
                    // leaves "12, 34", the comma-separated id string TrackVideoBody receives.
                    val ids = pendingVideoIds.toString().substring(1, pendingVideoIds.toString().length - 1)
                    trackVideoPosts(TrackVideoBody(ids))
                }
            } finally {
                // Rescheduling sits in finally, so the two-second loop continues even if building
                // or sending the batch throws.
                handler.postDelayed(this, 2000L)
            }
        }
    }

    /**
     * Keeps the pager page and profileViewModel.selectedTabPosition in step with the chosen tab.
     * setupTabs detaches it while rebuilding the tabs.
     */
    val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            binding.viewPager.currentItem = tab.position
            profileViewModel.selectedTabPosition = tab.position
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * showSubscribeDialog uses this when in-app purchase is disabled; SubscriptionResultCallback
     * receives the result.
     */
    val subscribeResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SubscriptionResultCallback(this))

    companion object {
        @JvmField
        val TAG: String = ProfileFragment::class.java.simpleName
    }

    /*
    *    Start profile override methods
    * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        return binding.root
    }

    /**
     * Flushes queued video views when the screen leaves the foreground, so none wait until the
     * next resume.
     */
    override fun onPause() {
        super.onPause()
        // The loop is stopped before the final flush, so the runnable can't send the same ids a
        // second time.
        handler.removeCallbacks(trackingRunnable)
        if (pendingVideoIds.isNotEmpty()) {
            val listString = pendingVideoIds.toString()
            val ids = listString.substring(1, listString.length - 1)
            trackVideoPosts(TrackVideoBody(ids))
        }
        // A fresh list starts the next visible period empty, whatever trackVideoPosts left behind.
        pendingVideoIds = mutableListOf()
    }

    /**
     * Clears the app-wide revenue callback only if it is still the one this fragment installed, so
     * a callback that another screen set since then is left alone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (revenueListener != null && ApplicationState.instance.onRevenueForReceiverUpdated === revenueListener) {
            ApplicationState.instance.onRevenueForReceiverUpdated = null
        }
        revenueListener = null
    }

    /**
     * On every resume this restarts view tracking, reloads the profile, refreshes the user plan
     * and re-fetches a post that was edited or commented on.
     */
    override fun onResume() {
        super.onResume()
        // Calling run() directly sends anything queued right away and schedules the next run two
        // seconds later.
        trackingRunnable.run()

        // A known id wins. Loading by name happens here only for the signed-in user's own name;
        // other names are loaded once in onViewCreated.
        when {
            profileViewModel.userId != 0 -> {
                showLoadingDialog()
                profileViewModel.getUserResources()
            }
            profileViewModel.userName.isNotEmpty() && profileViewModel.userName == serviceManager.user.attributes.userName -> {
                showLoadingDialog()
                viewLifecycleOwner.lifecycleScope.launch { profileViewModel.loadUserResourcesUserName() }
            }
        }
        profileViewModel.getUserPlan()

        fetchSinglePost()
    }

    /**
     * Handles results from startActivityForResult, such as EditPostActivity with request code 1
     * from onShareRequested. requestCode and resultCode are not checked, so any such result
     * rebuilds the pager at tab 0 and reloads the profile. Without arguments nothing happens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        arguments?.let { bundle ->
            val bundleId = bundle.getInt("id", profileViewModel.userId)
            setupPagerAdapter(bundleId, profileViewModel.userName, 0)
            userId = bundleId

            if (bundleId == serviceManager.user.userId) {
                serviceManager.user.also { fbUser ->
                    currentUserName = fbUser.attributes.userName
                    userWebsite = fbUser.attributes.website ?: ""
                    userAvatar = fbUser.attributes.avatar
                    isVerified = fbUser.attributes.isVerified
                    isInvestor = fbUser.attributes.isInvestor

                    // Null attributes become empty strings, so bindUserAttributes hides the
                    // matching category, bio and website views.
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
                    profileViewModel.getUserCategories()
                }
            } else if (profileViewModel.userId != 0) {
                profileViewModel.getUserResources()
            } else {
                viewLifecycleOwner.lifecycleScope.launch { profileViewModel.loadUserResourcesUserName() }
            }
        }
    }

    /**
     * The steps run in order: delegates are attached, serviceManager is assigned, the arguments
     * set the view model's id or name, listeners are wired, and LiveData observers are added last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getCount returns the signed-in user's id, read from shared preferences: the "user" entry
        // is parsed as JSON, and a null parse result falls back to a default User's id.
        subscribersAndSubscriptionsDelegate.attach(this, object : ItemSelection {
            override fun getCount(): Int {
                    val baseContext = ApplicationState.instance.baseContext
                    EventBusMediatorInterfaceImp()
                    val sharedPreferences = baseContext.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                    val storedUser = sharedPreferences.getString("user", "")
                    val user = JsonParser.fromJson(storedUser ?: "", User::class.java, "AndroidServiceManager.User()")
                    return (user ?: User()).userId
                }
            // The two sets come straight from the activity-scoped view model, so the delegate sees
            // their current contents.
            override fun getCheckedPositions(): Set<Int> = subscribersAndSubscriptionsViewModel.subscriptionIds
            override fun getSelectedIds(): Set<Int> = subscribersAndSubscriptionsViewModel.followerIds

            // Clearing reloads subscribers from the local database through the view model.
            override fun clearSelection() {
                subscribersAndSubscriptionsViewModel.getSubscribersFromDb()
            }
        })

        // The sheet keeps no state of its own. Selection, item type, conversations and the
        // single-message send all go through dmViewModel.
        directMessageDelegate.attach(this, object : ShareContentSheetView {
            // Dismissing is a no-op for this sheet view.
            override fun dismiss() {}

            override fun startIntent(intent: Intent) {
                shareResultLauncher.launch(intent)
            }

            // Sends one DM to the chosen conversations, with the search text as the message.
            override fun showShareItems(conversations: Array<ItemConversation>, id: Int, type: String, songId: String?, uniqueId: String?, searchText: String?) {
                dmViewModel.shareByDmSingleMessage(conversations, id, type, uniqueId = uniqueId, songId = songId, message = searchText)
            }

            override fun isShowing(): Boolean = dmViewModel.hasSelectedItem()

            override fun setSelected(shareContentElementType: ShareContentElementType, conversationsSelected: Set<ItemConversation>) {
                dmViewModel.saveSelection(shareContentElementType, conversationsSelected)
            }

            // Prefers the application context. requireContext is reached only when there is no
            // activity, and it throws if the fragment is detached.
            override fun getContext(): Context =
                this@ProfileFragment.activity?.applicationContext ?: this@ProfileFragment.requireContext()

            override fun getSelectedItems(): Set<ItemConversation> = dmViewModel.loadCheckedConversations()

            override fun refresh() {
                dmViewModel.reset()
            }

            override fun getConversationsLiveData(): LiveData<List<ConversationItem>> = dmViewModel.conversationList

            // The child fragment manager ties any sheets the delegate shows to this fragment's
            // lifecycle.
            override fun getFragmentManager(): FragmentManager = childFragmentManager

            override fun getElementType(): ShareContentElementType = dmViewModel.loadItemType()

            override fun getActivity(): FragmentActivity? = this@ProfileFragment.activity
        })

        checkBroadcasterDelegate.attach(this, context ?: requireContext())

        // With the view lifecycle as owner, LiveData bound in the layout updates the views and
        // stops when the view is destroyed.
        binding.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.setViewModel(profileViewModel)
        }

        // Must come before serRevenueBatchBehavior and the user-name comparisons below, since both
        // read serviceManager.user.
        serviceManager = ApplicationState.instance.preferences

        // getInt returns 0 for a missing "id", and 0 means the profile is identified by name
        // instead.
        if (arguments != null) {
            val bundleId = requireArguments().getInt("id")

            if (bundleId != 0) {
                profileViewModel.userId = bundleId
                userId = bundleId
                // With null, the choice is made by comparing userId, assigned just above, with the
                // signed-in user's id.
                serRevenueBatchBehavior(null)

                if (activity is LandingContainer) {
                    (activity as LandingContainer).refreshAvatar(bundleId)
                }
            }
        }

        // A "user" argument names the profile. The signed-in user's own name binds from the stored
        // user; any other name is loaded from the server.
        if (arguments != null) {
            val bundleUser = requireArguments().getString("user")

            if (bundleUser != null) {
                profileViewModel.userName = bundleUser
                currentUserName = bundleUser
                // Passing the name makes the choice by comparing user names rather than ids.
                serRevenueBatchBehavior(bundleUser)

                currentUserName = bundleUser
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
                        profileViewModel.getUserCategories()
                    }
                } else {
                    // Runs in the view's lifecycle scope, so the load is cancelled if the view is
                    // destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch { profileViewModel.loadUserResourcesUserName() }
                }

                if (activity is LandingContainer) {
                    // True when the opened name is the signed-in user's. It is passed with the
                    // signed-in user's avatar to the landing view's social button.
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
            profileViewModel.source = source
        }

        // The navigator wraps this fragment, so stream callbacks can act on it. The activity
        // result has to be registered here, during setup.
        streamCallbackDelegate.attachCallbacks(ProfileFragmentNavigator(this))
        streamCallbackDelegate.registerActivityResult(this)

        // Swiping is disabled, so pages change only through tabs. With state saving off, the pager
        // does not restore its own page; the adapter is rebuilt by setupPagerAdapter each time.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.isSaveEnabled = false

        // Depends on profileViewModel.userId, so it runs only after the arguments above have been
        // applied.
        updateShareToDmVisibility()

        // Each listener class is given this fragment and calls back into its public methods when
        // tapped.
        binding.ivShareToDm.setOnClickListener(ProfileDmClickListener(this))
                binding.unblockUser.setOnClickListener(ProfileRetryClickListener(this))
        binding.optionsSelection.setOnClickListener(ActionSheetClickListener(this))
        binding.profileToolbar.buttonSettings.setOnClickListener(SettingsClickListener(this))
        binding.bStream.setOnClickListener(ProfileSetupClickListener(this))

        binding.imageProfile.setOnClickListener(ProfileToggleClickListener(this))

        // BottomSheetBehavior.from returns the behavior held by the view's layout params, so the
        // callback added below is attached to this same instance.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        BottomSheetBehavior.from(binding.bottomSheet).addBottomSheetCallback(ProfileSheetCallback(this))

        binding.textWebsite.setOnClickListener(LeaveSelrevelClickListener(this))
        binding.buttonFollowers.setOnClickListener(FollowersNavClickListener(this))
        binding.buttonFollowing.setOnClickListener(FollowingNavClickListener(this))
        binding.buttonSubscribers.setOnClickListener(SubscribersNavClickListener(this))
        binding.buttonFollow.setOnClickListener(FollowClickListener(this))
        binding.buttonUnfollow.setOnClickListener(UnfollowClickListener(this))
        binding.profileToolbar.wallet.setOnClickListener(ProfileRevenueClickListener(this))

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view gets exactly one observer per LiveData.
        profileViewModel.let {
            with(it) {
                // isBlocked and isUnblocked say whether the user has stories and a live stream
                // (see ProfileToggleClickListener).
                postsLoaded.observe(viewLifecycleOwner, LoadingVisibilityObserver(this@ProfileFragment))
                profileState.observe(viewLifecycleOwner, ProfileDialogObserver(this@ProfileFragment))
                isBlocked.observe(viewLifecycleOwner, SecondFlagObserver(this@ProfileFragment))
                isUnblocked.observe(viewLifecycleOwner, ToggleFlagObserver(this@ProfileFragment))
                isBottomSheetExpanded.observe(viewLifecycleOwner, ThirdFlagObserver(this@ProfileFragment))
                profileStatus.observe(viewLifecycleOwner, ProfileMetricsObserver(this@ProfileFragment))
                userPlan.observe(viewLifecycleOwner, UserPlanObserver(this@ProfileFragment))
                stories.observe(viewLifecycleOwner, ProfileStoriesObserver(this@ProfileFragment))
                categories.observe(viewLifecycleOwner, CategoriesObserver(this@ProfileFragment))
                liveStream.observe(viewLifecycleOwner, LiveStreamObserver(this@ProfileFragment))
                profileResources.observe(viewLifecycleOwner, ProfileResourceObserver(this@ProfileFragment))
                followResult.observe(viewLifecycleOwner, FollowStatusUpdateObserver(this@ProfileFragment))
                // follow and unfollow each get a separate instance of the same observer class.
                follow.observe(viewLifecycleOwner, FollowStatusObserver2(this@ProfileFragment))
                unfollow.observe(viewLifecycleOwner, FollowStatusObserver2(this@ProfileFragment))
                followCheck.observe(viewLifecycleOwner, FollowStatusObserver(this@ProfileFragment))
                block.observe(viewLifecycleOwner, RefreshObserver(this@ProfileFragment))
                unblock.observe(viewLifecycleOwner, UnblockedUsersObserver(this@ProfileFragment))
                postDelete.observe(viewLifecycleOwner, DeletePostObserver(this@ProfileFragment))
                postIndex.observe(viewLifecycleOwner, PostIndexObserver(this@ProfileFragment))
                _isPostUnlocked.observe(viewLifecycleOwner, UnlockPostObserver(this@ProfileFragment))
            }
        }
    }

    /**
     * Opens the post's comments as content type "POST". Changes come back through
     * commentsResultLauncher to ItemChangedResultHandler.
     */
    override fun onPostReported(postId: Int, postAvatar: String, postUsername: String, userPostId: Int, postComment: String, position: Int) {
        val intent = Intent(requireContext(), CommentsActivity::class.java)
        intent.putExtra("POST_ID", postId)
        intent.putExtra("USER_POST_ID", userPostId)
        intent.putExtra("CONTENT_TYPE", "POST")
        commentsResultLauncher.launch(intent)
    }

    /**
     * Like and unlike run in the view's lifecycle scope, so a pending request is cancelled if the
     * view is destroyed.
     */
    override fun onPostLiked(postId: Int) {
        viewLifecycleOwner.lifecycleScope.launch { profileViewModel.sendLikePost(postId) }
    }

    override fun onMisabexViewed(postId: Int) {
        profileViewModel.addMisabexViewer(postId)
    }

    override fun onPostUnliked(postId: Int) {
        viewLifecycleOwner.lifecycleScope.launch { profileViewModel.sendUnlikePost(postId) }
    }

    /**
     * Asks before deleting. The positive button hands postId to DeletePostDialogClickListener, and
     * the negative button uses a shared no-op listener. Nothing happens while detached, because
     * context is then null.
     */
    override fun onPostHidden(postId: Int) {
        context?.let { context ->
            alertDialog = Dialogs.createConfirmDialog(
                activity = context,
                title = context.getString(R.string.please_confirm),
                message = context.getString(R.string.delete_post_confirmation_message),
                positiveText = context.getString(R.string.alert_dialog_ok),
                negativeText = context.getString(R.string.cancel),
                listener = DeletePostDialogClickListener(this, postId),
                listenerNegative = EmptyDialogClickListener.INSTANCE
            )
            alertDialog!!.show()
        }
    }

    /**
     * Decided entirely by subscribersAndSubscriptionsDelegate.isSameItem on the two ids.
     */
    override fun canEditPost(userId: Int, creatorId: Int): Boolean =
        subscribersAndSubscriptionsDelegate.isSameItem(userId, creatorId)

    /**
     * Stores the post and its row for the reload on resume. With 50 loves, a price of 30 opens the
     * unlock dialog and a price of 80 opens the loves and subscriptions screen.
     */
    override fun onPostEdited(id: Int, username: String, avatar: String, postId: Int, price: Int, position: Int) {
        postPosition = position
        singlePostId = postId
        if (profileViewModel.lovesCount >= price) {
            displayUnlockAlert(id, username, avatar, postId, price, "post")
        } else {
            openSubscribersList()
        }
    }

    /**
     * Only the post id, owner id and share URL are used; they are sent as a Post element through
     * the DM delegate.
     */
    override fun submitComment(postId: Int, isVideo: Boolean, caption: String?, thumbnail: String?, shareUrl: String, userPostId: Int) {
        directMessageDelegate.sendElement(ShareContentElementType.Post(id = postId, idUserOwner = userPostId, shareUrl = shareUrl))
    }

    /**
     * Navigates to the profile with that id through the global action; nothing happens when there
     * is no view.
     */
    override fun onPostSaved(profileId: Int) {
        val data = bundleOf("id" to profileId)
        view?.let {
            it.findNavController().navigate(R.id.action_global_navigation_profile, data, null, null)
        }
    }

    override fun onPlusPostViewed(postId: Int) {
        profileViewModel.addFbPlusViewer(postId)
    }

    override fun onTipSent(postId: Int, userPostId: Int, interactionType: String) {
        profileViewModel.updateViewers(postId, userPostId, interactionType)
    }

    override fun onVideoPostViewed(postId: Int) {
        profileViewModel.addPostVideoViewer(postId)
    }

    /**
     * With enough loves, unlockPost is called and onUnlocked runs right after it; otherwise the
     * loves and subscriptions screen opens and onUnlocked is not called.
     */
    override fun confirmAction(postId: Int, price: Int, onUnlocked: (() -> Unit)?) {
        if (profileViewModel.lovesCount >= price) {
            profileViewModel.unlockPost(postId, price)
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
     * Same as lovesCount >= price: with 10 loves and a price of 10, 10 - 10 = 0 gives true.
     */
    override fun canSharePost(price: Int): Boolean = profileViewModel.lovesCount - price >= 0

    /**
     * Opens interactions on the LIKES source. This is the only one of the three openers that also
     * passes "UserPostId".
     */
    override fun updatePostState(postId: Int, isVideo: Boolean, isOwner: Boolean, userPostId: Int, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean) {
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

    /**
     * The LOVES list opens only for the post's owner; for anyone else the call does nothing.
     */
    override fun updatePostFlags(postId: Int, isVideo: Boolean, isOwner: Boolean, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean) {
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

    /**
     * Opens interactions on the VIEWS source for owners and non-owners alike.
     */
    override fun updatePostSettings(postId: Int, isVideo: Boolean, isOwner: Boolean, isViewsEmpty: Boolean, isLikesEmpty: Boolean, isLovesEmpty: Boolean) {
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

    fun isSubscribedTo(userId: Int, creatorId: Int): Boolean =
        subscribersAndSubscriptionsDelegate.isSameItem(userId, creatorId)

    /**
     * Opens the report screen for the post, with type "post".
     */
    override fun onPostDeleted(postId: Int) {
        startActivity(ReportActivity.createIntent(requireContext(), postId, "post"))
    }

    fun setShareSheetVisible(isVisible: Boolean) {
        directMessageDelegate.setSending(isVisible)
    }

    /**
     * The tag holds the raw love count as an integer string, and it must parse or toInt throws.
     * With tag "120" and amount 20, the tag becomes "100" and the text shows 100 formatted. The
     * tag changes only when the result is not negative.
     */
    override fun onPostPinned(amount: Int) {
        val lovesCount = binding.profileToolbar.textLove.tag.toString()
        lovesCount.toInt()
        if (lovesCount.toInt() - amount >= 0) {
            binding.profileToolbar.textLove.tag = (lovesCount.toInt() - amount).toString()
        }
        binding.profileToolbar.textLove.text = NumericConversionUtils.formatCount(
            (lovesCount.toInt() - amount).toLong(),
            NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE
        )
    }

    /**
     * Shows a loading dialog before asking the view model to change the post's index status.
     */
    override fun onPostClicked(postId: Int) {
        showLoadingDialog()
        // 0 takes the post out of the index; onCommentsOpened passes 1 to index it.
        profileViewModel.updatePostIndexStatus(postId, 0)
    }

    override fun onCommentsOpened(userId: Int) {
        showLoadingDialog()
        profileViewModel.updatePostIndexStatus(userId, 1)
    }

    /**
     * The view model gets the callback unchanged and answers through it with a LiveData of
     * interactions.
     */
    override fun onInteractionsRequested(postId: Int, callback: (LiveData<InteractionsModel>) -> Unit) {
        profileViewModel.getInteractionsForPost(postId, callback)
    }

    /**
     * Queues the id for the next batch; for example, 42 becomes "42" in pendingVideoIds until the
     * next flush.
     */
    override fun onProfileOpened(postId: Int) {
        pendingVideoIds.add(postId.toString())
    }

    /**
     * Resolves the mention to a user id. Each click observes a new LiveData with
     * LandingRedirectObserver.
     */
    override fun onHashtagClicked(mention: String) {
        profileViewModel.getUserId(mention).observe(viewLifecycleOwner, LandingRedirectObserver(this))
    }

    override fun onLinkClicked(hashtag: String) {
        startActivity(HashtagExplorerActivity.createIntent(requireContext(), hashtag))
    }

    override fun test(value: Boolean?): Boolean = checkBroadcasterDelegate.test(value)

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) {
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)
    }

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) {
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)
    }

    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, keepAlive: Boolean) {
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, keepAlive)
    }

    /**
     * Copies the text to the clipboard and confirms with a long toast.
     */
    override fun onTagSearch(url: String) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", url))
        Toast.makeText(requireContext(), getString(R.string.text_copied_to_clipoboad), Toast.LENGTH_LONG).show()
    }

    /**
     * A null type sends nothing.
     */
    fun shareContent(type: ShareContentElementType?) {
        type?.let { directMessageDelegate.sendElement(it) }
    }

    /**
     * Stores the post for the reload on resume. The subscribe dialog is for the profile's userId,
     * not for the comment's user.
     */
    override fun onCommentPosted(postId: Int, userName: String, userImage: String, position: Int) {
        postPosition = position
        singlePostId = postId
        showSubscribeDialog(userId)
    }

    /**
     * Rebuilds the pager at tab 0 before opening the editor. The result comes back to
     * onActivityResult, which rebuilds the pager and reloads the profile again. A null videoUrl is
     * sent as "".
     */
    override fun onShareRequested(postId: Int, caption: String, image: String, isVideo: Boolean, videoUrl: String?, isExclusive: Boolean) {
        reloadFeed(userId, 0)
        startActivityForResult(EditPostActivity.createEditPostIntent(requireContext(), postId, caption, image, isVideo, videoUrl ?: "", isExclusive), 1)
    }

    /*
    * Start additional profile features.
    *
    * */
    fun fetchSinglePost() {
        // 0 means no post is pending. Each call makes a new LiveData that getSinglePost fills and
        // ProfilePostUpdateObserver consumes; singlePostId is not reset here.
        if (singlePostId != 0) {
            MutableLiveData<UserPostData>().also { profileViewModel.getSinglePost(singlePostId, it) }.observe(viewLifecycleOwner, ProfilePostUpdateObserver(this))
        }
    }

    /**
     * Opens the direct conversation with this profile's user, creating it first if needed.
     */
    fun navigateToDm() {
        // The coroutine runs in the view's lifecycle scope with a new, empty Ref.ObjectRef, and
        // stops if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { NavigateToDmCoroutine(this@ProfileFragment, Ref.ObjectRef<String>()).run() }
    }

    fun trackVideoPosts(ids: TrackVideoBody) {
        // Uses the fragment's lifecycleScope rather than the view's, so the flush from onPause
        // still runs while the view is being torn down.
        lifecycleScope.launch { profileViewModel.trackVideoPostsRequest(ids) }
        // The ids are already built into the body, so clearing right after launch does not change
        // the request.
        pendingVideoIds.clear()
    }

    /**
     * Rebuilds the pager for the current profileViewModel.userName. contentLocked is passed on as
     * isSubscribedTo.
     */
    fun reloadFeed(
        userId: Int,
        tabPosition: Int,
        contentLocked: Boolean = false,
        userIsFollowing: Boolean = false
    ) {
        setupPagerAdapter(
            userId, profileViewModel.userName, tabPosition,
            isSubscribedTo = contentLocked, userIsFollowing = userIsFollowing
        )
    }

    /**
     * Builds a fresh ProfileAdapter each call. Content counts as unlocked when isSubscribedTo or
     * userIsFollowing is true; for example, false and true gives true.
     */
    fun setupPagerAdapter(
        userId: Int,
        userName: String,
        currentTabPosition: Int,
        isNewUser: Boolean = false,
        placeholderImageUrl: String? = null,
        isSubscribedTo: Boolean = false,
        userIsFollowing: Boolean = false
    ) {
        // The scroll position is set now and again before the next draw, because the tab strip may
        // not be laid out yet on the first call.
        binding.viewPager.doOnPreDraw {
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
        ,
            ProfilePostsListener(this)
        )

        // Assigning the adapter replaces every page. Because state saving is off, the shown page
        // follows the tab scroll set above.
        binding.viewPager.adapter = adapter
    }

    /**
     * With isLoading true, images are skipped, the not-found view is shown, the title and most
     * text views are cleared or hidden, and the follow, subscribe and options controls are
     * disabled.
     */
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
        if (!isLoading) {
            // The cover shows the same drawable while loading and when loading fails; the avatar
            // is center-cropped.
            Glide.with(this)
                .asBitmap()
                .load(cover)
                .placeholder(2131231313).error(2131231313).into(binding.imageCover)

            Glide.with(this)
                .asBitmap()
                .load(avatar)
                .centerCrop()
                .into(binding.imageProfile)
        }

        // The stream button and the status button container are shown or hidden together.
        binding.bStream.visibility = if (showStatusButtons) {
            binding.statusButtonContainer.show()
            View.VISIBLE
        } else {
            binding.statusButtonContainer.hide()
            View.GONE
        }

        binding.userNotFound.visibility = if (isLoading) View.VISIBLE else View.GONE
        userAvatar = avatar
        this.userName = userName
        this.isVerified = isVerified
        this.isInvestor = isInvestor

        // The title stays empty while loading, so no name appears there before the data arrives.
        binding.profileToolbar.textTitle.text = if (isLoading) "" else userName
        // First set to firstName; for verified or investor users without a first name it is
        // replaced with userName below.
        binding.userNameBio.text = firstName

        // Category is shown only when it is non-empty and not loading.
        with(category.length) {
            when {
                category.isNotEmpty() && !isLoading -> with(binding.textCategory) {
                    visibility = View.VISIBLE
                    text = category
                }

                else -> binding.textCategory.visibility = View.GONE
            }
        }

        when {
            // INVISIBLE keeps the space for this line, so the header height does not change when
            // there is no name to show.
            !isLoading -> when {
                firstName.isNotEmpty() -> binding.userNameBio.visibility = View.VISIBLE
                isInvestor || isVerified -> with(binding.userNameBio) {
                    visibility = View.VISIBLE
                    text = userName
                }

                else -> binding.userNameBio.visibility = View.INVISIBLE
            }

            else -> binding.userNameBio.visibility = View.INVISIBLE
        }

        when {
            bio.isNotEmpty() && !isLoading -> binding.textBio.visibility = View.VISIBLE
            else -> binding.textBio.visibility = View.GONE
        }

        when {
            website.isNotEmpty() && !isLoading -> binding.textWebsite.visibility = View.VISIBLE
            else -> binding.textWebsite.visibility = View.GONE
        }

        // The text is set even when the view is hidden, so the website click listener reads the
        // current value.
        binding.textWebsite.text = website

        // The buttons get no-op listeners; onViewCreated is where their real listeners are set.
        if (isLoading) {
            hideSubscribeButton()

            binding.let {
                it.buttonFollowing.setOnClickListener(EmptyClickListener.INSTANCE)
                it.buttonSubscribers.setOnClickListener(NoOpClickListener.INSTANCE)
                it.buttonFollowers.setOnClickListener(EmptyViewClickListener.instance)
                it.optionsSelection.let { v -> v.hide() }
            }
        }

        // Investor is checked second, so a user who is both verified and an investor shows the
        // investor icon.
        if (isVerified) {
            binding.imageVerifiedOrInvestor.setImageResource(R.drawable.ic_verified_user)
        }

        if (isInvestor) {
            binding.imageVerifiedOrInvestor.setImageResource(R.drawable.ic_investor_user)
        }

        binding.imageVerifiedOrInvestor.visibility =
            if (isLoading || (!isVerified && !isInvestor)) View.INVISIBLE else View.VISIBLE

        // Each space-separated word containing "@" is colored at its first occurrence in the bio.
        // For "hi @ana", the word "@ana" is found at index 3 and spans 3 to 7.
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

            binding.textBio.text = spannableBuilder
        }
    }

    /**
     * Used for other users' profiles. It hides settings (keeping its space) and the wallet with
     * its dot, then re-anchors the toolbar constraints.
     */
    fun adjustStatusButtons() {
        // Start Status Buttons
        with(binding.profileToolbar) {
            buttonSettings.visibility = View.INVISIBLE

            wallet.visibility = View.GONE
            walletNotificationDot.visibility = View.GONE

            // Old START constraints are cleared first so they don't conflict with the new END
            // anchors: the logo sits 8dp before the love counter, and the counter sits 16dp from
            // the container's end.
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(container)
                constraintSet.clear(logoConstrain.id, ConstraintSet.START)
                constraintSet.clear(toolBarLoveContainer.id, ConstraintSet.START)
                constraintSet.connect(
                    logoConstrain.id,
                    ConstraintSet.END, toolBarLoveContainer.id,
                    ConstraintSet.START, dpToPx(8)
                )
                constraintSet.connect(
                    toolBarLoveContainer.id,
                    ConstraintSet.END,
                    container.id,
                    ConstraintSet.END,
                    dpToPx(16)
                )
                constraintSet.applyTo(container)
            }
        }
        // End Status Buttons
    }

    /**
     * For example, 8dp at a density of 2.0 gives 16px. toInt truncates, and requireContext throws
     * when the fragment is detached.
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

    /**
     * The positive answer goes to UnblockConfirmListener; the negative answer uses a shared empty
     * listener.
     */
    fun showBlockedUsersAlert() {
        // The message is the first part, the user name and the last part, one space apart.
        val alert = Dialogs.createConfirmDialog(
            activity = requireContext(),
            title = requireContext().getString(R.string.blocked_users_alert_title),
            message = requireContext().getString(R.string.blocked_users_alert_description_first) + " " + profileViewModel.userName + " " +
                requireContext().getString(R.string.unblocked_users_alert_description_last_message),
            positiveText = requireContext().getString(R.string.blocked_users_alert_yes),
            negativeText = requireContext().getString(R.string.blocked_users_alert_no),
            listener = UnblockConfirmListener(this),
            listenerNegative = EmptyDialogClickListener2.instance,
        )

        alertDialog = alert

        // The safe call handles a null dialog.
        alert?.show()
    }

    /**
     * The info dialog has an empty title and replaces whatever dialog reference was held before.
     */
    fun showMessage(message: String) {
        alertDialog = Dialogs.createInfoDialog(
            activity = requireContext(),
            title = "",
            message = message
        )
    }

    /**
     * Returns early while any dialog in the slot is showing, so a confirm or loading dialog
     * already on screen is neither replaced nor stacked.
     */
    fun showLoadingDialog() {
        val dialog = alertDialog
        if (dialog != null && dialog.isShowing) {
            return
        }
        alertDialog = Dialogs.createLoadingDialog(requireContext(), getString(R.string.loading), "")
    }

    /**
     * Evaluates to null when no dialog is held.
     */
    fun dismissDialog() = alertDialog?.dismiss()

    /**
     * With null, ids are compared; otherwise user names are. Another user's profile only gets
     * adjustStatusButtons, and no callback. For example, userId 7 with signed-in user 7 installs
     * the callback.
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

        // The callback is installed on the application-wide state and holds this fragment. It
        // replaces any callback set before and is installed only for the signed-in user's own
        // profile: a revenue update shows or hides the wallet badge.
        revenueListener = RevenueStateListener(this).also { ApplicationState.instance.onRevenueForReceiverUpdated = it }
    }

    /**
     * Requires the app bar's params to be CoordinatorLayout params with an AppBarLayout.Behavior,
     * or the casts throw. Each call installs a new callback that captures isEnabled.
     */
    fun setAppBarDragging(isEnabled: Boolean) {
        val layoutParams = binding.appbar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior as AppBarLayout.Behavior
        behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = isEnabled
        })
    }

    /**
     * Any value other than true collapses the sheet.
     */
    fun setBottomSheetExpanded(expanded: Boolean) {
        bottomSheetBehavior.state = when {
            expanded -> BottomSheetBehavior.STATE_EXPANDED
            else -> BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * The live sticker and its border are always shown or hidden together.
     */
    fun toggleIndicator(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.liveSticker.visibility = visibility
        binding.borderLive.visibility = visibility
    }

    fun toggleSelectionIcon(show: Boolean) {
        binding.borderProfile.visibility = when {
            show -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * true shows the unfollow pair and false shows the follow pair. INVISIBLE keeps both pairs'
     * layout space.
     */
    fun toggleStatusViews(showViewsAndLoves: Boolean) {
        when {
            showViewsAndLoves -> with(binding) {
                buttonFollow.visibility = View.INVISIBLE
                textFollow.visibility = View.INVISIBLE

                buttonUnfollow.visibility = View.VISIBLE
                textUnfollow.visibility = View.VISIBLE
            }

            else -> with(binding) {
                buttonFollow.visibility = View.VISIBLE
                textFollow.visibility = View.VISIBLE

                buttonUnfollow.visibility = View.INVISIBLE
                textUnfollow.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Opens the store's subscription page for the product name and this package as an ACTION_VIEW
     * intent.
     */
    fun openSubscriptionManagement(subscription: UserSubscriptionAttributes) {
        val url = "https://play.google.com/store/account/subscriptions"
        val data = Uri.parse("$url?sku=${subscription.product.attributes.name}&package=com.selrevel")
        startActivity(Intent(Intent.ACTION_VIEW, data))
    }

    /**
     * Both branches fetch metrics. Another user's profile also hides the subscribers button first.
     */
    fun refreshUserMetrics() = when {
        userId != serviceManager.user.userId -> {
            hideSubscribeButton()

            profileViewModel.getUserMetrics()
        }

        else -> profileViewModel.getUserMetrics()
    }

    /**
     * Opens this profile again through the single-top action, only while a view exists.
     */
    fun navigateToSingleTop() {
        val data = bundleOf("id" to profileViewModel.userId)
        if (view != null) {
            requireView().findNavController().navigate(
                R.id.action_global_navigation_profile_singletop,
                data
            )
        }
    }

    /**
     * The stories viewer starts at index 0 of profileViewModel.storyUsers.
     */
    fun openStories() {
        startActivity(
            StoriesViewerActivity.createIntent(requireContext(), profileViewModel.storyUsers, 0)
        )
    }

    /**
     * The "id" extra carries profileViewModel.mediaType, and the result comes back through
     * streamResultLauncher.
     */
    fun openScrollStreams() {
        val intent = Intent(context, ScrollStreamsActivity::class.java).apply {
            putExtra("id", profileViewModel.mediaType)
        }

        streamResultLauncher.launch(intent)
    }

    fun openSubscribersList() {
        startActivity(
            LovesAndSubscriptionsActivity.createIntent(
                context = requireContext()
            )
        )
    }

    /**
     * Reverses hideEmptyTab: it shows the tab strip, resets the divider margin to 0, enables app
     * bar dragging and rebuilds the tabs from tabsCache.
     */
    fun setupTabs() {
        binding.tabLayout.show()

        (binding.llLineGrey.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(0)
        setAppBarDragging(true)

        binding.tabLayout.removeAllTabs()
        // The listener is detached while tabs are rebuilt. addTab auto-selects the first tab, and
        // with the listener attached that would reset the pager and profileViewModel.selectedTabPosition
        // to 0.
        binding.tabLayout.removeOnTabSelectedListener(tabSelectedListener)

        with(binding.tabLayout) {
            val posts = profileViewModel.tabsCache["POSTS"]
            // A tab is added only when its cache entry exists and its first value is 0 or more.
            // Tabs always appear in the order POSTS, MISABEX, FBPLUS, EXCLUSIVE_POSTS, ALL_CONTENT, CAMPS.
            if (posts != null && posts.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_icon_feed))
            }

            val misabex = profileViewModel.tabsCache["MISABEX"]
            if (misabex != null && misabex.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_misabex_grey))
            }

            val fbPlus = profileViewModel.tabsCache["FBPLUS"]
            if (fbPlus != null && fbPlus.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_live))
            }

            val exclusivePosts = profileViewModel.tabsCache["EXCLUSIVE_POSTS"]
            if (exclusivePosts != null && exclusivePosts.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_star_empty_exclusive))
            }

            val allContent = profileViewModel.tabsCache["ALL_CONTENT"]
            if (allContent != null && allContent.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_all_content_posts))
            }

            val camps = profileViewModel.tabsCache["CAMPS"]
            if (camps != null && camps.first > -1) {
                addTab(newTab().setIcon(R.drawable.ic_camps_rooms_18_18))
            }

            tabGravity = TabLayout.GRAVITY_FILL

            // Every tab gets the same custom view layout.
            for (index in 0 until tabCount) {
                getTabAt(index)?.setCustomView(R.layout.episode_plus_icon)
            }
        }

        // Reattached only after all tabs exist, so later user selections move the pager again.
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        // The same rule as above. For example, POSTS at 3, MISABEX at -1 and CAMPS at 0 give 2
        // visible tabs and a gray indicator.
        val visibleTabs = arrayListOf("POSTS", "MISABEX", "FBPLUS", "EXCLUSIVE_POSTS", "ALL_CONTENT", "CAMPS").count {
            profileViewModel.tabsCache[it] != null && profileViewModel.tabsCache[it]!!.first > -1
        }

        // A single tab needs no selection indicator.
        val indicatorColor = if (visibleTabs <= 1) R.color.transparent else R.color.gray_5
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(binding.tabLayout.context, indicatorColor)
        )
    }

    /**
     * Acts only when an EMPTY_TAB entry exists with a first value of 0 or more. It hides the tabs,
     * adds a 40dp divider margin and stops app bar dragging; otherwise nothing changes.
     */
    fun hideEmptyTab() {
        val emptyTab = profileViewModel.tabsCache.get("EMPTY_TAB")

        when {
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
     * Swaps the block and unblock entries in place, and does nothing when the entry to swap is
     * absent. Unblocking also shows the pager, and shows the tabs when tabsCache has no EMPTY_TAB
     * entry at all.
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
                val tabs = profileViewModel.tabsCache.get("EMPTY_TAB")

                if (tabs == null) {
                    binding.tabLayout.visibility = View.VISIBLE
                }

                binding.viewPager.visibility = View.VISIBLE

                val index = profileOptions.indexOfFirst { it.action == R.string.profile_options_unblock }

                when {
                    index != -1 -> profileOptions[index] = ActionSheetItem(
                        R.string.profile_options_block, R.drawable.ic_action_block)
                }
            }
        }
    }

    /**
     * Recomputed from isFollowing and the ids, so it must run again after either of them changes.
     */
    fun updateShareToDmVisibility() {
        when {
            // The share-to-DM button is hidden for followed profiles and for your own.
            profileViewModel.isFollowing || profileViewModel.userId == serviceManager.user.userId -> {
                binding.ivShareToDm.hide()
            }

            else -> {
                binding.ivShareToDm.show()
            }
        }
    }

    /**
     * The duration argument is the final number shown. The text counts from 0 up to it over 500
     * ms, and onAnimationEnd then sets the exact value; for example, 250 ends showing "250".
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

    /**
     * An out-of-range position selects nothing and is logged with the caller's tag. Selecting a
     * tab fires tabSelectedListener whenever it is attached.
     */
    fun slideTabToPosition(position: Int, tag: String) {
        if (position < binding.tabLayout.tabCount) {
            binding.tabLayout.getTabAt(position)?.select()
        } else {
            InstabugLog.d("Error on tabViewSlideToPosition function: Try to access position = $position when app have ${binding.tabLayout.tabCount}. From $tag")
        }
    }

    /**
     * currentPage is shown as text in the dialog; onPostEdited passes the price here.
     * UnlockAlertAction gets the dialog itself along with the post id and type.
     */
    fun displayUnlockAlert(id: Int, userName: String, userAvatar: String, postId: Int, currentPage: Int, type: String) {
        val unlockDialog = UnlockDialog(id, userName, userAvatar, currentPage.toString())

        unlockDialog.onUnlock = UnlockAlertAction(type, this, postId, currentPage, unlockDialog)

        unlockDialog.show(childFragmentManager, null)
    }

    /**
     * With in-app purchase enabled, SubscribeDialog opens in the child fragment manager with
     * currentUserName and userAvatar. Otherwise the subscribe screen opens, and its result returns
     * through subscribeResultLauncher.
     */
    fun showSubscribeDialog(subscriberId: Int) {
        when {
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
