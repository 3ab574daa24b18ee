/*
 * Binds a list of episodes into RecyclerView rows. Each episode is joined with its author from
 * users and with its view count from interactions by matching ids. All three lists and the
 * listener come in through the constructor and are held by reference, so the caller's later
 * changes appear once the adapter is notified. onBindViewHolder fills in the thumbnail, author
 * details, duration, relative date and the exclusive and locked states. It then installs click
 * listeners that call back into EpisodeListener with ids taken from the bound episode.
 */
package app.post.adapter

import app.anim.hide
import app.anim.show
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.click.BaseViewHolder
import app.discover.click.EpisodeViewHolder
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.SyvoViaData
import com.selrevel.datasource.api.data.profile.SyvoViaInteraction
import com.selrevel.ui.utils.TimeUtils

class EpisodeListAdapter(data: ArrayList<SyvoViaData>, users: ArrayList<User>, interactions: ArrayList<SyvoViaInteraction>, listener: EpisodeListener) : RecyclerView.Adapter<BaseViewHolder>() {
    var episodes: ArrayList<SyvoViaData>
    var users: ArrayList<User>
    var interactions: ArrayList<SyvoViaInteraction>
    val listener: EpisodeListener


    /**
     * Create a new view-holder for the RecyclerView to use to display items of the given type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return EpisodeViewHolder.create(parent)
    }

    /**
     * Get the type of view that will be created by [onCreateViewHolder] for the given position.
     */
    override fun getItemViewType(position: Int): Int {
        val item: SyvoViaData = episodes[position]
        val viewMode = 0
        // Every position gets view type 0, so onCreateViewHolder ignores viewType and always
        // builds an EpisodeViewHolder.
        return viewMode
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val episode: SyvoViaData = episodes[position]
        // A linear search for the episode's author. It is null when no entry in users has that
        // userId, and that later decides whether the unlock and subscribe buttons get listeners.
        val user: User? = users.firstOrNull { it.userId == episode.attributes.userId }
        val findHolder = viewHolder as EpisodeViewHolder
        Glide.with(viewHolder.itemView.context)
                .load(episode.attributes.media.thumbnail.url)
                .placeholder(R.drawable.image_placeholder)
                .into(findHolder.image)
        for (interaction in interactions) {
            if (interaction.id == episode.id) {
                // Exactly one view picks the singular string and any other count, zero included,
                // picks the plural one. The count itself is passed as the format argument.
                val text = if (interaction.attributes.views == 1) R.string.view else
                    R.string.views
                findHolder.viewersText.text = findHolder.viewersText.context.getString(text, interaction.attributes.views)
            }
        }
        for (profileUser in users) {
            if (profileUser.userId == episode.attributes.userId) {
                Glide.with(viewHolder.itemView.context).load(profileUser.attributes.avatar).circleCrop().into(findHolder.profileImage)
                findHolder.usernameText.text = profileUser.attributes.userName
                if (profileUser.attributes.isVerified) {
                    findHolder.verificationImage.setImageResource(R.drawable.ic_verified_user)
                }
                // This is checked after the verified flag, so a user who is both verified and an
                // investor shows the investor icon.
                if (profileUser.attributes.isInvestor) {
                    findHolder.verificationImage.setImageResource(R.drawable.ic_investor_user)
                }
                // Visibility is set on both paths because a recycled holder may still carry a
                // badge from a row whose author had one.
                if (profileUser.attributes.isVerified || profileUser.attributes.isInvestor) {
                    findHolder.verificationImage.setVisibility(View.VISIBLE)
                } else {
                    findHolder.verificationImage.setVisibility(View.INVISIBLE)
                }
            }
        }
        findHolder.dateText.text = episode.attributes.createdAt
        val durationTotal: Int = episode.attributes.duration
        // Hours are dropped. For 3725 the modulo leaves 125, giving mm = 2 and ss = 5, shown as
        // "02 : 05". Values under 10 get a leading zero.
        val mm: Int = (durationTotal % 3600) / 60
        val ss: Int = (durationTotal % 3600) % 60
        val minutes: String = Integer.toString(mm)
        val seconds: String = Integer.toString(ss)
        val output = (if (mm < 10) "0$mm" else minutes) + " : " + (if (ss < 10) "0$ss" else seconds)
        findHolder.durationText.text = (output)
        findHolder.videoNameText.text = episode.attributes.name
        for (interaction in interactions) {
            if (interaction.id == episode.id) {
                val text = if (interaction.attributes.views == 1) R.string.view else
                    R.string.views
                findHolder.viewersText.text = findHolder.viewersText.context.getString(text, interaction.attributes.views)
            }
        }
        // A container tap reports the episode id and its author's id, taken from the episode, even
        // when that author is not found in users.
        findHolder.videoContainer.setOnClickListener(EpisodeDetailsClickListener(episode, this))
        val date = episode.attributes.createdAt
        // This relative time replaces the raw createdAt string set above, so only this text stays
        // on screen.
        findHolder.dateText.text = (TimeUtils.timeAgoFromString(date, false, viewHolder.itemView.context))
        if (java.lang.Boolean.valueOf(episode.attributes.isExclusive)) {
            findHolder.selrevelLogo.show()
        } else {
            findHolder.selrevelLogo.hide()
        }

        // The unlock and subscribe controls appear or disappear together, and they show only for
        // episodes not yet unlocked.
        if (!java.lang.Boolean.valueOf(episode.attributes.isUnlocked)) {
            findHolder.unlockButton.show()
            findHolder.subscribeButton.show()
        } else {
            findHolder.unlockButton.hide()
            findHolder.subscribeButton.hide()
        }
        // Listeners are cleared when the author is missing, so a recycled holder cannot keep
        // callbacks bound to another row's episode.
        if (user != null) {
           findHolder.unlockButton.setOnClickListener(EpisodeUnlockClickListener(this, user, episode))
           findHolder.subscribeButton.setOnClickListener(UserEpisodeClickListener(this, user, episode))
        } else {
           findHolder.unlockButton.setOnClickListener(null)
           findHolder.subscribeButton.setOnClickListener(null)
        }
        findHolder.profileImage.setOnClickListener(UserAvatarClickListener(this, episode))
        findHolder.usernameText.setOnClickListener(UsernameClickListener(this, episode))
    }


    /**
     * Asks to unlock the episode: its author and the loves it requires.
     */
    private class EpisodeUnlockClickListener internal constructor(private val adapter: EpisodeListAdapter, private val user: User, private val episode: SyvoViaData) : View.OnClickListener {
        override fun onClick(view: View) {
            // Passes requiredLoves as the loveCount argument, along with the author's id, name and
            // avatar and the episode id.
            adapter.listener.onEpisodeDetails(user.userId, user.attributes.userName, user.attributes.avatar, episode.id, episode.attributes.requiredLoves)
        }

    }

    private class UsernameClickListener internal constructor(private val adapter: EpisodeListAdapter, private val episode: SyvoViaData) : View.OnClickListener {
        override fun onClick(view: View) {
        }

    }

    /**
     * Opens the episode with its author's id, so the listener does not need the adapter's lists.
     */
    private class EpisodeDetailsClickListener internal constructor(private val episode: SyvoViaData, private val adapter: EpisodeListAdapter) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.listener.onEpisodeSelected(episode.id, episode.attributes.userId)
        }
    }

     /**
      * Callbacks implemented by the host. In this adapter, onEpisodeSelected comes from a
      * container tap and onEpisodeDetails comes from the unlock button.
      */
     interface EpisodeListener {
        fun onEpisodeSelected(episodeId: Int, userId: Int)
        fun onEpisodeRemoved(userId: Int)
        fun onUserClick(user: User, episodeId: Int)
        fun onEpisodeDetails(userId: Int, userName: String, avatar: String, episodeId: Int, loveCount: Int)
    }

    /**
     * Return the size of the dataset (invoked by the layout manager)
     */
    override fun getItemCount(): Int {
        return episodes.size
    }

    /**
     * Stores the caller's own list instances, not copies, so the adapter must be notified after
     * the caller mutates them.
     */
    init {
        episodes = data
        this.users = users
        this.interactions = interactions
        this.listener = listener
    }
}
