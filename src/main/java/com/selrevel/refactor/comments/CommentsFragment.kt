/*
 * Shows the comment list for one piece of content and handles the actions its adapter reports,
 * such as replies, loves, pins, deletes, mentions, hashtag taps and user taps. onCreate reads the
 * arguments that newInstance writes and attaches userSubscriptions to subscription data from the
 * subscribers view model. onViewCreated then builds the input area, an emoji strip and the
 * adapter, asks for the first page of comments and subscribes the observer classes to the view
 * model's LiveData. Most actions only write ids into CommentsViewModel LiveData or call one of its
 * methods, and the observers carry the results back to the views.
 */
package com.selrevel.refactor.comments

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.common.utils.implementations.UserSubscribersAndSubscriptionsInterfaceImp
import com.selrevel.core.models.User
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.refactor.hashtag.HashtagExplorerActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.subscribers.SubscribersAndSubscriptionsViewModel
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import app.databinding.SearchResultsBinding2
import app.chat.listeners.JsonParser
import app.imaging.callback.ItemComparator
import app.imaging.callback.ItemSelection
import app.post.adapter.PostCommentsAdapter
import app.comments.CommentSubmitListener
import app.comments.CommentsScrollListener
import app.comments.CommentsScrollChangeListener
import app.comments.CommentsAppendObserver
import app.comments.CommentsLandingObserver
import app.comments.EmojiTouchListener
import app.comments.NewCommentObserver
import app.comments.PaginatedCommentsObserver
import app.comments.ReplyAddedObserver
import app.comments.ScrollTouchListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt entry point, so both view models are supplied through the generated base class; they are
 * created lazily on first access, which happens from onCreate onward.
 */
@AndroidEntryPoint
class CommentsFragment : Hilt_CommentsFragment(), PostCommentsAdapter.CommentActionsListener, ItemComparator {

    val commentsViewModel: CommentsViewModel by viewModels()
    private val subscribersViewModelLazy: SubscribersAndSubscriptionsViewModel by viewModels()

    lateinit var binding: SearchResultsBinding2
    /**
     * Id read from the "ID" argument in onCreate and passed to getCommentList when the first page
     * is requested; it stays NO_VALUE (0) until then.
     */
    var commentId = NO_VALUE
    /**
     * Read from "USER_POST_ID", which is -1 when absent; isSubscribed compares user ids against
     * this value.
     */
    var userPostId = View.NO_ID

    /**
     * Holds the horizontal scroll offset of tagScroll as it was when the view was created.
     */
    var scrollX = 0

    /**
     * Kept so that onDestroyView can remove the same listener instance from the view tree observer
     * it was added to.
     */
    private var tagScrollListener: CommentsScrollListener? = null

    /**
     * Cleared in onDestroyView so that views from a destroyed view hierarchy are not held past
     * that point.
     */
    val viewsById = mutableMapOf<Int, View>()

    /**
     * Delegates to loveComment, passing the adapter's position callback through and adding a
     * callback that opens LovesAndSubscriptionsActivity.
     */
    override fun onShowReplies(commentId: Int, layoutPosition: () -> Unit) {
        commentsViewModel.loveComment(commentId, layoutPosition) {
            startActivity(LovesAndSubscriptionsActivity.createIntent(requireContext()))
        }
    }

    /**
     * Stores the comment as selected and its parent as pinned before loading replies, so that code
     * reacting to the replies can read both ids from the view model.
     */
    override fun onLoveChanged(id: Int, parentId: Int, loveType: Int) {
        commentsViewModel.selectedIdLiveData.value = id
        commentsViewModel.pinnedIdLiveData.value = parentId
        commentsViewModel.loadCommentReplies(requireContext(), id, loveType)
    }

    /**
     * The operation argument is not used; the answer comes from userSubscriptions with userPostId
     * as the second value.
     */
    override fun isSubscribed(userId: Int, operation: Int) = userSubscriptions.isSameItem(userId, userPostId)

    override fun onDeleteComment(id: Int, position: Int) {
        // The toast is shown right after the call returns, without waiting for any result of the
        // delete; position is not used.
        commentsViewModel.deleteComment(id)
        Toast.makeText(requireContext(), getString(R.string.comment_was_deleted), Toast.LENGTH_SHORT).show()
    }

    override fun onReply(commentId: Int, displayName: String, userId: Int) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the soft keyboard open before the input takes focus, so the prefilled mention can
        // be edited at once.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        binding.searchInput.requestFocus()

        binding.searchInput.setText("@$displayName ")
        // Moves the cursor past the trailing space of "@name ", so typed text follows the mention.
        binding.searchInput.setSelection(binding.searchInput.length())
        binding.historyContainer.visibility = View.VISIBLE
        binding.footerText.text = getString(R.string.replying_to, displayName)
        // Records the target comment in the view model while the reply banner is shown.
        commentsViewModel.selectedIdLiveData.value = commentId
        commentsViewModel.replyTargetIdLiveData.value = commentId
    }

    override fun onMentionClick(username: String) {
        // A new LiveData is made for each tap, and the view model fills it with the id of the user
        // it finds; every tap therefore adds one more observer, tied to the view lifecycle.
        val usernameLiveData = MutableLiveData<Int>()
        commentsViewModel.findUserWithName(username, usernameLiveData)
        usernameLiveData.observe(viewLifecycleOwner, CommentsLandingObserver(this))
    }

    override fun onPinChanged(id: Int, isPinned: Boolean, action: (Int) -> Unit) {
        // The pin state is sent as 1 for pinned and 0 for unpinned.
        commentsViewModel.pinComment(id, if (isPinned) 1 else 0, action)
    }

    override fun onLinkClick(tagName: String) {
        startActivity(HashtagExplorerActivity.createIntent(requireContext(), tagName))
    }

    override fun onUserClick(userId: Int, position: Int) {
        startActivity(ReportActivity.createIntent(requireContext(), userId, "comment_report"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment was created without arguments; newInstance always sets
        // "ID", and the default 0 is used only when that key is missing.
        commentId = arguments?.getInt("ID", 0)!!
        userPostId = arguments?.getInt("USER_POST_ID", -1) ?: -1
        // userSubscriptions is a property initialized during construction, so it is ready here
        // even though it is declared at the end of the class.
        userSubscriptions.attach(this@CommentsFragment, object : ItemSelection {
            override fun getCount(): Int {
                // Id of the user stored in the preferences
                val context = ApplicationState.instance.baseContext
                EventBusMediatorInterfaceImp()
                val sharedPreferences = context.getSharedPreferences("selrevel_preferences", Context.MODE_PRIVATE)
                val json = sharedPreferences.getString("user", "") ?: ""
                val user = JsonParser.fromJson(json, User::class.java, "AndroidServiceManager.User()")
                return (user ?: User()).userId
            }

            override fun getSelectedIds(): Set<Int> {
                // Subscription ids and follower ids come from the subscribers view model, and
                // clearSelection reloads subscribers from the database.
                return subscribersViewModelLazy.subscriptionIds
            }

            override fun getCheckedPositions(): Set<Int> {
                return subscribersViewModelLazy.followerIds
            }

            override fun clearSelection() {
                subscribersViewModelLazy.getSubscribersFromDb()
            }
        })
        // The owner flag is stored in refreshing and later passed to the adapter.
        commentsViewModel.refreshing = arguments?.getBoolean("IS_OWNER") ?: false
        // toString on a missing "TYPE" gives the text "null" rather than a null value.
        commentsViewModel.commentType = arguments?.getString("TYPE").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // Done before super.onDestroyView, while binding still refers to the old views, so the
        // listener comes off the same observer it was added to.
        tagScrollListener?.let { binding.tagScroll.viewTreeObserver.removeOnScrollChangedListener(it) }
        tagScrollListener = null
        super.onDestroyView()
        viewsById.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.resultList.setOnTouchListener(ScrollTouchListener)
        binding.resultList.isNestedScrollingEnabled = true
        binding.searchContainer.visibility = View.VISIBLE

        scrollX = binding.tagScroll.scrollX
        val listener = CommentsScrollListener(binding, this)
        tagScrollListener = listener
        // The listener is also stored in tagScrollListener so it can be removed when the view is
        // destroyed.
        binding.tagScroll.viewTreeObserver.addOnScrollChangedListener(listener)

        binding.emptyState.visibility = View.VISIBLE
        var emoji = ""
        // Code points above 0xFFFF, each turned into a two-char UTF-16 string below.
        val listOfEmoji = mutableListOf<Int>()

        listOfEmoji.add(0x1F601)
        listOfEmoji.add(0x1F602)
        listOfEmoji.add(0x1F603)
        listOfEmoji.add(0x1F604)
        listOfEmoji.add(0x1F605)
        listOfEmoji.add(0x1F606)
        listOfEmoji.add(0x1F609)
        listOfEmoji.add(0x1F60A)
        listOfEmoji.add(0x1F60B)
        listOfEmoji.add(0x1F60C)

        listOfEmoji.add(0x1F60D)
        listOfEmoji.add(0x1F60F)
        listOfEmoji.add(0x1F612)
        listOfEmoji.add(0x1F613)
        listOfEmoji.add(0x1F614)
        listOfEmoji.add(0x1F616)
        listOfEmoji.add(0x1F618)
        listOfEmoji.add(0x1F61A)
        listOfEmoji.add(0x1F61C)
        listOfEmoji.add(0x1F61D)

        listOfEmoji.add(0x1F61E)
        listOfEmoji.add(0x1F620)
        listOfEmoji.add(0x1F621)
        listOfEmoji.add(0x1F622)
        listOfEmoji.add(0x1F623)
        listOfEmoji.add(0x1F624)
        listOfEmoji.add(0x1F625)
        listOfEmoji.add(0x1F628)
        listOfEmoji.add(0x1F629)
        listOfEmoji.add(0x1F62A)
        listOfEmoji.add(0x1F62B)

        listOfEmoji.add(0x1F62D)
        listOfEmoji.add(0x1F630)
        listOfEmoji.add(0x1F631)
        listOfEmoji.add(0x1F632)
        listOfEmoji.add(0x1F633)
        listOfEmoji.add(0x1F635)
        listOfEmoji.add(0x1F637)
        listOfEmoji.add(0x1F638)
        listOfEmoji.add(0x1F639)
        listOfEmoji.add(0x1F63A)

        listOfEmoji.add(0x1F63B)
        listOfEmoji.add(0x1F63C)
        listOfEmoji.add(0x1F63D)
        listOfEmoji.add(0x1F63E)
        listOfEmoji.add(0x1F63F)
        listOfEmoji.add(0x1F640)
        listOfEmoji.add(0x1F645)
        listOfEmoji.add(0x1F646)
        listOfEmoji.add(0x1F647)
        listOfEmoji.add(0x1F648)

        listOfEmoji.add(0x1F649)
        listOfEmoji.add(0x1F64A)
        listOfEmoji.add(0x1F64B)
        listOfEmoji.add(0x1F64C)
        listOfEmoji.add(0x1F64D)
        listOfEmoji.add(0x1F64E)
        listOfEmoji.add(0x1F64F)

        // Each symbol is added with a leading space, so the text starts with a space and every
        // emoji takes three chars; with 58 code points the string is 174 chars long.
        listOfEmoji.forEach {
            val emojiSymbol = String(Character.toChars(it))
            emoji += " $emojiSymbol"
        }

        val spannable = SpannableStringBuilder(emoji)
        binding.titleText.text = spannable
        // The touch listener gets the same emoji string that is shown, so what it reads matches
        // the text on screen.
        binding.titleText.setOnTouchListener(EmojiTouchListener(binding, emoji, this))
        // Loads the current user's avatar, centre-cropped, into clearIcon.
        Glide.with(this).load(ApplicationState.instance
                .preferences
                .user
                .attributes.avatar)
                .centerCrop()
                .into(binding.clearIcon)

        // The adapter works on the view model's commentList, reports its actions to this fragment
        // and gets the owner flag, so what it shows and the list the view model keeps are the same
        // object.
        val adapterrr = PostCommentsAdapter(commentsViewModel.commentList, this, ApplicationState.instance.preferences.user, commentsViewModel.refreshing)
        binding.resultList.adapter = adapterrr

        binding.scrollView.setOnScrollChangeListener(CommentsScrollChangeListener(this))
        // The first page is requested before the observers are added; LiveData hands an observer
        // its latest value once the observer becomes active, so a result that arrives first is
        // still delivered.
        commentsViewModel.getCommentList(requireContext(), true, commentId)
        // Every observer is bound to viewLifecycleOwner and is therefore removed when the view is
        // destroyed.
        commentsViewModel.commentsLiveData.observe(viewLifecycleOwner, CommentsAppendObserver(this))
        commentsViewModel.newCommentLiveData.observe(viewLifecycleOwner, NewCommentObserver(this))
        commentsViewModel.newReplyLiveData.observe(viewLifecycleOwner, ReplyAddedObserver(this))
        commentsViewModel.replyListLiveData.observe(viewLifecycleOwner, PaginatedCommentsObserver(this))
        binding.hintText.setOnClickListener(CommentSubmitListener(this))
    }

    override fun onRemoveComment(id: Int) {
        // Only the view model's reply ids are cleared; id is not used.
        commentsViewModel.replyIds.clear()
    }

    override fun onHideReplies(position: Int) {
        // Opens the profile screen with position and with a source that depends on the content
        // type.
        startActivity(LandingContainer.createProfileIntent(requireContext(), true, position, source = getInteractionsSource()))
    }

    override fun isSameItem(userId: Int, position: Int): Boolean {
        return userSubscriptions.isSameItem(userId, position)
    }

    companion object {
        private const val NO_VALUE = 0

        @JvmStatic
        fun newInstance(contentType: String, commentId: Int, isOwner: Boolean, userPostId: Int): CommentsFragment {
            return CommentsFragment().also {
                it.arguments = Bundle().also { args ->
                    args.putInt("ID", commentId)
                    args.putString("TYPE", contentType)
                    args.putInt("USER_POST_ID", userPostId)
                    args.putBoolean("IS_OWNER", isOwner)
                }
            }
        }
    }

    fun getInteractionsSource(): String {
        // Maps the "TYPE" argument to a source string; any other value, including "null" for a
        // missing type, gives an empty string.
        return when (arguments?.getString("TYPE").toString()) {
            "POST" -> "interactions_post"
            "FBPLUS" -> "interactions_plus"
            "MISABEX" -> "interactions_flicks"
            else -> ""
        }
    }

    private val userSubscriptions = UserSubscribersAndSubscriptionsInterfaceImp()
}
