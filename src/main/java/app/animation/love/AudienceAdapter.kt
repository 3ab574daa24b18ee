/*
 * Lists audience members in a RecyclerView, one card per AgoraUser in users, and passes avatar,
 * card and raised-hand clicks to an optional AudienceListener. setUsers replaces the list and
 * notifies the view. updateRaisedHand and clearRaisedHand change one user's raisedHandId in place
 * and ask for a redraw. Binding replays a recent emoji through the holder's animateEmoji and lets
 * the subtitle switch between username and real name. raisedHandsEnabled is read only at bind
 * time.
 */
package app.animation.love

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import app.databinding.CardLayoutBinding
import app.image.ImageLoader
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import java.util.concurrent.TimeUnit

class AudienceAdapter(
    private val listener: AudienceListener? = null
): RecyclerView.Adapter<AudienceAdapter.AudienceViewHolder>() {

    /**
     * Row callbacks; the listener itself may be null, in which case clicks do nothing.
     */
    interface AudienceListener {
        fun onUserClicked(user: AgoraUser)
        fun onRaiseHandClicked(user: AgoraUser)
        fun onMuteClicked(user: AgoraUser)
    }

    var raisedHandsEnabled: Boolean = false

    /**
     * Matches by id and copies only raisedHandId onto the stored user, then redraws that one row;
     * an id not in the list gives index -1 and changes nothing.
     */
    fun updateRaisedHand(user: AgoraUser) {
        val index = users.indexOfFirst { it.id == user.id }
        val item = if(index < users.size && index != -1){
            users[index]
        } else{
            null
        }
        item?.let { i ->
            i.raisedHandId = user.raisedHandId
            notifyItemChanged(index)
        }
    }

    fun clearRaisedHand(userId: Int) {
        // Returns without change when no user has this id.
        val user = users.firstOrNull { it.id == userId } ?: return
        user.raisedHandId = null
        notifyDataSetChanged()
    }

    val users = mutableListOf<AgoraUser>()

    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: AudienceViewHolder, position: Int) {
        val user = users[position]
        holder.apply {
            binding.iconImage.setOnClickListener { listener?.onUserClicked(user) }
            binding.cardView.setOnClickListener { listener?.onUserClicked(user) }

            // Elapsed time is cut to whole seconds, so the 0.1..4.9 check passes only for 1 to 4
            // seconds. The emoji then plays for the rest of a five-second window: 2 s elapsed
            // gives (5 - 2) * 1000 = 3000 ms. A received value of 0 or less skips the emoji.
            val time = user.receivedEmoji.received
            if (time > 0) {
                val seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - user.receivedEmoji.received)
                if (seconds.toFloat() in 0.1f..4.9f) {
                    val remaining =
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - user.receivedEmoji.received)
                    with(binding) {
                        cardView.visibility = View.VISIBLE
                        iconImage.visibility = View.GONE
                    }
                    // A rotationDuration of 0 shows the flipped state at once instead of rotating
                    // over a second.
                    animateEmoji(
                        user.receivedEmoji.emoji,
                        rotationDuration = 0,
                        duration = if (remaining < 5) (5 - remaining) * 1000 else 5000L,
                    )
                }
            }

            // The real name appears only when it is non-empty and isUsernameShowing is false. The
            // click handler below saves the toggle on the user, so rebinding keeps it.
            binding.subtitleText.text = if (user.isUsernameShowing || user.realname.isNullOrEmpty()) {
                user.name
            } else {
                user.realname
            }
            binding.subtitleText.setOnClickListener {
                user.isUsernameShowing = !user.isUsernameShowing
                binding.subtitleText.text =
                    if (user.isUsernameShowing || user.realname.isNullOrEmpty()) {
                        user.name
                    } else {
                        user.realname
                    }
            }
            ImageLoader.loadImage(binding.iconImage, itemView.context, user.avatar)
            // INVISIBLE keeps the icon's space, so a card's layout does not shift when a hand is
            // raised or lowered.
            binding.logoImage.visibility = if (raisedHandsEnabled && user.raisedHandId != null) View.VISIBLE else View.INVISIBLE
            binding.logoImage.setOnClickListener { listener?.onRaiseHandClicked(user) }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudienceViewHolder {
        return AudienceViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.user_audience_item, null, false)
        )
    }

    inner class AudienceViewHolder(val binding: CardLayoutBinding): RecyclerView.ViewHolder(binding.root) {

        var animating = false

        /**
         * Returns at once while animating is true. Otherwise it cancels any running animation on
         * headerLayout and turns it 180 degrees on Y with a bounce over rotationDuration. The
         * start action gets this holder, the binding and the emoji, and the end action gets
         * duration and startDelay.
         */
        fun animateEmoji(
            emoji: String,
            rotationDuration: Long = 1000,
            duration: Long = 5000,
            startDelay: Long = 1000
        ) {
            if (animating) return
            with(binding) {
                headerLayout.clearAnimation()
                headerLayout.animate()
                    .rotationY(180f)
                    .setInterpolator(BounceInterpolator())
                    .setDuration(rotationDuration)
                    .setStartDelay(0)
                    .withStartAction(EmojiShowRunnable(this@AudienceViewHolder, binding, emoji, rotationDuration))
                    .withEndAction(FlipAnimator(binding, duration, startDelay, this@AudienceViewHolder))
                    .start()
            }

        }
    }

    /**
     * Detects a single insertion or removal by comparing id lists and sends that item
     * notification, then always calls notifyDataSetChanged as well. For example, old ids [1,2,3]
     * and new [1,3] take the removal branch, which finds id 2 at old index 1.
     */
    fun setUsers(newData: List<AgoraUser>) {
        val newIds = newData.map { it.id }
        val oldIds = users.map { it.id }

        val diff = newData.size - users.size
        when {
            // new added
            diff == 1 -> {
                with(newIds.minus(oldIds).firstOrNull()) {
                    users.clear()
                    users.addAll(newData)
                    newData.indexOfFirst { it.id == this }.takeIf { it != -1 }?.let {
                        notifyItemInserted(it)
                    }
                }
            }
            // removed
            users.size - newData.size == 1 -> {
                with(oldIds.minus(newIds).firstOrNull()) {
                    // The position has to come from the old list, before it is cleared.
                    val index = users.indexOfFirst { it.id == this }.takeIf { it != -1 }
                    users.clear()
                    users.addAll(newData)
                    index?.let {
                        notifyItemRemoved(it)
                    }
                }
            }
            // Any other change replaces the whole list; the full refresh below redraws it.
            else -> {
                users.clear()
                users.addAll(newData)
            }
        }
        notifyDataSetChanged()
    }
}
