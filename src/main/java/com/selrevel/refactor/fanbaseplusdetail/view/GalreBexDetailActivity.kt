/*
 * Shows one video episode in a full-screen player with its loves, interaction counters, comments
 * sheet, an action sheet and a share sheet. In onCreate the video id comes from the intent extras
 * or from a link, and then the view model loads that video and its loves. LiveData observers and
 * click listeners are separate classes that receive this activity, and they call back into its
 * public fields and methods. The player is stopped in onStop and released in onDestroy. Edits
 * return through onActivityResult under request code 1001.
 */
package com.selrevel.refactor.fanbaseplusdetail.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.imaging.callback.ItemComparator
import app.imaging.callback.ItemSelection
import app.chat.listeners.JsonParser
import com.selrevel.databinding.ActivityGalreBexDetailBinding
import app.network.prefs.TokenStore
import app.plus.detail.PlayerControls
import app.plus.detail.listeners.ActionSheetObserver
import app.plus.detail.listeners.ActivityResultHandler
import app.plus.detail.listeners.AnimationStateStore
import app.plus.detail.listeners.CommentDeletedObserver
import app.plus.detail.listeners.ContextProfileClickListener
import app.plus.detail.listeners.DeleteConfirmClickListener
import app.plus.detail.listeners.DismissDialogClickListener
import app.plus.detail.listeners.GalreBexSeekController
import app.plus.detail.listeners.FullscreenObserver
import app.plus.detail.listeners.InteractionsCountObserver
import app.plus.detail.listeners.LikesInteractionsClickListener
import app.plus.detail.listeners.LovesInteractionsClickListener
import app.plus.detail.listeners.MediaLoadObserver
import app.plus.detail.listeners.ProfileClickListener
import app.plus.detail.listeners.ProfileNavigationObserver
import app.plus.detail.listeners.PurchaseNavigationObserver
import app.plus.detail.listeners.SheetStateListener
import app.plus.detail.listeners.ToggleClickListener
import app.plus.detail.listeners.ViewsInteractionsClickListener
import app.plus.detail.listeners.VolumeObserver
import app.common.actionsheet.ActionSheetItem
import app.share.sheet.ShareContentSheetView
import app.share.sheet.ShareSheetCallback
import app.loves.animation.FeatureConfig
import app.loves.animation.LovesEvent
import app.dialog.Dialogs
import com.selrevel.R
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.core.models.User
import com.selrevel.model.ItemConversation
import com.selrevel.refactor.comments.CommentsViewModel
import com.selrevel.refactor.common.actionsheet.ModalBottomSheet
import com.selrevel.refactor.common.sharecontent.ShareContentElementType
import com.selrevel.refactor.common.sharecontent.ShareContentImp
import com.selrevel.refactor.common.sharecontent.ShareContentViewModel
import com.selrevel.refactor.selrevel.login.LoginActivity
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.refactor.fanbaseplusdetail.GalreBexDetailViewModel
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.fanbasepluscreation.GalreBexCreationActivity
import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * binding.handler points at this activity, so the layout and the action sheet call the overridden
 * actions below, while ItemComparator and ShareSheetCallback calls are passed on to the helper
 * objects.
 */
@AndroidEntryPoint
class GalreBexDetailActivity : Hilt_GalreBexDetailActivity(),
    PlayerControls,
    ItemComparator,
    ShareSheetCallback {

    /**
     * This stays null until something assigns it. onStop and onDestroy use safe calls, so they do
     * nothing while it is null.
     */
    var playerSource: ExoPlayer? = null
    private val userSubscribersInterface = UserSubscribersAndSubscriptionsInterfaceImp()
    val shareContent = ShareContentImp()
    private val shareContentViewModel: ShareContentViewModel by viewModels()

    val viewModel: GalreBexDetailViewModel by viewModels()
    val commentsViewModel: CommentsViewModel by viewModels()

    private val subscribersViewModel: SubscribersAndSubscriptionsViewModel by viewModels()

    val commentIdPrefix = "galreBexDetail"
    /**
     * This handler runs on the main thread. onDestroy clears every queued callback and message on
     * it, so a posted runnable such as pendingRunnable cannot fire after the activity is gone.
     */
    val handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable? = null
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var events = hashMapOf<Int, LovesEvent>()
    var index: Int = 0
    lateinit var binding: ActivityGalreBexDetailBinding
    /**
     * It is registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as registerForActivityResult requires. Intents from the share
     * sheet go through it, and their results reach ActivityResultHandler.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )


    /**
     * The value is 0 until onCreate reads it from the extras or from a link, and every later load,
     * report and share call uses it.
     */
    var videoId: Int = 0
    var startPosition = 0L
    var ownerId: Int? = null
    var remainingTime = 0L
    val TAG = "GalreBexDetailActivity"


    /**
     * This does nothing while episodeAttributes is null. Otherwise it sends an FbPlus element
     * built from the current videoId and the episode's owner and url.
     */
    override fun onEditVideo() {
        viewModel.episodeAttributes.value?.let { attributes ->
            shareContent.sendElement(
                ShareContentElementType.FbPlus(
                    id = videoId,
                    idUserOwner = attributes.userId,
                    shareUrl = attributes.url
                )
            )
        }
    }
    /**
     * A null thumbnail, name or description is passed as an empty string. The request code 1001
     * must match the check in onActivityResult.
     */
    override fun onEdit() {
        val intent =
            GalreBexCreationActivity.createIntentWithExtras(
                this,
                videoId,
                viewModel.episodeAttributes.value?.media?.thumbnail?.url.orEmpty(),
                viewModel.episodeAttributes.value?.name.orEmpty(),
                viewModel.episodeAttributes.value?.description.orEmpty(),
            )

        startActivityForResult(intent, 1001)
    }
    @Inject
    lateinit var tokenAuthHandler: TokenStore
    /**
     * Only a result for request 1001 with RESULT_OK and both "title" and "description" extras
     * present changes anything. The episode object is changed in place and then assigned back to
     * the LiveData so that its observers are notified. If episodeAttributes holds null, it stays
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            val title = data?.getStringExtra("title")
            val desc = data?.getStringExtra("description")

            if (title != null && desc != null) {
                val nameAttributes = viewModel.episodeAttributes.value
                val descriptionAttributes = viewModel.episodeAttributes.value
                nameAttributes?.name = title
                descriptionAttributes?.description = desc
                viewModel.episodeAttributes.value = nameAttributes
                viewModel.episodeAttributes.value = descriptionAttributes
            }
        }
    }
    /**
     * In landscape the description flag is set at once, while the love and description flags are
     * posted to the main thread. In portrait only the description flag is reset. Any other
     * orientation value leaves the state as it is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                viewModel.isDescriptionVisible.value = true
                viewModel.isLoveVisible.postValue(false)
                viewModel.showDescription.postValue(false)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                viewModel.isDescriptionVisible.value = false
            }
        }

    }

    /**
     * ConstraintLayout reads dimensionRatio as width over height. For example, 1.7777778f becomes
     * "1.7777778", which fits a 16:9 frame. The cast needs the video view to sit inside a
     * ConstraintLayout, and assigning layoutParams again triggers a new layout.
     */
    fun setVideoWidthRatio(widthToHeightRatio: Float) {
        val videoView = binding.galreBexDetailVideo
        val params = videoView.layoutParams as ConstraintLayout.LayoutParams
        params.dimensionRatio = widthToHeightRatio.toString()
        videoView.layoutParams = params
    }

    /** Fades the interaction counters over the video as the comments sheet opens (0 when fully open). */
    fun setOverlayAlpha(alpha: Float) {
        binding.interactionStatus.alpha = alpha
    }

    companion object {
        /**
         * "user_id" and "comment_id" are only put in when they are non-null. onCreate then reads a
         * missing key as 0.
         */
        fun createIntent(
            context: Context,
            videoId: Int,
            startPosition: Long,
            userId: Int? = null,
            commentId: Int? = null
        ): Intent {
            return Intent(context, GalreBexDetailActivity::class.java).apply {
                putExtra("video_id", videoId)
                putExtra("start_position", startPosition)
                userId?.let { putExtra("user_id", it) }
                commentId?.let { putExtra("comment_id", it) }
            }
        }
    }

    /**
     * A missing "user" entry is passed to the parser as an empty string, and whenever the parser
     * returns null a default User() is returned. The preferences are read again on every call,
     * using the application's base context rather than this activity.
     */
    private fun loadUser(): User {
        val context = ApplicationState.instance.baseContext
        EventBusMediatorInterfaceImp()
        val sharedPreferences = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
        val json = sharedPreferences.getString("user", "")
        return JsonParser.fromJson(json ?: "", User::class.java, "AndroidServiceManager.User()") ?: User()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalreBexDetailBinding.inflate(layoutInflater)
        // This adapts subscribersViewModel to ItemSelection for userSubscribersInterface. getCount
        // returns the stored user's userId, and clearSelection reloads subscribers from the
        // database. isSameItem later delegates to the helper attached here.
        val subscribersAndSubscriptionsInterface =
            object : ItemSelection {
                override fun getCount(): Int {
                    val user = loadUser()
                    return user.userId
                }
                override fun getSelectedIds(): Set<Int> {
                    return subscribersViewModel.subscriptionIds
                }
                override fun getCheckedPositions(): Set<Int> {
                    return subscribersViewModel.followerIds
                }
                override fun clearSelection() {
                    subscribersViewModel.getSubscribersFromDb()
                }
            }
        userSubscribersInterface.attach(this@GalreBexDetailActivity, subscribersAndSubscriptionsInterface)


        // These callbacks let ShareContentImp reach the activity and shareContentViewModel.
        // isShowing reports whether a conversation is selected. dismiss has no body, so the
        // sheet's own dismissal is left to it.
        val shareContentCallbacks = object : ShareContentSheetView {
            override fun startIntent(intent: Intent) {
                activityResultLauncher.launch(intent)
            }
            override fun getActivity() = this@GalreBexDetailActivity
            override fun getContext() = applicationContext
            override fun getFragmentManager() = supportFragmentManager
            override fun refresh() {
                shareContent.refreshRecentItems()
            }
            override fun getConversationsLiveData() = shareContentViewModel.conversationList
            override fun showShareItems(
                conversations: Array<ItemConversation>,
                id: Int,
                type: String,
                songId: String?,
                uniqueId: String?,
                searchText: String?
            ) {
                // The arguments go positionally in the view model's own order, with uniqueId
                // before songId, and the search text is sent as the message.
                shareContentViewModel.shareByDmSingleMessage(
                    conversations,
                    id,
                    type,
                    uniqueId,
                    songId,
                    message = searchText
                )
            }
            override fun dismiss() {
            }
            override fun setSelected(
                elementType: ShareContentElementType,
                conversationsSelected: Set<ItemConversation>
            ) {
                shareContentViewModel.saveSelection(elementType, conversationsSelected)
            }
            override fun isShowing(): Boolean {
                return shareContentViewModel.hasSelectedItem()
            }
            override fun getSelectedItems(): MutableSet<ItemConversation> {
                return shareContentViewModel.loadCheckedConversations().toMutableSet()
            }
            override fun getElementType(): ShareContentElementType {
                return shareContentViewModel.loadItemType()
            }
        }
        shareContent.attach(this, shareContentCallbacks)
        setContentView(binding.root)
        // Setting lifecycleOwner lets the layout's LiveData bindings update only while this
        // activity is active.
        binding.viewModel = viewModel
        binding.handler = this
        binding.lifecycleOwner = this



        // The YouTube player view follows this activity's lifecycle events.
        lifecycle.addObserver(binding.youtubePlayerView)
        // ownerId stays null only when the intent has no extras at all; otherwise a missing
        // "user_id" becomes 0.
        intent.extras?.let {
            videoId = it.getInt("video_id")
            startPosition = it.getLong("start_position")
            ownerId = it.getInt("user_id")  // Returns 0 if not present
        }

        // For a link, the last path segment becomes the video id when it is decimal digits, but
        // only with a stored login token. Without one, login opens in a new, cleared task.
        if (intent != null && intent.data != null) {
            // Extract the full URI
            val uri = intent.data

            // Get the last path segment
            val id = uri!!.lastPathSegment
            if (id != null) {
                if (tokenAuthHandler.hasLoginToken) {
                    id.toIntOrNull()?.let { videoId = it }
                } else {
                    val loginIntent = Intent(this, LoginActivity::class.java)
                    loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(loginIntent)
                }
            }

        }
        // This runs after the path check and does not depend on the login token. For a link such
        // as .../42?id=7, the path sets 42 when a token exists, and the query then sets 7.
        if (intent != null && intent.data != null) {
            // Extract the full URI
            val uri = intent.data
            val id = uri!!.getQueryParameter("id")
            if (id != null) {
                videoId = id.toInt()
            }
        }
        // Loading starts only after the extras and both link checks, so it uses the final videoId.
        viewModel.isLoading.value = false
        viewModel.loadGalreBexVideo(videoId)
        viewModel.getLoves()
        // The video id is passed as loveIndex, so this must also come after the id is resolved.
        // GalreBexSeekController and AnimationStateStore receive the binding and this activity for
        // their callbacks.
        LovesAnimationManagerImp(
            loveButtonView = binding.loveIcon,
            love100Container = binding.love100Container,
            love1000Container = binding.love1000Container,
            love500Container = binding.love500Container,
            lottieLoveMultilove = binding.lottieLoveMultilove,
            lottieLoveSingleLoveArray = arrayListOf(binding.lottieLove, binding.lottieLove1, binding.lottieLove2, binding.lottieLove3, binding.lottieLove4),
            lovesFeatureType = FeatureConfig.FeatureGalreBex(),
            callbacks = GalreBexSeekController(binding, this),
            stateListener = AnimationStateStore(this),
            loveIndex = videoId
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        // The safe call skips the listener when the player has no surface view.
        binding.galreBexDetailVideo.videoSurfaceView?.setOnClickListener(ToggleClickListener(this@GalreBexDetailActivity))


        // Each observer is bound to this activity's lifecycle and gets the activity itself, so
        // updates reach its views and fields only while it is active.
        viewModel.episodeAttributes.observe(this, MediaLoadObserver(this))

        viewModel.isOwnVideo.observe(this, PurchaseNavigationObserver(this))

        viewModel.isSoundOn.observe(this, VolumeObserver(this))

        viewModel.viewersCount.observe(this, ProfileNavigationObserver(this))

        commentsViewModel.errorLiveData.observe(this, CommentDeletedObserver(this))

        viewModel.interactions.observe(this, InteractionsCountObserver(this))

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)

        viewModel.showDescription.observe(this, FullscreenObserver(this))


        BottomSheetBehavior.from(binding.bottomSheet)
            .addBottomSheetCallback(SheetStateListener(this))
        // The user id is read once here, and the three interaction listeners keep this value.
        val userId = loadUser().userId

        viewModel.isActionSheetShown.observe(this, ActionSheetObserver(this@GalreBexDetailActivity))

        binding.userImage.setOnClickListener(ContextProfileClickListener(this))

        binding.fbplusLovesIcon.setOnClickListener(LovesInteractionsClickListener(this, userId))

        binding.fbplusLikes.setOnClickListener(LikesInteractionsClickListener(this, userId))

        binding.fbplusViews.setOnClickListener(ViewsInteractionsClickListener(this, userId))

        binding.userName.setOnClickListener(ProfileClickListener(this))

        // The view model switches the like button through this callback instead of holding a view
        // reference.
        viewModel.onLoadingChanged = { enabled ->
            binding.likeIcon.isEnabled = enabled
        }
        // With no extras the value is -1, and with extras but no key getInt gives 0. Neither case
        // passes. A positive id such as 15 posts true so that the description opens.
        if ((intent.extras?.getInt("comment_id") ?: -1) > 0) {
            viewModel.showDescription.postValue(true)
        }
    }

    /**
     * The player is released after super.onDestroy(), and then all queued handler work is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        playerSource?.release()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only stop is called here. The player object is kept until onDestroy releases it.
     */
    override fun onStop() {
        super.onStop()
        playerSource?.stop()
    }

    /**
     * This is reached from the "content unavailable" action and passes the extra true flag that
     * onReportPostClicked leaves out. Both report the page type "episodes" with the current
     * videoId.
     */
    override fun onReportClicked() {
        val pageType = "episodes"
        val intent = ReportActivity.createIntent(this, videoId, pageType, true)
        startActivity(intent)
    }

    override fun onReportPostClicked() {
        val pageType = "episodes"
        val intent = ReportActivity.createIntent(this, videoId, pageType)
        startActivity(intent)
    }

    /**
     * Changing requestedOrientation causes a configuration change. If that change is delivered
     * here, onConfigurationChanged adjusts the visibility flags.
     */
    override fun onRotateLandscape() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onRotatePortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onExit() {
        finish()
    }

    /**
     * Confirm and cancel are handled by listener classes that receive this activity. The dialog is
     * kept in alertDialog after it is shown.
     */
    override fun onDeleteClicked() {
        alertDialog = Dialogs.createConfirmDialog(
            this,
            getString(R.string.delete_video),
            getString(R.string.delete_video_confirmation_message),
            getString(R.string.yes),
            getString(R.string.cancel),
            listener = DeleteConfirmClickListener(this@GalreBexDetailActivity),
            listenerNegative = DismissDialogClickListener(this@GalreBexDetailActivity)
        )
        alertDialog.show()
    }
    fun showActionSheet() {
        // The owner may edit or delete; anyone else may report. A YouTube episode adds the
        // "content unavailable" report last.
        val items = arrayListOf<ActionSheetItem>()
        if (viewModel.isOwnVideo.value == true) {
            items.add(ActionSheetItem(R.string.post_option_edit, R.drawable.ic_action_edit))
            items.add(ActionSheetItem(R.string.post_option_delete, R.drawable.ic_action_delete, R.color.color_alert_red))
        } else {
            items.add(ActionSheetItem(R.string.post_option_report, R.drawable.ic_action_report, R.color.color_alert_red))
        }
        if (viewModel.episodeAttributes.value?.isYoutubeVideo() == true) {
            items.add(ActionSheetItem(R.string.content_unavailable, R.drawable.ic_user_interface_exclamation_mark, R.color.color_alert_red))
        }
        val sheet = ModalBottomSheet()
        sheet.itemList = items
        // After any tapped item, including one with no matching branch, the sheet closes and
        // isActionSheetShown is posted false so that ActionSheetObserver sees it closed.
        sheet.clickListener = { item ->
            when (item.action) {
                // Each action goes through binding.handler with a null-safe call, so nothing
                // runs if that binding variable is unset.
                R.string.content_unavailable -> {
                    binding.handler?.onReportClicked()
                }

                R.string.post_option_delete -> {
                    binding.handler?.onDeleteClicked()
                }

                R.string.post_option_edit -> {
                    binding.handler?.onEdit()
                }

                R.string.post_option_report -> {
                    binding.handler?.onReportPostClicked()
                }

            }
            sheet.dismiss()
            viewModel.isActionSheetShown.postValue(false)
        }
        // The tag "ModalBottomSheet" names the sheet in supportFragmentManager.
        sheet.show(supportFragmentManager, "ModalBottomSheet")
    }

    /**
     * This passes straight through to ShareContentImp, the same path that onEditVideo takes.
     */
    override fun sendElement(elementType: ShareContentElementType) {
        shareContent.sendElement(elementType)
    }

    /**
     * The sending flag is kept by ShareContentImp rather than by this activity.
     */
    override fun setSending(sending: Boolean) {
        shareContent.setSending(sending)
    }

    /**
     * This compares through the helper that the ItemSelection object was attached to in onCreate.
     */
    override fun isSameItem(oldPos: Int, newPos: Int): Boolean {
        return userSubscribersInterface.isSameItem(oldPos, newPos)
    }


}
