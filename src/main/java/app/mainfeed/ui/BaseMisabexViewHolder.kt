package app.mainfeed.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.anim.ViewAnimations
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.ui.base.ApplicationState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import t.q.a.c.q1

internal abstract class BaseMisabexViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var postSound: ImageView
    lateinit var feedItemModel: FeedItemModel
    var player: q1? = null
    var userMuted = false

    /**
     * Must run before setupSoundButton, which reads the lateinit feedItemModel and postSound.
     */
    fun bindItem(feedItemModel: FeedItemModel, player: q1) {
        this.feedItemModel = feedItemModel
        this.player = player
        this.postSound = itemView.findViewById(R.id.post_sound)

        // Every call adds another listener to the player.
        this.player?.P(PlayerEventListener(this@BaseMisabexViewHolder))

        // EventBus throws if the same subscriber registers twice, so rebinding checks first.
        if (!EventBus.getDefault().isRegistered(this@BaseMisabexViewHolder)) {
            EventBus.getDefault().register(this@BaseMisabexViewHolder)
        }
    }

    /**
     * Runs on the main thread because it changes the sound icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioStatusEvent) {
        val enabled = when {
            event.audioOn.not() -> false
            userMuted -> return // Keep the sound off while the user has muted it
            else -> event.audioOn
        }
        setSoundEnabled(enabled = enabled)
    }

    abstract fun onPlaybackReady()

    /**
     * The initial state comes from the shared setting, not from this holder.
     */
    fun setupSoundButton() {
        setSoundEnabled(enabled = ApplicationState.instance.getSettings().isSoundOn())
        if (feedItemModel.interactions.isUnlocked) {
            ViewAnimations.show(postSound)
        } else {
            ViewAnimations.hide(postSound)
        }
        postSound.setOnClickListener(
            VolumeToggleClickListener(
                holder = this@BaseMisabexViewHolder
            )
        )
    }

    /**
     * This writes the app-wide setting, so one holder's choice becomes the starting state for
     * every holder set up later.
     */
    fun setSoundEnabled(enabled: Boolean) {
        player?.setVolume(if (enabled) 1f else 0f)
        ApplicationState.instance.getSettings().setSoundOn(enabled)
        postSound.setImageResource(
            if (ApplicationState.instance.getSettings().isSoundOn()) R.drawable.ic_sound_on else R.drawable.ic_sound_off
        )
    }

}
