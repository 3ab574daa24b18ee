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

/**
 * Binds episodes, and for each one looks up its author in users by userId and its view count in
 * interactions by episode id. All three lists are held by reference, so callers must notify after
 * changing them.
 */
class EpisodeListAdapter(data: ArrayList<SyvoViaData>, users: ArrayList<User>, interactions: ArrayList<SyvoViaInteraction>, listener: EpisodeListener) : RecyclerView.Adapter<BaseViewHolder>() {
    var episodes: ArrayList<SyvoViaData>
    var users: ArrayList<User>
    var interactions: ArrayList<SyvoViaInteraction>
    private val listener: EpisodeListener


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
        return viewMode
    }

    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val episode: SyvoViaData = episodes[position]
        // Takes the first user whose userId matches the episode's author. It is null when none
        // match, and then the lock listeners are not attached.
        val user: User? = users.firstOrNull { it.userId == episode.attributes.userId }
        val findHolder = viewHolder as EpisodeViewHolder
        Glide.with(viewHolder.itemView.context)
                .load(episode.attributes.media.thumbnail.url)
                .l(R.drawable.image_placeholder)
                .into(findHolder.thumbnail)
        // Every entry in interactions is scanned, and the last entry matching the episode id sets
        // the text. A count of exactly 1 picks the singular string.
        for (interaction in interactions) {
            if (interaction.id == episode.id) {
                val text = if (interaction.attributes.views == 1) R.string.view else
                    R.string.views
                findHolder.viewsText.text = findHolder.viewsText.context.getString(text, interaction.attributes.views)
            }
        }
        // Author details come from the users whose userId matches the episode's author.
        for (profileUser in users) {
            if (profileUser.userId == episode.attributes.userId) {
                Glide.with(viewHolder.itemView.context).load(profileUser.attributes.avatar).c().into(findHolder.avatarImage)
                findHolder.usernameText.text = profileUser.attributes.userName
                // Investor is applied after verified, so the investor icon wins when both flags
                // are set. When neither is set, the badge is hidden instead of reset.
                if (profileUser.attributes.isVerified) {
                    findHolder.verifiedImage.setImageResource(R.drawable.ic_verified_user)
                }
                if (profileUser.attributes.isInvestor) {
                    findHolder.verifiedImage.setImageResource(R.drawable.ic_investor_user)
                }
                if (profileUser.attributes.isVerified || profileUser.attributes.isInvestor) {
                    findHolder.verifiedImage.setVisibility(View.VISIBLE)
                } else {
                    findHolder.verifiedImage.setVisibility(View.INVISIBLE)
                }
            }
        }
        findHolder.createdAtText.text = episode.attributes.createdAt
        val durationTotal: Int = episode.attributes.duration
        // Whole hours are dropped and each part is zero-padded, e.g. 3725 gives 3725 % 3600 = 125,
        // so mm = 2 and ss = 5, shown as "02 : 05".
        val mm: Int = (durationTotal % 3600) / 60
        val ss: Int = (durationTotal % 3600) % 60
        val minutes: String = Integer.toString(mm)
        val seconds: String = Integer.toString(ss)
        val output = (if (mm < 10) "0$mm" else minutes) + " : " + (if (ss < 10) "0$ss" else seconds)
        findHolder.durationText.text = (output)
        findHolder.nameText.text = episode.attributes.name
        for (interaction in interactions) {
            if (interaction.id == episode.id) {
                val text = if (interaction.attributes.views == 1) R.string.view else
                    R.string.views
                findHolder.viewsText.text = findHolder.viewsText.context.getString(text, interaction.attributes.views)
            }
        }
        findHolder.detailsButton.setOnClickListener(EpisodeDetailsClickListener(episode, this))
        val date = episode.attributes.createdAt
        // Replaces the raw createdAt text set earlier with a relative time from TimeUtils.
        findHolder.createdAtText.text = (TimeUtils.timeAgoFromString(date, false, viewHolder.itemView.context))
        if (java.lang.Boolean.valueOf(episode.attributes.isExclusive)) {
            findHolder.exclusiveBadge.show()
        } else {
            findHolder.exclusiveBadge.hide()
        }

        // The lock icon and label show only while the episode is not unlocked.
        if (!java.lang.Boolean.valueOf(episode.attributes.isUnlocked)) {
            findHolder.lockIcon.show()
            findHolder.lockLabel.show()
        } else {
            findHolder.lockIcon.hide()
            findHolder.lockLabel.hide()
        }
        if (user != null) {
           findHolder.lockIcon.setOnClickListener(EpisodeUnlockClickListener(this, user, episode))
           findHolder.lockLabel.setOnClickListener(UserEpisodeClickListener(this, user, episode))
        }
        findHolder.avatarImage.setOnClickListener(UserAvatarClickListener(this, episode))
        findHolder.usernameText.setOnClickListener(UsernameClickListener(this, episode))
    }


    /**
     * Sends the episode's author with the fixed value 2, the same call UserEpisodeClickListener
     * makes.
     */
    private class EpisodeUnlockClickListener internal constructor(private val adapter: EpisodeListAdapter, private val user: User, private val episode: SyvoViaData) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.listener.onUserClick(user, 2)
        }

    }

    private class UserEpisodeClickListener internal constructor(private val adapter: EpisodeListAdapter, private val user: User, private val episode: SyvoViaData) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.listener.onUserClick(user, 2)
        }

    }

    private class UserAvatarClickListener internal constructor(private val adapter: EpisodeListAdapter, private val episode: SyvoViaData) : View.OnClickListener {
        override fun onClick(view: View) {
        }

    }

    private class UsernameClickListener internal constructor(private val adapter: EpisodeListAdapter, private val episode: SyvoViaData) : View.OnClickListener {
        override fun onClick(view: View) {
        }

    }

    /**
     * Forwards the episode's id, name, description, duration and views, so the listener does not
     * need the adapter's lists.
     */
    private class EpisodeDetailsClickListener internal constructor(private val episode: SyvoViaData, private val adapter: EpisodeListAdapter) : View.OnClickListener {
        override fun onClick(view: View) {
            adapter.listener.onEpisodeDetails(episode.id, episode.attributes.name, episode.attributes.description,
                    episode.attributes.duration,
                    episode.attributes.views)
        }
    }

     interface EpisodeListener {
        fun onEpisodeSelected(episodeId: Int, position: Int)
        fun onEpisodeRemoved(episodeId: Int)
        fun onUserClick(user: User?, position: Int)
        fun onEpisodeDetails(episodeId: Int, name: String?, description: String?, duration: Int, views: Int)
    }

    /**
     * Return the size of the dataset (invoked by the layout manager)
     */
    override fun getItemCount(): Int {
        return episodes.size
    }

    init {
        episodes = data
        this.users = users
        this.interactions = interactions
        this.listener = listener
    }
}
