/*
 * Shows live-stream comments, each bound to its author, found by user id in a separate list of
 * users. The adapter's add, remove and pin methods keep a pinned comment at position 0 and refresh
 * the list. Long presses and avatar taps go to small listener classes, and showCommentMenu builds
 * a pop-up whose items depend on a role code. Rows also show verified, investor and subscribed
 * badges, the last one decided partly through CommentUserCallbacks.
 */
package app.live.adapters

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.show
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.refactor.model.data.api.dto.live.CommentsLiveData
import com.selrevel.ui.base.ApplicationState
import java.util.Collections

class LiveCommentsAdapter(
    val data: ArrayList<CommentsLiveData>,
    val included: ArrayList<User>,
    val listener: CommentActionListener,
    val isModerator: Boolean,
    val context: Context,
    val callbacks: CommentUserCallbacks
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read once when the adapter is built, from the stored preferences' user id.
     */
    val userRole = ApplicationState.instance.preferences.user.userId

    /**
     * New comments go to the top but stay below a pinned comment: with [P(pinned), A], adding X
     * gives [P, X, A]. The author is appended to included, whose order doesn't matter because
     * binding searches it by id.
     */
    fun addComment(dataToAdd: CommentsLiveData, includedToAdd: User) {

        var indexToAdd = 0

        if (data.size > 0 && data.first().attributes.isPinned) {
            indexToAdd = 1
        }

        data.add(indexToAdd, dataToAdd)
        included.add(includedToAdd)
        notifyDataSetChanged()
    }

    /**
     * Appends a batch at the end, below existing comments, with no pin check; authors are appended
     * the same way.
     */
    fun addComments(dataToAdd: ArrayList<CommentsLiveData>, includedToAdd: ArrayList<User>) {
        data.addAll(dataToAdd)
        included.addAll(includedToAdd)
        notifyDataSetChanged()
    }

    /**
     * Removes only the first comment with the same id, then stops; its author entry stays in
     * included.
     */
    fun removeComment(dataToRemove: CommentsLiveData) {
        for (item in data.withIndex()) {
            if (item.value.id == dataToRemove.id) {
                data.removeAt(item.index)
                notifyItemRemoved(item.index)
                return
            }
        }
    }

    /**
     * Moves the matching comment to index 0 and pins it while unpinning all others. Example:
     * pinning C in [A, B, C] unpins A and B, then swaps indexes 2 and 0, giving [C, B, A] with
     * only C pinned. If no id matches, every comment ends up unpinned.
     */
    fun pinComment(dataToEdit: CommentsLiveData) {

        for (mutable in data.withIndex()) {
            if (mutable.value.id == dataToEdit.id) {
                Collections.swap(data, mutable.index, 0)
                mutable.value.attributes.isPinned = true
                notifyDataSetChanged()
            } else {
                data[mutable.index].attributes.isPinned = false
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Clears the pin flag on every comment without reordering, so the formerly pinned comment
     * stays put but no longer holds position 0 in addComment.
     */
    fun unpinAll(dataToEdit: CommentsLiveData) {
        for (c in data) {
            c.attributes.isPinned = false
            notifyDataSetChanged()
        }
    }

    /**
     * Builds the long-press pop-up for one comment; clicks go to CommentMenuClickListener with the
     * comment id, row position and author id.
     */
    fun showCommentMenu(
        context: Context,
        view: View,
        role: Int,
        commentId: Int,
        userId: Int,
        position: Int
    ) {
        val popupMenu = PopupMenu(context, view)
        popupMenu.menuInflater.inflate(R.menu.live_comment_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(
            CommentMenuClickListener(
                this,
                commentId,
                position,
                userId
            )
        )

        // Role 2 loses unpin; 3 loses unpin and kick; 4 loses pin; 5 loses pin and kick; 1 loses
        // all three; any other role keeps the full menu.
        when (role) {
            2 -> {
                popupMenu.menu.removeItem(R.id.live_menu_unpin_comment)
            }
            3 -> {
                popupMenu.menu.removeItem(R.id.live_menu_unpin_comment)
                popupMenu.menu.removeItem(R.id.live_menu_kick_user)
            }
            4 -> {
                popupMenu.menu.removeItem(R.id.live_menu_pin_comment)
            }
            5 -> {
                popupMenu.menu.removeItem(R.id.live_menu_pin_comment)
                popupMenu.menu.removeItem(R.id.live_menu_kick_user)
            }
            1 -> {
                popupMenu.menu.removeItem(R.id.live_menu_pin_comment)
                popupMenu.menu.removeItem(R.id.live_menu_unpin_comment)
                popupMenu.menu.removeItem(R.id.live_menu_kick_user)
            }
        }

        // PopupMenu.setForceShowIcon is public only from API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupMenu.setForceShowIcon(true)
        } else {
            // Before API 29 icons are forced through the internal popup helper
            try {
                // Looks for the field named mPopup and calls setForceShowIcon(true) on the object
                // it holds; any reflective failure is printed and the menu still opens.
                val fields = popupMenu.javaClass.declaredFields
                for (field in fields) {
                    if ("mPopup" == field.name) {
                        field.isAccessible = true
                        val menuPopupHelper = field[popupMenu]
                        val classPopupHelper =
                            Class.forName(menuPopupHelper.javaClass.name)
                        val setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon",
                            Boolean::class.javaPrimitiveType
                        )
                        setForceIcons.invoke(menuPopupHelper, true)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        popupMenu.show()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.live_comment_item, parent, false)
        return CommentViewHolder(v)
    }

    /**
     * Each included entry whose id matches the comment's author sets name, avatar and avatar
     * click; with duplicate entries the last match wins.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as CommentViewHolder
        val comment = data[position]

        for (u in included) {
            if (u.userId == comment.attributes.userId) {
                holder.name.text = "@${u.attributes.userName}"
                Glide.with(holder.itemView.context)
                    .load(u.attributes.avatar)
                    .centerCrop()
                    .into(holder.avatar)

                holder.avatar.setOnClickListener(CommentClickListener(this, comment))
            }
        }

        holder.comment.text = comment.attributes.comment

        if (comment.attributes.isPinned) {
            holder.pinIcon.visibility = View.VISIBLE
        } else {
            holder.pinIcon.visibility = View.GONE
        }

        for (u in included) {
            if (u.userId == comment.attributes.userId) {
                // Investor is checked after verified, so a user who is both shows the investor
                // icon.
                if (u.attributes.isVerified) {
                    holder.verifiedIcon.setImageResource(R.drawable.ic_verified_user)
                }

                if (u.attributes.isInvestor) {
                    holder.verifiedIcon.setImageResource(R.drawable.ic_investor_user)
                }

                // The subscribed badge shows when the author is followed per callbacks or flagged
                // subscribed, and hides only when neither holds.
                if (!callbacks.isFollowedUser(u.userId) && !u.attributes.subscribed) {
                    holder.subscribedIcon.hide()
                } else {
                    holder.subscribedIcon.show()
                }

                if (u.attributes.isInvestor || u.attributes.isVerified) {
                    holder.verifiedIcon.visibility = View.VISIBLE
                } else {
                    holder.verifiedIcon.visibility = View.GONE
                }
            }
        }

        // The position is captured at bind time and passed to the long-click listener.
        holder.container.setOnLongClickListener(CommentLongClickListener(this, comment, position))
    }

    /**
     * Looks each child view up once per inflated row.
     */
    class CommentViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        val container: ConstraintLayout = itemView.findViewById(R.id.live_comment_container)
        val name: TextView = itemView.findViewById(R.id.live_comment_name)
        val avatar: ImageView = itemView.findViewById(R.id.live_comment_avatar)
        val comment: TextView = itemView.findViewById(R.id.live_comment_comment)
        val pinIcon: ImageView = itemView.findViewById(R.id.live_comment_pin)
        val verifiedIcon: ImageView = itemView.findViewById(R.id.live_comment_verified)
        val subscribedIcon: ImageView = itemView.findViewById(R.id.live_comment_subscribed)

    }

    interface CommentActionListener {
        fun onKickUser(userId: Int)
        fun onPinChanged(commentId: Int, pinned: Boolean)
        fun onUnpinComment(position: Int)
        fun onMenuChoice(commentId: Int, position: Int)
    }

}
