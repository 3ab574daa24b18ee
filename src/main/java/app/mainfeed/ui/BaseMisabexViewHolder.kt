/*
 * Base for feed rows that play media through an ExoPlayer and show a sound toggle. bindItem must
 * run first: it stores the item, moves the player listener from the previous player to the new
 * one, looks up the sound icon and registers for EventBus audio events. setupSoundButton then
 * applies the saved sound preference and wires the toggle. setSoundEnabled sets the player volume,
 * writes the shared preference and redraws the icon, so every holder reads and writes the same
 * setting.
 */
package app.mainfeed.ui

import app.anim.hide
import app.anim.show
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selrevel.R
import com.selrevel.refactor.model.data.api.dto.feed.FeedItemModel
import com.selrevel.ui.base.ApplicationState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.android.exoplayer2.ExoPlayer

abstract class BaseMisabexViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        const val DEFAULT_ID = 0
    }

    lateinit var postSound: ImageView
    lateinit var feedItemModel: FeedItemModel
    var player: ExoPlayer? = null
    var userMuted = false
    private var playerListener: PlayerEventListener? = null

    fun bindItem(feedItemModel: FeedItemModel, player: ExoPlayer) {
        this.feedItemModel = feedItemModel
        playerListener?.let { this.player?.removeListener(it) }
        this.player = player
        this.postSound = itemView.findViewById(R.id.post_sound)

        // The listener from the previous bind is removed above, so only one stays attached.
        this.player?.addListener(PlayerEventListener(this@BaseMisabexViewHolder).also { playerListener = it })

        // EventBus throws if an object is registered twice, so a holder that is bound again skips
        // registering.
        if (!EventBus.getDefault().isRegistered(this@BaseMisabexViewHolder)) {
            EventBus.getDefault().register(this@BaseMisabexViewHolder)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AudioStatusEvent) {
        // Off always applies; on is ignored while userMuted is set. For example, audioOn = true
        // with userMuted = true leaves the volume and icon unchanged.
        val enabled = when {
            event.audioOn.not() -> false
            userMuted -> return // Keep the sound off while the user has muted it
            else -> event.audioOn
        }
        setSoundEnabled(enabled = enabled)
    }

    abstract fun onPlaybackReady()

    fun setupSoundButton() {
        setSoundEnabled(enabled = ApplicationState.instance.preferences.isMediaSoundEnabled)
        if (feedItemModel.interactions.isUnlocked) {
            postSound.show()
        } else {
            postSound.hide()
        }
        postSound.setOnClickListener(
            VolumeToggleClickListener(this@BaseMisabexViewHolder)
        )
    }

    fun setSoundEnabled(enabled: Boolean) {
        player?.setVolume(if (enabled) 1f else 0f)
        ApplicationState.instance.preferences.setMediaSoundEnabled(enabled)
        // The icon is read from the preference after the write, so it matches the volume just set.
        postSound.setImageResource(
            if (ApplicationState.instance.preferences.isMediaSoundEnabled) R.drawable.ic_sound_on else R.drawable.ic_sound_off
        )
    }

}
