/*
 * Shows the users on stage in a RecyclerView and links each row to a love-sending animation and a
 * StageListener. Each full bind builds a new LovesAnimationManagerImp for the holder. Its
 * LoveClickCallback checks loveLimit and reaches back into this adapter through findUserPosition,
 * users and listener. A user flagged pendingSpeakingCircleUpdate gets a light bind that only fades
 * the speaking circle. setUsers, setUserMuted and the callback change users in place and send
 * targeted notifications, so the list and the notifications must stay in step.
 */
package app.animation.love

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.anim.fadeIn
import app.anim.fadeOutAndHide
import app.anim.hide
import app.anim.show
import androidx.databinding.DataBindingUtil
import app.databinding.LottieControlsBinding
import app.image.ImageLoader
import app.loves.animation.FeatureConfig
import app.loves.animation.LovesEvent
import com.selrevel.utils.LovesAnimation.LovesAnimationManager
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp
import java.util.concurrent.TimeUnit

/**
 * lovingUserId and loveLimit are read at bind time and on each love, so a change takes effect only
 * as rows are rebound or clicked.
 */
class StageAdapter(
    private val setupMasterModerator: IconProvider,
    var lovingUserId: Int?,
    var loveLimit: Int,
    val listener: StageListener?
): RecyclerView.Adapter<StageAdapter.StageViewHolder>() {

    /**
     * Supplies the badge drawable for role 1 users; role 2 uses a fixed moderator icon.
     */
    interface IconProvider {
        fun getModeratorIconRes(): Int
    }

    /**
     * onLoveSent and onLoveLimitReached are called from LoveClickCallback, not from this adapter's
     * own methods.
     */
    interface StageListener {
        fun onUserAvatarClicked(user: AgoraUser)
        fun onUserClicked2(user: AgoraUser)
        fun onLoveSent(userId: Int, amount: Int)
        fun onLoveLimitReached()
    }

    var loveStates = HashMap<Int, LovesEvent>()
    
    val users = mutableListOf<AgoraUser>()

    override fun getItemCount(): Int = users.size

    override fun onBindViewHolder(holder: StageViewHolder, position: Int) {
        val user = users[position]
        // When the flag is set, only the speaking circle fades in or out and the flag is cleared.
        // The rest of the row keeps what the last full bind set, and the next bind of this user is
        // a full one again.
        if(user.pendingSpeakingCircleUpdate) {
            if (user.isSpeaking && !user.isMuted) {
                holder.binding.apply {
                    backgroundImage.fadeIn(duration = 150)
                }
            } else {
                holder.binding.backgroundImage
                    .fadeOutAndHide(duration = 300)
            }
            user.pendingSpeakingCircleUpdate = false
        } else{
            holder.apply {
                binding.apply {
                    // A new manager is built on every full bind, so a recycled holder gets one
                    // made for the user now bound; its loveIndex starts from the user's id.
                    loveAnimationManager = LovesAnimationManagerImp(
                        closeButton, secondPanel, firstPanel, thirdPanel, rocketAnimation, arrayListOf(
                            loadingAnimation, heartAnimation, starAnimation, fireAnimation, clapAnimation
                        ),
                        FeatureConfig.FeatureRooms(), LoveClickCallback(this@StageAdapter, user, holder),
                        AnimationItemBridge(position, this@StageAdapter, holder),
                        loveIndex = user.id
                    )

                    // Uses the same emoji window as the audience rows: whole elapsed seconds 1 to
                    // 4 pass the range check, and the emoji plays for the rest of five seconds.
                    // For example, 3 s elapsed gives 2000 ms, and remaining 5 would give 0 ms.
                    val time = user.receivedEmoji.received
                    if (time > 0) {
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - time)
                        if (seconds.toFloat() in 0.1f..4.9f) {
                            val remaining =
                                TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - user.receivedEmoji.received)
                            with(binding) {
                                actionCard.visibility = View.VISIBLE
                                avatarImage.visibility = View.GONE
                            }
                            animateEmoji(
                                user.receivedEmoji.emoji,
                                rotationDuration = 0,
                                duration = if (remaining <= 5) (5 - remaining) * 1000 else 5000L,
                            )
                        }
                    }
                    counterText.text = if (user.isUsernameShowing || user.realname.isNullOrEmpty()) {
                        user.name
                    } else {
                        user.realname
                    }
                    ImageLoader.loadImage(avatarImage, itemView.context, user.avatar)
                    avatarImage.setOnClickListener { listener?.onUserAvatarClicked(user) }
                    actionCard.setOnClickListener { listener?.onUserClicked2(user) }
                    // Role 1 takes its icon from the IconProvider, role 2 uses the built-in
                    // moderator icon, and every other role hides the badge.
                    when (user.role) {
                        1 -> {
                            binding.badgeImage.show()
                            binding.badgeImage.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    setupMasterModerator.getModeratorIconRes()
                                )
                            )
                        }

                        2 -> {
                            binding.badgeImage.show()
                            binding.badgeImage.setImageDrawable(
                                ContextCompat.getDrawable(
                                    itemView.context,
                                    R.drawable.icon_moderator
                                )
                            )
                        }
                        else -> {
                            binding.badgeImage.hide()
                        }
                    }
                    // The toggle is saved on the user, so it survives rebinding.
                    counterText.setOnClickListener {
                        user.isUsernameShowing = !user.isUsernameShowing
                        counterText.text = if (user.isUsernameShowing || user.realname.isNullOrEmpty()) {
                            user.name
                        } else {
                            user.realname
                        }
                    }
                    if (user.isSpeaking && !user.isMuted) {
                        backgroundImage.fadeIn(duration = 150)
                    } else {
                        backgroundImage
                            .fadeOutAndHide(duration = 300)
                    }

                    // The row whose id equals lovingUserId gets no love button and no click
                    // listeners. Every other row is set up and shows the filled icon once isLoved
                    // is true.
                    val id = lovingUserId

                    if (id == null || id != user.id) {
                        loveAnimationManager.initAnimation()
                        closeButton.show()
                        closeButton.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                if (user.isLoved) {
                                    R.drawable.ic_small_love
                                } else {
                                    R.drawable.ic_room_love_unselected
                                }
                            )
                        )
                        loveAnimationManager.setupClickListeners()
                    } else {
                        closeButton.visibility = View.INVISIBLE
                    }
                    // A muted user shows shareButton and has the speaking circle set invisible,
                    // overriding the fade above.
                    shareButton.visibility = if (user.isMuted) {
                        backgroundImage.visibility = View.INVISIBLE
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StageViewHolder {
        return StageViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.user_stage_item, null, false)
        )
    }

    /**
     * loveAnimationManager is lateinit and is assigned only by a full bind, so reading it before
     * one throws UninitializedPropertyAccessException. LoveClickCallback reads and writes
     * loveIndex through its index property.
     */
    inner class StageViewHolder(var binding: LottieControlsBinding): RecyclerView.ViewHolder(binding.root) {

        var animating = false
        lateinit var loveAnimationManager: LovesAnimationManager
        var loveIndex = 0

        /**
         * Does the same flip as the audience holder, on toolbarLayout. It is skipped while
         * animating is true; otherwise it turns the layout 180 degrees on Y and passes the emoji
         * and timings to EmojiBurstRunnable and FlipStepRunnable.
         */
        fun animateEmoji(
            emoji: String,
            rotationDuration: Long = 1000,
            duration: Long = 5000,
            startDelay: Long = 1000
        ) {
            if (animating) return
            with(binding) {
                toolbarLayout.clearAnimation()
                toolbarLayout.animate()
                    .rotationY(180f)
                    .setInterpolator(BounceInterpolator())
                    .setDuration(rotationDuration)
                    .setStartDelay(0)
                    .withStartAction(EmojiBurstRunnable(this@StageViewHolder, binding, emoji, rotationDuration))
                    .withEndAction(FlipStepRunnable(binding, duration, startDelay, this@StageViewHolder))
                    .start()
            }

        }
    }

    /**
     * Returns the index of the first user with this id, or null when no user has it.
     */
    fun findUserPosition(userId: Int): Int? {
        val user = users.firstOrNull { it.id == userId } ?: return null
        return users.indexOf(user)
    }

    /**
     * Changes the stored flag and redraws that row; an unknown id does nothing.
     */
    fun setUserMuted(userId: Int, isMuted: Boolean) {
        val index = findUserPosition(userId)
        index?.let {
            users[it].isMuted = isMuted
            notifyItemChanged(index)
        }
    }

    /**
     * Unlike the audience adapter, this sends no trailing full refresh: a size change of exactly
     * one sends only an insert or remove notification. Both of those branches expect the added or
     * removed id to be found, or the !! throws. For example, old ids [4,7] and new [4,7,9] insert
     * id 9 at position 2.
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
                    val index = newData.indexOfFirst { it.id == this }.takeIf { it != -1 }
                    notifyItemInserted(index!!)
                }
            }
            // removed
            users.size - newData.size == 1 -> {
                with(oldIds.minus(newIds).firstOrNull()) {
                    val index = users.indexOfFirst { it.id == this }.takeIf { it != -1 }
                    users.clear()
                    users.addAll(newData)
                    notifyItemRemoved(index!!)
                }
            }
            // Any other change, including size changes of two or more, replaces the whole list.
            else -> {
                users.clear()
                users.addAll(newData)
                notifyDataSetChanged()
            }
        }
    }
}
