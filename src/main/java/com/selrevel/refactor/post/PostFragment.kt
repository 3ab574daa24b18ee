/*
 * Shows a post feed through a FeedAdapter and answers every adapter action callback, mostly by
 * forwarding to PostViewModel or ProfileViewModel or by starting another activity with extras.
 * onCreateView inflates the layout and attaches observers to postViewModel.results and
 * profileViewModel.userPlan, and onResume reloads both the plan and the post held in
 * postViewModel.lastPostId. Several actions compare profileViewModel.pageIndex against a price to
 * choose between unlocking content and opening the loves-and-subscriptions screen. Ownership
 * checks go through userSubscribersAndSubscriptions, which onCreate attaches with an ItemSelection
 * built from subscribersViewModel and the stored user.
 */
package com.selrevel.refactor.post

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.chat.listeners.JsonParser
import app.chatroom.PostFragmentActivityResultCallback
import app.chatroom.PostFragmentDeleteClickListener
import app.chatroom.PostFragmentLandingObserver
import app.chatroom.PostFragmentNoOpClickListener
import app.chatroom.PostFragmentPlanObserver
import app.chatroom.PostFragmentPostsObserver
import app.chatroom.PostFragmentSubmitResultCallback
import app.databinding.InnerListBinding
import app.dialog.Dialogs
import app.imaging.callback.ItemComparator
import app.imaging.callback.ItemSelection
import app.post.adapter.FeedAdapter
import com.selrevel.R
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.core.models.User
import com.selrevel.refactor.comments.CommentsActivity
import com.selrevel.refactor.component.SubscribeDialog
import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.selrevel.interactions.InteractionSource
import com.selrevel.refactor.selrevel.interactions.InteractionsActivity
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.refactor.selrevel.share.ShareActivity
import com.selrevel.refactor.hashtag.HashtagExplorerActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel
import com.selrevel.refactor.profile.ProfileViewModel
import com.selrevel.refactor.profile.sendLikePost
import com.selrevel.refactor.profile.sendUnlikePost
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.selrevel.refactor.subscriptions.SubscribeToUserActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.aldatro.editpost.view.EditPostActivity
import com.selrevel.ui.utils.NumericConversionUtils
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_PostFragment base class, and the fragment extends it so it can take
 * injected dependencies.
 */
@AndroidEntryPoint
class PostFragment : Hilt_PostFragment(), FeedAdapter.ActionsListener, ItemComparator {
    
    /**
     * Starts at -1, and the timer passes whatever value this holds straight to the adapter without
     * checking it.
     */
    var pendingPosition = -1

    // Refreshes the pending adapter item once the countdown finishes
    val refreshTimer = object : CountDownTimer(1000L, 500L) {
        // Runs once the full 1000 ms have elapsed, using whatever pendingPosition holds at that
        // moment rather than its value when the timer started.
        override fun onFinish() {
            postAdapter.trackPostView(pendingPosition)
        }

        // The 500 ms ticks are ignored, so the timer only matters when it finishes.
        override fun onTick(millisUntilFinished: Long) {}
    }
    
    /**
     * The first two view models are scoped to this fragment, while postViewModel is shared with
     * the host activity and its other fragments.
     */
    val subscribersViewModel by viewModels<SubscribersAndSubscriptionsViewModel>()
    val profileViewModel by viewModels<ProfileViewModel>()
    val postViewModel by activityViewModels<PostViewModel>()

    /**
     * Assigned in onCreateView, so any callback that reads it before then, such as onPostPinned,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: InnerListBinding
    /**
     * Both launchers are registered as property initializers, because registerForActivityResult
     * must be called before the fragment reaches the created state.
     */
    private val commentsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        PostFragmentActivityResultCallback(this))

    private val subscribeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        PostFragmentSubmitResultCallback(this))

    /**
     * Built on first access, which needs an attached host that is an AppCompatActivity or the cast
     * throws; it sets this fragment as the listener, so adapter events reach the overrides below.
     */
    val postAdapter by lazy { FeedAdapter(requireActivity() as AppCompatActivity).apply {
        actionsListener = this@PostFragment
    } }

    private val userSubscribersAndSubscriptions = UserSubscribersAndSubscriptionsInterfaceImp()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val itemSelection = object : ItemSelection {
            // Returns the stored user's id: it reads the "user" preference string, parses it into
            // a User, and falls back to a fresh User's id when the parser returns null.
            override fun getCount(): Int {
                val context = ApplicationState.instance.baseContext
                EventBusMediatorInterfaceImp()
                val gson = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE).getString("user", "") ?: ""
                return JsonParser.fromJson(gson, User::class.java, "AndroidServiceManager.User()")?.userId ?: User().userId
            }
            // Subscription ids serve as the selected ids and follower ids as the checked
            // positions, both taken from subscribersViewModel.
            override fun getSelectedIds() = subscribersViewModel.subscriptionIds
            override fun getCheckedPositions() = subscribersViewModel.followerIds
            // Clearing does not empty anything here; it reloads subscribers from the database
            // through the view model.
            override fun clearSelection() {
                subscribersViewModel.getSubscribersFromDb()
            }
        }
        // Attached in onCreate so that isSameItem and canEditPost can delegate to it once any view
        // exists.
        userSubscribersAndSubscriptions.attach(this, itemSelection)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        binding = DataBindingUtil.inflate(inflater, R.layout.post_fragment, container, false)
        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again each time onCreateView runs.
        postViewModel.results.observe(viewLifecycleOwner, PostFragmentPostsObserver(this))

        profileViewModel.userPlan.observe(viewLifecycleOwner, PostFragmentPlanObserver(this))


        return binding.root

    }

    /**
     * Runs on each return to the foreground, including after the activities started below close,
     * so the plan and the last post are reloaded every time.
     */
    override fun onResume() {
        super.onResume()
        profileViewModel.getUserPlan()
        postViewModel.getPost(postViewModel.lastPostId)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun updatePostFlags(
        postId: Int,
        isVideo: Boolean,
        isOwner: Boolean,
        isViewsEmpty: Boolean,
        isLikesEmpty: Boolean,
        isLovesEmpty: Boolean
    ) {
        // Non-owners get no response; owners open the interactions screen on the LOVES source.
        if(isOwner) {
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

    override fun updatePostSettings(
        postId: Int,
        isVideo: Boolean,
        isOwner: Boolean,
        isViewsEmpty: Boolean,
        isLikesEmpty: Boolean,
        isLovesEmpty: Boolean
    ) {
        // Opens the same screen with the same extras on the VIEWS source, without checking
        // ownership.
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

    override fun updatePostState(
        postId: Int,
        isVideo: Boolean,
        isOwner: Boolean,
        userPostId: Int,
        isViewsEmpty: Boolean,
        isLikesEmpty: Boolean,
        isLovesEmpty: Boolean
    ) {

        // Matches the other interaction launches but uses the LIKES source and adds the
        // "UserPostId" extra, whose key is capitalized differently from the rest.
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

    override fun confirmAction(plus: Int, price: Int, onConfirm: (() -> Unit)?) {


           // Unlocks only when the balance covers the price: with pageIndex 50, price 30 unlocks,
           // while price 60 opens the loves-and-subscriptions screen; onConfirm runs as soon as
           // unlockPost returns.
           if(profileViewModel.pageIndex >= price) {
            profileViewModel.unlockPost(plus, price)
            onConfirm?.invoke()
           } else {
            val intent = LovesAndSubscriptionsActivity.createIntent(requireContext())
            startActivity(intent)
           }

    }


    override fun isSameItem(id1: Int, id2: Int): Boolean {
        return userSubscribersAndSubscriptions.isSameItem(id1, id2)
    }

    override fun onProfileOpened(userId: Int) {
    }

    /**
     * Passes tagName unchanged to the hashtag explorer.
     */
    override fun onLinkClicked(tagName: String) {
        startActivity(HashtagExplorerActivity.createIntent(requireContext(), tagName))
        }


    override fun onHashtagClicked(username: String) {
        // Looks up the user id for the name, and PostFragmentLandingObserver handles the result
        // only while this view is alive.
        profileViewModel.getUserId(username).observe(viewLifecycleOwner, PostFragmentLandingObserver(this))

        }


    override fun onTipSent(amount: Int, postType: Int, interactionType: String) {
        postViewModel.updateViewers(amount, postType, interactionType)
    }


    /**
     * The fragment does not observe the LiveData itself; the caller's callback receives it from
     * profileViewModel.
     */
    override fun onInteractionsRequested(postId: Int, callback: (LiveData<InteractionsModel>) -> Unit) {
        profileViewModel.getInteractionsForPost(postId, callback)
    }


    override fun submitComment(postId: Int, isVideo: Boolean, content: String?, message: String?, shareUrl: String, messageId: Int) {
        // Only postId is forwarded, with the content type "post" and null for the other three
        // arguments.
        startActivity(ShareActivity.newIntent(requireContext(), postId, "post", null, null, null))
    }

    /**
     * Uses the same comparison as isSameItem, so editing is allowed exactly when the two ids count
     * as the same item.
     */
    override fun canEditPost(userId: Int, id: Int): Boolean {
        return userSubscribersAndSubscriptions.isSameItem(userId, id)
    }

    override fun onPostEdited(userId: Int, username: String, avatar: String, postId: Int, price: Int, percentOff: Int) {
        // Same balance test as confirmAction, but it shows an unlock dialog instead of unlocking
        // right away.
        if(profileViewModel.pageIndex >= price) {
            displayUnlockAlert(userId, username, avatar, postId, price, "post")
        } else {
            openLovesAndSubscriptions()
        }

    }

    private fun displayUnlockAlert(userId: Int, username: String, avatar: String, postId: Int, price: Int, contentType: String) {
        val dialog = UnlockDialog(userId, username, avatar, price.toString())

        // For "post" the unlock runs without checking the balance again, relying on the caller's
        // check; other content types recheck the balance and close the dialog when it falls short.
        dialog.onUnlock = {
            if (contentType == "post") {
                profileViewModel.unlockPost(postId, price, dialog.onUnlockDone)
            } else {
                if (price <= profileViewModel.pageIndex) {
                    profileViewModel.unlockGalreBex(postId, price, dialog.onUnlockDone)
                } else {
                    dialog.dismiss()
                    openLovesAndSubscriptions()
                }

            }

        }

        // Shown on childFragmentManager, so the dialog is tied to this fragment rather than the
        // activity.
        dialog.show(childFragmentManager, null)
    }

    private fun openLovesAndSubscriptions() {
        val intent = LovesAndSubscriptionsActivity.createIntent(requireContext())
        startActivity(intent)
    }

    override fun canSharePost(postId: Int): Boolean {
       // True when pageIndex is at least postId: pageIndex 10 with postId 12 gives -2, so false.
       return (profileViewModel.pageIndex - postId) >= 0
    }

    override fun onPostLiked(id: Int) {
        // Runs in the view's lifecycle scope, so the request is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch { profileViewModel.sendLikePost(id) }
    }


    override fun onVideoPostViewed(postId: Int) {
        postViewModel.addPostVideoViewer(postId)
    }


    override fun onShareRequested(id: Int, caption: String, image: String, isUnlocked: Boolean, text: String?, hasAwards: Boolean) {
        // Reloads the last post before opening the editor, which is started for a result with
        // request code 1.
        postViewModel.getPost(postViewModel.lastPostId)
        val intent = EditPostActivity.createEditPostIntent(requireContext(), id, caption, image, isUnlocked, text, hasAwards)
        startActivityForResult(intent, 1)
    }


     /**
      * Both viewer hooks forward the id to postViewModel without any further checks.
      */
     override fun onMisabexViewed(id: Int) {
        postViewModel.addMisabexViewer(id)
    }

    override fun onPlusPostViewed(id: Int) {
        postViewModel.addFbPlusViewer(id)
    }


    override fun onPostDeleted(postId: Int) {
        // Opens ReportActivity with the content type "post".
        startActivity(ReportActivity.createIntent(requireContext(), postId, "post"))
    }

    override fun onCommentPosted(commentId: Int, userName: String, userImage: String, hashtag: Int) {
        // Logged-in users get the subscribe dialog; otherwise SubscribeToUserActivity is launched
        // and PostFragmentSubmitResultCallback receives its result.
        if (ApplicationState.instance.preferences.isLoggedIn) {
            val newFragment = SubscribeDialog(
                commentId,
                userName,
                userImage
            )
            newFragment.show(childFragmentManager, null)
        } else {
            subscribeLauncher.launch(
                SubscribeToUserActivity.newIntent(requireContext(), commentId),
                null
            )
        }
    }



    override fun onCommentsOpened(userId: Int) {
        // Status 1 is sent here and status 0 in onPostClicked, both through updatePostIndexStatus.
        profileViewModel.updatePostIndexStatus(userId, 1)
    }

    override fun onPostPinned(value: Int) {
        // The title's tag must hold an integer string, or toInt throws NumberFormatException.
        val loves = binding.innerBinding.titleText.tag.toString()
        loves.toInt()

        // Subtracts only when the result stays non-negative: tag "20" with value 5 becomes "15",
        // while value 25 leaves "20"; the text is then reformatted from the tag either way.
        if ((loves.toInt() - value) >= 0) {
            binding.innerBinding.titleText.tag =
                "${loves.toInt() - value}"
        }

        binding.innerBinding.titleText.text = NumericConversionUtils.formatCount(
            binding.innerBinding.titleText.tag.toString().toLong(),
            NumericConversionUtils.FormatTypes.LOVES_YOU_HAVE
        )


    }

    override fun onPostSaved(actualUserId: Int) {
        val bundle = bundleOf("id" to actualUserId)

        // Does nothing when the view is gone, because of the safe calls.
        view?.findNavController()?.navigate(R.id.action_global_navigation_profile, bundle)

    }

    override fun onPostUnliked(id: Int) {
        viewLifecycleOwner.lifecycleScope.launch { profileViewModel.sendUnlikePost(id) }
    }

    override fun onPostHidden(postId: Int) {
       // The dialog appears only while attached; confirming hands this fragment and postId to
       // PostFragmentDeleteClickListener, and cancelling uses a shared no-op listener.
       context?.let { context ->
           Dialogs.createConfirmDialog(
               context,
               context.getString(R.string.please_confirm),
               context.getString(R.string.delete_post_confirmation_message),
               context.getString(R.string.alert_dialog_ok),
               context.getString(R.string.cancel),
               listener = PostFragmentDeleteClickListener(this, postId),
               listenerNegative = PostFragmentNoOpClickListener.INSTANCE
           ).show()
       }
    }



    override fun onPostClicked(postId: Int) {
        profileViewModel.updatePostIndexStatus(postId, 0)

    }

    override fun onPostReported(postId: Int, postAvatar: String, postUsername: String, userPostId: Int, postComment: String, itemId: Int) {
        // Only postId and userPostId are passed on; PostFragmentActivityResultCallback handles the
        // result.
        val intent = Intent(requireContext(), CommentsActivity::class.java)
        intent.putExtra("POST_ID", postId)
        intent.putExtra("USER_POST_ID", userPostId)
        intent.putExtra("CONTENT_TYPE", "POST")
        commentsLauncher.launch(intent, null)
    }

    override fun onTagSearch(url: String) {
        // Puts the url on the clipboard as plain text labeled "text" and confirms with a long
        // toast.
        val clipboard: ClipboardManager =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", url)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            requireContext(),
            getString(R.string.text_copied_to_clipoboad),
            Toast.LENGTH_LONG
        ).show()
    }



}
