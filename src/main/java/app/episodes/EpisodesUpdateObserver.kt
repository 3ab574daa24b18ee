package app.episodes

import androidx.lifecycle.Observer
import com.selrevel.refactor.model.data.api.dto.galrebex.GalreBexResponse
import com.selrevel.ui.adapter.EpisodesAdapter

class EpisodesUpdateObserver(private val activity: EpisodesActivity): Observer<Any> {
    override fun onChanged(it: Any?) {
        val response = it as GalreBexResponse
        val adapter = activity.binding.itemList.adapter as EpisodesAdapter
        val data = response.data
        // Only the first episode matching the response id gets the new attributes.
        val episode = adapter.episodes.firstOrNull { item -> data.id == item.id }
        val episodePosition = adapter.episodes.indexOf(episode)
        episode?.attributes = data.attributes
        // indexOf returns -1 when none matched, so nothing is redrawn.
        if (episodePosition != -1) {
            adapter.notifyItemRangeChanged(episodePosition, 1)
        }
        activity.dismissLoading()
    }
}
