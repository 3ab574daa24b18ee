package app.post.adapter

import app.anim.hide
import app.anim.show
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.discover.click.CommentViewHolder
import app.main.post.getTextWithHashtagsAndUsernames
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.databinding.PostCommentViewItemBinding
import com.selrevel.model.PostInteraction

/**
 * Binds comment and reply rows from items. allowPinning shows the pin controls on top-level
 * comments and the delete icon on every row.
 */
class PostCommentsAdapter(
    var items: ArrayList<PostInteraction>,
    var listener: CommentActionsListener,
    var currentUser: User,
    val allowPinning: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val textLinker = ViewBinderHelper()

    init {
        textLinker.setOpenOnlyOne(true)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LayoutInflater.from(parent.context).inflate(R.layout.post_comment_view_item, parent, false)
        val binding: PostCommentViewItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.post_comment_view_item,
            parent,
            false
        )
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val commentHolder: CommentViewHolder = holder as CommentViewHolder
        // Holders are never reused, so each bound row keeps the listeners, and the position they
        // capture, that were set for it.
        commentHolder.setIsRecyclable(false)
        val interaction: PostInteraction = items.get(position)


        // Setup swipe for commenter rows first.
        textLinker.bind(
            commentHolder!!.swipeLayout!!, interaction.commentId.toString()
        )
        // Set the avatar.
        Glide.with(commentHolder.itemView.context)
            .load(interaction.avatar)
            .centerCrop()
            .into(commentHolder.userImage!!)

        // Set the avatar click listener when the comment has a user.
        if (interaction.userId != 0) {
            // With userId 0 no listener is set. Because holders are not recycled, no listener from
            // another row can linger.
            commentHolder.userImage.setOnClickListener(CommentUserClickListener(this,interaction))
        }

        // Set the name.
        commentHolder.usernameView.userName = interaction.userName
        // Set the verified badge.
        commentHolder.usernameView.verified = interaction.verified
        // Set the verified investor badge.
        commentHolder.usernameView.investor = interaction.investor
        // Set the subscribe badge.
        commentHolder.usernameView.subscribed = listener!!.isSubscribed(
            interaction.userId,
            -1
        )

        // Set the user comment.
        commentHolder.postUsername!!.setText(
            getTextWithHashtagsAndUsernames(
                interaction.userComment,
                androidx.core.content.ContextCompat.getColor(
                    commentHolder.itemView.context,
                    R.color.color_links_mentions
                ),
                { listener.onLinkClick(it) }, { listener.onMentionClick(it) }
            )
        )

        // Setup comment text as clickable and linkable.
        commentHolder.postUsername!!.setMovementMethod(LinkMovementMethod.getInstance())
        commentHolder.replyText!!.setOnClickListener(
            CommentReplyClickListener(this, interaction)
        )
        // Set the reply separator if its a reply.
        if (interaction.isComment) {
            // Top-level comments (isComment()) hide the separator, and replies show it.
            commentHolder.replySeparator!!.setVisibility(View.GONE)
        } else {
            commentHolder.replySeparator!!.setVisibility(View.VISIBLE)
        }


        // Set the heartIcon state.
        commentHolder.loveImage.setImageResource(if (interaction.isLoved) R.drawable.ic_love else R.drawable.ic_post_heart)
        // Set the love listener.
        commentHolder.loveImage.setOnClickListener(
            CommentMoreClickListener(this, interaction, commentHolder)
        )

        // Show the reply toggle if  the comment has replies.
        if (interaction.repliesTotal > 0) {
            if (interaction.isComment) {
                // Make the replies text visible.
                commentHolder.replyLeftText!!.setVisibility(View.VISIBLE)
                val hideRepliesText: CharSequence =
                    commentHolder.container!!.context.getText(R.string.comments_hide_replies)
                val viewRepliesText: CharSequence =
                    commentHolder.container!!.context.getText(R.string.comments_view)
                val _repliesText: CharSequence =
                    commentHolder.container!!.context.getText(R.string.comments_previous_replies)
                // Singular only when repliesTotal is exactly 1; 0 or 2+ use the plural.
                val repliesText: CharSequence =
                    if (interaction.repliesTotal == 1) commentHolder.container.context.getText(
                        R.string.comments_reply
                    ) else commentHolder.container.context.getText(R.string.comments_replies)
                var replyLabel: String
                // Example with repliesQty 3 equal to repliesTotal 3: comments_view + " 3 " +
                // comments_replies. With 2 of 5: comments_view + " 2 " +
                // comments_previous_replies. With repliesQty 0 the label becomes "- " +
                // comments_hide_replies.
                if (interaction.repliesQty > 0) {
                    val toggleText: StringBuilder?
                    if (interaction.repliesQty > 0 && interaction.repliesQty == interaction.repliesTotal) {
                        toggleText = StringBuilder()
                        toggleText.append(viewRepliesText)
                        toggleText.append(' ')
                        toggleText.append(interaction.repliesQty)
                        toggleText.append(' ')
                        toggleText.append(repliesText)
                    } else {
                        toggleText = StringBuilder()
                        toggleText.append(viewRepliesText)
                        toggleText.append(' ')
                        toggleText.append(interaction.repliesQty)
                        toggleText.append(' ')
                        toggleText.append(_repliesText)
                    }
                    replyLabel = toggleText.toString()
                } else {
                    replyLabel = "- " + hideRepliesText
                }
                commentHolder.replyLeftText!!.setText(replyLabel)
                // Set toggle listener.
                commentHolder.replyLeftText!!.setOnClickListener(
                    CommentRepliesToggleClickListener(interaction, this, position)
                )
            } else {
                // Hide the reply left text in replies.
                commentHolder.replyLeftText!!.setVisibility(View.GONE)
            }
        } else {
            commentHolder.replyLeftText!!.setVisibility(View.GONE)
        }


        // Set the post created at.
        if (interaction.createdAt.length > 0) {
            commentHolder.postTime!!.setText(interaction.createdAt)
            // Show the row.
            // Set the loves qty.
            commentHolder.lovesQty!!.setText(interaction.lovesCount.toString())
            // Pick love singular/plura language.
            val lvsText: String =
                commentHolder.postUsername!!.resources.getString(if (interaction.lovesCount == 1) R.string.love_tag else R.string.loves_tag)
            // Set the loves title.
            commentHolder.lovesTitle!!.setText(lvsText)
            // Show the comments info if available.
            commentHolder.infoContainer!!.setVisibility(View.VISIBLE)
            // Show the heart image in active.
            commentHolder.loveImage.setVisibility(View.VISIBLE)
            // Hide the divider.
            commentHolder.divider!!.setVisibility(View.GONE)
            // Hide the divider spacer.
            commentHolder.dividerSpacer!!.setVisibility(View.GONE)
        } else {
            // Hide the comments info.
            commentHolder.infoContainer!!.setVisibility(View.GONE)
            // Show the divider.
            commentHolder.divider!!.setVisibility(View.VISIBLE)
            // Hide the heart image in active.
            commentHolder.loveImage.setVisibility(View.GONE)
            // Show the divider since it should be the only content of the row.
            commentHolder.divider!!.visibility = View.VISIBLE
            // Show the divider spacer.
            commentHolder.dividerSpacer!!.setVisibility(View.VISIBLE)
        }

        // Show/hide delete icon based on ownership.
        if (currentUser.attributes.id == interaction.userId || allowPinning) {
            // Show the delete icon.
            commentHolder.deleteImage.setVisibility(View.VISIBLE)
            commentHolder.deleteImage.setOnClickListener(CommentDeleteClickListener(this,interaction,position))
        } else {
            // Hide the delete icon.
            commentHolder.deleteImage.setVisibility(View.GONE)
        }


        // Show/hide report icon based on ownership.
        val imageView: ImageView = commentHolder.reportImage
        // Hidden only on the current user's own comments, yet the listener below is set in both
        // cases.
        if (currentUser.attributes.id == interaction.userId) {
            // Hide the report icon.
            imageView.hide()
        } else {
            // Show the report icon.
            imageView.show()
        }
        // Set the report icon click listener.
        imageView.setOnClickListener(CommentLikeClickListener(this, interaction))

        // Show/hide pin icon based on ownership.
        val pinImage: ImageView = commentHolder.pinImage
        // Visible only on top-level comments with allowPinning, but a pin listener is attached
        // either way.
        pinImage.visibility = if (allowPinning && interaction.isComment) View.VISIBLE else View.GONE
        // Set pin listener.
        if (interaction.isPinned) {
            // Show pined icon.
            commentHolder.pinnedImage.visibility = View.VISIBLE
            // Set the delete pin icon.
            pinImage.setImageResource(R.drawable.ic_icon_delete_pin)
            // Set pin listener
            pinImage.setOnClickListener(
                CommentLoadRepliesClickListener(
                    this,
                    interaction,
                    items,
                    position
                )
            )
        } else {
            commentHolder.pinnedImage.setVisibility(View.GONE)
            // Set the pin icon.
            pinImage.setImageResource(R.drawable.ic_pin)
            // Set pin listener
            pinImage.setOnClickListener(
                CommentLoadMoreRepliesClickListener(
                    this,
                    interaction,
                    items,
                    position
                )
            )
        }

        // Setup comment more options for show quick overview of options.
        commentHolder.replyExtraImage.setOnClickListener(
            CommentReportClickListener(this, interaction, position)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Row callbacks. Positions passed are adapter positions as of the last bind.
     */
    interface CommentActionsListener {
        fun onUserClick(userId: Int, position: Int)
        fun onRemoveComment(position: Int)
        fun onShowReplies(position: Int, onComplete: () -> Unit)
        fun onHideReplies(position: Int)
        fun onLoveChanged(commentId: Int, status: Int, position: Int)
        fun isSubscribed(userId: Int, position: Int): Boolean
        fun onDeleteComment(commentId: Int, position: Int)
        fun onReply(id: Int, reply: String, position: Int)
        fun onMentionClick(username: String)
        fun onLinkClick(url: String)
        fun onPinChanged(commentId: Int, active: Boolean, linkOff: (Int) -> Unit)
    }
}
