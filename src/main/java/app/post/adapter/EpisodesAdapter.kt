/*
 * Fills a RecyclerView with one EpisodeViewHolder row per entry of episodes. Each bind combines
 * the episode at its position, the first User of users (avatar, name, badge) and any
 * SyvoViaInteraction whose id equals the episode id (view count). Taps are forwarded to the
 * ViewCallback, with the episode id where one applies, and binding the third-from-last row calls
 * onReset. The three lists are public vars read afresh on every bind, and no notify call is made
 * here.
 */
package app.post.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anim.hide
import app.anim.show
import app.discover.click.BaseViewHolder
import app.discover.click.EpisodeViewHolder
import app.syvovia.observe.ViewCallback
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.SyvoViaData
import com.selrevel.datasource.api.data.profile.SyvoViaInteraction
import com.selrevel.ui.utils.TimeUtils
import java.util.Locale

class EpisodesAdapter(
    var episodes: ArrayList<SyvoViaData>,
    var users: ArrayList<User>,
    var interactions: ArrayList<SyvoViaInteraction>,
    val listener: ViewCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = episodes.size

    override fun getItemViewType(position: Int): Int {
        val feeditem = episodes[position]
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EpisodeViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolderLocal = holder as BaseViewHolder

        val episodesData = episodes[position]
        // Every row shows the same owner, the first entry of users, so users must not be empty
        // when a bind runs.
        val user = users[0]

        viewHolderLocal as EpisodeViewHolder

        Glide.with(viewHolderLocal.itemView.context)
            .load(episodesData.attributes.media.thumbnail.url)
            .placeholder(R.drawable.image_placeholder)
            .into(viewHolderLocal.image)

        Glide.with(viewHolderLocal.itemView.context)
            .load(user.attributes.avatar)
            .centerCrop()
            .into(viewHolderLocal.profileImage)

        viewHolderLocal.usernameText.text = user.attributes.userName

        viewHolderLocal.dateText.text = episodesData.attributes.createdAt

        // When a user is both verified and investor, the investor icon wins because it is set
        // second. With neither flag the badge is INVISIBLE, so it keeps its space.
        if (user.attributes.isVerified) viewHolderLocal.verificationImage.setImageResource(
            R.drawable.ic_verified_user
        )

        if (user.attributes.isInvestor) viewHolderLocal.verificationImage.setImageResource(
            R.drawable.ic_investor_user
        )

        viewHolderLocal.verificationImage.visibility =
            if (!user.attributes.isVerified && !user.attributes.isInvestor) View.INVISIBLE else View.VISIBLE


        // Treats duration as seconds. For example, 3725 gives hours 1, minutes (3725 - 3600) / 60
        // = 2 and seconds 3725 - 3600 - 120 = 5. Hours only enter the subtractions, so the text
        // below reads "02 : 05".
        val hours = episodesData.attributes.duration / 3600
        val minutes = (episodesData.attributes.duration - hours * 60 * 60) / 60
        val seconds =
            episodesData.attributes.duration - hours * 60 * 60 - minutes * 60

        // Parts under 10 get a leading zero.
        val reportTxt =
            (if (minutes < 10) "0$minutes" else minutes.toString()) + " : " +
                (if (seconds < 10) "0$seconds" else seconds.toString())

        viewHolderLocal.durationText.text = reportTxt

        viewHolderLocal.videoNameText.text = episodesData.attributes.name


        //interaction
        for (statistics in interactions) {
            // Each matching interaction overwrites viewersText, so the last match wins. With no
            // match the recycled view keeps its earlier text.
            if (statistics.id == episodesData.id) {

                val sVies = viewHolderLocal.viewersText.context.resources.getString(
                    R.string.fb_plus_view
                )

                val mVies = viewHolderLocal.viewersText.context.resources.getString(
                    R.string.fb_plus_views
                )

                // Only exactly 1 view takes the singular string; 0 or 2 and more use the plural.
                // The result is lowercased with Locale.ROOT.
                val viewText = if (statistics.attributes.views != 1) mVies else sVies

                viewHolderLocal.viewersText.text =
                    statistics.attributes.views.toString() + " " + viewText.lowercase(
                        Locale.ROOT
                    )

            }
        }

        // The episode opens in its detail screen from the start.
        viewHolderLocal.videoContainer.setOnClickListener { listener.onPositionsChanged(episodesData.id, 0) }


        // Overwrites the raw createdAt written to dateText above with the relative time.
        val postDate = TimeUtils.timeAgoFromString(
            episodesData.attributes.createdAt, false,
            viewHolderLocal.itemView.context
        )
        viewHolderLocal.dateText.text = postDate


        // Both branches set visibility, so a recycled row never keeps markers from its previous
        // episode.
        if (episodesData.attributes.isExclusive) {
            viewHolderLocal.selrevelLogo.show()
        } else {
            viewHolderLocal.selrevelLogo.hide()
        }
        if (episodesData.attributes.isUnlocked.not()) {
            viewHolderLocal.unlockButton.show()
            viewHolderLocal.subscribeButton.show()
        } else {
            viewHolderLocal.unlockButton.hide()
            viewHolderLocal.subscribeButton.hide()
        }


        // Listeners are rebound on every bind with the current episode.
        // Unlocking asks for the episode's price in loves; subscribing goes to the profile's own
        // subscribe button (the profile tab's onRetry).
        viewHolderLocal.unlockButton.setOnClickListener { listener.onRangeChanged(episodesData.id, episodesData.attributes.requiredLoves) }

        viewHolderLocal.subscribeButton.setOnClickListener { listener.onFinish() }


        //reset
        if (position == episodes.size - 3) {
            // Fires on each bind of the third-from-last row, e.g. position 17 of 20, including
            // rebinds after scrolling back. Lists of fewer than three episodes never reach it.
            listener.onReset()
        }
    }


}
