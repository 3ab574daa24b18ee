/*
 * Shows a post's comments in a full-height bottom sheet and lets the user write, reply to, like,
 * react to, delete and report comments. The sheet relays user actions to CommentsViewModel, which
 * holds the comment list and the reply and reaction state. Observers on the view model's LiveData
 * redraw the list when comments load or change. The RecyclerView adapter gets the view model's own
 * comments list, so redraws show whatever the view model has put in it. Scrolling near the end of
 * the list asks for the next page.
 */
package com.selrevel.ui.postcomments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.databinding.CommentsBottomSheetBinding
import com.selrevel.refactor.comments.CommentsViewModel
import com.selrevel.refactor.selrevel.report.ReportActivity
import com.selrevel.refactor.hashtag.HashtagExplorerActivity
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.landing.view.LandingContainer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CommentReaction
import unnamed.CommentsAdapter
import unnamed.EmojiAdapter
import unnamed.EmojiConverter

@AndroidEntryPoint
class CommentsBottomSheet(
    private val type: String,
    private val postId: Int,
    private val enableComments: Boolean
) : BottomSheetDialogFragment(), CommentsAdapter.Listener {

    private lateinit var binding: CommentsBottomSheetBinding
    private val viewModel: CommentsViewModel by viewModels()
    /**
     * Emoji code values for the emoji row; a tapped value is turned back into text by
     * EmojiConverter.toEmoji and appended to the comment field.
     */
    private val emojiCodes: ArrayList<Int> = EmojiConverter.listThumbsEmojis()

    private val emojiListener = object : EmojiAdapter.Listener {
        override fun onEmojiTapped(codeValue: Int) {
            val emoji = EmojiConverter.toEmoji(codeValue)
            binding.commentText.text?.append(emoji)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate, ahead of the dialog being built in
        // onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet is set to expanded at once, and again on show after the sheet container is
        // stretched to MATCH_PARENT height.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            dialog.behavior.isFitToContents = true
            val parentLayout =
                bottomSheetDialog.findViewById<View>(
                    R.id.design_bottom_sheet
                )
            parentLayout?.let { parent ->
                val behavior = BottomSheetBehavior.from(parent)
                val layoutParams = parent.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                parent.layoutParams = layoutParams
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CommentsBottomSheetBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    // Interaction key handed to the landing screen, derived from the TYPE argument
    private val interactionsKey: String
        get() {
            // A missing TYPE argument gives null, which toString turns into the text "null"; that
            // matches no case and yields the empty key.
            val type = arguments?.getString("TYPE").toString()
            when (type) {
                "POST" -> return "interactions_post"
                "FBPLUS" -> return "interactions_plus"
                "MISABEX" -> return "interactions_flicks"
            }
            return ""
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preview text from the view model is written back into the field only when comments are
        // enabled.
        viewModel.previewCommentLiveData.observe(viewLifecycleOwner) {
            if (viewModel.enableComments) {
                binding.commentText.setText(it)
            }
        }

        viewModel.isItemUpdated.observe(viewLifecycleOwner) {
            binding.rvComments.adapter?.notifyDataSetChanged()
        }
        // Notifies the adapter once for each loaded comment whose id matches the emitted id; with
        // no match, nothing is redrawn.
        viewModel.isLike.observe(viewLifecycleOwner) { id ->
            viewModel.comments
                .filter { it.id?.toInt() == id }
                .forEach {
                    binding.rvComments.adapter?.notifyDataSetChanged()
                }
        }
        viewModel.commentsLoaded.observe(viewLifecycleOwner) {
            binding.rvComments.adapter?.notifyDataSetChanged()
        }

        // The current user's avatar and user name fill the avatar view and the input hint.
        val currentUserProfile = ApplicationState.userDataManager.content.currentUser().profile
        Glide.with(this)
            .load(currentUserProfile.avatar)
            .l(R.drawable.ic_placeholder_profile)
            .h(R.drawable.ic_placeholder_profile)
            .c()
            .into(binding.ivAvatar)
        binding.commentText.hint = getString(R.string.comments_hint_text, currentUserProfile.userName)
        viewModel.enableComments = enableComments
        // Maps the lowercase constructor type to the uppercase type the view model uses, for
        // example "plus" to "FBPLUS"; any other value gives an empty type.
        viewModel.type = when (type) {
            "misabex" -> "MISABEX"
            "plus" -> "FBPLUS"
            "post" -> "POST"
            "livestream" -> "LIVESTREAM"
            else -> ""
        }

        binding.rvEmojis.adapter = EmojiAdapter(emojiCodes, emojiListener)

        val adapter = CommentsAdapter(
            viewModel.comments,
            this,
            ApplicationState.userDataManager.content.currentUser(),
            viewModel.enableComments,
            Glide.with(this)
        )

        binding.rvComments.adapter = adapter
        // Paging rule: with 20 comments loaded, a last fully visible position of 15 passes 15 >=
        // 20 - 5 and loads the next page. The third argument is true only when position 19, the
        // last row, is fully visible. No request is made while a load is running or after the last
        // page.
        binding.rvComments.setOnScrollChangeListener { _, _, _, _, _ ->
            val lastVisibleItemPosition =
                (binding.rvComments.layoutManager as LinearLayoutManager?)?.findLastCompletelyVisibleItemPosition()
                    ?: 0

            if (!viewModel.isLoading && !viewModel.isLastPage) {
                if ((lastVisibleItemPosition ?: 0) >= (viewModel.comments.size - 5)) {
                    viewModel.getNextPageComment(
                        requireContext(),
                        postId,
                        lastVisibleItemPosition >= viewModel.comments.size - 1
                    )
                }
            }
        }

        // Loads the first page as soon as the view is ready.
        viewModel.getNextPageComment(requireContext(), postId, true)

        binding.replyClose.setOnClickListener {
            hideReplyBox()
        }

        binding.commentText.doAfterTextChanged {
            // Every edit, including emoji appends and reply prefills, is pushed to the view model
            // as the preview.
            viewModel.onPreviewUpdate(binding.commentText.text.toString())
        }

        binding.tvSend.setOnClickListener {
            // Sets isLike to 0, which fires the isLike observer, before the comment is created.
            viewModel.isLike.value = 0
            viewModel.createComment(postId)
        }

        binding.ivBackArrow.setOnClickListener {
            dismiss()
        }
    }

    override fun onUsernameClicked(username: String) {
        // The first value the profile LiveData emits hides the keyboard and detaches the
        // observer; the value itself is not used.
        val profileLive = viewModel.getProfileLive(username)
        profileLive.observe(viewLifecycleOwner, object : Observer<Any?> {
            override fun onChanged(value: Any?) {
                profileLive.removeObserver(this)
                hideKeyboard()
            }
        })
    }

    override fun onHashtagClicked(tagName: String) {
        startActivity(HashtagExplorerActivity.newIntent(requireContext(), tagName))
    }

    @SuppressLint("SetTextI18n")
    override fun onReplyClicked(commentId: Int, replyId: Int, userName: String) {
        // Forces the soft keyboard open so the user can type the reply right away.
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        binding.commentText.requestFocus()
        // Prefills the mention and moves the cursor to its end so the reply text follows it.
        binding.commentText.setText("@$userName ")
        binding.commentText.setSelection(binding.commentText.text.length)
        binding.replyContainer.visibility = View.VISIBLE
        binding.replyText.text = getString(R.string.replying_to, userName)
        // The view model keeps the comment id and the reply id as the reply target; hideReplyBox
        // later resets only parentIdWhenReply to 0.
        viewModel.parentIdWhenReply.value = commentId
        viewModel.parentId.value = replyId
    }

    override fun onCommentLongPressed(position: Int): Boolean {
        // Returning false reports the long press as not handled.
        return false
    }

    override fun onCommentDeleted(commentId: Int, replyId: Int) {
        viewModel.deleteComment(commentId)
        Toast.makeText(requireContext(), getString(R.string.comment_was_deleted), Toast.LENGTH_SHORT).show()
    }

    override fun onClearRequested() {
        // Empties only the view model's cachedComments.
        viewModel.cachedComments.clear()
    }

    override fun onLikeToggled(
        commentId: Int,
        isLike: Boolean,
        callback: (Int) -> Unit
    ) {
        viewModel.likeComment(
            commentId,
            if (isLike) 1 else 0,
            callback
        )
    }

    override fun onReactionSelected(commentId: Int, reaction: CommentReaction) {
        // The whole list is redrawn when the view model calls back after the reaction.
        viewModel.comment(commentId, reaction) {
            binding.rvComments.adapter?.notifyDataSetChanged()
        }
    }

    override fun onReactionRemoved(commentId: Int, reactionId: Int, postId: Int) {
        // The comment id and the reaction id are stored on the view model before
        // removeCommentReaction is called.
        viewModel.parentIdWhenReply.value = commentId
        viewModel.isRemove.value = reactionId
        viewModel.removeCommentReaction(requireContext(), commentId, postId)
    }

    override fun onLandingRequested(landingId: Int) {
        startActivity(
            LandingContainer.newIntent(
                requireContext(),
                showBack = true,
                landingId = landingId,
                interactionKey = interactionsKey
            )
        )
    }

    override fun onReportRequested(commentId: Int) {
        startActivity(ReportActivity.createIntent(requireContext(), commentId, "comment_report"))
    }

    fun hideKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the activity's currently focused view; with no focus the token passed is null.
        val view = requireActivity().currentFocus
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun hideReplyBox() {
        // Hides the reply banner and sets the reply parent id to 0.
        binding.replyContainer.visibility = View.GONE
        viewModel.parentIdWhenReply.value = 0
    }
}
