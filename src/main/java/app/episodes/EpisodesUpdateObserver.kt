/*
 * Applies a single updated episode from a response to the matching row in the episode list, then
 * hides the loading indicator.
 */
package app.episodes

import androidx.lifecycle.Observer
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import app.post.adapter.EpisodeListAdapter
import com.selrevel.refactor.episodes.EpisodesActivity

class EpisodesUpdateObserver(private val activity: EpisodesActivity): Observer<GalreBexResponse> {
    override fun onChanged(value: GalreBexResponse) {
        val response = value
        val adapter = activity.binding.itemList.adapter as EpisodeListAdapter
        val data = response.data
        val episode = adapter.episodes.firstOrNull { item -> data.id == item.id }
        // If no id matches, episode is null, indexOf returns -1, the safe call skips the update
        // and no row is redrawn.
        val episodePosition = adapter.episodes.indexOf(episode)
        episode?.attributes = data.attributes
        if (episodePosition != -1) {
            adapter.notifyItemRangeChanged(episodePosition, 1)
        }
        // This runs whether or not a matching episode was found.
        activity.dismissLoading()
    }
}
